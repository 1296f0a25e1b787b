/*
 * Builds MyIdsFragment instances with an arguments bundle and reads an optional authorizationEvent
 * back out of it. authorizationEvent() sets a presence flag and stores the event through the
 * Parceler bundler. injectArguments() reads the event only when that flag is true, so a fragment
 * built without one keeps its field unchanged.
 */
package me.id.mobile.ui.myids;

import android.os.Bundle;
import android.support.annotation.NonNull;

import com.hannesdorfmann.fragmentargs.bundler.ParcelerArgsBundler;

import me.id.mobile.model.mfa.u2f.U2fAuthorizationEvent;

public final class MyIdsFragmentBuilder {
  private final Bundle mArguments = new Bundle();

  private final static ParcelerArgsBundler bundler = new ParcelerArgsBundler();

  public MyIdsFragmentBuilder authorizationEvent(@NonNull U2fAuthorizationEvent authorizationEvent) {
    mArguments.putBoolean("com.hannesdorfmann.fragmentargs.custom.bundler.2312A478rand.authorizationEvent", true);
    bundler.put("authorizationEvent", authorizationEvent, mArguments);
    return this;
  }

  public final static void injectArguments(@NonNull final MyIdsFragment fragment) {
    Bundle args = fragment.getArguments();
    if (args.getBoolean("com.hannesdorfmann.fragmentargs.custom.bundler.2312A478rand.authorizationEvent")) {
      fragment.authorizationEvent = (U2fAuthorizationEvent) bundler.get("authorizationEvent", args);
    }
  }

  @NonNull
  public MyIdsFragment build() {
    MyIdsFragment fragment = new MyIdsFragment();
    // Both build methods give the fragment this same Bundle instance, so fragments built from one
    // builder share their arguments.
    fragment.setArguments(mArguments);
    return fragment;
  }

  @NonNull
  public <F extends MyIdsFragment> F build(@NonNull F fragment) {
    fragment.setArguments(mArguments);
    return fragment;
  }
}
