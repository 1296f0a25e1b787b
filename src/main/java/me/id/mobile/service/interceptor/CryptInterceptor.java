/*
 * OkHttp interceptor that encrypts request bodies and decrypts 2xx response bodies for every URL
 * that does not start with an unencrypted prefix. An outgoing body is AES-encrypted under a fresh
 * random key and IV. The key is then encrypted by CryptoController with the server key, and all
 * three parts are sent as CryptedData JSON. A reply is parsed the same way: its key is decrypted
 * with the private key and its data AES-decrypted into a new body. A GeneralSecurityException in
 * either direction is logged and rethrown as SecurityException.
 */
package me.id.mobile.service.interceptor;

import android.support.annotation.CheckResult;
import android.support.annotation.NonNull;
import android.support.annotation.VisibleForTesting;
import android.util.Base64;

import com.annimon.stream.Exceptional;
import com.annimon.stream.Stream;
import com.google.gson.Gson;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.util.Arrays;
import java.util.Collection;

import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;
import javax.inject.Inject;
import javax.inject.Named;

import lombok.Data;
import me.id.mobile.R;
import me.id.mobile.WalletApplication;
import me.id.mobile.controller.CryptoController;
import me.id.mobile.helper.StringUtils;
import me.id.mobile.helper.crypto.AesCryptoHelper;
import me.id.mobile.model.service.CryptedData;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;

import timber.log.Timber;

/**
 * Encrypts the request bodies and decrypts the successful response bodies of every endpoint
 * except the public and IdP ones.
 */
public class CryptInterceptor implements Interceptor {

	////////////////////////////////////// CONSTANTS
	private static final int BASE64_FLAGS = Base64.NO_WRAP;
	/**
	 * Used for both the encrypted request body and the decrypted response body; the request's
	 * Content-Type header is then replaced with JSON.
	 */
	private static final MediaType MEDIA_TYPE = MediaType.parse("text/plain; charset=utf-8");
	private static final String CONTENT_LENGTH_HEADER_KEY = "Content-Length";
	private static final String CONTENT_TYPE_HEADER_KEY = "Content-Type";
	private static final String CONTENT_TYPE_HEADER_JSON_VALUE = "application/json";
	/**
	 * Read from app resources when the class is initialized, so the application context must
	 * already exist. Matching is by plain prefix, so every URL under the service URL plus
	 * "public/" skips encryption.
	 */
	private static final Collection<String> UNENCRYPTED_ENDPOINTS_PREFIXES =
			Arrays.asList(WalletApplication.getContext().getString(R.string.url_service) + "public/",
					WalletApplication.getContext().getString(R.string.url_idp_service));

	////////////////////////////////////// VARIABLES
	@Inject
	CryptoController cryptoController;
	/**
	 * The named binding does all CryptedData conversion in both directions.
	 */
	@Inject
	@Named("ServiceGson")
	Gson gson;

	////////////////////////////////////// CONTRUCTORS
	public CryptInterceptor() {
		// Injection in the constructor sets both fields before the first intercept call.
		WalletApplication.getContext().inject(this);
	}

	///////////////////////// PUBLIC METHODS
	@Override
	public Response intercept(Chain chain) throws IOException {
		Request request = chain.request();

		final Response response;
		if (shouldEncryptEndpoint(request)) {
			try {
				// If the request have body (Method Post / Put) then encrypts it
				if (request.body() != null) {
					// Requests without a body, such as GET, are sent unchanged, but their 2xx
					// response is still decrypted.
					request = encryptRequest(request);
				}

				// Network IOExceptions propagate unwrapped.
				response = chain.proceed(request);

				return decryptResponse(response);
			} catch (GeneralSecurityException e) {

				String message = "The encrypt or decrypt is wrong";
				Timber.e(e, message);
				// Only GeneralSecurityException lands here; the runtime SecurityExceptions thrown
				// by the helpers skip this log.
				throw new SecurityException(message, e);
			}
		} else {
			// Unencrypted endpoints pass through in both directions.
			return chain.proceed(request);
		}
	}

	@CheckResult
	private boolean shouldEncryptEndpoint(@NonNull Request request) {
		String requestUrl = request.url().toString();

		// Returns true unless the URL starts with any listed prefix.
		return !Stream.of(UNENCRYPTED_ENDPOINTS_PREFIXES)
				.anyMatch(requestUrl::startsWith);
	}

	////////////////////////////////////// PRIVATE METHODS
	@CheckResult
	@NonNull
	private Request encryptRequest(Request request) throws IOException, GeneralSecurityException {
		// Reads the whole body into memory as UTF-8.
		String strBody = getBodyAsString(request);
		CryptedData body = getEncryptBody(strBody);

		RequestBody encriptedRequest = RequestBody.create(MEDIA_TYPE, gson.toJson(body));
		// The old headers are removed first because addHeader appends, which would otherwise leave
		// duplicates. The length comes from the new encrypted body.
		return request.newBuilder()
				.method(request.method(), encriptedRequest)
				.removeHeader(CONTENT_LENGTH_HEADER_KEY)
				.removeHeader(CONTENT_TYPE_HEADER_KEY)
				.addHeader(CONTENT_LENGTH_HEADER_KEY,
						Long.toString(encriptedRequest.contentLength()))
				.addHeader(CONTENT_TYPE_HEADER_KEY, CONTENT_TYPE_HEADER_JSON_VALUE)
				.build();
	}

