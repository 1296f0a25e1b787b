/*
 * Registers affiliations and connections through the IDmeWebVerify SDK, using the scope shared
 * with IdMeSdkAuthController. Each operation becomes a Completable that first waits for the SDK
 * listener. Only after the SDK succeeds does it re-fetch the user to check whether the SDK
 * switched accounts. A security error from that fetch logs a warning, records an analytics event
 * and reruns the login process. If the rerun fails, it logs out. The injected fields must be set
 * before any method is called.
 */
package me.id.mobile.controller;

import android.app.Activity;
import android.support.annotation.CheckResult;
import android.support.annotation.NonNull;

import java.security.GeneralSecurityException;

import javax.inject.Inject;

import me.id.mobile.AnalyticProvider;
import me.id.mobile.common.AnalyticEvent;
import me.id.mobile.model.LoginNetworkType;
import me.id.mobile.model.affiliation.AffiliationType;
import me.id.webverifylib.IDmeWebVerify;
import me.id.webverifylib.exception.IDmeException;
import me.id.webverifylib.listener.IDmeCompletableListener;

import rx.Completable;
import rx.CompletableSubscriber;

import timber.log.Timber;

public class IdMeSdkOperationsController extends Controller {

    @Inject UserController userController;
    @Inject AuthController authController;
    @Inject AnalyticProvider analyticProvider;

    @CheckResult
    @NonNull
    public Completable addAffiliation(final Activity activity, final AffiliationType affiliationType) {
        // A null scope returns an error Completable without calling the SDK. A null
        // affiliationType would instead throw here, synchronously.
        if (affiliationType.getScope() == null) {
            return Completable.error(new IllegalStateException("The scope cannot be null"));
        }

        // Because of concatWith, the session check is subscribed only after the SDK reports
        // success; an SDK error ends the chain without it. A synchronous IDmeException is routed
        // to onError.
        return Completable.create(completableSubscriber -> {
            try {
                IDmeWebVerify.getInstance().registerAffiliation(activity,
                        IdMeSdkAuthController.ID_ME_SCOPE, affiliationType.getScope(),
                        new IDmeCompletableListener() {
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
        }).concatWith(checkIfUserSessionChanged()).compose(applyCompletableIoSchedulers());
    }

    @CheckResult
    @NonNull
    public Completable addConnection(final Activity activity, final LoginNetworkType loginNetworkType) {
        // Same flow as addAffiliation, but it registers a login network connection and uses that
        // type's scope.
        if (loginNetworkType.getScope() == null) {
            return Completable.error(new IllegalStateException("The scope cannot be null"));
        }

        return Completable.create(completableSubscriber -> {
            try {
                IDmeWebVerify.getInstance().registerConnection(activity,
                        IdMeSdkAuthController.ID_ME_SCOPE, loginNetworkType.getScope(),
                        new IDmeCompletableListener() {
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
        }).concatWith(checkIfUserSessionChanged()).compose(applyCompletableIoSchedulers());
    }

    // A security error here means the SDK switched to another account, so the login is redone
    private Completable checkIfUserSessionChanged() {
        // The fetched user is discarded; only whether the fetch completes or fails matters.
        return userController.getUserFromService().toCompletable()
                .onErrorResumeNext(throwable -> {
                    if ((throwable instanceof GeneralSecurityException)
                            || (throwable instanceof SecurityException)) {
                        Timber.w("The sdk changed the current user account");
                        analyticProvider.trackEvent(AnalyticEvent.ACCOUNT_SWITCHING);

                        // doOnError does not swallow the failure. After logout is triggered, the
                        // login error still reaches the subscriber.
                        return authController.processTheLoginProcess()
                                .doOnError(error -> authController.logout());
                    }

                    // Every error other than the two security types is passed on unchanged, with
                    // no login retry.
                    return Completable.error(throwable);
                });
    }
}
