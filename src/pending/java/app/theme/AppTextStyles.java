/*
 * Holds two static text styles, each made by wrapping a TextSizeSpec of 22 or 23 in an m0.h3_2.
 */
package app.theme;

import app.liveplayer.TextSizeSpec;

import m0.h3_2;

public abstract class AppTextStyles {

    public static final h3_2 titleTextStyle =
            new h3_2(new TextSizeSpec(22));

    public static final h3_2 subtitleTextStyle =
            new h3_2(new TextSizeSpec(23));

}
