/*
 * Stores application and key pair strings; Lombok's constructor sets only the final fields, so
 * accessCount starts at zero.
 */
package me.id.mobile.helper.u2f;

import lombok.Getter;
import lombok.RequiredArgsConstructor;

@RequiredArgsConstructor
class IdentityData {
  @Getter private final String application;
  @Getter private final String publicKey;
  @Getter private final String privateKey;
  @Getter private int accessCount;

  void incrementAccessCount() {
    accessCount++;
  }
}
