/*
 * Stores a modifier, two Int values and a kind. When called with a composer, it passes them on to
 * one of ten functions chosen by kind.
 */
package app.liveplayer2

import app.asset.AssetComposables
import fa.p1
import kotlin.jvm.internal.j_2
import ld.g0_2
import m0.k_2
import search.SearchComposables
import uc.f_2
import y0.m_2

/** Re-invokes the composable selected by [kind] with updated change flags. */
class ComposableReplayLambda(modifier: m_2, mask: Int, flags: Int, kind: Int) :
    Function2<k_2, Int, Unit> {
    val kind: Int = kind
    val modifier: m_2 = modifier
    val mask: Int = mask
    val flags: Int = flags

    /**
     * The second argument is ignored. Every branch gets the stored flags unchanged and p1 applied
     * to mask with its lowest bit set, so mask 6 becomes 7 and mask 7 stays 7.
     */
    override fun invoke(composer: k_2, unused: Int) {
        // Kinds 0 to 8 each have their own target; any other value, negative ones included, goes
        // to AssetComposables.AssetPlaceholder.
        when (kind) {
            0 -> g0_2.D(
                modifier,
                composer,
                p1(mask or 1),
                flags
            )

            1 -> j_2.d(
                modifier,
                composer,
                p1(mask or 1),
                flags
            )

            2 -> f_2.u0(
                modifier,
                composer,
                p1(mask or 1),
                flags
            )

            3 -> j_2.D(
                modifier,
                composer,
                p1(mask or 1),
                flags
            )

            // Kind 4 is the only branch that calls into SearchComposables.
            4 -> SearchComposables.showSearchError(
                modifier,
                composer,
                p1(mask or 1),
                flags
            )

            5 -> j_2.x(
                modifier,
                composer,
                p1(mask or 1),
                flags
            )

            6 -> j_2.G(
                modifier,
                composer,
                p1(mask or 1),
                flags
            )

            7 -> f_2.g0(
                modifier,
                composer,
                p1(mask or 1),
                flags
            )

            8 -> f_2.j(
                modifier,
                composer,
                p1(mask or 1),
                flags
            )

            else -> AssetComposables.AssetPlaceholder(
                modifier,
                composer,
                p1(mask or 1),
                flags
            )
        }
    }
}
