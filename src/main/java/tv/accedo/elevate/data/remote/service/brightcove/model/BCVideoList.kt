/*
 * Holds a video list whose count defaults to -1 and whose errors default to an empty list.
 */
package tv.accedo.elevate.data.remote.service.brightcove.model

data class BCVideoList(val count: Int = -1, val videos: List<BCVideo>,
                       val errors: List<BCError> = listOf())
