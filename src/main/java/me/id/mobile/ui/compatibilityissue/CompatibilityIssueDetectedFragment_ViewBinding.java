/*
 * Binds the fragment's two labels and its contact-support button from the inflated view, and
 * clears those references again on unbind. The base binding runs first during construction. On
 * unbind, the target is copied to a local before super.unbind runs.
 */
package me.id.mobile.ui.compatibilityissue;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import me.id.mobile.R;
import me.id.mobile.ui.common.BaseFragment_ViewBinding;

public class CompatibilityIssueDetectedFragment_ViewBinding<T extends CompatibilityIssueDetectedFragment> extends BaseFragment_ViewBinding<T> {
  private View contactSupportButtonView;

  @UiThread
  public CompatibilityIssueDetectedFragment_ViewBinding(final T target, View source) {
    super(target, source);

    // findRequiredViewAsType throws if the id is missing or its view is of another type, naming
    // the field in the message.
    target.errorCodeTextView = Utils.findRequiredViewAsType(source, R.id.error_code, "field 'errorCodeTextView'", TextView.class);
    target.errorDescriptionTextView = Utils.findRequiredViewAsType(source, R.id.error_description, "field 'errorDescriptionTextView'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.contact_support_button, "method 'onContactSupportButtonTapped'");
    contactSupportButtonView = view;
    // DebouncingOnClickListener drops rapid repeat taps, so one burst of taps launches the email
    // chooser only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onContactSupportButtonTapped();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;

    super.unbind();

    target.errorCodeTextView = null;
    target.errorDescriptionTextView = null;

    // Removing the listener drops the anonymous class, which holds a reference to the fragment.
    contactSupportButtonView.setOnClickListener(null);
    contactSupportButtonView = null;
  }
}
