/*
 * Hosts a single consent-removal fragment and passes it the consent that the extra injector sets
 * on the consent field. It also shows the navigation icon.
 */
package me.id.mobile.ui.consent.remove;

import android.support.annotation.NonNull;

import me.id.mobile.model.Consent;
import me.id.mobile.ui.common.BaseFragment;
import me.id.mobile.ui.common.SingleFragmentActivity;

public class ConsentRemoveActivity extends SingleFragmentActivity {

    @Override
    @NonNull
    protected BaseFragment createFragment() {
        return ConsentRemoveFragmentBuilder.newConsentRemoveFragment(consent);
    }

    Consent consent;

    protected boolean showNavigationIcon() {
        return true;
    }
}
