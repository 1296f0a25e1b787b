/*
 * On construction the binding finds the four views in the item row and stores them on the holder,
 * and unbind nulls them, so a holder that outlives its binding keeps no views.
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

/**
 * Binds the item row's icon, label, text and end arrow; every one is required.
 */
public class CommonHeaderAdapter$CommonHeaderItemViewHolder_ViewBinding<T extends CommonHeaderAdapter.CommonHeaderItemViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public CommonHeaderAdapter$CommonHeaderItemViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.icon = Utils.findRequiredViewAsType(source, android.R.id.icon, "field 'icon'", ImageView.class);
    target.label = Utils.findRequiredViewAsType(source, android.R.id.title, "field 'label'", TextView.class);
    target.text = Utils.findRequiredViewAsType(source, android.R.id.text1, "field 'text'", TextView.class);
    // Kept as a plain View, so any view type may carry R.id.end_arrow; the holder only changes its
    // visibility.
    target.endArrow = Utils.findRequiredView(source, R.id.end_arrow, "field 'endArrow'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, so each binding is cleared once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.icon = null;
    target.label = null;
    target.text = null;
    target.endArrow = null;

    // With target null, any later unbind fails the check above.
    this.target = null;
  }
}
