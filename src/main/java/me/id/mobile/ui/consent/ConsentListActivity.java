/*
 * Hosts the consent list screen as the activity's single fragment, built with no arguments, below
 * a toolbar that shows its navigation icon.
 */
package me.id.mobile.ui.consent;

import android.support.annotation.NonNull;

import me.id.mobile.ui.common.BaseFragment;
import me.id.mobile.ui.common.SingleFragmentWithToolbarActivity;

public class ConsentListActivity extends SingleFragmentWithToolbarActivity {

    @NonNull
    @Override
    protected BaseFragment createFragment() {
        return new ConsentListFragmentBuilder()
                .build();
    }

    @Override
    protected boolean showNavigationIcon() {
        return true;
    }
}
