/*
 * Sets the single injected field of an existing SessionController, its
 * SharedPreferencesController, from a provider asked at injection time. The injector is built
 * through create or the constructor. injectMembers and the static helper both assign the field,
 * but only injectMembers rejects a null instance with its own message.
 */
package me.id.mobile.controller;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SessionController_MembersInjector implements MembersInjector<SessionController> {
  private final Provider<SharedPreferencesController> sharedPreferencesControllerProvider;

  public SessionController_MembersInjector(
      Provider<SharedPreferencesController> sharedPreferencesControllerProvider) {
    assert sharedPreferencesControllerProvider != null;
    this.sharedPreferencesControllerProvider = sharedPreferencesControllerProvider;
  }

  public static MembersInjector<SessionController> create(
      Provider<SharedPreferencesController> sharedPreferencesControllerProvider) {
    return new SessionController_MembersInjector(sharedPreferencesControllerProvider);
  }

  @Override
  public void injectMembers(SessionController instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection calls get() again; whether the same controller comes back is up to the
    // provider.
    instance.sharedPreferencesController = sharedPreferencesControllerProvider.get();
  }

  public static void injectSharedPreferencesController(
      SessionController instance,
      Provider<SharedPreferencesController> sharedPreferencesControllerProvider) {
    instance.sharedPreferencesController = sharedPreferencesControllerProvider.get();
  }
}
