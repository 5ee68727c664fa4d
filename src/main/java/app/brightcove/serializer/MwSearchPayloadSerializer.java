/*
 * Decodes a search response object into MwSearchPayload, which holds a list of shows and a list of
 * videos. Entries in both lists are decoded as BCVideo values by the single injected
 * BCVideoSerializer. Two optional arrays, two boolean flags and two totals are read with lenient
 * defaults. serialize writes them back as six elements in a fixed index order, and the constructor
 * sets the video serializer before building the descriptor, which is handed this.
 */
package app.brightcove.serializer;

import app.model.Defaults;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.json.JsonElementSerializersKt;
import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonElementKt;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlin.Result;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.collections.MapsKt;
import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import tv.accedo.elevate.data.remote.service.brightcove.model.BCVideo;
import tv.accedo.elevate.data.remote.service.brightcove.model.MwSearchPayload;

public final class MwSearchPayloadSerializer implements KSerializer {
    public final BCVideoSerializer videoSerializer;
    public final SerialDescriptor descriptor;

    public MwSearchPayloadSerializer(BCVideoSerializer bCVideoSerializer) {
        this.videoSerializer = bCVideoSerializer;
        this.descriptor = SerialDescriptorsKt.buildClassSerialDescriptor("tv.accedo.elevate.data.remote.service.brightcove.model.MwSearchPayload", new SerialDescriptor[0], new PlayerAdapter(this, 3));
    }

    @Override // app.serialization.KSerializer
    public final Object deserialize(Decoder decoder) {
        Object valueOf;
        int parseInt;
        Iterator it;
        Iterator it2;
        Object valueOf2;
        List list2;
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        JsonObject asObject = JsonElementKt.getJsonObject(JsonElementSerializersKt.asJsonDecoder(decoder).decodeJsonElement());
        JsonElement jsonElement = (JsonElement) asObject.get("videos");
        JsonArray asArray = null;
        // videos is optional and gives an empty list when absent. A present value that is not an
        // array throws from getJsonArray, uncaught.
        JsonArray asArray2 = jsonElement != null ? JsonElementKt.getJsonArray(jsonElement) : null;
        // list starts as the shared empty list and is replaced only when a shows array is present,
        // so it ends up holding the shows.
        List list = EmptyList.INSTANCE;
        if (asArray2 != null) {
            ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(asArray2, 10));
            it = asArray2.iterator();
            while (it.hasNext()) {
                it2 = it;
                // Each entry is decoded through Defaults.fallback with the injected serializer; an
                // exception from any one entry aborts the whole payload decode.
                valueOf2 = Defaults.fallback.decodeFromJsonElement(this.videoSerializer, (JsonElement) it.next());
                arrayList.add((BCVideo) valueOf2);
                it = it2;
            }
            list2 = arrayList;
        } else {
            list2 = list;
        }
        JsonElement jsonElement2 = (JsonElement) asObject.get("shows");
        if (jsonElement2 != null) {
            asArray = JsonElementKt.getJsonArray(jsonElement2);
        }
        // Shows are decoded exactly like videos, as BCVideo values, keeping array order.
        if (asArray != null) {
            list = new ArrayList(CollectionsKt.collectionSizeOrDefault(asArray, 10));
            Iterator it3 = asArray.iterator();
            while (it3.hasNext()) {
                list.add((BCVideo) Defaults.fallback.decodeFromJsonElement(this.videoSerializer, (JsonElement) it3.next()));
            }
        }
        try {
            // hasMoreShows and hasMoreVideos each fall back to false when the key is missing or
            // its value cannot be read as a boolean.
            valueOf = Boolean.valueOf(JsonElementKt.getBoolean(JsonElementKt.getJsonPrimitive((JsonElement) MapsKt.getValue(asObject, "hasMoreShows"))));
        } catch (Throwable th) {
            valueOf = ResultKt.createFailure(th);
        }
        if (valueOf instanceof Result.Failure) {
            valueOf = Boolean.FALSE;
        }
        boolean booleanValue = ((Boolean) valueOf).booleanValue();
        try {
            valueOf2 = Boolean.valueOf(JsonElementKt.getBoolean(JsonElementKt.getJsonPrimitive((JsonElement) MapsKt.getValue(asObject, "hasMoreVideos"))));
        } catch (Throwable th2) {
            valueOf2 = ResultKt.createFailure(th2);
        }
        if (valueOf2 instanceof Result.Failure) {
            valueOf2 = Boolean.FALSE;
        }
        boolean booleanValue2 = ((Boolean) valueOf2).booleanValue();
        try {
            // Totals are parsed from the primitive's text, so 7 or "7" gives 7, while a missing
            // key or text like "7.0" gives 0. Here an unknown total is 0, whereas the list count
            // in BCVideoListSerializer uses -1.
            parseInt = Integer.parseInt(JsonElementKt.getJsonPrimitive((JsonElement) MapsKt.getValue(asObject, "totalShows")).getContent());
            valueOf = Integer.valueOf(parseInt);
        } catch (Throwable th3) {
            valueOf = ResultKt.createFailure(th3);
        }
        if (valueOf instanceof Result.Failure) {
            valueOf = 0;
        }
        int intValue = ((Number) valueOf).intValue();
        try {
            valueOf2 = Integer.valueOf(Integer.parseInt(JsonElementKt.getJsonPrimitive((JsonElement) MapsKt.getValue(asObject, "totalVideos")).getContent()));
        } catch (Throwable th4) {
            valueOf2 = ResultKt.createFailure(th4);
        }
        if (valueOf2 instanceof Result.Failure) {
            valueOf2 = 0;
        }
        // Constructor order is shows, videos, hasMoreShows, hasMoreVideos, totalShows,
        // totalVideos, the same order serialize uses for indices 0 to 5.
        return new MwSearchPayload(list, list2, booleanValue, booleanValue2, intValue, ((Number) valueOf2).intValue());
    }

    @Override // app.serialization.KSerializer
    public final SerialDescriptor getDescriptor() {
        return this.descriptor;
    }

    @Override // app.serialization.KSerializer
    public final void serialize(Encoder encoder, Object obj) {
        // The value must be an MwSearchPayload; any other type fails this cast.
        MwSearchPayload mwSearchPayload = (MwSearchPayload) obj;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(mwSearchPayload, "value");
        SerialDescriptor generatedDescriptor = this.descriptor;
        CompositeEncoder encoderBase = encoder.beginStructure(generatedDescriptor);
        // The same video serializer wraps both lists, so shows and videos are written in one
        // element format.
        BCVideoSerializer kSerializer = this.videoSerializer;
        encoderBase.encodeSerializableElement(generatedDescriptor, 0, BuiltinSerializersKt.ListSerializer(kSerializer), mwSearchPayload.getShows());
        encoderBase.encodeSerializableElement(generatedDescriptor, 1, BuiltinSerializersKt.ListSerializer(kSerializer), mwSearchPayload.getVideos());
        encoderBase.encodeBooleanElement(generatedDescriptor, 2, mwSearchPayload.getHasMoreShows());
        encoderBase.encodeBooleanElement(generatedDescriptor, 3, mwSearchPayload.getHasMoreVideos());
        encoderBase.encodeIntElement(generatedDescriptor, 4, mwSearchPayload.getTotalShows());
        encoderBase.encodeIntElement(generatedDescriptor, 5, mwSearchPayload.getTotalVideos());
        encoderBase.endStructure(generatedDescriptor);
    }
}
