package me.id.mobile.ui.dashboard;

import android.os.Bundle;
import android.support.annotation.NonNull;

import com.hannesdorfmann.fragmentargs.bundler.ParcelerArgsBundler;

import me.id.mobile.model.mfa.u2f.U2fAuthorizationEvent;

/**
 * Collects fragment arguments, and injectArguments reads them back under the same keys.
 */
public final class DashboardFragmentBuilder {

	private final Bundle mArguments = new Bundle();
	private static final ParcelerArgsBundler bundler = new ParcelerArgsBundler();

	/**
	 * Set the argument authorizationEvent to be saved into the Bundle.
	 * @param authorizationEvent The authorization event passed to the fragment.
	 */
	public DashboardFragmentBuilder authorizationEvent(@NonNull U2fAuthorizationEvent authorizationEvent) {
		// The boolean flag records that the event was set, so injectArguments reads the value only
		// when this setter has run.
		mArguments.putBoolean("com.hannesdorfmann.fragmentargs.custom.bundler.2312A478rand.authorizationEvent", true);
		bundler.put("authorizationEvent", authorizationEvent, mArguments);
		return this;
	}

	/**
	 * Inject the arguments that has been set by the Builder into the given Fragment.
	 * @param fragmentToInject The fragment that is injected with the arguments of the builder.
	 */
	public static final void injectArguments(@NonNull DashboardFragment fragmentToInject) {
		Bundle bundle = fragmentToInject.getArguments();

		// Without the flag the field keeps its default. getArguments() must be non-null here, or
		// this call throws.
		if (bundle.getBoolean("com.hannesdorfmann.fragmentargs.custom.bundler.2312A478rand.authorizationEvent", false)) {
			fragmentToInject.authorizationEvent = (U2fAuthorizationEvent) bundler.get("authorizationEvent", bundle);
		}
	}

	/**
	 * Create a new builder whose arguments can be injected later via {@link DashboardFragmentBuilder#injectArguments(DashboardFragment)}
	 */
	public DashboardFragmentBuilder() {}

	/**
	 * Creates a new instance of {@link DashboardFragment} and sets the arguments of this builder on it.
	 */
	@NonNull
	public DashboardFragment build() {
		DashboardFragment fragment = new DashboardFragment();
		// The same Bundle instance goes to every fragment built, so a later setter call also
		// changes fragments already built.
		fragment.setArguments(mArguments);
		return fragment;
	}

	/**
	 * Sets the arguments of this builder on the given {@link DashboardFragment}
	 */
	@NonNull
	public <F extends DashboardFragment> F build(@NonNull F fragment) {
		fragment.setArguments(mArguments);
		return fragment;
	}

}
