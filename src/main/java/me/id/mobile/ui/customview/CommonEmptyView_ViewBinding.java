/*
 * Looks up each bound child of a CommonEmptyView by id and stores it in the matching
 * package-private field; unbind clears those fields again. Construction fails if any id is missing
 * or has the wrong view type.
 */
package me.id.mobile.ui.customview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import me.id.mobile.R;

public class CommonEmptyView_ViewBinding<T extends CommonEmptyView> implements Unbinder {
  protected T target;

  @UiThread
  public CommonEmptyView_ViewBinding(T target, View source) {
    this.target = target;

    target.emptyViewImage = Utils.findRequiredViewAsType(source, R.id.empty_view_image, "field 'emptyViewImage'", ImageView.class);
    target.emptyViewText = Utils.findRequiredViewAsType(source, R.id.empty_view_text, "field 'emptyViewText'", TextView.class);
    target.emptyViewTitle = Utils.findRequiredViewAsType(source, android.R.id.title, "field 'emptyViewTitle'", TextView.class);
    target.defaultActionButton = Utils.findRequiredViewAsType(source, R.id.default_action_button, "field 'defaultActionButton'", Button.class);
  }

  @Override
  @CallSuper public void unbind() {
    T target = this.target;
    // Because the last step of unbind clears target, a second call to unbind fails here instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.emptyViewImage = null;
    target.emptyViewText = null;
    target.emptyViewTitle = null;
    target.defaultActionButton = null;

    // Dropping the reference releases the view and arms the check above against a repeated unbind.
    this.target = null;
  }
}
