package app.navigation.playback

import app.di.StateHolderB
import app.di.StateHolderC
import app.di.ViewModelComponent

/** The movie page's view-model dependencies: the activity component's binding 3. */
fun ViewModelComponent.movieDetailAssistedFactory(): StateHolderB = helpAndTcProvider.get() as StateHolderB

/** The show page's view-model dependencies: the activity component's binding 4. */
fun ViewModelComponent.showDetailAssistedFactory(): StateHolderC = loginProvider.get() as StateHolderC
