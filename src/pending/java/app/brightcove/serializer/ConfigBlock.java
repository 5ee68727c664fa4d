/*
 * Packs thirty configuration lambdas into one type and picks the body by the variant given to the
 * constructor. Variants 0 to 2 configure the OkHttp engine, its timeouts and logging. Variants 3
 * and 4 declare serial descriptor fields, 5 to 7 set JSON builder flags, 8 and 23 map a Genre to a
 * name, and 18 to 22 adjust Compose modifiers. The rest fill navigation argument or deep link
 * builders. Variant 0 creates a new instance with variant 2, so the numbering must stay fixed; the
 * genre and modifier branches return their result and every other branch returns the shared unit
 * value.
 */
package app.brightcove.serializer;

import details.DetailsAction;

import ed.k_2;

import app.serial.h0_2;
import app.serial.k1_2;
import app.serial.s1_2;

import fg.p_2;

import ig.x_2;

import io.ktor.client.engine.okhttp.OkHttpConfig;
import io.ktor.client.plugins.logging.LogLevel;
import io.ktor.client.plugins.logging.Logging;

import j$.time.Duration;

import java.util.List;
import java.util.concurrent.TimeUnit;

import ld.g0_2;

import logging.HttpLogger;

import app.model.Defaults;

import app.navigation8.CategoryFields;
import app.navigation8.ViewAllRoute;

import app.ui.nav.n0_2;
import app.ui.nav.t0_2;
import app.ui.nav.z_2;

import qc.y_2;

import rc.u_2;

import tv.accedo.elevate.data.remote.service.brightcove.model.BCVideo;
import tv.accedo.elevate.domain.model.Genre;
import tv.accedo.elevate.domain.model.MediaAsset;

import y0.m_2;

/**
 * The meaning of each instance rests only on the number stored in variant, so callers and the
 * switch below must agree on it.
 */
public final class ConfigBlock implements k_2 {
    public final int variant;

