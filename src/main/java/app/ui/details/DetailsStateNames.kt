package app.ui.details

import app.contentblocked.ContentBlockType
import app.theme.ColorPalette
import androidx.compose.ui.graphics.Color
import tv.accedo.elevate.domain.model.Image
import tv.accedo.elevate.domain.extension.getImage as imageOfType

// The names DetailsViews reads, joined to the state's fields and the palette's colours.

/** The all-defaults state of a detail page (loading). */
fun BaseDetailsViewState(): BaseDetailsViewState = BaseDetailsViewState(emptyMap<Any, Any>(), false, 8388606)

/** The badge over the description: the asset's custom message. */
val BaseDetailsViewState.assetBadgeText: String? get() = assetCustomMessage
val BaseDetailsViewState.contentBlockType: ContentBlockType get() = contentBlockingDialogBlockType
val BaseDetailsViewState.isPlayButtonLoading: Boolean get() = isLoadingPrimaryActionButton
val BaseDetailsViewState.isFavoriteLoading: Boolean get() = isLoadingFavoriteState

val ColorPalette.surfaceVariant: Color get() = alternativeBackground
val ColorPalette.textPrimary: Color get() = colorOnBackground

/** The state's images (a raw list from the Java state) by type. */
fun List<*>.getImage(type: Image.Type): Image = filterIsInstance<Image>().imageOfType(type)

/** The tab names of a TabsConfiguration in their position order. */
fun Map<Int, String>.tabNames(): List<String> = entries.sortedBy { it.key }.map { it.value }
