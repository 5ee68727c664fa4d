/*
 * Adds the asset to My List or removes it for the active profile, depending on isChecked. Every
 * emission of the repository flow sets the favorite state, and the call suspends until that flow
 * completes.
 */
package app.detail2

import app.content.flow.addToMyList
import app.content.flow.removeFromMyList
import kotlinx.coroutines.flow.collectLatest
import tv.accedo.elevate.domain.model.MediaAsset

internal suspend fun ChannelDetailViewModel.collectMyList(
    isChecked: Boolean,
    asset: MediaAsset,
) {
    // isChecked == true => add to MyList
    if (isChecked) {
        val p = state.value.activeProfile
        mediaRepository.addToMyList(asset, p).collectLatest {
            // Lock MyList to ON
            setFavoriteState(true, false)
        }
    } else {
        // isChecked == false => remove from MyList
        val p = state.value.activeProfile
        myListRepository.removeFromMyList(p, asset.myListInfo).collectLatest {
            setFavoriteState(false, false)
        }
    }

}
