/*
 * Declares a Dagger module that contributes no bindings.
 */
package me.id.mobile.module;

import dagger.Module;

@Module
public class ReceiverModule {
}
