package app.ui4

import domain.SearchUseCases

/** The onboarding view model's use-case carrier wraps the preferences flow. */
val SearchUseCases.preferences: Any get() = recentSearchesRepository
