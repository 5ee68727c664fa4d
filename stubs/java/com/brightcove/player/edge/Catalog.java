/*
 * Stand-in for the Brightcove Player SDK (not served by any registry): the playback API client, as
 * the app builds it (Catalog.Builder(eventEmitter, accountId).build(), app/di/ModuleProvider.kt)
 * and calls it (findVideoByID(id, HttpRequestConfig, VideoListener)). It makes a real HTTP GET with
 * OkHttp to {baseUrl}/v1/accounts/{accountId}/videos/{videoId}, with "BCOV-Policy: {policyKey}"
 * when a policy key is set and "Authorization: Bearer {jwt}" when the request config has a token,
 * builds a Video from the JSON answer and calls the listener on the main looper (directly when
 * there is none). Errors go to VideoListener.onError.
 *
 * Base URL / policy key: Builder.setBaseURL / Builder.setPolicy, else the process-wide defaults
 * Catalog.setDefaultBaseUrl(url) / Catalog.setDefaultPolicy(key) (initially the system properties
 * "brightcove.playback.baseUrl", else http://127.0.0.1:8099, and "brightcove.policyKey").
 */
package com.brightcove.player.edge;

import android.os.Handler;
import android.os.Looper;

import com.brightcove.player.event.EventEmitter;
import com.brightcove.player.model.Video;
import com.brightcove.player.network.HttpRequestConfig;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Catalog {
    /**
     * This stub's default base is a local address taken from a system property, unlike the
     * Brightcove SDK, whose catalogue sends its requests to Brightcove's Playback API.
     */
    private static volatile String defaultBaseUrl =
            System.getProperty("brightcove.playback.baseUrl", "http://127.0.0.1:8099");
    private static volatile String defaultPolicy = System.getProperty("brightcove.policyKey");

    private static final OkHttpClient CLIENT = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .build();

    private final EventEmitter eventEmitter;
    private final String accountId;
    private final String policy;
    private final String baseUrl;

    private Catalog(Builder builder) {
        this.eventEmitter = builder.eventEmitter;
        this.accountId = builder.accountId;
        this.policy = builder.policy;
        this.baseUrl = builder.baseUrl;
    }

    public static void setDefaultBaseUrl(String url) {
        defaultBaseUrl = url;
    }

    public static void setDefaultPolicy(String policyKey) {
        defaultPolicy = policyKey;
    }

    public EventEmitter getEventEmitter() {
        return eventEmitter;
    }

    public String getAccountId() {
        return accountId;
    }

    public void findVideoByID(String videoId, VideoListener listener) {
        findVideoByID(videoId, null, listener);
    }

    public void findVideoByID(String videoId, HttpRequestConfig config, VideoListener listener) {
        String base = baseUrl != null ? baseUrl : defaultBaseUrl;
        HttpUrl parsed = base == null ? null : HttpUrl.parse(base);
        if (parsed == null || videoId == null || videoId.isEmpty() || accountId == null || accountId.isEmpty()) {
            deliverError(listener, new CatalogError("INVALID_REQUEST", null,
                    "Bad request: base=" + base + " account=" + accountId + " video=" + videoId, null));
            return;
        }
        HttpUrl url = parsed.newBuilder().addPathSegment("v1").addPathSegment("accounts")
                .addPathSegment(accountId).addPathSegment("videos").addPathSegment(videoId).build();
        Request.Builder request = new Request.Builder().url(url).get()
                .header("Accept", "application/json");
        String policyKey = policy != null ? policy : defaultPolicy;
        if (policyKey != null && !policyKey.isEmpty()) {
            request.header("BCOV-Policy", policyKey);
        }
        String jwt = config == null ? null : config.getBrightcoveAuthorizationToken();
        if (jwt != null && !jwt.isEmpty()) {
            request.header("Authorization", "Bearer " + jwt);
        }
        CLIENT.newCall(request.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliverError(listener, new CatalogError("REQUEST_FAILED", null, String.valueOf(e.getMessage()), e));
            }

            @Override
            public void onResponse(Call call, Response response) {
                String text;
                int status = response.code();
                try (ResponseBody body = response.body()) {
                    text = body == null ? "" : body.string();
                } catch (IOException e) {
                    deliverError(listener, new CatalogError("REQUEST_FAILED", null, String.valueOf(e.getMessage()), e));
                    return;
                }
                if (status < 200 || status >= 300) {
                    deliverErrors(listener, parseErrors(text, status));
                    return;
                }
                final Video video;
                try {
                    video = Video.fromJson(new JSONObject(text));
                } catch (JSONException e) {
                    deliverError(listener, new CatalogError("INVALID_RESPONSE", null, String.valueOf(e.getMessage()), e));
                    return;
                }
                post(() -> listener.onVideo(video));
            }
        });
    }

    private static List<CatalogError> parseErrors(String text, int status) {
        List<CatalogError> errors = new ArrayList<>();
        try {
            String trimmed = text.trim();
            JSONArray array = trimmed.startsWith("[") ? new JSONArray(trimmed)
                    : new JSONArray().put(new JSONObject(trimmed));
            for (int i = 0; i < array.length(); i++) {
                JSONObject e = array.optJSONObject(i);
                if (e != null && e.has("error_code")) {
                    errors.add(new CatalogError(e.optString("error_code"),
                            e.isNull("error_subcode") ? null : e.optString("error_subcode", null),
                            e.optString("message", null), null));
                }
            }
        } catch (JSONException ignored) {
            // not an error document
        }
        if (errors.isEmpty()) {
            errors.add(new CatalogError("HTTP_" + status, null, text, null));
        }
        return errors;
    }

    private static void deliverError(VideoListener listener, CatalogError error) {
        deliverErrors(listener, Collections.singletonList(error));
    }

    private static void deliverErrors(VideoListener listener, List<CatalogError> errors) {
        List<CatalogError> copy = new ArrayList<>(errors);
        post(() -> listener.onError(copy));
    }

    private static void post(Runnable runnable) {
        Looper main = Looper.getMainLooper();
        if (main == null) {
            runnable.run();
        } else {
            new Handler(main).post(runnable);
        }
    }

    public static class Builder {
        private final EventEmitter eventEmitter;
        private final String accountId;
        private String policy;
        private String baseUrl;

        public Builder(EventEmitter eventEmitter, String accountId) {
            this.eventEmitter = eventEmitter;
            this.accountId = accountId;
        }

        public Builder setPolicy(String policy) {
            this.policy = policy;
            return this;
        }

        public Builder setBaseURL(String baseUrl) {
            this.baseUrl = baseUrl;
            return this;
        }

        public Catalog build() {
            return new Catalog(this);
        }
    }
}
