/*
 * Carries an encrypted key, an IV and encrypted data, which Gson reads and writes under the names
 * key, iv and data.
 */
package me.id.mobile.model.service;

import com.google.gson.annotations.SerializedName;

import java.beans.ConstructorProperties;

import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Builder
@EqualsAndHashCode
@AllArgsConstructor(access = AccessLevel.PACKAGE, onConstructor = @__({@ConstructorProperties({"encryptedKey", "iv", "encryptedIvWithData"})}))
@ToString
@Setter
@Getter
public class CryptedData {

    @SerializedName("key")
    String encryptedKey;
    String iv;
    @SerializedName("data")
    String encryptedIvWithData;

}
