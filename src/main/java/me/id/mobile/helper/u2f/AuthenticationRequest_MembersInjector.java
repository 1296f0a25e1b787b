/*
 * Dagger members injector that fills AuthenticationRequest's objectHelper field from a provider.
 * The instance method rejects a null target, while the static variant skips that check and takes
 * its own provider.
 */
package me.id.mobile.helper.u2f;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.id.mobile.helper.ObjectHelper;

public final class AuthenticationRequest_MembersInjector implements MembersInjector<AuthenticationRequest> {
  private final Provider<ObjectHelper> objectHelperProvider;

  public AuthenticationRequest_MembersInjector(Provider<ObjectHelper> objectHelperProvider) {  
    // Java assertions run only when enabled, so a null provider may otherwise go unnoticed until
    // get is called.
    assert objectHelperProvider != null;
    this.objectHelperProvider = objectHelperProvider;
  }

  public static MembersInjector<AuthenticationRequest> create(Provider<ObjectHelper> objectHelperProvider) {  
      return new AuthenticationRequest_MembersInjector(objectHelperProvider);
  }

  @Override
  public void injectMembers(AuthenticationRequest instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.objectHelper = objectHelperProvider.get();
  }

  public static void injectObjectHelper(AuthenticationRequest instance, Provider<ObjectHelper> objectHelperProvider) {  
    instance.objectHelper = objectHelperProvider.get();
  }
}
