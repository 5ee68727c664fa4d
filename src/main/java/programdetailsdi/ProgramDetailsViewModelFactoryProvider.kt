package programdetailsdi

/** The activity component, the entry point the programme page takes its view-model dependencies from. */
typealias ProgramDetailsViewModelFactoryProvider = app.di.ViewModelComponent
