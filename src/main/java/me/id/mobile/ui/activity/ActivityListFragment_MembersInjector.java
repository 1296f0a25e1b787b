/*
 * Dagger members injector that fills the fragment's @Inject fields from providers. The three
 * BaseFragment fields are set through BaseFragment_MembersInjector first, then uiHelper and
 * userController are assigned directly. The constructor and create only store the providers, and
 * nothing is fetched until injectMembers runs. Each provider is asked once per injection, so
 * whether instances are shared between fragments depends on the provider's scope.
 */
package me.id.mobile.ui.activity;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.id.mobile.AnalyticProvider;
import me.id.mobile.controller.U2fController;
import me.id.mobile.controller.UserController;
import me.id.mobile.helper.u2f.U2fEventManager;
import me.id.mobile.helper.ui.UiHelper;
import me.id.mobile.ui.common.BaseFragment_MembersInjector;

public final class ActivityListFragment_MembersInjector
        implements MembersInjector<ActivityListFragment> {

    private final Provider<AnalyticProvider> analyticProvider;

    private final Provider<U2fController> u2fControllerProvider;

    private final Provider<U2fEventManager> eventManagerProvider;

    private final Provider<UiHelper> uiHelperProvider;

    private final Provider<UserController> userControllerProvider;

    public ActivityListFragment_MembersInjector(
            Provider<AnalyticProvider> analyticProvider,
            Provider<U2fController> u2fControllerProvider,
            Provider<U2fEventManager> eventManagerProvider,
            Provider<UiHelper> uiHelperProvider,
            Provider<UserController> userControllerProvider) {

        // These checks run only when JVM assertions are enabled; otherwise a null provider is
        // stored and fails later, when injectMembers calls it.
        assert analyticProvider != null;
        this.analyticProvider = analyticProvider;

        assert u2fControllerProvider != null;
        this.u2fControllerProvider = u2fControllerProvider;

        assert eventManagerProvider != null;
        this.eventManagerProvider = eventManagerProvider;

        assert uiHelperProvider != null;
        this.uiHelperProvider = uiHelperProvider;

        assert userControllerProvider != null;
        this.userControllerProvider = userControllerProvider;

    }

    /**
     * Static factory that does nothing beyond calling the constructor with the same five
     * providers.
     */
    public static MembersInjector<ActivityListFragment>

    create(Provider<AnalyticProvider> analyticProvider,
           Provider<U2fController> u2fControllerProvider,
           Provider<U2fEventManager> eventManagerProvider,
           Provider<UiHelper> uiHelperProvider,
           Provider<UserController> userControllerProvider) {

        return new ActivityListFragment_MembersInjector(analyticProvider,
                u2fControllerProvider,
                eventManagerProvider,
                uiHelperProvider,
                userControllerProvider);
    }

    @Override
    public void injectMembers(ActivityListFragment instance) {

        // Rejects a null fragment up front with a clear message instead of failing partway through
        // the assignments.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Inherited fields are filled first, in the same order BaseFragment_MembersInjector itself
        // uses.
        BaseFragment_MembersInjector.injectAnalyticProvider(instance, analyticProvider);

        BaseFragment_MembersInjector.injectU2fController(instance, u2fControllerProvider);

        BaseFragment_MembersInjector.injectEventManager(instance, eventManagerProvider);

        instance.uiHelper = uiHelperProvider.get();

        instance.userController = userControllerProvider.get();

    }

    /**
     * Single-field helpers, in the same form this class uses from BaseFragment_MembersInjector,
     * for injectors that set one field at a time.
     */
    public static void injectUiHelper(ActivityListFragment instance,
                                      Provider<UiHelper> uiHelperProvider) {
        instance.uiHelper = uiHelperProvider.get();
    }

    public static void injectUserController(ActivityListFragment instance,
                                            Provider<UserController> userControllerProvider) {
        instance.userController = userControllerProvider.get();
    }

}
