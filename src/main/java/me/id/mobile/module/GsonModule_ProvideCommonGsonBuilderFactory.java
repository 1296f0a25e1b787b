/*
 * Dagger factory exposing GsonModule.provideCommonGsonBuilder as a Factory<GsonBuilder>, which,
 * since Factory extends Provider, fits wherever a Provider<GsonBuilder> is needed, such as the
 * three Gson factories below. get() calls the module method each time and throws
 * NullPointerException on null.
 */
package me.id.mobile.module;

import com.google.gson.GsonBuilder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GsonModule_ProvideCommonGsonBuilderFactory
        implements Factory<GsonBuilder> {
    private final GsonModule module;

    public GsonModule_ProvideCommonGsonBuilderFactory(GsonModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public GsonBuilder get() {
        return Preconditions.checkNotNull(
                module.provideCommonGsonBuilder(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<GsonBuilder> create(GsonModule module) {
        return new GsonModule_ProvideCommonGsonBuilderFactory(module);
    }

    public static GsonBuilder proxyProvideCommonGsonBuilder(GsonModule instance) {
        return instance.provideCommonGsonBuilder();
    }
}
