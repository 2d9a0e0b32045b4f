package album.synthesize

import androidx.media3.exoplayer.ExoPlayer
import app.concurrent.CoroutineUtils
import app.coroutines.DispatcherProvider as CoroutineDispatchers
import kotlinx.coroutines.CoroutineScope

// Waits off the calling dispatcher, then stops and releases the player.
class PlayerStopLambda(private val time: Long, private val player: ExoPlayer)
    : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(ioScope: CoroutineScope) {
        // Only the wait runs on the background dispatcher. Stop and release run only after it
        // returns.
        CoroutineUtils.withDispatcher(CoroutineDispatchers.background, DelayLambda(time))
        // The player must also be an ExoPlayer, or this cast throws before stop and release.
        val impl = player as ExoPlayer
        impl.stop()
        impl.release()
    }

}
