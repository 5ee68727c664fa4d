package app.showdetail

/**
 * Performs the first data load when the ShowDetail screen opens:
 * 1. Refreshes the user profile.
 * 2. Loads episodes for the current page.
 */
internal class InitialLoader(
    private val viewModel: ShowDetailViewModel,
) {
    suspend fun load() {
        // The user profile is refreshed first. The page number is read only after that call
        // returns.
        viewModel.refreshUserProfileIfLoggedIn()
        viewModel.loadSeasonEpisodes(viewModel.state.value.currentPageNumber)
    }
}
