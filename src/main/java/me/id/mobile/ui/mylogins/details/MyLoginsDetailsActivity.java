/*
 * Hosts the login details fragment under a toolbar and builds it from the Connection delivered as
 * an intent extra.
 */
package me.id.mobile.ui.mylogins.details;

import android.support.annotation.NonNull;

import com.f2prateek.dart.InjectExtra;

import me.id.mobile.model.connection.Connection;
import me.id.mobile.ui.common.BaseFragment;
import me.id.mobile.ui.common.SingleFragmentWithToolbarActivity;

/**
 * Activity which shows the details of a login.
 */

public class MyLoginsDetailsActivity extends SingleFragmentWithToolbarActivity {

    @InjectExtra
    Connection connection;

    @NonNull
    @Override
    protected BaseFragment createFragment() {
        // Relies on the connection extra having been injected first, because the builder stores it
        // as a required argument.
        return new MyLoginsDetailsFragmentBuilder(connection).build();
    }

    @Override
    protected boolean showNavigationIcon() {
        // Always opts this screen in to showing the navigation icon.
        return true;
    }


}
