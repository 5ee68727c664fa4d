/*
 * Holds all the arguments for one ea.a.o call and, when invoked with a composer, forwards them
 * together with that composer.
 */
package app.ui.support

import app.ui.support.h0_2
import kotlin.jvm.internal.Lambda
import w.w0_2
import z.r0_2

class ContentLambda(
    val modifier: y0.m_2,
    val layoutState: h0_2,
    val scrollState: r0_2,
    val enabled: Boolean,
    val readOnly: Boolean,
    val colors: w0_2,
    val interactive: Boolean,
    val maxLines: Int,
    val style: y0.a,
    val shape: z.i_2,
    val interactionSource: y0.b_2,
    val contentPadding: z.g_2,
    val onValueChange: (Any?) -> Unit,
    val changed: Int,
    val width: Int,
    val height: Int,
) : Lambda<Unit>(2), (m0.k_2?, Int) -> Unit {

    /**
     * The Int parameter is never read; only the composer comes from the caller.
     */
    override fun invoke(composer: m0.k_2?, unused: Int) {
        // changed is ORed with 1 before fa.c_2.p1, so its lowest bit is always set, while width
        // goes through fa.c_2.p1 unmodified and height is passed raw.
        ea.a.o(
            modifier,
            layoutState,
            scrollState,
            enabled,
            readOnly,
            colors,
            interactive,
            maxLines,
            style,
            shape,
            interactionSource,
            contentPadding,
            onValueChange,
            composer,
            fa.c_2.p1(changed or 1),
            fa.c_2.p1(width),
            height,
        )
    }
}
