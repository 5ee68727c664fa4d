/*
 * Holds app-wide UI state for the main activity: auth state from the list repository, the current
 * profile, application state and two dialog states, each a mutable flow paired with a read-only
 * StateFlow view. Construction starts the CMS data load and three collectors, each in its own
 * viewModelScope coroutine, and these work on this object through the aliased fields. All of this
 * work stops when viewModelScope is cancelled.
 */
package tv.accedo.elevate.app

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.account.AppPreferencesFlow
import app.di.ApplicationState
import app.di.DeviceFlowCollector
import app.di.elevateInitCoroutine
import app.di.ProfileFlowCollector
import app.di.StateFlowCollector
import app.flow.AppConfigFlowProvider
import app.flow.ListRepository
import app.connectivity.ConnectionMonitor as ConnectivityMonitor
import app.profile.AccountHolder
import app.ui.lifecycle.ScreenLifecycleObserver
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import tv.accedo.elevate.app.model.AlertDialogActivityNotFoundState
import tv.accedo.elevate.app.model.AppUpdateDialogState
import tv.accedo.elevate.app.model.NavMenuToNavigationItemMapper
import tv.accedo.elevate.app.model.RouteMapToSubNavigationItemMapper
import tv.accedo.elevate.domain.model.AuthState
import tv.accedo.elevate.domain.model.account.Profile

class ElevateViewModel(
    listRepository: ListRepository,
    val applicationObserver: ScreenLifecycleObserver,
    val applicationPreferencesRepository: AppPreferencesFlow,
    val connectivityManager: ConnectivityMonitor,
    val profileUpdater: Any?,
    val primaryConfigProvider: AppConfigFlowProvider,
    val secondaryConfigProvider: AppConfigFlowProvider,
    val tertiaryConfigProvider: AppConfigFlowProvider,
    val navMenuToNavigationItemMapper: NavMenuToNavigationItemMapper,
    val routeMapToSubNavigationItemMapper: RouteMapToSubNavigationItemMapper,
    val accountHolder: AccountHolder
) : ViewModel() {

    /**
     * These start as null and false; nothing in this class writes them after that.
     */
    var navigationItems: List<Any?>? = null

    var hasLoaded = false

    /**
     * Started eagerly, so collection begins at construction; readers see Anonymous until the
     * repository's first emission.
     */
    val authState: StateFlow<AuthState> = listRepository.observeAuthState().stateIn(
        viewModelScope,
        SharingStarted.Eagerly,
        AuthState.Anonymous
    )

    /**
     * Starts as a default Profile until setProfile or selectProfile replaces it.
     */
    val mutableProfile: MutableStateFlow<Profile> = MutableStateFlow(Profile())
    val profile: StateFlow<Profile> = mutableProfile.asStateFlow()

    val mutableApplicationState: MutableStateFlow<ApplicationState> = MutableStateFlow(ApplicationState.EMPTY)
    val applicationState: StateFlow<ApplicationState> = mutableApplicationState.asStateFlow()

    val mutableAppUpdateDialogState: MutableStateFlow<AppUpdateDialogState> = MutableStateFlow(AppUpdateDialogState())
    val appUpdateDialogState: StateFlow<AppUpdateDialogState> = mutableAppUpdateDialogState.asStateFlow()

    val mutableActivityNotFoundState: MutableStateFlow<AlertDialogActivityNotFoundState> =
        MutableStateFlow(AlertDialogActivityNotFoundState())
    val activityNotFoundState: StateFlow<AlertDialogActivityNotFoundState> = mutableActivityNotFoundState.asStateFlow()

    // The names app.di's collectors and init coroutine use for the members above.
    @JvmField val appStateFlow = mutableApplicationState
    @JvmField val appUpdateDialogFlow = mutableAppUpdateDialogState
    @JvmField val navMenuMapper = navMenuToNavigationItemMapper
    @JvmField val subNavigationItemMapper = routeMapToSubNavigationItemMapper
    /**
     * These are getters rather than copies: primary serves settings, secondary serves playback and
     * tertiary serves app update.
     */
    val settingsUseCase get() = primaryConfigProvider
    val playbackUseCase get() = secondaryConfigProvider
    val appUpdateUseCase get() = tertiaryConfigProvider

    /** Set from the CMS configuration before avatars are resolved. */
    lateinit var avatarImageList: List<tv.accedo.elevate.domain.model.cms.AvatarImageItem>

    /** Reloads the CMS application data (on return to the foreground, or a new control app id). */
    fun loadPreferences() = loadAppData()

    /** Set before the web sign-in portal opens; DeepLinkHandlerTask reads it once, on the portal's return. */
    @JvmField var needsDeepLinkCheck = false
    /** The session refreshed: the signed-in user read again, its token refreshed when near expiry (never the revocation of refreshSession). */
    fun refreshSession() { viewModelScope.launch { accountHolder.accountRepository.fetchAccountState() } }
    fun selectProfile(profile: Profile) = setProfile(profile)

    init {
        // Runs first in init, so the CMS load is launched before any collector.
        loadAppData()

        // Each collector gets its own coroutine, so one that suspends forever does not hold back
        // the others; each is invoked with its coroutine's scope.
        viewModelScope.launch {
            ProfileFlowCollector(this@ElevateViewModel)(this)
        }

        viewModelScope.launch {
            DeviceFlowCollector(this@ElevateViewModel)(this)
        }

        viewModelScope.launch {
            StateFlowCollector(this@ElevateViewModel)(this)
        }
    }

    fun loadAppData() {
        // Each call launches a new coroutine and nothing cancels an earlier one, so repeated calls
        // can overlap.
        viewModelScope.launch { elevateInitCoroutine(this@ElevateViewModel) }
    }

    /**
     * The loop retries until compareAndSet succeeds, leaving profile as the value whatever was
     * there before; an equal profile emits nothing, since StateFlow skips equal values.
     */
    fun setProfile(profile: Profile) {
        var current: Profile
        do {
            current = mutableProfile.value
        } while (!mutableProfile.compareAndSet(current, profile))
    }

    /**
     * Uses the same retry loop to set the state to one built with true; what that flag means is
     * defined in AlertDialogActivityNotFoundState.
     */
    fun showActivityNotFoundDialog() {
        var current: AlertDialogActivityNotFoundState
        do {
            current = mutableActivityNotFoundState.value
        } while (!mutableActivityNotFoundState.compareAndSet(current, AlertDialogActivityNotFoundState(true)))
    }
}
