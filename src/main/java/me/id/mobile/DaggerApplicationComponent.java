/*
 * Builds the application's object graph with Dagger and fills injected fields on demand. The
 * constructor creates every provider and MembersInjector once. Each inject overload then hands its
 * argument to the matching injector, which fills its fields from those providers. Providers
 * wrapped in DoubleCheck create their value on first get() and return that same instance
 * afterwards, so every object injected through one component shares its controllers, HTTP clients,
 * Gson instances and Picasso. Factories capture the provider fields that exist when they are
 * created, so a provider must be assigned before anything that depends on it. The nested Builder
 * collects the modules and requires only AndroidModule.
 */
package me.id.mobile;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.squareup.picasso.OkHttp3Downloader;
import com.squareup.picasso.Picasso;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.id.mobile.common.ServiceExceptionWithMessage;
import me.id.mobile.controller.AuthController;
import me.id.mobile.controller.AuthController_MembersInjector;
import me.id.mobile.controller.Controller;
import me.id.mobile.controller.CryptoController;
import me.id.mobile.controller.CryptoController_MembersInjector;
import me.id.mobile.controller.FirebaseController;
import me.id.mobile.controller.FirebaseController_MembersInjector;
import me.id.mobile.controller.IdMeSdkAuthController;
import me.id.mobile.controller.IdMeSdkOperationsController;
import me.id.mobile.controller.IdMeSdkOperationsController_MembersInjector;
import me.id.mobile.controller.MfaController;
import me.id.mobile.controller.MfaController_MembersInjector;
import me.id.mobile.controller.ServiceController;
import me.id.mobile.controller.ServiceController_MembersInjector;
import me.id.mobile.controller.SessionController;
import me.id.mobile.controller.SessionController_MembersInjector;
import me.id.mobile.controller.SharedPreferencesController;
import me.id.mobile.controller.SharedPreferencesController_MembersInjector;
import me.id.mobile.controller.U2fController;
import me.id.mobile.controller.U2fController_MembersInjector;
import me.id.mobile.controller.UserController;
import me.id.mobile.controller.UserController_MembersInjector;
import me.id.mobile.database.adapter.AffiliationAdapter;
import me.id.mobile.database.adapter.AffiliationAdapter_MembersInjector;
import me.id.mobile.database.adapter.ConnectionAdapter;
import me.id.mobile.database.adapter.ConnectionAdapter_MembersInjector;
import me.id.mobile.database.adapter.MfaVerificationMethodAdapter;
import me.id.mobile.database.adapter.MfaVerificationMethodAdapter_MembersInjector;
import me.id.mobile.googleservices.FcmService;
import me.id.mobile.googleservices.FcmService_MembersInjector;
import me.id.mobile.googleservices.InstanceIdListenerService;
import me.id.mobile.googleservices.InstanceIdListenerService_MembersInjector;
import me.id.mobile.googleservices.SystemNotificationManager;
import me.id.mobile.googleservices.SystemNotificationManager_Factory;
import me.id.mobile.helper.DatabaseHelper;
import me.id.mobile.helper.DatabaseHelper_MembersInjector;
import me.id.mobile.helper.GeneralErrorHelper;
import me.id.mobile.helper.GeneralErrorHelper_MembersInjector;
import me.id.mobile.helper.ObjectHelper;
import me.id.mobile.helper.ObjectHelper_Factory;
import me.id.mobile.helper.crypto.WhiteEncryption;
import me.id.mobile.helper.crypto.WhiteEncryption_MembersInjector;
import me.id.mobile.helper.u2f.AuthenticationRequest;
import me.id.mobile.helper.u2f.AuthenticationRequest_MembersInjector;
import me.id.mobile.helper.u2f.Authenticator;
import me.id.mobile.helper.u2f.AuthenticatorController;
import me.id.mobile.helper.u2f.AuthenticatorController_MembersInjector;
import me.id.mobile.helper.u2f.AuthenticatorSpecificModule;
import me.id.mobile.helper.u2f.AuthenticatorSpecificModule_Factory;
import me.id.mobile.helper.u2f.PinHandle;
import me.id.mobile.helper.u2f.RegistrationRequest;
import me.id.mobile.helper.u2f.RegistrationRequest_MembersInjector;
import me.id.mobile.helper.u2f.Storage;
import me.id.mobile.helper.u2f.Storage_MembersInjector;
import me.id.mobile.helper.u2f.U2fEventManager;
import me.id.mobile.helper.u2f.U2fEventManager_Factory;
import me.id.mobile.helper.u2f.UserPresencePinVerifier;
import me.id.mobile.helper.u2f.UserPresencePinVerifier_Factory;
import me.id.mobile.helper.u2f.UserPresenceVerifier;
import me.id.mobile.helper.ui.UiHelper;
import me.id.mobile.helper.ui.UiHelper_Factory;
import me.id.mobile.module.AndroidModule;
import me.id.mobile.module.AndroidModule_ProvideApplicationContextFactory;
import me.id.mobile.module.AndroidModule_ProvideSharedPreferencesFactory;
import me.id.mobile.module.ControllerModule;
import me.id.mobile.module.ControllerModule_ProvideAuthControllerFactory;
import me.id.mobile.module.ControllerModule_ProvideEncryptControllerFactory;
import me.id.mobile.module.ControllerModule_ProvideFirebaseControllerFactory;
import me.id.mobile.module.ControllerModule_ProvideIdMeSdkAuthControllerFactory;
import me.id.mobile.module.ControllerModule_ProvideIdMeSdkOperationsControllerFactory;
import me.id.mobile.module.ControllerModule_ProvideMfaControllerFactory;
import me.id.mobile.module.ControllerModule_ProvideSessionControllerFactory;
import me.id.mobile.module.ControllerModule_ProvideSharedPreferencesControllerFactory;
import me.id.mobile.module.ControllerModule_ProvideU2fControllerFactory;
import me.id.mobile.module.ControllerModule_ProvideUserControllerFactory;
import me.id.mobile.module.DatabaseModule;
import me.id.mobile.module.FirebaseModule;
import me.id.mobile.module.FirebaseModule_ProvideFirebaseInstanceIdFactory;
import me.id.mobile.module.GeneralErrorHelperModule;
import me.id.mobile.module.GeneralErrorHelperModule_ProvideGeneralErrorHelperFactory;
import me.id.mobile.module.GsonModule;
import me.id.mobile.module.GsonModule_ProvideCommonGsonBuilderFactory;
import me.id.mobile.module.GsonModule_ProvideDatabaseGsonFactory;
import me.id.mobile.module.GsonModule_ProvideGsonFactory;
import me.id.mobile.module.GsonModule_ProvideServiceGsonFactory;
import me.id.mobile.module.OkHttpModule;
import me.id.mobile.module.OkHttpModule_ProvideBaseIdpUrlFactory;
import me.id.mobile.module.OkHttpModule_ProvideBaseUrlFactory;
import me.id.mobile.module.OkHttpModule_ProvideCacheFactory;
import me.id.mobile.module.OkHttpModule_ProvideCertificatePinnerFactory;
import me.id.mobile.module.OkHttpModule_ProvideCryptInterceptorFactory;
import me.id.mobile.module.OkHttpModule_ProvideOkHttpClientBuilderFactory;
import me.id.mobile.module.OkHttpModule_ProvidePicassoOkHttpClientFactory;
import me.id.mobile.module.OkHttpModule_ProvideServiceOkHttpClientFactory;
import me.id.mobile.module.PicassoModule;
import me.id.mobile.module.PicassoModule_ProvideOkHttpDownloaderFactory;
import me.id.mobile.module.PicassoModule_ProvidePicassoBuilderFactory;
import me.id.mobile.module.PicassoModule_ProvidePicassoFactory;
import me.id.mobile.module.ReceiverModule;
import me.id.mobile.module.RestServiceModule;
import me.id.mobile.module.RestServiceModule_ProvideDeviceServiceFactory;
import me.id.mobile.module.RestServiceModule_ProvideGsonConverterFactoryFactory;
import me.id.mobile.module.RestServiceModule_ProvideIdpRetrofitFactory;
import me.id.mobile.module.RestServiceModule_ProvideRetrofitFactory;
import me.id.mobile.module.RestServiceModule_ProvideRxJavaCallAdapterFactoryFactory;
import me.id.mobile.module.RestServiceModule_ProvideStringConverterFactory;
import me.id.mobile.module.RestServiceModule_ProvideU2fServiceFactory;
import me.id.mobile.module.RestServiceModule_ProvideUserServiceFactory;
import me.id.mobile.module.SessionInterceptor;
import me.id.mobile.module.SessionInterceptor_Factory;
import me.id.mobile.module.U2fModule;
import me.id.mobile.module.U2fModule_ProvideAuthenticatorFactory;
import me.id.mobile.module.U2fModule_ProvidePinHandleFactory;
import me.id.mobile.module.U2fModule_ProvideStorageFactory;
import me.id.mobile.module.U2fModule_ProvideUserPresenceVerifierFactory;
import me.id.mobile.provider.AuthenticationEventsProvider;
import me.id.mobile.provider.AuthenticationEventsProvider_MembersInjector;
import me.id.mobile.provider.EnrollmentEventsProvider;
import me.id.mobile.provider.EnrollmentEventsProvider_MembersInjector;
import me.id.mobile.service.DeviceService;
import me.id.mobile.service.U2fService;
import me.id.mobile.service.UserService;
import me.id.mobile.service.adapter.UserResponseAdapter;
import me.id.mobile.service.adapter.UserResponseAdapter_MembersInjector;
import me.id.mobile.service.common.ServiceStringConverter;
import me.id.mobile.service.interceptor.CryptInterceptor;
import me.id.mobile.service.interceptor.CryptInterceptor_MembersInjector;
import me.id.mobile.ui.StartActivity;
import me.id.mobile.ui.StartActivity_MembersInjector;
import me.id.mobile.ui.activity.ActivityListFragment;
import me.id.mobile.ui.activity.ActivityListFragment_MembersInjector;
import me.id.mobile.ui.cashback.MyCashFragment;
import me.id.mobile.ui.cashback.MyCashFragment_MembersInjector;
import me.id.mobile.ui.certificate.InvalidCertificateFragment;
import me.id.mobile.ui.certificate.InvalidCertificateFragment_MembersInjector;
import me.id.mobile.ui.common.BaseActivity;
import me.id.mobile.ui.common.BaseActivity_MembersInjector;
import me.id.mobile.ui.common.BaseAppCompatActivity;
import me.id.mobile.ui.common.BaseAppCompatActivity_MembersInjector;
import me.id.mobile.ui.common.BaseFragment;
import me.id.mobile.ui.common.BaseFragment_MembersInjector;
import me.id.mobile.ui.common.FragmentWithDrawer;
import me.id.mobile.ui.common.FragmentWithDrawer_MembersInjector;
import me.id.mobile.ui.common.SingleFragmentActivity;
import me.id.mobile.ui.common.SingleFragmentActivity_MembersInjector;
import me.id.mobile.ui.common.ValidatableFragment;
import me.id.mobile.ui.common.ValidatableFragment_MembersInjector;
import me.id.mobile.ui.compatibilityissue.CompatibilityIssueDetectedFragment;
import me.id.mobile.ui.compatibilityissue.CompatibilityIssueDetectedFragment_MembersInjector;
import me.id.mobile.ui.consent.ConsentListFragment;
import me.id.mobile.ui.consent.ConsentListFragment_MembersInjector;
import me.id.mobile.ui.consent.details.ConsentDetailsFragment;
import me.id.mobile.ui.consent.details.ConsentDetailsFragment_MembersInjector;
import me.id.mobile.ui.consent.remove.ConsentRemoveFragment;
import me.id.mobile.ui.consent.remove.ConsentRemoveFragment_MembersInjector;
import me.id.mobile.ui.dashboard.DashboardFragment;
import me.id.mobile.ui.dashboard.DashboardFragment_MembersInjector;
import me.id.mobile.ui.mfa.list.TwoStepAuthenticationListFragment;
import me.id.mobile.ui.mfa.list.TwoStepAuthenticationListFragment_MembersInjector;
import me.id.mobile.ui.mfa.remove.MfaRemoveVerificationMethodFragment;
import me.id.mobile.ui.mfa.remove.MfaRemoveVerificationMethodFragment_MembersInjector;
import me.id.mobile.ui.myids.MyIdsFragment;
import me.id.mobile.ui.myids.MyIdsFragment_MembersInjector;
import me.id.mobile.ui.myids.addid.AddIdFragment;
import me.id.mobile.ui.myids.addid.AddIdFragment_MembersInjector;
import me.id.mobile.ui.mylogins.MyLoginsFragment;
import me.id.mobile.ui.mylogins.MyLoginsFragment_MembersInjector;
import me.id.mobile.ui.mylogins.addlogin.AddLoginsFragment;
import me.id.mobile.ui.mylogins.addlogin.AddLoginsFragment_MembersInjector;
import me.id.mobile.ui.mylogins.delete.DeleteLoginFragment;
import me.id.mobile.ui.mylogins.delete.DeleteLoginFragment_MembersInjector;
import me.id.mobile.ui.navigationmenu.NavigationMenuFragment;
import me.id.mobile.ui.navigationmenu.NavigationMenuFragment_MembersInjector;
import me.id.mobile.ui.onboarding.SignInSignUpFragment;
import me.id.mobile.ui.onboarding.SignInSignUpFragment_MembersInjector;
import me.id.mobile.ui.purchase.details.PurchaseDetailsFragment;
import me.id.mobile.ui.purchase.details.PurchaseDetailsFragment_MembersInjector;
import me.id.mobile.ui.purchase.history.PurchaseHistoryFragment;
import me.id.mobile.ui.purchase.history.PurchaseHistoryFragment_MembersInjector;
import me.id.mobile.ui.security.changepassword.ChangePasswordFragment;
import me.id.mobile.ui.security.changepassword.ChangePasswordFragment_MembersInjector;
import me.id.mobile.ui.setting.changeemail.ChangeEmailFragment;
import me.id.mobile.ui.setting.changeemail.ChangeEmailFragment_MembersInjector;
import me.id.mobile.ui.setting.personalinfo.PersonalInfoFragment;
import me.id.mobile.ui.setting.personalinfo.PersonalInfoFragment_MembersInjector;
import me.id.mobile.ui.setting.preference.PreferenceFragment;
import me.id.mobile.ui.setting.preference.PreferenceFragment_MembersInjector;
import me.id.mobile.ui.setting.preference.selecthomepage.SelectHomepageFragment;
import me.id.mobile.ui.setting.preference.selecthomepage.SelectHomepageFragment_MembersInjector;
import me.id.mobile.ui.u2f.event.U2fAuthenticationEventFragment;
import me.id.mobile.ui.u2f.event.U2fAuthenticationEventFragment_MembersInjector;
import me.id.mobile.ui.u2f.pin.VerifyPinFragment;
import me.id.mobile.ui.u2f.pin.VerifyPinFragment_MembersInjector;

