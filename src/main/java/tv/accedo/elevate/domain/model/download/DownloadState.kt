/*
 * Enumerates the states that download items such as movies and shows report.
 */
package tv.accedo.elevate.domain.model.download

enum class DownloadState {
    Idle,
    Paused,
    Queued,
    Downloading,
    Failed,
    Expired,
    Completed
}
