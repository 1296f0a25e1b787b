/*
 * Collects the current password, a new password and its confirmation, checks them when a field
 * loses focus and on submit, and sends the change through UserController. Each check method writes
 * its field's error, or clears it with an empty string, and returns whether it failed, so the
 * focus listeners and the submit handler apply the same rules. On success the ViewFlipper changes
 * child and the same analytics event is tracked. On failure the current password is cleared and
 * marked wrong. Listeners are registered in onViewCreated, once the views are bound, and are tied
 * to the fragment lifecycle.
 */
package me.id.mobile.ui.security.changepassword;

import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.BindView;
import butterknife.OnClick;

import com.annimon.stream.Objects;
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs;
import com.jakewharton.rxbinding.view.RxView;
import com.trello.rxlifecycle.RxLifecycle;
import com.trello.rxlifecycle.android.FragmentEvent;

import java.util.EnumSet;

import javax.inject.Inject;

import me.id.mobile.AnalyticProvider;
import me.id.mobile.R;
import me.id.mobile.common.AnalyticEvent;
import me.id.mobile.common.GeneralCompletableSubscriber;
import me.id.mobile.common.GeneralObserver;
import me.id.mobile.controller.UserController;
import me.id.mobile.ui.common.BaseFragment;
import me.id.mobile.ui.customview.TextInputLayoutWithErrorImage;

@FragmentWithArgs
public class ChangePasswordFragment extends BaseFragment {

    @Inject
    AnalyticProvider analyticProvider;
    @Inject
    UserController userController;
    @BindView(R.id.current_password_editText)
    EditText currentPasswordEditText;
    @BindView(R.id.current_password_textInputLayout)
    TextInputLayoutWithErrorImage currentPasswordTextInputLayout;
    @BindView(R.id.new_password_editText)
    EditText newPasswordEditText;
    @BindView(R.id.new_password_textInputLayout)
    TextInputLayoutWithErrorImage newPasswordTextInputLayout;
    @BindView(R.id.confirmation_new_password_editText)
    EditText confirmationNewPasswordEditText;
    @BindView(R.id.confirmation_new_password_textInputLayout)
    TextInputLayoutWithErrorImage confirmationNewPasswordTextInputLayout;
    @BindView(R.id.view_flipper)
    ViewFlipper viewFlipper;
    @BindView(R.id.buttonPanel)
    LinearLayout buttonPanel;
    @BindView(R.id.confirmation_icon)
    ImageView confirmationIcon;
    @BindView(R.id.confirmation_text)
    TextView confirmationText;
    @BindView(R.id.nestedScrollView)
    NestedScrollView nestedScrollView;

