package app.home

import app.mapping.ItemTransform
import kotlin.jvm.internal.Lambda

/**
 * Maps an index to [transform] applied to the item at that index in [items].
 * Every [kind] runs the same body.
 */
class IndexedItemMapper(
    val kind: Int,
    items: List<*>,
    transform: ItemTransform,
) : Lambda<Any?>(1), Function1<Any?, Any?> {

    val transform: Function1<Any?, Any?> = transform
    val items: List<*> = items

    /**
     * Indices outside items throw IndexOutOfBoundsException, and null elements still reach
     * transform.
     */
    fun mapItem(midGroupIndex: Int): Any? {
        val transform = this.transform
        val items = this.items
        return when (kind) {
            0 -> transform.invoke(items[midGroupIndex])
            1 -> transform.invoke(items[midGroupIndex])
            else -> transform.invoke(items[midGroupIndex])
        }
    }

    /**
     * Non-Number arguments throw ClassCastException. toInt keeps a Long's low 32 bits, so
     * 4294967296L becomes index 0.
     */
    override fun invoke(midGroupIndex: Any?): Any? {
        return when (kind) {
            0 -> mapItem((midGroupIndex as Number).toInt())
            1 -> mapItem((midGroupIndex as Number).toInt())
            else -> mapItem((midGroupIndex as Number).toInt())
        }
    }
}
