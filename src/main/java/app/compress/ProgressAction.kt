/*
 * A player progress callback that moves a seek bar and the time labels.
 */
package app.compress

/**
 * Kind 1: the compress preview player reports its position and duration in seconds; the seek bar
 * and the elapsed and remaining times follow.
 */
class ProgressAction(private val kind: Int, private val target: Any) : (Long, Long) -> Unit {
    override fun invoke(position: Long, duration: Long) {
        when (kind) {
            1 -> {
                // For kind 1, target must be a CompressVideoPlayerView, or this cast throws
                // ClassCastException. Other kinds do nothing.
                val view = target as CompressVideoPlayerView
                // An unknown duration comes as a negative number and leaves the bar alone.
                if (duration > 0) {
                    // A zero duration is skipped too. For example, position 12 and duration 90 set
                    // max 90 and progress 12, with 78 as the remaining time. toInt keeps only the
                    // low 32 bits of each long.
                    view.seekBar.max = duration.toInt()
                    view.seekBar.progress = position.toInt()
                    CompressVideoPlayerView.updateProgress(view, position, duration - position)
                }
            }
        }
    }
}
