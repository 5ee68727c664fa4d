/*
 * Packs many small Kotlin lambda bodies into one Function1, and the id fixed at construction picks
 * which body invoke runs. The bodies set deep-link URI patterns, set the type and default of
 * navigation arguments, turn a Genre into its name, or add width, height, size or fill steps to a
 * Compose Modifier. A caller builds an instance with the id it needs and passes it where Kotlin
 * expects the matching lambda, as ProgramDeepLinks does with id 0 for navDeepLink. Instances hold
 * no state besides the id, so one can be reused.
 */
package app.navigation.deeplink;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import app.ui.layout.DpModifiers;
import androidx.navigation.NavArgumentBuilder;
import androidx.navigation.NavDeepLinkDslBuilder;
import androidx.navigation.NavType;

import app.defaults.ItemDefaults;

import app.ui.details.DetailsAction;

import app.show.ShowRoutes;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import tv.accedo.elevate.domain.model.Genre;

/**
 * One class serves many small lambdas, and lambdaId stays fixed after construction. Renumbering or
 * reordering cases changes the behaviour of every caller that passes an id.
 */
public final class NavigationConfigLambda implements Function1 {
    // Selects which of the merged lambda bodies invoke runs
    public final int lambdaId;

    /**
     * Stores any int without checking it, so an unknown id is only detected later, when the
     * default branch casts its input to Modifier.
     */
    public NavigationConfigLambda(int i) {
        this.lambdaId = i;
    }

