/*
 * Assigns the option row holder's icon and title fields from the row's android.R.id.icon and
 * android.R.id.text1 views, throwing at construction if either is missing or has another type.
 * unbind nulls both fields and the target, and calling it again throws IllegalStateException.
 */
package me.id.mobile.ui.navigationmenu;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class NavigationMenuAdapter$OptionViewHolder_ViewBinding<T extends NavigationMenuAdapter.OptionViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public NavigationMenuAdapter$OptionViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.icon = Utils.findRequiredViewAsType(source, android.R.id.icon, "field 'icon'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, android.R.id.text1, "field 'title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.icon = null;
    target.title = null;

    this.target = null;
  }
}
