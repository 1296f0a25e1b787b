/*
 * Fills MyLoginsFragment's injected fields from Dagger providers, holding one provider per field.
 * injectMembers first sets the three BaseFragment fields through BaseFragment's injector, then
 * sets userController. Each field takes a fresh get() from its provider at injection time.
 */
package me.id.mobile.ui.mylogins;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.id.mobile.AnalyticProvider;
import me.id.mobile.controller.U2fController;
import me.id.mobile.controller.UserController;
import me.id.mobile.helper.u2f.U2fEventManager;
import me.id.mobile.ui.common.BaseFragment_MembersInjector;

public final class MyLoginsFragment_MembersInjector implements MembersInjector<MyLoginsFragment> {
  private final Provider<AnalyticProvider> analyticProvider;

  private final Provider<U2fController> u2fControllerProvider;

  private final Provider<U2fEventManager> eventManagerProvider;

  private final Provider<UserController> userControllerProvider;

  public MyLoginsFragment_MembersInjector(
      Provider<AnalyticProvider> analyticProvider,
      Provider<U2fController> u2fControllerProvider,
      Provider<U2fEventManager> eventManagerProvider,
      Provider<UserController> userControllerProvider) {
    // These asserts catch a null provider only when assertions are enabled; otherwise a null
    // provider fails later, when it is used.
    assert analyticProvider != null;
    this.analyticProvider = analyticProvider;
    assert u2fControllerProvider != null;
    this.u2fControllerProvider = u2fControllerProvider;
    assert eventManagerProvider != null;
    this.eventManagerProvider = eventManagerProvider;
    assert userControllerProvider != null;
    this.userControllerProvider = userControllerProvider;
  }

  public static MembersInjector<MyLoginsFragment> create(
      Provider<AnalyticProvider> analyticProvider,
      Provider<U2fController> u2fControllerProvider,
      Provider<U2fEventManager> eventManagerProvider,
      Provider<UserController> userControllerProvider) {
    return new MyLoginsFragment_MembersInjector(
        analyticProvider, u2fControllerProvider, eventManagerProvider, userControllerProvider);
  }

  @Override
  public void injectMembers(MyLoginsFragment instance) {
    // A null fragment is rejected before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragment_MembersInjector.injectAnalyticProvider(instance, analyticProvider);
    BaseFragment_MembersInjector.injectU2fController(instance, u2fControllerProvider);
    BaseFragment_MembersInjector.injectEventManager(instance, eventManagerProvider);
    // This is the one field declared on MyLoginsFragment itself; the three fields set before it
    // belong to BaseFragment.
    instance.userController = userControllerProvider.get();
  }

  /**
   * Sets only userController and leaves the BaseFragment fields as they are.
   */
  public static void injectUserController(
      MyLoginsFragment instance, Provider<UserController> userControllerProvider) {
    instance.userController = userControllerProvider.get();
  }
}
