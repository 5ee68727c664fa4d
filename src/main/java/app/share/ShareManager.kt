package app.share

import android.content.Context
import android.content.Intent
import navigation.DeepLinkRoutes
import tv.accedo.elevate.domain.model.MediaAsset
import tv.accedo.elevate.domain.model.Movie

/** Shares an asset's web link (the first https deep link of its detail route) through the system chooser. */
class ShareManager(private val context: Context) {
    fun shareLink(asset: MediaAsset): String =
        DeepLinkRoutes.deepLinkUrls((if (asset is Movie) "/movie/" else "/show/") + asset.id).first()

    fun shareAsset(asset: MediaAsset) {
        val send = Intent(Intent.ACTION_SEND).setType("text/plain")
            .putExtra(Intent.EXTRA_SUBJECT, asset.title).putExtra(Intent.EXTRA_TEXT, shareLink(asset))
        context.startActivity(Intent.createChooser(send, null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}
