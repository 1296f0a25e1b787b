/*
 * Builds Intents for the app's screens through a fluent chain. Henson.with(context) wraps a
 * Context in a WithContextSetState, and each goto method on it returns a new intent builder for
 * one screen, bound to that same Context. Callers then chain any extra setters the builder offers
 * and call build() to get the Intent, as StartActivity does for the dashboard, onboarding and
 * sign-in screens. The only shared state is the wrapped Context. Each goto call makes a fresh
 * builder, so one wrapper can produce several independent Intents.
 */
package me.id.mobile.ui;

import android.content.Context;

import me.id.mobile.ui.activity.ActivityListActivity$$IntentBuilder;
import me.id.mobile.ui.cashback.MyCashActivity$$IntentBuilder;
import me.id.mobile.ui.certificate.InvalidCertificateActivity$$IntentBuilder;
import me.id.mobile.ui.compatibilityissue.CompatibilityIssueDetectedActivity$$IntentBuilder;
import me.id.mobile.ui.consent.ConsentListActivity$$IntentBuilder;
import me.id.mobile.ui.consent.details.ConsentDetailsActivity$$IntentBuilder;
import me.id.mobile.ui.consent.remove.ConsentRemoveActivity$$IntentBuilder;
import me.id.mobile.ui.dashboard.DashboardActivity$$IntentBuilder;
import me.id.mobile.ui.mfa.fidodetails.FidoDetailsActivity$$IntentBuilder;
import me.id.mobile.ui.mfa.list.TwoStepAuthenticationListActivity$$IntentBuilder;
import me.id.mobile.ui.mfa.remove.MfaRemoveVerificationMethodActivity$$IntentBuilder;
import me.id.mobile.ui.mfa.securitycode.GenerateMfaSecurityCodeActivity$$IntentBuilder;
import me.id.mobile.ui.myids.MyIdsActivity$$IntentBuilder;
import me.id.mobile.ui.myids.addid.AddIdActivity$$IntentBuilder;
import me.id.mobile.ui.myids.details.MyIdsDetailsActivity$$IntentBuilder;
import me.id.mobile.ui.mylogins.MyLoginsActivity$$IntentBuilder;
import me.id.mobile.ui.mylogins.addlogin.AddLoginsActivity$$IntentBuilder;
import me.id.mobile.ui.mylogins.delete.DeleteLoginActivity$$IntentBuilder;
import me.id.mobile.ui.mylogins.details.MyLoginsDetailsActivity$$IntentBuilder;
import me.id.mobile.ui.navigationmenu.NavigationMenuActivity$$IntentBuilder;
import me.id.mobile.ui.onboarding.OnboardingActivity$$IntentBuilder;
import me.id.mobile.ui.onboarding.SignInSignUpActivity$$IntentBuilder;
import me.id.mobile.ui.purchase.details.PurchaseDetailsActivity$$IntentBuilder;
import me.id.mobile.ui.purchase.history.PurchaseHistoryActivity$$IntentBuilder;
import me.id.mobile.ui.security.SecurityActivity$$IntentBuilder;
import me.id.mobile.ui.security.changepassword.ChangePasswordActivity$$IntentBuilder;
import me.id.mobile.ui.setting.SettingActivity$$IntentBuilder;
import me.id.mobile.ui.setting.changeemail.ChangeEmailActivity$$IntentBuilder;
import me.id.mobile.ui.setting.help.HelpActivity$$IntentBuilder;
import me.id.mobile.ui.setting.personalinfo.PersonalInfoActivity$$IntentBuilder;
import me.id.mobile.ui.setting.preference.PreferenceActivity$$IntentBuilder;
import me.id.mobile.ui.setting.preference.selecthomepage.SelectHomepageActivity$$IntentBuilder;
import me.id.mobile.ui.u2f.confirmation.U2fConfirmationActivity$$IntentBuilder;
import me.id.mobile.ui.u2f.event.U2fAuthenticationEventActivity$$IntentBuilder;
import me.id.mobile.ui.u2f.pin.VerifyPinActivity$$IntentBuilder;

