/*
 * Hosts the logins list in a single fragment under a toolbar with a navigation icon; the fragment
 * is built with no arguments.
 */
package me.id.mobile.ui.mylogins;

import android.support.annotation.NonNull;

import me.id.mobile.ui.common.BaseFragment;
import me.id.mobile.ui.common.SingleFragmentWithToolbarActivity;

public class MyLoginsActivity extends SingleFragmentWithToolbarActivity {

    @Override
    @NonNull
    protected BaseFragment createFragment() {
        return new MyLoginsFragmentBuilder().build();
    }

    @Override
    protected boolean showNavigationIcon() {
        return true;
    }
}
