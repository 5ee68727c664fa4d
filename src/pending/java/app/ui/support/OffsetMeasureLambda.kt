/*
 * Builds a measure result from content dimensions: each offset is added to its dimension, the sums
 * go through qc.c_2.M0 and qc.c_2.L0 together with constraints, and y on layoutNode cast to
 * c0.i0_2 is called with the results, an empty map and the given placement block.
 */
package app.ui.support

import kotlin.jvm.internal.Lambda

class OffsetMeasureLambda(
    val layoutNode: c0.h0_2,
    val constraints: Long,
    val offsetX: Int,
    val offsetY: Int,
    val kind: Int,
) : Lambda<r1.i0_2>(3), (Int, Int, (Any?) -> Unit) -> r1.i0_2 {

    /**
     * Every kind runs the same steps, so kind has no effect on the result; with width 100 and
     * offsetX 16, M0 receives 116.
     */
    fun measure(width: Int, height: Int, placement: (Any?) -> Unit): r1.i0_2 {
        return when (kind) {
            0 -> {
                val w = qc.c_2.M0(width + offsetX, constraints)
                val h = qc.c_2.L0(height + offsetY, constraints)
                (layoutNode as c0.i0_2).y(w, h, emptyMap(), placement)
            }
            1 -> {
                val w = qc.c_2.M0(width + offsetX, constraints)
                val h = qc.c_2.L0(height + offsetY, constraints)
                (layoutNode as c0.i0_2).y(w, h, emptyMap(), placement)
            }
            else -> {
                val w = qc.c_2.M0(width + offsetX, constraints)
                val h = qc.c_2.L0(height + offsetY, constraints)
                (layoutNode as c0.i0_2).y(w, h, emptyMap(), placement)
            }
        }
    }

    override fun invoke(p1: Int, p2: Int, p3: (Any?) -> Unit): r1.i0_2 =
        measure(p1, p2, p3)
}
