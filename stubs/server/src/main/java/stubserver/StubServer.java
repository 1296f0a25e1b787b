// Part of the stand-in for the app's two hosts (its API host and its IdP/FIDO host), which can't be
// had: a small working replacement on loopback, on the test class path only.
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.Base64;
import java.util.Collections;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

import okhttp3.Protocol;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * The replacement server: the API host at https://localhost:18443/api/ ({@link Account}) and the
 * IdP/FIDO host at https://localhost:18444/ ({@link U2f}), served over TLS with the committed
 * self-signed certificate for localhost (tls.p12). {@link #start()} also makes this JVM trust it.
 */
public final class StubServer implements Closeable {

    public static final int API_PORT = 18443;
    public static final int IDP_PORT = 18444;
    /** The okhttp pin of the TLS certificate's public key (the app's certificate_pins setting). */
    public static final String CERTIFICATE_PIN = "sha256/1GnLR41x6xha0QkbByqsawgQZi2qkD3SQXQrmuSwaW4=";

    static final char[] STORE_PASSWORD = "stubserver".toCharArray();
    /** The hosts' own TLS key and certificate, and another party's for localhost (both trusted). */
    private static final String TLS_IDENTITY = "tls.p12";
    private static final String IMPOSTOR_IDENTITY = "impostor.p12";
    private static final String RUNNING_KEY = "stubserver.running";
    private static final Logger SERVER_LOG = Logger.getLogger(MockWebServer.class.getName());
    private static StubServer running;

    private MockWebServer apiServer = new MockWebServer();
    private MockWebServer idpServer = new MockWebServer();
    private String identity = TLS_IDENTITY;
    private final Map<String, Integer> expiredTokens = new ConcurrentHashMap<>();
    private volatile Account account;
    private volatile U2f u2f;
    private volatile boolean broken;

    private StubServer() {
        reset();
    }

    /**
     * Starts the server once per class loader (closing one another class loader left running),
     * makes this JVM trust its certificate, and returns the running server.
     */
    public static synchronized StubServer start() throws IOException {
        if (running == null) {
            Object other = System.getProperties().get(RUNNING_KEY);
            if (other instanceof Closeable) {
                ((Closeable) other).close();
            }
            trust(); // first: MockWebServer builds an OkHttpClient when its class loads
            StubServer server = new StubServer();
            server.listen();
            System.getProperties().put(RUNNING_KEY, server);
            running = server;
        }
        return running;
    }

    public void stop() throws IOException {
        close();
    }

    @Override
    public void close() throws IOException {
        synchronized (StubServer.class) {
            apiServer.shutdown();
            idpServer.shutdown();
            System.getProperties().remove(RUNNING_KEY, this);
            if (running == this) {
                running = null;
            }
        }
    }

    /**
     * Seeds the account again, forgets devices, keys, events, records and expired tokens, and
     * brings the hosts' own certificate (and the network) back.
     */
    public synchronized void reset() {
        if (!TLS_IDENTITY.equals(identity)) {
            restart(TLS_IDENTITY);
        }
        account = Account.seed();
        u2f = new U2f(account);
        expiredTokens.clear();
        broken = false;
    }

    public Account account() {
        return account;
    }

    public U2f u2f() {
        return u2f;
    }

    /** The hosts break down: every call is answered 500 until {@link #reset()}. */
    public void breakDown() {
        broken = true;
    }

    /** The phone loses its network: neither host can be reached until {@link #reset()}. */
    public synchronized void disconnect() {
        try {
            apiServer.shutdown();
            idpServer.shutdown();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        identity = null;
    }

    /** From now on this bearer token is answered 401 with code 111 (refresh and retry). */
    public void expireToken(String token) {
        expireToken(token, 111);
    }

    /** From now on this bearer token is answered 401 with the given code (111 or 112 ask for a refresh). */
    public void expireToken(String token, int code) {
        expiredTokens.put(token, code);
    }

    /**
     * Makes the TLS clients this JVM builds from now on (okhttp's default trust manager) trust the
     * server's certificate, through javax.net.ssl.trustStore. The app itself is not changed.
     */
    public static void trust() throws IOException {
        try {
            KeyStore trustStore = KeyStore.getInstance("PKCS12", "SUN");
            trustStore.load(null, null);
            trustStore.setCertificateEntry("localhost", keyStore(TLS_IDENTITY).getCertificate("localhost"));
            trustStore.setCertificateEntry("impostor", keyStore(IMPOSTOR_IDENTITY).getCertificate("localhost"));
            File file = File.createTempFile("stubserver-trust", ".p12");
            file.deleteOnExit();
            try (OutputStream out = new FileOutputStream(file)) {
                trustStore.store(out, STORE_PASSWORD);
            }
            System.setProperty("javax.net.ssl.trustStore", file.getPath());
            System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
            System.setProperty("javax.net.ssl.trustStoreProvider", "SUN");
            System.setProperty("javax.net.ssl.trustStorePassword", new String(STORE_PASSWORD));
        } catch (GeneralSecurityException e) {
            throw new IOException(e);
        }
    }

    private void listen() throws IOException {
        SERVER_LOG.setLevel(Level.WARNING);
        try {
            KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            keyManagers.init(keyStore(identity), STORE_PASSWORD);
            SSLContext tls = SSLContext.getInstance("TLS");
            tls.init(keyManagers.getKeyManagers(), null, null);
            for (MockWebServer server : new MockWebServer[]{apiServer, idpServer}) {
                server.useHttps(tls.getSocketFactory(), false);
                server.setProtocols(Collections.singletonList(Protocol.HTTP_1_1));
            }
        } catch (GeneralSecurityException e) {
            throw new IOException(e);
        }
        apiServer.setDispatcher(dispatcher(false));
        idpServer.setDispatcher(dispatcher(true));
        InetAddress localhost = InetAddress.getByName("localhost");
        apiServer.start(localhost, API_PORT);
        idpServer.start(localhost, IDP_PORT);
    }

    private Dispatcher dispatcher(boolean idpHost) {
        return new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String path = request.getRequestUrl().encodedPath();
                if (broken) {
                    return json(500, message("Internal server error"));
                }
                try {
                    boolean open = !idpHost && (path.startsWith("/api/public/") || path.startsWith("/api/images/"));
                    if (!open) {
                        checkToken(request.getHeader("Authorization"));
                    }
                    return idpHost ? u2f.handle(request, path) : account.handle(request, path);
                } catch (Failure failure) {
                    return json(failure.code, failure.body);
                } catch (Exception e) {
                    return json(500, message(e.toString()));
                }
            }
        };
    }

    /** Any non-empty bearer token is valid unless it was marked expired. */
    private void checkToken(String authorization) throws Failure {
        String token = authorization == null ? "" : authorization.replaceFirst("^Bearer\\s*", "").trim();
        if (token.isEmpty()) {
            throw new Failure(401, message("Authentication required"));
        }
        Integer code = expiredTokens.get(token);
        if (code != null) {
            JsonObject body = message("The access token has expired");
            body.addProperty("code", code);
            throw new Failure(401, body);
        }
    }

    /** An answer other than 2xx, thrown by the hosts' handlers; its body is sent plain. */
    static final class Failure extends Exception {
        final int code;
        final JsonElement body;

        Failure(int code, JsonElement body) {
            super(body.toString());
            this.code = code;
            this.body = body;
        }
    }

    static KeyStore keyStore(String name) throws IOException, GeneralSecurityException {
        KeyStore store = KeyStore.getInstance("PKCS12", "SUN");
        try (InputStream in = StubServer.class.getResourceAsStream(name)) {
            store.load(in, STORE_PASSWORD);
        }
        return store;
    }

    static JsonElement resourceJson(String name) throws IOException {
        try (InputStream in = StubServer.class.getResourceAsStream(name)) {
            return new JsonParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8));
        }
    }

    static JsonObject parseObject(String text) {
        return text.trim().isEmpty() ? new JsonObject() : new JsonParser().parse(text).getAsJsonObject();
    }

    static String string(JsonObject object, String name) {
        JsonElement value = object.get(name);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    static JsonObject message(String text) {
        JsonObject body = new JsonObject();
        body.addProperty("message", text);
        return body;
    }

    static MockResponse json(int code, JsonElement body) {
        return new MockResponse().setResponseCode(code)
                .setHeader("Content-Type", "application/json; charset=utf-8")
                .setBody(body.toString());
    }

    static MockResponse noContent() {
        return new MockResponse().setResponseCode(204);
    }

    static String iso(Instant time) {
        return DateTimeFormatter.ISO_INSTANT.format(time.truncatedTo(ChronoUnit.SECONDS));
    }

    static byte[] random(int size) {
        byte[] bytes = new byte[size];
        new SecureRandom().nextBytes(bytes);
        return bytes;
    }

    static String base64Url(byte[] bytes) {
        return Base64.getUrlEncoder().withoutPadding().encodeToString(bytes);
    }

    /**
     * From now on both hosts present another party's certificate for localhost (impostor.p12),
     * which this JVM trusts like the hosts' own but the app does not pin, as a man in the middle
     * would. The hosts start again, so open connections close and every client shakes hands anew.
     * {@link #reset()} brings the hosts' own certificate back.
     */
    public synchronized void impersonate() {
        restart(IMPOSTOR_IDENTITY);
    }

    private void restart(String tlsIdentity) {
        try {
            apiServer.shutdown();
            idpServer.shutdown();
            apiServer = new MockWebServer();
            idpServer = new MockWebServer();
            identity = tlsIdentity;
            listen();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
