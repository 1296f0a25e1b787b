/*
 * idme-native: the natives of me.id.mobile.helper.crypto.WhiteEncryption that the app calls.
 *
 * prepareDynamicKey            a fresh random AES-256 key, returned twice (encryption key followed
 *                              by decryption key, 64 bytes in all).
 * aesEncryptionWithDynamicKey  AES-256-CBC (PKCS#7 padding) of the string's UTF-8 bytes under a
 *                              random IV; returns IV (16 bytes) followed by the ciphertext.
 * aesDecryptionWithDynamicKey  the inverse; returns the string.
 *
 * Each returns null on failure (WhiteEncryption turns that into a GeneralSecurityException).
 * The AES and the random bytes come from OpenSSL's libcrypto.
 */
#include <jni.h>
#include <stdlib.h>
#include <string.h>

#include <openssl/crypto.h>
#include <openssl/evp.h>
#include <openssl/rand.h>

#define KEY_LENGTH 32
#define IV_LENGTH 16
#define BLOCK_LENGTH 16

/* data.getBytes("UTF-8"), or NULL (no exception left pending). */
static jbyteArray utf8_bytes(JNIEnv *env, jstring data) {
    jclass string_class = (*env)->GetObjectClass(env, data);
    jmethodID get_bytes = (*env)->GetMethodID(env, string_class, "getBytes", "(Ljava/lang/String;)[B");
    jstring charset = (*env)->NewStringUTF(env, "UTF-8");
    jbyteArray bytes = NULL;

    if (get_bytes != NULL && charset != NULL) {
        bytes = (jbyteArray) (*env)->CallObjectMethod(env, data, get_bytes, charset);
    }
    if ((*env)->ExceptionCheck(env)) {
        (*env)->ExceptionClear(env);
        bytes = NULL;
    }
    return bytes;
}

/* new String(bytes[0..length), "UTF-8"), or NULL (no exception left pending). */
static jstring utf8_string(JNIEnv *env, const unsigned char *bytes, jsize length) {
    jclass string_class = (*env)->FindClass(env, "java/lang/String");
    jmethodID constructor = string_class == NULL ? NULL
            : (*env)->GetMethodID(env, string_class, "<init>", "([BLjava/lang/String;)V");
    jbyteArray array = (*env)->NewByteArray(env, length);
    jstring charset = (*env)->NewStringUTF(env, "UTF-8");
    jstring string = NULL;

    if (constructor != NULL && array != NULL && charset != NULL) {
        (*env)->SetByteArrayRegion(env, array, 0, length, (const jbyte *) bytes);
        string = (jstring) (*env)->NewObject(env, string_class, constructor, array, charset);
    }
    if ((*env)->ExceptionCheck(env)) {
        (*env)->ExceptionClear(env);
        string = NULL;
    }
    return string;
}

/* Copies the 32-byte key out of the Java array; 0 when it is missing or of another length. */
static int read_key(JNIEnv *env, jbyteArray dynamic_key, unsigned char key[KEY_LENGTH]) {
    if (dynamic_key == NULL || (*env)->GetArrayLength(env, dynamic_key) != KEY_LENGTH) {
        return 0;
    }
    (*env)->GetByteArrayRegion(env, dynamic_key, 0, KEY_LENGTH, (jbyte *) key);
    return 1;
}

/* AES-256-CBC over in[0..in_length) into out; returns the output length, or -1. */
static int aes_cbc(int encrypt, const unsigned char *key, const unsigned char *iv,
                   const unsigned char *in, int in_length, unsigned char *out) {
    EVP_CIPHER_CTX *context = EVP_CIPHER_CTX_new();
    int length = 0, final_length = 0, ok;

    if (context == NULL) {
        return -1;
    }
    ok = EVP_CipherInit_ex(context, EVP_aes_256_cbc(), NULL, key, iv, encrypt) == 1
            && EVP_CipherUpdate(context, out, &length, in, in_length) == 1
            && EVP_CipherFinal_ex(context, out + length, &final_length) == 1;
    EVP_CIPHER_CTX_free(context);
    return ok ? length + final_length : -1;
}

