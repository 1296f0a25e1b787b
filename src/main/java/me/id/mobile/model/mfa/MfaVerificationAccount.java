/*
 * Holds one MFA account's id, name and list of verification methods, and converts the account to
 * and from an encrypted string. Encryption copies the fields into a private EncryptedForm and
 * sorts the methods by concrete type into three lists before calling WhiteEncryption. Decryption
 * reverses this and joins the three lists back into one. Lombok supplies the accessors, builder
 * and constructors, and @Parcel lets the Parcelable wrapper serialize the fields directly.
 */
package me.id.mobile.model.mfa;

import android.support.annotation.Nullable;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;

import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.List;

import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.Setter;
import me.id.mobile.helper.crypto.WhiteEncryption;
import me.id.mobile.helper.crypto.WhiteEncryptionKeyPair;

import org.parceler.Parcel;

@Data
@Builder
@AllArgsConstructor
@NoArgsConstructor
@Parcel
public class MfaVerificationAccount {

    @Nullable
    String accountId;

    String accountName;

    /**
     * The setter is private, so outside code changes the list only through addVerificationMethod
     * or the builder.
     */
    @Setter(AccessLevel.PRIVATE)
    @Builder.Default
    List<MfaVerificationMethod> verificationMethods = new ArrayList<>();

    public void addVerificationMethod(MfaVerificationMethod verificationMethod) {
        this.getVerificationMethods().add(verificationMethod);
    }

    public String encryptedWithWhiteEncryptionKey(WhiteEncryptionKeyPair keyPair) throws GeneralSecurityException {
        EncryptedForm toEncrpt = new EncryptedForm();
        toEncrpt.setAccountId(this.getAccountId());
        toEncrpt.setAccountName(this.getAccountName());

        // split out MfaVerificationMethods into proper buckets in the internal EncryptedForm instance
        toEncrpt.setFidoKeys(Stream.of(verificationMethods).map(item -> item instanceof IdMeVerificationMethod ? (IdMeVerificationMethod)item : null).filterNot(item -> item == null).toList());
        toEncrpt.setPhones(Stream.of(verificationMethods).map(item -> item instanceof PhoneVerificationMethod ? (PhoneVerificationMethod)item : null).filterNot(item -> item == null).toList());
        toEncrpt.setTotpTokens(Stream.of(verificationMethods).map(item -> item instanceof TotpVerificationMethod ? (TotpVerificationMethod)item : null).filterNot(item -> item == null).toList());

        return WhiteEncryption.getInstance().encrypt(toEncrpt, keyPair);
    }

    public static MfaVerificationAccount decryptWithWhiteEncryptionKey(String encrypted, WhiteEncryptionKeyPair keyPair) throws GeneralSecurityException {
        EncryptedForm decrypted = WhiteEncryption.getInstance().decrypt(encrypted, keyPair, EncryptedForm.class);

        // recombine the buckets for fido keys, phone numbers and TOTP tokens into one single verificationMethods list
        return MfaVerificationAccount.builder().accountId(decrypted.accountId).accountName(decrypted.accountName).verificationMethods((List) Stream.of(new List[]{decrypted.getFidoKeys(), decrypted.getPhones(), decrypted.getTotpTokens()}).flatMap(o -> Stream.of(o)).collect(Collectors.toList())).build();
    }

    /**
     * This is the shape handed to WhiteEncryption for both encrypt and decrypt, so renaming its
     * fields changes the encrypted format.
     */
    @Data
    private static class EncryptedForm {

        String accountId;

        String accountName;

        List<IdMeVerificationMethod> fidoKeys = new ArrayList<>();

        List<PhoneVerificationMethod> phones = new ArrayList<>();

        List<TotpVerificationMethod> totpTokens = new ArrayList<>();
    }
}
