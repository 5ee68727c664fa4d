package builtins

import callback.ActionCallback
import java.util.ServiceLoader

/**
 * Provides the [BuiltInsLoader] implementation found through Java's [ServiceLoader] mechanism.
 */
object BuiltInsLoaderFactory : ActionCallback<BuiltInsLoader> {
    /**
     * Loads the first [BuiltInsLoader] instance registered with [ServiceLoader].
     *
     * @return The discovered [BuiltInsLoader] implementation.
     * @throws IllegalStateException If no loader implementation is found.
     */
    override fun invoke(): BuiltInsLoader =
        ServiceLoader.load(
            BuiltInsLoader::class.java, BuiltInsLoader::class.java.classLoader
        ).firstOrNull()
            ?: error("No BuiltInsLoader implementation was found. Please ensure that the META-INF/services/ is not stripped from your application and that the Java virtual machine is not running under a security manager")
}
