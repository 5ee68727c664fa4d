package search

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui3.AppDivider

/** The search results' shared list items. */
object SearchLambdas {

    /** The item after the last result: a full-width list separator. */
    @JvmField
    val thirdLambda: @Composable LazyItemScope.() -> Unit = {
        AppDivider(Modifier.fillMaxWidth())
    }
}
