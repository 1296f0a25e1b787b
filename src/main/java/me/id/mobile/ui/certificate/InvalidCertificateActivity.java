/*
 * Hosts the invalid certificate screen in a toolbar activity, supplying an
 * InvalidCertificateFragment built with no arguments.
 */
package me.id.mobile.ui.certificate;

import android.support.annotation.NonNull;

import me.id.mobile.ui.common.BaseFragment;
import me.id.mobile.ui.common.SingleFragmentWithToolbarActivity;

public class InvalidCertificateActivity extends SingleFragmentWithToolbarActivity {

    @NonNull
    @Override
    protected BaseFragment createFragment() {
        return new InvalidCertificateFragmentBuilder().build();
    }
}
