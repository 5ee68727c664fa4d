/*
 * Collects values from Kotlin flows into a view model, and the id chooses how each emitted value
 * is read. Preferences update the locale and onboarding flag in the shared application state flow,
 * and a true boolean reloads preferences. A status and configuration pair rebuilds the top and sub
 * navigation, sets the update dialog state from the version config, subscribes to notification
 * topics and applies the result to the state flow. Every write to a MutableStateFlow goes through
 * a compareAndSet retry loop, so a concurrent update from another coroutine is not silently
 * overwritten.
 */
package app.di;

import com.google.firebase.FirebaseException;
import com.google.firebase.ktx.Firebase;
import com.google.firebase.messaging.ktx.MessagingKt;

import io.github.z4kn4fein.semver.Version;

import java.util.ArrayList;
import java.util.Iterator;

import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableStateFlow;

import timber.log.Timber;

import static io.github.z4kn4fein.semver.VersionExtensionsKt.withoutSuffixes;

import tv.accedo.elevate.app.ElevateViewModel;
import tv.accedo.elevate.app.model.AppUpdateDialogState;
import tv.accedo.elevate.app.model.SubLevelNavigationItem;
import tv.accedo.elevate.domain.model.ApplicationPreferences;
import tv.accedo.elevate.domain.model.cms.ApplicationConfiguration;
import tv.accedo.elevate.domain.model.cms.ApplicationStatus;
import tv.accedo.elevate.domain.model.cms.ApplicationVersionConfig;
import tv.accedo.elevate.domain.model.cms.SubNavigationRoute;
import tv.accedo.elevate.domain.model.cms.TopNavigationMenu;
import tv.accedo.elevate.domain.model.navigation.TopLevelNavigationItem;

public final class AppStateCollector implements FlowCollector {
    public final int id;
    public final ElevateViewModel viewModel;

    public AppStateCollector(ElevateViewModel viewModel, int id) {
        this.id = id;
        this.viewModel = viewModel;
    }

