/*
 * Works as one callable for two steps of Ktor JSON setup: mode 0 casts its argument to
 * ContentNegotiationConfig and registers a Json whose builder action is a new mode-1 instance with
 * the same module.
 */
package app.brightcove.serializer

import io.ktor.client.plugins.contentnegotiation.ContentNegotiationConfig
import io.ktor.serialization.kotlinx.json.json
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonBuilder
import kotlinx.serialization.modules.SerializersModule

// Mode 0 installs JSON content negotiation; mode 1 configures the Json instance it uses.
class JsonSetup(private val module: SerializersModule?, private val mode: Int) : (Any?) -> Unit {

    override fun invoke(target: Any?) {
        when (mode) {
            0 -> {
                val config = target as ContentNegotiationConfig
                config.json(Json(builderAction = JsonSetup(module, 1)))
            }
            else -> {
                // Any mode other than 0 lands here, and an argument that is not a JsonBuilder
                // throws ClassCastException.
                val builder = target as JsonBuilder
                builder.encodeDefaults = true
                builder.ignoreUnknownKeys = true
                builder.coerceInputValues = true
                builder.isLenient = true
                builder.explicitNulls = false
                if (module != null) {
                    builder.serializersModule = module
                }
            }
        }
    }
}
