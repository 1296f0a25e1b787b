/*
 * Gson adapter that writes ZonedDateTime as an ISO 8601 string and reads it back. It keeps
 * whatever zone the value carries, where the LocalDateTime adapter converts to the system zone.
 * Null or empty input gives null, and so does any failure, which is logged.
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

import org.threeten.bp.ZonedDateTime;

import timber.log.Timber;

public class Iso8601ZonedDateTimeAdapter implements JsonSerializer<ZonedDateTime>, JsonDeserializer<ZonedDateTime> {

    @Override
    public synchronized JsonElement serialize(ZonedDateTime dateTime, Type type, JsonSerializationContext jsonSerializationContext) {
        if (dateTime != null) {
            try {
                // Formats the value in its own zone, with no shift to UTC.
                return new JsonPrimitive(DateHelper.DATE_TIME_ISO_8601_FORMAT.format(dateTime));
            } catch (Exception e) {
                Timber.e(e, "DateTime cannot be serialized, dateTime='%s'", dateTime);
            }
        }

        return null;
    }

    @Override
    public synchronized ZonedDateTime deserialize(JsonElement jsonElement, Type type, JsonDeserializationContext jsonDeserializationContext) {
        String dateTimeAsString = jsonElement.getAsString();

        if (!StringUtils.stringIsNullOrEmpty(dateTimeAsString)) {
            // Uses the same two-step parse as the LocalDateTime adapter, the shared pattern and
            // then the default ISO zoned parser, and keeps the zone found in the text.
            return Exceptional.of(() -> ZonedDateTime.parse(dateTimeAsString, DateHelper.DATE_TIME_ISO_8601_FORMAT))
                    .or(() -> Exceptional.of(() -> ZonedDateTime.parse(dateTimeAsString)))
                    .ifException(e -> Timber.e(e, "DateTime cannot be parsed, dateTime='%s'", jsonElement))
                    .getOptional()
                    .orElse(null);
        }

        return null;
    }
}
