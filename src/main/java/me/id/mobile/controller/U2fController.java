/*
 * Runs the two U2F flows of the signed-in user: enrolling this device as a key (registration) and
 * answering login prompts from the backend (authentication). In each flow a backend challenge goes
 * to the on-device authenticatorSpecificModule, and the signed result is posted back. Any failure
 * is reported back as an error code and message. Two providers cache pending events and are told
 * when an event is consumed so it drops from their queues. Both providers reload when the app
 * returns to the foreground or an enrollment event arrives. An optional subscriber then receives
 * each new enrollment event.
 */
package me.id.mobile.controller;

import android.app.Activity;
import android.support.annotation.CheckResult;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.VisibleForTesting;
import android.util.Base64;

import com.annimon.stream.Collectors;
import com.annimon.stream.Exceptional;
import com.annimon.stream.Objects;
import com.annimon.stream.Optional;
import com.annimon.stream.Stream;
import com.google.gson.Gson;
import com.jenzz.appstate.AppState;
import com.jenzz.appstate.adapter.rxjava.RxAppStateMonitor;

import java.util.Collections;
import java.util.List;
import java.util.Queue;
import java.util.Set;

import javax.inject.Inject;

import me.id.mobile.R;
import me.id.mobile.WalletApplication;
import me.id.mobile.common.exception.NoUserFoundException;
import me.id.mobile.googleservices.SystemNotificationManager;
import me.id.mobile.helper.ServiceHelper;
import me.id.mobile.helper.u2f.AuthenticationRequest;
import me.id.mobile.helper.u2f.AuthenticationResponse;
import me.id.mobile.helper.u2f.AuthenticatorSpecificModule;
import me.id.mobile.helper.u2f.ClientData;
import me.id.mobile.helper.u2f.IdentityMetadata;
import me.id.mobile.helper.u2f.RegistrationRequest;
import me.id.mobile.helper.u2f.RegistrationResponse;
import me.id.mobile.helper.u2f.U2fUtils;
import me.id.mobile.helper.u2f.exception.U2fRegistrationOrAuthenticationException;
import me.id.mobile.model.Session;
import me.id.mobile.model.mfa.u2f.U2fAuthorizationEvent;
import me.id.mobile.model.mfa.u2f.U2fError;
import me.id.mobile.model.mfa.u2f.U2fEvent;
import me.id.mobile.model.mfa.u2f.U2fEventsContainer;
import me.id.mobile.model.pushnotification.PushNotificationType;
import me.id.mobile.model.service.request.U2fAuthenticationEventRequest;
import me.id.mobile.model.service.request.U2fAuthenticationFinishRequest;
import me.id.mobile.model.service.request.U2fRegistrationFinishRequest;
import me.id.mobile.model.service.response.KeyHandleResponse;
import me.id.mobile.model.service.response.U2fAuthenticationRequestResponse;
import me.id.mobile.model.service.response.U2fRegistrationRequestResponse;
import me.id.mobile.provider.AuthenticationEventsProvider;
import me.id.mobile.provider.EnrollmentEventsProvider;
import me.id.mobile.service.U2fService;
import me.id.webverifylib.exception.UnauthenticatedException;

import retrofit2.adapter.rxjava.HttpException;

import rx.Completable;
import rx.Single;
import rx.Subscriber;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

import timber.log.Timber;

public class U2fController extends ServiceController {

    /**
     * URL-safe Base64 with no '=' padding and no line breaks, used for both the JSON client data
     * and the authenticator's raw bytes before they are posted to the backend.
     */
    private static final int BASE64_SAFE_FLAGS = android.util.Base64.NO_PADDING | android.util.Base64.NO_WRAP | android.util.Base64.URL_SAFE;

    /**
     * HTTP 422. When posting an authentication error gets this response, the post is treated as
     * completed rather than failed.
     */
    private static final int UNPROCESSABLE_ENTITY_HTTP_CODE = 422;

