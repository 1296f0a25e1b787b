package me.id.mobile.ui.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;

import com.hannesdorfmann.fragmentargs.bundler.ParcelerArgsBundler;

import me.id.mobile.model.mfa.u2f.U2fAuthorizationEvent;

/**
 * Packs ActivityListFragment arguments into a Bundle.
 */
public final class ActivityListFragmentBuilder {

    private static final com.hannesdorfmann.fragmentargs.bundler.ParcelerArgsBundler bundler = new ParcelerArgsBundler();


    private final Bundle mArguments = new Bundle();

    /**
     * @param authorizationEvent {@link com.hannesdorfmann.fragmentargs.annotation.Arg Description} for authorizationEvent.
     */
    public ActivityListFragmentBuilder authorizationEvent(@NonNull U2fAuthorizationEvent authorizationEvent) {
        // The boolean flag records that the argument was set. injectArguments reads the value only
        // when the flag is true.
        mArguments.putBoolean("com.hannesdorfmann.fragmentargs.custom.bundler.2312A478rand.authorizationEvent", true);
        bundler.put("authorizationEvent", authorizationEvent, mArguments);
        return this;
    }

    /**
     * Expects the fragment to have arguments, because args is used without a null check. If the
     * flag is absent, the field is left as it was.
     */
    public static final void injectArguments(@NonNull final ActivityListFragment fragment) {
        final Bundle args = fragment.getArguments();

        if (args.getBoolean("com.hannesdorfmann.fragmentargs.custom.bundler.2312A478rand.authorizationEvent")) {
            fragment.authorizationEvent = (U2fAuthorizationEvent) bundler.get("authorizationEvent", args);
        }
    }

    /**
     * Creates an instance of {@link ActivityListFragment} that has been built by this {@link ActivityListFragmentBuilder}.
     */
    @NonNull
    public ActivityListFragment build() {
        final ActivityListFragment fragment = new ActivityListFragment();
        // Every fragment built by this builder gets the same mArguments instance.
        fragment.setArguments(mArguments);
        return fragment;
    }

    /**
     * Injects the arguments set with this builder into a remote or local
     * {@link ActivityListFragment} instance, which acts just like a factory
     * method.
     */
    @NonNull
    public <F extends ActivityListFragment> F build(@NonNull final F fragment) {
        fragment.setArguments(mArguments); return fragment;
    }
}
