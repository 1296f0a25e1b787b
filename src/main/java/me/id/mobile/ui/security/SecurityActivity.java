/*
 * Hosts the security menu as the only fragment of a toolbar activity, with the navigation icon
 * shown and no fragment arguments set.
 */
package me.id.mobile.ui.security;

import android.support.annotation.NonNull;

import me.id.mobile.ui.common.BaseFragment;
import me.id.mobile.ui.common.SingleFragmentWithToolbarActivity;

public class SecurityActivity extends SingleFragmentWithToolbarActivity {
    @Override
    @NonNull
    protected BaseFragment createFragment() {
        return new SecurityFragmentBuilder().build();
    }

    @Override
    protected boolean showNavigationIcon() {
        return true;
    }
}
