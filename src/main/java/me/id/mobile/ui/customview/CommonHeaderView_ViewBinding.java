/*
 * On construction it sets the header's text and icon fields from the given root view, and unbind
 * sets both back to null.
 */
package me.id.mobile.ui.customview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * The text view is optional, so a header layout without android.R.id.text1 leaves it null. The
 * icon is required.
 */
public class CommonHeaderView_ViewBinding<T extends CommonHeaderView> implements Unbinder {
  protected T target;

  @UiThread
  public CommonHeaderView_ViewBinding(T target, View source) {
    this.target = target;

    // findOptionalViewAsType returns null when the id is absent, so code using textView must allow
    // null.
    target.textView = Utils.findOptionalViewAsType(source, android.R.id.text1, "field 'textView'", TextView.class);
    target.iconImageView = Utils.findRequiredViewAsType(source, android.R.id.icon, "field 'iconImageView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of being ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.textView = null;
    target.iconImageView = null;

    // Clearing target makes the check above fail on any later unbind.
    this.target = null;
  }
}
