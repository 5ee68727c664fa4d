package app.repository

/** Local store of the active profile id and its audio/subtitle choices (app.settings2.PreferencesRepository). */
interface LocaleStore {
    suspend fun setActiveProfileId(profileId: String)

    suspend fun setPreferredAudioLocale(locale: String)

    suspend fun setPreferredSubtitleLocale(locale: String)

    suspend fun setSubtitlesEnabled(enabled: Boolean)
}
