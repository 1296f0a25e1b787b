/*
 * Retrofit converter factory that formats LocalDate and LocalDateTime parameter values with the
 * shared ISO 8601 formatter. Any other type goes to the base Factory, which returns null so
 * Retrofit tries later factories or its default conversion.
 */
package me.id.mobile.service.common;

import com.annimon.stream.Objects;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import me.id.mobile.helper.DateHelper;

import org.threeten.bp.LocalDate;
import org.threeten.bp.LocalDateTime;
import org.threeten.bp.temporal.TemporalAccessor;

import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * This class converts the parameters to String
 */
public class ServiceStringConverter extends Converter.Factory {

	/**
	 * Matching needs an exact Class; a parameterized Type fails the instanceof test.
	 */
	@Override
	public Converter<?, String> stringConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
		// Modify when other types needed
		if (type instanceof Class && (Objects.equals(type, LocalDate.class) || Objects.equals(type, LocalDateTime.class))) {
			// Both types go through the same formatter.
			return (Converter<Object, String>) value -> DateHelper.DATE_TIME_ISO_8601_FORMAT.format((TemporalAccessor) value);
		}

		return super.stringConverter(type, annotations, retrofit);
	}
}
