/*
 * Looks up the holder's icon, description and date views in the row by id and assigns them to its
 * fields. findRequiredViewAsType throws at construction when a view is missing or has another
 * type. unbind sets the three fields and the stored target back to null.
 */
package me.id.mobile.ui.dashboard;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ActivitiesAdapter$ActivityViewHolder_ViewBinding<T extends ActivitiesAdapter.ActivityViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public ActivitiesAdapter$ActivityViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.icon = Utils.findRequiredViewAsType(source, android.R.id.icon, "field 'icon'", ImageView.class);
    target.description = Utils.findRequiredViewAsType(source, android.R.id.text1, "field 'description'", TextView.class);
    target.date = Utils.findRequiredViewAsType(source, android.R.id.text2, "field 'date'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a second call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.icon = null;
    target.description = null;
    target.date = null;

    this.target = null;
  }
}
