package me.id.mobile.ui.u2f.event;

import android.os.Bundle;
import android.support.annotation.NonNull;

import com.hannesdorfmann.fragmentargs.bundler.ParcelerArgsBundler;

import me.id.mobile.model.mfa.u2f.U2fAuthorizationEvent;

/**
 * The arguments Bundle is filled once in the constructor. Every build call hands that same Bundle
 * instance to the fragment.
 */
public final class U2fAuthenticationEventFragmentBuilder {
  private static final ParcelerArgsBundler bundler = new ParcelerArgsBundler();

  private final Bundle mArguments;

  public U2fAuthenticationEventFragmentBuilder(@NonNull U2fAuthorizationEvent authorization,
        boolean successConfirmationMode) {
    mArguments = new Bundle();
    // This marker records that authorization was stored through the Parceler bundler.
    // injectArguments treats its absence as a missing required argument.
    mArguments.putBoolean("com.hannesdorfmann.fragmentargs.custom.bundler.2312A478rand.authorization", true);
    bundler.put("authorization", authorization, mArguments);
    mArguments.putBoolean("successConfirmationMode", successConfirmationMode);
  }

  /**
   * Creates a new fragment with all required args set
   */
  @NonNull
  public static U2fAuthenticationEventFragment newU2fAuthenticationEventFragment(
        @NonNull U2fAuthorizationEvent authorization, boolean successConfirmationMode) {
    return new U2fAuthenticationEventFragmentBuilder(authorization, successConfirmationMode).build();
  }

  /**
   * Sets the optional argument authorizationEvent.
   */
  public U2fAuthenticationEventFragmentBuilder authorizationEvent(@NonNull U2fAuthorizationEvent authorizationEvent) {
    // Optional argument. The marker is read with getBoolean, so an unset marker reads false and
    // the field is left untouched.
    mArguments.putBoolean("com.hannesdorfmann.fragmentargs.custom.bundler.2312A478rand.authorizationEvent", true);
    bundler.put("authorizationEvent", authorizationEvent, mArguments);
    return this;
  }

  /**
   * Injects the Bundle arguments set in builder into the fields of the target fragment object.
   *
   * <pre><code>
   *   public static class MyFragment extends Fragment {
   *
   *
   *     &#64;Override
   *     public void onCreate(Bundle savedInstanceState) {
   *       super.onCreate(savedInstanceState);
   *       U2fAuthenticationEventFragmentBuilder.injectArguments(this);
   *     }
   *
   *   }
   * </code></pre>
   *
   */
  public static final void injectArguments(@NonNull U2fAuthenticationEventFragment fragment) {
    // Required here: the arguments Bundle, the authorization marker and successConfirmationMode.
    // Each missing one throws IllegalStateException.
    Bundle args = fragment.getArguments();
    if (args == null) {
      throw new IllegalStateException("No arguments set. Have you setup this Fragment with the corresponding FragmentArgs Builder? ");
    }
    if (!args.containsKey("com.hannesdorfmann.fragmentargs.custom.bundler.2312A478rand.authorization")) {
      throw new IllegalStateException("required argument authorization is not set");
    }
    fragment.authorization = (U2fAuthorizationEvent)bundler.get("authorization", args);
    if (args.getBoolean("com.hannesdorfmann.fragmentargs.custom.bundler.2312A478rand.authorizationEvent")) {
      fragment.authorizationEvent = (U2fAuthorizationEvent)bundler.get("authorizationEvent", args);
    }
    if (!args.containsKey("successConfirmationMode")) {
      throw new IllegalStateException("required argument successConfirmationMode is not set");
    }
    fragment.successConfirmationMode = args.getBoolean("successConfirmationMode");
  }

  /**
   * Returns a new instance of {@link U2fAuthenticationEventFragment} created with arguments
   * set with this builder
   */
  @NonNull
  public U2fAuthenticationEventFragment build() {
    U2fAuthenticationEventFragment fragment = new U2fAuthenticationEventFragment();
    // Fragments built from one builder share the same mArguments instance.
    fragment.setArguments(mArguments);
    return fragment;
  }

  /**
   * This method accepts a fragment that extends {@link U2fAuthenticationEventFragment} and sets
   * this builders arguments to that fragment.
   * This is useful when one is using inheritance in fragments.
   * @param fragment A instance of {@link U2fAuthenticationEventFragment} or one of it inheritee
   * @return The fragment that you passed with arguments set
   */
  @NonNull
  public <F extends U2fAuthenticationEventFragment> F build(@NonNull F fragment) {
    fragment.setArguments(mArguments);
    return fragment;
  }
}
