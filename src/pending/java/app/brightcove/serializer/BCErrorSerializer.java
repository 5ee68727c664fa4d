package app.brightcove.serializer;

import app.serialization.KSerializer;
import descriptors.SerialDescriptor;
import descriptors.SerialDescriptorImpl;
import encoding.CompositeEncoder;
import encoding.Decoder;
import encoding.Encoder;
import support.ComposeUtilsKt;
import json.JsonElement;
import json.JsonElementKt;
import json.JsonObject;
import common.ComposeState;
import core.EncoderBase;
import core.Result2;
import collections.FlowMapUtils;
import util.CoroutineUtils;
import intrinsics.Intrinsics;

import tv.accedo.elevate.data.remote.service.brightcove.model.BCError;

/**
 * Reads an error entry as four strings. A field that is missing or unreadable becomes "" instead
 * of failing the decode.
 */
public final class BCErrorSerializer implements KSerializer {
    public final SerialDescriptorImpl descriptor = ComposeState.buildClassSerialDescriptor("tv.accedo.elevate.data.remote.service.brightcove.model.BCError", new SerialDescriptor[0], new PlayerAdapter(3));

    /**
     * The key comes first, then the object. Any exception while reading the field gives "", so the
     * result is never null.
     */
    public static String readStringField(String str, JsonObject jsonObject) {
        Object valueOf;
        try {
            valueOf = JsonElementKt.getJsonPrimitive((JsonElement) FlowMapUtils.getValue(str, jsonObject)).getContent();
        } catch (Throwable th) {
            valueOf = CoroutineUtils.failure(th);
        }
        if (Result2.exceptionOrNull(valueOf) != null) {
            valueOf = "";
        }
        return (String) valueOf;
    }

    @Override // app.serialization.KSerializer
    public final Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        JsonObject asObject = JsonElementKt.getJsonObject(ComposeUtilsKt.asJsonDecoder(decoder).decodeJsonElement());
        String readStringField = readStringField("client_geo", asObject);
        String readStringField2 = readStringField("error_code", asObject);
        String readStringField3 = readStringField("error_subcode", asObject);
        String readStringField4 = readStringField("message", asObject);
        // Constructor order is geo, code, subcode, message, which is also element order 0 to 3 in
        // serialize.
        return new BCError(readStringField, readStringField2, readStringField3, readStringField4);
    }

    @Override // app.serialization.KSerializer
    public final SerialDescriptor getDescriptor() {
        return this.descriptor;
    }

    @Override // app.serialization.KSerializer
    public final void serialize(Encoder encoder, Object obj) {
        BCError bCError = (BCError) obj;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(bCError, "value");
        SerialDescriptorImpl generatedDescriptor = this.descriptor;
        CompositeEncoder beginStructure = encoder.beginStructure(generatedDescriptor);
        EncoderBase encoderBase = (EncoderBase) beginStructure;
        encoderBase.encodeStringElement(generatedDescriptor, 0, bCError.getGeo());
        encoderBase.encodeStringElement(generatedDescriptor, 1, bCError.getCode());
        encoderBase.encodeStringElement(generatedDescriptor, 2, bCError.getSubCode());
        encoderBase.encodeStringElement(generatedDescriptor, 3, bCError.getMessage());
        encoderBase.endStructure(generatedDescriptor);
    }
}
