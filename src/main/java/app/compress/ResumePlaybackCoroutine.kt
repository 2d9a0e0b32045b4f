/*
 * Waits delayTime on the IO dispatcher, then sets playWhenReady and prepares the owner's player
 * back in the caller's context.
 */
package app.compress

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

// 延迟后重新开始播放
internal suspend fun CoroutineScope.resumePlaybackCoroutine(
    delayTime: Long,
    owner: PlayerEventListener2
) {
    withContext(Dispatchers.IO) {
        delay(delayTime)
    }
    owner.player.playWhenReady = true
    owner.player.prepare()
}
