/*
 * Drives a video player built on the Brightcove SDK. It takes the media, theme and profile from
 * saved state, fetches the video from the catalog, and fills the media with stream, codec,
 * subtitle and license data. Results go out through three state flows: player view state, catalog
 * load state and ad state. Construction either puts the catalog state into an error (no media) or
 * registers playback and ad listeners and starts the initial loaders. Playback runs in a fixed
 * order: loadMedia refreshes next-episode info, rebuilds playerOptions and calls loadCatalog.
 * advanceToNextMedia swaps in the next media, rebuilds the state and repeats loadMedia.
 */
package tv.accedo.elevate.feature.player.brightcove

import app.playback.AdsState
import app.playback.adBreakIndex
import app.playback.copy
import app.playback.CatalogLoader
import app.playback.CatalogVideoListener
import app.playback.PlayerStateInitializer
import app.playback.ObserveSessionAction
import app.playback.PlayerViewState
import app.playback.SaveProfilePreferencesAction
import app.playback.ShowEpisodesLoader
import app.playback.ViewModelEventListener
import android.content.Context
import android.net.Uri
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.cast2.AnalyticsSource
import app.cast2.ErrorState
import app.cast2.FinishState.INSTANCE as FinishState
import app.cast2.LoadingState.INSTANCE as LoadingState
import app.cast2.TrackItem
import app.cast2.PlayerEvent as VideoLoadState
import com.brightcove.player.Sdk
import com.brightcove.player.captioning.BrightcoveCaptionFormat
import com.brightcove.player.controller.ExoPlayerSourceSelector
import com.brightcove.player.controller.NoSourceFoundException
import com.brightcove.player.edge.Catalog
import com.brightcove.player.event.Event
import com.brightcove.player.event.EventEmitterImpl
import com.brightcove.player.model.CuePoint
import com.brightcove.player.model.DeliveryType
import com.brightcove.player.model.Source
import com.brightcove.player.model.SourceCollection
import com.brightcove.player.model.Video
import com.brightcove.player.network.HttpRequestConfig
import androidx.lifecycle.viewModelScope as scopeOf
import app.playback.PlayerEventAction as AssetClickHandler
import app.account.AppPreferencesFlow
import app.usecase.ChannelTheme
import app.ads.macros.ContentAdMacros
import app.ads.macros.CustomAdMacros
import app.ads.macros.PlayerAdMacros
import app.ads.macros.UserAdMacros
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import mh.deviceId
import app.ads.getEncodedValue
import app.ads.toPlayerParams
import app.ads.userAgent
import app.flow.ActionHandler
import app.flow.AppConfigFlowProvider
import search.invoke
import app.flow.ListRepository
import app.params.ParamKeys
import domain.SearchUseCases
import app.profile.ProfilePreferencesUpdater
import timber.log.Timber
import tv.accedo.elevate.domain.model.AuthState
import tv.accedo.elevate.domain.model.CodecInfo
import tv.accedo.elevate.domain.model.EpisodeMedia
import tv.accedo.elevate.domain.model.Genre
import tv.accedo.elevate.domain.model.Media
import tv.accedo.elevate.domain.model.MovieMedia
import tv.accedo.elevate.domain.model.ProfilePreferences
import tv.accedo.elevate.domain.model.SubtitleSource
import tv.accedo.elevate.domain.model.SupplementaryMedia
import tv.accedo.elevate.domain.model.VideoContentType
import tv.accedo.elevate.domain.model.account.Profile
import ua.AnalyticsOptions
import dagger.Lazy as PlayerAdapter
import java.io.UnsupportedEncodingException
import java.util.Locale

/**
 * Coroutines started through scopeOf run in the lifecycle library's viewModelScope, which is tied
 * to this view model's lifecycle; the member viewModelScope below is a separate scope.
 */
