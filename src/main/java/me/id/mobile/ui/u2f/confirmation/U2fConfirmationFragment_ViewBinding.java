/*
 * Binds U2fConfirmationFragment's four view fields and its continue-button click to views in the
 * inflated layout, and undoes this on unbind. The constructor lets the base binding run first,
 * then looks up each required view by id. The button's click goes through a debouncing listener
 * that calls onContinueButtonTapped. unbind clears the fields and the listener so no view
 * reference outlives the binding.
 */
package me.id.mobile.ui.u2f.confirmation;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import me.id.mobile.R;
import me.id.mobile.ui.common.BaseFragment_ViewBinding;

public class U2fConfirmationFragment_ViewBinding<T extends U2fConfirmationFragment> extends BaseFragment_ViewBinding<T> {
  private View continueButton;

  @UiThread
  public U2fConfirmationFragment_ViewBinding(final T target, View source) {
    super(target, source);

    // ButterKnife fails with an error naming the field if the id is missing from the layout.
    target.icon = Utils.findRequiredViewAsType(source, android.R.id.icon, "field 'icon'", ImageView.class);
    target.descriptionText = Utils.findRequiredViewAsType(source, R.id.description_text, "field 'descriptionText'", TextView.class);
    target.errorCodeWithMessage = Utils.findRequiredViewAsType(source, R.id.error_code_with_message, "field 'errorCodeWithMessage'", TextView.class);
    target.successTitle = Utils.findRequiredViewAsType(source, R.id.success_title, "field 'successTitle'", TextView.class);
    continueButton = Utils.findRequiredView(source, R.id.continue_button, "method 'onContinueButtonTapped'");
    // The debouncing listener drops rapid repeat clicks, so a double tap does not call
    // onContinueButtonTapped twice.
    continueButton.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onContinueButtonTapped();
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied to a local before super.unbind, so its fields can still be cleared
    // after the base has run.
    T target = this.target;
    super.unbind();

    target.icon = null;
    target.descriptionText = null;
    target.errorCodeWithMessage = null;
    target.successTitle = null;

    // Removing the listener drops the anonymous listener's reference to the fragment.
    continueButton.setOnClickListener(null);
    continueButton = null;
  }
}
