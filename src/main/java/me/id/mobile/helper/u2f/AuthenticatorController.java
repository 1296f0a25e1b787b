/*
 * Acts as a software U2F authenticator. Registration builds a key handle from the session user and
 * asks for a new PIN. It then creates an EC key pair and signs the registration data with a fixed
 * attestation key. Authentication looks up the stored identity, checks its PIN, raises its counter
 * and signs with the identity's own private key. New identities wait in an in-memory map until
 * saveIdentity copies them into the injected Storage, so later duplicate checks and
 * authentications only see a registration after that call. Both flows do their crypto on the
 * computation scheduler and pass errors through two mappers.
 */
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

    /**
     * Storage maps a key handle's string representation to its persisted Identity. It is filled by
     * the constructor's inject call, like the other two injected fields.
     */
    @Inject
    Storage storage;

    @Inject
    UserPresenceVerifier userPresenceVerifier;

    @Inject
    SessionController sessionController;

    /**
     * Holds identities produced by completed registrations, keyed by key handle representation,
     * until saveIdentity persists them. The map lives only as long as this controller.
     */
    private Map<String, Identity> unsavedIdentities;

    public AuthenticatorController() {
        this.unsavedIdentities = new HashMap<>();
        // Injection runs in the constructor, so storage, userPresenceVerifier and
        // sessionController are usable as soon as the object exists.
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

        // The Optional chain ends in get(), so with no session this throws synchronously instead
        // of returning an error Single. The key handle depends only on version, device, user and
        // origin, so registering the same user again from this device for the same origin yields
        // the same handle.
        byte[] keyHandle = sessionController.getSession()
                .map(currentSession -> currentSession.getUser())
                .map(User::getId)
                .map(userId -> getKeyHandle(registrationRequest, userId, version))
                .get();

        String keyHandleRepresentation = U2fUtils.getKeyHandleStringRepresentation(keyHandle);

        // Only saved identities are checked here; one still waiting in unsavedIdentities does not
        // count as existing.
        if (doesKeyHandleAlreadyExist(keyHandleRepresentation)) {
            return Single.error(U2fError.DEVICE_ALREADY_REGISTERED.getException());
        }

        // The PIN is created first, and key generation only starts after it succeeds. Each stage
        // maps its own errors. The identity is parked in unsavedIdentities while only the response
        // reaches the subscriber.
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

        // Only these two failure types, a security failure or the user cancelling, become
        // ERROR_VERIFYING_USER_PRESENCE with the cause attached. Any other throwable passes
        // through unchanged.
        if (throwable instanceof SecurityException ||
                throwable instanceof UserCanceledException) {
            return U2fError.ERROR_VERIFYING_USER_PRESENCE.getException(throwable);
        }

        return throwable;
    }

    @NonNull
    @VisibleForTesting
    protected Throwable mapVerifiedRequestError(Throwable throwable) {

        // Anything that is not already a U2F error is wrapped as UNKNOWN. For example, the
        // IllegalStateException thrown for a missing user reaches subscribers as UNKNOWN.
        if (!(throwable instanceof U2fRegistrationOrAuthenticationException)) {
            return U2fError.UNKNOWN.getException(throwable);
        }

        return throwable;
    }

    @VisibleForTesting
    protected boolean doesKeyHandleAlreadyExist(String keyHandleRepresentation) {
        // True exactly when storage returns a non-null identity for the representation.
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

        // The stored PIN is required before anything runs. With no identity for the handle, the
        // result is INVALID_KEY_HANDLE and the user is never prompted.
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
        // Delegates to storage, which selects metadata by device id.
        return this.storage.getIdentitiesMetadata(deviceId);
    }

    @NonNull
    @Override
    public Optional<IdentityMetadata> getIdentityMetadata(@NonNull String keyHandle) {
        // The argument is used directly as the storage key, so callers pass the key handle's
        // string representation, not raw bytes.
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
        // The parts are joined without separators, each encoded with the platform default charset.
        // For example, "v", "d1", "u7" and "o" give the bytes of "vd1u7o".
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
        return Single.<Pair<Identity, RegistrationResponse>>fromCallable(() -> {

            // The session is read again inside the callable, because email and id are needed for
            // the metadata.
            User user = sessionController.getSession()
                    .map(Session::getUser)
                    .orElseThrow(() -> new IllegalStateException("The user cannot be null"));

            KeyPair keyPair = ECCryptoHelper.generateKeyPairs()
                    .getOrThrow(U2fError.ERROR_CREATING_EC_KEY.getException());

            byte[] publicKey = ECCryptoHelper.getPublicKeyFromKeyPair(keyPair)
                    .getOrThrow(U2fError.ERROR_CREATING_EC_KEY.getException());

            // The signed message is a zero byte followed by application, challenge, key handle and
            // public key, in that order. The response fields must match these bytes for the
            // signature to verify.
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

            // new String with a charset name can throw a checked UnsupportedEncodingException.
            // Exceptional wraps that as a runtime exception so the lambda compiles, and
            // mapVerifiedRequestError later reports it as UNKNOWN.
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
        // Reads the identity straight from storage, so it only works for identities that
        // saveIdentity has already persisted.
        return Single.<AuthenticationResponse>fromCallable(() -> {

            String keyHandleRepresentation = U2fUtils.getKeyHandleStringRepresentation(request.getKeyHandle());

            // Identities without data fail with ERROR_ACCESSING_STORED_KEYS. Otherwise the counter
            // is raised, copied into the metadata with the access time, and written back before
            // signing. If signing later fails, the increment is already saved.
            IdentityData identityData = Optional.ofNullable(this.storage.get(keyHandleRepresentation))
                    .filter(identity -> identity.getData() != null)
                    .executeIfPresent(identity -> {
                        IdentityData data = identity.getData();
                        IdentityMetadata metadata = identity.getMetadata();

                        data.incrementAccessCount();

                        metadata.setAccessCount(data.getAccessCount());
                        metadata.setLastAccess(LocalDateTime.now());

                        this.storage.put(keyHandleRepresentation, identity);
                    })
                    .map(Identity::getData)
                    .orElseThrow(U2fError.ERROR_ACCESSING_STORED_KEYS::getException);

            // The counter is written as four big-endian bytes, ByteBuffer's default order. For
            // example, an access count of 5 becomes 00 00 00 05.
            ByteBuffer byteBuffer = ByteBuffer.allocate(4);
            byteBuffer.putInt(identityData.getAccessCount());

            // The signed message is application data, a 0x01 user-presence byte, the counter and
            // then the challenge.
            byte[] byteArray = ByteArrayHelper.concat(request.getApplicationData(), new byte[]{0x01},
                    byteBuffer.array(), request.getChallenge());

            byte[] signature = signDataWithPrivateKey(byteArray, identityData.getPrivateKey())
                    .getOrThrow(U2fError.SIGNATURE_ERROR.getException());

            // The same counter value that was signed is returned, so the verifier can compare it
            // with the signed bytes.
            return new AuthenticationResponse(identityData.getAccessCount(), signature, true);
        }).subscribeOn(Schedulers.computation());
    }

    @Override
    public void reset() {
        this.storage.reset();
    }

    @Override
    public void saveIdentity(@NonNull String keyRepresentation) {
        // A representation with no pending registration is silently ignored. The entry also stays
        // in unsavedIdentities after it is stored.
        Optional.ofNullable(this.unsavedIdentities.get(keyRepresentation))
                .ifPresent(identity -> {
                    this.storage.put(keyRepresentation, identity);
                });
    }

    /**
     * Returns the fixed attestation private key string that is passed to the EC signing helper
     * during registration only.
     */
    private String vendorPrivateKey() {
        return "MEECAQAwEwYHKoZIzj0CAQYIKoZIzj0DAQcEJzAlAgEBBCAArvYWbgoSz5MT/ff/vCyjXr42sn1Ey2LZdOWA7fpimg==";
    }

    private String vendorAttestationCertificate() {
        return "3082017a30820120a003020102020900ce1e415916cbf1a5300a06082a8648ce3d0403023021311f301d0603550403131657616c6c657420553246204174746573746174696f6e3020170d3230303130313030303030305a180f32313139313230383030303030305a3021311f301d0603550403131657616c6c657420553246204174746573746174696f6e3059301306072a8648ce3d020106082a8648ce3d030107034200049655df39a44a43a9a0d7a552765098d7f76d4f23a89914b9f2602616203c3266ad0c35983851d51f1fb113206d2da982bd4c8548795e03c3883a2a3000c4e66aa33f303d301d0603551d0e04160414441806f535656fd2abb95839413ca47246ace66a300e0603551d0f0101ff040403020780300c0603551d130101ff04023000300a06082a8648ce3d0403020348003045022100ba96130c6bf904967cd0f680a8c04d19927f7f742efd5addca3a662d654e93f8022042e99dee2d6dd19c41534609c0c552fb1c521b55d60b648f8355550bdb1081dd";
    }

    /**
     * Failures come back inside the Exceptional, and both callers turn them into SIGNATURE_ERROR.
     */
    private Exceptional<byte[]> signDataWithPrivateKey(byte[] data, String privateKey) {
        return ECCryptoHelper.signDataWithPrivateKey(data, privateKey);
    }
}
