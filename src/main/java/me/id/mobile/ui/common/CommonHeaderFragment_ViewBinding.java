/*
 * Binds the header view and the options list of a CommonHeaderFragment to its fields after the
 * base fragment bindings, and clears both on unbind.
 */
package me.id.mobile.ui.common;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import me.id.mobile.R;
import me.id.mobile.ui.customview.CommonHeaderView;

public class CommonHeaderFragment_ViewBinding<T extends CommonHeaderFragment> extends BaseFragment_ViewBinding<T> {
  @UiThread
  public CommonHeaderFragment_ViewBinding(T target, View source) {
    super(target, source);
      // A missing view or one of the wrong type makes binding fail at once rather than leaving the
      // field null.
      target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", CommonHeaderView.class);
      target.optionsRecyclerView = Utils.findRequiredViewAsType(source,
              R.id.recyclerView, "field 'optionsRecyclerView'", RecyclerView.class);
    }

  @Override
  public void unbind() {
    // Captured before super.unbind(), which may clear this.target.
    T target = this.target;

    super.unbind();

      target.header = null;
      target.optionsRecyclerView = null;
  }
}
