package serializers;

import android.graphics.Color;

import analytics.NavConfigAction;

import app.serialization.KSerializer;

import cg.SerialDescriptor;
import cg.h_2;

import dg.Decoder;
import dg.Encoder;

import fg.Json;
import fg.JsonArray;
import fg.JsonElement;
import fg.JsonElementKt;
import fg.JsonObject;
import fg.n_2;

import java.util.ArrayList;
import java.util.Iterator;

import ld.g0_2;

import rc.EmptyList;

import tv.accedo.elevate.domain.model.cms.DeleteAccountContent;
import tv.accedo.elevate.domain.model.cms.DeleteAccountContentItem;

import uc.Intrinsics;

/**
 * Decode-only serializer for the delete-account screen; its real content sits inside the string
 * field "mdText".
 */
public final class DeleteAccountContentSerializer implements KSerializer {
    public static final DeleteAccountContentSerializer INSTANCE = new DeleteAccountContentSerializer();
    public static final h_2 descriptor = g0_2.S0("DeleteAccountContent", new SerialDescriptor[0], new NavConfigAction(24));

    @Override
    public Object deserialize(Decoder decoder) {
        Object deleteAccountContentItem;
        String element;
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        JsonObject jsonObject = JsonElementKt.getJsonObject(mh.a.p0(decoder).e());
        JsonElement jsonElement = jsonObject.get("mdText");
        // A missing or null "mdText" falls through to the default content below.
        if (jsonElement == null || (element = JsonElementKt.getJsonPrimitive(jsonElement).getContent()) == null) {
            element = null;
        }
        if (element != null) {
            // The "mdText" field holds a JSON document encoded as a string.
            Json json = Json.Default;
            json.getClass();
            // Nothing here is caught. An "mdText" that is not valid JSON, or not a JSON object,
            // throws out of deserialize.
            JsonObject jsonObject2 = JsonElementKt.getJsonObject((JsonElement) json.decodeFromString(n_2.a, element));
            JsonElement jsonElement2 = jsonObject2.get("title");
            String element2 = (jsonElement2 == null || (element2 = JsonElementKt.getJsonPrimitive(jsonElement2).getContent()) == null) ? "" : element2;
            ArrayList arrayList = new ArrayList();
            JsonElement jsonElement3 = jsonObject2.get("content");
            // Without "content" the item list is empty. Every entry that is present must be a JSON
            // object.
            Iterator it = (jsonElement3 != null ? JsonElementKt.getJsonArray(jsonElement3) : new JsonArray(EmptyList.INSTANCE)).iterator();
            while (it.hasNext()) {
                JsonElement jsonElement4 = (JsonElement) it.next();
                JsonObject jsonObject3 = JsonElementKt.getJsonObject(jsonElement4);
                JsonElement jsonElement5 = jsonObject3.get("descriptionTextColor");
                // The "mdText" string is already parsed, so its variable is reused for the color
                // text.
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
                // An empty color gives 0, which is fully transparent. Otherwise parseColor takes
                // forms such as "#FF0000" (0xFFFF0000) and throws on text it doesn't recognise.
                int color = element.length() > 0 ? Color.parseColor(element) : 0;
                boolean descriptionAsBold = false;
                // Absent means not bold; a present value that is not a boolean throws.
                JsonElement jsonElement8 = jsonObject3.get("descriptionAsBold");
                if (jsonElement8 != null) {
                    descriptionAsBold = JsonElementKt.getBoolean(JsonElementKt.getJsonPrimitive(jsonElement8));
                }
                arrayList.add(new DeleteAccountContentItem(element3, content, color, descriptionAsBold));
            }
            deleteAccountContentItem = new DeleteAccountContent(element2, arrayList);
        } else {
            // The mask 3 leaves both the title and the item list at their declared defaults.
            deleteAccountContentItem = new DeleteAccountContent(null, null, 3, null);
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
        mh.a.f0();
        throw null;
    }
}
