/*
 * Stand-in for the resource ids of the Brightcove IMA plugin library (not served by any registry):
 * app/playback/CustomMediaController.kt looks up com.brightcove.ima.R.id.{title, current_time,
 * end_time, seek_bar}. In a merged Android build a library's ids equal the app's own, so each id
 * here is read, when this class loads, from the app's R class br.com.sbt.mais.R$id (0 if absent).
 */
package com.brightcove.ima;

public final class R {
    private R() {
    }

    public static final class id {
        private id() {
        }

        public static int title = lookup("title");
        public static int current_time = lookup("current_time");
        public static int end_time = lookup("end_time");
        public static int seek_bar = lookup("seek_bar");

        private static int lookup(String name) {
            try {
                return Class.forName("br.com.sbt.mais.R$id").getField(name).getInt(null);
            } catch (ReflectiveOperationException | RuntimeException e) {
                return 0;
            }
        }
    }
}
