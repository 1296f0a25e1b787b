/*
 * Packs the arguments of a DeleteLoginFragment into a Bundle and later reads them back into the
 * fragment's fields. The constructor stores the required connection, and authorizationEvent
 * optionally adds a second value. build attaches the bundle to a fragment. injectArguments
 * restores both values through the shared ParcelerArgsBundler, which writes and reads every
 * argument.
 */
package me.id.mobile.ui.mylogins.delete;

import android.os.Bundle;
import android.support.annotation.NonNull;

import com.hannesdorfmann.fragmentargs.bundler.ParcelerArgsBundler;

import me.id.mobile.model.connection.Connection;
import me.id.mobile.model.mfa.u2f.U2fAuthorizationEvent;

public final class DeleteLoginFragmentBuilder {
  private static final ParcelerArgsBundler argsBundler = new ParcelerArgsBundler();

  private final Bundle mArguments;

  /**
   * Creates the builder for creating {@link DeleteLoginFragment} instances.
   */
  public DeleteLoginFragmentBuilder(@NonNull Connection connection) {
    mArguments = new Bundle();
    // Each argument is paired with a boolean marker key, and injectArguments checks the marker
    // rather than the value key to decide whether the argument is present.
    mArguments.putBoolean("com.hannesdorfmann.fragmentargs.custom.bundler.2312A478rand.connection", true);
    argsBundler.put("connection", connection, mArguments);
  }

  /**
   * Creates a {@link DeleteLoginFragment} with the given connection as argument.
   */
  @NonNull
  public static DeleteLoginFragment newDeleteLoginFragment(@NonNull Connection connection) {
    return new DeleteLoginFragmentBuilder(connection)
    .build();
  }

  public DeleteLoginFragmentBuilder authorizationEvent(
      @NonNull U2fAuthorizationEvent authorizationEvent) {
    mArguments.putBoolean("com.hannesdorfmann.fragmentargs.custom.bundler.2312A478rand.authorizationEvent", true);
    argsBundler.put("authorizationEvent",authorizationEvent, mArguments);
    return this;
  }

  public static final void injectArguments(@NonNull DeleteLoginFragment f) {
    Bundle args = f.getArguments();
    if (args == null) {
      throw new IllegalStateException("No arguments set. Have you setup this Fragment with the corresponding FragmentArgs Builder? ");
    }
    // getBoolean yields false for a missing marker, so authorizationEvent is skipped when it was
    // never set.
    if (args.getBoolean("com.hannesdorfmann.fragmentargs.custom.bundler.2312A478rand.authorizationEvent")) {
      f.authorizationEvent = argsBundler.<U2fAuthorizationEvent>get("authorizationEvent", args);
    }
    // A missing connection marker means the bundle was not produced by this builder's constructor,
    // so injection stops with an exception instead of leaving connection null.
    if (!args.containsKey("com.hannesdorfmann.fragmentargs.custom.bundler.2312A478rand.connection")) {
      throw new IllegalStateException("required argument connection is not set");
    }
    f.connection = argsBundler.<Connection>get("connection", args);
  }

  @NonNull
  public DeleteLoginFragment build() {
    DeleteLoginFragment fragment = new DeleteLoginFragment();
    // Both build methods attach this builder's own Bundle, so fragments built from one builder
    // share the same arguments object.
    fragment.setArguments(mArguments);
    return fragment;
  }

  @NonNull
  public <F extends DeleteLoginFragment> F build(@NonNull F fragment) {
    fragment.setArguments(mArguments);
    return fragment;
  }
}
