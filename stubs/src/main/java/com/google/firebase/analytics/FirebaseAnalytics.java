// Stand-in for Firebase's com.google.firebase.analytics.FirebaseAnalytics: the served releases send
// to Google's servers through Play services; here the events are recorded in memory.
package com.google.firebase.analytics;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Pair;

import java.util.ArrayList;
import java.util.List;

/**
 * Records each event (and each screen, as a "screen_view" event) while collection is enabled; the
 * user id set last goes with every later event as "user_id".
 */
public final class FirebaseAnalytics {
    private static FirebaseAnalytics instance;

    private final Context context;
    private final List<Pair<String, Bundle>> events = new ArrayList<>();
    private boolean collectionEnabled = true;
    private String userId;

    private FirebaseAnalytics(Context context) {
        this.context = context;
    }

    /**
     * One instance per application (a new application, as in a new test, gets its own).
     */
    public static synchronized FirebaseAnalytics getInstance(Context context) {
        Context applicationContext = context.getApplicationContext();
        if (instance == null || instance.context != applicationContext) {
            instance = new FirebaseAnalytics(applicationContext);
        }
        return instance;
    }

    public synchronized void setAnalyticsCollectionEnabled(boolean enabled) {
        collectionEnabled = enabled;
    }

    public void setCurrentScreen(Activity activity, String screenName, String screenClassOverride) {
        Bundle params = new Bundle();
        params.putString("screen_name", screenName);
        params.putString("screen_class",
                screenClassOverride != null ? screenClassOverride : activity.getClass().getSimpleName());
        logEvent("screen_view", params);
    }

    public synchronized void logEvent(String name, Bundle params) {
        if (collectionEnabled) {
            Bundle recorded = params == null ? new Bundle() : new Bundle(params);
            if (userId != null) {
                recorded.putString("user_id", userId);
            }
            events.add(Pair.create(name, recorded));
        }
    }

    public synchronized void setUserId(String id) {
        userId = id;
    }
}
