/*
 * On construction the binding copies two views from the given root onto the activity's fields, and
 * unbind nulls them again, so the activity holds no views after it is torn down.
 */
package me.id.mobile.ui.common;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import me.id.mobile.R;

/**
 * Binds the toolbar and the window's content frame, both required.
 */
public class SingleFragmentWithToolbarActivity_ViewBinding<T extends SingleFragmentWithToolbarActivity> implements Unbinder {
  protected T target;

  @UiThread
  public SingleFragmentWithToolbarActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // android.R.id.content is the platform's own content frame, so any activity window has it; it
    // is kept as a plain View.
    target.snackbarContent = Utils.findRequiredView(source, android.R.id.content, "field 'snackbarContent'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.snackbarContent = null;

    // Clearing target is what makes the check above fail on any later call.
    this.target = null;
  }
}
