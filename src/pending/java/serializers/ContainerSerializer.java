package serializers;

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

import java.util.List;

import ld.g0_2;

import rc.EmptyList;
import rc.b0_2;

import tf.o_2;

import tv.accedo.elevate.data.control.model.Container;

import uc.Intrinsics;

/**
 * Decode-only serializer that builds a Container from a JSON object, filling gaps with defaults
 * instead of failing.
 */
public final class ContainerSerializer implements KSerializer {

	public static final ContainerSerializer INSTANCE = new ContainerSerializer();
	public static final h_2 descriptor = g0_2.S0("custom.elevatemap.container", new SerialDescriptor[0], new NavConfigAction(23));

	@Override
	public Object deserialize(Decoder decoder) {
		Object emptyList = EmptyList.INSTANCE;
		Intrinsics.checkNotNullParameter(decoder, "decoder");
		// The input must be a JSON object. This read is outside any try, so any other shape throws
		// out of deserialize.
		final JsonObject jsonObject = JsonElementKt.getJsonObject(mh.a.p0(decoder).e());
		// Each field falls back to a default when it is missing or malformed.
		Object templateResult;
		try {
			templateResult = JsonElementKt.getJsonPrimitive((JsonElement) b0_2.S2("template", jsonObject)).getContent();
		} catch (Throwable e) {
			templateResult = ea.a.c0(e);
		}
		final String template = (String) (qc.l_2.b(templateResult) != null ? "" : templateResult);
		Object titleResult;
		try {
			titleResult = JsonElementKt.getJsonPrimitive((JsonElement) b0_2.S2("title", jsonObject)).getContent();
		} catch (Throwable e) {
			titleResult = ea.a.c0(e);
		}
		final String title = (String) (qc.l_2.b(titleResult) != null ? "" : titleResult);
		Object displayTextResult;
		try {
			displayTextResult = JsonElementKt.getJsonPrimitive((JsonElement) b0_2.S2("displayText", jsonObject)).getContent();
		} catch (Throwable e) {
			displayTextResult = ea.a.c0(e);
		}
		final String displayText = (String) (qc.l_2.b(displayTextResult) != null ? "" : displayTextResult);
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
			queryResult = ea.a.c0(e);
		}
		final String query = (String) (qc.l_2.b(queryResult) != null ? "" : queryResult);
		Object itemsResult;
		try {
			JsonElement itemsElement = jsonObject.get("items");
			if (itemsElement != null) {
				JsonArray itemsArray = JsonElementKt.getJsonArray(itemsElement);
				// Any item that AssetItemSerializer cannot decode, such as a non-object element,
				// fails the whole list, so one bad item leaves the container with no items.
				itemsResult = (List) Json.Default.decodeFromJsonElement(g0_2.I(AssetItemSerializer.INSTANCE), itemsArray);
				if (itemsResult == null) {
					itemsResult = emptyList;
				}
			} else {
				itemsResult = emptyList;
			}
		} catch (Throwable e) {
			itemsResult = ea.a.c0(e);
		}
		// Only item failures are printed; the other fields drop their errors silently.
		Throwable itemsError = qc.l_2.b(itemsResult);
		if (itemsError != null) {
			itemsError.printStackTrace();
		}
		final List items = (List) (qc.l_2.b(itemsResult) == null ? itemsResult : emptyList);
		// Unlike the guarded fields, this read is outside a try. A "_meta" that is not an object,
		// or an "id" that is not a primitive, throws out of deserialize.
		final JsonElement meta = jsonObject.get("_meta");
		JsonElement idElement;
		String id;
		if (meta == null || (idElement = (JsonElement) b0_2.S2("id", JsonElementKt.getJsonObject(meta))) == null || (id = JsonElementKt.getJsonPrimitive(idElement).getContent()) == null) {
			id = "";
		}
		Object typeResult;
		try {
			typeResult = JsonElementKt.getJsonPrimitive((JsonElement) b0_2.S2("type", jsonObject)).getContent();
		} catch (Throwable e) {
			typeResult = ea.a.c0(e);
		}
		final String type = (String) (qc.l_2.b(typeResult) == null ? typeResult : "");
		Object showIfKidsResult;
		try {
			// A missing or non-boolean "showIfKids" yields false.
			showIfKidsResult = JsonElementKt.getBoolean(JsonElementKt.getJsonPrimitive((JsonElement) b0_2.S2("showIfKids", jsonObject)));
		} catch (Throwable e) {
			showIfKidsResult = ea.a.c0(e);
		}
		final boolean showIfKids = (Boolean) (qc.l_2.b(showIfKidsResult) != null ? Boolean.FALSE : showIfKidsResult);
		// The same template string feeds both the template lookup and the view-all check.
		return new Container(id, title, displayText, Container.Template.Companion.get(template), o_2.A1(template, "view-all", false), items, query,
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
		mh.a.f0();
		throw null;
	}
}
