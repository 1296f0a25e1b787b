/*
 * Collects VerifyPinFragment arguments in a Bundle and attaches that Bundle to a new or a given
 * fragment; injectArguments reads them back on the fragment side. The optional authorization event
 * is written through a ParcelerArgsBundler together with a boolean marker. It is read back only
 * when the marker is true, so a fragment built without an event keeps its field untouched.
 */
package me.id.mobile.ui.u2f.pin;

import android.os.Bundle;
import android.support.annotation.NonNull;

import com.hannesdorfmann.fragmentargs.bundler.ParcelerArgsBundler;

import me.id.mobile.model.mfa.u2f.U2fAuthorizationEvent;

public final class VerifyPinFragmentBuilder  {
  private final Bundle mArguments;

  private static final ParcelerArgsBundler bundler = new ParcelerArgsBundler();

  public VerifyPinFragmentBuilder() {
    mArguments = new Bundle();
  }

  public VerifyPinFragmentBuilder authorizationEvent(@NonNull U2fAuthorizationEvent authorizationEvent) {
    mArguments.putBoolean("com.hannesdorfmann.fragmentargs.custom.bundler.2312A478rand.authorizationEvent", true);
    bundler.put("authorizationEvent", authorizationEvent, mArguments);
    return this;
  }

  /**
   * Injects the authorization event from the supplied {@code fragment}'s arguments, if one was set.
   */
  public static final void injectArguments(@NonNull VerifyPinFragment fragment) {
    // Expects arguments to have been set, as build does; the field is assigned only when the
    // marker is true.
    Bundle args = fragment.getArguments();
    if (args.getBoolean("com.hannesdorfmann.fragmentargs.custom.bundler.2312A478rand.authorizationEvent")) {
      fragment.authorizationEvent = (U2fAuthorizationEvent)bundler.get("authorizationEvent", args);
    }
  }

  @NonNull
  public VerifyPinFragment build() {
    VerifyPinFragment fragment = new VerifyPinFragment();
    fragment.setArguments(mArguments);
    return fragment;
  }

  /**
   * Adds the arguments to an existing fragment
   */
  @NonNull public <F extends VerifyPinFragment> F build(@NonNull F fragment) {
    fragment.setArguments(mArguments);
    return fragment;
  }
}
