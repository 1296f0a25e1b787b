/*
 * Supplies the PinHandle binding by passing a UserPresencePinVerifier from its provider to
 * U2fModule.providePinHandle, which returns that verifier as the handle. create wires the module
 * and provider, get resolves and null-checks the result, and the static proxy runs the module
 * method with a verifier the caller already has.
 */
package me.id.mobile.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.id.mobile.helper.u2f.PinHandle;
import me.id.mobile.helper.u2f.UserPresencePinVerifier;

public final class U2fModule_ProvidePinHandleFactory implements Factory<PinHandle> {
  private final U2fModule module;
  /**
   * Read only inside get, so the verifier is resolved lazily when a PinHandle is first requested.
   */
  private final Provider<UserPresencePinVerifier> userPresencePinVerifierProvider;

  public U2fModule_ProvidePinHandleFactory(
      U2fModule module, Provider<UserPresencePinVerifier> userPresencePinVerifierProvider) {
    // Checked only when assertions are enabled; otherwise a null module or provider fails later,
    // inside get.
    assert module != null;
    this.module = module;
    assert userPresencePinVerifierProvider != null;
    this.userPresencePinVerifierProvider = userPresencePinVerifierProvider;
  }

  @Override
  public PinHandle get() {
    // The result is the verifier object itself under the PinHandle type, so a null from the
    // provider reaches this check and raises a NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.providePinHandle(userPresencePinVerifierProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PinHandle> create(
      U2fModule module, Provider<UserPresencePinVerifier> userPresencePinVerifierProvider) {
    return new U2fModule_ProvidePinHandleFactory(module, userPresencePinVerifierProvider);
  }

  /** Proxies {@link U2fModule#providePinHandle(UserPresencePinVerifier)}. */
  public static PinHandle proxyProvidePinHandle(
      U2fModule instance, UserPresencePinVerifier userPresencePinVerifier) {
    // No null check here, unlike get, so a null verifier passes straight back to the caller.
    return instance.providePinHandle(userPresencePinVerifier);
  }
}
