/*
 * Reports runtime protection guard failures. Each public static method passes its own guard code
 * string to handleReaction. handleReaction sends an exception naming that code to Sentry. For
 * every method except rdg1 and rdg2, it also flags the WalletApplication singleton as failed and
 * stores the code. Sentry is initialized on the spot while the application says initialization is
 * not done, so a report can still be sent that early.
 */
package me.id.mobile.common;

import android.support.annotation.NonNull;

import com.joshdholtz.sentry.Sentry;

import me.id.mobile.R;
import me.id.mobile.WalletApplication;

public class TamperActions {
  /**
   * These codes only appear in the reported exception message and in the value passed to
   * setFailedGuard. Nothing here reads them back.
   */
  private static final String CG1_GUARD_CODE = "100";
  private static final String CG2_GUARD_CODE = "101";
  private static final String CG3_GUARD_CODE = "102";
  private static final String CG4_GUARD_CODE = "103";
  private static final String CG5_GUARD_CODE = "104";
  private static final String CGM1_GUARD_CODE = "105";
  private static final String CGS1_GUARD_CODE = "106";
  private static final String CGS2_GUARD_CODE = "107";
  private static final String CGWI1_GUARD_CODE = "108";
  private static final String DDG1_GUARD_CODE = "109";
  private static final String DDG2_GUARD_CODE = "110";
  private static final String DDG3_GUARD_CODE = "111";
  private static final String EDG1_GUARD_CODE = "112";
  private static final String EDG2_GUARD_CODE = "113";
  private static final String HDG1_GUARD_CODE = "114";
  private static final String HDG2_GUARD_CODE = "115";
  private static final String RDG1_GUARD_CODE = "116";
  private static final String RDG2_GUARD_CODE = "117";
  private static final String RVG1_GUARD_CODE = "118";

  public static void edg1() {
    handleReaction(EDG1_GUARD_CODE, true);
  }

  public static void edg2() {
    handleReaction(EDG2_GUARD_CODE, true);
  }

  /**
   * Like rdg2, this only reports and does not flag the application as failed.
   */
  public static void rdg1() {
    handleReaction(RDG1_GUARD_CODE, false);
  }

  public static void rdg2() {
    handleReaction(RDG2_GUARD_CODE, false);
  }

  public static void ddg1() {
    handleReaction(DDG1_GUARD_CODE, true);
  }

  public static void ddg2() {
    handleReaction(DDG2_GUARD_CODE, true);
  }

  public static void ddg3() {
    handleReaction(DDG3_GUARD_CODE, true);
  }

  public static void hdg1() {
    handleReaction(HDG1_GUARD_CODE, true);
  }

  public static void hdg2() {
    handleReaction(HDG2_GUARD_CODE, true);
  }

  public static void rvg1() {
    handleReaction(RVG1_GUARD_CODE, true);
  }

  public static void cgwi1() {
    handleReaction(CGWI1_GUARD_CODE, true);
  }

  public static void cgs1() {
    handleReaction(CGS1_GUARD_CODE, true);
  }

  public static void cgs2() {
    handleReaction(CGS2_GUARD_CODE, true);
  }

  public static void cgm1() {
    handleReaction(CGM1_GUARD_CODE, true);
  }

  public static void cg1() {
    handleReaction(CG1_GUARD_CODE, true);
  }

  public static void cg2() {
    handleReaction(CG2_GUARD_CODE, true);
  }

  public static void cg3() {
    handleReaction(CG3_GUARD_CODE, true);
  }

  public static void cg4() {
    handleReaction(CG4_GUARD_CODE, true);
  }

  public static void cg5() {
    handleReaction(CG5_GUARD_CODE, true);
  }


  /**
   * initializeSentry runs first so captureException has a configured client. When
   * setProtectionFailure is set, each call passes its own code to setFailedGuard, after setting
   * the failure flag.
   */
  private static void handleReaction(@NonNull String failedGuard, boolean setProtectionFailure) {
    initializeSentry();
    Sentry.captureException(new Exception(String.format("Protection guard failure: %s", failedGuard)));

    if (setProtectionFailure) {
      WalletApplication.getInstance().setProtectionFailed(true);
      WalletApplication.getInstance().setFailedGuard(failedGuard);
    }

  }

  /**
   * Skipped once the application reports initialization done, so Sentry.init is not called again
   * then. The capture listener tags each event sent through it with environment production.
   */
  private static void initializeSentry() {
    if (!WalletApplication.getInstance().isInitializationDone()) {
      String dsn = WalletApplication.getContext().getString(R.string.sentry_dsn);
      Sentry.init(WalletApplication.getContext(), dsn, true);
      Sentry.setCaptureListener(
          builder -> builder.addTag("environment","production"));
    }
  }

}
