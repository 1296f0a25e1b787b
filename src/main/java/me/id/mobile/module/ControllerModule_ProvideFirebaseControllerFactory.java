/*
 * Dagger factory producing FirebaseController from ControllerModule.provideFirebaseController. The
 * factory caches nothing: every get() calls the module and so builds a new controller, and
 * Preconditions.checkNotNull turns a null into a NullPointerException.
 */
package me.id.mobile.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import me.id.mobile.controller.FirebaseController;

public final class ControllerModule_ProvideFirebaseControllerFactory
        implements Factory<FirebaseController> {
    private final ControllerModule module;

    public ControllerModule_ProvideFirebaseControllerFactory(ControllerModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public FirebaseController get() {
        return Preconditions.checkNotNull(
                module.provideFirebaseController(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<FirebaseController> create(ControllerModule module) {
        return new ControllerModule_ProvideFirebaseControllerFactory(module);
    }

    /**
     * Gives direct access to the module method, skipping the null check that get() applies.
     */
    public static FirebaseController proxyProvideFirebaseController(ControllerModule instance) {
        return instance.provideFirebaseController();
    }
}
