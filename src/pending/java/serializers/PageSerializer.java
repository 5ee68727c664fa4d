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

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import ld.g0_2;

import rc.EmptyList;
import rc.EmptyMap;
import rc.b0_2;

import tv.accedo.elevate.data.control.model.Page;

import uc.Intrinsics;

/**
 * Decode-only serializer for a page: identity, template, containers, theme colors and the
 * mini-player flag.
 */
public final class PageSerializer implements KSerializer {

	public static final PageSerializer INSTANCE = new PageSerializer();
	public static final h_2 descriptor = g0_2.S0("custom.elevatemap.page", new SerialDescriptor[0], new NavConfigAction(27));

	@Override
	public Object deserialize(Decoder decoder) {
		Object emptyMap = EmptyMap.INSTANCE;
		Intrinsics.checkNotNullParameter(decoder, "decoder");
		final JsonObject jsonObject = JsonElementKt.getJsonObject(mh.a.p0(decoder).e());
		// The "_meta" id, "displayText" and "containers" reads are unguarded, so a wrong shape in
		// any of them throws out of deserialize.
		final JsonElement meta = jsonObject.get("_meta");
		JsonElement idElement;
		String id;
		if (meta == null || (idElement = JsonElementKt.getJsonObject(meta).get("id")) == null || (id = JsonElementKt.getJsonPrimitive(idElement).getContent()) == null) {
			id = "";
		}
		Object templateResult;
		try {
			templateResult = JsonElementKt.getJsonPrimitive((JsonElement) b0_2.S2("template", jsonObject)).getContent();
		} catch (Throwable e) {
			templateResult = ea.a.c0(e);
		}
		final String template = (String) (qc.l_2.b(templateResult) != null ? "" : templateResult);
		Object haveMiniPlayerResult;
		try {
			haveMiniPlayerResult = JsonElementKt.getBoolean(JsonElementKt.getJsonPrimitive((JsonElement) b0_2.S2("haveMiniPlayer", jsonObject)));
		} catch (Throwable e) {
			haveMiniPlayerResult = ea.a.c0(e);
		}
		final boolean haveMiniPlayer = (Boolean) (qc.l_2.b(haveMiniPlayerResult) != null ? Boolean.FALSE : haveMiniPlayerResult);
		final JsonElement displayTextElement = jsonObject.get("displayText");
		String displayText;
		if (displayTextElement == null || (displayText = JsonElementKt.getJsonPrimitive(displayTextElement).getContent()) == null) {
			displayText = "";
		}
		final JsonElement containersElement = jsonObject.get("containers");
		List containers;
		if (containersElement != null) {
			JsonArray containersArray = JsonElementKt.getJsonArray(containersElement);
			// One container that fails to decode fails the whole page. Via NavMenuSerializer, that
			// turns the menu page into Page.EMPTY.
			containers = (List) Json.Default.decodeFromJsonElement(g0_2.I(ContainerSerializer.INSTANCE), containersArray);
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
				// Both maps keep the insertion order of the JSON object.
				for (Map.Entry<String, JsonElement> entry : themeObject.entrySet()) {
					String key = entry.getKey();
					if (!Intrinsics.areEqual(key, "_meta") && !Intrinsics.areEqual(key, "title")) {
						themeEntries.put(entry.getKey(), entry.getValue());
					}
				}
				LinkedHashMap<String, Integer> themeColors = new LinkedHashMap<>(qc.c_2.U1(themeEntries.size()));
				themeResult = themeColors;
				for (Map.Entry<String, JsonElement> entry : themeEntries.entrySet()) {
					// Any theme value that parseColor rejects drops the whole theme to an empty
					// map, not just that entry. For example, "#80FFFFFF" parses to 0x80FFFFFF.
					themeColors.put(entry.getKey(), Color.parseColor(JsonElementKt.getJsonPrimitive(entry.getValue()).getContent()));
				}
			} else {
				themeResult = emptyMap;
			}
		} catch (Throwable e) {
			themeResult = ea.a.c0(e);
		}
		final Map theme = (Map) (qc.l_2.b(themeResult) == null ? themeResult : emptyMap);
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
		mh.a.f0();
		throw null;
	}
}
