/*
 * Stand-in for the Brightcove Player SDK (not served by any registry): a caption track's format,
 * read by the app through language() and label().
 */
package com.brightcove.player.captioning;

public class BrightcoveCaptionFormat {
    private final String type;
    private final String language;
    private final String label;

    public BrightcoveCaptionFormat(String type, String language, String label) {
        this.type = type;
        this.language = language;
        this.label = label;
    }

    public String type() {
        return type;
    }

    public String language() {
        return language;
    }

    public String label() {
        return label;
    }

    @Override
    public String toString() {
        return "BrightcoveCaptionFormat{" + type + ", " + language + ", " + label + "}";
    }
}
