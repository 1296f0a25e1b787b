/*
 * A Connection that reports its type as DS_LOGON and carries a birth date read from the
 * "dslogon_birth_date" key. Its property list holds only that birth date, not the inherited name
 * and email entries.
 */
package me.id.mobile.model.connection;

import android.support.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import me.id.mobile.helper.CollectionHelper;
import me.id.mobile.model.LoginNetworkType;
import me.id.mobile.model.keyvalue.KeyValue;
import me.id.mobile.model.keyvalue.StringKeyValue;

import org.parceler.Parcel;

@Parcel
public class DsLogonConnection extends Connection {

    @SerializedName("dslogon_birth_date")
    StringKeyValue birthDate;

    @Override
    @NonNull
    public LoginNetworkType getType() {
        return LoginNetworkType.DS_LOGON;
    }

    @Override
    @NonNull
    public List<KeyValue> getProperties() {
        // Only birthDate is handed to addEntityIfNotNull, so the inherited name and email entries
        // are not listed.
        List<KeyValue> properties = new ArrayList<>();
        CollectionHelper.addEntityIfNotNull(properties, birthDate);
        return properties;
    }
}
