/*
 * Creates PreferenceFragment instances with an argument Bundle and reads those arguments back into
 * a fragment. authorizationEvent stores the event through the Parceler bundler alongside a boolean
 * flag, and injectArguments copies the event into the fragment only when that flag is set. Both
 * build methods hand the same Bundle to each fragment they configure.
 */
package me.id.mobile.ui.setting.preference;

import android.os.Bundle;
import android.support.annotation.NonNull;

import com.hannesdorfmann.fragmentargs.bundler.ParcelerArgsBundler;

import me.id.mobile.model.mfa.u2f.U2fAuthorizationEvent;

public final class PreferenceFragmentBuilder {

    private final Bundle mArguments;

    private static final ParcelerArgsBundler bundler = new ParcelerArgsBundler();

    public PreferenceFragmentBuilder() {
        mArguments = new Bundle();
    }

    public PreferenceFragmentBuilder authorizationEvent(@NonNull U2fAuthorizationEvent authorizationEvent) {
        mArguments.putBoolean("com.hannesdorfmann.fragmentargs.custom.bundler.2312A478rand.authorizationEvent", true);
        bundler.put("authorizationEvent", authorizationEvent, mArguments);
        return this;
    }

    public static final void injectArguments(@NonNull PreferenceFragment fragment) {
        Bundle args = fragment.getArguments();
        // Without the flag, for example when the builder was used with no event, the fragment's
        // field is left untouched.
        if (args.getBoolean("com.hannesdorfmann.fragmentargs.custom.bundler.2312A478rand.authorizationEvent")) {
            fragment.authorizationEvent = (U2fAuthorizationEvent) bundler.get("authorizationEvent", args);
        }
    }

    @NonNull
    public PreferenceFragment build() {
        PreferenceFragment fragment = new PreferenceFragment();
        fragment.setArguments(mArguments);
        return fragment;
    }

    @NonNull
    public <F extends PreferenceFragment> F build(@NonNull F fragment) {
        fragment.setArguments(mArguments);
        return fragment;
    }
}
