/*
 * Dagger factory for the Gson from GsonModule.provideDatabaseGson, which needs a GsonBuilder. It
 * holds a Provider<GsonBuilder>, for instance the Factory returned by
 * GsonModule_ProvideCommonGsonBuilderFactory.create, and on each get() first pulls a builder from
 * it, then passes that builder to the module method.
 */
package me.id.mobile.module;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GsonModule_ProvideDatabaseGsonFactory
      implements Factory<Gson> {
  private final GsonModule module;
  private final Provider<GsonBuilder> gsonBuilderProvider;

  public GsonModule_ProvideDatabaseGsonFactory(
      GsonModule module, Provider<GsonBuilder> gsonBuilderProvider) {
    assert module != null;
    this.module = module;
    assert gsonBuilderProvider != null;
    this.gsonBuilderProvider = gsonBuilderProvider;
  }

  @Override
  public Gson get() {
    // The builder is fetched per call, so whether two Gson instances share one builder depends on
    // that provider.
    return Preconditions.checkNotNull(
        module.provideDatabaseGson(gsonBuilderProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Gson> create(
      GsonModule module, Provider<GsonBuilder> gsonBuilderProvider) {
    return new GsonModule_ProvideDatabaseGsonFactory(module, gsonBuilderProvider);
  }

  public static Gson proxyProvideDatabaseGson(
      GsonModule instance, GsonBuilder gsonBuilder) {
    return instance.provideDatabaseGson(gsonBuilder);
  }
}
