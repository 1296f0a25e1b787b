/*
 * Dagger factory for CryptoController that delegates to ControllerModule.provideEncryptController,
 * so its class name follows that method rather than the type it returns. Each get() calls the
 * method again and gets a new controller; a null result throws NullPointerException with the
 * message shown.
 */
package me.id.mobile.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import me.id.mobile.controller.CryptoController;

public final class ControllerModule_ProvideEncryptControllerFactory
        implements Factory<CryptoController> {
    private final ControllerModule module;

    public ControllerModule_ProvideEncryptControllerFactory(ControllerModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public CryptoController get() {
        return Preconditions.checkNotNull(
                module.provideEncryptController(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<CryptoController> create(ControllerModule module) {
        return new ControllerModule_ProvideEncryptControllerFactory(module);
    }

    public static CryptoController proxyProvideEncryptController(ControllerModule instance) {
        return instance.provideEncryptController();
    }
}
