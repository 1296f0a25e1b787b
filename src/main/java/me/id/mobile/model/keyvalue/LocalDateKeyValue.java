/*
 * Named date entry that can be parcelled and that shows its date as text in the device's date
 * format.
 */
package me.id.mobile.model.keyvalue;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.ToString;
import me.id.mobile.helper.DateHelper;

import org.parceler.Parcel;
import org.threeten.bp.LocalDate;

@Parcel
@Getter
@EqualsAndHashCode
@ToString
@NoArgsConstructor
public class LocalDateKeyValue implements KeyValue<LocalDate> {
    String name;
    LocalDate value;

    @Override
    public String getStringValue() {
        // A null date yields null rather than a formatted string.
        return (value == null) ? null : DateHelper.getDeviceDateFormat().format(value);
    }
}
