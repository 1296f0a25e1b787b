/*
 * Hosts the change-password form as the only fragment of a toolbar activity, with the navigation
 * icon shown and the fragment built without arguments.
 */
package me.id.mobile.ui.security.changepassword;

import android.support.annotation.NonNull;

import me.id.mobile.ui.common.BaseFragment;
import me.id.mobile.ui.common.SingleFragmentWithToolbarActivity;

public class ChangePasswordActivity extends SingleFragmentWithToolbarActivity {
    @Override
    @NonNull
    protected BaseFragment createFragment() {
        return new ChangePasswordFragmentBuilder().build();
    }

    @Override
    protected boolean showNavigationIcon() {
        return true;
    }
}
