/*
 * Pairs a hexadecimal string with a WhiteEncryptionKeyPair. The no-argument constructor is what
 * EncryptedItem$$Parcelable.read calls before it fills the fields.
 */
package me.id.mobile.model;

import java.beans.ConstructorProperties;

import lombok.AllArgsConstructor;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

import me.id.mobile.helper.crypto.WhiteEncryptionKeyPair;

import org.parceler.Parcel;

@Parcel
@NoArgsConstructor
@AllArgsConstructor(onConstructor = @__({@ConstructorProperties({"hexadecimalString", "keyPair"})}))
@EqualsAndHashCode
@ToString
@Setter
@Getter
public class EncryptedItem {
    String hexadecimalString;
    WhiteEncryptionKeyPair keyPair;
}
