/*
 * Supplies the Authenticator by calling U2fModule.provideAuthenticator, with no other inputs. get
 * rejects a null result; the static proxy calls the module without that check.
 */
package me.id.mobile.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import me.id.mobile.helper.u2f.Authenticator;

public final class U2fModule_ProvideAuthenticatorFactory implements Factory<Authenticator> {
  private final U2fModule module;

  public U2fModule_ProvideAuthenticatorFactory(U2fModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public Authenticator get() {
    // Each call invokes the module again, returning a new AuthenticatorController; a single
    // instance arises only when the component caches this factory for the @Singleton binding.
    return Preconditions.checkNotNull(
        module.provideAuthenticator(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Authenticator> create(U2fModule module) {
    return new U2fModule_ProvideAuthenticatorFactory(module);
  }

  /** Proxies {@link U2fModule#provideAuthenticator()}. */
  public static Authenticator proxyProvideAuthenticator(U2fModule instance) {
    return instance.provideAuthenticator();
  }
}
