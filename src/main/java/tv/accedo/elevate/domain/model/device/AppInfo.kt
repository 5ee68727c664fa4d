/*
 * Holds an app's name and version, each an empty string unless supplied.
 */
package tv.accedo.elevate.domain.model.device

data class AppInfo(val name: String = "", val version: String = "")
