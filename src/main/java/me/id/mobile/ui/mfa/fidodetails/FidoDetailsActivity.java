/*
 * Hosts a single FidoDetailsFragment under a toolbar and shows the navigation icon. It passes the
 * fidoKey extra from the launching intent to the fragment through FidoDetailsFragmentBuilder.
 */
package me.id.mobile.ui.mfa.fidodetails;

import android.support.annotation.NonNull;

import com.f2prateek.dart.InjectExtra;

import me.id.mobile.helper.u2f.IdentityMetadata;
import me.id.mobile.ui.common.BaseFragment;
import me.id.mobile.ui.common.SingleFragmentWithToolbarActivity;

public class FidoDetailsActivity extends SingleFragmentWithToolbarActivity {

    @InjectExtra
    IdentityMetadata fidoKey;

    @NonNull
    @Override
    protected BaseFragment createFragment() {
        return new FidoDetailsFragmentBuilder(fidoKey).build();
    }

    @Override
    protected boolean showNavigationIcon() {
        return true;
    }
}
