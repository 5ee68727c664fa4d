/*
 * Builds navigation routes and deep links for a program screen. A static one-element list holds
 * the deep link configured by the builder lambda, and buildProgramRoute fills the route's
 * placeholders in a fixed order.
 */
package app.navigation.deeplink;

import java.util.List;

import androidx.navigation.NavDeepLink;
import androidx.navigation.NavDeepLinkDslBuilderKt;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public abstract class ProgramDeepLinks {
    /**
     * Created once when the class loads; its pattern comes from the NavigationConfigLambda passed
     * to the deep-link builder.
     */
    public static final List<NavDeepLink> deepLinks = CollectionsKt.listOf(NavDeepLinkDslBuilderKt.navDeepLink(new NavigationConfigLambda(0)));

    // Fills the placeholders of the program route template
    public static String buildProgramRoute(String channelId, String programId, long startTime, long endTime) {
        // Both string ids must be non-null, or Kotlin's intrinsic check throws before any
        // replacement runs.
        Intrinsics.checkNotNullParameter(channelId, "channelId");
        Intrinsics.checkNotNullParameter(programId, "programId");
        // Replacements run channel, program, start, then end, matching case exactly, e.g.
        // ("5","abc",100,200) gives program/5?program=abc&startTime=100&endTime=200.
        return StringsKt.replace(StringsKt.replace(StringsKt.replace(StringsKt.replace("program/{channelId}?program={programId}&startTime={start}&endTime={end}", "{channelId}", channelId, false), "{programId}", programId, false), "{start}", String.valueOf(startTime), false), "{end}", String.valueOf(endTime), false);
    }
}
