/*
 * Performs one of several unrelated jobs, chosen by the integer a_2 that each constructor sets:
 * mapping cursors, building model loaders, writing byte buffers or GIF data to files, pointing a
 * media retriever at its source, picking a state saver, and parsing gradient stops from JSON. The
 * companion functions serve a text field's input link. l starts input and registers its session as
 * the current one, k later moves the cursor rectangle into view only while that session is still
 * current, and g reuses a text-measuring cache whose inputs are unchanged. parse both reads and
 * overwrites a_2, so the selector can change after construction.
 */
package io.sentry.hints

import android.content.res.AssetFileDescriptor
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Rect
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.util.Log
import androidx.appcompat.view.menu.b0_2
import androidx.appcompat.view.menu.o_2
import animmodel.GradientStops
import animparser.JsonValueParser
import animutils.AnimMath
import arraypool.ElementAdapter
import bitmaps.BufferMediaSource
import bitmaps.ByteArrayResource
import bitmaps.DecodeListener
import bitmaps.RetrieverInitializer
import bytebuffers.ByteBuffers
import bytes.ArraySlice
import callbacks.EditCommandCallback
import cursors.CursorResult
import delegation.ReadOnlyDelegate
import diskcaching.DiskStore
import drawerui.DrawerSavers
import engine.CacheWriter
import engine.LoadedResource
import engine.PooledResource
import fieldrecords.FieldRecord
import fonts.FontResolver
import foundation.ScrollSavers
import geometry.Bounds
import geometry.PackedOffset
import geometryutil.Offsets
import gifdecoding.GifFrameDecoder
import gifs.AnimatedGif
import interpolation.Lerp
import io.sentry.a3_2
import io.sentry.g3_2
import io.sentry.r2_2
import io.sentry.s2_2
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.nio.Buffer
import java.nio.ByteBuffer
import java.util.Arrays
import jsonreading.JsonTokenReader
import kotlin.jvm.internal.z_2
import lambdas.ConverterLambda
import layoutnodes.Coordinates
import listui.ListSavers
import loadcore.CacheKey
import loadcore.DataEncoder
import loadcore.LoadOptions
import loadcore.ResourceDataEncoder
import logging.Logs
import modelloading.ConvertingLoader
import modelloading.Loader
import modelloading.LoaderFactory
import modelloading.LoaderHook
import modelloading.MultiLoaderFactory
import modelloading.PassThroughLoader
import modelloading.UrlModel
import modelloading.UrlStreamLoader
import modelloading.WrappingLoader
import nodes.NodeContract
import pagerui.PagerSavers
import parseerrors.ParseFailure
import pools.InstanceFactory
import querytext.ItemAppender
import querytext.QueryText
import recycling.BitmapStore
import rounding.Rounding
import saveable.StateSaver
import sizes.Sizes
import storage.StorageFunction
import support.PropertyReference
import support.TextGeometry
import text.LayoutResult
import text.TextRanges
import text.TextStyleSpec
import textfield.DefaultTextSize
import textfield.TextDelegateState
import textfield.TextFieldSavers
import textfield.ValueCallback
import textinput.AndroidInputService
import textinput.EditHandler
import textinput.FieldValue
import textinput.ImeConfig
import textinput.InputCommand
import textinput.InputService
import textinput.InputSession
import textinput.OffsetMap
import textlayout.MinLinesCache
import transcoding.Transcoder
import units.DensityScale
import units.Direction
import units.IntSizes
import urlloading.HttpUrlLoader

/**
 * A single type implements many callback interfaces, and several overrides branch on a_2, so the
 * same instance answers each interface according to the type it was built with.
 */
