package me.id.mobile.ui.setting.changeemail;

import android.os.Bundle;
import android.support.annotation.NonNull;

import com.hannesdorfmann.fragmentargs.bundler.ParcelerArgsBundler;

import me.id.mobile.model.mfa.u2f.U2fAuthorizationEvent;

/**
 * Builder class for {@link me.id.mobile.ui.setting.changeemail.ChangeEmailFragment}.
 * <p>
 * This class helps you to show your fragment via an Activity:</p>
 *
 * <h3>Add the the following fragment to your Activity</h3>
 * <pre>
 * Fragment myFragment = new ChangeEmailFragmentBuilder(//Required args...)
 *      .yourOptionalArg1(someProperty)
 *      .yourOptionalArg2(someOtherProperty2)
 *      ...
 *      .build();
 *
 * //add it to your Activity
 * getFragmentManager().beginTransaction()
 *      .replace(R.id.container, myFragment)
 *      .commit()
 * </pre>
 */
public final class ChangeEmailFragmentBuilder {
  private static final ParcelerArgsBundler bundler = new ParcelerArgsBundler();

  private final Bundle mArguments = new Bundle();

  /**
   * Sets a presence flag next to the value. injectArguments reads the value only when this flag is
   * true.
   */
  public ChangeEmailFragmentBuilder authorizationEvent(@NonNull U2fAuthorizationEvent authorizationEvent) {
    this.mArguments.putBoolean("com.hannesdorfmann.fragmentargs.custom.bundler.2312A478rand.authorizationEvent", true);
    bundler.put("authorizationEvent", authorizationEvent, this.mArguments);

    return this;
  }

  public static final void injectArguments(@NonNull ChangeEmailFragment fragment) {
    Bundle args = fragment.getArguments();
    // Needs the arguments set by build. If the flag is missing, the field keeps its previous value
    // and nothing is read from the bundle.
    if (args.getBoolean("com.hannesdorfmann.fragmentargs.custom.bundler.2312A478rand.authorizationEvent")) fragment.authorizationEvent = bundler.get("authorizationEvent",args);
  }

  /**
   * Creates a new instance of the fragment {@link ChangeEmailFragment} with each provided argument
   */
  @NonNull
  public ChangeEmailFragment build() {
    ChangeEmailFragment fragment = new ChangeEmailFragment();
    fragment.setArguments(mArguments);
    return fragment;
  }

  /**
   * Injects all provided arguments to the given instance of the fragment
   * {@link ChangeEmailFragment}
   */
  @NonNull
  public <F extends ChangeEmailFragment> F build(@NonNull F fragment) {
    // Gives an existing fragment, such as a subclass, this builder's arguments.
    fragment.setArguments(mArguments);
    return fragment;
  }
}
