/*
 * Dagger factory for UserController using ControllerModule.provideUserController. Because no
 * instance is kept, every get() returns a different UserController; create() wraps the constructor
 * and the proxy calls the module without checking for null.
 */
package me.id.mobile.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import me.id.mobile.controller.UserController;

public final class ControllerModule_ProvideUserControllerFactory
        implements Factory<UserController> {
    private final ControllerModule module;

    public ControllerModule_ProvideUserControllerFactory(ControllerModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public UserController get() {
        return Preconditions.checkNotNull(
                module.provideUserController(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Static equivalent of the constructor, returned as the Factory interface type.
     */
    public static Factory<UserController> create(ControllerModule module) {
        return new ControllerModule_ProvideUserControllerFactory(module);
    }

    public static UserController proxyProvideUserController(ControllerModule instance) {
        return instance.provideUserController();
    }
}
