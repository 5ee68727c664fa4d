/*
 * Deletes an account by id and returns the decoded response as a Result. runCatching wraps the
 * whole body, so the empty-id check, deletePublish and decoding all report failure through the
 * Result.
 */
package app.account2

import kotlinx.serialization.json.JsonObject
import serializers.DeleteAccountContentSerializer
import tv.accedo.elevate.domain.model.cms.DeleteAccountContent
import tv.accedo.one.sdk.model.AccedoOneException

suspend fun deleteAccountWork(userId: String, repository: AccedoRepository): Result<DeleteAccountContent> =
    runCatching {
        // An empty id fails here, before deletePublish is called.
        if (userId.isEmpty()) throw AccedoOneException(
            AccedoOneException.StatusCode.INVALID_PARAMETERS,
            "\"id\" can not be empty."
        )
        val resultMap = deletePublish(repository.accedoOne.publish(), repository.getContext(), userId, null)
        repository.json.decodeFromJsonElement(DeleteAccountContentSerializer.instance, JsonObject(resultMap)) as DeleteAccountContent
    }
