/*
 * Holds the four byte arrays of a U2F registration response and joins them into the raw response
 * message. The constructor rejects any null array before storing it, and rawData concatenates the
 * stored arrays behind the reserved byte, in the order its layout comment gives.
 */
package me.id.mobile.helper.u2f;

import android.support.annotation.NonNull;

import java.beans.ConstructorProperties;

import me.id.mobile.helper.ByteArrayHelper;

public class RegistrationResponse {
  /**
   * The reserved first byte of a U2F registration response.
   */
  private static final byte REGISTRATION_RESERVED_BYTE = 0x05;

  @NonNull private final byte[] attestationCertificate;
  @NonNull private final byte[] keyHandle;
  @NonNull private final byte[] signature;
  @NonNull private final byte[] userPublicKey;

  @ConstructorProperties({"attestationCertificate", "keyHandle", "signature", "userPublicKey"})
  public RegistrationResponse(@NonNull final byte[] attestationCertificate,
      @NonNull final byte[] keyHandle, @NonNull final byte[] signature,
      @NonNull final byte[] userPublicKey) {

    // The @NonNull annotations are not enforced at runtime, so these checks are what stops a null;
    // each exception names the offending argument.
    if (attestationCertificate == null) throw new NullPointerException("attestationCertificate");
    if (keyHandle == null) throw new NullPointerException("keyHandle");
    if (signature == null) throw new NullPointerException("signature");
    if (userPublicKey == null) throw new NullPointerException("userPublicKey");
    this.attestationCertificate = attestationCertificate;
    this.keyHandle = keyHandle;
    this.signature = signature;
    this.userPublicKey = userPublicKey;
  }

  @NonNull
  public byte[] getKeyHandle() {
    return keyHandle;
  }

  @NonNull
  public byte[] getUserPublicKey() {
    return userPublicKey;
  }

  /**
   * Worked example: with a 65-byte public key and a 64-byte key handle, the length byte is 0x40
   * and the certificate starts at offset 1 + 65 + 1 + 64 = 131.
   */
  @NonNull
  public byte[] rawData() {
    // Layout is 0x05, user public key (65 bytes), key handle length (one byte), key handle,
    // attestation certificate (DER), signature.
    return ByteArrayHelper.concat(
        new byte[]{REGISTRATION_RESERVED_BYTE},
        userPublicKey,
        new byte[]{(byte) keyHandle.length},
        keyHandle,
        attestationCertificate,
        signature
    );
  }
}
