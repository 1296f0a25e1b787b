/*
 * Dagger factory for GsonModule.provideGson: get() asks gsonBuilderProvider for a builder, hands
 * it to the module method, and throws NullPointerException if the module returns null.
 */
package me.id.mobile.module;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GsonModule_ProvideGsonFactory
      implements Factory<Gson> {
  private final GsonModule module;
  private final Provider<GsonBuilder> gsonBuilderProvider;

  public GsonModule_ProvideGsonFactory(
      GsonModule module, Provider<GsonBuilder> gsonBuilderProvider) {
    assert module != null;
    this.module = module;
    // Both dependencies are asserted non-null only when assertions are enabled; otherwise a null
    // provider fails on the first get().
    assert gsonBuilderProvider != null;
    this.gsonBuilderProvider = gsonBuilderProvider;
  }

  @Override
  public Gson get() {
    return Preconditions.checkNotNull(
        module.provideGson(gsonBuilderProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Gson> create(
      GsonModule module, Provider<GsonBuilder> gsonBuilderProvider) {
    return new GsonModule_ProvideGsonFactory(module, gsonBuilderProvider);
  }

  /**
   * Takes a ready builder instead of a provider and skips the null check.
   */
  public static Gson proxyProvideGson(
      GsonModule instance, GsonBuilder gsonBuilder) {
    return instance.provideGson(gsonBuilder);
  }
}