import okhttp3.Cache;
import okhttp3.CertificatePinner;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Implements each ApplicationComponent inject overload by delegating to a prebuilt
 * MembersInjector. Its fields are assigned only inside initialize and initialize2, so they never
 * change after construction, and the graph lives as long as the component instance does.
 */
public final class DaggerApplicationComponent implements ApplicationComponent {
    /**
     * Provider fields come in two kinds. One kind is wrapped by DoubleCheck.provider and memoizes
     * a single instance per component. The other is a bare factory, which builds its value anew on
     * every get(). The bare ones are the OkHttpClient.Builder, common GsonBuilder,
     * SessionInterceptor, UiHelper, AuthenticatorSpecificModule, FirebaseInstanceId and
     * UserPresencePinVerifier providers.
     */
    private Provider<AnalyticProvider> analyticProvider;
    private Provider<AuthController> provideAuthControllerProvider;
    private Provider<Authenticator> provideAuthenticatorProvider;
    private Provider<HttpUrl> provideBaseIdpUrlProvider;
    private Provider<HttpUrl> provideBaseUrlProvider;
    private Provider<Cache> provideCacheProvider;
    private Provider<CertificatePinner> provideCertificatePinnerProvider;
    private Provider<GsonBuilder> provideCommonGsonBuilderProvider;
    private Provider<CryptInterceptor> provideCryptInterceptorProvider;
    private Provider<Gson> provideDatabaseGsonProvider;
    private Provider<DeviceService> provideDeviceServiceProvider;
    private Provider<Context> provideApplicationContextProvider;
    private Provider<CryptoController> provideEncryptControllerProvider;
    private Provider<FirebaseController> provideFirebaseControllerProvider;
    private Provider<FirebaseInstanceId> provideFirebaseInstanceIdProvider;
    private Provider<GeneralErrorHelper> provideGeneralErrorHelperProvider;
    private Provider<GsonConverterFactory> provideGsonConverterFactoryProvider;
    private Provider<Gson> provideGsonProvider;
    private Provider<IdMeSdkAuthController> provideIdMeSdkAuthControllerProvider;
    private Provider<IdMeSdkOperationsController> provideIdMeSdkOperationsControllerProvider;
    private Provider<Retrofit> provideIdpRetrofitProvider;
    private Provider<MfaController> provideMfaControllerProvider;
    private Provider<OkHttpClient.Builder> provideOkHttpClientBuilderProvider;
    private Provider<OkHttp3Downloader> provideOkHttpDownloaderProvider;
    private Provider<Picasso.Builder> providePicassoBuilderProvider;
    private Provider<OkHttpClient> providePicassoOkHttpClientProvider;
    private Provider<Picasso> providePicassoProvider;
    private Provider<Retrofit> provideRetrofitProvider;
    private Provider<RxJavaCallAdapterFactory> provideRxJavaCallAdapterFactoryProvider;
    private Provider<Gson> provideServiceGsonProvider;
    private Provider<OkHttpClient> provideServiceOkHttpClientProvider;
    private Provider<SessionController> provideSessionControllerProvider;
    private Provider<SharedPreferencesController> provideSharedPreferencesControllerProvider;
    private Provider<SharedPreferences> provideSharedPreferencesProvider;
    private Provider<ServiceStringConverter> provideStringConverterProvider;
    private Provider<U2fController> provideU2fControllerProvider;
    private Provider<U2fService> provideU2fServiceProvider;
    private Provider<UserController> provideUserControllerProvider;
    private Provider<UserService> provideUserServiceProvider;
    private Provider<SessionInterceptor> sessionInterceptorProvider;
    private Provider<UiHelper> uiHelperProvider;
    private Provider<UserPresenceVerifier> provideUserPresenceVerifierProvider;
    private Provider<Storage> provideStorageProvider;
    private Provider<U2fEventManager> u2fEventManagerProvider;
    private Provider<ObjectHelper> objectHelperProvider;
    private Provider<PinHandle> providePinHandleProvider;
    private Provider<UserPresencePinVerifier> userPresencePinVerifierProvider;
    private Provider<AuthenticatorSpecificModule> authenticatorSpecificModuleProvider;
    private Provider<SystemNotificationManager> systemNotificationManagerProvider;

