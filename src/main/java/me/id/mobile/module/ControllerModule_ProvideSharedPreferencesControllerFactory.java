/*
 * Dagger factory that produces SharedPreferencesController through
 * ControllerModule.provideSharedPreferencesController. The factory holds only the module, so each
 * get() yields a newly built controller, and a null from the module throws NullPointerException.
 * create() is a static shortcut for the constructor, while the static proxy calls the module
 * directly and returns whatever it gives, null included.
 */
package me.id.mobile.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import me.id.mobile.controller.SharedPreferencesController;

public final class ControllerModule_ProvideSharedPreferencesControllerFactory
        implements Factory<SharedPreferencesController> {
    private final ControllerModule module;

    public ControllerModule_ProvideSharedPreferencesControllerFactory(ControllerModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public SharedPreferencesController get() {
        return Preconditions.checkNotNull(
                module.provideSharedPreferencesController(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<SharedPreferencesController> create(ControllerModule module) {
        return new ControllerModule_ProvideSharedPreferencesControllerFactory(module);
    }

    public static SharedPreferencesController proxyProvideSharedPreferencesController(ControllerModule instance) {
        return instance.provideSharedPreferencesController();
    }
}
