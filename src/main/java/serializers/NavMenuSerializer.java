/*
 * Decodes one navigation menu entry: display text, a route and icon label lowercased with
 * Locale.ROOT, a nested page decoded by PageSerializer, two authentication flags, a list of
 * sub-menus, a profile-menu flag and a visibility taken from "forProfile". Each field is read in
 * its own try block and replaced by "", false, an empty list or Page.EMPTY on failure, so a bad
 * field does not stop the menu from being built. Through the nested pages the data path reaches
 * PageSerializer and, from there, ContainerSerializer and AssetItemSerializer. Encoding is not
 * supported.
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

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import kotlinx.serialization.builtins.BuiltinSerializersKt;

import kotlin.collections.EmptyList;
import kotlin.collections.MapsKt;
import kotlin.collections.CollectionsKt;

import tv.accedo.elevate.data.control.model.NavMenu;
import tv.accedo.elevate.data.control.model.Page;
import tv.accedo.elevate.data.control.model.SubNavMenu;

import kotlin.jvm.internal.Intrinsics;

public final class NavMenuSerializer implements KSerializer {

	public static final NavMenuSerializer instance = new NavMenuSerializer();
	public static final SerialDescriptor descriptor = DescriptorsKt.descriptorOf("custom.elevatemap.menu");

	@Override
	public Object deserialize(Decoder decoder) {
		Intrinsics.checkNotNullParameter(decoder, "decoder");
		final JsonObject jsonObject = JsonElementKt.getJsonObject(((JsonDecoder) decoder).decodeJsonElement());
		// Each field falls back to a default when it is missing or malformed.
		Object viaIconLabelResult;
		try {
			// Lowercasing with Locale.ROOT keeps the result independent of the device language, so
			// "Home" becomes "home".
			viaIconLabelResult = JsonElementKt.getJsonPrimitive((JsonElement) MapsKt.getValue(jsonObject, "viaIconLabel")).getContent().toLowerCase(Locale.ROOT);
		} catch (Throwable e) {
			viaIconLabelResult = ResultKt.createFailure(e);
		}
		final String viaIconLabel = (String) (viaIconLabelResult instanceof Result.Failure ? "" : viaIconLabelResult);
		Object routeResult;
		try {
			routeResult = JsonElementKt.getJsonPrimitive((JsonElement) MapsKt.getValue(jsonObject, "route")).getContent().toLowerCase(Locale.ROOT);
		} catch (Throwable e) {
			routeResult = ResultKt.createFailure(e);
		}
		final String route = (String) (routeResult instanceof Result.Failure ? "" : routeResult);
		Object displayTextResult;
		try {
			displayTextResult = JsonElementKt.getJsonPrimitive((JsonElement) MapsKt.getValue(jsonObject, "displayText")).getContent();
		} catch (Throwable e) {
			displayTextResult = ResultKt.createFailure(e);
		}
		final String displayText = (String) (displayTextResult instanceof Result.Failure ? "" : displayTextResult);
		Object pageResult;
		try {
			// The "page" value must be a JSON object. A missing or non-object value, or any
			// exception escaping PageSerializer, is printed and replaced with
			// Page.Companion.getEMPTY().
			pageResult = (Page) Json.Default.decodeFromJsonElement(PageSerializer.instance, JsonElementKt.getJsonObject((JsonElement) MapsKt.getValue(jsonObject, "page")));
		} catch (Throwable e) {
			pageResult = ResultKt.createFailure(e);
		}
		Throwable pageError = pageResult instanceof Result.Failure ? ((Result.Failure) pageResult).exception : null;
		if (pageError != null) {
			pageError.printStackTrace();
		}
		final Page page = (Page) (pageResult instanceof Result.Failure ? Page.Companion.getEMPTY() : pageResult);
		Object hiddenWhenAuthResult;
		try {
			hiddenWhenAuthResult = JsonElementKt.getBoolean(JsonElementKt.getJsonPrimitive((JsonElement) MapsKt.getValue(jsonObject, "hiddenWhenAuth")));
		} catch (Throwable e) {
			hiddenWhenAuthResult = ResultKt.createFailure(e);
		}
		final boolean hiddenWhenAuth = (Boolean) (hiddenWhenAuthResult instanceof Result.Failure ? Boolean.FALSE : hiddenWhenAuthResult);
		Object requireAuthenticationResult;
		try {
			requireAuthenticationResult = JsonElementKt.getBoolean(JsonElementKt.getJsonPrimitive((JsonElement) MapsKt.getValue(jsonObject, "requireAuthentication")));
		} catch (Throwable e) {
			requireAuthenticationResult = ResultKt.createFailure(e);
		}
		final boolean requireAuthentication = (Boolean) (requireAuthenticationResult instanceof Result.Failure ? Boolean.FALSE : requireAuthenticationResult);
		Object subMenuItemsResult;
		try {
			JsonArray subMenuArray = JsonElementKt.getJsonArray((JsonElement) MapsKt.getValue(jsonObject, "subMenuItems"));
			// collectionSizeOrDefault returns the array's own size because a JsonArray is a
			// Collection, so the list is sized exactly; the 10 applies only to an iterable that is
			// not a collection.
			ArrayList subMenus = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(subMenuArray, 10));
			// The list is stored as the result before the loop runs. Any throw inside the loop
			// overwrites the result with a failure, so a partly filled list is never used.
			subMenuItemsResult = subMenus;
			for (Iterator iterator = subMenuArray.iterator(); iterator.hasNext();) {
				JsonElement item = (JsonElement) iterator.next();
				// Each sub-menu entry must be an object holding all six keys "title",
				// "displayText", "page", "route", "hiddenWhenAuth" and "requireAuthentication".
				// One missing or malformed key in any entry empties the whole sub-menu list.
				String title = JsonElementKt.getJsonPrimitive((JsonElement) MapsKt.getValue(JsonElementKt.getJsonObject(item), "title")).getContent();
				String itemDisplayText = JsonElementKt.getJsonPrimitive((JsonElement) MapsKt.getValue(JsonElementKt.getJsonObject(item), "displayText")).getContent();
				// Sub-menu pages go through PageSerializer with no local fallback, so a page that
				// fails here fails the whole list rather than becoming Page.EMPTY.
				Page itemPage = (Page) Json.Default.decodeFromJsonElement(PageSerializer.instance, JsonElementKt.getJsonObject((JsonElement) MapsKt.getValue(JsonElementKt.getJsonObject(item), "page")));
				// Unlike the top-level route, a sub-menu route keeps its original case.
				String itemRoute = JsonElementKt.getJsonPrimitive((JsonElement) MapsKt.getValue(JsonElementKt.getJsonObject(item), "route")).getContent();
				boolean itemHiddenWhenAuth = JsonElementKt.getBoolean(JsonElementKt.getJsonPrimitive((JsonElement) MapsKt.getValue(JsonElementKt.getJsonObject(item), "hiddenWhenAuth")));
				boolean itemRequireAuthentication = JsonElementKt.getBoolean(JsonElementKt.getJsonPrimitive((JsonElement) MapsKt.getValue(JsonElementKt.getJsonObject(item), "requireAuthentication")));
				subMenus.add(new SubNavMenu(title, itemDisplayText, itemRoute, itemPage, itemHiddenWhenAuth, itemRequireAuthentication));
			}
		} catch (Throwable e) {
			subMenuItemsResult = ResultKt.createFailure(e);
		}
		final List subMenuItems = (List) (subMenuItemsResult instanceof Result.Failure ? EmptyList.INSTANCE : subMenuItemsResult);
		Object forProfileResult;
		try {
			// forProfile is lowercased before NavMenu.Visibility.Companion.fromString sees it, and
			// an absent key passes "" instead.
			forProfileResult = JsonElementKt.getJsonPrimitive((JsonElement) MapsKt.getValue(jsonObject, "forProfile")).getContent().toLowerCase(Locale.ROOT);
		} catch (Throwable e) {
			forProfileResult = ResultKt.createFailure(e);
		}
		final String forProfile = (String) (!(forProfileResult instanceof Result.Failure) ? forProfileResult : "");
		Object isProfileMenuItemResult;
		try {
			isProfileMenuItemResult = JsonElementKt.getBoolean(JsonElementKt.getJsonPrimitive((JsonElement) MapsKt.getValue(jsonObject, "isProfileMenuItem")));
		} catch (Throwable e) {
			isProfileMenuItemResult = ResultKt.createFailure(e);
		}
		final boolean isProfileMenuItem = (Boolean) (isProfileMenuItemResult instanceof Result.Failure ? Boolean.FALSE : isProfileMenuItemResult);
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
		throw new NotImplementedError();
	}
}
