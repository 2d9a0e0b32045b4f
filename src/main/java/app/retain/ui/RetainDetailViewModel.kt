package app.retain.ui

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import app.coroutine.CoroutineSupport
import app.factory.PlayerFactory
import app.playback.PlayerControl
import app.player.VideoPlayer

/**
 * Creates one player per view model when it is constructed and sets its repeat mode to 1.
 */
class RetainDetailViewModel(app: Application) : AndroidViewModel(app) {

   val player: VideoPlayer

   init {
      CoroutineSupport.init(null)
      val created = PlayerFactory.create(app)
      created.setRepeatMode(1)
      player = created
   }

   public fun cancelPendingRequests() {
      val player: PlayerControl = this.player
      // Stop is issued only while playing; an idle player is left untouched.
      if (player.isPlaying()) {
         player.stop()
      }
   }
}
