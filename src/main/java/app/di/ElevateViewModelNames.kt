package app.di

import app.profile.AccountHolder
import tv.accedo.elevate.app.ElevateViewModel

/** The account and profile repositories under the name ChannelFlowCollector reads. */
val ElevateViewModel.contentRepository: AccountHolder get() = accountHolder
