package app.brightcove.api

import tv.accedo.elevate.data.control.model.ProfileServiceMetadata

/**
 * URLs of the profile service (user, profiles, My List, continue watching). The base is the CMS
 * config's profileService.url; configure sets it when the config is loaded.
 */
object SbtEndpoints {
    @Volatile
    var profileServiceUrl: String = ProfileServiceMetadata().profileServiceUrl
        private set

    fun configure(profileService: ProfileServiceMetadata) {
        profileServiceUrl = profileService.profileServiceUrl
    }

    private fun url(path: String): String = profileServiceUrl.trimEnd('/') + "/" + path

    private fun profile(profileId: String, path: String) = url("profiles/$profileId/$path")

    fun meV3AuthUrl(): String = url("me")

    fun mesV2ProfileUrl(profileId: String): String = url("profiles/$profileId")

    fun mesV1ProfileCreateUrl(): String = url("profiles")

    fun mesV1ProfileUpdateUrl(profileId: String): String = url("profiles/$profileId")

    fun mesV1ProfileDeleteUrl(profileId: String): String = url("profiles/$profileId")

    /** The profile's My List entries for one content id (empty when it is not in the list). */
    fun mesv2getContentList(profileId: String, contentId: String): String =
        profile(profileId, "my-list?filter_type=contentId&value=$contentId")

    /** A My List container's page: its query (such as "my-list?sort=desc") is the path, with the page added. */
    fun mesv2getContentListPaginated(profileId: String, query: String, page: Int): String = profile(profileId, paged(query, page))

    fun mesv2getContentListSorted(profileId: String, contentId: String, page: Int): String =
        profile(profileId, "my-list?page=$page&sort=desc" + filter("contentId", contentId))

    /** A continue-watching container's query (such as "continue-watching") is the path; any other value is a title id to filter by. */
    fun continueWatchingList(profileId: String, continueWatchingId: String, page: Int): String =
        if (continueWatchingId.startsWith("continue-watching")) profile(profileId, paged(continueWatchingId, page))
        else profile(profileId, "continue-watching?page=$page" + filter("titleId", continueWatchingId))

    fun continueWatchingListSorted(profileId: String, continueWatchingId: String, page: Int): String =
        profile(profileId, "continue-watching?page=$page&sort=desc" + filter("titleId", continueWatchingId))

    /** Includes titles watched to the end, which the plain list leaves out. */
    fun continueWatchingListFilteredByDuration(profileId: String, continueWatchingId: String, page: Int): String =
        profile(profileId, "continue-watching?page=$page&includeFinished=true" + filter("titleId", continueWatchingId))

    fun mesV2UpsertContinueWatchingUrl(profileId: String): String = profile(profileId, "continue-watching")

    fun mesv2AddToMyList(profileId: String): String = profile(profileId, "my-list")

    fun mesv2RemoveFromMyList(profileId: String, myListId: String): String = profile(profileId, "my-list/$myListId")

    private fun paged(query: String, page: Int) = query + (if ('?' in query) "&" else "?") + "page=$page"

    private fun filter(type: String, value: String) = if (value.isEmpty()) "" else "&filter_type=$type&value=$value"
}
