/*
 * Handles a tap on a home gallery group. It marks the group as opened in the ViewModel and in the
 * saved preferences, then passes a feature number onward along with the activity. Both steps run,
 * in that order, on every tap.
 */
package homestate

import android.view.View
import app.prefs.MediaTask as PrefsCache
import com.zalneren.cleanup.business.home.HomeFragmentView

/**
 * Tap on a home gallery group. kind: 0 same pic, 1 other, 2 similar screenshot, 3 similar video,
 * 4 video, 5 similar pic, 6 screenshot. The group counts as opened from then on, and its album
 * page is started.
 */
class GroupClickListener(private val view: HomeFragmentView, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        // If the ViewModel is null, only the in-memory flag is skipped and the preference is still
        // written. Any other ViewModel type throws ClassCastException.
        val state = view.viewModel as HomePressState?
        val key = when (kind) {
            0 -> {
                state?.repeatPhotoPressed = true
                "repeat_photo_btn_pressed"
            }
            1 -> {
                state?.otherPhotoPressed = true
                "other_photo_btn_pressed"
            }
            2 -> {
                state?.similarScreenshotPressed = true
                "similar_screenshot_btn_pressed"
            }
            3 -> {
                state?.similarVideoPressed = true
                "similar_video_btn_pressed"
            }
            4 -> {
                state?.otherVideoPressed = true
                "other_video_btn_pressed"
            }
            5 -> {
                state?.similarPhotoPressed = true
                "similar_photo_btn_pressed"
            }
            else -> {
                state?.otherSimilarPressed = true
                "other_similar_btn_pressed"
            }
        }
        PrefsCache.getInstance().putBoolean(key, true)
        // Feature numbers follow a different order from kind. For example, kind 2 stores
        // similar_screenshot_btn_pressed and sends 4, while kind 1 falls through to 7.
        val feature = when (kind) {
            0 -> 1
            5 -> 2
            3 -> 3
            2 -> 4
            6 -> 5
            4 -> 6
            else -> 7
        }
        com.bumptech.glide.d_2.l(view.getFragment().requireActivity(), feature, null)
    }
}
