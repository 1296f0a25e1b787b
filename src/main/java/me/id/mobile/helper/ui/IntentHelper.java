package me.id.mobile.helper.ui;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.annotation.NonNull;

import me.id.mobile.BuildConfig;
import me.id.mobile.WalletApplication;

/**
 * Intents that hand the user over to other apps.
 */
public class IntentHelper {

    /**
     * Opens this app's page in Google Play, or in a browser when the store is missing.
     */
    @NonNull
    public static Intent getOpenGooglePlayIntent() {
        return new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/details?id=" + BuildConfig.APPLICATION_ID));
    }

    /**
     * A chooser, titled chooserTitle, among the email apps, with the message filled in.
     */
    @NonNull
    public static Intent getSendEmailIntent(@NonNull String to, @NonNull String subject,
                                            @NonNull String body, @NonNull String chooserTitle) {
        final Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", to, null))
                .putExtra(Intent.EXTRA_EMAIL, new String[]{to})
                .putExtra(Intent.EXTRA_SUBJECT, subject)
                .putExtra(Intent.EXTRA_TEXT, body);
        return Intent.createChooser(intent, chooserTitle);
    }

    public static boolean deviceHasCameraAbility() {
        return WalletApplication.getContext().getPackageManager()
                .hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY);
    }
}
