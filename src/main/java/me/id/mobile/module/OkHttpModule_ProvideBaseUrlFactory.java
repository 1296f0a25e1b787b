/*
 * Supplies the main base HttpUrl by passing the provided Context to OkHttpModule.provideBaseUrl on
 * each get(). It mirrors the identity-provider URL factory, differing only in which module method
 * it calls.
 */
package me.id.mobile.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.HttpUrl;

public final class OkHttpModule_ProvideBaseUrlFactory implements Factory<HttpUrl> {
  private final OkHttpModule module;
  private final Provider<Context> contextProvider;

  public OkHttpModule_ProvideBaseUrlFactory(OkHttpModule module, Provider<Context> contextProvider) {
    // These asserts run only when Java assertions are enabled; otherwise a null module or provider
    // surfaces at get().
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public HttpUrl get() {
    // A null result from provideBaseUrl becomes a NullPointerException here rather than an
    // injected null.
    return Preconditions.checkNotNull(
        module.provideBaseUrl(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<HttpUrl> create(OkHttpModule module, Provider<Context> contextProvider) {
    return new OkHttpModule_ProvideBaseUrlFactory(module, contextProvider);
  }

  public static HttpUrl proxyProvideBaseUrl(OkHttpModule instance, Context context) {
    return instance.provideBaseUrl(context);
  }
}
