/*
 * Room converters that store profile types as their string value and subtitle settings as JSON
 * text, turning both back on read.
 */
package tv.accedo.elevate.data.local

import androidx.room.TypeConverter

import kotlinx.serialization.json.Json

import tv.accedo.elevate.domain.model.account.ProfileType
import tv.accedo.elevate.domain.model.account.SubtitleConfig

object UserProfileConverters {
    @TypeConverter
    fun profileTypeToString(profileType: ProfileType): String = profileType.stringVal

    @TypeConverter
    fun stringToProfileType(value: String): ProfileType = ProfileType.getProfileTypeFromString(value)

    /**
     * Uses the default Json configuration, so stored text with keys unknown to SubtitleConfig
     * makes decoding throw.
     */
    @TypeConverter
    fun stringToSubtitleConfig(value: String): SubtitleConfig = Json.decodeFromString(SubtitleConfig.serializer(), value)

    @TypeConverter
    fun subtitleConfigToString(subtitleConfig: SubtitleConfig): String = Json.encodeToString(SubtitleConfig.serializer(), subtitleConfig)
}
