/*
 * Callback applied to each key and JSON value of a color map, copying string entries into target.
 * With kind 0 it stores the raw string. Any other kind parses the string with Color.parseColor and
 * stores the packed ARGB int. A failure on one entry is logged and skipped, so the other entries
 * are still stored.
 */
package app.account2;

import android.graphics.Color;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonPrimitive;

import timber.log.Timber;

public final class ColorEntryCollector implements Function2 {
    public final int kind;
    public final Map target;

    public ColorEntryCollector(int kind, Map target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                String str = (String) obj;
                JsonElement element = (JsonElement) obj2;
                boolean areEqual = Intrinsics.areEqual(str, "_meta");
                Unit unit = Unit.INSTANCE;
                // Skips the _meta and title keys. Also skips elements that are not JsonPrimitive, or
                // whose b() is false. A repeated key replaces the earlier value.
                if (!areEqual && !Intrinsics.areEqual(str, "title") && (element instanceof JsonPrimitive) && ((JsonPrimitive) element).isString()) {
                    try {
                        Intrinsics.checkNotNull(str);
                        // Kind 0 stores the text unchanged, so no color check runs and a value
                        // such as "blue-ish" is kept as given.
                        this.target.put(str, ((JsonPrimitive) element).getContent());
                    } catch (IllegalArgumentException unused) {
                        Timber.Forest.e("Elevate: Error parsing color Key: " + str, new Object[0]);
                    }
                }
                // Unit is returned in every case, so callers see skipped keys only in the log.
                return unit;
            default:
                String str2 = (String) obj;
                JsonElement element2 = (JsonElement) obj2;
                boolean areEqual2 = Intrinsics.areEqual(str2, "_meta");
                Unit unit2 = Unit.INSTANCE;
                if (!areEqual2 && !Intrinsics.areEqual(str2, "title") && (element2 instanceof JsonPrimitive) && ((JsonPrimitive) element2).isString()) {
                    try {
                        Intrinsics.checkNotNull(str2);
                        // For example "#FF0000" parses to 0xFFFF0000, stored as Integer -65536.
                        // Text that Color.parseColor rejects throws IllegalArgumentException,
                        // which is logged with the key, and that key is not stored.
                        this.target.put(str2, Integer.valueOf(Color.parseColor(((JsonPrimitive) element2).getContent())));
                    } catch (IllegalArgumentException unused2) {
                        Timber.Forest.e("Elevate: Error parsing color Key: " + str2, new Object[0]);
                    }
                }
                return unit2;
        }
    }
}
