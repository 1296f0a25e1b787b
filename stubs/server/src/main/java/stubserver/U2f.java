// Part of the stand-in for the app's two hosts (its API host and its IdP/FIDO host), which can't be
// had: a small working replacement on loopback, on the test class path only.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.MessageDigest;
import java.security.PublicKey;
import java.security.Signature;
import java.security.cert.CertificateFactory;
import java.security.spec.X509EncodedKeySpec;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

import stubserver.StubServer.Failure;

import static stubserver.StubServer.string;

/**
 * The FIDO U2F server on the IdP host (/api/fido/u2f/...): enrolment events and sign-in attempts
 * opened by the party that would create them (a run or a test), fresh challenges, the registration
 * signature checked against its attestation certificate, assertions checked against the enrolled
 * key with a rising counter, and records of what happened.
 */
public final class U2f {

    public static final String APP_ID = "https://localhost:18444";
    public static final String VERSION = "U2F_V2";
    public static final long EVENT_LIFETIME_SECONDS = 300;
    private static final String BASE = "/api/fido/u2f/";
    /** DER prefix of a P-256 SubjectPublicKeyInfo; the 65-byte uncompressed point follows. */
    private static final byte[] P256_PREFIX = hex("3059301306072a8648ce3d020106082a8648ce3d030107034200");

    /** An enrolment (kind registration) or a sign-in attempt (kind confirmation). */
    public static final class Event {
        public final String uuid = UUID.randomUUID().toString();
        public final String kind;
        /** The key a sign-in attempt is for (null for an enrolment). */
        public final String handle;
        public final String consumer, platform, city, state, country, ipAddress;
        public final Instant createdAt = Instant.now();
        public volatile Instant expiresAt = createdAt.plusSeconds(EVENT_LIFETIME_SECONDS);
        /** initialized, waiting (challenge issued), accepted, denied or failed. */
        public volatile String status = "initialized";
        volatile String challenge;

        Event(String kind, String handle, String consumer, String platform, String city, String state,
              String country, String ipAddress) {
            this.kind = kind;
            this.handle = handle;
            this.consumer = consumer;
            this.platform = platform;
            this.city = city;
            this.state = state;
            this.country = country;
            this.ipAddress = ipAddress;
        }

        public boolean isPending() {
            return ("initialized".equals(status) || "waiting".equals(status)) && Instant.now().isBefore(expiresAt);
        }
    }

    /** An enrolled key: an accepted registration. */
    public static final class Key {
        public final String uuid = UUID.randomUUID().toString();
        /** base64url, no padding, as the app writes it. */
        public final String handle;
        /** The 65-byte uncompressed P-256 point. */
        public final byte[] publicKey;
        public final String email, eventUuid;
        public volatile long counter;
        public volatile Instant revokedAt;

        Key(String handle, byte[] publicKey, String email, String eventUuid) {
            this.handle = handle;
            this.publicKey = publicKey;
            this.email = email;
            this.eventUuid = eventUuid;
        }
    }

    /** A {code, message} the app sent instead of a result: code 420 is a denial. */
    public static final class Report {
        public final String eventUuid, kind, code, message;

        Report(Event event, JsonObject in) {
            eventUuid = event.uuid;
            kind = event.kind;
            code = string(in, "code");
            message = string(in, "message");
        }
    }

    /** A verified sign-in confirmation. */
    public static final class Assertion {
        public final String eventUuid, handle;
        public final long counter;

        Assertion(String eventUuid, String handle, long counter) {
            this.eventUuid = eventUuid;
            this.handle = handle;
            this.counter = counter;
        }
    }

    private final Account account;
    private final List<Event> events = new ArrayList<>();
    private final List<Key> keys = new ArrayList<>();
    private final List<Report> reports = new ArrayList<>();
    private final List<Assertion> assertions = new ArrayList<>();

    U2f(Account account) {
        this.account = account;
    }

    /** Opens an enrolment for the account; the app finds it in the registration feed. */
    public synchronized Event openEnrolment() {
        Event event = new Event("registration", null, "Security settings", "Web", "Austin", "TX",
                "United States", "203.0.113.24");
        events.add(event);
        return event;
    }

    public Event openSignInAttempt() {
        return openSignInAttempt("Outdoor Outfitters", "Windows 10", "Austin", "TX", "United States", "203.0.113.24");
    }

