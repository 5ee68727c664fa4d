/*
 * Bundles seven screen callbacks into one Function1 class; branches 0 to 5 pick specific actions
 * and any other value handles search text input. Each branch casts its three captures and its
 * argument back to the types it needs, so constructors must pass captures in that branch's order.
 * The callbacks cover the web sign-in page, lifecycle observation, show detail actions, the avatar
 * grid, profile selection with a PIN check, pager page selection and search query updates.
 */
package app.di

import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.text.input.TextFieldValue
import androidx.core.view.t_2
import androidx.lifecycle.LifecycleOwner
import app.ui.details.DetailAction
import profile.PinState
import app.home.ItemContentTypeLambda
import app.showdetail.ShowDetailViewModel
import app.showdetail.ShowDetailViewState
import cyneren.ui.PageSelectionLambda
import app.utils.openWebSignInTab
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import search.SearchViewModel
import app.navigation3.LifecycleDisposable
import tv.accedo.elevate.app.ElevateActivity
import tv.accedo.elevate.app.ui.main.MainScreenViewModel
import tv.accedo.elevate.domain.model.account.Profile
import tv.accedo.elevate.feature.profile.ProfileViewModel
import tv.accedo.elevate.feature.cyneren.ProgramListViewModel

/**
 * Several screen callbacks sharing one class; [branch] selects which one runs.
 */
class ScreenActionLambda(
    private val capture1: Any?,
    private val branch: Int,
    private val capture2: Any?,
    private val capture3: Any?
) : Function1<Any?, Any?> {

    /**
     * Unlike AppNavigationLambda, branch is the second constructor parameter; branch 1 returns a
     * LifecycleDisposable and every other branch returns Unit.
     */
    override fun invoke(p1Any: Any?): Any? {
        when (this.branch) {
            0 -> {
                val activity = this.capture1 as ElevateActivity
                val navController = this.capture2 as o6.i0_2
                val applicationState = this.capture3 as State<*>

                val action = p1Any as String
                activity.mainViewModel.initialized = true

                navController.r()
                val appState = applicationState.value as ApplicationState
                // The URLs are read from the state's current value at call time, so they reflect
                // the latest ApplicationState copy; any action other than "signup" gets loginUrl.
                val baseUrl = if (action == "signup") appState.signUpUrl else appState.loginUrl

                openWebSignInTab(activity, baseUrl, action, ActivityLambda(activity, 1))
                return Unit
            }
            1 -> {
                val lifecycleOwner = this.capture1 as LifecycleOwner
                val mainScreenVm = this.capture2 as MainScreenViewModel
                val authState = this.capture3 as State<*>

                // The same observer instance is added here and stored, with the owner, in the
                // returned LifecycleDisposable.
                val observer = t_2(1, mainScreenVm, authState)
                lifecycleOwner.lifecycle.addObserver(observer)
                return LifecycleDisposable(lifecycleOwner, observer, 0)
            }
            2 -> {
                val viewModel = this.capture1 as ShowDetailViewModel
                val openPlayer = this.capture2 as Function1<*, *>
                val showDetailViewState = this.capture3 as State<*>

                val action = p1Any as DetailAction
                uc.f_2.a2(action, viewModel, showDetailViewState.value as ShowDetailViewState, openPlayer)
                return Unit
            }
            3 -> {
                val availableAvatars = this.capture1 as MutableState<*>
                val viewModel = this.capture2 as ProfileViewModel
                val onNavUp = this.capture3 as Function0<*>

                val gridScope = p1Any as LazyGridScope
                // The avatar list is read once, so the item count and content lambdas share one
                // snapshot; six avatars give six grid items.
                val avatars = availableAvatars.value as List<*>
                val contentTypeFactory = od.x1_2.T
                val size = avatars.size
                val contentType = ItemContentTypeLambda(0, avatars, contentTypeFactory)
                val itemContent = q6.o_2(avatars, 2, viewModel, onNavUp)
                val content = u0.c_2(699646206, itemContent, true)
                (gridScope as b0.j_2).p(size, null, null, contentType, content)
                return Unit
            }
            4 -> {
                val viewModel = this.capture1 as ProfileViewModel
                val validateProfilePin = this.capture2 as (Profile) -> Any?
                val onProfileSelected = this.capture3 as (Profile) -> Any?

                val profile = p1Any as Profile
                // A profile with a PIN has to be validated before it is selected.
                if (profile.pin.length > 0) {
                    val errorState = viewModel.errorState
                    // The loop rereads errorState and retries compareAndSet until no concurrent
                    // update intervened, so only the profile field changes and other PinState
                    // fields survive.
                    var current: PinState
                    do {
                        current = errorState.value
                    } while (!errorState.compareAndSet(current, current.copy(profile = profile)))
                    validateProfilePin(profile)
                } else {
                    // Preferences are saved before onProfileSelected runs; the PIN path saves
                    // nothing here and leaves selection to validateProfilePin.
                    viewModel.savePreferences(profile)
                    onProfileSelected(profile)
                }
                return Unit
            }
            5 -> {
                val scope = this.capture1 as CoroutineScope
                val viewModel = this.capture2 as ProgramListViewModel
                val pagerState = this.capture3 as PagerState

                val page = p1Any as Int
                // Each page selection launches its own coroutine in the captured scope with that
                // page index.
                scope.launch(block = PageSelectionLambda(viewModel, page, pagerState))
                return Unit
            }
            else -> {
                val viewModel = this.capture1 as SearchViewModel
                val isSearchInProgress = this.capture2 as MutableState<Boolean>
                val isSearchFieldInFocus = this.capture3 as MutableState<Boolean>

                val textFieldValue = p1Any as TextFieldValue
                viewModel.updateQuery(textFieldValue)

                val annotatedString = textFieldValue.annotatedString
                // The flags are complementary: text "ab" sets in-progress true and focus false,
                // while empty text sets in-progress false and focus true.
                isSearchInProgress.value = annotatedString.text.length > 0
                isSearchFieldInFocus.value = annotatedString.text.length == 0
                return Unit
            }
        }
    }
}
