/*
 * Registers a U2F key through AuthenticatorController with a PIN and parses the raw registration
 * data by hand. The signature in it is verified with the public key of the embedded attestation
 * certificate. The session user is set first, and the response is the second element of the pair
 * the Single emits. derLength finds where the DER certificate ends, so the bytes after it can be
 * taken as the signature.
 */
package me.id.mobile.helper.u2f;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.security.Signature;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.Arrays;

import me.id.mobile.controller.SessionController;
import me.id.mobile.helper.ByteArrayHelper;
import me.id.mobile.model.Session;
import me.id.mobile.model.User;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** A U2F registration is signed with the attestation key of the certificate it carries. */
@RunWith(RobolectricTestRunner.class)
public class AuthenticatorControllerTest {

    @Test
    public void registrationSignatureVerifiesWithTheAttestationCertificate() throws Exception {
        Session session = new Session();
        session.setUser(new User().setId("user-1").setEmail("alice@example.com"));
        new SessionController().setSession(session);

        RegistrationRequest request = new RegistrationRequest("https://localhost:18444/app-id",
                new ClientData(ClientData.TypType.REGISTRATION, "a-challenge", "android:apk-key-hash:test"));
        // Passed in here and compared later with the key handle found in the raw data.
        byte[] keyHandle = "U2F_V2device-1user-1android:apk-key-hash:test".getBytes(StandardCharsets.UTF_8);

        RegistrationResponse response = new AuthenticatorController()
                .verifiedRegistrationRequest(request, keyHandle, new Pin(AuthenticationMethod.PIN, "123456"))
                .toBlocking()
                .value()
                .second;

        // Registration data as the relying party gets it: 0x05, user public key (65 bytes), key
        // handle length and key handle, attestation certificate (DER), signature.
        byte[] raw = response.rawData();
        assertEquals(0x05, raw[0]);
        // Bytes 1 to 65 hold the uncompressed user public key.
        byte[] userPublicKey = Arrays.copyOfRange(raw, 1, 66);
        // raw[66] is the key handle length, read as an unsigned byte. The 45-byte handle above
        // puts the certificate at 67 + 45 = 112.
        int certificateStart = 67 + (raw[66] & 0xff);
        byte[] rawKeyHandle = Arrays.copyOfRange(raw, 67, certificateStart);
        int certificateEnd = certificateStart + derLength(raw, certificateStart);
        X509Certificate certificate = (X509Certificate) CertificateFactory.getInstance("X.509")
                .generateCertificate(new ByteArrayInputStream(Arrays.copyOfRange(raw, certificateStart, certificateEnd)));
        // Every byte after the certificate is the signature.
        byte[] signature = Arrays.copyOfRange(raw, certificateEnd, raw.length);
        assertArrayEquals(keyHandle, rawKeyHandle);

        certificate.checkValidity();
        Signature verifier = Signature.getInstance("SHA256withECDSA");
        verifier.initVerify(certificate.getPublicKey());
        // The signed data follows the U2F registration layout: a reserved 0x00 byte, then the
        // application and challenge parameters, the key handle and the user public key.
        verifier.update(ByteArrayHelper.concat(new byte[]{0x00}, request.getApplication(), request.getChallenge(),
                rawKeyHandle, userPublicKey));
        assertTrue(verifier.verify(signature));
    }

    /** Length of the DER element (tag, length and content) that starts at offset. */
    private static int derLength(byte[] data, int offset) {
        // The byte after the tag is the length, and below 0x80 it is the short form. For example,
        // 0x30 0x45 gives 2 + 0x45 = 71 bytes in all.
        int first = data[offset + 1] & 0xff;
        if (first < 0x80) {
            return 2 + first;
        }
        // In the long form the low 7 bits count the length bytes that follow, read big-endian. For
        // example, 0x30 0x82 0x01 0x2C gives 2 + 2 + 300 = 304.
        int count = first & 0x7f;
        int length = 0;
        for (int i = 0; i < count; i++) {
            length = (length << 8) | (data[offset + 2 + i] & 0xff);
        }
        return 2 + count + length;
    }
}
