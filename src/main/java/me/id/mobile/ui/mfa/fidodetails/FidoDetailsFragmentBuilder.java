package me.id.mobile.ui.mfa.fidodetails;

import android.os.Bundle;
import android.support.annotation.NonNull;

import com.hannesdorfmann.fragmentargs.bundler.ParcelerArgsBundler;

import me.id.mobile.helper.u2f.IdentityMetadata;
import me.id.mobile.model.mfa.u2f.U2fAuthorizationEvent;

/**
 * A set of methods to instantiate {@link FidoDetailsFragment} with arguments using the builder pattern and to inject
 * the arguments of {@link FidoDetailsFragment} using the {@link FidoDetailsFragmentBuilder#injectArguments(FidoDetailsFragment)} method.
 * <p/>
 * This class was generated with the android-fragmentargs library.
 */
public final class FidoDetailsFragmentBuilder {
    /**
     * One bundle per builder. Every build call hands this same instance to the fragment.
     */
    private final Bundle mArguments = new Bundle();

    /**
     * Shared by all builders. It writes and reads the Parceler-wrapped values in the bundle.
     */
    private final static ParcelerArgsBundler bundler = new ParcelerArgsBundler();

    /**
     * Creates a new Builder to build a {@link FidoDetailsFragment}.
     *
     * @param fidoKey Argument with the same name will be set to the Fragment
     */
    public FidoDetailsFragmentBuilder(@NonNull IdentityMetadata fidoKey) {
        // The flag key records that fidoKey went through the custom bundler. injectArguments
        // requires this key to be present.
        mArguments.putBoolean("com.hannesdorfmann.fragmentargs.custom.bundler.2312A478rand.fidoKey", true);
        bundler.put("fidoKey", fidoKey, mArguments);
    }

    /**
     * Creates a new FidoDetailsFragment instance and set the arguments.
     * This is just a convenience method that enables to eliminate need of
     * declaring FidoDetailsFragment instance explicitly. So by using
     * {@link FidoDetailsFragmentBuilder#newFidoDetailsFragment(IdentityMetadata fidoKey)} two lines of code
     * can be eliminated
     * <pre>FidoDetailsFragment fragment = new FidoDetailsFragmentBuilder(...).build();</pre>
     *
     * @param fidoKey Argument with the same name will be set to the Fragment
     */
    @NonNull
    public static FidoDetailsFragment newFidoDetailsFragment(@NonNull IdentityMetadata fidoKey) {
        return new FidoDetailsFragmentBuilder(fidoKey).build();
    }

    /**
     * Sets a new value to the optional parameter {@link FidoDetailsFragment#authorizationEvent}.
     *
     * @return The current FragmentBuilder to set more optional parameter or to build the Fragment.
     */
    public FidoDetailsFragmentBuilder authorizationEvent(@NonNull U2fAuthorizationEvent authorizationEvent) {
        // This argument is optional, so the flag is what tells injectArguments whether to read it.
        mArguments.putBoolean("com.hannesdorfmann.fragmentargs.custom.bundler.2312A478rand.authorizationEvent", true);
        bundler.put("authorizationEvent", authorizationEvent, mArguments);
        return this;
    }

    /**
     * Injects the arguments bundle into the fields of the specified fragment, using the ParcelerArgsBundler.
     *
     * @param fragment The fragment instance that should have injected the arguments previously put into the mArguments builder's field.
     * @throws java.lang.IllegalStateException in case the arguments were not previously set with this builder
     */
    public static final void injectArguments(@NonNull FidoDetailsFragment fragment) {
        Bundle args = fragment.getArguments();
        if (args == null) {
            throw new IllegalStateException("No arguments set. Have you setup this Fragment with the corresponding FragmentArgs Builder? ");
        }
        // getBoolean returns false for a missing key, so an unset authorizationEvent leaves the
        // field untouched.
        if (args.getBoolean("com.hannesdorfmann.fragmentargs.custom.bundler.2312A478rand.authorizationEvent")) {
            fragment.authorizationEvent = (U2fAuthorizationEvent) bundler.get("authorizationEvent", args);
        }

        // Only the presence of the flag key is checked, not its value. Without it, injection fails
        // instead of leaving fidoKey null.
        if (!args.containsKey("com.hannesdorfmann.fragmentargs.custom.bundler.2312A478rand.fidoKey")) {
            throw new IllegalStateException("required argument fidoKey is not set");
        }
        fragment.fidoKey = (IdentityMetadata) bundler.get("fidoKey", args);

    }

    /**
     * Will create a new instance of the {@link FidoDetailsFragment} with the arguments
     * set to the arguments bundle of the Fragment
     *
     * @return The new created Fragment instance with all arguments set to the arguments bundle of the fragment
     */
    @NonNull
    public FidoDetailsFragment build() {
        FidoDetailsFragment fragment = new FidoDetailsFragment();
        fragment.setArguments(mArguments);
        return fragment;
    }

    /**
     * Sets the arguments bundle of this builder on the specified fragment.
     *
     * @param fragment The fragment instance to set the arguments that have been previously used in this fragment builder.
     */
    @NonNull
    public <F extends FidoDetailsFragment> F build(@NonNull F fragment) {
        // Lets callers supply an instance of a FidoDetailsFragment subclass that receives the same
        // arguments.
        fragment.setArguments(mArguments);
        return fragment;
    }
}
