/*
 * Gives screens the signed-in user's data by first emitting the user kept in the session and then
 * the user fetched from the service, and wraps the user-service calls for activities, connections,
 * avatar, category, homepage, email, password and consents in Rx types. Calls are wrapped through
 * the inherited callService/callServiceAndGetResponse helpers. Each user returned by the server
 * goes through saveUserResponseInDatabase, which hands it to the analytics provider before
 * delivering it on the main thread. sessionController holds the shared session that
 * deleteConnection edits and writes back.
 */
package me.id.mobile.controller;

import android.support.annotation.CheckResult;
import android.support.annotation.NonNull;

import com.annimon.stream.Collectors;
import com.annimon.stream.Objects;
import com.annimon.stream.Optional;
import com.annimon.stream.Stream;

import java.io.File;
import java.net.URLConnection;
import java.util.EnumSet;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import me.id.mobile.AnalyticProvider;
import me.id.mobile.common.exception.EntityNotFoundException;
import me.id.mobile.helper.FileHelper;
import me.id.mobile.model.Activity;
import me.id.mobile.model.Category;
import me.id.mobile.model.Consent;
import me.id.mobile.model.Homepage;
import me.id.mobile.model.Session;
import me.id.mobile.model.User;
import me.id.mobile.model.connection.Connection;
import me.id.mobile.model.service.request.ChangeAvatarRequest;
import me.id.mobile.model.service.request.ChangeCategoryRequest;
import me.id.mobile.model.service.request.ChangeDefaultHomepageRequest;
import me.id.mobile.model.service.request.ChangeEmailRequest;
import me.id.mobile.model.service.request.ChangePasswordRequest;
import me.id.mobile.model.service.request.DeleteEntityRequest;
import me.id.mobile.model.service.response.error.ChangeEmailErrorResponse;
import me.id.mobile.service.UserService;

