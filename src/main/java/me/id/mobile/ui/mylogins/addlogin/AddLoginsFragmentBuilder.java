/*
 * Collects fragment arguments for AddLoginsFragment into a bundle and later reads them back into
 * the fragment. Each setter stores its value through the Parceler bundler, together with a boolean
 * marker under a separate key. injectArguments copies a field only when its marker is true, so an
 * argument that was never set leaves its field as it was. build attaches the builder's bundle to a
 * new or a given fragment.
 */
package me.id.mobile.ui.mylogins.addlogin;

import android.os.Bundle;
import android.support.annotation.NonNull;

import com.hannesdorfmann.fragmentargs.bundler.ParcelerArgsBundler;

import java.util.List;

public final class AddLoginsFragmentBuilder {
  private static final ParcelerArgsBundler bundler = new ParcelerArgsBundler();
  private final android.os.Bundle mArguments = new android.os.Bundle();

  public AddLoginsFragmentBuilder authorizationEvent(@NonNull me.id.mobile.model.mfa.u2f.U2fAuthorizationEvent authorizationEvent) {
    mArguments.putBoolean("com.hannesdorfmann.fragmentargs.custom.bundler.2312A478rand.authorizationEvent", true);
    bundler.put("authorizationEvent", authorizationEvent, mArguments);
    return this;
  }

  public AddLoginsFragmentBuilder userConnections(@NonNull List<me.id.mobile.model.connection.Connection> userConnections) {
    mArguments.putBoolean("com.hannesdorfmann.fragmentargs.custom.bundler.2312A478rand.userConnections", true);
    bundler.put("userConnections", userConnections, mArguments);
    return this;
  }

  public static final void injectArguments(@NonNull me.id.mobile.ui.mylogins.addlogin.AddLoginsFragment fragment) {
    // Precondition: the fragment must already have arguments, as set by build, or there is no
    // bundle to read from.
    Bundle args = fragment.getArguments();
    if (args.getBoolean("com.hannesdorfmann.fragmentargs.custom.bundler.2312A478rand.authorizationEvent")) {
      fragment.authorizationEvent = (me.id.mobile.model.mfa.u2f.U2fAuthorizationEvent) bundler.get("authorizationEvent", args); 
    }
    // Without this marker check, an absent list would still be read and cast; with it,
    // userConnections stays null.
    if (args.getBoolean("com.hannesdorfmann.fragmentargs.custom.bundler.2312A478rand.userConnections")) {
      fragment.userConnections = (java.util.List<me.id.mobile.model.connection.Connection>) bundler.get("userConnections", args); 
    }
  }

  @NonNull
  public AddLoginsFragment build() {
    me.id.mobile.ui.mylogins.addlogin.AddLoginsFragment fragment = new me.id.mobile.ui.mylogins.addlogin.AddLoginsFragment();
    fragment.setArguments(mArguments);
    return fragment;
  }

  @NonNull
  public <F extends AddLoginsFragment> F build(@NonNull F fragment) {
    fragment.setArguments(mArguments);
    return fragment;
  }
}
