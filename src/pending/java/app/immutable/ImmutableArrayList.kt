/*
 * Keeps a list in one flat array and answers size, get, indexOf, lastIndexOf and iteration
 * straight from that array. Appending stays flat while the combined size fits in 32 slots. Larger
 * results are handed to a TrieBuilder seeded with this list and its array.
 */
package app.immutable

import java.util.Arrays

import kotlin.jvm.internal.j_2

import persistentcollections.ImmutableList
import persistentcollections.ImmutableListInterface

class ImmutableArrayList(@JvmField val elements: Array<Any?>) : ImmutableListBase(), ImmutableListInterface {

	override val size: Int
		get() = elements.size

	override fun get(index: Int): Any? {
		j_2.s0(index, size)
		return elements[index]
	}

	override fun indexOf(element: Any?): Int = elements.indexOf(element)

	override fun lastIndexOf(element: Any?): Int = elements.lastIndexOf(element)

	fun addAll(elements: List<Any?>): ImmutableList {
		// Example: 30 elements plus 2 gives 32, which is still a flat copy, while 30 plus 3 gives
		// 33 and goes through the builder.
		if (this.elements.size + elements.size <= 32) {
			val res = Arrays.copyOf(this.elements, this.elements.size + elements.size)
			var i = this.elements.size
			for (e in elements)
				res[i++] = e
			return ImmutableArrayList(res)
		}

		return builder().apply { addAll(elements) }.build()
	}

	override fun listIterator(index: Int): ListIterator<Any?> {
		j_2.t0(index, size)
		return ImmutableListIterator(elements, index, size)
	}

	fun builder() = TrieBuilder(this, null, elements, 0)

	companion object {
		@JvmField
		val EMPTY = ImmutableArrayList(arrayOf())
	}
}
