/*
 * Fills the four injected fields of a ServiceController from Dagger providers: the auth
 * controller, the Context, Gson and the session controller. create wraps the providers in a new
 * injector. injectMembers rejects a null instance and then writes each field from its provider's
 * get, one at a time. The static inject methods set one field each. Because the fields belong to
 * the abstract ServiceController, any subclass instance can be passed in, and only these four
 * fields are filled.
 */
package me.id.mobile.controller;

import android.content.Context;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ServiceController_MembersInjector implements MembersInjector<ServiceController> {
  private final Provider<IdMeSdkAuthController> idMeSdkAuthControllerProvider;
  private final Provider<Context> contextProvider;
  private final Provider<Gson> gsonProvider;
  private final Provider<SessionController> sessionControllerProvider;

  public ServiceController_MembersInjector(
      Provider<IdMeSdkAuthController> idMeSdkAuthControllerProvider,
      Provider<Context> contextProvider,
      Provider<Gson> gsonProvider,
      Provider<SessionController> sessionControllerProvider) {
    // The null checks apply only when assertions are enabled at run time.
    assert idMeSdkAuthControllerProvider != null;
    this.idMeSdkAuthControllerProvider = idMeSdkAuthControllerProvider;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert gsonProvider != null;
    this.gsonProvider = gsonProvider;
    assert sessionControllerProvider != null;
    this.sessionControllerProvider = sessionControllerProvider;
  }

  public static MembersInjector<ServiceController> create(
      Provider<IdMeSdkAuthController> idMeSdkAuthControllerProvider,
      Provider<Context> contextProvider,
      Provider<Gson> gsonProvider,
      Provider<SessionController> sessionControllerProvider) {
    return new ServiceController_MembersInjector(
        idMeSdkAuthControllerProvider, contextProvider, gsonProvider, sessionControllerProvider);
  }

  @Override
  public void injectMembers(ServiceController instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // callService dereferences idMeSdkAuthController and getErrorCode uses gson, so these fields
    // must be filled before a subclass makes any service call. If one provider throws, the fields
    // written before it stay set.
    instance.idMeSdkAuthController = idMeSdkAuthControllerProvider.get();
    instance.context = contextProvider.get();
    instance.gson = gsonProvider.get();
    instance.sessionController = sessionControllerProvider.get();
  }

  public static void injectIdMeSdkAuthController(
      ServiceController instance, Provider<IdMeSdkAuthController> idMeSdkAuthControllerProvider) {
    instance.idMeSdkAuthController = idMeSdkAuthControllerProvider.get();
  }

  public static void injectContext(ServiceController instance, Provider<Context> contextProvider) {
    instance.context = contextProvider.get();
  }

  public static void injectGson(ServiceController instance, Provider<Gson> gsonProvider) {
    instance.gson = gsonProvider.get();
  }

  /**
   * Like the other static setters, this one skips the null-instance check that injectMembers
   * performs.
   */
  public static void injectSessionController(
      ServiceController instance, Provider<SessionController> sessionControllerProvider) {
    instance.sessionController = sessionControllerProvider.get();
  }
}
