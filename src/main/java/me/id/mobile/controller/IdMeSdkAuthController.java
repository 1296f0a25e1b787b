/*
 * Turns the IDmeWebVerify SDK's callback-based token, login and logout calls into RxJava
 * Completables, and keeps the resulting authorization header value for other code to read. Every
 * token and login call passes the same kind of listener wrapper, which stores "Bearer <token>"
 * under a lock and then completes the subscriber; getAuthToken reads that value under the same
 * lock. Token fetches are subscribed on the io scheduler. When updateToken fails with
 * UnauthenticatedException, session information is removed and the app restarts at the sign-in
 * screen. logout clears the stored header before the SDK call is even subscribed.
 */
package me.id.mobile.controller;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.CallSuper;
import android.support.annotation.CheckResult;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.VisibleForTesting;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import me.id.mobile.WalletApplication;
import me.id.mobile.ui.Henson;
import me.id.webverifylib.IDmeWebVerify;
import me.id.webverifylib.LoginType;
import me.id.webverifylib.exception.IDmeException;
import me.id.webverifylib.exception.UnauthenticatedException;
import me.id.webverifylib.listener.IDmeCompletableListener;
import me.id.webverifylib.listener.IDmeGetAccessTokenListener;
import me.id.webverifylib.listener.IDmeScope;

import rx.Completable;
import rx.CompletableSubscriber;
import rx.schedulers.Schedulers;

public class IdMeSdkAuthController extends Controller {

    /**
     * Scope whose value is "wallet". It is passed to every SDK call here and also by
     * IdMeSdkOperationsController, which is why it is package-visible.
     */
    static final IDmeScope ID_ME_SCOPE = () -> "wallet";
    private static final String AUTHENTICATION_TYPE = "Bearer";
    @VisibleForTesting(otherwise = VisibleForTesting.PACKAGE_PRIVATE)
    public static final int UNAUTHORIZED_HTTP_ERROR_CODE = 401;
    @VisibleForTesting(otherwise = VisibleForTesting.PACKAGE_PRIVATE)
    public static final List<Integer> REFRESH_TOKEN_REQUIRED_ERROR_CODES =
            Arrays.asList(111, 112);

    /**
     * Either null or the full header value "Bearer <token>". This class writes it only through
     * setAccessToken, while holding $lock.
     */
    protected String accessToken;

    @NonNull private final Completable refreshToken;
    /**
     * Monitor that setAccessToken and getAuthToken both synchronize on, so a reader never races a
     * writer on accessToken.
     */
    private final Object $lock = new Object[0];

    /**
     * Built once per controller. After a shared reload finishes, the next subscriber starts a new
     * forced reload rather than replaying the old result.
     */
    public IdMeSdkAuthController() {
        // Shared so that concurrent subscribers trigger a single forced token reload
        refreshToken = updateToken(true)
                .toObservable()
                .share()
                .toCompletable();
    }

    @NonNull
    public Completable refreshToken() {
        return refreshToken;
    }

    @CheckResult
    @NonNull
    Completable updateToken() {
        return this.updateToken(false);
    }

    @CheckResult
    @NonNull
    private Completable updateToken(final boolean forceReload) {
        return getAccessToken(forceReload)
                .doOnError(error -> {
                    if (error instanceof UnauthenticatedException) {
                        WalletApplication.getContext().removeSessionInformation();
                        goToSignInActivity();
                    }
                })
                .subscribeOn(Schedulers.io());
    }

    @NonNull
    private Completable getAccessToken(final boolean forceReload) {
        // Completes only when the SDK calls the wrapper's onSuccess, and by then the header has
        // been stored.
        return Completable.create(completableSubscriber ->
                IDmeWebVerify.getInstance().getAccessToken(ID_ME_SCOPE, forceReload,
                        getAccessTokenWrapper(completableSubscriber)))
                .subscribeOn(Schedulers.io());
    }

    private void goToSignInActivity() {
        WalletApplication context = WalletApplication.getContext();
        Intent intent = Henson.with(context).gotoSignInSignUpActivity().build();
        // NEW_TASK is required because the activity is started from the application context, not
        // an Activity. CLEAR_TASK drops the existing back stack, so the user cannot navigate back
        // into signed-out screens.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    @CheckResult
    @NonNull
    public Completable validateAuthInformation() {
        return getAccessToken(false);
    }

    @CheckResult
    @NonNull
    Completable login(@NonNull final Activity activity, @NonNull final LoginType loginType) {
        return Completable
                .create(completableSubscriber -> {
                    // An IDmeException thrown synchronously while the SDK starts login is sent to
                    // onError, not thrown out of subscribe.
                    try {
                        IDmeWebVerify.getInstance().login(activity, ID_ME_SCOPE, loginType,
                                getAccessTokenWrapper(completableSubscriber));
                    } catch (IDmeException ex) {
                        completableSubscriber.onError(ex);
                    }
                })
                .toSingle(() -> "").toCompletable()
                .compose(applyCompletableIoSchedulers());
    }

    @NonNull
    private IDmeGetAccessTokenListener getAccessTokenWrapper(final CompletableSubscriber
                                                                     completableSubscriber) {
        // onSuccess stores the token before calling onCompleted, so downstream code that runs on
        // completion can already read it through getAuthToken.
        return new IDmeGetAccessTokenListener() {
            @Override
            public void onSuccess(final String accessToken) {
                setAccessToken(accessToken);
                completableSubscriber.onCompleted();
            }

            @Override
            public void onError(final Throwable throwable) {
                completableSubscriber.onError(throwable);
            }
        };
    }

    private void setAccessToken(@Nullable final String accessToken) {
        synchronized ($lock) {
            // For example, "abc" becomes "Bearer abc", and null clears the header. Locale.US keeps
            // the formatting independent of the device locale.
            this.accessToken = accessToken == null ? null
                    : String.format(Locale.US, "%s %s", AUTHENTICATION_TYPE, accessToken);
        }
    }

    public String getAuthToken() {
        synchronized ($lock) {
            return accessToken;
        }
    }

    /**
     * Clears only the locally held header; the SDK session is not touched here.
     */
    void deleteSession() {
        setAccessToken(null);
    }

    @CallSuper
    @NonNull
    Completable logout(@NonNull final Activity activity) {
        // Runs eagerly when logout is called, so the header is gone even if the returned
        // Completable is never subscribed. The SDK call itself has no subscribeOn and runs on the
        // subscribing thread.
        deleteSession();
        return Completable.create(completableSubscriber -> {
            try {
                IDmeWebVerify.getInstance().logOut(activity, new IDmeCompletableListener() {
                    @Override
                    public void onSuccess() {
                        completableSubscriber.onCompleted();
                    }

                    @Override
                    public void onError(final Throwable throwable) {
                        completableSubscriber.onError(throwable);
                    }
                });
            } catch (IDmeException ex) {
                completableSubscriber.onError(ex);
            }
        });
    }
}
