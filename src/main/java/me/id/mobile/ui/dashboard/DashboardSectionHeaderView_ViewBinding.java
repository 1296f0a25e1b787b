/*
 * Connects a DashboardSectionHeaderView to its inflated layout. The constructor looks up the title
 * and plus button by id, stores them in the view's fields, and attaches a debouncing click
 * listener that calls onPlusButtonTapped. The plus button is kept in view2131755386 so unbind can
 * detach that listener. unbind clears every reference and the target, so a second call throws.
 */
package me.id.mobile.ui.dashboard;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import me.id.mobile.R;

public class DashboardSectionHeaderView_ViewBinding<T extends DashboardSectionHeaderView> implements Unbinder {
  protected T target;

  private View view2131755386;

  @UiThread
  public DashboardSectionHeaderView_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The findRequired lookups throw if an id is missing or has the wrong view type, so layout
    // mismatches fail at bind time.
    target.title = Utils.findRequiredViewAsType(source, android.R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.plus_button, "field 'plusButton' and method 'onPlusButtonTapped'");
    target.plusButton = Utils.castView(view, R.id.plus_button, "field 'plusButton'", ImageView.class);
    view2131755386 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPlusButtonTapped();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.title = null;
    target.plusButton = null;

    // Removing the listener stops a later tap from reaching a target that is no longer bound.
    view2131755386.setOnClickListener(null);
    view2131755386 = null;

    this.target = null;
  }
}
