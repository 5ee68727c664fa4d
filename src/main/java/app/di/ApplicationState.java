/*
 * Immutable snapshot of application-wide state: locale code, status, theme map, localization,
 * navigation menus and routes, onboarding flag and two URLs. Instances come from the constructor
 * or from copy. The constructor rejects null in every reference field except
 * startingNavigationMenu. copy starts from an existing state and swaps in only the fields whose
 * mask bit is clear. EMPTY is a ready-made starting value. equals and hashCode cover all ten
 * fields in the same order, so two states with equal content compare equal and hash alike.
 */
package app.di;

import java.util.List;
import java.util.Map;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import tv.accedo.elevate.core.i18n.model.Localization;
import tv.accedo.elevate.domain.model.cms.ApplicationStatus;
import tv.accedo.elevate.domain.model.navigation.TopLevelNavigationItem;

public final class ApplicationState {
    /**
     * Starting value with NO_OP status, no starting menu, the Kotlin standard library's empty map
     * and lists, and onboarding turned off.
     */
    public static final ApplicationState EMPTY = new ApplicationState(
        "", ApplicationStatus.NO_OP, kotlin.collections.MapsKt.emptyMap(), Localization.Companion.getEMPTY(),
        null, EmptyList.INSTANCE, EmptyList.INSTANCE,
        false, "", ""
    );

    @NotNull
    public final String localeCode;
    @NotNull
    public final ApplicationStatus applicationStatus;
    @NotNull
    public final Map theme;
    @NotNull
    public final Localization localization;
    /**
     * The only reference field allowed to be null; hashCode maps null to 0 and equals treats two
     * nulls as equal.
     */
    @Nullable
    public final TopLevelNavigationItem startingNavigationMenu;
    @NotNull
    public final List subNavigationRoutes;
    @NotNull
    public final List navigationMenus;
    public final boolean shouldShowOnboarding;
    @NotNull
    public final String loginUrl;
    @NotNull
    public final String signUpUrl;

    /**
     * Arguments are stored by reference without copying, so the state is only as immutable as the
     * map and lists passed in.
     */
    public ApplicationState(@NotNull String localeCode, @NotNull ApplicationStatus applicationStatus,
                             @NotNull Map theme, @NotNull Localization localization,
                             @Nullable TopLevelNavigationItem startingNavigationMenu,
                             @NotNull List subNavigationRoutes,
                             @NotNull List navigationMenus,
                             boolean shouldShowOnboarding, @NotNull String loginUrl, @NotNull String signUpUrl) {
        // Each non-null parameter is checked before any field is set, so a null fails fast with an
        // exception naming the parameter and no partly built object escapes.
        Intrinsics.checkNotNullParameter(localeCode, "localeCode");
        Intrinsics.checkNotNullParameter(applicationStatus, "applicationStatus");
        Intrinsics.checkNotNullParameter(theme, "theme");
        Intrinsics.checkNotNullParameter(localization, "localization");
        Intrinsics.checkNotNullParameter(subNavigationRoutes, "subNavigationRoutes");
        Intrinsics.checkNotNullParameter(navigationMenus, "navigationMenus");
        Intrinsics.checkNotNullParameter(loginUrl, "loginUrl");
        Intrinsics.checkNotNullParameter(signUpUrl, "signUpUrl");
        this.localeCode = localeCode;
        this.applicationStatus = applicationStatus;
        this.theme = theme;
        this.localization = localization;
        this.startingNavigationMenu = startingNavigationMenu;
        this.subNavigationRoutes = subNavigationRoutes;
        this.navigationMenus = navigationMenus;
        this.shouldShowOnboarding = shouldShowOnboarding;
        this.loginUrl = loginUrl;
        this.signUpUrl = signUpUrl;
    }

