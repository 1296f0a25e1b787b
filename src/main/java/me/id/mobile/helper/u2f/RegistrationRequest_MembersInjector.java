/*
 * Fills the objectHelper field of a RegistrationRequest from a Provider, either through
 * injectMembers, which rejects a null instance, or through the static injectObjectHelper with a
 * provider passed in.
 */
package me.id.mobile.helper.u2f;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.id.mobile.helper.ObjectHelper;

public final class RegistrationRequest_MembersInjector implements MembersInjector<RegistrationRequest> {
  private final Provider<ObjectHelper> objectHelperProvider;

  public RegistrationRequest_MembersInjector(Provider<ObjectHelper> objectHelperProvider) {  
    // Runs only with assertions enabled; otherwise a null provider fails later, in injectMembers.
    assert objectHelperProvider != null;
    this.objectHelperProvider = objectHelperProvider;
  }

  /**
   * Same as the constructor; nothing is resolved until injectMembers runs.
   */
  public static MembersInjector<RegistrationRequest> create(Provider<ObjectHelper> objectHelperProvider) {  
      return new RegistrationRequest_MembersInjector(objectHelperProvider);
  }

  @Override
  public void injectMembers(RegistrationRequest instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked on each injection, so whether requests share one ObjectHelper depends
    // on how that provider is scoped.
    instance.objectHelper = objectHelperProvider.get();
  }

  /**
   * Does no null check on instance, unlike injectMembers.
   */
  public static void injectObjectHelper(RegistrationRequest instance, Provider<ObjectHelper> objectHelperProvider) {  
    instance.objectHelper = objectHelperProvider.get();
  }
}
