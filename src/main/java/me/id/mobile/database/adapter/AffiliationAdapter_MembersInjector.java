/*
 * Sets the gson field of an AffiliationAdapter from a Gson provider, calling the provider once per
 * injection.
 */
package me.id.mobile.database.adapter;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AffiliationAdapter_MembersInjector implements MembersInjector<AffiliationAdapter> {
  private final Provider<Gson> gsonProvider;

  public AffiliationAdapter_MembersInjector(Provider<Gson> gsonProvider) {
    assert gsonProvider != null;
    this.gsonProvider = gsonProvider;
  }

  public static MembersInjector<AffiliationAdapter> create(Provider<Gson> gsonProvider) {
    return new AffiliationAdapter_MembersInjector(gsonProvider);
  }

  @Override
  public void injectMembers(AffiliationAdapter instance) {
    // A null target fails at once here instead of leaving a half-built adapter.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.gson = gsonProvider.get();
  }

  /**
   * Static variant that sets the field directly and skips the null check, so a null instance fails
   * on the assignment.
   */
  public static void injectGson(AffiliationAdapter instance, Provider<Gson> gsonProvider) {
    instance.gson = gsonProvider.get();
  }
}
