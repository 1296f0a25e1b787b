/*
 * Contract for an authenticator backend. Authentication and registration run against an Activity
 * and return rx Singles. Identity metadata lookups, revocation, reset and saving are plain calls
 * keyed by user id or key handle.
 */
package me.id.mobile.helper.u2f;

import android.app.Activity;
import android.support.annotation.CheckResult;
import android.support.annotation.NonNull;

import com.annimon.stream.Optional;

import java.util.Set;

import rx.Single;

public interface Authenticator {

  /**
   * CheckResult makes lint warn when the returned Single is discarded.
   */
  @CheckResult
  @NonNull
  Single<AuthenticationResponse> authenticationRequest(
      @NonNull final Activity activity,
      @NonNull final AuthenticationRequest authenticationRequest
  );

  @CheckResult
  @NonNull
  Single<RegistrationResponse> registrationRequest(
      @NonNull final Activity activity,
      @NonNull RegistrationRequest registrationRequest,
      @NonNull String fidoVersion
  );

  @CheckResult
  @NonNull
  Set<IdentityMetadata> getIdentitiesMetadata(
      @NonNull final String userId
  );

  @CheckResult
  @NonNull
  Optional<IdentityMetadata> getIdentityMetadata(
      @NonNull final String keyHandle
  );

  void revoke(
      @NonNull final String keyHandle
  );

  void reset();

  void saveIdentity(@NonNull final String keyHandle);

}
