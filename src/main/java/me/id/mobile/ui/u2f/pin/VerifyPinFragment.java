/*
 * Authenticates the user with a PIN or a fingerprint, or lets them set one up when none exists, by
 * switching a ViewFlipper between a method-selection page, a fingerprint page and a keypad page.
 * The injected PinHandle drives the flow: with a stored method the fragment verifies against it,
 * and with none it runs a two-pass PIN creation or a fingerprint check and reports the result
 * back. Digit taps build the PIN in pinView until it is six characters long. processPin then
 * either verifies it or moves the creation to its next pass, and the title text records which pass
 * is active. Fingerprint paths request the permission, check the sensor, enrolled fingerprints and
 * lock screen, then start a scan whose cancellation signal is kept for onDestroyView. Each
 * successful path hands its outcome to PinHandle and finishes the activity.
 */
package me.id.mobile.ui.u2f.pin;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v4.app.ActivityCompat;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.BindView;
import butterknife.OnClick;

import com.annimon.stream.Objects;
import com.annimon.stream.Optional;
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs;
import com.tbruyelle.rxpermissions.RxPermissions;

import java.util.Locale;

import javax.inject.Inject;

import me.id.mobile.R;
import me.id.mobile.WalletApplication;
import me.id.mobile.common.AnalyticEvent;
import me.id.mobile.common.GeneralObserver;
import me.id.mobile.helper.StringUtils;
import me.id.mobile.helper.fingerprint.FingerprintHelper;
import me.id.mobile.helper.u2f.PinHandle;
import me.id.mobile.ui.common.BaseFragment;
import me.philio.pinentry.PinEntryView;

import timber.log.Timber;

@FragmentWithArgs
public class VerifyPinFragment extends BaseFragment {
    /**
     * A PIN is submitted as soon as it reaches this length, which isNewPinValid also requires.
     */
    private static final int PIN_LENGTH = 6;
    /**
     * Verification allows this many wrong PINs per fragment instance. remainingAttempts starts
     * here and is not saved, so a recreated fragment starts again at six.
     */
    private static final int MAX_PIN_ATTEMPTS = 6;
    /**
     * Both titles are read once, when the class loads, from the application context. processPin
     * and the back handler compare the title's current text with them to tell which creation pass
     * is active, so the title text is the phase state.
     */
    private static final String ENTER_PIN_TITLE =
            WalletApplication.getContext().getString(R.string.enter_pin);
    private static final String RE_ENTER_PIN_TITLE =
            WalletApplication.getContext().getString(R.string.re_enter_pin);
    /**
     * One shared Animation instance, started on pinView for every rejected entry.
     */
    private static final Animation SHAKE_ANIMATION =
            AnimationUtils.loadAnimation(WalletApplication.getContext(), R.anim.shake);

    /**
     * Children are addressed by ContentViewType ordinal.
     */
    @BindView(R.id.view_flipper)
    ViewFlipper viewFlipper;

    // PIN view
    @BindView(R.id.pin)
    PinEntryView pinView;

    @BindView(R.id.enter_pin_title)
    TextView enterPinTitle;

    @BindView(R.id.enter_pin_error_message)
    TextView wrongPinTextView;

    // FINGERPRINT view

    @BindView(R.id.fingerprint_error_message)
    TextView fingerprintErrorTextView;

    @BindView(R.id.select_method_error_message)
    TextView selectMethodErrorTextView;

    @BindView(R.id.fingerprint_method_container)
    View fingerprintMethodContainer;

    @BindView(R.id.fingerprint_retry)
    View fingerprintRetryView;

    @Inject
    PinHandle pinHandle;

    /**
     * First entry of a new PIN, kept so the second pass can compare against it; it is only written
     * during creation.
     */
    private String newPin;
    /**
     * Decremented on each failed verification; at zero checkPin ends the screen.
     */
    private int remainingAttempts = MAX_PIN_ATTEMPTS;

    /**
     * Null until readFingerprint starts a scan; kept so onDestroyView can cancel a scan still in
     * progress.
     */
    @Nullable
    private CancellationSignal readFingerprintCancellationSignal;

    @Override
    protected boolean shouldShowU2fEvents() {
        return false;
    }

    @Override
    @LayoutRes
    protected int getLayoutResId() {
        return R.layout.fragment_verify_pin_or_fingerprint;
    }

