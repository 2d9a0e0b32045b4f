package app.gif

import android.content.res.AssetFileDescriptor
import android.graphics.Bitmap
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.util.Log
import app.assay.ui.AppUsageFragment
import app.assay.ui.DayAssayPage
import app.assay.ui.TimeRangeProvider
import bitmap.BitmapPool
import bytes.ByteBufferUtil
import engine.Resource
import gifdecoder.GifData
import gifdrawable.GifContainer
import load.Options
import load.Releasable
import manager.ImageSizer
import manager.LoaderProvider
import manager.ScrollWheelBase
import manager.StateListener
import pool.ListFactory
import resource.ByteResource
import resource.ByteSource
import resource.ResourceEncoder
import slice.ByteArraySlice
import transcode.BitmapWriter
import transcode.DateRangeProvider
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.nio.Buffer

class GifResourceCodec(constantType: Int) : PreviewFragment, ResourceEncoder, ByteSource,
    Releasable, ListFactory, StateListener, ImageSizer, LoaderProvider, DateRangeProvider,
    BitmapWriter {
    @JvmField
    var type: Int
    override fun getEncodeVersion(options: Options): Int {
        return 1
    }

    /**
     * Type 6 reaches the else branches: createLoader builds a GsonProvider stream loader with flag
     * 1, and getDateRange uses AppUsageFragment.
     */
    constructor() : this(6)

    // Only types 26 to 29 are kept, anything else falls back to 25.
    constructor(constantType: Int, unused: Int) : this(
        when (constantType) {
            26, 27, 28, 29 -> constantType
            else -> 25
        }
    )

    init {
        this.type = constantType
    }

    override fun notifyStart(wheel: ScrollWheelBase) {
        wheel.onStart()
    }

    override fun notifyStop(wheel: ScrollWheelBase) {
    }

    override fun release() {
    }

    override fun createLoader(multiFactory: LazyFactory): FloatLayoutBinding {
        // Types 0 to 2 load from a Uri into an AssetFileDescriptor, ParcelFileDescriptor or
        // InputStream. Type 3 and every other value load from GsonProvider; only type 3 uses
        // LoaderWrapper.
        when (type) {
            0 -> {
                val loader = multiFactory.build(
                    Uri::class.java, AssetFileDescriptor::class.java
                )
                return CoroutineRunner(loader, 0)
            }

            1 -> {
                val loader = multiFactory.build(
                    Uri::class.java, ParcelFileDescriptor::class.java
                )
                return CoroutineRunner(loader, 0)
            }

            2 -> {
                val loader = multiFactory.build(
                    Uri::class.java, InputStream::class.java
                )
                return CoroutineRunner(loader, 0)
            }

            3 -> {
                val loader =
                    multiFactory.build(GsonProvider::class.java, InputStream::class.java)
                return LoaderWrapper(loader)
            }

            else -> {
                val loader =
                    multiFactory.build(GsonProvider::class.java, InputStream::class.java)
                return CoroutineRunner(loader, 1)
            }
        }
    }

    override fun createList(): Any = ArrayList<Any>()

    override fun writeGifToFile(resource: Any?, outputFile: File, l: Options?): Boolean {
        val drawable: GifContainer = (resource as Resource<GifContainer>).get()
        try {
            // asReadOnlyBuffer shares the bytes but has its own position and limit, so writing
            // never moves the decoder's buffer.
            val gifBuffer = (drawable.wrapper.state.gif as GifData).buffer.asReadOnlyBuffer()
            ByteBufferUtil.writeToFile(gifBuffer, outputFile)
            return true
        } catch (e: IOException) {
            if (Log.isLoggable("GifEncoder", Log.WARN)) {
                Log.w("GifEncoder", "Failed to encode GIF drawable data", e)
            }
            return false
        }
    }

    override fun transcodeToBytes(gifResource: Resource<*>, l: Options): Resource<ByteArray?> {
        val container = gifResource.get() as GifContainer
        val state = container.wrapper.state
        val buffer = (state.gif as GifData).buffer
        val readonlyBuffer = buffer.asReadOnlyBuffer()
        var slice: ByteArraySlice? = null
        if (!readonlyBuffer.isReadOnly && readonlyBuffer.hasArray()) {
            slice = ByteArraySlice().apply {
                this.array = readonlyBuffer.array()
                this.offset = readonlyBuffer.arrayOffset()
                this.limit = readonlyBuffer.limit()
            }
        }
        val sliceVal = slice
        // The backing array is returned without copying only when it is exposed whole: offset 0
        // and limit equal to its length. Otherwise the bytes are copied.
        val data =
            if (sliceVal == null || sliceVal.offset != 0 || sliceVal.limit != (sliceVal.array as ByteArray).size) {
                // The copy rewinds to position 0 and reads limit bytes, so a buffer with limit
                // 1024 always yields a 1024-byte array. The cast to Buffer keeps position() bound
                // to the Java 8 method signature.
                val byteBuffer = readonlyBuffer.asReadOnlyBuffer()
                val buffer = ByteArray(byteBuffer.limit())
                (byteBuffer as Buffer).position(0)
                byteBuffer[buffer]
                buffer
            } else {
                readonlyBuffer.array()
            }
        return ByteResource(data)
    }

    fun getDateRange(): TimeRangeProvider {
        // Type 25, the fallback of the two-argument constructor, uses the day page range; every
        // other type uses the app usage range.
        when (type) {
            25 -> return DayAssayPage.dateRange
            else -> return AppUsageFragment.dateRange
        }
    }

    override fun onBitmapReady(bitmap: Bitmap, pool: BitmapPool) {
    }
}
