/*
 * Keeps, for each scope key in a u_2 map, either one value object or a v_2 holding several. add
 * turns a single value into a v_2 when a second, distinct object arrives for the same scope.
 * remove takes out one value and drops the key once nothing is left. removeScope reads the longs
 * in scopes.a_2 group by group and handles every full slot it finds, including the slots inside
 * each stored v_2.
 */
package app.collection

import r.u_2
import r.v_2

/**
 * Thread unsafe map from scopes to values.
 */
class ScopeMap {
    /**
     * Each value stored here is either a lone object or a v_2. Every method below branches on that
     * with an is v_2 check.
     */
    private val scopes = u_2<Any, Any>(6)

    /**
     * Add an entry from [scope] to [value]
     */
    fun add(scope: Any, value: Any) {
        var newValue: Any = value
        // A negative index means the scope has no entry yet. index.inv() is then the slot to fill.
        val index = scopes.e(scope)
        val isNewScope = index < 0
        // previousEntry is read only for an existing scope. For a new scope it stays null and
        // value is stored as it is.
        val previousEntry = if (!isNewScope) scopes.c[index] else null
        if (previousEntry != null) {
            // Multiple entries
            newValue =
                when (previousEntry) {
                    is v_2<*> -> {
                        // An existing v_2 is handed value through c and kept, so the stored
                        // reference does not change.
                        @Suppress("UNCHECKED_CAST")
                        previousEntry as v_2<Any>
                        previousEntry.c(value)
                        previousEntry
                    }
                    else -> {
                        // Identity, not equality, decides duplicates here. The same object added
                        // twice leaves the single value untouched. A distinct object, even an
                        // equal one, creates a new v_2(6) that is given the old value first and
                        // the new one second.
                        if (previousEntry === value) {
                            previousEntry
                        } else v_2<Any>(6).apply { c(previousEntry); c(value) }
                    }
                }
        }
        if (isNewScope) {
            // Did not find existing entry
            val i = index.inv()
            // scopes.b and scopes.c are written directly at slot index.inv(); for example, an
            // index of -4 writes slot 3.
            scopes.b[i] = scope
            scopes.c[i] = newValue
        } else {
            // For an existing scope only the value slot is replaced. For a v_2 the same reference
            // is written back.
            scopes.c[index] = newValue
        }
    }

    /**
     * Returns `true` if a scope has an entry in this map
     */
    fun contains(scope: Any): Boolean = scopes.b(scope)

    /**
     * Remove an entry from [scope] with a value of [value] from the map.
     */
    fun remove(scope: Any, value: Any): Boolean {
        // A null result from scopes.f counts as no entry: nothing changes and false is returned.
        val e: Any = scopes.f(scope) ?: return false
        return when (e) {
            is v_2<*> -> {
                @Suppress("UNCHECKED_CAST")
                e as v_2<Any>
                // The key is dropped through scopes.i only when e.h reports a removal and e.b()
                // then returns true. A v_2 that still answers false to b stays stored.
                val removed = e.h(value)
                if (removed && e.b()) {
                    scopes.i(scope)
                }
                removed
            }
            else -> {
                // A lone value is compared with ==, so an equal but distinct object also clears
                // the key. add uses identity instead.
                if (e == value) {
                    scopes.i(scope)
                    true
                } else {
                    false
                }
            }
        }
    }

    /**
     * Removes [scope] from the values of every entry, dropping entries that are left without values.
     */
    fun removeScope(scope: Any) {
        // Each long describes a group of eight slots, one byte per slot, and a byte below 0x80
        // marks a full slot. Slot indices are group * 8 + slot, so group 2, slot 5 is index 21.
        val metadata = scopes.a_2
        val lastGroup = metadata.size - 2
        // lastGroup is metadata.size - 2, so metadata with fewer than two longs is not scanned at
        // all.
        if (lastGroup >= 0) {
            var group = 0
            while (true) {
                var slots = metadata[group]
                // At least one slot of this group is full
                if (((slots.inv() shl 7) and slots and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                    // slotCount is 8 for every group before lastGroup and 7 for lastGroup. With
                    // metadata.size 3, lastGroup is 1. Group 0 gives (0 - 1).inv() = 0, and ushr
                    // 31 leaves 0, so 8. Group 1 gives (0).inv() = -1, and ushr 31 gives 1, so 7.
                    val slotCount = 8 - ((group - lastGroup).inv() ushr 31)
                    for (slot in 0 until slotCount) {
                        // shouldRemove starts true and is consulted only for full slots. A lone
                        // value other than scope clears it.
                        var shouldRemove = true
                        // The slot is full
                        if ((slots and 0xffL) < 0x80L) {
                            val index = (group shl 3) + slot
                            val value = scopes.c[index]
                            if (value is v_2<*>) {
                                val elements = value.b
                                // value.a_2 is scanned with the same per-group byte test and slot
                                // count as the outer map. value.i is called for each full slot
                                // whose element is identical to scope.
                                val setMetadata = value.a_2
                                val setLastGroup = setMetadata.size - 2
                                if (setLastGroup >= 0) {
                                    var setGroup = 0
                                    while (true) {
                                        var setSlots = setMetadata[setGroup]
                                        if (((setSlots.inv() shl 7) and setSlots and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                                            val setSlotCount = 8 - ((setGroup - setLastGroup).inv() ushr 31)
                                            for (setSlot in 0 until setSlotCount) {
                                                if ((setSlots and 0xffL) < 0x80L) {
                                                    val elementIndex = (setGroup shl 3) + setSlot
                                                    if (elements[elementIndex] === scope) {
                                                        value.i(elementIndex)
                                                    }
                                                }
                                                setSlots = setSlots shr 8
                                            }
                                            // Only the last group has fewer than 8 slots, so the
                                            // inner scan ends there.
                                            if (setSlotCount != 8) {
                                                break
                                            }
                                        }
                                        if (setGroup == setLastGroup) {
                                            break
                                        }
                                        setGroup++
                                    }
                                }
                                // Whether the entry itself goes is decided by value.b() once the
                                // inner scan has finished.
                                shouldRemove = value.b()
                            } else {
                                if (value !== scope) {
                                    shouldRemove = false
                                }
                            }
                            if (shouldRemove) {
                                // scopes.j receives the slot index found by the scan, not the
                                // scope key.
                                scopes.j(index)
                            }
                        }
                        // Shifting right by 8 brings the next slot's byte into the low bits for
                        // the next iteration.
                        slots = slots shr 8
                    }
                    // Reaching the partial last group ends the whole method.
                    if (slotCount != 8) {
                        return
                    }
                }
                if (group == lastGroup) {
                    return
                }
                group++
            }
        }
    }
}
