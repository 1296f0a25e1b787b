/*
 * Shows a single removal fragment for one verification method, with a navigation icon.
 */
package me.id.mobile.ui.mfa.remove;

import android.support.annotation.NonNull;

import me.id.mobile.model.mfa.MfaVerificationMethod;
import me.id.mobile.ui.common.BaseFragment;
import me.id.mobile.ui.common.SingleFragmentActivity;

public class MfaRemoveVerificationMethodActivity extends SingleFragmentActivity {

    /**
     * Set from the intent extra by the extra injector; createFragment needs it set before it runs.
     */
    MfaVerificationMethod verificationMethod;

    @NonNull
    @Override
    protected BaseFragment createFragment() {
        return new MfaRemoveVerificationMethodFragmentBuilder(verificationMethod).build();
    }

    protected boolean showNavigationIcon() {
        return true;
    }
}
