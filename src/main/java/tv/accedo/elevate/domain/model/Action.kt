/*
 * Describes the call-to-action variants an item can offer, each identified by a ctaKey. Login,
 * Play, Rent and Subscribe implement MainAction, while Download, Favorite, Share and Grouped
 * implement Action directly.
 */
package tv.accedo.elevate.domain.model

import tv.accedo.elevate.domain.model.download.DownloadState

interface Action {

    val ctaKey: String

    /**
     * Starts with zero progress, the Idle state and zero downloaded bytes unless the caller
     * supplies values.
     */
    data class Download(
        val contentId: String,
        override val ctaKey: String,
        val downloadProgress: Float = 0f,
        val state: DownloadState = DownloadState.Idle,
        val downloadBytes: Long = 0L,
        val downloadPath: String = ""
    ) : Action

    data class Favorite(
        val contentId: String,
        override val ctaKey: String,
        val isFavorite: Boolean = false
    ) : Action

    /**
     * Since the list holds any Action, a Grouped can nest other Grouped actions.
     */
    data class Grouped(
        val actions: List<Action>,
        override val ctaKey: String = ""
    ) : Action

    /**
     * A marker with no members of its own.
     */
    interface MainAction : Action

    data class Login(
        override val ctaKey: String
    ) : MainAction

    data class Play(
        val contentId: String,
        override val ctaKey: String,
        val watchedPosition: Int = 0,
        val seasonNumber: Int = 0,
        val episodeNumber: Int = 0
    ) : MainAction

    /**
     * Price and currency are kept as strings, with no numeric type.
     */
    data class Rent(
        val contentId: String,
        override val ctaKey: String,
        val currency: String,
        val price: String,
        val type: String
    ) : MainAction

    data class Share(
        val contentId: String,
        override val ctaKey: String
    ) : Action

    data class Subscribe(
        val contentId: String,
        override val ctaKey: String,
        val currency: String,
        val price: String
    ) : MainAction
}
