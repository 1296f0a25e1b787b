/*
 * Fills an AddIdFragment's dependencies from four providers. The three inherited base-fragment
 * fields go through BaseFragment_MembersInjector, and then the fragment's own
 * idMeSdkOperationsController is set. create builds the injector; the constructor asserts each
 * provider is non-null, which only takes effect when assertions are enabled. injectMembers rejects
 * a null instance before setting any field.
 */
package me.id.mobile.ui.myids.addid;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.id.mobile.AnalyticProvider;
import me.id.mobile.controller.IdMeSdkOperationsController;
import me.id.mobile.controller.U2fController;
import me.id.mobile.helper.u2f.U2fEventManager;
import me.id.mobile.ui.common.BaseFragment_MembersInjector;

public final class AddIdFragment_MembersInjector implements MembersInjector<AddIdFragment> {
  private final Provider<AnalyticProvider> analyticProvider;
  private final Provider<U2fController> u2fControllerProvider;
  private final Provider<U2fEventManager> eventManagerProvider;
  private final Provider<IdMeSdkOperationsController> idMeSdkOperationsControllerProvider;

  public AddIdFragment_MembersInjector(
      Provider<AnalyticProvider> analyticProvider,
      Provider<U2fController> u2fControllerProvider,
      Provider<U2fEventManager> eventManagerProvider,
      Provider<IdMeSdkOperationsController> idMeSdkOperationsControllerProvider) {
    // With assertions disabled, a null provider is accepted here and only fails later, when
    // injectMembers calls get().
    assert analyticProvider != null;
    this.analyticProvider = analyticProvider;
    assert u2fControllerProvider != null;
    this.u2fControllerProvider = u2fControllerProvider;
    assert eventManagerProvider != null;
    this.eventManagerProvider = eventManagerProvider;
    assert idMeSdkOperationsControllerProvider != null;
    this.idMeSdkOperationsControllerProvider = idMeSdkOperationsControllerProvider;
  }

  public static MembersInjector<AddIdFragment> create(
      Provider<AnalyticProvider> analyticProvider,
      Provider<U2fController> u2fControllerProvider,
      Provider<U2fEventManager> eventManagerProvider,
      Provider<IdMeSdkOperationsController> idMeSdkOperationsControllerProvider) {
    return new AddIdFragment_MembersInjector(
        analyticProvider, u2fControllerProvider, eventManagerProvider, idMeSdkOperationsControllerProvider);
  }

  @Override
  public void injectMembers(AddIdFragment instance) {
    // Failing here means no field is set on a null target.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Inherited fields are filled first, in the same order as the constructor parameters.
    BaseFragment_MembersInjector.injectAnalyticProvider(instance, analyticProvider);
    BaseFragment_MembersInjector.injectU2fController(instance, u2fControllerProvider);
    BaseFragment_MembersInjector.injectEventManager(instance, eventManagerProvider);
    // get() is called once per injection, so whether fragments share one controller depends on the
    // provider's scoping.
    instance.idMeSdkOperationsController = idMeSdkOperationsControllerProvider.get();
  }

  /**
   * Sets only the controller field and leaves the inherited fields as they are.
   */
  public static void injectIdMeSdkOperationsController(
      AddIdFragment instance, Provider<IdMeSdkOperationsController> idMeSdkOperationsControllerProvider) {
    instance.idMeSdkOperationsController = idMeSdkOperationsControllerProvider.get();
  }
}
