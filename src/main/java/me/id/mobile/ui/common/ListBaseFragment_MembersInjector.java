/*
 * Injects the analytics provider, U2F controller and U2F event manager into a ListBaseFragment of
 * any adapter type. The injector holds one Provider per dependency, set by the constructor or by
 * create. injectMembers first refuses a null fragment with NullPointerException, then asks each
 * Provider for a value and assigns it to the fragment.
 */
package me.id.mobile.ui.common;

import android.support.v7.widget.RecyclerView;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.id.mobile.AnalyticProvider;
import me.id.mobile.controller.U2fController;
import me.id.mobile.helper.u2f.U2fEventManager;

public final class ListBaseFragment_MembersInjector<T extends RecyclerView.Adapter>
    implements MembersInjector<ListBaseFragment<T>> {
  private final Provider<AnalyticProvider> analyticProvider;

  private final Provider<U2fController> u2fControllerProvider;

  private final Provider<U2fEventManager> eventManagerProvider;

  public ListBaseFragment_MembersInjector(
      Provider<AnalyticProvider> analyticProvider,
      Provider<U2fController> u2fControllerProvider,
      Provider<U2fEventManager> eventManagerProvider) {
    // The asserts run only when assertions are enabled, so a null Provider may otherwise surface
    // later as a failure in injectMembers.
    assert analyticProvider != null;
    this.analyticProvider = analyticProvider;
    assert u2fControllerProvider != null;
    this.u2fControllerProvider = u2fControllerProvider;
    assert eventManagerProvider != null;
    this.eventManagerProvider = eventManagerProvider;
  }

  /**
   * The type parameter only matches the returned injector to a ListBaseFragment with that adapter
   * type; the same three Providers serve every choice of T.
   */
  public static <T extends RecyclerView.Adapter> MembersInjector<ListBaseFragment<T>> create(
      Provider<AnalyticProvider> analyticProvider,
      Provider<U2fController> u2fControllerProvider,
      Provider<U2fEventManager> eventManagerProvider) {
    return new ListBaseFragment_MembersInjector<T>(
        analyticProvider, u2fControllerProvider, eventManagerProvider);
  }

  @Override
  public void injectMembers(ListBaseFragment<T> instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.analyticProvider = analyticProvider.get();
    instance.u2fController = u2fControllerProvider.get();
    instance.eventManager = eventManagerProvider.get();
  }

}
