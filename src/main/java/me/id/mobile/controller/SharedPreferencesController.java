package me.id.mobile.controller;

import android.content.SharedPreferences;
import android.support.annotation.NonNull;

import com.annimon.stream.Optional;
import com.google.gson.Gson;

import javax.inject.Inject;
import javax.inject.Named;

/**
 * Keeps each entity as JSON of the database Gson under its key in the shared preferences.
 */
public class SharedPreferencesController extends Controller {

    @Inject
    @Named("DatabaseGson")
    Gson gson;

    @Inject
    SharedPreferences sharedPreferences;

    /**
     * Empty when nothing is stored under the key.
     */
    @NonNull
    public <T> Optional<T> getEntity(@NonNull String key, @NonNull Class<T> entityClass) {
        return Optional.ofNullable(sharedPreferences.getString(key, null))
                .map(json -> gson.fromJson(json, entityClass));
    }

    public void saveEntity(@NonNull String key, @NonNull Object entity) {
        sharedPreferences.edit()
                .putString(key, gson.toJson(entity))
                .apply();
    }

    public void deleteEntity(@NonNull String key) {
        sharedPreferences.edit()
                .remove(key)
                .apply();
    }
}
