/*
 * Hilt view model component that builds one ViewModelFactoryProvider per view model, each tagged
 * with its own index and sharing the application component and this container.
 * HiltViewModelFactory asks getHiltViewModelMap for a provider by the view model's class name and
 * then gets the instance from it. The container also offers a static helper that builds a list
 * repository from the application component.
 */
package app.di;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import java.util.HashMap;
import java.util.Map;

import dagger.internal.SingleCheck;

import repository.AccountRepository;

import app.flow.ListRepository;

public final class ServiceContainer extends BaseComponent {
    public final AppComponent container;
    public final SavedStateHandle viewModelStore;
    public ViewModelFactoryProvider homeSection;
    public ViewModelFactoryProvider searchSection;
    public ViewModelFactoryProvider settingsSection;
    public ViewModelFactoryProvider detailsSection;
    public ViewModelFactoryProvider favoritesSection;
    public javax.inject.Provider containersStateManagerFactoryProvider;
    public ViewModelFactoryProvider playerSection;
    public ViewModelFactoryProvider profileSection;
    public ViewModelFactoryProvider downloadsSection;
    public ViewModelFactoryProvider parentalSection;
    public ViewModelFactoryProvider subscriptionSection;
    public ViewModelFactoryProvider notificationSection;
    public ViewModelFactoryProvider offersSection;
    public ViewModelFactoryProvider accountSection;
    public ViewModelFactoryProvider helpSection;
    public ViewModelFactoryProvider legalSection;

    public ServiceContainer(AppComponent container, ActivityComponent parentComponent, SavedStateHandle viewModelStore) {
        this.container = container;
        this.viewModelStore = viewModelStore;
        // Each provider gets the application component, this container and a distinct index from 0
        // to 15; the trailing 1 is the same for all of them.
        homeSection = new ViewModelFactoryProvider(container, this, 0, 1);
        searchSection = new ViewModelFactoryProvider(container, this, 1, 1);
        settingsSection = new ViewModelFactoryProvider(container, this, 2, 1);
        detailsSection = new ViewModelFactoryProvider(container, this, 3, 1);
        favoritesSection = new ViewModelFactoryProvider(container, this, 4, 1);
        // Index 6 is wrapped in Dagger's SingleCheck, so its first result is cached and returned
        // on every later get for this container; the other providers are not cached here.
        containersStateManagerFactoryProvider = SingleCheck.provider(new ViewModelFactoryProvider(container, this, 6, 1));
        playerSection = new ViewModelFactoryProvider(container, this, 5, 1);
        profileSection = new ViewModelFactoryProvider(container, this, 7, 1);
        downloadsSection = new ViewModelFactoryProvider(container, this, 8, 1);
        parentalSection = new ViewModelFactoryProvider(container, this, 9, 1);
        subscriptionSection = new ViewModelFactoryProvider(container, this, 10, 1);
        notificationSection = new ViewModelFactoryProvider(container, this, 11, 1);
        offersSection = new ViewModelFactoryProvider(container, this, 12, 1);
        accountSection = new ViewModelFactoryProvider(container, this, 13, 1);
        helpSection = new ViewModelFactoryProvider(container, this, 14, 1);
        legalSection = new ViewModelFactoryProvider(container, this, 15, 1);
    }

    /** The view model providers by class name, as HiltViewModelFactory looks them up. */
    @Override
    public Map<String, javax.inject.Provider<ViewModel>> getHiltViewModelMap() {
        // A new map is built on each call. Keys must match the view models' fully qualified class
        // names exactly, since a name with no entry leaves HiltViewModelFactory without a provider
        // for that class.
        Map map = new HashMap();
        map.put("tv.accedo.elevate.feature.player.brightcove.BrightcoveViewModel", homeSection);
        map.put("tv.accedo.elevate.feature.downloads.DownloadsScreenViewModel", searchSection);
        map.put("tv.accedo.elevate.app.ElevateViewModel", settingsSection);
        map.put("tv.accedo.elevate.feature.helpandtc.HelpAndTCViewModel", detailsSection);
        map.put("tv.accedo.elevate.feature.login.LoginViewModel", favoritesSection);
        map.put("tv.accedo.elevate.app.ui.main.MainScreenViewModel", playerSection);
        map.put("tv.accedo.elevate.feature.more.MoreViewModel", profileSection);
        map.put("tv.accedo.elevate.feature.myaccount.MyAccountViewModel", downloadsSection);
        map.put("tv.accedo.elevate.feature.onboarding.OnboardingViewModel", parentalSection);
        map.put("tv.accedo.elevate.feature.profile.ProfileMenuViewModel", subscriptionSection);
        map.put("tv.accedo.elevate.feature.profile.ProfileViewModel", notificationSection);
        map.put("tv.accedo.elevate.feature.cyneren.ProgramListViewModel", offersSection);
        map.put("tv.accedo.elevate.feature.sbtliveplayer.SBTLivePlayerViewModel", accountSection);
        map.put("tv.accedo.elevate.feature.billing.SubscriptionPlanViewModel", helpSection);
        map.put("tv.accedo.elevate.feature.weblogin.WebLoginViewModel", legalSection);
        return map;
    }

    public static ListRepository createListRepository(ServiceContainer serviceContainer) {
        // Builds a new ListRepository on each call, using the account repository taken from the
        // application component's provider.
        return new ListRepository((AccountRepository) serviceContainer.container.appDataSourceProvider.get(), 1);
    }
}
