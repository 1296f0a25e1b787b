/*
 * Dagger factory delivering SessionController via ControllerModule.provideSessionController.
 * Construction only stores the module; the work happens in get(), which invokes the module on each
 * call, so two calls return two separate controllers.
 */
package me.id.mobile.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import me.id.mobile.controller.SessionController;

public final class ControllerModule_ProvideSessionControllerFactory
        implements Factory<SessionController> {
    private final ControllerModule module;

    public ControllerModule_ProvideSessionControllerFactory(ControllerModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public SessionController get() {
        // Wraps the result so a null from the module becomes a NullPointerException here instead
        // of later at the injection site.
        return Preconditions.checkNotNull(
                module.provideSessionController(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<SessionController> create(ControllerModule module) {
        return new ControllerModule_ProvideSessionControllerFactory(module);
    }

    public static SessionController proxyProvideSessionController(ControllerModule instance) {
        return instance.provideSessionController();
    }
}
