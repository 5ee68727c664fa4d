package app.logging

import timber.log.Timber

/**
 * The log tree planted in debuggable builds: Timber's debug tree, tagged by the calling class.
 */
class DebugLogTree : Timber.DebugTree()
