package app.mapping;

import tf.o_2;

/**
 * Has no fields, so instances carry no state and the helper is static.
 */
public final class ImageUrlNormalizer {

    // Replaces "http://" with "https://" in the given URL.
    public static String normalizeScheme(String url) {
        return o_2.d2(url, "http://", "https://");
    }
}
