package serializers;

import analytics.NavConfigAction;

import app.serialization.KSerializer;

import cg.SerialDescriptor;
import cg.h_2;

import dg.Decoder;
import dg.Encoder;

import fg.JsonElement;
import fg.JsonElementKt;
import fg.JsonObject;

import ld.g0_2;

import rc.b0_2;
import rc.s_2;

import tv.accedo.elevate.data.control.model.AssetItem;

import uc.Intrinsics;

/**
 * Decode-only serializer for one asset item. Each field is read on its own, so one bad field never
 * blanks the others.
 */
public final class AssetItemSerializer implements KSerializer {

	public static final AssetItemSerializer INSTANCE = new AssetItemSerializer();
	public static final h_2 descriptor = g0_2.S0("AssetItem", new SerialDescriptor[0], new NavConfigAction(25));

	@Override
	public Object deserialize(Decoder decoder) {
		Intrinsics.checkNotNullParameter(decoder, "decoder");
		// This read is unguarded. A non-object element throws, and in ContainerSerializer that
		// empties the whole item list.
		final JsonObject jsonObject = JsonElementKt.getJsonObject(mh.a.p0(decoder).e());
		// Each field falls back to an empty string when it is missing or malformed.
		Object displayTextResult;
		try {
			// Keys here are all lower case ("displaytext", "actiondata"), unlike "displayText" in
			// the container and menu. JSON keys are case-sensitive.
			JsonElement displayTextElement = jsonObject.get("displaytext");
			if (displayTextElement != null) {
				displayTextResult = JsonElementKt.getJsonPrimitive(displayTextElement).getContent();
				if (displayTextResult == null) {
					displayTextResult = "";
				}
			} else {
				displayTextResult = "";
			}
		} catch (Throwable e) {
			displayTextResult = ea.a.c0(e);
		}
		final String displayText = (String) (qc.l_2.b(displayTextResult) != null ? "" : displayTextResult);
		Object actionDataResult;
		try {
			actionDataResult = JsonElementKt.getJsonPrimitive((JsonElement) b0_2.S2("actiondata", jsonObject)).getContent();
		} catch (Throwable e) {
			actionDataResult = ea.a.c0(e);
		}
		final String actionData = (String) (qc.l_2.b(actionDataResult) != null ? "" : actionDataResult);
		Object templateResult;
		try {
			templateResult = JsonElementKt.getJsonPrimitive((JsonElement) b0_2.S2("template", jsonObject)).getContent();
		} catch (Throwable e) {
			templateResult = ea.a.c0(e);
		}
		final String template = (String) (qc.l_2.b(templateResult) != null ? "" : templateResult);
		Object imgUrlResult;
		try {
			// Only the first image of the list is used.
			JsonElement imageElement = (JsonElement) s_2.y2(JsonElementKt.getJsonArray((JsonElement) b0_2.S2("image", jsonObject)));
			if (imageElement != null) {
				// The first image must be an object; without "fileUrl" the URL is empty.
				JsonElement fileUrlElement = JsonElementKt.getJsonObject(imageElement).get("fileUrl");
				if (fileUrlElement != null) {
					imgUrlResult = JsonElementKt.getJsonPrimitive(fileUrlElement).getContent();
					if (imgUrlResult == null) {
						imgUrlResult = "";
					}
				} else {
					imgUrlResult = "";
				}
			} else {
				imgUrlResult = "";
			}
		} catch (Throwable e) {
			imgUrlResult = ea.a.c0(e);
		}
		final String imgUrl = (String) (qc.l_2.b(imgUrlResult) == null ? imgUrlResult : "");
		// Argument order is type, actionData, displayText, imgUrl, which is not the order the
		// fields are read in.
		return new AssetItem(AssetItem.Type.Companion.get(template), actionData, displayText, imgUrl);
	}

	@Override
	public SerialDescriptor getDescriptor() {
		return descriptor;
	}

	@Override
	public void serialize(Encoder encoder, Object obj) {
		AssetItem assetItem = (AssetItem) obj;
		Intrinsics.checkNotNullParameter(encoder, "encoder");
		Intrinsics.checkNotNullParameter(assetItem, "value");
		// Encoding is not supported; this call never returns.
		mh.a.f0();
		throw null;
	}
}
