/*
 * Routes members injection for the app's object graph. A caller passes any object to inject. Its
 * runtime type is tested against a fixed list, and the object is forwarded, cast to that type, to
 * the matching inject overload on the wrapped ApplicationComponent. The cast picks the overload,
 * so the type it names decides which injector runs. Tests run top to bottom and stop at the first
 * match, which makes the order of the list part of the behaviour. Lookup by class through get is
 * not served, and every call to it throws.
 */
package me.id.mobile;

import bullet.ObjectGraph;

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
import me.id.mobile.module.SessionInterceptor;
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
 * Adapts an ApplicationComponent to the ObjectGraph interface so callers can inject through one
 * generic entry point instead of naming an overload for each type; WalletApplication builds one in
 * createBullet and sends its own inject calls here.
 */
public final class BulletApplicationComponent implements ObjectGraph {
  /**
   * The component that does the actual injection; it is set once in the constructor and never
   * replaced, so every inject call goes to the same component.
   */
  private final ApplicationComponent component;

  public BulletApplicationComponent(ApplicationComponent component) {
    this.component = component;
  }

  /**
   * Always throws IllegalArgumentException, whatever class is passed, so code using this graph
   * must work through inject on an existing instance rather than asking for a type.
   */
  @Override
  public <T> T get(Class<T> type) {
    throw new IllegalArgumentException();
  }

