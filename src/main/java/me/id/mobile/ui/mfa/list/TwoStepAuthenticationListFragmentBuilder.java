/*
 * Builds TwoStepAuthenticationListFragment instances together with their argument Bundle.
 * authorizationEvent stores the event through a Parceler bundler and also sets a boolean flag.
 * build attaches the Bundle to a new or a given fragment, and injectArguments copies the event
 * into the fragment's field only when the flag is set.
 */
package me.id.mobile.ui.mfa.list;

import android.os.Bundle;
import android.support.annotation.NonNull;

import com.hannesdorfmann.fragmentargs.bundler.ParcelerArgsBundler;

import me.id.mobile.model.mfa.u2f.U2fAuthorizationEvent;

public final class TwoStepAuthenticationListFragmentBuilder {
  private static final ParcelerArgsBundler bundler = new ParcelerArgsBundler();

  private final Bundle mArguments = new Bundle();

  /**
   * Set the value of the authorizationEvent argument
   */

  public TwoStepAuthenticationListFragmentBuilder authorizationEvent(@NonNull
      final U2fAuthorizationEvent authorizationEvent) {
    // The flag records that this optional argument was supplied, since injectArguments checks it
    // before reading the value.
    mArguments.putBoolean("com.hannesdorfmann.fragmentargs.custom.bundler.2312A478rand.authorizationEvent", true);
    bundler.put("authorizationEvent", authorizationEvent, mArguments);
    return this;
  }

  public static final void injectArguments(@NonNull TwoStepAuthenticationListFragment f) {
    Bundle args = f.getArguments();

    if (args.getBoolean("com.hannesdorfmann.fragmentargs.custom.bundler.2312A478rand.authorizationEvent")) {
      f.authorizationEvent = bundler.get("authorizationEvent", args);
    }
  }

  @NonNull
  public TwoStepAuthenticationListFragment build() {
    TwoStepAuthenticationListFragment fragment = new TwoStepAuthenticationListFragment();
    fragment.setArguments(mArguments);
    return fragment;
  }

  @NonNull
  public <F extends TwoStepAuthenticationListFragment> F build(@NonNull F fragment) {
    fragment.setArguments(mArguments);
    return fragment;
  }
}
