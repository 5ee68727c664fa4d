package tv.accedo.elevate.app.ui.main

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.flow.AppConfigFlowProvider
import app.containers.ContainerFetchJob
import app.containers.ContainerStateManager
import app.containers.ContainersStateManagerFactory
import app.containers.ModuleViewState
import app.containers.PageContainersState
import app.containers.filterByProfile
import app.containers.localAuthState
import app.contentblocked.ContentBlockType
import app.contentblocked.ContentBlockingDialogState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.navigation3.AppRatingCheck
import app.navigation3.NavigationStateObserver
import app.navigation3.OpenPlayerAction
import app.account.AppPreferencesFlow
import timber.log.Timber
import tv.accedo.elevate.app.model.NavMenuToNavigationItemMapper
import tv.accedo.elevate.app.model.RouteMapToSubNavigationItemMapper
import tv.accedo.elevate.domain.model.AuthState
import tv.accedo.elevate.domain.model.MediaAsset
import tv.accedo.elevate.domain.model.ParentalRating
import tv.accedo.elevate.domain.model.account.Profile
import tv.accedo.elevate.domain.model.account.ProfileType
import tv.accedo.elevate.domain.model.cms.ApplicationConfiguration
import tv.accedo.elevate.domain.model.cms.Container
import tv.accedo.elevate.domain.model.cms.Page
import tv.accedo.elevate.domain.model.device.DeviceType
import tv.accedo.elevate.domain.model.navigation.TopLevelNavigationItem

/**
 * ViewModel for the main screen of the application.
 *
 * This class manages the state and operations related to the main screen, including:
 * - Containers of content pages and their state flows
 * - Access to application configuration
 * - Content restriction checks before playback
 * - Navigation items management
 *
 * It provides StateFlow objects that the UI can observe.
 *
 * @param containersStateManagerFactory Factory used to set up the containers state manager
 * @param applicationPreferencesRepository Repository for accessing application preferences
 * @param navMenuToNavigationItemMapper Mapper from domain navigation menu to UI navigation items
 * @param routeMapToSubNavigationItemMapper Mapper from route map to sub-navigation items
 */
