/*
 * Builds the detail sheet for one program: an optional backdrop header, then the title, the rating
 * icon with the time range, the episode name and the description. When there is positive watch
 * progress, it adds a progress bar and a play button. A close button is overlaid in the top-right
 * corner. Both buttons report through the one callback: true means play and false means close.
 * Tablets get a width cap, larger paddings and a different header aspect ratio.
 */
package cyneren.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import br.com.sbt.mais.R
import tv.accedo.elevate.domain.extension.getLocalTimeStringForProgram
import tv.accedo.elevate.domain.model.Image
import tv.accedo.elevate.domain.model.ParentalRating
import tv.accedo.elevate.domain.model.Program
import app.ui.CloseButton
import app.ui.isTablet
import app.ui.ContentImage
import app.asset.PlayButton
import app.ui.WatchProgressBar
import app.ui.conditional
import app.ui.verticalGradientOverlay
import app.theme.AppDimens
import app.theme.appColors
import app.theme.overlayColor

@Composable
fun ProgramDetailContent(
    program: Program,
    onChannelChanged: (Boolean) -> Unit,
    watchedProgress: Float? = null,
) {
    // The first Backdrop-typed image is used, and it is null when the program has none.
    val image = program.images.firstOrNull { it.type == Image.Type.Backdrop }

    // Produces text such as "start - end", with both ends formatted by the same program-time
    // helper.
    val programTimeFrame = "${program.startTime.getLocalTimeStringForProgram()} - ${program.endTime.getLocalTimeStringForProgram()}"

    // The null default means an unknown rating string yields no rating, and the icon row is then
    // skipped.
    val rating = ParentalRating.fromValue(program.parentalRatingString, null)

    // On tablets the sheet is capped at 600.dp wide. On phones it spans the full width.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .conditional(
                isTablet(),
                ifTrue = { widthIn(max = 600.dp) },
                ifFalse = { fillMaxWidth() },
            )
            .background(appColors().surface, RoundedCornerShape(16.dp)),
    ) {
        Column(modifier = Modifier) {
            // The header is shown only when a backdrop exists and its url is non-empty. A null
            // image or an empty url drops the whole header.
            if (image?.url?.isNotEmpty() == true) {
                // Height is width divided by the ratio. A 600.dp tablet sheet gives about 380.dp
                // of header, and a 360.dp phone width gives about 202.dp.
                val aspectRatio = if (isTablet()) 1.5769231f else 1.7849462f
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .aspectRatio(aspectRatio),
                ) {
                    // The logo drawable is shown as a placeholder filling the header until the
                    // backdrop is available.
                    ContentImage(
                        image = image,
                        modifier = Modifier
                            .fillMaxSize()
                            // Fades the backdrop into the sheet colour towards the bottom
                            .verticalGradientOverlay(
                                listOf(Color.Transparent, overlayColor(appColors().background)),
                                0.7f,
                            )
                            .clip(RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp)),
                        placeholder = painterResource(R.drawable.logo_sbt),
                        placeholderModifier = { fillMaxSize() },
                        contentScale = ContentScale.Crop,
                    )
                }
            }

            // Without a header, the top padding of 80.dp on tablets or 56.dp on phones keeps the
            // title below the close button. That button reaches 16 + 40 = 56.dp on tablets and 16
            // + 32 = 48.dp on phones.
            Column(
                modifier = Modifier
                    .padding(horizontal = if (isTablet()) 40.dp else 24.dp)
                    .padding(bottom = if (isTablet()) 40.dp else 24.dp)
                    .padding(
                        top = if (image?.url?.isNotEmpty() == true) AppDimens.mediumIconSize else if (isTablet()) 80.dp else 56.dp,
                    ),
            ) {
                // The title wraps to at most two lines.
                Text(
                    text = program.title,
                    color = appColors().onSurface,
                    fontSize = 18.sp,
                    maxLines = 2,
                    style = MaterialTheme.typography.bodyLarge,
                )

                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 4.dp),
                ) {
                    // The rating icon is drawn only when a rating was resolved.
                    rating?.let {
                        Image(
                            painter = painterResource(it.icon),
                            contentDescription = null,
                            modifier = Modifier.padding(end = 8.dp),
                        )
                    }

                    // Centring the time text vertically lines it up with the taller rating icon.
                    Text(
                        text = programTimeFrame,
                        modifier = Modifier.align(Alignment.CenterVertically),
                        color = appColors().onSurfaceVariant,
                        fontSize = 12.sp,
                        style = MaterialTheme.typography.bodySmall,
                    )
                }

                Text(
                    text = program.episodeName,
                    modifier = Modifier.padding(vertical = 12.dp),
                    fontSize = 14.sp,
                    style = MaterialTheme.typography.bodySmall,
                )

                Text(
                    text = program.description,
                    color = appColors().onSurfaceVariant,
                    fontSize = 14.sp,
                    style = MaterialTheme.typography.bodySmall,
                )

                // A null progress, or one that is zero or below, hides both the progress bar and
                // the play button. The button only appears for a program that has already been
                // partly watched.
                watchedProgress?.let {
                    if (it > 0) {
                        WatchProgressBar(
                            progress = it,
                            modifier = Modifier
                                .padding(vertical = 12.dp)
                                .fillMaxWidth(),
                        )

                        Spacer(modifier = Modifier.height(12.dp))

                        PlayButton(
                            modifier = Modifier.conditional(
                                isTablet(),
                                ifTrue = { widthIn(max = 240.dp) },
                                ifFalse = { fillMaxWidth() },
                            ),
                            onClick = { onChannelChanged(true) },
                        )
                    }
                }
            }
        }

        // The close button is placed after the Column, so Box draws it on top of the backdrop at
        // the top-end corner.
        CloseButton(
            modifier = Modifier
                .align(Alignment.TopEnd)
                .padding(16.dp)
                .conditional(
                    isTablet(),
                    ifTrue = { size(40.dp) },
                    ifFalse = { size(32.dp) },
                ),
            onClick = { onChannelChanged(false) },
        )
    }
}
