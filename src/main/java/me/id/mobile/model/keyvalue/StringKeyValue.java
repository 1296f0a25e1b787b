/*
 * Named entry holding plain text that can be parcelled; its display text is the value itself,
 * including null.
 */
package me.id.mobile.model.keyvalue;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.ToString;

import org.parceler.Parcel;

@Parcel
@Getter
@EqualsAndHashCode
@ToString
@NoArgsConstructor
public class StringKeyValue implements KeyValue<String>{
    String name;
    String value;

    @Override
    public String getStringValue() {
        return getValue();
    }
}
