/*
 * Composable building blocks that show media assets in a Compose UI. The five card variants
 * (AssetCard, RankedAssetCard, AssetPoster, AssetTile, AssetThumbnail) each pass uc.f_2.o an
 * AssetClickAction bound to the asset, the card shape, the palette accent and a content lambda
 * built by qc.c_2.I0. AssetBackdrop draws the asset image, or the title once its failure flag is
 * true; TimeLabel, NumberLabel and PlayButton draw small boxed items. AssetTitleWithTimeLeft
 * builds a label and hands it to AssetDetails, which lays PlayButton beside the text, and
 * AssetPlaceholder delegates to ToggleSwitch. Each method opens with composerImpl.U, resolves
 * fallbacks from its defaults bitmask, and ends by storing a lambda holding its arguments in the
 * scope returned by composerImpl.u(); changed packs three flag bits per parameter, which some
 * methods use to skip their body.
 */
package app.asset;

import androidx.compose.foundation.layout.FillElement;
import androidx.compose.foundation.layout.VerticalAlignElement;

import br.com.sbt.mais.R;

import java.util.List;

import app.ui3.ComposeDispatchLambda;
import app.detail.ComposeLambda;
import app.detail.DetailContentLambda;
import app.detail.MessageLambda;
import app.controls.SwitchLambda;
import app.effects.ScrimModifier;
import app.media.BackdropLambda;
import app.media.ClickLambda;
import app.navigation3.ScreenContentLambda;
import search.PagerContent;
import app.shared.ToggleSwitchLambda;
import app.theme.AppColors;
import app.ui.AppShapes;
import app.theme.AppTextStyles;
import app.theme.ColorPalette;
import app.ui.HeroTextStyles;

import app.ui.e8_2;
import app.ui.f8_2;
import app.ui.g8_2;
import app.ui.p3_2;

import m0.Applier;
import m0.Composer;
import m0.ComposerImpl;
import m0.c1_2;
import m0.e2_2;
import m0.h3_2;
import m0.j1_2;
import m0.p1_2;

import tv.accedo.elevate.domain.extension.ExtensionsKt;
import tv.accedo.elevate.domain.model.Asset;
import tv.accedo.elevate.domain.model.Episode;
import tv.accedo.elevate.domain.model.Image;
import tv.accedo.elevate.domain.model.MediaAsset;
import tv.accedo.elevate.domain.model.Movie;

import y0.Modifier;

import z.y0_2;

/**
 * Holds only static methods; being abstract, it cannot be instantiated directly.
 */
public abstract class AssetComposables {
    /**
     * Card whose content, AssetItemContent, gets the same isLoading state object that also drives
     * uc.f_2.z2 on the card modifier. Only bit 1 of defaults is checked; when set, modifier
     * becomes y0.j_2.b.
     */
    public static final void AssetCard(Modifier modifier, Asset asset, Image.Type imageType, ed.k_2 onClick,
            Composer composer, int changed, int defaults) {
        uc.f_2.a1(asset, "asset");
        uc.f_2.a1(imageType, "imageType");
        uc.f_2.a1(onClick, "onClick");
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.U(1353837666);
        if ((defaults & 1) != 0) {
            modifier = y0.j_2.b;
        }
        // The loading flag is built, starting at TRUE, only when composerImpl.J() returns
        // j9.c_2.o, and is then handed to e0; otherwise the object J() returns is reused, so the
        // card modifier and the content lambda share one state instance across passes.
        composerImpl.T(-492369756);
        Object loadingState = composerImpl.J();
        if (loadingState == j9.c_2.o) {
            loadingState = ld.g0_2.e3(Boolean.TRUE);
            composerImpl.e0(loadingState);
        }
        composerImpl.s(false);
        c1_2 isLoading = (c1_2) loadingState;
        // The card is clipped with the shape from g0.g_2.a(12), then uc.f_2.z2 receives the
        // current loading value read from the state.
        Modifier cardModifier = uc.f_2.z2(androidx.compose.ui.draw.a.b(modifier, g0.g_2.a(12)),
                (Boolean) isLoading.getValue());
        composerImpl.T(2078440337);
        ColorPalette colors = (ColorPalette) composerImpl.l(AppTextStyles.LocalColorPalette);
        composerImpl.s(false);
        long accent = colors.getAccent();
        g0.a shape = AppShapes.shapes.card;
        // The trailing number in AssetClickAction differs per caller: 0 here, 2 for
        // RankedAssetCard, 1 for AssetPoster, 3 for AssetTile, 4 for AssetThumbnail and 5 for
        // AssetDetails.
        uc.f_2.o(new AssetClickAction(onClick, asset, 0), cardModifier, shape, accent,
                qc.c_2.I0(composerImpl, -903254328, new AssetItemContent(asset, imageType, isLoading, changed)),
                composerImpl);
        // The lambda gets the modifier after defaulting, plus the original changed and defaults,
        // with tag 0; AssetPoster, AssetTile and AssetThumbnail reuse ItemCardLambda with tags 1,
        // 2 and 3.
        p1_2 scope = composerImpl.u();
        if (scope != null) {
            scope.d = new ItemCardLambda(modifier, asset, imageType, onClick, changed, defaults, 0);
        }
    }

