/*
 * Dagger factory for MfaController backed by ControllerModule.provideMfaController. get() calls
 * that method each time, giving a new controller per call, and fails with NullPointerException on
 * a null result.
 */
package me.id.mobile.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import me.id.mobile.controller.MfaController;

public final class ControllerModule_ProvideMfaControllerFactory
        implements Factory<MfaController> {
    private final ControllerModule module;

    public ControllerModule_ProvideMfaControllerFactory(ControllerModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public MfaController get() {
        return Preconditions.checkNotNull(
                module.provideMfaController(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<MfaController> create(ControllerModule module) {
        return new ControllerModule_ProvideMfaControllerFactory(module);
    }

    /**
     * Static route to the module method for callers that hold the module but not this factory; no
     * null check.
     */
    public static MfaController proxyProvideMfaController(ControllerModule instance) {
        return instance.provideMfaController();
    }
}
