package app.flow

import app.account2.ControlRepository
import app.usecase.ChannelTheme

/**
 * The profile screen's tracker (the advanced-settings link): the CMS control repository and
 * the user-profile repository, as the DI graph hands them over. The view model calls no member yet.
 */
class SkatProfile(@JvmField val controlRepository: ControlRepository, @JvmField val userProfileRepository: ChannelTheme)