    /**
     * Parameter order differs from the other cards: rank, changed, defaults and composer come
     * before modifier, onClick, asset and imageType, so callers must match this order. There is no
     * loading state and no uc.f_2.z2 call here.
     */
    public static final void RankedAssetCard(int rank, int changed, int defaults, Composer composer, Modifier modifier,
            ed.k_2 onClick, Asset asset, Image.Type imageType) {
        uc.f_2.a1(asset, "asset");
        uc.f_2.a1(imageType, "imageType");
        uc.f_2.a1(onClick, "onClick");
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.U(972028590);
        Modifier resolvedModifier;
        if ((defaults & 1) != 0) {
            resolvedModifier = y0.j_2.b;
        } else {
            resolvedModifier = modifier;
        }
        // Bit 0x10 of defaults resets rank to 0, so a caller relying on that default gets rank 0
        // both in RankedContent and in the restart lambda.
        if ((defaults & 0x10) != 0) {
            rank = 0;
        }
        Modifier cardModifier = androidx.compose.ui.draw.a.b(resolvedModifier, g0.g_2.a(12));
        composerImpl.T(2078440337);
        ColorPalette colors = (ColorPalette) composerImpl.l(AppTextStyles.LocalColorPalette);
        composerImpl.s(false);
        long accent = colors.getAccent();
        g0.a shape = AppShapes.shapes.card;
        uc.f_2.o(new AssetClickAction(onClick, asset, 2), cardModifier, shape, accent,
                qc.c_2.I0(composerImpl, 1272049940, new RankedContent(asset, imageType, changed, rank)), composerImpl);
        p1_2 scope = composerImpl.u();
        if (scope != null) {
            // DetailContentLambda receives resolvedModifier and the possibly reset rank rather
            // than the raw arguments.
            scope.d = new DetailContentLambda(resolvedModifier, asset, imageType, onClick, rank, changed, defaults);
        }
    }

