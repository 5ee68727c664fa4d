package app.state

/** What ClearSearchHistoryFlow clears at sign-out: the profile menu's repository. */
typealias SearchState = app.profilemenu.ProfileMenuRepository
