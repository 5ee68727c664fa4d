package app.ads

import tv.accedo.elevate.domain.model.MediaAsset

/**
 * The asset's part of the player options sent with every playback event: its id, title, stream
 * URL (playbackUrl, empty when it has none) and duration.
 */
fun MediaAsset.toPlayerParams(): Map<String, String> = mapOf(
    "contentId" to id,
    "title" to title,
    "playbackUrl" to assetUrl,
    "duration" to duration.toString(),
)

/** A macro value of any type, encoded as its text. */
fun Any?.getEncodedValue(): String = toString().encodedValue
