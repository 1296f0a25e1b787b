/*
 * Binds FidoDetailsFragment's three text views and its confirmation button, after
 * BaseFragment_ViewBinding has bound the base views. A debouncing listener forwards clicks on the
 * button to onConfirmationButtonTapepd. unbind releases the base bindings, clears these fields,
 * and detaches the listener held in view2131755222.
 */
package me.id.mobile.ui.mfa.fidodetails;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import me.id.mobile.R;
import me.id.mobile.ui.common.BaseFragment_ViewBinding;

public class FidoDetailsFragment_ViewBinding<T extends FidoDetailsFragment> extends BaseFragment_ViewBinding<T> {
  private View view2131755222;

  @UiThread
  public FidoDetailsFragment_ViewBinding(final T target, View source) {
    super(target, source);

    View view;
    target.accountName = Utils.findRequiredViewAsType(source, R.id.account_name, "field 'accountName'", TextView.class);
    target.accessedTimes = Utils.findRequiredViewAsType(source, R.id.accessed_times, "field 'accessedTimes'", TextView.class);
    target.accessedDate = Utils.findRequiredViewAsType(source, R.id.accessed_date, "field 'accessedDate'", TextView.class);
    // confirmation_ok is bound only for its click, so no fragment field holds it. view2131755222
    // keeps it so unbind can remove the listener.
    view = Utils.findRequiredView(source, R.id.confirmation_ok, "method 'onConfirmationButtonTapepd'");
    view2131755222 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onConfirmationButtonTapepd();
      }
    });
  }

  @Override
  public void unbind() {
    // The target is read before super.unbind so the fields below can still be cleared if the base
    // unbind resets this.target.
    T target = this.target;
    super.unbind();

    target.accountName = null;
    target.accessedTimes = null;
    target.accessedDate = null;

    view2131755222.setOnClickListener(null);
    view2131755222 = null;
  }
}
