/*
 * Builds a U2F facet identifier for the running app from its signing certificate, and converts key
 * handles between bytes and URL-safe Base64 text. The public getFacetId takes the app's own uid
 * and maps it to its packages. It then hashes the first package's first signing certificate with
 * SHA-1 and prefixes the Base64 digest. The two key-handle methods share one flag set, so a string
 * produced by one decodes with the other.
 */
package me.id.mobile.helper.u2f;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.support.annotation.NonNull;
import android.util.Base64;

import com.annimon.stream.Exceptional;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

import me.id.mobile.WalletApplication;

/**
 * Class to contain various methods for handling tasks ultimately used by the U2F
 * protocol.
 */
public class U2fUtils {
  /**
   * URL-safe alphabet with no line breaks and no trailing '=' characters; both key-handle methods
   * use it, so encoding and decoding are symmetric.
   */
  private static final int BASE64_SAFE_FLAGS = Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING;

  /**
   * Get current application facetId.
   */
  public static String getFacetId() {
    final int uid = WalletApplication.getContext().getApplicationInfo().uid;
    return getFacetId(WalletApplication.getContext(), uid);
  }

  /**
   * Returns null when the package manager knows no package for the uid; any exception inside the
   * lambda (package lookup, certificate parsing, digest) is rethrown unchecked by
   * getOrThrowRuntimeException.
   */
  private static String getFacetId(Context context, int callingUid) {
    // Several packages can share one uid; only the first entry is used below.
    final String[] packageNames = context.getPackageManager().getPackagesForUid(callingUid);
    if (packageNames == null) {
      return null;
    } else {
      final String result;
      result = Exceptional
          .of(() -> {
            final PackageInfo info = context.getPackageManager()
                .getPackageInfo(packageNames[0], PackageManager.GET_SIGNATURES);
            // Only the first signature is hashed; any others are ignored.
            final byte[] cert = info.signatures[0].toByteArray();
            final InputStream input = new ByteArrayInputStream(cert);
            final CertificateFactory certFactory = CertificateFactory.getInstance("X509");
            final X509Certificate certificate = (X509Certificate) certFactory.generateCertificate(input);
            final MessageDigest md = MessageDigest.getInstance("SHA1");
            // Unlike key handles, this uses the standard Base64 alphabet without padding, so the
            // 20-byte SHA-1 digest becomes 27 characters that may include '+' or '/'.
            return "android:apk-key-hash:"
                + Base64.encodeToString(md.digest(certificate.getEncoded()), Base64.NO_PADDING
                | Base64.NO_WRAP);
          })
          .getOrThrowRuntimeException();
      return result;
    }
  }

  /**
   * Encodes the keyHandle as URL-safe Base64 without padding or line wrapping.
   * @param keyHandle the keyHandle as a byte array representation
   * @return the encoded keyHandle
   */
  @NonNull
  public static String getKeyHandleStringRepresentation(@NonNull byte[] keyHandle) {
    return Base64.encodeToString(keyHandle, BASE64_SAFE_FLAGS);
  }

  /**
   * Inverse of getKeyHandleStringRepresentation, decoding with the same URL-safe, unpadded flags.
   */
  @NonNull
  public static byte[] getKeyHandleBytesRepresentation(@NonNull String keyHandle) {
    return Base64.decode(keyHandle, BASE64_SAFE_FLAGS);
  }
}
