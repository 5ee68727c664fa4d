/*
 * Decodes delete-account screen content from a JSON object whose "mdText" string itself holds a
 * JSON document, and parses that inner document into a title and a list of items. A missing
 * "mdText" gives a DeleteAccountContent built with its no-argument constructor. Nothing in this
 * method is caught, so a malformed inner document, a non-object content entry or an unrecognized
 * color throws out of deserialize. Encoding is not supported.
 */
package serializers;

import android.graphics.Color;

import util.DescriptorsKt;

import kotlinx.serialization.KSerializer;
import kotlin.NotImplementedError;
import kotlinx.serialization.json.JsonDecoder;

import kotlinx.serialization.descriptors.SerialDescriptor;

import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonElementKt;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonElementSerializer;

import java.util.ArrayList;
import java.util.Iterator;

import kotlinx.serialization.builtins.BuiltinSerializersKt;

import kotlin.collections.EmptyList;

import tv.accedo.elevate.domain.model.cms.DeleteAccountContent;
import tv.accedo.elevate.domain.model.cms.DeleteAccountContentItem;

import kotlin.jvm.internal.Intrinsics;

public final class DeleteAccountContentSerializer implements KSerializer {
    public static final DeleteAccountContentSerializer instance = new DeleteAccountContentSerializer();
    public static final SerialDescriptor descriptor = DescriptorsKt.descriptorOf("DeleteAccountContent");

    @Override
    public Object deserialize(Decoder decoder) {
        Object deleteAccountContentItem;
        String element;
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        JsonObject jsonObject = JsonElementKt.getJsonObject(((JsonDecoder) decoder).decodeJsonElement());
        JsonElement jsonElement = jsonObject.get("mdText");
        // element stays null only when "mdText" is absent. A present primitive value of any kind,
        // including a number, is taken as text and parsed below.
        if (jsonElement == null || (element = JsonElementKt.getJsonPrimitive(jsonElement).getContent()) == null) {
            element = null;
        }
        if (element != null) {
            // The "mdText" field holds a JSON document encoded as a string.
            Json json = Json.Default;
            json.getClass();
            // decodeFromString throws on text that is not valid JSON, and getJsonObject throws
            // when the document is an array or primitive, so the inner document must be a JSON
            // object.
            JsonObject jsonObject2 = JsonElementKt.getJsonObject((JsonElement) json.decodeFromString(JsonElementSerializer.INSTANCE, element));
            JsonElement jsonElement2 = jsonObject2.get("title");
            String element2 = (jsonElement2 == null || (element2 = JsonElementKt.getJsonPrimitive(jsonElement2).getContent()) == null) ? "" : element2;
            ArrayList arrayList = new ArrayList();
            JsonElement jsonElement3 = jsonObject2.get("content");
            // A missing "content" key is replaced by an empty JsonArray, which gives an item list
            // of size zero. A "content" value that is not an array throws.
            Iterator it = (jsonElement3 != null ? JsonElementKt.getJsonArray(jsonElement3) : new JsonArray(EmptyList.INSTANCE)).iterator();
            while (it.hasNext()) {
                JsonElement jsonElement4 = (JsonElement) it.next();
                JsonObject jsonObject3 = JsonElementKt.getJsonObject(jsonElement4);
                JsonElement jsonElement5 = jsonObject3.get("descriptionTextColor");
                // element is reused here for the color string; mdText has already been parsed, so
                // its old value is no longer needed.
                if (jsonElement5 == null || (element = JsonElementKt.getJsonPrimitive(jsonElement5).getContent()) == null) {
                    element = "";
                }
                JsonElement jsonElement6 = jsonObject3.get("title");
                String element3 = (jsonElement6 == null || (element3 = JsonElementKt.getJsonPrimitive(jsonElement6).getContent()) == null) ? "" : element3;
                JsonElement jsonElement7 = jsonObject3.get("description");
                String content;
                if (jsonElement7 == null || (content = JsonElementKt.getJsonPrimitive(jsonElement7).getContent()) == null) {
                    content = "";
                }
                // An empty or missing color gives 0, which as an Android color int is fully
                // transparent black. Otherwise Color.parseColor converts forms such as "#FF0000"
                // to 0xFFFF0000 (-65536) and throws on strings it does not recognize.
                int color = element.length() > 0 ? Color.parseColor(element) : 0;
                boolean descriptionAsBold = false;
                JsonElement jsonElement8 = jsonObject3.get("descriptionAsBold");
                if (jsonElement8 != null) {
                    descriptionAsBold = JsonElementKt.getBoolean(JsonElementKt.getJsonPrimitive(jsonElement8));
                }
                // Items are appended in the order of the "content" array, and title and
                // description default to "" when absent.
                arrayList.add(new DeleteAccountContentItem(element3, content, color, descriptionAsBold));
            }
            deleteAccountContentItem = new DeleteAccountContent(element2, arrayList);
        } else {
            deleteAccountContentItem = new DeleteAccountContent();
        }
        return deleteAccountContentItem;
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public void serialize(Encoder encoder, Object obj) {
        DeleteAccountContent deleteAccountContent = (DeleteAccountContent) obj;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(deleteAccountContent, "value");
        // Encoding is not supported; this call never returns.
        throw new NotImplementedError();
    }
}
