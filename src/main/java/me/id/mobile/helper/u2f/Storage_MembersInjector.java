/*
 * Assigns a Storage instance's SharedPreferencesController field from a Provider, calling the
 * provider again on each injection. The instance method rejects a null Storage with an exception,
 * while the static helper does the same assignment without that check.
 */
package me.id.mobile.helper.u2f;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.id.mobile.controller.SharedPreferencesController;

public final class Storage_MembersInjector implements MembersInjector<Storage> {
  private final Provider<SharedPreferencesController> sharedPreferencesControllerProvider;

  public Storage_MembersInjector(Provider<SharedPreferencesController> sharedPreferencesControllerProvider) {  
    // Checked only when JVM assertions are enabled.
    assert sharedPreferencesControllerProvider != null;
    this.sharedPreferencesControllerProvider = sharedPreferencesControllerProvider;
  }

  public static MembersInjector<Storage> create(Provider<SharedPreferencesController> sharedPreferencesControllerProvider) {  
      return new Storage_MembersInjector(sharedPreferencesControllerProvider);
  }

  @Override
  public void injectMembers(Storage instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // A direct field write works because the field is package-private and both classes share a
    // package.
    instance.sharedPreferencesController = sharedPreferencesControllerProvider.get();
  }

  public static void injectSharedPreferencesController(Storage instance, Provider<SharedPreferencesController> sharedPreferencesControllerProvider) {  
    instance.sharedPreferencesController = sharedPreferencesControllerProvider.get();
  }
}
