package me.id.mobile.helper.crypto;

import android.support.annotation.CheckResult;
import android.support.annotation.NonNull;
import android.support.annotation.VisibleForTesting;
import android.util.Base64;

import java.security.GeneralSecurityException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Offers helper methods for performing random AES operations
 */
public class AesCryptoHelper {
    /**
     * 32 key bytes select AES-256.
     */
    private static final int KEY_SIZE = 32;   // In bytes
    /**
     * Equal to the AES block size. decryptSkippingTheIv drops exactly this many leading plaintext
     * bytes.
     */
    public static final int IV_SIZE = 16;   // In bytes

    private static final String ENCRYPTION_ALGORITHM = "AES";
    private static final String ENCRYPTION_TRANSFORMATION = "AES/CBC/PKCS5Padding";

    /**
     * NO_WRAP keeps the Base64 output on one line. Decoding uses the same flags.
     */
    private static final int BASE64_FLAGS = Base64.NO_WRAP;

    /**
     * The result holds only ciphertext, so the caller must keep the IV to decrypt it.
     */
    @CheckResult
    @NonNull
    public static String encrypt(
            @NonNull IvParameterSpec iv, @NonNull SecretKeySpec key, @NonNull String content)
            throws GeneralSecurityException {
        byte[] encryptedContent = getEncryptedBytes(iv, key, content);
        return Base64.encodeToString(encryptedContent, BASE64_FLAGS);
    }

    /**
     * Encrypt the given content
     * The IV will be included in the String content in the form IV + encryptedContent
     *
     * @throws GeneralSecurityException
     */
    @CheckResult
    @NonNull
    public static String encryptDataWithIvInTheContent(
            @NonNull IvParameterSpec iv, @NonNull SecretKeySpec key, @NonNull String content)
            throws GeneralSecurityException {
        byte[] encryptedContent = getEncryptedBytes(iv, key, content);
        // Layout is IV bytes followed by ciphertext. For 5 content bytes, padding gives 16
        // ciphertext bytes, so the payload is 32 bytes and its Base64 text is 44 characters.
        byte[] payload = new byte[iv.getIV().length + encryptedContent.length];
        System.arraycopy(iv.getIV(), 0, payload, 0, iv.getIV().length);
        System.arraycopy(encryptedContent, 0, payload, iv.getIV().length, encryptedContent.length);

        return Base64.encodeToString(payload, BASE64_FLAGS);
    }

    @CheckResult
    @NonNull
    private static byte[] getEncryptedBytes(
            @NonNull IvParameterSpec iv, @NonNull SecretKeySpec key, @NonNull String content)
            throws GeneralSecurityException {
        Cipher encryptionCipher = Cipher.getInstance(ENCRYPTION_TRANSFORMATION);
        encryptionCipher.init(Cipher.ENCRYPT_MODE, key, iv);

        // Encryption uses the platform default charset, and decrypt's new String does too, so both
        // sides must use the same one.
        byte[] contentBytes = content.getBytes();

        return encryptionCipher.doFinal(contentBytes);
    }

    /**
     * Returns the actual decrypted value
     *
     * @param iv               The IV
     * @param key              The SecretKey for decrypting
     * @param encryptedContent The Base64 encoded String with the content which will be decrypted
     * @return The decrypted content in a byte array
     * @throws GeneralSecurityException
     */
    @CheckResult
    @NonNull
    private static byte[] getDecryptedBytes(
            @NonNull IvParameterSpec iv, @NonNull SecretKeySpec key,
            @NonNull String encryptedContent) throws GeneralSecurityException {
        byte[] contentBytes = encryptedContent.getBytes();
        // Input must be the Base64 produced by encrypt with the same flags.
        contentBytes = Base64.decode(contentBytes, BASE64_FLAGS);

        Cipher decryptCipher = Cipher.getInstance(ENCRYPTION_TRANSFORMATION);
        decryptCipher.init(Cipher.DECRYPT_MODE, key, iv);

        // A wrong key or a corrupted ciphertext usually makes the padding check fail here with a
        // GeneralSecurityException.
        return decryptCipher.doFinal(contentBytes);
    }

    /**
     * This method returns the result of decryption from the passed Base64, using the given secret key
     * The IV is passed as one of the parameters
     *
     * @param iv               The IV
     * @param key              The SecretKey for decrypting
     * @param encryptedContent The Base64 encoded String with the content which will be decrypted
     * @return The decrypted plain text
     * @throws GeneralSecurityException
     */
    @CheckResult
    @NonNull
    public static String decrypt(
            @NonNull IvParameterSpec iv, @NonNull SecretKeySpec key,
            @NonNull String encryptedContent) throws GeneralSecurityException {
        byte[] decryptedContent = getDecryptedBytes(iv, key, encryptedContent);
        return new String(decryptedContent);
    }

    /**
     * This method returns the result of decryption from the passed Base64, using the given secret key
     * This assumes that the IV is encoded in the first 16 bytes of the content
     *
     * @throws GeneralSecurityException
     */
    @CheckResult
    @NonNull
    public static String decryptSkippingTheIv(
            @NonNull SecretKeySpec key, @NonNull String encryptedContent)
            throws GeneralSecurityException {
        // With CBC a wrong IV only garbles the first block, which holds the embedded IV and is dropped
        byte[] decryptedContent = getDecryptedBytes(getRandomIv(), key, encryptedContent);
        // The first 16 plaintext bytes are the embedded IV garbled by the random IV. If the
        // decrypted data is shorter than 16 bytes, copyOfRange throws.
        return new String(Arrays.copyOfRange(decryptedContent, IV_SIZE, decryptedContent.length));
    }

    /**
     * Generates a random initialisation vector
     *
     * @return The randomly generated initialisation vector
     */
    @CheckResult
    @NonNull
    public static IvParameterSpec getRandomIv() {
        byte[] randomIv = getRandomBytes(IV_SIZE);
        return new IvParameterSpec(randomIv);
    }

    /**
     * Generates a random secret key
     *
     * @return The randomly generated secret key
     * @throws NoSuchAlgorithmException
     */
    @NonNull
    @CheckResult
    public static SecretKeySpec getRandomKey() throws NoSuchAlgorithmException {
        // A fresh 32-byte key from SecureRandom on every call.
        return getSecretKey(getRandomBytes(KEY_SIZE));
    }

    /**
     * Generates a SecretKey from the array of given bytes
     *
     * @param rawBytes The array of which will generate a secret key
     * @return The generated secret key
     */
    @NonNull
    @CheckResult
    public static SecretKeySpec getSecretKey(byte[] rawBytes) {
        // AES accepts only 16, 24 or 32 byte keys. Other lengths fail later at Cipher.init, and
        // null or empty input throws here.
        return new SecretKeySpec(rawBytes, ENCRYPTION_ALGORITHM);
    }

    /**
     * Generates an array of pseudo-random bytes
     *
     * @param size The size of the array
     * @return An array of randomly generated bytes
     */
    @CheckResult
    @NonNull
    @VisibleForTesting
    public static byte[] getRandomBytes(int size) {
        // A negative size throws NegativeArraySizeException.
        SecureRandom random = new SecureRandom();
        byte[] randomBytes = new byte[size];
        random.nextBytes(randomBytes);
        return randomBytes;
    }
}
