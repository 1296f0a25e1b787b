/*
 * Runtime exception carrying a code string and its own message field; getMessage returns that
 * field rather than the superclass message.
 */
package me.id.mobile.helper.u2f.exception;

import java.beans.ConstructorProperties;

import lombok.Builder;

import org.parceler.Parcel;

@Parcel
public class U2fRegistrationOrAuthenticationException extends RuntimeException {

  @Builder
  @ConstructorProperties({"message", "code"})
  public U2fRegistrationOrAuthenticationException(String message, String code) {
    this.message = message;
    this.code = code;
  }

  String code;

  String message;

  /**
   * No-argument constructor used by the parcel wrapper's read, which then sets the fields.
   */
  public U2fRegistrationOrAuthenticationException() {
  }

  @Override public String getMessage() {
    return message;
  }

  public String getCode() {
    return code;
  }
}
