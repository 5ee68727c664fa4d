/*
 * Builds the app's text styles once in a static initializer. Each style is a text.TextColor built
 * from a color, two TextUnits sp values, a weight, the DM Sans family from AppTheme, an optional
 * decoration and a trailing int. AppTheme's default typography reads nine of these fields, while
 * this initializer reads AppTheme.dmSansFontFamily, so the two classes' initializers depend on
 * each other.
 */
package app.theme;

import font.FetchItemContinuation;

public abstract class TextStyles {
    public static final text.TextColor bodyLarge;
    public static final text.TextColor caption;
    public static final text.TextColor displayLarge;
    public static final text.TextColor displayMedium;
    public static final text.TextColor displaySmall;
    public static final text.TextColor headlineLarge;
    public static final text.TextColor headlineMedium;
    public static final text.TextColor headlineSmall;
    public static final text.TextColor titleLarge;
    public static final text.TextColor titleMedium;
    public static final text.TextColor titleSmall;

    static {
        // Here the second sp value is 44 for a first value of 40 sp, a ratio of 1.1.
        displayLarge = new text.TextColor(
                AppColors.accentLowEmphasis,
                units.TextUnits.sp(40),
                FetchItemContinuation.medium,
                AppTheme.dmSansFontFamily,
                null,
                units.TextUnits.sp(44),
                16646104
        );

         // A size of 28 sp with 33.6 gives a ratio of 1.2; displaySmall reuses 33.6 with 24 sp, a
         // ratio of 1.4.
         displayMedium = new text.TextColor(
                 AppColors.accentLowEmphasis,
                 units.TextUnits.sp(28),
                 FetchItemContinuation.bold,
                 AppTheme.dmSansFontFamily,
                 null,
                 units.TextUnits.spFromDouble(33.6),
                 16646104
         );

         displaySmall = new text.TextColor(
                 AppColors.accentLowEmphasis,
                 units.TextUnits.sp(24),
                 FetchItemContinuation.medium,
                 AppTheme.dmSansFontFamily,
                 null,
                 units.TextUnits.spFromDouble(33.6),
                 16646104
         );

         // Six named styles set the second sp value to 1.4 times the first, for example 28 × 1.4 =
         // 39.2 here and 22 × 1.4 = 30.8 below.
         headlineLarge = new text.TextColor(
                 AppColors.accentLowEmphasis,
                 units.TextUnits.sp(28),
                 FetchItemContinuation.medium,
                 AppTheme.dmSansFontFamily,
                 null,
                 units.TextUnits.spFromDouble(39.2),
                 16646104
         );

         headlineMedium = new text.TextColor(
                 AppColors.accentLowEmphasis,
                 units.TextUnits.sp(22),
                 FetchItemContinuation.bold,
                 AppTheme.dmSansFontFamily,
                 null,
                 units.TextUnits.spFromDouble(30.8),
                 16646104
         );

         // Here 18 × 1.3 = 23.4, the only 1.3 ratio.
         headlineSmall = new text.TextColor(
                 AppColors.accentLowEmphasis,
                 units.TextUnits.sp(18),
                 FetchItemContinuation.bold,
                 AppTheme.dmSansFontFamily,
                 null,
                 units.TextUnits.spFromDouble(23.4),
                 16646104
         );

         titleLarge = new text.TextColor(
                 AppColors.accentLowEmphasis,
                 units.TextUnits.sp(16),
                 FetchItemContinuation.regular,
                 AppTheme.dmSansFontFamily,
                 null,
                 units.TextUnits.spFromDouble(22.4),
                 16646104
         );

         titleMedium = new text.TextColor(
                 AppColors.accentLowEmphasis,
                 units.TextUnits.sp(14),
                 FetchItemContinuation.medium,
                 AppTheme.dmSansFontFamily,
                 null,
                 units.TextUnits.spFromDouble(19.6),
                 16646104
         );

        // Unlike its neighbours, titleSmall passes 0L as the color, equal sp values of 16, and a
        // trailing int one higher than the common 16646104.
        titleSmall = new text.TextColor(
                0L,
                units.TextUnits.sp(16),
                FetchItemContinuation.bold,
                AppTheme.dmSansFontFamily,
                null,
                units.TextUnits.sp(16),
                16646105
        );

        // bodyLarge is the only style given a decoration, TextDecorations.LINE, in the slot where
        // the others pass null, and its trailing int also differs.
        bodyLarge = new text.TextColor(
                AppColors.accentLowEmphasis,
                units.TextUnits.sp(16),
                FetchItemContinuation.bold,
                AppTheme.dmSansFontFamily,
                style.TextDecorations.LINE,
                units.TextUnits.sp(16),
                16642008
        );

         // Here 12 × 1.4 = 16.8.
         caption = new text.TextColor(
                 AppColors.accentLowEmphasis,
                 units.TextUnits.sp(12),
                 FetchItemContinuation.medium,
                 AppTheme.dmSansFontFamily,
                 null,
                 units.TextUnits.spFromDouble(16.8),
                 16646104
         );

        new text.TextColor(
                AppColors.accentLowEmphasis,
                units.TextUnits.sp(10),
                FetchItemContinuation.medium,
                AppTheme.dmSansFontFamily,
                null,
                units.TextUnits.sp(14),
                16646104
        );
    }
}
