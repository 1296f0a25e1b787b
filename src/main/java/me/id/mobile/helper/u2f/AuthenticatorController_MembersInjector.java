/*
 * Dagger members injector for AuthenticatorController that sets its userPresenceVerifier,
 * sessionController and storage fields from three providers. injectMembers calls get on each
 * provider every time it runs, so whether instances are shared depends on the providers. Each
 * static inject method sets just one field from the provider passed to it.
 */
package me.id.mobile.helper.u2f;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.id.mobile.controller.SessionController;

public final class AuthenticatorController_MembersInjector implements MembersInjector<AuthenticatorController> {
  private final Provider<UserPresenceVerifier> userPresenceVerifierProvider;
  private final Provider<SessionController> sessionControllerProvider;
  private final Provider<Storage> storageProvider;

  public AuthenticatorController_MembersInjector(
      Provider<UserPresenceVerifier> userPresenceVerifierProvider,
      Provider<SessionController> sessionControllerProvider,
      Provider<Storage> storageProvider) {
    // Each assertion checks only when assertions are enabled; otherwise a null provider fails
    // later, at the first injection.
    assert userPresenceVerifierProvider != null;
    this.userPresenceVerifierProvider = userPresenceVerifierProvider;
    assert sessionControllerProvider != null;
    this.sessionControllerProvider = sessionControllerProvider;
    assert storageProvider != null;
    this.storageProvider = storageProvider;
  }

  public static MembersInjector<AuthenticatorController> create(
      Provider<UserPresenceVerifier> userPresenceVerifierProvider,
      Provider<SessionController> sessionControllerProvider,
      Provider<Storage> storageProvider) {
    return new AuthenticatorController_MembersInjector(userPresenceVerifierProvider, sessionControllerProvider, storageProvider);
  }

  @Override
  public void injectMembers(AuthenticatorController instance) {
    // A null instance fails at once with a clear message instead of failing at the first field
    // assignment.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.userPresenceVerifier = userPresenceVerifierProvider.get();
    instance.sessionController = sessionControllerProvider.get();
    instance.storage = storageProvider.get();
  }

  /**
   * The static setters do no null check on the instance, so a null one raises a plain
   * NullPointerException on assignment.
   */
  public static void injectUserPresenceVerifier(AuthenticatorController instance, Provider<UserPresenceVerifier> userPresenceVerifierProvider) {
    instance.userPresenceVerifier = userPresenceVerifierProvider.get();
  }

  public static void injectSessionController(AuthenticatorController instance, Provider<SessionController> sessionControllerProvider) {
    instance.sessionController = sessionControllerProvider.get();
  }

  public static void injectStorage(AuthenticatorController instance, Provider<Storage> storageProvider) {
    instance.storage = storageProvider.get();
  }
}
