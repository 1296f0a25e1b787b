/*
 * Wires the my-logins screen's header, empty-state view and list into the fragment's fields when
 * the layout is bound, and clears them on unbind. The constructor runs the parent binding first
 * and then looks up each view by id. unbind keeps the target before the parent unbind runs, then
 * nulls the three fields.
 */
package me.id.mobile.ui.mylogins;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import me.id.mobile.R;
import me.id.mobile.ui.common.BaseFragment_ViewBinding;
import me.id.mobile.ui.customview.CommonAddEntityEmptyView;
import me.id.mobile.ui.customview.CommonHeaderView;

public class MyLoginsFragment_ViewBinding<T extends MyLoginsFragment> extends BaseFragment_ViewBinding<T> {
  @UiThread
  public MyLoginsFragment_ViewBinding(T target, View source) {
    super(target, source);

    // Each lookup fails with an error naming the field if the id is missing or the view has
    // another type.
    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", CommonHeaderView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'emptyView'", CommonAddEntityEmptyView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;

    super.unbind();

    target.header = null;
    target.emptyView = null;
    target.recyclerView = null;
  }
}
