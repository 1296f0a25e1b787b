/*
 * Holds an encryption key and a decryption key as raw byte arrays, with accessors from Lombok and
 * a Parceler marking so the pair can be parceled. Equality, hashing and toString work on the array
 * contents, not on the array references.
 */
package me.id.mobile.helper.crypto;

import java.beans.ConstructorProperties;
import java.util.Arrays;

import lombok.Getter;
import lombok.Setter;

import org.parceler.Parcel;

@Getter
@Setter
@Parcel
public class WhiteEncryptionKeyPair {

    /**
     * The fields are package-private so the parcel reader in this package can assign them
     * directly.
     */
    byte[] encryptionKey;
    byte[] decryptionKey;

    @ConstructorProperties({"encryptionKey", "decryptionKey"})
    public WhiteEncryptionKeyPair(byte[] encryptionKey, byte[] decryptionKey) {
        this.encryptionKey = encryptionKey;
        this.decryptionKey = decryptionKey;
    }

    /**
     * The parcel reader builds an empty instance with this constructor and then fills both fields.
     */
    public WhiteEncryptionKeyPair() {
    }

    protected boolean canEqual(Object other) {
        return other instanceof WhiteEncryptionKeyPair;
    }

    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof WhiteEncryptionKeyPair)) return false;
        WhiteEncryptionKeyPair other = (WhiteEncryptionKeyPair) o;
        // The canEqual check lets a subclass refuse equality, which keeps equals symmetric.
        if (!other.canEqual((Object) this)) return false;
        if (!Arrays.equals(this.getEncryptionKey(), other.getEncryptionKey())) return false;
        if (!Arrays.equals(this.getDecryptionKey(), other.getDecryptionKey())) return false;
        return true;
    }

    public int hashCode() {
        // Example: with both keys null, Arrays.hashCode gives 0 for each, so the result is
        // (1*59+0)*59+0 = 3481.
        int PRIME = 59;
        int result = 1;
        result = result * PRIME + Arrays.hashCode(this.getEncryptionKey());
        result = result * PRIME + Arrays.hashCode(this.getDecryptionKey());
        return result;
    }

    public String toString() {
        return "WhiteEncryptionKeyPair(encryptionKey=" + Arrays.toString(this.getEncryptionKey()) + ", decryptionKey=" +
                Arrays.toString(this.getDecryptionKey()) + ")";
    }
}
