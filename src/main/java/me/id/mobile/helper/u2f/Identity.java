/*
 * Groups an identity's data, metadata and PIN in final fields, with a builder, an all-args
 * constructor and getters from Lombok.
 */
package me.id.mobile.helper.u2f;

import android.support.annotation.VisibleForTesting;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;

@Builder
@AllArgsConstructor
@VisibleForTesting(otherwise = VisibleForTesting.PACKAGE_PRIVATE)
public class Identity {
  @Getter
  private final IdentityData data;
  @Getter
  private final IdentityMetadata metadata;
  @Getter
  private final Pin pin;
}
