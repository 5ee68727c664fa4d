package tv.accedo.elevate.core.i18n.model

/**
 * Platform-specific locales addressed by their language tag.
 */
typealias AndroidLocale = String
