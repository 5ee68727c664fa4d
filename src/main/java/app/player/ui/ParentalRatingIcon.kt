package app.player.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import tv.accedo.elevate.domain.model.ParentalRating

/**
 * The icon of a parental rating (the app body of the merged StateSetObserver): 20 dp high with
 * 8 dp after it; nothing without a rating.
 */
@Composable
fun ParentalRatingIcon(rating: ParentalRating?, modifier: Modifier = Modifier) {
    if (rating != null) {
        Image(painterResource(rating.icon), contentDescription = null, modifier = modifier.height(20.dp).padding(end = 8.dp).wrapContentWidth())
    }
}
