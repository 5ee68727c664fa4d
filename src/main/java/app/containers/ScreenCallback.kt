/*
 * Bundles six untyped values and a type code into a composable no-argument function, so a screen
 * can be stored and called later without its parameter types appearing where it is held. When
 * invoked, it casts each field to the parameter type that the chosen composable expects.
 */
package app.containers

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import kotlinx.coroutines.flow.StateFlow
import tv.accedo.elevate.domain.model.cms.Container
import tv.accedo.elevate.feature.onboarding.OnboardingViewModel

class ScreenCallback(
    private val field: Any,
    private val field2: Any,
    private val field3: Any,
    private val field4: Any,
    private val field5: Any,
    private val field6: Any,
    private val type: Int
) :
    @Composable

() -> Unit {
    // Types 0 and 1 render a container section, any other type the onboarding screen
    @Composable
    override fun invoke() {
        // Types 0 and 1 run identical code. A cast fails with ClassCastException when a field is
        // not of the expected class. Generic arguments, such as ContainerState in the StateFlow
        // and the parameter types of the lambdas, are not checked because of erasure.
        when (type) {
            0 -> ContainerSection(
                (field as PaddingValues), (field2 as Container),
                (field3 as StateFlow<ContainerState>), (field4 as (Container, Int) -> Unit),
                (field5 as (SelectedAsset) -> Unit), (field6 as (Container) -> Unit)
            )

            1 -> ContainerSection(
                (field as PaddingValues), (field2 as Container),
                (field3 as StateFlow<ContainerState>), (field4 as (Container, Int) -> Unit),
                (field5 as (SelectedAsset) -> Unit), (field6 as (Container) -> Unit)
            )

            else -> {
                OnboardingScreen(
                    (field as OnboardingViewModel), (field2 as (() -> Unit)), (field3 as (() -> Unit)),
                    (field4 as (() -> Unit)),
                    (field5 as (() -> Unit)), (field6 as (() -> Unit))
                )
            }
        }
    }
}
