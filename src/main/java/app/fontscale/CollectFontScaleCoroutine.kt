package app.fontscale

import androidx.lifecycle.LifecycleOwner
import com.pellenor.manager.charging.business.wordsizesetting.WordSizeSetActivityView
import lifecycle.repeatOnResumed

suspend fun WordSizeSetActivityView.collectFontScale(lifecycle: LifecycleOwner) {
    // Reapplies the current fontScale every time the lifecycle reaches resumed.
    lifecycle.repeatOnResumed {
        applyFontScale(fontScale)
    }
}