    /**
     * With a stored method the reported event depends on that method; with none the user is
     * choosing how to enrol, so the selection event is reported.
     */
    @Override
    @Nullable
    protected AnalyticEvent getScreenAnalyticsEvent() {
        return pinHandle.getAuthenticationMethod().map(authenticationMethod -> {
            switch (authenticationMethod) {
                case FINGERPRINT:
                    return AnalyticEvent.FIDO_ENTER_FINGERPRINT;
                case PIN:
                    return AnalyticEvent.PERSONAL_INFO;
            }
            return null;
        }).orElse(AnalyticEvent.FIDO_SELECT_ENROLLMENT_AUTHENTICATION_METHOD);
    }

    /**
     * setupBackButton runs here because it needs getView(), which is non-null only from this point
     * on. With a stored method the matching page is shown at once; with none, no page is switched
     * and the flipper keeps its initial child. A stored fingerprint method below Android M is only
     * logged, so no page is switched then either.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupBackButton();
        setupFingerprintView();
        pinHandle.getAuthenticationMethod().ifPresent(authenticationMethod -> {
            switch (authenticationMethod) {
                case FINGERPRINT:
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        showFingerprintMethod();
                    } else {
                        Timber.e("Something went wrong, at least Android M is required in order to " +
                                "be able to use the fingerprint feature");
                    }
                    break;
                case PIN:
                    viewFlipper.setDisplayedChild(ContentViewType.PIN.ordinal());
                    break;
                default:
                    break;
            }
        });
    }

    /**
     * Hides the fingerprint option below Android M, or when the permission is already granted and
     * the device reports no fingerprint hardware. If the permission has not been granted yet, the
     * option stays visible and the hardware is checked later, when the option is tapped.
     */
    private void setupFingerprintView() {
        boolean showFingerprintMethod = true;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            showFingerprintMethod = false;
        } else if (ActivityCompat.checkSelfPermission(
                getContext(), Manifest.permission.USE_FINGERPRINT)
                == PackageManager.PERMISSION_GRANTED) {
            FingerprintManager fingerprintManager = FingerprintHelper.getFingerprintManager();
            if (!fingerprintManager.isHardwareDetected()) {
                showFingerprintMethod = false;
            }
        }

        if (!showFingerprintMethod) {
            fingerprintMethodContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Disposes the handle and cancels a scan that is still running so its callbacks stop; the
     * isCanceled filter skips a signal that was already cancelled.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        pinHandle.onDisposeHandle();
        Optional.ofNullable(readFingerprintCancellationSignal)
                .filter(cancellationSignal -> !cancellationSignal.isCanceled())
                .ifPresent(CancellationSignal::cancel);
    }

    /**
     * Appends the tapped button's text to what pinView already holds. For example "12345" plus "6"
     * gives "123456", whose length of 6 triggers processPin; shorter input only updates the
     * display.
     */
    @OnClick({R.id.pin_one, R.id.pin_two, R.id.pin_three, R.id.pin_four, R.id.pin_five,
            R.id.pin_six, R.id.pin_seven, R.id.pin_eight, R.id.pin_nine, R.id.pin_ten})
    void onPinButtonTapped(TextView view) {
        String pin = String.format("%s%s", getCurrentPin(), view.getText());
        pinView.setText(pin);
        if (pin.length() == PIN_LENGTH) {
            processPin(pin);
        }
    }

    @NonNull
    private String getCurrentPin() {
        return pinView.getText().toString();
    }

    /**
     * Removes the last character. An empty current text is left as it is, so substring never
     * receives a negative end index.
     */
    @OnClick(R.id.pin_delete)
    void onDeleteClicked() {
        String currentPin = getCurrentPin();
        if (!StringUtils.stringIsNullOrEmpty(currentPin)) {
            pinView.setText(currentPin.substring(0, currentPin.length() - 1));
        }
    }

    /**
     * With a stored method the PIN is verified. Without one this is the two-pass creation flow,
     * and the title text tells which pass is running.
     */
    private void processPin(String pin) {
        if (pinHandle.getAuthenticationMethod().isPresent()) {
            checkPin(pin);
        } else {
            // we are creating a new pin now
            if (Objects.equals(ENTER_PIN_TITLE, enterPinTitle.getText())) {
                if (isNewPinValid(pin)) {
                    newPin = pin;
                    enterPinTitle.setText(RE_ENTER_PIN_TITLE);
                    wrongPinTextView.setText("");
                } else {
                    wrongPinTextView.setText(R.string.error_message_weak_pin);
                    pinView.startAnimation(SHAKE_ANIMATION);
                }
                pinView.clearText();
            } else {
                // not initial, means now we're checking for equality
                if (Objects.equals(pin, newPin)) {
                    pinHandle.onPinSelected(pin);
                    finishActivity();
                } else {
                    enterPinTitle.setText(ENTER_PIN_TITLE);
                    pinView.clearText();
                    wrongPinTextView.setText(R.string.pins_are_not_equal);
                    pinView.startAnimation(SHAKE_ANIMATION);
                }
            }
        }
    }

