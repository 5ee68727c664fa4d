/*
 * Packs six unrelated zero-argument UI actions into one Function0 and picks one by the variant
 * number fixed at construction. The actions are: a top-level menu tap, opening a web sign-in tab,
 * choosing a season, fetching cast metadata, choosing a date, and requesting a container's next
 * page. Three untyped slots hold each action's inputs. invoke casts them back to the types that
 * variant expects, so a slot holding the wrong type fails with ClassCastException only when the
 * action runs. Every branch returns Unit.
 */
package app.navigation3;

import android.content.Context;

import androidx.navigation.NavDestination;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import app.analytics2.Analytics;
import app.analytics2.EventDispatcher;
import app.cast2.CastMediaMetadata;
import app.containers.ModuleViewState;
import app.navigation2.NavigationHelper;
import app.playback.PlayerViewState;
import app.utils.Helpers;

import java.time.LocalDate;
import java.time.LocalDateTime;

import androidx.compose.runtime.State;

import tv.accedo.elevate.domain.model.Media;
import tv.accedo.elevate.domain.model.Season;
import tv.accedo.elevate.domain.model.cms.ApplicationConfiguration;
import tv.accedo.elevate.domain.model.cms.Container;
import tv.accedo.elevate.domain.model.navigation.TopLevelNavigationItem;
import tv.accedo.elevate.feature.player.brightcove.BrightcoveViewModel;

public final class ActionLambda2 implements Function0 {
    /**
     * Selects the branch in invoke: 0 to 4 are named cases, and any other value runs the paging
     * branch.
     */
    public final int variant;
    public final Object arg0;
    public final Object arg1;
    public final Object arg2;

    /**
     * Stores callback in arg0, first in arg1 and onDone in arg2. This is the layout variants 2 and
     * 4 read: a Function1, the chosen value, then the dismiss action.
     */
    public ActionLambda2(Function1 callback, Object first, Function0 onDone, int variant) {
        this.variant = variant;
        this.arg0 = callback;
        this.arg1 = first;
        this.arg2 = onDone;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        switch (this.variant) {
            case 0: {
                NavigationHelper navigationHelper = (NavigationHelper) this.arg1;
                TopLevelNavigationItem topLevelNavigationItem = (TopLevelNavigationItem) this.arg2;
                Function1 onReselected = (Function1) this.arg0;
                String route = topLevelNavigationItem.getRoute();
                NavDestination currentDestination = navigationHelper.getNavController().getCurrentDestination();
                String currentRoute = currentDestination != null ? currentDestination.getRoute() : null;
                // When the item's route is already the current destination's route, the tap counts
                // as a reselection and only the page id is passed on. With no current destination,
                // the compared route is null.
                if (Intrinsics.areEqual(currentRoute, route)) {
                    onReselected.invoke(topLevelNavigationItem.getPage().getId());
                } else {
                    // Otherwise it navigates first, then records a menu-click event for the item
                    // through the analytics instance from the locator, cast to EventDispatcher.
                    navigationHelper.navigateTo(topLevelNavigationItem.getRoute());
                    Analytics analytics = locator.AnalyticsLocatorKt.get();
                    MenuClickEvent multiLambda = new MenuClickEvent(topLevelNavigationItem);
                    EventDispatcher eventDispatcher = (EventDispatcher) analytics;
                    eventDispatcher.track(multiLambda);
                }
                return unit;
            }
            case 1: {
                Context context = (Context) this.arg1;
                String loginUrl = (String) this.arg2;
                Function0 onActivityNotFound = (Function0) this.arg0;
                // Opens the sign-in URL with the fixed tag "login". The not-found callback is
                // wrapped in CallbackAction variant 6 rather than invoked here.
                Helpers.openWebSignInTab(context, loginUrl, "login", new CallbackAction(onActivityNotFound, 6));
                return unit;
            }
            case 2: {
                Function1 onChanged = (Function1) this.arg0;
                Season season = (Season) this.arg1;
                Function0 onDismiss = (Function0) this.arg2;
                // The chosen season reaches the listener before the dialog is dismissed.
                onChanged.invoke(season);
                onDismiss.invoke();
                return unit;
            }
            case 3: {
                BrightcoveViewModel brightcoveViewModel = (BrightcoveViewModel) this.arg1;
                Function1 onCastInfoFetch = (Function1) this.arg0;
                CastMediaMetadata castMediaMetadata = (CastMediaMetadata) this.arg2;
                // Reads the media from the player state's current value. Building fresh metadata
                // also needs the profile and the analytics metadata from the second element of the
                // configuration pair.
                Media media = ((PlayerViewState) brightcoveViewModel.getPlayerStateFlow().getValue()).media;
                if (media != null) {
                    onCastInfoFetch.invoke(new CastMediaMetadata(media, brightcoveViewModel.getProfile(), ((ApplicationConfiguration) ((Pair) brightcoveViewModel.getApplicationConfigState().getValue()).getSecond()).getAnalyticsMetadata()));
                } else {
                    // With no media loaded, the metadata supplied at construction is passed
                    // through unchanged.
                    onCastInfoFetch.invoke(castMediaMetadata);
                }
                return unit;
            }
            case 4: {
                Function1 onChanged = (Function1) this.arg0;
                LocalDateTime localDateTime = (LocalDateTime) this.arg1;
                Function0 onDismiss = (Function0) this.arg2;
                // Only the calendar date is forwarded; the time of day is dropped.
                LocalDate localDate = localDateTime.toLocalDate();
                onChanged.invoke(localDate);
                onDismiss.invoke();
                return unit;
            }
            default: {
                Function2 onNextPage = (Function2) this.arg1;
                Container container = (Container) this.arg2;
                State dataState = (State) this.arg0;
                ModuleViewState moduleViewState = (ModuleViewState) dataState.getValue();
                // Asks for more when the state says a next page exists, or when some but not all
                // items are loaded, and never while a load is running. Example: 20 items of 45,
                // not loading, on page 1 gives onNextPage(container, 2). No items and no next-page
                // flag gives nothing.
                if ((moduleViewState.nextPageAvailable ? true : !moduleViewState.items.isEmpty() && moduleViewState.items.size() < moduleViewState.totalItemCount) && !((ModuleViewState) dataState.getValue()).isLoading) {
                    onNextPage.invoke(container, Integer.valueOf(((ModuleViewState) dataState.getValue()).pageNumber + 1));
                }
                return unit;
            }
        }
    }

    /**
     * Argument order differs from the slots: first goes to arg1, second to arg2 and third to arg0.
     * This is the layout variants 0 and 1 and the paging branch read.
     */
    public ActionLambda2(Object first, int variant, Object second, Object third) {
        this.variant = variant;
        this.arg1 = first;
        this.arg2 = second;
        this.arg0 = third;
    }

    /**
     * Fixes variant 3 with the view model, the callback that receives the metadata, and the
     * fallback metadata.
     */
    public ActionLambda2(BrightcoveViewModel viewModel, Function1 onCastInfoFetch, CastMediaMetadata defaultMetadata) {
        this.variant = 3;
        this.arg1 = viewModel;
        this.arg0 = onCastInfoFetch;
        this.arg2 = defaultMetadata;
    }
}
