package me.id.mobile.helper.u2f;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.annotation.VisibleForTesting;
import android.support.v4.util.Pair;

import com.annimon.stream.Exceptional;
import com.annimon.stream.Optional;

import java.nio.ByteBuffer;
import java.security.KeyPair;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;

import me.id.mobile.WalletApplication;
import me.id.mobile.controller.SessionController;
import me.id.mobile.helper.ByteArrayHelper;
import me.id.mobile.helper.DeviceHelper;
import me.id.mobile.helper.crypto.ECCryptoHelper;
import me.id.mobile.helper.u2f.exception.U2fRegistrationOrAuthenticationException;
import me.id.mobile.model.Session;
import me.id.mobile.model.User;
import me.id.mobile.model.mfa.u2f.U2fError;
import me.id.webverifylib.exception.UserCanceledException;

import org.spongycastle.util.encoders.Hex;
import org.threeten.bp.LocalDateTime;

import rx.Completable;
import rx.Single;
import rx.schedulers.Schedulers;

public class AuthenticatorController implements Authenticator {

    @Inject
    Storage storage;

    @Inject
    UserPresenceVerifier userPresenceVerifier;

    @Inject
    SessionController sessionController;

    private Map<String, Identity> unsavedIdentities;

    public AuthenticatorController() {
        this.unsavedIdentities = new HashMap<>();
        WalletApplication.getContext().inject(this);
    }

    /**
     * @see Authenticator#registrationRequest(Activity, RegistrationRequest, String)
     */
    @NonNull
    @Override
    public Single<RegistrationResponse> registrationRequest(@NonNull Activity context,
                                                            @NonNull RegistrationRequest registrationRequest,
                                                            @NonNull String version) {

        // This requires a current session with a user, because get() is called on the result with
        // no fallback.
        byte[] keyHandle = sessionController.getSession()
                .map(currentSession -> currentSession.getUser())
                .map(User::getId)
                .map(userId -> getKeyHandle(registrationRequest, userId, version))
                .get();

        String keyHandleRepresentation = U2fUtils.getKeyHandleStringRepresentation(keyHandle);

        // Only persisted identities count here, so a registration held in unsavedIdentities does
        // not block another request for the same handle.
        if (doesKeyHandleAlreadyExist(keyHandleRepresentation)) {
            return Single.error(U2fError.DEVICE_ALREADY_REGISTERED.getException());
        }

        return userPresenceVerifier
                .registerPin(context)
                .onErrorResumeNext(throwable -> Single.error(mapPinValidatorError(throwable)))
                .flatMap(pin -> verifiedRegistrationRequest(registrationRequest, keyHandle, pin)
                        .onErrorResumeNext(throwable -> Single.error(mapVerifiedRequestError(throwable))))
                .doOnSuccess(pair -> this.unsavedIdentities.put(keyHandleRepresentation, pair.first))
                .map(pair -> pair.second);

    }

    @NonNull
    private Throwable mapPinValidatorError(Throwable throwable) {

        // A cancelled or refused PIN prompt becomes a user-presence error, and any other failure
        // passes through unchanged.
        if (throwable instanceof SecurityException ||
                throwable instanceof UserCanceledException) {
            return U2fError.ERROR_VERIFYING_USER_PRESENCE.getException(throwable);
        }

        return throwable;
    }

    @NonNull
    @VisibleForTesting
    protected Throwable mapVerifiedRequestError(Throwable throwable) {

        // Any failure that is not already a U2F error is wrapped as UNKNOWN, keeping the original
        // as its cause.
        if (!(throwable instanceof U2fRegistrationOrAuthenticationException)) {
            return U2fError.UNKNOWN.getException(throwable);
        }

        return throwable;
    }

    @VisibleForTesting
    protected boolean doesKeyHandleAlreadyExist(String keyHandleRepresentation) {
        return Optional.ofNullable(storage.get(keyHandleRepresentation)).isPresent();
    }

