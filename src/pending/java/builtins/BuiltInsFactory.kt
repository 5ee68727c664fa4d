package builtins

import callback.ActionCallback

/**
 * Singleton factory that creates a [DefaultBuiltIns] instance.
 */
internal object BuiltInsFactory : ActionCallback<DefaultBuiltIns> {
    /**
     * Creates a new [DefaultBuiltIns] instance.
     *
     * @return A new [DefaultBuiltIns].
     */
    override fun invoke(): DefaultBuiltIns {
        // Each call builds a new instance; nothing is cached between calls.
        return DefaultBuiltIns()
    }
}
