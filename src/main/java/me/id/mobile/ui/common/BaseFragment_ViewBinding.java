/*
 * Fills a fragment's view fields from its inflated layout when the binding is built and empties
 * them in unbind, so the fragment holds no views afterwards; subclass bindings add their own
 * fields through the protected target.
 */
package me.id.mobile.ui.common;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Binds the optional snackbarContent frame; a layout without android.R.id.content leaves it null.
 */
public class BaseFragment_ViewBinding<T extends BaseFragment> implements Unbinder {
  protected T target;

  @UiThread
  public BaseFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.snackbarContent = Utils.findOptionalViewAsType(source, android.R.id.content, "field 'snackbarContent'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws here, since the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.snackbarContent = null;

    this.target = null;
  }
}
