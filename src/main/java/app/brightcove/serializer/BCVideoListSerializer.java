/*
 * Decodes a list response object into BCVideoList. Each entry of the videos array goes to the
 * injected BCVideoSerializer, and each entry of the errors array goes to the injected
 * BCErrorSerializer, both through Defaults.fallback. The count key is parsed leniently. The two
 * arrays are optional, but each must be an array when present. serialize writes errors, videos and
 * count back with list serializers built from the same two element serializers, so both must be
 * supplied at construction.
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

import tv.accedo.elevate.data.remote.service.brightcove.model.BCError;
import tv.accedo.elevate.data.remote.service.brightcove.model.BCVideo;
import tv.accedo.elevate.data.remote.service.brightcove.model.BCVideoList;

public final class BCVideoListSerializer implements KSerializer {
    public final BCErrorSerializer errorSerializer;
    public final SerialDescriptor descriptor;
    public final BCVideoSerializer videoSerializer;

    /**
     * Both serializer fields are assigned before the descriptor is built, since the builder is
     * handed this.
     */
    public BCVideoListSerializer(BCVideoSerializer bCVideoSerializer, BCErrorSerializer bCErrorSerializer) {
        this.videoSerializer = bCVideoSerializer;
        this.errorSerializer = bCErrorSerializer;
        this.descriptor = SerialDescriptorsKt.buildClassSerialDescriptor("tv.accedo.elevate.data.remote.service.brightcove.model.BCVideoList", new SerialDescriptor[0], new PlayerAdapter(this, 4));
    }

    @Override // app.serialization.KSerializer
    public final Object deserialize(Decoder decoder) {
        Object valueOf;
        JsonArray asArray;
        List list;
        List list2;
        Iterator it;
        Iterator it2;
        Object valueOf2;
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        JsonObject asObject = JsonElementKt.getJsonObject(JsonElementSerializersKt.asJsonDecoder(decoder).decodeJsonElement());
        try {
            // count is read from the primitive's text and parsed as an int, so 12 or "12" gives
            // 12. A missing key, a non-primitive value or text like "12.5" throws here and ends as
            // -1, which therefore marks an unknown count.
            valueOf = Integer.valueOf(Integer.parseInt(JsonElementKt.getJsonPrimitive((JsonElement) MapsKt.getValue(asObject, "count")).getContent()));
        } catch (Throwable th) {
            valueOf = ResultKt.createFailure(th);
        }
        if (valueOf instanceof Result.Failure) {
            valueOf = -1;
        }
        int intValue = ((Number) valueOf).intValue();
        // A missing videos key gives null here and later an empty list. A present value that is
        // not an array throws from getJsonArray, and that exception is not caught.
        JsonElement jsonElement = (JsonElement) asObject.get("videos");
        JsonArray asArray2 = null;
        if (jsonElement != null) {
            asArray = JsonElementKt.getJsonArray(jsonElement);
        } else {
            asArray = null;
        }
        JsonElement jsonElement2 = (JsonElement) asObject.get("errors");
        if (jsonElement2 != null) {
            asArray2 = JsonElementKt.getJsonArray(jsonElement2);
        }
        // One shared empty list stands in for whichever of the two arrays is absent.
        List list3 = EmptyList.INSTANCE;
        if (asArray != null) {
            // The capacity is the array's size, so each decoded video fills one preallocated slot,
            // in array order.
            ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(asArray, 10));
            it = asArray.iterator();
            while (it.hasNext()) {
                it2 = it;
                // Each element is decoded through Defaults.fallback with the injected video
                // serializer; an exception from any one entry aborts the whole list decode.
                valueOf2 = Defaults.fallback.decodeFromJsonElement(this.videoSerializer, (JsonElement) it.next());
                arrayList.add((BCVideo) valueOf2);
                it = it2;
            }
            list = arrayList;
        } else {
            list = list3;
        }
        if (asArray2 != null) {
            list2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(asArray2, 10));
            Iterator it3 = asArray2.iterator();
            while (it3.hasNext()) {
                // Errors are decoded the same way, one BCError per array element, kept in array
                // order.
                list2.add((BCError) Defaults.fallback.decodeFromJsonElement(this.errorSerializer, (JsonElement) it3.next()));
            }
        } else {
            list2 = list3;
        }
        return new BCVideoList(intValue, list, list2);
    }

    @Override // app.serialization.KSerializer
    public final SerialDescriptor getDescriptor() {
        return this.descriptor;
    }

    @Override // app.serialization.KSerializer
    public final void serialize(Encoder encoder, Object obj) {
        // The value must be a BCVideoList; any other type fails this cast.
        BCVideoList bCVideoList = (BCVideoList) obj;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(bCVideoList, "value");
        List<BCVideo> videos = bCVideoList.getVideos();
        videos.size();
        SerialDescriptor generatedDescriptor = this.descriptor;
        Intrinsics.checkNotNullParameter(generatedDescriptor, "descriptor");
        CompositeEncoder beginStructure = encoder.beginStructure(generatedDescriptor);
        // Each field is written at its descriptor index: errors, videos, count.
        beginStructure.encodeSerializableElement(generatedDescriptor, 0, BuiltinSerializersKt.ListSerializer(this.errorSerializer), bCVideoList.getErrors());
        beginStructure.encodeSerializableElement(generatedDescriptor, 1, BuiltinSerializersKt.ListSerializer(this.videoSerializer), videos);
        beginStructure.encodeIntElement(generatedDescriptor, 2, bCVideoList.getCount());
        beginStructure.endStructure(generatedDescriptor);
    }
}
