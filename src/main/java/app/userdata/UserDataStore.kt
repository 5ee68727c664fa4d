package app.userdata

/** The signed-in user's store (user id and tokens, binding 17) under the name the product repository gives it. */
typealias UserDataStore = app.settings2.AppPreferences
