/*
 * Keeps FIDO U2F identities in an in-memory map keyed by key handle, backed by one
 * shared-preferences entry that holds an array of encrypted items. The constructor injects the
 * preferences controller and then loads that entry, decrypting each item. Put and remove change
 * the map and then rewrite the whole entry, while reset empties the map and deletes the entry.
 * Each save encrypts every identity again with a newly created key pair, which is stored beside
 * its ciphertext. Items that fail to decrypt or encrypt are dropped rather than failing the call.
 */
package me.id.mobile.helper.u2f;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.VisibleForTesting;

import com.annimon.stream.Collectors;
import com.annimon.stream.Exceptional;
import com.annimon.stream.Stream;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;

import me.id.mobile.WalletApplication;
import me.id.mobile.controller.SharedPreferencesController;
import me.id.mobile.helper.crypto.WhiteEncryption;
import me.id.mobile.helper.crypto.WhiteEncryptionKeyPair;
import me.id.mobile.model.EncryptedItem;

import timber.log.Timber;

public class Storage {

    private static final String SHARED_PREFERENCES_KEY = "me.id.mobile.helper.u2f.Storage";
    private static final TypeToken<Map<String, Identity>> SHARED_PREFERENCE_CLASS_TYPE = new TypeToken<Map<String, Identity>>(){};

    /**
     * Package-visible so the members injector can assign it; it must be set before load or save
     * runs.
     */
    @Inject
    SharedPreferencesController sharedPreferencesController;

    /**
     * Stored data.
     */
    private Map<String, Identity> data;

    /**
     * Injection has to come first, because load reads through the injected controller.
     */
    public Storage() {
        WalletApplication.getContext().inject(this);
        // A missing entry gives an empty map, and an item whose decryption throws becomes null and
        // is filtered out, so one bad item does not stop loading. Map keys come from each
        // identity's metadata key handle, not from the key that was passed to put.
        load();
    }

    /**
     * Loads data from shared preferences.
     */
    private void load() {
        // Load
        List<EncryptedItem> items = sharedPreferencesController.getEntity(SHARED_PREFERENCES_KEY, EncryptedItem[].class)
                .map(array -> Arrays.asList(array))
                .map(list -> new ArrayList<>(list))
                .orElse(new ArrayList<>());

        // Transform items
        data = Stream.of(items)
                .map(item -> Exceptional.of(() -> WhiteEncryption.getInstance().decrypt(item.getHexadecimalString(), item.getKeyPair(), Identity.class))
                        .getOrElse((Identity) null))
                .filterNot(item -> item == null)
                .collect(Collectors.toMap(item -> item.getMetadata().getKeyHandle(), item -> item));
    }

    /**
     * Saves identity under specified key handle.
     *
     * @param identity
     *         FIDO U2F identity.
     * @param keyHandle
     *         Identity key handle.
     */
    @VisibleForTesting(otherwise = VisibleForTesting.PACKAGE_PRIVATE)
    public void put(@NonNull final String keyHandle, @NonNull final Identity identity) {
        data.put(keyHandle, identity);
        // Each put rewrites the entire stored array and encrypts every identity again, so its cost
        // grows with the number of stored identities.
        save();
    }

    /**
     * Gets registration identities metadata for specified user.
     *
     * @param userId
     *         User for which metadata should be returned.
     *
     * @return Identities metadata.
     */
    @NonNull
    Set<IdentityMetadata> getIdentitiesMetadata(@NonNull final String userId) {
        // Returns an empty set when no identity's metadata id equals userId; equal metadata values
        // collapse into one set element.
        return Stream.ofNullable(data.values())
                .map(Identity::getMetadata)
                .filter(value -> value.getId().equals(userId))
                .collect(Collectors.toSet());
    }

    /**
     * Gets identity by key handle.
     *
     * @param keyHandle
     *         Identity key handle for which identity should be returned.
     *
     * @return Identity or null if not found.
     */
    @Nullable
    Identity get(@NonNull final String keyHandle) {
        // Also returns null for an identity whose stored item failed to decrypt during load.
        return data.get(keyHandle);
    }

    /**
     * Drops stored data.
     */
    void reset() {
        // A new mutable map, so put and remove keep working after reset.
        data = new HashMap<>();
        // Deletes the entry instead of saving an empty array; a later load then falls back to an
        // empty list.
        sharedPreferencesController.deleteEntity(SHARED_PREFERENCES_KEY);
    }

    public void remove(@NonNull final String keyHandle) {
        // Removing a key handle that is not present still rewrites the stored entry.
        data.remove(keyHandle);
        save();
    }

    private void save() {
        // Builds one EncryptedItem per identity; map keys are not stored, which is why load
        // rebuilds them from metadata.
        List<EncryptedItem> encryptedItems = Stream.of(data)
                .map(Map.Entry::getValue)
                .map(identity -> Exceptional.of(() -> {
                    try {
                        // A new key pair per identity on every save, kept in the EncryptedItem so
                        // load can decrypt with item.getKeyPair().
                        WhiteEncryptionKeyPair keyPair = WhiteEncryption.getInstance().createWhiteEncryptionKey();
                        String data = WhiteEncryption.getInstance().encrypt(identity, keyPair);
                        return new EncryptedItem(data, keyPair);
                    } catch (Exception ex) {
                        // The exception is logged and rethrown so that Exceptional captures it and
                        // getOrElse yields null; that identity is left out of the saved array but
                        // stays in the in-memory map.
                        Timber.w(ex, "Failed to encrypt FIDO key before saving to shared preferences.");
                        throw ex;
                    }
                }).getOrElse((EncryptedItem) null))
                .filterNot(item -> item == null)
                .toList();
        // Overwrites the previous entry; an empty map writes an empty array.
        sharedPreferencesController.saveEntity(SHARED_PREFERENCES_KEY, encryptedItems.toArray(new EncryptedItem[encryptedItems.size()]));
    }

}
