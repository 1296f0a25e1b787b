/*
 * Base for controllers that call the network: each call first updates the SDK token, runs on the
 * io scheduler and delivers its result on the Android main thread. When a call fails with an
 * HttpException carrying the unauthorized code and a JSON error code listed in
 * REFRESH_TOKEN_REQUIRED_ERROR_CODES, the token is refreshed and the call is subscribed once more.
 * Other unauthorized errors log the user out, and an SSLPeerUnverifiedException opens the
 * invalid-certificate screen. The four injected fields must be set before any call is made.
 */
package me.id.mobile.controller;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.CheckResult;
import android.support.annotation.NonNull;

import com.annimon.stream.Exceptional;
import com.annimon.stream.Optional;
import com.google.gson.Gson;

import java.util.Collections;
import java.util.EnumSet;
import java.util.List;

import javax.inject.Inject;
import javax.net.ssl.SSLPeerUnverifiedException;

import me.id.mobile.WalletApplication;
import me.id.mobile.common.ServiceExceptionWithMessage;
import me.id.mobile.helper.ServiceHelper;
import me.id.mobile.model.service.GeneralServiceError;
import me.id.mobile.model.service.response.error.ResponseWithErrorClass;
import me.id.mobile.ui.Henson;

import retrofit2.Response;
import retrofit2.adapter.rxjava.HttpException;

import rx.Completable;
import rx.Single;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public abstract class ServiceController extends Controller {

    @Inject
    Context context;

    @Inject
    Gson gson;

    @Inject
    SessionController sessionController;

    @Inject
    IdMeSdkAuthController idMeSdkAuthController;

    /**
     * The empty list only turns the updateToken Completable into a Single so that flatMap can
     * start serviceCall after it; the value is discarded. The retry happens at most once, and an
     * updateToken failure bypasses the refresh and logout logic. Here doOnError sits before the
     * switch to the main thread, so the certificate check runs on a background thread.
     */
    @CheckResult
    <T> Single<T> callService(Single<T> serviceCall) {
        return idMeSdkAuthController.updateToken()
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .toSingleDefault(Collections.emptyList())
                .flatMap(success ->
                        serviceCall
                                .subscribeOn(Schedulers.io())
                                .onErrorResumeNext(throwable -> {
                                    // Retry the call once after refreshing the token
                                    if (isRefreshTokenRequired(throwable)) {
                                        // The empty string only lets flatMap resubscribe
                                        // serviceCall after the refresh; if the refresh fails,
                                        // that error replaces the original one and no logout
                                        // happens.
                                        return idMeSdkAuthController.refreshToken()
                                                .subscribeOn(Schedulers.io())
                                                .toSingle(() -> "")
                                                .flatMap(token ->
                                                        serviceCall
                                                                .subscribeOn(Schedulers.io()));
                                    } else {
                                        // logoutIfNeeded does nothing unless the error is an
                                        // unauthorized HttpException.
                                        logoutIfNeeded(throwable);
                                        return Single.error(throwable);
                                    }
                                })
                )
                .doOnError(ServiceController.this::showInvalidCertificateIfNeeded)
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * concatWith starts serviceCall only after updateToken completes. Unlike the Single variant,
     * doOnError follows observeOn, so the certificate check runs on the main thread.
     */
    @CheckResult
    Completable callService(Completable serviceCall) {
        return idMeSdkAuthController.updateToken()
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .concatWith(serviceCall
                        .subscribeOn(Schedulers.io())
                        .onErrorResumeNext(throwable -> {
                            if (isRefreshTokenRequired(throwable)) {
                                return idMeSdkAuthController.refreshToken()
                                        .subscribeOn(Schedulers.io())
                                        .concatWith(
                                                serviceCall
                                                        .subscribeOn(Schedulers.io()));
                            } else {
                                logoutIfNeeded(throwable);
                                return Completable.error(throwable);
                            }
                        })
                )
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(ServiceController.this::showInvalidCertificateIfNeeded);
    }

    /**
     * A non-successful Response is emitted as a value, not as an HttpException, so it bypasses the
     * refresh and logout path. It is thrown afterwards as ServiceExceptionWithMessage together
     * with errorFields.
     */
    @CheckResult
    <T, G extends Enum<G> & ResponseWithErrorClass> Single<T> callServiceAndGetResponse(Single<Response<T>> serviceCall, EnumSet<G> errorFields) {
        return callService(serviceCall)
                .map(response -> {
                    if (!response.isSuccessful()) {
                        throw new ServiceExceptionWithMessage(errorFields, response);
                    }
                    return response.body();
                });
    }

    private boolean isRefreshTokenRequired(Throwable throwable) {
        // A body that cannot be read or parsed gives an empty Optional, so the result is false and
        // the caller falls through to logoutIfNeeded.
        return isAnServiceUnauthorizedError(throwable) && getErrorCode((HttpException) throwable)
                .map(IdMeSdkAuthController.REFRESH_TOKEN_REQUIRED_ERROR_CODES::contains)
                .orElse(false);
    }

    private boolean isAnServiceUnauthorizedError(Throwable throwable) {
        return throwable instanceof HttpException && ((HttpException) throwable).code() == IdMeSdkAuthController.UNAUTHORIZED_HTTP_ERROR_CODE;
    }

    /**
     * The session check makes this a no-op when nothing is stored; synchronized stops two failing
     * calls from interleaving the check and the removal. NEW_TASK is needed to start an activity
     * from a non-Activity Context, and CLEAR_TASK drops the current back stack.
     */
    synchronized void logout() {
        if (sessionController.getSession().isPresent()) {
            WalletApplication.getContext().removeSessionInformation();
            Intent intent = Henson.with(context)
                    .gotoSignInSignUpActivity()
                    .build()
                    .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK
                            | Intent.FLAG_ACTIVITY_NO_ANIMATION);
            context.startActivity(intent);
        }
    }

    /**
     * Three cases: with no parsable code, executeIfAbsent logs out; with a code in the refresh
     * list, filter empties the Optional and nothing happens; with any other code, executeIfPresent
     * logs out.
     */
    private void logoutIfNeeded(Throwable throwable) {
        if (isAnServiceUnauthorizedError(throwable)) {
            // Log out when the error code is missing or doesn't call for a token refresh
            getErrorCode((HttpException) throwable)
                    .executeIfAbsent(this::logout)
                    .map(IdMeSdkAuthController.REFRESH_TOKEN_REQUIRED_ERROR_CODES::contains)
                    .filter(isARefreshErrorCode -> !isARefreshErrorCode)
                    .executeIfPresent(aBoolean -> logout());
        }
    }

    private Optional<Integer> getErrorCode(@NonNull HttpException throwable) {
        // Any exception raised while reading or parsing is caught here, including the
        // NullPointerException from a body that parses to null, and it yields an empty Optional.
        return Exceptional.of(() -> {
            String errorBody = ServiceHelper.getErrorBody(throwable.response());
            GeneralServiceError generalServiceError = gson.fromJson(errorBody, GeneralServiceError.class);
            return generalServiceError.getCode();
        }).getOptional();
    }

    final void showInvalidCertificateIfNeeded(Throwable error) {
        // Other errors pass through untouched, because doOnError does not change the stream.
        if (error instanceof SSLPeerUnverifiedException) {
            final Intent intent = Henson.with(context)
                    .gotoInvalidCertificateActivity()
                    .build()
                    .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                            | Intent.FLAG_ACTIVITY_CLEAR_TASK);

            context.startActivity(intent);
        }
    }

}
