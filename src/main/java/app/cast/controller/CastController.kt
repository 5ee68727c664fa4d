package app.cast.controller

import android.content.Context
import app.cast.CastSource
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import tv.accedo.elevate.domain.model.download.DownloadItem

/**
 * The download manager (binding 53). Offline downloads come from the player vendor's offline SDK,
 * which is not in the build, and nothing in the app starts a download, so the list is empty.
 */
class CastController(val context: Context) : CastSource {
    override val downloads: StateFlow<Map<String, DownloadItem>> = MutableStateFlow(emptyMap())
}
