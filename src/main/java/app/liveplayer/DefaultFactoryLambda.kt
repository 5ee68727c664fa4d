package app.liveplayer

import androidx.compose.ui.text.TextStyle

/**
 * The default factory of a composition local, by variant. Variant 3 is the default of
 * `app.cast.ui.DefaultStyles.DefaultStyle`, a text-style local: the plain [TextStyle.Default].
 */
class DefaultFactoryLambda(private val variant: Int) : Function0<Any> {
    override fun invoke(): Any = when (variant) {
        3 -> TextStyle.Default
        else -> throw IllegalArgumentException("No default for variant $variant")
    }
}
