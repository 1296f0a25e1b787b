/*
 * Shows the compatibility-issue screen as one fragment, passing it the failed guard code taken
 * from the application instance.
 */
package me.id.mobile.ui.compatibilityissue;

import android.support.annotation.NonNull;

import me.id.mobile.WalletApplication;
import me.id.mobile.ui.common.BaseFragment;
import me.id.mobile.ui.common.SingleFragmentActivity;

public class CompatibilityIssueDetectedActivity extends SingleFragmentActivity {
    private static final String UNKNOWN_ERROR_CODE = "UNK";

    @NonNull
    @Override
    protected BaseFragment createFragment() {
        String errorCode = WalletApplication.getInstance().getFailedGuard();
        // A null failed guard falls back to "UNK", so the builder's non-null errorCode argument
        // always gets a value.
        if (errorCode == null) {
            errorCode = UNKNOWN_ERROR_CODE;
        }
        return new CompatibilityIssueDetectedFragmentBuilder(errorCode).build();
    }

}
