@file:JvmName("AppVersions")

package app.di

import io.github.z4kn4fein.semver.Version
import io.github.z4kn4fein.semver.toVersionOrNull

/**
 * Loose semantic-version parse for the CMS minimum/latest versions: a missing or unreadable value
 * reads as 0.0.0, so it never asks for an update.
 */
fun parseAppVersion(version: String): Version = version.trim().toVersionOrNull(false) ?: Version.min
