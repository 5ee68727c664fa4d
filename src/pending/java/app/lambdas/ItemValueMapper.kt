/*
 * Maps an Item to the result of its value(), returned as Any?.
 */
package app.lambdas

import descriptors.Item

object ItemValueMapper : (Item) -> Any? {
    override fun invoke(receiver: Item): Any? =
        receiver.value()
}
