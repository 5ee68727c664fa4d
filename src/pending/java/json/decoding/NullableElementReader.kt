package json.decoding

import fg.l_2
import json.decoding.a0_2

/**
 * Reads the next element from [source], choosing how by the token the lexer peeks at.
 */
class NullableElementReader(private val source: a0_2) {

    /**
     * Which branch runs depends on the token peeked from the lexer.
     */
    suspend operator fun invoke(scope: DeepRecursiveScope<Unit, l_2>, unit: Unit): l_2 {
        val reader = source
        return when (reader.a_2.y().toInt()) {
            1 -> {
                reader.d(true)
            }
            0 -> {
                reader.d(false)
            }
            6 -> {
                a0_2.a(reader, scope)
            }
            // Any token other than the four handled here fails through t() with the message below.
            8 -> {
                reader.c()
            }
            else -> reader.a_2.t("Can't begin reading element, unexpected token")
        }
    }
}
