/*
 * Maps text direction to and from strings: the companion serializer round-trips lowercase names,
 * and a separate lookup falls back to LTR.
 */
package tv.accedo.elevate.domain.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import util.descriptorOf

enum class Directionality {
    LTR, RTL;

    companion object : KSerializer<Directionality> {
        override val descriptor: SerialDescriptor = descriptorOf("directionality")

        /**
         * Any case matches; unknown strings make valueOf throw IllegalArgumentException.
         */
        override fun deserialize(decoder: Decoder): Directionality {
            val value = decoder.decodeString().uppercase()
            return Directionality.valueOf(value)
        }

        override fun serialize(encoder: Encoder, value: Directionality) {
            return encoder.encodeString(value.name.lowercase())
        }
    }
}

/**
 * Never throws: "RTL" gives RTL, while "auto" or "" give LTR.
 */
fun getDirectionalityType(value: String): Directionality =
    when(value.lowercase()) {
        "ltr" -> Directionality.LTR
        "rtl" -> Directionality.RTL
        else -> Directionality.LTR
    }
