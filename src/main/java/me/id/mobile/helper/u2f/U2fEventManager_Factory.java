/*
 * Builds U2fEventManager instances for dependency injection, taking a U2fController from the
 * stored provider on each get() call.
 */
package me.id.mobile.helper.u2f;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.id.mobile.controller.U2fController;

public final class U2fEventManager_Factory implements Factory<U2fEventManager> {
  private final Provider<U2fController> u2fControllerProvider;

  public U2fEventManager_Factory(Provider<U2fController> u2fControllerProvider) {
    // This null check runs only when Java assertions are enabled.
    assert u2fControllerProvider != null;
    this.u2fControllerProvider = u2fControllerProvider;
  }

  @Override
  public U2fEventManager get() {
    // Each call creates a new manager, whose constructor registers another notification subscriber
    // with the controller.
    return new U2fEventManager(u2fControllerProvider.get());
  }

  public static Factory<U2fEventManager> create(Provider<U2fController> u2fControllerProvider) {
    return new U2fEventManager_Factory(u2fControllerProvider);
  }
}
