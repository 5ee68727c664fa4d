/*
 * Decodes a JsonArray element by element. decodeElementIndex hands out positions in order, getTag
 * turns a position into its decimal string, and elementByTag parses that string back to fetch the
 * array entry. The array itself is the current element.
 */
package json.decoding;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonElement;
import org.jetbrains.annotations.NotNull;

public final class JsonListDecoder extends AbstractJsonDecoder {
    @NotNull
    public final JsonArray array;
    public final int size;
    public int index;

    public JsonListDecoder(@NotNull Json json, @NotNull JsonArray value) {
        super(json);
        Intrinsics.checkNotNullParameter(json, "json");
        Intrinsics.checkNotNullParameter(value, "value");
        this.array = value;
        this.size = value.size();
        // Starting at -1 makes the first call return 0; for three elements the calls return 0, 1,
        // 2, then -1, and an empty array returns -1 at once.
        this.index = -1;
    }

    @Override
    public final int decodeElementIndex(@NotNull SerialDescriptor descriptor) {
        Intrinsics.checkNotNullParameter(descriptor, "descriptor");
        int index = this.index;
        if (index < this.size - 1) {
            return ++this.index;
        }
        return -1;
    }

    @NotNull
    @Override
    public final String getTag(@NotNull SerialDescriptor descriptor, int index) {
        Intrinsics.checkNotNullParameter(descriptor, "descriptor");
        return String.valueOf(index);
    }

    @NotNull
    @Override
    public final JsonElement elementByTag(@NotNull String tag) {
        Intrinsics.checkNotNullParameter(tag, "tag");
        // A non-numeric tag throws NumberFormatException.
        int index = Integer.parseInt(tag);
        return array.getContent().get(index);
    }

    @NotNull
    @Override
    public final JsonElement currentElement() {
        return this.array;
    }
}
