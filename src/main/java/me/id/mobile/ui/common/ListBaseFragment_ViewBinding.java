/*
 * Adds the list screen's two views to the base binding: the constructor lets the base bind first,
 * and unbind keeps target in a local because the base call sets the field to null.
 */
package me.id.mobile.ui.common;

import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import me.id.mobile.R;

/**
 * Binds the list on top of the base fields. The refresh layout is optional; the list is required.
 */
public class ListBaseFragment_ViewBinding<T extends ListBaseFragment> extends BaseFragment_ViewBinding<T> {
  @UiThread
  public ListBaseFragment_ViewBinding(T target, View source) {
    super(target, source);

    target.swipeRefreshLayout = Utils.findOptionalViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;

    // A repeated unbind throws here, before the fields below are touched.
    super.unbind();

    target.swipeRefreshLayout = null;
    target.recyclerView = null;
  }
}
