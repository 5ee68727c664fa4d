/*
 * Helpers for reading content-entry JSON: a shared kotlinx Json configuration, lookup of an
 * entry's _meta id, and extraction of string values from a field. They also rebuild an entry so
 * that string values naming keys of a lookup map are replaced by the mapped objects.
 * collectFieldValues builds on getStringList, and resolveReferences calls itself for nested
 * objects and for every object it substitutes in.
 */
package app.feed;

import kotlin.Unit;

import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonElementKt;
import kotlinx.serialization.json.JsonKt;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonPrimitive;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;

import kotlin.jvm.internal.Intrinsics;

public abstract class ResponseUtils {
    /**
     * Unknown keys in the input are skipped instead of failing the decode, nulls are written out
     * explicitly when encoding, and parsing is strict rather than lenient.
     */
    public static final Json defaultSerializer = JsonKt.Json(Json.Default, builder -> {
        builder.setIgnoreUnknownKeys(true);
        builder.setExplicitNulls(true);
        builder.setLenient(false);
        return Unit.INSTANCE;
    });

    public static final String getMetaId(JsonObject entry) {
        String id;
        // Returns "" when _meta or its id is absent; a _meta that is not an object, or an id that
        // is not a primitive, makes the kotlinx accessor throw instead.
        JsonElement meta = (JsonElement) entry.get("_meta");
        if (meta != null) {
            JsonElement idNode = (JsonElement) JsonElementKt.getJsonObject(meta).get("id");
            if (idNode != null && (id = JsonElementKt.getJsonPrimitive(idNode).getContent()) != null) {
                return id;
            }
        }
        return "";
    }

    /**
     * Every element of list must be a JSON object, or getJsonObject throws. Values are appended in
     * order: [{"tags":["a","b"]},{"tags":"c"},{}] with key "tags" gives ["a","b","c"].
     */
    public static final ArrayList<String> collectFieldValues(JsonArray list, String key) {
        Intrinsics.checkNotNullParameter(list, "<this>");
        ArrayList arrayList = new ArrayList();
        Iterator it = list.iterator();
        while (it.hasNext()) {
            CollectionsKt.addAll(arrayList, getStringList(key, JsonElementKt.getJsonObject((JsonElement) it.next())));
        }
        return arrayList;
    }

    /**
     * The result for a missing field, or for one holding an object, is the shared empty list.
     */
    public static final List<String> getStringList(String key, JsonObject entry) {
        List emptyList;
        JsonElement field = (JsonElement) entry.get(key);
        if (field instanceof JsonArray) {
            Iterable iterable = (Iterable) field;
            ArrayList arrayList = new ArrayList();
            for (Object obj : iterable) {
                JsonElement element = (JsonElement) obj;
                // Only string primitives are kept from an array, so ["x", 1, "y"] gives ["x","y"],
                // and nested arrays or objects are dropped.
                if ((element instanceof JsonPrimitive) && ((JsonPrimitive) element).isString()) {
                    arrayList.add(obj);
                }
            }
            ArrayList arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(arrayList, 10));
            Iterator it = arrayList.iterator();
            while (it.hasNext()) {
                arrayList2.add(JsonElementKt.getJsonPrimitive((JsonElement) it.next()).getContent());
            }
            return arrayList2;
        }
        // A lone primitive yields its content text whatever its type, so a field holding 5 gives
        // ["5"], while a 5 inside an array would be skipped.
        if (field instanceof JsonPrimitive) {
            return CollectionsKt.listOf(((JsonPrimitive) field).getContent());
        }
        emptyList = EmptyList.INSTANCE;
        return emptyList;
    }

    // String values that name a key of map are replaced by that entry, resolved recursively.
    public static final JsonObject resolveReferences(JsonObject entry, Map<String, ? extends JsonObject> map) {
        Intrinsics.checkNotNullParameter(entry, "entry");
        // LinkedHashMap keeps the entry's key order in the rebuilt object.
        Map resolved = new LinkedHashMap();
        Iterator it = entry.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry mapEntry = (Map.Entry) it.next();
            String key = (String) mapEntry.getKey();
            JsonElement value = (JsonElement) mapEntry.getValue();
            // _meta is copied unchanged, so ids inside it are never treated as references.
            if (Intrinsics.areEqual(key, "_meta")) {
                Intrinsics.checkNotNullParameter(key, "key");
                Intrinsics.checkNotNullParameter(value, "element");
                resolved.put(key, value);
            } else {
                if (value instanceof JsonArray) {
                    Iterable iterable = (Iterable) value;
                    ArrayList arrayList = new ArrayList();
                    for (Object obj : iterable) {
                        JsonElement element = (JsonElement) obj;
                        // A nested array directly inside an array matches neither branch, so it
                        // does not appear in the resolved array.
                        if (element instanceof JsonObject) {
                            // There is no visited set: the references must not form a cycle, or
                            // the recursion runs until the stack overflows.
                            arrayList.add(resolveReferences((JsonObject) element, map));
                        } else if (element instanceof JsonPrimitive) {
                            JsonPrimitive scalar = (JsonPrimitive) element;
                            if (!scalar.isString() || !map.containsKey(scalar.getContent())) {
                                Intrinsics.checkNotNullParameter(element, "element");
                                arrayList.add(element);
                            } else {
                                JsonObject referenced = map.get(scalar.getContent());
                                // A key present in map with a null value resolves to an empty
                                // object rather than being left as the original string.
                                if (referenced == null) {
                                    referenced = new JsonObject(new LinkedHashMap());
                                }
                                arrayList.add(resolveReferences(referenced, map));
                            }
                        }
                    }
                    JsonArray resolvedList = new JsonArray(arrayList);
                    Intrinsics.checkNotNullParameter(key, "key");
                    resolved.put(key, resolvedList);
                } else if (value instanceof JsonObject) {
                    JsonObject resolvedMap = resolveReferences((JsonObject) value, map);
                    Intrinsics.checkNotNullParameter(key, "key");
                    resolved.put(key, resolvedMap);
                } else if (value instanceof JsonPrimitive) {
                    JsonPrimitive scalar = (JsonPrimitive) value;
                    // Example: with map {"id1": {"title":"T"}}, {"hero":"id1"} becomes
                    // {"hero":{"title":"T"}}; numbers, booleans and strings that are not keys are
                    // copied as they are.
                    if (scalar.isString() && map.containsKey(scalar.getContent())) {
                        JsonObject referenced = map.get(scalar.getContent());
                        if (referenced == null) {
                            referenced = new JsonObject(new LinkedHashMap());
                        }
                        value = resolveReferences(referenced, map);
                    }
                    Intrinsics.checkNotNullParameter(key, "key");
                    Intrinsics.checkNotNullParameter(value, "element");
                    resolved.put(key, value);
                }
            }
        }
        return new JsonObject(resolved);
    }
}
