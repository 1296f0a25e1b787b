/*
 * Creates U2fConfirmationFragment instances with their argument Bundle and restores those
 * arguments into a fragment later. Each setter stores its value through ParcelerArgsBundler under
 * a plain key and also sets a boolean flag key. injectArguments copies a value back only when its
 * flag is true, so an argument that was never set leaves the field as it was. The two arguments
 * are independent of each other, and build attaches this builder's Bundle to the new fragment.
 */
package me.id.mobile.ui.u2f.confirmation;

import android.os.Bundle;
import android.support.annotation.NonNull;

import com.hannesdorfmann.fragmentargs.bundler.ParcelerArgsBundler;

import me.id.mobile.helper.u2f.exception.U2fRegistrationOrAuthenticationException;
import me.id.mobile.model.mfa.u2f.U2fAuthorizationEvent;

public final class U2fConfirmationFragmentBuilder {

  private final Bundle mArguments = new Bundle();

  private final static ParcelerArgsBundler bundler = new ParcelerArgsBundler();

  public U2fConfirmationFragmentBuilder() {}

  public U2fConfirmationFragmentBuilder authorizationEvent(@NonNull U2fAuthorizationEvent authorizationEvent) {
    mArguments.putBoolean("com.hannesdorfmann.fragmentargs.custom.bundler.2312A478rand.authorizationEvent", true);
    bundler.put("authorizationEvent", authorizationEvent, mArguments);
    return this;
  }

  /**
   * A second call overwrites the earlier value, because both the flag key and the value key stay
   * the same.
   */
  public U2fConfirmationFragmentBuilder error(@NonNull U2fRegistrationOrAuthenticationException error) {
    mArguments.putBoolean("com.hannesdorfmann.fragmentargs.custom.bundler.2312A478rand.error", true);
    bundler.put("error", error, mArguments);
    return this;
  }

  /**
   * For a fragment built without error, that flag is absent, getBoolean returns false and the
   * error field keeps its current value; the same holds for authorizationEvent.
   */
  public static final void injectArguments(@NonNull U2fConfirmationFragment f) {
    Bundle args = f.getArguments();
    if (args.getBoolean("com.hannesdorfmann.fragmentargs.custom.bundler.2312A478rand.authorizationEvent")) {
      f.authorizationEvent = (U2fAuthorizationEvent)bundler.get("authorizationEvent", args);
    }
    if (args.getBoolean("com.hannesdorfmann.fragmentargs.custom.bundler.2312A478rand.error")) {
      f.error = (U2fRegistrationOrAuthenticationException)bundler.get("error", args);
    }
  }

  @NonNull
  public U2fConfirmationFragment build() {
    U2fConfirmationFragment fragment = new U2fConfirmationFragment();
    fragment.setArguments(mArguments);
    return fragment;
  }

  /**
   * An overload for a caller-made instance, such as a subclass, that attaches the same arguments
   * and returns the fragment with its own type.
   */
  @NonNull
  public <F extends U2fConfirmationFragment> F build(@NonNull F fragment) {
    fragment.setArguments(mArguments);
    return fragment;
  }
}