    /** Opens a sign-in attempt for the newest key still enrolled; IllegalStateException without one. */
    public synchronized Event openSignInAttempt(String consumer, String platform, String city, String state,
                                                String country, String ipAddress) {
        Key key = keys.stream().filter(k -> k.revokedAt == null).reduce((a, b) -> b)
                .orElseThrow(() -> new IllegalStateException("No key is enrolled"));
        Event event = new Event("confirmation", key.handle, consumer, platform, city, state, country, ipAddress);
        events.add(event);
        return event;
    }

    public synchronized void revokeKey(String handle) {
        key(handle).revokedAt = Instant.now();
    }

    /** The data of the push message that announces the event (FCM data map). */
    public Map<String, String> pushData(Event event) {
        Map<String, String> data = new LinkedHashMap<>();
        data.put("type", "U2F_AUTHENTICATION");
        data.put("title", "Confirm it's you");
        data.put("body", "Sign-in attempt to " + event.consumer);
        data.put("event", event.uuid);
        data.put("uuid", event.uuid);
        data.put("created_at", StubServer.iso(event.createdAt));
        data.put("expires_at", StubServer.iso(event.expiresAt));
        data.put("kind", event.kind);
        data.put("status", event.status);
        data.put("location", json(event).get("location").toString());
        return data;
    }

    public synchronized List<Event> events() {
        return new ArrayList<>(events);
    }

    public synchronized List<Key> keys() {
        return new ArrayList<>(keys);
    }

    public synchronized List<Report> reports() {
        return new ArrayList<>(reports);
    }

    public synchronized List<Assertion> assertions() {
        return new ArrayList<>(assertions);
    }

    synchronized MockResponse handle(RecordedRequest request, String path) throws Failure {
        if (!path.startsWith(BASE)) {
            throw error(404, "200", "Not found");
        }
        String call = request.getMethod() + " " + path.substring(BASE.length());
        JsonObject in = StubServer.parseObject(request.getBody().readUtf8());
        JsonElement answer;
        if (call.equals("POST events/registration")) {
            answer = feed("registration", null);
        } else if (call.equals("POST events/confirmation")) {
            answer = confirmationFeed(in);
        } else {
            String[] parts = call.split("[ /]");
            Event event = events.stream().filter(e -> parts.length > 2 && e.uuid.equals(parts[1])).findFirst()
                    .orElseThrow(() -> error(404, "200", "Unknown event"));
            switch (parts[0] + " " + String.join("/", Arrays.copyOfRange(parts, 2, parts.length))) {
                case "GET registrations/new":
                    answer = request(event, "registration");
                    break;
                case "POST registrations":
                    answer = finishRegistration(event, in);
                    break;
                case "GET confirmations/new":
                    answer = request(event, "confirmation");
                    break;
                case "POST confirmations":
                    answer = finishConfirmation(event, in);
                    break;
                default:
                    throw error(404, "200", "Not found");
            }
        }
        return answer == null ? StubServer.noContent() : StubServer.json(200, answer);
    }

    /** registrations/new and confirmations/new: a fresh challenge for the event. */
    private JsonObject request(Event event, String kind) throws Failure {
        checkPending(event, kind);
        if (event.handle != null) {
            checkNotRevoked(key(event.handle));
        }
        JsonObject out = new JsonObject();
        out.addProperty("app_id", APP_ID);
        event.challenge = StubServer.base64Url(StubServer.random(32));
        event.status = "waiting";
        out.addProperty("challenge", event.challenge);
        out.addProperty("version", VERSION);
        if (event.handle != null) {
            out.addProperty("handle", event.handle);
        } else {
            JsonArray enrolled = new JsonArray();
            keys.stream().filter(k -> k.revokedAt == null).forEach(k -> {
                JsonObject key = new JsonObject();
                key.addProperty("version", VERSION);
                key.addProperty("handle", k.handle);
                enrolled.add(key);
            });
            out.add("keys", enrolled);
        }
        return out;
    }

