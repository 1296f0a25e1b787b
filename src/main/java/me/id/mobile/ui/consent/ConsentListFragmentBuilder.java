package me.id.mobile.ui.consent;

import android.os.Bundle;
import android.support.annotation.NonNull;

import com.hannesdorfmann.fragmentargs.bundler.ParcelerArgsBundler;

import me.id.mobile.model.mfa.u2f.U2fAuthorizationEvent;

/**
 * The fragment argument builder for the {@link ConsentListFragment}.
 */
public final class ConsentListFragmentBuilder {

    private static final ParcelerArgsBundler bundler = new ParcelerArgsBundler();

    private final Bundle mArguments = new Bundle();

    /**
     * Sets the optional {@code authorizationEvent} argument of this builder.
     */
    public ConsentListFragmentBuilder authorizationEvent(@NonNull U2fAuthorizationEvent authorizationEvent) {
        // The flag marks that the argument was set; it is optional, and injectArguments reads it
        // only when present.
        mArguments.putBoolean("com.hannesdorfmann.fragmentargs.custom.bundler.2312A478rand.authorizationEvent",
                true);
        bundler.put("authorizationEvent", authorizationEvent, mArguments);
        return this;
    }

    /**
     * Expects arguments attached by build(); a fragment with none fails on args.getBoolean.
     */
    public static final void injectArguments(@NonNull ConsentListFragment fragment) {
        Bundle args = fragment.getArguments();
        if (args.getBoolean("com.hannesdorfmann.fragmentargs.custom.bundler.2312A478rand.authorizationEvent")) {
            fragment.authorizationEvent = (U2fAuthorizationEvent) bundler.get("authorizationEvent", args);
        }
    }

    /**
     * Create a new {@link ConsentListFragment} using the provided arguments in this builder.
     */
    @NonNull
    public ConsentListFragment build() {
        ConsentListFragment fragment = new ConsentListFragment();
        fragment.setArguments(mArguments);
        return fragment;
    }

    /**
     * Inject the values configured in this builder into the given empty {@link ConsentListFragment}.
     */
    @NonNull
    public <F extends ConsentListFragment> F build(@NonNull F fragment) {
        // Replaces any arguments the fragment already had with this builder's bundle.
        fragment.setArguments(mArguments);
        return fragment;
    }
}