    /**
     * A new PIN must be exactly six characters long and must not be flagged by
     * StringUtils.hasConsecutiveCharacterRepetitions with a limit of 4.
     */
    public boolean isNewPinValid(String pin) {
        return pin.length() == PIN_LENGTH && !StringUtils.hasConsecutiveCharacterRepetitions(pin, 4);
    }

    /**
     * A successful verification reports the PIN and finishes. Each failure clears the entry and
     * decrements remainingAttempts: starting from 6, the first failure shows 5 attempts remaining
     * and the fifth shows 1. The sixth failure reaches 0, and at that point the entered PIN is
     * still passed to onPinSelected and the activity finishes.
     */
    private void checkPin(String pin) {
        if (pinHandle.verifyPin(pin)) {
            pinHandle.onPinSelected(pin);
            finishActivity();
        } else {
            pinView.clearText();
            remainingAttempts--;
            if (remainingAttempts == 0) {
                pinHandle.onPinSelected(pin);
                finishActivity();
            } else {
                // The count both selects the plural form and fills the message, so 1 and 5 can get
                // different wording.
                String message = getResources().getQuantityString(
                        R.plurals.incorrect_pin_x_attempts_remaining, remainingAttempts,
                        remainingAttempts);
                wrongPinTextView.setText(message);
                pinView.startAnimation(SHAKE_ANIMATION);
            }
        }
    }

    /**
     * Also bound to the retry link. It switches to the fingerprint page before asking for the
     * permission, then checks the sensor, enrolled fingerprints and a secure lock screen, in that
     * order. The first failing check is shown on the fingerprint page and the retry link stays
     * visible. Only when every check passes is the error cleared, the link hidden and a scan
     * started. A denied permission leaves the error text unchanged and shows the link.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    @OnClick(R.id.pin_fingerprint_method_retry_link)
    void showFingerprintMethod() {
        viewFlipper.setDisplayedChild(ContentViewType.FINGERPRINT.ordinal());
        RxPermissions rxPermissions = new RxPermissions(getActivity());

        rxPermissions.request(Manifest.permission.USE_FINGERPRINT)
                .subscribe(new GeneralObserver<Boolean>() {
                    @SuppressLint("NewApi")
                    @Override
                    public void onNext(Boolean granted) {
                        super.onNext(granted);

                        boolean showRetry = true;
                        if (granted) {
                            FingerprintManager fingerprintManager =
                                    FingerprintHelper.getFingerprintManager();
                            KeyguardManager keyguardManager = (KeyguardManager) getContext()
                                    .getSystemService(Context.KEYGUARD_SERVICE);

                            if (!fingerprintManager.isHardwareDetected()) {
                                fingerprintErrorTextView.setText(R.string
                                        .your_device_does_not_have_a_fingerprint_sensor);
                            } else if (!fingerprintManager.hasEnrolledFingerprints()) {
                                fingerprintErrorTextView.setText(R.string
                                        .register_at_least_one_fingerprint_in_settings);
                            } else if (!keyguardManager.isKeyguardSecure()) {
                                fingerprintErrorTextView.setText(R.string
                                        .lock_screen_security_not_enabled_in_settings);
                            } else {
                                fingerprintErrorTextView.setText(null);
                                showRetry = false;
                                readFingerprint();
                            }
                        }
                        fingerprintRetryView.setVisibility(showRetry ? View.VISIBLE : View.GONE);
                    }
                });
    }

    /**
     * Entry point from the selection page. It runs the same permission and device checks as
     * showFingerprintMethod, but failures appear on the selection page. The flipper moves to the
     * fingerprint page, and the fingerprint screen event is tracked, only once every check passes.
     * Below Android M, or when the permission is denied, nothing visible changes.
     */
    @OnClick(R.id.fingerprint_method_cta)
    void onFingerprintMethodTapped() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            RxPermissions rxPermissions = new RxPermissions(getActivity());

