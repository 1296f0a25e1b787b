/*
 * Exposes the module's OkHttpClient.Builder through the Factory interface. create and the
 * constructor both bind it to one module. proxyProvideOkHttpClientBuilder calls the same module
 * method directly and, unlike get(), passes a null result through unchecked.
 */
package me.id.mobile.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

/**
 * Takes no inputs; each get() calls the module again and returns a new builder, after rejecting
 * null.
 */
public final class OkHttpModule_ProvideOkHttpClientBuilderFactory implements Factory<OkHttpClient.Builder> {
  private final OkHttpModule module;

  public OkHttpModule_ProvideOkHttpClientBuilderFactory(OkHttpModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public OkHttpClient.Builder get() {
    return Preconditions.checkNotNull(
        module.provideOkHttpClientBuilder(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OkHttpClient.Builder> create(OkHttpModule module) {
    return new OkHttpModule_ProvideOkHttpClientBuilderFactory(module);
  }

  public static OkHttpClient.Builder proxyProvideOkHttpClientBuilder(OkHttpModule instance) {
    return instance.provideOkHttpClientBuilder();
  }
}
