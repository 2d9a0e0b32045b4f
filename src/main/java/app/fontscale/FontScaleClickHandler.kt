/*
 * Indices 0 to 4 pick a font scale through FontScaleOption. Any other index, negatives included,
 * finishes the host activity.
 */
package app.fontscale

import android.view.View
import com.pellenor.manager.charging.business.wordsizesetting.WordSizeSetActivityView

class FontScaleClickHandler(
    private val view: WordSizeSetActivityView,
    private val index: Int
) : (View) -> Unit {
    override fun invoke(it: View) {
        when (index) {
            in 0..4 -> FontScaleOption(view, index).invoke()
            else -> view.activity.finish()
        }
    }
}