public class Henson {
  /**
   * The private constructor keeps Henson a holder of static entry points, so all use goes through
   * with().
   */
  private Henson() {
  }

  /**
   * Each call makes a new wrapper, so nothing is cached between callers. The Context given here is
   * passed unchanged to every builder the wrapper creates, and it is not checked for null at this
   * point.
   */
  public static Henson.WithContextSetState with(Context context) {
    return new Henson.WithContextSetState(context);
  }

  /**
   * Carries the Context from with() to a goto call. Its constructor is private, so Henson.with is
   * the only way to obtain one.
   */
  public static class WithContextSetState {
    /**
     * Set once in the constructor and only read afterwards, by every goto method.
     */
    private Context context;

    private WithContextSetState(Context context) {
      this.context = context;
    }

    /**
     * Like every goto method here, it only constructs the builder. Setting extras and calling
     * build() is left to the caller.
     */
    public FidoDetailsActivity$$IntentBuilder gotoFidoDetailsActivity() {
      return new FidoDetailsActivity$$IntentBuilder(context);
    }

    public AddLoginsActivity$$IntentBuilder gotoAddLoginsActivity() {
      return new AddLoginsActivity$$IntentBuilder(context);
    }

    public NavigationMenuActivity$$IntentBuilder gotoNavigationMenuActivity() {
      return new NavigationMenuActivity$$IntentBuilder(context);
    }

    public PurchaseDetailsActivity$$IntentBuilder gotoPurchaseDetailsActivity() {
      return new PurchaseDetailsActivity$$IntentBuilder(context);
    }

    public MyLoginsDetailsActivity$$IntentBuilder gotoMyLoginsDetailsActivity() {
      return new MyLoginsDetailsActivity$$IntentBuilder(context);
    }

    public ConsentListActivity$$IntentBuilder gotoConsentListActivity() {
      return new ConsentListActivity$$IntentBuilder(context);
    }

    /**
     * StartActivity uses this builder when the tutorial has not been marked done, and it adds no
     * extras.
     */
    public OnboardingActivity$$IntentBuilder gotoOnboardingActivity() {
      return new OnboardingActivity$$IntentBuilder(context);
    }

    public ConsentDetailsActivity$$IntentBuilder gotoConsentDetailsActivity() {
      return new ConsentDetailsActivity$$IntentBuilder(context);
    }

    public U2fAuthenticationEventActivity$$IntentBuilder gotoU2fAuthenticationEventActivity() {
      return new U2fAuthenticationEventActivity$$IntentBuilder(context);
    }

    /**
     * The parameter list only wraps onto a second line. Like the other goto methods, this one
     * takes no arguments.
     */
    public MfaRemoveVerificationMethodActivity$$IntentBuilder gotoMfaRemoveVerificationMethodActivity(
        ) {
      return new MfaRemoveVerificationMethodActivity$$IntentBuilder(context);
    }

    public ConsentRemoveActivity$$IntentBuilder gotoConsentRemoveActivity() {
      return new ConsentRemoveActivity$$IntentBuilder(context);
    }

    public ChangeEmailActivity$$IntentBuilder gotoChangeEmailActivity() {
      return new ChangeEmailActivity$$IntentBuilder(context);
    }

    public PurchaseHistoryActivity$$IntentBuilder gotoPurchaseHistoryActivity() {
      return new PurchaseHistoryActivity$$IntentBuilder(context);
    }

    public SecurityActivity$$IntentBuilder gotoSecurityActivity() {
      return new SecurityActivity$$IntentBuilder(context);
    }

    /**
     * StartActivity uses this builder after authentication validates and chains
     * authorizationEvent, so a pending U2F event reaches the dashboard.
     */
    public DashboardActivity$$IntentBuilder gotoDashboardActivity() {
      return new DashboardActivity$$IntentBuilder(context);
    }

    public ActivityListActivity$$IntentBuilder gotoActivityListActivity() {
      return new ActivityListActivity$$IntentBuilder(context);
    }

