/*
 * Hosts the settings screen as a single fragment under a toolbar. It creates a SettingFragment
 * with no arguments and shows the navigation icon.
 */
package me.id.mobile.ui.setting;

import android.support.annotation.NonNull;

import me.id.mobile.ui.common.BaseFragment;
import me.id.mobile.ui.common.SingleFragmentWithToolbarActivity;

public class SettingActivity extends SingleFragmentWithToolbarActivity {

    @NonNull
    @Override
    protected BaseFragment createFragment() {
        return new SettingFragmentBuilder().build();
    }

    @Override
    protected boolean showNavigationIcon() {
        return true;
    }
}
