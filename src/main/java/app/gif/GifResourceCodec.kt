/*
 * Stores, converts and loads GIF and other Glide data, and hands out date ranges, with an integer
 * type choosing the behaviour. Glide calls encode to write a GifDrawable's original bytes to a
 * file and transcode to turn it into a byte-array resource. build picks a model loader and
 * getDateRange picks a range provider, both by reading the type field when they are called. The
 * lifecycle, release and decode callbacks keep no state: addListener starts the listener at once,
 * and the other callbacks do nothing.
 */
package app.gif

import android.content.res.AssetFileDescriptor
import android.graphics.Bitmap
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.util.Log
import app.assay.ui.AppUsageFragment
import app.assay.ui.DayAssayPage
import app.assay.ui.TimeRangeProvider
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.util.ByteBufferUtil
import com.bumptech.glide.load.engine.Resource
import com.bumptech.glide.gifdecoder.GifDecoder
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.load.Options
import load.Releasable
import manager.ImageSizer
import com.bumptech.glide.load.model.ModelLoaderFactory
import com.bumptech.glide.manager.LifecycleListener
import com.bumptech.glide.manager.Lifecycle
import com.bumptech.glide.util.pool.FactoryPools.Factory
import com.bumptech.glide.load.resource.bytes.BytesResource
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder
import com.bumptech.glide.load.ResourceEncoder
import slice.ByteArraySlice
import com.bumptech.glide.load.resource.bitmap.Downsampler.DecodeCallbacks
import transcode.DateRangeProvider
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.nio.Buffer
import com.bumptech.glide.load.EncodeStrategy
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.MultiModelLoaderFactory

class GifResourceCodec(constantType: Int) : PreviewFragment, ResourceEncoder<GifDrawable>,
    ResourceTranscoder<GifDrawable, ByteArray?>,
    Releasable, Factory<Any>, Lifecycle, ImageSizer, ModelLoaderFactory<Any, Any>, DateRangeProvider,
    DecodeCallbacks {
    /**
     * Set once by init from the primary constructor, but it is a public mutable field, so a later
     * change alters what build and getDateRange return.
     */
    @JvmField
    var type: Int
    override fun getEncodeStrategy(options: Options): EncodeStrategy {
        // SOURCE matches encode below, which writes the drawable's untouched GIF bytes rather than
        // a re-encoded frame.
        return EncodeStrategy.SOURCE
    }

    /**
     * Type 6 reaches the else branches: createLoader builds a GlideUrl stream loader with flag
     * 1, and getDateRange uses AppUsageFragment.
     */
    constructor() : this(6)

    // Only types 26 to 29 are kept, anything else falls back to 25.
    constructor(constantType: Int, unused: Int) : this(
        when (constantType) {
            // For example, (27, x) keeps 27, while (30, x) or (6, x) become 25, so getDateRange
            // returns the app usage range. The second argument is ignored.
            26, 27, 28, 29 -> constantType
            else -> 25
        }
    )

    /**
     * Both secondary constructors delegate to the primary one, so every instance passes through
     * here.
     */
    init {
        this.type = constantType
    }

    /**
     * The listener is started at once and no reference is kept, so removeListener has nothing to
     * undo and onStop or onDestroy are never sent from here.
     */
    override fun addListener(wheel: LifecycleListener) {
        wheel.onStart()
    }

    override fun removeListener(wheel: LifecycleListener) {
    }

    /**
     * Does nothing; teardown and onObtainBounds both route to it.
     */
    override fun release() {
    }

    override fun teardown() = release()

    override fun onObtainBounds() = release()

    override fun build(multiFactory: MultiModelLoaderFactory): ModelLoader<Any, Any> {
        // Types 0 to 2 load from a Uri into an AssetFileDescriptor, ParcelFileDescriptor or
        // InputStream. Type 3 and every other value load from GlideUrl; only type 3 uses
        // LoaderWrapper.
        when (type) {
            0 -> {
                // Each branch asks multiFactory for a loader of the given model and data classes
                // and returns it wrapped, never bare.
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
                    multiFactory.build(GlideUrl::class.java, InputStream::class.java)
                return LoaderWrapper(loader)
            }

            else -> {
                val loader =
                    multiFactory.build(GlideUrl::class.java, InputStream::class.java)
                return CoroutineRunner(loader, 1)
            }
        }
    }

    /**
     * Every call returns a new, empty, unshared list.
     */
    override fun create(): Any = ArrayList<Any>()

    override fun encode(resource: Resource<GifDrawable>, outputFile: File, l: Options): Boolean {
        val drawable: GifDrawable = (resource as Resource<GifDrawable>).get()
        try {
            // The read-only view has its own position and limit, so the writes to the file leave
            // the drawable's buffer as it was.
            val gifBuffer = drawable.buffer.asReadOnlyBuffer()
            ByteBufferUtil.toFile(gifBuffer, outputFile)
            return true
        } catch (e: IOException) {
            if (Log.isLoggable("GifEncoder", Log.WARN)) {
                Log.w("GifEncoder", "Failed to encode GIF drawable data", e)
            }
            return false
        }
    }

    override fun transcode(gifResource: Resource<GifDrawable>, l: Options): Resource<ByteArray?> {
        val container = gifResource.get() as GifDrawable
        val buffer = container.buffer
        val readonlyBuffer = buffer.asReadOnlyBuffer()
        var slice: ByteArraySlice? = null
        // A slice is built only when the view reports it is writable and has an accessible backing
        // array.
        if (!readonlyBuffer.isReadOnly && readonlyBuffer.hasArray()) {
            slice = ByteArraySlice().apply {
                this.array = readonlyBuffer.array()
                this.offset = readonlyBuffer.arrayOffset()
                this.limit = readonlyBuffer.limit()
            }
        }
        val sliceVal = slice
        // The backing array is returned as is only when the slice covers all of it. Example:
        // offset 0, limit 1024, array size 1024 returns the array itself, while offset 16 or limit
        // 1000 copies.
        val data =
            if (sliceVal == null || sliceVal.offset != 0 || sliceVal.limit != (sliceVal.array as ByteArray).size) {
                val byteBuffer = readonlyBuffer.asReadOnlyBuffer()
                // The copy holds exactly limit bytes. Setting the position to 0 first makes the
                // bulk get fill it from the start of the data, whatever position the buffer had.
                val buffer = ByteArray(byteBuffer.limit())
                (byteBuffer as Buffer).position(0)
                byteBuffer[buffer]
                buffer
            } else {
                readonlyBuffer.array()
            }
        return BytesResource(data)
    }

    fun getDateRange(): TimeRangeProvider {
        // Type 25, the fallback of the two-argument constructor, uses the app usage range; every
        // other type uses the day page range, as TrafficPagerAdapter stores them.
        when (type) {
            // Example: GifResourceCodec(30, 0) gets type 25 and the app usage range, while
            // GifResourceCodec() gets type 6 and the day page range.
            25 -> return AppUsageFragment.dateRange
            else -> return DayAssayPage.dateRange
        }
    }

    /**
     * Does nothing, so the bitmap is neither recycled nor returned to the pool here.
     */
    override fun onDecodeComplete(pool: BitmapPool, bitmap: Bitmap) {
    }
}