    /**
     * defaults bits: 1 defaults the modifier, 8 forces showScrim to false, and 0x10, 0x20 and 0x40
     * drop onLoading, onSuccess and onError to null. Bits 2 and 4, for asset and imageType, are
     * never checked, so both must always be supplied.
     */
    public static final void AssetBackdrop(Modifier modifier, Asset asset, Image.Type imageType, boolean showScrim,
            ed.k_2 onLoading, ed.k_2 onSuccess, ed.k_2 onError, Composer composer, int changed, int defaults) {
        uc.f_2.a1(asset, "asset");
        uc.f_2.a1(imageType, "imageType");
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.U(1307914527);
        y0.j_2 companion = y0.j_2.b;
        Modifier backdropModifier;
        if ((defaults & 1) != 0) {
            backdropModifier = companion;
        } else {
            backdropModifier = modifier;
        }
        if ((defaults & 8) != 0) {
            showScrim = false;
        }
        ed.k_2 loadingCallback;
        if ((defaults & 0x10) != 0) {
            loadingCallback = null;
        } else {
            loadingCallback = onLoading;
        }
        ed.k_2 successCallback;
        if ((defaults & 0x20) != 0) {
            successCallback = null;
        } else {
            successCallback = onSuccess;
        }
        ed.k_2 errorCallback;
        if ((defaults & 0x40) != 0) {
            errorCallback = null;
        } else {
            errorCallback = onError;
        }
        // The failure flag starts FALSE and is kept across passes the same way as AssetCard's
        // loading flag: built only when J() returns j9.c_2.o, then stored with e0.
        composerImpl.T(-492369756);
        Object failedState = composerImpl.J();
        j0.h_2 empty = j9.c_2.o;
        if (failedState == empty) {
            failedState = ld.g0_2.e3(Boolean.FALSE);
            composerImpl.e0(failedState);
        }
        composerImpl.s(false);
        c1_2 isImageFailed = (c1_2) failedState;
        // Scrim gradient from transparent to the faded background color
        e1.r_2[] scrimColors = new e1.r_2[2];
        long transparent = e1.r_2.f;
        scrimColors[0] = new e1.r_2(transparent);
        composerImpl.T(2078440337);
        h3_2 localColorPalette = AppTextStyles.LocalColorPalette;
        ColorPalette colors = (ColorPalette) composerImpl.l(localColorPalette);
        composerImpl.s(false);
        long fadedBackground = e1.r_2.b(colors.getBackground(), 0.6F);
        scrimColors[1] = new e1.r_2(fadedBackground);
        // ea.a.V0 turns the two-color array into the list used by ScrimModifier; it is read only
        // in the image branch.
        List gradientColors = ea.a.V0(scrimColors);
        // isImageFailed picks the branch: false draws the image, true draws the title. The same
        // state object is given to both image callbacks below.
        if (!(Boolean) isImageFailed.getValue()) {
            composerImpl.T(1769112278);
            // ExtensionsKt.getImage selects, from the asset's images, the one matching imageType;
            // the result may be whatever that lookup returns when no image matches.
            Image image = ExtensionsKt.getImage(asset.getImages(), imageType);
            // uc.f_2.h1 receives showScrim together with the ScrimModifier built over
            // gradientColors, so the scrim depends on that flag.
            Modifier imageModifier = uc.f_2.h1(backdropModifier, showScrim, new ScrimModifier(gradientColors, 1), null);
            qg.a contentScale = q5.m_2.b;
            // The success handler is rebuilt only when composerImpl.g reports a difference for
            // successCallback or isImageFailed, or when nothing is stored yet; otherwise the same
            // ImageSuccessCallback instance is passed again.
            composerImpl.T(511388516);
            boolean successChanged = composerImpl.g(successCallback) | composerImpl.g(isImageFailed);
            Object successHandler = composerImpl.J();
            if (successChanged || successHandler == empty) {
                successHandler = new ImageSuccessCallback(successCallback, isImageFailed);
                composerImpl.e0(successHandler);
            }
            composerImpl.s(false);
            ed.k_2 imageSuccessHandler = (ed.k_2) successHandler;
            // Same caching rule as the success handler, keyed on errorCallback and isImageFailed.
            composerImpl.T(511388516);
            boolean errorChanged = composerImpl.g(errorCallback) | composerImpl.g(isImageFailed);
            Object errorHandler = composerImpl.J();
            if (errorChanged || errorHandler == empty) {
                errorHandler = new ImageErrorCallback(errorCallback, isImageFailed);
                composerImpl.e0(errorHandler);
            }
            composerImpl.s(false);
            // changed << 6 & 0x380000 moves onLoading's three flag bits from this method's slot 4
            // (0xe000) to slot 6, where loadingCallback sits in qc.c_2.u's argument list. Example:
            // changed = 0x4000 shifts to 0x100000, which lies inside 0x380000.
            qc.c_2.u(image, null, imageModifier, null, null, null, loadingCallback, imageSuccessHandler,
                    (ed.k_2) errorHandler, null, null, contentScale, 0.0F, null, 0, composerImpl,
                    changed << 6 & 0x380000 | 0x38, 48, 30264);
            composerImpl.s(false);
        } else {
            // Without an image, the title is shown in its place
            composerImpl.T(1769113070);
            // The title branch emits a box filling the available size; the title inside is
            // positioned with w7.e_2.i after androidx.compose.foundation.layout.a.p with 16 and
            // 25.
            FillElement fillMaxSize = androidx.compose.foundation.layout.d_2.c;
            composerImpl.T(733328855);
            r1.h0_2 measurePolicy = z.q_2.c(w7.e_2.d, false, composerImpl);
            composerImpl.T(-1323940314);
            int compositeKeyHash = composerImpl.P;
            j1_2 localMap = composerImpl.o();
            t1.g_2.K.getClass();
            t1.l_2 nodeFactory = t1.f_2.b;
            u0.c_2 materialized = androidx.compose.ui.layout.a.i(fillMaxSize);
            // If composerImpl.a_2 is not an Applier, ld.g0_2.r2() runs and throw null raises a
            // NullPointerException, so no node is emitted.
            if (!(composerImpl.a_2 instanceof Applier)) {
                ld.g0_2.r2();
                throw null;
            }
            composerImpl.W();
            // The node is created through nodeFactory only while composerImpl.O is true; otherwise
            // h0 is called instead.
            if (composerImpl.O) {
                composerImpl.n(nodeFactory);
            } else {
                composerImpl.h0();
            }
            mh.a.w2(composerImpl, measurePolicy, t1.f_2.f);
            mh.a.w2(composerImpl, localMap, t1.f_2.e);
            k0.c1_2 setCompositeKeyHash = t1.f_2.i;
            // The composite key hash is written only when composerImpl.O is true or uc.f_2.L0
            // rejects the value J() returns, which avoids rewriting an unchanged hash.
            if (composerImpl.O || !uc.f_2.L0(composerImpl.J(), compositeKeyHash)) {
                t.e_2.y(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash);
            }
            ee.f_2.w(0, materialized, new e2_2(composerImpl), composerImpl, 2058660585);
            Modifier titleModifier = androidx.compose.foundation.layout.b_2.a.a(
                    androidx.compose.foundation.layout.a.p(companion, 16, 25), w7.e_2.i);
            // For an Episode the show title is used instead of the episode's own title; every
            // other asset uses getTitle().
            String title = asset instanceof Episode ? ((Episode) asset).getShowTitle() : asset.getTitle();
            composerImpl.T(2078440337);
            ColorPalette titleColors = (ColorPalette) composerImpl.l(localColorPalette);
            composerImpl.s(false);
            long textColor = titleColors.getAccent();
            b2.d0_2 textStyle;
            // HeroBackdrop picks HeroTextStyles.largeTitle when ld.g0_2.Q2 returns true and title
            // otherwise; Hero always uses heroTitle; every other image type uses field i of the
            // f8_2 read from g8_2.b. Each case opens its own T group with a distinct key and
            // closes it with s(false).
            switch (imageType) {
                case HeroBackdrop:
                    composerImpl.T(-1260053690);
                    textStyle = ld.g0_2.Q2(composerImpl) ? HeroTextStyles.largeTitle : HeroTextStyles.title;
                    composerImpl.s(false);
                    break;
                case Hero:
                    composerImpl.T(-1260053566);
                    composerImpl.s(false);
                    textStyle = HeroTextStyles.heroTitle;
                    break;
                default:
                    composerImpl.T(-1260053502);
                    textStyle = ((f8_2) composerImpl.l(g8_2.b)).i;
                    composerImpl.s(false);
                    break;
            }
            e8_2.b(title, titleModifier, textColor, 0L, null, g2.d0_2.i, null, 0L, null, new m2.i_2(3), 0L, 0, false,
                    0, 0, null, textStyle, composerImpl, 196608, 0, 64984);
            t.e_2.C(composerImpl, false, true, false, false);
            composerImpl.s(false);
        }
        // BackdropLambda receives the resolved modifier, scrim flag and callbacks, so defaulted
        // values are what it holds.
        p1_2 scope = composerImpl.u();
        if (scope != null) {
            scope.d = new BackdropLambda(backdropModifier, asset, imageType, showScrim, loadingCallback,
                    successCallback, errorCallback, changed, defaults);
        }
    }