    /**
     * One MembersInjector per injectable type. Each is built from the providers of the fields that
     * type receives. Calling injectMembers writes values taken from those providers into an
     * existing object, so objects the Android framework creates (activities, fragments, services)
     * can be wired without the component constructing them.
     */
    private MembersInjector<WalletApplication> walletApplicationMembersInjector;
    private MembersInjector<AuthController> authControllerMembersInjector;
    private MembersInjector<CryptoController> cryptoControllerMembersInjector;
    private MembersInjector<IdMeSdkOperationsController> idMeSdkOperationsControllerMembersInjector;
    private MembersInjector<UserController> userControllerMembersInjector;
    private MembersInjector<U2fController> u2fControllerMembersInjector;
    private MembersInjector<FirebaseController> firebaseControllerMembersInjector;
    private MembersInjector<MfaController> mfaControllerMembersInjector;
    private MembersInjector<Storage> storageMembersInjector;
    private MembersInjector<BaseActivity> baseActivityMembersInjector;
    private MembersInjector<BaseAppCompatActivity> baseAppCompatActivityMembersInjector;
    private MembersInjector<SingleFragmentActivity> singleFragmentActivityMembersInjector;
    private MembersInjector<ActivityListFragment> activityListFragmentMembersInjector;
    private MembersInjector<AddIdFragment> addIdFragmentMembersInjector;
    private MembersInjector<AddLoginsFragment> addLoginsFragmentMembersInjector;
    private MembersInjector<ChangeEmailFragment> changeEmailFragmentMembersInjector;
    private MembersInjector<ChangePasswordFragment> changePasswordFragmentMembersInjector;
    private MembersInjector<CompatibilityIssueDetectedFragment> compatibilityIssueDetectedFragmentMembersInjector;
    private MembersInjector<ConsentDetailsFragment> consentDetailsFragmentMembersInjector;
    private MembersInjector<ConsentListFragment> consentListFragmentMembersInjector;
    private MembersInjector<ConsentRemoveFragment> consentRemoveFragmentMembersInjector;
    private MembersInjector<DashboardFragment> dashboardFragmentMembersInjector;
    private MembersInjector<DeleteLoginFragment> deleteLoginFragmentMembersInjector;
    private MembersInjector<InvalidCertificateFragment> invalidCertificateFragmentMembersInjector;
    private MembersInjector<MfaRemoveVerificationMethodFragment> mfaRemoveVerificationMethodFragmentMembersInjector;
    private MembersInjector<MyCashFragment> myCashFragmentMembersInjector;
    private MembersInjector<MyIdsFragment> myIdsFragmentMembersInjector;
    private MembersInjector<MyLoginsFragment> myLoginsFragmentMembersInjector;
    private MembersInjector<NavigationMenuFragment> navigationMenuFragmentMembersInjector;
    private MembersInjector<PersonalInfoFragment> personalInfoFragmentMembersInjector;
    private MembersInjector<PreferenceFragment> preferenceFragmentMembersInjector;
    private MembersInjector<PurchaseDetailsFragment> purchaseDetailsFragmentMembersInjector;
    private MembersInjector<PurchaseHistoryFragment> purchaseHistoryFragmentMembersInjector;
    private MembersInjector<SelectHomepageFragment> selectHomepageFragmentMembersInjector;
    private MembersInjector<SignInSignUpFragment> signInSignUpFragmentMembersInjector;
    private MembersInjector<StartActivity> startActivityMembersInjector;
    private MembersInjector<TwoStepAuthenticationListFragment> twoStepAuthenticationListFragmentMembersInjector;
    private MembersInjector<U2fAuthenticationEventFragment> u2fAuthenticationEventFragmentMembersInjector;
    private MembersInjector<BaseFragment> baseFragmentMembersInjector;
    private MembersInjector<FragmentWithDrawer> fragmentWithDrawerMembersInjector;
    private MembersInjector<ValidatableFragment> validatableFragmentMembersInjector;
    private MembersInjector<ServiceController> serviceControllerMembersInjector;
    private MembersInjector<SessionController> sessionControllerMembersInjector;
    private MembersInjector<SharedPreferencesController> sharedPreferencesControllerMembersInjector;
    private MembersInjector<AuthenticationEventsProvider> authenticationEventsProviderMembersInjector;
    private MembersInjector<EnrollmentEventsProvider> enrollmentEventsProviderMembersInjector;
    private MembersInjector<AffiliationAdapter> affiliationAdapterMembersInjector;
    private MembersInjector<ConnectionAdapter> connectionAdapterMembersInjector;
    private MembersInjector<MfaVerificationMethodAdapter> mfaVerificationMethodAdapterMembersInjector;
    private MembersInjector<UserResponseAdapter> userResponseAdapterMembersInjector;
    private MembersInjector<CryptInterceptor> cryptInterceptorMembersInjector;
    private MembersInjector<InstanceIdListenerService> instanceIdListenerServiceMembersInjector;
    private MembersInjector<FcmService> fcmServiceMembersInjector;
    private MembersInjector<DatabaseHelper> databaseHelperMembersInjector;
    private MembersInjector<GeneralErrorHelper> generalErrorHelperMembersInjector;
    private MembersInjector<VerifyPinFragment> verifyPinFragmentMembersInjector;
    private MembersInjector<AuthenticatorController> authenticatorControllerMembersInjector;
    private MembersInjector<AuthenticationRequest> authenticationRequestMembersInjector;
    private MembersInjector<RegistrationRequest> registrationRequestMembersInjector;
    private MembersInjector<WhiteEncryption> whiteEncryptionMembersInjector;

    /**
     * Runs initialize before initialize2 because the second reads provider fields that the first
     * assigns. Among them are analyticProvider, provideU2fControllerProvider,
     * u2fEventManagerProvider, providePinHandleProvider and userPresencePinVerifierProvider;
     * reversing the calls would hand null providers to those factories. The assert only fires when
     * assertions are enabled. Builder.build is the only caller and always passes itself, so the
     * argument is never null.
     */
    private DaggerApplicationComponent(Builder builder) {
        assert builder != null;
        initialize(builder);
        initialize2(builder);
    }

