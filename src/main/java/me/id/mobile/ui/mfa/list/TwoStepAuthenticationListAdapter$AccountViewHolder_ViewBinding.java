/*
 * Assigns the account row holder's accountName field from the row's android.R.id.title TextView,
 * and findRequiredViewAsType throws at construction if that view is missing or has another type.
 * unbind nulls the field and the target, so a second unbind throws IllegalStateException.
 */
package me.id.mobile.ui.mfa.list;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class TwoStepAuthenticationListAdapter$AccountViewHolder_ViewBinding<T extends TwoStepAuthenticationListAdapter.AccountViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public TwoStepAuthenticationListAdapter$AccountViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.accountName = Utils.findRequiredViewAsType(source, android.R.id.title, "field 'accountName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.accountName = null;

    this.target = null;
  }
}
