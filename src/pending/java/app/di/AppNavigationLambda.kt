/*
 * Packs five unrelated callbacks into one Function1 class: the constructor stores five untyped
 * captures plus an integer branch, and invoke casts them back to whatever the chosen branch needs.
 * Branch 0 sets up routes on the graph object it receives. Branch 1 turns an
 * ApplicationConfiguration into an updated ApplicationState. Branch 2 opens the web sign-in or
 * sign-up page. Branch 3 sends an asset to playback or to the navigator. Any other value
 * configures a Ktor HttpClient. Captures must follow the order the branch reads them, or a cast
 * fails at call time.
 */
package app.di

import android.content.Context
import androidx.compose.runtime.State
import io.ktor.client.HttpClientConfig
import io.ktor.client.plugins.HttpRequestRetry
import io.ktor.client.plugins.HttpResponseValidator
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.defaultRequest
import io.ktor.client.plugins.logging.Logging
import app.utils.openWebSignInTab
import app.navigation2.AppNavigator
import app.navigation2.InitErrorContent
import app.navigation2.initErrorArguments
import navigation.NavigatingAsset
import app.navigation3.PlayerLambda
import app.navigation3.StateCallbackLambda
import oh.SplashComposables
import tv.accedo.elevate.app.ElevateActivity
import tv.accedo.elevate.app.ui.main.MainScreenViewModel
import tv.accedo.elevate.core.i18n.model.Directionality
import tv.accedo.elevate.domain.extension.getImage
import tv.accedo.elevate.domain.model.AuthState
import tv.accedo.elevate.domain.model.Episode
import tv.accedo.elevate.domain.model.EpisodeMedia
import tv.accedo.elevate.domain.model.Image
import tv.accedo.elevate.domain.model.Media
import tv.accedo.elevate.domain.model.MediaAsset
import tv.accedo.elevate.domain.model.Movie
import tv.accedo.elevate.domain.model.MovieMedia
import tv.accedo.elevate.domain.model.account.Profile
import tv.accedo.elevate.domain.model.cms.ApplicationConfiguration
import tv.accedo.elevate.domain.model.cms.ApplicationStatus
import tv.accedo.elevate.domain.model.navigation.TopLevelNavigationItem
import app.brightcove.serializer.ConfigBlock
import app.brightcove.serializer.ContentNegotiationBlock
import app.brightcove.serializer.ResponseValidatorBlock
import app.brightcove.serializer.RetryBlock
import zj.OnboardingContent

/**
 * Several lambdas sharing one class; [branch] selects which behaviour runs
 * and how the captured values are interpreted.
 */
