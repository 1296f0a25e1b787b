/*
 * Tells Dagger how to supply the U2F helpers: an AuthenticatorController behind Authenticator, the
 * injected UserPresencePinVerifier behind both UserPresenceVerifier and PinHandle, and a fresh
 * Storage. Every binding is @Singleton, so each is created once per component.
 */
package me.id.mobile.module;

import dagger.Provides;

import javax.inject.Singleton;

import me.id.mobile.helper.u2f.Authenticator;
import me.id.mobile.helper.u2f.AuthenticatorController;
import me.id.mobile.helper.u2f.PinHandle;
import me.id.mobile.helper.u2f.Storage;
import me.id.mobile.helper.u2f.UserPresencePinVerifier;
import me.id.mobile.helper.u2f.UserPresenceVerifier;

@dagger.Module
public class U2fModule {

    @Provides @Singleton
    Authenticator provideAuthenticator() {
        return new AuthenticatorController();
    }

    @Provides @Singleton
    UserPresenceVerifier provideUserPresenceVerifier(UserPresencePinVerifier userPresencePinVerifier) {
        // Returning the verifier itself lets callers of UserPresenceVerifier and PinHandle reach
        // the same object whenever Dagger hands both methods the same verifier.
        return userPresencePinVerifier;
    }

    @Provides @Singleton
    PinHandle providePinHandle(UserPresencePinVerifier userPresencePinVerifier) {
        return userPresencePinVerifier;
    }

    @Provides @Singleton
    Storage provideStorage() {
        return new Storage();
    }
}
