/*
 * Supplies the UserPresenceVerifier binding by handing a UserPresencePinVerifier from its provider
 * to U2fModule.provideUserPresenceVerifier, which returns that same verifier under the interface
 * type. create stores the module and provider, get resolves and null-checks the result, and the
 * static proxy calls the module directly with a caller-held verifier.
 */
package me.id.mobile.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.id.mobile.helper.u2f.UserPresencePinVerifier;
import me.id.mobile.helper.u2f.UserPresenceVerifier;

public final class U2fModule_ProvideUserPresenceVerifierFactory
    implements Factory<UserPresenceVerifier> {
  private final U2fModule module;
  /**
   * Same verifier type that the PinHandle factory consumes; both bindings point at one object only
   * if this provider yields the same instance each time.
   */
  private final Provider<UserPresencePinVerifier> userPresencePinVerifierProvider;

  public U2fModule_ProvideUserPresenceVerifierFactory(
      U2fModule module, Provider<UserPresencePinVerifier> userPresencePinVerifierProvider) {
    // These asserts run only with assertions enabled; otherwise a null is stored and only fails
    // when get calls through it.
    assert module != null;
    this.module = module;
    assert userPresencePinVerifierProvider != null;
    this.userPresencePinVerifierProvider = userPresencePinVerifierProvider;
  }

  @Override
  public UserPresenceVerifier get() {
    // The provider is asked on every get, and a null verifier coming back from the module raises a
    // NullPointerException with the message below rather than being returned.
    return Preconditions.checkNotNull(
        module.provideUserPresenceVerifier(userPresencePinVerifierProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UserPresenceVerifier> create(
      U2fModule module,
      Provider<UserPresencePinVerifier> userPresencePinVerifierProvider) {
    return new U2fModule_ProvideUserPresenceVerifierFactory(module, userPresencePinVerifierProvider);
  }

  /**
   * Proxies {@link U2fModule#provideUserPresenceVerifier(UserPresencePinVerifier)}.
   */
  public static UserPresenceVerifier proxyProvideUserPresenceVerifier(
      U2fModule instance, UserPresencePinVerifier userPresencePinVerifier) {
    // Bypasses both the provider and the null check, so the result is exactly the verifier passed
    // in, null included.
    return instance.provideUserPresenceVerifier(userPresencePinVerifier);
  }
}
