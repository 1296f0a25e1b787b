/*
 * Packs the fragment arguments for PurchaseDetailsFragment into a Bundle and restores them. The
 * constructor takes the required purchase, and authorizationEvent is an optional chained setter.
 * Each value is stored by one shared Parceler bundler next to a boolean flag key. build attaches
 * this Bundle to the fragment, and injectArguments reads it back into the fragment's fields,
 * throwing when the arguments or the purchase are missing.
 */
package me.id.mobile.ui.purchase.details;

import android.os.Bundle;
import android.support.annotation.NonNull;

import com.hannesdorfmann.fragmentargs.bundler.ParcelerArgsBundler;

import me.id.mobile.model.Purchase;
import me.id.mobile.model.mfa.u2f.U2fAuthorizationEvent;

public final class PurchaseDetailsFragmentBuilder {
  private static final ParcelerArgsBundler bundler1 = new ParcelerArgsBundler();

  private final Bundle mArguments;

  public PurchaseDetailsFragmentBuilder(@NonNull Purchase purchase) {
    mArguments = new Bundle();
    // This flag key marks the purchase as present; injectArguments checks it with containsKey
    // before reading the value.
    mArguments.putBoolean("com.hannesdorfmann.fragmentargs.custom.bundler.2312A478rand.purchase", true);
    bundler1.put("purchase", purchase, mArguments);
  }

  @NonNull
  public static PurchaseDetailsFragment newPurchaseDetailsFragment(@NonNull Purchase purchase) {
    return new PurchaseDetailsFragmentBuilder(purchase).build();
  }

  public PurchaseDetailsFragmentBuilder authorizationEvent(@NonNull U2fAuthorizationEvent authorizationEvent) {
    mArguments.putBoolean("com.hannesdorfmann.fragmentargs.custom.bundler.2312A478rand.authorizationEvent", true);
    bundler1.put("authorizationEvent", authorizationEvent, mArguments);
    return this;
  }

  public static final void injectArguments(@NonNull PurchaseDetailsFragment fragment) {
    Bundle args = fragment.getArguments();
    if (args == null) throw new IllegalStateException("No arguments set. Have you setup this Fragment with the corresponding FragmentArgs Builder? ");

    // The optional event is read only when its flag is true; otherwise the fragment's field keeps
    // its current value.
    if (args.getBoolean("com.hannesdorfmann.fragmentargs.custom.bundler.2312A478rand.authorizationEvent")) {
      fragment.authorizationEvent = (U2fAuthorizationEvent) bundler1.get("authorizationEvent", args);
    }
    
    if (!args.containsKey("com.hannesdorfmann.fragmentargs.custom.bundler.2312A478rand.purchase")) {
      throw new IllegalStateException("required argument purchase is not set");
    }
    fragment.purchase = (Purchase) bundler1.get("purchase", args);
  }

  @NonNull
  public PurchaseDetailsFragment build() {
    PurchaseDetailsFragment fragment = new PurchaseDetailsFragment();
    fragment.setArguments(mArguments);
    return fragment;
  }

  @NonNull
  public <F extends PurchaseDetailsFragment> F build(@NonNull F fragment) {
    fragment.setArguments(mArguments);
    return fragment;
  }
}
