/*
 * Dagger module that hands out the application as the Context and its default SharedPreferences,
 * each a singleton within the component.
 */
package me.id.mobile.module;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import dagger.Provides;

import javax.inject.Singleton;

import me.id.mobile.WalletApplication;

/**
 * Provides the application context and its default shared preferences.
 */
@dagger.Module
public class AndroidModule {

    private final WalletApplication application;

    public AndroidModule(WalletApplication application) {
        this.application = application;
    }

    @Provides
    @Singleton
    Context provideApplicationContext() {
        return application;
    }

    @Provides
    @Singleton
    SharedPreferences provideSharedPreferences() {
        // Gives the app's default preference file, the same one PreferenceManager returns for this
        // context elsewhere.
        return PreferenceManager.getDefaultSharedPreferences(application);
    }
}