    /**
     * Starting point for creating the component: configure modules on the returned Builder, then
     * call build().
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Assigns providers and injectors strictly in dependency order. Each create call receives the
     * current value of the fields it is given, so every dependency is assigned above its first
     * use. For example, provideSessionControllerProvider, provideApplicationContextProvider and
     * provideGeneralErrorHelperProvider are all set before analyticProvider is built from them.
     */
    private void initialize(final Builder builder) {
        // ControllerModule supplies each controller without any arguments from this graph. The
        // controller's own fields are filled only when the matching inject overload further down
        // is called with it, for example inject(AuthController) through
        // authControllerMembersInjector.
        this.provideAuthControllerProvider =
                DoubleCheck.provider(
                        ControllerModule_ProvideAuthControllerFactory.create(
                                builder.controllerModule));
        this.provideEncryptControllerProvider =
                DoubleCheck.provider(
                        ControllerModule_ProvideEncryptControllerFactory.create(
                                builder.controllerModule));
        // The application object receives only the auth and crypto controllers. Because both
        // providers are memoized, these are the same instances later handed to fragments, services
        // and other controllers.
        this.walletApplicationMembersInjector =
                WalletApplication_MembersInjector.create(
                        this.provideAuthControllerProvider, this.provideEncryptControllerProvider);
        // The session controller is read by many consumers below: analytics, StartActivity, the
        // two-step list, several controllers, DatabaseHelper, GeneralErrorHelper and
        // AuthenticatorController. All of them share this one memoized instance.
        this.provideSessionControllerProvider =
                DoubleCheck.provider(
                        ControllerModule_ProvideSessionControllerFactory.create(
                                builder.controllerModule));
        // The only source of Context in the graph. It comes from the required AndroidModule, which
        // is why build() refuses to run without that module.
        this.provideApplicationContextProvider =
                DoubleCheck.provider(
                        AndroidModule_ProvideApplicationContextFactory.create(
                                builder.androidModule));
        // GeneralErrorHelperModule builds this helper. Its own fields (context, shared
        // preferences, session controller) are only filled when inject(GeneralErrorHelper) is
        // called.
        this.provideGeneralErrorHelperProvider =
                DoubleCheck.provider(
                        GeneralErrorHelperModule_ProvideGeneralErrorHelperFactory.create(
                                builder.generalErrorHelperModule));
        // AnalyticProvider is built through its own factory from the session controller,
        // application context and error helper. It is memoized, so every activity, fragment and
        // controller below that takes analyticProvider receives one shared AnalyticProvider.
        this.analyticProvider =
                DoubleCheck.provider(
                        AnalyticProvider_Factory.create(
                                this.provideSessionControllerProvider,
                                this.provideApplicationContextProvider,
                                this.provideGeneralErrorHelperProvider));
        // All three activity base types receive only the analytics object. StartActivity gets its
        // own injector further down with more fields.
        this.baseActivityMembersInjector =
                BaseActivity_MembersInjector.create(this.analyticProvider);
        this.baseAppCompatActivityMembersInjector =
                BaseAppCompatActivity_MembersInjector.create(this.analyticProvider);
        this.singleFragmentActivityMembersInjector =
                SingleFragmentActivity_MembersInjector.create(this.analyticProvider);
        // Assigned here, before u2fEventManagerProvider, because the event manager's factory
        // captures this provider. Nearly every fragment injector below also takes it.
        this.provideU2fControllerProvider =
                DoubleCheck.provider(
                        ControllerModule_ProvideU2fControllerFactory.create(
                                builder.controllerModule));
        // One U2fEventManager per component, built from the shared U2fController. It sits third in
        // the common trio (analytics, U2F controller, event manager) that every fragment injector
        // receives.
        this.u2fEventManagerProvider =
                DoubleCheck.provider(U2fEventManager_Factory.create(provideU2fControllerProvider));
        // Left unmemoized, so each get() calls OkHttpModule's builder method again. The Picasso
        // client at 393 and the service client at 648 therefore each receive their own builder
        // rather than sharing one configured instance.
        this.provideOkHttpClientBuilderProvider =
                OkHttpModule_ProvideOkHttpClientBuilderFactory.create(builder.okHttpModule);
        // The HTTP cache is memoized and, as the shown wiring has it, only consumed by the Picasso
        // client below.
        this.provideCacheProvider =
                DoubleCheck.provider(
                        OkHttpModule_ProvideCacheFactory.create(builder.okHttpModule));
        // Image-loading HTTP client built from a fresh builder plus the shared cache. It is kept
        // separate from the service client at 648, which carries the session and crypt
        // interceptors and the certificate pinner instead.
        this.providePicassoOkHttpClientProvider =
                DoubleCheck.provider(
                        OkHttpModule_ProvidePicassoOkHttpClientFactory.create(
                                builder.okHttpModule,
                                this.provideOkHttpClientBuilderProvider,
                                this.provideCacheProvider));
        // Chain for image loading runs: OkHttpClient, then OkHttp3Downloader, then
        // Picasso.Builder, then Picasso. Each link is memoized, so the whole chain is built once,
        // on the first request for Picasso or anything downstream of it.
        this.provideOkHttpDownloaderProvider =
                DoubleCheck.provider(
                        PicassoModule_ProvideOkHttpDownloaderFactory.create(
                                builder.picassoModule, this.providePicassoOkHttpClientProvider));
        // Picasso.Builder needs the application context as well as the downloader. Because the
        // Picasso at 409 is memoized, this builder is consumed by a single Picasso and not reused.
        this.providePicassoBuilderProvider =
                DoubleCheck.provider(
                        PicassoModule_ProvidePicassoBuilderFactory.create(
                                builder.picassoModule,
                                this.provideApplicationContextProvider,
                                this.provideOkHttpDownloaderProvider));
        // Picasso is memoized so all image loads share one instance and its cache.
        // SignInSignUpFragment takes it directly; the other screens reach it only through
        // UiHelper.
        this.providePicassoProvider =
                DoubleCheck.provider(
                        PicassoModule_ProvidePicassoFactory.create(
                                builder.picassoModule,
                                this.providePicassoBuilderProvider));
        // UiHelper is unmemoized, so each injected fragment gets its own UiHelper. Every one of
        // them wraps the same shared Picasso.
        this.uiHelperProvider =
                UiHelper_Factory.create(this.providePicassoProvider);
        // Shared UserController for the fragments that follow. Its fields are only filled when
        // inject(UserController) runs with userControllerMembersInjector.
        this.provideUserControllerProvider =
                DoubleCheck.provider(
                        ControllerModule_ProvideUserControllerFactory.create(
                                builder.controllerModule));
        // Typical fragment wiring: the common trio of analytics, U2F controller and event manager,
        // plus screen-specific providers. Example: injecting this fragment and then
        // DashboardFragment asks ControllerModule for a UserController only once, and both
        // fragments hold the same object.
        this.activityListFragmentMembersInjector =
                ActivityListFragment_MembersInjector.create(
                        this.analyticProvider,
                        this.provideU2fControllerProvider,
                        this.u2fEventManagerProvider,
                        this.uiHelperProvider,
                        this.provideUserControllerProvider);
        // Operations controller shared by AddIdFragment and AddLoginsFragment. Its own fields
        // (user controller, auth controller, analytics) come from
        // idMeSdkOperationsControllerMembersInjector at 607.
        this.provideIdMeSdkOperationsControllerProvider =
                DoubleCheck.provider(
                        ControllerModule_ProvideIdMeSdkOperationsControllerFactory.create(
                                builder.controllerModule));
        // Both "add" screens (ids and logins) take the same four providers: the common trio plus
        // the operations controller.
        this.addIdFragmentMembersInjector =
                AddIdFragment_MembersInjector.create(
                        this.analyticProvider,
                        this.provideU2fControllerProvider,
                        this.u2fEventManagerProvider,
                        this.provideIdMeSdkOperationsControllerProvider);
        this.addLoginsFragmentMembersInjector =
                AddLoginsFragment_MembersInjector.create(
                        this.analyticProvider,
                        this.provideU2fControllerProvider,
                        this.u2fEventManagerProvider,
                        this.provideIdMeSdkOperationsControllerProvider);
        // Change-email and change-password screens receive the common trio plus the shared
        // UserController.
        this.changeEmailFragmentMembersInjector =
                ChangeEmailFragment_MembersInjector.create(
                        this.analyticProvider,
                        this.provideU2fControllerProvider,
                        this.u2fEventManagerProvider,
                        this.provideUserControllerProvider);
        this.changePasswordFragmentMembersInjector =
                ChangePasswordFragment_MembersInjector.create(
                        this.analyticProvider,
                        this.provideU2fControllerProvider,
                        this.u2fEventManagerProvider,
                        this.provideUserControllerProvider);
        // Receives only the common trio; no screen-specific dependency is wired for this fragment.
        this.compatibilityIssueDetectedFragmentMembersInjector =
                CompatibilityIssueDetectedFragment_MembersInjector.create(
                        this.analyticProvider,
                        this.provideU2fControllerProvider,
                        this.u2fEventManagerProvider);
        // Consent details need UiHelper but no UserController, unlike the consent list and consent
        // removal screens below.
        this.consentDetailsFragmentMembersInjector =
                ConsentDetailsFragment_MembersInjector.create(
                        this.analyticProvider,
                        this.provideU2fControllerProvider,
                        this.u2fEventManagerProvider,
                        this.uiHelperProvider);
        // Argument order differs between injectors. Here UserController comes before UiHelper,
        // while at 473 it is the reverse. Each create call must match the parameter order of that
        // fragment's own injector factory, so do not reorder these arguments to make them uniform.
        this.consentListFragmentMembersInjector =
                ConsentListFragment_MembersInjector.create(
                        this.analyticProvider,
                        this.provideU2fControllerProvider,
                        this.u2fEventManagerProvider,
                        this.provideUserControllerProvider,
                        this.uiHelperProvider);
        this.consentRemoveFragmentMembersInjector =
                ConsentRemoveFragment_MembersInjector.create(
                        this.analyticProvider,
                        this.provideU2fControllerProvider,
                        this.u2fEventManagerProvider,
                        this.uiHelperProvider,
                        this.provideUserControllerProvider);
        // Dashboard gets the common trio, UserController and UiHelper. The UiHelper instance is
        // new to this fragment, but the Picasso inside it is shared.
        this.dashboardFragmentMembersInjector =
                DashboardFragment_MembersInjector.create(
                        this.analyticProvider,
                        this.provideU2fControllerProvider,
                        this.u2fEventManagerProvider,
                        this.provideUserControllerProvider,
                        this.uiHelperProvider);
        // Delete-login receives the common trio and UserController.
        this.deleteLoginFragmentMembersInjector =
                DeleteLoginFragment_MembersInjector.create(
                        this.analyticProvider,
                        this.provideU2fControllerProvider,
                        this.u2fEventManagerProvider,
                        this.provideUserControllerProvider);
        // Same minimal trio as the compatibility-issue screen.
        this.invalidCertificateFragmentMembersInjector =
                InvalidCertificateFragment_MembersInjector.create(
                        this.analyticProvider,
                        this.provideU2fControllerProvider,
                        this.u2fEventManagerProvider);
        // Memoized MfaController. It is assigned before the MFA removal and two-step list
        // injectors, both of which capture this provider.
        this.provideMfaControllerProvider =
                DoubleCheck.provider(
                        ControllerModule_ProvideMfaControllerFactory.create(
                                builder.controllerModule));
        // MFA removal screen: the common trio plus the shared MfaController.
        this.mfaRemoveVerificationMethodFragmentMembersInjector =
                MfaRemoveVerificationMethodFragment_MembersInjector.create(
                        this.analyticProvider,
                        this.provideU2fControllerProvider,
                        this.u2fEventManagerProvider,
                        this.provideMfaControllerProvider);
        // Cash, ids and logins screens share the same four-provider shape: the common trio and
        // UserController.
        this.myCashFragmentMembersInjector =
                MyCashFragment_MembersInjector.create(
                        this.analyticProvider,
                        this.provideU2fControllerProvider,
                        this.u2fEventManagerProvider,
                        this.provideUserControllerProvider);
        this.myIdsFragmentMembersInjector =
                MyIdsFragment_MembersInjector.create(
                        this.analyticProvider,
                        this.provideU2fControllerProvider,
                        this.u2fEventManagerProvider,
                        this.provideUserControllerProvider);
        this.myLoginsFragmentMembersInjector =
                MyLoginsFragment_MembersInjector.create(
                        this.analyticProvider,
                        this.provideU2fControllerProvider,
                        this.u2fEventManagerProvider,
                        this.provideUserControllerProvider);
        // The widest fragment injector. Besides the trio it takes the auth controller, user
        // controller and a UiHelper, all of which are read when the navigation menu is injected.
        this.navigationMenuFragmentMembersInjector =
                NavigationMenuFragment_MembersInjector.create(
                        this.analyticProvider,
                        this.provideU2fControllerProvider,
                        this.u2fEventManagerProvider,
                        this.provideAuthControllerProvider,
                        this.provideUserControllerProvider,
                        this.uiHelperProvider);
        // Personal info takes UiHelper before UserController, mirroring ConsentRemoveFragment's
        // parameter order.
        this.personalInfoFragmentMembersInjector =
                PersonalInfoFragment_MembersInjector.create(
                        this.analyticProvider,
                        this.provideU2fControllerProvider,
                        this.u2fEventManagerProvider,
                        this.uiHelperProvider,
                        this.provideUserControllerProvider);
        // Preference screen: the common trio and UserController.
        this.preferenceFragmentMembersInjector =
                PreferenceFragment_MembersInjector.create(
                        this.analyticProvider,
                        this.provideU2fControllerProvider,
                        this.u2fEventManagerProvider,
                        this.provideUserControllerProvider);
        // Purchase details need only UiHelper beyond the trio.
        this.purchaseDetailsFragmentMembersInjector =
                PurchaseDetailsFragment_MembersInjector.create(
                        this.analyticProvider,
                        this.provideU2fControllerProvider,
                        this.u2fEventManagerProvider,
                        this.uiHelperProvider);
        // Purchase history takes both UserController and UiHelper, in the same order as the
        // dashboard and consent list.
        this.purchaseHistoryFragmentMembersInjector =
                PurchaseHistoryFragment_MembersInjector.create(
                        this.analyticProvider,
                        this.provideU2fControllerProvider,
                        this.u2fEventManagerProvider,
                        this.provideUserControllerProvider,
                        this.uiHelperProvider);
        // Homepage selection: the common trio and UserController.
        this.selectHomepageFragmentMembersInjector =
                SelectHomepageFragment_MembersInjector.create(
                        this.analyticProvider,
                        this.provideU2fControllerProvider,
                        this.u2fEventManagerProvider,
                        this.provideUserControllerProvider);
        // Sign-in/sign-up receives Picasso itself rather than a UiHelper, alongside the auth
        // controller.
        this.signInSignUpFragmentMembersInjector =
                SignInSignUpFragment_MembersInjector.create(
                        this.analyticProvider,
                        this.provideU2fControllerProvider,
                        this.u2fEventManagerProvider,
                        this.provideAuthControllerProvider,
                        this.providePicassoProvider);
        // StartActivity skips the U2F trio and receives analytics, the auth controller and the
        // session controller. It is the only activity injector with more than the analytics
        // object.
        this.startActivityMembersInjector =
                StartActivity_MembersInjector.create(
                        this.analyticProvider,
                        this.provideAuthControllerProvider,
                        this.provideSessionControllerProvider);
        // Two-step list combines the MFA controller with the session controller on top of the
        // trio.
        this.twoStepAuthenticationListFragmentMembersInjector =
                TwoStepAuthenticationListFragment_MembersInjector.create(
                        this.analyticProvider,
                        this.provideU2fControllerProvider,
                        this.u2fEventManagerProvider,
                        this.provideMfaControllerProvider,
                        this.provideSessionControllerProvider);
        // U2F authentication event screen uses only the common trio.
        this.u2fAuthenticationEventFragmentMembersInjector =
                U2fAuthenticationEventFragment_MembersInjector.create(
                        this.analyticProvider,
                        this.provideU2fControllerProvider,
                        this.u2fEventManagerProvider);
        // Injectors for the fragment base classes fill exactly the common trio. A fragment whose
        // concrete type has no injector of its own can be injected through one of these to get
        // just those three fields.
        this.baseFragmentMembersInjector =
                BaseFragment_MembersInjector.create(
                        this.analyticProvider,
                        this.provideU2fControllerProvider,
                        this.u2fEventManagerProvider);
        this.fragmentWithDrawerMembersInjector =
                FragmentWithDrawer_MembersInjector.create(
                        this.analyticProvider,
                        this.provideU2fControllerProvider,
                        this.u2fEventManagerProvider);
        this.validatableFragmentMembersInjector =
                ValidatableFragment_MembersInjector.create(
                        this.analyticProvider,
                        this.provideU2fControllerProvider,
                        this.u2fEventManagerProvider);
        // CryptoController needs only the session controller, injected when
        // inject(CryptoController) is called.
        this.cryptoControllerMembersInjector =
                CryptoController_MembersInjector.create(this.provideSessionControllerProvider);
        // Operations controller fields: user controller, auth controller and analytics. All three
        // are memoized and shared with the UI.
        this.idMeSdkOperationsControllerMembersInjector =
                IdMeSdkOperationsController_MembersInjector.create(
                        this.provideUserControllerProvider,
                        this.provideAuthControllerProvider,
                        this.analyticProvider);
        // The IdMeSdk auth controller is the first dependency of every ServiceController-style
        // injector below and of the SessionInterceptor.
        this.provideIdMeSdkAuthControllerProvider =
                DoubleCheck.provider(
                        ControllerModule_ProvideIdMeSdkAuthControllerFactory.create(
                                builder.controllerModule));
        // Unmemoized, so each of the three Gson providers (general, service, database) gets its
        // own GsonBuilder from GsonModule. Each module method can then register its own settings
        // on top of the common ones.
        this.provideCommonGsonBuilderProvider =
                GsonModule_ProvideCommonGsonBuilderFactory.create(builder.gsonModule);
        // General-purpose Gson. It is shared by the controllers, the database adapters,
        // ObjectHelper and WhiteEncryption.
        this.provideGsonProvider =
                DoubleCheck.provider(
                        GsonModule_ProvideGsonFactory.create(
                                builder.gsonModule, this.provideCommonGsonBuilderProvider));
        // ServiceController's four fields: IdMeSdk auth controller, context, general Gson and
        // session controller. UserController, U2fController and AuthController receive these same
        // four first, then their own extras.
        this.serviceControllerMembersInjector =
                ServiceController_MembersInjector.create(
                        this.provideIdMeSdkAuthControllerProvider,
                        this.provideApplicationContextProvider,
                        this.provideGsonProvider,
                        this.provideSessionControllerProvider);
        // Unmemoized, so every get() builds a new SessionInterceptor around the memoized IdMeSdk
        // auth controller. Only the service HTTP client reads it, and that client is memoized, so
        // in practice it is requested once.
        this.sessionInterceptorProvider =
                SessionInterceptor_Factory.create(this.provideIdMeSdkAuthControllerProvider);
        // OkHttpModule supplies this interceptor without arguments. Its encrypt controller and
        // service Gson arrive through cryptInterceptorMembersInjector at 782, and only when
        // inject(CryptInterceptor) is called.
        this.provideCryptInterceptorProvider =
                DoubleCheck.provider(
                        OkHttpModule_ProvideCryptInterceptorFactory.create(builder.okHttpModule));
        // Both base URLs are derived from the application context by OkHttpModule and memoized.
        // The main Retrofit uses the first; the IdP Retrofit uses the second.
        this.provideBaseUrlProvider =
                DoubleCheck.provider(
                        OkHttpModule_ProvideBaseUrlFactory.create(
                                builder.okHttpModule, this.provideApplicationContextProvider));
        // IdP base URL, kept separate from the main one so the U2F service can target a different
        // host through its own Retrofit.
        this.provideBaseIdpUrlProvider =
                DoubleCheck.provider(
                        OkHttpModule_ProvideBaseIdpUrlFactory.create(
                                builder.okHttpModule, this.provideApplicationContextProvider));
        // The pinner takes both base URLs. Since one OkHttpClient serves both Retrofits, it has to
        // cover the hosts of the main API and the IdP.
        this.provideCertificatePinnerProvider =
                DoubleCheck.provider(
                        OkHttpModule_ProvideCertificatePinnerFactory.create(
                                builder.okHttpModule,
                                this.provideApplicationContextProvider,
                                this.provideBaseUrlProvider,
                                this.provideBaseIdpUrlProvider));
        // Single HTTP client for all REST services, built from a fresh builder plus the session
        // interceptor, crypt interceptor and pinner. Every request made by UserService,
        // DeviceService and U2fService passes through the same interceptors.
        this.provideServiceOkHttpClientProvider =
                DoubleCheck.provider(
                        OkHttpModule_ProvideServiceOkHttpClientFactory.create(
                                builder.okHttpModule,
                                this.provideOkHttpClientBuilderProvider,
                                this.sessionInterceptorProvider,
                                this.provideCryptInterceptorProvider,
                                this.provideCertificatePinnerProvider));
        // The RxJava call adapter lets the service interfaces return observables. It is shared by
        // both Retrofit instances.
        this.provideRxJavaCallAdapterFactoryProvider =
                DoubleCheck.provider(
                        RestServiceModule_ProvideRxJavaCallAdapterFactoryFactory.create(
                                builder.restServiceModule));
        // Service Gson is distinct from the general Gson. The JSON converter, CryptInterceptor and
        // FcmService use this one, so request and response mapping can differ from database or
        // controller serialization.
        this.provideServiceGsonProvider =
                DoubleCheck.provider(
                        GsonModule_ProvideServiceGsonFactory.create(
                                builder.gsonModule, this.provideCommonGsonBuilderProvider));
        // JSON converter built from the service Gson. Retrofit picks the first registered
        // converter that accepts a type, so the order in which RestServiceModule adds this and the
        // string converter decides which one wins.
        this.provideGsonConverterFactoryProvider =
                DoubleCheck.provider(
                        RestServiceModule_ProvideGsonConverterFactoryFactory.create(
                                builder.restServiceModule, this.provideServiceGsonProvider));
        // String converter shared by both Retrofit instances.
        this.provideStringConverterProvider =
                DoubleCheck.provider(
                        RestServiceModule_ProvideStringConverterFactory.create(
                                builder.restServiceModule));
        // Main Retrofit combines the shared client, call adapter, both converters and the main
        // base URL. It backs UserService and DeviceService.
        this.provideRetrofitProvider =
                DoubleCheck.provider(
                        RestServiceModule_ProvideRetrofitFactory.create(
                                builder.restServiceModule,
                                this.provideServiceOkHttpClientProvider,
                                this.provideRxJavaCallAdapterFactoryProvider,
                                this.provideGsonConverterFactoryProvider,
                                this.provideStringConverterProvider,
                                this.provideBaseUrlProvider));
        // UserService is created from the main Retrofit and memoized. It is the only REST service
        // UserController receives.
        this.provideUserServiceProvider =
                DoubleCheck.provider(
                        RestServiceModule_ProvideUserServiceFactory.create(
                                builder.restServiceModule, this.provideRetrofitProvider));
        // Same four leading fields as ServiceController, plus analytics and UserService.
        this.userControllerMembersInjector =
                UserController_MembersInjector.create(
                        this.provideIdMeSdkAuthControllerProvider,
                        this.provideApplicationContextProvider,
                        this.provideGsonProvider,
                        this.provideSessionControllerProvider,
                        this.analyticProvider,
                        this.provideUserServiceProvider);
        // U2fModule supplies the authenticator with no dependencies. It is memoized, so every
        // AuthenticatorSpecificModule built from it wraps the same Authenticator.
        this.provideAuthenticatorProvider =
                DoubleCheck.provider(
                        U2fModule_ProvideAuthenticatorFactory.create(
                                builder.u2fModule));
        // Unmemoized, so each get() builds a new AuthenticatorSpecificModule around the shared
        // Authenticator.
        this.authenticatorSpecificModuleProvider =
                AuthenticatorSpecificModule_Factory.create(provideAuthenticatorProvider);
        // Second Retrofit: identical to the main one except that it uses the IdP base URL.
        this.provideIdpRetrofitProvider =
                DoubleCheck.provider(
                        RestServiceModule_ProvideIdpRetrofitFactory.create(
                                builder.restServiceModule,
                                this.provideServiceOkHttpClientProvider,
                                this.provideRxJavaCallAdapterFactoryProvider,
                                this.provideGsonConverterFactoryProvider,
                                this.provideStringConverterProvider,
                                this.provideBaseIdpUrlProvider));
        // U2fService is bound to the IdP Retrofit, so its calls go to the IdP host rather than the
        // main base URL.
        this.provideU2fServiceProvider =
                DoubleCheck.provider(
                        RestServiceModule_ProvideU2fServiceFactory.create(
                                builder.restServiceModule, this.provideIdpRetrofitProvider));
        // SystemNotificationManager has a constructor without dependencies. One memoized instance
        // is shared by U2fController and FcmService.
        this.systemNotificationManagerProvider =
                DoubleCheck.provider(SystemNotificationManager_Factory.create());
        // U2fController extends the ServiceController field set with the authenticator module,
        // U2fService and the notification manager.
        this.u2fControllerMembersInjector =
                U2fController_MembersInjector.create(
                        this.provideIdMeSdkAuthControllerProvider,
                        this.provideApplicationContextProvider,
                        this.provideGsonProvider,
                        this.provideSessionControllerProvider,
                        this.authenticatorSpecificModuleProvider,
                        this.provideU2fServiceProvider,
                        this.systemNotificationManagerProvider);
        // Assigned before authControllerMembersInjector at 730, which captures it.
        this.provideFirebaseControllerProvider =
                DoubleCheck.provider(
                    ControllerModule_ProvideFirebaseControllerFactory.create(builder.controllerModule));
        // DeviceService uses the main Retrofit, as UserService does.
        this.provideDeviceServiceProvider =
                DoubleCheck.provider(
                        RestServiceModule_ProvideDeviceServiceFactory.create(
                                builder.restServiceModule, this.provideRetrofitProvider));
        // AuthController has the largest field set. It pulls in the crypto, Firebase and U2F
        // controllers and DeviceService on top of the ServiceController fields and analytics, so
        // injecting it touches most of the network graph.
        this.authControllerMembersInjector =
                AuthController_MembersInjector.create(
                        this.provideIdMeSdkAuthControllerProvider,
                        this.provideApplicationContextProvider,
                        this.provideGsonProvider,
                        this.provideSessionControllerProvider,
                        this.provideEncryptControllerProvider,
                        this.provideFirebaseControllerProvider,
                        this.provideDeviceServiceProvider,
                        this.analyticProvider,
                        this.provideU2fControllerProvider);
        // FirebaseInstanceId is left unmemoized, so each get() asks FirebaseModule for it again.
        this.provideFirebaseInstanceIdProvider =
                FirebaseModule_ProvideFirebaseInstanceIdFactory.create(builder.firebaseModule);
        // FirebaseController receives only the Firebase instance id.
        this.firebaseControllerMembersInjector =
                FirebaseController_MembersInjector.create(provideFirebaseInstanceIdProvider);
        // SharedPreferencesController is memoized and feeds MFA, session, event providers and
        // Storage. All of them read and write through one controller.
        this.provideSharedPreferencesControllerProvider =
                DoubleCheck.provider(
                        ControllerModule_ProvideSharedPreferencesControllerFactory.create(
                                builder.controllerModule));
        // MfaController: SharedPreferencesController, general Gson and session controller.
        this.mfaControllerMembersInjector =
                MfaController_MembersInjector.create(
                        this.provideSharedPreferencesControllerProvider,
                        this.provideGsonProvider,
                        this.provideSessionControllerProvider);
        // SessionController itself depends only on SharedPreferencesController. That keeps it free
        // of the network graph, even though many network-side objects depend on it.
        this.sessionControllerMembersInjector =
                SessionController_MembersInjector.create(
                        this.provideSharedPreferencesControllerProvider);
        // Database Gson, the third GsonBuilder consumer. It is used only by
        // SharedPreferencesController.
        this.provideDatabaseGsonProvider =
                DoubleCheck.provider(
                        GsonModule_ProvideDatabaseGsonFactory.create(
                                builder.gsonModule, this.provideCommonGsonBuilderProvider));
        // SharedPreferences comes from the required AndroidModule and is memoized.
        // SharedPreferencesController and GeneralErrorHelper share it.
        this.provideSharedPreferencesProvider =
                DoubleCheck.provider(
                        AndroidModule_ProvideSharedPreferencesFactory.create(
                                builder.androidModule));
        // SharedPreferencesController serializes with the database Gson, not the general or
        // service one.
        this.sharedPreferencesControllerMembersInjector =
                SharedPreferencesController_MembersInjector.create(
                        this.provideDatabaseGsonProvider, this.provideSharedPreferencesProvider);
        // Both event providers read through the shared SharedPreferencesController.
        this.authenticationEventsProviderMembersInjector =
                AuthenticationEventsProvider_MembersInjector.create(
                        this.provideSharedPreferencesControllerProvider);
        this.enrollmentEventsProviderMembersInjector =
                EnrollmentEventsProvider_MembersInjector.create(
                        this.provideSharedPreferencesControllerProvider);
        // The four database/service adapters all receive the general Gson.
        this.affiliationAdapterMembersInjector =
                AffiliationAdapter_MembersInjector.create(this.provideGsonProvider);
        this.connectionAdapterMembersInjector =
                ConnectionAdapter_MembersInjector.create(this.provideGsonProvider);
        this.mfaVerificationMethodAdapterMembersInjector =
                MfaVerificationMethodAdapter_MembersInjector.create(this.provideGsonProvider);
        this.userResponseAdapterMembersInjector =
                UserResponseAdapter_MembersInjector.create(this.provideGsonProvider);
        // The CryptInterceptor's fields are the encrypt controller and the service Gson. The
        // instance the OkHttp client uses comes from provideCryptInterceptorProvider, so it only
        // has these fields set if inject(CryptInterceptor) is called on it.
        this.cryptInterceptorMembersInjector =
                CryptInterceptor_MembersInjector.create(
                        this.provideEncryptControllerProvider, this.provideServiceGsonProvider);
        // Instance-id listener service receives only the auth controller.
        this.instanceIdListenerServiceMembersInjector =
                InstanceIdListenerService_MembersInjector.create(this.provideAuthControllerProvider);
        // FcmService shares the U2F controller, session controller, service Gson and notification
        // manager with the rest of the graph.
        this.fcmServiceMembersInjector =
                FcmService_MembersInjector.create(
                        this.provideU2fControllerProvider,
                        this.provideSessionControllerProvider,
                        this.provideServiceGsonProvider,
                        this.systemNotificationManagerProvider);
        // DatabaseHelper receives only the session controller.
        this.databaseHelperMembersInjector =
                DatabaseHelper_MembersInjector.create(this.provideSessionControllerProvider);
        // Fills GeneralErrorHelper's fields: context, shared preferences and session controller.
        this.generalErrorHelperMembersInjector =
                GeneralErrorHelper_MembersInjector.create(
                        this.provideApplicationContextProvider,
                        this.provideSharedPreferencesProvider,
                        this.provideSessionControllerProvider);
        // noOp means no members are injected after construction. The factory is not memoized, so
        // each get() constructs a new UserPresencePinVerifier. The pin handle here and the user
        // presence verifier at 816 each draw one from this provider.
        this.userPresencePinVerifierProvider =
                    UserPresencePinVerifier_Factory.create(
                        MembersInjectors.<UserPresencePinVerifier>noOp());
            // PinHandle is memoized, so VerifyPinFragment always receives the handle built from
            // the first verifier this factory produced.
            this.providePinHandleProvider =
                    DoubleCheck.provider(
                        U2fModule_ProvidePinHandleFactory.create(
                                builder.u2fModule, this.userPresencePinVerifierProvider));
    }

