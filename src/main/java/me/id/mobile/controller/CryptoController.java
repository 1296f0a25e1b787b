/*
 * Hands out an RSA key pair for the app, and encrypts and decrypts data with keys kept by
 * SessionController. getUnusedKey returns the stored temporal key when there is one; otherwise it
 * generates a key on the computation scheduler and saves it back through setUnusedKey. Encryption
 * uses the server public key and decryption uses the private key of the stored app key pair. Both
 * wrap a missing key or a crypto failure in an Exceptional instead of throwing.
 */
package me.id.mobile.controller;

import android.support.annotation.CheckResult;
import android.support.annotation.NonNull;

import com.annimon.stream.Exceptional;

import java.security.KeyPair;

import javax.inject.Inject;

import me.id.mobile.common.GeneralSingleSubscriber;
import me.id.mobile.helper.crypto.RsaCryptoHelper;

import rx.Observable;
import rx.Single;
import rx.schedulers.Schedulers;

public class CryptoController extends Controller {
    @Inject
    SessionController sessionController;
    private final Object $lock = new Object[]{};
    /**
     * share() lets subscribers that arrive while generation is running join that single run; a
     * subscription made after it completes generates and saves a fresh key.
     */
    private final Single<KeyPair> generateAppKeys = Observable.fromCallable(RsaCryptoHelper::generateRsaKey)
            .doOnNext(this::setUnusedKey)
            .share()
            .toSingle()
            .subscribeOn(Schedulers.computation());

    @CheckResult
    @NonNull
    Single<KeyPair> getUnusedKey() {
        synchronized ($lock) {
            return sessionController.getRsaTemporalNewKey()
                    .map(Single::just)
                    .orElse(generateAppKeys);
        }
    }

    final void setUnusedKey(KeyPair unusedKey) {
        synchronized ($lock) {
            sessionController.saveTemporalRsaKey(unusedKey);
        }
    }

    public void startRsaKeyGenerationProcess() {
        // This only triggers generation when no temporal key is saved, and the new key is stored
        // as a side effect of the subscription.
        getUnusedKey().subscribe(new GeneralSingleSubscriber<>());
    }

    @CheckResult
    @NonNull
    public Exceptional<String> encryptWithServerKey(byte[] data) {
        return sessionController.getServerRsaPublicKey()
                .map(publicKey -> Exceptional.of(() -> RsaCryptoHelper.encryptToBase64(publicKey, data)))
                .orElse(Exceptional.of(new SecurityException("Server public key not found")));
    }

    @CheckResult
    @NonNull
    public Exceptional<byte[]> decryptWithPrivateKey(String encryptedBase64) {
        return sessionController.getRsaKey()
                .map(KeyPair::getPrivate)
                .map(privateKey -> Exceptional.of(() -> RsaCryptoHelper.decryptFromBase64(privateKey, encryptedBase64)))
                .orElse(Exceptional.of(new SecurityException("The app private key not found")));
    }
}
