/*
 * Declares the application-wide Dagger object graph: the listed modules supply the bindings. Each
 * inject overload fills the @Inject fields and methods of an object created outside the graph,
 * such as the application, activities, fragments, adapters and helpers. Callers hold one component
 * and pass an instance to the overload that matches its type, and only after that may they use its
 * injected members. Because the component is @Singleton, singleton-scoped bindings such as
 * AnalyticProvider are shared by all injections done through the same component instance.
 */
package me.id.mobile;

import dagger.Component;

import javax.inject.Singleton;

import me.id.mobile.common.ServiceExceptionWithMessage;
import me.id.mobile.controller.AuthController;
import me.id.mobile.controller.Controller;
import me.id.mobile.controller.CryptoController;
import me.id.mobile.controller.FirebaseController;
import me.id.mobile.controller.IdMeSdkAuthController;
import me.id.mobile.controller.IdMeSdkOperationsController;
import me.id.mobile.controller.MfaController;
import me.id.mobile.controller.ServiceController;
import me.id.mobile.controller.SessionController;
import me.id.mobile.controller.SharedPreferencesController;
import me.id.mobile.controller.U2fController;
import me.id.mobile.controller.UserController;
import me.id.mobile.database.adapter.AffiliationAdapter;
import me.id.mobile.database.adapter.ConnectionAdapter;
import me.id.mobile.database.adapter.MfaVerificationMethodAdapter;
import me.id.mobile.googleservices.FcmService;
import me.id.mobile.googleservices.InstanceIdListenerService;
import me.id.mobile.helper.DatabaseHelper;
import me.id.mobile.helper.GeneralErrorHelper;
import me.id.mobile.helper.crypto.WhiteEncryption;
import me.id.mobile.helper.u2f.AuthenticationRequest;
import me.id.mobile.helper.u2f.AuthenticatorController;
import me.id.mobile.helper.u2f.AuthenticatorSpecificModule;
import me.id.mobile.helper.u2f.RegistrationRequest;
import me.id.mobile.helper.u2f.Storage;
import me.id.mobile.helper.u2f.U2fEventManager;
import me.id.mobile.module.AndroidModule;
import me.id.mobile.module.ControllerModule;
import me.id.mobile.module.DatabaseModule;
import me.id.mobile.module.FirebaseModule;
import me.id.mobile.module.GeneralErrorHelperModule;
import me.id.mobile.module.GsonModule;
import me.id.mobile.module.OkHttpModule;
import me.id.mobile.module.PicassoModule;
import me.id.mobile.module.ReceiverModule;
import me.id.mobile.module.RestServiceModule;
import me.id.mobile.module.SessionInterceptor;
import me.id.mobile.module.U2fModule;
import me.id.mobile.provider.AuthenticationEventsProvider;
import me.id.mobile.provider.EnrollmentEventsProvider;
import me.id.mobile.service.adapter.UserResponseAdapter;
import me.id.mobile.service.interceptor.CryptInterceptor;
import me.id.mobile.ui.StartActivity;
import me.id.mobile.ui.activity.ActivityListFragment;
import me.id.mobile.ui.cashback.MyCashFragment;
import me.id.mobile.ui.certificate.InvalidCertificateFragment;
import me.id.mobile.ui.common.BaseActivity;
import me.id.mobile.ui.common.BaseAppCompatActivity;
import me.id.mobile.ui.common.BaseFragment;
import me.id.mobile.ui.common.FragmentWithDrawer;
import me.id.mobile.ui.common.SingleFragmentActivity;
import me.id.mobile.ui.common.ValidatableFragment;
import me.id.mobile.ui.compatibilityissue.CompatibilityIssueDetectedFragment;
import me.id.mobile.ui.consent.ConsentListFragment;
import me.id.mobile.ui.consent.details.ConsentDetailsFragment;
import me.id.mobile.ui.consent.remove.ConsentRemoveFragment;
import me.id.mobile.ui.dashboard.DashboardFragment;
import me.id.mobile.ui.mfa.list.TwoStepAuthenticationListFragment;
import me.id.mobile.ui.mfa.remove.MfaRemoveVerificationMethodFragment;
import me.id.mobile.ui.myids.MyIdsFragment;
import me.id.mobile.ui.myids.addid.AddIdFragment;
import me.id.mobile.ui.mylogins.MyLoginsFragment;
import me.id.mobile.ui.mylogins.addlogin.AddLoginsFragment;
import me.id.mobile.ui.mylogins.delete.DeleteLoginFragment;
import me.id.mobile.ui.navigationmenu.NavigationMenuFragment;
import me.id.mobile.ui.onboarding.SignInSignUpFragment;
import me.id.mobile.ui.purchase.details.PurchaseDetailsFragment;
import me.id.mobile.ui.purchase.history.PurchaseHistoryFragment;
import me.id.mobile.ui.security.changepassword.ChangePasswordFragment;
import me.id.mobile.ui.setting.changeemail.ChangeEmailFragment;
import me.id.mobile.ui.setting.personalinfo.PersonalInfoFragment;
import me.id.mobile.ui.setting.preference.PreferenceFragment;
import me.id.mobile.ui.setting.preference.selecthomepage.SelectHomepageFragment;
import me.id.mobile.ui.u2f.event.U2fAuthenticationEventFragment;
import me.id.mobile.ui.u2f.pin.VerifyPinFragment;

/**
 * Dagger does not care about the order of these modules. Each needed type must be bound exactly
 * once across them, because a duplicate or missing binding is reported as an error at build time.
 */
