/*
 * Dagger factory for DatabaseModule.provideDatabaseHelper: get() builds a new DatabaseHelper on
 * every call and rejects null with NullPointerException. Unlike the controller factories it has no
 * static proxy, so create() or the constructor is the only way in.
 */
package me.id.mobile.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import me.id.mobile.helper.DatabaseHelper;

public final class DatabaseModule_ProvideDatabaseHelperFactory
        implements Factory<DatabaseHelper> {
    private final DatabaseModule module;

    public DatabaseModule_ProvideDatabaseHelperFactory(DatabaseModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public DatabaseHelper get() {
        return Preconditions.checkNotNull(
                module.provideDatabaseHelper(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<DatabaseHelper> create(DatabaseModule module) {
        return new DatabaseModule_ProvideDatabaseHelperFactory(module);
    }
}
