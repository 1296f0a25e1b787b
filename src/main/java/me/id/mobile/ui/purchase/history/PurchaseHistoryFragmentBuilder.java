/*
 * Packs the optional arguments for PurchaseHistoryFragment into a Bundle and restores them. The
 * only argument, authorizationEvent, is stored by a Parceler bundler beside a boolean flag key.
 * build attaches the Bundle even when it is empty, and injectArguments reads the event back only
 * when that flag is true.
 */
package me.id.mobile.ui.purchase.history;

import android.os.Bundle;
import android.support.annotation.NonNull;

import com.hannesdorfmann.fragmentargs.bundler.ParcelerArgsBundler;

import me.id.mobile.model.mfa.u2f.U2fAuthorizationEvent;

public final class PurchaseHistoryFragmentBuilder {
  private static final ParcelerArgsBundler bundler1 = new ParcelerArgsBundler();

  private final Bundle mArguments;

  public PurchaseHistoryFragmentBuilder() {
    mArguments = new Bundle();
  }

  public PurchaseHistoryFragmentBuilder authorizationEvent(@NonNull U2fAuthorizationEvent authorizationEvent) {
    mArguments.putBoolean("com.hannesdorfmann.fragmentargs.custom.bundler.2312A478rand.authorizationEvent", true);
    bundler1.put("authorizationEvent", authorizationEvent, mArguments);
    return this;
  }

  public static final void injectArguments(@NonNull PurchaseHistoryFragment fragment) {
    Bundle args = fragment.getArguments();

    // getBoolean returns false for a missing flag, so a fragment built without the event leaves
    // its field unchanged.
    if (args.getBoolean("com.hannesdorfmann.fragmentargs.custom.bundler.2312A478rand.authorizationEvent")) {
      fragment.authorizationEvent = (U2fAuthorizationEvent) bundler1.get("authorizationEvent", args);
    }
  }

  @NonNull
  public PurchaseHistoryFragment build() {
    PurchaseHistoryFragment fragment = new PurchaseHistoryFragment();
    fragment.setArguments(mArguments);
    return fragment;
  }

  @NonNull
  public <F extends PurchaseHistoryFragment> F build(@NonNull F fragment) {
    fragment.setArguments(mArguments);
    return fragment;
  }
}
