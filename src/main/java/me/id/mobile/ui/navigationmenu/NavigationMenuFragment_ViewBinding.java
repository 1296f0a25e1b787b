/*
 * Binds the menu fragment's layout views to its fields and wires the back button to
 * onBackOptionTapped, after the base binding has done its own work. unbind reverses this by
 * clearing the fields and the click listener so the fragment holds no views once they are
 * released.
 */
package me.id.mobile.ui.navigationmenu;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import me.id.mobile.R;
import me.id.mobile.ui.common.BaseFragment_ViewBinding;

public class NavigationMenuFragment_ViewBinding<T extends NavigationMenuFragment> extends BaseFragment_ViewBinding<T> {
  private View backView;

  @UiThread
  public NavigationMenuFragment_ViewBinding(final T target, View source) {
    super(target, source);

    // findRequiredViewAsType fails with the given field description if the id is missing from the
    // layout or the view is not of the expected type.
    target.email = Utils.findRequiredViewAsType(source, R.id.email, "field 'email'", TextView.class);
    target.fullName = Utils.findRequiredViewAsType(source, R.id.full_name, "field 'fullName'", TextView.class);
    target.optionsRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'optionsRecyclerView'", RecyclerView.class);
    target.profileImage = Utils.findRequiredViewAsType(source, R.id.profile_image, "field 'profileImage'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.back, "method 'onBackOptionTapped'");
    backView = view;
    // The debouncing listener drops clicks that arrive too quickly after another, so a double tap
    // on back does not call finish twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackOptionTapped();
      }
    });
  }

  @Override
  public void unbind() {
    // The target is read into a local before super.unbind runs, so the fields below are cleared on
    // that same fragment whatever the base class does with its own reference.
    T target = this.target;
    super.unbind();

    target.email = null;
    target.fullName = null;
    target.optionsRecyclerView = null;
    target.profileImage = null;

    // Removing the listener drops the anonymous class's reference to the target fragment.
    backView.setOnClickListener(null);
    backView = null;
  }
}
