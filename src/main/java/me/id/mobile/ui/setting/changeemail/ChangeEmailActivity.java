/*
 * Hosts the change-email screen as a single fragment under a toolbar. It creates a
 * ChangeEmailFragment with no arguments and shows the navigation icon.
 */
package me.id.mobile.ui.setting.changeemail;

import android.support.annotation.NonNull;

import me.id.mobile.ui.common.BaseFragment;
import me.id.mobile.ui.common.SingleFragmentWithToolbarActivity;

public class ChangeEmailActivity extends SingleFragmentWithToolbarActivity {

    @NonNull
    @Override
    protected BaseFragment createFragment() {
        return new ChangeEmailFragmentBuilder().build();
    }

    @Override
    protected boolean showNavigationIcon() {
        return true;
    }
}
