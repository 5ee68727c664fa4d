/*
 * Returns the activity's default ViewModel creation extras when invoked. Every arity, including
 * values outside 0 to 2, reaches the same call, so arity never changes the result.
 */
package app.di

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class ActivityCreationExtrasSource(activity: ComponentActivity, arity: Int) : Function0<Any> {
    val arity: Int = arity
    val activity: ComponentActivity = activity

    fun defaultCreationExtras(): CreationExtras {
        return activity.defaultViewModelCreationExtras
    }

    override fun invoke(): Any {
        return when (arity) {
            0 -> this.defaultCreationExtras()
            1 -> this.defaultCreationExtras()
            2 -> this.defaultCreationExtras()
            else -> this.defaultCreationExtras()
        }
    }
}
