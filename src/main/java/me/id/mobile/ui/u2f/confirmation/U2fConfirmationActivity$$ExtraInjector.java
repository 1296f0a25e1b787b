/*
 * Reads the optional "error" extra through Dart's Finder, unwraps it from its Parceler Parcelable
 * and assigns it to U2fConfirmationActivity; when the extra is absent, the field keeps its current
 * value.
 */
package me.id.mobile.ui.u2f.confirmation;

/**
 * This is generated class.
 * Please do not modify this one.
 */
public class U2fConfirmationActivity$$ExtraInjector {
  public static void inject(com.f2prateek.dart.Dart.Finder finder, me.id.mobile.ui.u2f.confirmation.U2fConfirmationActivity target, Object source) {
    Object extra;

      extra = finder.getExtra(source, "error");

      if (null != extra) {
        target.error = (me.id.mobile.helper.u2f.exception.U2fRegistrationOrAuthenticationException) org.parceler.Parcels.unwrap((android.os.Parcelable) extra);
      }
    }
}
