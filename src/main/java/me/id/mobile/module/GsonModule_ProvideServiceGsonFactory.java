/*
 * Dagger factory for GsonModule.provideServiceGson, built the same way as the database and plain
 * Gson factories: a stored Provider<GsonBuilder> supplies a builder on every get(), and the module
 * turns it into the returned Gson, with a null result rejected by NullPointerException.
 */
package me.id.mobile.module;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GsonModule_ProvideServiceGsonFactory
      implements Factory<Gson> {
  private final GsonModule module;
  private final Provider<GsonBuilder> gsonBuilderProvider;

  public GsonModule_ProvideServiceGsonFactory(
      GsonModule module, Provider<GsonBuilder> gsonBuilderProvider) {
    assert module != null;
    this.module = module;
    assert gsonBuilderProvider != null;
    this.gsonBuilderProvider = gsonBuilderProvider;
  }

  @Override
  public Gson get() {
    return Preconditions.checkNotNull(
        module.provideServiceGson(gsonBuilderProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Gson> create(
      GsonModule module, Provider<GsonBuilder> gsonBuilderProvider) {
    return new GsonModule_ProvideServiceGsonFactory(module, gsonBuilderProvider);
  }

  /**
   * Lets a caller pass its own GsonBuilder straight to the module, bypassing both the provider and
   * the null check.
   */
  public static Gson proxyProvideServiceGson(
      GsonModule instance, GsonBuilder gsonBuilder) {
    return instance.provideServiceGson(gsonBuilder);
  }
}
