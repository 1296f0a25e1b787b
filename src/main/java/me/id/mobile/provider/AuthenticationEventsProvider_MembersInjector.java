/*
 * Writes the sharedPreferencesController field of an AuthenticationEventsProvider from a Provider.
 * Callers either build an injector with create and call injectMembers, or call the static helper
 * with the provider directly. The Provider is asked for the controller at injection time, not when
 * the injector is built, so each injection makes its own get() call.
 */
package me.id.mobile.provider;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.id.mobile.controller.SharedPreferencesController;

public final class AuthenticationEventsProvider_MembersInjector implements MembersInjector<AuthenticationEventsProvider> {
  private final Provider<SharedPreferencesController> sharedPreferencesControllerProvider;

  public AuthenticationEventsProvider_MembersInjector(Provider<SharedPreferencesController> sharedPreferencesControllerProvider) {  
    // The assert runs only when JVM assertions are enabled; otherwise a null provider is stored
    // and fails at the first get().
    assert sharedPreferencesControllerProvider != null;
    this.sharedPreferencesControllerProvider = sharedPreferencesControllerProvider;
  }

  public static MembersInjector<AuthenticationEventsProvider> create(Provider<SharedPreferencesController> sharedPreferencesControllerProvider) {  
      return new AuthenticationEventsProvider_MembersInjector(sharedPreferencesControllerProvider);
  }

  @Override
  public void injectMembers(AuthenticationEventsProvider instance) {  
    // A null target is rejected here, before the Provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.sharedPreferencesController = sharedPreferencesControllerProvider.get();
  }

  public static void injectSharedPreferencesController(AuthenticationEventsProvider instance, Provider<SharedPreferencesController> sharedPreferencesControllerProvider) {  
    // This helper has no null check of its own, so a null instance throws a NullPointerException
    // on the field write.
    instance.sharedPreferencesController = sharedPreferencesControllerProvider.get();
  }
}