    // Each set bit of mask keeps the matching value of state instead of the given one
    public static ApplicationState copy(ApplicationState state, String localeCode, ApplicationStatus applicationStatus,
            Map theme, Localization localization, TopLevelNavigationItem startingNavigationMenu, List subNavigationRoutes,
            List navigationMenus, boolean shouldShowOnboarding, String loginUrl, String signUpUrl, int mask) {
        // Example: mask 513 (1 | 512) keeps state's localeCode and signUpUrl and takes the other
        // eight values from the arguments; mask 0 ignores state's values entirely, and 1023
        // returns a state equal to the one passed in.
        if ((mask & 1) != 0) localeCode = state.localeCode;
        if ((mask & 2) != 0) applicationStatus = state.applicationStatus;
        if ((mask & 4) != 0) theme = state.theme;
        if ((mask & 8) != 0) localization = state.localization;
        if ((mask & 16) != 0) startingNavigationMenu = state.startingNavigationMenu;
        if ((mask & 32) != 0) subNavigationRoutes = state.subNavigationRoutes;
        if ((mask & 64) != 0) navigationMenus = state.navigationMenus;
        if ((mask & 128) != 0) shouldShowOnboarding = state.shouldShowOnboarding;
        if ((mask & 256) != 0) loginUrl = state.loginUrl;
        if ((mask & 512) != 0) signUpUrl = state.signUpUrl;
        // Dereferences state, so a null state throws even when mask is 0 and none of its fields
        // were read.
        state.getClass();
        // Null checks run after the merge, so a null argument is accepted when its bit is set,
        // because the value from state replaces it.
        Intrinsics.checkNotNullParameter(localeCode, "localeCode");
        Intrinsics.checkNotNullParameter(applicationStatus, "applicationStatus");
        Intrinsics.checkNotNullParameter(theme, "theme");
        Intrinsics.checkNotNullParameter(localization, "localization");
        Intrinsics.checkNotNullParameter(subNavigationRoutes, "subNavigationRoutes");
        Intrinsics.checkNotNullParameter(navigationMenus, "navigationMenus");
        Intrinsics.checkNotNullParameter(loginUrl, "loginUrl");
        Intrinsics.checkNotNullParameter(signUpUrl, "signUpUrl");
        // Always returns a new instance and leaves state itself unmodified.
        return new ApplicationState(localeCode, applicationStatus, theme, localization, startingNavigationMenu, subNavigationRoutes, navigationMenus, shouldShowOnboarding, loginUrl, signUpUrl);
    }

    @Override
    public final String toString() {
        return "ApplicationState(localeCode=" + localeCode + ", applicationStatus=" + applicationStatus + ", theme=" + theme + ", localization=" + localization + ", startingNavigationMenu=" + startingNavigationMenu + ", subNavigationRoutes=" + subNavigationRoutes + ", navigationMenus=" + navigationMenus + ", shouldShowOnboarding=" + shouldShowOnboarding + ", loginUrl=" + loginUrl + ", signUpUrl=" + signUpUrl + ")";
    }

    @Override
    public final int hashCode() {
        // Combines field hashes by multiplying by 31, in the same order that equals compares them;
        // the boolean adds 1 or 0.
        int result = localeCode.hashCode();
        result = result * 31 + applicationStatus.hashCode();
        result = result * 31 + theme.hashCode();
        result = result * 31 + localization.hashCode();
        result = result * 31 + (startingNavigationMenu == null ? 0 : startingNavigationMenu.hashCode());
        result = result * 31 + subNavigationRoutes.hashCode();
        result = result * 31 + navigationMenus.hashCode();
        result = result * 31 + (shouldShowOnboarding ? 1 : 0);
        result = result * 31 + loginUrl.hashCode();
        return result * 31 + signUpUrl.hashCode();
    }

    @Override
    public final boolean equals(Object other) {
        // Identity short-cut first, then a type check so that null or any other class gives false;
        // the status enum is compared by reference and the boolean by value.
        if (this == other) return true;
        if (!(other instanceof ApplicationState)) return false;
        ApplicationState state = (ApplicationState) other;
        return Intrinsics.areEqual(localeCode, state.localeCode)
            && applicationStatus == state.applicationStatus
            && Intrinsics.areEqual(theme, state.theme)
            && Intrinsics.areEqual(localization, state.localization)
            && Intrinsics.areEqual(startingNavigationMenu, state.startingNavigationMenu)
            && Intrinsics.areEqual(subNavigationRoutes, state.subNavigationRoutes)
            && Intrinsics.areEqual(navigationMenus, state.navigationMenus)
            && shouldShowOnboarding == state.shouldShowOnboarding
            && Intrinsics.areEqual(loginUrl, state.loginUrl)
            && Intrinsics.areEqual(signUpUrl, state.signUpUrl);
    }
}