    /** Raw U2F registration: 0x05 | user key(65) | L | handle(L) | attestation cert (DER) | signature. */
    private JsonElement finishRegistration(Event event, JsonObject in) throws Failure {
        checkPending(event, "registration");
        if (in.has("code")) {
            return report(event, in, "failed");
        }
        try {
            byte[] clientData = checkClientData(event, in, "navigator.id.finishEnrollment");
            byte[] data = Base64.getUrlDecoder().decode(string(in, "registration_data"));
            if (data[0] != 0x05) {
                throw error(422, "200", "Not a U2F registration message");
            }
            byte[] userKey = Arrays.copyOfRange(data, 1, 66);
            int handleEnd = 67 + (data[66] & 0xff);
            byte[] handle = Arrays.copyOfRange(data, 67, handleEnd);
            // The certificate's DER length: short form, or long form with n length bytes.
            int lengthByte = data[handleEnd + 1] & 0xff;
            int n = lengthByte < 0x80 ? 0 : lengthByte & 0x7f;
            int length = lengthByte < 0x80 ? lengthByte : 0;
            for (int i = 0; i < n; i++) {
                length = length << 8 | data[handleEnd + 2 + i] & 0xff;
            }
            int certificateEnd = handleEnd + 2 + n + length;
            // Any attestation certificate is accepted as it comes: only its public key is used, to
            // check the registration signature, and its chain and validity dates are never
            // examined, whereas a U2F relying party may also validate the attestation against the
            // device makers it trusts.
            PublicKey attestationKey = CertificateFactory.getInstance("X.509").generateCertificate(
                    new ByteArrayInputStream(Arrays.copyOfRange(data, handleEnd, certificateEnd))).getPublicKey();
            ecKey(userKey);
            if (!verify(attestationKey, Arrays.copyOfRange(data, certificateEnd, data.length),
                    new byte[]{0}, sha256(APP_ID.getBytes(StandardCharsets.UTF_8)), sha256(clientData), handle, userKey)) {
                throw error(422, "220", "The registration signature does not verify");
            }
            String handleText = StubServer.base64Url(handle);
            if (keys.stream().anyMatch(k -> k.revokedAt == null && k.handle.equals(handleText))) {
                throw error(422, "300", "This key is already registered");
            }
            keys.add(new Key(handleText, userKey, account.email(), event.uuid));
            event.status = "accepted";
            return null;
        } catch (GeneralSecurityException | RuntimeException e) {
            event.status = "failed";
            throw error(422, "200", "Malformed registration: " + e.getMessage());
        } catch (Failure failure) {
            event.status = "failed";
            throw failure;
        }
    }

    /** Raw U2F authentication: user presence | counter (4, big-endian) | signature. */
    private JsonElement finishConfirmation(Event event, JsonObject in) throws Failure {
        checkPending(event, "confirmation");
        if (in.has("code")) {
            return report(event, in, "420".equals(string(in, "code")) ? "denied" : "failed");
        }
        Key key = key(event.handle);
        try {
            checkNotRevoked(key);
            byte[] clientData = checkClientData(event, in, "navigator.id.getAssertion");
            byte[] data = Base64.getUrlDecoder().decode(string(in, "signature_data"));
            long counter = ByteBuffer.wrap(data, 1, 4).getInt() & 0xffffffffL;
            if (data[0] != 0x01) {
                throw error(422, "410", "User presence was not verified");
            }
            if (!verify(ecKey(key.publicKey), Arrays.copyOfRange(data, 5, data.length),
                    sha256(APP_ID.getBytes(StandardCharsets.UTF_8)), Arrays.copyOfRange(data, 0, 5), sha256(clientData))) {
                throw error(422, "220", "The signature does not verify");
            }
            if (counter <= key.counter) {
                throw error(422, "200", "The counter did not increase");
            }
            key.counter = counter;
            assertions.add(new Assertion(event.uuid, key.handle, counter));
            event.status = "accepted";
            return null;
        } catch (GeneralSecurityException | RuntimeException e) {
            event.status = "failed";
            throw error(422, "200", "Malformed confirmation: " + e.getMessage());
        } catch (Failure failure) {
            event.status = "failed";
            throw failure;
        }
    }

    private JsonArray feed(String kind, String handle) {
        JsonArray out = new JsonArray();
        events.stream().filter(e -> e.kind.equals(kind) && e.isPending() && (handle == null || handle.equals(e.handle)))
                .forEach(e -> out.add(json(e)));
        return out;
    }

