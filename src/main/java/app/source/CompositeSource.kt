/*
 * Makes CompositeMediaSource's protected dispatcher and child-mapping helpers public, so separate
 * listener objects can forward a child's events as this source's own. The child id is an untyped
 * key. Each mapping passes straight to the base method that a subclass overrides.
 */
package app.source

import androidx.media3.exoplayer.drm.DrmSessionEventListener
import androidx.media3.exoplayer.source.CompositeMediaSource
import androidx.media3.exoplayer.source.MediaSource.MediaPeriodId
import androidx.media3.exoplayer.source.MediaSourceEventListener

/**
 * A media source made of child sources, keyed by child id, with its event dispatchers and the
 * mapping of child windows, periods and times open to the listeners that forward child events.
 */
abstract class CompositeSource : CompositeMediaSource<Any?>() {

    /**
     * A fresh dispatcher is built on every read. The null period id means its events belong to no
     * particular period.
     */
    val eventDispatcher: MediaSourceEventListener.EventDispatcher
        get() = createEventDispatcher(null)

    val sessionEventDispatcher: DrmSessionEventListener.EventDispatcher
        get() = createDrmEventDispatcher(null)

    fun getPeriodIdForChild(childId: Any?, periodId: MediaPeriodId): MediaPeriodId? =
        getMediaPeriodIdForChildMediaPeriodId(childId, periodId)

    /**
     * The order here is window index first, while the base method takes the child id first.
     */
    fun getWindowIndexForChild(windowIndex: Int, childId: Any?): Int =
        getWindowIndexForChildWindowIndex(childId, windowIndex)

    /**
     * Passes a null period id, so the base mapping gets no period context.
     */
    fun getTimeForChild(childId: Any?, mediaTimeMs: Long): Long =
        getMediaTimeForChildMediaTime(childId, mediaTimeMs, null)
}
