/*
 * Stand-in for the Accedo One CMS client SDK (not served by any registry): only the members this
 * app calls (app/account2/InitAppContinuation.kt, AccedoRepository.kt) plus the Control/Publish
 * reads behind them. It makes real, blocking HTTP calls with OkHttp to the project's CMS stand-in:
 *   GET {base}/cms/status, /cms/metadata, /cms/entries/{id}, /cms/entries?typeAlias=X,
 *   /cms/locales, /cms/dictionary?locale=X
 * Every request carries the query parameters app={appId}, user={deviceId or params user},
 * gid={params gid or setGid}, locale={params locale}, when not empty, and the app key in the
 * header "X-Application-Key".
 *
 * CMS base URL: the app builds AccedoOneImpl(key, appId, deviceId), which uses the process-wide
 * default set with AccedoOneImpl.setDefaultBaseUrl(url) (initially the system property
 * "accedo.one.baseUrl", else http://127.0.0.1:8099). AccedoOneImpl(baseUrl, key, appId, deviceId)
 * names it per client.
 */
package tv.accedo.one.sdk.implementation;

import android.content.Context;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import tv.accedo.one.sdk.definition.AccedoOne;
import tv.accedo.one.sdk.definition.AccedoOneControl;
import tv.accedo.one.sdk.definition.AccedoOnePublish;
import tv.accedo.one.sdk.model.AccedoOneException;
import tv.accedo.one.sdk.model.ApplicationStatus;
import tv.accedo.one.sdk.model.OptionalParams;
import tv.accedo.one.sdk.model.PublishLocale;

/**
 * control() and publish() return this object, so every read goes through url(), the blocking get()
 * on the shared OkHttp client, and getObject()'s JSON parse. An empty id or type alias, or an
 * unparsable base URL, throws INVALID_PARAMETERS before any request; HTTP 404 gives NOT_FOUND, 500
 * and above SERVER_ERROR, other failed codes INVALID_RESPONSE, an IOException CONNECTION_ERROR,
 * and a body that is not a JSON object INVALID_RESPONSE. A missing "locales" or "entries" array
 * yields an empty result, and getEntries stops at the first id that throws.
 */
public class AccedoOneImpl implements AccedoOne, AccedoOneControl, AccedoOnePublish {
    private static volatile String defaultBaseUrl =
            System.getProperty("accedo.one.baseUrl", "http://127.0.0.1:8099");

    private static final OkHttpClient CLIENT = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .build();

    private final String baseUrl;
    private final String appKey;
    private final String appId;
    private final String deviceId;
    private volatile String gid;

    public AccedoOneImpl(String appKey, String appId, String deviceId) {
        this(null, appKey, appId, deviceId);
    }

    public AccedoOneImpl(String baseUrl, String appKey, String appId, String deviceId) {
        this.baseUrl = baseUrl;
        this.appKey = appKey;
        this.appId = appId;
        this.deviceId = deviceId;
    }

    public static void setDefaultBaseUrl(String url) {
        defaultBaseUrl = url;
    }

    public static String getDefaultBaseUrl() {
        return defaultBaseUrl;
    }

    public String getBaseUrl() {
        return baseUrl != null ? baseUrl : defaultBaseUrl;
    }

    public AccedoOneImpl setGid(String gid) {
        this.gid = gid;
        return this;
    }

    public String getGid() {
        return gid;
    }

    @Override
    public AccedoOneControl control() {
        return this;
    }

    @Override
    public AccedoOnePublish publish() {
        return this;
    }

    // ---- Control ----

    @Override
    public ApplicationStatus getApplicationStatus(Context context) {
        JSONObject json = getObject(url("cms/status", null));
        return new ApplicationStatus(ApplicationStatus.statusOf(json.optString("status", null)),
                json.optString("message", null));
    }

    @Override
    public JSONObject getAllMetadataRaw(Context context) {
        return getObject(url("cms/metadata", null));
    }

    // ---- Publish ----

