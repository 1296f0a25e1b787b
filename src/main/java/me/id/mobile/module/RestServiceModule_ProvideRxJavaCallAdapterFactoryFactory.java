/*
 * Adapts RestServiceModule's method for the RxJava call adapter to the Factory interface. The
 * module is fixed at construction. get() asks it and rejects a null result with
 * NullPointerException, while the static proxy returns whatever the module gives.
 */
package me.id.mobile.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

/**
 * Supplies RxJavaCallAdapterFactory from provideRxJavaCallAdapterFactory, which needs no inputs.
 * Each get() calls the module again, so this factory keeps no instance.
 */
public final class RestServiceModule_ProvideRxJavaCallAdapterFactoryFactory
    implements Factory<RxJavaCallAdapterFactory> {
  private final RestServiceModule module;

  public RestServiceModule_ProvideRxJavaCallAdapterFactoryFactory(RestServiceModule module) {
    // This assert runs only with assertions enabled; without them a null module is kept and the
    // first get() throws NullPointerException.
    assert module != null;
    this.module = module;
  }

  @Override
  public RxJavaCallAdapterFactory get() {
    return Preconditions.checkNotNull(
        module.provideRxJavaCallAdapterFactory(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RxJavaCallAdapterFactory> create(RestServiceModule module) {
    return new RestServiceModule_ProvideRxJavaCallAdapterFactoryFactory(module);
  }

  /** Proxies {@link RestServiceModule#provideRxJavaCallAdapterFactory()}. */
  public static RxJavaCallAdapterFactory proxyProvideRxJavaCallAdapterFactory(
      RestServiceModule instance) {
    return instance.provideRxJavaCallAdapterFactory();
  }
}
