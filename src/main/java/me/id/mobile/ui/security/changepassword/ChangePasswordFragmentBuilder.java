package me.id.mobile.ui.security.changepassword;

import android.os.Bundle;
import android.support.annotation.NonNull;

import com.hannesdorfmann.fragmentargs.bundler.ParcelerArgsBundler;

import me.id.mobile.model.mfa.u2f.U2fAuthorizationEvent;

/**
 * build() gives this same Bundle to every fragment it creates, so setting an argument later
 * changes fragments already built.
 */
public final class ChangePasswordFragmentBuilder {
  
  private final Bundle mArguments = new Bundle();

  private static final ParcelerArgsBundler bundler = new ParcelerArgsBundler();

  public ChangePasswordFragmentBuilder authorizationEvent(@NonNull U2fAuthorizationEvent authorizationEvent) {
    // The flag marks the argument as set. injectArguments reads the value only when the flag is
    // true and otherwise leaves the field unchanged.
    mArguments.putBoolean("com.hannesdorfmann.fragmentargs.custom.bundler.2312A478rand.authorizationEvent", true);
    bundler.put("authorizationEvent", authorizationEvent, mArguments);
    return this;
  }

  /**
   * Injects the arguments of the associated FragmentArgs.
   */
  public static final void injectArguments(@NonNull ChangePasswordFragment fragment) {
    // Both build methods set this Bundle, so fragments made through them always carry one.
    Bundle args = fragment.getArguments();

    if (args.getBoolean("com.hannesdorfmann.fragmentargs.custom.bundler.2312A478rand.authorizationEvent")) {
      fragment.authorizationEvent = (U2fAuthorizationEvent) bundler.get("authorizationEvent", args);
    }
  }

  /**
   * Creates a new instance of {@link me.id.mobile.ui.security.changepassword.ChangePasswordFragment} with the arguments that you previously have set with this builder.
   */
  @NonNull
  public ChangePasswordFragment build() {
    ChangePasswordFragment fragment = new ChangePasswordFragment();
    fragment.setArguments(mArguments);
    return fragment;
  }

  /**
   * Injects the set arguments to the given {@link me.id.mobile.ui.security.changepassword.ChangePasswordFragment}.
   */
  @NonNull
  public <F extends ChangePasswordFragment> F build(@NonNull F fragment) {
    // Replaces any arguments the given fragment already had.
    fragment.setArguments(mArguments);
    return fragment;
  }
}
