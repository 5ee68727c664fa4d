package builtins

import callback.ActionCallback

/**
 * Resolves a class descriptor for one of the values held by a [BuiltInsHolder].
 *
 * @property owner
 * The [BuiltInsHolder] whose value is resolved.
 * @property kind
 * Which value to resolve:
 * `0` = [BuiltInsHolder.primary],
 * any other value = [BuiltInsHolder.secondary].
 */
class ClassDescriptorProvider(
    val owner: BuiltInsHolder, val kind: Int
): ActionCallback<descriptors.ClassDescriptor?> {

    /**
     * Resolves the requested class descriptor through [MyListUpdater.resolver].
     *
     * @return The resolved [descriptors.ClassDescriptor].
     */
    fun resolve(): descriptors.ClassDescriptor? {
        // Only kind 0 selects primary. Every other value, including negatives, resolves secondary.
        return when (kind) {
            // The result type allows null, so callers must handle a descriptor that was not
            // resolved.
            0 -> MyListUpdater.resolver.descriptorFor(
                owner.primary
            )
            else -> MyListUpdater.resolver.descriptorFor(
                owner.secondary
            )
        }
    }

    /**
     * Invokes [resolve] when this object is used as a callback.
     *
     * @return The resolved class descriptor.
     */
    override fun invoke(): descriptors.ClassDescriptor? = resolve()
}
