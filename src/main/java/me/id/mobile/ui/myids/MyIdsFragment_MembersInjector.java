/*
 * Injects MyIdsFragment's dependencies from four providers. The base-class fields (analytics, U2F
 * controller, event manager) are set through BaseFragment_MembersInjector's static helpers, then
 * userController is set from its own provider. The providers are kept from construction and asked
 * for a value on each injection. Each injectMembers call therefore gets whatever its providers
 * return at that moment.
 */
package me.id.mobile.ui.myids;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.id.mobile.AnalyticProvider;
import me.id.mobile.controller.U2fController;
import me.id.mobile.controller.UserController;
import me.id.mobile.helper.u2f.U2fEventManager;
import me.id.mobile.ui.common.BaseFragment_MembersInjector;

public final class MyIdsFragment_MembersInjector implements MembersInjector<MyIdsFragment> {
  private final Provider<AnalyticProvider> analyticProvider;

  private final Provider<U2fController> u2fControllerProvider;

  private final Provider<U2fEventManager> eventManagerProvider;

  private final Provider<UserController> userControllerProvider;

  public MyIdsFragment_MembersInjector(
      Provider<AnalyticProvider> analyticProvider,
      Provider<U2fController> u2fControllerProvider,
      Provider<U2fEventManager> eventManagerProvider,
      Provider<UserController> userControllerProvider) {
    // These null checks run only when Java assertions are enabled.
    assert analyticProvider != null;
    this.analyticProvider = analyticProvider;
    assert u2fControllerProvider != null;
    this.u2fControllerProvider = u2fControllerProvider;
    assert eventManagerProvider != null;
    this.eventManagerProvider = eventManagerProvider;
    assert userControllerProvider != null;
    this.userControllerProvider = userControllerProvider;
  }

  public static MembersInjector<MyIdsFragment> create(
      Provider<AnalyticProvider> analyticProvider,
      Provider<U2fController> u2fControllerProvider,
      Provider<U2fEventManager> eventManagerProvider,
      Provider<UserController> userControllerProvider) {
    return new MyIdsFragment_MembersInjector(
        analyticProvider, u2fControllerProvider, eventManagerProvider, userControllerProvider);
  }

  @Override
  public void injectMembers(final MyIdsFragment instance) {
    // A null target is rejected before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragment_MembersInjector.injectAnalyticProvider(instance, analyticProvider);
    BaseFragment_MembersInjector.injectU2fController(instance, u2fControllerProvider);
    BaseFragment_MembersInjector.injectEventManager(instance, eventManagerProvider);
    // Same assignment as injectUserController, done inline after the base fields.
    instance.userController = userControllerProvider.get();
  }

  /**
   * Lets other injectors set just this field from a provider.
   */
  public static void injectUserController(
      MyIdsFragment instance, Provider<UserController> userControllerProvider) {
    instance.userController = userControllerProvider.get();
  }
}
