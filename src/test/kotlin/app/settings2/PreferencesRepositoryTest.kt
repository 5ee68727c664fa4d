package app.settings2

import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import app.account.AppPreferencesFlow
import java.io.File
import java.nio.file.Files
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import tv.accedo.elevate.domain.model.ApplicationPreferences

@RunWith(RobolectricTestRunner::class)
class PreferencesRepositoryTest {
    private val dir: File = Files.createTempDirectory("prefs").toFile()

    /** A repository over app_prefs.preferences_pb in [dir]; each call opens the file anew. */
    private fun <T> withRepository(block: suspend (PreferencesRepository) -> T): T = runBlocking {
        val job = SupervisorJob()
        val scope = CoroutineScope(Dispatchers.IO + job)
        try {
            block(PreferencesRepository(PreferenceDataStoreFactory.create(scope = scope) { File(dir, "app_prefs.preferences_pb") }))
        } finally {
            // DataStore releases the file only once its scope has finished, not when cancelled
            job.cancelAndJoin()
        }
    }

    @Test
    fun localeAndOnboardingPersistAcrossRestarts() {
        // first run: no locale, onboarding to be shown
        assertEquals(ApplicationPreferences("", false, true), withRepository { AppPreferencesFlow(it).preferencesFlow.first() })
        withRepository {
            it.setLocale("pt-BR")
            it.setShouldShowOnboarding(false)
        }
        assertEquals(ApplicationPreferences("pt-BR", false, false), withRepository { AppPreferencesFlow(it).preferencesFlow.first() })
        // an unreadable file reads as the defaults instead of failing
        File(dir, "app_prefs.preferences_pb").writeText("not a preferences file")
        assertEquals(ApplicationPreferences("", false, true), withRepository { AppPreferencesFlow(it).preferencesFlow.first() })
    }
}