	@CheckResult
	@NonNull
	private Response decryptResponse(Response response)
			throws GeneralSecurityException, IOException {

		// Non-2xx responses keep their body exactly as the server sent it.
		if (shouldDecryptResponse(response)) {
			// string() consumes the body, so both branches below must set a replacement.
			String responseBodyStr = getEncryptedBody(response);

			// An empty body, e.g. from a 204, gets an empty replacement instead of a parse
			// attempt.
			if (StringUtils.stringIsNullOrEmpty(responseBodyStr)) {
				response = response.newBuilder()
						.body(ResponseBody.create(MEDIA_TYPE, ""))
						.build();
			} else {
				String decryptedResponseBody = decryptBody(responseBodyStr);
				ResponseBody decryptedResponse =
						ResponseBody.create(MEDIA_TYPE, decryptedResponseBody);
				response = response.newBuilder()
						.body(decryptedResponse)
						.build();
			}
		}
		return response;
	}

	/**
	 * Decide whenever the response is correct. In this case, when the HTTP code is between 200 and
	 * 299
	 *
	 * @param response
	 * 		response to process
	 *
	 * @return If it should process the response
	 */
	private boolean shouldDecryptResponse(Response response) {
		return response.code() >= 200 && response.code() < 300;
	}

	@NonNull
	private String decryptBody(String responseBodyStr) throws GeneralSecurityException {
		CryptedData body = gson.fromJson(responseBodyStr, CryptedData.class);
		// A failed key decryption is logged at info level, then getOrThrow throws
		// SecurityException.
		byte[] aesKeyBytes = cryptoController.decryptWithPrivateKey(body.getEncryptedKey())
				.ifException(Timber::i)
				.getOrThrow(new SecurityException("The body couldn't be decoded"));
		// getBytes("UTF-8") throws a checked exception, so Exceptional rethrows any failure as a
		// runtime exception.
		IvParameterSpec ivParameterSpec = Exceptional.of(
				() -> getIv(Base64.decode(body.getIv().getBytes("UTF-8"), BASE64_FLAGS)))
				.getOrThrowRuntimeException();
		// The IV, the rebuilt key and the encrypted payload all come from the same CryptedData.
		return AesCryptoHelper.decrypt(ivParameterSpec, getKey(aesKeyBytes),
				body.getEncryptedIvWithData());
	}

	@NonNull
	private CryptedData getEncryptBody(String strBody) throws GeneralSecurityException {
		// Each request gets its own new random key and IV.
		EncryptResponse encryptResponseBody = new EncryptResponse(strBody);

		byte[] keyBytes = encryptResponseBody.getKey().getEncoded();
		// The raw AES key bytes travel encrypted with the server key; a failure throws
		// SecurityException.
		String encriptedServerKey =
				cryptoController.encryptWithServerKey(keyBytes)
						.ifException(Timber::e)
						.getOrThrow(new SecurityException("The body couldn't be encrypted"));
		// Base64 NO_WRAP, the form decryptBody decodes.
		String iv = Base64.encodeToString(encryptResponseBody.getIv().getIV(), BASE64_FLAGS);
		return CryptedData.builder()
				.encryptedIvWithData(encryptResponseBody.getEncryptIvWithData())
				.encryptedKey(encriptedServerKey)
				.iv(iv)
				.build();
	}

	@NonNull
	private String getBodyAsString(Request request) throws IOException {
		RequestBody requestBody = request.body();
		Buffer buffer = new Buffer();
		// writeTo copies the body into an in-memory okio Buffer.
		requestBody.writeTo(buffer);
		return buffer.readUtf8();
	}

	@CheckResult
	@NonNull
	private String getEncryptedBody(Response response) throws IOException {
		return response.body()
				.string();
	}

	/**
	 * Widened for tests, as the annotation marks; in this class only decryptBody calls it.
	 */
	@CheckResult
	@NonNull
	@VisibleForTesting
	public SecretKeySpec getKey(byte[] aesKeyBytes) {
		return AesCryptoHelper.getSecretKey(aesKeyBytes);
	}

	@CheckResult
	@NonNull
	private IvParameterSpec getIv(byte[] decodedIv) {
		return new IvParameterSpec(decodedIv);
	}

	////////////////////////////////////// INNER CLASS
	@Data
	private static class EncryptResponse {
		private final IvParameterSpec iv;
		private final SecretKeySpec key;
		private final String encryptIvWithData;

		EncryptResponse(String response) throws GeneralSecurityException {

			iv = AesCryptoHelper.getRandomIv();
			key = AesCryptoHelper.getRandomKey();

			// Encryption runs in the constructor, so an instance always holds the ciphertext for
			// the key and IV it carries.
			encryptIvWithData = AesCryptoHelper.encrypt(iv, key, response);
		}
	}
}
