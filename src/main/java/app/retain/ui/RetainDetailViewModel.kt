/*
 * Owns one looping media player for the retain detail screen; cancelPendingRequests stops it only
 * while it is playing, and requests exposes the same instance.
 */
package app.retain.ui

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import app.coroutine.CoroutineSupport
import androidx.media3.common.Player
import app.util6.Logger2
import androidx.media3.exoplayer.ExoPlayer

class RetainDetailViewModel(app: Application) : AndroidViewModel(app) {

   val player: ExoPlayer

   val requests: ExoPlayer
      get() = player

   init {
      CoroutineSupport.init(null)
      val created = Logger2.createPlayer(app)
      // Repeat mode 1 is Player.REPEAT_MODE_ONE, which loops the current item.
      created.setRepeatMode(1)
      player = created
   }

   public fun cancelPendingRequests() {
      val player: Player = this.player
      if (player.isPlaying()) {
         player.stop()
      }
   }
}
