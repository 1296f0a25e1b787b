package me.id.mobile.ui.myids.details;

import android.os.Bundle;
import android.support.annotation.NonNull;

import com.hannesdorfmann.fragmentargs.bundler.ParcelerArgsBundler;

import me.id.mobile.model.affiliation.Affiliation;
import me.id.mobile.model.mfa.u2f.U2fAuthorizationEvent;

/**
 * Carries the fragment's arguments through a Bundle so they survive fragment re-creation.
 */
@SuppressWarnings("UnusedReturnValue")
public final class MyIdsDetailsFragmentBuilder {

	private static final ParcelerArgsBundler bundler = new ParcelerArgsBundler();
	private final Bundle mArguments = new Bundle();

	public MyIdsDetailsFragmentBuilder(@NonNull Affiliation affiliation) {
		// A marker flag is stored alongside each value. injectArguments checks the marker, not the
		// value key.
		mArguments.putBoolean("com.hannesdorfmann.fragmentargs.custom.bundler.2312A478rand.affiliation", true);
		bundler.put("affiliation", affiliation, mArguments);
	}

	/**
	 * Create new instance of {@link MyIdsDetailsFragment} using this builder and all arguments
	 */
	@NonNull
	public static MyIdsDetailsFragment newMyIdsDetailsFragment(@NonNull Affiliation affiliation) {
		return new MyIdsDetailsFragmentBuilder(affiliation).build();
	}


	/**
	 * Optional argument. It is read back only when its marker flag is true.
	 */
	public MyIdsDetailsFragmentBuilder authorizationEvent(@NonNull U2fAuthorizationEvent authorizationEvent) {
		mArguments.putBoolean("com.hannesdorfmann.fragmentargs.custom.bundler.2312A478rand.authorizationEvent", true);
		bundler.put("authorizationEvent", authorizationEvent, mArguments);
		return this;
	}

	/**
	 * Inject the arguments of this Fragment.
	 *
	 * @param fragment The fragment whose fields should get injected
	 */
	public static final void injectArguments(@NonNull MyIdsDetailsFragment fragment) {
		final Bundle args = fragment.getArguments();
		if (null == args) {
			throw new IllegalStateException(
					"No arguments set. Have you setup this Fragment with the corresponding FragmentArgs Builder? ");
		}
		// An absent flag reads as false, so authorizationEvent is left untouched when it was never
		// set.
		if (args.getBoolean("com.hannesdorfmann.fragmentargs.custom.bundler.2312A478rand.authorizationEvent")) {
			fragment.authorizationEvent = (U2fAuthorizationEvent) bundler.get("authorizationEvent", args);
		}
		// affiliation is mandatory. Without its marker this fails fast instead of leaving the
		// field null.
		if (!args.containsKey("com.hannesdorfmann.fragmentargs.custom.bundler.2312A478rand.affiliation")) {
			throw new IllegalStateException("required argument affiliation is not set");
		}
		fragment.affiliation = (Affiliation) bundler.get("affiliation", args);
	}

	/**
	 * Builds new instance of {@link MyIdsDetailsFragment} that has an empty constructor
	 * and uses {@link Fragment#setArguments(Bundle)}
	 */
	@NonNull
	public MyIdsDetailsFragment build() {
		MyIdsDetailsFragment fragment = new MyIdsDetailsFragment();
		// Both build methods hand the fragment this builder's own Bundle. Build one fragment per
		// builder.
		fragment.setArguments(mArguments);
		return fragment;
	}

	/**
	 * Builds an instance of any class that extends from {@link MyIdsDetailsFragment}
	 */
	@NonNull
	public <F extends MyIdsDetailsFragment> F build(@NonNull F fragment) {
		fragment.setArguments(mArguments);
		return fragment;
	}
}
