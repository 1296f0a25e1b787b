/*
 * Copies the required "connection" extra from the launching intent into a DeleteLoginActivity,
 * throwing IllegalStateException when it is absent.
 */
package me.id.mobile.ui.mylogins.delete;

import com.f2prateek.dart.Dart;

// Generated code from Dart. Do not modify!
public class DeleteLoginActivity$$ExtraInjector {
  public static void inject(Dart.Finder finder, final me.id.mobile.ui.mylogins.delete.DeleteLoginActivity target, Object source) {
    Object object;
    object = finder.getExtra(source, "connection");
    if (object == null) {
      throw new IllegalStateException("Required extra with key 'connection' for field 'connection' was not found. If this extra is optional add '@Nullable' annotation.");
    }
    // The stored value is a Parcelable made by Parcels.wrap in the matching intent builder, and
    // Parcels.unwrap turns it back into a Connection.
    target.connection = (me.id.mobile.model.connection.Connection) org.parceler.Parcels.unwrap((android.os.Parcelable) object);
  }
}