    /**
     * Read once, when the class loads, from app resources. It is sent with the device-event and
     * authentication calls but not with the registration calls.
     */
    private static final String CLIENT_ID = WalletApplication.getContext().getString(R.string.oauth_client_id);

    /**
     * Null until registerU2fNotificationsSubscription sets it; while null, onEnrollmentEventAdded
     * only reloads the providers.
     */
    @Nullable
    private Subscriber<U2fEvent> managerEventSubscriber;

    @Inject
    U2fService u2fService;

    @Inject
    SystemNotificationManager notificationManager;

    @Inject
    AuthenticatorSpecificModule authenticatorSpecificModule;

    @Inject
    Gson gson;

    /**
     * These initializers run after the superclass constructor and before the constructor body.
     * createEnrollmentEventsProvider dereferences u2fService at once, so it must already be set by
     * then; the authentication provider only touches its dependencies inside lambdas.
     */
    private final EnrollmentEventsProvider enrollmentEventsProvider = createEnrollmentEventsProvider();
    private final AuthenticationEventsProvider authenticationEventsProvider = createAuthenticationEventsProvider();

    public U2fController() {
        super();
        // skip(1) drops the first emitted state, so only a later move into FOREGROUND calls
        // forceReload on both providers.
        RxAppStateMonitor
                .monitor(WalletApplication.getContext())
                .skip(1)
                .filter(appState -> Objects.equals(appState, AppState.FOREGROUND))
                .subscribe(appState -> forceReload());
    }

    @NonNull
    @VisibleForTesting
    protected EnrollmentEventsProvider createEnrollmentEventsProvider() {
        // The service call is built here, eagerly, and the provider decides when to subscribe to
        // it.
        return new EnrollmentEventsProvider(callService(u2fService.getUserEvents()));
    }

    @NonNull
    @VisibleForTesting
    protected AuthenticationEventsProvider createAuthenticationEventsProvider() {

        // Deferred so the session and the locally stored key handles are read again at every
        // subscription, not once when the provider is built.
        final Single<List<U2fEventsContainer>> authenticationEventsServiceCall = Single
                .defer(() -> {
                    final Session session = sessionController.getSession().orElse(null);
                    final Single<List<U2fEventsContainer>> single;

                    if (session != null && session.getUser() != null) {
                        final String userId = session.getUser().getId();
                        // Key handles are collected into a set, so several identities with the
                        // same handle are sent only once.
                        final Set<String> keyHandles = Stream
                                .of(authenticatorSpecificModule.getIdentitiesMetadata(userId))
                                .map(IdentityMetadata::getKeyHandle)
                                .collect(Collectors.toSet());

                        // With no local identities there is nothing the backend could target, so
                        // an empty list is returned without a network call.
                        if (keyHandles.size() == 0) {
                            single = Single.just(Collections.emptyList());
                        } else {
                            single = u2fService.getDeviceEvents(CLIENT_ID, new U2fAuthenticationEventRequest(keyHandles));
                        }
                    } else {
                        // A missing session or user makes the provider's call fail with
                        // NoUserFoundException instead of querying the backend.
                        single = Single.error(new NoUserFoundException());
                    }

                    return single;
                })
                .compose(applySingleIoSchedulers());

        // Callback for the provider: drops the local identity of a container's key handle.
        final Action1<U2fEventsContainer> onEventRevokedAction = u2fEventsContainer ->
                authenticatorSpecificModule.revoke(u2fEventsContainer.getKeyHandle());

        // Lets the provider resolve a key handle to its local identity metadata, or empty if none
        // is stored.
        final Func1<String, Optional<IdentityMetadata>> getIdentityMetadata = handleKey ->
                authenticatorSpecificModule.getIdentityMetadata(handleKey);

        return new AuthenticationEventsProvider(authenticationEventsServiceCall, onEventRevokedAction, getIdentityMetadata);
    }

