/*
 * Collects optional arguments for a QrCodeReaderFragment in one Bundle and reads them back into
 * the fragment. The authorization event is stored through the Parceler bundler beside a boolean
 * marker key, and injectArguments copies it back only when that marker is true; build attaches the
 * Bundle to a new or given fragment.
 */
package me.id.mobile.ui.mfa.qr;

import android.os.Bundle;
import android.support.annotation.NonNull;

import com.hannesdorfmann.fragmentargs.bundler.ParcelerArgsBundler;

import me.id.mobile.model.mfa.u2f.U2fAuthorizationEvent;

public final class QrCodeReaderFragmentBuilder {
  private static final ParcelerArgsBundler bundler = new ParcelerArgsBundler();

  /**
   * This one Bundle is handed to every fragment built from the builder, so later setter calls also
   * change fragments already built.
   */
  private final Bundle mArguments = new Bundle();

  public QrCodeReaderFragmentBuilder authorizationEvent(@NonNull U2fAuthorizationEvent authorizationEvent) {
    mArguments.putBoolean("com.hannesdorfmann.fragmentargs.custom.bundler.2312A478rand.authorizationEvent", true);
    bundler.put("authorizationEvent", authorizationEvent, mArguments);
    return this;
  }

  public static final void injectArguments(@NonNull QrCodeReaderFragment fragment) {
    Bundle args = fragment.getArguments();
    if (args.getBoolean("com.hannesdorfmann.fragmentargs.custom.bundler.2312A478rand.authorizationEvent")) {
      fragment.authorizationEvent = (U2fAuthorizationEvent) bundler.get("authorizationEvent", args);
    }
  }

  @NonNull
  public QrCodeReaderFragment build() {
    QrCodeReaderFragment fragment = new QrCodeReaderFragment();
    fragment.setArguments(mArguments);
    return fragment;
  }

  @NonNull
  public <F extends QrCodeReaderFragment> F build(@NonNull F fragment) {
    fragment.setArguments(mArguments);
    return fragment;
  }
}
