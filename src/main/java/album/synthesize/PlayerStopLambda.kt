package album.synthesize

import androidx.media3.exoplayer.ExoPlayer
import app.concurrent.CoroutineUtils
import app.coroutines.DispatcherProvider as CoroutineDispatchers
import kotlinx.coroutines.CoroutineScope
import androidx.media3.exoplayer.ExoPlayer as MediaPlayer2

// Waits off the calling dispatcher, then stops and releases the player.
class PlayerStopLambda(private val time: Long, private val player: ExoPlayer)
    : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(ioScope: CoroutineScope) {
        // Only the wait runs on the background dispatcher. Stop and release run only after it
        // returns.
        CoroutineUtils.withDispatcher(CoroutineDispatchers.background, DelayLambda(time))
        // The player must also be a MediaPlayer2, or this cast throws before stop and release.
        val impl = player as MediaPlayer2
        impl.stop()
        impl.release()
    }

}
