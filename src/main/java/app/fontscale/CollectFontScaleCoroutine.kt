package app.fontscale

import androidx.lifecycle.LifecycleOwner
import com.pellenor.manager.charging.business.wordsizesetting.WordSizeSetActivityView
import app.util6.AppUtils.Companion.repeatOnResumed

suspend fun WordSizeSetActivityView.collectFontScale(lifecycle: LifecycleOwner) {
    // Reapplies the current fontScale every time the lifecycle reaches resumed.
    repeatOnResumed(lifecycle) {
        applyFontScale(fontScale)
    }
}
