/*
 * Butter Knife view binding for ChangeEmailFragment: the constructor looks up each required view
 * in the source layout, assigns it to the fragment's fields, and attaches focus and click
 * listeners that forward to the fragment's handler methods. Views that carry listeners are also
 * kept in fields of this binding, so unbind can detach those listeners, null every bound field on
 * the fragment and drop its own references. The constructor needs the inflated layout, and unbind
 * belongs after the views are no longer in use.
 */
package me.id.mobile.ui.setting.changeemail;

import android.support.annotation.UiThread;
import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ViewFlipper;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import me.id.mobile.R;
import me.id.mobile.ui.common.BaseFragment_ViewBinding;

public class ChangeEmailFragment_ViewBinding<T extends ChangeEmailFragment> extends BaseFragment_ViewBinding<T> {
  private View emailEditTextView;
  private View passwordEditTextView;
  private View changePasswordButtonView;
  private View cancelButtonView;
  private View confirmationOkView;

  @UiThread
  public ChangeEmailFragment_ViewBinding(final T target, View source) {
    super(target, source);

    // findRequiredView and findRequiredViewAsType throw if the id is missing from the layout; the
    // quoted text names the field or method in that error.
    target.buttonPanel = Utils.findRequiredViewAsType(source, R.id.buttonPanel, "field 'buttonPanel'", LinearLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.email_editText, "field 'emailEditText' and method 'onEmailTextViewFocusChange'");
    target.emailEditText = Utils.castView(view, R.id.email_editText, "field 'emailEditText'", EditText.class);
    emailEditTextView = view;
    // Only the new focus state is passed on, so onEmailTextViewFocusChange(true) runs when the
    // email field gains focus and (false) when it loses it.
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.onEmailTextViewFocusChange(p1);
      }
    });
    target.emailTextInputLayout = Utils.findRequiredViewAsType(source, R.id.email_textInputLayout, "field 'emailTextInputLayout'", TextInputLayout.class);
    target.passwordTextInputLayout = Utils.findRequiredViewAsType(source, R.id.password_textInputLayout, "field 'passwordTextInputLayout'", TextInputLayout.class);
    view = Utils.findRequiredView(source, R.id.password_editText, "field 'passwordEditText' and method 'onPasswordTextViewFocusChange'");
    target.passwordEditText = Utils.castView(view, R.id.password_editText, "field 'passwordEditText'", EditText.class);
    passwordEditTextView = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.onPasswordTextViewFocusChange(p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.change_password_button, "field 'changePasswordButton' and method 'onChangePasswordButtonTapped'");
    target.changePasswordButton = Utils.castView(view, R.id.change_password_button, "field 'changePasswordButton'", ImageButton.class);
    changePasswordButtonView = view;
    // DebouncingOnClickListener ignores a click that arrives too soon after the previous one, so a
    // quick double tap starts the password change once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChangePasswordButtonTapped();
      }
    });
    target.viewFlipper = Utils.findRequiredViewAsType(source, R.id.view_flipper, "field 'viewFlipper'", ViewFlipper.class);
    // Cancel and confirmation_ok share one handler, which receives the clicked view so it can tell
    // the two apart; neither view is stored on the fragment, only here for unbinding.
    view = Utils.findRequiredView(source, R.id.cancel_button, "method 'onCancelOrConfirmationButtonsTapped'");
    cancelButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelOrConfirmationButtonsTapped(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.confirmation_ok, "method 'onCancelOrConfirmationButtonsTapped'");
    confirmationOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelOrConfirmationButtonsTapped(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is read into a local before the base unbind runs, and only that local is used to
    // clear the fragment's fields below.
    T target = this.target;
    super.unbind();

    target.buttonPanel = null;
    target.emailEditText = null;
    target.emailTextInputLayout = null;
    target.passwordTextInputLayout = null;
    target.passwordEditText = null;
    target.changePasswordButton = null;
    target.viewFlipper = null;

    // Listeners are removed before the references are dropped, so these views cannot call back
    // into a fragment whose fields are now null.
    emailEditTextView.setOnFocusChangeListener(null);
    emailEditTextView = null;
    passwordEditTextView.setOnFocusChangeListener(null);
    passwordEditTextView = null;
    changePasswordButtonView.setOnClickListener(null);
    changePasswordButtonView = null;
    cancelButtonView.setOnClickListener(null);
    cancelButtonView = null;
    confirmationOkView.setOnClickListener(null);
    confirmationOkView = null;
  }
}
