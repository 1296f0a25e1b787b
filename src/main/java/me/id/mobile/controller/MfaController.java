/*
 * Keeps an in-memory list of MFA verification accounts that is stored in shared preferences as an
 * array of encrypted items, each holding its own key pair. The constructor decrypts the stored
 * array once. Add and remove change the in-memory list, then saveChanges re-encrypts the whole
 * list and writes it back. Per-user reads match accounts to the session user by id, or by email
 * when an account has no id.
 */
package me.id.mobile.controller;

import android.support.annotation.CheckResult;
import android.support.annotation.NonNull;

import com.annimon.stream.Exceptional;
import com.annimon.stream.Objects;
import com.annimon.stream.Optional;
import com.annimon.stream.Stream;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import me.id.mobile.common.exception.DuplicateEntityException;
import me.id.mobile.helper.StringUtils;
import me.id.mobile.helper.crypto.WhiteEncryption;
import me.id.mobile.helper.crypto.WhiteEncryptionKeyPair;
import me.id.mobile.model.EncryptedItem;
import me.id.mobile.model.Session;
import me.id.mobile.model.mfa.MfaVerificationAccount;
import me.id.mobile.model.mfa.MfaVerificationMethod;
import me.id.webverifylib.exception.IDmeException;

import rx.Completable;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

import timber.log.Timber;

public class MfaController extends Controller {

	/**
	 * The full encrypted array lives under this single key, and every save replaces it.
	 */
	private static final String SHARED_PREFERENCES_MFA_ACCOUNT_KEY = "sharedPreferencesMfaAccountKey";

	/**
	 * Shared by all reads and by the add and remove changes; it reaches storage only through
	 * saveChanges.
	 */
	private final List<MfaVerificationAccount> accounts;

	@Inject
	SharedPreferencesController sharedPreferencesController;
	@Inject
	SessionController sessionController;
	@Inject
	Gson gson;

	private List<MfaVerificationAccount> getAccounts() {
		return accounts;
	}

	public MfaController() {
		// With nothing stored yet, loading starts from an empty list.
		List<EncryptedItem> encryptedItems = sharedPreferencesController
				.getEntity(SHARED_PREFERENCES_MFA_ACCOUNT_KEY, EncryptedItem[].class)
				.map(Arrays::asList)
				.map(ArrayList::new)
				.orElse(new ArrayList<>());

		// Accounts that fail to decrypt are dropped
		accounts = Stream.of(encryptedItems)
				.map(encryptedAccount -> Exceptional.of(() -> MfaVerificationAccount.decryptWithWhiteEncryptionKey(encryptedAccount.getHexadecimalString(), encryptedAccount.getKeyPair()))
						.getOrElse(null))
				.filterNot(mfaVerificationAccount -> mfaVerificationAccount == null)
				.toList();
	}

	@NonNull
	public List<MfaVerificationAccount> getUserAccounts() {
		Session session = sessionController.getSession()
				.orElse(null);

		if (session == null || session.getUser() == null) {
			Timber.w("There is no signed in user");
			return Collections.emptyList();
		}

		return Stream.of(getAccounts())
				.filter(account -> account.getAccountId() == null ?
						account.getAccountName().equals(session.getUser().getEmail())
						: account.getAccountId().equals(session.getUser().getId()))
				.toList();
	}

	@CheckResult
	@NonNull
	private Optional<MfaVerificationAccount> getAccountWithName(@NonNull final String accountName) {
		// The comparison ignores case, so "Alice" and "alice" select the same account, and the
		// first match in list order wins.
		return Stream.of(getAccounts())
				.filter(mfaVerificationAccount -> StringUtils.compareToIgnoreCase(mfaVerificationAccount.getAccountName(), accountName) == 0)
				.findFirst();
	}

	@CheckResult
	@NonNull
	public Completable addMfaVerificationAccount(final MfaVerificationMethod verificationMethod) {
		Session session = sessionController.getSession()
				.orElse(null);

		if (session == null || session.getUser() == null) {
			return Completable.error(new IDmeException("There is no signed in user"));
		}

		if (StringUtils.stringIsNullOrEmpty(verificationMethod.getName())) {
			return Completable.error(new IllegalStateException("Name cannot be null"));
		}

		// A method equal to any method in any account is rejected, not only one in the account
		// with the same name, so no method is stored twice.
		if (!canAddAccount(verificationMethod)) {
			return Completable.error(new DuplicateEntityException());
		}

		// A method joins an existing account with a name that matches ignoring case. Otherwise a
		// new account is created under the current user's id.
		getAccountWithName(verificationMethod.getName())
				.ifPresentOrElse(
						account -> account.addVerificationMethod(verificationMethod),
						() -> {
							ArrayList<MfaVerificationMethod> methods = new ArrayList<>(Collections.singletonList(verificationMethod));
							MfaVerificationAccount newAccount = new MfaVerificationAccount(session.getUser().getId(), verificationMethod.getName(), methods);
							accounts.add(newAccount);
						}
				);

		// The save runs before the Completable is returned, so the change is stored even if the
		// caller never subscribes.
		saveChanges(accounts);

		return Completable.complete();
	}

	private boolean canAddAccount(MfaVerificationMethod verificationMethod) {
		// Equality is whatever MfaVerificationMethod.equals defines, applied through a
		// null-tolerant comparison.
		return !Stream.of(getAccounts())
					.map(MfaVerificationAccount::getVerificationMethods)
					.flatMap(Stream::of)
					.anyMatch(currentVerificationMethod -> Objects.equals(verificationMethod, currentVerificationMethod));
	}

	@CheckResult
	@NonNull
	public Completable removeMfaVerificationMethod(final MfaVerificationMethod verificationMethod) {
		// Nothing runs until subscription. If no account holds the method, toSingle emits an
		// error, so nothing is removed or saved.
		return Observable.from(getAccounts())
				.subscribeOn(AndroidSchedulers.mainThread())
				.observeOn(AndroidSchedulers.mainThread())
				.filter(account -> Stream.of(account.getVerificationMethods())
						.anyMatch(currentVerificationMethod -> Objects.equals(verificationMethod, currentVerificationMethod)))
				.toSingle()
				.doOnSuccess(account -> {
					// When an account's last method is removed, the account itself is dropped, so
					// no account is left empty.
					if (account.getVerificationMethods().size() == 1) {
						accounts.remove(account);
					} else {
						account.getVerificationMethods().remove(verificationMethod);
					}
				})
				.toCompletable()
				.doOnCompleted(() -> saveChanges(accounts))
				.observeOn(AndroidSchedulers.mainThread());
	}

	private void saveChanges(@NonNull final List<MfaVerificationAccount> accounts) {
		// Each account is encrypted with a fresh key pair; accounts that fail to encrypt are dropped
		List<EncryptedItem> encryptedAccounts = Stream.of(accounts)
				.map(mfaVerificationAccount -> Exceptional.of(() -> {
					// A new key pair is made for each account on every save and stored next to the
					// ciphertext, which lets the constructor decrypt it later.
					WhiteEncryptionKeyPair newKeyPair = WhiteEncryption.getInstance().createWhiteEncryptionKey();
					String encryptedAccount = mfaVerificationAccount.encryptedWithWhiteEncryptionKey(newKeyPair);

					return new EncryptedItem(encryptedAccount, newKeyPair);
				}).getOrElse(null))
				.filterNot(encryptedItem -> encryptedItem == null)
				.toList();

		sharedPreferencesController.saveEntity(SHARED_PREFERENCES_MFA_ACCOUNT_KEY,
				encryptedAccounts
						.toArray(new EncryptedItem[encryptedAccounts.size()]));
	}
}
