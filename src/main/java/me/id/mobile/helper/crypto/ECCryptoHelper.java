/*
 * Creates prime256v1 EC key pairs through BouncyCastle, exports the public key as a raw point and
 * the private key as Base64 PKCS#8, and signs data with SHA256withECDSA using that Base64 private
 * key. Key generation, public key export and signing wrap failures in Exceptional instead of
 * throwing. The static block must run first so that KeyFactory lookups without a named provider
 * resolve to BouncyCastle.
 */
package me.id.mobile.helper.crypto;

import android.support.annotation.CheckResult;
import android.support.annotation.NonNull;
import android.util.Base64;

import com.annimon.stream.Exceptional;

import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.PrivateKey;
import java.security.SecureRandom;
import java.security.Security;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;

import org.spongycastle.jcajce.provider.asymmetric.ec.BCECPublicKey;
import org.spongycastle.jce.ECNamedCurveTable;
import org.spongycastle.jce.provider.BouncyCastleProvider;
import org.spongycastle.jce.spec.ECNamedCurveParameterSpec;

public class ECCryptoHelper {

    private static final String ALGORITHM_NAME = "EC";
    private static final String CURVE_NAME = "prime256v1";

    static {
        // Position 1 gives BouncyCastle top preference, which the BCECPublicKey cast below depends
        // on.
        Security.insertProviderAt(new BouncyCastleProvider(), 1);
    }

    @CheckResult
    @NonNull
    public static Exceptional<KeyPair> generateKeyPairs() {

        return Exceptional.of(() -> {
            ECNamedCurveParameterSpec ecParameterSpec = ECNamedCurveTable.getParameterSpec(CURVE_NAME);

            KeyPairGenerator KPGen = KeyPairGenerator.getInstance(ALGORITHM_NAME, new BouncyCastleProvider());
            KPGen.initialize(ecParameterSpec, new SecureRandom());
            return KPGen.generateKeyPair();
        });
    }

    @CheckResult
    @NonNull
    public static Exceptional<byte[]> getPublicKeyFromKeyPair(@NonNull KeyPair keyPair) {
        return Exceptional.of(() -> {
            KeyFactory keyFactory = KeyFactory.getInstance(ALGORITHM_NAME);
            BCECPublicKey publicKeyConverted = (BCECPublicKey)
                    keyFactory.generatePublic(new X509EncodedKeySpec(keyPair.getPublic().getEncoded()));
            // false selects the uncompressed encoding: a 0x04 prefix then X and Y, 65 bytes on
            // this curve.
            return publicKeyConverted.getQ().getEncoded(false);
        });
    }

    @CheckResult
    @NonNull
    public static byte[] getPrivateKeyFromKeyPair(@NonNull KeyPair keyPair) {
        // Returns the Base64 text as bytes; signDataWithPrivateKey expects this same NO_WRAP text
        // as a String.
        return Base64.encode(keyPair.getPrivate().getEncoded(), Base64.NO_WRAP);
    }

    @CheckResult
    @NonNull
    public static Exceptional<byte[]> signDataWithPrivateKey(@NonNull byte[] data, @NonNull String privateKey) {

        return Exceptional.of(() -> {
            // Private key from String
            KeyFactory keyFactory = KeyFactory.getInstance(ALGORITHM_NAME);
            // The key string must be Base64 with no line wraps, decoding to a PKCS#8 encoding.
            PrivateKey privateKeyInstance = keyFactory.generatePrivate(
                    new PKCS8EncodedKeySpec(Base64.decode(privateKey, Base64.NO_WRAP)));

            Signature ecdsaSign = Signature.getInstance("SHA256withECDSA", new BouncyCastleProvider());
            ecdsaSign.initSign(privateKeyInstance);
            ecdsaSign.update(data);
            // sign() returns the DER-encoded ECDSA signature over the SHA-256 hash of data.
            return ecdsaSign.sign();
        });
    }
}
