/*
 * Appends one resource path to a ktor URLBuilder, formatted by the client with resourceId in place
 * of %s: mode 0 gives the next episode, 1 a video's audio tracks, 2 the video itself and any other
 * value a show's seasons.
 */
package app.brightcove.api

import io.ktor.http.URLBuilder
import io.ktor.http.appendPathSegments

internal class PathUrlBuilder(
    private val apiClient: BrightcoveApiClient,
    private val resourceId: String,
    private val mode: Int,
) : (URLBuilder, URLBuilder) -> Unit
{
    // The second builder argument is ignored.
    override fun invoke(builder: URLBuilder, it: URLBuilder)
    {
        with(builder)
        {
            when (mode)
            {
                0 -> appendPathSegments(apiClient.formatPath("episode/%s/next", resourceId))
                1 -> appendPathSegments(apiClient.formatPath("videos/%s/audio-tracks", resourceId))
                2 -> appendPathSegments(apiClient.formatPath("videos/%s", resourceId))
                else -> appendPathSegments(apiClient.formatPath("show/%s/seasons", resourceId))
            }
        }
    }
}
