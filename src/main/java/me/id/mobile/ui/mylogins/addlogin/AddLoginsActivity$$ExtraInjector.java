/*
 * Copies the userConnections intent extra into AddLoginsActivity, unwrapping the Parceler wrapper
 * back into a list of connections.
 */
package me.id.mobile.ui.mylogins.addlogin;

import com.f2prateek.dart.Dart;

import org.parceler.Parcels;

public class AddLoginsActivity$$ExtraInjector
{
    public static void inject(final Dart.Finder finder, final me.id.mobile.ui.mylogins.addlogin.AddLoginsActivity target, final Object source)
    {
        Object value = null;
        value = finder.getExtra(source, "userConnections");
        // If the extra is absent, the field is left as it was, which means null unless it was set
        // earlier.
        if(value != null)
        {
            target.userConnections = (java.util.List<me.id.mobile.model.connection.Connection>) Parcels.unwrap((android.os.Parcelable)value);
        }
    }
}
