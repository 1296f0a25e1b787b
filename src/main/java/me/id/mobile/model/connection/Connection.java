/*
 * Holds one connection record: an id, first and last name and an optional email as StringKeyValue
 * entries, plus connectedAt text and a connectedOn timestamp. Gson fills the fields from JSON
 * through the SerializedName keys, and Connection$$Parcelable copies them through a Parcel. The
 * getters derive a display name, the email string and a list of key-value properties.
 * DsLogonConnection overrides getType and getProperties. equals, hashCode and toString cover the
 * same six fields, and every setter returns this.
 */
package me.id.mobile.model.connection;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.annimon.stream.Optional;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import lombok.Data;
import me.id.mobile.helper.CollectionHelper;
import me.id.mobile.model.LoginNetworkType;
import me.id.mobile.model.keyvalue.KeyValue;
import me.id.mobile.model.keyvalue.StringKeyValue;

import org.parceler.Parcel;
import org.threeten.bp.LocalDateTime;

@Data
@Parcel
public class Connection {

    long id;

    /**
     * Gson writes this under "fname" and, when reading, also accepts any of the alternate keys.
     */
    @SerializedName(value = "fname", alternate = {
            "facebook_fname",
            "google_fname",
            "linkedin_fname",
            "paypal_fname"
    })
    StringKeyValue firstName;

    @SerializedName(value = "lname", alternate = {
            "facebook_lname",
            "google_lname",
            "linkedin_lname",
            "paypal_lname"
    })
    StringKeyValue lastName;

    /**
     * May be null; getSecondaryTest and getProperties both allow for that.
     */
    @SerializedName(value = "email", alternate = {
            "facebook_email",
            "google_email",
            "linkedin_email",
            "paypal_email"
    })
    @Nullable StringKeyValue email;

    String connectedAt;

    LocalDateTime connectedOn;

    @NonNull
    public LoginNetworkType getType() {
        throw new UnsupportedOperationException("Not implemented");
    }

    @Nullable
    public String getSecondaryTest() {
        // Yields the email's string value, or null when email is null.
        return Optional.ofNullable(email)
                .map(StringKeyValue::getStringValue)
                .orElse(null);
    }

    @NonNull
    public String getFullName() {
        // With both names missing the result is the empty string, so it is never null.
        if(getFirstName() == null && getLastName() == null) {
            return "";
        }
        // When both names are present they are joined with one space under Locale.US, so "Ann" and
        // "Lee" give "Ann Lee". When only one is present, that one's value is returned alone.
        return getFirstName() != null && getLastName() != null
                ? String.format(Locale.US, "%s %s", getFirstName().getValue(), getLastName().getValue())
                : lastName != null
                ? getLastName().getValue()
                : getFirstName().getValue(); 
    }

    @NonNull
    public List<KeyValue> getProperties() {
        // A new list is built on each call. firstName, lastName and email are handed to
        // addEntityIfNotNull in that order, so any entries appear in that order.
        List<KeyValue> properties = new ArrayList<>();
        CollectionHelper.addEntityIfNotNull(properties, firstName);
        CollectionHelper.addEntityIfNotNull(properties, lastName);
        CollectionHelper.addEntityIfNotNull(properties, email);
        return properties;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof Connection)) return false;
        final Connection other = (Connection) o;
        // The other object's canEqual is asked about this one, so a subclass that overrides
        // canEqual is kept from equalling a plain Connection in either direction.
        if (!other.canEqual((Object) this)) return false;
        // id and then each object field are compared, with null equal only to null. The same six
        // values feed hashCode, so equal objects hash alike.
        if (this.getId() != other.getId()) return false;
        final Object thisFirstName = this.getFirstName();
        final Object otherFirstName = other.getFirstName();
        if (thisFirstName == null ? otherFirstName != null : !thisFirstName.equals(otherFirstName)) return false;
        final Object thisLastName = this.getLastName();
        final Object otherLastName = other.getLastName();
        if (thisLastName == null ? otherLastName != null : !thisLastName.equals(otherLastName)) return false;
        final Object thisEmail = this.getEmail();
        final Object otherEmail = other.getEmail();
        if (thisEmail == null ? otherEmail != null : !thisEmail.equals(otherEmail)) return false;
        final Object thisConnectedAt = this.getConnectedAt();
        final Object otherConnectedAt = other.getConnectedAt();
        if (thisConnectedAt == null ? otherConnectedAt != null : !thisConnectedAt.equals(otherConnectedAt)) return false;
        final Object thisConnectedOn = this.getConnectedOn();
        final Object otherConnectedOn = other.getConnectedOn();
        if (thisConnectedOn == null ? otherConnectedOn != null : !thisConnectedOn.equals(otherConnectedOn)) return false;
        return true;
    }

    protected boolean canEqual(Object other) {
        return other instanceof Connection;
    }

    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final long $id = this.getId();
        // The 64-bit id is folded into an int by XOR of its high and low halves. For id 5 this
        // gives 5, so result becomes 1*59+5 = 64.
        result = result * PRIME + (int) ($id >>> 32 ^ $id);
        final Object $firstName = this.getFirstName();
        // A null field adds the constant 43 in place of a hash.
        result = result * PRIME + ($firstName == null ? 43 : $firstName.hashCode());
        final Object $lastName = this.getLastName();
        result = result * PRIME + ($lastName == null ? 43 : $lastName.hashCode());
        final Object $email = this.getEmail();
        result = result * PRIME + ($email == null ? 43 : $email.hashCode());
        final Object $connectedAt = this.getConnectedAt();
        result = result * PRIME + ($connectedAt == null ? 43 : $connectedAt.hashCode());
        final Object $connectedOn = this.getConnectedOn();
        result = result * PRIME + ($connectedOn == null ? 43 : $connectedOn.hashCode());
        return result;
    }

    /**
     * Each setter returns this so calls can be chained, as in setId(1).setEmail(null).
     */
    public Connection setConnectedAt(final String connectedAt) {
        this.connectedAt = connectedAt;
        return this;
    }

    public Connection setConnectedOn(final LocalDateTime connectedOn) {
        this.connectedOn = connectedOn;
        return this;
    }

    public Connection setEmail(@Nullable final StringKeyValue email) {
        this.email = email;
        return this;
    }

    public Connection setFirstName(final StringKeyValue firstName) {
        this.firstName = firstName;
        return this;
    }

    public Connection setId(final long id) {
        this.id = id;
        return this;
    }

    public Connection setLastName(final StringKeyValue lastName) {
        this.lastName = lastName;
        return this;
    }

    @Override
    public String toString() {
        return "Connection(id=" + this.getId() + ", firstName=" + this.getFirstName() + ", lastName=" + this.getLastName() + ", email=" + this.getEmail() + ", connectedAt=" + this.getConnectedAt() + ", connectedOn=" + this.getConnectedOn() + ")";
    }
}
