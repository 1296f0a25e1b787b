/*
 * Supplies the identity-provider base HttpUrl to the injection graph by passing the Context from
 * its provider to OkHttpModule.provideBaseIdpUrl on each get(). The static proxy calls the same
 * module method directly with a caller-supplied Context.
 */
package me.id.mobile.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.HttpUrl;

public final class OkHttpModule_ProvideBaseIdpUrlFactory implements Factory<HttpUrl> {
  private final OkHttpModule module;
  private final Provider<Context> contextProvider;

  public OkHttpModule_ProvideBaseIdpUrlFactory(
      OkHttpModule module, Provider<Context> contextProvider) {
    // These asserts run only when Java assertions are enabled, so otherwise a null argument is
    // stored and fails later, at get().
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public HttpUrl get() {
    // If the module returns null, checkNotNull throws a NullPointerException with this message, so
    // a null URL never reaches a consumer.
    return Preconditions.checkNotNull(
        module.provideBaseIdpUrl(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<HttpUrl> create(OkHttpModule module, Provider<Context> contextProvider) {
    return new OkHttpModule_ProvideBaseIdpUrlFactory(module, contextProvider);
  }

  public static HttpUrl proxyProvideBaseIdpUrl(OkHttpModule instance, Context context) {
    return instance.provideBaseIdpUrl(context);
  }
}
