/*
 * Fills the fragment's injected fields from four providers. injectMembers first sets the
 * base-class fields through BaseFragment_MembersInjector and then the fragment's own
 * mfaController. The static injectMfaController sets only that last field, and create is a factory
 * for the same injector.
 */
package me.id.mobile.ui.mfa.securitycode;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.id.mobile.AnalyticProvider;
import me.id.mobile.controller.MfaController;
import me.id.mobile.controller.U2fController;
import me.id.mobile.helper.u2f.U2fEventManager;
import me.id.mobile.ui.common.BaseFragment_MembersInjector;

public final class GenerateMfaSecurityCodeFragment_MembersInjector
        implements MembersInjector<GenerateMfaSecurityCodeFragment> {
    private final Provider<AnalyticProvider> analyticProvider;
    private final Provider<U2fController> u2fControllerProvider;
    private final Provider<U2fEventManager> eventManagerProvider;
    private final Provider<MfaController> mfaControllerProvider;

    public GenerateMfaSecurityCodeFragment_MembersInjector(Provider<AnalyticProvider> analyticProvider,
            Provider<U2fController> u2fControllerProvider, Provider<U2fEventManager> eventManagerProvider,
            Provider<MfaController> mfaControllerProvider) {
        // These asserts run only when Java assertions are enabled; otherwise a null provider is
        // stored without complaint.
        assert analyticProvider != null;
        this.analyticProvider = analyticProvider;
        assert u2fControllerProvider != null;
        this.u2fControllerProvider = u2fControllerProvider;
        assert eventManagerProvider != null;
        this.eventManagerProvider = eventManagerProvider;
        assert mfaControllerProvider != null;
        this.mfaControllerProvider = mfaControllerProvider;
    }

    public static MembersInjector<GenerateMfaSecurityCodeFragment> create(Provider<AnalyticProvider> analyticProvider,
            Provider<U2fController> u2fControllerProvider, Provider<U2fEventManager> eventManagerProvider,
            Provider<MfaController> mfaControllerProvider) {
        return new GenerateMfaSecurityCodeFragment_MembersInjector(analyticProvider, u2fControllerProvider,
                eventManagerProvider, mfaControllerProvider);
    }

    @Override
    public void injectMembers(GenerateMfaSecurityCodeFragment instance) {
        // A null target is rejected up front, before any provider is called.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Each injection calls get on its provider at this moment, so a provider that creates new
        // objects gives each fragment its own instance.
        BaseFragment_MembersInjector.injectAnalyticProvider(instance, analyticProvider);
        BaseFragment_MembersInjector.injectU2fController(instance, u2fControllerProvider);
        BaseFragment_MembersInjector.injectEventManager(instance, eventManagerProvider);
        instance.mfaController = mfaControllerProvider.get();
    }

    /**
     * Sets only mfaController, without the null check that injectMembers makes.
     */
    public static void injectMfaController(GenerateMfaSecurityCodeFragment instance,
            Provider<MfaController> mfaControllerProvider) {
        instance.mfaController = mfaControllerProvider.get();
    }
}
