/*
 * Builds the guide's pickers in Compose: a channel logo tile, a logo grid whose column count and
 * side padding follow the screen width, a full-screen channel picker that closes itself after a
 * pick, and a date chip and date list. The chip and the list format days with the same
 * locale-aware helper. Selection is passed in as an index or a date and handed back through
 * callbacks; none of these functions keeps state of its own.
 */
package cyneren.ui

import app.theme.LocalColorPalette
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import app.ui.CloseButton
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.navigation3.ActionLambda2
import coil.compose.AsyncImage
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale
import tv.accedo.elevate.domain.extension.getImage
import tv.accedo.elevate.domain.model.Channel
import tv.accedo.elevate.domain.model.Image

/** A channel's logo; the selected channel's logo sits on an accent frame. */
@Composable
fun ChannelLogo(channel: Channel, selected: Boolean, modifier: Modifier = Modifier, onClick: () -> Unit) {
    // One shape serves the clip and the border, so the accent frame follows the rounded corners
    // exactly.
    val shape = RoundedCornerShape(8.dp)
    // Clip comes before background and clickable, so both the fill and the touch ripple stay
    // inside the rounded corners; the border is added only when selected.
    Box(
        modifier = modifier
            .aspectRatio(16f / 9f)
            .clip(shape)
            .background(LocalColorPalette.current.alternativeBackground)
            .then(if (selected) Modifier.border(2.dp, LocalColorPalette.current.accent, shape) else Modifier)
            .clickable(onClick = onClick),
        contentAlignment = Alignment.Center,
    ) {
        // Fit with 8dp inner padding keeps the whole logo visible at its own aspect ratio inside
        // the 16:9 tile.
        AsyncImage(
            model = channel.images.getImage(Image.Type.Logo).url,
            contentDescription = channel.title,
            modifier = Modifier.fillMaxSize().padding(8.dp),
            contentScale = ContentScale.Fit,
        )
    }
}

/** The channels as a grid of logos: 3 columns below 600dp, 5 below 905dp, else 7. */
@Composable
fun ChannelGrid(modifier: Modifier = Modifier, channels: List<Channel>, selectedIndex: Int, onItemClick: (Int) -> Unit) {
    val width = LocalConfiguration.current.screenWidthDp
    // Worked: 412dp gives 3 columns, 600dp gives 5, 904dp gives 5, 905dp gives 7.
    val columns = if (width in 0 until 600) 3 else if (width in 600 until 905) 5 else 7
    // The same 600 and 905 breakpoints pick the side padding: 905dp and up gets 56dp, 600 to 904
    // gets 40dp, narrower gets 16dp.
    val horizontalPadding = if (width >= 905) 56.dp else if (width >= 600) 40.dp else 16.dp
    LazyVerticalGrid(
        columns = GridCells.Fixed(columns),
        modifier = modifier,
        contentPadding = PaddingValues(horizontal = horizontalPadding),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        // Items carry no key; the index handed to onItemClick and compared with selectedIndex is
        // the channel's position in channels.
        items(channels.size) { index ->
            ChannelLogo(channels[index], index == selectedIndex) { onItemClick(index) }
        }
    }
}

/** The full-screen channel picker: a close button above the logo grid; a pick closes it. */
@Composable
fun ChannelPickerDialog(
    modifier: Modifier = Modifier,
    selectedIndex: Int,
    channels: List<Channel>,
    onDismiss: () -> Unit,
    onChannelSelected: (Int) -> Unit,
) {
    // Fills the screen with the theme background so nothing beneath shows through.
    Column(modifier = modifier.fillMaxSize().background(LocalColorPalette.current.background)) {
        CloseButton(onDismiss, Modifier.align(Alignment.End).padding(30.dp))
        // weight(1f) gives the grid all the height left below the close button, so the grid
        // scrolls inside that space.
        ChannelGrid(Modifier.weight(1f), channels, selectedIndex) { index ->
            onChannelSelected(index)
            // The pick is delivered before the picker is dismissed.
            onDismiss()
        }
    }
}

/**
 * The pattern gives an abbreviated weekday, a comma, then day and month, each always two digits;
 * the weekday's language follows the user's locale tag.
 */
private fun formatGuideDate(date: LocalDate, userLocale: String): String =
    date.format(DateTimeFormatter.ofPattern("EEE, dd/MM", Locale.forLanguageTag(userLocale)))

/** The chip with the guide's day; a tap opens the date dialog. */
@Composable
fun GuideDateChip(date: LocalDate, userLocale: String, onClick: () -> Unit) {
    // RoundedCornerShape(50) is 50 percent, a pill; padding comes after clickable, so the padded
    // area is tappable too.
    Text(
        text = formatGuideDate(date, userLocale),
        modifier = Modifier
            .clip(RoundedCornerShape(50))
            .border(1.dp, LocalColorPalette.current.accentTertiary, RoundedCornerShape(50))
            .clickable(onClick = onClick)
            .padding(horizontal = 16.dp, vertical = 8.dp),
        color = LocalColorPalette.current.colorOnBackground,
        fontSize = 14.sp,
    )
}

/** One day of the date dialog. */
@Composable
fun DateOption(modifier: Modifier = Modifier, date: LocalDateTime, userLocale: String, onClickOption: () -> Unit, enabled: Boolean) {
    // Only the date part is shown, so two entries on the same day read alike.
    Text(
        text = formatGuideDate(date.toLocalDate(), userLocale),
        modifier = modifier
            .fillMaxWidth()
            .clickable(enabled = enabled, onClick = onClickOption)
            .padding(horizontal = 24.dp, vertical = 14.dp),
        color = if (enabled) LocalColorPalette.current.accent else LocalColorPalette.current.colorOnBackground,
        fontSize = 16.sp,
    )
}

/**
 * The days the guide offers ([dates], the view model's availableDates); the current day is not
 * selectable, and a pick hands its date to [onChanged] and closes the dialog.
 */
@Composable
fun GuideDateDialogContent(dates: List<LocalDateTime>, selected: LocalDate, userLocale: String, onChanged: (LocalDate) -> Unit, onDismiss: () -> Unit) {
    // Clip precedes background so the list's corners are rounded; the vertical padding sits inside
    // the coloured area.
    LazyColumn(
        modifier = Modifier
            .clip(RoundedCornerShape(16.dp))
            .background(LocalColorPalette.current.alternativeBackground)
            .padding(vertical = 8.dp),
    ) {
        items(dates.size) { index ->
            val date = dates[index]
            // An entry is disabled when its day equals selected, with its time ignored, so the day
            // already chosen cannot be picked again and is drawn in the plain text colour rather
            // than the accent.
            DateOption(Modifier, date, userLocale, { ActionLambda2(onChanged, date, onDismiss, 4).invoke() }, date.toLocalDate() != selected)
        }
    }
}
