/*
 * Fills a ChangePasswordFragment's injected fields from Dagger providers. The three BaseFragment
 * fields go through BaseFragment_MembersInjector, and then userController and analyticProvider are
 * set on the fragment itself. The providers are captured once at construction and queried on each
 * injectMembers call, so each injection receives whatever instance a provider hands out at that
 * moment.
 */
package me.id.mobile.ui.security.changepassword;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.id.mobile.AnalyticProvider;
import me.id.mobile.controller.U2fController;
import me.id.mobile.controller.UserController;
import me.id.mobile.helper.u2f.U2fEventManager;
import me.id.mobile.ui.common.BaseFragment_MembersInjector;

public final class ChangePasswordFragment_MembersInjector implements MembersInjector<ChangePasswordFragment> {
  private final Provider<AnalyticProvider> analyticProvider;
  private final Provider<U2fController> u2fControllerProvider;
  private final Provider<U2fEventManager> eventManagerProvider;
  private final Provider<UserController> userControllerProvider;

  public ChangePasswordFragment_MembersInjector(
      Provider<AnalyticProvider> analyticProvider,
      Provider<U2fController> u2fControllerProvider,
      Provider<U2fEventManager> eventManagerProvider,
      Provider<UserController> userControllerProvider) {  
    // These asserts fire only when JVM assertions are enabled; otherwise a null provider is stored
    // and fails later when get() is called on it.
    assert analyticProvider != null;
    this.analyticProvider = analyticProvider;
    assert u2fControllerProvider != null;
    this.u2fControllerProvider = u2fControllerProvider;
    assert eventManagerProvider != null;
    this.eventManagerProvider = eventManagerProvider;
    assert userControllerProvider != null;
    this.userControllerProvider = userControllerProvider;
  }

  public static MembersInjector<ChangePasswordFragment> create(
      Provider<AnalyticProvider> analyticProvider,
      Provider<U2fController> u2fControllerProvider,
      Provider<U2fEventManager> eventManagerProvider,
      Provider<UserController> userControllerProvider) {  
    return new ChangePasswordFragment_MembersInjector(
        analyticProvider,
        u2fControllerProvider,
        eventManagerProvider,
        userControllerProvider);
  }

  @Override
  public void injectMembers(ChangePasswordFragment instance) {
    // A null target is rejected with a message before any provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class fields are filled before the fragment's own. The fragment declares its own
    // analyticProvider field, so the same provider is queried again for it below.
    BaseFragment_MembersInjector.injectAnalyticProvider(instance, analyticProvider);
    BaseFragment_MembersInjector.injectU2fController(instance, u2fControllerProvider);
    BaseFragment_MembersInjector.injectEventManager(instance, eventManagerProvider);
    instance.userController = userControllerProvider.get();
    instance.analyticProvider = analyticProvider.get();
  }

  /**
   * These static helpers set a single field from a provider, without the null check that
   * injectMembers performs.
   */
  public static void injectUserController(
      ChangePasswordFragment instance, Provider<UserController> userControllerProvider) {
    instance.userController = userControllerProvider.get();
  }

  public static void injectAnalyticProvider(
      ChangePasswordFragment instance, Provider<AnalyticProvider> analyticProvider) {
    instance.analyticProvider = analyticProvider.get();
  }
}
