/*
 * Builds the fields of an authentication request from an application string, client data and a key
 * handle string. The constructor hashes the UTF-8 bytes of the application through
 * StringUtils.dataSha256 and converts the key handle through U2fUtils. It then injects
 * ObjectHelper from the application graph and uses it to hash the JSON form of the client data as
 * the challenge. Getters expose the results.
 */
package me.id.mobile.helper.u2f;

import android.support.annotation.NonNull;

import com.annimon.stream.Exceptional;

import java.beans.ConstructorProperties;

import javax.inject.Inject;

import me.id.mobile.WalletApplication;
import me.id.mobile.helper.ObjectHelper;
import me.id.mobile.helper.StringUtils;

public class AuthenticationRequest {

  @Inject ObjectHelper objectHelper;

  /**
   * Control is fixed for every request; CHECK_ONLY is not selected anywhere in this class.
   */
  @NonNull private final Control control = Control.ENFORCE_USER_PRESENCE_AND_SIGN;
  @NonNull private final byte[] applicationData;
  @NonNull private final byte[] challenge;
  @NonNull private final ClientData clientData;
  @NonNull private final byte[] keyHandle;
  private final byte keyHandleLength;

  public ObjectHelper getObjectHelper() {
    return objectHelper;
  }

  @NonNull
  public byte[] getApplicationData() {
    return applicationData;
  }

  @NonNull
  public byte[] getChallenge() {
    return challenge;
  }

  @NonNull
  public ClientData getClientData() {
    return clientData;
  }

  public AuthenticationRequest(
      @NonNull final String application,
      @NonNull final ClientData clientData,
      @NonNull final String keyHandle
  ) {
    // Exceptional turns the checked UnsupportedEncodingException from getBytes into a runtime
    // exception.
    this.applicationData =
        Exceptional.of(() -> StringUtils.dataSha256(application.getBytes("UTF-8")))
            .getOrThrowRuntimeException();
    this.clientData = clientData;
    this.keyHandle = U2fUtils.getKeyHandleBytesRepresentation(keyHandle);

    // Injection must come before the challenge is computed, because objectHelper is null until
    // this call.
    WalletApplication.getContext().inject(this);
    challenge = objectHelper.toJsonSha256(clientData);
    // The cast keeps only the low 8 bits, so a handle of 300 bytes would report a length of 44.
    keyHandleLength = (byte) this.keyHandle.length;
  }

  @NonNull
  public Control getControl() {
    return control;
  }

  @NonNull
  public byte[] getKeyHandle() {
    return keyHandle;
  }

  public byte getKeyHandleLength() {
    return keyHandleLength;
  }

  /**
   * Pairs each control mode with an int code that getValue returns.
   */
  private enum Control {
    CHECK_ONLY(0x07),
    ENFORCE_USER_PRESENCE_AND_SIGN(0x03);

    private final int value;

    @ConstructorProperties("value")
    Control(final int value) {
      this.value = value;
    }

    public int getValue() {
      return value;
    }
  }
}