    /**
     * asset has no null check here, unlike the card methods; only onClick is checked.
     */
    public static final void AssetTitleWithTimeLeft(Modifier modifier, Asset asset, ed.k_2 onClick,
            Composer composer, int changed, int defaults) {
        uc.f_2.a1(onClick, "onClick");
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.U(-1912478938);
        if ((defaults & 1) != 0) {
            modifier = y0.j_2.b;
        }
        composerImpl.T(-843348801);
        String text;
        // For a Movie, the R.string.cw_movie_time_left resource is formatted with the asset's
        // time-left string via b7.d_2.l; any other asset shows its plain title.
        if (asset instanceof Movie) {
            String timeLeftFormat = rh.b_2.b(R.string.cw_movie_time_left, composerImpl, 0);
            text = b7.d_2.l(new Object[]{((MediaAsset) asset).getTimeLeftString()}, 1, timeLeftFormat,
                    "format(...)");
        } else {
            text = asset.getTitle();
        }
        composerImpl.s(false);
        // changed & 0xe and changed & 0x380 keep the modifier and onClick flag bits in place,
        // which works because AssetDetails takes modifier, asset and onClick in the same three
        // positions. 0x40 is a fixed flag in the asset slot, text's slot is left zero, and
        // defaults 0 means the modifier resolved above is used as given.
        AssetDetails(modifier, asset, onClick, text, composerImpl, changed & 0xe | 0x40 | changed & 0x380, 0);
        p1_2 scope = composerImpl.u();
        if (scope != null) {
            scope.d = new ComposeLambda(modifier, asset, onClick, changed, defaults, 7);
        }
    }

