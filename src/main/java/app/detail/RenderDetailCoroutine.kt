/*
 * Builds one tall image of the detail screen, with the top area above every list row. For each
 * adapter position it creates and binds a fresh view holder outside the RecyclerView. It measures
 * the row at the list's width, lays it out and keeps its drawing cache in an LruCache keyed by
 * position. The rows are then stacked onto a list bitmap over the list's color background. A copy
 * of the top area is placed above them on a white canvas. The result goes to LoadDetailCoroutine
 * on Main.
 */
package app.detail

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.ColorDrawable
import android.util.LruCache
import android.view.View
import com.pellenor.manager.charging.business.detail.DetailView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RenderDetailCoroutine(private val view: DetailView) {
    suspend fun run() {

        view.binding.run {
            var bitmapOut: Bitmap? = null
            rv.run {
                val adapter = adapter
                if (adapter != null) {
                    val itemSize = adapter.itemCount
                    val paint = Paint()
                    // maxMemory is in KB. LruCache's default size counts entries, so with a 262144
                    // KB heap, cacheSize is 32768 entries.
                    val maxMemory = (Runtime.getRuntime().maxMemory() / 1024).toInt()
                    // cache size is 1/8.
                    val cacheSize = maxMemory / 8
                    val bitmapCache = LruCache<String, Bitmap>(cacheSize)
                    var cumulativeHeight = 0
                    // Rows are built from scratch, so rows the RecyclerView never laid out because
                    // they were off screen are captured too.
                    for (index in 0 until itemSize) {
                        val viewHolder = adapter.createViewHolder(this,
                            adapter.getItemViewType(index))
                        adapter.onBindViewHolder(viewHolder, index)
                        viewHolder.itemView.run {
                            // EXACTLY at rv.width keeps every row as wide as the list. UNSPECIFIED
                            // height lets each row take its natural height.
                            measure(View.MeasureSpec.makeMeasureSpec(rv.width,
                                View.MeasureSpec.EXACTLY),
                                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
                            layout(0, 0, measuredWidth, measuredHeight)
                            isDrawingCacheEnabled = true
                            buildDrawingCache()
                            val bitmap = getDrawingCache()
                            if (bitmap != null) {
                                bitmapCache.put(index.toString(), bitmap)
                            }
                            // The running total becomes the list bitmap's height. For example,
                            // three rows of 120 px give 360.
                            cumulativeHeight += measuredHeight
                        }
                    }

                    // The height is the sum of the row heights. With no rows it is 0, and then
                    // no list bitmap is made.
                    if (cumulativeHeight == 0) return@run
                    // The width comes from rv.measuredWidth, which matches the width each row was
                    // measured at.
                    val listBitmap = Bitmap.createBitmap(this.measuredWidth,
                        cumulativeHeight,
                        Bitmap.Config.ARGB_8888)
                    bitmapOut = listBitmap
                    val bigCanvas = Canvas(listBitmap)
                    val background = background
                    // Only a plain color background is copied. Otherwise the fresh ARGB_8888
                    // bitmap stays transparent behind the rows.
                    if (background is ColorDrawable) {
                        bigCanvas.drawColor(background.color)
                    }

                    // The total is reset so it serves as each row's y offset. Rows of 120 px land
                    // at 0, 120 and 240.
                    cumulativeHeight = 0
                    for (index in 0 until itemSize) {
                        // Every position must have a cached bitmap here. A missing entry throws
                        // NullPointerException.
                        bitmapCache[index.toString()]!!.run {
                            bigCanvas.drawBitmap(this, 0F, cumulativeHeight.toFloat(), paint)
                            cumulativeHeight += height.toFloat().toInt()
                            // Recycling frees the row's pixel memory right away, so that bitmap
                            // cannot be drawn again.
                            this.recycle()
                        }
                    }
                }
            }
            // This runs only when rows produced a list bitmap. With an empty list, nothing further
            // happens and no preview appears.
            bitmapOut?.let { listBitmap ->
                topArea.run {

                    isDrawingCacheEnabled = true
                    // The drawing cache is copied before it is turned off, because disabling it
                    // discards the cache.
                    val bitmapRv = Bitmap.createBitmap(drawingCache)
                    isDrawingCacheEnabled = false

                    // The width is the wider of the two parts, and the height is their sum. A
                    // 1080×300 top and a 1080×360 list give 1080×660.
                    val itemSizeBitmap = Math.max(bitmapRv.width, listBitmap.width)
                    val bigBitmap = Bitmap.createBitmap(
                        itemSizeBitmap,
                        listBitmap.height + bitmapRv.height, Bitmap.Config.ARGB_8888
                    )

                    val bigCanvas = Canvas(bigBitmap)
                    bigCanvas.drawColor(Color.WHITE)
                    bigCanvas.drawBitmap(bitmapRv, 0F, 0F, null)
                    bigCanvas.drawBitmap(listBitmap, 0F, bitmapRv.height.toFloat(), null)

                    // 回到主线程显示截图
                    withContext(Dispatchers.Main) {
                        LoadDetailCoroutine(view, bigBitmap).run()
                    }
                }
            }
        }
    }
}
