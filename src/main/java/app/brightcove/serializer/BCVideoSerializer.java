/*
 * Builds a BCVideo from a loosely shaped JSON object and writes it back as seventeen descriptor
 * elements. deserialize reads scalar fields through the trimming readStringField and through
 * lenient parses with fixed defaults. It resolves poster and thumbnail URLs with a fallback into
 * the images object, copies custom_fields into a string map and then stamps thirteen parentShow
 * entries into it. It also turns caption and subtitle tracks into display language names and
 * decodes an optional nested trailer. serialize emits the fields in the same order as the BCVideo
 * constructor arguments, at indices 0 to 16.
 */
package app.brightcove.serializer;

import app.model.Defaults;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlin.ResultKt;
import kotlinx.serialization.json.JsonElementSerializersKt;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonElementKt;
import kotlinx.serialization.json.JsonNull;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonPrimitive;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlin.Result;
import kotlin.collections.EmptyList;
import kotlin.collections.MapsKt;
import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import tv.accedo.elevate.data.remote.service.brightcove.model.BCVideo;

public final class BCVideoSerializer implements KSerializer {
    /**
     * serialize writes indices 0 to 16 against this descriptor, so its element list must hold
     * seventeen entries in that order.
     */
    public final SerialDescriptor descriptor = SerialDescriptorsKt.buildClassSerialDescriptor("tv.accedo.elevate.data.remote.service.brightcove.model.BCVideo", new SerialDescriptor[0], new PlayerAdapter(4));

    /**
     * Returns the trimmed content of the primitive under key str. A JSON null, a missing key, or
     * an object or array value all give an empty string. Example: {"name": "  Pilot  "} yields
     * "Pilot", and {"name": null} yields "" rather than the text null.
     */
    public static String readStringField(String str, JsonObject jsonObject) {
        Object valueOf;
        String str2;
        try {
            JsonPrimitive asPrimitive = JsonElementKt.getJsonPrimitive((JsonElement) MapsKt.getValue(jsonObject, str));
            // JsonNull is checked first because its content would otherwise be the literal text
            // null.
            if (asPrimitive instanceof JsonNull) {
                str2 = null;
            } else {
                str2 = asPrimitive.getContent();
            }
            if (str2 != null) {
                valueOf = StringsKt.trim(str2).toString();
                if (valueOf == null) {
                    valueOf = "";
                }
            } else {
                valueOf = "";
            }
        } catch (Throwable th) {
            // A missing key or a non-primitive value throws inside the try; the failure is caught
            // here and becomes the empty-string default below.
            valueOf = ResultKt.createFailure(th);
        }
        if (!(valueOf instanceof Result.Failure)) {
            return (String) valueOf;
        }
        return "";
    }

