/*
 * Wraps a data reload or a back-stack pop as a no-argument function. Indices 0 and 1 both reload
 * app data; index 2 and any other index pop a navigation back stack.
 */
package app.di

import androidx.navigation.NavController
import androidx.navigation.NavHostController
import tv.accedo.elevate.app.ElevateViewModel

class ViewModelActionReference(private val receiver: Any, private val index: Int) :
    () -> Unit {
    fun runAction() {
        when(index) {
            0 -> (receiver as ElevateViewModel).loadAppData()
            1 -> (receiver as ElevateViewModel).loadAppData()
            2 -> (receiver as NavHostController).popBackStack()
            else -> (receiver as NavController).popBackStack()
        }
    }

    override fun invoke() {
        runAction()
    }
}