    /**
     * Draws a 34-sized box with the palette surface as background, made clickable, holding a
     * 14-sized play icon in the accent color. Bit 1 of defaults defaults modifier; bit 2 only
     * marks onClick's flags.
     */
    public static final void PlayButton(Modifier modifier, ed.a onClick, Composer composer, int changed,
            int defaults) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.U(1414410503);
        // Builds dirty per slot: a defaulted modifier adds 6; with no caller flags (changed & 0xe
        // == 0) it adds 4 when composerImpl.g reports modifier as different and 2 otherwise;
        // otherwise the caller's bits stand. onClick's slot follows the same scheme with 0x30, 32
        // and 16 using composerImpl.i.
        int modifierDefault = defaults & 1;
        int dirty;
        if (modifierDefault != 0) {
            dirty = changed | 6;
        } else if ((changed & 0xe) == 0) {
            dirty = (composerImpl.g(modifier) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((defaults & 2) != 0) {
            dirty |= 0x30;
        } else if ((changed & 0x70) == 0) {
            dirty |= composerImpl.i(onClick) ? 32 : 16;
        }
        // (dirty & 0x5b) == 18 holds only when the modifier slot reads 2 and onClick's slot reads
        // 16, and composerImpl.A() must also be true for O() to run instead of the body. Example:
        // default modifier and unchanged onClick give (6 | 16) & 0x5b = 18; a changed onClick
        // gives (6 | 32) & 0x5b = 2, so the body runs.
        if ((dirty & 0x5b) == 18 && composerImpl.A()) {
            composerImpl.O();
        } else {
            y0.j_2 companion = y0.j_2.b;
            if (modifierDefault != 0) {
                modifier = companion;
            }
            Modifier sized = androidx.compose.foundation.layout.d_2.i(modifier, 34);
            composerImpl.T(2078440337);
            h3_2 localColorPalette = AppTextStyles.LocalColorPalette;
            ColorPalette colors = (ColorPalette) composerImpl.l(localColorPalette);
            composerImpl.s(false);
            Modifier withBackground = androidx.compose.foundation.a.e(sized, colors.getSurface(), g0.g_2.a);
            composerImpl.T(1157296644);
            boolean clickChanged = composerImpl.g(onClick);
            // ClickLambda (tag 13) wraps onClick and is rebuilt only when composerImpl.g(onClick)
            // reports a difference or nothing is stored yet.
            Object clickHandler = composerImpl.J();
            if (clickChanged || clickHandler == j9.c_2.o) {
                clickHandler = new ClickLambda(onClick, 13);
                composerImpl.e0(clickHandler);
            }
            composerImpl.s(false);
            Modifier clickable = androidx.compose.foundation.a.j(withBackground, false, (ed.a) clickHandler, 7);
            composerImpl.T(733328855);
            r1.h0_2 measurePolicy = z.q_2.c(w7.e_2.d, false, composerImpl);
            composerImpl.T(-1323940314);
            int compositeKeyHash = composerImpl.P;
            j1_2 localMap = composerImpl.o();
            t1.g_2.K.getClass();
            t1.l_2 nodeFactory = t1.f_2.b;
            u0.c_2 materialized = androidx.compose.ui.layout.a.i(clickable);
            if (!(composerImpl.a_2 instanceof Applier)) {
                ld.g0_2.r2();
                throw null;
            }
            composerImpl.W();
            if (composerImpl.O) {
                composerImpl.n(nodeFactory);
            } else {
                composerImpl.h0();
            }
            mh.a.w2(composerImpl, measurePolicy, t1.f_2.f);
            mh.a.w2(composerImpl, localMap, t1.f_2.e);
            k0.c1_2 setCompositeKeyHash = t1.f_2.i;
            if (composerImpl.O || !uc.f_2.L0(composerImpl.J(), compositeKeyHash)) {
                t.e_2.y(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash);
            }
            ee.f_2.w(0, materialized, new e2_2(composerImpl), composerImpl, 2058660585);
            Modifier iconModifier = androidx.compose.foundation.layout.d_2.i(
                    androidx.compose.foundation.layout.b_2.a.a(companion, w7.e_2.i), 14);
            // The icon comes from R.drawable.play and is passed with the string from R.string.play
            // to k0.h3_2.a.
            h1.d_2 playIcon = mh.a.j2(R.drawable.play, composerImpl);
            String playLabel = rh.b_2.b(R.string.play, composerImpl, 0);
            composerImpl.T(2078440337);
            ColorPalette iconColors = (ColorPalette) composerImpl.l(localColorPalette);
            composerImpl.s(false);
            k0.h3_2.a(playIcon, playLabel, iconModifier, iconColors.getAccent(), composerImpl, 8, 0);
            t.e_2.C(composerImpl, false, true, false, false);
        }
        p1_2 scope = composerImpl.u();
        if (scope != null) {
            // modifier is replaced by companion only in the non-skipped path; when the body is
            // skipped, the raw argument goes into ComposeDispatchLambda.
            scope.d = new ComposeDispatchLambda(modifier, onClick, changed, defaults, 11);
        }
    }

    /**
     * Same card frame as AssetCard but without the loading state; AssetThumbnailContent also
     * receives onClick.
     */
    public static final void AssetThumbnail(Modifier modifier, Asset asset, Image.Type imageType, ed.k_2 onClick,
            Composer composer, int changed, int defaults) {
        uc.f_2.a1(asset, "asset");
        uc.f_2.a1(imageType, "imageType");
        uc.f_2.a1(onClick, "onClick");
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.U(1434360456);
        if ((defaults & 1) != 0) {
            modifier = y0.j_2.b;
        }
        Modifier cardModifier = androidx.compose.ui.draw.a.b(modifier, g0.g_2.a(12));
        composerImpl.T(2078440337);
        ColorPalette colors = (ColorPalette) composerImpl.l(AppTextStyles.LocalColorPalette);
        composerImpl.s(false);
        long accent = colors.getAccent();
        g0.a shape = AppShapes.shapes.card;
        uc.f_2.o(new AssetClickAction(onClick, asset, 4), cardModifier, shape, accent,
                qc.c_2.I0(composerImpl, 1734381806, new AssetThumbnailContent(asset, imageType, changed, onClick)),
                composerImpl);
        p1_2 scope = composerImpl.u();
        if (scope != null) {
            scope.d = new ItemCardLambda(modifier, asset, imageType, onClick, changed, defaults, 3);
        }
    }

    /**
     * Boxed time text: the label is passed to d_2.o with null and 3, backed by a translucent
     * surface color with a g0.g_2.a(6) shape, and the text uses field j of f8_2 in the accent
     * color.
     */
    public static final void TimeLabel(Modifier modifier, String time, Composer composer, int changed,
            int defaults) {
        uc.f_2.a1(time, "time");
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.U(760336593);
        int modifierDefault = defaults & 1;
        int dirty;
        Modifier labelModifier = modifier;
        if (modifierDefault != 0) {
            dirty = changed | 6;
        } else if ((changed & 0xe) == 0) {
            dirty = changed | (composerImpl.g(modifier) ? 4 : 2);
        } else {
            dirty = changed;
        }
        if ((defaults & 2) != 0) {
            dirty |= 0x30;
        } else if ((changed & 0x70) == 0) {
            // time's slot uses composerImpl.g(time) when the caller gave no flags for it.
            dirty |= composerImpl.g(time) ? 32 : 16;
        }
        // Same skip rule as PlayButton: both slots unchanged and composerImpl.A() true.
        if ((dirty & 0x5b) == 18 && composerImpl.A()) {
            composerImpl.O();
        } else {
            y0.j_2 companion = y0.j_2.b;
            if (modifierDefault != 0) {
                labelModifier = companion;
            }
            Modifier wrapped = androidx.compose.foundation.layout.d_2.o(labelModifier, null, 3);
            composerImpl.T(2078440337);
            h3_2 localColorPalette = AppTextStyles.LocalColorPalette;
            ColorPalette colors = (ColorPalette) composerImpl.l(localColorPalette);
            composerImpl.s(false);
            Modifier withBackground = androidx.compose.foundation.a.e(wrapped,
                    AppColors.translucent(colors.getSurface()), g0.g_2.a(6));
            composerImpl.T(733328855);
            r1.h0_2 measurePolicy = z.q_2.c(w7.e_2.d, false, composerImpl);
            composerImpl.T(-1323940314);
            int compositeKeyHash = composerImpl.P;
            j1_2 localMap = composerImpl.o();
            t1.g_2.K.getClass();
            t1.l_2 nodeFactory = t1.f_2.b;
            u0.c_2 materialized = androidx.compose.ui.layout.a.i(withBackground);
            if (!(composerImpl.a_2 instanceof Applier)) {
                ld.g0_2.r2();
                throw null;
            }
            composerImpl.W();
            if (composerImpl.O) {
                composerImpl.n(nodeFactory);
            } else {
                composerImpl.h0();
            }
            mh.a.w2(composerImpl, measurePolicy, t1.f_2.f);
            mh.a.w2(composerImpl, localMap, t1.f_2.e);
            k0.c1_2 setCompositeKeyHash = t1.f_2.i;
            if (composerImpl.O || !uc.f_2.L0(composerImpl.J(), compositeKeyHash)) {
                t.e_2.y(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash);
            }
            ee.f_2.w(0, materialized, new e2_2(composerImpl), composerImpl, 2058660585);
            Modifier textModifier = androidx.compose.foundation.layout.a.q(companion, 8, 0.0F, 2);
            b2.d0_2 textStyle = ((f8_2) composerImpl.l(g8_2.b)).j;
            composerImpl.T(2078440337);
            ColorPalette textColors = (ColorPalette) composerImpl.l(localColorPalette);
            composerImpl.s(false);
            long textColor = textColors.getAccent();
            m2.i_2 textAlign = new m2.i_2(3);
            e8_2.b(time, textModifier, textColor, 0L, null, null, null, 0L, null, textAlign, 0L, 0, false, 0, 0, null,
                    textStyle, composerImpl, dirty >> 3 & 0xe | 0x30, 0, 65016);
            t.e_2.C(composerImpl, false, true, false, false);
        }
        p1_2 scope = composerImpl.u();
        if (scope != null) {
            // labelModifier holds companion only when the default bit was set and the body ran; a
            // skipped pass stores the argument.
            scope.d = new MessageLambda(labelModifier, time, changed, defaults, 4);
        }
    }

    /**
     * Same card frame with the value passed to g0.g_2.a raised from 12 to 24; AssetPosterContent
     * receives no onClick.
     */
    public static final void AssetPoster(Modifier modifier, Asset asset, Image.Type imageType, ed.k_2 onClick,
            Composer composer, int changed, int defaults) {
        uc.f_2.a1(asset, "asset");
        uc.f_2.a1(imageType, "imageType");
        uc.f_2.a1(onClick, "onClick");
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.U(833374088);
        if ((defaults & 1) != 0) {
            modifier = y0.j_2.b;
        }
        Modifier cardModifier = androidx.compose.ui.draw.a.b(modifier, g0.g_2.a(24));
        composerImpl.T(2078440337);
        ColorPalette colors = (ColorPalette) composerImpl.l(AppTextStyles.LocalColorPalette);
        composerImpl.s(false);
        long accent = colors.getAccent();
        g0.a shape = AppShapes.shapes.card;
        uc.f_2.o(new AssetClickAction(onClick, asset, 1), cardModifier, shape, accent,
                qc.c_2.I0(composerImpl, 2007490658, new AssetPosterContent(asset, imageType, changed)), composerImpl);
        p1_2 scope = composerImpl.u();
        if (scope != null) {
            scope.d = new ItemCardLambda(modifier, asset, imageType, onClick, changed, defaults, 1);
        }
    }

    /**
     * Parameter order is number, changed, defaults, composer, modifier. Bit 2 of defaults only
     * sets number's flags to 0x30; number itself keeps the value passed.
     */
    public static final void NumberLabel(int number, int changed, int defaults, Composer composer,
            Modifier modifier) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.U(-320776495);
        int modifierDefault = defaults & 1;
        int dirty;
        Modifier labelModifier = modifier;
        if (modifierDefault != 0) {
            dirty = changed | 6;
        } else if ((changed & 0xe) == 0) {
            dirty = changed | (composerImpl.g(modifier) ? 4 : 2);
        } else {
            dirty = changed;
        }
        if ((defaults & 2) != 0) {
            dirty |= 0x30;
        } else if ((changed & 0x70) == 0) {
            // Ints are compared through composerImpl.e rather than g.
            dirty |= composerImpl.e(number) ? 32 : 16;
        }
        if ((dirty & 0x5b) == 18 && composerImpl.A()) {
            composerImpl.O();
        } else {
            // Starts from companion and takes the argument only when bit 1 of defaults is clear.
            Modifier resolvedModifier = y0.j_2.b;
            if (modifierDefault == 0) {
                resolvedModifier = labelModifier;
            }
            Modifier sized = androidx.compose.foundation.layout.d_2.i(resolvedModifier, 24);
            composerImpl.T(2078440337);
            ColorPalette colors = (ColorPalette) composerImpl.l(AppTextStyles.LocalColorPalette);
            composerImpl.s(false);
            Modifier withBackground = androidx.compose.foundation.a.e(sized,
                    AppColors.translucent(colors.getSurface()), g0.g_2.a(6));
            composerImpl.T(733328855);
            r1.h0_2 measurePolicy = z.q_2.c(w7.e_2.d, false, composerImpl);
            composerImpl.T(-1323940314);
            int compositeKeyHash = composerImpl.P;
            j1_2 localMap = composerImpl.o();
            t1.g_2.K.getClass();
            t1.l_2 nodeFactory = t1.f_2.b;
            u0.c_2 materialized = androidx.compose.ui.layout.a.i(withBackground);
            if (!(composerImpl.a_2 instanceof Applier)) {
                ld.g0_2.r2();
                throw null;
            }
            composerImpl.W();
            if (composerImpl.O) {
                composerImpl.n(nodeFactory);
            } else {
                composerImpl.h0();
            }
            mh.a.w2(composerImpl, measurePolicy, t1.f_2.f);
            mh.a.w2(composerImpl, localMap, t1.f_2.e);
            k0.c1_2 setCompositeKeyHash = t1.f_2.i;
            if (composerImpl.O || !uc.f_2.L0(composerImpl.J(), compositeKeyHash)) {
                t.e_2.y(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash);
            }
            ee.f_2.w(0, materialized, new e2_2(composerImpl), composerImpl, 2058660585);
            FillElement fillMaxSize = androidx.compose.foundation.layout.d_2.c;
            // The number is shown as decimal text filling the 24-sized box: 7 becomes "7", and 0
            // or negative values are printed as they are, for example "-1". qc.c_2.D1(18) sets the
            // fourth argument.
            e8_2.b(String.valueOf(number), fillMaxSize, 0L, qc.c_2.D1(18), null, null, null, 0L, null,
                    new m2.i_2(3), 0L, 0, false, 0, 0, null, null, composerImpl, 3120, 0, 130548);
            t.e_2.C(composerImpl, false, true, false, false);
            // Reassigned so that NumberLabel's restart lambda gets the resolved modifier; on the
            // skipped path it keeps the argument.
            labelModifier = resolvedModifier;
        }
        p1_2 scope = composerImpl.u();
        if (scope != null) {
            scope.d = new PagerContent(labelModifier, number, changed, defaults, 1);
        }
    }