    @CheckResult
    @NonNull
    public Completable registrationRequest(@NonNull final Activity activity,
                                            @NonNull final U2fEvent event) {
        final String eventUuid = event.getUuid();
        // Registration runs in this order: fetch the challenge, check for an existing key, ask the
        // authenticator, then post the result. onEnrollmentProcessFinished runs only if all of
        // these complete.
        return callService(u2fService.registrationRequest(eventUuid))
                .onErrorResumeNext(throwable -> {
                    // Expired events and backend error bodies become U2F exceptions. Such an error
                    // consumes the event from the enrollment cache; other errors, such as network
                    // failures, leave it queued.
                    final Throwable mappedThrowable = mapServiceErrorIfNeeded(throwable, event);

                    if (mappedThrowable instanceof U2fRegistrationOrAuthenticationException) {
                        onEnrollmentProcessFinishedWithError(event);
                    }

                    return Single.error(mappedThrowable);
                })
                .flatMapCompletable(serviceResponse -> {
                    // One ClientData object serves both the authenticator request and the final
                    // post. Under U2F the signed data covers the client data, so the encoded copy
                    // sent later must match what was signed.
                    final ClientData clientData = new ClientData(ClientData.TypType.REGISTRATION,
                            serviceResponse.getChallenge(), U2fUtils.getFacetId());
                    return createRegistrationFidoEntry(activity, clientData, serviceResponse)
                            .onErrorResumeNext(throwable -> sendRegistrationErrorToTheBackendAndGetError(event, throwable))
                            .flatMapCompletable(registrationResponse ->
                                    sendRegistrationResultToTheBackend(event, clientData, registrationResponse));
                })
                .doOnCompleted(() -> onEnrollmentProcessFinished())
                .compose(applyCompletableIoSchedulers());
    }

    /**
     * If a key handle of this device is already known to the backend, the flow fails with
     * DEVICE_ALREADY_REGISTERED without prompting the authenticator. Otherwise it asks the
     * authenticator to register under the backend's application id URL and version.
     */
    @CheckResult
    @NonNull
    private Single<RegistrationResponse> createRegistrationFidoEntry(@NonNull final Activity activity,
                                                                     @NonNull final ClientData clientData,
                                                                     @NonNull final U2fRegistrationRequestResponse u2fRegistrationRequestResponse) {
        final RegistrationRequest deviceRequest = new RegistrationRequest(
                u2fRegistrationRequestResponse.getApplicationsIdsUrl(), clientData);

        return doesAnyKeyHandleExist(u2fRegistrationRequestResponse) ?
                Single.<RegistrationResponse>error(U2fError.DEVICE_ALREADY_REGISTERED.getException())
                        .compose(applySingleIoSchedulers()) :
                authenticatorSpecificModule.registrationRequest(
                        activity, deviceRequest, u2fRegistrationRequestResponse.getVersion());
    }

    @CheckResult
    @NonNull
    private Completable sendRegistrationResultToTheBackend(@NonNull final U2fEvent event,
                                                            @NonNull final ClientData clientData,
                                                            @NonNull final RegistrationResponse registrationResponse) {
        // Encoding runs inside fromCallable, so an exception from getBytes becomes an error signal
        // rather than being thrown to the caller.
        return Single.fromCallable(() -> {
            final String encodedClientData = android.util.Base64
                    .encodeToString(gson.toJson(clientData).getBytes("UTF-8"), BASE64_SAFE_FLAGS);
            final String encodedRegistrationResponse = android.util.Base64
                    .encodeToString(registrationResponse.rawData(), BASE64_SAFE_FLAGS);
            return new U2fRegistrationFinishRequest(encodedClientData, encodedRegistrationResponse);
        }).flatMapCompletable(request -> callService(u2fService.registrationFinish(event.getUuid(), request))
                .doOnCompleted(() -> authenticatorSpecificModule.saveIdentity(
                        U2fUtils.getKeyHandleStringRepresentation(registrationResponse.getKeyHandle())))
                .onErrorResumeNext(throwable -> Completable.error(mapServiceErrorIfNeeded(throwable, event))));
    }

