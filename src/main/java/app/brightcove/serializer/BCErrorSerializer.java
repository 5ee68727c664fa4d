/*
 * Converts an error object between JSON and BCError. deserialize reads the four string keys
 * client_geo, error_code, error_subcode and message from one JSON object through readStringField,
 * which turns any missing or unreadable value into an empty string. serialize writes the same four
 * values back as string elements 0 to 3 of the descriptor. Decoding works only through a JSON
 * decoder, because the whole object is first read as a single JsonElement.
 */
package app.brightcove.serializer;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.json.JsonElementSerializersKt;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonElementKt;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlin.Result;
import kotlin.collections.MapsKt;
import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;

import tv.accedo.elevate.data.remote.service.brightcove.model.BCError;

public final class BCErrorSerializer implements KSerializer {
    /**
     * serialize writes indices 0 to 3 against this descriptor, so its element list must line up
     * with those four string positions.
     */
    public final SerialDescriptor descriptor = SerialDescriptorsKt.buildClassSerialDescriptor("tv.accedo.elevate.data.remote.service.brightcove.model.BCError", new SerialDescriptor[0], new PlayerAdapter(3));

    /**
     * Returns the text content of the primitive under key str, or an empty string when the key is
     * missing or holds an object or array; the thrown exception is captured as a Result failure
     * and then replaced. A JSON null gives its content, the text null, because nothing here checks
     * for JsonNull. Example: {"error_code": 404} gives "404".
     */
    public static String readStringField(String str, JsonObject jsonObject) {
        Object valueOf;
        try {
            valueOf = JsonElementKt.getJsonPrimitive((JsonElement) MapsKt.getValue(jsonObject, str)).getContent();
        } catch (Throwable th) {
            valueOf = ResultKt.createFailure(th);
        }
        if (valueOf instanceof Result.Failure) {
            valueOf = "";
        }
        return (String) valueOf;
    }

    @Override // app.serialization.KSerializer
    public final Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        // The decoder must be a JSON decoder and the input a JSON object; otherwise these helpers
        // throw, and nothing here catches it.
        JsonObject asObject = JsonElementKt.getJsonObject(JsonElementSerializersKt.asJsonDecoder(decoder).decodeJsonElement());
        String readStringField = readStringField("client_geo", asObject);
        String readStringField2 = readStringField("error_code", asObject);
        String readStringField3 = readStringField("error_subcode", asObject);
        String readStringField4 = readStringField("message", asObject);
        // Constructor order is geo, code, subcode, message, the same order serialize uses for
        // indices 0 to 3.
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
        SerialDescriptor generatedDescriptor = this.descriptor;
        CompositeEncoder encoderBase = encoder.beginStructure(generatedDescriptor);
        encoderBase.encodeStringElement(generatedDescriptor, 0, bCError.getGeo());
        encoderBase.encodeStringElement(generatedDescriptor, 1, bCError.getCode());
        encoderBase.encodeStringElement(generatedDescriptor, 2, bCError.getSubCode());
        encoderBase.encodeStringElement(generatedDescriptor, 3, bCError.getMessage());
        encoderBase.endStructure(generatedDescriptor);
    }
}