    /**
     * Same card frame as AssetThumbnail, with EpisodeTileContent as content, which also receives
     * onClick.
     */
    public static final void AssetTile(Modifier modifier, Asset asset, Image.Type imageType, ed.k_2 onClick,
            Composer composer, int changed, int defaults) {
        uc.f_2.a1(asset, "asset");
        uc.f_2.a1(imageType, "imageType");
        uc.f_2.a1(onClick, "onClick");
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.U(-1812646632);
        if ((defaults & 1) != 0) {
            modifier = y0.j_2.b;
        }
        Modifier cardModifier = androidx.compose.ui.draw.a.b(modifier, g0.g_2.a(12));
        composerImpl.T(2078440337);
        ColorPalette colors = (ColorPalette) composerImpl.l(AppTextStyles.LocalColorPalette);
        composerImpl.s(false);
        long accent = colors.getAccent();
        g0.a shape = AppShapes.shapes.card;
        uc.f_2.o(new AssetClickAction(onClick, asset, 3), cardModifier, shape, accent,
                qc.c_2.I0(composerImpl, -704720130, new EpisodeTileContent(asset, imageType, changed, onClick)),
                composerImpl);
        p1_2 scope = composerImpl.u();
        if (scope != null) {
            scope.d = new ItemCardLambda(modifier, asset, imageType, onClick, changed, defaults, 2);
        }
    }

