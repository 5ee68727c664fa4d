package app.settings

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.theme.LocalColorPalette
import app.theme.TextStyles
import tv.accedo.elevate.domain.model.cms.DeleteAccountContentItem

/**
 * One item of the CMS delete-account text: its title in the muted colour, then its description in
 * the CMS colour (the muted one when none is set), bold when the CMS says so.
 */
@Composable
fun DeleteAccountContentItemCard(item: DeleteAccountContentItem) {
    Column(modifier = Modifier.fillMaxWidth().padding(vertical = 12.dp)) {
        if (item.title.isNotEmpty()) {
            Text(
                item.title,
                Modifier.padding(bottom = 12.dp).fillMaxWidth(),
                color = LocalColorPalette.current.muted,
                style = TextStyles.titleMedium,
            )
        }
        if (item.description.isNotEmpty()) {
            Text(
                item.description,
                color = if (item.descriptionColor != 0) Color(item.descriptionColor) else LocalColorPalette.current.muted,
                fontWeight = if (item.descriptionAsBold) FontWeight.Bold else FontWeight.Normal,
                style = TextStyles.titleLarge,
            )
        }
    }
}

