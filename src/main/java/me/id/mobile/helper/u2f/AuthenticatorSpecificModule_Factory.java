/*
 * Dagger factory that builds a new AuthenticatorSpecificModule on each get, passing whatever the
 * authenticator provider returns at that moment.
 */
package me.id.mobile.helper.u2f;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthenticatorSpecificModule_Factory implements Factory<AuthenticatorSpecificModule> {
  private final Provider<Authenticator> authenticatorProvider;

  public AuthenticatorSpecificModule_Factory(Provider<Authenticator> authenticatorProvider) {  
    assert authenticatorProvider != null;
    this.authenticatorProvider = authenticatorProvider;
  }

  @Override
  public AuthenticatorSpecificModule get() {  
    // Nothing is cached here, so two get calls give two modules, which share one Authenticator
    // only if the provider returns the same one.
    return new AuthenticatorSpecificModule(authenticatorProvider.get());
  }

  public static Factory<AuthenticatorSpecificModule> create(Provider<Authenticator> authenticatorProvider) {  
    return new AuthenticatorSpecificModule_Factory(authenticatorProvider);
  }
}
