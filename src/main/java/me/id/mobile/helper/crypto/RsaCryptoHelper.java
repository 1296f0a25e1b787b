/*
 * Gives the app RSA tooling on top of the SpongyCastle provider: key pair generation, PKCS#1
 * encryption and decryption carried as Base64 text, conversion of keys to and from PEM text, and a
 * self-signed X.509 certificate. The static initializer must register the provider first, because
 * every factory, cipher and signer lookup asks for it by the name "SC". Keys travel as PEM
 * strings: getPublicKeyAsString and getPrivateKeyAsString write them, and the getRsa...FromString
 * methods strip the armour lines and decode the Base64 body back into X.509 or PKCS#8 key specs.
 * createX509Certificate builds the certificate, signs it with the pair's own private key, and
 * checks the result before returning it.
 */
package me.id.mobile.helper.crypto;

import android.support.annotation.CheckResult;
import android.support.annotation.NonNull;
import android.support.annotation.VisibleForTesting;
import android.util.Base64;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.StringReader;
import java.io.StringWriter;
import java.math.BigInteger;
import java.security.GeneralSecurityException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.Security;
import java.security.SignatureException;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.RSAKeyGenParameterSpec;
import java.security.spec.X509EncodedKeySpec;
import java.util.Date;

import javax.crypto.Cipher;

import me.id.mobile.helper.DateHelper;
import me.id.mobile.helper.StringUtils;

import org.jcodec.common.IOUtils;
import org.spongycastle.asn1.ASN1EncodableVector;
import org.spongycastle.asn1.ASN1InputStream;
import org.spongycastle.asn1.ASN1Sequence;
import org.spongycastle.asn1.DERSequence;
import org.spongycastle.asn1.x500.X500Name;
import org.spongycastle.asn1.x509.BasicConstraints;
import org.spongycastle.asn1.x509.Extension;
import org.spongycastle.asn1.x509.KeyPurposeId;
import org.spongycastle.asn1.x509.KeyUsage;
import org.spongycastle.asn1.x509.SubjectKeyIdentifier;
import org.spongycastle.asn1.x509.SubjectPublicKeyInfo;
import org.spongycastle.cert.X509CertificateHolder;
import org.spongycastle.cert.X509v3CertificateBuilder;
import org.spongycastle.cert.bc.BcX509ExtensionUtils;
import org.spongycastle.cert.jcajce.JcaX509CertificateConverter;
import org.spongycastle.cert.jcajce.JcaX509v3CertificateBuilder;
import org.spongycastle.jce.provider.BouncyCastleProvider;
import org.spongycastle.openssl.jcajce.JcaPEMWriter;
import org.spongycastle.operator.ContentSigner;
import org.spongycastle.operator.OperatorCreationException;
import org.spongycastle.operator.jcajce.JcaContentSignerBuilder;
import org.spongycastle.util.Arrays;
import org.spongycastle.util.io.pem.PemObject;
import org.spongycastle.util.io.pem.PemReader;
import org.spongycastle.util.io.pem.PemWriter;
import org.threeten.bp.Duration;
import org.threeten.bp.LocalDateTime;

import timber.log.Timber;

public class RsaCryptoHelper {

    private static final String ENCRYPTION_ALGORITHM = "RSA";
    private static final String ENCRYPTION_TRANSFORMATION = "RSA/NONE/PKCS1Padding";
    private static final String SIGNATURE_ALGORITHM = "SHA256WithRSAEncryption";
    /**
     * NO_WRAP keeps Base64 output on a single line, and the same flag is used when decoding, so
     * encryptToBase64 and decryptFromBase64 pair up.
     */
    private static final int BASE64_FLAGS = Base64.NO_WRAP;
    /**
     * A 2048-bit modulus is 256 bytes; with PKCS#1 padding, one encrypt call accepts at most 256 -
     * 11 = 245 bytes of message.
     */
    private static final int KEY_SIZE = 2048;

