/*
 * Builds the app's font families and typographies once in a static initializer, and offers
 * ProvideTheme, a composable that makes a TypographyState available to its content. Heebo, Tajawal
 * and DM Sans fonts are gathered into FontSet lists. The DM Sans family is then combined with
 * TextStyles entries into the default typography that typographyHolder wraps. ProvideTheme keeps a
 * remembered copy in step with the passed state on every composition that is not skipped, and
 * binds ThemeLocals.typography to the passed state while content runs.
 */
package app.theme;

import app.navigation3.ActionLambda;

import app.ui.AppTypography;

import br.com.sbt.mais.R;

import checks.NullChecks;

import compose.ComposeHelpers;

import font.FetchItemContinuation;
import font.FontSet;
import font.MyListUpdater;

import functions.SuspendFunction2;

import runtime.ComposeContext;
import runtime.ComposeContextImpl;
import runtime.RestartScope;

public abstract class AppTheme {


    public static final AppTypography heeboTypography;
    public static final AppTypography tajawalTypography;
    public static final FontSet dmSansFontFamily;
    public static final AppTypography typography;
    public static final TypographyState typographyHolder;

    public static final void ProvideTheme(TypographyState typographyState, SuspendFunction2 content, ComposeContext composer, int changed) {
        NullChecks.checkParameter(typographyState, "typography");
        ComposeContextImpl composerImpl = (ComposeContextImpl) composer;
        composerImpl.startRestartGroup(-1185266836);
        int dirty;
        // When the caller's bits under mask 14 are zero, the caller knew nothing about
        // typographyState, so the composer compares it and records 4 for changed or 2 for
        // unchanged.
        if ((changed & 14) == 0) {
            dirty = (composerImpl.changed(typographyState) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }

        // Same for content under mask 112, compared by instance, recording 32 or 16.
        if ((changed & 112) == 0) {
            dirty |= composerImpl.changedInstance(content) ? 32 : 16;
        }

        // Example: when both checks report no change, dirty is 2 | 16 = 18 and 18 & 91 stays 18,
        // so the body is skipped only if the composer is also skipping; a 4 or 32 bit forces it to
        // run.
        if ((dirty & 91) == 18 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            composerImpl.startReplaceableGroup(-492369756);
            Object remembered = composerImpl.rememberedValue();
            // The slot is empty only on this call site's first composition, so the copy is created
            // once and reused afterwards; end(false) must follow to close the group opened by
            // startReplaceableGroup.
            if (remembered == slots.SlotMarkers.EMPTY) {
                remembered = new TypographyState(typographyState.getTypography());
                composerImpl.updateRememberedValue(remembered);
            }

            composerImpl.end(false);
            TypographyState tokenOverrides = (TypographyState) remembered;
            AppTypography current = typographyState.getTypography();
            // Each composition that is not skipped pushes the current typography into the copy;
            // with structural equality an equal value does not invalidate its readers.
            tokenOverrides.typographyState.setValue(current);
            // Provides the passed-in state, not the remembered copy.
            ComposeHelpers.provideLocal(ThemeLocals.typography.provides(typographyState), content, composerImpl, dirty & 112 | 0);
        }

        RestartScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            // The update block captures the original changed flags, not dirty.
            scope.updateBlock = new ActionLambda(typographyState, content, changed, 10);
        }
    }

    static {
        // Nine Heebo weights, thin through black.
        MyListUpdater[] heeboFonts = new MyListUpdater[9];
        heeboFonts[0] = ComposeHelpers.font(R.font.heebo_thin, FetchItemContinuation.thin);
        heeboFonts[1] = ComposeHelpers.font(R.font.heebo_extra_light, FetchItemContinuation.extraLight);
        heeboFonts[2] = ComposeHelpers.font(R.font.heebo_light, FetchItemContinuation.light);
        heeboFonts[3] = ComposeHelpers.font(R.font.heebo_regular, FetchItemContinuation.regular);
        heeboFonts[4] = ComposeHelpers.font(R.font.heebo_medium, FetchItemContinuation.medium);
        heeboFonts[5] = ComposeHelpers.font(R.font.heebo_semi_bold, FetchItemContinuation.semiBold);
        heeboFonts[6] = ComposeHelpers.font(R.font.heebo_bold, FetchItemContinuation.bold);
        heeboFonts[7] = ComposeHelpers.font(R.font.heebo_extra_bold, FetchItemContinuation.extraBold);
        heeboFonts[8] = ComposeHelpers.font(R.font.heebo_black, FetchItemContinuation.black);
        FontSet heeboFamily = new FontSet(collections.PlayerAdapter.asList(heeboFonts));
        // Tajawal has seven weights, with no thin or semi-bold entry.
        MyListUpdater[] tajawalFonts = new MyListUpdater[]{ComposeHelpers.font(R.font.tajawal_extra_light, FetchItemContinuation.extraLight), ComposeHelpers.font(R.font.tajawal_light, FetchItemContinuation.light), ComposeHelpers.font(R.font.tajawal_regular, FetchItemContinuation.regular), ComposeHelpers.font(R.font.tajawal_medium, FetchItemContinuation.medium), ComposeHelpers.font(R.font.tajawal_bold, FetchItemContinuation.bold), ComposeHelpers.font(R.font.tajawal_extra_bold, FetchItemContinuation.extraBold), ComposeHelpers.font(R.font.tajawal_black, FetchItemContinuation.black)};
        FontSet tajawalFamily = new FontSet(collections.PlayerAdapter.asList(tajawalFonts));
        MyListUpdater[] dmSansFonts = new MyListUpdater[]{ComposeHelpers.font(R.font.dm_sans_regular, FetchItemContinuation.regular), ComposeHelpers.font(R.font.dm_sans_medium, FetchItemContinuation.medium), ComposeHelpers.font(R.font.dm_sans_bold, FetchItemContinuation.bold)};
        // This assignment must stay before the first TextStyles read below, because TextStyles'
        // initializer reads dmSansFontFamily and would otherwise see null when AppTheme is
        // initialized first.
        dmSansFontFamily = new FontSet(collections.PlayerAdapter.asList(dmSansFonts));
        // The Heebo and Tajawal typographies pass only the family and leave all nine style slots
        // null.
        heeboTypography = new AppTypography(
            heeboFamily, null, null, null, null, null, null, null, null, null, 16382
        );
        tajawalTypography = new AppTypography(
            tajawalFamily, null, null, null, null, null, null, null, null, null, 16382
        );
        // Nine TextStyles entries fill the slots; headlineLarge and bodyLarge are not among them.
        typography = new AppTypography(dmSansFontFamily,
            TextStyles.displayLarge,
            TextStyles.displayMedium,
            TextStyles.displaySmall,
            TextStyles.headlineMedium,
            TextStyles.headlineSmall,
            TextStyles.titleLarge,
            TextStyles.titleMedium,
            TextStyles.titleSmall,
            TextStyles.caption,
            8304
        );
        typographyHolder = new TypographyState(typography);
    }
}
