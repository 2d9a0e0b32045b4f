package callbacks

import app.media.preview.SnapTarget

/**
 * Snap target of a thumbnail strip: kind 0 pages the pager of a BaseMediaDetailView [payload],
 * any other kind the pager of a GroupViewHolder [payload].
 */
open class PagerSnapTarget(@JvmField val kind: Int, @JvmField val payload: Any) : SnapTarget