    @Override
    public final Object emit(Object obj, kotlin.coroutines.Continuation continuation2) {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        int collectorId = this.id;
        ElevateViewModel elevateViewModel = this.viewModel;
        // Id 0 expects ApplicationPreferences and id 1 a Boolean. Every other id expects a Pair of
        // ApplicationStatus and ApplicationConfiguration, and a value of another type fails at the
        // cast.
        switch (collectorId) {
            case 0:
                ApplicationPreferences applicationPreferences = (ApplicationPreferences) obj;
                MutableStateFlow stateFlow = elevateViewModel.appStateFlow;
                // Re-reads the state and retries until compareAndSet succeeds, so the new locale
                // code and onboarding flag are applied on top of the latest state rather than a
                // stale copy.
                while (true) {
                    Object value = stateFlow.getValue();
                    if (stateFlow.compareAndSet(value, ApplicationState.copy((ApplicationState) value, applicationPreferences.getLocaleCode(), null, null, null, null, null, null, applicationPreferences.getShouldShowOnboarding(), null, null, 894))) {
                        applicationPreferences.getDownloadOnlyOnWifi();
                        return unit;
                    }
                }
            // A false value does nothing; only true triggers a reload of preferences.
            case 1:
                if ((Boolean) obj) {
                    elevateViewModel.loadPreferences();
                }
                return unit;
            default:
                kotlin.Pair pair = (kotlin.Pair) obj;
                ApplicationStatus applicationStatus = (ApplicationStatus) pair.getFirst();
                ApplicationConfiguration applicationConfiguration = (ApplicationConfiguration) pair.getSecond();
                // ProfileAvatarMapper reads this list to resolve avatar ids and throws if this
                // branch has not run yet.
                elevateViewModel.avatarImageList = applicationConfiguration.getAvatarImageList();
                Iterable topNavigationRoutes = applicationConfiguration.getTopNavigationRoutes();
                // The initial capacity is the route count when the routes are a collection,
                // otherwise 10.
                ArrayList arrayList = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(topNavigationRoutes, 10));
                Iterator it = topNavigationRoutes.iterator();
                while (it.hasNext()) {
                    arrayList.add(elevateViewModel.navMenuMapper.invoke((TopNavigationMenu) it.next()));
                }
                // Only items with a route are shown
                ArrayList topItems = new ArrayList();
                Iterator it2 = arrayList.iterator();
                while (it2.hasNext()) {
                    Object next = it2.next();
                    if (((TopLevelNavigationItem) next).getRoute().length() > 0) {
                        topItems.add(next);
                    }
                }
                // Picks the first visible item whose page id equals the configured starting page
                // id.
                Object startItem = null;
                Iterator it3 = topItems.iterator();
                while (it3.hasNext()) {
                    Object next2 = it3.next();
                    if (kotlin.jvm.internal.Intrinsics.areEqual(((TopLevelNavigationItem) next2).getPage().getId(), applicationConfiguration.getStartingPageId())) {
                        startItem = next2;
                        break;
                    }
                }
                TopLevelNavigationItem topLevelNavigationItem = (TopLevelNavigationItem) startItem;
                // Falls back to the first visible item. With no visible items the start item stays
                // null and is passed on as null.
                if (topLevelNavigationItem == null) {
                    topLevelNavigationItem = (TopLevelNavigationItem) kotlin.collections.CollectionsKt.firstOrNull(topItems);
                }
                Iterable subNavigationRoutes = applicationConfiguration.getSubNavigationRoutes();
                ArrayList arrayList2 = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(subNavigationRoutes, 10));
                Iterator it4 = subNavigationRoutes.iterator();
                while (it4.hasNext()) {
                    arrayList2.add(elevateViewModel.subNavigationItemMapper.invoke((SubNavigationRoute) it4.next()));
                }
                // Sub navigation items get the same mapping and the same filter on empty routes as
                // the top items.
                ArrayList subItems = new ArrayList();
                Iterator it5 = arrayList2.iterator();
                while (it5.hasNext()) {
                    Object next3 = it5.next();
                    if (((SubLevelNavigationItem) next3).getRoute().length() > 0) {
                        subItems.add(next3);
                    }
                }
                ApplicationVersionConfig applicationVersionConfig = applicationConfiguration.getApplicationVersionConfig();
                // Minimum and latest have their suffixes removed by withoutSuffixes, while the
                // current version is compared as parsed.
                Version minimumVersion = withoutSuffixes(AppVersions.parseAppVersion(applicationVersionConfig.getMinimumVersion()));
                Version latestVersion = withoutSuffixes(AppVersions.parseAppVersion(applicationVersionConfig.getLatestVersion()));
                Version currentVersion = AppVersions.parseAppVersion("1.4.1");
                MutableStateFlow appUpdateDialogFlow = elevateViewModel.appUpdateDialogFlow;
                // Example: with minimum 1.5.0 and latest 2.0.0, 1.4.1 is below the minimum, so the
                // dialog state becomes (true, false). With minimum 1.0.0 and latest 2.0.0 it is
                // only below the latest, giving (true, true). At or above both, the dialog flow is
                // left unchanged.
                if (currentVersion.compareTo(minimumVersion) < 0) {
                    do {
                    } while (!appUpdateDialogFlow.compareAndSet(appUpdateDialogFlow.getValue(), new AppUpdateDialogState(true, false)));
                } else if (currentVersion.compareTo(latestVersion) < 0) {
                    do {
                    } while (!appUpdateDialogFlow.compareAndSet(appUpdateDialogFlow.getValue(), new AppUpdateDialogState(true, true)));
                }
                // Empty topic strings are skipped. A FirebaseException stops the remaining
                // subscriptions, is logged at debug level, and does not prevent the state update
                // below.
                Iterable fcmTopics = applicationConfiguration.getNotificationsMetadata().getFcmTopics();
                try {
                    // Lets the compiler accept the checked FirebaseException below
                    if (false) {
                        throw (FirebaseException) null;
                    }
                    Iterator it6 = fcmTopics.iterator();
                    while (it6.hasNext()) {
                        String str = (String) it6.next();
                        if (str.length() > 0) {
                            MessagingKt.getMessaging(Firebase.INSTANCE).subscribeToTopic(str);
                        }
                    }
                } catch (FirebaseException e2) {
                    Timber.Forest.d(e2, "Failed to subscribe to topics. Notifications Might not work properly", new Object[0]);
                }
                // The update is built once with the mapped navigation, the start item and the raw
                // status and configuration, and is then applied to the current state.
                ApplicationStateUpdate navigationUpdate = new ApplicationStateUpdate(applicationConfiguration, applicationStatus, topLevelNavigationItem, subItems, topItems, 1);
                MutableStateFlow appStateFlow;
                Object currentState;
                Object newState;
                // The update's invoke may run several times if compareAndSet fails, each time on
                // the freshly read state, until one result is stored.
                do {
                    appStateFlow = elevateViewModel.appStateFlow;
                    currentState = appStateFlow.getValue();
                    newState = navigationUpdate.invoke(currentState);
                } while (!appStateFlow.compareAndSet(currentState, newState));
                return unit;
        }
    }
}
