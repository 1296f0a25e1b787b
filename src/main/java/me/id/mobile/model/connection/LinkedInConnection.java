/*
 * Declares a Parceler-serializable connection whose getType always reports the LINKED_IN login
 * network.
 */
package me.id.mobile.model.connection;

import android.support.annotation.NonNull;

import me.id.mobile.model.LoginNetworkType;

import org.parceler.Parcel;

@Parcel
public class LinkedInConnection extends Connection {
  @Override @NonNull public LoginNetworkType getType() {
    return LoginNetworkType.LINKED_IN;
  }
}
