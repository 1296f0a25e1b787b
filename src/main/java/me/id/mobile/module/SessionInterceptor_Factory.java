/*
 * Creates SessionInterceptor instances for the injection graph, taking the auth controller from a
 * provider at the moment each interceptor is built.
 */
package me.id.mobile.module;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.id.mobile.controller.IdMeSdkAuthController;

public final class SessionInterceptor_Factory implements Factory<SessionInterceptor> {
  private final Provider<IdMeSdkAuthController> idMeSdkAuthControllerProvider;

  public SessionInterceptor_Factory(
      Provider<IdMeSdkAuthController> idMeSdkAuthControllerProvider) {
    assert idMeSdkAuthControllerProvider != null;
    this.idMeSdkAuthControllerProvider = idMeSdkAuthControllerProvider;
  }

  @Override
  public SessionInterceptor get() {
    // Builds a new interceptor on every call and caches nothing here, so any sharing must come
    // from scoping applied outside this factory.
    return new SessionInterceptor(idMeSdkAuthControllerProvider.get());
  }

  public static Factory<SessionInterceptor> create(
      Provider<IdMeSdkAuthController> idMeSdkAuthControllerProvider) {
    return new SessionInterceptor_Factory(idMeSdkAuthControllerProvider);
  }
}