class AppNavigationLambda(
    private val capture1: Any?,
    private val capture2: Any?,
    private val capture3: Any?,
    private val capture4: Any?,
    private val capture5: Any?,
    private val branch: Int
) : Function1<Any?, Any?> {

    /**
     * Constructor for branch 3 that reorders its arguments so openPlayer lands in capture3 and the
     * two State holders in capture4 and capture5, the order branch 3 casts them back in.
     */
    constructor(
        mainScreenVm: MainScreenViewModel,
        appNavigator: AppNavigator,
        activeProfile: State<*>,
        authState: State<*>,
        openPlayer: Function1<*, *>
    ) : this(mainScreenVm, appNavigator, openPlayer, activeProfile, authState, 3)

    /**
     * Branch 1 returns a new ApplicationState and every other branch returns Unit, so callers must
     * know which branch they built; a wrong argument or capture type throws ClassCastException.
     */
    override fun invoke(p1Any: Any?): Any? {
        when (this.branch) {
            0 -> {
                // Branch 0 captures the nav controller, the activity, a lazily created view model,
                // and the application and intent State holders; its argument is the graph object.
                val navController = this.capture1 as o6.i0_2
                val activity = this.capture2 as ElevateActivity
                val mainScreenVm = this.capture3 as Lazy<*>
                val applicationState = this.capture4 as State<*>
                val intentState = this.capture5 as State<*>
                val navGraph = p1Any as o6.g0_2
                ld.g0_2.g1(navGraph, "splash", null, null, SplashComposables.splashContent, 126)
                val mainContent = MainRouteContent(activity, mainScreenVm, applicationState, intentState, navController)
                ld.g0_2.g1(navGraph, "main", null, null, u0.c_2(136636280, mainContent, true), 126)
                kotlin.jvm.internal.j_2.f1(navController, navGraph, BuilderLambda(0, activity, navController))
                val betaContent = j2.c_2(NavControllerLambda(navController, 0), 2)
                ld.g0_2.g1(navGraph, "betaOnboarding", null, null, u0.c_2(1464358461, betaContent, true), 126)
                // Login and sign-up share the activity and applicationState and differ only by
                // ActivityStateLambda branch, 0 versus 1; the other three onboarding slots are
                // NavControllerLambda branches 1, 2 and 3.
                val onboardingLogin = ActivityStateLambda(activity, applicationState, 0)
                val onboardingSignUp = ActivityStateLambda(activity, applicationState, 1)
                val onboardingContent = OnboardingContent(
                    NavControllerLambda(navController, 1),
                    onboardingLogin,
                    onboardingSignUp,
                    NavControllerLambda(navController, 2),
                    NavControllerLambda(navController, 3)
                )
                ld.g0_2.g1(navGraph, "onboarding", null, null, u0.c_2(-1126656291, onboardingContent, true), 126)
                // ScreenActionLambda branch 0 reads loginUrl and signUpUrl from applicationState,
                // the fields that branch 1 of this class fills in.
                val navControllerAction = SingleCaptureLambda(navController, 2)
                uc.f_2.G2(
                    navGraph,
                    ScreenActionLambda(activity, 0, navController, applicationState),
                    NavControllerLambda(navController, 4),
                    navControllerAction
                )
                val model = activity.mainViewModel
                val initErrorAction = SingleCaptureLambda(activity.mainViewModel, 1)
                val connectivityManager = model.connectivityManager
                // The init-error route string carries an {applicationStatus} placeholder and is
                // the only call here given a non-null argument list.
                val appStatusArguments = initErrorArguments
                val initContent = InitErrorContent(0, connectivityManager, initErrorAction)
                ld.g0_2.g1(
                    navGraph,
                    "init-error?status={applicationStatus}",
                    appStatusArguments,
                    null,
                    u0.c_2(-1115930079, initContent, true),
                    124
                )
                ld.g0_2.n2(navGraph, NavControllerLambda(navController, 5), ActivityLambda(activity, 0))
                return Unit
            }
            1 -> {
                val appConfig = this.capture1 as ApplicationConfiguration
                val appStatus = this.capture2 as ApplicationStatus
                val validNavigationMenu = this.capture3 as TopLevelNavigationItem?
                val subNavigationRoutes = this.capture4 as List<*>
                val navigationMenus = this.capture5 as List<*>
                val state = p1Any as ApplicationState
                val theme = appConfig.colorPalette
                val localization = appConfig.localization
                // Layout direction is mapped by enum constant name, so a name Directionality lacks
                // makes valueOf throw IllegalArgumentException.
                val l10n = tv.accedo.elevate.core.i18n.model.Localization(
                    Directionality.valueOf(localization.layoutDirection.name),
                    localization.strings
                )
                val lm = appConfig.loginServiceConfiguration
                // copy replaces exactly eight fields and keeps every other field of the incoming
                // state; loginUrl comes from loginServiceEndpoint and signUpUrl from
                // signUpEndpoint.
                return state.copy(
                    applicationStatus = appStatus,
                    theme = theme,
                    localization = l10n,
                    startingNavigationMenu = validNavigationMenu,
                    subNavigationRoutes = subNavigationRoutes,
                    navigationMenus = navigationMenus,
                    loginUrl = lm.loginServiceEndpoint,
                    signUpUrl = lm.signUpEndpoint
                )
            }
            2 -> {
                val appNavigator = this.capture1 as AppNavigator
                val loginUrl = this.capture2 as String
                val signUpUrl = this.capture3 as String
                val context = this.capture4 as Context
                val alertDialogActivityNotFoundState = this.capture5 as Function0<*>

                // Only the exact string "signup" selects signUpUrl; any other action, such as
                // "login", falls back to loginUrl, and the action itself is passed on unchanged.
                val action = p1Any as String
                // The navigator moves up before the tab is opened; the captured function is
                // wrapped in StateCallbackLambda branch 4 as openWebSignInTab's callback.
                appNavigator.navigateUp()
                openWebSignInTab(
                    context,
                    if (action == "signup") signUpUrl else loginUrl,
                    action,
                    StateCallbackLambda(alertDialogActivityNotFoundState, 4)
                )
                return Unit
            }
            3 -> {
                val mainScreenVm = this.capture1 as MainScreenViewModel
                val appNavigator = this.capture2 as AppNavigator
                val openPlayer = this.capture3 as Function1<*, *>
                val activeProfile = this.capture4 as State<*>
                val authState = this.capture5 as State<*>
                val navigatingAsset = p1Any as NavigatingAsset
                val asset = navigatingAsset.asset
                val autoPlay = navigatingAsset.autoPlay

                // Playable assets with autoplay go straight to the player after the access check.
                if (autoPlay && (asset is Movie || asset is Episode)) {
                    val mediaAsset = asset as MediaAsset
                    // Movies are wrapped whole; an Episode becomes EpisodeMedia with an empty list
                    // and the asset's HeroBackdrop image.
                    val previewMedia: Media = if (mediaAsset is Movie) {
                        MovieMedia(mediaAsset)
                    } else {
                        EpisodeMedia(
                            mediaAsset as Episode,
                            emptyList(),
                            mediaAsset.images.getImage(Image.Type.HeroBackdrop)
                        )
                    }

                    // Receives the active profile (the cast allows null), the logged-in flag and a
                    // PlayerLambda holding openPlayer and the media; authState.value must be a
                    // non-null AuthState or the cast throws.
                    mainScreenVm.checkAccessAndPlay(
                        previewMedia.asset,
                        activeProfile.value as Profile?,
                        (authState.value as AuthState).isLoggedIn,
                        PlayerLambda(openPlayer, previewMedia, 1)
                    )
                } else {
                    // Any other case, including an autoplaying asset that is neither Movie nor
                    // Episode, reaches navigateToAsset with the original autoPlay flag, so true
                    // still gets through.
                    appNavigator.navigateToAsset(asset, autoPlay)
                }

                return Unit
            }
            else -> {
                // Captures here are an optional retry count, the validator callback, base URL,
                // default headers and an optional serial format.
                val maxRetries = this.capture1 as Int?
                val onTimeout = this.capture2 as Function0<*>
                val defaultUrl = this.capture3 as String
                val headers = this.capture4 as Map<*, *>
                val serialFormat = this.capture5 as hg.f_2?

                val config = p1Any as HttpClientConfig<*>
                config.engine(ConfigBlock(0))

                config.HttpResponseValidator(ResponseValidatorBlock(onTimeout, 0))
                config.defaultRequest(BuilderLambda(3, defaultUrl, headers))

                config.install(ContentNegotiation.Plugin, ContentNegotiationBlock(serialFormat, 0))

                // A null count leaves HttpRequestRetry out entirely, while a count of 0 still
                // installs it.
                if (maxRetries != null) {
                    config.install(HttpRequestRetry.Plugin, RetryBlock(maxRetries, 0))
                }

                // With expectSuccess true, Ktor throws on non-2xx responses instead of returning
                // them.
                config.expectSuccess = true
                config.install(Logging, ConfigBlock(1))
                return Unit
            }
        }
    }
}
