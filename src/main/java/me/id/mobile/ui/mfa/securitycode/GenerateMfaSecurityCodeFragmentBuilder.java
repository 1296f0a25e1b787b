/*
 * Packs the fragment's arguments into a Bundle and reads them back. Each value is stored through
 * ParcelerArgsBundler next to a boolean marker key. The required TOTP method is set in the
 * constructor, and the U2F authorization event is set through an optional chained setter. build
 * attaches the Bundle to a fragment, and injectArguments later restores the fields from it.
 */
package me.id.mobile.ui.mfa.securitycode;

import android.os.Bundle;
import android.support.annotation.NonNull;

import com.hannesdorfmann.fragmentargs.bundler.ParcelerArgsBundler;

import me.id.mobile.model.mfa.TotpVerificationMethod;
import me.id.mobile.model.mfa.u2f.U2fAuthorizationEvent;

public final class GenerateMfaSecurityCodeFragmentBuilder {

    private static final ParcelerArgsBundler bundler = new ParcelerArgsBundler();

    private final Bundle mArguments = new Bundle();

    public GenerateMfaSecurityCodeFragmentBuilder(@NonNull TotpVerificationMethod totpVerificationMethod) {
        // The marker key records that the value went through the custom bundler; injectArguments
        // checks it before reading.
        mArguments.putBoolean("com.hannesdorfmann.fragmentargs.custom.bundler.2312A478rand" + ".totpVerificationMethod", true);
        bundler.put("totpVerificationMethod", totpVerificationMethod, mArguments);
    }

    @NonNull
    public static GenerateMfaSecurityCodeFragment newGenerateMfaSecurityCodeFragment(
            @NonNull TotpVerificationMethod totpVerificationMethod) {
        return new GenerateMfaSecurityCodeFragmentBuilder(totpVerificationMethod).build();
    }

    public GenerateMfaSecurityCodeFragmentBuilder authorizationEvent(@NonNull U2fAuthorizationEvent authorizationEvent) {
        mArguments.putBoolean("com.hannesdorfmann.fragmentargs.custom.bundler.2312A478rand" + ".authorizationEvent", true);
        bundler.put("authorizationEvent", authorizationEvent, mArguments);
        return this;
    }

    public static final void injectArguments(@NonNull GenerateMfaSecurityCodeFragment fragment) {
        Bundle args = fragment.getArguments();
        // A fragment created without this builder has no arguments and fails here.
        if (args == null) {
            throw new IllegalStateException(
                    "No arguments set. Have you setup this Fragment" + " with the corresponding FragmentArgs Builder? ");
        }

        // Optional: read only when its marker is true, otherwise the field keeps its current
        // value.
        if (args.getBoolean("com.hannesdorfmann.fragmentargs.custom.bundler.2312A478rand" + ".authorizationEvent")) {
            //noinspection unchecked
            fragment.authorizationEvent = (U2fAuthorizationEvent) bundler.get("authorizationEvent", args);
        }
        // Required: only the marker's presence is checked, not its value.
        if (!args.containsKey("com.hannesdorfmann.fragmentargs.custom.bundler.2312A478rand" + ".totpVerificationMethod")) {
            throw new IllegalStateException("required argument totpVerificationMethod is not set");
        }
        //noinspection unchecked
        fragment.totpVerificationMethod = (TotpVerificationMethod) bundler.get("totpVerificationMethod", args);
    }

    @NonNull
    public GenerateMfaSecurityCodeFragment build() {
        GenerateMfaSecurityCodeFragment fragment = new GenerateMfaSecurityCodeFragment();
        fragment.setArguments(mArguments);
        return fragment;
    }

    @NonNull
    public <F extends GenerateMfaSecurityCodeFragment> F build(@NonNull F fragment) {
        fragment.setArguments(mArguments);
        return fragment;
    }
}
