/*
 * Dagger factory for FirebaseInstanceId. get() calls FirebaseModule.provideFirebaseInstanceId,
 * which asks the Firebase library through FirebaseInstanceId.getInstance() instead of constructing
 * anything, so what each call returns is up to that library; the module method has no @Singleton,
 * so Dagger adds no scoping. A null result throws NullPointerException, while the static proxy
 * returns the module's value unchecked.
 */
package me.id.mobile.module;

import com.google.firebase.iid.FirebaseInstanceId;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FirebaseModule_ProvideFirebaseInstanceIdFactory
        implements Factory<FirebaseInstanceId> {
    private final FirebaseModule module;

    public FirebaseModule_ProvideFirebaseInstanceIdFactory(FirebaseModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public FirebaseInstanceId get() {
        return Preconditions.checkNotNull(
                module.provideFirebaseInstanceId(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<FirebaseInstanceId> create(FirebaseModule module) {
        return new FirebaseModule_ProvideFirebaseInstanceIdFactory(module);
    }

    public static FirebaseInstanceId proxyProvideFirebaseInstanceId(FirebaseModule instance) {
        return instance.provideFirebaseInstanceId();
    }
}
