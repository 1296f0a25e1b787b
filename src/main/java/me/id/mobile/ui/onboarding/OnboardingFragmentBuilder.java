/*
 * Creates OnboardingFragment instances that carry an arguments Bundle, and later copies those
 * arguments back into a fragment's field. authorizationEvent stores a boolean marker plus the
 * value through ParcelerArgsBundler. injectArguments reads the value only when that marker is
 * true, so a missing argument leaves the field as it was.
 */
package me.id.mobile.ui.onboarding;

import android.os.Bundle;
import android.support.annotation.NonNull;

import com.hannesdorfmann.fragmentargs.bundler.ParcelerArgsBundler;

import me.id.mobile.model.mfa.u2f.U2fAuthorizationEvent;

public final class OnboardingFragmentBuilder {
  private static final ParcelerArgsBundler bundler = new ParcelerArgsBundler();

  private final Bundle mArguments = new Bundle() ;

  public OnboardingFragmentBuilder() {
  }

  public OnboardingFragmentBuilder authorizationEvent(@NonNull U2fAuthorizationEvent authorizationEvent) {
    mArguments.putBoolean("com.hannesdorfmann.fragmentargs.custom.bundler.2312A478rand.authorizationEvent", true);
    bundler.put("authorizationEvent", authorizationEvent, mArguments);
    return this;
  }

  public static final void injectArguments(@NonNull OnboardingFragment f) {
    Bundle args = f.getArguments();
    // Requires the fragment to have arguments, as set by either build method; the marker check
    // separates an unset event from one that was supplied.
    if(args.getBoolean("com.hannesdorfmann.fragmentargs.custom.bundler.2312A478rand.authorizationEvent")){
        f.authorizationEvent = (U2fAuthorizationEvent) bundler.get("authorizationEvent", args);
    }
  }

  @NonNull
  public OnboardingFragment build() {
    OnboardingFragment fragment = new OnboardingFragment();
    fragment.setArguments(mArguments);
    return fragment;
  }

  @NonNull
  public <F extends OnboardingFragment> F build(@NonNull F fragment) {
    // This overload fills a caller-supplied fragment, which may be a subclass, with the same
    // arguments Bundle.
    fragment.setArguments(mArguments);
    return fragment;
  }
}
