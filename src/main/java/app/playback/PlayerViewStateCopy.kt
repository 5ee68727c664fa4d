@file:JvmName("PlayerViewStateKt")

package app.playback

import app.cast2.TrackDefaults
import tv.accedo.elevate.domain.model.Media

/**
 * Kotlin-style construction of the Java state with the defaults of its defaulting constructor.
 * The theme is held as the theme overrides map until the palette class is in the build.
 */
fun PlayerViewState(theme: Any = emptyMap<String, Any>(), media: Media? = null, isError: Boolean = false, isSubtitlesEnabled: Boolean = false, preferredSubtitleLocale: String = "", selectedSubtitleLocale: String = "", preferredAudioLocale: String = "", selectedAudioLocale: String = "") =
    PlayerViewState(theme, media, isError, false, "", isSubtitlesEnabled, "", preferredSubtitleLocale, selectedSubtitleLocale, emptyList<Any>(), listOf(TrackDefaults.OFF_TRACK), null, 6000L, "", null, emptyList<Any>(), preferredAudioLocale, selectedAudioLocale, emptyList<Any>(), emptyList<Any>(), emptyList<Any>(), 0)

/** Kotlin-style copy of the Java state: each field not named keeps its current value. */
fun PlayerViewState.copy(media: Media? = this.media, isError: Boolean = this.isError, hasNextEpisode: Boolean = this.hasNextEpisode, localeCode: String = this.localeCode, isSubtitlesEnabled: Boolean = this.isSubtitlesEnabled, activeProfileId: String = this.activeProfileId, preferredSubtitleLocale: String = this.preferredSubtitleLocale, selectedSubtitleLocale: String = this.selectedSubtitleLocale, bcSubtitleSources: List<*> = this.bcSubtitleSources, subtitleTrackItems: List<*> = this.subtitleTrackItems, skipIntroTargetMill: Long? = this.skipIntroTargetMill, skipIntroTimeout: Long = this.skipIntroTimeout, nextEpisodeTitle: String = this.nextEpisodeTitle, bingeWatchingRange: IntRange? = this.bingeWatchingRange, adsCuePoints: List<*> = this.adsCuePoints, preferredAudioLocale: String = this.preferredAudioLocale, selectedAudioLocale: String = this.selectedAudioLocale, audioTrackItems: List<*> = this.audioTrackItems, adsSeenByUser: List<*> = this.adsSeenByUser, seekDirection: Int = this.seekDirection) =
    PlayerViewState(theme, media, isError, hasNextEpisode, localeCode, isSubtitlesEnabled, activeProfileId, preferredSubtitleLocale, selectedSubtitleLocale, bcSubtitleSources, subtitleTrackItems, skipIntroTargetMill, skipIntroTimeout, nextEpisodeTitle, bingeWatchingRange, adsCuePoints, preferredAudioLocale, selectedAudioLocale, audioTrackItems, audioTracks, adsSeenByUser, seekDirection)

/** Index of the next ad break: the number of ad breaks the user has already seen. */
val PlayerViewState.adBreakIndex: Int
    get() = adsSeenByUser.size

/** The initial ad state: no ad playing, no overlay. */
fun AdsState() = AdsState(0)

/** One step of the generated hashCode: (hash + value's hash, 0 for null) * factor. */
internal fun hashStep(value: Any?, hash: Int, factor: Int): Int = (hash + (value?.hashCode() ?: 0)) * factor

/** Ends the generated toString: appends the last value and the suffix. */
internal fun concat(builder: StringBuilder, value: Int, suffix: String): String = builder.append(value).append(suffix).toString()
