/*
 * A composable lambda object that draws an Icon from the painter resource id held in itemCount,
 * with a fixed opaque tint and no content description.
 */
package app.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

import androidx.compose.ui.res.painterResource

import androidx.compose.material3.Icon

class BackgroundContent(private val itemCount: Int) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        Icon(
            painterResource(itemCount),
            null,
            tint = Color(0xFF550087)
        )
    }

}
