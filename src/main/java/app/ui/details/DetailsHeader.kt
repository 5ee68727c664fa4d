package app.ui.details

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.error.ErrorDescriptor
import br.com.sbt.mais.R

/** The top of a detail page: the hero image (16:9) with the back button over it. */
@Composable
fun DetailsHeader(state: BaseDetailsViewState, onBack: () -> Unit) {
    Box(modifier = Modifier.fillMaxWidth().aspectRatio(16f / 9f)) {
        Box(modifier = Modifier.fillMaxSize()) {
            showHeroImage(state.assetImages.filterIsInstance<tv.accedo.elevate.domain.model.Image>(), state.assetTitle)
        }
        IconButton(onClick = onBack, modifier = Modifier.align(Alignment.TopStart).padding(8.dp)) {
            Icon(painterResource(R.drawable.ic_arrow_back), contentDescription = stringResource(R.string.details_back))
        }
    }
}

/** A detail page that failed to load: its text on the error view (retry, and the way back to the catalogue). */
object DetailsLoadError : ErrorDescriptor {
    override val resId: Int get() = R.string.details_error_message
}
