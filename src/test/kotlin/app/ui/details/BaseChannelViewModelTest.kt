/*
 * Checks that the channel detail view model flags an asset as parentally restricted when its
 * rating is above the active profile's maximum. The active profile id is written to the app's
 * preferences repository, and a fake profile store returns a user holding that profile. The view
 * model combines the two asynchronously, so the test polls the main looper until the profile
 * appears, then feeds assets with different ratings through updateAsset.
 */
package app.ui.details

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.di.AppComponent
import app.flow.ListRepository
import app.settings2.PreferencesRepository
import app.usecase.ChannelTheme
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import repository.ProfileDao2
import tv.accedo.elevate.app.ElevateApplication
import tv.accedo.elevate.domain.model.Movie
import tv.accedo.elevate.domain.model.account.Profile
import tv.accedo.elevate.domain.model.account.User

@RunWith(RobolectricTestRunner::class)
class BaseChannelViewModelTest {
    @Test
    fun assetRatedAboveTheActiveProfileMaximumIsRestricted() {
        val component = ApplicationProvider.getApplicationContext<ElevateApplication>().generatedComponent() as AppComponent
        // The provider is used as it stands and cast to PreferencesRepository, so
        // setActiveProfileId writes the store the view model reads.
        val preferences = component.exceptionMapperProvider.get() as PreferencesRepository
        runBlocking { preferences.setActiveProfileId("kid") }
        // The fake returns one user whose only profile, kid, has a maximum rating of "12", and
        // reports success for every write.
        val profiles = object : ProfileDao2 {
            override suspend fun getUser() = Result.success(User(profiles = listOf(Profile(id = "kid", maxParentalRating = "12"))))
            override suspend fun saveUser(user: User) = Result.success(true)
            override suspend fun saveProfile(profile: Profile) = Result.success(true)
            override suspend fun storeProfile(profile: Profile) = Result.success(true)
            override suspend fun deleteProfile(profileId: String) = Result.success(true)
            override suspend fun clearProfiles() = Result.success(true)
        }
        // An anonymous subclass is enough to construct the base class.
        val viewModel = object : BaseChannelViewModel("m1", emptyMap<String, Any>(),
            ListRepository(component.appDataSourceProvider.get() as repository.AccountRepository, 1),
            ChannelTheme(preferences, profiles), ChannelTheme(component.appDataSourceProvider.get())) {}
        // The lambda re-reads the state on each call, so every assertion sees the latest value.
        val state = { viewModel.state.value as BaseDetailsViewState }
        // The active profile arrives through StateCombiner.
        for (i in 0 until 200) {
            if (state().activeProfile.id == "kid") break
            shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20)
        }
        assertEquals("12", state().activeProfile.maxParentalRating)
        // No signed-in session: the detail gate treats the user as a guest.
        assertFalse(state().isAuthenticated)

        viewModel.updateAsset(Movie(id = "m1", parentalRatingString = "16"), false)
        // Rating "16" is above the maximum "12", so the asset is restricted; the next case shows
        // that a rating equal to the maximum is allowed.
        assertTrue(state().isAssetPRRestricted)
        viewModel.updateAsset(Movie(id = "m1", parentalRatingString = "12"), false)
        assertFalse(state().isAssetPRRestricted)
        // An unknown rating never restricts.
        viewModel.updateAsset(Movie(id = "m1", parentalRatingString = "X"), false)
        assertFalse(state().isAssetPRRestricted)
    }
}