    /**
     * Continues the wiring and depends on fields set in initialize: analytics, the U2F providers,
     * the pin handle and verifier providers, the session and shared-preferences controllers and
     * the general Gson. It must run second.
     */
    private void initialize2(final Builder builder) {
        // PIN verification screen: the common trio plus the shared PinHandle.
        this.verifyPinFragmentMembersInjector =
            VerifyPinFragment_MembersInjector.create(
                this.analyticProvider,
                this.provideU2fControllerProvider,
                this.u2fEventManagerProvider,
                this.providePinHandleProvider);
        // UserPresenceVerifier is built by U2fModule from the unmemoized pin verifier provider and
        // then memoized. AuthenticatorController always sees this one instance.
        this.provideUserPresenceVerifierProvider =
            DoubleCheck.provider(
                U2fModule_ProvideUserPresenceVerifierFactory.create(
                    builder.u2fModule, userPresencePinVerifierProvider));
        // Storage comes from U2fModule with no arguments. Its SharedPreferencesController is
        // filled only through inject(Storage).
        this.provideStorageProvider =
            DoubleCheck.provider(
                U2fModule_ProvideStorageFactory.create(builder.u2fModule));
        // AuthenticatorController's fields: user presence verifier, session controller and
        // storage.
        this.authenticatorControllerMembersInjector =
            AuthenticatorController_MembersInjector.create(
                this.provideUserPresenceVerifierProvider, this.provideSessionControllerProvider, this.provideStorageProvider);
        // Storage persists through the shared SharedPreferencesController.
        this.storageMembersInjector = Storage_MembersInjector.create(this.provideSharedPreferencesControllerProvider);
        // ObjectHelper is memoized over the general Gson and shared by both U2F request types
        // below.
        this.objectHelperProvider = DoubleCheck.provider(ObjectHelper_Factory.create(this.provideGsonProvider));
        // Authentication and registration requests both take the single ObjectHelper.
        this.authenticationRequestMembersInjector = AuthenticationRequest_MembersInjector.create(this.objectHelperProvider);
        this.registrationRequestMembersInjector = RegistrationRequest_MembersInjector.create(this.objectHelperProvider);
        // WhiteEncryption receives the general Gson.
        this.whiteEncryptionMembersInjector = WhiteEncryption_MembersInjector.create(this.provideGsonProvider);
    }