    /**
     * @see Authenticator#authenticationRequest(Activity, AuthenticationRequest)
     */
    @NonNull
    @Override
    public Single<AuthenticationResponse> authenticationRequest(@NonNull Activity context,
                                                                @NonNull AuthenticationRequest authenticationRequest) {

        String keyHandleRepresentation = U2fUtils.getKeyHandleStringRepresentation(authenticationRequest.getKeyHandle());

        // An unknown key handle fails with INVALID_KEY_HANDLE without prompting the user. When the
        // handle is known, the stored PIN must be verified before anything is signed.
        return Optional.ofNullable(storage.get(keyHandleRepresentation))
                .map(Identity::getPin)
                .map(pin -> userPresenceVerifier.verifyUser(context, pin)
                        .onErrorResumeNext(throwable -> Completable.error(mapPinValidatorError(throwable)))
                        .toSingle(() -> "")
                        .flatMap(s -> verifiedAuthenticationRequest(authenticationRequest)
                                .onErrorResumeNext(throwable -> Single.error(mapVerifiedRequestError(throwable)))))
                .orElse(Single.error(U2fError.INVALID_KEY_HANDLE.getException()));

    }

    @NonNull
    @Override
    public Set<IdentityMetadata> getIdentitiesMetadata(@NonNull String deviceId) {
        return this.storage.getIdentitiesMetadata(deviceId);
    }

    @NonNull
    @Override
    public Optional<IdentityMetadata> getIdentityMetadata(@NonNull String keyHandle) {
        return Optional.ofNullable(this.storage.get(keyHandle))
                .map(Identity::getMetadata);
    }

    @Override
    public void revoke(@NonNull String keyRepresentation) {
        this.storage.remove(keyRepresentation);
    }

    /**
     * The "key handle" is an (opaque) value generated by the U2F device to allow the key to identify itself to the
     * relying party later (i.e. during authentication).
     *
     * Our key handle is the concatenation of version, device id, user id and origin.
     *
     * @param request RegistrationRequest
     * @param userId  User's ID
     * @param version U2F version
     * @return key handle as the joined values.
     */
    private byte[] getKeyHandle(@NonNull RegistrationRequest request,
                                @NonNull String userId,
                                @NonNull String version) {
        // The parts are joined with no separators, using the default charset, so the same version,
        // device, user and origin always yield the same key handle. That is what lets
        // doesKeyHandleAlreadyExist reject a repeat registration.
        return ByteArrayHelper.concat(
                version.getBytes(),
                DeviceHelper.getDeviceId().getBytes(),
                userId.getBytes(),
                request.getClientData().getOrigin().getBytes()
        );
    }

    @VisibleForTesting
    @NonNull
    protected Single<Pair<Identity, RegistrationResponse>> verifiedRegistrationRequest(@NonNull RegistrationRequest request,
                                                                                       @NonNull byte[] keyHandle,
                                                                                       @NonNull Pin pin) {
        // Key generation and signing run on the computation scheduler, off the subscribing thread.
        return Single.<Pair<Identity, RegistrationResponse>>fromCallable(() -> {

            User user = sessionController.getSession()
                    .map(Session::getUser)
                    .orElseThrow(() -> new IllegalStateException("The user cannot be null"));

            KeyPair keyPair = ECCryptoHelper.generateKeyPairs()
                    .getOrThrow(U2fError.ERROR_CREATING_EC_KEY.getException());

            byte[] publicKey = ECCryptoHelper.getPublicKeyFromKeyPair(keyPair)
                    .getOrThrow(U2fError.ERROR_CREATING_EC_KEY.getException());

            // This follows the U2F registration layout: a reserved 0x00 byte, then application,
            // challenge, key handle and public key. The order must match what the relying party
            // verifies.
            byte[] byteArray = ByteArrayHelper.concat(
                    new byte[]{0x00},
                    request.getApplication(),
                    request.getChallenge(),
                    keyHandle,
                    publicKey);

            // Sign the response with the vendor attestation key
            byte[] signature = signDataWithPrivateKey(byteArray, vendorPrivateKey())
                    .getOrThrow(U2fError.SIGNATURE_ERROR.getException());

            RegistrationResponse response = new RegistrationResponse(
                    Hex.decode(vendorAttestationCertificate()),
                    keyHandle,
                    signature,
                    publicKey
            );

            // Exceptional absorbs the checked encoding exception from the String constructor and
            // rethrows it as a runtime exception.
            IdentityData identityData = Exceptional.of(() -> new IdentityData(
                    Hex.toHexString(request.getApplication()),
                    Hex.toHexString(response.getUserPublicKey()),
                    new String(ECCryptoHelper.getPrivateKeyFromKeyPair(keyPair), "UTF-8")
            )).getOrThrowRuntimeException();

            IdentityMetadata identityMetadata = IdentityMetadata.builder()
                    .id(user.getId())
                    .email(user.getEmail())
                    .keyHandle(U2fUtils.getKeyHandleStringRepresentation(response.getKeyHandle()))
                    .build();

            Identity identity = Identity.builder()
                    .data(identityData)
                    .metadata(identityMetadata)
                    .pin(pin)
                    .build();

            return new Pair<>(identity, response);

        }).subscribeOn(Schedulers.computation());
    }

