/*
 * Dagger factory around ControllerModule.provideAuthController. It keeps no instance, so each
 * get() makes a new AuthController; create() builds the factory, and the static proxy calls the
 * module method without the null check.
 */
package me.id.mobile.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import me.id.mobile.controller.AuthController;

public final class ControllerModule_ProvideAuthControllerFactory
        implements Factory<AuthController> {
    private final ControllerModule module;

    public ControllerModule_ProvideAuthControllerFactory(ControllerModule module) {
        // Checked only when the JVM runs with assertions on; otherwise a null module fails at the
        // first get().
        assert module != null;
        this.module = module;
    }

    @Override
    public AuthController get() {
        return Preconditions.checkNotNull(
                module.provideAuthController(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<AuthController> create(ControllerModule module) {
        return new ControllerModule_ProvideAuthControllerFactory(module);
    }

    public static AuthController proxyProvideAuthController(ControllerModule instance) {
        return instance.provideAuthController();
    }
}
