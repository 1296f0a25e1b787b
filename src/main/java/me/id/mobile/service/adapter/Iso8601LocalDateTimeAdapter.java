/*
 * Converts LocalDateTime to and from ISO 8601 JSON strings for Gson. Values use UTC on the wire
 * and the device's default zone in memory. Serializing attaches the system zone and shifts the
 * value to UTC, and deserializing parses a zoned string and shifts it into the system zone. A
 * failure in either direction is logged and gives null instead of an exception.
 */
package me.id.mobile.service.adapter;

import com.annimon.stream.Exceptional;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

import me.id.mobile.helper.DateHelper;
import me.id.mobile.helper.StringUtils;

import org.threeten.bp.LocalDateTime;
import org.threeten.bp.ZoneId;
import org.threeten.bp.ZoneOffset;
import org.threeten.bp.ZonedDateTime;

import timber.log.Timber;

public class Iso8601LocalDateTimeAdapter implements JsonSerializer<LocalDateTime>, JsonDeserializer<LocalDateTime> {

    /**
     * Treats the value as system zone wall time and converts it to UTC before formatting.
     */
    @Override
    public synchronized JsonElement serialize(LocalDateTime dateTime, Type type, JsonSerializationContext jsonSerializationContext) {
        if (dateTime != null) {
            try {
                // On a UTC+2 device, for example, a wall time of 09:30 is written as 07:30 in UTC.
                return new JsonPrimitive(DateHelper.DATE_TIME_ISO_8601_FORMAT.format(dateTime.atZone(ZoneId.systemDefault()).withZoneSameInstant(ZoneOffset.UTC)));
            } catch (Exception e) {
                Timber.e(e, "DateTime cannot be serialized, dateTime='%s'", dateTime);
            }
        }

        // Reached for a null value or after a formatting failure.
        return null;
    }

    /**
     * The inverse of serialize: the instant is moved into the system zone, so 12:00Z reads
     * back as 14:00 on a UTC+2 device.
     */
    @Override
    public synchronized LocalDateTime deserialize(JsonElement jsonElement, Type type, JsonDeserializationContext jsonDeserializationContext) {
        String dateTimeAsString = jsonElement.getAsString();

        if (!StringUtils.stringIsNullOrEmpty(dateTimeAsString)) {
            // Tries the shared pattern first, then falls back to ZonedDateTime's default ISO zoned
            // parser. If both throw, the fallback's exception is logged and null is returned.
            return Exceptional.of(() -> ZonedDateTime.parse(dateTimeAsString, DateHelper.DATE_TIME_ISO_8601_FORMAT))
                    .or(() -> Exceptional.of(() -> ZonedDateTime.parse(dateTimeAsString)))
                    .ifException(e -> Timber.e(e, "DateTime cannot be parsed, dateTime='%s'", jsonElement))
                    .getOptional()
                    .map(zoneDateTime -> zoneDateTime.withZoneSameInstant(ZoneId.systemDefault()).toLocalDateTime())
                    .orElse(null);

        }

        return null;
    }
}
