/*
 * Supplies one value for the feedback page as a lambda, chosen by kind. Kinds 0 to 2 read extras
 * from the activity's intent. Every other kind inflates the page layout and binds it.
 */
package provider

import bindings.BubbleBinding
import com.zalneren.cleanup.R
import com.zalneren.cleanup.business.feedback.FeedbackActView

/**
 * Values of the feedback page, chosen by kind: 0 item count, 1 freed bytes, 2 media type (all from
 * the intent, 0 when absent), 3 the page binding.
 */
class FeedbackValueProvider<T>(private val view: FeedbackActView, private val kind: Int) : () -> T {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): T {
        val intent = view.activity.intent
        // The result is cast to T without a check, so T must be Int for kinds 0 and 2, Long for
        // kind 1 and BubbleBinding otherwise. A mismatch fails where the caller uses the value.
        return when (kind) {
            0 -> intent.getIntExtra("key_count", 0)
            1 -> intent.getLongExtra("key_size", 0L)
            2 -> intent.getIntExtra("key_type", 0)
            else -> BubbleBinding.bind(
                view.activity.layoutInflater.inflate(R.layout.activity_feedback_layout, null, false)
            )
        } as T
    }
}
