package me.id.mobile.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.Cache;

/**
 * Takes no inputs; each get() calls the module again, so reuse depends on how the binding is
 * scoped.
 */
public final class OkHttpModule_ProvideCacheFactory implements Factory<Cache> {
  private final OkHttpModule module;

  public OkHttpModule_ProvideCacheFactory(OkHttpModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public Cache get() {
    return Preconditions.checkNotNull(
        module.provideCache(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Cache> create(OkHttpModule module) {
    return new OkHttpModule_ProvideCacheFactory(module);
  }

  /**
   * Bypasses the null check.
   */
  public static Cache proxyProvideCache(OkHttpModule instance) {
    return instance.provideCache();
  }
}
