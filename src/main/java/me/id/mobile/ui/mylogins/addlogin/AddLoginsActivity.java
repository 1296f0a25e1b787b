/*
 * Hosts the add-login screen in a toolbar activity. The injected userConnections extra is passed
 * on to the fragment as an argument, and the toolbar's up arrow acts as back.
 */
package me.id.mobile.ui.mylogins.addlogin;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.MenuItem;

import com.f2prateek.dart.InjectExtra;

import java.util.List;

import me.id.mobile.model.connection.Connection;
import me.id.mobile.ui.common.BaseFragment;
import me.id.mobile.ui.common.SingleFragmentWithToolbarActivity;

public class AddLoginsActivity extends SingleFragmentWithToolbarActivity {

    /**
     * Null when the launching intent carried no userConnections extra.
     */
    @Nullable
    @InjectExtra
    List<Connection> userConnections;

    @Override
    @NonNull
    protected BaseFragment createFragment() {
        return new AddLoginsFragmentBuilder()
                .userConnections(userConnections)
                .build();
    }

    @Override
    protected boolean showNavigationIcon() {
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean consumed = false;
        // Only the home (up) item is handled; any other item returns false, leaving it to the
        // default handling.
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                consumed = true;
                break;
        }

        return consumed;
    }
}
