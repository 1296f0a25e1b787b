/*
 * Connects a CommonAddEntityEmptyView to its inflated children. It finds the text and icon views,
 * assigns them to the target's fields, and attaches debounced click listeners that route all three
 * clickable views to onPlusButtonTapped. The view references are kept so that unbind can detach
 * each listener and clear the fields. unbind may run only once.
 */
package me.id.mobile.ui.customview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import me.id.mobile.R;

public class CommonAddEntityEmptyView_ViewBinding<T extends CommonAddEntityEmptyView>
    implements Unbinder {
  protected T target;

  private View view16908308;

  private View view16908294;

  private View view2131755378;

  @UiThread
  public CommonAddEntityEmptyView_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the source view, naming the field and
    // method in its message.
    view = Utils.findRequiredView(source, android.R.id.text1, "field 'text' and method 'onPlusButtonTapped'");
    target.text = Utils.castView(view, android.R.id.text1, "field 'text'", TextView.class);
    // Each looked-up view is kept so unbind can remove its click listener later.
    view16908308 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPlusButtonTapped();
      }
    });
    view = Utils.findRequiredView(source, android.R.id.icon, "field 'imageView' and method 'onPlusButtonTapped'");
    target.imageView = Utils.castView(view, android.R.id.icon, "field 'imageView'", ImageView.class);
    view16908294 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPlusButtonTapped();
      }
    });
    // This button has no field on the target; it is looked up only to attach its click listener.
    view = Utils.findRequiredView(source, R.id.buttonWithText, "method 'onPlusButtonTapped'");
    view2131755378 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPlusButtonTapped();
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call fails here, because the first call clears target at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Fields are nulled before the listeners are detached; the saved view references stay valid
    // until their own lines clear them.
    target.text = null;
    target.imageView = null;

    view16908308.setOnClickListener(null);
    view16908308 = null;
    view16908294.setOnClickListener(null);
    view16908294 = null;
    view2131755378.setOnClickListener(null);
    view2131755378 = null;

    this.target = null;
  }
}
