package app.fontscale

import androidx.lifecycle.B_2
import com.pellenor.manager.charging.business.wordsizesetting.WordSizeSetActivityView
import lifecycle.repeatOnResumed

suspend fun WordSizeSetActivityView.collectFontScale(lifecycle: B_2) {
    // Reapplies the current fontScale every time the lifecycle reaches resumed.
    lifecycle.repeatOnResumed {
        applyFontScale(fontScale)
    }
}
