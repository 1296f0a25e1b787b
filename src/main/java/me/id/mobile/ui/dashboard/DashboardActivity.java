/*
 * Hosts the dashboard fragment, passing the authorization event from the launching intent into the
 * fragment's arguments.
 */
package me.id.mobile.ui.dashboard;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.f2prateek.dart.InjectExtra;

import me.id.mobile.model.mfa.u2f.U2fAuthorizationEvent;
import me.id.mobile.ui.common.BaseFragment;
import me.id.mobile.ui.common.SingleFragmentActivity;

public class DashboardActivity extends SingleFragmentActivity {

    /**
     * Null when the activity was started without an authorization event extra.
     */
    @InjectExtra @Nullable U2fAuthorizationEvent authorizationEvent;

    @Override
    protected @NonNull BaseFragment createFragment() {
        return new DashboardFragmentBuilder()
                .authorizationEvent(authorizationEvent)
                .build();
    }
}