    /**
     * Turns a service failure into the app's U2F exception where possible. The original throwable
     * is kept as the cause.
     */
    @NonNull
    private Throwable mapServiceErrorIfNeeded(@NonNull final Throwable throwable,
                                               @NonNull final U2fEvent event) {
        final Throwable mappedThrowable;

        // Expiry takes precedence over any error type. A network error on an expired event still
        // becomes AUTHENTICATION_TIMEOUT.
        if (event.isExpired()) {
            mappedThrowable = U2fError.AUTHENTICATION_TIMEOUT.getException().initCause(throwable);
        } else {
            Optional<Throwable> optionalApiError = Optional.empty();

            if (throwable instanceof HttpException) {
                // The HTTP error body is parsed as a JSON U2F exception. If reading or parsing
                // fails, a warning is logged and the optional stays empty, so the original
                // HttpException is returned unchanged.
                optionalApiError = Exceptional
                        .of(() -> ServiceHelper.getErrorBody(((HttpException) throwable).response()))
                        .<Throwable>map(body -> gson.fromJson(body, U2fRegistrationOrAuthenticationException.class))
                        .ifException(ex -> Timber.w(ex))
                        .getOptional()
                        .executeIfPresent(ex -> ex.initCause(throwable));
            }

            // Errors that are not HttpException, such as I/O errors, pass through unchanged.
            mappedThrowable = optionalApiError.orElse(throwable);
        }

        return mappedThrowable;
    }

    @CheckResult
    private boolean doesAnyKeyHandleExist(@NonNull final U2fRegistrationRequestResponse serviceResponse) {
        final Session session = sessionController.getSession().orElse(null);
        final boolean doesAnyKeyHandleExist;

        if (session != null && session.getUser() != null) {
            // Nested scan: each local key handle is compared with every handle in the backend's
            // key list. Either list may be null and counts as empty. Example: local {A, B} and
            // backend keys [C, B] give true on B.
            doesAnyKeyHandleExist = Stream
                    .ofNullable(authenticatorSpecificModule.getIdentitiesMetadata(session.getUser().getId()))
                    .map(IdentityMetadata::getKeyHandle)
                    .anyMatch(keyHandle -> Stream
                            .ofNullable(serviceResponse.getKeys())
                            .map(KeyHandleResponse::getHandle)
                            .anyMatch(handle -> Objects.equals(handle, keyHandle)));
        } else {
            Timber.w("There is no signed in user");
            // With no signed-in user the check reports false, so registration goes on to the
            // authenticator.
            doesAnyKeyHandleExist = false;
        }

        return doesAnyKeyHandleExist;
    }

    @CheckResult
    @NonNull
    private <T> Single<T> sendRegistrationErrorToTheBackendAndGetError(@NonNull final U2fEvent event,
                                                                       @NonNull final Throwable throwable) {
        // Any throwable is normalised to a U2F exception, wrapping non-U2F ones as UNKNOWN, so a
        // code and message can always be sent.
        U2fRegistrationOrAuthenticationException u2fException;

        if (throwable instanceof U2fRegistrationOrAuthenticationException) {
            u2fException = (U2fRegistrationOrAuthenticationException) throwable;
        } else {
            u2fException = U2fError.UNKNOWN.getException(throwable);
        }

        final String eventUuid = event.getUuid();
        final U2fRegistrationFinishRequest request = U2fRegistrationFinishRequest.builder()
                .errorCode(u2fException.getCode())
                .errorMessage(u2fException.getMessage())
                .build();

        // The event is consumed only if the error report succeeds. toSingleDefault turns the
        // Completable into a Single so flatMap can re-emit the original throwable. If the report
        // itself fails, that failure reaches the caller instead.
        return callService(u2fService.registrationFinish(eventUuid, request))
                .doOnCompleted(() -> onEnrollmentProcessFinishedWithError(event))
                .<String>toSingleDefault("")
                .flatMap(v -> Single.error(throwable));
    }

