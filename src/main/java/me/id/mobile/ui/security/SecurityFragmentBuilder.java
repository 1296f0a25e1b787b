package me.id.mobile.ui.security;

import android.os.Bundle;
import android.support.annotation.NonNull;

import com.hannesdorfmann.fragmentargs.bundler.ParcelerArgsBundler;

import me.id.mobile.model.mfa.u2f.U2fAuthorizationEvent;

/**
 * build() hands this same Bundle to every fragment it creates, so later setter calls affect
 * fragments already built.
 */
public final class SecurityFragmentBuilder {
  
  private final Bundle mArguments = new Bundle();

  private static final ParcelerArgsBundler bundler = new ParcelerArgsBundler();

  public SecurityFragmentBuilder authorizationEvent(@NonNull U2fAuthorizationEvent authorizationEvent) {
    // The flag records that the argument was set. Without it, injectArguments leaves the
    // fragment's field as it is.
    mArguments.putBoolean("com.hannesdorfmann.fragmentargs.custom.bundler.2312A478rand.authorizationEvent", true);
    bundler.put("authorizationEvent", authorizationEvent, mArguments);
    return this;
  }

  /**
   * Injects the arguments of the associated FragmentArgs.
   */
  public static final void injectArguments(@NonNull SecurityFragment fragment) {
    // Both build methods set this Bundle, so fragments made through them always carry one.
    Bundle args = fragment.getArguments();

    if (args.getBoolean("com.hannesdorfmann.fragmentargs.custom.bundler.2312A478rand.authorizationEvent")) {
      fragment.authorizationEvent = (U2fAuthorizationEvent) bundler.get("authorizationEvent", args);
    }
  }

  /**
   * Creates a new instance of {@link me.id.mobile.ui.security.SecurityFragment} with the arguments that you previously have set with this builder.
   */
  @NonNull
  public SecurityFragment build() {
    SecurityFragment fragment = new SecurityFragment();
    fragment.setArguments(mArguments);
    return fragment;
  }

  /**
   * Injects the set arguments to the given {@link me.id.mobile.ui.security.SecurityFragment}.
   */
  @NonNull
  public <F extends SecurityFragment> F build(@NonNull F fragment) {
    // Replaces any arguments the given fragment already had.
    fragment.setArguments(mArguments);
    return fragment;
  }
}