    static {
        // Position 1 gives this provider top priority; it registers as "SC", the name every
        // getInstance call here requests, so without this block those calls throw
        // NoSuchProviderException.
        Security.insertProviderAt(new BouncyCastleProvider(), 1);
    }

    @CheckResult @NonNull
    public static KeyPair generateRsaKey() {

        return generateRsaKey(KEY_SIZE);
    }

    /**
     * Every failure is wrapped in a RuntimeException, so callers see no checked exceptions; the
     * public exponent is F4 (65537), and the generation time is logged at debug level.
     */
    @CheckResult @NonNull @VisibleForTesting
    public static KeyPair generateRsaKey(int keySize) {

        try {

            LocalDateTime startTime = LocalDateTime.now();

            SecureRandom random = new SecureRandom();
            RSAKeyGenParameterSpec spec = new RSAKeyGenParameterSpec(keySize, RSAKeyGenParameterSpec.F4);

            KeyPairGenerator generator = KeyPairGenerator.getInstance(ENCRYPTION_ALGORITHM, "SC");
            generator.initialize(spec, random);

            KeyPair keyPair = generator.generateKeyPair();

            Timber.d("Rsa key was generated in %s", Duration.between(startTime, LocalDateTime.now()));

            return keyPair;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    @CheckResult @NonNull
    private static byte[] encrypt(PublicKey publicKey, String message) throws GeneralSecurityException {

        return encrypt(publicKey, message.getBytes());
    }

    /**
     * Encrypts a single RSA block, so doFinal throws if the message is longer than the padding
     * allows (245 bytes for a 2048-bit key).
     */
    @CheckResult @NonNull
    private static byte[] encrypt(PublicKey publicKey, byte[] message) throws GeneralSecurityException {

        Cipher rsaCipher = Cipher.getInstance(ENCRYPTION_TRANSFORMATION, "SC");

        rsaCipher.init(Cipher.ENCRYPT_MODE, publicKey);

        return rsaCipher.doFinal(message);
    }

    @CheckResult @NonNull
    public static String encryptToBase64(PublicKey publicKey, byte[] message) throws GeneralSecurityException {

        return Base64.encodeToString(encrypt(publicKey, message), BASE64_FLAGS);
    }

    /**
     * The key must be the private half of the pair whose public key encrypted the data, otherwise
     * the padding check fails and a GeneralSecurityException is thrown.
     */
    @CheckResult @NonNull
    private static byte[] decrypt(PrivateKey privateKey, byte[] encryptedText) throws GeneralSecurityException {

        Cipher rsaCipher = Cipher.getInstance(ENCRYPTION_TRANSFORMATION, "SC");

        rsaCipher.init(Cipher.DECRYPT_MODE, privateKey);
        return rsaCipher.doFinal(encryptedText);
    }

    /**
     * Base64.decode throws IllegalArgumentException, not a GeneralSecurityException, for malformed
     * text.
     */
    @CheckResult @NonNull
    public static byte[] decryptFromBase64(PrivateKey key, String cyphredText) throws GeneralSecurityException {

        return decrypt(key, Base64.decode(cyphredText, BASE64_FLAGS));
    }

    /**
     * After the header lines are removed, the Base64 body must be an X.509 SubjectPublicKeyInfo
     * encoding, which is the form getPublicKeyAsString writes.
     */
    @CheckResult @NonNull
    public static PublicKey getRsaPublicKeyFromString(String publicKeyPem) throws Exception {

        String s = stripPublicKeyHeaders(publicKeyPem);

        KeyFactory keyFactory = KeyFactory.getInstance(ENCRYPTION_ALGORITHM, "SC");

        byte[] publicKeyBytes = Base64.decode(s.getBytes("UTF-8"), Base64.NO_WRAP);

        X509EncodedKeySpec x509KeySpec = new X509EncodedKeySpec(publicKeyBytes);

        return keyFactory.generatePublic(x509KeySpec);
    }


    /**
     * Expects an unencrypted PKCS#8 body between BEGIN/END PRIVATE KEY lines, as
     * getPrivateKeyAsString writes; the decoded bytes are zeroed once the key object exists.
     */
    @CheckResult @NonNull
    public static PrivateKey getRsaPrivateKeyFromString(String privateKeyPem) throws Exception {

        String s = stripPrivateKeyHeaders(privateKeyPem);

        KeyFactory fact = KeyFactory.getInstance(ENCRYPTION_ALGORITHM, "SC");

        byte[] clear = Base64.decode(s, Base64.NO_WRAP);
        PKCS8EncodedKeySpec keySpec = new PKCS8EncodedKeySpec(clear);
        PrivateKey privateKey = fact.generatePrivate(keySpec);
        Arrays.fill(clear, (byte) 0);

        return privateKey;
    }

    @CheckResult @NonNull
    public static String getPublicKeyAsString(@NonNull PublicKey key) throws IOException {

        return getKeyAsString("PUBLIC KEY", key.getEncoded());
    }

    @CheckResult @NonNull
    public static String getPrivateKeyAsString(PrivateKey key) throws IOException {

        return getKeyAsString("PRIVATE KEY", key.getEncoded());
    }

    /**
     * PemWriter emits a "-----BEGIN <type>-----" line, the Base64 body split over lines, and a
     * matching END line; flush and close push everything into the StringWriter before it is read.
     */
    @CheckResult @NonNull
    private static String getKeyAsString(String type, byte[] encoded) throws IOException {

        StringWriter publicStringWriter = new StringWriter();
        PemWriter pemWriter = new PemWriter(publicStringWriter);

        pemWriter.writeObject(new PemObject(type, encoded));
        pemWriter.flush();
        pemWriter.close();

        return publicStringWriter.toString();
    }

    @CheckResult @NonNull
    public static String stripPublicKeyHeaders(@NonNull String key) {

        return stripKeyHeaders(key, "BEGIN PUBLIC KEY", "END PUBLIC KEY");
    }

    @CheckResult @NonNull
    public static String stripPrivateKeyHeaders(@NonNull String key) {

        return stripKeyHeaders(key, "BEGIN PRIVATE KEY", "END PRIVATE KEY");
    }

    /**
     * Each line is trimmed, which also drops a trailing carriage return. Blank lines and any line
     * containing either header text are dropped, and the rest are joined with no separator. For
     * example, "-----BEGIN PUBLIC KEY-----\nMIIB\nAQAB\n-----END PUBLIC KEY-----\n" yields
     * "MIIBAQAB".
     */
    @CheckResult @NonNull
    private static String stripKeyHeaders(@NonNull String key, @NonNull String initHeader, @NonNull String endHeader) {

        return Stream.of(key.split("\n"))
                .map(String::trim)
                .filterNot(StringUtils::stringIsNullOrEmpty)
                .filterNot(line -> line.contains(initHeader))
                .filterNot(line -> line.contains(endHeader))
                .collect(Collectors.joining());
    }

    public static X509Certificate createX509Certificate(KeyPair keyPair)
            throws IOException, CertificateException, OperatorCreationException, NoSuchProviderException, NoSuchAlgorithmException, InvalidKeyException, SignatureException {

        // nextInt(Integer.MAX_VALUE) gives 0 to 2147483646, and adding one shifts the range to 1
        // to 2147483647, so the serial is always positive.
        BigInteger serial = BigInteger.valueOf(new SecureRandom().nextInt(Integer.MAX_VALUE)).add(BigInteger.ONE);
        X500Name x500Name = new X500Name("dc=app.example.name");
        X500Name subjectName = new X500Name("dc=app.example.subject");
        // Validity starts a day before now, so the checkValidity call made right after signing
        // passes; it ends ten years ahead.
        Date notBefore = DateHelper.localDateTimeToDate(LocalDateTime.now().plusDays(-1));
        Date notAfter = DateHelper.localDateTimeToDate(LocalDateTime.now().plusYears(10));

        X509v3CertificateBuilder builder = new JcaX509v3CertificateBuilder(x500Name,
                serial,
                notBefore,
                notAfter,
                subjectName,
                keyPair.getPublic());

        builder.addExtension(Extension.subjectKeyIdentifier, false, createSubjectKeyIdentifier(keyPair.getPublic()));
        // Critical and marked as a CA; together with the keyCertSign and cRLSign usages below,
        // this lets the certificate sign other certificates.
        builder.addExtension(Extension.basicConstraints, true, new BasicConstraints(true));

        KeyUsage usage = new KeyUsage(KeyUsage.digitalSignature | KeyUsage.keyEncipherment | KeyUsage.dataEncipherment
                | KeyUsage.cRLSign | KeyUsage.keyCertSign);
        builder.addExtension(Extension.keyUsage, false, usage);

        ASN1EncodableVector purposes = new ASN1EncodableVector();
        purposes.add(KeyPurposeId.id_kp_serverAuth);
        purposes.add(KeyPurposeId.id_kp_clientAuth);
        purposes.add(KeyPurposeId.anyExtendedKeyUsage);
        builder.addExtension(Extension.extendedKeyUsage, false, new DERSequence(purposes));

        X509Certificate certificate = signCertificate(builder, keyPair.getPrivate());

        // Returns a certificate only after both the date check and the signature check pass;
        // otherwise the exception propagates.
        validateCertificate(keyPair.getPublic(), certificate);

        return certificate;
    }

    /**
     * checkValidity throws when now lies outside notBefore..notAfter, and verify throws when the
     * signature does not match the given public key.
     */
    private static void validateCertificate(PublicKey publicKey, X509Certificate certificate) throws CertificateException, NoSuchAlgorithmException, InvalidKeyException, NoSuchProviderException, SignatureException {

        certificate.checkValidity(new Date());
        certificate.verify(publicKey);
    }

    /**
     * Re-parses the key's DER encoding as a SubjectPublicKeyInfo, which the extension utilities
     * need to derive the identifier; the stream is closed in finally even when parsing fails.
     */
    private static SubjectKeyIdentifier createSubjectKeyIdentifier(Key key) throws IOException {

        ASN1InputStream is = null;
        try {
            is = new ASN1InputStream(new ByteArrayInputStream(key.getEncoded()));
            ASN1Sequence seq = (ASN1Sequence) is.readObject();
            SubjectPublicKeyInfo info = SubjectPublicKeyInfo.getInstance(seq);
            return new BcX509ExtensionUtils().createSubjectKeyIdentifier(info);
        } finally {
            IOUtils.closeQuietly(is);
        }
    }

    /**
     * Signs the builder's content with SHA-256 with RSA and converts the resulting holder into a
     * standard X509Certificate through the same provider.
     */
    private static X509Certificate signCertificate(X509v3CertificateBuilder certificateBuilder, PrivateKey signedWithPrivateKey) throws OperatorCreationException, CertificateException {

        ContentSigner signer = new JcaContentSignerBuilder(SIGNATURE_ALGORITHM)
                .setProvider("SC")
                .build(signedWithPrivateKey);

        return new JcaX509CertificateConverter().setProvider("SC").getCertificate(certificateBuilder.build(signer));
    }

    public static String convertToBase64PemString(Certificate x509Cert) throws IOException {

        StringWriter stringWriter = new StringWriter();
        JcaPEMWriter pemWriter = new JcaPEMWriter(stringWriter);

        pemWriter.writeObject(x509Cert);
        pemWriter.close();

        return stringWriter.toString();
    }

    /**
     * Reads only the first PEM block in the text and parses its content as a DER certificate, the
     * form convertToBase64PemString writes.
     */
    public static X509Certificate getX509CertificateFromString(String pem) throws CertificateException, IOException, NoSuchProviderException, NoSuchAlgorithmException {

        StringReader reader = new StringReader(pem);
        PemReader pr = new PemReader(reader);
        PemObject cert = pr.readPemObject();

        X509CertificateHolder x509CertificateHolder = new X509CertificateHolder(cert.getContent());

        return new JcaX509CertificateConverter().setProvider("SC").getCertificate(x509CertificateHolder);
    }
}
