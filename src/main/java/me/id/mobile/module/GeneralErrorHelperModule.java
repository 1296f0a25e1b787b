/*
 * Dagger module binding GeneralErrorHelper as a singleton, built by its no-argument constructor
 * with no dependencies.
 */
package me.id.mobile.module;

import dagger.Provides;

import javax.inject.Singleton;

import me.id.mobile.helper.GeneralErrorHelper;

@dagger.Module
public class GeneralErrorHelperModule {

    @Provides
    @Singleton
    public GeneralErrorHelper provideGeneralErrorHelper() {
        return new GeneralErrorHelper();
    }
}
