/*
 * Logs under one tag, and creates players, ViewModel scopes and checked values.
 */
package app.util6

import android.content.Context
import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.media3.exoplayer.ExoPlayer
import kotlinx.coroutines.CoroutineScope

object Logger2 {
    private const val TAG = "Logger2"

    private fun join(args: Array<out Any?>): String = args.joinToString(" ")

    @JvmStatic
    fun log(msg: String?) {
        // A null message is logged as an empty line.
        Log.d(TAG, msg ?: "")
    }

    @JvmStatic
    fun h(msg: String?) {
        Log.d(TAG, msg ?: "")
    }

    @JvmStatic
    fun debug(msg: String?) {
        Log.d(TAG, msg ?: "")
    }

    @JvmStatic
    fun warning(msg: String?) {
        Log.w(TAG, msg ?: "")
    }

    @JvmStatic
    fun info(vararg args: Any?) {
        // Arguments are joined with spaces, and a null argument appears as "null".
        Log.i(TAG, join(args))
    }

    @JvmStatic
    fun i(vararg args: Any?) {
        Log.i(TAG, join(args))
    }

    @JvmStatic
    fun createPlayer(context: Context): ExoPlayer = ExoPlayer.Builder(context).build()

    @JvmStatic
    fun viewModelScope(viewModel: ViewModel): CoroutineScope = viewModel.viewModelScope

    @JvmStatic
    fun checkNonNegative(value: Long, name: String): Long {
        // A value of 0 passes. checkNonNegative(-5, "size") throws IllegalArgumentException "size
        // (-5) must be >= 0".
        require(value >= 0) { "$name ($value) must be >= 0" }
        return value
    }
}
