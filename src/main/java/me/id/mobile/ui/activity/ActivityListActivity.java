/*
 * Hosts the activity feed as a single fragment under a toolbar, with a navigation icon whose up
 * action acts like back.
 */
package me.id.mobile.ui.activity;

import android.support.annotation.NonNull;

import me.id.mobile.ui.common.BaseFragment;
import me.id.mobile.ui.common.SingleFragmentWithToolbarActivity;

public class ActivityListActivity extends SingleFragmentWithToolbarActivity {

    @NonNull
    @Override
    protected BaseFragment createFragment() {
        // The builder is given no arguments, so the fragment starts with an empty arguments
        // bundle.
        return new ActivityListFragmentBuilder().build();
    }

    @Override
    protected boolean showNavigationIcon() {
        return true;
    }

    @Override
    protected boolean hasUpButtonTheSameBehaviourAsBackButton() {
        return true;
    }

}
