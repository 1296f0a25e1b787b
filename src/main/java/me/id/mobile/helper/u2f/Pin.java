package me.id.mobile.helper.u2f;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * How the user proves presence for an identity: a PIN with its key, or a fingerprint, which has no
 * key.
 */
@AllArgsConstructor
@Getter
public class Pin {
  @NonNull private final AuthenticationMethod method;
  @Nullable private final String key;

  public Pin(@NonNull final AuthenticationMethod method) {
    this(method, null);
  }
}
