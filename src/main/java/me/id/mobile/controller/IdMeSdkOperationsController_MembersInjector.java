/*
 * Dagger members injector for IdMeSdkOperationsController. It holds one provider per injected
 * field and copies a value from each into the matching package-visible field. That is why it lives
 * in the same package as the controller.
 */
package me.id.mobile.controller;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.id.mobile.AnalyticProvider;

public final class IdMeSdkOperationsController_MembersInjector implements MembersInjector<IdMeSdkOperationsController> {
  private final Provider<UserController> userControllerProvider;

  private final Provider<AuthController> authControllerProvider;

  private final Provider<AnalyticProvider> analyticProvider;

  /**
   * These asserts run only when JVM assertions are enabled. Otherwise a null provider is accepted
   * here and fails later, at get().
   */
  public IdMeSdkOperationsController_MembersInjector(Provider<UserController> userControllerProvider, Provider<AuthController> authControllerProvider, Provider<AnalyticProvider> analyticProvider) {  
    assert userControllerProvider != null;
    this.userControllerProvider = userControllerProvider;
    assert authControllerProvider != null;
    this.authControllerProvider = authControllerProvider;
    assert analyticProvider != null;
    this.analyticProvider = analyticProvider;
  }

  public static MembersInjector<IdMeSdkOperationsController> create(Provider<UserController> userControllerProvider, Provider<AuthController> authControllerProvider, Provider<AnalyticProvider> analyticProvider) {
      return new IdMeSdkOperationsController_MembersInjector(userControllerProvider, authControllerProvider, analyticProvider);
  }

  @Override
  public void injectMembers(IdMeSdkOperationsController instance) {  
    // Fails explicitly with a message, rather than with a bare NullPointerException on the first
    // field assignment.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get() is called on every injection, once per field.
    instance.userController = userControllerProvider.get();
    instance.authController = authControllerProvider.get();
    instance.analyticProvider = analyticProvider.get();
  }

  /**
   * Single-field helper: unlike injectMembers, it does not check instance for null.
   */
  public static void injectUserController(IdMeSdkOperationsController instance, Provider<UserController> userControllerProvider) {  
    instance.userController = userControllerProvider.get();
  }

  public static void injectAuthController(IdMeSdkOperationsController instance, Provider<AuthController> authControllerProvider) {  
    instance.authController = authControllerProvider.get();
  }

  public static void injectAnalyticProvider(IdMeSdkOperationsController instance, Provider<AnalyticProvider> analyticProvider) {  
    instance.analyticProvider = analyticProvider.get();
  }
}
