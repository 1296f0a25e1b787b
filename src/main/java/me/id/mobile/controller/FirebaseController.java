/*
 * Reads the Firebase Cloud Messaging token and can reset it by deleting the Firebase instance ID.
 * A shared Completable performs the reset on the io scheduler while a lock-guarded flag marks it
 * as in progress. getToken checks that flag and, during a reset, waits for the reset to finish
 * before reading the token. A missing token becomes EntityNotFoundException when Google Play
 * services are available and UnsupportedOperationException otherwise.
 */
package me.id.mobile.controller;

import android.support.annotation.CheckResult;
import android.support.annotation.NonNull;

import com.annimon.stream.Optional;
import com.google.firebase.FirebaseException;
import com.google.firebase.iid.FirebaseInstanceId;

import java.io.IOException;

import javax.inject.Inject;

import me.id.mobile.common.exception.EntityNotFoundException;
import me.id.mobile.helper.GooglePlayServicesHelper;

import rx.Completable;
import rx.Single;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timber.log.Timber;

public class FirebaseController extends Controller {
    @Inject
    FirebaseInstanceId firebaseInstanceId;
    private final Object $lock = new Object[]{};
    private boolean refreshingToken;
    private final Completable unregisterFcmTokenCompletable = Completable.create(completableSubscriber -> {
        try {
            setRefreshingToken(true);

            firebaseInstanceId.deleteInstanceId();

            // getToken() call forces FirebaseInstanceId to retrieve new FCM token
            firebaseInstanceId.getToken();

            completableSubscriber.onCompleted();
        } catch (IOException e) {
            completableSubscriber.onError(new FirebaseException("FcmId cannot be deleted", e));
        }
    }).subscribeOn(Schedulers.io())
            .toObservable()
            .doOnEach(notification -> setRefreshingToken(false))
            .share()
            .toCompletable();

    private boolean isRefreshingToken() {
        return refreshingToken;
    }

    public FirebaseController() {
        Timber.d("FCM token = %s", firebaseInstanceId.getToken());
    }

    public void setRefreshingToken(boolean refreshingToken) {
        synchronized ($lock) {
            this.refreshingToken = refreshingToken;
        }
    }

    @CheckResult
    @NonNull
    public Single<String> getToken() {
        synchronized ($lock) {
            return isRefreshingToken()
                    ? unregisterFcmTokenCompletable.toSingle(this::getTokenOrThrowException)
                    : Single.fromCallable(this::getTokenOrThrowException);
        }
    }

    final String getTokenOrThrowException() {
        return Optional.ofNullable(firebaseInstanceId.getToken())
                .orElseThrow(() -> GooglePlayServicesHelper.isGooglePlayServicesAvailable()
                        ? new EntityNotFoundException()
                        : new UnsupportedOperationException());
    }

    @NonNull
    public Completable unregisterFcmToken() {
        synchronized ($lock) {
            // Completion and errors are delivered on the Android main thread, while the deletion
            // itself still runs on the io scheduler.
            return unregisterFcmTokenCompletable.observeOn(AndroidSchedulers.mainThread());
        }
    }
}
