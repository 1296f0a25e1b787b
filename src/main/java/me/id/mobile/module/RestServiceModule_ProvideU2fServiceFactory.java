/*
 * Supplies a U2fService by handing a Retrofit, taken from its provider on each call, to
 * RestServiceModule.provideU2fService. create ties the factory to a module and provider; get
 * builds the service when asked and checks it for null; the static proxy runs the module method
 * directly.
 */
package me.id.mobile.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.id.mobile.service.U2fService;

import retrofit2.Retrofit;

public final class RestServiceModule_ProvideU2fServiceFactory implements Factory<U2fService> {
  private final RestServiceModule module;
  private final Provider<Retrofit> retrofitProvider;

  public RestServiceModule_ProvideU2fServiceFactory(
      RestServiceModule module, Provider<Retrofit> retrofitProvider) {
    assert module != null;
    this.module = module;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public U2fService get() {
    // The Retrofit provider is read on each call, so whether the same client backs every service
    // depends on how that provider is scoped; a null service triggers a NullPointerException.
    return Preconditions.checkNotNull(
        module.provideU2fService(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<U2fService> create(
      RestServiceModule module, Provider<Retrofit> retrofitProvider) {
    return new RestServiceModule_ProvideU2fServiceFactory(module, retrofitProvider);
  }

  /** Proxies {@link RestServiceModule#provideU2fService(Retrofit)}. */
  public static U2fService proxyProvideU2fService(
      RestServiceModule instance, Retrofit retrofit) {
    return instance.provideU2fService(retrofit);
  }
}