    /**
     * Fills the application object with the auth and crypto controllers. The first read of either
     * provider creates the controller through ControllerModule; later injections reuse it.
     */
    @Override
    public void inject(WalletApplication baseProjectApplication) {
        this.walletApplicationMembersInjector.injectMembers(baseProjectApplication);
    }

    /**
     * Activity base injection supplies the shared analytics object.
     */
    @Override
    public void inject(BaseActivity baseActivity) {
        this.baseActivityMembersInjector.injectMembers(baseActivity);
    }

    @Override
    public void inject(BaseAppCompatActivity baseAppCompatActivity) {
        this.baseAppCompatActivityMembersInjector.injectMembers(baseAppCompatActivity);
    }

    @Override
    public void inject(SingleFragmentActivity singleFragmentActivity) {
        this.singleFragmentActivityMembersInjector.injectMembers(singleFragmentActivity);
    }

    /**
     * Example: calling this on two ActivityListFragment instances gives both the same analytics
     * object, U2F controller, event manager and UserController, but two different UiHelpers.
     */
    @Override
    public void inject(ActivityListFragment activityListFragment) {
        this.activityListFragmentMembersInjector.injectMembers(activityListFragment);
    }

    @Override
    public void inject(AddIdFragment addIdFragment) {
        this.addIdFragmentMembersInjector.injectMembers(addIdFragment);
    }

