/*
 * Collects every emission of a ContainerContentFlow for a continue-watching container under two
 * profiles, and once more with another item type. This shows which case gives an empty page, which
 * gives an error and which gives no emission at all.
 */
package app.flow

import app.model.PagedItems
import app.usecase.ChannelTheme
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import tv.accedo.elevate.domain.model.account.Profile
import tv.accedo.elevate.domain.model.cms.Container

class ContainerContentFlowTest {
    private fun emitted(container: Container, profile: Profile) = runBlocking {
        // ContainerContentFlow serves as the flow's builder block, and toList gathers everything
        // it emits before returning.
        flow(ContainerContentFlow(container, ChannelTheme(null, null), 1, profile)).toList()
    }

    @Test
    fun profileContainersNeedAProfileAndAQueryAndOtherItemTypesEmitNothing() {
        val continueWatching = Container(template = Container.Template.Carousel(Container.ItemType.ContinueWatching),
            query = "x", contentEndpointType = Container.ContentEndpointType.PROFILE)

        // An empty profile id gives one successful, empty page.
        assertEquals(listOf(Result.success(PagedItems<Any>())), emitted(continueWatching, Profile(id = "")))
        assertEquals("Container Query should not be empty",
            emitted(continueWatching, Profile(id = "p1")).single().exceptionOrNull()!!.message)
        // A Wide carousel completes without emitting anything.
        assertEquals(emptyList<Any>(), emitted(continueWatching.copy(template = Container.Template.Carousel(Container.ItemType.Wide)), Profile(id = "p1")))
    }
}
