/*
 * Creates NavigationMenuFragment instances and carries their optional authorizationEvent argument
 * in a Bundle. authorizationEvent writes the value through a ParcelerArgsBundler and sets a
 * boolean flag so injectArguments can tell whether it was supplied. The same mArguments bundle is
 * handed to every fragment this builder creates.
 */
package me.id.mobile.ui.navigationmenu;

import android.os.Bundle;
import android.support.annotation.NonNull;

import com.hannesdorfmann.fragmentargs.bundler.ParcelerArgsBundler;

import me.id.mobile.model.mfa.u2f.U2fAuthorizationEvent;

public final class NavigationMenuFragmentBuilder {
  private final Bundle mArguments;

  /**
   * One bundler is shared by all builders; it writes and reads the event under the
   * "authorizationEvent" key.
   */
  private static final ParcelerArgsBundler bundler = new ParcelerArgsBundler();

  public NavigationMenuFragmentBuilder() {
    mArguments = new Bundle();
  }

  public NavigationMenuFragmentBuilder authorizationEvent(
      @NonNull U2fAuthorizationEvent authorizationEvent) {
    // The flag records that the argument is present; injectArguments reads the event only when the
    // flag is true.
    mArguments.putBoolean("com.hannesdorfmann.fragmentargs.custom.bundler.2312A478rand.authorizationEvent", true);
    bundler.put("authorizationEvent", authorizationEvent, mArguments);
    return this;
  }

  /**
   * The fragment must already have arguments, because getArguments is dereferenced with no null
   * check. When the flag is absent or false, the fragment's authorizationEvent is left unchanged.
   */
  public static final void injectArguments(@NonNull NavigationMenuFragment fragment) {
    Bundle args = fragment.getArguments();
    if (args.getBoolean("com.hannesdorfmann.fragmentargs.custom.bundler.2312A478rand.authorizationEvent")) {
      fragment.authorizationEvent = (U2fAuthorizationEvent) bundler.get("authorizationEvent", args);
    }
  }

  @NonNull
  public NavigationMenuFragment build() {
    NavigationMenuFragment fragment = new NavigationMenuFragment();
    // Calling build twice gives two fragments that share one Bundle, so a later authorizationEvent
    // call changes the arguments of both.
    fragment.setArguments(mArguments);
    return fragment;
  }

  @NonNull
  public <F extends NavigationMenuFragment> F build(@NonNull F fragment) {
    fragment.setArguments(mArguments);
    return fragment;
  }
}
