/*
 * Builds a PersonalInfoFragment with an optional `authorizationEvent` argument and later copies it
 * back into the fragment. `authorizationEvent` writes a presence flag and the value, which is
 * stored through ParcelerArgsBundler, into one Bundle. `build` attaches that Bundle to the
 * fragment, and `injectArguments` reads the value back only when the flag is set.
 */
package me.id.mobile.ui.setting.personalinfo;

import android.os.Bundle;
import android.support.annotation.NonNull;

import com.hannesdorfmann.fragmentargs.bundler.ParcelerArgsBundler;

import me.id.mobile.model.mfa.u2f.U2fAuthorizationEvent;

public final class PersonalInfoFragmentBuilder {

    private final Bundle mArguments = new Bundle();

    private static final ParcelerArgsBundler bundler = new ParcelerArgsBundler();

    public PersonalInfoFragmentBuilder authorizationEvent(
            @NonNull U2fAuthorizationEvent authorizationEvent) {
        mArguments.putBoolean("com.hannesdorfmann.fragmentargs.custom.bundler.2312A478rand.authorizationEvent", true);
        bundler.put("authorizationEvent", authorizationEvent, mArguments);
        return this;
    }

    /**
     * The fragment must already have arguments; a fragment with none makes `args` null and throws.
     * Without the flag, `authorizationEvent` is left unchanged.
     */
    public static final void injectArguments(@NonNull final PersonalInfoFragment fragment) {
        final Bundle args = fragment.getArguments();
        if (args.getBoolean("com.hannesdorfmann.fragmentargs.custom.bundler.2312A478rand.authorizationEvent")) {
            fragment.authorizationEvent = bundler.get("authorizationEvent", args);
        }
    }

    @NonNull
    public PersonalInfoFragment build() {
        PersonalInfoFragment fragment = new PersonalInfoFragment();
        fragment.setArguments(mArguments);
        return fragment;
    }

    /**
     * Attaches this builder's own Bundle, so fragments built twice from one builder share one
     * arguments object.
     */
    @NonNull
    public <F extends PersonalInfoFragment> F build(@NonNull F fragment) {
        fragment.setArguments(mArguments);
        return fragment;
    }
}
