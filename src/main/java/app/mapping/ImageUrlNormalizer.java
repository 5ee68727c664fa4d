package app.mapping;

import kotlin.text.StringsKt;

/**
 * Has no fields, so instances carry no state and the helper is static.
 */
public final class ImageUrlNormalizer {

    // Replaces "http://" with "https://" in the given URL.
    public static String normalizeScheme(String url) {
        return StringsKt.replace(url, "http://", "https://", false);
    }
}
