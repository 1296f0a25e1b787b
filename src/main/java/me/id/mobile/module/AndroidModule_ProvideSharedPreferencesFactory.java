/*
 * Supplies AndroidModule's SharedPreferences through the Factory interface. The module is its only
 * input and is fixed at construction. get() goes through a null check, but the static proxy
 * returns whatever the module gives, null included.
 */
package me.id.mobile.module;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AndroidModule_ProvideSharedPreferencesFactory
        implements Factory<SharedPreferences> {
    private final AndroidModule module;

    public AndroidModule_ProvideSharedPreferencesFactory(AndroidModule module) {
        // Only checked when assertions are enabled; otherwise a null module fails at the first
        // get().
        assert module != null;
        this.module = module;
    }

    @Override
    public SharedPreferences get() {
        // Calls the module on every get(). Null throws NullPointerException.
        return Preconditions.checkNotNull(
                module.provideSharedPreferences(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<SharedPreferences> create(AndroidModule module) {
        return new AndroidModule_ProvideSharedPreferencesFactory(module);
    }

    public static SharedPreferences proxyProvideSharedPreferences(AndroidModule instance) {
        return instance.provideSharedPreferences();
    }
}