    /**
     * Returns Object, so each caller must cast the result to what its chosen case produces: Unit,
     * String or Modifier.
     */
    @Override
    public final Object invoke(Object it) {
        // Configuration cases return unit, modifier cases return the Modifier built from their input,
        // and case 1 returns the genre's name.
        Unit unit = Unit.INSTANCE;
        // Read once before the switch because cases 3, 4 and 5 all use it; case 6 uses the boolean
        // type instead.
        NavType stringType = NavType.StringType;
        switch (this.lambdaId) {
            case 0:
                // Each case casts it to the type its body needs, so passing the wrong kind of
                // object for an id throws ClassCastException.
                NavDeepLinkDslBuilder navDeepLinkBuilder = (NavDeepLinkDslBuilder) it;
                // Casting null to the builder type does not throw, so this check is what stops a
                // null input before any builder call. The same holds for the check in every other
                // case.
                Intrinsics.checkNotNullParameter(navDeepLinkBuilder, "$this$navDeepLink");
                // These placeholders must match the ones buildProgramRoute replaces in
                // ProgramDeepLinks; otherwise built routes will not match this link.
                navDeepLinkBuilder.setUriPattern("program/{channelId}?program={programId}&startTime={start}&endTime={end}");
                // The builder is set up only through side effects, and navDeepLink ignores this
                // value beyond its Unit type.
                return unit;
            case 1:
                Genre it2 = (Genre) it;
                Intrinsics.checkNotNullParameter(it2, "it");
                // This case is checked as a plain lambda parameter named it, not as a receiver;
                // the label changes only the exception message.
                return it2.getName();
            case 2:
                // Apart from rejecting null, this case does nothing with the action and always
                // returns unit.
                Intrinsics.checkNotNullParameter((DetailsAction) it, "it");
                return unit;
            case 3:
                NavArgumentBuilder argConfig = (NavArgumentBuilder) it;
                List arrayList = ShowRoutes.arguments;
                Intrinsics.checkNotNullParameter(argConfig, "$this$navArgument");
                // Cases 3 to 5 run the same steps, b with t0_2.k and then a with an empty string.
                // Change all three together if they must stay alike.
                argConfig.setType(stringType);
                // A default value lets a route leave this argument out; the destination then reads
                // an empty string instead of failing to match.
                argConfig.setDefaultValue("");
                return unit;
            case 4:
                NavArgumentBuilder argConfig2 = (NavArgumentBuilder) it;
                List arrayList2 = ShowRoutes.arguments;
                Intrinsics.checkNotNullParameter(argConfig2, "$this$navArgument");
                argConfig2.setType(stringType);
                argConfig2.setDefaultValue("");
                return unit;
            case 5:
                NavArgumentBuilder navArgument = (NavArgumentBuilder) it;
                List arrayList3 = ShowRoutes.arguments;
                Intrinsics.checkNotNullParameter(navArgument, "$this$navArgument");
                navArgument.setType(stringType);
                navArgument.setDefaultValue("");
                return unit;
            case 6:
                NavArgumentBuilder argConfig3 = (NavArgumentBuilder) it;
                List arrayList4 = ShowRoutes.arguments;
                Intrinsics.checkNotNullParameter(argConfig3, "$this$navArgument");
                // Unlike cases 3 to 5, this uses t0_2.i with Boolean.FALSE.
                argConfig3.setType(NavType.BoolType);
                // With the boolean type and a false default, an omitted argument reads as false,
                // and a present one must parse as a boolean.
                argConfig3.setDefaultValue(Boolean.FALSE);
                return unit;
            case 7:
                NavDeepLinkDslBuilder navDeepLinkBuilder2 = (NavDeepLinkDslBuilder) it;
                Intrinsics.checkNotNullParameter(navDeepLinkBuilder2, "$this$navDeepLink");
                // This pattern has no placeholders, so it matches only the plain downloads path
                // and passes no arguments to the destination.
                navDeepLinkBuilder2.setUriPattern("downloads");
                return unit;
            case 8:
                Modifier conditional = (Modifier) it;
                Intrinsics.checkNotNullParameter(conditional, "$this$conditional");
                // d_2.l gets 343 in cases 8, 10 and 28, but 280 in case 13.
                return DpModifiers.width(conditional, 343);
            case 9:
                Modifier conditional2 = (Modifier) it;
                Intrinsics.checkNotNullParameter(conditional2, "$this$conditional");
                // A fraction of 1f takes the whole maximum width the incoming constraints allow,
                // for example all 360 units when the parent offers 0 to 360.
                return SizeKt.fillMaxWidth(conditional2, 1f);
            case 10:
                Modifier conditional3 = (Modifier) it;
                Intrinsics.checkNotNullParameter(conditional3, "$this$conditional");
                return DpModifiers.width(conditional3, 343);
            case 11:
                Modifier conditional4 = (Modifier) it;
                Intrinsics.checkNotNullParameter(conditional4, "$this$conditional");
                return SizeKt.fillMaxWidth(conditional4, 1f);
            case 12:
                NavDeepLinkDslBuilder navDeepLinkBuilder3 = (NavDeepLinkDslBuilder) it;
                List DEFAULT_ITEMS = ItemDefaults.DEFAULT_ITEMS;
                Intrinsics.checkNotNullParameter(navDeepLinkBuilder3, "$this$navDeepLink");
                // Like case 7, a fixed path with no arguments to extract.
                navDeepLinkBuilder3.setUriPattern("my-content");
                return unit;
            case 13:
                Modifier conditional5 = (Modifier) it;
                Intrinsics.checkNotNullParameter(conditional5, "$this$conditional");
                // The one width case with a smaller value than the 343 used elsewhere; changing it
                // affects only id 13.
                return DpModifiers.width(conditional5, 280);
            case 14:
                Modifier conditional6 = (Modifier) it;
                Intrinsics.checkNotNullParameter(conditional6, "$this$conditional");
                return SizeKt.fillMaxWidth(conditional6, 1f);
            case 15:
                Modifier conditional7 = (Modifier) it;
                Intrinsics.checkNotNullParameter(conditional7, "$this$conditional");
                // Unlike the fill-width cases, this fills both the maximum width and the maximum
                // height.
                Modifier modifier = SizeKt.fillMaxSize(conditional7, 1f);
                return modifier;
            case 16:
                Modifier conditional8 = (Modifier) it;
                Intrinsics.checkNotNullParameter(conditional8, "$this$conditional");
                // Cases 16 to 23 differ only in the number given to d_2.g: 94, 72, 56, 32, 48, 16,
                // 56, 16.
                return DpModifiers.height(conditional8, 94);
            case 17:
                Modifier conditional9 = (Modifier) it;
                Intrinsics.checkNotNullParameter(conditional9, "$this$conditional");
                return DpModifiers.height(conditional9, 72);
            case 18:
                Modifier conditional10 = (Modifier) it;
                Intrinsics.checkNotNullParameter(conditional10, "$this$conditional");
                return DpModifiers.height(conditional10, 56);
            case 19:
                Modifier conditional11 = (Modifier) it;
                Intrinsics.checkNotNullParameter(conditional11, "$this$conditional");
                return DpModifiers.height(conditional11, 32);
            case 20:
                Modifier conditional12 = (Modifier) it;
                Intrinsics.checkNotNullParameter(conditional12, "$this$conditional");
                return DpModifiers.height(conditional12, 48);
            case 21:
                Modifier conditional13 = (Modifier) it;
                Intrinsics.checkNotNullParameter(conditional13, "$this$conditional");
                return DpModifiers.height(conditional13, 16);
            case 22:
                Modifier conditional14 = (Modifier) it;
                Intrinsics.checkNotNullParameter(conditional14, "$this$conditional");
                return DpModifiers.height(conditional14, 56);
            case 23:
                Modifier conditional15 = (Modifier) it;
                Intrinsics.checkNotNullParameter(conditional15, "$this$conditional");
                return DpModifiers.height(conditional15, 16);
            case 24:
                Modifier conditional16 = (Modifier) it;
                Intrinsics.checkNotNullParameter(conditional16, "$this$conditional");
                // Measures at the content's own height and centers it vertically when the parent
                // requires more height. With unbounded false, the content is still capped at the
                // parent's maximum height.
                return SizeKt.wrapContentHeight(conditional16, Alignment.Companion.getCenterVertically(), false);
            case 25:
                Modifier conditional17 = (Modifier) it;
                Intrinsics.checkNotNullParameter(conditional17, "$this$conditional");
                return SizeKt.fillMaxWidth(conditional17, 1f);
            case 26:
                Modifier conditional18 = (Modifier) it;
                Intrinsics.checkNotNullParameter(conditional18, "$this$conditional");
                // This case and the next call size rather than width or height, with 48 here and
                // 40 in case 27.
                return DpModifiers.size(conditional18, 48);
            case 27:
                Modifier conditional19 = (Modifier) it;
                Intrinsics.checkNotNullParameter(conditional19, "$this$conditional");
                return DpModifiers.size(conditional19, 40);
            case 28:
                Modifier conditional20 = (Modifier) it;
                Intrinsics.checkNotNullParameter(conditional20, "$this$conditional");
                return DpModifiers.width(conditional20, 343);
            // Any id outside 0 to 28 lands here and behaves like cases 9, 11, 14 and 25. A bad id
            // fails only through the Modifier cast, not on the id itself.
            default:
                // Besides ids above 28, negative ids also reach this branch, because the switch
                // has no lower bound check.
                Modifier conditional21 = (Modifier) it;
                Intrinsics.checkNotNullParameter(conditional21, "$this$conditional");
                return SizeKt.fillMaxWidth(conditional21, 1f);
        }
    }
}
