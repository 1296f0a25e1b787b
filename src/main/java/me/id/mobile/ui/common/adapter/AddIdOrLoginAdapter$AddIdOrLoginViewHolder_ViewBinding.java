/*
 * Copies the row's icon and name views from the item view onto the holder when constructed, and
 * nulls them on unbind; both lookups are required, so a row layout without either id throws at
 * construction.
 */
package me.id.mobile.ui.common.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class AddIdOrLoginAdapter$AddIdOrLoginViewHolder_ViewBinding<T extends AddIdOrLoginAdapter.AddIdOrLoginViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public AddIdOrLoginAdapter$AddIdOrLoginViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.icon = Utils.findRequiredViewAsType(source, android.R.id.icon, "field 'icon'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, android.R.id.text1, "field 'name'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind is an error, not a no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.icon = null;
    target.name = null;

    // With target null, the check above rejects every later unbind.
    this.target = null;
  }
}
