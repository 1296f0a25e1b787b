/*
 * Wires the details view inside a card holder to the holder's onMoreDetailsClicked handler, and
 * undoes that wiring in unbind.
 */
package me.id.mobile.ui.dashboard;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import me.id.mobile.R;

public class CardsAdapter$CardsViewHolder_ViewBinding<T extends CardsAdapter.CardsViewHolder> implements Unbinder {
  protected T target;

  private View view2131755371;

  @UiThread
  public CardsAdapter$CardsViewHolder_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Throws if the layout has no details view, so a card layout without one fails as soon as the
    // holder binding is created.
    view = Utils.findRequiredView(source, R.id.details, "method 'onMoreDetailsClicked'");
    view2131755371 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMoreDetailsClicked();
      }
    });
  }

  @Override
  @CallSuper public void unbind() {
    T target = this.target;
    // A second unbind throws here instead of touching views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    view2131755371.setOnClickListener(null);
    view2131755371 = null;

    this.target = null;
  }
}
