package app.feed;

import app.contentblocked.ContentBlockingVariantLambda;
import app.utils.Helpers;

import common.CoroutineUtils;

import json.JsonFormat;
import json.JsonList;
import json.JsonMap;
import json.JsonNode;
import json.JsonNodes;
import json.JsonScalar;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import collections.CollectionsKt;
import collections.EmptyList;
import collections.ListsKt;

import runtime.Intrinsics;

public abstract class ResponseUtils {
    /**
     * Built once and shared by every caller.
     */
    public static final JsonFormat defaultSerializer = Helpers.createJson(new ContentBlockingVariantLambda(6));

    /**
     * Returns the scalar content of "_meta"."id". If "_meta" or "id" is missing, or the content is
     * null, it returns "", so callers cannot tell a missing id from an empty one.
     */
    public static final String getMetaId(JsonMap entry) {
        String id;
        JsonNode meta = (JsonNode) entry.get("_meta");
        if (meta != null) {
            JsonNode idNode = (JsonNode) JsonNodes.asMap(meta).get("id");
            if (idNode != null && (id = JsonNodes.asScalar(idNode).getContent()) != null) {
                return id;
            }
        }
        return "";
    }

    /**
     * Flattens the string values of key across every element, keeping their order. Each element is
     * read as a map, and entries without key add nothing.
     */
    public static final ArrayList collectFieldValues(JsonList list, String key) {
        Intrinsics.checkNotNullParameter(list, "<this>");
        ArrayList arrayList = new ArrayList();
        Iterator it = list.iterator();
        while (it.hasNext()) {
            ListsKt.addAll(arrayList, getStringList(key, JsonNodes.asMap((JsonNode) it.next())));
        }
        return arrayList;
    }

    /**
     * A list field keeps only its string scalars, so ["a", 1, "b"] gives ["a", "b"]. A single
     * scalar gives a one-element list whether or not it is a string. A missing key or a map value
     * gives an empty list.
     */
    public static final List getStringList(String key, JsonMap entry) {
        List emptyList;
        JsonNode field = (JsonNode) entry.get(key);
        if (field instanceof JsonList) {
            Iterable iterable = (Iterable) field;
            ArrayList arrayList = new ArrayList();
            for (Object obj : iterable) {
                JsonNode element = (JsonNode) obj;
                if ((element instanceof JsonScalar) && ((JsonScalar) element).isString()) {
                    arrayList.add(obj);
                }
            }
            // Filtering happens first, so this sizes to the strings that were kept.
            ArrayList arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(arrayList, 10));
            Iterator it = arrayList.iterator();
            while (it.hasNext()) {
                arrayList2.add(JsonNodes.asScalar((JsonNode) it.next()).getContent());
            }
            return arrayList2;
        }
        if (field instanceof JsonScalar) {
            return CoroutineUtils.listOfSingle(((JsonScalar) field).getContent());
        }
        emptyList = EmptyList.INSTANCE;
        return emptyList;
    }

    // String values that name a key of map are replaced by that entry, resolved recursively.
    public static final JsonMap resolveReferences(JsonMap entry, Map<String, ? extends JsonMap> map) {
        Intrinsics.checkNotNullParameter(entry, "entry");
        Map resolved = new LinkedHashMap();
        Iterator it = entry.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry mapEntry = (Map.Entry) it.next();
            String key = (String) mapEntry.getKey();
            JsonNode value = (JsonNode) mapEntry.getValue();
            // "_meta" is copied untouched and its strings are never resolved.
            if (Intrinsics.areEqual(key, "_meta")) {
                Intrinsics.checkNotNullParameter(key, "key");
                Intrinsics.checkNotNullParameter(value, "element");
                resolved.put(key, value);
            } else {
                // List elements that are neither maps nor scalars are dropped. Values of any other
                // node type are also left out of the result.
                if (value instanceof JsonList) {
                    Iterable iterable = (Iterable) value;
                    ArrayList arrayList = new ArrayList();
                    for (Object obj : iterable) {
                        JsonNode element = (JsonNode) obj;
                        if (element instanceof JsonMap) {
                            arrayList.add(resolveReferences((JsonMap) element, map));
                        } else if (element instanceof JsonScalar) {
                            JsonScalar scalar = (JsonScalar) element;
                            // Non-string scalars, and strings that are not keys of map, stay as
                            // they are.
                            if (!scalar.isString() || !map.containsKey(scalar.getContent())) {
                                Intrinsics.checkNotNullParameter(element, "element");
                                arrayList.add(element);
                            } else {
                                JsonMap referenced = map.get(scalar.getContent());
                                // A key present in map with a null value resolves to an empty map.
                                if (referenced == null) {
                                    referenced = new JsonMap(new LinkedHashMap());
                                }
                                // The referenced entry is resolved in turn, so map must not hold
                                // reference cycles, or this recursion never ends.
                                arrayList.add(resolveReferences(referenced, map));
                            }
                        }
                    }
                    JsonList resolvedList = new JsonList(arrayList);
                    Intrinsics.checkNotNullParameter(key, "key");
                    resolved.put(key, resolvedList);
                } else if (value instanceof JsonMap) {
                    JsonMap resolvedMap = resolveReferences((JsonMap) value, map);
                    Intrinsics.checkNotNullParameter(key, "key");
                    resolved.put(key, resolvedMap);
                } else if (value instanceof JsonScalar) {
                    JsonScalar scalar = (JsonScalar) value;
                    if (scalar.isString() && map.containsKey(scalar.getContent())) {
                        JsonMap referenced = map.get(scalar.getContent());
                        if (referenced == null) {
                            referenced = new JsonMap(new LinkedHashMap());
                        }
                        value = resolveReferences(referenced, map);
                    }
                    Intrinsics.checkNotNullParameter(key, "key");
                    Intrinsics.checkNotNullParameter(value, "element");
                    resolved.put(key, value);
                }
            }
        }
        return new JsonMap(resolved);
    }
}