    @Override
    public void inject(AddLoginsFragment addLoginsFragment) {
        this.addLoginsFragmentMembersInjector.injectMembers(addLoginsFragment);
    }

    /**
     * Subsequent fragment overloads follow the same pattern: each forwards to its prebuilt
     * injector, so adding a field to a fragment means changing its injector's create call in
     * initialize.
     */
    @Override
    public void inject(ChangeEmailFragment changeEmailFragment) {
        this.changeEmailFragmentMembersInjector.injectMembers(changeEmailFragment);
    }

    @Override
    public void inject(ChangePasswordFragment changePasswordFragment) {
        this.changePasswordFragmentMembersInjector.injectMembers(changePasswordFragment);
    }

    @Override
    public void inject(CompatibilityIssueDetectedFragment compatibilityIssueDetectedFragment) {
        this.compatibilityIssueDetectedFragmentMembersInjector.injectMembers(compatibilityIssueDetectedFragment);
    }

    @Override
    public void inject(ConsentDetailsFragment consentDetailsFragment) {
        this.consentDetailsFragmentMembersInjector.injectMembers(consentDetailsFragment);
    }

    @Override
    public void inject(ConsentListFragment consentListFragment) {
        this.consentListFragmentMembersInjector.injectMembers(consentListFragment);
    }

    @Override
    public void inject(ConsentRemoveFragment consentRemoveFragment) {
        this.consentRemoveFragmentMembersInjector.injectMembers(consentRemoveFragment);
    }

    @Override
    public void inject(DashboardFragment dashboardFragment) {
        this.dashboardFragmentMembersInjector.injectMembers(dashboardFragment);
    }

    @Override
    public void inject(DeleteLoginFragment deleteLoginFragment) {
        this.deleteLoginFragmentMembersInjector.injectMembers(deleteLoginFragment);
    }

    @Override
    public void inject(InvalidCertificateFragment invalidCertificateFragment) {
        this.invalidCertificateFragmentMembersInjector.injectMembers(invalidCertificateFragment);
    }

    /**
     * Fills the common trio plus MfaController.
     */
    @Override
    public void inject(MfaRemoveVerificationMethodFragment mfaRemoveVerificationMethodFragment) {
        this.mfaRemoveVerificationMethodFragmentMembersInjector.injectMembers(
                mfaRemoveVerificationMethodFragment);
    }

    @Override
    public void inject(MyCashFragment myCashFragment) {
        this.myCashFragmentMembersInjector.injectMembers(myCashFragment);
    }

    @Override
    public void inject(MyIdsFragment myIdsFragment) {
        this.myIdsFragmentMembersInjector.injectMembers(myIdsFragment);
    }

    @Override
    public void inject(MyLoginsFragment myLoginsFragment) {
        this.myLoginsFragmentMembersInjector.injectMembers(myLoginsFragment);
    }

    /**
     * Fills six fields, including the auth controller, which most fragments do not receive.
     */
    @Override
    public void inject(NavigationMenuFragment navigationMenuFragment) {
        this.navigationMenuFragmentMembersInjector.injectMembers(navigationMenuFragment);
    }

    @Override
    public void inject(PersonalInfoFragment personalInfoFragment) {
        this.personalInfoFragmentMembersInjector.injectMembers(personalInfoFragment);
    }

    @Override
    public void inject(PreferenceFragment preferenceFragment) {
        this.preferenceFragmentMembersInjector.injectMembers(preferenceFragment);
    }

    @Override
    public void inject(PurchaseDetailsFragment purchaseDetailsFragment) {
        this.purchaseDetailsFragmentMembersInjector.injectMembers(purchaseDetailsFragment);
    }

    @Override
    public void inject(PurchaseHistoryFragment historyFragment) {
        this.purchaseHistoryFragmentMembersInjector.injectMembers(historyFragment);
    }

    @Override
    public void inject(SelectHomepageFragment selectHomepageFragment) {
        this.selectHomepageFragmentMembersInjector.injectMembers(selectHomepageFragment);
    }

    /**
     * Writes Picasso directly into the sign-in/sign-up fragment.
     */
    @Override
    public void inject(SignInSignUpFragment signInSignUpFragment) {
        this.signInSignUpFragmentMembersInjector.injectMembers(signInSignUpFragment);
    }

    /**
     * Fills analytics, auth controller and session controller.
     */
    @Override
    public void inject(StartActivity startActivity) {
        this.startActivityMembersInjector.injectMembers(startActivity);
    }

    /**
     * Fills the common trio plus the MFA and session controllers.
     */
    @Override
    public void inject(TwoStepAuthenticationListFragment twoStepAuthenticationListFragment) {
        this.twoStepAuthenticationListFragmentMembersInjector.injectMembers(
                twoStepAuthenticationListFragment);
    }

    @Override
    public void inject(U2fAuthenticationEventFragment u2FAuthenticationEventFragment) {
        this.u2fAuthenticationEventFragmentMembersInjector.injectMembers(u2FAuthenticationEventFragment);
    }

    /**
     * Base-type overloads fill only the trio, even if called with a subclass that declares more
     * injected fields.
     */
    @Override
    public void inject(BaseFragment baseFragment) {
        this.baseFragmentMembersInjector.injectMembers(baseFragment);
    }

    @Override
    public void inject(FragmentWithDrawer fragmentWithDrawer) {
        this.fragmentWithDrawerMembersInjector.injectMembers(fragmentWithDrawer);
    }

    @Override
    public void inject(ValidatableFragment validatableFragment) {
        this.validatableFragmentMembersInjector.injectMembers(validatableFragment);
    }

    /**
     * MembersInjectors.noOp() injects nothing, so the controller passed in is returned to the
     * caller unchanged.
     */
    @Override
    public void inject(Controller controller) {
        MembersInjectors.<Controller>noOp().injectMembers(controller);
    }

    /**
     * Fills CryptoController's session controller.
     */
    @Override
    public void inject(CryptoController cryptoController) {
        this.cryptoControllerMembersInjector.injectMembers(cryptoController);
    }

    @Override
    public void inject(IdMeSdkOperationsController idMeSdkOperationsController) {
        this.idMeSdkOperationsControllerMembersInjector.injectMembers(idMeSdkOperationsController);
    }

    /**
     * Fills the four ServiceController fields. Calling this with a subclass such as UserController
     * fills only those four, not the subclass extras.
     */
    @Override
    public void inject(ServiceController serviceController) {
        this.serviceControllerMembersInjector.injectMembers(serviceController);
    }

    /**
     * Fills the ServiceController fields plus analytics and UserService.
     */
    @Override
    public void inject(UserController userController) {
        this.userControllerMembersInjector.injectMembers(userController);
    }

    /**
     * Fills the ServiceController fields plus the authenticator module, U2fService and
     * notification manager.
     */
    @Override
    public void inject(U2fController u2fController) {
        this.u2fControllerMembersInjector.injectMembers(u2fController);
    }

    /**
     * Fills the full AuthController field set described at 730.
     */
    @Override
    public void inject(AuthController authController) {
        this.authControllerMembersInjector.injectMembers(authController);
    }

    @Override
    public void inject(FirebaseController firebaseController) {
        this.firebaseControllerMembersInjector.injectMembers(firebaseController);
    }

