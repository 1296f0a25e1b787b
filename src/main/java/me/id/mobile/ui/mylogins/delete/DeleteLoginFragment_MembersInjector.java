/*
 * Fills a DeleteLoginFragment's injected fields from four providers. The three inherited fields go
 * through BaseFragment_MembersInjector, and userController is assigned directly. create and the
 * constructor only store the providers. Each provider's get runs when injectMembers is called,
 * once for each instance injected.
 */
package me.id.mobile.ui.mylogins.delete;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.id.mobile.AnalyticProvider;
import me.id.mobile.controller.U2fController;
import me.id.mobile.controller.UserController;
import me.id.mobile.helper.u2f.U2fEventManager;
import me.id.mobile.ui.common.BaseFragment_MembersInjector;

public final class DeleteLoginFragment_MembersInjector
    implements MembersInjector<DeleteLoginFragment> {
  private final Provider<AnalyticProvider> analyticProvider;

  private final Provider<U2fController> u2fControllerProvider;

  private final Provider<U2fEventManager> eventManagerProvider;

  private final Provider<UserController> userControllerProvider;

  public DeleteLoginFragment_MembersInjector(
      Provider<AnalyticProvider> analyticProvider,
      Provider<U2fController> u2fControllerProvider,
      Provider<U2fEventManager> eventManagerProvider,
      Provider<UserController> userControllerProvider) {
    // These asserts run only when the JVM has assertions enabled; otherwise a null provider is
    // stored and fails later, when injection calls get on it.
    assert analyticProvider != null;
    this.analyticProvider = analyticProvider;
    assert u2fControllerProvider != null;
    this.u2fControllerProvider = u2fControllerProvider;
    assert eventManagerProvider != null;
    this.eventManagerProvider = eventManagerProvider;
    assert userControllerProvider != null;
    this.userControllerProvider = userControllerProvider;
  }

  public static MembersInjector<DeleteLoginFragment> create(
      Provider<AnalyticProvider> analyticProvider,
      Provider<U2fController> u2fControllerProvider,
      Provider<U2fEventManager> eventManagerProvider,
      Provider<UserController> userControllerProvider) {
    return new DeleteLoginFragment_MembersInjector(
        analyticProvider, u2fControllerProvider, eventManagerProvider, userControllerProvider);
  }

  @Override
  public void injectMembers(DeleteLoginFragment instance) {
    // A null instance is rejected before any field is touched, so injection never stops partway
    // through.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The inherited fields are filled first, then the fragment's own userController.
    BaseFragment_MembersInjector.injectAnalyticProvider(instance, analyticProvider);
    BaseFragment_MembersInjector.injectU2fController(instance, u2fControllerProvider);
    BaseFragment_MembersInjector.injectEventManager(instance, eventManagerProvider);
    instance.userController = userControllerProvider.get();
  }

  /**
   * Sets only userController from the provider and leaves the inherited fields untouched.
   */
  public static void injectUserController(
      DeleteLoginFragment instance, Provider<UserController> userControllerProvider) {
    instance.userController = userControllerProvider.get();
  }
}
