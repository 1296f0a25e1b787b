/*
 * Exposes the CryptInterceptor binding, which needs nothing but the module itself; each get()
 * delegates to OkHttpModule.provideCryptInterceptor.
 */
package me.id.mobile.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import me.id.mobile.service.interceptor.CryptInterceptor;

public final class OkHttpModule_ProvideCryptInterceptorFactory implements Factory<CryptInterceptor> {
  private final OkHttpModule module;

  public OkHttpModule_ProvideCryptInterceptorFactory(OkHttpModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public CryptInterceptor get() {
    // Rejects a null interceptor with a NullPointerException, so the service client never receives
    // a null interceptor.
    return Preconditions.checkNotNull(
        module.provideCryptInterceptor(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CryptInterceptor> create(OkHttpModule module) {
    return new OkHttpModule_ProvideCryptInterceptorFactory(module);
  }

  public static CryptInterceptor proxyProvideCryptInterceptor(OkHttpModule instance) {
    return instance.provideCryptInterceptor();
  }
}
