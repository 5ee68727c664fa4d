package app.modules

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/**
 * The app module's provides-methods that the singleton component calls.
 */
object AppModule {
    /** The dispatcher for disk and network work. */
    @JvmStatic
    fun provideIoDispatcher(): CoroutineDispatcher = Dispatchers.IO
}
