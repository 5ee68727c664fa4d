@file:JvmName("ComposeHelpers")

package helpers

import app.ads.toPlayerParams
import tv.accedo.elevate.domain.model.MediaAsset

/** The asset's analytics properties (id, title, stream URL, duration), as the playback events send them. */
fun assetProperties(asset: MediaAsset): LinkedHashMap<String, String> = LinkedHashMap(asset.toPlayerParams())
