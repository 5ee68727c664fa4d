package app.ui.lifecycle

import androidx.lifecycle.LifecycleOwner
import app.flow.RouteFactory
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * The application's process lifecycle observer (registered on ProcessLifecycleOwner by
 * ElevateApplication). lifecycleFlow is true while the app is in the foreground.
 */
class LifecycleFlowProvider(val routeFactory: RouteFactory) : ScreenLifecycleObserver {
    private val mutableLifecycleFlow = MutableStateFlow(false)

    val lifecycleFlow: StateFlow<Boolean> = mutableLifecycleFlow.asStateFlow()

    override fun onStart(owner: LifecycleOwner) {
        mutableLifecycleFlow.value = true
    }

    override fun onStop(owner: LifecycleOwner) {
        mutableLifecycleFlow.value = false
    }
}
