/*
 * Packs fragment arguments into a Bundle and reads them back. The constructor stores the required
 * error code, and authorizationEvent optionally adds a parceled event plus a flag key marking its
 * presence. build attaches the bundle to a fragment, and injectArguments copies the values onto
 * the fragment's fields. Every fragment built from one builder gets the same Bundle instance.
 */
package me.id.mobile.ui.compatibilityissue;

import android.os.Bundle;
import android.support.annotation.NonNull;

import com.hannesdorfmann.fragmentargs.bundler.ParcelerArgsBundler;

import me.id.mobile.model.mfa.u2f.U2fAuthorizationEvent;

public final class CompatibilityIssueDetectedFragmentBuilder {

  private static final ParcelerArgsBundler bundler = new ParcelerArgsBundler();

  private final Bundle mArguments = new Bundle();

  public CompatibilityIssueDetectedFragmentBuilder(@NonNull String errorCode) {
    mArguments.putString("errorCode", errorCode);
  }

  @NonNull
  public static CompatibilityIssueDetectedFragment newCompatibilityIssueDetectedFragment(@NonNull String errorCode) {
    return new CompatibilityIssueDetectedFragmentBuilder(errorCode).build();
  }

  public CompatibilityIssueDetectedFragmentBuilder authorizationEvent(@NonNull U2fAuthorizationEvent authorizationEvent) {
    // The boolean flag records that the event was stored, so injectArguments reads the event only
    // when it was set.
    mArguments.putBoolean("com.hannesdorfmann.fragmentargs.custom.bundler.2312A478rand.authorizationEvent", true);
    bundler.put("authorizationEvent", authorizationEvent, mArguments);
    return this;
  }

  public static final void injectArguments(@NonNull CompatibilityIssueDetectedFragment fragment) {
    Bundle args = fragment.getArguments();
    // Throws when the fragment never had setArguments called, for example when it was not created
    // through build.
    if (args == null) {
      throw new IllegalStateException("No arguments set. Have you setup this Fragment with the corresponding FragmentArgs Builder? ");
    }
    if (args.getBoolean("com.hannesdorfmann.fragmentargs.custom.bundler.2312A478rand.authorizationEvent")) {
      fragment.authorizationEvent = (U2fAuthorizationEvent) bundler.get("authorizationEvent", args);
    }
    // The event is assigned before this check, so a missing errorCode still throws after the event
    // field has been set.
    if (!args.containsKey("errorCode")) {
      throw new IllegalStateException("required argument errorCode is not set");
    }
    fragment.errorCode = args.getString("errorCode");
  }

  @NonNull
  public CompatibilityIssueDetectedFragment build() {
    CompatibilityIssueDetectedFragment fragment = new CompatibilityIssueDetectedFragment();
    fragment.setArguments(mArguments);
    return fragment;
  }

  @NonNull
  public <F extends CompatibilityIssueDetectedFragment> F build(@NonNull F fragment) {
    fragment.setArguments(mArguments);
    return fragment;
  }
}
