package app.navargs

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

/**
 * The navArgument blocks of the route arguments, one class for all of them; the variant picks the
 * block and keeps the numbers of the merged ConfigBlock lambda. Every argument is a string with an
 * empty default, except autoPlay (25: boolean, false) and the programme start and end (28, 29:
 * long, 0). The view-all categoryTitle (14) is the one nullable argument.
 */
class ArgumentType(val variant: Int) : (NavArgumentBuilder) -> Unit {

    override fun invoke(builder: NavArgumentBuilder) {
        when (variant) {
            25 -> {
                builder.type = NavType.BoolType
                builder.defaultValue = false
            }

            28, 29 -> {
                builder.type = NavType.LongType
                builder.defaultValue = 0L
            }

            else -> {
                builder.type = NavType.StringType
                builder.defaultValue = ""
                if (variant == 14) builder.nullable = true
            }
        }
    }
}
