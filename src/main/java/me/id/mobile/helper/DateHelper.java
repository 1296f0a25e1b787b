package me.id.mobile.helper;

import android.support.annotation.NonNull;

import java.util.Date;
import java.util.Locale;

import org.threeten.bp.DateTimeUtils;
import org.threeten.bp.LocalDateTime;
import org.threeten.bp.ZoneId;
import org.threeten.bp.format.DateTimeFormatter;
import org.threeten.bp.format.FormatStyle;

/**
 * The ISO 8601 formats the services use, and the device's formats for showing dates and times.
 */
public class DateHelper {

    /**
     * For example 2017-05-12T20:24:54.000Z. Values with an offset other than UTC print it, e.g.
     * +02:00.
     */
    public static final DateTimeFormatter DATE_TIME_ISO_8601_FORMAT =
            DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSXXX", Locale.US);

    /**
     * For example 2017-05-12.
     */
    public static final DateTimeFormatter DATE_ISO_8601_FORMAT =
            DateTimeFormatter.ofPattern("yyyy-MM-dd", Locale.US);

    /**
     * Reads the value in the system zone.
     */
    @NonNull
    public static Date localDateTimeToDate(@NonNull LocalDateTime localDateTime) {
        return DateTimeUtils.toDate(localDateTime.atZone(ZoneId.systemDefault()).toInstant());
    }

    /**
     * Short date in the device's locale, e.g. 5/12/17.
     */
    @NonNull
    public static DateTimeFormatter getDeviceDateFormat() {
        return DateTimeFormatter.ofLocalizedDate(FormatStyle.SHORT);
    }

    /**
     * Short time in the device's locale, e.g. 8:24 PM.
     */
    @NonNull
    public static DateTimeFormatter getDeviceTimeFormat() {
        return DateTimeFormatter.ofLocalizedTime(FormatStyle.SHORT);
    }

    /**
     * Medium date in the device's locale, e.g. May 12, 2017.
     */
    @NonNull
    public static DateTimeFormatter getDeviceMediumDateFormat() {
        return DateTimeFormatter.ofLocalizedDate(FormatStyle.MEDIUM);
    }
}