    @LayoutRes
    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_change_password;
    }

    @Nullable
    @Override
    protected AnalyticEvent getScreenAnalyticsEvent() {
        return AnalyticEvent.CHANGE_PASSWORD;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The icon and text are set up front, so they are ready when the flipper changes child
        // after a successful change.
        confirmationIcon.setImageDrawable(getDrawable(R.drawable.big_lock));
        confirmationText.setText(getString(R.string.password_change_successfully));

        setupViewsListeners();
    }

    private void setupViewsListeners() {
        // skip(1) drops the current focus state that RxView emits on subscribe, so only real focus
        // changes run a check and an untouched form shows no errors.
        RxView.focusChanges(currentPasswordEditText)
                .skip(1)
                .compose(this.<Boolean>bindToLifecycle())
                .subscribe(new GeneralObserver<Boolean>() {
                    @Override
                    public void onNext(Boolean hasFocus) {
                        super.onNext(hasFocus);

                        // Gaining focus clears the field's error so the user types without a stale
                        // message, and losing focus runs the check again.
                        if (hasFocus) {
                            currentPasswordTextInputLayout.setError("");
                        } else {
                            setErrorToCurrentPasswordIfNeeded();
                        }
                    }
                });

        RxView.focusChanges(newPasswordEditText)
                .skip(1)
                .compose(this.<Boolean>bindToLifecycle())
                .subscribe(new GeneralObserver<Boolean>() {
                    @Override
                    public void onNext(Boolean hasFocus) {
                        super.onNext(hasFocus);

                        if (hasFocus) {
                            newPasswordTextInputLayout.setError("");
                        } else {
                            setErrorToNewPasswordIfNeeded();
                        }
                    }
                });

        RxView.focusChanges(confirmationNewPasswordEditText)
                .skip(1)
                .compose(this.<Boolean>bindToLifecycle())
                .subscribe(new GeneralObserver<Boolean>() {
                    @Override
                    public void onNext(Boolean hasFocus) {
                        super.onNext(hasFocus);

                        if (hasFocus) {
                            confirmationNewPasswordTextInputLayout.requestLayout();
                            confirmationNewPasswordTextInputLayout.setError("");
                        } else {
                            setErrorToConfirmationNewPasswordIfNeeded();
                        }

                        // Scrolls vertically to the bottom edge of the current password layout on
                        // every focus change of the confirmation field, whether focus was gained
                        // or lost.
                        nestedScrollView.scrollTo(0, currentPasswordTextInputLayout.getBottom());
                    }
                });
    }

    /**
     * Compares the two texts exactly, case and whitespace included, so two empty fields count as
     * matching.
     */
    private boolean setErrorToConfirmationNewPasswordIfNeeded() {
        boolean foundErrors = false;

        if (!Objects.equals(newPasswordEditText.getText().toString(), confirmationNewPasswordEditText.getText().toString())) {
            foundErrors = true;
        }

        confirmationNewPasswordTextInputLayout.setError(foundErrors ? getString(R.string.the_passwords_do_not_match) : "");

        return foundErrors;
    }

    private boolean setErrorToCurrentPasswordIfNeeded() {
        boolean foundErrors = false;

        // Only emptiness is checked here; a wrong current password shows up only when
        // changePassword reports an error.
        if (currentPasswordEditText.getText().toString().length() == 0) {
            foundErrors = true;
        }

        currentPasswordTextInputLayout.setError(foundErrors ? getString(R.string.please_enter_your_current_password) : "");

        return foundErrors;
    }

    private boolean setErrorToNewPasswordIfNeeded() {
        // Only the first failing rule is shown, and EnumSet iterates in enum declaration order, so
        // the order of rules in PasswordRule sets which error wins. For example, if the second and
        // fourth declared rules both fail, the second rule's message is shown.
        EnumSet<PasswordRule> nonCompliantRules = PasswordRule.getNonCompliantRules(newPasswordEditText.getText().toString());
        boolean foundErrors = nonCompliantRules.size() > 0;

        if (foundErrors) {
            PasswordRule rule = nonCompliantRules.iterator().next();
            newPasswordTextInputLayout.setError(rule.getErrorMessage());
        } else {
            newPasswordTextInputLayout.setError("");
        }

        return foundErrors;
    }

    @OnClick(R.id.change_password_button)
    void onChangePasswordButtonTapped() {
        // The non-short-circuit |= makes all three checks run, so every invalid field shows its
        // own error at once.
        boolean foundErrors = setErrorToNewPasswordIfNeeded();
        foundErrors |= setErrorToConfirmationNewPasswordIfNeeded();
        foundErrors |= setErrorToCurrentPasswordIfNeeded();

        hideKeyboard();

        if (!foundErrors) {
            showProgressDialog();
            // The call is bound to DESTROY_VIEW, so leaving the screen unsubscribes before the
            // callbacks can touch view fields that unbind has nulled.
            userController.changePassword(currentPasswordEditText.getText()
                    .toString(), newPasswordEditText.getText().toString())
                    .compose(RxLifecycle.bindUntilEvent(lifecycle(), FragmentEvent.DESTROY_VIEW).forCompletable())
                    .subscribe(new GeneralCompletableSubscriber(this) {
                        @Override
                        public void onCompleted() {
                            super.onCompleted();

                            hideKeyboard();
                            hideProgressDialog();
                            viewFlipper.setDisplayedChild(1);
                            // The same CHANGE_PASSWORD event that serves as this screen's
                            // analytics event is tracked again on success.
                            trackAnalyticScreenEvent(AnalyticEvent.CHANGE_PASSWORD);
                        }

                        @Override
                        public void onError(final Throwable ex) {
                            super.onError(ex);

                            // Any error, whatever its cause, is shown as a wrong current password,
                            // and that field is emptied so the password must be typed again.
                            if (isViewAlive()) {
                                hideProgressDialog();
                                currentPasswordEditText.setText("");
                                currentPasswordTextInputLayout.setError(getString(R.string.wrong_password_message));
                            }
                        }
                    });
        }
    }

    @OnClick({R.id.cancel_button, R.id.confirmation_ok})
    void onCancelButtonTapped() {
        // Both the cancel button and the confirmation OK button end the host activity.
        finishActivity();
    }
}
