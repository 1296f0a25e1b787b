/*
 * Sets up analytics and crash-report context for the signed-in user, and installs RxJava error
 * handling for the whole process. The constructor does all setup in a fixed order: it gets
 * Firebase Analytics, then either starts Sentry with a capture listener and a Sentry Timber tree
 * or plants a debug tree, then registers the RxJava creation hooks. After that, trackScreen and
 * trackEvent pass names to Firebase. setupAnalyticInformation saves the user into the session and
 * records the user id in Firebase and in the shared Sentry map, which the capture listener reads
 * for each report.
 */
package me.id.mobile;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.WorkerThread;

import com.annimon.stream.Objects;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.joshdholtz.sentry.Sentry;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

import me.id.mobile.common.AnalyticEvent;
import me.id.mobile.common.OnCompletableSubscribeWithErrorHandle;
import me.id.mobile.common.OnObservableSubscribeWithErrorHandle;
import me.id.mobile.common.OnSingleSubscribeWithErrorHandle;
import me.id.mobile.controller.SessionController;
import me.id.mobile.helper.GeneralErrorHelper;
import me.id.mobile.model.Session;
import me.id.mobile.model.User;

import rx.Completable;
import rx.Observable;
import rx.Single;
import rx.plugins.RxJavaHooks;

import timber.log.Timber;

@Singleton
public class AnalyticProvider {

    /**
     * This map is copied by the Sentry capture listener for each report and is never replaced, so
     * clearing or refilling it changes what later reports carry.
     */
    @NonNull
    private final Map<String, String> sentryUserInformation = new HashMap<>();

    /**
     * Set only by initializeFirebaseAnalytics during construction; trackScreen, trackEvent and
     * setAnalyticInfo all rely on it being non-null.
     */
    private FirebaseAnalytics firebaseAnalytics;
    private final SessionController sessionController;
    private final Context context;
    private final GeneralErrorHelper generalErrorHelper;

    @Inject
    public AnalyticProvider(SessionController sessionController, Context context, GeneralErrorHelper generalErrorHelper) {
        this.sessionController = sessionController;
        this.context = context;
        this.generalErrorHelper = generalErrorHelper;
        initializeFirebaseAnalytics();
        initializeLogging();
        // Runs last and installs global RxJava hooks, so each Observable, Single or Completable
        // created after this point is wrapped; building a second instance would replace the hooks.
        initializeRxErrorHandler();
    }

    @NonNull
    public Map<String, String> getSentryUserInformation() {
        // Returns the live map, not a copy, so outside code that reads or writes it should lock on
        // the map as this class does, because the capture listener copies it under that lock.
        return sentryUserInformation;
    }

    public void clearAnalyticsInformation() {
        synchronized (sentryUserInformation) {
            sentryUserInformation.clear();
        }
    }

    public void trackScreen(@NonNull Activity activity, @NonNull AnalyticEvent analyticEvent) {
        // Passing null as the screen class override makes Firebase record the activity's own class
        // name next to the event name.
        firebaseAnalytics.setCurrentScreen(activity, analyticEvent.getName(), null);
    }

    public void trackEvent(@NonNull AnalyticEvent analyticEvent) {
        // Logs only the event name, with no parameters.
        firebaseAnalytics.logEvent(analyticEvent.getName(), null);
    }

    @WorkerThread
    public void setupAnalyticInformation(@NonNull User user) {
        // Reuses the stored session when there is one; otherwise it makes a fresh Session, so a
        // first sign-in still ends with a saved session that holds this user.
        Session session = sessionController.getSession().orElse(new Session());
        session.setUser(user);

        sessionController.setSession(session);

        // The Sentry info is replaced after the session is saved, so later crash reports carry
        // only this user's id.
        setSentryInfo(user);
        setAnalyticInfo(user);
    }

    private void initializeFirebaseAnalytics() {
        firebaseAnalytics = FirebaseAnalytics.getInstance(context);
        firebaseAnalytics.setAnalyticsCollectionEnabled(true);
    }

    private void initializeLogging() {
        if (isSentryEnabled()) {
            String dsn = context.getString(R.string.sentry_dsn);
            Sentry.init(context, dsn, true);

            // Runs for each report: it tags the report with the build's environment flavor and
            // attaches a snapshot of the user map, so a concurrent setSentryInfo cannot change a
            // report while it is being built.
            Sentry.setCaptureListener(builder -> builder
                    .addTag("environment", BuildConfig.FLAVOR_env)
                    .setUser(copySentryUserInformation())
            );

            Timber.plant(new SentryTree());
        } else {
            Timber.plant(new Timber.DebugTree());
        }
    }

    public static boolean isSentryEnabled() {
        // This is a case-sensitive match on the env flavor. With FLAVOR_env "production" the
        // result is true and Sentry is used, while a value such as "development" falls back to the
        // debug tree.
        return BuildConfig.FLAVOR_env.equals("sandbox") || BuildConfig.FLAVOR_env.equals("production");
    }

    /**
     * Initialize error handler for Observable, Single and Completable.
     */
    private void initializeRxErrorHandler() {
        // Each hook fetches the general error action when a stream is created, so the helper is
        // asked once per created stream, not once at setup.
        RxJavaHooks.setOnCompletableCreate(onSubscribe -> new OnCompletableSubscribeWithErrorHandle(onSubscribe, generalErrorHelper.getGeneralErrorAction()));
        RxJavaHooks.setOnSingleCreate(onSubscribe -> new OnSingleSubscribeWithErrorHandle<>(onSubscribe, generalErrorHelper.getGeneralErrorAction()));
        RxJavaHooks.setOnObservableCreate(onSubscribe -> new OnObservableSubscribeWithErrorHandle<>(onSubscribe, generalErrorHelper.getGeneralErrorAction()));
    }

    private boolean isSandboxOrDevelopment() {
        return Objects.equals(BuildType.DEVELOPMENT, BuildType.fromBuildConfig()) || Objects.equals(BuildType.SANDBOX, BuildType.fromBuildConfig());
    }

    private void setAnalyticInfo(@NonNull User user) {
        firebaseAnalytics.setUserId(user.getId());
    }

    private void setSentryInfo(@NonNull User user) {
        synchronized (sentryUserInformation) {
            // The clear runs before the put so that no entry from an earlier user survives; after
            // this call the map holds exactly one key.
            sentryUserInformation.clear();
            sentryUserInformation.put("User id", user.getId());
        }
    }

    private Map<String, String> copySentryUserInformation() {
        synchronized (sentryUserInformation) {
            // The copy is made while holding the lock, so the report gets a consistent view even
            // if the user changes at the same moment.
            return new HashMap<>(sentryUserInformation);
        }
    }
}