    @CheckResult
    @NonNull
    private Completable sendAuthenticationErrorToTheBackend(@NonNull final String handle,
                                                             @NonNull final String eventId,
                                                             @NonNull final Throwable throwable) {
        // Same normalisation as the registration path; UNKNOWN wraps anything that is not already
        // a U2F exception.
        U2fRegistrationOrAuthenticationException u2fException;

        if (throwable instanceof U2fRegistrationOrAuthenticationException) {
            u2fException = (U2fRegistrationOrAuthenticationException) throwable;
        } else {
            u2fException = U2fError.UNKNOWN.getException(throwable);
        }

        final U2fAuthenticationFinishRequest request = U2fAuthenticationFinishRequest.builder()
                .errorCode(u2fException.getCode())
                .errorMessage(u2fException.getMessage())
                .build();

        // Calls u2fService directly with CLIENT_ID. A 422 on the report is swallowed.
        // doOnTerminate consumes the event on completion or error, so a failed report still
        // removes it from the queue.
        return u2fService.authenticationFinish(eventId, CLIENT_ID, request)
                .onErrorComplete(v ->
                        v instanceof HttpException && ((HttpException) v).code() == UNPROCESSABLE_ENTITY_HTTP_CODE)
                .doOnTerminate(() -> onU2fEventsContainerConsumed(handle, eventId))
                .compose(applyCompletableIoSchedulers());
    }

    @CheckResult
    @NonNull
    private <T> Single<T> sendAuthenticationErrorToTheBackendAndGetError(@NonNull final String handle,
                                                                         @NonNull final String eventId,
                                                                         @NonNull final Throwable throwable) {
        // Reports the error, then always fails with the original throwable. If the report fails
        // with anything other than 422, that error propagates instead.
        return sendAuthenticationErrorToTheBackend(handle, eventId, throwable)
                .<String>toSingleDefault("")
                .flatMap(v -> Single.error(throwable));
    }

    @CheckResult
    @NonNull
    public Completable declineAuthenticationEvent(@NonNull final U2fAuthorizationEvent u2fAuthorizationEvent) {
        // A user decline is sent as a USER_DENIED error for the event's uuid, with the key handle
        // from the fetched request. It consumes the event like any other reported error.
        return sendAuthenticationErrorToTheBackend(
                u2fAuthorizationEvent.getResponse().getHandle(),
                u2fAuthorizationEvent.getEvent().getUuid(),
                U2fError.USER_DENIED.getException());
    }

    @CheckResult
    @NonNull
    public Single<U2fAuthorizationEvent> startAuthenticationEventProcess(@NonNull final U2fEventsContainer eventsContainer) {
        final Single<U2fAuthorizationEvent> single;

        // A revoked container is dropped from the provider by its key handle, and the call fails
        // instead of starting authentication.
        if (eventsContainer.isRevoked()) {
            onU2fEventsContainerConsumed(eventsContainer.getKeyHandle());
            single = Single.error(new IllegalStateException("The state cannot be revoked"));
        } else {
            // Only the container's first event is processed. Its system notification is cancelled
            // before the backend request starts; an empty container fails with
            // IllegalStateException.
            single = eventsContainer.getFirstEvent()
                    .executeIfPresent(event -> notificationManager.cancelNotification(
                            PushNotificationType.U2F_AUTHENTICATION, event.getUuid()))
                    .map(this::startAuthenticationEventProcess)
                    .orElse(Single.error(new IllegalStateException("There is not an event to process")));
        }

        return single;
    }

