/*
 * Supplies a PreferenceFragment built with an empty argument Bundle as the activity's fragment,
 * and requests that the navigation icon be shown.
 */
package me.id.mobile.ui.setting.preference;

import android.support.annotation.NonNull;

import me.id.mobile.ui.common.BaseFragment;
import me.id.mobile.ui.common.SingleFragmentWithToolbarActivity;

public class PreferenceActivity extends SingleFragmentWithToolbarActivity {

    @NonNull
    @Override
    protected BaseFragment createFragment() {
        return new PreferenceFragmentBuilder().build();
    }

    @Override
    protected boolean showNavigationIcon() {
        return true;
    }
}
