/*
 * Converts MfaVerificationMethod subclasses to and from JSON using a type tag stored under
 * TYPE_KEY. Serializing converts the object to a tree with the injected Gson and adds the method's
 * type. Deserializing reads the tag, finds the class in CLASS_MAP, and parses the object as that
 * class. The Gson instance is set during construction through the application injector.
 */
package me.id.mobile.database.adapter;

import com.annimon.stream.Optional;
import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;
import java.util.Map;
import java.util.TreeMap;

import javax.inject.Inject;

import me.id.mobile.WalletApplication;
import me.id.mobile.model.mfa.IdMeVerificationMethod;
import me.id.mobile.model.mfa.MfaVerificationMethod;
import me.id.mobile.model.mfa.MfaVerificationMethodType;
import me.id.mobile.model.mfa.PhoneVerificationMethod;
import me.id.mobile.model.mfa.TotpVerificationMethod;

public class MfaVerificationMethodAdapter
    implements JsonSerializer<MfaVerificationMethod>, JsonDeserializer<MfaVerificationMethod> {

  private static final String TYPE_KEY = "verification_account_type_key";
  /**
   * Tag to class map with three entries. Any other type value deserializes to null.
   */
  private static final Map<MfaVerificationMethodType, Class<? extends MfaVerificationMethod>>
      CLASS_MAP;

  static {
    CLASS_MAP = new TreeMap<>();
    CLASS_MAP.put(MfaVerificationMethodType.ID_ME, IdMeVerificationMethod.class);
    CLASS_MAP.put(MfaVerificationMethodType.PHONE, PhoneVerificationMethod.class);
    CLASS_MAP.put(MfaVerificationMethodType.TOTP, TotpVerificationMethod.class);
  }

  @Inject Gson gson;

  /**
   * The conversion methods need gson, which is only set once this call has run.
   */
  public MfaVerificationMethodAdapter() {
    // Ask WalletApplication to inject this object
    WalletApplication.getContext().inject(this);
  }

  @Override
  public MfaVerificationMethod deserialize(
      JsonElement json, Type typeOfT, JsonDeserializationContext context)
      throws JsonParseException {
    // Fails with IllegalStateException when given anything other than a JSON object.
    JsonObject jsonObject = json.getAsJsonObject();

    // Absent tag yields a null element and therefore a null type.
    MfaVerificationMethodType verificationMethodType =
        gson.fromJson(jsonObject.get(TYPE_KEY), MfaVerificationMethodType.class);
    // A TOTP tag selects TotpVerificationMethod. A missing or unmapped tag returns null rather
    // than throwing.
    return Optional.ofNullable(verificationMethodType)
        .map(CLASS_MAP::get)
        .map(clazz -> (MfaVerificationMethod) gson.fromJson(jsonObject, clazz))
        .orElse(null);
  }

  @Override
  public JsonElement serialize(
      MfaVerificationMethod verificationMethod,
      Type typeOfSrc,
      JsonSerializationContext context) {
    return Optional.ofNullable(verificationMethod)
        .map(
            value -> {
              JsonObject jsonObject =
                  gson.toJsonTree(value).getAsJsonObject();
              // Added last, so it replaces any field already named verification_account_type_key.
              jsonObject.add(
                  TYPE_KEY, gson.toJsonTree(value.getType()));

              return jsonObject;
            })
        .orElse(null);
  }
}
