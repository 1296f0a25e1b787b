/*
 * Extends the base fragment binding. After super binds the shared views, it finds the two buttons
 * by id, keeps them, and sets listeners that call the fragment's tap methods. unbind runs the base
 * unbind first, then detaches both listeners and drops the views.
 */
package me.id.mobile.ui.onboarding;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import me.id.mobile.R;
import me.id.mobile.ui.common.BaseFragment_ViewBinding;

/**
 * Wires the sign-in and sign-up buttons through debouncing listeners, so a double tap starts one
 * login.
 */
public class SignInSignUpFragment_ViewBinding<T extends SignInSignUpFragment> extends BaseFragment_ViewBinding<T> {
  /**
   * Kept only so unbind can remove its listener.
   */
  private View signInButtonView;

  private View signUpButtonView;

  @UiThread
  public SignInSignUpFragment_ViewBinding(final T target, View source) {
    super(target, source);

    View view;
    // findRequiredView throws if the button is missing from the layout, and its message names the
    // method the button was meant for.
    view = Utils.findRequiredView(source, R.id.sign_in_button, "method 'onSignInTapped'");
    signInButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSignInTapped();
      }
    });
    view = Utils.findRequiredView(source, R.id.sign_up_button, "method 'onSignUpTapped'");
    signUpButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSignUpTapped();
      }
    });
  }

  @Override
  public void unbind() {
    super.unbind();

    // Listeners are removed so the buttons stop referencing the fragment after unbinding.
    signInButtonView.setOnClickListener(null);
    signInButtonView = null;
    signUpButtonView.setOnClickListener(null);
    signUpButtonView = null;
  }
}
