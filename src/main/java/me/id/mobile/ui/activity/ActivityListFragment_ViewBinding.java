/*
 * Butter Knife binding that looks up the header, empty view and nested scroll view by id in the
 * fragment's view and stores them in its fields, after the base class binds its own views; unbind
 * clears them again.
 */
package me.id.mobile.ui.activity;

import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.view.View;

import butterknife.internal.Utils;

import me.id.mobile.R;
import me.id.mobile.ui.common.ListBaseFragment_ViewBinding;
import me.id.mobile.ui.customview.CommonEmptyView;
import me.id.mobile.ui.customview.CommonHeaderView;

public class ActivityListFragment_ViewBinding<T extends ActivityListFragment>
        extends ListBaseFragment_ViewBinding<T> {
    @UiThread
    public ActivityListFragment_ViewBinding(T target, View source) {
        super(target, source);

        // Throws if the id is missing or has the wrong view type; the quoted field name is used in
        // that error message.
        target.header = Utils.findRequiredViewAsType(source,
                R.id.header, "field 'header'", CommonHeaderView.class);

        target.emptyView = Utils.findRequiredViewAsType(source,
                R.id.emptyView, "field 'emptyView'", CommonEmptyView.class);

        target.nestedScrollView = Utils.findRequiredViewAsType(source,
                R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
    }

    @Override
    public void unbind() {
        // Kept in a local so these fields can still be cleared after the base unbind has run.
        T target = this.target;

        super.unbind();

        target.header = null;

        target.emptyView = null;

        target.nestedScrollView = null;
    }
}
