/*
 * Walks a trie of 32-way arrays in both directions. path holds one node per level, from the root
 * at slot 0 down to the leaf array at depth-1, and the low five bits of index pick the element in
 * that leaf. When index crosses a 32-element boundary, only the levels below the highest changed
 * 5-bit group are refetched.
 */
package app.immutable

import java.util.NoSuchElementException

internal class TrieIterator(root: Array<Any?>, index: Int, size: Int, depth: Int) :
  TrieIteratorBase(index, size) {

  private var path = arrayOfNulls<Any>(depth)
  private var depth = depth

  // if atEnd is true, this doesn't correspond to valid index in data structure;
  // it's just the thing to return if/when you step back to arrive at last element
  var atEnd = index == size
    private set

  init {
    path[0] = root
    fillPath(if (atEnd) index - 1 else index, 1)
  }

  fun current(): Any? {
    val i = index and 31
    return (path[depth - 1] as Array<Any?>)[i]
  }

  private fun fillPath(index: Int, depth: Int) {
    var shift = (this.depth - depth) * 5
    for (i in depth..< this.depth) {
      val child = (path[i - 1] as Array<Any?>)
      // Example with depth 3 and index 1000: level 1 takes slot (1000 shr 10) and 31 = 0, level 2
      // takes slot (1000 shr 5) and 31 = 31, and current() later reads leaf slot 1000 and 31 = 8.
      path[i] = child[(index shr shift) and 31]
      shift -= 5
    }
  }

  override fun next(): Any? {
    if (!hasNext()) throw NoSuchElementException()
    val res = current()
    index++

    if (index == size) {
      atEnd = true
      return res
    }

    var shift = 0
    // Counts the trailing all-zero 5-bit groups. For index 64, group 0 is zero and group 1 is not,
    // so shift becomes 5 and only the leaf level is refilled. For index 1024, shift becomes 10 and
    // two levels are refilled.
    while (index and (31 shl shift) == 0) shift += 5

    if (shift > 0) fillPath(index, depth - 1 - shift / 5 + 1)

    return res
  }

  override fun previous(): Any? {
    if (!hasPrevious()) throw NoSuchElementException()
    index--

    if (atEnd) {
      atEnd = false
      return current()
    }

    var shift = 0
    // This is the mirror image of next(). For index 63, group 0 is all ones, so only the leaf is
    // refilled.
    while (index and (31 shl shift) == 31 shl shift) shift += 5

    if (shift > 0) fillPath(index, depth - 1 - shift / 5 + 1)

    return current()
  }
}