    /**
     * No-op: the IdMeSdk auth controller is left as passed.
     */
    @Override
    public void inject(IdMeSdkAuthController idMeSdkAuthController) {
        MembersInjectors.<IdMeSdkAuthController>noOp().injectMembers(idMeSdkAuthController);
    }

    @Override
    public void inject(MfaController mfaController) {
        this.mfaControllerMembersInjector.injectMembers(mfaController);
    }

    /**
     * Fills SessionController's SharedPreferencesController.
     */
    @Override
    public void inject(SessionController sessionController) {
        this.sessionControllerMembersInjector.injectMembers(sessionController);
    }

    /**
     * Fills the database Gson and SharedPreferences.
     */
    @Override
    public void inject(SharedPreferencesController sharedPreferencesController) {
        this.sharedPreferencesControllerMembersInjector.injectMembers(sharedPreferencesController);
    }

    @Override
    public void inject(AuthenticationEventsProvider authenticationEventsProvider) {
        this.authenticationEventsProviderMembersInjector.injectMembers(authenticationEventsProvider);
    }

    @Override
    public void inject(EnrollmentEventsProvider enrollmentEventsProvider) {
        this.enrollmentEventsProviderMembersInjector.injectMembers(enrollmentEventsProvider);
    }

    @Override
    public void inject(AffiliationAdapter affiliationAdapter) {
        this.affiliationAdapterMembersInjector.injectMembers(affiliationAdapter);
    }

    @Override
    public void inject(ConnectionAdapter connectionAdapter) {
        this.connectionAdapterMembersInjector.injectMembers(connectionAdapter);
    }

    @Override
    public void inject(MfaVerificationMethodAdapter mfaVerificationMethodAdapter) {
        this.mfaVerificationMethodAdapterMembersInjector.injectMembers(mfaVerificationMethodAdapter);
    }

    @Override
    public void inject(UserResponseAdapter userResponseAdapter) {
        this.userResponseAdapterMembersInjector.injectMembers(userResponseAdapter);
    }

    /**
     * Must be called on the instance OkHttpModule provides for its encrypt controller and service
     * Gson to be set.
     */
    @Override
    public void inject(CryptInterceptor cryptInterceptor) {
        this.cryptInterceptorMembersInjector.injectMembers(cryptInterceptor);
    }

    /**
     * No-op for the exception type; it receives no fields.
     */
    @Override
    public void inject(ServiceExceptionWithMessage serviceExceptionWithMessage) {
        MembersInjectors.<ServiceExceptionWithMessage>noOp().injectMembers(serviceExceptionWithMessage);
    }

    /**
     * No-op: SessionInterceptor gets its auth controller through its constructor factory at 628
     * instead.
     */
    @Override
    public void inject(SessionInterceptor sessionInterceptor) {
        MembersInjectors.<SessionInterceptor>noOp().injectMembers(sessionInterceptor);
    }

    @Override
    public void inject(InstanceIdListenerService instanceIdListenerService) {
        this.instanceIdListenerServiceMembersInjector.injectMembers(instanceIdListenerService);
    }

    @Override
    public void inject(FcmService fcmService) {
        this.fcmServiceMembersInjector.injectMembers(fcmService);
    }

    @Override
    public void inject(DatabaseHelper databaseHelper) {
        this.databaseHelperMembersInjector.injectMembers(databaseHelper);
    }

    @Override
    public void inject(GeneralErrorHelper generalErrorHelper) {
        this.generalErrorHelperMembersInjector.injectMembers(generalErrorHelper);
    }

    /**
     * No-op: U2fEventManager receives the U2F controller through its factory at 386.
     */
    @Override
    public void inject(U2fEventManager u2fEventManager) {
        MembersInjectors.<U2fEventManager>noOp().injectMembers(u2fEventManager);
    }

    /**
     * Fills the common trio plus the PinHandle.
     */
    @Override
    public void inject(VerifyPinFragment verifyPinFragment) {
        this.verifyPinFragmentMembersInjector.injectMembers(verifyPinFragment);
    }

    /**
     * Fills the user presence verifier, session controller and storage.
     */
    @Override
    public void inject(AuthenticatorController authenticator) {
        this.authenticatorControllerMembersInjector.injectMembers(authenticator);
    }

    /**
     * No-op: this module receives its Authenticator through the factory at 697.
     */
    @Override
    public void inject(AuthenticatorSpecificModule authenticatorSpecificModule) {
        MembersInjectors.<AuthenticatorSpecificModule>noOp().injectMembers(authenticatorSpecificModule);
    }

    /**
     * Fills Storage's SharedPreferencesController.
     */
    @Override
    public void inject(Storage storage) {
        this.storageMembersInjector.injectMembers(storage);
    }

    /**
     * Both request types receive the shared ObjectHelper.
     */
    @Override
    public void inject(AuthenticationRequest authenticationRequest) {
        this.authenticationRequestMembersInjector.injectMembers(authenticationRequest);
    }

    @Override
    public void inject(RegistrationRequest registrationRequest) {
        this.registrationRequestMembersInjector.injectMembers(registrationRequest);
    }

    /**
     * Fills WhiteEncryption's general Gson.
     */
    @Override
    public void inject(WhiteEncryption whiteEncryption) {
        this.whiteEncryptionMembersInjector.injectMembers(whiteEncryption);
    }

    /**
     * Collects the module instances the graph reads. A setter left uncalled means build() creates
     * that module with its no-argument constructor, except AndroidModule, which has no default.
     */
    public static final class Builder {
        private AndroidModule androidModule;
        private ControllerModule controllerModule;
        private FirebaseModule firebaseModule;
        private GeneralErrorHelperModule generalErrorHelperModule;
        private GsonModule gsonModule;
        private OkHttpModule okHttpModule;
        private PicassoModule picassoModule;
        private RestServiceModule restServiceModule;
        private U2fModule u2fModule;

        /**
         * Private, so builder() is the only way to obtain a Builder.
         */
        private Builder() {}

        /**
         * Fills in defaults for every module except AndroidModule and then constructs the
         * component. Defaults are stored back into the Builder. A second build() therefore reuses
         * the same module objects but creates a new component with its own memoized instances, so
         * two components never share controllers or clients.
         */
        public ApplicationComponent build() {
            // ControllerModule defaults to a fresh instance when no setter call supplied one.
            if (controllerModule == null) {
                controllerModule = new ControllerModule();
            }
            // AndroidModule is the only required module, since Context and SharedPreferences come
            // from it. Missing it throws IllegalStateException naming the class, before any
            // provider is created.
            if (androidModule == null) {
                throw new IllegalStateException(
                        AndroidModule.class.getCanonicalName() + " must be set");
            }
            if (generalErrorHelperModule == null) {
                this.generalErrorHelperModule = new GeneralErrorHelperModule();
            }
            if (okHttpModule == null) {
                this.okHttpModule = new OkHttpModule();
            }
            if (picassoModule == null) {
                this.picassoModule = new PicassoModule();
            }
            if (gsonModule == null) {
                this.gsonModule = new GsonModule();
            }
            if (restServiceModule == null) {
                this.restServiceModule = new RestServiceModule();
            }
            if (u2fModule == null) {
                this.u2fModule = new U2fModule();
            }
            if (firebaseModule == null) {
                this.firebaseModule = new FirebaseModule();
            }
            // The constructor reads the module fields, so all defaults must be in place before
            // this call.
            return new DaggerApplicationComponent(this);
        }

        /**
         * Preconditions.checkNotNull throws NullPointerException on null and otherwise returns its
         * argument. A null module is therefore rejected at set time, and calling a setter twice
         * keeps the last value.
         */
        public Builder androidModule(AndroidModule androidModule) {
            this.androidModule = Preconditions.checkNotNull(androidModule);
            return this;
        }

        /**
         * Overrides the default ControllerModule, which changes where every controller instance
         * comes from.
         */
        public Builder controllerModule(ControllerModule controllerModule) {
            this.controllerModule = Preconditions.checkNotNull(controllerModule);
            return this;
        }

        @Deprecated
        public Builder databaseModule(DatabaseModule databaseModule) {
            Preconditions.checkNotNull(databaseModule);
            return this;
        }

        /**
         * Supplies the module that provides FirebaseInstanceId.
         */
        public Builder firebaseModule(FirebaseModule firebaseModule) {
            this.firebaseModule = Preconditions.checkNotNull(firebaseModule);
            return this;
        }

        public Builder generalErrorHelperModule(
                GeneralErrorHelperModule generalErrorHelperModule) {
            this.generalErrorHelperModule = Preconditions.checkNotNull(generalErrorHelperModule);
            return this;
        }

        /**
         * Supplies the module behind all three Gson instances and their common builder.
         */
        public Builder gsonModule(GsonModule gsonModule) {
            this.gsonModule = Preconditions.checkNotNull(gsonModule);
            return this;
        }

        /**
         * Supplies the module behind HTTP builders, cache, interceptors, base URLs and the pinner.
         */
        public Builder okHttpModule(OkHttpModule okHttpModule) {
            this.okHttpModule = Preconditions.checkNotNull(okHttpModule);
            return this;
        }

        public Builder picassoModule(PicassoModule picassoModule) {
            this.picassoModule = Preconditions.checkNotNull(picassoModule);
            return this;
        }

        @Deprecated
        public Builder receiverModule(ReceiverModule receiverModule) {
            Preconditions.checkNotNull(receiverModule);
            return this;
        }

        /**
         * Supplies the module that creates both Retrofit instances, their converters and the REST
         * services.
         */
        public Builder restServiceModule(RestServiceModule restServiceModule) {
            this.restServiceModule = Preconditions.checkNotNull(restServiceModule);
            return this;
        }

        /**
         * Supplies the module for the authenticator, pin handle, user presence verifier and
         * storage.
         */
        public Builder u2fModule(U2fModule u2fModule) {
            this.u2fModule = Preconditions.checkNotNull(u2fModule);
            return this;
        }
    }
}
