/*
 * Runs a PIN or fingerprint user-presence check by starting VerifyPinActivity and turning that
 * screen's callbacks back into Rx results. registerPin and verifyUser record a pending subscriber
 * in static fields, and verifyUser also records the expected Pin. On subscription, the subscriber
 * starts the activity. The screen later calls onPinSelected, onFingerprintVerified or
 * onDisposeHandle, which resolve the pending subscriber and then reset everything through
 * clearData. Whether a stored Pin exists decides between the register and verify outcomes, and a
 * second process cannot start while one is pending.
 */
package me.id.mobile.helper.u2f;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.CheckResult;
import android.support.annotation.NonNull;

import com.annimon.stream.Objects;
import com.annimon.stream.Optional;
import com.annimon.stream.function.Function;

import javax.inject.Inject;

import lombok.AccessLevel;
import lombok.Getter;
import lombok.RequiredArgsConstructor;
import me.id.mobile.controller.Controller;
import me.id.mobile.helper.StringUtils;
import me.id.mobile.ui.Henson;
import me.id.webverifylib.exception.UserCanceledException;

import rx.Completable;
import rx.Single;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class UserPresencePinVerifier extends Controller implements UserPresenceVerifier, PinHandle {
	/**
	 * Static, so every instance shares one pending process; each create method sets one subscriber
	 * and empties the other.
	 */
	private static Optional<Pin> userPin = Optional.empty();
	private static Optional<CompletableSubscriber> completableSubscriber = Optional.empty();
	private static Optional<SingleSubscriber> singleSubscriber = Optional.empty();

	@NonNull
	private final Object lock = new Object[0];

	@Inject
	public UserPresencePinVerifier() {
	}

	@Override
	@CheckResult
	@NonNull
	public Single<Pin> registerPin(@NonNull final Activity activity) {
		// The check runs when the Single is built, but flatMap defers createSingleSubscriber until
		// subscription, so registration state is recorded only once something subscribes.
		return checkInitialization()
			.toSingleDefault("")
			.flatMap(ignored -> createSingleSubscriber(activity));
	}

	@Override
	@CheckResult
	@NonNull
	public Completable verifyUser(@NonNull final Activity activity, @NonNull final Pin pin) {
		// Here createCompletableSubscriber runs eagerly as an argument, right after the check, so
		// the expected pin is stored as soon as verifyUser is called.
		return checkInitialization()
			.concatWith(createCompletableSubscriber(activity, pin));
	}

	private Completable createCompletableSubscriber(@NonNull final Activity activity, @NonNull final Pin pin) {
		final CompletableSubscriber subscriber = new CompletableSubscriber(activity);

		completableSubscriber = Optional.of(subscriber);
		singleSubscriber = Optional.empty();
		userPin = Optional.of(pin);

		// Subscribing on the main thread lets call() start the activity from the UI thread;
		// results are then delivered on the io scheduler.
		return Completable.create(subscriber)
			.subscribeOn(AndroidSchedulers.mainThread())
			.observeOn(Schedulers.io());
	}

	private Single<Pin> createSingleSubscriber(@NonNull final Activity activity) {
		final SingleSubscriber subscriber = new SingleSubscriber(activity);

		completableSubscriber = Optional.empty();
		singleSubscriber = Optional.of(subscriber);
		userPin = Optional.empty();

		return Single.create(subscriber)
			.subscribeOn(AndroidSchedulers.mainThread())
			.observeOn(Schedulers.io());
	}

	private Completable checkInitialization() {
		// Decided once per call, not per subscription: if a register or verify process is pending,
		// the returned Completable fails with IllegalStateException.
		return !completableSubscriber.isPresent() && !singleSubscriber.isPresent()
			? Completable.complete()
			: Completable.error(new IllegalStateException("The process is already initialized"));
	}

	private static void startCreation(final Context context) {
		Intent intent = Henson.with(context)
			.gotoVerifyPinActivity()
			.build();

		context.startActivity(intent);
	}

	@NonNull
	@Override
	public Optional<AuthenticationMethod> getAuthenticationMethod() {
		return userPin.map(Pin::getMethod);
	}

	@Override
	public boolean verifyPin(final String pin) {
		// With no stored pin, as during registration, any entry is accepted; with a stored key
		// "1234", "1234" gives true and "12" gives false.
		return userPin.<Boolean>map(isValidPin(pin)).orElse(true);
	}

	@NonNull
	private Function<Pin, Boolean> isValidPin(final String pin) {
		return aPin -> Objects.equals(aPin.getKey(), pin);
	}

	@Override
	public void onPinSelected(final String pin) {
		synchronized (lock) {
			// A stored pin means a verifyUser process is waiting, so the entry is compared against
			// it; otherwise the entry becomes the newly registered pin.
			userPin.ifPresentOrElse(
				userPin -> this.onPinValidationProcessFinished(userPin, pin),
				() -> this.onRegisterPinProcessFinished(pin)
			);
		}
	}

	@Override
	public void onFingerprintVerified() {
		// Same dispatch as onPinSelected: with a stored pin the fingerprint completes
		// verification, otherwise it registers a fingerprint Pin.
		userPin.ifPresentOrElse(
			userPin -> this.onFingerprintValidationProcessFinished(),
			() -> this.onRegisterFingerprintProcessFinished()
		);
	}

	private void onRegisterPinProcessFinished(@NonNull String selectedPin) {
		singleSubscriber.map(SingleSubscriber::getSingleSubscriber)
			.executeIfPresent(singleSubscriber -> {
				// A null or empty entry fails registration with SecurityException instead of
				// producing a Pin.
				if (StringUtils.stringIsNullOrEmpty(selectedPin)) {
					singleSubscriber.onError(new SecurityException("Selected pin is not valid"));
				} else {
					final Pin pin = new Pin(AuthenticationMethod.PIN, selectedPin);

					singleSubscriber.onSuccess(pin);
				}
			});

		// clearData runs even if no subscriber was waiting, so the next registerPin or verifyUser
		// passes checkInitialization.
		clearData();
	}

	final void onRegisterFingerprintProcessFinished() {
		singleSubscriber.map(SingleSubscriber::getSingleSubscriber)
			.executeIfPresent(singleSubscriber -> {
				final Pin pin = new Pin(AuthenticationMethod.FINGERPRINT);

				singleSubscriber.onSuccess(pin);
			});

		clearData();
	}

	private void onPinValidationProcessFinished(@NonNull Pin userPin, @NonNull String selectedPin) {
		completableSubscriber.map(CompletableSubscriber::getCompletableSubscriber)
			.executeIfPresent(subscriber -> {
				// Reuses the same key comparison as verifyPin, so a mismatch fails the Completable
				// with SecurityException.
				if (isValidPin(selectedPin).apply(userPin)) {
					subscriber.onCompleted();
				} else {
					subscriber.onError(new SecurityException("Pin is not valid"));
				}
			});

		clearData();
	}

	private void onFingerprintValidationProcessFinished() {
		completableSubscriber.map(CompletableSubscriber::getCompletableSubscriber)
			.executeIfPresent(subscriber -> {
				// A verified fingerprint completes verification without any key comparison.
				subscriber.onCompleted();
			});

		clearData();
	}

	@Override
	public void onDisposeHandle() {
		synchronized (lock) {
			// Fails whichever process is pending with UserCanceledException; the lock keeps this
			// from interleaving with onPinSelected.
			completableSubscriber.map(CompletableSubscriber::getCompletableSubscriber)
				.ifPresent(subscriber -> subscriber.onError(new UserCanceledException()));

			singleSubscriber.map(SingleSubscriber::getSingleSubscriber)
				.ifPresent(subscriber -> subscriber.onError(new UserCanceledException()));

			clearData();
		}
	}

	/**
	 * Resetting all three fields returns the verifier to its idle state, which checkInitialization
	 * requires before a new process.
	 */
	private void clearData() {
		completableSubscriber = Optional.empty();
		singleSubscriber = Optional.empty();
		userPin = Optional.empty();
	}

	@RequiredArgsConstructor
	static class SingleSubscriber implements Single.OnSubscribe<Pin> {
		@Getter(AccessLevel.PRIVATE)
		private rx.SingleSubscriber<? super Pin> singleSubscriber;
		private final Activity activity;

		@Override
		public void call(final rx.SingleSubscriber<? super Pin> singleSubscriber) {
			// Captured so the callbacks can resolve this subscriber later through the private
			// getter.
			this.singleSubscriber = singleSubscriber;

			// If the calling activity is already destroyed, the subscriber fails as a user cancel
			// instead of launching the PIN screen.
			if (activity.isDestroyed()) {
				this.singleSubscriber.onError(new UserCanceledException());
			} else {
				startCreation(activity);
			}
		}
	}

	@RequiredArgsConstructor
	static class CompletableSubscriber implements Completable.OnSubscribe {
		@Getter(AccessLevel.PRIVATE)
		private rx.CompletableSubscriber completableSubscriber;
		private final Activity activity;

		@Override
		public void call(final rx.CompletableSubscriber completableSubscriber) {
			// Stored for the same reason as in SingleSubscriber: the validation callbacks resolve
			// it after the PIN screen finishes.
			this.completableSubscriber = completableSubscriber;

			if (activity.isDestroyed()) {
				completableSubscriber.onError(new UserCanceledException());
			} else {
				startCreation(activity);
			}
		}
	}
}