    public SettingActivity$$IntentBuilder gotoSettingActivity() {
      return new SettingActivity$$IntentBuilder(context);
    }

    /**
     * StartActivity's sign-in branch uses this builder and also forwards the authorization event.
     */
    public SignInSignUpActivity$$IntentBuilder gotoSignInSignUpActivity() {
      return new SignInSignUpActivity$$IntentBuilder(context);
    }

    public InvalidCertificateActivity$$IntentBuilder gotoInvalidCertificateActivity() {
      return new InvalidCertificateActivity$$IntentBuilder(context);
    }

    public PersonalInfoActivity$$IntentBuilder gotoPersonalInfoActivity() {
      return new PersonalInfoActivity$$IntentBuilder(context);
    }

    public ChangePasswordActivity$$IntentBuilder gotoChangePasswordActivity() {
      return new ChangePasswordActivity$$IntentBuilder(context);
    }

    public MyLoginsActivity$$IntentBuilder gotoMyLoginsActivity() {
      return new MyLoginsActivity$$IntentBuilder(context);
    }

    public U2fConfirmationActivity$$IntentBuilder gotoU2fConfirmationActivity() {
      return new U2fConfirmationActivity$$IntentBuilder(context);
    }

    public MyCashActivity$$IntentBuilder gotoMyCashActivity() {
      return new MyCashActivity$$IntentBuilder(context);
    }

    public PreferenceActivity$$IntentBuilder gotoPreferenceActivity() {
      return new PreferenceActivity$$IntentBuilder(context);
    }

    public HelpActivity$$IntentBuilder gotoHelpActivity() {
      return new HelpActivity$$IntentBuilder(context);
    }

    public DeleteLoginActivity$$IntentBuilder gotoDeleteLoginActivity() {
      return new DeleteLoginActivity$$IntentBuilder(context);
    }

    public SelectHomepageActivity$$IntentBuilder gotoSelectHomepageActivity() {
      return new SelectHomepageActivity$$IntentBuilder(context);
    }

    public VerifyPinActivity$$IntentBuilder gotoVerifyPinActivity() {
      return new VerifyPinActivity$$IntentBuilder(context);
    }

    /**
     * This is another wrapped, argument-free goto method. It differs from the others only in the
     * builder type it returns.
     */
    public TwoStepAuthenticationListActivity$$IntentBuilder gotoTwoStepAuthenticationListActivity(
        ) {
      return new TwoStepAuthenticationListActivity$$IntentBuilder(context);
    }

    /**
     * This builder is in the same package, so it needs no import. It can carry an
     * authorizationEvent extra, under the key that StartActivity$$ExtraInjector reads back.
     */
    public StartActivity$$IntentBuilder gotoStartActivity() {
      return new StartActivity$$IntentBuilder(context);
    }

    public GenerateMfaSecurityCodeActivity$$IntentBuilder gotoGenerateMfaSecurityCodeActivity() {
      return new GenerateMfaSecurityCodeActivity$$IntentBuilder(context);
    }

    /**
     * This is a wrapped, argument-free goto method. Its builder targets the screen for
     * compatibility issues.
     */
    public CompatibilityIssueDetectedActivity$$IntentBuilder gotoCompatibilityIssueDetectedActivity(
        ) {
      return new CompatibilityIssueDetectedActivity$$IntentBuilder(context);
    }

    public AddIdActivity$$IntentBuilder gotoAddIdActivity() {
      return new AddIdActivity$$IntentBuilder(context);
    }

    public MyIdsActivity$$IntentBuilder gotoMyIdsActivity() {
      return new MyIdsActivity$$IntentBuilder(context);
    }

    /**
     * Each goto method, this last one included, creates its builder from the same stored Context.
     */
    public MyIdsDetailsActivity$$IntentBuilder gotoMyIdsDetailsActivity() {
      return new MyIdsDetailsActivity$$IntentBuilder(context);
    }
  }
}
