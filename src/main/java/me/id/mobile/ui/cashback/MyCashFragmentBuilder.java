package me.id.mobile.ui.cashback;

import android.os.Bundle;
import android.support.annotation.NonNull;

import com.hannesdorfmann.fragmentargs.bundler.ParcelerArgsBundler;

import me.id.mobile.model.mfa.u2f.U2fAuthorizationEvent;

/**
 * Builder for me.id.mobile.ui.cashback.MyCashFragment
 */
public final class MyCashFragmentBuilder {
  private static final ParcelerArgsBundler bundler = new ParcelerArgsBundler();

  private final Bundle mArguments = new Bundle();

  public MyCashFragmentBuilder() {
  }

  /**
   * Stores a marker flag next to the value. injectArguments reads the value only when that flag is
   * true.
   */
  public MyCashFragmentBuilder authorizationEvent(@NonNull U2fAuthorizationEvent authorizationEvent) {
    mArguments.putBoolean("com.hannesdorfmann.fragmentargs.custom.bundler.2312A478rand.authorizationEvent", true);
    bundler.put("authorizationEvent", authorizationEvent, mArguments);
    return this;
  }

  /**
   * Inject the supplied arguments of this builder into the fields of the destination
   */
  public static final void injectArguments(@NonNull MyCashFragment target) {
    // Assumes the fragment has an arguments bundle, which both build methods set. With the flag
    // absent, authorizationEvent is left unchanged.
    Bundle extras = target.getArguments();
    if (extras.getBoolean("com.hannesdorfmann.fragmentargs.custom.bundler.2312A478rand.authorizationEvent")) {
      target.authorizationEvent = (U2fAuthorizationEvent) bundler.get("authorizationEvent", extras);
    }
  }

  @NonNull
  public MyCashFragment build() {
    MyCashFragment fragment = new MyCashFragment();
    fragment.setArguments(mArguments);
    return fragment;
  }

  /**
   * Set the arguments which are specified by the previously called methods of this builder on the given fragment
   */
  @NonNull
  public <F extends MyCashFragment> F build(@NonNull F fragment) {
    fragment.setArguments(mArguments);
    return fragment;
  }
}
