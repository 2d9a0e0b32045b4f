/*
 * Runnable carrying an int and a target. run dispatches on kind to a config retry, a failure
 * report or a pager page change. target must be the type its kind casts to, or run throws
 * ClassCastException.
 */
package app.runner

import app.core2.MultiRoleHolder
import com.zalneren.cleanup.business.detail.VideoMediaDetailView
import loader.BaseConfigLoader

/**
 * Kind 7: page [value] of the video detail pager was selected; its playback starts.
 * Kind 2: attempt number [value] of a config load. Kind 3: a request that ended with HTTP
 * status [value], delivered on the main thread.
 */
class DispatchRunnable(private val value: Int, private val kind: Int, private val target: Any) : Runnable {
    override fun run() {
        when (kind) {
            2 -> (target as BaseConfigLoader).loadRetry(value)
            3 -> (target as MultiRoleHolder).onFailure(value)
            7 -> {
                val view = target as VideoMediaDetailView
                view.lastPosition = value
                view.currentIndex = value
                // Playback waits for the task only when the user has not paused it.
                view.pendingPlay = !view.pausedByUser
                // Removing before posting leaves one pending pageSelectTask, so fast swipes run it
                // once, for the last page.
                view.mainHandler.removeCallbacks(view.pageSelectTask)
                view.mainHandler.post(view.pageSelectTask)
            }
        }
    }
}
