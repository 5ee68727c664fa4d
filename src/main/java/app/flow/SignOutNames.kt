/*
 * Maps generic save names onto LocaleStore setters: primary is the active profile id, secondary
 * and tertiary the audio and subtitle locales, and the flag the subtitles switch.
 */
package app.flow

import app.repository.LocaleStore
import domain.SearchUseCases

// The names ClearSearchHistoryFlow gives the stores it resets.
internal val SearchUseCases.localDataSource get() = dataSource
internal suspend fun LocaleStore.savePrimaryValue(value: String) = setActiveProfileId(value)
internal suspend fun LocaleStore.saveSecondaryValue(value: String) = setPreferredAudioLocale(value)
internal suspend fun LocaleStore.saveTertiaryValue(value: String) = setPreferredSubtitleLocale(value)
internal suspend fun LocaleStore.saveFlag(value: Boolean) = setSubtitlesEnabled(value)
