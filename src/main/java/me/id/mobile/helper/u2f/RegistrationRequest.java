package me.id.mobile.helper.u2f;

import android.support.annotation.NonNull;

import com.annimon.stream.Exceptional;

import javax.inject.Inject;

import me.id.mobile.WalletApplication;
import me.id.mobile.helper.ObjectHelper;
import me.id.mobile.helper.StringUtils;

/**
 * Holds the fields of a U2F registration request; both hashes are fixed once, in the constructor.
 */
public class RegistrationRequest {

  @Inject ObjectHelper objectHelper;

  @NonNull private final byte[] application;
  @NonNull private final byte[] challenge;
  @NonNull private final ClientData clientData;

  public RegistrationRequest(@NonNull final String appId, @NonNull final ClientData clientData) {
    // getBytes("UTF-8") throws a checked exception; Exceptional rethrows it unchecked, so the
    // final field is always assigned.
    this.application =
        Exceptional.of(() -> StringUtils.dataSha256(appId.getBytes("UTF-8")))
            .getOrThrowRuntimeException();
    this.clientData = clientData;

    // Must run before the next line: injection fills objectHelper, which is null until then.
    WalletApplication.getContext().inject(this);
    challenge = objectHelper.toJsonSha256(clientData);
  }

  /**
   * SHA-256 of the application id.
   */
  @NonNull
  public byte[] getApplication() {
    return application;
  }

  /**
   * SHA-256 of the client data's JSON.
   */
  @NonNull
  public byte[] getChallenge() {
    return challenge;
  }

  @NonNull
  public ClientData getClientData() {
    return clientData;
  }
}
