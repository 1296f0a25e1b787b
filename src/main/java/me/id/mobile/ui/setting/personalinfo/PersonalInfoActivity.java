/*
 * Screen that places the personal-info fragment inside the shared single-fragment toolbar
 * activity, making the fragment through its builder and showing the toolbar navigation icon.
 */
package me.id.mobile.ui.setting.personalinfo;

import android.support.annotation.NonNull;

import me.id.mobile.ui.common.BaseFragment;
import me.id.mobile.ui.common.SingleFragmentWithToolbarActivity;

public class PersonalInfoActivity extends SingleFragmentWithToolbarActivity {

    @Override
    @NonNull
    protected BaseFragment createFragment() {
        return new PersonalInfoFragmentBuilder().build();
    }

    @Override
    protected boolean showNavigationIcon() {
        return true;
    }
}
