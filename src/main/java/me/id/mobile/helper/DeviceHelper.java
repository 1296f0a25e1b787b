package me.id.mobile.helper;

import android.content.SharedPreferences;
import android.os.Build;
import android.preference.PreferenceManager;
import android.support.annotation.NonNull;

import java.util.UUID;

import me.id.mobile.WalletApplication;

/**
 * Facts about this device and install.
 */
public class DeviceHelper {
    private static final String PREFERENCES_KEY_DEVICE_ID = "device_id";

    /**
     * A random id made on first use and kept in the default shared preferences, so it stays the
     * same for this install. U2F key handles are built from it, so it must not change.
     */
    @NonNull
    public static synchronized String getDeviceId() {
        final SharedPreferences preferences =
                PreferenceManager.getDefaultSharedPreferences(WalletApplication.getContext());
        String deviceId = preferences.getString(PREFERENCES_KEY_DEVICE_ID, null);

        if (deviceId == null) {
            deviceId = UUID.randomUUID().toString();
            preferences.edit().putString(PREFERENCES_KEY_DEVICE_ID, deviceId).apply();
        }

        return deviceId;
    }

    /**
     * Manufacturer and model, e.g. "Google Pixel 7"; the manufacturer is left out when the model
     * already starts with it.
     */
    @NonNull
    public static String getDeviceName() {
        return Build.MODEL.startsWith(Build.MANUFACTURER)
                ? Build.MODEL
                : Build.MANUFACTURER + " " + Build.MODEL;
    }

    /**
     * The Android API level.
     */
    public static int getDeviceVersion() {
        return Build.VERSION.SDK_INT;
    }
}
