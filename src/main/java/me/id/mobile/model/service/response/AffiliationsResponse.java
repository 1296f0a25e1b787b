/*
 * Holds the server's affiliation data as six optional typed entries, each carrying an id, two
 * affiliation time values and the affiliation payload. It also merges them into one sorted list of
 * Affiliation objects. The generated wrappers in this package copy the fields directly.
 */
package me.id.mobile.model.service.response;

import android.support.annotation.NonNull;

import com.annimon.stream.Collectors;
import com.annimon.stream.Optional;
import com.annimon.stream.Stream;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import me.id.mobile.model.affiliation.Affiliation;
import me.id.mobile.model.affiliation.Government;
import me.id.mobile.model.affiliation.Legal;
import me.id.mobile.model.affiliation.Military;
import me.id.mobile.model.affiliation.Responder;
import me.id.mobile.model.affiliation.Student;
import me.id.mobile.model.affiliation.Teacher;

import org.parceler.Parcel;
import org.threeten.bp.LocalDateTime;

@Parcel
public class AffiliationsResponse {

  AffiliationResponse<Government> government;
  AffiliationResponse<Teacher> teacher;
  AffiliationResponse<Student> student;
  /**
   * The JSON key for this field is identity, not legal.
   */
  @SerializedName("identity") AffiliationResponse<Legal> legal;
  AffiliationResponse<Responder> responder;
  AffiliationResponse<Military> military;

  public AffiliationResponse<Government> getGovernment() {
    return government;
  }

  public AffiliationResponse<Legal> getLegal() {
    return legal;
  }

  public AffiliationResponse<Military> getMilitary() {
    return military;
  }

  public AffiliationResponse<Responder> getResponder() {
    return responder;
  }

  public AffiliationResponse<Student> getStudent() {
    return student;
  }

  public AffiliationResponse<Teacher> getTeacher() {
    return teacher;
  }

  @NonNull
  public List<Affiliation> getAffiliations() {
    // Null entries and entries with a null payload are dropped, and the rest are sorted by
    // affiliation type. Each entry's id, affiliatedAt and affiliatedOn are passed to its
    // affiliation through the chained setters, and the list holds what that chain returns. If all
    // six entries are null, the result is an empty list, not null.
    return Stream.of(
        Optional.ofNullable(government),
        Optional.ofNullable(legal),
        Optional.ofNullable(military),
        Optional.ofNullable(responder),
        Optional.ofNullable(student),
        Optional.ofNullable(teacher))
        .filter(Optional::isPresent).map(Optional::get)
        .filterNot(affiliation -> affiliation.getAffiliation() == null)
        .sortBy(affiliation -> affiliation.getAffiliation().getAffiliationType())
        .map(affiliationResponse -> affiliationResponse.getAffiliation()
            .setId(affiliationResponse.getId())
            .setAffiliatedAt(affiliationResponse.getAffiliatedAt())
            .setAffiliatedOn(affiliationResponse.getAffiliatedOn()))
        .collect(Collectors.toList());
  }

  @Parcel
  static class AffiliationResponse<T extends Affiliation> {

    long id;
    String affiliatedAt;
    LocalDateTime affiliatedOn;
    /**
     * Filled from the JSON key properties.
     */
    @SerializedName("properties") T affiliation;

    public long getId() {
      return id;
    }

    public T getAffiliation() {
      return affiliation;
    }

    public String getAffiliatedAt() {
      return affiliatedAt;
    }

    public LocalDateTime getAffiliatedOn() {
      return affiliatedOn;
    }
  }
}
