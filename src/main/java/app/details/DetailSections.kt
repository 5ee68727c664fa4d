/*
 * Supplies the parts of a detail page's tabs: the tab row with its label mapping, the details
 * tab's column of four section slots with default section composables, and the extras list.
 * TabsSectionContent takes each section as a slot, so a caller chooses what fills it; the default
 * sections leave out what the asset lacks, and MetadataLine drops any empty value together with
 * its label. ExtrasSection holds no paging state: it reports clicks and load-more requests through
 * its callbacks and shows what its caller passes in.
 */
package app.details

import app.ui.SectionTitle
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.details.DetailsBackdrop
import app.ui.details.DetailsPlaceholder
import br.com.sbt.mais.R
import tv.accedo.elevate.domain.extension.getImage
import tv.accedo.elevate.domain.model.Image as AssetImage
import tv.accedo.elevate.domain.model.MediaAsset
import tv.accedo.elevate.domain.model.ParentalRating
import tv.accedo.elevate.domain.model.SupplementaryAsset

/** The string of each tab name of a detail page's TabsConfiguration. */
@Composable
fun tabLabel(tab: String): String = stringResource(
    when (tab) {
        "episodesTab" -> R.string.details_tab_episodes
        "extrasTab" -> R.string.details_tab_extras
        else -> R.string.details_tab_details
    },
)

/** The row of tabs over a detail page's pager. */
@Composable
fun TabsRow(tabs: List<String>, selectedIndex: Int, onTabSelected: (Int) -> Unit, modifier: Modifier = Modifier) {
    // An empty list draws nothing, which also keeps coerceIn below from getting a range whose
    // upper bound is -1, which it rejects.
    if (tabs.isEmpty()) return
    // Clamped into 0..lastIndex for the indicator, so index 5 with three tabs gives 2; each Tab's
    // selected flag compares against the unclamped index.
    TabRow(selectedTabIndex = selectedIndex.coerceIn(0, tabs.lastIndex), modifier = modifier) {
        tabs.forEachIndexed { index, tab ->
            Tab(selected = index == selectedIndex, onClick = { onTabSelected(index) }, text = { Text(tabLabel(tab)) })
        }
    }
}

/** The details tab: its four sections one under the other. */
@Composable
fun TabsSectionContent(
    modifier: Modifier = Modifier,
    titleAndDescription: @Composable () -> Unit,
    parentalRating: @Composable () -> Unit,
    metadata: @Composable () -> Unit,
    audioAndSubtitles: @Composable () -> Unit,
) {
    // The slots run in this fixed order, 24 dp apart; a slot that emits nothing adds no child, so
    // no gap is left for it.
    Column(modifier = modifier.padding(horizontal = 16.dp), verticalArrangement = Arrangement.spacedBy(24.dp)) {
        titleAndDescription()
        parentalRating()
        metadata()
        audioAndSubtitles()
    }
}

/** Section 0: the title and the long description. */
@Composable
fun showTitleAndDescription(title: String, description: String) {
    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
        SectionTitle(title)
        // The title is always shown; an empty description is left out.
        if (description.isNotEmpty()) Text(text = description, style = MaterialTheme.typography.bodyMedium)
    }
}

/** Section 1: the parental rating's icon and title. */
@Composable
fun showParentalRating(asset: MediaAsset) {
    // When fromValue gives null the whole section, heading included, is left out.
    val rating = ParentalRating.fromValue(asset.parentalRatingString, asset.contentDescriptorString) ?: return
    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
        SectionTitle(stringResource(R.string.details_section_rating_title))
        Row(verticalAlignment = Alignment.CenterVertically) {
            Image(painterResource(rating.icon), contentDescription = null, modifier = Modifier.size(24.dp))
            // The icon is drawn even when the rating has no title.
            if (rating.title.isNotEmpty()) {
                Text(text = rating.title, modifier = Modifier.padding(start = 8.dp), style = MaterialTheme.typography.bodyMedium)
            }
        }
    }
}

