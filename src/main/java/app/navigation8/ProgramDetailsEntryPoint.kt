package app.navigation8

import app.di.StateHolderD
import app.di.ViewModelComponent

/** The programme page's view-model dependencies: the activity component's binding 5. */
fun ViewModelComponent.programDetailsViewModelFactory(): StateHolderD = mainScreenProvider.get() as StateHolderD
