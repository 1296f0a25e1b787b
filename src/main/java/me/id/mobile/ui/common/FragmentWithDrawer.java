/*
 * Defaults for drawer-hosted fragments: no tab layout, toolbar scrolling follows that, and no
 * title.
 */
package me.id.mobile.ui.common;

import android.support.annotation.Nullable;

public abstract class FragmentWithDrawer extends ValidatableFragment {

    public boolean scrollToolbar() {
        return hasTabLayout();
    }

    public boolean hasTabLayout() {
        return false;
    }

    @Nullable
    public String getTitle() {
        return null;
    }

}
