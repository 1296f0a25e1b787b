/*
 * Wraps a native library's cipher routines behind a process-wide singleton, turning their null
 * results into GeneralSecurityExceptions and their byte output into hex strings. The static
 * initializer loads the library before creating the instance, so the native methods are bound
 * before any call. The constructor pulls Gson from the application's injection graph, so the
 * application context must exist when the class first loads. One set of calls uses the library's
 * built-in key; the other uses a WhiteEncryptionKeyPair split from native output by
 * createWhiteEncryptionKey. The Object overloads serialize to JSON before encrypting and parse
 * JSON after decrypting.
 */
package me.id.mobile.helper.crypto;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.google.gson.Gson;

import java.security.GeneralSecurityException;

import javax.inject.Inject;

import me.id.mobile.WalletApplication;

import org.spongycastle.util.encoders.Hex;

public class WhiteEncryption {

    static {
        System.loadLibrary("idme-native");
        instance = new WhiteEncryption();
    }

    static WhiteEncryption instance;

    @Inject
    Gson gson;

    public static WhiteEncryption getInstance() {

        return instance;
    }

    private WhiteEncryption() {

        WalletApplication.getContext().inject(this);
    }

    @NonNull
    public WhiteEncryptionKeyPair createWhiteEncryptionKey() throws GeneralSecurityException {

        byte[] keyPair = prepareDynamicKey();

        if (keyPair == null) {

            throw new GeneralSecurityException("Failed to create key pair");
        }

        // The native buffer holds both keys back to back: the first half becomes the encryption
        // key and the second half the decryption key. With 64 bytes each key is 32 bytes; with an
        // odd length such as 33, integer division gives 16 and the last byte is dropped.
        int keyLength = keyPair.length / 2;

        byte[] encryptionKey = new byte[keyLength];
        System.arraycopy(keyPair, 0, encryptionKey, 0, keyLength);

        byte[] decryptionKey = new byte[keyLength];
        System.arraycopy(keyPair, keyLength, decryptionKey, 0, keyLength);

        return new WhiteEncryptionKeyPair(encryptionKey, decryptionKey);
    }

    @NonNull
    public String encrypt(String plain) throws GeneralSecurityException {

        byte[] encrypted = aesEncryption(plain);

        if (encrypted == null) {

            throw new GeneralSecurityException("Failed to encrypt");
        }

        // Ciphertext bytes become lowercase hex, two characters per byte, which the decrypt
        // methods decode back.
        return Hex.toHexString(encrypted);
    }

    @NonNull
    public String encrypt(Object object) throws GeneralSecurityException {

        String toEncrypt = gson.toJson(object);

        return this.encrypt(toEncrypt);
    }

    @NonNull
    public String encrypt(String plain, WhiteEncryptionKeyPair keyPair) throws GeneralSecurityException {

        byte[] encrypted = aesEncryptionWithDynamicKey(plain, keyPair.getEncryptionKey());

        if (encrypted == null) {

            throw new GeneralSecurityException("Failed to encrypt with given key");
        }

        return Hex.toHexString(encrypted);
    }

    @NonNull
    public String encrypt(Object object, WhiteEncryptionKeyPair keyPair) throws GeneralSecurityException {

        String toEncrypt = gson.toJson(object);

        return this.encrypt(toEncrypt, keyPair);
    }

    @NonNull
    public String decrypt(String encrypted) throws GeneralSecurityException {

        byte[] bytes = Hex.decode(encrypted);

        if (bytes == null) {

            throw new GeneralSecurityException("Invalid data to decrypt, it is not a valid hexadecimal string");
        }

        String plain = aesDecryption(bytes);

        if (plain == null) {

            throw new GeneralSecurityException("Failed to decrypt");
        }

        return plain;
    }

    /**
     * Reverses encrypt(Object): decrypts with the built-in key, then Gson parses the JSON into
     * aClass.
     */
    @NonNull
    public <T extends Object> T decrypt(String string, Class<T> aClass) throws GeneralSecurityException {

        String json = this.decrypt(string);

        return gson.fromJson(json, aClass);
    }

    /**
     * Must receive the same key pair that was used to encrypt: encryption used the pair's first
     * half and this call uses its second half.
     */
    @NonNull
    public String decrypt(String encrypted, WhiteEncryptionKeyPair keyPair) throws GeneralSecurityException {

        byte[] bytes = Hex.decode(encrypted);

        if (bytes == null) {

            throw new GeneralSecurityException("Invalid data to decrypt, it is not a valid hexadecimal string");
        }

        String plain = aesDecryptionWithDynamicKey(bytes, keyPair.getDecryptionKey());

        if (plain == null) {

            throw new GeneralSecurityException("Failed to decrypt with given key");
        }

        return plain;
    }

    @NonNull
    public <T extends Object> T decrypt(String string, WhiteEncryptionKeyPair keyPair, Class<T> aClass) throws GeneralSecurityException {

        String json = this.decrypt(string, keyPair);

        return gson.fromJson(json, aClass);
    }

    // region native INTERFACE

    @Nullable
    private native byte[] prepareDynamicKey();

    @Nullable
    private native byte[] aesEncryption(String data);

    @Nullable
    private native String aesDecryption(byte[] data);

    @Nullable
    private native byte[] aesEncryptionWithDynamicKey(String data, byte[] dynamicKey);

    @Nullable
    private native String aesDecryptionWithDynamicKey(byte[] data, byte[] dynamicKey);

    // endregion
}
