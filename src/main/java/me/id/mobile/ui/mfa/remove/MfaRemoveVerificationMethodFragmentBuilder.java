/*
 * Packs the arguments for a MfaRemoveVerificationMethodFragment into a Bundle and restores them
 * onto the fragment. The verification method is required through the constructor, while the
 * authorization event is optional. Each value is written by the Parceler bundler next to a boolean
 * marker key, and injectArguments uses those markers to decide what to read back.
 */
package me.id.mobile.ui.mfa.remove;

import android.os.Bundle;
import android.support.annotation.NonNull;

import com.hannesdorfmann.fragmentargs.bundler.ParcelerArgsBundler;

import me.id.mobile.model.mfa.MfaVerificationMethod;
import me.id.mobile.model.mfa.u2f.U2fAuthorizationEvent;

public final class MfaRemoveVerificationMethodFragmentBuilder {
  private static final ParcelerArgsBundler bundler = new ParcelerArgsBundler();

  private final Bundle mArguments = new Bundle();

  public MfaRemoveVerificationMethodFragmentBuilder(@NonNull MfaVerificationMethod verificationMethod) {
    mArguments.putBoolean("com.hannesdorfmann.fragmentargs.custom.bundler.2312A478rand.verificationMethod", true);
    bundler.put("verificationMethod", verificationMethod, mArguments);
  }

  @NonNull
  public static MfaRemoveVerificationMethodFragment newMfaRemoveVerificationMethodFragment(@NonNull MfaVerificationMethod verificationMethod) {
    return new MfaRemoveVerificationMethodFragmentBuilder(verificationMethod).build();
  }

  public MfaRemoveVerificationMethodFragmentBuilder authorizationEvent(@NonNull U2fAuthorizationEvent authorizationEvent) {
    mArguments.putBoolean("com.hannesdorfmann.fragmentargs.custom.bundler.2312A478rand.authorizationEvent", true);
    bundler.put("authorizationEvent", authorizationEvent, mArguments);
    return this;
  }

  /**
   * Example: a fragment created with new and never given arguments fails the null check; one given
   * an empty Bundle passes it, skips the event, and then fails the verificationMethod check.
   */
  public static final void injectArguments(@NonNull MfaRemoveVerificationMethodFragment fragment) {
    Bundle args = fragment.getArguments();
    if (args == null) {
      throw new IllegalStateException("No arguments set. Have you setup this Fragment with the corresponding FragmentArgs Builder? ");
    }
    if (args.getBoolean("com.hannesdorfmann.fragmentargs.custom.bundler.2312A478rand.authorizationEvent")) {
      fragment.authorizationEvent = (U2fAuthorizationEvent) bundler.get("authorizationEvent", args);
    }
    // Here the marker key only has to exist, whereas the optional event needs its marker set to
    // true.
    if (!args.containsKey("com.hannesdorfmann.fragmentargs.custom.bundler.2312A478rand.verificationMethod")) {
      throw new IllegalStateException("required argument verificationMethod is not set");
    }
    fragment.verificationMethod = (MfaVerificationMethod) bundler.get("verificationMethod", args);
  }

  @NonNull
  public MfaRemoveVerificationMethodFragment build() {
    // The fragment keeps this builder's Bundle itself.
    MfaRemoveVerificationMethodFragment fragment = new MfaRemoveVerificationMethodFragment();
    fragment.setArguments(mArguments);
    return fragment;
  }

  @NonNull
  public <F extends MfaRemoveVerificationMethodFragment> F build(@NonNull F fragment) {
    fragment.setArguments(mArguments);
    return fragment;
  }
}
