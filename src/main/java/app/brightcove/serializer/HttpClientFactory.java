/*
 * Builds a Ktor HttpClient on the OkHttp engine and hands the URL, headers, serializers module,
 * retry count and timeout callback to one HttpClientSetup block. The mask lets callers leave the
 * module and retry count unset.
 */
package app.brightcove.serializer;


import io.ktor.client.HttpClient;
import io.ktor.client.HttpClientKt;
import io.ktor.client.engine.okhttp.OkHttp;

import java.util.Map;

public final class HttpClientFactory {
    public static HttpClient createClient(String defaultUrl, Map headers, kotlinx.serialization.modules.SerializersModule serializersConfig, Integer maxRetries, kotlin.jvm.functions.Function0 onHttpTimeout, int defaultsMask) {
        // Bits 4 and 8 of the mask replace the optional arguments with null.
        if ((defaultsMask & 4) != 0) {
            serializersConfig = null;
        }
        if ((defaultsMask & 8) != 0) {
            maxRetries = null;
        }
        // The check runs after the mask handling, so a null defaultUrl throws whatever bits are
        // set.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(defaultUrl, "defaultUrl");
        return HttpClientKt.HttpClient(OkHttp.INSTANCE, new HttpClientSetup(maxRetries, onHttpTimeout, defaultUrl, headers, serializersConfig));
    }
}
