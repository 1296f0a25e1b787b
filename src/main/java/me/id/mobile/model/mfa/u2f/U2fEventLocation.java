/*
 * Location of a U2F event, filled from JSON, carried between Android components in a Parcel, and
 * shown as a comma-joined label.
 */
package me.id.mobile.model.mfa.u2f;

import com.annimon.stream.Collectors;
import com.annimon.stream.Optional;
import com.annimon.stream.Stream;
import com.google.gson.annotations.SerializedName;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;

import org.parceler.Parcel;

@AllArgsConstructor
@Builder
@Data
@EqualsAndHashCode
@NoArgsConstructor
@Parcel
public class U2fEventLocation {

  String city;
  String state;
  String country;
  /**
   * The JSON key is "ipaddress", so the field name alone would not match it.
   */
  @SerializedName("ipaddress")
  String ipAddress;

  // Joins the known parts of the location, skipping the missing ones
  @Override
  public String toString() {
    // City "Paris", state null, country "France" gives "Paris, France"; with all three null the
    // result is an empty string, and ipAddress never appears.
    return Stream.of(Optional.ofNullable(city), Optional.ofNullable(state), Optional.ofNullable(country))
        .filter(Optional::isPresent)
        .map(Optional::get)
        .collect(Collectors.joining(", "));
  }
}
