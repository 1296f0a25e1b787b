/*
 * Hosts the security-code screen in a toolbar activity with a navigation icon: the injected TOTP
 * method extra is passed to a new GenerateMfaSecurityCodeFragment through its argument builder,
 * whose factory marks that value as non-null.
 */
package me.id.mobile.ui.mfa.securitycode;

import android.support.annotation.NonNull;

import com.f2prateek.dart.InjectExtra;

import me.id.mobile.model.mfa.TotpVerificationMethod;
import me.id.mobile.ui.common.BaseFragment;
import me.id.mobile.ui.common.SingleFragmentWithToolbarActivity;

public class GenerateMfaSecurityCodeActivity extends SingleFragmentWithToolbarActivity {

    @InjectExtra TotpVerificationMethod totpVerificationMethod;

    @NonNull
    @Override
    protected BaseFragment createFragment() {
        return GenerateMfaSecurityCodeFragmentBuilder.newGenerateMfaSecurityCodeFragment(totpVerificationMethod);
    }

    @Override
    protected boolean showNavigationIcon() {
        return true;
    }
}
