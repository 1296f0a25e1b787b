/*
 * Binds a DeleteCardEntityFragment's views to its fields and wires the confirm, delete and cancel
 * buttons to its methods through debounced click listeners. The clicked views are kept so unbind
 * can detach those listeners and clear every bound field.
 */
package me.id.mobile.ui.common;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import me.id.mobile.R;
import me.id.mobile.ui.customview.DeleteCardEntityView;

public class DeleteCardEntityFragment_ViewBinding<T extends DeleteCardEntityFragment> extends BaseFragment_ViewBinding<T> {
  /**
   * Kept only so unbind can remove this view's click listener.
   */
  private View view2131755222;

  private View view2131755221;

  private View view2131755194;

  @UiThread
  public DeleteCardEntityFragment_ViewBinding(final T target, View source) {
    super(target, source);

    // Each lookup fails at once if the view is missing or of the wrong type.
    target.deleteCardEntityView = Utils.findRequiredViewAsType(source, R.id.deleteCardEntityView, "field 'deleteCardEntityView'", DeleteCardEntityView.class);
    target.textView = Utils.findRequiredViewAsType(source, android.R.id.text1, "field 'textView'", TextView.class);
    target.viewFlipper = Utils.findRequiredViewAsType(source, R.id.view_flipper, "field 'viewFlipper'", ViewFlipper.class);
    // The confirmation view serves both as a bound field and as a click target, so it is fetched
    // once for both.
    View view = Utils.findRequiredView(source, R.id.confirmation_ok, "field 'confirmationButton' and method 'onConfirmationTapped'");
    target.confirmationButton = view;
    view2131755222 = view;
    // The debouncing listener suppresses rapid repeat clicks, so one burst of taps starts the
    // dashboard once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onConfirmationTapped();
      }
    });
    // The delete button is only a click target and is not stored on the fragment.
    view = Utils.findRequiredView(source, R.id.delete_account_button, "method 'onDeleteAccountPressed'");
    view2131755221 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDeleteAccountPressed();
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel_button, "method 'onCancelTapped'");
    view2131755194 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelTapped();
      }
    });
  }

  @Override
  public void unbind() {
    // Captured before super.unbind(), which may clear this.target.
    T target = this.target;

    super.unbind();

    target.deleteCardEntityView = null;
    target.textView = null;
    target.viewFlipper = null;
    target.confirmationButton = null;

    // Removing the listeners drops their references to the fragment, so the views no longer keep
    // it alive.
    view2131755222.setOnClickListener(null);
    view2131755222 = null;
    view2131755221.setOnClickListener(null);
    view2131755221 = null;
    view2131755194.setOnClickListener(null);
    view2131755194 = null;
  }
}
