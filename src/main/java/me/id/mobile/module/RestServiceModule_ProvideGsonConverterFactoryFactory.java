/*
 * Connects RestServiceModule's converter method to the Dagger graph: the constructor stores the
 * module and the Gson provider, get() resolves the Gson only at call time, and create and the
 * static proxy offer two other entry points, the proxy without get()'s null check.
 */
package me.id.mobile.module;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Supplies GsonConverterFactory built by provideGsonConverterFactory from whichever Gson
 * gsonProvider yields, fetched anew on each get().
 */
public final class RestServiceModule_ProvideGsonConverterFactoryFactory
    implements Factory<GsonConverterFactory> {
  private final RestServiceModule module;
  private final Provider<Gson> gsonProvider;

  public RestServiceModule_ProvideGsonConverterFactoryFactory(
      RestServiceModule module, Provider<Gson> gsonProvider) {
    // Asserts run only with assertions enabled; with them off a null argument shows up as a
    // NullPointerException on the first get().
    assert module != null;
    this.module = module;
    assert gsonProvider != null;
    this.gsonProvider = gsonProvider;
  }

  /**
   * Nothing is cached here, so two get() calls build two converter factories unless a scoped
   * wrapper holds on to one.
   */
  @Override
  public GsonConverterFactory get() {
    // A null from the module throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideGsonConverterFactory(gsonProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Equivalent to calling the constructor directly.
   */
  public static Factory<GsonConverterFactory> create(
      RestServiceModule module, Provider<Gson> gsonProvider) {
    return new RestServiceModule_ProvideGsonConverterFactoryFactory(module, gsonProvider);
  }

  /** Proxies {@link RestServiceModule#provideGsonConverterFactory(Gson)}. */
  public static GsonConverterFactory proxyProvideGsonConverterFactory(
      RestServiceModule instance, Gson gson) {
    // Unlike get(), a null result is passed straight through.
    return instance.provideGsonConverterFactory(gson);
  }
}
