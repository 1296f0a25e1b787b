/*
 * Holds the counter, signature and user-presence flag of an authentication result and serializes
 * them into one byte array.
 */
package me.id.mobile.helper.u2f;

import android.support.annotation.NonNull;

import java.beans.ConstructorProperties;
import java.nio.ByteBuffer;

import me.id.mobile.helper.ByteArrayHelper;

public class AuthenticationResponse {
  private final int counter;
  @NonNull private final byte[] signature;
  private final boolean userPresence;

  @ConstructorProperties({"counter", "signature", "userPresence"})
  public AuthenticationResponse(final int counter,
      @NonNull final byte[] signature, final boolean userPresence) {

    // Only signature is null-checked, since counter and userPresence are primitives.
    if (signature == null) throw new NullPointerException("signature");
    this.counter = counter;
    this.signature = signature;
    this.userPresence = userPresence;
  }

  public int getCounter() {
    return counter;
  }

  @NonNull
  public byte[] getSignature() {
    return signature;
  }

  public boolean isUserPresence() {
    return userPresence;
  }

  /**
   * Layout is one presence byte (1 or 0), then the counter as four big-endian bytes, then the
   * signature; counter 5 with presence set gives 01 00 00 00 05 followed by the signature bytes.
   */
  @NonNull
  public byte[] rawData() {
    ByteBuffer byteBuffer = ByteBuffer.allocate(Integer.BYTES);
    byteBuffer.putInt(counter);

    return ByteArrayHelper.concat(
        new byte[]{(byte) (isUserPresence() ? 1 : 0)},
        byteBuffer.array(),
        signature
    );
  }
}
