// Part of the stand-in for the app's two hosts (its API host and its IdP/FIDO host), which can't be
// had: a small working replacement on loopback, on the test class path only.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.KeyStore;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.cert.X509Certificate;
import java.security.spec.X509EncodedKeySpec;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

import stubserver.StubServer.Failure;

import static stubserver.StubServer.json;
import static stubserver.StubServer.message;
import static stubserver.StubServer.string;

/**
 * The API host: one account held in memory (seeded from account.json), the devices that registered
 * (by their `device` header) and the app's message encryption: requests under private/ arrive
 * encrypted with the server's key, and 2xx answers go back encrypted for the calling device.
 */
public final class Account {

    static final String IMAGES = "https://localhost:18443/api/images/";
    private static final int PAGE_SIZE = 10;
    private static final Pattern EMAIL = Pattern.compile("[^@\\s]+@[^@\\s]+\\.[^@\\s]+");
    private static final Pattern DATA_URI = Pattern.compile("data:image/([\\w.+-]+);base64,(.+)", Pattern.DOTALL);
    /** The SDK's verification type names and the keys the user JSON files them under. */
    private static final Map<String, String> TYPES = new HashMap<>();
    private static final List<String> CONNECTIONS = Arrays.asList("facebook", "google", "linkedin");
    private static final PrivateKey SERVER_KEY;
    private static final X509Certificate SERVER_CERTIFICATE;

