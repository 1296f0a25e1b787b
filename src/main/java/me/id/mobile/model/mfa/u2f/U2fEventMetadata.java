/*
 * Metadata about a U2F event, naming its consumer and platform, that can be built, compared and
 * passed in a Parcel.
 */
package me.id.mobile.model.mfa.u2f;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;
import lombok.ToString;

import org.parceler.Parcel;

@AllArgsConstructor
@Builder
@Data
@EqualsAndHashCode
@NoArgsConstructor
@Parcel
@ToString
public class U2fEventMetadata {

  String consumer;
  String platform;
}
