/*
 * Holds one serializable program entry, with Long start and end times and a nested
 * SBTProgramMacros object.
 */
package tv.accedo.elevate.data.remote.service.brightcove.model

import kotlinx.serialization.Serializable

/**
 * Only heroImage may be missing from decoded input; it then takes its default.
 */
@Serializable
data class SBTProgram(
    var type: String,
    var startTime: Long,
    var endTime: Long,
    var channelId: String,
    var channelName: String,
    var title: String,
    var episodeName: String,
    var parentalRating: String,
    var description: String,
    var heroImage: String = "",
    var macros: SBTProgramMacros,
)
