/*
 * Keeps the user session and RSA key material in SharedPreferencesController under four fixed
 * keys. Each getter returns the Optional that getEntity gives for its key and type. deleteSession
 * removes the session, the RSA key pair and the server public key, but it leaves the temporal key;
 * only deleteTemporalKey removes that one. The key setters and getters are package-private, so
 * only code in this package reads or writes keys.
 */
package me.id.mobile.controller;

import android.support.annotation.CheckResult;
import android.support.annotation.NonNull;

import com.annimon.stream.Optional;

import java.security.KeyPair;
import java.security.PublicKey;

import javax.inject.Inject;

import me.id.mobile.model.Session;

public class SessionController extends Controller {
    /**
     * These strings are the storage keys, so renaming one leaves values already saved under the
     * old name unreachable.
     */
    private static final String PREFERENCES_KEY_SESSION = "session";
    private static final String PREFERENCES_KEY_RSA_KEY = "RSA_KEY";
    private static final String PREFERENCES_KEY_RSA_SERVER_PUBLIC_KEY = "RSA_SERVER_PUBLIC_KEY";
    private static final String PREFERENCES_KEY_RSA_TEMPORAL_KEY = "RSA_TEMPORAL_KEY";

    @Inject
    SharedPreferencesController sharedPreferencesController;

    @NonNull
    public Optional<Session> getSession() {
        // ServiceController.logout relies on this Optional being present to decide whether to
        // clear the session and open sign-in.
        return sharedPreferencesController.getEntity(PREFERENCES_KEY_SESSION, Session.class);
    }

    public void setSession(@NonNull Session session) {
        sharedPreferencesController.saveEntity(PREFERENCES_KEY_SESSION, session);
    }

    /**
     * The temporal key under PREFERENCES_KEY_RSA_TEMPORAL_KEY survives this call and must be
     * removed separately with deleteTemporalKey.
     */
    public void deleteSession() {
        // delete the session
        sharedPreferencesController.deleteEntity(PREFERENCES_KEY_SESSION);
        // delete rsa key pair
        sharedPreferencesController.deleteEntity(PREFERENCES_KEY_RSA_KEY);
        // delete server public key
        sharedPreferencesController.deleteEntity(PREFERENCES_KEY_RSA_SERVER_PUBLIC_KEY);
    }

    public void deleteTemporalKey(){
        // delete temporal rsa key pair
        sharedPreferencesController.deleteEntity(PREFERENCES_KEY_RSA_TEMPORAL_KEY);
    }

    void saveRsaKey(KeyPair rsaKeyPair) {
        sharedPreferencesController.saveEntity(PREFERENCES_KEY_RSA_KEY, rsaKeyPair);
    }

    /**
     * The temporal pair is stored under its own key, so saving it leaves the main pair from
     * saveRsaKey untouched.
     */
    void saveTemporalRsaKey(KeyPair rsaKeyPair) {
        sharedPreferencesController.saveEntity(PREFERENCES_KEY_RSA_TEMPORAL_KEY, rsaKeyPair);
    }

    void saveServerRsaPublicKey(PublicKey rsaServerPublicKey) {
        sharedPreferencesController.saveEntity(PREFERENCES_KEY_RSA_SERVER_PUBLIC_KEY, rsaServerPublicKey);
    }

    @CheckResult
    @NonNull
    Optional<KeyPair> getRsaTemporalNewKey() {
        return sharedPreferencesController.getEntity(PREFERENCES_KEY_RSA_TEMPORAL_KEY, KeyPair.class);
    }

    @CheckResult
    @NonNull
    Optional<KeyPair> getRsaKey() {
        return sharedPreferencesController.getEntity(PREFERENCES_KEY_RSA_KEY, KeyPair.class);
    }

    @CheckResult
    @NonNull
    Optional<PublicKey> getServerRsaPublicKey() {
        return sharedPreferencesController.getEntity(PREFERENCES_KEY_RSA_SERVER_PUBLIC_KEY, PublicKey.class);
    }

}