JNIEXPORT jbyteArray JNICALL
Java_me_id_mobile_helper_crypto_WhiteEncryption_prepareDynamicKey(JNIEnv *env, jobject thiz) {
    unsigned char key_pair[2 * KEY_LENGTH];
    jbyteArray result = NULL;
    (void) thiz;

    if (RAND_bytes(key_pair, KEY_LENGTH) == 1) {
        memcpy(key_pair + KEY_LENGTH, key_pair, KEY_LENGTH);
        result = (*env)->NewByteArray(env, 2 * KEY_LENGTH);
        if (result != NULL) {
            (*env)->SetByteArrayRegion(env, result, 0, 2 * KEY_LENGTH, (const jbyte *) key_pair);
        }
    }
    OPENSSL_cleanse(key_pair, sizeof key_pair);
    return result;
}

JNIEXPORT jbyteArray JNICALL
Java_me_id_mobile_helper_crypto_WhiteEncryption_aesEncryptionWithDynamicKey(JNIEnv *env, jobject thiz,
                                                                            jstring data, jbyteArray dynamic_key) {
    unsigned char key[KEY_LENGTH];
    jbyteArray plain_array, result = NULL;
    jbyte *plain;
    unsigned char *out;
    jsize plain_length;
    int length;
    (void) thiz;

    if (data == NULL || !read_key(env, dynamic_key, key)) {
        return NULL;
    }
    plain_array = utf8_bytes(env, data);
    if (plain_array == NULL) {
        OPENSSL_cleanse(key, sizeof key);
        return NULL;
    }
    plain_length = (*env)->GetArrayLength(env, plain_array);
    plain = (*env)->GetByteArrayElements(env, plain_array, NULL);
    /* IV, then the ciphertext: at most one block longer than the plain text. */
    out = plain == NULL ? NULL : malloc((size_t) plain_length + IV_LENGTH + BLOCK_LENGTH);

    if (out != NULL && RAND_bytes(out, IV_LENGTH) == 1) {
        length = aes_cbc(1, key, out, (const unsigned char *) plain, plain_length, out + IV_LENGTH);
        if (length >= 0) {
            result = (*env)->NewByteArray(env, IV_LENGTH + length);
            if (result != NULL) {
                (*env)->SetByteArrayRegion(env, result, 0, IV_LENGTH + length, (const jbyte *) out);
            }
        }
    }
    if (plain != NULL) {
        OPENSSL_cleanse(plain, (size_t) plain_length);
        (*env)->ReleaseByteArrayElements(env, plain_array, plain, JNI_ABORT);
    }
    free(out);
    OPENSSL_cleanse(key, sizeof key);
    return result;
}

JNIEXPORT jstring JNICALL
Java_me_id_mobile_helper_crypto_WhiteEncryption_aesDecryptionWithDynamicKey(JNIEnv *env, jobject thiz,
                                                                            jbyteArray data, jbyteArray dynamic_key) {
    unsigned char key[KEY_LENGTH];
    jbyte *in;
    unsigned char *out;
    jsize in_length;
    jstring result = NULL;
    int length;
    (void) thiz;

    if (data == NULL || !read_key(env, dynamic_key, key)) {
        return NULL;
    }
    in_length = (*env)->GetArrayLength(env, data);
    /* The IV and at least one whole block of ciphertext, in whole blocks. */
    if (in_length < IV_LENGTH + BLOCK_LENGTH || (in_length - IV_LENGTH) % BLOCK_LENGTH != 0) {
        OPENSSL_cleanse(key, sizeof key);
        return NULL;
    }
    in = (*env)->GetByteArrayElements(env, data, NULL);
    out = in == NULL ? NULL : malloc((size_t) in_length);

    if (out != NULL) {
        length = aes_cbc(0, key, (const unsigned char *) in, (const unsigned char *) in + IV_LENGTH,
                         in_length - IV_LENGTH, out);
        if (length >= 0) {
            result = utf8_string(env, out, length);
        }
        OPENSSL_cleanse(out, (size_t) in_length);
        free(out);
    }
    if (in != NULL) {
        (*env)->ReleaseByteArrayElements(env, data, in, JNI_ABORT);
    }
    OPENSSL_cleanse(key, sizeof key);
    return result;
}
