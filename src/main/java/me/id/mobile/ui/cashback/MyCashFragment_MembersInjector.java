/*
 * Fills the injected fields of a MyCashFragment from four providers: three go into BaseFragment
 * fields through the static helpers of BaseFragment_MembersInjector, and the fourth goes straight
 * into userController. The constructor and create only store the providers; nothing is fetched
 * until injectMembers runs, and each call asks every provider for a value again.
 */
package me.id.mobile.ui.cashback;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.id.mobile.AnalyticProvider;
import me.id.mobile.controller.U2fController;
import me.id.mobile.controller.UserController;
import me.id.mobile.helper.u2f.U2fEventManager;
import me.id.mobile.ui.common.BaseFragment_MembersInjector;

public final class MyCashFragment_MembersInjector implements MembersInjector<MyCashFragment> {
  private final Provider<AnalyticProvider> analyticProvider;

  private final Provider<U2fController> u2fControllerProvider;

  private final Provider<U2fEventManager> eventManagerProvider;

  private final Provider<UserController> userControllerProvider;

  public MyCashFragment_MembersInjector(
      Provider<AnalyticProvider> analyticProvider,
      Provider<U2fController> u2fControllerProvider,
      Provider<U2fEventManager> eventManagerProvider,
      Provider<UserController> userControllerProvider) {
    // These checks run only when assertions are enabled; otherwise a null provider is stored and
    // fails later, at injection time, with a NullPointerException.
    assert analyticProvider != null;
    this.analyticProvider = analyticProvider;
    assert u2fControllerProvider != null;
    this.u2fControllerProvider = u2fControllerProvider;
    assert eventManagerProvider != null;
    this.eventManagerProvider = eventManagerProvider;
    assert userControllerProvider != null;
    this.userControllerProvider = userControllerProvider;
  }

  public static MembersInjector<MyCashFragment> create(
      Provider<AnalyticProvider> analyticProvider,
      Provider<U2fController> u2fControllerProvider,
      Provider<U2fEventManager> eventManagerProvider,
      Provider<UserController> userControllerProvider) {
    return new MyCashFragment_MembersInjector(
        analyticProvider, u2fControllerProvider, eventManagerProvider, userControllerProvider);
  }

  @Override
  public void injectMembers(MyCashFragment instance) {
    // A null fragment is rejected with an explicit message before any provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragment_MembersInjector.injectAnalyticProvider(instance, analyticProvider);
    BaseFragment_MembersInjector.injectU2fController(instance, u2fControllerProvider);
    BaseFragment_MembersInjector.injectEventManager(instance, eventManagerProvider);
    instance.userController = userControllerProvider.get();
  }

  /**
   * Sets only userController, fetching one value from the given provider, without touching the
   * base-class fields.
   */
  public static void injectUserController(
      MyCashFragment instance, Provider<UserController> userControllerProvider) {
    instance.userController = userControllerProvider.get();
  }
}
