// Stand-in for the identity SDK's IDmeWebVerify (me.id.webverifylib), the maker's own sign-in SDK,
// which no registry serves. Its sign-in and verification pages are plain dialogs on the given
// Activity; access tokens are random ones kept on the device; a verification asks the replacement
// server (POST <url_service>stub/verifications) to attach that ID or login to the account.
package me.id.webverifylib;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.security.SecureRandom;
import java.util.Locale;

import me.id.webverifylib.exception.IDmeException;
import me.id.webverifylib.exception.UnauthenticatedException;
import me.id.webverifylib.exception.UserCanceledException;
import me.id.webverifylib.listener.IDmeCompletableListener;
import me.id.webverifylib.listener.IDmeGetAccessTokenListener;
import me.id.webverifylib.listener.IDmeScope;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Signs the user in and out, hands out access tokens per scope and runs the verification pages.
 * Tokens survive a restart of the process in the SharedPreferences file {@link #PREFERENCES_NAME}.
 */
public final class IDmeWebVerify {
    public static final String PREFERENCES_NAME = "webverifylib";
    private static final String TOKEN_KEY_PREFIX = "access_token.";
    private static final String VERIFICATIONS_PATH = "stub/verifications";
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    private static IDmeWebVerify instance;

    private final Context context;
    private final SharedPreferences preferences;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final OkHttpClient httpClient = new OkHttpClient();
    private final SecureRandom random = new SecureRandom();

    private IDmeWebVerify(Context context) {
        this.context = context;
        preferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
    }

    /**
     * The client id, secret and redirect address name the app to the real sign-in service; the
     * stand-in needs none of them.
     */
    public static synchronized void initialize(Context context, String clientId, String clientSecret,
                                               String redirectUri) {
        instance = new IDmeWebVerify(context.getApplicationContext());
    }

    public static synchronized IDmeWebVerify getInstance() {
        if (instance == null) {
            throw new IllegalStateException("IDmeWebVerify.initialize has not been called");
        }
        return instance;
    }

    /**
     * Shows the sign-in page: "Sign in" answers a fresh token, cancel answers
     * UserCanceledException. The listener is called on the main thread.
     */
    public void login(Activity activity, IDmeScope scope, LoginType loginType,
                      IDmeGetAccessTokenListener listener) throws IDmeException {
        checkCanShowPage(activity);
        String title = loginType == LoginType.SIGN_UP ? "Sign up" : "Sign in";
        showPage(activity, title, "Sign in to continue to the app.", "Sign in",
                () -> listener.onSuccess(createToken(scope)),
                () -> listener.onError(new UserCanceledException()));
    }

    /**
     * Answers the signed-in user's token on the calling thread, a new one when forceRefresh is
     * set, or UnauthenticatedException when nobody is signed in.
     */
    public void getAccessToken(IDmeScope scope, boolean forceRefresh,
                               IDmeGetAccessTokenListener listener) {
        String token;
        synchronized (this) {
            token = preferences.getString(tokenKey(scope), null);
            if (token != null && forceRefresh) {
                token = createToken(scope);
            }
        }
        if (token == null) {
            listener.onError(new UnauthenticatedException());
        } else {
            listener.onSuccess(token);
        }
    }

    /**
     * Forgets every token, on the calling thread.
     */
    public void logOut(Activity activity, IDmeCompletableListener listener) throws IDmeException {
        boolean cleared;
        synchronized (this) {
            cleared = preferences.edit().clear().commit();
        }
        if (!cleared) {
            throw new IDmeException("The session could not be cleared");
        }
        listener.onSuccess();
    }

    public void registerAffiliation(Activity activity, IDmeScope scope, IDmeAffiliationType type,
                                    IDmeCompletableListener listener) throws IDmeException {
        register(activity, scope, "affiliation", type.name(),
                String.format(Locale.US, "Verify your %s ID and add it to this account?", type.name()),
                listener);
    }

    public void registerConnection(Activity activity, IDmeScope scope, IDmeConnectionType type,
                                   IDmeCompletableListener listener) throws IDmeException {
        register(activity, scope, "connection", type.name(),
                String.format(Locale.US, "Connect your %s login to this account?", type.name()),
                listener);
    }

    /**
     * Shows the verification page; "Confirm" sends the verification to the server on a
     * background thread. The listener is called on the main thread.
     */
    private void register(Activity activity, IDmeScope scope, String kind, String type,
                          String message, IDmeCompletableListener listener) throws IDmeException {
        checkCanShowPage(activity);
        showPage(activity, "Verification", message, "Confirm",
                () -> {
                    String token;
                    synchronized (this) {
                        token = preferences.getString(tokenKey(scope), null);
                    }
                    if (token == null) {
                        listener.onError(new UnauthenticatedException());
                    } else {
                        new Thread(() -> sendVerification(token, kind, type, listener),
                                "webverifylib-verification").start();
                    }
                },
                () -> listener.onError(new UserCanceledException()));
    }

    private void sendVerification(String token, String kind, String type,
                                  IDmeCompletableListener listener) {
        Throwable error;
        try {
            String body = new JSONObject().put("kind", kind).put("type", type).toString();
            Request request = new Request.Builder()
                    .url(serviceUrl() + VERIFICATIONS_PATH)
                    .header("Authorization", "Bearer " + token)
                    .post(RequestBody.create(JSON, body))
                    .build();
            try (Response response = httpClient.newCall(request).execute()) {
                error = response.isSuccessful() ? null
                        : new IDmeException("The verification failed: HTTP " + response.code());
            }
        } catch (IOException | JSONException e) {
            IDmeException exception = new IDmeException("The verification failed: " + e.getMessage());
            exception.initCause(e);
            error = exception;
        } catch (IDmeException e) {
            error = e;
        }
        final Throwable result = error;
        mainHandler.post(() -> {
            if (result == null) {
                listener.onSuccess();
            } else {
                listener.onError(result);
            }
        });
    }

    /**
     * The app's url_service string; a library does not know the app's R, so it is found by name.
     */
    private String serviceUrl() throws IDmeException {
        int id = context.getResources().getIdentifier("url_service", "string", context.getPackageName());
        if (id == 0) {
            throw new IDmeException("The app has no url_service string");
        }
        return context.getString(id);
    }

    private synchronized String createToken(IDmeScope scope) {
        byte[] bytes = new byte[32];
        random.nextBytes(bytes);
        StringBuilder token = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            token.append(String.format(Locale.US, "%02x", b));
        }
        preferences.edit().putString(tokenKey(scope), token.toString()).commit();
        return token.toString();
    }

    private static String tokenKey(IDmeScope scope) {
        return TOKEN_KEY_PREFIX + scope.getScopeId();
    }

    private static void checkCanShowPage(Activity activity) throws IDmeException {
        if (activity == null || activity.isFinishing()) {
            throw new IDmeException("There is no activity to show the page on");
        }
    }

    /**
     * Shows a dialog on the main thread; exactly one of onConfirm (positive button) and onCancel
     * (negative button, back or a touch outside) runs.
     */
    private void showPage(Activity activity, String title, String message, String positive,
                          Runnable onConfirm, Runnable onCancel) {
        Runnable show = () -> new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(positive, (dialog, which) -> onConfirm.run())
                .setNegativeButton("Cancel", (dialog, which) -> onCancel.run())
                .setOnCancelListener(dialog -> onCancel.run())
                .show();
        if (Looper.myLooper() == Looper.getMainLooper()) {
            show.run();
        } else {
            mainHandler.post(show);
        }
    }
}
