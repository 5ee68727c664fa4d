package app.pagestate

import tv.accedo.elevate.domain.model.cms.Page

/** The sub-menu page the user picked on a main-screen page; a tab tap reports it again. */
data class PageSelectionState(val selectedPage: Page? = null)
