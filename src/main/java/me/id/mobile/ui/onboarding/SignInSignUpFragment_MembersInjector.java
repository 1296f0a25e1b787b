/*
 * The Dagger MembersInjector for SignInSignUpFragment keeps one provider per injected field: three
 * for BaseFragment and two for this fragment. injectMembers rejects a null fragment, then passes
 * the three base providers to BaseFragment_MembersInjector's static helpers. It then assigns the
 * two remaining fields by calling get on their providers.
 */
package me.id.mobile.ui.onboarding;

import com.squareup.picasso.Picasso;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.id.mobile.AnalyticProvider;
import me.id.mobile.controller.AuthController;
import me.id.mobile.controller.U2fController;
import me.id.mobile.helper.u2f.U2fEventManager;
import me.id.mobile.ui.common.BaseFragment_MembersInjector;

/**
 * Fills BaseFragment's fields first, then authController and picasso.
 */
public final class SignInSignUpFragment_MembersInjector
    implements MembersInjector<SignInSignUpFragment> {
  private final Provider<AnalyticProvider> analyticProvider;

  private final Provider<U2fController> u2fControllerProvider;

  private final Provider<U2fEventManager> eventManagerProvider;

  private final Provider<AuthController> authControllerProvider;

  private final Provider<Picasso> picassoProvider;

  public SignInSignUpFragment_MembersInjector(
      Provider<AnalyticProvider> analyticProvider,
      Provider<U2fController> u2fControllerProvider,
      Provider<U2fEventManager> eventManagerProvider,
      Provider<AuthController> authControllerProvider,
      Provider<Picasso> picassoProvider) {
    // Asserts run only when assertions are enabled; otherwise a null provider fails at get().
    assert analyticProvider != null;
    this.analyticProvider = analyticProvider;
    assert u2fControllerProvider != null;
    this.u2fControllerProvider = u2fControllerProvider;
    assert eventManagerProvider != null;
    this.eventManagerProvider = eventManagerProvider;
    assert authControllerProvider != null;
    this.authControllerProvider = authControllerProvider;
    assert picassoProvider != null;
    this.picassoProvider = picassoProvider;
  }

  /**
   * Static factory taking the same providers in the same order as the constructor.
   */
  public static MembersInjector<SignInSignUpFragment> create(
      Provider<AnalyticProvider> analyticProvider,
      Provider<U2fController> u2fControllerProvider,
      Provider<U2fEventManager> eventManagerProvider,
      Provider<AuthController> authControllerProvider,
      Provider<Picasso> picassoProvider) {
    return new SignInSignUpFragment_MembersInjector(
        analyticProvider,
        u2fControllerProvider,
        eventManagerProvider,
        authControllerProvider,
        picassoProvider);
  }

  @Override
  public void injectMembers(SignInSignUpFragment instance) {
    // A null fragment fails at once with a clear message rather than with a bare
    // NullPointerException on the first field.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base helpers are handed the providers themselves rather than values, and they assign the
    // base fragment's fields.
    BaseFragment_MembersInjector.injectAnalyticProvider(instance, analyticProvider);
    BaseFragment_MembersInjector.injectU2fController(instance, u2fControllerProvider);
    BaseFragment_MembersInjector.injectEventManager(instance, eventManagerProvider);
    // get is called again on every injection; whether the same object comes back depends on how
    // the provider is scoped.
    instance.authController = authControllerProvider.get();
    instance.picasso = picassoProvider.get();
  }
}
