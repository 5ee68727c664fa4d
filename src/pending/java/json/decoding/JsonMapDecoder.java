/*
 * Decodes a JsonObject as a map by flattening it into alternating key and value positions, two per
 * key. decodeElementIndex walks those positions and getTag maps each position to its key.
 * elementByTag returns either the key itself as a JSON primitive or the value for that key,
 * depending on whether the current position is even or odd.
 */
package json.decoding;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonElementKt;
import kotlinx.serialization.json.JsonObject;
import org.jetbrains.annotations.NotNull;

public final class JsonMapDecoder extends JsonTreeDecoder {
    @NotNull
    public final JsonObject obj;
    @NotNull
    public final List<String> keys;
    public final int entryCount;
    public int index;

    public JsonMapDecoder(@NotNull Json json, @NotNull JsonObject value) {
        super(json, value, null, null);
        Intrinsics.checkNotNullParameter(json, "json");
        Intrinsics.checkNotNullParameter(value, "value");
        this.obj = value;
        this.keys = rc.s_2.X2((Iterable) value.keySet());
        // Example: keys a and b give entryCount 4, with positions 0 and 1 belonging to a and 2 and
        // 3 to b; an empty object yields -1 on the first call.
        this.entryCount = this.keys.size() * 2;
        this.index = -1;
    }

    @Override
    public final int decodeElementIndex(@NotNull SerialDescriptor descriptor) {
        Intrinsics.checkNotNullParameter(descriptor, "descriptor");
        int index = this.index;
        if (index < this.entryCount - 1) {
            return ++this.index;
        }
        return -1;
    }

    @NotNull
    @Override
    public final String getTag(@NotNull SerialDescriptor descriptor, int index) {
        Intrinsics.checkNotNullParameter(descriptor, "descriptor");
        int index2 = index / 2;
        return (String) this.keys.get(index2);
    }

    // Even positions decode a key, odd positions the value stored under it
    @NotNull
    @Override
    public final JsonElement elementByTag(@NotNull String tag) {
        Intrinsics.checkNotNullParameter(tag, "tag");
        // Parity comes from this.index, not from the tag, so a tag must be resolved right after
        // its position is handed out.
        return this.index % 2 == 0
                ? JsonElementKt.JsonPrimitive(tag)
                : (JsonElement) rc.b0_2.S2(tag, this.obj);
    }

    @NotNull
    @Override
    public final JsonObject currentObject() {
        return this.obj;
    }

    @Override
    public final void endStructure(@NotNull SerialDescriptor descriptor) {
        // Does nothing beyond the null check.
        Intrinsics.checkNotNullParameter(descriptor, "descriptor");
    }

    @NotNull
    @Override
    public final JsonElement currentElement() {
        return currentObject();
    }
}