    @Override // app.serialization.KSerializer
    public final Object deserialize(Decoder decoder) {
        Object valueOf;
        int parseInt;
        int parseInt2;
        Map linkedHashMap;
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        // Decoding requires a JSON decoder and a JSON object as input; if either is not met, these
        // calls throw and the exception is not caught.
        JsonObject asObject = JsonElementKt.getJsonObject(JsonElementSerializersKt.asJsonDecoder(decoder).decodeJsonElement());
        String readStringField = readStringField("id", asObject);
        try {
            // duration is parsed from the primitive's text as a long, so 125000 and "125000" both
            // give 125000. A missing key, 125000.5 or any other unparsable value falls back to 0.
            valueOf = Long.valueOf(Long.parseLong(JsonElementKt.getJsonPrimitive((JsonElement) MapsKt.getValue(asObject, "duration")).getContent()));
        } catch (Throwable th) {
            valueOf = ResultKt.createFailure(th);
        }
        if (valueOf instanceof Result.Failure) {
            valueOf = 0L;
        }
        long longValue = ((Number) valueOf).longValue();
        try {
            // offline_enabled must hold content that getBoolean reads as a boolean; a missing key
            // or other content such as "yes" falls back to false.
            valueOf = Boolean.valueOf(JsonElementKt.getBoolean(JsonElementKt.getJsonPrimitive((JsonElement) MapsKt.getValue(asObject, "offline_enabled"))));
        } catch (Throwable th2) {
            valueOf = ResultKt.createFailure(th2);
        }
        if (valueOf instanceof Result.Failure) {
            valueOf = Boolean.FALSE;
        }
        boolean booleanValue2 = ((Boolean) valueOf).booleanValue();
        // The date, reference and text fields below all go through the trimming readStringField,
        // so each one defaults to an empty string.
        String readStringField2 = readStringField("published_at", asObject);
        String readStringField3 = readStringField("updated_at", asObject);
        String readStringField4 = readStringField("reference_id", asObject);
        String readStringField5 = readStringField("name", asObject);
        String readStringField6 = readStringField("description", asObject);
        String readStringField7 = readStringField("long_description", asObject);
        JsonElement jsonElement = (JsonElement) asObject.get("tags");
        List list = EmptyList.INSTANCE;
        List list2 = list;
        // tags is optional, and when absent the shared empty list is used. A present value must be
        // a JSON array that decodes as strings with Json.Default, or the call throws, uncaught.
        if (jsonElement != null) {
            list2 = (List) Json.Default.decodeFromJsonElement(BuiltinSerializersKt.ListSerializer(StringSerializer.INSTANCE), JsonElementKt.getJsonArray(jsonElement));
            if (list2 == null) {
                list2 = list;
            }
        }
        // Falls back to images.poster.src when no poster is given.
        String posterUrl = readStringField("poster", asObject);
        // An empty result here covers a missing key, a JSON null and a value that was only
        // whitespace; each of these triggers the fallback. Example: poster "" with
        // images.poster.src " p.jpg " gives "p.jpg".
        if (posterUrl.length() == 0) {
            // images and its poster entry are optional, but each must be a JSON object when
            // present, otherwise getJsonObject throws.
            JsonElement jsonElement2 = (JsonElement) asObject.get("images");
            if (jsonElement2 != null) {
                JsonElement jsonElement3 = (JsonElement) JsonElementKt.getJsonObject(jsonElement2).get("poster");
                if (jsonElement3 != null) {
                    posterUrl = readStringField("src", JsonElementKt.getJsonObject(jsonElement3));
                } else {
                    posterUrl = "";
                }
            } else {
                posterUrl = "";
            }
        }
        // Falls back to images.thumbnail.src when no thumbnail is given.
        String thumbnailUrl = readStringField("thumbnail", asObject);
        // Same fallback as for the poster, through images.thumbnail.src; a missing images or
        // thumbnail entry ends as an empty string.
        if (thumbnailUrl.length() == 0) {
            JsonElement jsonElement4 = (JsonElement) asObject.get("images");
            if (jsonElement4 != null) {
                JsonElement jsonElement5 = (JsonElement) JsonElementKt.getJsonObject(jsonElement4).get("thumbnail");
                if (jsonElement5 != null) {
                    thumbnailUrl = readStringField("src", JsonElementKt.getJsonObject(jsonElement5));
                } else {
                    thumbnailUrl = "";
                }
            } else {
                thumbnailUrl = "";
            }
        }
        JsonElement jsonElement6 = (JsonElement) asObject.get("custom_fields");
        // Each custom field value must be a primitive; its content is trimmed and stored under the
        // same key, and the LinkedHashMap keeps the JSON key order. An object or array value
        // throws, uncaught. A JSON null is stored as the text null, because this path does not go
        // through readStringField.
        if (jsonElement6 != null) {
            JsonObject asObject2 = JsonElementKt.getJsonObject(jsonElement6);
            // mapCapacity sizes the map for the number of entries, so filling it does not force a
            // resize.
            linkedHashMap = new LinkedHashMap(MapsKt.mapCapacity(asObject2.size()));
            Iterator it = asObject2.entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry entry = (Map.Entry) it.next();
                linkedHashMap.put(entry.getKey(), StringsKt.trim(JsonElementKt.getJsonPrimitive((JsonElement) entry.getValue()).getContent()).toString());
            }
        } else {
            // Without custom_fields the map starts empty, but it still receives the parentShow
            // entries below.
            linkedHashMap = MapsKt.emptyMap();
        }
        // A mutable copy is taken because the parentShow entries are put into it further down.
        Map mutableCopy = MapsKt.toMutableMap(linkedHashMap);
        JsonElement jsonElement7 = (JsonElement) asObject.get("custom_fields");
        // This pass adds only keys not yet in the copy, trimming values the same way, so a key
        // already present keeps its first value.
        if (jsonElement7 != null) {
            Set entrySet = JsonElementKt.getJsonObject(jsonElement7).entrySet();
            if (entrySet != null) {
                for (Map.Entry entry2 : (Set<Map.Entry>) entrySet) {
                    if (!mutableCopy.containsKey(entry2.getKey())) {
                        mutableCopy.put(entry2.getKey(), StringsKt.trim(JsonElementKt.getJsonPrimitive((JsonElement) entry2.getValue()).getContent()).toString());
                    }
                }
            }
        }
        // Details of the parent show are added to the custom fields.
        JsonElement jsonElement8 = (JsonElement) asObject.get("parentShow");
        String parentShowTitle;
        // The name, thumbnail and poster are read directly from the parentShow object. Each stays
        // null when parentShow is absent, and parentShow must be a JSON object when present.
        if (jsonElement8 != null) {
            parentShowTitle = readStringField("name", JsonElementKt.getJsonObject(jsonElement8));
        } else {
            parentShowTitle = null;
        }
        JsonElement jsonElement9 = (JsonElement) asObject.get("parentShow");
        String parentShowThumbnail;
        if (jsonElement9 != null) {
            parentShowThumbnail = readStringField("thumbnail", JsonElementKt.getJsonObject(jsonElement9));
        } else {
            parentShowThumbnail = null;
        }
        JsonElement jsonElement10 = (JsonElement) asObject.get("parentShow");
        String parentShowPoster;
        if (jsonElement10 != null) {
            parentShowPoster = readStringField("poster", JsonElementKt.getJsonObject(jsonElement10));
        } else {
            parentShowPoster = null;
        }
        JsonElement jsonElement11 = (JsonElement) asObject.get("parentShow");
        String parentShowGenres;
        if (jsonElement11 != null) {
            // The remaining ten details are read from parentShow.custom_fields. A missing
            // parentShow or custom_fields leaves the value null, while a missing key inside
            // custom_fields gives an empty string from readStringField.
            JsonElement jsonElement12 = (JsonElement) JsonElementKt.getJsonObject(jsonElement11).get("custom_fields");
            if (jsonElement12 != null) {
                parentShowGenres = readStringField("genres", JsonElementKt.getJsonObject(jsonElement12));
            } else {
                parentShowGenres = null;
            }
        } else {
            parentShowGenres = null;
        }
        JsonElement jsonElement13 = (JsonElement) asObject.get("parentShow");
        String parentShowMediaProvider;
        if (jsonElement13 != null) {
            JsonElement jsonElement14 = (JsonElement) JsonElementKt.getJsonObject(jsonElement13).get("custom_fields");
            if (jsonElement14 != null) {
                parentShowMediaProvider = readStringField("media_provider", JsonElementKt.getJsonObject(jsonElement14));
            } else {
                parentShowMediaProvider = null;
            }
        } else {
            parentShowMediaProvider = null;
        }
        JsonElement jsonElement15 = (JsonElement) asObject.get("parentShow");
        String parentShowAdUnit;
        if (jsonElement15 != null) {
            JsonElement jsonElement16 = (JsonElement) JsonElementKt.getJsonObject(jsonElement15).get("custom_fields");
            if (jsonElement16 != null) {
                parentShowAdUnit = readStringField("ad_unit", JsonElementKt.getJsonObject(jsonElement16));
            } else {
                parentShowAdUnit = null;
            }
        } else {
            parentShowAdUnit = null;
        }
        JsonElement jsonElement17 = (JsonElement) asObject.get("parentShow");
        String parentShowHeroImage;
        if (jsonElement17 != null) {
            JsonElement jsonElement18 = (JsonElement) JsonElementKt.getJsonObject(jsonElement17).get("custom_fields");
            if (jsonElement18 != null) {
                parentShowHeroImage = readStringField("hero_image", JsonElementKt.getJsonObject(jsonElement18));
            } else {
                parentShowHeroImage = null;
            }
        } else {
            parentShowHeroImage = null;
        }
        JsonElement jsonElement19 = (JsonElement) asObject.get("parentShow");
        String parentShowVerticalCard;
        if (jsonElement19 != null) {
            JsonElement jsonElement20 = (JsonElement) JsonElementKt.getJsonObject(jsonElement19).get("custom_fields");
            if (jsonElement20 != null) {
                parentShowVerticalCard = readStringField("vertical_card", JsonElementKt.getJsonObject(jsonElement20));
            } else {
                parentShowVerticalCard = null;
            }
        } else {
            parentShowVerticalCard = null;
        }
        JsonElement jsonElement21 = (JsonElement) asObject.get("parentShow");
        String parentShowHorizontalCard;
        if (jsonElement21 != null) {
            JsonElement jsonElement22 = (JsonElement) JsonElementKt.getJsonObject(jsonElement21).get("custom_fields");
            if (jsonElement22 != null) {
                parentShowHorizontalCard = readStringField("horizontal_card", JsonElementKt.getJsonObject(jsonElement22));
            } else {
                parentShowHorizontalCard = null;
            }
        } else {
            parentShowHorizontalCard = null;
        }
        JsonElement jsonElement23 = (JsonElement) asObject.get("parentShow");
        String parentShowLogoStandard;
        if (jsonElement23 != null) {
            JsonElement jsonElement24 = (JsonElement) JsonElementKt.getJsonObject(jsonElement23).get("custom_fields");
            if (jsonElement24 != null) {
                parentShowLogoStandard = readStringField("logo_standard", JsonElementKt.getJsonObject(jsonElement24));
            } else {
                parentShowLogoStandard = null;
            }
        } else {
            parentShowLogoStandard = null;
        }
        JsonElement jsonElement25 = (JsonElement) asObject.get("parentShow");
        String parentShowLogoMobile;
        if (jsonElement25 != null) {
            JsonElement jsonElement26 = (JsonElement) JsonElementKt.getJsonObject(jsonElement25).get("custom_fields");
            if (jsonElement26 != null) {
                parentShowLogoMobile = readStringField("logo_mobile", JsonElementKt.getJsonObject(jsonElement26));
            } else {
                parentShowLogoMobile = null;
            }
        } else {
            parentShowLogoMobile = null;
        }
        JsonElement jsonElement27 = (JsonElement) asObject.get("parentShow");
        String parentShowContentType;
        if (jsonElement27 != null) {
            JsonElement jsonElement28 = (JsonElement) JsonElementKt.getJsonObject(jsonElement27).get("custom_fields");
            if (jsonElement28 != null) {
                parentShowContentType = readStringField("content_type", JsonElementKt.getJsonObject(jsonElement28));
            } else {
                parentShowContentType = null;
            }
        } else {
            parentShowContentType = null;
        }
        JsonElement jsonElement29 = (JsonElement) asObject.get("parentShow");
        String parentShowParentalRating;
        if (jsonElement29 != null) {
            JsonElement jsonElement30 = (JsonElement) JsonElementKt.getJsonObject(jsonElement29).get("custom_fields");
            if (jsonElement30 != null) {
                parentShowParentalRating = readStringField("parental_rating", JsonElementKt.getJsonObject(jsonElement30));
            } else {
                parentShowParentalRating = null;
            }
        } else {
            parentShowParentalRating = null;
        }
        // All thirteen keys are always written, with null turned into an empty string, and each
        // put overwrites a same-named key that came from custom_fields. Example: with no
        // parentShow at all, parentShowTitle maps to "".
        mutableCopy.put("parentShowTitle", parentShowTitle == null ? "" : parentShowTitle);
        mutableCopy.put("parentShowThumbnail", parentShowThumbnail == null ? "" : parentShowThumbnail);
        mutableCopy.put("parentShowPoster", parentShowPoster == null ? "" : parentShowPoster);
        mutableCopy.put("parentShowMediaProvider", parentShowMediaProvider == null ? "" : parentShowMediaProvider);
        mutableCopy.put("parentShowAdUnit", parentShowAdUnit == null ? "" : parentShowAdUnit);
        mutableCopy.put("parentShowGenres", parentShowGenres == null ? "" : parentShowGenres);
        mutableCopy.put("parentShowHeroImage", parentShowHeroImage == null ? "" : parentShowHeroImage);
        mutableCopy.put("parentShowVerticalCard", parentShowVerticalCard == null ? "" : parentShowVerticalCard);
        mutableCopy.put("parentShowHorizontalCard", parentShowHorizontalCard == null ? "" : parentShowHorizontalCard);
        mutableCopy.put("parentShowLogoStandard", parentShowLogoStandard == null ? "" : parentShowLogoStandard);
        mutableCopy.put("parentShowLogoMobile", parentShowLogoMobile == null ? "" : parentShowLogoMobile);
        mutableCopy.put("parentShowContentType", parentShowContentType == null ? "" : parentShowContentType);
        mutableCopy.put("parentShowParentalRating", parentShowParentalRating == null ? "" : parentShowParentalRating);
        // Display languages of the caption and subtitle tracks.
        ArrayList arrayList = new ArrayList();
        // text_tracks is optional, but when present it must be an array of objects, or the casts
        // throw.
        JsonElement jsonElement31 = (JsonElement) asObject.get("text_tracks");
        if (jsonElement31 != null) {
            Iterator it2 = JsonElementKt.getJsonArray(jsonElement31).iterator();
            while (it2.hasNext()) {
                JsonElement jsonElement32 = (JsonElement) it2.next();
                // kind is compared after trimming, so only tracks whose kind is exactly captions
                // or subtitles, in that case, are kept; the flag i marks the captions match and
                // the next test accepts subtitles.
                String readStringField10 = readStringField("kind", JsonElementKt.getJsonObject(jsonElement32));
                int i = 1;
                if (!Intrinsics.areEqual(readStringField10, "captions")) {
                    i = 0;
                }
                if (i != 0 || Intrinsics.areEqual(readStringField10, "subtitles")) {
                    // srclang becomes a language name in the JVM default locale, so "en" gives
                    // "English" under an English default, and an empty tag gives an empty name.
                    // Duplicates are kept, so two English tracks add English twice, in array
                    // order.
                    String displayLanguage = Locale.forLanguageTag(readStringField("srclang", JsonElementKt.getJsonObject(jsonElement32))).getDisplayLanguage();
                    Intrinsics.checkNotNull(displayLanguage);
                    arrayList.add(displayLanguage);
                }
            }
        }
        BCVideo bCVideo = null;
        // trailer is optional and stays null when absent. When present it must be a JSON object,
        // and it is decoded as a nested video through Defaults.fallback with BCVideo's companion
        // serializer.
        JsonElement jsonElement33 = (JsonElement) asObject.get("trailer");
        if (jsonElement33 != null) {
            bCVideo = (BCVideo) Defaults.fallback.decodeFromJsonElement(BCVideo.Companion.serializer(), JsonElementKt.getJsonObject(jsonElement33));
        }
        // episodeCount and extraCount default to 0 only when the key is absent. A present value
        // that is not integer text throws NumberFormatException, which, unlike for duration, is
        // not caught and aborts the decode.
        JsonElement jsonElement34 = (JsonElement) asObject.get("episodeCount");
        if (jsonElement34 != null) {
            parseInt = Integer.parseInt(JsonElementKt.getJsonPrimitive(jsonElement34).getContent());
        } else {
            parseInt = 0;
        }
        JsonElement jsonElement35 = (JsonElement) asObject.get("extraCount");
        if (jsonElement35 != null) {
            parseInt2 = Integer.parseInt(JsonElementKt.getJsonPrimitive(jsonElement35).getContent());
        } else {
            parseInt2 = 0;
        }
        // Argument order is id, name, description, long description, duration, offline flag,
        // published, updated, reference id, poster, thumbnail, tags, custom fields, subtitle
        // languages, episode count, extra count, trailer; serialize uses the same order for
        // indices 0 to 16.
        return new BCVideo(readStringField, readStringField5, readStringField6, readStringField7, longValue, booleanValue2, readStringField2, readStringField3, readStringField4, posterUrl, thumbnailUrl, list2, mutableCopy, arrayList, parseInt, parseInt2, bCVideo);
    }

    @Override // app.serialization.KSerializer
    public final SerialDescriptor getDescriptor() {
        return this.descriptor;
    }

    @Override // app.serialization.KSerializer
    public final void serialize(Encoder encoder, Object obj) {
        // The value must be a BCVideo; any other type fails this cast.
        BCVideo bCVideo = (BCVideo) obj;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(bCVideo, "value");
        SerialDescriptor generatedDescriptor = this.descriptor;
        // Every element is written between beginStructure and endStructure, and each index must
        // match the descriptor's element order.
        CompositeEncoder encoderBase = encoder.beginStructure(generatedDescriptor);
        encoderBase.encodeStringElement(generatedDescriptor, 0, bCVideo.getId());
        encoderBase.encodeStringElement(generatedDescriptor, 1, bCVideo.getName());
        encoderBase.encodeStringElement(generatedDescriptor, 2, bCVideo.getDescription());
        encoderBase.encodeStringElement(generatedDescriptor, 3, bCVideo.getLongDescription());
        encoderBase.encodeLongElement(generatedDescriptor, 4, bCVideo.getDuration());
        encoderBase.encodeBooleanElement(generatedDescriptor, 5, bCVideo.getOfflineEnabled());
        encoderBase.encodeStringElement(generatedDescriptor, 6, bCVideo.getPublishedAt());
        encoderBase.encodeStringElement(generatedDescriptor, 7, bCVideo.getUpdatedAt());
        encoderBase.encodeStringElement(generatedDescriptor, 8, bCVideo.getReferenceId());
        encoderBase.encodeStringElement(generatedDescriptor, 9, bCVideo.getPosterUrl());
        encoderBase.encodeStringElement(generatedDescriptor, 10, bCVideo.getThumbnailUrl());
        // One StringSerializer instance serves the tags, both sides of the custom field map and
        // the subtitle languages.
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        encoderBase.encodeSerializableElement(generatedDescriptor, 11, BuiltinSerializersKt.ListSerializer(stringSerializer), bCVideo.getTags());
        // Custom fields are written as a string-to-string map, including the thirteen parentShow
        // entries added during decoding.
        encoderBase.encodeSerializableElement(generatedDescriptor, 12, BuiltinSerializersKt.MapSerializer(stringSerializer, stringSerializer), bCVideo.getCustomFields());
        encoderBase.encodeSerializableElement(generatedDescriptor, 13, BuiltinSerializersKt.ListSerializer(stringSerializer), bCVideo.getSubtitlesList());
        encoderBase.encodeIntElement(generatedDescriptor, 14, bCVideo.getEpisodeCount());
        encoderBase.encodeIntElement(generatedDescriptor, 15, bCVideo.getExtraCount());
        // The trailer is wrapped as nullable, so a video without one is written with a null
        // element instead of failing.
        encoderBase.encodeSerializableElement(generatedDescriptor, 16, BuiltinSerializersKt.getNullable(BCVideo.Companion.serializer()), bCVideo.getTrailer());
        encoderBase.endStructure(generatedDescriptor);
    }
}