    @CheckResult
    @NonNull
    public Single<U2fAuthorizationEvent> startAuthenticationEventProcess(@NonNull final U2fEvent event) {
        final String eventId = event.getUuid();

        // Errors are mapped first, then split. A U2F exception consumes the event by id and passes
        // through; any other error is wrapped as FAILED_TO_GET_AUTHENTICATION_EVENT and leaves the
        // event queued.
        return u2fService.authenticationRequest(eventId, CLIENT_ID)
                .onErrorResumeNext(throwable -> Single.error(mapServiceErrorIfNeeded(throwable, event)))
                .onErrorResumeNext(throwable -> {
                    final Single<U2fAuthenticationRequestResponse> errorSingle;

                    if (throwable instanceof U2fRegistrationOrAuthenticationException) {
                        onU2fEventConsumedOfEventsContainer(eventId);
                        errorSingle = Single.error(throwable);
                    } else {
                        errorSingle = Single.error(U2fError.FAILED_TO_GET_AUTHENTICATION_EVENT
                                .getException()
                                .initCause(throwable));
                    }

                    return errorSingle;
                })
                .flatMap(u2fAuthenticationRequestResponse -> Single
                        .fromCallable(() -> authenticatorSpecificModule
                                .getIdentityMetadata(u2fAuthenticationRequestResponse.getHandle())
                                .map(identityMetadata -> U2fAuthorizationEvent.builder()
                                        .event(event)
                                        .metadata(identityMetadata)
                                        .response(u2fAuthenticationRequestResponse)
                                        .build())
                                .get())
                        .compose(applySingleIoSchedulers()))
                .compose(applySingleIoSchedulers());
    }

    @CheckResult
    @NonNull
    public Completable finishAuthenticationEventProcess(@NonNull final Activity activity,
                                                        @NonNull final U2fAuthorizationEvent u2fAuthorizationEvent) {
        final U2fAuthenticationRequestResponse response = u2fAuthorizationEvent.getResponse();
        final U2fEvent event = u2fAuthorizationEvent.getEvent();
        final String eventId = event.getUuid();
        // Client data is built once from the fetched challenge and reused for signing and for the
        // final post, as in registration.
        final ClientData clientData = new ClientData(ClientData.TypType.AUTHENTICATION,
                response.getChallenge(), U2fUtils.getFacetId());

        // An authenticator failure is reported to the backend, which consumes the event, and then
        // rethrown. On success the signature is posted and, after the post completes, the event is
        // consumed by handle and id.
        return createAuthenticationFidoRequest(activity, clientData, response)
                .onErrorResumeNext(throwable -> sendAuthenticationErrorToTheBackendAndGetError(response.getHandle(), eventId, throwable))
                .flatMapCompletable(authenticationResponse ->
                        sendAuthenticationResultToTheBackend(event, clientData, authenticationResponse))
                .doOnCompleted(() -> onU2fEventsContainerConsumed(response.getHandle(), eventId))
                .compose(applyCompletableIoSchedulers());
    }

    @CheckResult
    @NonNull
    private Single<AuthenticationResponse> createAuthenticationFidoRequest(@NonNull final Activity activity,
                                                                            @NonNull final ClientData clientData,
                                                                            @NonNull final U2fAuthenticationRequestResponse u2fAuthenticationRequestResponse) {
        // The key handle in the request makes the authenticator sign with the key registered for
        // that handle.
        final AuthenticationRequest request = new AuthenticationRequest(
                u2fAuthenticationRequestResponse.getApplicationsIdsUrl(), clientData,
                u2fAuthenticationRequestResponse.getHandle());
        return authenticatorSpecificModule.authenticationRequest(activity, request);
    }

    @CheckResult
    @NonNull
    private Completable sendAuthenticationResultToTheBackend(@NonNull final U2fEvent event,
                                                              @NonNull final ClientData clientData,
                                                              @NonNull final AuthenticationResponse authenticationResponse) {
        // Encoding inside fromCallable turns an encoding exception into an error signal. The
        // result carries both encoded client data and signature data.
        return Single.fromCallable(() -> {
            final String encodedClientData = Base64.encodeToString(gson.toJson(clientData).getBytes("UTF-8"),
                    BASE64_SAFE_FLAGS);
            final String encodedAuthenticationResponse = Base64.encodeToString(authenticationResponse.rawData(),
                    BASE64_SAFE_FLAGS);

            return U2fAuthenticationFinishRequest.builder()
                    .clientData(encodedClientData)
                    .signatureData(encodedAuthenticationResponse)
                    .build();
        }).flatMapCompletable((request) ->
                u2fService.authenticationFinish(event.getUuid(), CLIENT_ID, request)
                        .subscribeOn(Schedulers.io())
                        .observeOn(Schedulers.io())
                        .onErrorResumeNext(throwable -> Completable.error(mapServiceErrorIfNeeded(throwable, event))));
    }

