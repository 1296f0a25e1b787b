// Stand-in for Firebase's com.google.firebase.iid.FirebaseInstanceId (the old instance-id API, gone
// from the served releases, which need Google's servers): the push token is a random one kept on
// the device until it is deleted; a new one is announced to the app's INSTANCE_ID_EVENT service.
package com.google.firebase.iid;

import android.app.ActivityThread;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.security.SecureRandom;
import java.util.Locale;

/**
 * The token lives in the SharedPreferences file {@link #PREFERENCES_NAME}; getToken makes one when
 * there is none, and tells the app of it as Firebase does: the system starts the app's service for
 * {@link FirebaseInstanceIdService#INSTANCE_ID_EVENT}, from the main thread whoever asked.
 */
public class FirebaseInstanceId {
    public static final String PREFERENCES_NAME = "firebase_instance_id";
    private static final String TOKEN_KEY = "token";
    private static final Object LOCK = new Object();
    private static final SecureRandom RANDOM = new SecureRandom();

    private static FirebaseInstanceId instance;

    private final Application application;
    private final SharedPreferences preferences;

    private FirebaseInstanceId(Application application) {
        this.application = application;
        preferences = application.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
    }

    /**
     * The instance of the running application (a new application, as in a new test, gets its own).
     */
    public static FirebaseInstanceId getInstance() {
        Application application = ActivityThread.currentApplication();
        if (application == null) {
            throw new IllegalStateException("No application is running");
        }
        synchronized (LOCK) {
            if (instance == null || instance.application != application) {
                instance = new FirebaseInstanceId(application);
            }
            return instance;
        }
    }

    public String getToken() {
        synchronized (LOCK) {
            String token = preferences.getString(TOKEN_KEY, null);
            if (token == null) {
                byte[] bytes = new byte[32];
                RANDOM.nextBytes(bytes);
                StringBuilder builder = new StringBuilder(bytes.length * 2);
                for (byte b : bytes) {
                    builder.append(String.format(Locale.US, "%02x", b));
                }
                token = builder.toString();
                preferences.edit().putString(TOKEN_KEY, token).commit();
                Intent event = new Intent(FirebaseInstanceIdService.INSTANCE_ID_EVENT)
                        .setPackage(application.getPackageName());
                new Handler(Looper.getMainLooper()).post(() -> application.startService(event));
            }
            return token;
        }
    }

    public void deleteInstanceId() throws IOException {
        synchronized (LOCK) {
            if (!preferences.edit().remove(TOKEN_KEY).commit()) {
                throw new IOException("The instance id could not be deleted");
            }
        }
    }
}