    /**
     * @see Authenticator#authenticationRequest(Activity, AuthenticationRequest)
     */
    @NonNull
    public Single<AuthenticationResponse> verifiedAuthenticationRequest(@NonNull AuthenticationRequest request) {
        return Single.<AuthenticationResponse>fromCallable(() -> {

            String keyHandleRepresentation = U2fUtils.getKeyHandleStringRepresentation(request.getKeyHandle());

            // Identities with no data are treated as missing, and they fail with
            // ERROR_ACCESSING_STORED_KEYS.
            IdentityData identityData = Optional.ofNullable(this.storage.get(keyHandleRepresentation))
                    .filter(identity -> identity.getData() != null)
                    .executeIfPresent(identity -> {
                        IdentityData data = identity.getData();
                        IdentityMetadata metadata = identity.getMetadata();

                        // The count is raised and stored before signing, so each signature carries
                        // a count above the previous one. The metadata mirrors the new count and
                        // the access time.
                        data.incrementAccessCount();

                        metadata.setAccessCount(data.getAccessCount());
                        metadata.setLastAccess(LocalDateTime.now());

                        this.storage.put(keyHandleRepresentation, identity);
                    })
                    .map(Identity::getData)
                    .orElseThrow(U2fError.ERROR_ACCESSING_STORED_KEYS::getException);

            // The counter goes into 4 big-endian bytes, which is ByteBuffer's default order. For
            // example, a count of 5 becomes 00 00 00 05.
            ByteBuffer byteBuffer = ByteBuffer.allocate(4);
            byteBuffer.putInt(identityData.getAccessCount());

            // The signed data is application data, the 0x01 user-presence byte, the counter and
            // the challenge, in U2F authentication order. The verifier rebuilds these bytes in the
            // same order, so any reordering breaks signature checks.
            byte[] byteArray = ByteArrayHelper.concat(request.getApplicationData(), new byte[]{0x01},
                    byteBuffer.array(), request.getChallenge());

            byte[] signature = signDataWithPrivateKey(byteArray, identityData.getPrivateKey())
                    .getOrThrow(U2fError.SIGNATURE_ERROR.getException());

            return new AuthenticationResponse(identityData.getAccessCount(), signature, true);
        }).subscribeOn(Schedulers.computation());
    }

    @Override
    public void reset() {
        this.storage.reset();
    }

    @Override
    public void saveIdentity(@NonNull String keyRepresentation) {
        // An unknown key representation is ignored, and nothing is written.
        Optional.ofNullable(this.unsavedIdentities.get(keyRepresentation))
                .ifPresent(identity -> {
                    this.storage.put(keyRepresentation, identity);
                });
    }

    private String vendorPrivateKey() {
        return "VENDOR_PRIVATE_KEY_PLACEHOLDER";
    }

    private String vendorAttestationCertificate() {
        return "308201d030820177a00302010202090098d5906f2166952e300a06082a8648ce3d0403023045310b30090603550406130241553113301106035504080c0a536f6d652d53746174653121301f060355040a0c18496e7465726e6574205769646769747320507479204c7464301e170d3137303531323230323435345a170d3138303531323230323435345a3045310b30090603550406130241553113301106035504080c0a536f6d652d53746174653121301f060355040a0c18496e7465726e6574205769646769747320507479204c74643059301306072a8648ce3d020106082a8648ce3d0301070342000459e35da061b8e13474fd88686316f71e1ca4611c66a7a8091bd3918793463acce684fb35102d68e80941b2ada23d431faf09c5c2dd226f18e0b3cbcdeeb663c8a350304e301d0603551d0e04160414652fd68b746523ccdff1a1b2ec273a487576c45c301f0603551d23041830168014652fd68b746523ccdff1a1b2ec273a487576c45c300c0603551d13040530030101ff300a06082a8648ce3d0403020347003044022065247f5faaa7d32497a09dc93e7b27f33a797bc556c08a15cd02629d47dc0b2e0220196b1fdbcb5711b22fe0d7f6bda385cf57bde3f6fbcd64e07926acd9bb7de571";
    }

    private Exceptional<byte[]> signDataWithPrivateKey(byte[] data, String privateKey) {
        return ECCryptoHelper.signDataWithPrivateKey(data, privateKey);
    }
}
