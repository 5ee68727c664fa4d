/*
 * Sub-level navigation entry; the page is required, while title and route default empty.
 */
package tv.accedo.elevate.app.model

import tv.accedo.elevate.domain.model.cms.Page

data class SubLevelNavigationItem(
    val title: String = "",
    val page: Page,
    val route: String = ""
)
