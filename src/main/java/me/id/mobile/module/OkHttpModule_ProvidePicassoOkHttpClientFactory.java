/*
 * Produces the OkHttpClient used for image loading. It takes a client builder and a Cache from
 * their providers and passes both to OkHttpModule.providePicassoOkHttpClient.
 */
package me.id.mobile.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

public final class OkHttpModule_ProvidePicassoOkHttpClientFactory implements Factory<OkHttpClient> {
  private final OkHttpModule module;
  /**
   * Builder source for the client; whether it hands out a fresh builder or a shared one is decided
   * by its own binding, not here.
   */
  private final Provider<OkHttpClient.Builder> clientBuilderProvider;
  private final Provider<Cache> cacheProvider;

  public OkHttpModule_ProvidePicassoOkHttpClientFactory(OkHttpModule module,
      Provider<OkHttpClient.Builder> clientBuilderProvider,
      Provider<Cache> cacheProvider) {
    assert module != null;
    this.module = module;
    assert clientBuilderProvider != null;
    this.clientBuilderProvider = clientBuilderProvider;
    assert cacheProvider != null;
    this.cacheProvider = cacheProvider;
  }

  @Override
  public OkHttpClient get() {
    // Builder and cache are fetched anew from their providers on each get(), in that order. A null
    // client from the module raises a NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.providePicassoOkHttpClient(clientBuilderProvider.get(), cacheProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OkHttpClient> create(OkHttpModule module,
      Provider<OkHttpClient.Builder> clientBuilderProvider,
      Provider<Cache> cacheProvider) {
    return new OkHttpModule_ProvidePicassoOkHttpClientFactory(module, clientBuilderProvider, cacheProvider);
  }

  public static OkHttpClient proxyProvidePicassoOkHttpClient(OkHttpModule instance,
      OkHttpClient.Builder clientBuilder,
      Cache cache) {
    // Bypasses the providers and null check, so a caller passing null receives whatever the module
    // method does with it.
    return instance.providePicassoOkHttpClient(clientBuilder, cache);
  }
}
