/*
 * Supplies the activity's default ViewModel factory or its ViewModelStore when invoked, reading
 * the chosen one from the activity on each call. Arities 0, 2, 4 and 6 return the factory, while
 * 1, 3, 5 and any other value, negative ones included, return the store.
 */
package app.di

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore

class ActivityViewModelSource(activity: ComponentActivity, arity: Int) : Function0<Any> {
    val arity: Int = arity
    val activity: ComponentActivity = activity

    fun defaultViewModelFactory(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }

    fun viewModelStore(): ViewModelStore {
        return activity.viewModelStore
    }

    override fun invoke(): Any {
        return when (arity) {
            0 -> this.defaultViewModelFactory()
            1 -> this.viewModelStore()
            2 -> this.defaultViewModelFactory()
            3 -> this.viewModelStore()
            4 -> this.defaultViewModelFactory()
            5 -> this.viewModelStore()
            6 -> this.defaultViewModelFactory()
            else -> this.viewModelStore()
        }
    }
}
