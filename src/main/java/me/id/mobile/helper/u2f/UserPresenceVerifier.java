package me.id.mobile.helper.u2f;

import android.app.Activity;
import android.support.annotation.CheckResult;
import android.support.annotation.NonNull;

import rx.Completable;
import rx.Single;

/**
 * Both calls finish only after the user has confirmed presence through the given activity.
 */
public interface UserPresenceVerifier {

  /**
   * Verify user presence during registration.
   *
   * @param context the activity context
   * @return Pin if user presence is verified
   */
  @CheckResult @NonNull Single<Pin> registerPin(@NonNull Activity context);

  /**
   * Verify user presence during authentication.
   *
   * @param context the activity context
   * @param pin the previously user verified pin used during registration
   */
  @CheckResult @NonNull Completable verifyUser(@NonNull Activity context, @NonNull Pin pin);
}
