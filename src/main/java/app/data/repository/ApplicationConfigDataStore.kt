package app.data.repository

import tv.accedo.elevate.domain.model.cms.ApplicationConfiguration

/** Source of the application configuration loaded from the CMS. */
interface ApplicationConfigDataStore {
    val currentConfig: ApplicationConfiguration
}
