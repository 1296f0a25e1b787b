/*
 * Binds MyIdsFragment's header, empty view and RecyclerView from the inflated layout and clears
 * them on unbind, after the base binding has done its own part.
 */
package me.id.mobile.ui.myids;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import me.id.mobile.R;
import me.id.mobile.ui.common.BaseFragment_ViewBinding;
import me.id.mobile.ui.customview.CommonAddEntityEmptyView;
import me.id.mobile.ui.customview.CommonHeaderView;

public class MyIdsFragment_ViewBinding<T extends MyIdsFragment> extends BaseFragment_ViewBinding<T> {
  @UiThread
  public MyIdsFragment_ViewBinding(T target, View source) {
    super(target, source);

    // Each lookup requires the view to exist with the given type; the quoted text names the field
    // in the failure message.
    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", CommonHeaderView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'emptyView'", CommonAddEntityEmptyView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    // Read into a local before super.unbind() so the fields can still be cleared after the base
    // unbinding runs.
    T target = this.target;

    super.unbind();

    target.header = null;
    target.emptyView = null;
    target.recyclerView = null;
  }
}