@Composable
private fun MetadataLine(label: Int, value: String) {
    // An empty value removes the label as well, so a section lists only the fields the asset has.
    if (value.isEmpty()) return
    Row {
        // The fixed 120 dp label column aligns the values of consecutive lines.
        Text(text = stringResource(label), modifier = Modifier.width(120.dp), style = MaterialTheme.typography.bodyMedium)
        Text(text = value, style = MaterialTheme.typography.bodyMedium)
    }
}

/** Section 2: genres, year, duration, direction, cast and country. */
@Composable
fun showMetadata(asset: MediaAsset) {
    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
        // Lists are joined with a comma and a space; an empty list joins to an empty string, which
        // MetadataLine skips.
        MetadataLine(R.string.details_section_genres, asset.genres.joinToString(", ") { it.name })
        MetadataLine(R.string.details_section_year, asset.releaseYear)
        MetadataLine(R.string.details_section_duration, asset.durationString)
        MetadataLine(R.string.details_section_directors, asset.directors.joinToString(", "))
        MetadataLine(R.string.details_section_cast, asset.casts.joinToString(", "))
        MetadataLine(R.string.details_section_country, asset.countryOfOrigin)
    }
}

/** Section 3: the audio and subtitle languages. */
@Composable
fun showAudioAndSubtitles(asset: MediaAsset) {
    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
        // The single audio field is used only when the audio list joins to an empty string.
        MetadataLine(R.string.details_section_audio, asset.audiosList.joinToString(", ").ifEmpty { asset.audio })
        MetadataLine(R.string.details_section_subtitles, asset.subtitlesList.joinToString(", "))
    }
}

/**
 * The extras tab: one row per trailer or extra (a click plays it), a placeholder while the first page
 * loads, and a "more" row that loads the next page.
 */
@Composable
fun ExtrasSection(
    modifier: Modifier = Modifier,
    isLoading: Boolean,
    isLoadingExtras: Boolean,
    asset: List<SupplementaryAsset>,
    isLoadingNextPage: Boolean,
    onExtraClick: (SupplementaryAsset) -> Unit,
    onLoadMoreExtras: () -> Unit,
) {
    Column(modifier = modifier.padding(horizontal = 16.dp), verticalArrangement = Arrangement.spacedBy(16.dp)) {
        // The placeholder replaces the list while the page loads, or while extras load and none
        // are held yet; once some extras exist, later loads keep them on screen.
        if (isLoading || (isLoadingExtras && asset.isEmpty())) {
            DetailsPlaceholder()
            // return@Column ends the column's content, so nothing below is composed in this case.
            return@Column
        }
        asset.forEach { extra ->
            Row(
                modifier = Modifier.fillMaxWidth().clickable { onExtraClick(extra) },
                horizontalArrangement = Arrangement.spacedBy(12.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                DetailsBackdrop(
                    extra.images.getImage(AssetImage.Type.Thumbnail),
                    contentDescription = null,
                    modifier = Modifier.width(128.dp).aspectRatio(16f / 9f).clip(RoundedCornerShape(8.dp)),
                )
                Column {
                    Text(text = extra.title, style = MaterialTheme.typography.titleSmall, maxLines = 2)
                    if (extra.durationString.isNotEmpty()) {
                        Text(text = extra.durationString, style = MaterialTheme.typography.bodySmall)
                    }
                }
            }
        }
        // While a next page loads, a spinner takes the place of the load-more row; that row
        // appears only when at least one extra is shown, and nothing here hides it at the end of
        // the list.
        if (isLoadingNextPage) {
            CircularProgressIndicator(modifier = Modifier.align(Alignment.CenterHorizontally))
        } else if (asset.isNotEmpty()) {
            Text(
                text = stringResource(R.string.details_extras_load_more),
                modifier = Modifier.align(Alignment.CenterHorizontally).clickable(onClick = onLoadMoreExtras).padding(8.dp),
                style = MaterialTheme.typography.labelLarge,
            )
        }
    }
}
