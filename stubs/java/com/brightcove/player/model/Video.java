/*
 * Stand-in for the Brightcove Player SDK (not served by any registry): a video as the app reads it
 * (getProperties(), getSourceCollections(), getCuePoints(), getDurationLong()). fromJson builds it
 * from a playback API answer {"id","name","duration","poster","description","tags",
 * "custom_fields","sources":[{"src","type","key_systems",...}],"text_tracks","cue_points"}.
 * Property keys: "id", "name", "description", "duration", "poster", "thumbnail", "tags"
 * (ArrayList), "customFields" (HashMap), "captionSources" (ArrayList of android.util.Pair of Uri
 * and BrightcoveCaptionFormat, from "text_tracks" of kind captions/subtitles), "audioTracks"
 * (ArrayList of the audio languages, from the stand-in server's "audio_tracks"; the real SDK reads
 * them from the stream, which the stand-in video view does not play).
 */
package com.brightcove.player.model;

import android.net.Uri;
import android.util.Pair;

import com.brightcove.player.captioning.BrightcoveCaptionFormat;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class Video {
    private final HashMap<String, Object> properties;
    private final HashMap<DeliveryType, SourceCollection> sourceCollections;
    private final ArrayList<CuePoint> cuePoints;

    public Video(Map<String, Object> properties, Map<DeliveryType, SourceCollection> sourceCollections,
            List<CuePoint> cuePoints) {
        this.properties = properties == null ? new HashMap<>() : new HashMap<>(properties);
        this.sourceCollections = sourceCollections == null ? new HashMap<>() : new HashMap<>(sourceCollections);
        this.cuePoints = cuePoints == null ? new ArrayList<>() : new ArrayList<>(cuePoints);
    }

    public String getId() {
        Object id = properties.get("id");
        return id == null ? null : id.toString();
    }

    public String getName() {
        Object name = properties.get("name");
        return name == null ? null : name.toString();
    }

    public Map<String, Object> getProperties() {
        return properties;
    }

    public Map<DeliveryType, SourceCollection> getSourceCollections() {
        return sourceCollections;
    }

    public List<CuePoint> getCuePoints() {
        return cuePoints;
    }

    /** Duration in milliseconds, 0 when unknown. */
    public long getDurationLong() {
        Object d = properties.get("duration");
        return d instanceof Number ? ((Number) d).longValue() : 0L;
    }

    public int getDuration() {
        return (int) getDurationLong();
    }

    public static Video fromJson(JSONObject json) {
        HashMap<String, Object> props = new HashMap<>();
        for (String key : new String[] {"id", "name", "description", "poster", "thumbnail"}) {
            if (json.has(key) && !json.isNull(key)) {
                props.put(key, json.opt(key).toString());
            }
        }
        props.put("duration", json.optLong("duration", 0L));
        ArrayList<Object> tags = new ArrayList<>();
        JSONArray tagArray = json.optJSONArray("tags");
        if (tagArray != null) {
            for (int i = 0; i < tagArray.length(); i++) {
                tags.add(tagArray.optString(i));
            }
        }
        props.put("tags", tags);
        JSONArray audio = json.optJSONArray("audio_tracks");
        if (audio != null) {
            props.put("audioTracks", plain(audio));
        }
        JSONObject custom = json.optJSONObject("custom_fields");
        props.put("customFields", custom == null ? new HashMap<String, Object>() : toMap(custom));

        HashMap<DeliveryType, HashSet<Source>> byType = new HashMap<>();
        JSONArray sources = json.optJSONArray("sources");
        if (sources != null) {
            for (int i = 0; i < sources.length(); i++) {
                JSONObject s = sources.optJSONObject(i);
                if (s == null) {
                    continue;
                }
                String url = s.optString("src", null);
                if (url == null || url.isEmpty()) {
                    continue;
                }
                HashMap<String, Object> sp = toMap(s);
                sp.remove("src");
                DeliveryType type = DeliveryType.fromSource(s.optString("type", null), url);
                sp.put("url", url);
                sp.put("deliveryType", type);
                if (!(sp.get("key_systems") instanceof HashMap)) {
                    sp.put("key_systems", new HashMap<String, Object>());
                }
                byType.computeIfAbsent(type, k -> new HashSet<>()).add(new Source(sp));
            }
        }
        HashMap<DeliveryType, SourceCollection> collections = new HashMap<>();
        for (Map.Entry<DeliveryType, HashSet<Source>> e : byType.entrySet()) {
            collections.put(e.getKey(), new SourceCollection(e.getValue(), e.getKey()));
        }

        JSONArray tracks = json.optJSONArray("text_tracks");
        if (tracks != null) {
            ArrayList<Object> captions = new ArrayList<>();
            for (int i = 0; i < tracks.length(); i++) {
                JSONObject t = tracks.optJSONObject(i);
                String kind = t == null ? "" : t.optString("kind", "captions");
                if (t == null || !("captions".equals(kind) || "subtitles".equals(kind))) {
                    continue;
                }
                String src = t.optString("src", "");
                String lang = t.optString("srclang", "");
                String label = t.optString("label", lang);
                captions.add(new Pair<>(Uri.parse(src),
                        new BrightcoveCaptionFormat(t.optString("mime_type", "text/vtt"), lang, label)));
            }
            props.put("captionSources", captions);
        }

        ArrayList<CuePoint> cues = new ArrayList<>();
        JSONArray cueArray = json.optJSONArray("cue_points");
        if (cueArray != null) {
            for (int i = 0; i < cueArray.length(); i++) {
                JSONObject c = cueArray.optJSONObject(i);
                if (c == null) {
                    continue;
                }
                HashMap<String, Object> cp = toMap(c);
                CuePoint.CuePointType type = "AD".equalsIgnoreCase(c.optString("type"))
                        ? CuePoint.CuePointType.AD : CuePoint.CuePointType.CODE;
                long ms = Math.round(c.optDouble("time", 0d) * 1000d);
                cues.add(new CuePoint(ms, type, cp));
            }
        }
        return new Video(props, collections, cues);
    }

    /** JSON object to nested HashMap / ArrayList / String / Number / Boolean (null for JSON null). */
    public static HashMap<String, Object> toMap(JSONObject json) {
        HashMap<String, Object> map = new HashMap<>();
        Iterator<String> keys = json.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            map.put(key, plain(json.opt(key)));
        }
        return map;
    }

    private static Object plain(Object value) {
        if (value instanceof JSONObject) {
            return toMap((JSONObject) value);
        }
        if (value instanceof JSONArray) {
            JSONArray array = (JSONArray) value;
            ArrayList<Object> list = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                list.add(plain(array.opt(i)));
            }
            return list;
        }
        return value == JSONObject.NULL ? null : value;
    }

    @Override
    public String toString() {
        return "Video{" + properties.get("id") + ", " + properties.get("name") + "}";
    }
}