class i_2 : b0_2, StorageFunction, ItemAppender, s2_2, JsonValueParser,
    ReadOnlyDelegate, NodeContract, InstanceFactory, DiskStore, ElementAdapter, LoaderFactory, DataEncoder,
    LoaderHook, DecodeListener, RetrieverInitializer, ResourceDataEncoder, Transcoder {

    /**
     * Selector read by encode, apply, c, f, h, j and build; getValue uses it as an index into the
     * record's values, and parse treats it as the number of color stops (-1 meaning derive it from
     * the input).
     */
    @JvmField
    var a_2: Int = 0

    /**
     * Stores any value unchanged; for example 5 stays 5 here, whereas the two-argument constructor
     * turns it into 2.
     */
    constructor(type: Int) {
        a_2 = type
    }

    // Only the supported variants keep their type; any other value falls back to 2.
    constructor(type: Int, @Suppress("UNUSED_PARAMETER") variant: Int) {
        // For example 4 stays 4, 17 stays 17, and 5 or 30 become 2.
        a_2 = when (type) {
            3, 4, in 6..29 -> type
            else -> 2
        }
    }

    /**
     * With 23, j reads the source as an AssetFileDescriptor, encode takes the GIF branch, f
     * returns 8, and build falls to its default UrlModel loader.
     */
    constructor() : this(23)

    companion object {

        /**
         * Returns the given or the last created cache when its inputs match, otherwise creates a new one.
         */
        @JvmStatic
        fun g(
            previous: MinLinesCache?,
            direction: Direction,
            style: TextStyleSpec,
            density: DensityScale,
            fontResolver: FontResolver,
        ): MinLinesCache {
            // Direction and font resolver are compared by identity, style by equality and density
            // by its numeric value, so an equal but distinct resolver is enough to skip reuse.
            if (previous != null && direction === previous.direction && style == previous.style &&
                density.density() == previous.density.density() && fontResolver === previous.fontResolver
            ) {
                return previous
            }
            // last is a single shared slot, so a matching cache created for any earlier caller can
            // be returned here.
            val last = MinLinesCache.last
            if (last != null && direction === last.direction && style == last.style &&
                density.density() == last.density.density() && fontResolver === last.fontResolver
            ) {
                return last
            }
            // The style is resolved against the direction before storing, and the new cache
            // replaces the shared slot, so only the most recent one stays available.
            val created = MinLinesCache(direction, TextGeometry.resolveDefaults(style, direction), density, fontResolver)
            MinLinesCache.last = created
            return created
        }

        /**
         * Requests the rectangle around the cursor to be visible while the session is the current one.
         */
        @JvmStatic
        fun k(
            state: FieldValue,
            textDelegate: TextDelegateState,
            layoutResult: LayoutResult,
            coordinates: Coordinates,
            session: InputSession,
            hasFocus: Boolean,
            offsetMap: OffsetMap,
        ) {
            // Without focus nothing is requested and any stored focusedRect is left as it was.
            if (!hasFocus) return
            // The larger end of the selection is mapped into the transformed text because the
            // layout was produced from the transformed text.
            var offset = offsetMap.originalToTransformed(TextRanges.max(state.selection))
            val boundingBox: Bounds
            // Inside the text the box of the character at the cursor is used; at the end of
            // non-empty text, for example cursor 3 in "abc", the box of index 2 is used instead.
            if (offset < layoutResult.input.text.length) {
                boundingBox = layoutResult.boundingBox(offset)
            } else if (offset != 0) {
                offset--
                boundingBox = layoutResult.boundingBox(offset)
            } else {
                // Empty text has no character box, so a box 1 pixel wide and as tall as one line
                // of default text in the field's style is built.
                val style = textDelegate.style
                val replacement = DefaultTextSize.replacement
                val defaultSize = DefaultTextSize.compute(
                    style,
                    textDelegate.density,
                    textDelegate.fontResolver,
                    replacement,
                    1
                )
                boundingBox = Bounds(0.0f, 0.0f, 1.0f, IntSizes.height(defaultSize).toFloat())
            }
            val left = boundingBox.left
            val top = boundingBox.top
            // Only the top-left corner is converted to root coordinates; the width and height are
            // carried over unchanged from the local box.
            val leftTopInRoot = coordinates.localToRoot(Offsets.pack(left, top))
            val rectInRoot = TextGeometry.boundsOf(
                Offsets.pack(PackedOffset.x(leftTopInRoot), PackedOffset.y(leftTopInRoot)),
                Sizes.pack(boundingBox.right - boundingBox.left, boundingBox.bottom - top)
            )
            // A session that has since been replaced by a newer one must not move the platform's
            // focused rectangle.
            if (session.service.currentSession.get() == session) {
                val platformTextInputService = session.platformService as AndroidInputService
                platformTextInputService.focusedRect = Rect(
                    Rounding.roundToInt(rectInRoot.left),
                    Rounding.roundToInt(rectInRoot.top),
                    Rounding.roundToInt(rectInRoot.right),
                    Rounding.roundToInt(rectInRoot.bottom)
                )
                // The rectangle is stored in every case, but the view is asked to scroll only
                // while no input commands are queued.
                if (platformTextInputService.commandQueue.isEmpty()) {
                    val focusedRect = platformTextInputService.focusedRect
                    if (focusedRect != null) {
                        // A copy is passed, so whatever the view does to the rectangle leaves
                        // focusedRect unchanged.
                        val rect = Rect(focusedRect)
                        platformTextInputService.view.requestRectangleOnScreen(rect)
                    }
                }
            }
        }

        /**
         * Starts input on the platform service and registers the new session as the current one.
         */
        @JvmStatic
        fun l(
            service: InputService,
            state: FieldValue,
            editProcessor: EditHandler,
            imeOptions: ImeConfig,
            onValueChange: ValueCallback,
            onImeAction: ValueCallback,
        ): InputSession {
            // The holder starts empty and receives the session at the end, so the edit callback
            // built next can reach a session that does not exist yet.
            val sessionRef = z_2()
            val onEditCommand = EditCommandCallback(editProcessor, 12, onValueChange, sessionRef)
            val platformService = service.platformService
            val delegate = platformService as AndroidInputService
            // All delegate fields are set before StartInput is sent, so the command sees the new
            // state, options and callbacks.
            delegate.editorHasFocus = true
            delegate.state = state
            delegate.imeOptions = imeOptions
            delegate.onEditCommand = onEditCommand
            delegate.onImeAction = onImeAction
            delegate.sendInputCommand(InputCommand.StartInput)
            val session = InputSession(service, platformService)
            // Replacing the current session makes k ignore requests from any earlier session.
            service.currentSession.set(session)
            sessionRef.a = session
            return session
        }
    }

    override fun onBoundsObtained() {
    }

    /**
     * Type 11 writes a raw ByteBuffer, and every other type treats data as a loaded GIF and writes
     * its decoder's raw bytes; true is returned only when the write finishes without an
     * IOException.
     */
    override fun encode(data: Any?, file: File, options: LoadOptions): Boolean {
        var written = false
        when (a_2) {
            11 -> {
                val buffer = data as ByteBuffer
                try {
                    ByteBuffers.writeToFile(buffer, file)
                    written = true
                } catch (e: IOException) {
                    // 3 and 5 are Android's DEBUG and WARN levels, so failures are logged only
                    // when that tag is enabled at those levels.
                    if (Log.isLoggable("ByteBufferEncoder", 3)) {
                        Log.d("ByteBufferEncoder", "Failed to write data", e)
                    }
                }
            }
            else -> {
                val gif = (data as LoadedResource).get() as AnimatedGif
                try {
                    ByteBuffers.writeToFile(
                        (gif.state.frameLoader.decoder as GifFrameDecoder).rawData.asReadOnlyBuffer(),
                        file
                    )
                    written = true
                } catch (e: IOException) {
                    if (Log.isLoggable("GifEncoder", 5)) {
                        Logs.warn("GifEncoder", "Failed to encode GIF drawable data", e)
                    }
                }
            }
        }
        return written
    }

    override fun put(key: CacheKey, writer: CacheWriter) {
    }

    /**
     * Type 0 returns the first column of the next row, or an empty string when no row remains;
     * other types wrap the cursor without reading it.
     */
    override fun apply(o: Any?): Any? {
        val cursor = o as Cursor
        return when (a_2) {
            0 -> if (cursor.moveToNext()) cursor.getString(0) else ""
            else -> CursorResult(null, cursor, true)
        }
    }

    override fun b(menu: o_2): Boolean {
        return false
    }

    override fun appendItem(builder: QueryText, item: Any?) {
        val entry = item as Map.Entry<*, *>
        // A null value is written as the text "null"; for example key "n" with value "name"
        // appends "name as n".
        builder.append(if (entry.value == null) "null" else entry.value as String).append(" as ").append(entry.key)
    }

    override fun c(): r2_2 {
        return when (a_2) {
            0 -> a3_2()
            else -> g3_2()
        }
    }

    override fun get(key: CacheKey): File? {
        return null
    }

    override fun create(): Any {
        return PooledResource()
    }

    /**
     * Gives 16 for type 0 and 8 for every other type.
     */
    fun f(): Int {
        return when (a_2) {
            0 -> 16
            else -> 8
        }
    }

    override fun getValue(thisRef: Any?, property: PropertyReference): Any? {
        val record = thisRef as FieldRecord
        return record.values.get(a_2)
    }

    /**
     * Types 9, 12, 14 and 21 pick the scroll, list, pager and drawer savers; every other type,
     * including the default 23, gets the text-field saver.
     */
    fun h(): StateSaver {
        return when (a_2) {
            9 -> ScrollSavers.saver
            12 -> ListSavers.saver
            14 -> PagerSavers.saver
            21 -> DrawerSavers.saver
            else -> TextFieldSavers.saver
        }
    }

    /**
     * Copies the GIF decoder's raw bytes into a byte-array resource; the backing array is reused
     * only when it holds exactly the buffer's contents (offset 0 and length equal to the limit).
     */
    override fun transcode(resource: LoadedResource, options: LoadOptions): LoadedResource {
        val buffer =
            ((resource.get() as AnimatedGif).state.frameLoader.decoder as GifFrameDecoder).rawData.asReadOnlyBuffer()
        ByteBuffers.bufferSize
        val slice = if (!buffer.isReadOnly && buffer.hasArray()) {
            ArraySlice(buffer.array(), buffer.arrayOffset(), buffer.limit())
        } else {
            null
        }
        val bytes: ByteArray
        if (slice != null && slice.offset == 0 && (slice.array as ByteArray).size == slice.limit) {
            bytes = buffer.array()
        } else {
            val readOnly = buffer.asReadOnlyBuffer()
            bytes = ByteArray(readOnly.limit())
            (readOnly as Buffer).position(0)
            readOnly.get(bytes)
        }
        return ByteArrayResource(bytes)
    }

    /**
     * Type 23 reads only the asset's byte range through its offset and length, type 24 serves a
     * ByteBuffer through a media source, and every other type expects a ParcelFileDescriptor.
     */
    fun j(retriever: MediaMetadataRetriever, source: Any?) {
        when (a_2) {
            23 -> {
                val descriptor = source as AssetFileDescriptor
                retriever.setDataSource(descriptor.fileDescriptor, descriptor.startOffset, descriptor.length)
            }
            24 -> {
                val buffer = source as ByteBuffer
                retriever.setDataSource(BufferMediaSource(buffer))
            }
            else -> retriever.setDataSource((source as ParcelFileDescriptor).fileDescriptor)
        }
    }

    override fun encodeStrategy(options: LoadOptions): Int {
        return 1
    }

    override fun onDecodeFinished(bitmap: Bitmap, pool: BitmapStore) {
    }

    /**
     * Types 16 to 18 wrap a loader from Uri to the named data type, 19 and 20 build on a
     * UrlModel-to-stream loader, and unlisted types wrap that same loader with 1.
     */
    override fun build(factory: MultiLoaderFactory): Loader {
        return when (a_2) {
            9 -> ConvertingLoader(ConverterLambda(this, 28), 0)
            10 -> ConvertingLoader(ConverterLambda(this, 29), 0)
            12 -> PassThroughLoader(0)
            16 -> WrappingLoader(factory.build(Uri::class.java, AssetFileDescriptor::class.java), 0)
            17 -> WrappingLoader(factory.build(Uri::class.java, ParcelFileDescriptor::class.java), 0)
            18 -> WrappingLoader(factory.build(Uri::class.java, InputStream::class.java), 0)
            19 -> UrlStreamLoader(factory.build(UrlModel::class.java, InputStream::class.java))
            20 -> HttpUrlLoader(factory.build(UrlModel::class.java, InputStream::class.java))
            else -> WrappingLoader(factory.build(UrlModel::class.java, InputStream::class.java), 1)
        }
    }

    override fun onCloseMenu(menu: o_2, allMenusAreClosing: Boolean) {
    }

    /**
     * Reads gradient color stops followed by optional opacity stops and merges both into one gradient.
     */
    @Throws(ParseFailure::class)
    override fun parse(reader: JsonTokenReader, scale: Float): Any {
        val values = ArrayList<Float>()
        // Brackets are consumed only when peek reports 1; otherwise numbers are read from the
        // current position until the reader has no more.
        val isArray = reader.peek() == 1
        if (isArray) {
            reader.beginArray()
        }
        while (reader.hasNext()) {
            values.add(reader.nextDouble().toFloat())
        }
        // A lone four-value stop starting at 1.0 is widened into two identical stops at 0 and 1:
        // [1, r, g, b] becomes [0, r, g, b, 1, r, g, b], and the stop count is forced to 2.
        if (values.size == 4 && values[0] == 1.0f) {
            values[0] = 0.0f
            values.add(1.0f)
            values.add(values[1])
            values.add(values[2])
            values.add(values[3])
            this.a_2 = 2
        }
        if (isArray) {
            reader.endArray()
        }
        // For example 12 values with no preset count give 3 color stops.
        if (this.a_2 == -1) {
            this.a_2 = values.size / 4
        }
        // Each color stop takes four consecutive values: position, red, green and blue, the colors
        // in the range 0 to 1.
        val colorCount = this.a_2
        val positions = FloatArray(colorCount)
        val colors = IntArray(colorCount)
        var index = 0
        var red = 0
        var green = 0
        var end: Int
        while (true) {
            end = this.a_2 * 4
            if (index >= end) {
                break
            }
            val colorIndex = index / 4
            val value = values[index].toDouble()
            when (index % 4) {
                // A stop whose position is not greater than the previous one gets its own position
                // plus 0.01; for example 0.5 after 0.5 becomes 0.51.
                0 -> if (colorIndex > 0) {
                    val previous = positions[colorIndex - 1]
                    val position = value.toFloat()
                    if (previous >= position) {
                        positions[colorIndex] = position + 0.01f
                    } else {
                        positions[colorIndex] = value.toFloat()
                    }
                } else {
                    positions[colorIndex] = value.toFloat()
                }
                // Red and green are held until the stop's blue arrives; each channel is scaled by
                // 255 and truncated, so 0.5 becomes 127.
                1 -> red = (value * 255.0).toInt()
                2 -> green = (value * 255.0).toInt()
                // Color stops are fully opaque here; transparency comes only from the opacity
                // stops.
                3 -> colors[colorIndex] = Color.argb(255, red, green, (value * 255.0).toInt())
            }
            index++
        }
        var gradient = GradientStops(positions, colors)
        if (values.size > end) {
            // Values after the color stops are (position, opacity) pairs; an odd leftover value is
            // read but counted in no pair.
            val opacityCount = (values.size - end) / 2
            val opacityPositions = FloatArray(opacityCount)
            val opacities = FloatArray(opacityCount)
            var opacityIndex = 0
            while (end < values.size) {
                // end starts at four times the stop count, which is even, so even indices are
                // positions: with 2 color stops and 12 values, indices 8 and 10 are positions and
                // 9 and 11 are opacities.
                if (end % 2 == 0) {
                    opacityPositions[opacityIndex] = values[end]
                } else {
                    opacities[opacityIndex] = values[end]
                    opacityIndex++
                }
                end++
            }
            var mergedPositions = gradient.positions
            if (mergedPositions.isEmpty()) {
                mergedPositions = opacityPositions
            } else if (opacityCount != 0) {
                // Both sorted position lists are merged in order; NaN marks an exhausted list, and
                // since any comparison with NaN is false the other list wins. Equal positions are
                // written once and counted, and the array is trimmed by that count: colors [0,
                // 0.5, 1] with opacities [0, 1] give [0, 0.5, 1].
                val total = mergedPositions.size + opacityCount
                val merged = FloatArray(total)
                var duplicates = 0
                var colorStop = 0
                var opacityStop = 0
                for (i in 0 until total) {
                    var opacityPosition = Float.NaN
                    val colorPosition =
                        if (colorStop < mergedPositions.size) mergedPositions[colorStop] else Float.NaN
                    if (opacityStop < opacityCount) {
                        opacityPosition = opacityPositions[opacityStop]
                    }
                    if (!opacityPosition.isNaN() && !(colorPosition < opacityPosition)) {
                        if (!colorPosition.isNaN() && !(opacityPosition < colorPosition)) {
                            merged[i] = colorPosition
                            colorStop++
                            opacityStop++
                            duplicates++
                        } else {
                            merged[i] = opacityPosition
                            opacityStop++
                        }
                    } else {
                        merged[i] = colorPosition
                        colorStop++
                    }
                }
                mergedPositions = if (duplicates == 0) merged else Arrays.copyOf(merged, total - duplicates)
            }
            val stopCount = mergedPositions.size
            val mergedColors = IntArray(stopCount)
            for (i in 0 until stopCount) {
                val position = mergedPositions[i]
                // A non-negative result means the position is an existing stop of that list; a
                // negative one encodes the insertion point.
                val colorSearch = Arrays.binarySearch(positions, position)
                var opacitySearch = Arrays.binarySearch(opacityPositions, position)
                val stopColors = gradient.colors
                // At a color stop, its color is kept and only the alpha is derived from the
                // opacity stops.
                if (colorSearch >= 0 && opacitySearch <= 0) {
                    val color = stopColors[colorSearch]
                    val argb = run {
                        // At or before the first opacity position, or with fewer than two opacity
                        // stops, the first opacity applies. Otherwise the search finds the first
                        // opacity stop at or past the position, or the last one, and interpolates
                        // linearly: stops (0, 1.0) and (1, 0.0) at 0.5 give 0.5, so alpha is 127.
                        if (opacityCount >= 2 && !(position <= opacityPositions[0])) {
                            var stop = 1
                            while (stop < opacityCount) {
                                val stopPosition = opacityPositions[stop]
                                if (stopPosition < position && stop != opacityCount - 1) {
                                    stop++
                                    continue
                                }
                                val alpha: Int
                                if (stopPosition <= position) {
                                    alpha = (opacities[stop] * 255.0f).toInt()
                                } else {
                                    val previousPosition = opacityPositions[stop - 1]
                                    val previousOpacity = opacities[stop - 1]
                                    val nextOpacity = opacities[stop]
                                    AnimMath.tempPoint
                                    alpha = (((nextOpacity - previousOpacity) *
                                        ((position - previousPosition) / (stopPosition - previousPosition)) +
                                        previousOpacity) * 255.0f).toInt()
                                }
                                return@run Color.argb(alpha, Color.red(color), Color.green(color), Color.blue(color))
                            }
                            // The loop returns at the latest on the last opacity stop, so this is
                            // reached only if that loop is skipped.
                            throw IllegalArgumentException("Unreachable code.")
                        }
                        Color.argb(
                            (opacities[0] * 255.0f).toInt(),
                            Color.red(color),
                            Color.green(color),
                            Color.blue(color)
                        )
                    }
                    mergedColors[i] = argb
                } else {
                    // A miss is turned into its insertion point, which selects the next opacity
                    // stop.
                    if (opacitySearch < 0) {
                        opacitySearch = -(opacitySearch + 1)
                    }
                    val opacity = opacities[opacitySearch]
                    val argb = run {
                        // The color is interpolated between the surrounding color stops: between
                        // positions 0 and 0.4, position 0.1 gives a fraction of 0.25, and at or
                        // past the last stop the fraction is 1. With fewer than two colors, or at
                        // the first color position, the first color is returned unchanged.
                        if (stopColors.size >= 2 && position != positions[0]) {
                            var stop = 1
                            while (stop < colorCount) {
                                val stopPosition = positions[stop]
                                if (stopPosition < position && stop != colorCount - 1) {
                                    stop++
                                    continue
                                }
                                val previousPosition = positions[stop - 1]
                                val fraction = if (stopPosition <= position) 1.0f else
                                    (position - previousPosition) / (stopPosition - previousPosition)
                                val nextColor = stopColors[stop]
                                val previousColor = stopColors[stop - 1]
                                return@run Color.argb(
                                    (opacity * 255.0f).toInt(),
                                    Lerp.lerp(fraction, Color.red(previousColor), Color.red(nextColor)),
                                    Lerp.lerp(fraction, Color.green(previousColor), Color.green(nextColor)),
                                    Lerp.lerp(fraction, Color.blue(previousColor), Color.blue(nextColor))
                                )
                            }
                            throw IllegalArgumentException("Unreachable code.")
                        }
                        stopColors[0]
                    }
                    mergedColors[i] = argb
                }
            }
            // Without trailing opacity values this block is skipped and the gradient keeps its
            // opaque colors and original positions.
            gradient = GradientStops(mergedPositions, mergedColors)
        }
        return gradient
    }
}
