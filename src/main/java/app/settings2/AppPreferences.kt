package app.settings2

import android.content.SharedPreferences

/**
 * The signed-in user's id and tokens, kept in (encrypted) shared preferences under
 * pref_user_id, pref_access_token and pref_refresh_token.
 */
class AppPreferences(val preferences: SharedPreferences) {
    fun getUserId(): String = preferences.getString("pref_user_id", null) ?: ""
}