import rx.Completable;
import rx.Observable;
import rx.Single;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class UserController extends ServiceController {
    @Inject
    SessionController sessionController;
    @Inject
    UserService userService;
    @Inject
    AnalyticProvider analyticProvider;

    @CheckResult
    @NonNull
    public Observable<User> getUser() {
        // concatDelayError emits the session user first, then the service user; an error from
        // either source is held until both have run, and observeOn with delayError true keeps that
        // error behind any values already emitted.
        return Observable.concatDelayError(
                getUserFromDatabase().toObservable(),
                getUserFromService().toObservable()
        ).observeOn(AndroidSchedulers.mainThread(), true);
    }

    @NonNull
    public Single<User> getUserFromDatabase() {
        // The session is read on the io scheduler; when sessionController has no session the
        // Single fails with EntityNotFoundException instead of emitting.
        return Single.fromCallable(() -> sessionController.getSession()
                .map(Session::getUser)
                .orElseThrow(EntityNotFoundException::new)
        ).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @NonNull
    public Single<User> getUserFromService() {
        return callService(this.userService.getUser())
                .flatMap(this::saveUserResponseInDatabase);
    }

    /**
     * Casts the response to User, passes it to setupAnalyticInformation on the io scheduler, then
     * re-emits it on the main thread; every user-returning call in this class is chained through
     * here.
     */
    final <T extends User> Single<User> saveUserResponseInDatabase(@NonNull T userResponse) {
        return Observable.just(userResponse).observeOn(Schedulers.io())
                .cast(User.class)
                .doOnNext(analyticProvider::setupAnalyticInformation)
                .toSingle()
                .observeOn(AndroidSchedulers.mainThread());
    }

    @CheckResult
    @NonNull
    public Observable<List<Activity>> getUserActivities(int page) {
        return callService(userService.getActivities(page)).toObservable();
    }

    @CheckResult
    @NonNull
    public Completable deleteConnection(@NonNull Connection connection) {
        // Once the server confirms the deletion, the local session is edited on the io scheduler
        // before control returns to the main thread.
        return callService(userService.deleteConnection(new DeleteEntityRequest(connection.getId())))
                .observeOn(Schedulers.io())
                .doOnCompleted(() -> {
                    //Delete local
                    Session session = sessionController.getSession().get();
                    User user = session.getUser();

                    // Removes every connection whose runtime class matches the deleted one, not
                    // just the matching id: with [X1, Y1] and an X connection deleted, [Y1]
                    // remains; a null list becomes an empty one.
                    List<Connection> connections = Optional.ofNullable(user.getConnections()).stream()
                            .flatMap(Stream::of)
                            .filterNot(userConnection -> Objects.equals(userConnection.getClass(), connection.getClass()))
                            .collect(Collectors.toList());
                    user.setConnections(connections);
                    // Writes the edited session back so later getUserFromDatabase calls see the
                    // reduced list.
                    sessionController.setSession(session);
                }).observeOn(AndroidSchedulers.mainThread());
    }

    @CheckResult
    @NonNull
    public Completable changeProfileImage(@NonNull File imageProfileFile) {
        // The MIME type comes only from the file name's extension, e.g. "photo.jpg" gives
        // "image/jpeg".
        final String mimeType = URLConnection.guessContentTypeFromName(imageProfileFile.getName());
        return FileHelper.getBase64FromFile(imageProfileFile)
                .subscribeOn(Schedulers.io())
                .map(encodedFile -> new ChangeAvatarRequest(String.format(Locale.US, "data:%s;base64,%s", mimeType, encodedFile)))
                .flatMap(changeAvatarRequest -> callService(this.userService.uploadImage(changeAvatarRequest)))
                .flatMap(this::saveUserResponseInDatabase)
                .toCompletable();
    }

    @CheckResult
    @NonNull
    public Completable changeCategory(@NonNull Category category) {
        return callService(this.userService.changeCategory(new ChangeCategoryRequest(category)))
                .flatMap(this::saveUserResponseInDatabase)
                .toCompletable();
    }

    @CheckResult
    @NonNull
    public Completable changeDefaultHomepage(@NonNull Homepage homepage) {
        return callService(this.userService.changeDefaultHomepage(new ChangeDefaultHomepageRequest(homepage)))
                .flatMap(this::saveUserResponseInDatabase)
                .toCompletable();
    }

    @CheckResult
    @NonNull
    public Completable changeEmail(final String email, final String confirmETPassword) {
        // Every ChangeEmailErrorResponse constant is passed, so callServiceAndGetResponse gets the
        // full set of email-change error kinds for this call.
        final EnumSet<ChangeEmailErrorResponse> errorResponseSet = EnumSet.allOf(ChangeEmailErrorResponse.class);
        final ChangeEmailRequest changeEmailRequest = new ChangeEmailRequest(email, confirmETPassword);
        return callServiceAndGetResponse(this.userService.changeEmail(changeEmailRequest), errorResponseSet)
                .flatMap(this::saveUserResponseInDatabase)
                .toCompletable();
    }

    @CheckResult
    @NonNull
    public Single<User> cancelConfirmationEmail() {
        // Returns the updated user to the caller, unlike the other change methods, which reduce it
        // to a Completable.
        return callService(this.userService.cancelConfirmationEmail())
                .flatMap(this::saveUserResponseInDatabase);
    }

    @CheckResult
    @NonNull
    public Completable resendConfirmationEmail() {
        return callService(this.userService.resendConfirmationEmail());
    }

    @CheckResult
    @NonNull
    public Completable changePassword(final String actualPassword, final String newPassword) {
        return callService(this.userService.changePassword(new ChangePasswordRequest(actualPassword, newPassword)));
    }

    @CheckResult
    @NonNull
    public Observable<List<Consent>> getConsents() {
        return callService(this.userService.getConsents())
                .toObservable();
    }

    @CheckResult
    @NonNull
    public Completable deleteConsent(@NonNull Consent consent) {
        return callService(this.userService.deleteConsent(new DeleteEntityRequest(consent.getId())));
    }
}
