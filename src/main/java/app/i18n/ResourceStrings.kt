package app.i18n

import android.content.res.Resources
import androidx.compose.runtime.Composable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import kotlin.reflect.KProperty1
import timber.log.Timber

object ResourceStrings {

/**
 * Patterns for formatting operations:
 * - placeholderPattern: Matches standard format specifiers (%d, %s, %f)
 * - escapedPlaceholderPattern: Matches positional format specifiers (%1$s)
 * - templatePattern: Matches {{placeholder}} format
 */
@JvmField val placeholderPattern = "%[dsf]".toRegex()
/**
 * Exactly one character may sit between % and $, so %1$s matches but %10$s does not.
 */
val escapedPlaceholderPattern = "%.\\$[dsf]".toRegex()
val templatePattern = "\\{\\{(.*?)\\}\\}".toRegex()

/**
 * Composition local holding strings keyed by resource entry name.
 * These take precedence over the app's string resources.
 */
val cache = staticCompositionLocalOf { mapOf<String, String>() }

/**
 * Gets the current app resources.
 * Handles configuration changes and provides access to app resources.
 */
@Composable
fun getResources(): Resources {
    // Reading the configuration ties this composable to configuration changes, so resources are
    // read again after a change such as locale.
    LocalConfiguration.current
    val context = LocalContext.current
    return context.resources
}

/**
 * Gets the string resource value for a given ID.
 *
 * @param resourceId The resource ID of the string to be retrieved
 * @return The string resource value
 */
@Composable
fun getResourceString(resourceId: Int): String {
    val key = getResources().getResourceEntryName(resourceId)
    val formatStrings = cache.current
    return formatStrings[key] ?: getResources().getString(resourceId)
}

/**
 * Formats a string resource with provided arguments.
 *
 * @param resourceId The resource ID of the format string
 * @param args Variable arguments to be used in formatting
 * @return The formatted string
 */
@Composable
fun formatString(resourceId: Int, vararg args: Any): String {
    val formatStrings = cache.current
    val res = getResources()
    return try {
        val key = res.getResourceEntryName(resourceId)
        val formatString = formatStrings[key] ?: res.getString(resourceId)
        // Replacing standard format specifiers (%d, %s, %f) with {{value}}
        val normalizedFormat = formatString
            .replace(placeholderPattern, "{{value}}")
            .replace(escapedPlaceholderPattern, "{{value}}") // For positional versions like %1$s

        // Each CharSequence or Number fills the next {{value}} in order. For example, "%d of %s"
        // with (3, "x") gives "3 of x". Any other object fills {{name}} slots from its properties
        // with the same name.
        argsInPlaceholderOrder(formatString, args).fold(normalizedFormat) { acc, value ->
            when (value) {
                is CharSequence, is Number -> {
                    acc.replaceFirst("{{value}}", value.toString())
                }
                else -> {
                    // {{value}} slots match too, so an object with a property named value fills
                    // all of them at once.
                    val placeholders = templatePattern.findAll(acc).toList()
                    val fields = placeholders.map { it.groupValues[1] }
                    placeholders.fold(acc) { result, match ->
                        val placeholder = match.groupValues[1]
                        val member = value::class.members.find { it.name == placeholder }
                        // A member that is not a property, or a property that is null, leaves its
                        // placeholder in the text.
                        val arg = (member as? KProperty1<Any, *>)?.get(value)
                        arg?.let {
                            // This replaces every occurrence of the same placeholder, not only the
                            // first.
                            result.replace(match.groupValues[0], it.toString())
                        } ?: result
                    }
                }
            }
        }.also {
            // An empty result throws IllegalStateException, which is handled by falling back to
            // the platform formatter.
            check(it.isNotEmpty())
        }
    } catch (e: Resources.NotFoundException) {
        // An unknown resource ID returns the number as text instead of throwing.
        resourceId.toString()
    } catch (e: IllegalStateException) {
        Timber.e(e)
        // The fallback formats the original resource with the original arguments.
        res.getString(resourceId, *args)
    }
}

/**
 * The arguments in the order the placeholders of [formatString] take them: when every placeholder
 * is positional (%1$s) and names an argument, "%2$s of %1$s" with (a, b) gives [b, a]; otherwise
 * the arguments as given.
 */
private fun argsInPlaceholderOrder(formatString: String, args: Array<out Any>): List<Any> {
    val positions = escapedPlaceholderPattern.findAll(formatString)
        .map { it.value[1].digitToIntOrNull() }.toList()
    return if (positions.isNotEmpty() && !placeholderPattern.containsMatchIn(formatString) &&
        positions.all { it != null && it in 1..args.size }) {
        positions.map { args[it!! - 1] }
    } else {
        args.toList()
    }
}

/**
 * Formats a named string resource with provided arguments.
 *
 * @param id The key name of the format string
 * @param args Variable arguments to be used in formatting
 * @return The formatted string
 */
@Composable
fun formatNamedString(id: String, vararg args: Any): String {
    val formatStrings = cache.current
    val res = getResources()
    if (id.isEmpty()) return ""

    val packageName = LocalContext.current.packageName
    // getIdentifier returns 0 when no string has this name. getString(0) then throws
    // NotFoundException, and the id itself is returned.
    val resourceId = res.getIdentifier(
        id,
        "string",
        packageName
    )

    return try {
        // Overrides are keyed by the raw id, so a cached entry works even when no resource has
        // that name.
        val formatString = formatStrings[id] ?: res.getString(resourceId)
        // Converting standard format specifiers (%d, %s, %f) to {{value}} template
        val normalizedFormat = formatString
            .replace(placeholderPattern, "{{value}}")
            .replace(escapedPlaceholderPattern, "{{value}}") // Also handle positional versions like %1$s

        // Replacing each {{value}} with the corresponding argument
        argsInPlaceholderOrder(formatString, args).fold(normalizedFormat) { acc, value ->
            when (value) {
                is CharSequence, is Number -> {
                    acc.replaceFirst("{{value}}", value.toString())
                }
                else -> {
                    val placeholders = templatePattern.findAll(acc).toList()
                    val fields = placeholders.map { it.groupValues[1] }
                    placeholders.fold(acc) { result, match ->
                        val placeholder = match.groupValues[1]
                        val member = value::class.members.find { it.name == placeholder }
                        val arg = (member as? KProperty1<Any, *>)?.get(value)
                        arg?.let {
                            result.replace(match.groupValues[0], it.toString())
                        } ?: result
                    }
                }
            }
        }.also {
            check(it.isNotEmpty())
        }
    } catch (e: Resources.NotFoundException) {
        id
    } catch (e: IllegalStateException) {
        Timber.e(e)
        // If no resource matches the id, this fallback can still throw NotFoundException.
        res.getString(resourceId, *args)
    }
}
}
