/*
 * Dagger members injector that fills UserController's injected fields from six providers,
 * including the fields it inherits from ServiceController. Providers are stored once at
 * construction, and each injectMembers call pulls a fresh value from every provider. The static
 * inject methods set a single UserController field on their own.
 */
package me.id.mobile.controller;

import android.content.Context;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.id.mobile.AnalyticProvider;
import me.id.mobile.service.UserService;

public final class UserController_MembersInjector implements MembersInjector<UserController> {
  private final Provider<IdMeSdkAuthController> idMeSdkAuthControllerProvider;

  private final Provider<Context> contextProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<SessionController> sessionControllerProvider;

  private final Provider<AnalyticProvider> analyticProvider;

  private final Provider<UserService> userServiceProvider;

  public UserController_MembersInjector(
      Provider<IdMeSdkAuthController> idMeSdkAuthControllerProvider,
      Provider<Context> contextProvider,
      Provider<Gson> gsonProvider,
      Provider<SessionController> sessionControllerProvider,
      Provider<AnalyticProvider> analyticProvider,
      Provider<UserService> userServiceProvider) {
    // These asserts only run when the JVM has assertions enabled; otherwise a null provider is
    // stored without a check.
    assert idMeSdkAuthControllerProvider != null;
    this.idMeSdkAuthControllerProvider = idMeSdkAuthControllerProvider;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert gsonProvider != null;
    this.gsonProvider = gsonProvider;
    assert sessionControllerProvider != null;
    this.sessionControllerProvider = sessionControllerProvider;
    assert analyticProvider != null;
    this.analyticProvider = analyticProvider;
    assert userServiceProvider != null;
    this.userServiceProvider = userServiceProvider;
  }

  public static MembersInjector<UserController> create(
      Provider<IdMeSdkAuthController> idMeSdkAuthControllerProvider,
      Provider<Context> contextProvider,
      Provider<Gson> gsonProvider,
      Provider<SessionController> sessionControllerProvider,
      Provider<AnalyticProvider> analyticProvider,
      Provider<UserService> userServiceProvider) {
    return new UserController_MembersInjector(
        idMeSdkAuthControllerProvider,
        contextProvider,
        gsonProvider,
        sessionControllerProvider,
        analyticProvider,
        userServiceProvider);
  }

  @Override
  public void injectMembers(UserController instance) {
    // Rejects null up front so no partial injection happens.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Inherited fields are filled first, then the fields UserController declares itself.
    instance.idMeSdkAuthController = idMeSdkAuthControllerProvider.get();
    instance.context = contextProvider.get();
    instance.gson = gsonProvider.get();
    ((ServiceController) instance).sessionController = sessionControllerProvider.get();
    instance.analyticProvider = analyticProvider.get();
    instance.userService = userServiceProvider.get();
    // Fills UserController's own sessionController with a second get() call, so it matches the
    // inherited field only if the provider hands back the same instance each time.
    instance.sessionController = sessionControllerProvider.get();
  }

  /**
   * Sets only analyticProvider, leaving the other fields untouched.
   */
  public static void injectAnalyticProvider(
      UserController instance, Provider<AnalyticProvider> analyticProvider) {
    instance.analyticProvider = analyticProvider.get();
  }

  public static void injectUserService(
      UserController instance, Provider<UserService> userServiceProvider) {
    instance.userService = userServiceProvider.get();
  }

  /**
   * Writes only the field declared in UserController, not the inherited ServiceController one.
   */
  public static void injectSessionController(
      UserController instance, Provider<SessionController> sessionControllerProvider) {
    instance.sessionController = sessionControllerProvider.get();
  }
}