    public ConfigBlock(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object obj) {
        // l is the Long zero used by variant 28 and the default branch.
        Long l = 0L;
        // These shared locals are read by many branches: emptyList goes with every descriptor
        // field, unit is the common return value, and navType and navType2 are argument types.
        u_2 emptyList = u_2.a;
        y_2 unit = y_2.a;
        n0_2 navType = t0_2.e;
        n0_2 navType2 = t0_2.k;
        // Any variant outside 0 to 28, including a negative one, falls to the default branch.
        switch (this.variant) {
            case 0:
                OkHttpConfig okHttpConfig = (OkHttpConfig) obj;
                uc.f_2.a1(okHttpConfig, "$this$engine");
                // Engine setup delegates to variant 2, so the three timeout values are kept in one
                // branch.
                okHttpConfig.config(new ConfigBlock(2));
                return unit;
            case 1:
                Logging.Config config = (Logging.Config) obj;
                uc.f_2.a1(config, "$this$install");
                // The logger is HttpLogger and the level ALL, so full requests and responses are
                // logged.
                config.setLogger(new HttpLogger());
                config.setLevel(LogLevel.ALL);
                return unit;
            case 2:
                x_2 httpTimeoutConfig = (x_2) obj;
                uc.f_2.a1(httpTimeoutConfig, "$this$config");
                // Each of the three fields w, x and y gets 15 seconds, turned into 15000 passed
                // with MILLISECONDS to jg.b_2.b.
                Duration ofSeconds = Duration.ofSeconds(15L);
                uc.f_2.Y0(ofSeconds, "ofSeconds(...)");
                long millis = ofSeconds.toMillis();
                TimeUnit timeUnit = TimeUnit.MILLISECONDS;
                uc.f_2.a1(timeUnit, "unit");
                httpTimeoutConfig.w = jg.b_2.b(millis, timeUnit);
                Duration ofSeconds2 = Duration.ofSeconds(15L);
                uc.f_2.Y0(ofSeconds2, "ofSeconds(...)");
                // Same 15 second value as above, rebuilt from its own Duration.
                httpTimeoutConfig.x = jg.b_2.b(ofSeconds2.toMillis(), timeUnit);
                Duration ofSeconds3 = Duration.ofSeconds(15L);
                uc.f_2.Y0(ofSeconds3, "ofSeconds(...)");
                // Third and last timeout field, again 15000 milliseconds.
                httpTimeoutConfig.y = jg.b_2.b(ofSeconds3.toMillis(), timeUnit);
                return unit;
            case 3:
                cg.a classSerialDescriptorBuilder = (cg.a) obj;
                uc.f_2.a1(classSerialDescriptorBuilder, "$this$buildClassSerialDescriptor");
                s1_2 stringSerializer = s1_2.a;
                k1_2 stringSerializer2 = s1_2.b;
                // Four fields, client_geo, error_code, error_subcode and message, each with the
                // same string descriptor, emptyList and false.
                classSerialDescriptorBuilder.a("client_geo", stringSerializer2, emptyList, false);
                classSerialDescriptorBuilder.a("error_code", stringSerializer2, emptyList, false);
                classSerialDescriptorBuilder.a("error_subcode", stringSerializer2, emptyList, false);
                classSerialDescriptorBuilder.a("message", stringSerializer2, emptyList, false);
                return unit;
            case 4:
                cg.a classSerialDescriptorBuilder2 = (cg.a) obj;
                uc.f_2.a1(classSerialDescriptorBuilder2, "$this$buildClassSerialDescriptor");
                s1_2 stringSerializer3 = s1_2.a;
                k1_2 stringSerializer4 = s1_2.b;
                // Fields are added in this order, mostly with the string descriptor; the arguments
                // for duration and offlineEnabled come from eg.t0_2.b and eg.g_2.b.
                classSerialDescriptorBuilder2.a("id", stringSerializer4, emptyList, false);
                classSerialDescriptorBuilder2.a("name", stringSerializer4, emptyList, false);
                classSerialDescriptorBuilder2.a("description", stringSerializer4, emptyList, false);
                classSerialDescriptorBuilder2.a("longDescription", stringSerializer4, emptyList, false);
                classSerialDescriptorBuilder2.a("duration", eg.t0_2.b, emptyList, false);
                classSerialDescriptorBuilder2.a("offlineEnabled", eg.g_2.b, emptyList, false);
                classSerialDescriptorBuilder2.a("publishedAt", stringSerializer4, emptyList, false);
                classSerialDescriptorBuilder2.a("updatedAt", stringSerializer4, emptyList, false);
                classSerialDescriptorBuilder2.a("referenceId", stringSerializer4, emptyList, false);
                classSerialDescriptorBuilder2.a("posterUrl", stringSerializer4, emptyList, false);
                classSerialDescriptorBuilder2.a("thumbnailUrl", stringSerializer4, emptyList, false);
                // tags and subtitlesList get a descriptor built by eg.c_2 from the string
                // serializer, customFields one built by h0_2 from two string serializers.
                classSerialDescriptorBuilder2.a("tags", new eg.c_2(stringSerializer4, 1), emptyList, false);
                classSerialDescriptorBuilder2.a("customFields", new h0_2(stringSerializer4, stringSerializer4, 1), emptyList, false);
                classSerialDescriptorBuilder2.a("subtitlesList", new eg.c_2(stringSerializer4, 1), emptyList, false);
                k1_2 intSerializer = eg.n0_2.b;
                // episodeCount and extraCount share the descriptor held in intSerializer.
                classSerialDescriptorBuilder2.a("episodeCount", intSerializer, emptyList, false);
                classSerialDescriptorBuilder2.a("extraCount", intSerializer, emptyList, false);
                // trailer nests the BCVideo serializer, wrapped by g0_2.Y1, through its
                // descriptor.
                classSerialDescriptorBuilder2.a("trailer", g0_2.Y1(BCVideo.Companion.serializer()).getDescriptor(), emptyList, false);
                return unit;
            case 5:
                fg.g_2 jsonBuilder = (fg.g_2) obj;
                uc.f_2.a1(jsonBuilder, "$this$Json");
                // Only flag c is set here, while variants 6 and 7 set a, c, h and d and clear b.
                jsonBuilder.c = true;
                return unit;
            case 6:
                fg.g_2 jsonBuilder2 = (fg.g_2) obj;
                p_2 jsonElement = Defaults.fallback;
                uc.f_2.a1(jsonBuilder2, "$this$Json");
                // Variants 6 and 7 set exactly the same flags; jsonElement is read but not used.
                jsonBuilder2.a = true;
                jsonBuilder2.c = true;
                jsonBuilder2.h = true;
                jsonBuilder2.d = true;
                jsonBuilder2.b = false;
                return unit;
            case 7:
                fg.g_2 jsonBuilder3 = (fg.g_2) obj;
                uc.f_2.a1(jsonBuilder3, "$this$Json");
                jsonBuilder3.a = true;
                jsonBuilder3.c = true;
                jsonBuilder3.h = true;
                jsonBuilder3.d = true;
                jsonBuilder3.b = false;
                return unit;
            case 8:
                // Uses the MediaAsset default genreName, while variant 23 reads getName directly.
                return MediaAsset.DefaultImpls.genreName((Genre) obj);
            case 9:
                o6.h_2 navArgumentBuilder = (o6.h_2) obj;
                uc.f_2.a1(navArgumentBuilder, "$this$navArgument");
                // The argument gets navType2 and an empty string; variants 11 to 16, 24, 26 and 27
                // repeat this setup.
                navArgumentBuilder.b(navType2);
                navArgumentBuilder.a("");
                return unit;
            case 10:
                z_2 navDeepLinkBuilder = (z_2) obj;
                List list = CategoryFields.categoryDefaults;
                uc.f_2.a1(navDeepLinkBuilder, "$this$navDeepLink");
                // The pattern takes categoryId in the path and categoryType and categoryTitle as
                // query parameters.
                navDeepLinkBuilder.b = "category/{categoryId}?type={categoryType}&title={categoryTitle}";
                return unit;
            case 11:
                o6.h_2 navArgumentBuilder2 = (o6.h_2) obj;
                List list2 = CategoryFields.categoryDefaults;
                uc.f_2.a1(navArgumentBuilder2, "$this$navArgument");
                navArgumentBuilder2.b(navType2);
                navArgumentBuilder2.a("");
                return unit;
            case 12:
                o6.h_2 navArgumentBuilder3 = (o6.h_2) obj;
                List list3 = CategoryFields.categoryDefaults;
                uc.f_2.a1(navArgumentBuilder3, "$this$navArgument");
                navArgumentBuilder3.b(navType2);
                navArgumentBuilder3.a("");
                return unit;
            case 13:
                o6.h_2 navArgumentBuilder4 = (o6.h_2) obj;
                List list4 = CategoryFields.categoryDefaults;
                uc.f_2.a1(navArgumentBuilder4, "$this$navArgument");
                navArgumentBuilder4.b(navType2);
                navArgumentBuilder4.a("");
                return unit;
            case 14:
                o6.h_2 navArgumentBuilder5 = (o6.h_2) obj;
                List list5 = ViewAllRoute.routeParams;
                uc.f_2.a1(navArgumentBuilder5, "$this$navArgument");
                navArgumentBuilder5.b(navType2);
                navArgumentBuilder5.a("");
                // Only variant 14 also sets b to true on the builder's field a.
                navArgumentBuilder5.a.b = true;
                return unit;
            case 15:
                o6.h_2 navArgumentBuilder6 = (o6.h_2) obj;
                List list6 = ViewAllRoute.routeParams;
                uc.f_2.a1(navArgumentBuilder6, "$this$navArgument");
                navArgumentBuilder6.b(navType2);
                navArgumentBuilder6.a("");
                return unit;
            case 16:
                o6.h_2 navArgumentBuilder7 = (o6.h_2) obj;
                List list7 = ViewAllRoute.routeParams;
                uc.f_2.a1(navArgumentBuilder7, "$this$navArgument");
                navArgumentBuilder7.b(navType2);
                navArgumentBuilder7.a("");
                return unit;
            case 17:
                // The action only goes through the same check as other branches and is then
                // ignored.
                uc.f_2.a1((DetailsAction) obj, "it");
                return unit;
            case 18:
                m_2 modifier = (m_2) obj;
                uc.f_2.a1(modifier, "$this$conditional");
                // Variants 18 to 22 return a new modifier from layout helpers rather than unit.
                return androidx.compose.foundation.layout.d_2.o(modifier, null, 3);
            case 19:
                m_2 modifier2 = (m_2) obj;
                uc.f_2.a1(modifier2, "$this$conditional");
                // Variants 19 and 21 differ only in the number passed, 272 and 632.
                return androidx.compose.foundation.layout.d_2.l(modifier2, 272);
            case 20:
                m_2 modifier3 = (m_2) obj;
                uc.f_2.a1(modifier3, "$this$conditional");
                // Variants 20 and 22 do exactly the same thing.
                return androidx.compose.foundation.layout.d_2.f(modifier3);
            case 21:
                m_2 modifier4 = (m_2) obj;
                uc.f_2.a1(modifier4, "$this$conditional");
                return androidx.compose.foundation.layout.d_2.l(modifier4, 632);
            case 22:
                m_2 modifier5 = (m_2) obj;
                uc.f_2.a1(modifier5, "$this$conditional");
                return androidx.compose.foundation.layout.d_2.f(modifier5);
            case 23:
                Genre genre = (Genre) obj;
                uc.f_2.a1(genre, "it");
                // Returns the genre's own name, unlike variant 8, which goes through genreName.
                return genre.getName();
            case 24:
                o6.h_2 navArgumentBuilder8 = (o6.h_2) obj;
                uc.f_2.a1(navArgumentBuilder8, "$this$navArgument");
                navArgumentBuilder8.b(navType2);
                navArgumentBuilder8.a("");
                return unit;
            case 25:
                o6.h_2 navArgumentBuilder9 = (o6.h_2) obj;
                uc.f_2.a1(navArgumentBuilder9, "$this$navArgument");
                // Variant 25 is the only one using t0_2.i, with Boolean.FALSE in place of the
                // empty string.
                navArgumentBuilder9.b(t0_2.i);
                navArgumentBuilder9.a(Boolean.FALSE);
                return unit;
            case 26:
                o6.h_2 navArgumentBuilder10 = (o6.h_2) obj;
                uc.f_2.a1(navArgumentBuilder10, "$this$navArgument");
                navArgumentBuilder10.b(navType2);
                navArgumentBuilder10.a("");
                return unit;
            case 27:
                o6.h_2 navArgumentBuilder11 = (o6.h_2) obj;
                uc.f_2.a1(navArgumentBuilder11, "$this$navArgument");
                navArgumentBuilder11.b(navType2);
                navArgumentBuilder11.a("");
                return unit;
            case 28:
                o6.h_2 navArgumentBuilder12 = (o6.h_2) obj;
                uc.f_2.a1(navArgumentBuilder12, "$this$navArgument");
                // Variant 28 and the default branch are identical, both using navType with l, so
                // any variant above 28 acts like 28.
                navArgumentBuilder12.b(navType);
                navArgumentBuilder12.a(l);
                return unit;
            default:
                o6.h_2 navArgumentBuilder13 = (o6.h_2) obj;
                uc.f_2.a1(navArgumentBuilder13, "$this$navArgument");
                navArgumentBuilder13.b(navType);
                navArgumentBuilder13.a(l);
                return unit;
        }
    }
}
