package l

/** The profile menu's repository under the name ProfileMenuViewModel gives it. */
typealias ProfileRepository = app.profilemenu.ProfileMenuRepository
