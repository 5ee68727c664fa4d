package tv.accedo.elevate.feature.profile

import app.flow.AppConfigFlowProvider
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import search.invoke
import tv.accedo.elevate.domain.model.account.Profile
import tv.accedo.elevate.domain.model.account.ProfileType
import tv.accedo.elevate.domain.model.cms.ApplicationConfiguration

/** The configuration the CMS load publishes, without its status. */
val AppConfigFlowProvider.appConfigFlow: Flow<ApplicationConfiguration> get() = invoke().map { it.second }

/** Feature switches of the configuration; the CMS serves none, so each keeps its default. */
class FeatureFlags(val avatarRegexRule: String = ".*")

fun ApplicationConfiguration.getFeatureFlags() = FeatureFlags()

/** The account's parent (main) profile is an adult one whose avatar the rule accepts. */
fun Profile.isParent(avatarRule: Regex) = profileType == ProfileType.Adult && avatarRule.matches(imageId)
