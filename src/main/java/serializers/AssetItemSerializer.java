/*
 * Decodes one JSON object into an AssetItem for the kotlinx.serialization Json format, reading
 * "displaytext", "actiondata", "template" and the first entry of "image" one field at a time. Each
 * read runs in its own try block, and a failure there becomes a Result.Failure that is swapped for
 * an empty string, so one bad field never stops the others or the whole decode.
 * ContainerSerializer uses the shared instance to decode each entry of a container's "items"
 * array. Encoding is not supported.
 */
package serializers;

import util.DescriptorsKt;

import kotlinx.serialization.KSerializer;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.NotImplementedError;
import kotlinx.serialization.json.JsonDecoder;

import kotlinx.serialization.descriptors.SerialDescriptor;

import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonElementKt;
import kotlinx.serialization.json.JsonObject;

import kotlinx.serialization.builtins.BuiltinSerializersKt;

import kotlin.collections.MapsKt;
import kotlin.collections.CollectionsKt;

import tv.accedo.elevate.data.control.model.AssetItem;

import kotlin.jvm.internal.Intrinsics;

public final class AssetItemSerializer implements KSerializer {

	public static final AssetItemSerializer instance = new AssetItemSerializer();
	public static final SerialDescriptor descriptor = DescriptorsKt.descriptorOf("AssetItem");

	@Override
	public Object deserialize(Decoder decoder) {
		Intrinsics.checkNotNullParameter(decoder, "decoder");
		// The cast requires a decoder from the Json format, as when Json.decodeFromJsonElement
		// drives it; any other decoder fails with ClassCastException. Input that is not a JSON
		// object fails in getJsonObject. Both failures happen before any per-field fallback and so
		// reach the caller.
		final JsonObject jsonObject = JsonElementKt.getJsonObject(((JsonDecoder) decoder).decodeJsonElement());
		// Each field falls back to an empty string when it is missing or malformed.
		Object displayTextResult;
		try {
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
			displayTextResult = ResultKt.createFailure(e);
		}
		final String displayText = (String) (displayTextResult instanceof Result.Failure ? "" : displayTextResult);
		Object actionDataResult;
		try {
			// MapsKt.getValue throws when the key is absent, and getJsonPrimitive throws when the
			// value is an object or array, so either case lands in the catch and yields "".
			actionDataResult = JsonElementKt.getJsonPrimitive((JsonElement) MapsKt.getValue(jsonObject, "actiondata")).getContent();
		} catch (Throwable e) {
			actionDataResult = ResultKt.createFailure(e);
		}
		final String actionData = (String) (actionDataResult instanceof Result.Failure ? "" : actionDataResult);
		Object templateResult;
		try {
			templateResult = JsonElementKt.getJsonPrimitive((JsonElement) MapsKt.getValue(jsonObject, "template")).getContent();
		} catch (Throwable e) {
			templateResult = ResultKt.createFailure(e);
		}
		final String template = (String) (templateResult instanceof Result.Failure ? "" : templateResult);
		Object imgUrlResult;
		try {
			// Only the first image of the list is used.
			JsonElement imageElement = (JsonElement) CollectionsKt.firstOrNull(JsonElementKt.getJsonArray((JsonElement) MapsKt.getValue(jsonObject, "image")));
			if (imageElement != null) {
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
			imgUrlResult = ResultKt.createFailure(e);
		}
		final String imgUrl = (String) (!(imgUrlResult instanceof Result.Failure) ? imgUrlResult : "");
		// The raw template string goes through AssetItem.Type.Companion.get to pick the item type,
		// while the other three values are passed on as plain strings.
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
		throw new NotImplementedError();
	}
}
