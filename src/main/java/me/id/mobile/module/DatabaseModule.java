/*
 * Dagger module binding DatabaseHelper as a singleton, created with its no-argument constructor
 * and no injected dependencies.
 */
package me.id.mobile.module;

import dagger.Provides;

import javax.inject.Singleton;

import me.id.mobile.helper.DatabaseHelper;

/**
 * Provides {@see DatabaseHelper}
 */
@dagger.Module
public class DatabaseModule {

    @Provides
    @Singleton
    public DatabaseHelper provideDatabaseHelper() {
        return new DatabaseHelper();
    }

}
