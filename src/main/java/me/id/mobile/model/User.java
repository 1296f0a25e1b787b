/*
 * A user record read from JSON through Gson's SerializedName keys. Lombok supplies accessors with
 * chained setters, a builder and constructors. The Parcel annotation lets User$$Parcelable copy
 * its fields directly, and getFullName joins the two name parts.
 */
package me.id.mobile.model;

import android.support.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import java.beans.ConstructorProperties;
import java.util.List;
import java.util.Locale;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.experimental.Accessors;
import me.id.mobile.common.GsonExclude;
import me.id.mobile.model.affiliation.Affiliation;
import me.id.mobile.model.connection.Connection;

import org.parceler.Parcel;
import org.threeten.bp.LocalDateTime;

@Data
@Parcel
@NoArgsConstructor
@Accessors(chain = true)
@Builder(builderClassName = "UserBuilder")
@AllArgsConstructor(onConstructor = @__(@ConstructorProperties({
        "id",
        "firstName",
        "lastName",
        "email",
        "unconfirmedEmail",
        "phone",
        "city",
        "state",
        "zip",
        "avatarUrl",
        "location",
        "createdAt",
        "affiliations",
        "connections",
        "homepage",
        "category",
        "cashBackBalance",
        "cashBackLifetime",
        "payoutDate",
        "purchases"
})))
public class User {

    // The JSON key "uuid" fills id. Fields without SerializedName use their own names as keys.
    @SerializedName("uuid")
    String id;

    @SerializedName("fname")
    String firstName;

    @SerializedName("lname")
    String lastName;

    String email;

    String unconfirmedEmail;

    String phone;

    String city;

    String state;

    String zip;

    @SerializedName("avatar")
    String avatarUrl;

    String location;

    String createdAt;

    // The JSON key here is "affiliations_database", and the GsonExclude SERVICE strategy applies
    // to this list and to connections.
    @GsonExclude(strategy = GsonExclude.Strategy.SERVICE)
    @SerializedName("affiliations_database")
    List<Affiliation> affiliations;

    @GsonExclude(strategy = GsonExclude.Strategy.SERVICE)
    @SerializedName("connections_database")
    List<Connection> connections;

    // Builder.Default makes the builder use WALLET when homepage is not set. COMMERCIAL plays the
    // same role for category.
    @Builder.Default
    Homepage homepage = Homepage.WALLET;

    @Builder.Default
    Category category = Category.COMMERCIAL;

    // Primitive floats default to 0 and cannot be null, unlike the object fields.
    float cashBackBalance;
    float cashBackLifetime;

    LocalDateTime payoutDate;

    List<Purchase> purchases;

    @NonNull
    public String getFullName() {
        // With both parts null the result is an empty string, which keeps the NonNull contract.
        // Both set, such as "Jo" and "Lee", gives "Jo Lee". With only lastName "Lee" set, the
        // result is "Lee".
        if ((getFirstName() == null) && (getLastName() == null)) {
            return "";
        }

        if ((getFirstName() != null) && (getLastName() != null)) {
            // Locale.US fixes the locale used by String.format. The "%s %s" pattern puts a single
            // space between the two parts.
            return String.format(Locale.US, "%s %s", getFirstName(), getLastName());
        }
        else if (getLastName() != null) {
            return getLastName();
        }
        else {
            return getFirstName();
        }

    }

}
