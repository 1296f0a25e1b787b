/*
 * Creates SelectHomepageFragment instances and restores their arguments later. The optional
 * authorizationEvent setter stores its value through ParcelerArgsBundler and also sets a boolean
 * flag key. injectArguments reads the value back only when that flag is true, so a fragment built
 * without it keeps its field as it was. Each builder owns one Bundle, and both build methods
 * attach it to the fragment.
 */
package me.id.mobile.ui.setting.preference.selecthomepage;

import android.os.Bundle;
import android.support.annotation.NonNull;

import com.hannesdorfmann.fragmentargs.bundler.ParcelerArgsBundler;

import me.id.mobile.model.mfa.u2f.U2fAuthorizationEvent;

public final class SelectHomepageFragmentBuilder {

  /**
   * Both build methods pass this same Bundle object, so fragments built from one builder share it.
   */
  private final Bundle mArguments = new Bundle();

  private final static ParcelerArgsBundler bundler = new ParcelerArgsBundler();

  public SelectHomepageFragmentBuilder() {}

  public SelectHomepageFragmentBuilder authorizationEvent(@NonNull U2fAuthorizationEvent authorizationEvent) {
    mArguments.putBoolean("com.hannesdorfmann.fragmentargs.custom.bundler.2312A478rand.authorizationEvent", true);
    bundler.put("authorizationEvent", authorizationEvent, mArguments);
    return this;
  }

  public static final void injectArguments(@NonNull SelectHomepageFragment f) {
    Bundle args = f.getArguments();
    // getBoolean returns false when the flag key is absent, so an argument that was never set is
    // skipped instead of read.
    if (args.getBoolean("com.hannesdorfmann.fragmentargs.custom.bundler.2312A478rand.authorizationEvent")) {
      f.authorizationEvent = (U2fAuthorizationEvent)bundler.get("authorizationEvent", args);
    }
  }

  @NonNull
  public SelectHomepageFragment build() {
    SelectHomepageFragment fragment = new SelectHomepageFragment();
    fragment.setArguments(mArguments);
    return fragment;
  }

  @NonNull
  public <F extends SelectHomepageFragment> F build(@NonNull F fragment) {
    fragment.setArguments(mArguments);
    return fragment;
  }
}
