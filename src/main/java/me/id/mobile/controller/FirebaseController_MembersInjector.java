/*
 * Fills the injected firebaseInstanceId field of a FirebaseController from a Provider, either
 * through an injector made by create or through the static helper.
 */
package me.id.mobile.controller;

import com.google.firebase.iid.FirebaseInstanceId;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FirebaseController_MembersInjector implements MembersInjector<FirebaseController> {
  private final Provider<FirebaseInstanceId> firebaseInstanceIdProvider;

  public FirebaseController_MembersInjector(
      Provider<FirebaseInstanceId> firebaseInstanceIdProvider) {
    assert firebaseInstanceIdProvider != null;
    this.firebaseInstanceIdProvider = firebaseInstanceIdProvider;
  }

  public static MembersInjector<FirebaseController> create(
      Provider<FirebaseInstanceId> firebaseInstanceIdProvider) {
    return new FirebaseController_MembersInjector(firebaseInstanceIdProvider);
  }

  @Override
  public void injectMembers(FirebaseController instance) {
    // A null target is rejected here with a message, whereas injectFirebaseInstanceId writes the
    // field without checking.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is queried on each injection, so each target gets whatever instance it yields
    // at that moment.
    instance.firebaseInstanceId = firebaseInstanceIdProvider.get();
  }

  public static void injectFirebaseInstanceId(
      FirebaseController instance, Provider<FirebaseInstanceId> firebaseInstanceIdProvider) {
    instance.firebaseInstanceId = firebaseInstanceIdProvider.get();
  }
}
