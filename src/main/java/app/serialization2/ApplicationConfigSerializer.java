/*
 * Converts an ApplicationConfiguration to and from UTF-8 JSON bytes for a DataStore, using the
 * default kotlinx Json settings in both directions. Malformed stored JSON surfaces as a
 * CorruptionException. Other failures, such as I/O errors while reading or writing, propagate
 * unchanged. Checked exceptions are thrown through the unchecked rethrow helper because the
 * overridden methods declare none.
 */
package app.serialization2;

import androidx.datastore.core.CorruptionException;
import androidx.datastore.core.Serializer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.io.ByteStreamsKt;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

import kotlinx.serialization.SerializationException;
import kotlinx.serialization.json.Json;

import tv.accedo.elevate.domain.model.cms.ApplicationConfiguration;


public final class ApplicationConfigSerializer implements Serializer {
    public static final ApplicationConfigSerializer INSTANCE = new ApplicationConfigSerializer();
    public static final ApplicationConfiguration EMPTY_VALUE = ApplicationConfiguration.Companion.getEMPTY();

    @Override
    public Object getDefaultValue() {
        // DataStore uses this when nothing has been stored yet; it is the same shared EMPTY
        // instance every time.
        return EMPTY_VALUE;
    }

    @Override
    public Object readFrom(InputStream input, Continuation continuation) {
        try {
            Json json = Json.Default;
            // The whole stream is read into memory before decoding, so the entire stored file must
            // fit in one byte array.
            String jsonStr = new String(ByteStreamsKt.readBytes(input), Charsets.UTF_8);
            return (ApplicationConfiguration) json.decodeFromString(ApplicationConfiguration.Companion.serializer(), jsonStr);
        } catch (SerializationException e) {
            // Only a SerializationException is wrapped as CorruptionException, which DataStore can
            // hand to a corruption handler; an I/O error from reading is not caught here and
            // escapes as is.
            throw ApplicationConfigSerializer.<RuntimeException>rethrow(new CorruptionException("Unable to read Control Configurations", e));
        }
    }

    @Override
    public Object writeTo(Object value, OutputStream output, Continuation continuation) {
        ApplicationConfiguration applicationConfiguration = (ApplicationConfiguration) value;
        String jsonData = Json.Default.encodeToString(ApplicationConfiguration.Companion.serializer(), applicationConfiguration);
        try {
            // encodeToByteArray produces UTF-8, matching the charset that readFrom decodes with.
            output.write(StringsKt.encodeToByteArray(jsonData));
        } catch (IOException e) {
            throw ApplicationConfigSerializer.<RuntimeException>rethrow(e);
        }
        // The method never suspends, so it completes at once with Unit.
        return Unit.INSTANCE;
    }

    /** Throws [e] as it is: the DataStore interface is Kotlin and declares no checked exceptions. */
    @SuppressWarnings("unchecked")
    private static <E extends Throwable> E rethrow(Throwable e) throws E {
        throw (E) e;
    }
}
