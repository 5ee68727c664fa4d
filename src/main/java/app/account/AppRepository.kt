package app.account

import app.userdata.UserDataStore
import kotlinx.serialization.json.Json

/**
 * The product repository (binding 45) that the channel-detail use cases carry beside the session
 * (ViewModelComponent.createAppDataRepository): the JSON format, the continue-watching repository
 * and the signed-in user's store. No caller reads a member of it yet.
 */
class AppRepository(
    val serializationFormat: Json,
    val contentRepository: content.AccountRepository,
    val userDataStore: UserDataStore,
)
