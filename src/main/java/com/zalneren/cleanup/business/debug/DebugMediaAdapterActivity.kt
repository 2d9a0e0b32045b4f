/*
 * Shows a two-column grid of media groups for debugging. After the edge-to-edge and toolbar setup,
 * it clears the RecyclerView's existing decorations, adds transparent grid spacing, and fills a
 * MediaGalleryAdapter from PhotoQueryHelper.similarGroups. The views are found lazily, so all
 * setup runs after setContentView.
 */
package com.zalneren.cleanup.business.debug

import android.content.res.TypedArray
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.debugtools.MediaGalleryAdapter
import app.divider.GridDividerDecoration
import app.login.ui.ResourceUtils
import app.media.query.PhotoQueryHelper
import app.report.OaidInitCallback
import app.util5.AppUtils
import com.evtaza.comm.widget.AppToolbar
import com.zalneren.cleanup.R

class DebugMediaAdapterActivity : AppCompatActivity() {
    companion object {
        const val DEFAULT_VALUE: Int = 0
    }

    /**
     * Looked up on first access, so these must not be read before setContentView in onCreate.
     */
    val recyclerView by lazy { findViewById<RecyclerView>(R.id.recyclerView) }
    val toolbar by lazy { findViewById<AppToolbar>(R.id.toolbar) }

    /**
     * Created in onCreate only when still null, so an adapter that is already assigned is reused.
     */
    var adapter: MediaGalleryAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setContentView(R.layout.activity_debug_media_adapter)
        // enableEdgeToEdge lets content draw behind the system bars, so the root view's insets are
        // sent to this listener.
        ViewCompat.setOnApplyWindowInsetsListener(
            findViewById(R.id.main), OaidInitCallback(13)
        )
        toolbar.setBackVisible(true)
        toolbar.setTitle(R.string.string_debug)
        // 设置布局管理器
        val layoutManager = GridLayoutManager(this, 2)
        recyclerView.layoutManager = layoutManager


        // 添加分割线
        for (i in 0 until recyclerView.itemDecorationCount) {
            recyclerView.removeItemDecorationAt(i)
        }
        val dividerSize = AppUtils.dipToIntPx(1)
        val typedArray: TypedArray = obtainStyledAttributes(GridDividerDecoration.ATTRS)
        var divider: Drawable? = typedArray.getDrawable(0)
        if (divider == null) {
            divider =
                ColorDrawable(ResourceUtils.getColor(android.R.color.white))
        }
        // The styled attributes must be recycled once the drawable has been read from them.
        typedArray.recycle()
        val drawable = ColorDrawable(ResourceUtils.getColor(R.color.transparent))
        val size = AppUtils.dipToIntPx(6)
        // After the repeated assignments below, the decoration ends with a transparent divider,
        // 6dp spacing, orientation 1 and no spacing on the outer edges.
        val decoration = GridDividerDecoration()
        decoration.dividerSize = AppUtils.dipToIntPx(1)
        decoration.orientation = 1
        decoration.bounds = Rect()
        decoration.divider = drawable
        decoration.dividerSize = size
        decoration.orientation = 1
        decoration.includeEdge = false
        recyclerView.addItemDecoration(decoration)

        if (adapter == null) {
            adapter = MediaGalleryAdapter(DEFAULT_VALUE)
        }
        recyclerView.adapter = adapter
        // The groups are read once here, and nothing on this screen reloads them.
        adapter?.setItems(PhotoQueryHelper.similarGroups)
    }
}
