package me.id.mobile.controller;

import android.app.Activity;
import android.support.annotation.CheckResult;
import android.support.annotation.NonNull;

import java.security.KeyPair;
import java.security.PublicKey;
import java.security.cert.X509Certificate;

import javax.inject.Inject;

import me.id.mobile.AnalyticProvider;
import me.id.mobile.R;
import me.id.mobile.WalletApplication;
import me.id.mobile.common.GeneralCompletableSubscriber;
import me.id.mobile.common.GeneralSingleSubscriber;
import me.id.mobile.common.exception.EntityNotFoundException;
import me.id.mobile.model.Session;
import me.id.mobile.model.service.common.PublicKeyContainer;
import me.id.mobile.model.service.common.X509CertificateContainer;
import me.id.mobile.model.service.request.RegisterDeviceRequest;
import me.id.mobile.service.DeviceService;
import me.id.webverifylib.LoginType;

import rx.Completable;
import rx.Single;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Auth controller.
 */
public class AuthController extends ServiceController {
    /**
     * Read once at class load, so the application context must already exist when this class is
     * first used.
     */
    private static final String CLIENT_ID = WalletApplication.getContext().getString(R.string.oauth_client_id);

    /**
     * Use this field instead of calling
     * {@link AuthController#registerDeviceInTheService()}.
     */
    private final Single<PublicKey> registerDeviceSingle;
    @Inject
    CryptoController cryptoController;
    @Inject
    FirebaseController firebaseController;
    @Inject
    IdMeSdkAuthController idMeSdkAuthController;
    @Inject
    DeviceService deviceService;
    @Inject
    SessionController sessionController;
    @Inject
    AnalyticProvider analyticProvider;
    @Inject
    U2fController u2fController;

    /**
     * Default constructor.
     */
    public AuthController() {
        super();
        // Defer re-checks the stored server key on each subscription, so no request is sent once
        // one is saved. share() lets concurrent subscribers join a single registration instead of
        // each sending a request.
        registerDeviceSingle = Single.defer(() -> sessionController
                .getServerRsaPublicKey()
                .map(Single::just)
                .orElse(registerDeviceInTheService()))
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .toObservable()
                .share()
                .toSingle();

        // With a stored session, analytics is set up for its user instead of registering.
        sessionController
                .getSession()
                .map(Session::getUser)
                .ifPresentOrElse(
                        analyticProvider::setupAnalyticInformation,
                        // Without a stored session, make sure the device is registered.
                        this::registerDevice);
    }

    /**
     * Command to execute when the user want to log into the app.
     *
     * @param activity    - the activity that is calling this method.
     * @param loginType - the login type.
     * @return a Completable that will listen for the users wants to log in.
     */
    @CheckResult
    @NonNull
    public Completable login(@NonNull final Activity activity,
                             @NonNull final LoginType loginType) {
        // Starting key generation before the SDK login lets it run while the user logs in;
        // exchangeGeneratedKeys later takes an unused key.
        cryptoController.startRsaKeyGenerationProcess();
        // Registration and key exchange start only after the SDK login completes, and the result
        // is delivered on the main thread.
        return idMeSdkAuthController
                .login(activity, loginType)
                .concatWith(processTheLoginProcess())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @CheckResult
    @NonNull
    Completable processTheLoginProcess() {
        // The device must be registered, and the server key known, before the app key is sent. A
        // failed exchange deletes the SDK session so the user is not left logged in without keys.
        // The U2F reload runs only when every step succeeds.
        return registerDeviceSingle
                .toCompletable()
                .concatWith(exchangeGeneratedKeys()
                        .doOnError(throwable -> idMeSdkAuthController.deleteSession()))
                .doOnCompleted(() -> u2fController.forceReload())
                .compose(applyCompletableIoSchedulers());
    }

    /**
     * Logout the user from the application.
     *
     * @param activity - the source activity from the click.
     * @return the completable source that contains the logout process.
     */
    @CheckResult
    @NonNull
    public Completable logout(@NonNull final Activity activity) {
        // Local state is cleared as soon as this is called, even if the returned Completable is
        // never subscribed.
        removeSessionInformation();
        return idMeSdkAuthController
                .logout(activity)
                .compose(applyCompletableIoSchedulers());
    }

    @CheckResult
    @NonNull
    private Completable exchangeGeneratedKeys() {
        // The key pair is saved only after the server accepts its public key. On failure the
        // temporal key stays in place.
        return cryptoController
                .getUnusedKey()
                .flatMapCompletable(temporalAppKeyPair ->
                        callService(deviceService
                                .registerUser(new PublicKeyContainer(temporalAppKeyPair.getPublic())))
                                .doOnCompleted(() -> saveKeys(temporalAppKeyPair)));
    }

    /**
     * The temporal key becomes the stored RSA key and is then dropped, and a new key is generated
     * for the next login.
     */
    private void saveKeys(@NonNull final KeyPair appKeyPair) {
        sessionController.saveRsaKey(appKeyPair);
        sessionController.deleteTemporalKey();
        cryptoController.startRsaKeyGenerationProcess();
    }

    /**
     * Registers the device in the service with the FCM token, and stores
     * the public key of the returned server certificate.
     *
     * @return - a single object with the server public key.
     */
    @CheckResult
    @NonNull
    public Single<PublicKey> registerDeviceInTheService() {
        // Each subscription sends a new registration request. The certificate's public key is
        // saved only on success.
        return firebaseController
                .getToken()
                .observeOn(Schedulers.io())
                .flatMap(token -> deviceService
                        .registerDevice(CLIENT_ID, new RegisterDeviceRequest(token)))
                .map(X509CertificateContainer::getCertificate)
                .map(X509Certificate::getPublicKey)
                .doOnSuccess(sessionController::saveServerRsaPublicKey);
    }

    /**
     * Call this method if you need to be sure that the app is registered
     * in the service.
     */
    final void registerDevice() {
        // Fire and forget: the result is not returned, and errors go to GeneralSingleSubscriber.
        registerDeviceSingle.subscribe(new GeneralSingleSubscriber<>());
    }

    /**
     * Validate the auth information from the external request.
     *
     * @return - a completable that completes if the user has the proper
     * authentication and fails otherwise.
     */
    @CheckResult
    @NonNull
    public Completable validateAuthInformation() {
        // The SDK check runs first; the stored keys are checked only if it completes.
        return idMeSdkAuthController
                .validateAuthInformation()
                .concatWith(areCertificatesValid());
    }

    /**
     * Both the app RSA key and the server public key must be stored. The check happens when this
     * method is called, not on subscription.
     */
    private Completable areCertificatesValid() {
        if (sessionController.getRsaKey().isPresent() &&
                sessionController.getServerRsaPublicKey().isPresent()) {
            return Completable.complete();
        }
        return Completable.error(new EntityNotFoundException());
    }

    public void removeSessionInformation() {
        u2fController.forceReload();
        // Not awaited: the remaining steps run whether or not unregistration succeeds.
        firebaseController.unregisterFcmToken().subscribe(new GeneralCompletableSubscriber());
        idMeSdkAuthController.deleteSession();
        analyticProvider.clearAnalyticsInformation();
        sessionController.deleteSession();
        // Regenerated so a fresh unused key is ready for the next login.
        cryptoController.startRsaKeyGenerationProcess();
    }
}
