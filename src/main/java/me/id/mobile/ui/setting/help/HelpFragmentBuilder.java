/*
 * Collects FragmentArgs arguments for HelpFragment in a Bundle and reads them back.
 * authorizationEvent stores the event through the Parceler-based bundler together with a boolean
 * flag, and injectArguments reads the event only when that flag is true, so a fragment built
 * without calling authorizationEvent keeps its field untouched. Both build methods attach this
 * builder's one Bundle.
 */
package me.id.mobile.ui.setting.help;

import android.os.Bundle;
import android.support.annotation.NonNull;

import com.hannesdorfmann.fragmentargs.bundler.ParcelerArgsBundler;

import me.id.mobile.model.mfa.u2f.U2fAuthorizationEvent;

public final class HelpFragmentBuilder {
  private static final ParcelerArgsBundler bundler = new ParcelerArgsBundler();

  private final Bundle mArguments = new Bundle();

  public HelpFragmentBuilder authorizationEvent(@NonNull U2fAuthorizationEvent authorizationEvent) {
    mArguments.putBoolean("com.hannesdorfmann.fragmentargs.custom.bundler.2312A478rand.authorizationEvent", true);
    bundler.put("authorizationEvent", authorizationEvent, mArguments);
    return this;
  }

  public static final void injectArguments(@NonNull HelpFragment fragment) {
    Bundle args = fragment.getArguments();
    if(args.getBoolean("com.hannesdorfmann.fragmentargs.custom.bundler.2312A478rand.authorizationEvent")){
      fragment.authorizationEvent = (U2fAuthorizationEvent)bundler.get("authorizationEvent", args);
    }
  }

  @NonNull
  public HelpFragment build() {
    HelpFragment fragment = new HelpFragment();
    fragment.setArguments(mArguments);
    return fragment;
  }

  @NonNull
  public <F extends HelpFragment> F build(@NonNull F fragment) {
    fragment.setArguments(mArguments);
    return fragment;
  }
}
