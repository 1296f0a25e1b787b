package me.id.mobile.helper.u2f;

import java.nio.charset.StandardCharsets;

/**
 * A U2F key of the signed-in user, made as the app makes one, without its PIN screens: registered,
 * stored as the app stores it once the server accepted the registration, then used to sign.
 */
public final class U2fKeys {

    private static final String APP_ID = "https://localhost:18444/app-id";
    private static final String ORIGIN = "android:apk-key-hash:test";

    private U2fKeys() {
    }

    /** Enrols a key and signs with it the given number of times; the metadata the app keeps. */
    public static IdentityMetadata enrol(String keyName, int uses) {
        AuthenticatorController authenticator = new AuthenticatorController();
        byte[] keyHandle = keyName.getBytes(StandardCharsets.UTF_8);
        String handle = U2fUtils.getKeyHandleStringRepresentation(keyHandle);
        Identity identity = authenticator.verifiedRegistrationRequest(
                new RegistrationRequest(APP_ID, new ClientData(ClientData.TypType.REGISTRATION, "enrol", ORIGIN)),
                keyHandle, new Pin(AuthenticationMethod.PIN, "123456"))
                .toBlocking().value().first;
        authenticator.storage.put(handle, identity);
        for (int i = 0; i < uses; i++) {
            authenticator.verifiedAuthenticationRequest(new AuthenticationRequest(APP_ID,
                    new ClientData(ClientData.TypType.AUTHENTICATION, "sign-in-" + i, ORIGIN), handle))
                    .toBlocking().value();
        }
        return identity.getMetadata();
    }
}
