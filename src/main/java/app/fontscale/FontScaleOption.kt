/*
 * Maps an option index to a scale in 0.2 steps: 0 gives 1.0f and 3 gives 1.6f. Any index outside
 * 0..3 gives 1.8f.
 */
package app.fontscale

import com.pellenor.manager.charging.business.wordsizesetting.WordSizeSetActivityView

class FontScaleOption(
    private val view: WordSizeSetActivityView,
    private val index: Int
) : () -> Unit {
    override fun invoke() {
        when (index) {
            0 -> view.selectFontScale(1.0f)
            1 -> view.selectFontScale(1.2f)
            2 -> view.selectFontScale(1.4f)
            3 -> view.selectFontScale(1.6f)
            else -> view.selectFontScale(1.8f)
        }
    }
}
