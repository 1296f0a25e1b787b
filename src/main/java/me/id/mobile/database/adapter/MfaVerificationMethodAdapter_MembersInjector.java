/*
 * Sets the gson field of an MfaVerificationMethodAdapter from a Gson provider, calling the
 * provider once per injection, with a null check on the instance method.
 */
package me.id.mobile.database.adapter;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MfaVerificationMethodAdapter_MembersInjector
    implements MembersInjector<MfaVerificationMethodAdapter> {
  private final Provider<Gson> gsonProvider;

  public MfaVerificationMethodAdapter_MembersInjector(Provider<Gson> gsonProvider) {
    assert gsonProvider != null;
    this.gsonProvider = gsonProvider;
  }

  public static MembersInjector<MfaVerificationMethodAdapter> create(
      Provider<Gson> gsonProvider) {
    return new MfaVerificationMethodAdapter_MembersInjector(gsonProvider);
  }

  @Override
  public void injectMembers(MfaVerificationMethodAdapter instance) {
    // A null target fails immediately here instead of at first use.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.gson = gsonProvider.get();
  }

  /**
   * Static helper that assigns the field with no null check, so a null instance fails on the
   * assignment.
   */
  public static void injectGson(
      MfaVerificationMethodAdapter instance, Provider<Gson> gsonProvider) {
    instance.gson = gsonProvider.get();
  }
}
