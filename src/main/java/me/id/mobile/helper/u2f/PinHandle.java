package me.id.mobile.helper.u2f;

import android.support.annotation.NonNull;

import com.annimon.stream.Optional;

/**
 * The side of the user presence check that the PIN screen talks to.
 */
public interface PinHandle {

  /**
   * The method of the PIN being verified; empty while a new PIN is being chosen.
   */
  @NonNull Optional<AuthenticationMethod> getAuthenticationMethod();

  /**
   * Whether the entered PIN matches the one being verified.
   */
  boolean verifyPin(String pin);

  void onPinSelected(String pin);

  void onFingerprintVerified();

  /**
   * The screen closed without a result.
   */
  void onDisposeHandle();
}
