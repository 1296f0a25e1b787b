/*
 * Lets the user request an email change by entering a new address and the current password. When
 * the view is created, the stored user is loaded so validation can reject the current or pending
 * address. Validation runs when the email field loses focus and again on submit. A successful
 * request flips the view to its second child and logs an analytics event, while service errors are
 * mapped back onto the email and password fields. The cancel and confirmation buttons pass a
 * matching result to finishActivity and then finish the activity.
 */
package me.id.mobile.ui.setting.changeemail;

import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ViewFlipper;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnFocusChange;

import com.annimon.stream.Objects;
import com.annimon.stream.Stream;
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs;
import com.trello.rxlifecycle.RxLifecycle;
import com.trello.rxlifecycle.android.FragmentEvent;

import java.util.List;

import javax.inject.Inject;

import me.id.mobile.R;
import me.id.mobile.common.AnalyticEvent;
import me.id.mobile.common.GeneralCompletableSubscriber;
import me.id.mobile.common.GeneralSingleSubscriber;
import me.id.mobile.common.ServiceExceptionWithMessage;
import me.id.mobile.controller.UserController;
import me.id.mobile.helper.StringUtils;
import me.id.mobile.helper.ui.UiHelper;
import me.id.mobile.model.User;
import me.id.mobile.model.service.response.error.ChangeEmailErrorResponse;
import me.id.mobile.model.service.response.error.ResponseWithErrorClass;
import me.id.mobile.ui.common.ActivityResult;
import me.id.mobile.ui.common.BaseFragment;

@FragmentWithArgs
public class ChangeEmailFragment extends BaseFragment {

    @Inject
    UserController userController;

    @BindView(R.id.email_textInputLayout)
    TextInputLayout emailTextInputLayout;

    @BindView(R.id.password_textInputLayout)
    TextInputLayout passwordTextInputLayout;

    @BindView(R.id.email_editText)
    EditText emailEditText;

    @BindView(R.id.password_editText)
    EditText passwordEditText;

    @BindView(R.id.buttonPanel)
    LinearLayout buttonPanel;

    @BindView(R.id.view_flipper)
    ViewFlipper viewFlipper;

    @BindView(R.id.change_password_button)
    ImageButton changePasswordButton;

    /**
     * Null until the database load succeeds; until then the current-email and pending-email checks
     * are skipped.
     */
    private User user;

    @Override
    public void onViewCreated(final View view, @Nullable final Bundle savedInstanceState) {

        super.onViewCreated(view, savedInstanceState);

        /**
         * Get the user from the db
         */
        this.userController.getUserFromDatabase()
                .compose(RxLifecycle.bindUntilEvent(lifecycle(), FragmentEvent.DESTROY_VIEW).forSingle())
                .subscribe(new GeneralSingleSubscriber<User>() {
                    @Override
                    public void onSuccess(User user) {
                        super.onSuccess(user);
                        // The subscription is bound to DESTROY_VIEW, so a load that finishes after
                        // the view is destroyed does not assign this field.
                        ChangeEmailFragment.this.user = user;
                    }
                });

    }

