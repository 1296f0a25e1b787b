/*
 * Builds the Gson instances GsonModule provides and checks how they map server JSON. The service
 * Gson turns a UserResponse into a User with flat lists, from snake_case keys, an affiliations
 * object keyed by kind and a connections object keyed by network. The common Gson reads a UTC
 * timestamp into local time and writes it back as the same instant. Both Gson instances come from
 * provideCommonGsonBuilder, and each test makes its own module.
 */
package me.id.mobile.module;

import com.google.gson.Gson;

import java.util.List;
import java.util.TimeZone;

import me.id.mobile.model.Category;
import me.id.mobile.model.Homepage;
import me.id.mobile.model.LoginNetworkType;
import me.id.mobile.model.Purchase;
import me.id.mobile.model.User;
import me.id.mobile.model.affiliation.Affiliation;
import me.id.mobile.model.affiliation.AffiliationType;
import me.id.mobile.model.affiliation.Legal;
import me.id.mobile.model.connection.Connection;
import me.id.mobile.model.service.response.UserResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.threeten.bp.LocalDate;
import org.threeten.bp.LocalDateTime;

import static org.junit.Assert.assertEquals;

/** The service Gson reads the user as the server answers it: snake_case keys, IDs and logins nested by kind. */
@RunWith(RobolectricTestRunner.class)
public class GsonModuleTest {

    /**
     * One user as the server sends it: one purchase, identity and military affiliations, and one
     * Google connection. Each properties object maps a key to a name/value pair.
     */
    private static final String USER_JSON = "{"
            + "\"uuid\":\"user-1\",\"fname\":\"Ada\",\"lname\":\"Lee\",\"email\":\"ada@example.com\","
            + "\"unconfirmed_email\":\"ada.new@example.com\",\"created_at\":\"2017-05-12T20:24:54.000Z\","
            + "\"homepage\":\"marketplace\",\"category\":\"non_commercial\","
            + "\"cash_back_balance\":12.5,\"cash_back_lifetime\":40.25,\"payout_date\":\"2017-06-01T12:00:00.000Z\","
            + "\"purchases\":[{\"purchased_at\":\"2017-05-01T10:00:00.000Z\",\"sale_amount\":20.0,"
            + "\"order_id\":\"o-1\",\"cash_back_amount\":1.5,\"merchant_logo_url\":\"https://example.com/logo.png\","
            + "\"merchant_name\":\"Shop\"}],"
            + "\"affiliations\":{"
            + "\"identity\":{\"id\":8,\"affiliated_at\":\"2017-02-01\",\"properties\":{"
            + "\"city\":{\"name\":\"City\",\"value\":\"Austin\"},\"state\":{\"name\":\"State\",\"value\":\"TX\"}}},"
            + "\"military\":{\"id\":7,\"affiliated_at\":\"2017-01-01\",\"affiliated_on\":\"2017-01-02T10:00:00.000Z\","
            + "\"properties\":{\"fname\":{\"name\":\"First name\",\"value\":\"Ada\"},"
            + "\"lname\":{\"name\":\"Last name\",\"value\":\"Lee\"},"
            + "\"birth_date\":{\"name\":\"Birth date\",\"value\":\"1980-01-31\"},"
            + "\"military_branch\":{\"name\":\"Branch\",\"value\":\"Navy\"}}}},"
            + "\"connections\":{"
            + "\"google\":{\"id\":9,\"connected_at\":\"2017-03-01\",\"properties\":{"
            + "\"google_email\":{\"name\":\"Email\",\"value\":\"ada@gmail.com\"}}}}"
            + "}";