  /**
   * Returns the same reference it was given, after the component has filled its injected members,
   * so a call can be used as an expression. Example: passing a WalletApplication matches the first
   * test, runs component.inject(WalletApplication) and returns that object without reaching any
   * later test. A null argument fails every instanceof test and ends at the final throw, as does
   * an object of any type not listed.
   */
  @Override
  public <T> T inject(T instance) {
    // Each branch returns right after injecting, so an object is injected at most once even when
    // it is an instance of several listed types.
    if (instance instanceof WalletApplication) {
      component.inject((WalletApplication) instance);
      return instance;
    }
    // Because the first match wins, whenever one listed type extends another, the subtype's test
    // has to sit above the supertype's. Otherwise the supertype's overload runs, and Dagger then
    // fills only members visible from that supertype, leaving those declared in the subtype unset.
    // Keep this in mind when inserting a new type.
    if (instance instanceof SingleFragmentActivity) {
      component.inject((SingleFragmentActivity) instance);
      return instance;
    }
    if (instance instanceof BaseAppCompatActivity) {
      component.inject((BaseAppCompatActivity) instance);
      return instance;
    }
    if (instance instanceof ActivityListFragment) {
      component.inject((ActivityListFragment) instance);
      return instance;
    }
    if (instance instanceof AddIdFragment) {
      component.inject((AddIdFragment) instance);
      return instance;
    }
    if (instance instanceof AddLoginsFragment) {
      component.inject((AddLoginsFragment) instance);
      return instance;
    }
    if (instance instanceof ChangeEmailFragment) {
      component.inject((ChangeEmailFragment) instance);
      return instance;
    }
    if (instance instanceof ChangePasswordFragment) {
      component.inject((ChangePasswordFragment) instance);
      return instance;
    }
    if (instance instanceof CompatibilityIssueDetectedFragment) {
      component.inject((CompatibilityIssueDetectedFragment) instance);
      return instance;
    }
    if (instance instanceof ConsentDetailsFragment) {
      component.inject((ConsentDetailsFragment) instance);
      return instance;
    }
    if (instance instanceof ConsentListFragment) {
      component.inject((ConsentListFragment) instance);
      return instance;
    }
    if (instance instanceof ConsentRemoveFragment) {
      component.inject((ConsentRemoveFragment) instance);
      return instance;
    }
    if (instance instanceof DashboardFragment) {
      component.inject((DashboardFragment) instance);
      return instance;
    }
    if (instance instanceof DeleteLoginFragment) {
      component.inject((DeleteLoginFragment) instance);
      return instance;
    }
    if (instance instanceof InvalidCertificateFragment) {
      component.inject((InvalidCertificateFragment) instance);
      return instance;
    }
    if (instance instanceof MfaRemoveVerificationMethodFragment) {
      component.inject((MfaRemoveVerificationMethodFragment) instance);
      return instance;
    }
    if (instance instanceof MyCashFragment) {
      component.inject((MyCashFragment) instance);
      return instance;
    }
    if (instance instanceof MyIdsFragment) {
      component.inject((MyIdsFragment) instance);
      return instance;
    }
    if (instance instanceof MyLoginsFragment) {
      component.inject((MyLoginsFragment) instance);
      return instance;
    }
    if (instance instanceof NavigationMenuFragment) {
      component.inject((NavigationMenuFragment) instance);
      return instance;
    }
    if (instance instanceof PersonalInfoFragment) {
      component.inject((PersonalInfoFragment) instance);
      return instance;
    }
    if (instance instanceof PreferenceFragment) {
      component.inject((PreferenceFragment) instance);
      return instance;
    }
    if (instance instanceof PurchaseDetailsFragment) {
      component.inject((PurchaseDetailsFragment) instance);
      return instance;
    }
    if (instance instanceof PurchaseHistoryFragment) {
      component.inject((PurchaseHistoryFragment) instance);
      return instance;
    }
    if (instance instanceof SelectHomepageFragment) {
      component.inject((SelectHomepageFragment) instance);
      return instance;
    }
    if (instance instanceof SignInSignUpFragment) {
      component.inject((SignInSignUpFragment) instance);
      return instance;
    }
    // StartActivity is checked before BaseActivity, so if it is a BaseActivity it still gets its
    // own overload rather than the more general one.
    if (instance instanceof StartActivity) {
      component.inject((StartActivity) instance);
      return instance;
    }
    if (instance instanceof BaseActivity) {
      component.inject((BaseActivity) instance);
      return instance;
    }
    if (instance instanceof TwoStepAuthenticationListFragment) {
      component.inject((TwoStepAuthenticationListFragment) instance);
      return instance;
    }
    if (instance instanceof U2fAuthenticationEventFragment) {
      component.inject((U2fAuthenticationEventFragment) instance);
      return instance;
    }
    // FragmentWithDrawer and ValidatableFragment come after the specific fragment types above, so
    // any of those fragments that is also one of these two is caught earlier by its own test.
    if (instance instanceof FragmentWithDrawer) {
      component.inject((FragmentWithDrawer) instance);
      return instance;
    }
    if (instance instanceof ValidatableFragment) {
      component.inject((ValidatableFragment) instance);
      return instance;
    }
    // Controller checks start here; every specific controller class is tested before the general
    // Controller test further down.
    if (instance instanceof CryptoController) {
      component.inject((CryptoController) instance);
      return instance;
    }
    if (instance instanceof IdMeSdkOperationsController) {
      component.inject((IdMeSdkOperationsController) instance);
      return instance;
    }
    if (instance instanceof UserController) {
      component.inject((UserController) instance);
      return instance;
    }
    if (instance instanceof U2fController) {
      component.inject((U2fController) instance);
      return instance;
    }
    if (instance instanceof AuthController) {
      component.inject((AuthController) instance);
      return instance;
    }
    if (instance instanceof ServiceController) {
      component.inject((ServiceController) instance);
      return instance;
    }
    if (instance instanceof FirebaseController) {
      component.inject((FirebaseController) instance);
      return instance;
    }
    if (instance instanceof IdMeSdkAuthController) {
      component.inject((IdMeSdkAuthController) instance);
      return instance;
    }
    if (instance instanceof MfaController) {
      component.inject((MfaController) instance);
      return instance;
    }
    if (instance instanceof SessionController) {
      component.inject((SessionController) instance);
      return instance;
    }
    if (instance instanceof SharedPreferencesController) {
      component.inject((SharedPreferencesController) instance);
      return instance;
    }
    // Reached only by objects that matched none of the tests above, so a class that is a
    // Controller but is listed earlier gets its own overload instead of this one.
    if (instance instanceof Controller) {
      component.inject((Controller) instance);
      return instance;
    }
    // Provider, database adapter, interceptor, service and helper types follow, each a separate
    // branch with the same inject-and-return shape.
    if (instance instanceof AuthenticationEventsProvider) {
      component.inject((AuthenticationEventsProvider) instance);
      return instance;
    }
    if (instance instanceof EnrollmentEventsProvider) {
      component.inject((EnrollmentEventsProvider) instance);
      return instance;
    }
    if (instance instanceof AffiliationAdapter) {
      component.inject((AffiliationAdapter) instance);
      return instance;
    }
    if (instance instanceof ConnectionAdapter) {
      component.inject((ConnectionAdapter) instance);
      return instance;
    }
    if (instance instanceof MfaVerificationMethodAdapter) {
      component.inject((MfaVerificationMethodAdapter) instance);
      return instance;
    }
    if (instance instanceof UserResponseAdapter) {
      component.inject((UserResponseAdapter) instance);
      return instance;
    }
    if (instance instanceof CryptInterceptor) {
      component.inject((CryptInterceptor) instance);
      return instance;
    }
    // ServiceExceptionWithMessage is an exception type yet takes the same path; inject works on
    // any object whose class has an overload on the component.
    if (instance instanceof ServiceExceptionWithMessage) {
      component.inject((ServiceExceptionWithMessage) instance);
      return instance;
    }
    if (instance instanceof SessionInterceptor) {
      component.inject((SessionInterceptor) instance);
      return instance;
    }
    if (instance instanceof InstanceIdListenerService) {
      component.inject((InstanceIdListenerService) instance);
      return instance;
    }
    if (instance instanceof FcmService) {
      component.inject((FcmService) instance);
      return instance;
    }
    if (instance instanceof DatabaseHelper) {
      component.inject((DatabaseHelper) instance);
      return instance;
    }
    if (instance instanceof GeneralErrorHelper) {
      component.inject((GeneralErrorHelper) instance);
      return instance;
    }
    if (instance instanceof U2fEventManager) {
      component.inject((U2fEventManager) instance);
      return instance;
    }
    // VerifyPinFragment is tested before BaseFragment, so if it is a BaseFragment it reaches its
    // own overload; moving the BaseFragment test higher would catch it first.
    if (instance instanceof VerifyPinFragment) {
      component.inject((VerifyPinFragment) instance);
      return instance;
    }
    // Any BaseFragment not matched by a more specific test above lands here.
    if (instance instanceof BaseFragment) {
      component.inject((BaseFragment) instance);
      return instance;
    }
    // The remaining types, ending with WhiteEncryption, are checked only after all the UI,
    // controller and helper types.
    if (instance instanceof AuthenticatorController) {
      component.inject((AuthenticatorController) instance);
      return instance;
    }
    if (instance instanceof AuthenticatorSpecificModule) {
      component.inject((AuthenticatorSpecificModule) instance);
      return instance;
    }
    if (instance instanceof Storage) {
      component.inject((Storage) instance);
      return instance;
    }
    if (instance instanceof AuthenticationRequest) {
      component.inject((AuthenticationRequest) instance);
      return instance;
    }
    if (instance instanceof RegistrationRequest) {
      component.inject((RegistrationRequest) instance);
      return instance;
    }
    if (instance instanceof WhiteEncryption) {
      component.inject((WhiteEncryption) instance);
      return instance;
    }
    // Nothing matched, including the null case. A new type becomes injectable through this graph
    // only once it has both an overload on ApplicationComponent and a branch above.
    throw new IllegalArgumentException();
  }
}
