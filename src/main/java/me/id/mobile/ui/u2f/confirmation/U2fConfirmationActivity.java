/*
 * Hosts the U2F confirmation screen in a single-fragment toolbar activity. The error field is
 * filled from the launching intent's extra and passed to U2fConfirmationFragmentBuilder when the
 * base asks createFragment for its fragment, so it must be set before that call. The fragment uses
 * the error to choose between the success and failure views. The toolbar's home button closes the
 * screen the same way the back button does.
 */
package me.id.mobile.ui.u2f.confirmation;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.MenuItem;

import com.f2prateek.dart.InjectExtra;

import me.id.mobile.helper.u2f.exception.U2fRegistrationOrAuthenticationException;
import me.id.mobile.ui.common.BaseFragment;
import me.id.mobile.ui.common.SingleFragmentWithToolbarActivity;

/**
 * An activity which displays a confirmation page
 */
public class U2fConfirmationActivity extends SingleFragmentWithToolbarActivity {

    @InjectExtra
    @Nullable
    U2fRegistrationOrAuthenticationException error;

    @NonNull
    @Override
    protected BaseFragment createFragment() {

        return new U2fConfirmationFragmentBuilder()
                .error(error)
                .build();
    }

    @Override
    protected boolean showNavigationIcon() {
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home item is handled here and reported as consumed; every other item goes to the
        // base class, whose result is returned unchanged.
        boolean result;
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                result = true;
                break;
            default:
                result = super.onOptionsItemSelected(item);
                break;
        }
        return result;
    }
}
