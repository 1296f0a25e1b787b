/*
 * Sets the single AuthController field of InstanceIdListenerService from a provider. It does so
 * either through injectMembers, using the provider kept by the constructor, or through the static
 * injectAuthController, using a provider passed in on that call.
 */
package me.id.mobile.googleservices;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.id.mobile.controller.AuthController;

public final class InstanceIdListenerService_MembersInjector
    implements MembersInjector<InstanceIdListenerService> {
  private final Provider<AuthController> authControllerProvider;

  public InstanceIdListenerService_MembersInjector(Provider<AuthController> authControllerProvider) {
    // This check runs only when Java assertions are enabled.
    assert authControllerProvider != null;
    this.authControllerProvider = authControllerProvider;
  }

  public static MembersInjector<InstanceIdListenerService> create(
      Provider<AuthController> authControllerProvider) {
    return new InstanceIdListenerService_MembersInjector(authControllerProvider);
  }

  @Override
  public void injectMembers(InstanceIdListenerService instance) {
    // A null target fails at once with NullPointerException, before the provider is asked for a
    // value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.authController = authControllerProvider.get();
  }

  public static void injectAuthController(
      InstanceIdListenerService instance, Provider<AuthController> authControllerProvider) {
    instance.authController = authControllerProvider.get();
  }
}