            rxPermissions.request(Manifest.permission.USE_FINGERPRINT)
                    .subscribe(new GeneralObserver<Boolean>() {
                        @SuppressLint("NewApi")
                        @Override
                        public void onNext(Boolean granted) {
                            super.onNext(granted);

                            if (granted) {
                                FingerprintManager fingerprintManager =
                                        FingerprintHelper.getFingerprintManager();
                                KeyguardManager keyguardManager = (KeyguardManager) getContext()
                                        .getSystemService(Context.KEYGUARD_SERVICE);

                                if (!fingerprintManager.isHardwareDetected()) {
                                    selectMethodErrorTextView.setText(R.string
                                            .your_device_does_not_have_a_fingerprint_sensor);
                                } else if (!fingerprintManager.hasEnrolledFingerprints()) {
                                    selectMethodErrorTextView.setText(R.string
                                            .register_at_least_one_fingerprint_in_settings);
                                } else if (!keyguardManager.isKeyguardSecure()) {
                                    selectMethodErrorTextView.setText(R.string
                                            .lock_screen_security_not_enabled_in_settings);
                                } else {
                                    selectMethodErrorTextView.setText(null);
                                    trackAnalyticScreenEvent(
                                            AnalyticEvent.FIDO_ENTER_FINGERPRINT);
                                    viewFlipper.setDisplayedChild(ContentViewType.FINGERPRINT.ordinal());
                                    readFingerprint();
                                }
                            }
                        }
                    });
        }
    }

    /**
     * Starts a scan through FingerprintHelper and stores its cancellation signal. Each callback
     * checks isViewAlive first, because the scan can report after the view is gone.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    private void readFingerprint() {
        readFingerprintCancellationSignal =
                FingerprintHelper.readFingerprint(new FingerprintManager.AuthenticationCallback() {
                    @Override
                    public void onAuthenticationError(int errorCode, CharSequence errString) {
                        super.onAuthenticationError(errorCode, errString);
                        if (isViewAlive()) {
                            fingerprintErrorTextView.setText(String.format(Locale.getDefault(),
                                    getString(R.string.fingerprint_authentication_error), errString));
                        }
                    }

                    @Override
                    public void onAuthenticationSucceeded(
                            FingerprintManager.AuthenticationResult result) {
                        super.onAuthenticationSucceeded(result);
                        if (isViewAlive()) {
                            pinHandle.onFingerprintVerified();
                            finishActivity();
                        }
                    }

                    @Override
                    public void onAuthenticationFailed() {
                        super.onAuthenticationFailed();
                        if (isViewAlive() && fingerprintErrorTextView != null) {
                            fingerprintErrorTextView.setText(R.string
                                    .we_didn_t_recognize_your_fingerprint_please_try_again);
                        }
                    }
                });
    }

    /**
     * Switches from the selection page to the keypad page.
     */
    @OnClick(R.id.pin_method_cta)
    void onPinMethodTapped() {
        viewFlipper.setDisplayedChild(ContentViewType.PIN.ordinal());
        trackAnalyticScreenEvent(AnalyticEvent.FIDO_ENTER_FINGERPRINT);
    }

    /**
     * Cancel and both back controls finish the activity without calling pinHandle.
     */
    @OnClick({R.id.cancel, R.id.back, R.id.pin_back})
    void onCancelOrBackTapped() {
        finishActivity();
    }

    /**
     * Makes the root view focusable and gives it focus so it receives hardware key events, then
     * handles Back according to the page and the creation pass. During creation (no stored method)
     * on a page other than selection, Back steps back instead of leaving. On the keypad's re-enter
     * pass it stays on the keypad but restarts at the first pass; on the fingerprint page or the
     * first keypad pass it returns to the selection page. In either case the title and the entry
     * are reset. On the selection page, or when a method is stored, Back finishes the activity.
     */
    void setupBackButton() {
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener((v, keyCode, event) -> {
            // Events other than key down are consumed as well
            boolean consumed = true;
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                switch (keyCode) {
                    case KeyEvent.KEYCODE_BACK:
                        if (viewFlipper.getDisplayedChild() != ContentViewType.SELECT_METHOD.ordinal() &&
                                !pinHandle.getAuthenticationMethod().isPresent()) {
                            if (viewFlipper.getDisplayedChild() != ContentViewType.PIN.ordinal() ||
                                    !Objects.equals(RE_ENTER_PIN_TITLE, enterPinTitle.getText())) {
                                viewFlipper.setDisplayedChild(ContentViewType.SELECT_METHOD.ordinal());
                            }
                            enterPinTitle.setText(ENTER_PIN_TITLE);
                            pinView.clearText();
                        } else {
                            finishActivity();
                        }
                        break;
                    default:
                        // Other keys are left to the default handling.
                        consumed = false;
                        break;
                }
            }
            return consumed;
        });
    }

    /**
     * Ordinals are passed to setDisplayedChild as child indexes, so the order of the constants
     * must match the order of the flipper's children in the layout.
     */
    private enum ContentViewType {
        SELECT_METHOD,
        FINGERPRINT,
        PIN
    }
}
