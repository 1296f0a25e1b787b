/*
 * Builds SignInSignUpFragment instances whose arguments bundle can carry an optional
 * U2fAuthorizationEvent stored through ParcelerArgsBundler. injectArguments reads that event back
 * into the fragment's field. build creates a new fragment, while build(F) attaches the same
 * arguments to an instance of a subclass the caller supplies.
 */
package me.id.mobile.ui.onboarding;

import android.os.Bundle;
import android.support.annotation.NonNull;

import com.hannesdorfmann.fragmentargs.bundler.ParcelerArgsBundler;

import me.id.mobile.model.mfa.u2f.U2fAuthorizationEvent;

public final class SignInSignUpFragmentBuilder {
  private static final ParcelerArgsBundler bundler = new ParcelerArgsBundler();

  private final Bundle mArguments = new Bundle();

  public SignInSignUpFragmentBuilder() {
  }

  public SignInSignUpFragmentBuilder authorizationEvent(@NonNull U2fAuthorizationEvent authorizationEvent) {
    // The flag records that the optional event was set; injectArguments reads it only then.
    mArguments.putBoolean("com.hannesdorfmann.fragmentargs.custom.bundler.2312A478rand.authorizationEvent", true);
    bundler.put("authorizationEvent", authorizationEvent, mArguments);
    return this;
  }

  public static final void injectArguments(@NonNull SignInSignUpFragment fragment) {
    // getArguments is dereferenced, so the fragment must have arguments. A missing flag reads as
    // false and leaves the field unchanged.
    Bundle args = fragment.getArguments();
    if (args.getBoolean("com.hannesdorfmann.fragmentargs.custom.bundler.2312A478rand.authorizationEvent")) {
      fragment.authorizationEvent = (U2fAuthorizationEvent) bundler.get("authorizationEvent", args);
    }
  }

  @NonNull
  public SignInSignUpFragment build() {
    SignInSignUpFragment fragment = new SignInSignUpFragment();
    fragment.setArguments(mArguments);
    return fragment;
  }

  @NonNull
  public <F extends SignInSignUpFragment> F build(@NonNull F fragment) {
    fragment.setArguments(mArguments);
    return fragment;
  }
}
