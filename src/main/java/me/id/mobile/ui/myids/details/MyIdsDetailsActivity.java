/*
 * Shows one affiliation in a single fragment under a toolbar with a navigation icon. The activity
 * hands its affiliation field, which the extra injector fills from the intent, to a new details
 * fragment.
 */
package me.id.mobile.ui.myids.details;

import android.support.annotation.NonNull;

import me.id.mobile.model.affiliation.Affiliation;
import me.id.mobile.ui.common.BaseFragment;
import me.id.mobile.ui.common.SingleFragmentWithToolbarActivity;

public class MyIdsDetailsActivity extends SingleFragmentWithToolbarActivity {

    Affiliation affiliation;

    @Override
    @NonNull
    protected BaseFragment createFragment() {
        return new MyIdsDetailsFragmentBuilder(affiliation).build();
    }

    @Override
    protected boolean showNavigationIcon() {
        return true;
    }
}
