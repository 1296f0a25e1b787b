/*
 * Starts fingerprint authentication tied to an AES/CBC/PKCS7 key in the Android keystore.
 * readFingerprint first generates the key under a fixed alias. cipherInit then loads that key from
 * the shared KEY_STORE and sets up an encrypting cipher. The cipher is wrapped in a CryptoObject
 * and passed to FingerprintManager.authenticate. Because the key requires user authentication, it
 * is usable only through a successful fingerprint match. Any failure along the way is reported to
 * the callback as an error and yields a null signal.
 */
package me.id.mobile.helper.fingerprint;

import android.annotation.TargetApi;
import android.hardware.fingerprint.FingerprintManager;
import android.hardware.fingerprint.FingerprintManager.AuthenticationCallback;
import android.os.CancellationSignal;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import android.support.annotation.CheckResult;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresPermission;

import com.annimon.stream.Exceptional;
import com.annimon.stream.Optional;

import java.security.KeyStore;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;

import me.id.mobile.WalletApplication;

import timber.log.Timber;

import static android.Manifest.permission.USE_FINGERPRINT;
import static android.content.Context.FINGERPRINT_SERVICE;
import static android.os.Build.VERSION_CODES.M;

/**
 * Interacts with the Android fingerprint framework.
 */
public class FingerprintHelper {

    private static final String ANDROID_KEY_STORE = "AndroidKeyStore";
    private static final String KEY_NAME = "idme.fingerprint";
    private static final String CIPHER_TRANSFORMATION = KeyProperties.KEY_ALGORITHM_AES + "/"
            + KeyProperties.BLOCK_MODE_CBC + "/"
            + KeyProperties.ENCRYPTION_PADDING_PKCS7;

    /**
     * Stays null if the keystore cannot be obtained. The later load calls then throw inside their
     * Exceptional wrappers, and readFingerprint turns that into a callback error.
     */
    private static final KeyStore KEY_STORE = Exceptional
            .of(() -> KeyStore.getInstance("AndroidKeyStore"))
            .ifException(Timber::e)
            .getOptional()
            .orElse(null);

    @TargetApi(M)
    @CheckResult
    public static FingerprintManager getFingerprintManager() {
        return (FingerprintManager) WalletApplication.getContext().getSystemService(FINGERPRINT_SERVICE);
    }

    @TargetApi(M)
    @Nullable
    @RequiresPermission(USE_FINGERPRINT)
    public static CancellationSignal readFingerprint(@NonNull AuthenticationCallback callback) {
        CancellationSignal cancellationSignal = null;
        try {
            // A key is generated under the fixed alias on every call, before cipherInit looks the
            // key up by that same alias.
            generateKey();

            Optional<Cipher> cipherOptional = cipherInit();
            // If cipherInit failed, the Optional is empty and get() throws, which is handled by
            // the catch below.
            FingerprintManager.CryptoObject cryptoObject = new FingerprintManager.CryptoObject(cipherOptional.get());
            FingerprintManager fingerprintManager = getFingerprintManager();
            cancellationSignal = new CancellationSignal();
            fingerprintManager.authenticate(cryptoObject, cancellationSignal, 0, callback, null);
        } catch (Exception ex) {
            Timber.e(ex);
            // Failures reach the caller only through this callback, with code -1 and an empty
            // message.
            callback.onAuthenticationError(-1, "");
            // Null tells the caller there is no running authentication to cancel.
            cancellationSignal = null;
        }

        return cancellationSignal;
    }

    @TargetApi(M)
    protected static SecretKey generateKey() throws RuntimeException {
        final KeyGenerator keyGenerator;
        try {
            keyGenerator = KeyGenerator.getInstance(
                    KeyProperties.KEY_ALGORITHM_AES, ANDROID_KEY_STORE);
        } catch (NoSuchAlgorithmException | NoSuchProviderException e) {
            throw new RuntimeException("Failed to get KeyGenerator instance", e);
        }

        return Exceptional.of(() -> {
            // The keystore must be loaded before keys can be generated in it or read from it.
            KEY_STORE.load(null);
            // The block mode and padding set here must match CIPHER_TRANSFORMATION, otherwise
            // cipher.init in cipherInit fails for this key.
            keyGenerator.init(new KeyGenParameterSpec.Builder(KEY_NAME,
                    KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
                    .setBlockModes(KeyProperties.BLOCK_MODE_CBC)
                    .setUserAuthenticationRequired(true)
                    .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_PKCS7)
                    .build());
            return keyGenerator.generateKey();
        }).getOrThrowRuntimeException();
    }

    @TargetApi(M)
    private static Optional<Cipher> cipherInit() {
        // Both steps, getting the cipher and initializing it, log any failure and yield an empty
        // Optional rather than throwing.
        return Exceptional.of(() -> Cipher.getInstance(CIPHER_TRANSFORMATION))
                .ifException(Timber::e)
                .getOptional()
                .flatMap(cipher -> Exceptional.of(() -> {
                    KEY_STORE.load(null);
                    // Android keystore entries are read with a null password.
                    SecretKey key = (SecretKey) KEY_STORE.getKey(KEY_NAME, null);
                    cipher.init(Cipher.ENCRYPT_MODE, key);
                    return cipher;
                })
                        .ifException(Timber::e)
                        .getOptional());
    }
}
