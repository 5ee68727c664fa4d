/*
 * Builds a Container from one JSON object: plain string fields, an optional "query", an "items"
 * array decoded entry by entry with AssetItemSerializer, the id nested under "_meta", an endpoint
 * "type" and a "showIfKids" flag. Most fields are read in their own try block and fall back to "",
 * an empty list or false, so one bad field leaves the rest intact. PageSerializer decodes each
 * entry of a page's "containers" array through the shared instance. Encoding is not supported.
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

import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonElementKt;
import kotlinx.serialization.json.JsonObject;

import java.util.List;

import kotlinx.serialization.builtins.BuiltinSerializersKt;

import kotlin.collections.EmptyList;
import kotlin.collections.MapsKt;

import kotlin.text.StringsKt;

import tv.accedo.elevate.data.control.model.Container;

import kotlin.jvm.internal.Intrinsics;

public final class ContainerSerializer implements KSerializer {

	public static final ContainerSerializer instance = new ContainerSerializer();
	public static final SerialDescriptor descriptor = DescriptorsKt.descriptorOf("custom.elevatemap.container");

	@Override
	public Object deserialize(Decoder decoder) {
		// One EmptyList instance serves both as the value for a missing "items" key and as the
		// fallback when decoding the items fails.
		Object emptyList = EmptyList.INSTANCE;
		Intrinsics.checkNotNullParameter(decoder, "decoder");
		final JsonObject jsonObject = JsonElementKt.getJsonObject(((JsonDecoder) decoder).decodeJsonElement());
		// Each field falls back to a default when it is missing or malformed.
		Object templateResult;
		try {
			templateResult = JsonElementKt.getJsonPrimitive((JsonElement) MapsKt.getValue(jsonObject, "template")).getContent();
		} catch (Throwable e) {
			templateResult = ResultKt.createFailure(e);
		}
		final String template = (String) (templateResult instanceof Result.Failure ? "" : templateResult);
		Object titleResult;
		try {
			titleResult = JsonElementKt.getJsonPrimitive((JsonElement) MapsKt.getValue(jsonObject, "title")).getContent();
		} catch (Throwable e) {
			titleResult = ResultKt.createFailure(e);
		}
		final String title = (String) (titleResult instanceof Result.Failure ? "" : titleResult);
		Object displayTextResult;
		try {
			displayTextResult = JsonElementKt.getJsonPrimitive((JsonElement) MapsKt.getValue(jsonObject, "displayText")).getContent();
		} catch (Throwable e) {
			displayTextResult = ResultKt.createFailure(e);
		}
		final String displayText = (String) (displayTextResult instanceof Result.Failure ? "" : displayTextResult);
		Object queryResult;
		try {
			JsonElement queryElement = jsonObject.get("query");
			if (queryElement != null) {
				queryResult = JsonElementKt.getJsonPrimitive(queryElement).getContent();
				if (queryResult == null) {
					queryResult = "";
				}
			} else {
				queryResult = "";
			}
		} catch (Throwable e) {
			queryResult = ResultKt.createFailure(e);
		}
		final String query = (String) (queryResult instanceof Result.Failure ? "" : queryResult);
		Object itemsResult;
		try {
			JsonElement itemsElement = jsonObject.get("items");
			if (itemsElement != null) {
				JsonArray itemsArray = JsonElementKt.getJsonArray(itemsElement);
				// Each array entry is handed to AssetItemSerializer.deserialize through
				// Json.Default. An entry that is not a JSON object makes the whole list fail, and
				// the container then gets an empty list rather than the entries decoded so far.
				itemsResult = (List) Json.Default.decodeFromJsonElement(BuiltinSerializersKt.ListSerializer(AssetItemSerializer.instance), itemsArray);
				if (itemsResult == null) {
					itemsResult = emptyList;
				}
			} else {
				itemsResult = emptyList;
			}
		} catch (Throwable e) {
			itemsResult = ResultKt.createFailure(e);
		}
		Throwable itemsError = itemsResult instanceof Result.Failure ? ((Result.Failure) itemsResult).exception : null;
		// Only the items failure is printed as a stack trace; failures of the other fields are
		// dropped without output.
		if (itemsError != null) {
			itemsError.printStackTrace();
		}
		final List items = (List) (!(itemsResult instanceof Result.Failure) ? itemsResult : emptyList);
		final JsonElement meta = jsonObject.get("_meta");
		JsonElement idElement;
		String id;
		// This read has no try block. A "_meta" that is not an object, or an "id" that is an
		// object or array, throws out of deserialize. That exception also escapes PageSerializer,
		// whose containers list is decoded without a fallback.
		if (meta == null || (idElement = (JsonElement) JsonElementKt.getJsonObject(meta).get("id")) == null || (id = JsonElementKt.getJsonPrimitive(idElement).getContent()) == null) {
			id = "";
		}
		Object typeResult;
		try {
			typeResult = JsonElementKt.getJsonPrimitive((JsonElement) MapsKt.getValue(jsonObject, "type")).getContent();
		} catch (Throwable e) {
			typeResult = ResultKt.createFailure(e);
		}
		final String type = (String) (!(typeResult instanceof Result.Failure) ? typeResult : "");
		Object showIfKidsResult;
		try {
			// getBoolean throws when the value is not a boolean literal, so a value such as "yes"
			// and a missing key both give false.
			showIfKidsResult = JsonElementKt.getBoolean(JsonElementKt.getJsonPrimitive((JsonElement) MapsKt.getValue(jsonObject, "showIfKids")));
		} catch (Throwable e) {
			showIfKidsResult = ResultKt.createFailure(e);
		}
		final boolean showIfKids = (Boolean) (showIfKidsResult instanceof Result.Failure ? Boolean.FALSE : showIfKidsResult);
		// The view-all flag is a case-sensitive substring test on the raw template:
		// "grid-view-all" gives true and "Grid-View-All" gives false. The template and type
		// strings are mapped through their Companion get methods.
		return new Container(id, title, displayText, Container.Template.Companion.get(template), StringsKt.contains(template, "view-all", false), items, query,
				Container.ContentEndpointType.Companion.get(type), showIfKids);
	}

	@Override
	public SerialDescriptor getDescriptor() {
		return descriptor;
	}

	@Override
	public void serialize(Encoder encoder, Object obj) {
		Container container = (Container) obj;
		Intrinsics.checkNotNullParameter(encoder, "encoder");
		Intrinsics.checkNotNullParameter(container, "value");
		// Encoding is not supported; this call never returns.
		throw new NotImplementedError();
	}
}
