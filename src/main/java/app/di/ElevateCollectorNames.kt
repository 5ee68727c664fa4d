package app.di

import app.account.AppPreferencesFlow

// Names the ElevateViewModel collectors use for existing classes and members.
typealias ViewModelState = AppStateCollector
typealias ViewModelStateCollector = AppStateCollector

internal val TimeoutError: TimeoutErrorCollector get() = TimeoutErrorCollector.INSTANCE

internal val AppPreferencesFlow.settingsFlow get() = preferencesFlow