    @CheckResult
    @NonNull
    public Single<Queue<U2fEvent>> getUserEnrolmentEvents() {
        // With no auth token, the provider is told not to call the user-events service, and the
        // caller gets UnauthenticatedException. With a token, the provider supplies the events.
        return Optional.ofNullable(idMeSdkAuthController.getAuthToken())
                .map(session -> enrollmentEventsProvider.getEnrollmentEvents())
                .executeIfAbsent(() -> enrollmentEventsProvider.shouldCallGetUserEventsService(false))
                .orElse(Single.error(new UnauthenticatedException()));
    }

    @CheckResult
    @NonNull
    public Single<Queue<U2fEventsContainer>> getDevicePendingAuthenticationEvents() {
        // Delegates to the provider, which fetches through the deferred call built in
        // createAuthenticationEventsProvider.
        return authenticationEventsProvider.getAuthenticationEvents();
    }

    /**
     * Removes a single event, identified by id, from the container of this key handle.
     */
    private void onU2fEventsContainerConsumed(@NonNull final String keyHandle,
                                              @NonNull final String eventId) {
        authenticationEventsProvider.onU2fEventContainerConsumed(keyHandle, eventId);
    }

    /**
     * Removes the whole container of this key handle. Used for revoked containers.
     */
    @VisibleForTesting
    protected void onU2fEventsContainerConsumed(@NonNull final String keyHandle) {
        authenticationEventsProvider.onU2fEventContainerConsumed(keyHandle);
    }

    /**
     * Removes an event by id alone, when the key handle is not yet known because the request fetch
     * failed.
     */
    private void onU2fEventConsumedOfEventsContainer(@NonNull final String eventId) {
        authenticationEventsProvider.onU2fEventConsumed(eventId);
    }

    /**
     * Drops only this event from the enrollment cache, so other pending enrollments stay queued.
     */
    private void onEnrollmentProcessFinishedWithError(@NonNull final U2fEvent event) {
        enrollmentEventsProvider.onU2fEventConsumed(event);
    }

    /**
     * Clears the whole enrollment cache after a successful registration, so the next read fetches
     * fresh events.
     */
    @VisibleForTesting
    protected void onEnrollmentProcessFinished() {
        enrollmentEventsProvider.clearCachedEvents();
    }

    /**
     * Called when the app returns to the foreground and when a new enrollment event arrives.
     */
    public void forceReload() {
        authenticationEventsProvider.forceReload();
        enrollmentEventsProvider.forceReload();
    }

    @CheckResult
    public Set<IdentityMetadata> getIdentityMetadata() {
        // Returns the identities stored on this device for the signed-in user. Without a user it
        // returns an empty set and logs a warning.
        final Session session = sessionController.getSession().orElse(null);
        final Set<IdentityMetadata> identityMetadataSet;

        if (session != null && session.getUser() != null) {
            identityMetadataSet = authenticatorSpecificModule.getIdentitiesMetadata(session.getUser().getId());
        } else {
            identityMetadataSet = Collections.emptySet();
            Timber.w("There is no signed in user");
        }

        return identityMetadataSet;
    }

    public void registerU2fNotificationsSubscription(@NonNull final Subscriber<U2fEvent> subscriber) {
        // Replaces any earlier subscriber; only one is held at a time.
        this.managerEventSubscriber = subscriber;
    }

    public void onEnrollmentEventAdded(@NonNull final U2fEvent event) {
        // The providers reload before the subscriber is told of the event. onNext runs on the
        // caller's thread.
        forceReload();

        Optional.ofNullable(managerEventSubscriber)
                .ifPresent(u2fEventSubscriber -> u2fEventSubscriber.onNext(event));
    }
}
