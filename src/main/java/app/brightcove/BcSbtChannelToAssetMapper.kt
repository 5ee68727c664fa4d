package app.brightcove

import tv.accedo.elevate.data.remote.service.brightcove.model.SBTChannel
import tv.accedo.elevate.data.remote.service.brightcove.model.SBTProgram
import tv.accedo.elevate.domain.model.Channel
import tv.accedo.elevate.domain.model.Image
import tv.accedo.elevate.domain.model.Program
import tv.accedo.elevate.domain.model.ProgramMacros

/**
 * Maps an EPG channel with its programmes to a [Channel]. The channel's logo is its image; every
 * programme carries the channel's reference id (custom_fields.channel_id) as its media id and the
 * channel's DRM asset id, and [isSsaiEnabled] (the config's simulcast flag for the channel).
 */
class BcSbtChannelToAssetMapper {
    fun map(channel: SBTChannel, isSsaiEnabled: Boolean): Channel = Channel(
        id = channel.id,
        title = channel.customFields.channelName.ifEmpty { channel.title },
        images = listOf(Image(type = Image.Type.Logo, url = channel.customFields.logo)),
        isSimulcast = isSsaiEnabled,
        media = channel.customFields.channelId,
        channelAlias = channel.customFields.channelId,
        programList = channel.programs.map { map(it, channel, isSsaiEnabled) },
    )

    private fun map(program: SBTProgram, channel: SBTChannel, isSsaiEnabled: Boolean): Program = Program(
        id = program.macros.contentId,
        title = program.title,
        description = program.description,
        images = listOf(Image(type = Image.Type.Hero, url = program.heroImage)),
        media = channel.customFields.channelId,
        mediaId = channel.customFields.channelId,
        startTime = program.startTime,
        endTime = program.endTime,
        channelId = program.channelId,
        channelName = program.channelName,
        episodeName = program.episodeName,
        channelAlias = channel.customFields.channelId,
        isChannelSimulcast = isSsaiEnabled,
        parentalRatingString = program.parentalRating,
        type = program.type,
        macros = program.macros.run {
            ProgramMacros(contentId, titleContentId, contentEpisode, contentTitle, contentSeries, contentSeason,
                contentGenre, contentLivestream, contentProducerName, contentCategories, contentKeywords, rating,
                channelName, language, networkName)
        },
        drmAssetId = channel.customFields.drmAssetID,
    )
}
