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

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import ld.g0_2;

import rc.EmptyList;
import rc.b0_2;
import rc.p_2;

import tv.accedo.elevate.data.control.model.NavMenu;
import tv.accedo.elevate.data.control.model.Page;
import tv.accedo.elevate.data.control.model.SubNavMenu;

import uc.Intrinsics;

/**
 * Decode-only serializer for a navigation menu entry, with nested sub-menus and pages.
 */
public final class NavMenuSerializer implements KSerializer {

	public static final NavMenuSerializer INSTANCE = new NavMenuSerializer();
	public static final h_2 descriptor = g0_2.S0("custom.elevatemap.menu", new SerialDescriptor[0], new NavConfigAction(26));

	@Override
	public Object deserialize(Decoder decoder) {
		Intrinsics.checkNotNullParameter(decoder, "decoder");
		final JsonObject jsonObject = JsonElementKt.getJsonObject(mh.a.p0(decoder).e());
		// Each field falls back to a default when it is missing or malformed.
		Object viaIconLabelResult;
		try {
			// Lower-cased with Locale.ROOT so the result doesn't depend on the device locale;
			// under Turkish rules "ID" would become "ıd".
			viaIconLabelResult = JsonElementKt.getJsonPrimitive((JsonElement) b0_2.S2("viaIconLabel", jsonObject)).getContent().toLowerCase(Locale.ROOT);
		} catch (Throwable e) {
			viaIconLabelResult = ea.a.c0(e);
		}
		final String viaIconLabel = (String) (qc.l_2.b(viaIconLabelResult) != null ? "" : viaIconLabelResult);
		Object routeResult;
		try {
			routeResult = JsonElementKt.getJsonPrimitive((JsonElement) b0_2.S2("route", jsonObject)).getContent().toLowerCase(Locale.ROOT);
		} catch (Throwable e) {
			routeResult = ea.a.c0(e);
		}
		final String route = (String) (qc.l_2.b(routeResult) != null ? "" : routeResult);
		Object displayTextResult;
		try {
			// displayText keeps its original case, unlike the route and labels.
			displayTextResult = JsonElementKt.getJsonPrimitive((JsonElement) b0_2.S2("displayText", jsonObject)).getContent();
		} catch (Throwable e) {
			displayTextResult = ea.a.c0(e);
		}
		final String displayText = (String) (qc.l_2.b(displayTextResult) != null ? "" : displayTextResult);
		Object pageResult;
		try {
			// A page that fails to decode, including one with a bad container, is printed and
			// replaced by Page.EMPTY.
			pageResult = (Page) Json.Default.decodeFromJsonElement(PageSerializer.INSTANCE, JsonElementKt.getJsonObject((JsonElement) b0_2.S2("page", jsonObject)));
		} catch (Throwable e) {
			pageResult = ea.a.c0(e);
		}
		Throwable pageError = qc.l_2.b(pageResult);
		if (pageError != null) {
			pageError.printStackTrace();
		}
		final Page page = (Page) (qc.l_2.b(pageResult) != null ? Page.Companion.getEMPTY() : pageResult);
		Object hiddenWhenAuthResult;
		try {
			hiddenWhenAuthResult = JsonElementKt.getBoolean(JsonElementKt.getJsonPrimitive((JsonElement) b0_2.S2("hiddenWhenAuth", jsonObject)));
		} catch (Throwable e) {
			hiddenWhenAuthResult = ea.a.c0(e);
		}
		final boolean hiddenWhenAuth = (Boolean) (qc.l_2.b(hiddenWhenAuthResult) != null ? Boolean.FALSE : hiddenWhenAuthResult);
		Object requireAuthenticationResult;
		try {
			requireAuthenticationResult = JsonElementKt.getBoolean(JsonElementKt.getJsonPrimitive((JsonElement) b0_2.S2("requireAuthentication", jsonObject)));
		} catch (Throwable e) {
			requireAuthenticationResult = ea.a.c0(e);
		}
		final boolean requireAuthentication = (Boolean) (qc.l_2.b(requireAuthenticationResult) != null ? Boolean.FALSE : requireAuthenticationResult);
		// Sub-menus are all or nothing, and their fields have no per-field defaults. Any failure
		// in any sub-item, such as a non-boolean flag or an undecodable page, empties the whole
		// list, and unlike the page the error is not printed.
		Object subMenuItemsResult;
		try {
			JsonArray subMenuArray = JsonElementKt.getJsonArray((JsonElement) b0_2.S2("subMenuItems", jsonObject));
			ArrayList subMenus = new ArrayList<>(p_2.d2(subMenuArray, 10));
			// The list is bound before the loop. If the loop throws, the catch replaces it, so a
			// partly filled list is never returned.
			subMenuItemsResult = subMenus;
			for (Iterator iterator = subMenuArray.iterator(); iterator.hasNext();) {
				JsonElement item = (JsonElement) iterator.next();
				String title = JsonElementKt.getJsonPrimitive((JsonElement) b0_2.S2("title", JsonElementKt.getJsonObject(item))).getContent();
				String itemDisplayText = JsonElementKt.getJsonPrimitive((JsonElement) b0_2.S2("displayText", JsonElementKt.getJsonObject(item))).getContent();
				Page itemPage = (Page) Json.Default.decodeFromJsonElement(PageSerializer.INSTANCE, JsonElementKt.getJsonObject((JsonElement) b0_2.S2("page", JsonElementKt.getJsonObject(item))));
				String itemRoute = JsonElementKt.getJsonPrimitive((JsonElement) b0_2.S2("route", JsonElementKt.getJsonObject(item))).getContent();
				boolean itemHiddenWhenAuth = JsonElementKt.getBoolean(JsonElementKt.getJsonPrimitive((JsonElement) b0_2.S2("hiddenWhenAuth", JsonElementKt.getJsonObject(item))));
				boolean itemRequireAuthentication = JsonElementKt.getBoolean(JsonElementKt.getJsonPrimitive((JsonElement) b0_2.S2("requireAuthentication", JsonElementKt.getJsonObject(item))));
				subMenus.add(new SubNavMenu(title, itemDisplayText, itemRoute, itemPage, itemHiddenWhenAuth, itemRequireAuthentication));
			}
		} catch (Throwable e) {
			subMenuItemsResult = ea.a.c0(e);
		}
		final List subMenuItems = (List) (qc.l_2.b(subMenuItemsResult) != null ? EmptyList.INSTANCE : subMenuItemsResult);
		Object forProfileResult;
		try {
			// Lower-cased like the route; a missing value reaches Visibility.fromString as an
			// empty string.
			forProfileResult = JsonElementKt.getJsonPrimitive((JsonElement) b0_2.S2("forProfile", jsonObject)).getContent().toLowerCase(Locale.ROOT);
		} catch (Throwable e) {
			forProfileResult = ea.a.c0(e);
		}
		final String forProfile = (String) (qc.l_2.b(forProfileResult) == null ? forProfileResult : "");
		Object isProfileMenuItemResult;
		try {
			isProfileMenuItemResult = JsonElementKt.getBoolean(JsonElementKt.getJsonPrimitive((JsonElement) b0_2.S2("isProfileMenuItem", jsonObject)));
		} catch (Throwable e) {
			isProfileMenuItemResult = ea.a.c0(e);
		}
		final boolean isProfileMenuItem = (Boolean) (qc.l_2.b(isProfileMenuItemResult) != null ? Boolean.FALSE : isProfileMenuItemResult);
		// Arguments follow the NavMenu constructor order (displayText, route, viaIconLabel, and so
		// on), not the order the fields are read above.
		return new NavMenu(displayText, route, viaIconLabel, page, hiddenWhenAuth, requireAuthentication, subMenuItems, isProfileMenuItem,
				NavMenu.Visibility.Companion.fromString(forProfile));
	}

	@Override
	public SerialDescriptor getDescriptor() {
		return descriptor;
	}

	@Override
	public void serialize(Encoder encoder, Object obj) {
		NavMenu menu = (NavMenu) obj;
		Intrinsics.checkNotNullParameter(encoder, "encoder");
		Intrinsics.checkNotNullParameter(menu, "value");
		// Encoding is not supported; this call never returns.
		mh.a.f0();
		throw null;
	}
}