    public static final void AssetPlaceholder(Modifier modifier, Composer composer, int changed, int defaults) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.U(-1530447222);
        int modifierDefault = defaults & 1;
        // Single-slot version of the dirty check: the body is skipped only when the modifier slot
        // masked by 0xb reads 2 and composerImpl.A() is true. Example: a defaulted modifier with
        // changed = 0 gives 6 & 0xb = 2.
        if (((modifierDefault != 0 ? changed | 6
                : (changed & 0xe) == 0 ? (composerImpl.g(modifier) ? 4 : 2) | changed : changed) & 0xb) == 2
                && composerImpl.A()) {
            composerImpl.O();
        } else {
            if (modifierDefault != 0) {
                modifier = y0.j_2.b;
            }
            // The false and null passed here are not used: defaults 6 sets both of ToggleSwitch's
            // visible and content default bits, so inside it visible becomes true and content
            // null. The modifier passed is the fill-size and clip chain built from modifier.
            ToggleSwitch(androidx.compose.ui.draw.a.b(androidx.compose.foundation.layout.d_2.d(modifier),
                    g0.g_2.a(12)), false, null, composerImpl, 0, 6);
        }
        p1_2 scope = composerImpl.u();
        if (scope != null) {
            // SwitchLambda stores modifier, which is replaced by y0.j_2.b only when the body ran
            // with the default bit set.
            scope.d = new SwitchLambda(modifier, changed, defaults, 9);
        }
    }

    /**
     * Row of PlayButton, a spacer and up to the text, laid out by y0_2.a with z.l_2.a and
     * w7.e_2.Q. The row is sized through d_2.f then d_2.n and padded with 4 and 8. Only bit 1 of
     * defaults is read.
     */
    public static final void AssetDetails(Modifier modifier, Asset asset, ed.k_2 onClick, String text,
            Composer composer, int changed, int defaults) {
        uc.f_2.a1(onClick, "onClick");
        uc.f_2.a1(text, "text");
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.U(-1910949132);
        y0.j_2 companion = y0.j_2.b;
        Modifier rowModifier;
        if ((defaults & 1) != 0) {
            rowModifier = companion;
        } else {
            rowModifier = modifier;
        }
        Modifier wrapped = androidx.compose.foundation.layout.d_2.n(androidx.compose.foundation.layout.d_2.f(rowModifier));
        float spacing = 8;
        Modifier padded = androidx.compose.foundation.layout.a.p(wrapped, 4, spacing);
        composerImpl.T(693286680);
        r1.h0_2 measurePolicy = y0_2.a(z.l_2.a, w7.e_2.Q, composerImpl);
        composerImpl.T(-1323940314);
        int compositeKeyHash = composerImpl.P;
        j1_2 localMap = composerImpl.o();
        t1.g_2.K.getClass();
        t1.l_2 nodeFactory = t1.f_2.b;
        u0.c_2 materialized = androidx.compose.ui.layout.a.i(padded);
        if (!(composerImpl.a_2 instanceof Applier)) {
            ld.g0_2.r2();
            throw null;
        }
        composerImpl.W();
        if (composerImpl.O) {
            composerImpl.n(nodeFactory);
        } else {
            composerImpl.h0();
        }
        mh.a.w2(composerImpl, measurePolicy, t1.f_2.f);
        mh.a.w2(composerImpl, localMap, t1.f_2.e);
        k0.c1_2 setCompositeKeyHash = t1.f_2.i;
        if (composerImpl.O || !uc.f_2.L0(composerImpl.J(), compositeKeyHash)) {
            t.e_2.y(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash);
        }
        // Unlike the boxes above, which call ee.f_2.w, this row invokes materialized directly and
        // then opens the T(2058660585) group itself.
        materialized.invoke(new e2_2(composerImpl), composerImpl, Integer.valueOf(0));
        composerImpl.T(2058660585);
        // PlayButton gets a null modifier with defaults 1, so it falls back to its own modifier;
        // its click is AssetClickAction tag 5, which binds onClick to this asset.
        PlayButton(null, new AssetClickAction(onClick, asset, 5), composerImpl, 0, 1);
        // Spacer sized by the same spacing value used for the vertical padding above.
        androidx.compose.foundation.layout.a.d(androidx.compose.foundation.layout.d_2.l(companion, spacing),
                composerImpl);
        VerticalAlignElement alignElement = new VerticalAlignElement();
        b2.d0_2 textStyle = ((f8_2) composerImpl.l(g8_2.b)).j;
        composerImpl.T(2078440337);
        ColorPalette colors = (ColorPalette) composerImpl.l(AppTextStyles.LocalColorPalette);
        composerImpl.s(false);
        // changed >> 9 & 0xe moves text's flags from slot 3 (0x1c00) to slot 0, where e8_2.b takes
        // the string. Example: changed = 0x400 gives 2.
        e8_2.b(text, alignElement, colors.getAccent(), 0L, null, null, null, 0L, null, null, 0L, 2, false, 2, 0,
                null, textStyle, composerImpl, changed >> 9 & 0xe, 3120, 55288);
        // These trailing s calls close what this method opened: the T groups and the node started
        // with W. Their count and order must stay in step with those openings.
        composerImpl.s(false);
        composerImpl.s(true);
        composerImpl.s(false);
        composerImpl.s(false);
        p1_2 scope = composerImpl.u();
        if (scope != null) {
            // ScreenContentLambda stores rowModifier, so a defaulted modifier is held as
            // companion.
            scope.d = new ScreenContentLambda(rowModifier, asset, onClick, text, changed, defaults);
        }
    }

    /**
     * Wraps optional content in a surface drawn by uc.f_2.n, with visible fed to uc.f_2.z2 on the
     * fill-size modifier. defaults bit 1 resets modifier, bit 2 sets visible to true, and bit 4
     * sets content to null.
     */
    public static final void ToggleSwitch(Modifier modifier, boolean visible, ed.n_2 content, Composer composer,
            int changed, int defaults) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.U(-2005177436);
        int modifierDefault = defaults & 1;
        int dirty;
        Modifier surfaceModifier = modifier;
        if (modifierDefault != 0) {
            dirty = changed | 6;
        } else if ((changed & 0xe) == 0) {
            dirty = (composerImpl.g(modifier) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        int visibleDefault = defaults & 2;
        if (visibleDefault != 0) {
            dirty |= 0x30;
        } else if ((changed & 0x70) == 0) {
            dirty |= composerImpl.h(visible) ? 32 : 16;
        }
        int contentDefault = defaults & 4;
        ed.n_2 surfaceContent = content;
        if (contentDefault != 0) {
            dirty |= 0x180;
        } else if ((changed & 0x380) == 0) {
            dirty |= composerImpl.i(content) ? 256 : 128;
        }
        // 146 is 2 + 16 + 128, so the body is skipped only when every slot reads unchanged and
        // composerImpl.A() is true. Example: with all three defaulted, (6 | 0x30 | 0x180) & 0x2db
        // = 146.
        if ((dirty & 0x2db) == 146 && composerImpl.A()) {
            composerImpl.O();
        } else {
            if (modifierDefault != 0) {
                surfaceModifier = y0.j_2.b;
            }
            if (visibleDefault != 0) {
                visible = true;
            }
            if (contentDefault != 0) {
                surfaceContent = null;
            }
            // p3_2 receives surfaceContent with the full dirty value (tag 6), so the content
            // lambda sees the same flags computed here; a null surfaceContent is passed through as
            // is.
            uc.f_2.n(uc.f_2.z2(androidx.compose.foundation.layout.d_2.d(surfaceModifier), visible), null, 0L, 0L, 0,
                    qc.c_2.I0(composerImpl, 218481569, new p3_2(surfaceContent, dirty, 6)), composerImpl, 1769472,
                    30);
        }
        p1_2 scope = composerImpl.u();
        if (scope != null) {
            // The resolved modifier, visible and content are stored only when the body ran; after
            // a skip, the arguments as passed are stored.
            scope.d = new ToggleSwitchLambda(surfaceModifier, visible, surfaceContent, changed, defaults, 1);
        }
    }
}
