package me.id.mobile.ui.setting;

import android.os.Bundle;
import android.support.annotation.NonNull;

import com.hannesdorfmann.fragmentargs.bundler.ParcelerArgsBundler;

import me.id.mobile.model.mfa.u2f.U2fAuthorizationEvent;

/**
 * Builder class for {@link me.id.mobile.ui.setting.SettingFragment}.
 * <p>
 * This class helps you to show your fragment via an Activity:</p>
 *
 * <h3>Add the the following fragment to your Activity</h3>
 * <pre>
 * Fragment myFragment = new SettingFragmentBuilder(//Required args...)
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
public final class SettingFragmentBuilder {
  private static final ParcelerArgsBundler bundler = new ParcelerArgsBundler();

  private final Bundle mArguments = new Bundle();

  public SettingFragmentBuilder authorizationEvent(@NonNull U2fAuthorizationEvent authorizationEvent) {
    // The flag records that the argument was supplied. injectArguments reads the value only when
    // the flag is true, so both must use the same flag key.
    this.mArguments.putBoolean("com.hannesdorfmann.fragmentargs.custom.bundler.2312A478rand.authorizationEvent", true);
    bundler.put("authorizationEvent", authorizationEvent, this.mArguments);

    return this;
  }

  public static final void injectArguments(@NonNull SettingFragment fragment) {
    Bundle args = fragment.getArguments();
    // The fragment must already have arguments, as both build methods provide. If the flag is
    // absent, authorizationEvent keeps whatever value it had.
    if (args.getBoolean("com.hannesdorfmann.fragmentargs.custom.bundler.2312A478rand.authorizationEvent")) fragment.authorizationEvent = bundler.get("authorizationEvent",args);
  }

  /**
   * Creates a new instance of the fragment {@link SettingFragment} with each provided argument
   */
  @NonNull
  public SettingFragment build() {
    SettingFragment fragment = new SettingFragment();
    fragment.setArguments(mArguments);
    return fragment;
  }

  /**
   * Injects all provided arguments to the given instance of the fragment
   * {@link SettingFragment}
   */
  @NonNull
  public <F extends SettingFragment> F build(@NonNull F fragment) {
    // For a fragment created elsewhere, such as a subclass. It receives this builder's arguments.
    fragment.setArguments(mArguments);
    return fragment;
  }
}
