/*
 * Stores the selectable row's icon, text and check views on the holder when constructed and clears
 * them on unbind; each lookup is required, so a row layout missing any of the three ids throws at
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

import me.id.mobile.R;

public class CommonSelectableAdapter$SelectableViewHolder_ViewBinding<T extends CommonSelectableAdapter.SelectableViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public CommonSelectableAdapter$SelectableViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.icon = Utils.findRequiredViewAsType(source, android.R.id.icon, "field 'icon'", ImageView.class);
    target.text = Utils.findRequiredViewAsType(source, android.R.id.text1, "field 'text'", TextView.class);
    // The check mark is an ImageView in the row layout.
    target.check = Utils.findRequiredViewAsType(source, R.id.check, "field 'check'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Unbinding twice throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.icon = null;
    target.text = null;
    target.check = null;

    // Once target is null, the check above rejects any later call.
    this.target = null;
  }
}
