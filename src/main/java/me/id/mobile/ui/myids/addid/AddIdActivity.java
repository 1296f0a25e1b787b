/*
 * Hosts the add-ID screen in a toolbar activity, passing the affiliation list from the launching
 * Intent to a new AddIdFragment as its argument.
 */
package me.id.mobile.ui.myids.addid;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.f2prateek.dart.InjectExtra;

import java.util.List;

import me.id.mobile.model.affiliation.Affiliation;
import me.id.mobile.ui.common.BaseFragment;
import me.id.mobile.ui.common.SingleFragmentWithToolbarActivity;

public class AddIdActivity extends SingleFragmentWithToolbarActivity {

    /**
     * Stays null when the Intent carried no "userAffiliations" extra.
     */
    @InjectExtra @Nullable List<Affiliation> userAffiliations;

    @Override
    @NonNull
    protected BaseFragment createFragment() {
        return new AddIdFragmentBuilder()
                .userAffiliations(userAffiliations)
                .build();
    }

    @Override
    protected boolean showNavigationIcon() {
        // Shows the toolbar navigation icon.
        return true;
    }

    @Override
    protected boolean hasUpButtonTheSameBehaviourAsBackButton() {
        // Makes the Up button behave like the Back button.
        return true;
    }
}
