/*
 * Hosts the login-deletion fragment and hands it the Connection that arrived as an intent extra.
 */
package me.id.mobile.ui.mylogins.delete;

import android.support.annotation.NonNull;

import com.f2prateek.dart.InjectExtra;

import me.id.mobile.model.connection.Connection;
import me.id.mobile.ui.common.BaseFragment;
import me.id.mobile.ui.common.SingleFragmentActivity;

/**
 * Activity for deleting a login.
 */

public class DeleteLoginActivity extends SingleFragmentActivity {

    @InjectExtra
    Connection connection;

    @NonNull
    @Override
    protected BaseFragment createFragment() {
        // connection is still null here unless the extra injection has already filled it, and the
        // fragment builder requires a value.
        return new DeleteLoginFragmentBuilder(connection).build();
    }
}
