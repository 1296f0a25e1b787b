/*
 * Packs the arguments of a MyLoginsDetailsFragment into a Bundle and restores them into the
 * fragment's fields. The constructor stores the required connection, authorizationEvent optionally
 * adds another value, and build attaches the bundle. injectArguments later reads the values back,
 * using the same marker keys and the shared ParcelerArgsBundler used when writing.
 */
package me.id.mobile.ui.mylogins.details;

import android.os.Bundle;
import android.support.annotation.NonNull;

import com.hannesdorfmann.fragmentargs.bundler.ParcelerArgsBundler;

import me.id.mobile.model.connection.Connection;
import me.id.mobile.model.mfa.u2f.U2fAuthorizationEvent;

public final class MyLoginsDetailsFragmentBuilder {
  private static final ParcelerArgsBundler argsBundler = new ParcelerArgsBundler();

  private final Bundle mArguments;

  /**
   * Creates the builder for creating {@link MyLoginsDetailsFragment} instances.
   */
  public MyLoginsDetailsFragmentBuilder(@NonNull Connection connection) {
    mArguments = new Bundle();
    // The boolean marker records that connection was written; injectArguments tests this key
    // rather than the value key.
    mArguments.putBoolean("com.hannesdorfmann.fragmentargs.custom.bundler.2312A478rand.connection", true);
    argsBundler.put("connection", connection, mArguments);
  }

  /**
   * Creates a {@link MyLoginsDetailsFragment} with the given connection as argument.
   */
  @NonNull
  public static MyLoginsDetailsFragment newMyLoginsDetailsFragment(@NonNull Connection connection) {
    return new MyLoginsDetailsFragmentBuilder(connection)
    .build();
  }

  public MyLoginsDetailsFragmentBuilder authorizationEvent(
      @NonNull U2fAuthorizationEvent authorizationEvent) {
    mArguments.putBoolean("com.hannesdorfmann.fragmentargs.custom.bundler.2312A478rand.authorizationEvent", true);
    // Returns this builder so the optional argument can be chained before build.
    argsBundler.put("authorizationEvent",authorizationEvent, mArguments);
    return this;
  }

  public static final void injectArguments(@NonNull MyLoginsDetailsFragment f) {
    Bundle args = f.getArguments();
    if (args == null) {
      throw new IllegalStateException("No arguments set. Have you setup this Fragment with the corresponding FragmentArgs Builder? ");
    }
    // A missing marker reads as false, so authorizationEvent is left unassigned when it was never
    // added.
    if (args.getBoolean("com.hannesdorfmann.fragmentargs.custom.bundler.2312A478rand.authorizationEvent")) {
      f.authorizationEvent = argsBundler.<U2fAuthorizationEvent>get("authorizationEvent", args);
    }
    // Without the connection marker, the bundle did not come from this builder, and injection
    // fails instead of leaving connection null.
    if (!args.containsKey("com.hannesdorfmann.fragmentargs.custom.bundler.2312A478rand.connection")) {
      throw new IllegalStateException("required argument connection is not set");
    }
    f.connection = argsBundler.<Connection>get("connection", args);
  }

  @NonNull
  public MyLoginsDetailsFragment build() {
    MyLoginsDetailsFragment fragment = new MyLoginsDetailsFragment();
    // Both build methods attach this builder's own Bundle, so several fragments built from one
    // builder share it.
    fragment.setArguments(mArguments);
    return fragment;
  }

  @NonNull
  public <F extends MyLoginsDetailsFragment> F build(@NonNull F fragment) {
    fragment.setArguments(mArguments);
    return fragment;
  }
}
