/*
 * Copies the property row's name and value views from its item view onto the holder at
 * construction and nulls them on unbind; both are required, so a missing id throws at once.
 */
package me.id.mobile.ui.common.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class CardDetailsAdapter$PropertyViewHolder_ViewBinding<T extends CardDetailsAdapter.PropertyViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public CardDetailsAdapter$PropertyViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // The row's title view carries the property name and text1 carries its value.
    target.name = Utils.findRequiredViewAsType(source, android.R.id.title, "field 'name'", TextView.class);
    target.value = Utils.findRequiredViewAsType(source, android.R.id.text1, "field 'value'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of being ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.name = null;
    target.value = null;

    this.target = null;
  }
}
