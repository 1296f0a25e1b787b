/*
 * Packs a ConsentRemoveFragment's arguments into a Bundle and later reads them back into the
 * fragment's fields. Each argument is written twice: once as a boolean marker under a namespaced
 * key, and once as the value itself through the shared ParcelerArgsBundler.
 * newConsentRemoveFragment, or the constructor followed by build, puts the bundle on a fragment.
 * injectArguments must then run on that fragment to copy consent, and authorizationEvent when its
 * marker is set, into its fields.
 */
package me.id.mobile.ui.consent.remove;

import android.os.Bundle;
import android.support.annotation.NonNull;

import com.hannesdorfmann.fragmentargs.bundler.ParcelerArgsBundler;

import me.id.mobile.model.Consent;
import me.id.mobile.model.mfa.u2f.U2fAuthorizationEvent;

/**
 * Builder class for Fragment arguments.
 */
public final  class ConsentRemoveFragmentBuilder {


    private final Bundle mArguments = new Bundle();

    /**
     * A single static bundler writes values in the constructor and setters and reads them back in
     * injectArguments, so both sides share one encoding.
     */
    private static final ParcelerArgsBundler bundler = new ParcelerArgsBundler();

    public ConsentRemoveFragmentBuilder(@NonNull Consent consent) {
        // Writing the marker next to the value lets injectArguments check that consent is present
        // without decoding it.
        mArguments.putBoolean("com.hannesdorfmann.fragmentargs.custom.bundler.2312A478rand.consent", true);
        bundler.put("consent", consent, mArguments);
    }

    @NonNull
    public static ConsentRemoveFragment newConsentRemoveFragment(@NonNull Consent consent) {
        return new me.id.mobile.ui.consent.remove.ConsentRemoveFragmentBuilder(consent).build();
    }

    public me.id.mobile.ui.consent.remove.ConsentRemoveFragmentBuilder
    authorizationEvent(@NonNull U2fAuthorizationEvent authorizationEvent) {
        // Optional argument: its marker is written only when this setter is called, and
        // injectArguments skips the field otherwise.
        mArguments.putBoolean("com.hannesdorfmann.fragmentargs.custom.bundler.2312A478rand.authorizationEvent", true);
        bundler.put("authorizationEvent", authorizationEvent, mArguments);
        return this;
    }

    /**
     * @param target The Fragment to inject the arguments into
     * @throws IllegalStateException if not all required arguments are set by the builder / the
     *                               bundle
     */
    public static final void injectArguments(@NonNull me.id.mobile.ui.consent.remove.ConsentRemoveFragment target) {
        final Bundle args = target.getArguments();
        // A fragment that was never given an argument bundle fails here, before any field is read.
        if (args == null) {
            throw new IllegalStateException(
                    "No arguments set. "
                            + "Have you setup this Fragment with the corresponding FragmentArgs Builder? ");
        }
        // getBoolean returns false for an absent key, so without a marker authorizationEvent is
        // left untouched.
        if (args.getBoolean("com.hannesdorfmann.fragmentargs.custom.bundler.2312A478rand.authorizationEvent")) {
            target.authorizationEvent =
                (me.id.mobile.model.mfa.u2f.U2fAuthorizationEvent) bundler.get("authorizationEvent", args);
        }
        // Consent is required. Only the existence of its marker key is checked, and then the value
        // is read, so a bundle without it fails here instead of yielding a null field.
        if (!args.containsKey("com.hannesdorfmann.fragmentargs.custom.bundler.2312A478rand.consent")) {
            throw new IllegalStateException("required argument consent is not set");
        }
        target.consent = (me.id.mobile.model.Consent) bundler.get("consent", args);
    }

    /**
     * @return an instance of {@link me.id.mobile.ui.consent.remove.ConsentRemoveFragment} created
     * with the values set into this Builder
     */

    @NonNull
    public me.id.mobile.ui.consent.remove.ConsentRemoveFragment build() {
        final me.id.mobile.ui.consent.remove.ConsentRemoveFragment fragment =
            new me.id.mobile.ui.consent.remove.ConsentRemoveFragment();
        fragment.setArguments(mArguments);
        return fragment;
    }


    /**
     * Applies the same arguments to a caller-supplied instance of this fragment type or a subtype,
     * and returns it with its own type.
     */
    @NonNull
    public <F extends me.id.mobile.ui.consent.remove.ConsentRemoveFragment>
    F build(@NonNull F target) {

        target.setArguments(mArguments);
        return target;
    }
}