class MainScreenViewModel(
    containersStateManagerFactory: ContainersStateManagerFactory,
    val applicationPreferencesRepository: AppPreferencesFlow,
    val scopeProvider: AppConfigFlowProvider,
    private val navMenuToNavigationItemMapper: NavMenuToNavigationItemMapper,
    val routeMapToSubNavigationItemMapper: RouteMapToSubNavigationItemMapper,
) : ViewModel() {
    /**
     * Keyed by Page equality, so selecting an equal page again reuses its flow instead of creating
     * a new one.
     */
    @JvmField val stateFlowsByPage = mutableMapOf<Page, MutableStateFlow<PageContainersState>>()
    @JvmField val configurationState = MutableStateFlow(ApplicationConfiguration())
    val configuration = configurationState.asStateFlow()
    val loadingState = MutableStateFlow(false)
    val loading = loadingState.asStateFlow()
    private val restrictionState = MutableStateFlow(ContentBlockingDialogState())
    val restriction = restrictionState.asStateFlow()
    /** Whether the blocked-content dialog shows; setting false closes it (login, sign-up, close). */
    var isContentBlockedDialogVisible: Boolean
        get() = restriction.value.isDialogVisible
        set(visible) { if (!visible) clearRestriction() }
    /** Whether the blocked-content dialog shows, for the shell's effect keyed on it. */
    val contentBlocked: StateFlow<Boolean> = restriction.map { it.isDialogVisible }.stateIn(viewModelScope, SharingStarted.Eagerly, false)
    /** Closes the blocked-content dialog (its dismiss and its buttons). */
    fun hideContentBlockedDialog() = clearRestriction()
    fun dismissContentBlockedDialog() = clearRestriction()
    private var isReady: Boolean = true
    /** The kind of device the main screen runs on; null until the screen reports it. */
    val elevateDeviceType = MutableStateFlow<DeviceType?>(null)
    /** "Watch now" from the guide: the request flag, with the device type and the programme start. */
    val actionRequested = MutableStateFlow<Pair<Boolean, Pair<DeviceType?, Long>>>(false to (null to 0L))
    /**
     * Must be assigned before fetchPage, onPageSelected or updateProfileContainers run; any
     * earlier access throws UninitializedPropertyAccessException.
     */
    lateinit var containersStateManager: ContainerStateManager

    init {
        // Both helpers are started in viewModelScope and receive this ViewModel, so their
        // coroutines end when it is cleared.
        viewModelScope.launch {
            NavigationStateObserver(this@MainScreenViewModel, containersStateManagerFactory).observe()
        }

        viewModelScope.launch {
            AppRatingCheck(this@MainScreenViewModel).check()
        }
    }

    /**
     * Shows a blocking dialog when the asset needs a login or exceeds the profile's
     * parental rating, otherwise clears the restriction and runs [playAction].
     */
    fun checkAccessAndPlay(
        mediaAsset: MediaAsset,
        activeProfile: Profile,
        isUserLoggedIn: Boolean,
        playAction: OpenPlayerAction,
    ) {
        val mediaRating =
            ParentalRating.fromValue(mediaAsset.parentalRatingString, mediaAsset.contentDescriptorString)
        // A rating that fails to parse is null, which passes both !is checks, so guests are
        // blocked unless the rating is explicitly PrFree or PrAL.
        if (!isUserLoggedIn && (mediaRating !is ParentalRating.PrFree && mediaRating !is ParentalRating.PrAL)) {
            restrictionState.update { ContentBlockingDialogState(true, ContentBlockType.LoginRequired) }
        } else {
            val profileAllowedRating = ParentalRating.fromValue(activeProfile.maxParentalRating, null)
            // This re-parses without the content descriptor for the profile comparison. If either
            // rating fails to parse, nothing is compared and playback goes ahead.
            val mediaRating = ParentalRating.fromValue(mediaAsset.parentalRatingString, null)
            if (mediaRating != null && profileAllowedRating != null && mediaRating > profileAllowedRating) {
                restrictionState.update {
                    ContentBlockingDialogState(true, ContentBlockType.ContentRestricted)
                }
            } else {
                // Clears any dialog left from an earlier blocked attempt before playback starts.
                clearRestriction()
                playAction.invoke()
            }
        }
    }

    /**
     * Fetches content for a specific container and page number.
     *
     * This method initiates an asynchronous job to fetch content for a specific
     * [Container].
     *
     * @param container The container to fetch content for
     * @param pageNumber The page number to fetch
     */
    fun fetchPage(
        container: Container,
        pageNumber: Int,
    ) {
        Timber.i("[SBT] Fetching page $pageNumber for container ${container.id}")
        // Runs in the manager's scope rather than viewModelScope, so the fetch follows that
        // scope's lifetime.
        containersStateManager.scope.launch(block = ContainerFetchJob(containersStateManager, container, pageNumber))
    }

    // Keeps the containers that are visible for the given auth state and profile type.
    private fun filterContainers(
        page: Page,
        authState: AuthState,
        profile: Profile,
    ): Map<Container, StateFlow<ModuleViewState>> =
        page
            .getContainerFlows()
            .filterNot {
                // PROFILE endpoint containers are hidden from logged-out users.
                !authState.isLoggedIn &&
                    it.key.contentEndpointType == Container.ContentEndpointType.PROFILE
            }.filterNot {
                // Adult profiles keep only containers with showIfKids false, and Kid profiles only
                // those with true. The when must cover every ProfileType.
                when (profile.profileType) {
                    ProfileType.Adult -> it.key.showIfKids
                    ProfileType.Kid -> !it.key.showIfKids
                }
            }

    fun getTopNavigationItems(): ArrayList<TopLevelNavigationItem> {
        val navMenuItems = configuration.value.topNavigationRoutes
        // Reads the configuration once per call. Items whose mapped route is empty are dropped.
        return ArrayList(
            navMenuItems
                .map { navMenu -> navMenuToNavigationItemMapper(navMenu) }
                .filter { it.route.isNotEmpty() },
        )
    }

    val uiState get() = restriction
    val applicationConfiguration get() = configuration
    fun topLevelNavigationItems() = getTopNavigationItems()
    fun getPageState(page: Page, authState: AuthState, profile: Profile) = onPageSelected(page, authState, profile)

    /** A sub-menu tab (MainScreenCallback kind 0): the tab's containers join the manager, and [page]'s flow shows the tab's page and containers. */
    fun onSubPageSelected(page: Page, childPage: Page, authState: AuthState, profile: Profile) {
        val states = if (childPage.template == Page.Template.VIEW_ALL) childPage.containerList.associate { it.id to ModuleViewState(it) } else emptyMap()
        containersStateManager.addContainers(childPage.containerList, states)
        stateFlowsByPage[page]?.update { it.copy(page = childPage, containers = filterContainers(childPage, authState, profile)) }
    }

    /**
     * Keeps only containers the manager already has a flow for. associateWith preserves
     * containerList order.
     */
    fun Page.getContainerFlows(): Map<Container, StateFlow<ModuleViewState>> {
        val containers = this.containerList
        return containers
            .filter { containersStateManager.snapshotContainerFlows().contains(it.id) }
            .associateWith { container -> containersStateManager.snapshotContainerFlows().getOrDefault(container.id, MutableStateFlow(ModuleViewState(container)).asStateFlow()) }
    }

    fun onPageSelected(page: Page,
                       authState: AuthState,
                       currentProfile: Profile):StateFlow<PageContainersState> {
        val existingFlow = stateFlowsByPage[page]
        val retValue = if (existingFlow != null) {
            // page already bound, so only refresh its containers
            val containers = filterContainers(existingFlow.value.page, authState, currentProfile)
            existingFlow.update { it.copy(containers = containers) }
            existingFlow.asStateFlow()
        } else {
            val containers = filterContainers(page, authState, currentProfile)
            val newFlow = MutableStateFlow(PageContainersState(page, page, containers))
            stateFlowsByPage[page] = newFlow
            newFlow.asStateFlow()
        }
        return retValue
    }

    fun clearRestriction() {
        restrictionState.update { ContentBlockingDialogState(false) }
    }

    /**
     * Reloads the profile-related containers for the active profile.
     *
     * Nothing happens unless the auth and profile state are known, there are
     * containers, no previous load is still running and the user is logged in.
     */
    fun updateProfileContainers() {

        containersStateManager.apply {
            // Copied to locals so the null checks below hold for the rest of the block.
            val localAuthState: AuthState? = localAuthState
            val localProfileState: Profile? = localProfileState
            if (localAuthState == null || localProfileState == null) return

            val containers = containers
            val filterOut: List<Container>
            // A null loadJob counts as completed, so the first load is allowed. While a load is
            // running this is a no-op.
            if (containers.isNotEmpty() && loadJob?.isCompleted?:true) {
                if (localAuthState.isLoggedIn) {
                    // Only PROFILE endpoint containers are reloaded, filtered for the active
                    // profile.
                    filterOut = containers.filter { it.contentEndpointType == Container.ContentEndpointType.PROFILE }
                    restartLoading(filterByProfile(filterOut, localProfileState!!))
                }
            }
        }
    }
}
