/*
 * Routes a fragment to the static injectArguments of its builder by comparing the fragment's
 * canonical class name against a fixed chain of 36 names. The first equal name casts the target to
 * that class, calls the matching builder and returns, so at most one builder runs per call. A
 * class whose name appears nowhere falls through every check, and the method ends without
 * injecting or throwing.
 */
package com.hannesdorfmann.fragmentargs;

/**
 * FragmentArgs.inject loads this class by name and hands it each fragment. It matches the
 * fragment's exact class, so a subclass without its own builder gets no arguments injected.
 */
public final class AutoFragmentArgInjector
    implements FragmentArgsInjector {

  /**
   * Cost grows with the chain: an unmatched class is compared against all 36 names before the
   * method returns. The names are all distinct, so the order of the checks changes only how many
   * comparisons run, never which builder is chosen.
   */
  @Override
  public void inject(Object target) {

    // A null target throws NullPointerException here, before any name check.
    Class<?> targetClass = target.getClass();
    // getCanonicalName writes a nested class with dots, as Outer.Inner, not the binary Outer$Inner
    // form. It returns null for anonymous and local classes. A new entry must use the dotted form
    // or it will never match.
    String targetName = targetClass.getCanonicalName();

    // The constant is the receiver of equals, so a null targetName makes every check false instead
    // of throwing.
    if ( "me.id.mobile.ui.activity.ActivityListFragment".equals(targetName) ) {
      // The cast is to the same class whose name just matched, so the builder receives the
      // fragment typed as exactly that class.
      me.id.mobile.ui.activity.ActivityListFragmentBuilder.injectArguments( ( me.id.mobile.ui.activity.ActivityListFragment ) target);
      // Without this return, the same name would still be compared against every later entry;
      // returning here skips them.
      return;
    }

    // Names are compared in full, package included. Moving a fragment to another package stops its
    // branch from matching until the string is changed too.
    if ( "me.id.mobile.ui.cashback.MyCashFragment".equals(targetName) ) {
      me.id.mobile.ui.cashback.MyCashFragmentBuilder.injectArguments( ( me.id.mobile.ui.cashback.MyCashFragment ) target);
      return;
    }

    if ( "me.id.mobile.ui.certificate.InvalidCertificateFragment".equals(targetName) ) {
      me.id.mobile.ui.certificate.InvalidCertificateFragmentBuilder.injectArguments( ( me.id.mobile.ui.certificate.InvalidCertificateFragment ) target);
      return;
    }

    if ( "me.id.mobile.ui.compatibilityissue.CompatibilityIssueDetectedFragment".equals(targetName) ) {
      me.id.mobile.ui.compatibilityissue.CompatibilityIssueDetectedFragmentBuilder.injectArguments( ( me.id.mobile.ui.compatibilityissue.CompatibilityIssueDetectedFragment ) target);
      return;
    }

    if ( "me.id.mobile.ui.consent.ConsentListFragment".equals(targetName) ) {
      me.id.mobile.ui.consent.ConsentListFragmentBuilder.injectArguments( ( me.id.mobile.ui.consent.ConsentListFragment ) target);
      return;
    }

    // ConsentListFragment and ConsentDetailsFragment sit in different packages and each has its
    // own entry; a match on one never covers the other.
    if ( "me.id.mobile.ui.consent.details.ConsentDetailsFragment".equals(targetName) ) {
      me.id.mobile.ui.consent.details.ConsentDetailsFragmentBuilder.injectArguments( ( me.id.mobile.ui.consent.details.ConsentDetailsFragment ) target);
      return;
    }

    if ( "me.id.mobile.ui.consent.remove.ConsentRemoveFragment".equals(targetName) ) {
      me.id.mobile.ui.consent.remove.ConsentRemoveFragmentBuilder.injectArguments( ( me.id.mobile.ui.consent.remove.ConsentRemoveFragment ) target);
      return;
    }

    if ( "me.id.mobile.ui.dashboard.DashboardFragment".equals(targetName) ) {
      me.id.mobile.ui.dashboard.DashboardFragmentBuilder.injectArguments( ( me.id.mobile.ui.dashboard.DashboardFragment ) target);
      return;
    }

    if ( "me.id.mobile.ui.mfa.fidodetails.FidoDetailsFragment".equals(targetName) ) {
      me.id.mobile.ui.mfa.fidodetails.FidoDetailsFragmentBuilder.injectArguments( ( me.id.mobile.ui.mfa.fidodetails.FidoDetailsFragment ) target);
      return;
    }

    if ( "me.id.mobile.ui.mfa.list.TwoStepAuthenticationListFragment".equals(targetName) ) {
      me.id.mobile.ui.mfa.list.TwoStepAuthenticationListFragmentBuilder.injectArguments( ( me.id.mobile.ui.mfa.list.TwoStepAuthenticationListFragment ) target);
      return;
    }

    // Each builder named in a branch sits in the same package as its fragment and is named after
    // the fragment's simple name with Builder appended.
    if ( "me.id.mobile.ui.mfa.qr.QrCodeReaderFragment".equals(targetName) ) {
      me.id.mobile.ui.mfa.qr.QrCodeReaderFragmentBuilder.injectArguments( ( me.id.mobile.ui.mfa.qr.QrCodeReaderFragment ) target);
      return;
    }

    if ( "me.id.mobile.ui.mfa.remove.MfaRemoveVerificationMethodFragment".equals(targetName) ) {
      me.id.mobile.ui.mfa.remove.MfaRemoveVerificationMethodFragmentBuilder.injectArguments( ( me.id.mobile.ui.mfa.remove.MfaRemoveVerificationMethodFragment ) target);
      return;
    }

    if ( "me.id.mobile.ui.mfa.securitycode.GenerateMfaSecurityCodeFragment".equals(targetName) ) {
      me.id.mobile.ui.mfa.securitycode.GenerateMfaSecurityCodeFragmentBuilder.injectArguments( ( me.id.mobile.ui.mfa.securitycode.GenerateMfaSecurityCodeFragment ) target);
      return;
    }

    if ( "me.id.mobile.ui.myids.MyIdsFragment".equals(targetName) ) {
      me.id.mobile.ui.myids.MyIdsFragmentBuilder.injectArguments( ( me.id.mobile.ui.myids.MyIdsFragment ) target);
      return;
    }

    if ( "me.id.mobile.ui.myids.addid.AddIdFragment".equals(targetName) ) {
      me.id.mobile.ui.myids.addid.AddIdFragmentBuilder.injectArguments( ( me.id.mobile.ui.myids.addid.AddIdFragment ) target);
      return;
    }

    if ( "me.id.mobile.ui.myids.details.MyIdsDetailsFragment".equals(targetName) ) {
      me.id.mobile.ui.myids.details.MyIdsDetailsFragmentBuilder.injectArguments( ( me.id.mobile.ui.myids.details.MyIdsDetailsFragment ) target);
      return;
    }

    if ( "me.id.mobile.ui.mylogins.MyLoginsFragment".equals(targetName) ) {
      me.id.mobile.ui.mylogins.MyLoginsFragmentBuilder.injectArguments( ( me.id.mobile.ui.mylogins.MyLoginsFragment ) target);
      return;
    }

    // Fragments in subpackages, such as addlogin under mylogins, are separate entries; being in a
    // subpackage of a listed fragment gives no match.
    if ( "me.id.mobile.ui.mylogins.addlogin.AddLoginsFragment".equals(targetName) ) {
      me.id.mobile.ui.mylogins.addlogin.AddLoginsFragmentBuilder.injectArguments( ( me.id.mobile.ui.mylogins.addlogin.AddLoginsFragment ) target);
      return;
    }

    if ( "me.id.mobile.ui.mylogins.delete.DeleteLoginFragment".equals(targetName) ) {
      me.id.mobile.ui.mylogins.delete.DeleteLoginFragmentBuilder.injectArguments( ( me.id.mobile.ui.mylogins.delete.DeleteLoginFragment ) target);
      return;
    }

    if ( "me.id.mobile.ui.mylogins.details.MyLoginsDetailsFragment".equals(targetName) ) {
      me.id.mobile.ui.mylogins.details.MyLoginsDetailsFragmentBuilder.injectArguments( ( me.id.mobile.ui.mylogins.details.MyLoginsDetailsFragment ) target);
      return;
    }

    if ( "me.id.mobile.ui.navigationmenu.NavigationMenuFragment".equals(targetName) ) {
      me.id.mobile.ui.navigationmenu.NavigationMenuFragmentBuilder.injectArguments( ( me.id.mobile.ui.navigationmenu.NavigationMenuFragment ) target);
      return;
    }

    if ( "me.id.mobile.ui.onboarding.OnboardingFragment".equals(targetName) ) {
      me.id.mobile.ui.onboarding.OnboardingFragmentBuilder.injectArguments( ( me.id.mobile.ui.onboarding.OnboardingFragment ) target);
      return;
    }

    if ( "me.id.mobile.ui.onboarding.SignInSignUpFragment".equals(targetName) ) {
      me.id.mobile.ui.onboarding.SignInSignUpFragmentBuilder.injectArguments( ( me.id.mobile.ui.onboarding.SignInSignUpFragment ) target);
      return;
    }

    if ( "me.id.mobile.ui.purchase.details.PurchaseDetailsFragment".equals(targetName) ) {
      me.id.mobile.ui.purchase.details.PurchaseDetailsFragmentBuilder.injectArguments( ( me.id.mobile.ui.purchase.details.PurchaseDetailsFragment ) target);
      return;
    }

    // PurchaseDetailsFragment and PurchaseHistoryFragment live in sibling packages under purchase,
    // and each is matched only by its own full name.
    if ( "me.id.mobile.ui.purchase.history.PurchaseHistoryFragment".equals(targetName) ) {
      me.id.mobile.ui.purchase.history.PurchaseHistoryFragmentBuilder.injectArguments( ( me.id.mobile.ui.purchase.history.PurchaseHistoryFragment ) target);
      return;
    }

    if ( "me.id.mobile.ui.security.SecurityFragment".equals(targetName) ) {
      me.id.mobile.ui.security.SecurityFragmentBuilder.injectArguments( ( me.id.mobile.ui.security.SecurityFragment ) target);
      return;
    }

    if ( "me.id.mobile.ui.security.changepassword.ChangePasswordFragment".equals(targetName) ) {
      me.id.mobile.ui.security.changepassword.ChangePasswordFragmentBuilder.injectArguments( ( me.id.mobile.ui.security.changepassword.ChangePasswordFragment ) target);
      return;
    }

    if ( "me.id.mobile.ui.setting.SettingFragment".equals(targetName) ) {
      me.id.mobile.ui.setting.SettingFragmentBuilder.injectArguments( ( me.id.mobile.ui.setting.SettingFragment ) target);
      return;
    }

    if ( "me.id.mobile.ui.setting.changeemail.ChangeEmailFragment".equals(targetName) ) {
      me.id.mobile.ui.setting.changeemail.ChangeEmailFragmentBuilder.injectArguments( ( me.id.mobile.ui.setting.changeemail.ChangeEmailFragment ) target);
      return;
    }

    if ( "me.id.mobile.ui.setting.help.HelpFragment".equals(targetName) ) {
      me.id.mobile.ui.setting.help.HelpFragmentBuilder.injectArguments( ( me.id.mobile.ui.setting.help.HelpFragment ) target);
      return;
    }

    if ( "me.id.mobile.ui.setting.personalinfo.PersonalInfoFragment".equals(targetName) ) {
      me.id.mobile.ui.setting.personalinfo.PersonalInfoFragmentBuilder.injectArguments( ( me.id.mobile.ui.setting.personalinfo.PersonalInfoFragment ) target);
      return;
    }

    // Only the full name me.id.mobile.ui.setting.preference.PreferenceFragment matches here, not
    // another class sharing the simple name PreferenceFragment.
    if ( "me.id.mobile.ui.setting.preference.PreferenceFragment".equals(targetName) ) {
      me.id.mobile.ui.setting.preference.PreferenceFragmentBuilder.injectArguments( ( me.id.mobile.ui.setting.preference.PreferenceFragment ) target);
      return;
    }

    if ( "me.id.mobile.ui.setting.preference.selecthomepage.SelectHomepageFragment".equals(targetName) ) {
      me.id.mobile.ui.setting.preference.selecthomepage.SelectHomepageFragmentBuilder.injectArguments( ( me.id.mobile.ui.setting.preference.selecthomepage.SelectHomepageFragment ) target);
      return;
    }

    if ( "me.id.mobile.ui.u2f.confirmation.U2fConfirmationFragment".equals(targetName) ) {
      me.id.mobile.ui.u2f.confirmation.U2fConfirmationFragmentBuilder.injectArguments( ( me.id.mobile.ui.u2f.confirmation.U2fConfirmationFragment ) target);
      return;
    }

    // Every branch pairs one name string with one cast and one builder call for the same class. A
    // new fragment needs all three to agree, or its name will not match or the cast will fail.
    if ( "me.id.mobile.ui.u2f.event.U2fAuthenticationEventFragment".equals(targetName) ) {
      me.id.mobile.ui.u2f.event.U2fAuthenticationEventFragmentBuilder.injectArguments( ( me.id.mobile.ui.u2f.event.U2fAuthenticationEventFragment ) target);
      return;
    }

    // This is the last entry: if this name also differs, the method returns with no builder
    // called.
    if ( "me.id.mobile.ui.u2f.pin.VerifyPinFragment".equals(targetName) ) {
      me.id.mobile.ui.u2f.pin.VerifyPinFragmentBuilder.injectArguments( ( me.id.mobile.ui.u2f.pin.VerifyPinFragment ) target);
      return;
    }
  }
}
