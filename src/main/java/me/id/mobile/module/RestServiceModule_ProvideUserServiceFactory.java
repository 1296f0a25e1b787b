/*
 * Turns the RestServiceModule method that builds a UserService from a Retrofit into a Factory.
 * Both inputs are fixed at construction. get() first asks retrofitProvider for a Retrofit, then
 * passes it to the module and rejects a null service. The static proxy takes a Retrofit the caller
 * already has and skips the null check.
 */
package me.id.mobile.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.id.mobile.service.UserService;

import retrofit2.Retrofit;

/**
 * Supplies UserService by passing the Retrofit from retrofitProvider to provideUserService.
 * Nothing is cached, so each get() asks both again.
 */
public final class RestServiceModule_ProvideUserServiceFactory implements Factory<UserService> {
  private final RestServiceModule module;
  private final Provider<Retrofit> retrofitProvider;

  public RestServiceModule_ProvideUserServiceFactory(
      RestServiceModule module, Provider<Retrofit> retrofitProvider) {
    assert module != null;
    this.module = module;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public UserService get() {
    // If retrofitProvider.get() throws, the module is never called and the exception leaves get()
    // unchanged.
    return Preconditions.checkNotNull(
        module.provideUserService(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UserService> create(
      RestServiceModule module, Provider<Retrofit> retrofitProvider) {
    return new RestServiceModule_ProvideUserServiceFactory(module, retrofitProvider);
  }

  /** Proxies {@link RestServiceModule#provideUserService(Retrofit)}. */
  public static UserService proxyProvideUserService(
      RestServiceModule instance, Retrofit retrofit) {
    return instance.provideUserService(retrofit);
  }
}
