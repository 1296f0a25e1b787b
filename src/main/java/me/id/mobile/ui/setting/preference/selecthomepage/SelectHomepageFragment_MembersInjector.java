/*
 * Injects SelectHomepageFragment's dependencies for Dagger. Four providers are stored at
 * construction. injectMembers hands the analytics, U2F controller and event manager fields to
 * BaseFragment_MembersInjector, then sets userController from its own provider. A fragment has all
 * four fields only after injectMembers has run, and each field gets whatever instance its Provider
 * returns at that moment.
 */
package me.id.mobile.ui.setting.preference.selecthomepage;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.id.mobile.AnalyticProvider;
import me.id.mobile.controller.U2fController;
import me.id.mobile.controller.UserController;
import me.id.mobile.helper.u2f.U2fEventManager;
import me.id.mobile.ui.common.BaseFragment_MembersInjector;

public final class SelectHomepageFragment_MembersInjector implements MembersInjector<SelectHomepageFragment> {
  private final Provider<AnalyticProvider> analyticProvider;
  private final Provider<U2fController> u2fControllerProvider;
  private final Provider<U2fEventManager> eventManagerProvider;
  private final Provider<UserController> userControllerProvider;

  public SelectHomepageFragment_MembersInjector(Provider<AnalyticProvider> analyticProvider,
      Provider<U2fController> u2fControllerProvider, Provider<U2fEventManager> eventManagerProvider,
      Provider<UserController> userControllerProvider) {
    // These null checks run only when JVM assertions are enabled; with assertions off, the
    // provider is stored as given.
    assert analyticProvider != null;
    this.analyticProvider = analyticProvider;
    assert u2fControllerProvider != null;
    this.u2fControllerProvider = u2fControllerProvider;
    assert eventManagerProvider != null;
    this.eventManagerProvider = eventManagerProvider;
    assert userControllerProvider != null;
    this.userControllerProvider = userControllerProvider;
  }

  /**
   * A static factory that passes its four providers straight to the constructor.
   */
  public static MembersInjector<SelectHomepageFragment> create(
      Provider<AnalyticProvider> analyticProvider,
      Provider<U2fController> u2fControllerProvider,
      Provider<U2fEventManager> eventManagerProvider,
      Provider<UserController> userControllerProvider) {
    return new SelectHomepageFragment_MembersInjector(
        analyticProvider, u2fControllerProvider, eventManagerProvider, userControllerProvider);
  }

  @Override
  public void injectMembers(SelectHomepageFragment instance) {
    // A null instance is rejected before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class fields are filled first and userController last, following the order of these
    // calls.
    BaseFragment_MembersInjector.injectAnalyticProvider(instance, analyticProvider);
    BaseFragment_MembersInjector.injectU2fController(instance, u2fControllerProvider);
    BaseFragment_MembersInjector.injectEventManager(instance, eventManagerProvider);
    instance.userController = userControllerProvider.get();
  }

  /**
   * Sets only userController and asks the provider for a value on each call, without the null
   * check that injectMembers performs.
   */
  public static void injectUserController(
      SelectHomepageFragment instance, Provider<UserController> userControllerProvider) {
    instance.userController = userControllerProvider.get();
  }
}
