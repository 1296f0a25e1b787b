/*
 * Collects fragment arguments into a Bundle and attaches it to an AddIdFragment; injectArguments
 * reads them back. Each setter stores a true flag beside its value, and injectArguments copies a
 * value only when its flag is set. Unset optional arguments therefore leave fields untouched.
 */
package me.id.mobile.ui.myids.addid;

import android.os.Bundle;
import android.support.annotation.NonNull;

import com.hannesdorfmann.fragmentargs.bundler.ParcelerArgsBundler;

import java.util.List;

import me.id.mobile.model.affiliation.Affiliation;
import me.id.mobile.model.mfa.u2f.U2fAuthorizationEvent;

public final class AddIdFragmentBuilder {
  /**
   * Shared by the setters and injectArguments, so values are written and read in the same form.
   */
  private static final ParcelerArgsBundler bundler = new ParcelerArgsBundler();

  private final Bundle mArguments = new Bundle();

  public AddIdFragmentBuilder authorizationEvent(@NonNull U2fAuthorizationEvent authorizationEvent) {
    mArguments.putBoolean("com.hannesdorfmann.fragmentargs.custom.bundler.2312A478rand.authorizationEvent", true);
    bundler.put("authorizationEvent", authorizationEvent, mArguments);
    return this;
  }

  public AddIdFragmentBuilder userAffiliations(@NonNull List<Affiliation> userAffiliations) {
    // The flag key lets injectArguments tell an unset argument from one that was set.
    mArguments.putBoolean("com.hannesdorfmann.fragmentargs.custom.bundler.2312A478rand.userAffiliations", true);
    bundler.put("userAffiliations", userAffiliations, mArguments);
    return this;
  }

  public static final void injectArguments(@NonNull AddIdFragment fragment) {
    Bundle args = fragment.getArguments();
    // getBoolean returns false for a missing key, so an argument that was never set is skipped.
    if (args.getBoolean("com.hannesdorfmann.fragmentargs.custom.bundler.2312A478rand.authorizationEvent")) {
      fragment.authorizationEvent = bundler.get("authorizationEvent", args);
    }
    if (args.getBoolean("com.hannesdorfmann.fragmentargs.custom.bundler.2312A478rand.userAffiliations")) {
      fragment.userAffiliations = bundler.get("userAffiliations", args);
    }
  }

  @NonNull
  public AddIdFragment build() {
    AddIdFragment fragment = new AddIdFragment();
    fragment.setArguments(mArguments);
    return fragment;
  }

  /**
   * Attaches the same arguments to an instance the caller supplies, such as a subclass, and
   * returns it with its own type.
   */
  @NonNull
  public <F extends AddIdFragment> F build(@NonNull F fragment) {
    fragment.setArguments(mArguments);
    return fragment;
  }
}
