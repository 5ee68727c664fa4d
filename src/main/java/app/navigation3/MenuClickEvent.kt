package app.navigation3

import app.analytics2.EventBuilder
import tv.accedo.elevate.domain.model.navigation.TopLevelNavigationItem

/** The analytics event of a tap on a top-level menu item that changes the route. */
class MenuClickEvent(private val menuItem: TopLevelNavigationItem) : (EventBuilder) -> Unit {
    override fun invoke(builder: EventBuilder) {
        builder.name = "action.click.menu"
        builder.properties["menuTitle"] = menuItem.title
    }
}
