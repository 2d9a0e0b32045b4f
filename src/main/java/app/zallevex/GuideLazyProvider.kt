/*
 * Variant 0 yields the activity intent's form_type int extra, defaulting to 1. Any other variant
 * inflates the guide layout without a parent and returns its GuideBinding, so callers must cast
 * the Any result.
 */
package app.zallevex

import binding.GuideBinding
import com.zalneren.cleanup.R
import com.zalneren.cleanup.business.guide.GuideActivityView

class GuideLazyProvider(private val view: GuideActivityView, private val variant: Int) : () -> Any {
    override fun invoke(): Any {
        return when (variant) {
            0 -> view.activity.intent.getIntExtra(
                "form_type",
                1
            )
            else -> GuideBinding.bind(
                view.activity.layoutInflater
                    .inflate(R.layout.activity_file_guide_layout, null, false)
            )
        }
    }
}
