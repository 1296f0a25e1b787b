/*
 * Converts Affiliation subclasses to and from JSON, tagging each object with its affiliation type
 * so the right concrete class can be rebuilt. Serializing turns the object into a tree with the
 * injected Gson and adds the type under TYPE_KEY. Deserializing reads that key back, looks the
 * class up in CLASS_MAP, and parses the whole object as that class. The gson field is filled
 * during construction, so both methods depend on that injection having run.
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
import me.id.mobile.model.affiliation.Affiliation;
import me.id.mobile.model.affiliation.AffiliationType;
import me.id.mobile.model.affiliation.Government;
import me.id.mobile.model.affiliation.Legal;
import me.id.mobile.model.affiliation.Military;
import me.id.mobile.model.affiliation.Responder;
import me.id.mobile.model.affiliation.Student;
import me.id.mobile.model.affiliation.Teacher;

public class AffiliationAdapter implements JsonSerializer<Affiliation>, JsonDeserializer<Affiliation> {
    private static final String TYPE_KEY = "affiliation_key";
    /**
     * Lookup from type tag to concrete class. A type with no entry here deserializes to null
     * rather than failing.
     */
    private static final Map<AffiliationType, Class<? extends Affiliation>> CLASS_MAP = new TreeMap<>();

    static {
        // Register AffiliationType to Class relationship
        CLASS_MAP.put(AffiliationType.MILITARY, Military.class);
        CLASS_MAP.put(AffiliationType.STUDENT, Student.class);
        CLASS_MAP.put(AffiliationType.RESPONDER, Responder.class);
        CLASS_MAP.put(AffiliationType.LEGAL, Legal.class);
        CLASS_MAP.put(AffiliationType.TEACHER, Teacher.class);
        CLASS_MAP.put(AffiliationType.GOVERNMENT, Government.class);
    }

    @Inject
    Gson gson;

    /**
     * Until the inject call returns, gson is null and neither conversion method can work.
     */
    public AffiliationAdapter() {
        // Ask WalletApplication to inject this object
        WalletApplication.getContext().inject(this);
    }

    @Override
    public Affiliation deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
            throws JsonParseException {
        // Throws IllegalStateException if the element is not a JSON object, for example an array.
        JsonObject jsonObject = json.getAsJsonObject();

        // If the tag key is missing, get returns null and Gson turns a null element into a null
        // type, which leads to a null result.
        AffiliationType affiliationType  = gson.fromJson(jsonObject.get(TYPE_KEY), AffiliationType.class);
        // An empty Optional at any step, from no tag or an unmapped tag, yields null instead of an
        // exception. A tag holding MILITARY parses the same object as Military.
        return Optional.ofNullable(affiliationType)
                .map(CLASS_MAP::get)
                .map(clazz -> (Affiliation) gson.fromJson(jsonObject, clazz))
                .orElse(null);
    }

    @Override
    public JsonElement serialize(Affiliation affiliation, Type typeOfSrc, JsonSerializationContext context) {
        return Optional.ofNullable(affiliation)
                .map(value -> {
                    JsonObject jsonObject = gson.toJsonTree(value).getAsJsonObject();
                    // The tag is added after the fields are written, so it replaces any field
                    // already named affiliation_key.
                    jsonObject.add(TYPE_KEY, gson.toJsonTree(value.getAffiliationType()));

                    return jsonObject;
                })
                .orElse(null);
    }
}
