/*
 * Dagger factory that creates UserPresencePinVerifier with its no-argument constructor and then
 * runs the supplied members injector on it. Each get() call therefore returns a new,
 * field-injected instance. create() is the static entry point that wraps the injector.
 */
package me.id.mobile.helper.u2f;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class UserPresencePinVerifier_Factory implements Factory<UserPresencePinVerifier> {
  private final MembersInjector<UserPresencePinVerifier> userPresencePinVerifierMembersInjector;

  public UserPresencePinVerifier_Factory(
      MembersInjector<UserPresencePinVerifier> userPresencePinVerifierMembersInjector) {
    // Checked only when JVM assertions are enabled.
    assert userPresencePinVerifierMembersInjector != null;
    this.userPresencePinVerifierMembersInjector = userPresencePinVerifierMembersInjector;
  }

  @Override
  public UserPresencePinVerifier get() {
    return MembersInjectors.injectMembers(
        userPresencePinVerifierMembersInjector, new UserPresencePinVerifier());
  }

  public static Factory<UserPresencePinVerifier> create(
      MembersInjector<UserPresencePinVerifier> userPresencePinVerifierMembersInjector) {
    return new UserPresencePinVerifier_Factory(userPresencePinVerifierMembersInjector);
  }
}