class BrightcoveViewModel(
    val dispatcher: CoroutineDispatcher,
    savedStateHandle: SavedStateHandle,
    val theme: ChannelTheme,
    val catalogLazy: PlayerAdapter<Catalog>,
    val youboraOptionsFactory: AnalyticsSource,
    val listRepository: ListRepository,
    val applicationPreferencesRepository: AppPreferencesFlow,
    source: SearchUseCases,
    val profilePreferencesUpdater: ProfilePreferencesUpdater,
    val actionHandler: ActionHandler,
    appConfigFlowProvider: AppConfigFlowProvider,
    val secondaryActionHandler: ActionHandler,
) : ViewModel() {

    /**
     * Fixed timing values in milliseconds, one second and sixty seconds.
     */
    val pollIntervalMillis: Long = 1000
    @JvmField val timeoutMillis: Long = 60000
    /**
     * Listeners for player and ad events are registered on this emitter in init, and
     * setAudioTracks emits on it.
     */
    val eventEmitter = EventEmitterImpl()
    /**
     * Separate scope on the injected dispatcher, exposed as progressScope; the SupervisorJob keeps
     * one failing child from cancelling its siblings.
     */
    val viewModelScope = CoroutineScope(dispatcher + SupervisorJob())
    val applicationConfigState = appConfigFlowProvider()

    /**
     * These three values are read once from the config flow's current value at construction, so
     * later config emissions do not reach them.
     */
    val playbackConfiguration = applicationConfigState.value.second.playbackConfiguration
    val adsConfiguration = applicationConfigState.value.second.adsConfiguration
    val viewerInfo = applicationConfigState.value.second.viewerInfo

    /* Login */
    val authState = listRepository.observeAuthState()
        .stateIn(
            scopeOf,
            SharingStarted.Eagerly,
            AuthState.Anonymous,
        )

    /* Arguments */
    val themeParams: Map<String, Any> =
        savedStateHandle.get<Map<String, Any>>("KEY_ARG_THEME") ?: emptyMap()

    /**
     * Mutable because advanceToNextMedia replaces it with media?.next(); a null here ends playback
     * in loadMedia.
     */
    var media: Media? = savedStateHandle.get<Media>("KEY_ARG_MEDIA")
    /**
     * Passed to the analytics metadata builder together with the current asset.
     */
    val profile: Profile? = savedStateHandle.get<Profile>("KEY_ARG_PROFILE")

    /* UI elements */
    @JvmField var lastUpdateTime: Long = 0
    /**
     * Retry counter and loadJob are not read in this file; they are kept here for the loaders that
     * receive this view model.
     */
    @JvmField var retryCount: Int = 0
    var loadJob: Job? = null

    /**
     * Starts with isError set whenever no media arrived in the saved state, so the UI can show the
     * error without waiting for a load.
     */
    val playerState: MutableStateFlow<PlayerViewState> = MutableStateFlow(
        PlayerViewState(
            theme = themeParams,
            media = media,
            isError = media == null,
        ),
    )
    val playerStateFlow: StateFlow<PlayerViewState> = playerState.asStateFlow()

    /**
     * Starts as LoadingState. It becomes ErrorState in init when media is missing, FinishState in
     * loadMedia when there is nothing left to play, and LoadingState again on each loadCatalog
     * call.
     */
    @JvmField val catalogState: MutableStateFlow<VideoLoadState> = MutableStateFlow(LoadingState)
    val catalogStateFlow: StateFlow<VideoLoadState> = catalogState.asStateFlow()

    /**
     * Ad-related UI state, exposed read-only below.
     */
    val uiState: MutableStateFlow<AdsState> = MutableStateFlow(AdsState())
    val uiStateFlow: StateFlow<AdsState> = uiState.asStateFlow()

    // Player params
    val playerParams = mapOf(
        "videoPlayer" to "BrightcovePlayer",
        "videoPlayerVersion" to Sdk.getVersionName(),
    )

    /**
     * Insertion-ordered options handed to the player. loadMedia clears and refills it, and
     * updatePlayhead overwrites the position key.
     */
    @JvmField val playerOptions = LinkedHashMap<String, String>()

    val playbackListener = ViewModelEventListener(this, 0)

    /**
     * With no media, only the error path runs: nothing is loaded and no listener is registered.
     * Otherwise, the state initializer and the episode loader are launched in the lifecycle scope,
     * and each player and ad event name gets its own listener.
     */
    init {
        if (media == null) {
            Timber.e("Media is null when initializing player")
            catalogState.update {
                ErrorState()
            }
        } else {
            scopeOf.launch(block = PlayerStateInitializer(source, this, null))

            // Registration happens before any loader has started the player, so no early event is
            // missed on this emitter.
            eventEmitter.on("completed", ViewModelEventListener(this, 1))
            eventEmitter.on("audioTracks", ViewModelEventListener(this, 9))
            eventEmitter.on("readyToPlay", ViewModelEventListener(this, 10))
            eventEmitter.on("bufferingStarted", ViewModelEventListener(this, 11))
            eventEmitter.on("bufferingCompleted", ViewModelEventListener(this, 12))
            eventEmitter.on("didPlay", ViewModelEventListener(this, 13))
            eventEmitter.on("didResumeContent", ViewModelEventListener(this, 14))
            eventEmitter.on("didPause", ViewModelEventListener(this, 15))
            eventEmitter.on("seekbarDraggingStart", ViewModelEventListener(this, 16))
            eventEmitter.on("seekbarDraggingStop", ViewModelEventListener(this, 17))
            eventEmitter.on("error", ViewModelEventListener(this, 2))
            eventEmitter.on("adError", ViewModelEventListener(this, 3))
            eventEmitter.on("adStarted", ViewModelEventListener(this, 4))
            eventEmitter.on("adProgress", ViewModelEventListener(this, 5))
            eventEmitter.on("adPaused", ViewModelEventListener(this, 6))
            eventEmitter.on("adResumed", ViewModelEventListener(this, 7))
            eventEmitter.on("adCompleted", ViewModelEventListener(this, 8))

            scopeOf.launch { ShowEpisodesLoader(this@BrightcoveViewModel).load() }
        }
    }

    // Fetch video from the catalog
    fun fetchVideo(
        catalog: Catalog,
        media: Media,
        assetClickHandler: (Any?) -> Any?,
        assetMetaHandler: (Any?) -> Any?,
    ) {
        // Looks the video up by the asset id and authorises the request with the playback JWT. The
        // two handlers are passed to the listener with the meta handler first and the click
        // handler second.
        catalog.findVideoByID(
            media.asset.id,
            HttpRequestConfig.Builder()
                .setBrightcoveAuthorizationToken(playbackConfiguration.playbackJwt)
                .build(),
            CatalogVideoListener(0, assetMetaHandler, assetClickHandler),
        )
    }

    /**
     * The state is set to loading before the asynchronous load starts, so observers never see a
     * stale finish or error while the new catalog request runs.
     */
    fun loadCatalog() {
        catalogState.update {
            LoadingState
        }
        // Dagger's Lazy creates the catalog on the first get and returns the same instance
        // afterwards.
        val catalog = catalogLazy.get()
        scopeOf.launch { CatalogLoader(this@BrightcoveViewModel, catalog).load() }
    }

    @Throws(UnsupportedEncodingException::class)
    fun buildCsaiUrl(context: Context, playerWidth: String, playerHeight: String): String {
        // The asset's own ad unit is used only when it is non-null and non-empty; otherwise the
        // configured default VOD ad unit is used. For example, an asset ad unit of "" yields the
        // default, as does a null media.
        val adUnit = media?.asset?.let { asset ->
            asset.adUnit?.ifEmpty { adsConfiguration.defaultVodAdUnit } ?: adsConfiguration.defaultVodAdUnit
        } ?: adsConfiguration.defaultVodAdUnit
        val baseUrl = adsConfiguration.csaiBaseUrl
        val queryTemplate = adsConfiguration.csaiQueryTemplate
        val packageName = context.applicationInfo.packageName
        val playerMacros = PlayerAdMacros(playerWidth, playerHeight)
        val userMacros = UserAdMacros(
            viewerInfo.ip,
            context.userAgent(),
            context.deviceId() ?: "",
            viewerInfo.country,
        )
        val contentMacros = ContentAdMacros(playerState.value.media?.asset)
        val currentVersion = applicationConfigState.value.second.currentVersion
        // Checks run in this order on substrings of the package name, so a name containing both
        // "uat" and "dev" gives the dev tag. For example, package "com.example.app.beta" with
        // version "2.1" gives "beta-2.1".
        val streamType = when {
            packageName.contains("dev") -> "dev-$currentVersion"
            packageName.contains("uat") -> "uat-$currentVersion"
            packageName.contains("beta") -> "beta-$currentVersion"
            else -> "prod-$currentVersion"
        }
        val customParams = CustomAdMacros(streamType)
        // The template is appended to the base URL after a question mark, and its {ad_unit} token
        // is filled first; the remaining placeholders are filled by the loops below.
        var finalUrl: String = "$baseUrl?$queryTemplate"
            .replace("{ad_unit}", adUnit)

        // Each loop rewrites placeholders shaped like key=[MACRO], where MACRO comes from that
        // group's key mapping, into key=encodedValue. If a key has no mapping, the search text
        // contains the word null and the template is left unchanged.
        mapOf(
            "app_bundle" to packageName,
            "app_name" to "+Streamly",
            "app_store_url" to "https://play.google.com/store/apps/details?id=com.example.streamly",
            "inv_partner_domain" to "streamly.example",
        ).forEach { (key, value) ->
            finalUrl = finalUrl.replace("$key=[${ParamKeys.keyMappings()[key]}]", "$key=${value.getEncodedValue()}")
        }

        playerMacros.toMap().forEach { (key, value) ->
            finalUrl = finalUrl.replace("$key=[${PlayerAdMacros.getKeyMappings()[key]}]", "$key=${value.getEncodedValue()}")
        }

        contentMacros.toMap().forEach { (key, value) ->
            finalUrl = finalUrl.replace("$key=[${ContentAdMacros.getKeyMappings()[key]}]", "$key=${value.getEncodedValue()}")
        }

        userMacros.toMap().forEach { (key, value) ->
            finalUrl = finalUrl.replace("$key=[${UserAdMacros.getKeyMappings()[key]}]", "$key=${value.getEncodedValue()}")
        }

        // Custom parameters replace only the bracketed macro, without the key= prefix, so these
        // placeholders may sit anywhere in the template.
        customParams.toMap().forEach { (key, value) ->
            finalUrl = finalUrl.replace("[${CustomAdMacros.getKeyMappings()[key]}]", value.getEncodedValue())
        }

        Timber.d("[Streamly] CSAI URL: $finalUrl")
        return finalUrl
    }

    /**
     * Returns null when the event has no cue_points list or none of its entries is an AD cue
     * point. Every list entry is cast to CuePoint, so a foreign element throws.
     */
    fun getAdCuePoint(event: Event): CuePoint? {
        val cuePoints = event.properties["cue_points"] as List<*>? ?: return null
        val adCuePoints = cuePoints
            .filter { cuePoint -> (cuePoint as CuePoint).cuePointType == CuePoint.CuePointType.AD }
            .takeIf { it.isNotEmpty() }
            ?: return null
        // With ad cue points [A, B, C], an adBreakIndex of 0 returns C, and any other index
        // returns A.
        return if (playerStateFlow.value.adBreakIndex == 0) {
            adCuePoints.last() as CuePoint
        } else {
            adCuePoints.first() as CuePoint
        }
    }

    fun observeSession() {
        // Runs the session observer in the lifecycle scope, so it stops when the view model is
        // cleared.
        scopeOf.launch(block = ObserveSessionAction(this, null))
    }

    /* Analytics */
    fun getAnalyticsData(): AnalyticsOptions {
        // Uses the asset held in the player state, which applyVideoSource may already have filled
        // with catalog data, rather than the raw media field.
        return youboraOptionsFactory.buildMetadata(playerStateFlow.value.media?.asset, profile)
    }

    /**
     * With no media or asset, the catalog state moves to FinishState and nothing is loaded. This
     * is how advancing past the last episode ends playback.
     */
    fun loadMedia() {
        val asset = media?.asset

        if (media == null || asset == null) {
            catalogState.update {
                FinishState
            }

            return
        }

        updateNextTitle()

        // Build player options from the asset params and the player params
        media?.asset?.let { asset ->
            val newParams = asset.toPlayerParams().toMutableMap()
            // The stream URL mirrors the asset's playback URL, and becomes empty when the asset
            // has none.
            newParams["streamUrl"] = newParams["playbackUrl"] ?: ""
            newParams["fullscreen"] = "true"
            // Clearing first drops keys left from the previous media, including a stored playhead
            // position. In the map sum, the player params on the right win any key collision.
            playerOptions.clear()
            playerOptions.putAll(newParams + playerParams)
        }

        loadCatalog()
    }

    /* Player support */
    //  Play next media
    /** The player's timeouts (controls, parental rating, next episode, skip intro). */
    val config get() = playbackConfiguration

    /** The bookmark being sent, if any: a new one cancels it; sent in the view model's scope. */
    var progressJob: Job? = null
    /**
     * Bookmark sending uses the dispatcher scope, not the lifecycle scope used by the loaders.
     */
    val progressScope get() = viewModelScope

    /** The next / replay actions of the player screen play the next media. */
    fun playNext() = advanceToNextMedia()
    /**
     * Both player-screen actions share one path, so next and replay behave identically.
     */
    fun loadNextMedia() = advanceToNextMedia()

    fun advanceToNextMedia() {
        media = media?.next()
        // The state is rebuilt, not copied. Only media, theme, the active profile id and the
        // subtitle and audio preferences and selections carry over; every other field takes its
        // PlayerViewState default.
        playerState.update {
            PlayerViewState(
                theme = playerStateFlow.value.theme,
                media = media,
                isSubtitlesEnabled = playerStateFlow.value.isSubtitlesEnabled,
                preferredSubtitleLocale = playerStateFlow.value.preferredSubtitleLocale,
                selectedSubtitleLocale = playerStateFlow.value.selectedSubtitleLocale,
                preferredAudioLocale = playerStateFlow.value.preferredAudioLocale,
                selectedAudioLocale = playerStateFlow.value.selectedAudioLocale,
            ).copy(activeProfileId = playerStateFlow.value.activeProfileId)
        }
        // loadMedia reads the media field that was just replaced, so it loads the next item, or
        // finishes when next() returned null.
        loadMedia()
    }

    // Methods to update player state
    fun setAudioTracks(preferredAudioLanguage: String?, audioLocales: List<String>?) {
        // A null locale list leaves state and player untouched. Each locale string serves as both
        // the id and the language of its track.
        audioLocales?.let { locales ->
            val tracks = locales.map { lang ->
                buildAudioTrack(lang, lang)
            }

            // Mantém o idioma preferido se estiver disponível; senão usa o idioma informado ou pt-BR
            val defaultLang = if (locales.contains(playerStateFlow.value.preferredAudioLocale)) {
                // For example, with locales ["en", "es"]: a preferred locale of "es" is kept. A
                // preferred locale of "fr" falls back to the passed language, or to "pt-BR" when
                // that is null, even if "pt-BR" is not in the list.
                playerStateFlow.value.preferredAudioLocale
            } else {
                preferredAudioLanguage ?: "pt-BR"
            }

            playerState.update { state ->
                state.copy(
                    audioTrackItems = tracks,
                    selectedAudioLocale = defaultLang,
                )
            }

            // Seleciona o idioma escolhido no player
            eventEmitter.emit("selectAudioTrack", mapOf("track" to defaultLang))
        }
    }

    /**
     * Both values come from media.next(), so on the last item hasNextEpisode is false and the
     * title is empty.
     */
    fun updateNextTitle() {
        playerState.update { state ->
            val hasNext = media?.next() != null
            val nextTitle = media?.next()?.asset?.title ?: ""

            state.copy(
                hasNextEpisode = hasNext,
                nextEpisodeTitle = nextTitle,
            )
        }
    }

    @Throws(NoSourceFoundException::class)
    fun applyVideoSource(
        video: Video,
    ) {
        // The SDK selector picks the playable source and throws NoSourceFoundException when the
        // video has none. Its URL is later forced non-null.
        val sourceSelector = ExoPlayerSourceSelector()
        val source = sourceSelector.selectSource(video)

        val videoUrl = source.url

        // Tags are taken only when the property is an ArrayList, keeping just its String elements;
        // otherwise this is null and episodes and supplementary media keep their own tags.
        val contextTags = (video.properties["tags"] as? ArrayList<*>)?.toList()?.filterIsInstance<String>()
        val customFields = video.properties["customFields"] as? Map<*, *>
        // Order numbers are parsed from their text form. A missing or non-numeric value, such as
        // "S1", gives null, and the asset's existing number is kept.
        val episodeOrderNumber = customFields?.get("episode_order_number")?.toString()?.toIntOrNull()
        val seasonOrderNumber = customFields?.get("season_order_number")?.toString()?.toIntOrNull()
        // Genres arrive as one comma-separated string: "Drama, Comedy" becomes Genre("Drama") and
        // Genre("Comedy") after trimming.
        val genres = customFields?.get("genres")?.toString()
        val contentType = customFields?.get("content_type")?.toString() ?: ""

        // Only Pair entries are used, each read as a Uri and a caption format. An entry whose
        // parts have other types throws on the cast.
        val subtitles = if (playerState.value.bcSubtitleSources.isNotEmpty()) {
            playerState.value.bcSubtitleSources.filterIsInstance<Pair<*, *>>().map { item ->
                SubtitleSource(
                    subtitleUrl = (item.first as Uri).toString(),
                    subtitleLang = (item.second as BrightcoveCaptionFormat).language(),
                    subtitleLabel = (item.second as BrightcoveCaptionFormat).label(),
                )
            }
        } else {
            emptyList()
        }

        // Read from the first DASH source. A missing DASH collection gives an empty string, but an
        // empty source set makes first() throw.
        val profiles = video.sourceCollections[DeliveryType.DASH]?.sources?.first()
            ?.properties
            ?.get("profiles")
            ?.toString() ?: ""

        val codecs = video.sourceCollections[DeliveryType.DASH]?.sources?.first()
            ?.properties
            ?.get("codecs")
            ?.toString() ?: ""

        // A collection map that is not a HashMap gives null here, which leads to an empty license
        // URL. HashMap order is unspecified, so the delivery type examined below is not fixed.
        val sourceCollections =
            ((video.sourceCollections as? HashMap<*, *>) as? HashMap<DeliveryType, SourceCollection>)

        // Widevine license URL of the first HTTPS source
        val keySystems = (sourceCollections?.entries?.firstOrNull()?.value?.sources as? HashSet<Source>)
            ?.firstOrNull { item -> item.properties["url"]?.toString()?.contains("https") == true }
            ?.properties
            ?.get("key_systems") as? HashMap<*, *>
        // The key_systems map must contain an entry whose key includes "widevine" and whose value
        // is itself a map holding "license_url"; any missing step yields "".
        val widevine = keySystems?.entries
            ?.firstOrNull { entry -> entry.key.toString().contains("widevine") }
            ?.value as? HashMap<*, *>
        val licenseUrl = widevine?.entries
            ?.firstOrNull { entry -> entry.key.toString() == "license_url" }
            ?.value
            ?.toString() ?: ""

        // Enrichment starts from the media field, not the state's media, and replaces the state's
        // media with the result. Media types other than the three below leave the state unchanged.
        media?.let { media ->
            playerState.update { state ->
                when (media) {
                    is EpisodeMedia -> {
                        // Episodes keep existing non-empty genres and fall back to catalog season,
                        // episode and tags data only where parsing succeeded.
                        val episode = media.asset
                        state.copy(
                            media = media.copy(
                                asset = episode.copy(
                                    genres = episode.genres.takeIf { it.isNotEmpty() } ?: genres?.split(",")
                                        ?.map { Genre(name = it.trim()) } ?: emptyList(),
                                    contentType = VideoContentType.fromContentString(contentType),
                                    seasonNumber = seasonOrderNumber ?: media.asset.seasonNumber,
                                    episodeNumber = episodeOrderNumber ?: media.asset.episodeNumber,
                                    codecInfo = CodecInfo(
                                        codec = codecs,
                                        codecProfile = profiles,
                                    ),
                                    tags = contextTags ?: media.asset.tags,
                                    assetUrl = videoUrl!!,
                                    subtitlesSources = subtitles,
                                    licAssetUrl = licenseUrl,
                                ),
                            ),
                        )
                    }
                    is SupplementaryMedia -> {
                        // Supplementary media follows the episode rules except for season and
                        // episode numbers, which are not touched.
                        val asset = media.asset
                        state.copy(
                            media = media.copy(
                                asset = asset.copy(
                                    genres = asset.genres.takeIf { it.isNotEmpty() } ?: genres?.split(",")
                                        ?.map { Genre(name = it.trim()) } ?: emptyList(),
                                    contentType = VideoContentType.fromContentString(contentType),
                                    codecInfo = CodecInfo(
                                        codec = codecs,
                                        codecProfile = profiles,
                                    ),
                                    tags = contextTags ?: media.asset.tags,
                                    assetUrl = videoUrl!!,
                                    subtitlesSources = subtitles,
                                    licAssetUrl = licenseUrl,
                                ),
                            ),
                        )
                    }

                    is MovieMedia -> {
                        // Movies always take genres from the catalog string, dropping any existing
                        // ones, and keep their own tags.
                        val asset = media.asset
                        state.copy(
                            media = media.copy(
                                asset = asset.copy(
                                    genres = genres?.split(",")
                                        ?.map { Genre(name = it.trim()) } ?: emptyList(),
                                    contentType = VideoContentType.fromContentString(contentType),
                                    assetUrl = videoUrl!!,
                                    subtitlesSources = subtitles,
                                    codecInfo = CodecInfo(
                                        codec = codecs,
                                        codecProfile = profiles,
                                    ),
                                    licAssetUrl = licenseUrl,
                                ),
                            ),
                        )
                    }
                    else -> state
                }
            }
        }
    }

    /**
     * An absent playhead leaves the stored position unchanged. A present value that is not an Int
     * throws on the cast.
     */
    fun updatePlayhead(event: Event) {
        (event.properties["playheadPosition"]?.let { it as Int })?.let { position ->
            playerOptions["position"] = position.toString()
        }
    }

    /**
     * Snapshots the current subtitle and audio choices for the active profile, then saves them in
     * the lifecycle scope.
     */
    fun saveProfilePreferences() {
        val preferences = ProfilePreferences(
            playerStateFlow.value.activeProfileId,
            playerStateFlow.value.isSubtitlesEnabled,
            playerStateFlow.value.preferredSubtitleLocale,
            playerStateFlow.value.preferredAudioLocale,
        )

        scopeOf.launch(block = SaveProfilePreferencesAction(this, preferences, null))
    }

    companion object {
        /**
         * The display name depends on the device's default locale. For example, "pt-BR" with an
         * English default gives "Portuguese - PT/BR", and an id ending in "CC" appends "-CC". The
         * suffix checks read the id, not the language.
         */
        @JvmStatic
        fun buildAudioTrack(id: String, language: String): TrackItem {
            val name = Locale.forLanguageTag(language).displayLanguage
            val wasSelectedName =
                "$name - ${language.replace("-", "/").uppercase(Locale.ROOT)}"
            return TrackItem(
                id,
                language,
                when {
                    id.endsWith("CC") -> "$wasSelectedName-CC"
                    id.endsWith("Leg") -> "$wasSelectedName-Leg"
                    id.endsWith("Desc") -> "$wasSelectedName-Desc"
                    else -> wasSelectedName
                },
            )
        }

        /**
         * A thrown exception in the event is logged with its stack trace. Otherwise the event's
         * errorMessage text is appended, which prints as null when absent.
         */
        @JvmStatic
        fun logPlayerError(event: Event, message: String?) {
            val exception = event.properties["error"] as? Exception
            val errorMessage = event.properties["errorMessage"] as? String
            if (exception != null) {
                Timber.e(exception, message)
            } else {
                Timber.e("$message. Message: $errorMessage")
            }
        }
    }
}
