/*
 * Fills a StartActivity's injected fields from three providers. The analytics provider goes
 * through BaseActivity's injector, then the auth and session controllers are set directly. The
 * providers are captured once at construction. injectMembers asks each provider for a value on
 * every call, so the providers decide whether instances are shared.
 */
package me.id.mobile.ui;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.id.mobile.AnalyticProvider;
import me.id.mobile.controller.AuthController;
import me.id.mobile.controller.SessionController;
import me.id.mobile.ui.common.BaseActivity_MembersInjector;

public final class StartActivity_MembersInjector implements MembersInjector<StartActivity> {
  private final Provider<AnalyticProvider> analyticProvider;
  private final Provider<AuthController> authControllerProvider;
  private final Provider<SessionController> sessionControllerProvider;

  public StartActivity_MembersInjector(
      Provider<AnalyticProvider> analyticProvider,
      Provider<AuthController> authControllerProvider,
      Provider<SessionController> sessionControllerProvider) {
    // These checks run only when assertions are enabled. Otherwise a null provider goes unnoticed
    // until injectMembers calls get() on it.
    assert analyticProvider != null;
    this.analyticProvider = analyticProvider;
    assert authControllerProvider != null;
    this.authControllerProvider = authControllerProvider;
    assert sessionControllerProvider != null;
    this.sessionControllerProvider = sessionControllerProvider;
  }

  public static MembersInjector<StartActivity> create(
      Provider<AnalyticProvider> analyticProvider,
      Provider<AuthController> authControllerProvider,
      Provider<SessionController> sessionControllerProvider) {
    return new StartActivity_MembersInjector(
        analyticProvider, authControllerProvider, sessionControllerProvider);
  }

  @Override
  public void injectMembers(StartActivity instance) {
    // A null instance is rejected before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base-class field is set before this class's own fields.
    BaseActivity_MembersInjector.injectAnalyticProvider(instance, analyticProvider);
    instance.authController = authControllerProvider.get();
    instance.sessionController = sessionControllerProvider.get();
  }

  /**
   * These static helpers set a single field on its own, without touching the other providers.
   */
  public static void injectAuthController(
      StartActivity instance, Provider<AuthController> authControllerProvider) {
    instance.authController = authControllerProvider.get();
  }

  public static void injectSessionController(
      StartActivity instance, Provider<SessionController> sessionControllerProvider) {
    instance.sessionController = sessionControllerProvider.get();
  }
}
