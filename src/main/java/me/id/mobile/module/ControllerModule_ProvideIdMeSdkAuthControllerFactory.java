/*
 * Dagger factory wrapping ControllerModule.provideIdMeSdkAuthController; the module reference is
 * fixed at construction and each get() builds a fresh IdMeSdkAuthController through it.
 */
package me.id.mobile.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import me.id.mobile.controller.IdMeSdkAuthController;

public final class ControllerModule_ProvideIdMeSdkAuthControllerFactory
        implements Factory<IdMeSdkAuthController> {
    private final ControllerModule module;

    public ControllerModule_ProvideIdMeSdkAuthControllerFactory(ControllerModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public IdMeSdkAuthController get() {
        // A @Provides method not marked @Nullable must not return null, so a null result is turned
        // into a NullPointerException carrying this message.
        return Preconditions.checkNotNull(
                module.provideIdMeSdkAuthController(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<IdMeSdkAuthController> create(ControllerModule module) {
        return new ControllerModule_ProvideIdMeSdkAuthControllerFactory(module);
    }

    public static IdMeSdkAuthController proxyProvideIdMeSdkAuthController(ControllerModule instance) {
        return instance.provideIdMeSdkAuthController();
    }
}
