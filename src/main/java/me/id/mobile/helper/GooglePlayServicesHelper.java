/*
 * Checks whether Google Play services is usable, either silently against the application context
 * or with a user-facing error dialog from an activity.
 */
package me.id.mobile.helper;

import android.app.Activity;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;

import me.id.mobile.WalletApplication;

public class GooglePlayServicesHelper {

    public static boolean isGooglePlayServicesAvailable() {
        return GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(
                WalletApplication.getContext()
        ) == ConnectionResult.SUCCESS;
    }

    public static boolean checkIfGooglePlayServicesIsAvailableAndShowAlertIfNeeded(Activity activity) {
        GoogleApiAvailability api = GoogleApiAvailability.getInstance();
        int playServicesResult = api.isGooglePlayServicesAvailable(activity);
        // Any non-success code returns false; a dialog with request code 1 is shown only when the
        // user can resolve the problem.
        if (playServicesResult != ConnectionResult.SUCCESS) {
            if (api.isUserResolvableError(playServicesResult)) {
                api.getErrorDialog(activity, playServicesResult, 1)
                   .show();
            }

            return false;
        } else {
            return true;
        }
    }
}
