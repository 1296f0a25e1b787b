/*
 * Dagger factory for U2fController delegating to ControllerModule.provideU2fController; each get()
 * call constructs a new controller, and a null result throws NullPointerException.
 */
package me.id.mobile.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import me.id.mobile.controller.U2fController;

public final class ControllerModule_ProvideU2fControllerFactory
        implements Factory<U2fController> {
    private final ControllerModule module;

    public ControllerModule_ProvideU2fControllerFactory(ControllerModule module) {
        // The assert guards only under -ea; without it a null module is stored and get() later
        // throws NullPointerException on the method call.
        assert module != null;
        this.module = module;
    }

    @Override
    public U2fController get() {
        return Preconditions.checkNotNull(
                module.provideU2fController(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<U2fController> create(ControllerModule module) {
        return new ControllerModule_ProvideU2fControllerFactory(module);
    }

    public static U2fController proxyProvideU2fController(ControllerModule instance) {
        return instance.provideU2fController();
    }
}
