/*
 * Routes three kinds of callback through one class, choosing behaviour by the integer kind and
 * casting owner to the type that kind expects. A wrong owner type throws ClassCastException.
 * Activity results for kinds 0, 1, 2 and 4 act only on RESULT_OK. Any other kind, including 3,
 * forwards to AliPayActivity whatever the result code. Back-press handling always treats owner as
 * a SplashActivity, and the event listener factory hands back owner itself.
 */
package app.mine.pay

import android.app.Activity
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import app.compress.AlbumStatsReporter
import app.splashscreen.BackPressHandler
import com.zalneren.cleanup.business.mine.MineFragmentView
import com.zalneren.cleanup.business.repeat.AlbumRepeatView
import com.zalneren.cleanup.business.similar.AlbumSimilarView
import com.zalneren.cleanup.business.splash.SplashActivity
import com.zalneren.cleanup.business.synthesize.AlbumSynthesizeView
import com.ixrivia.pay.AppResourceIds as PayR
import com.ixrivia.pay.ui.AliPayActivity
import okhttp3.Call
import okhttp3.EventListener
import splash.SplashRunnable

/**
 * Shared callback whose behaviour depends on [kind]; [owner] is the object the callback acts on.
 */
class ActivityResultDispatcher(
    val kind: Int,
    val owner: Any
) :
    ActivityResultCallback<ActivityResult>, BackPressHandler, EventListener.Factory {
    override fun onActivityResult(result: ActivityResult) {
        when (kind) {
            0 -> {
                // On a successful login result, shows a toast and refreshes user info through the
                // fragment's lazily created view; a null view model skips the refresh.
                val f = owner as MineFragment
                if (result.resultCode == Activity.RESULT_OK) {
                    Toast.makeText(f.context, PayR.string.cnllgx_pay_login_success, Toast.LENGTH_SHORT).show()
                    ((f.mineView.value as MineFragmentView).viewModel as MineViewModel?)?.queryUserInfo()
                }
            }
            1 -> {
                val view = owner as AlbumRepeatView
                if (Activity.RESULT_OK == result.resultCode) {
                    view.onDeleteSuccess()
                }
            }
            2 -> {
                val view = owner as AlbumSimilarView
                if (Activity.RESULT_OK == result.resultCode) {
                    view.onDeleteSuccess()
                    view.needRefresh = true
                    // After a successful delete, the view is flagged for refresh and stats are
                    // reported with the view's current count, timestamp and album type.
                    AlbumStatsReporter.report(view.activity, view.maxCount, view.timestamp, view.albumType)
                }
            }
            4 -> {
                val view = owner as AlbumSynthesizeView
                if (Activity.RESULT_OK == result.resultCode) {
                    view.onDeleteSuccess()
                }
            }
            else -> {
                // This branch also catches kind 3 and any unlisted value, and passes the result on
                // without checking the result code.
                AliPayActivity.handleActivityResult(owner as AliPayActivity, result)
            }
        }
    }

    override fun handleBackPressed(): Boolean {
        val it = owner as SplashActivity
        // pendingDraw holding true means drawing is still outstanding, so the result is false and
        // a retry is scheduled.
        val isDrawComplete = !it.pendingDraw.get()
        // Check again later until drawing has completed
        if (!isDrawComplete) {
            it.mainHandler.postDelayed(SplashRunnable(it, 0), it.minDisplayMillis)
        }
        return isDrawComplete
    }

    override fun create(call: Call): EventListener {
        // The same owner instance is returned for every call; no new listener is created per call.
        return owner as EventListener
    }
}
