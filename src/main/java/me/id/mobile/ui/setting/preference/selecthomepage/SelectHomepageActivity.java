/*
 * Hosts the homepage selection screen in a single-fragment toolbar activity: the base class asks
 * createFragment for its content, which here is a SelectHomepageFragment built with no arguments,
 * and a navigation icon is shown.
 */
package me.id.mobile.ui.setting.preference.selecthomepage;

import android.support.annotation.NonNull;

import me.id.mobile.ui.common.BaseFragment;
import me.id.mobile.ui.common.SingleFragmentWithToolbarActivity;

/**
 * This class displays list of Homepages.
 */
public class SelectHomepageActivity extends SingleFragmentWithToolbarActivity {

    @Override
    @NonNull
    protected BaseFragment createFragment() {
        // A fresh builder is used each time, so every call returns a new fragment with its own
        // argument Bundle.
        return new SelectHomepageFragmentBuilder().build();
    }

    @Override
    protected boolean showNavigationIcon() {
        return true;
    }
}
