/*
 * Builds a Page from a JSON object: an id nested under "_meta", a template, a mini-player flag,
 * display text, a list of containers decoded one by one with ContainerSerializer, and a theme map
 * from key to Android color int. Template, flag and theme are guarded and fall back to "", false
 * or an empty map. The id, display text and containers are read without a guard, so malformed
 * values there throw to the caller. NavMenuSerializer catches such throws for a menu's own
 * top-level page. Encoding is not supported.
 */
package serializers;

import android.graphics.Color;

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

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlinx.serialization.builtins.BuiltinSerializersKt;

import kotlin.collections.EmptyList;
import kotlin.collections.MapsKt;

import tv.accedo.elevate.data.control.model.Page;

import kotlin.jvm.internal.Intrinsics;

public final class PageSerializer implements KSerializer {

	public static final PageSerializer instance = new PageSerializer();
	public static final SerialDescriptor descriptor = DescriptorsKt.descriptorOf("custom.elevatemap.page");

	@Override
	public Object deserialize(Decoder decoder) {
		// The same empty map stands for both a missing "theme" key and a theme whose parsing
		// failed.
		Object emptyMap = MapsKt.emptyMap();
		Intrinsics.checkNotNullParameter(decoder, "decoder");
		final JsonObject jsonObject = JsonElementKt.getJsonObject(((JsonDecoder) decoder).decodeJsonElement());
		final JsonElement meta = jsonObject.get("_meta");
		JsonElement idElement;
		String id;
		if (meta == null || (idElement = JsonElementKt.getJsonObject(meta).get("id")) == null || (id = JsonElementKt.getJsonPrimitive(idElement).getContent()) == null) {
			id = "";
		}
		Object templateResult;
		try {
			templateResult = JsonElementKt.getJsonPrimitive((JsonElement) MapsKt.getValue(jsonObject, "template")).getContent();
		} catch (Throwable e) {
			templateResult = ResultKt.createFailure(e);
		}
		final String template = (String) (templateResult instanceof Result.Failure ? "" : templateResult);
		Object haveMiniPlayerResult;
		try {
			haveMiniPlayerResult = JsonElementKt.getBoolean(JsonElementKt.getJsonPrimitive((JsonElement) MapsKt.getValue(jsonObject, "haveMiniPlayer")));
		} catch (Throwable e) {
			haveMiniPlayerResult = ResultKt.createFailure(e);
		}
		final boolean haveMiniPlayer = (Boolean) (haveMiniPlayerResult instanceof Result.Failure ? Boolean.FALSE : haveMiniPlayerResult);
		final JsonElement displayTextElement = jsonObject.get("displayText");
		String displayText;
		if (displayTextElement == null || (displayText = JsonElementKt.getJsonPrimitive(displayTextElement).getContent()) == null) {
			displayText = "";
		}
		final JsonElement containersElement = jsonObject.get("containers");
		List containers;
		if (containersElement != null) {
			JsonArray containersArray = JsonElementKt.getJsonArray(containersElement);
			// Each container entry is decoded by ContainerSerializer.deserialize through
			// Json.Default. A "containers" value that is not an array, or an entry on which
			// ContainerSerializer throws, makes this call throw.
			containers = (List) Json.Default.decodeFromJsonElement(BuiltinSerializersKt.ListSerializer(ContainerSerializer.instance), containersArray);
			if (containers == null) {
				containers = EmptyList.INSTANCE;
			}
		} else {
			containers = EmptyList.INSTANCE;
		}
		Object themeResult;
		try {
			JsonElement themeElement = jsonObject.get("theme");
			if (themeElement != null) {
				JsonObject themeObject = JsonElementKt.getJsonObject(themeElement);
				// Every theme entry except "_meta" and "title" is a color value.
				LinkedHashMap<String, JsonElement> themeEntries = new LinkedHashMap<>();
				// Entries are copied into a LinkedHashMap so the theme keeps the key order of the
				// JSON object.
				for (Map.Entry<String, JsonElement> entry : themeObject.entrySet()) {
					String key = entry.getKey();
					if (!Intrinsics.areEqual(key, "_meta") && !Intrinsics.areEqual(key, "title")) {
						themeEntries.put(entry.getKey(), entry.getValue());
					}
				}
				LinkedHashMap<String, Integer> themeColors = new LinkedHashMap<>(MapsKt.mapCapacity(themeEntries.size()));
				themeResult = themeColors;
				for (Map.Entry<String, JsonElement> entry : themeEntries.entrySet()) {
					// Each remaining value must be a color string for Color.parseColor; for
					// {"_meta":{},"title":"Dark","background":"#000000"} the result is
					// {"background": -16777216}. One unparsable or non-primitive value turns the
					// whole theme into the empty map.
					themeColors.put(entry.getKey(), Color.parseColor(JsonElementKt.getJsonPrimitive(entry.getValue()).getContent()));
				}
			} else {
				themeResult = emptyMap;
			}
		} catch (Throwable e) {
			themeResult = ResultKt.createFailure(e);
		}
		final Map theme = (Map) (!(themeResult instanceof Result.Failure) ? themeResult : emptyMap);
		return new Page(id, displayText, Page.Template.Companion.get(template), containers, theme, haveMiniPlayer);
	}

	@Override
	public SerialDescriptor getDescriptor() {
		return descriptor;
	}

	@Override
	public void serialize(Encoder encoder, Object obj) {
		Page page = (Page) obj;
		Intrinsics.checkNotNullParameter(encoder, "encoder");
		Intrinsics.checkNotNullParameter(page, "value");
		// Encoding is not supported; this call never returns.
		throw new NotImplementedError();
	}
}
