/*
 * Fills a DatabaseHelper's injected session controller field from a provider, either for the whole
 * object or through a static single-field method.
 */
package me.id.mobile.helper;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.id.mobile.controller.SessionController;

public final class DatabaseHelper_MembersInjector implements MembersInjector<DatabaseHelper> {
  private final Provider<SessionController> sessionControllerProvider;

  public DatabaseHelper_MembersInjector(Provider<SessionController> sessionControllerProvider) {
    // Runs only with Java assertions enabled; otherwise a null provider is stored and fails later
    // when get is called.
    assert sessionControllerProvider != null;
    this.sessionControllerProvider = sessionControllerProvider;
  }

  public static MembersInjector<DatabaseHelper> create(
      Provider<SessionController> sessionControllerProvider) {
    return new DatabaseHelper_MembersInjector(sessionControllerProvider);
  }

  @Override
  public void injectMembers(DatabaseHelper instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is queried at each injection rather than once at construction, so every call
    // fetches the controller again.
    instance.sessionController = sessionControllerProvider.get();
  }

  public static void injectSessionController(
      DatabaseHelper instance, Provider<SessionController> sessionControllerProvider) {
                instance.sessionController = sessionControllerProvider.get();
  }
}