    @Test
    public void serviceGsonReadsAUserWithItsIdsAndLoginsAsTheServerSendsIt() {
        GsonModule module = new GsonModule();
        // Built the way the module builds it, by passing the common builder into the service
        // provider.
        Gson serviceGson = module.provideServiceGson(module.provideCommonGsonBuilder());

        // The result is parsed as UserResponse but held as User, so UserResponse must be a User
        // subtype.
        User user = serviceGson.fromJson(USER_JSON, UserResponse.class);

        assertEquals("user-1", user.getId());
        // The full name joins fname and lname with a single space.
        assertEquals("Ada Lee", user.getFullName());
        assertEquals("ada.new@example.com", user.getUnconfirmedEmail());
        assertEquals("2017-05-12T20:24:54.000Z", user.getCreatedAt());
        // The JSON value marketplace maps to the SHOP constant, so the enum's serialized names
        // differ from its constant names.
        assertEquals(Homepage.SHOP, user.getHomepage());
        assertEquals(Category.NON_COMMERCIAL, user.getCategory());
        // An exact float compare with delta 0 is sound here, because 12.5 and 40.25 are exact in
        // binary.
        assertEquals(12.5f, user.getCashBackBalance(), 0f);
        assertEquals(40.25f, user.getCashBackLifetime(), 0f);
        assertEquals(1, user.getPurchases().size());
        Purchase purchase = user.getPurchases().get(0);
        assertEquals("o-1", purchase.getOrderId());
        assertEquals("https://example.com/logo.png", purchase.getLogoUrl());
        assertEquals(1.5f, purchase.getCashBackAmount(), 0f);

        // The affiliations object keyed by kind becomes one list, in card order.
        List<Affiliation> affiliations = user.getAffiliations();
        assertEquals(2, affiliations.size());
        // Military comes first although identity comes first in the JSON, so the list order is set
        // by the app, not by the key order.
        Affiliation military = affiliations.get(0);
        assertEquals(AffiliationType.MILITARY, military.getAffiliationType());
        assertEquals(7, military.getId());
        assertEquals("2017-01-01", military.getAffiliatedAt());
        // This full name comes from the military properties' fname and lname, not from the user's.
        assertEquals("Ada Lee", military.getFullName());
        // The birth_date string value becomes a LocalDate.
        assertEquals(LocalDate.of(1980, 1, 31), military.getBirthDate().getValue());
        // For an affiliation, getSecondaryTest gives the military_branch value.
        assertEquals("Navy", military.getSecondaryTest());
        // The identity key becomes a Legal affiliation of type LEGAL.
        Legal legal = (Legal) affiliations.get(1);
        assertEquals(AffiliationType.LEGAL, legal.getAffiliationType());
        assertEquals(8, legal.getId());
        // The address joins the city and state values with a comma and a space.
        assertEquals("Austin, TX", legal.getAddress());

        List<Connection> connections = user.getConnections();
        assertEquals(1, connections.size());
        assertEquals(LoginNetworkType.GOOGLE, connections.get(0).getType());
        assertEquals(9, connections.get(0).getId());
        assertEquals("2017-03-01", connections.get(0).getConnectedAt());
        // For a connection, getSecondaryTest gives the google_email value.
        assertEquals("ada@gmail.com", connections.get(0).getSecondaryTest());
    }

    @Test
    public void aDateTimeReadOnAPhoneOutsideUtcIsWrittenBackAsTheSameInstant() {
        TimeZone zone = TimeZone.getDefault();
        // A zone outside UTC makes the conversion visible, and the finally block restores the old
        // default so later tests are unaffected.
        TimeZone.setDefault(TimeZone.getTimeZone("America/New_York"));
        try {
            GsonModule module = new GsonModule();
            Gson gson = module.provideGson(module.provideCommonGsonBuilder());

            LocalDateTime read = gson.fromJson("\"2017-06-01T12:00:00.000Z\"", LocalDateTime.class);

            // 12:00 UTC on that June date is 08:00 in New York, which is then on daylight time
            // (UTC−4).
            assertEquals(LocalDateTime.of(2017, 6, 1, 8, 0), read);
            // Writing converts back to UTC with the Z suffix and milliseconds, so the value keeps
            // the same instant.
            assertEquals("\"2017-06-01T12:00:00.000Z\"", gson.toJson(read));
        } finally {
            TimeZone.setDefault(zone);
        }
    }
}
