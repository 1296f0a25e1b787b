/*
 * Dagger factory that supplies IdMeSdkOperationsController by calling
 * ControllerModule.provideIdMeSdkOperationsController each time get() runs, so it returns a new
 * controller per call and nothing in this class reuses an instance. create() does the same as the
 * constructor, and the static proxy calls the module method without the null check.
 */
package me.id.mobile.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import me.id.mobile.controller.IdMeSdkOperationsController;

public final class ControllerModule_ProvideIdMeSdkOperationsControllerFactory
        implements Factory<IdMeSdkOperationsController> {
    private final ControllerModule module;

    public ControllerModule_ProvideIdMeSdkOperationsControllerFactory(ControllerModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public IdMeSdkOperationsController get() {
        return Preconditions.checkNotNull(
                module.provideIdMeSdkOperationsController(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<IdMeSdkOperationsController> create(ControllerModule module) {
        return new ControllerModule_ProvideIdMeSdkOperationsControllerFactory(module);
    }

    public static IdMeSdkOperationsController proxyProvideIdMeSdkOperationsController(ControllerModule instance) {
        return instance.provideIdMeSdkOperationsController();
    }
}
