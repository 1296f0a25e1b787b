/*
 * Hosts the two-step authentication list in a toolbar activity: createFragment supplies a new list
 * fragment built with no arguments, and the toolbar shows its navigation icon.
 */
package me.id.mobile.ui.mfa.list;

import android.support.annotation.NonNull;

import me.id.mobile.ui.common.BaseFragment;
import me.id.mobile.ui.common.SingleFragmentWithToolbarActivity;

public class TwoStepAuthenticationListActivity extends SingleFragmentWithToolbarActivity {

    @NonNull
    @Override
    protected BaseFragment createFragment() {
        return new TwoStepAuthenticationListFragmentBuilder().build();
    }

    @Override
    protected boolean showNavigationIcon() {
        return true;
    }
}
