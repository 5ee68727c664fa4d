package app.ui.details

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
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

/** A detail page that failed to load: the message, retry, and the way back to the catalogue. */
@Composable
fun DetailsError(onRetry: () -> Unit, onGoToCatalog: () -> Unit) {
    DetailsSurface {
        Column(
            modifier = Modifier.align(Alignment.Center).padding(24.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            Text(
                text = stringResource(R.string.details_error_message),
                style = MaterialTheme.typography.titleMedium,
                textAlign = TextAlign.Center,
            )
            Button(onClick = onRetry) { Text(stringResource(R.string.details_error_retry)) }
            TextButton(onClick = onGoToCatalog) { Text(stringResource(R.string.details_error_catalog)) }
        }
    }
}
