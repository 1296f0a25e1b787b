/*
 * Every method forwards its arguments unchanged to the Authenticator given to the constructor and
 * returns its result as is. The class keeps no state beyond that reference.
 */
package me.id.mobile.helper.u2f;

import android.app.Activity;
import android.support.annotation.CheckResult;
import android.support.annotation.NonNull;

import com.annimon.stream.Optional;

import java.util.Set;

import javax.inject.Inject;

import rx.Single;

public class AuthenticatorSpecificModule {

  private final Authenticator authenticator;

  /**
   * Inject lets Dagger build this class with whichever Authenticator the graph binds, as
   * AuthenticatorSpecificModule_Factory does.
   */
  @Inject
  public AuthenticatorSpecificModule(final Authenticator authenticator) {
    this.authenticator = authenticator;
  }

  @CheckResult
  @NonNull
  public Single<AuthenticationResponse> authenticationRequest(
      @NonNull final Activity activity,
      @NonNull final AuthenticationRequest authenticationRequest
  ) {
    return authenticator.authenticationRequest(activity, authenticationRequest);
  }

  @CheckResult
  @NonNull
  public Single<RegistrationResponse> registrationRequest(
      @NonNull final Activity activity,
      @NonNull RegistrationRequest registrationRequest,
      @NonNull String fidoVersion
  ) {
    return authenticator.registrationRequest(activity, registrationRequest, fidoVersion);
  }

  @CheckResult
  @NonNull
  public Set<IdentityMetadata> getIdentitiesMetadata(@NonNull String userId) {
    return authenticator.getIdentitiesMetadata(userId);
  }

  @CheckResult
  @NonNull
  public Optional<IdentityMetadata> getIdentityMetadata(String keyHandle) {
    return authenticator.getIdentityMetadata(keyHandle);
  }

  /**
   * Revoke and reset return nothing, so any failure reaches the caller only as an exception thrown
   * by the Authenticator.
   */
  public void revoke(@NonNull String keyHandle) {
    authenticator.revoke(keyHandle);
  }

  public void reset() {
    authenticator.reset();
  }

  public void saveIdentity(String keyHandle) {
    authenticator.saveIdentity(keyHandle);
  }
}
