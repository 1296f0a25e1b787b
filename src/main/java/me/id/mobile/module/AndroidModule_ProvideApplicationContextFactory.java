/*
 * Supplies the Context that AndroidModule provides, through the Factory interface. get() asks the
 * module on every call and rejects null. create and the constructor bind it to one module, and the
 * static proxy calls the same module method without the null check.
 */
package me.id.mobile.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AndroidModule_ProvideApplicationContextFactory
        implements Factory<Context> {
    private final AndroidModule module;

    public AndroidModule_ProvideApplicationContextFactory(AndroidModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public Context get() {
        // Returns the application the module was built with. Null throws NullPointerException.
        return Preconditions.checkNotNull(
                module.provideApplicationContext(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<Context> create(AndroidModule module) {
        return new AndroidModule_ProvideApplicationContextFactory(module);
    }

    public static Context proxyProvideApplicationContext(AndroidModule instance) {
        return instance.provideApplicationContext();
    }
}
