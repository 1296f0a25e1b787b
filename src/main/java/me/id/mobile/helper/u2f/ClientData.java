/*
 * Holds the type, challenge, origin and optional cidPubkey that AuthenticationRequest hashes as
 * JSON for its challenge. Gson writes the type using its SerializedName strings.
 */
package me.id.mobile.helper.u2f;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.beans.ConstructorProperties;

import lombok.Getter;

public class ClientData {
  @NonNull @Getter private final TypType typ;
  @NonNull @Getter private final String challenge;
  @NonNull @Getter private final String origin;
  @Nullable @Getter private final String cidPubkey;

  @ConstructorProperties({"typ", "challenge", "origin", "cidPubkey"})
  public ClientData(@NonNull TypType typ, @NonNull String challenge, @NonNull String origin, @Nullable String cidPubkey) {
    // Only this constructor null-checks; the three-argument one assigns without checks and leaves
    // cidPubkey null.
    if (typ == null) throw new NullPointerException("typ");
    if (challenge == null) throw new NullPointerException("challenge");
    if (origin == null) throw new NullPointerException("origin");
    this.typ = typ;
    this.challenge = challenge;
    this.origin = origin;
    this.cidPubkey = cidPubkey;
  }

  public ClientData(@NonNull TypType typ, @NonNull String challenge, @NonNull String origin) {
    this.typ = typ;
    this.challenge = challenge;
    this.origin = origin;
    this.cidPubkey = null;
  }

  /**
   * Gson writes each constant as its SerializedName string, so REGISTRATION becomes
   * navigator.id.finishEnrollment.
   */
  public enum TypType {
    @SerializedName("navigator.id.finishEnrollment")
    REGISTRATION,
    @SerializedName("navigator.id.getAssertion")
    AUTHENTICATION;
  }
}
