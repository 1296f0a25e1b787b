/*
 * Supplies a DeviceService by passing a Retrofit, fetched from its provider on each call, to
 * RestServiceModule.provideDeviceService. create wires the factory to a module and a provider, and
 * get builds the service on demand. The static proxy runs the same module method with a Retrofit
 * the caller already holds.
 */
package me.id.mobile.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.id.mobile.service.DeviceService;

import retrofit2.Retrofit;

public final class RestServiceModule_ProvideDeviceServiceFactory implements Factory<DeviceService> {
  private final RestServiceModule module;
  private final Provider<Retrofit> retrofitProvider;

  public RestServiceModule_ProvideDeviceServiceFactory(
      RestServiceModule module, Provider<Retrofit> retrofitProvider) {
    // These asserts run only when the JVM has assertions enabled; otherwise a null argument is
    // stored here and only fails once get dereferences it.
    assert module != null;
    this.module = module;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public DeviceService get() {
    // A null from the module becomes a NullPointerException carrying the message below.
    return Preconditions.checkNotNull(
        module.provideDeviceService(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DeviceService> create(
      RestServiceModule module, Provider<Retrofit> retrofitProvider) {
    return new RestServiceModule_ProvideDeviceServiceFactory(module, retrofitProvider);
  }

  /** Proxies {@link RestServiceModule#provideDeviceService(Retrofit)}. */
  public static DeviceService proxyProvideDeviceService(
      RestServiceModule instance, Retrofit retrofit) {
    return instance.provideDeviceService(retrofit);
  }
}
