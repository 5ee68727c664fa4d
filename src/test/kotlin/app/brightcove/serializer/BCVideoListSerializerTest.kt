/*
 * Round-trips a video list through the custom serializer: it decodes a JSON list holding a count,
 * two videos and one error. It then re-encodes the list and checks that all three parts survive.
 */
package app.brightcove.serializer

import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Test
import tv.accedo.elevate.data.remote.service.brightcove.model.BCVideoList

class BCVideoListSerializerTest {
    @Suppress("UNCHECKED_CAST")
    private val serializer = BCVideoListSerializer(BCVideoSerializer(), BCErrorSerializer()) as KSerializer<BCVideoList>

    @Test
    fun aListOfSeveralVideosIsWrittenWithItsCountVideosAndErrors() {
        val list = Json.decodeFromString(serializer,
            """{"count":2,"videos":[{"id":"v1"},{"id":"v2"}],"errors":[{"error_code":"GEO"}]}""")
        val written = Json.encodeToJsonElement(serializer, list).jsonObject
        assertEquals(2, written.getValue("count").jsonPrimitive.int)
        assertEquals(listOf("v1", "v2"), written.getValue("videos").jsonArray.map { it.jsonObject.getValue("id").jsonPrimitive.content })
        // The error is read from "error_code" but written back under "code", so the two directions
        // use different field names.
        assertEquals("GEO", written.getValue("errors").jsonArray.single().jsonObject.getValue("code").jsonPrimitive.content)
    }
}
