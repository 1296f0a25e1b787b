/*
 * Fills the injected sessionController field of a CryptoController from a Provider, either through
 * an injector instance made by create or through the static helper.
 */
package me.id.mobile.controller;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CryptoController_MembersInjector implements MembersInjector<CryptoController> {
  private final Provider<SessionController> sessionControllerProvider;

  public CryptoController_MembersInjector(Provider<SessionController> sessionControllerProvider) {
    assert sessionControllerProvider != null;
    this.sessionControllerProvider = sessionControllerProvider;
  }

  public static MembersInjector<CryptoController> create(
      Provider<SessionController> sessionControllerProvider) {
    return new CryptoController_MembersInjector(sessionControllerProvider);
  }

  @Override
  public void injectMembers(CryptoController instance) {
    // A null target is rejected here with a message, whereas injectSessionController writes the
    // field without checking.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Provider.get() is called on every injection, so each target receives whatever the provider
    // yields at that moment.
    instance.sessionController = sessionControllerProvider.get();
  }

  public static void injectSessionController(
      CryptoController instance, Provider<SessionController> sessionControllerProvider) {
    instance.sessionController = sessionControllerProvider.get();
  }
}
