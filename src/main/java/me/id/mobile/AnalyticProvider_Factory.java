/*
 * Builds AnalyticProvider objects for dependency injection from a SessionController, a Context and
 * a GeneralErrorHelper taken from their providers. Each get() call resolves the three providers
 * and runs the constructor, which repeats all of the Firebase, Sentry and RxJava setup. Any
 * sharing of one instance therefore has to come from scoping outside this class.
 */
package me.id.mobile;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.id.mobile.controller.SessionController;
import me.id.mobile.helper.GeneralErrorHelper;

public final class AnalyticProvider_Factory implements Factory<AnalyticProvider> {
  private final Provider<SessionController> sessionControllerProvider;

  private final Provider<Context> contextProvider;

  private final Provider<GeneralErrorHelper> generalErrorHelperProvider;

  public AnalyticProvider_Factory(
      Provider<SessionController> sessionControllerProvider,
      Provider<Context> contextProvider,
      Provider<GeneralErrorHelper> generalErrorHelperProvider) {
    // These asserts check only when Java assertions are enabled; otherwise a null provider fails
    // later inside get().
    assert sessionControllerProvider != null;
    this.sessionControllerProvider = sessionControllerProvider;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert generalErrorHelperProvider != null;
    this.generalErrorHelperProvider = generalErrorHelperProvider;
  }

  @Override
  public AnalyticProvider get() {
    return new AnalyticProvider(
        sessionControllerProvider.get(), contextProvider.get(), generalErrorHelperProvider.get());
  }

  public static Factory<AnalyticProvider> create(
      Provider<SessionController> sessionControllerProvider,
      Provider<Context> contextProvider,
      Provider<GeneralErrorHelper> generalErrorHelperProvider) {
    return new AnalyticProvider_Factory(
        sessionControllerProvider, contextProvider, generalErrorHelperProvider);
  }
}