    @Override
    public List<PublishLocale> getAvailableLocales(Context context) {
        JSONObject json = getObject(url("cms/locales", null));
        JSONArray array = json.optJSONArray("locales");
        List<PublishLocale> locales = new ArrayList<>();
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                JSONObject item = array.optJSONObject(i);
                if (item != null) {
                    locales.add(new PublishLocale(item.optString("code", ""),
                            item.optString("displayName", ""), item.optBoolean("isDefault", false)));
                }
            }
        }
        return locales;
    }

    @Override
    public JSONObject getEntry(Context context, String id, OptionalParams params) {
        requireId(id);
        return getObject(url("cms/entries", params).newBuilder().addPathSegment(id).build());
    }

    @Override
    public JSONArray getEntries(Context context, List<String> ids, OptionalParams params) {
        JSONArray result = new JSONArray();
        if (ids != null) {
            for (String id : ids) {
                result.put(getEntry(context, id, params));
            }
        }
        return result;
    }

    @Override
    public JSONArray getEntriesByTypeAlias(Context context, String typeAlias, OptionalParams params) {
        requireId(typeAlias);
        HttpUrl url = url("cms/entries", params).newBuilder()
                .addQueryParameter("typeAlias", typeAlias).build();
        JSONArray entries = getObject(url).optJSONArray("entries");
        return entries != null ? entries : new JSONArray();
    }

    @Override
    public JSONObject getDictionary(Context context, OptionalParams params) {
        return getObject(url("cms/dictionary", params));
    }

    // ---- HTTP ----

    private static void requireId(String id) {
        if (id == null || id.isEmpty()) {
            throw new AccedoOneException(AccedoOneException.StatusCode.INVALID_PARAMETERS,
                    "\"id\" can not be empty.");
        }
    }

    private HttpUrl url(String path, OptionalParams params) {
        String base = getBaseUrl();
        HttpUrl parsed = base == null ? null : HttpUrl.parse(base);
        if (parsed == null) {
            throw new AccedoOneException(AccedoOneException.StatusCode.INVALID_PARAMETERS,
                    "Bad CMS base URL: " + base);
        }
        HttpUrl.Builder b = parsed.newBuilder();
        for (String segment : path.split("/")) {
            b.addPathSegment(segment);
        }
        String user = params != null && notEmpty(params.getUser()) ? params.getUser() : deviceId;
        String g = params != null && notEmpty(params.getGid()) ? params.getGid() : gid;
        addIfSet(b, "app", appId);
        addIfSet(b, "user", user);
        addIfSet(b, "gid", g);
        addIfSet(b, "locale", params != null ? params.getLocale() : null);
        return b.build();
    }

    private JSONObject getObject(HttpUrl url) {
        String body = get(url);
        try {
            return new JSONObject(body);
        } catch (JSONException e) {
            throw new AccedoOneException(AccedoOneException.StatusCode.INVALID_RESPONSE, e);
        }
    }

    private String get(HttpUrl url) {
        Request.Builder request = new Request.Builder().url(url).get();
        if (notEmpty(appKey)) {
            request.header("X-Application-Key", appKey);
        }
        try (Response response = CLIENT.newCall(request.build()).execute()) {
            ResponseBody body = response.body();
            String text = body != null ? body.string() : "";
            if (!response.isSuccessful()) {
                AccedoOneException.StatusCode code = response.code() == 404
                        ? AccedoOneException.StatusCode.NOT_FOUND
                        : response.code() >= 500
                                ? AccedoOneException.StatusCode.SERVER_ERROR
                                : AccedoOneException.StatusCode.INVALID_RESPONSE;
                throw new AccedoOneException(code, "HTTP " + response.code() + " for " + url);
            }
            return text;
        } catch (IOException e) {
            throw new AccedoOneException(AccedoOneException.StatusCode.CONNECTION_ERROR,
                    "Request failed: " + url, e);
        }
    }

    private static void addIfSet(HttpUrl.Builder b, String name, String value) {
        if (notEmpty(value)) {
            b.addQueryParameter(name, value);
        }
    }

    private static boolean notEmpty(String s) {
        return s != null && !s.isEmpty();
    }
}
