/*
 * Dagger injector that fills a DashboardFragment's dependencies from five providers. The base
 * fragment injector sets the analytics, U2F controller and event manager fields first. Then the
 * fragment's own U2F controller, user controller, UI helper and event manager fields are set. The
 * providers are kept and queried on each injectMembers call; create only forwards to the
 * constructor. The static single-field methods perform the same assignments one field at a time.
 */
package me.id.mobile.ui.dashboard;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.id.mobile.AnalyticProvider;
import me.id.mobile.controller.U2fController;
import me.id.mobile.controller.UserController;
import me.id.mobile.helper.u2f.U2fEventManager;
import me.id.mobile.helper.ui.UiHelper;
import me.id.mobile.ui.common.BaseFragment_MembersInjector;

public final class DashboardFragment_MembersInjector
    implements MembersInjector<DashboardFragment> {
  private final Provider<AnalyticProvider> analyticProvider;

  private final Provider<U2fController> u2fControllerProvider;

  private final Provider<U2fEventManager> eventManagerProvider;

  private final Provider<UserController> userControllerProvider;

  private final Provider<UiHelper> uiHelperProvider;

  public DashboardFragment_MembersInjector(
      Provider<AnalyticProvider> analyticProvider,
      Provider<U2fController> u2fControllerProvider,
      Provider<U2fEventManager> eventManagerProvider,
      Provider<UserController> userControllerProvider,
      Provider<UiHelper> uiHelperProvider) {
    // These checks run only when Java assertions are enabled; otherwise a null provider is stored
    // and fails only when it is used.
    assert analyticProvider != null;
    this.analyticProvider = analyticProvider;
    assert u2fControllerProvider != null;
    this.u2fControllerProvider = u2fControllerProvider;
    assert eventManagerProvider != null;
    this.eventManagerProvider = eventManagerProvider;
    assert userControllerProvider != null;
    this.userControllerProvider = userControllerProvider;
    assert uiHelperProvider != null;
    this.uiHelperProvider = uiHelperProvider;
  }

  public static MembersInjector<DashboardFragment> create(
      Provider<AnalyticProvider> analyticProvider,
      Provider<U2fController> u2fControllerProvider,
      Provider<U2fEventManager> eventManagerProvider,
      Provider<UserController> userControllerProvider,
      Provider<UiHelper> uiHelperProvider) {
    return new DashboardFragment_MembersInjector(
        analyticProvider,
        u2fControllerProvider,
        eventManagerProvider,
        userControllerProvider,
        uiHelperProvider);
  }

  @Override
  public void injectMembers(DashboardFragment instance) {
    // A null fragment is rejected before any provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The U2F controller and event manager providers are passed to the base injector here and
    // queried again below. Whether both fields end up holding the same object depends on how those
    // providers are scoped.
    BaseFragment_MembersInjector.injectAnalyticProvider(instance, analyticProvider);
    BaseFragment_MembersInjector.injectU2fController(instance, u2fControllerProvider);
    BaseFragment_MembersInjector.injectEventManager(instance, eventManagerProvider);
    instance.u2fController = u2fControllerProvider.get();
    instance.userController = userControllerProvider.get();
    instance.uiHelper = uiHelperProvider.get();
    instance.eventManager = eventManagerProvider.get();
  }

  /**
   * Each static method calls get() once and overwrites the field, so calling it again may replace
   * an existing value.
   */
  public static void injectU2fController(
      DashboardFragment instance, Provider<U2fController> u2fControllerProvider) {
    instance.u2fController = u2fControllerProvider.get();
  }

  public static void injectUserController(
      DashboardFragment instance, Provider<UserController> userControllerProvider) {
    instance.userController = userControllerProvider.get();
  }

  public static void injectUiHelper(
      DashboardFragment instance, Provider<UiHelper> uiHelperProvider) {
    instance.uiHelper = uiHelperProvider.get();
  }

  public static void injectEventManager(
      DashboardFragment instance, Provider<U2fEventManager> eventManagerProvider) {
    instance.eventManager = eventManagerProvider.get();
  }
}
