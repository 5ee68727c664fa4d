/*
 * Collects ints in a growable buffer and produces a copy of the first size entries.
 */
package app.serial;

import app.serial.h1_2;

import qc.s_2;

import uc.f_2;

import java.util.Arrays;

public final class IntArrayBuilder extends h1_2 {
    public int[] buffer;
    public int size;

    /**
     * Size starts at the full length of the given array, and the call to b(10) then guarantees
     * room for at least 10 entries.
     */
    public IntArrayBuilder(int[] buffer) {
        this.buffer = buffer;
        this.size = buffer.length;
        b(10);
    }

    @Override
    public final Object a() {
        // Copies only the first size entries; any spare capacity left by growth is dropped from
        // the result.
        int[] copyOf = Arrays.copyOf(this.buffer, this.size);
        f_2.Y0(copyOf, "copyOf(this, newSize)");
        return new s_2(copyOf);
    }

    // Grows the buffer to at least the requested capacity, doubling it when that is larger.
    @Override
    public final void b(int requiredCapacity) {
        int[] current = this.buffer;
        if (current.length < requiredCapacity) {
            // Example: a buffer of length 3 asked for 10 doubles to 6, which is smaller, so 10 is
            // kept; a buffer of length 8 grows to 16. Slots added by copyOf are zero. If the
            // doubled length overflows to a negative value, the requested capacity is used.
            int length = current.length * 2;
            if (requiredCapacity < length) {
                requiredCapacity = length;
            }
            int[] copyOf = Arrays.copyOf(current, requiredCapacity);
            f_2.Y0(copyOf, "copyOf(this, newSize)");
            this.buffer = copyOf;
        }
    }

    @Override
    public final int d() {
        return this.size;
    }
}
