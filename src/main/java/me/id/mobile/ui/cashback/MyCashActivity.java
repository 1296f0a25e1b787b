/*
 * Hosts the cash screen in a toolbar activity, supplying a MyCashFragment built with no arguments
 * and turning the toolbar's navigation icon on.
 */
package me.id.mobile.ui.cashback;

import android.support.annotation.NonNull;

import me.id.mobile.ui.common.BaseFragment;
import me.id.mobile.ui.common.SingleFragmentWithToolbarActivity;

public class MyCashActivity extends SingleFragmentWithToolbarActivity {

    @NonNull
    @Override
    protected BaseFragment createFragment() {
        return new MyCashFragmentBuilder().build();
    }

    @Override
    protected boolean showNavigationIcon() {
        return true;
    }
}