    @LayoutRes
    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_settings_change_email;
    }

    @Nullable
    @Override
    protected AnalyticEvent getScreenAnalyticsEvent() {
        return AnalyticEvent.CHANGE_EMAIL;
    }

    @OnFocusChange(R.id.email_editText)
    void onEmailTextViewFocusChange(boolean hasFocus) {
        // Gaining focus clears the email error; losing focus validates the field and shows any
        // error.
        if (hasFocus) {
            emailTextInputLayout.setError("");
        } else {
            checkIfEmailIsValidAndSetErrorMessageIfNeeded();
        }
    }

    @OnFocusChange(R.id.password_editText)
    void onPasswordTextViewFocusChange(boolean hasFocus) {
        // Only acts when the password field already shows an error, for example after an
        // INVALID_PASSWORD response. It then clears both the error and the typed password so the
        // user re-enters it.
        if (hasFocus && !StringUtils.stringIsNullOrEmpty(passwordTextInputLayout.getError())) {
            passwordTextInputLayout.setError("");
            passwordEditText.setText("");
        }
    }

    /**
     * Returns true only when the email is non-empty, passes UiHelper.isValidEmail, and differs
     * from both the user's email and unconfirmed email. It sets exactly one message or clears it.
     * The format check comes first, so typing the current address again shows the current-email
     * message only if it is well formed.
     */
    private boolean checkIfEmailIsValidAndSetErrorMessageIfNeeded() {

        boolean valid = true;

        if (StringUtils.stringIsNullOrEmpty(getEmail()) || !UiHelper.isValidEmail(getEmail())) {
            emailTextInputLayout.setError(getString(R.string.the_email_not_valid));
            valid = false;
        } else {
            if (user != null && Objects.equals(user.getEmail(), getEmail())) {
                emailTextInputLayout.setError(getString(R.string.error_change_email_set_current_email_message));
                valid = false;
            } else if (user != null && Objects.equals(user.getUnconfirmedEmail(), getEmail())) {
                emailTextInputLayout.setError(getString(R.string.error_change_email_set_pending_email_message));
                valid = false;
            } else {
                emailTextInputLayout.setError("");
            }
        }

        return valid;
    }

    @OnClick({R.id.cancel_button, R.id.confirmation_ok})
    public void onCancelOrConfirmationButtonsTapped(final View view) {

        // Any other view id passes no result to finishActivity, but the activity is still finished
        // below.
        switch (view.getId()) {
            case R.id.cancel_button: {
                finishActivity(ActivityResult.CANCELED);
                break;
            }
            case R.id.confirmation_ok: {
                finishActivity(ActivityResult.OK);
                break;
            }
            default:
                break;
        }
        getActivity().finish();
    }

    @OnClick(R.id.change_password_button)
    public void onChangePasswordButtonTapped() {

        // Nothing is sent unless the email is valid and the password is non-empty. An empty
        // password gets no field error.
        if (areValidEmailAndPassword()) {

            // Focus is cleared and the keyboard hidden before the request starts.
            this.passwordEditText.clearFocus();
            hideKeyboard();

            this.userController.changeEmail(getEmail(), getPassword())
                    .subscribe(new GeneralCompletableSubscriber(this) {
                        @Override
                        public void onCompleted() {

                            super.onCompleted();

                            // Shows the flipper's second child, which holds the layout shown after
                            // success.
                            ChangeEmailFragment.this.viewFlipper.setDisplayedChild(1);
                            ChangeEmailFragment.this.trackAnalyticScreenEvent(AnalyticEvent.CHANGE_EMAIL_SUCCESS);
                        }

                        @Override
                        public void onError(Throwable throwable) {
                            super.onError(throwable);

                            // Only ServiceExceptionWithMessage errors are mapped onto fields.
                            // alertOnError is false for them, while getErrorMessage supplies the
                            // generic message for every throwable.
                            if (throwable instanceof ServiceExceptionWithMessage) {
                                final List<? extends ResponseWithErrorClass> errorList = ((ServiceExceptionWithMessage) throwable).getErrorList();

                                setError(errorList, ChangeEmailErrorResponse.INVALID_EMAIL, emailTextInputLayout);
                                setError(errorList, ChangeEmailErrorResponse.INVALID_PASSWORD, passwordTextInputLayout);
                            }
                        }

                        @Nullable
                        @Override
                        protected Integer getErrorMessage(Throwable throwable) {
                            return R.string.error_change_email_generic_message;
                        }

                        @Override
                        protected boolean alertOnError(Throwable throwable) {
                            return !(throwable instanceof ServiceExceptionWithMessage);
                        }
                    });
        }
    }

    /**
     * Compares each entry with errorType by reference, so only that constant matches. The first
     * match's message goes on the field, and no match leaves the field unchanged.
     */
    protected void setError(@NonNull final List<? extends ResponseWithErrorClass> errorList, @NonNull final ChangeEmailErrorResponse errorType, @NonNull TextInputLayout errorField) {

        Stream.of(errorList)
                .filter(error -> error == errorType)
                .findFirst()
                .ifPresent(error -> errorField.setError(error.getMessage()));
    }

    private boolean areValidEmailAndPassword() {
        // The email check always runs first and sets its error. The password is checked only if
        // the email is valid, because && short-circuits.
        return checkIfEmailIsValidAndSetErrorMessageIfNeeded() && !StringUtils.stringIsNullOrEmpty(getPassword());
    }

    @NonNull
    private String getPassword() {
        // toString on the editable text means this returns an empty string, not null, for an empty
        // field.
        return this.passwordEditText.getText().toString();
    }

    @NonNull
    private String getEmail() {
        return this.emailEditText.getText().toString();
    }
}
