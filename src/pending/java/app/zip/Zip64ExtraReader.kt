/*
 * Acts as a per-extra-field callback that handles only the Zip64 extended-information field, id
 * 0x0001. Each Ref holding the 0xffffffff marker is replaced by a value read from the reader, so
 * the caller sees the results through the shared Refs.
 */
package app.zip

import kotlin.jvm.internal.Ref
import java.io.IOException

import zipio.ZipDataReader

internal class Zip64ExtraReader(
	private val zip64Seen: Ref.BooleanRef,
	private val extraLength: Long,
	private val size: Ref.LongRef,
	private val reader: ZipDataReader,
	private val compressedSize: Ref.LongRef,
	private val offset: Ref.LongRef
) : (Int, Long) -> Unit {

	override fun invoke(id: Int, length: Long) {
		if (id != 0x0001) return

		if (zip64Seen.element)
			throw IOException("bad zip: zip64 extra repeated")

		zip64Seen.element = true
		if (length < extraLength)
			throw IOException("bad zip: zip64 extra too short")

		// Only the marked fields consume data, and they are read in the Zip64 layout order: size,
		// then compressed size, then offset.
		size.element = if (size.element == 0xffffffffL) reader.readLong() else size.element
		compressedSize.element = if (compressedSize.element == 0xffffffffL) reader.readLong() else compressedSize.element
		offset.element = if (offset.element == 0xffffffffL) reader.readLong() else offset.element
	}

}