@Singleton
@Component(modules = {
        // Android provider module
        AndroidModule.class,

        // Controller module
        ControllerModule.class,

        // Database Module
        DatabaseModule.class,

        // Firebase Module
        FirebaseModule.class,

        // Error helper module
        GeneralErrorHelperModule.class,

        // GSON module
        GsonModule.class,

        // Ok HTTP Module
        OkHttpModule.class,

        // Picasso Module
        PicassoModule.class,

        // Receiver Module
        ReceiverModule.class,

        // REST module
        RestServiceModule.class,

        // U2F module
        U2fModule.class
})
public interface ApplicationComponent {

    // Android creates the application object, not this graph, so its fields can only be filled
    // through this method.
    void inject(WalletApplication target);

    // Controller
    void inject(ServiceExceptionWithMessage target);
    // The overload is chosen by the argument's declared type at the call site, and only members
    // visible to that type get injected. An AuthController passed as a Controller would have just
    // its Controller members filled.
    void inject(AuthController target);
    // Fills only the fields declared on Controller and its superclasses; subclass fields stay null
    // unless the subclass's own overload is used.
    void inject(Controller target);
    void inject(CryptoController target);
    void inject(FirebaseController target);
    void inject(IdMeSdkAuthController target);
    void inject(IdMeSdkOperationsController target);
    void inject(MfaController target);
    void inject(ServiceController target);
    void inject(SessionController target);
    void inject(SharedPreferencesController target);
    void inject(U2fController target);
    // A class with @Inject fields needs its own overload here. Without one, a call may quietly
    // match a superclass overload and leave the subclass's fields empty, or fail to build if no
    // overload matches.
    void inject(UserController target);

    // Database adapter
    void inject(AffiliationAdapter target);
    // Adapters are injected like any other object, and every binding they request must come from
    // the modules above.
    void inject(ConnectionAdapter target);
    void inject(MfaVerificationMethodAdapter target);

    // Google Services
    void inject(FcmService target);
    void inject(InstanceIdListenerService target);

    // Helper
    void inject(DatabaseHelper target);
    // GeneralErrorHelper is also a constructor dependency of AnalyticProvider; this overload only
    // fills the @Inject members of an existing instance and never creates one.
    void inject(GeneralErrorHelper target);

    // Helper crypto
    void inject(WhiteEncryption target);

    // Helper u2f
    void inject(AuthenticationRequest target);
    void inject(AuthenticatorController target);
    void inject(AuthenticatorSpecificModule target);
    void inject(RegistrationRequest target);
    void inject(Storage target);
    void inject(U2fEventManager target);

    // Interceptor
    void inject(SessionInterceptor target);

    // Provider
    void inject(AuthenticationEventsProvider target);
    void inject(EnrollmentEventsProvider target);

    // Service adapter
    void inject(UserResponseAdapter target);

    // Service interceptor
    void inject(CryptInterceptor target);

    // UI
    // Start Activity
    void inject(StartActivity startActivity);

    //ui.activity
    void inject(ActivityListFragment fragment);

    //CASHBACK
    void inject(MyCashFragment myCashFragment);

    //ui.Certificate
    void inject(InvalidCertificateFragment invalidCertificateFragment);

    // ui.common
    void inject(BaseActivity baseActivity);
    // These base-activity overloads inject only base-class members; an activity subclass with its
    // own @Inject fields needs its own overload.
    void inject(BaseAppCompatActivity baseAppCompatActivity);
    // A fragment passed here as a BaseFragment gets only BaseFragment's members. DashboardFragment
    // and the others below have their own overloads, so their fields are filled when they are
    // passed with their concrete type.
    void inject(BaseFragment baseFragment);
    void inject(FragmentWithDrawer fragmentWithDrawer);
    void inject(SingleFragmentActivity singleFragmentActivity);
    // The same rule holds for these intermediate bases: calling with the base type leaves fields
    // declared further down unset.
    void inject(ValidatableFragment validatableFragment);

    // Compatibility issue
    void inject(CompatibilityIssueDetectedFragment compatibilityIssueDetectedFragment);

    // Consent
    void inject(ConsentListFragment consentListFragment);
    void inject(ConsentDetailsFragment consentDetailsFragment);
    void inject(ConsentRemoveFragment consentRemoveFragment);
    void inject(DashboardFragment fragment);

    // Mfa
    void inject(TwoStepAuthenticationListFragment fragment);
    void inject(MfaRemoveVerificationMethodFragment fragment);

    // My IDs
    void inject(MyIdsFragment fragment);
    void inject(AddIdFragment target);

    //My Logins
    void inject(MyLoginsFragment target);
    void inject(AddLoginsFragment addLoginFragment);
    // The overloads differ only in parameter type, so parameter names such as target or fragment
    // mean nothing to injection.
    void inject(DeleteLoginFragment deleteLoginFragment);

    // Navigation Menu
    void inject(NavigationMenuFragment fragment);

    // Onboarding
    void inject(SignInSignUpFragment signInSignUpFragment);

    // Purchase
    void inject(PurchaseDetailsFragment purchaseDetailsFragment);
    void inject(PurchaseHistoryFragment purchaseHistoryFragment);

    // Security
    void inject(ChangePasswordFragment changePasswordFragment);

    // Setting personal info
    void inject(ChangeEmailFragment changeEmailFragment);
    void inject(PersonalInfoFragment fragment);
    void inject(PreferenceFragment preferenceFragment);
    void inject(SelectHomepageFragment target);

    // U2F
    void inject(U2fAuthenticationEventFragment u2fAuthenticationEventFragment);
    // Adding a screen means adding an overload here, then calling it with the screen's concrete
    // type before any injected field is used.
    void inject(VerifyPinFragment verifyPinFragment);
}
