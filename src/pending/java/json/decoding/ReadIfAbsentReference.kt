/*
 * Returns true when descriptor.i(index) is false and descriptor.g(index).b() is true, and also
 * stores that result in the receiver's b.
 */
package json.decoding

import cg.g_2
import json.decoding.r_2

class ReadIfAbsentReference(private val receiver: r_2) :
    (g_2, Int) -> Boolean {
    override fun invoke(descriptor: g_2, index: Int): Boolean {
        val flag = !descriptor.i(index) && descriptor.g(index).b()
        receiver.b = flag
        return flag
    }
}
