/*
 * Injects the sharedPreferencesController field of an EnrollmentEventsProvider. The
 * EnrollmentEventsProvider constructor depends on this field being set, because it reads
 * preferences straight after injection. Each injection calls get() on the held Provider.
 */
package me.id.mobile.provider;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.id.mobile.controller.SharedPreferencesController;

public final class EnrollmentEventsProvider_MembersInjector implements MembersInjector<EnrollmentEventsProvider> {
  private final Provider<SharedPreferencesController> sharedPreferencesControllerProvider;

  public EnrollmentEventsProvider_MembersInjector(Provider<SharedPreferencesController> sharedPreferencesControllerProvider) {  
    // With JVM assertions disabled this check does nothing, and a null provider only fails at
    // injection.
    assert sharedPreferencesControllerProvider != null;
    this.sharedPreferencesControllerProvider = sharedPreferencesControllerProvider;
  }

  public static MembersInjector<EnrollmentEventsProvider> create(Provider<SharedPreferencesController> sharedPreferencesControllerProvider) {  
      return new EnrollmentEventsProvider_MembersInjector(sharedPreferencesControllerProvider);
  }

  @Override
  public void injectMembers(EnrollmentEventsProvider instance) {  
    // A null instance fails fast with a clear message, before get() is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.sharedPreferencesController = sharedPreferencesControllerProvider.get();
  }

  public static void injectSharedPreferencesController(EnrollmentEventsProvider instance, Provider<SharedPreferencesController> sharedPreferencesControllerProvider) {  
    // Unlike injectMembers, a null instance here throws only on the field assignment.
    instance.sharedPreferencesController = sharedPreferencesControllerProvider.get();
  }
}
