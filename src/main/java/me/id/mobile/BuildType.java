/*
 * Lists the three environments a build can target and finds the one that matches the build's
 * FLAVOR_env string; toString gives the lower-case constant name, for example "sandbox" for
 * SANDBOX.
 */
package me.id.mobile;

import android.support.annotation.Nullable;

import com.annimon.stream.Stream;

import java.util.Locale;

import me.id.mobile.helper.StringUtils;

/**
 * This enumerate map the build types.
 */
public enum BuildType {
    PRODUCTION,
    SANDBOX,
    DEVELOPMENT;

    @Override
    public String toString() {
        return name().toLowerCase();
    }

    @Nullable
    public static BuildType fromBuildConfig() {
        // The first constant for which StringUtils.compareToIgnoreCase returns 0 against
        // FLAVOR_env is returned. If none matches, an IllegalStateException naming the value is
        // thrown, so despite @Nullable this never returns null.
        return Stream.of(BuildType.values())
                .filter(buildType -> StringUtils.compareToIgnoreCase(buildType, BuildConfig.FLAVOR_env) == 0)
                .findFirst()
                .orElseThrow(() -> new IllegalStateException(String.format(Locale.US, "Environment %s does not exist", BuildConfig.FLAVOR_env)));
    }
}
