/*
 * Gson adapter between LocalDate and a date-only ISO 8601 string. If either direction fails, it
 * logs the error and returns null.
 */
package me.id.mobile.service.adapter;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

import me.id.mobile.helper.DateHelper;
import me.id.mobile.helper.StringUtils;

import org.threeten.bp.LocalDate;
import org.threeten.bp.ZoneOffset;

import timber.log.Timber;

public class LocalDateAdapter implements JsonSerializer<LocalDate>, JsonDeserializer<LocalDate> {

    @Override
    public synchronized JsonElement serialize(LocalDate date, Type type, JsonSerializationContext jsonSerializationContext) {
        if (date != null) {
            try {
                // Midnight in UTC is attached so the value can still be formatted if the pattern
                // asks for time or offset fields. The calendar date itself is unchanged.
                return new JsonPrimitive(DateHelper.DATE_ISO_8601_FORMAT.format(date.atStartOfDay().atZone(ZoneOffset.UTC)));
            } catch (Exception e) {
                Timber.e(e, "Date cannot be serialized, date='%s'", date);
            }
        }

        return null;
    }

    @Override
    public synchronized LocalDate deserialize(JsonElement jsonElement, Type type, JsonDeserializationContext jsonDeserializationContext) {
        // The try also covers getAsString, so an element that is not a primitive is logged and
        // read as null instead of being thrown.
        try {
            String dateTimeAsString = jsonElement.getAsString();

            if (!StringUtils.stringIsNullOrEmpty(dateTimeAsString)) {
                return LocalDate.parse(dateTimeAsString, DateHelper.DATE_ISO_8601_FORMAT);
            }
        } catch (Exception e) {
            Timber.e(e, "Date cannot be parsed, date='%s'", jsonElement);
        }

        return null;
    }
}
