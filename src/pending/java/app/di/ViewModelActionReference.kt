package app.di

import app.ui.nav.i0_2
import app.ui.nav.r_2
import tv.accedo.elevate.app.ElevateViewModel

class ViewModelActionReference(private val receiver: Any, private val index: Int) :
    () -> Unit {
    fun runAction() {
        // Indices 0 and 1 both reload configuration. Any index above 2 treats the receiver as r_2,
        // so a mismatched receiver throws ClassCastException.
        when(index) {
            0 -> (receiver as ElevateViewModel).reloadConfiguration()
            1 -> (receiver as ElevateViewModel).reloadConfiguration()
            2 -> (receiver as i0_2).r()
            else -> (receiver as r_2).r()
        }
    }

    override fun invoke() {
        runAction()
    }
}
