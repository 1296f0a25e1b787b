package me.id.mobile.ui.mylogins;

import android.os.Bundle;
import android.support.annotation.NonNull;

import com.hannesdorfmann.fragmentargs.bundler.ParcelerArgsBundler;

import me.id.mobile.model.mfa.u2f.U2fAuthorizationEvent;

/**
 * Argument builder for MyLoginsFragment. Its only argument is the optional authorizationEvent.
 */
@SuppressWarnings("UnusedReturnValue")
public final class MyLoginsFragmentBuilder {

	private static final ParcelerArgsBundler bundler = new ParcelerArgsBundler();
	private final Bundle mArguments = new Bundle();

	public MyLoginsFragmentBuilder() {

	}


	public MyLoginsFragmentBuilder authorizationEvent(@NonNull U2fAuthorizationEvent authorizationEvent) {
		mArguments.putBoolean("com.hannesdorfmann.fragmentargs.custom.bundler.2312A478rand.authorizationEvent", true);
		bundler.put("authorizationEvent", authorizationEvent, mArguments);
		return this;
	}

	/**
	 * Inject the arguments of this Fragment.
	 *
	 * @param fragment The fragment whose fields should get injected
	 */
	public static final void injectArguments(@NonNull MyLoginsFragment fragment) {
		final Bundle args = fragment.getArguments();
		// Relies on getArguments() being non-null, which both build methods ensure.
		// authorizationEvent is read only when its marker flag is true.
		if (args.getBoolean("com.hannesdorfmann.fragmentargs.custom.bundler.2312A478rand.authorizationEvent")) {
			fragment.authorizationEvent = (U2fAuthorizationEvent) bundler.get("authorizationEvent", args);
		}
	}

	/**
	 * Builds new instance of {@link MyLoginsFragment} that has an empty constructor
	 * and uses {@link Fragment#setArguments(Bundle)}
	 */
	@NonNull
	public MyLoginsFragment build() {
		MyLoginsFragment fragment = new MyLoginsFragment();
		// The fragment gets this builder's Bundle even when no argument was added.
		fragment.setArguments(mArguments);
		return fragment;
	}

	/**
	 * Builds an instance of any class that extends from {@link MyLoginsFragment}
	 */
	@NonNull
	public <F extends MyLoginsFragment> F build(@NonNull F fragment) {
		fragment.setArguments(mArguments);
		return fragment;
	}
}