    static {
        String[] types = {"MILITARY", "military", "STUDENT", "student", "RESPONDER", "responder",
                "TEACHER", "teacher", "GOVERNMENT", "government", "FACEBOOK", "facebook",
                "GOOGLE_PLUS", "google", "LINEDIN", "linkedin"};
        for (int i = 0; i < types.length; i += 2) {
            TYPES.put(types[i], types[i + 1]);
        }
        try {
            KeyStore store = StubServer.keyStore("message.p12");
            SERVER_KEY = (PrivateKey) store.getKey("message", StubServer.STORE_PASSWORD);
            SERVER_CERTIFICATE = (X509Certificate) store.getCertificate("message");
        } catch (IOException | GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A device as the API host knows it, by its `device` header. */
    public static final class Device {
        public final String id;
        /** The latest body of public/device/register (model, revision, platform, version, uuid, token). */
        public volatile JsonObject registration;
        /** The latest push (FCM) token the device registered. */
        public volatile String pushToken;
        /** The app's RSA key from private/device/register; answers are encrypted for it. */
        public volatile PublicKey publicKey;

        Device(String id) {
            this.id = id;
        }
    }

    private final JsonObject user;
    /** Newest first. */
    private final List<JsonElement> activities = new ArrayList<>();
    private final JsonArray consents;
    private final JsonObject verifications;
    private String password;
    private long nextId = 1000;
    private final Map<String, Device> devices = new LinkedHashMap<>();
    private final Map<String, byte[]> images = new HashMap<>();
    private final List<String> confirmationEmails = new ArrayList<>();

    private Account(JsonObject seed) {
        user = seed.getAsJsonObject("user");
        seed.getAsJsonArray("activities").forEach(activities::add);
        consents = seed.getAsJsonArray("consents");
        verifications = seed.getAsJsonObject("verifications");
        password = string(seed, "password");
    }

    static Account seed() {
        try {
            return new Account(StubServer.resourceJson("account.json").getAsJsonObject());
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A copy of the user as GET private/user answers it. */
    public synchronized JsonObject user() {
        return StubServer.parseObject(user.toString());
    }

    public synchronized String password() {
        return password;
    }

    /** A copy of every activity, newest first. */
    public synchronized JsonArray activities() {
        JsonArray all = new JsonArray();
        activities.forEach(all::add);
        return new JsonParser().parse(all.toString()).getAsJsonArray();
    }

    public synchronized JsonArray consents() {
        return new JsonParser().parse(consents.toString()).getAsJsonArray();
    }

    public synchronized Map<String, Device> devices() {
        return new LinkedHashMap<>(devices);
    }

    /** The addresses confirmation mails went to (an email change and each resend). */
    public synchronized List<String> confirmationEmails() {
        return new ArrayList<>(confirmationEmails);
    }

    /** The user follows the link in the confirmation mail: the pending email becomes the email. */
    public synchronized void confirmEmail() {
        String pending = string(user, "unconfirmed_email");
        if (pending != null) {
            user.addProperty("email", pending);
            user.remove("unconfirmed_email");
        }
    }

    /** The user revokes a partner's access elsewhere (on the website): a list the app shows is then out of date. */
    public synchronized void revokeConsent(long id) {
        JsonObject in = new JsonObject();
        in.addProperty("id", id);
        try {
            JsonObject consent = removeById(consents.iterator(), in);
            addActivity("privacy", "Access removed for " + string(consent, "consumer_name"));
        } catch (Failure e) {
            throw new IllegalArgumentException("No consent " + id, e);
        }
    }

    /** The user asks for an email change elsewhere (on the website): the address waits for confirmation. */
    public synchronized void requestEmailChange(String email) {
        JsonObject in = new JsonObject();
        in.addProperty("unconfirmed_email", email);
        in.addProperty("password_validation", password);
        try {
            changeEmail(in);
        } catch (Failure e) {
            throw new IllegalArgumentException(e.getMessage(), e);
        }
    }

    /** The member has bought nothing through the app's offers: no purchases, no cash back, no payout date. */
    public synchronized void clearPurchases() {
        user.add("purchases", new JsonArray());
        user.addProperty("cash_back_balance", 0);
        user.addProperty("cash_back_lifetime", 0);
        user.remove("payout_date");
    }

    /** The picture the account's avatar address serves, as it was uploaded (null for the seeded one). */
    public synchronized byte[] avatarImage() {
        String avatar = string(user, "avatar");
        return images.get(avatar.substring(avatar.lastIndexOf('/') + 1));
    }

    synchronized String email() {
        return string(user, "email");
    }

    synchronized MockResponse handle(RecordedRequest request, String path) throws Exception {
        String route = path.startsWith("/api/") ? path.substring(5) : path;
        String call = request.getMethod() + " " + route;
        String body = request.getBody().readUtf8();
        if (route.startsWith("images/")) {
            return image(route.substring(7));
        } else if (call.equals("POST public/device/register")) {
            return registerDevice(request.getHeader("device"), StubServer.parseObject(body));
        } else if (call.equals("POST stub/verifications")) {
            return json(201, verify(StubServer.parseObject(body)));
        } else if (!route.startsWith("private/")) {
            throw notFound();
        }
        JsonObject in = StubServer.parseObject(body.isEmpty() ? "" : decrypt(body));
        Device device = devices.get(String.valueOf(request.getHeader("device")));
        if (call.equals("POST private/device/register")) {
            if (device == null) {
                throw new Failure(403, message("Register the device first"));
            }
            device.publicKey = rsaPublicKey(string(in, "public_key"));
            return StubServer.noContent();
        } else if (device == null || device.publicKey == null) {
            throw new Failure(403, message("This device has not exchanged its key"));
        }
        JsonElement answer = privateCall(call, request, in);
        return answer == null ? StubServer.noContent() : json(200, encrypt(answer.toString(), device.publicKey));
    }

    private JsonElement privateCall(String call, RecordedRequest request, JsonObject in) throws Failure {
        switch (call) {
            case "GET private/user":
                return user;
            case "PATCH private/user":
                return patchUser(in);
            case "PATCH private/user/password":
                changePassword(in);
                return null;
            case "PATCH private/user/email":
                return changeEmail(in);
            case "PATCH private/user/email/resend":
                if (string(user, "unconfirmed_email") == null) {
                    throw new Failure(422, message("There is no email change to confirm"));
                }
                confirmationEmails.add(string(user, "unconfirmed_email"));
                return null;
            case "DELETE private/user/email":
                user.remove("unconfirmed_email");
                return user;
            case "GET private/user/activities":
                return page(request.getRequestUrl().queryParameter("page"));
            case "GET private/user/consents":
                return consents;
            case "DELETE private/user/consents":
                JsonObject consent = removeById(consents.iterator(), in);
                addActivity("privacy", "Access removed for " + string(consent, "consumer_name"));
                return null;
            case "DELETE private/user/connections":
                for (Map.Entry<String, JsonElement> login : user.getAsJsonObject("connections").entrySet()) {
                    if (login.getValue().getAsJsonObject().get("id").equals(in.get("id"))) {
                        user.getAsJsonObject("connections").remove(login.getKey());
                        addActivity("cards", capitalize(login.getKey()) + " login removed");
                        return null;
                    }
                }
                throw notFound();
            default:
                throw notFound();
        }
    }

    private MockResponse registerDevice(String deviceId, JsonObject in) throws Exception {
        String id = deviceId != null ? deviceId : string(in, "uuid");
        if (id == null) {
            throw new Failure(422, message("The device has no id"));
        }
        Device device = devices.computeIfAbsent(id, Device::new);
        device.registration = in;
        device.pushToken = string(in, "token");
        String pem = "-----BEGIN CERTIFICATE-----\n"
                + Base64.getMimeEncoder(64, new byte[]{'\n'}).encodeToString(SERVER_CERTIFICATE.getEncoded())
                + "\n-----END CERTIFICATE-----\n";
        JsonObject out = new JsonObject();
        out.addProperty("certificate", Base64.getEncoder().encodeToString(pem.getBytes(StandardCharsets.UTF_8)));
        return json(200, out);
    }

    private JsonObject patchUser(JsonObject in) throws Failure {
        JsonObject errors = new JsonObject();
        String avatar = string(in, "avatar");
        Matcher image = DATA_URI.matcher(avatar == null ? "" : avatar);
        if (avatar != null && !image.matches()) {
            addError(errors, "avatar", "is not a valid image");
        }
        String category = string(in, "category");
        if (category != null && !Arrays.asList("commercial", "non_commercial").contains(category)) {
            addError(errors, "category", "is not included in the list");
        }
        String homepage = string(in, "default_homepage");
        if (homepage != null && !Arrays.asList("wallet", "marketplace").contains(homepage)) {
            addError(errors, "default_homepage", "is not included in the list");
        }
        if (!errors.entrySet().isEmpty()) {
            throw new Failure(422, errors);
        }
        if (avatar != null) {
            String name = "avatar-" + nextId++ + "." + image.group(1);
            images.put(name, Base64.getMimeDecoder().decode(image.group(2)));
            user.addProperty("avatar", IMAGES + name);
            addActivity("general", "Profile picture changed");
        }
        if (category != null) {
            user.addProperty("category", category);
        }
        if (homepage != null) {
            user.addProperty("homepage", homepage);
        }
        return user;
    }

    private void changePassword(JsonObject in) throws Failure {
        JsonObject errors = new JsonObject();
        String next = string(in, "password");
        if (!password.equals(string(in, "password_validation"))) {
            addError(errors, "password_validation", "is invalid");
        }
        if (next == null || next.length() < 8) {
            addError(errors, "password", "is too short (minimum is 8 characters)");
        } else if (!next.equals(string(in, "password_confirmation"))) {
            addError(errors, "password_confirmation", "doesn't match Password");
        }
        if (!errors.entrySet().isEmpty()) {
            throw new Failure(422, errors);
        }
        password = next;
        addActivity("security", "Password changed");
    }

    private JsonObject changeEmail(JsonObject in) throws Failure {
        JsonObject errors = new JsonObject();
        String email = string(in, "unconfirmed_email");
        if (email == null || !EMAIL.matcher(email).matches()) {
            addError(errors, "unconfirmed_email", "is not a valid email address");
        }
        if (!password.equals(string(in, "password_validation"))) {
            addError(errors, "password_validation", "is invalid");
        }
        if (!errors.entrySet().isEmpty()) {
            throw new Failure(422, errors);
        }
        user.addProperty("unconfirmed_email", email);
        confirmationEmails.add(email);
        addActivity("security", "Email change requested");
        return user;
    }

    /** Pages of PAGE_SIZE, newest first; page 0 and 1 are the first page; past the end, []. */
    private JsonArray page(String number) {
        int page = 1;
        try {
            page = Math.max(1, Integer.parseInt(number));
        } catch (NumberFormatException ignored) {
            // no page: the first
        }
        JsonArray out = new JsonArray();
        activities.stream().skip((page - 1) * (long) PAGE_SIZE).limit(PAGE_SIZE).forEach(out::add);
        return out;
    }

    /** The identity SDK stand-in's verification: attaches an ID or login of the given type. */
    private JsonObject verify(JsonObject in) throws Failure {
        String kind = string(in, "kind");
        String handle = TYPES.get(string(in, "type"));
        boolean connection = CONNECTIONS.contains(handle);
        if (handle == null || !(connection ? "connection" : "affiliation").equals(kind)) {
            throw new Failure(422, message("Unknown verification type"));
        }
        JsonObject properties = StubServer.parseObject(verifications.get(handle).toString());
        properties.add("fname", keyValue("First Name", string(user, "fname")));
        properties.add("lname", keyValue("Last Name", string(user, "lname")));
        JsonObject entry = new JsonObject();
        entry.addProperty("id", nextId++);
        String now = StubServer.iso(Instant.now());
        entry.addProperty(connection ? "connected_at" : "affiliated_at", now);
        entry.addProperty(connection ? "connected_on" : "affiliated_on", now);
        entry.add("properties", properties);
        user.getAsJsonObject(connection ? "connections" : "affiliations").add(handle, entry);
        addActivity("cards", capitalize(handle) + (connection ? " login linked" : " ID verified"));
        return entry;
    }

    private MockResponse image(String name) throws IOException, Failure {
        byte[] bytes = images.get(name);
        if (bytes == null && name.matches("[\\w-]+\\.png")) {
            try (InputStream in = Account.class.getResourceAsStream("images/" + name)) {
                bytes = in == null ? null : readAll(in);
            }
        }
        if (bytes == null) {
            throw notFound();
        }
        okio.Buffer buffer = new okio.Buffer().write(bytes);
        return new MockResponse().setHeader("Content-Type", "image/" + name.substring(name.lastIndexOf('.') + 1))
                .setBody(buffer);
    }

    private void addActivity(String category, String description) {
        JsonObject activity = new JsonObject();
        activity.addProperty("id", "a" + nextId++);
        activity.addProperty("description", description);
        activity.addProperty("occurred_at", StubServer.iso(Instant.now()));
        activity.addProperty("category", category);
        activities.add(0, activity);
    }

    private static JsonObject removeById(Iterator<JsonElement> items, JsonObject in) throws Failure {
        while (items.hasNext()) {
            JsonObject item = items.next().getAsJsonObject();
            if (item.get("id").equals(in.get("id"))) {
                items.remove();
                return item;
            }
        }
        throw notFound();
    }

    private static String decrypt(String body) throws Failure {
        try {
            JsonObject in = StubServer.parseObject(body);
            Cipher rsa = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            rsa.init(Cipher.DECRYPT_MODE, SERVER_KEY);
            byte[] key = rsa.doFinal(Base64.getDecoder().decode(string(in, "key")));
            Cipher aes = Cipher.getInstance("AES/CBC/PKCS5Padding");
            aes.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"),
                    new IvParameterSpec(Base64.getDecoder().decode(string(in, "iv"))));
            return new String(aes.doFinal(Base64.getDecoder().decode(string(in, "data"))), StandardCharsets.UTF_8);
        } catch (GeneralSecurityException | RuntimeException e) {
            throw new Failure(400, message("The request could not be decrypted"));
        }
    }

    private static JsonObject encrypt(String text, PublicKey publicKey) throws Failure {
        try {
            byte[] key = StubServer.random(32);
            byte[] iv = StubServer.random(16);
            Cipher aes = Cipher.getInstance("AES/CBC/PKCS5Padding");
            aes.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(iv));
            Cipher rsa = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            rsa.init(Cipher.ENCRYPT_MODE, publicKey);
            Base64.Encoder base64 = Base64.getEncoder();
            JsonObject out = new JsonObject();
            out.addProperty("key", base64.encodeToString(rsa.doFinal(key)));
            out.addProperty("iv", base64.encodeToString(iv));
            out.addProperty("data", base64.encodeToString(aes.doFinal(text.getBytes(StandardCharsets.UTF_8))));
            return out;
        } catch (GeneralSecurityException e) {
            throw new Failure(500, message("The answer could not be encrypted"));
        }
    }

    /** The app's key: base64 of its PEM "PUBLIC KEY". */
    private static PublicKey rsaPublicKey(String base64Pem) throws Failure {
        try {
            String pem = new String(Base64.getMimeDecoder().decode(base64Pem), StandardCharsets.UTF_8);
            byte[] der = Base64.getMimeDecoder().decode(pem.replaceAll("-----[^-]*-----", ""));
            return KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(der));
        } catch (GeneralSecurityException | RuntimeException e) {
            throw new Failure(422, message("public_key is not a valid RSA public key"));
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        okio.Buffer buffer = new okio.Buffer();
        buffer.readFrom(in);
        return buffer.readByteArray();
    }

    private static void addError(JsonObject errors, String field, String text) {
        JsonArray messages = new JsonArray();
        messages.add(text);
        errors.add(field, messages);
    }

    private static JsonObject keyValue(String name, String value) {
        JsonObject pair = new JsonObject();
        pair.addProperty("name", name);
        pair.addProperty("value", value);
        return pair;
    }

    private static String capitalize(String word) {
        return Character.toUpperCase(word.charAt(0)) + word.substring(1);
    }

    private static Failure notFound() {
        return new Failure(404, message("Not found"));
    }

    /** The user verifies an ID or links a login outside the app: as stub/verifications does. */
    public synchronized JsonObject verify(String kind, String type) {
        JsonObject in = new JsonObject();
        in.addProperty("kind", kind);
        in.addProperty("type", type);
        try {
            return verify(in);
        } catch (Failure failure) {
            throw new IllegalArgumentException(failure.getMessage());
        }
    }

    /** The user removes a login outside the app (e.g. on the web): the app's copy is then stale. */
    public synchronized void removeConnection(String handle) {
        user.getAsJsonObject("connections").remove(handle);
        addActivity("cards", capitalize(handle) + " login removed");
    }
}
