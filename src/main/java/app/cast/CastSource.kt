package app.cast

import kotlinx.coroutines.flow.Flow
import tv.accedo.elevate.domain.model.download.DownloadItem

/** The download manager (binding 53) as the download repository reads it. */
interface CastSource {
    /** The items downloaded or downloading on this device, by id, on each change. */
    val downloads: Flow<Map<String, DownloadItem>>
}