    /** events/confirmation: one container per known handle asked for, with its pending attempts. */
    private JsonArray confirmationFeed(JsonObject in) {
        JsonArray out = new JsonArray();
        JsonArray handles = in.has("handles") ? in.getAsJsonArray("handles") : new JsonArray();
        for (JsonElement handle : handles) {
            keys.stream().filter(k -> k.handle.equals(handle.getAsString())).reduce((a, b) -> b).ifPresent(key -> {
                JsonObject container = new JsonObject();
                container.addProperty("uuid", key.uuid);
                container.addProperty("revoked", key.revokedAt != null);
                if (key.revokedAt != null) {
                    container.addProperty("revoked_at", StubServer.iso(key.revokedAt));
                }
                container.addProperty("handle", key.handle);
                container.add("events", feed("confirmation", key.handle));
                out.add(container);
            });
        }
        return out;
    }

    private static JsonObject json(Event event) {
        JsonObject out = new JsonObject();
        out.addProperty("uuid", event.uuid);
        out.addProperty("created_at", StubServer.iso(event.createdAt));
        out.addProperty("expires_at", StubServer.iso(event.expiresAt));
        out.addProperty("kind", event.kind);
        out.addProperty("status", event.status);
        JsonObject metadata = new JsonObject();
        metadata.addProperty("consumer", event.consumer);
        metadata.addProperty("platform", event.platform);
        out.add("metadata", metadata);
        JsonObject location = new JsonObject();
        location.addProperty("city", event.city);
        location.addProperty("state", event.state);
        location.addProperty("country", event.country);
        location.addProperty("ipaddress", event.ipAddress);
        out.add("location", location);
        return out;
    }

    private JsonElement report(Event event, JsonObject in, String status) {
        reports.add(new Report(event, in));
        event.status = status;
        return null;
    }

    private void checkPending(Event event, String kind) throws Failure {
        if (!event.kind.equals(kind)) {
            throw error(422, "200", "This event is not a " + kind);
        } else if (!Instant.now().isBefore(event.expiresAt)) {
            throw error(422, "400", "The request has timed out");
        } else if (!event.isPending()) {
            throw error(422, "200", "This event was already answered");
        }
    }

    private static void checkNotRevoked(Key key) throws Failure {
        if (key.revokedAt != null) {
            throw error(422, "210", "This key was revoked");
        }
    }

    /** client_data (base64url JSON): its typ, and its challenge equal to the one issued. */
    private static byte[] checkClientData(Event event, JsonObject in, String typ) throws Failure {
        byte[] clientData = Base64.getUrlDecoder().decode(string(in, "client_data"));
        JsonObject data = StubServer.parseObject(new String(clientData, StandardCharsets.UTF_8));
        if (!typ.equals(string(data, "typ"))) {
            throw error(422, "200", "client_data typ is not " + typ);
        } else if (event.challenge == null || !event.challenge.equals(string(data, "challenge"))) {
            throw error(422, "200", "client_data challenge is not the one issued");
        }
        return clientData;
    }

    private Key key(String handle) {
        return keys.stream().filter(k -> k.handle.equals(handle)).reduce((a, b) -> b)
                .orElseThrow(() -> new IllegalArgumentException("Unknown key " + handle));
    }

    private static PublicKey ecKey(byte[] point) throws GeneralSecurityException {
        byte[] der = Arrays.copyOf(P256_PREFIX, P256_PREFIX.length + point.length);
        System.arraycopy(point, 0, der, P256_PREFIX.length, point.length);
        return KeyFactory.getInstance("EC").generatePublic(new X509EncodedKeySpec(der));
    }

    private static boolean verify(PublicKey key, byte[] signature, byte[]... parts) throws GeneralSecurityException {
        Signature verifier = Signature.getInstance("SHA256withECDSA");
        verifier.initVerify(key);
        for (byte[] part : parts) {
            verifier.update(part);
        }
        return verifier.verify(signature);
    }

    private static byte[] sha256(byte[] data) throws GeneralSecurityException {
        return MessageDigest.getInstance("SHA-256").digest(data);
    }

    private static byte[] hex(String text) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (int i = 0; i < text.length(); i += 2) {
            out.write(Integer.parseInt(text.substring(i, i + 2), 16));
        }
        return out.toByteArray();
    }

    private static Failure error(int status, String code, String message) {
        JsonObject body = new JsonObject();
        body.addProperty("code", code);
        body.addProperty("message", message);
        return new Failure(status, body);
    }
}
