/*
 * Fills a screen with three texts: a title that includes the app name, a line that gives an item
 * count and a readable byte size, and a second line built from a fixed value of 10. In each of the
 * two lines one part is coloured and bold. The count, size, media type and binding are lazy values
 * from FeedbackValueProvider, computed once on first use; createBinding forces the binding, and
 * onCreate reads the rest.
 */
package com.zalneren.cleanup.business.feedback

import android.graphics.Typeface
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import androidx.lifecycle.LifecycleOwner
import app.background.ClickDispatcher
import bindings.BubbleBinding
import androidx.core.content.ContextCompat
import com.evtaza.comm.base.ActivityView
import com.zalneren.cleanup.R
import provider.FeedbackValueProvider
import app.login.ui.ResourceUtils
import text.StringFormatter
import androidx.viewbinding.ViewBinding
import java.text.DecimalFormat

class FeedbackActView : ActivityView() {
    val itemCount: Lazy<Int> = lazy(FeedbackValueProvider(this, 0))
    val fileSize: Lazy<Long> = lazy(FeedbackValueProvider(this, 1))
    val mediaType: Lazy<Int> = lazy(FeedbackValueProvider(this, 2))
    val mViewBinding: Lazy<BubbleBinding> = lazy(FeedbackValueProvider(this, 3))

    override fun createBinding(inflater: LayoutInflater): ViewBinding {
        // Reading value here creates the binding, and onCreate reuses the same instance.
        return mViewBinding.value
    }

    override fun onCreate(owner: LifecycleOwner) {
        val content = ResourceUtils.formatString(R.string.str_resize_grade_text, ResourceUtils.getString(R.string.app_name))
        mViewBinding.value.titleView.setText(content)
        val itemCountStr = ResourceUtils.formatString(
            if (mediaType.value == 6 || mediaType.value == 3) {
                R.string.str_video_count_text
            } else {
                R.string.str_del_count_text
            }, itemCount.value
        )
        // Human-readable size of the freed space
        val bytes = fileSize.value
        val readableSize: String
        // Zero or negative sizes print "0 B" directly, which also keeps log10 away from zero and
        // negative input.
        if (bytes <= 0L) {
            readableSize = "0 B"
        } else {
            val units = arrayOf("B", "KB", "MB", "GB")
            val size = bytes.toDouble()
            // The unit index is the floor of log base 1024 of the byte count. For example, 1536
            // bytes gives about 1.06, so index 1, and 1536/1024 prints "1.5 KB"; 500 bytes gives
            // index 0 and prints "500 B".
            val unitIndex = (Math.log10(size) / Math.log10(1024.0)).toInt()
            // "#.##" shows at most two decimals and drops trailing zeros, using the default
            // locale's decimal separator.
            readableSize = DecimalFormat("#.##").format(size / Math.pow(1024.0, unitIndex.toDouble())) + " " + units[unitIndex]
        }
        var fileSizeStr = ResourceUtils.formatString(R.string.str_del_ram_size_text, readableSize)
        val countContent = StringFormatter.concat(itemCountStr, fileSizeStr)
        var spannableStr = SpannableString(countContent)
        // Highlighting needs the concatenated text to contain itemCountStr exactly as formatted.
        // Only that part is coloured and bold; the size part is not.
        var startPos = countContent.indexOf(itemCountStr)
        spannableStr.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(getActivity(), R.color.color_FF007AFF)),
            startPos,
            startPos + itemCountStr.length,
            33
        )
        spannableStr.setSpan(
            StyleSpan(Typeface.BOLD),
            startPos,
            startPos + itemCountStr.length,
            33
        )
        mViewBinding.value.countText.text = spannableStr

        // fileSizeStr now holds a different value: the grade placeholder filled with "10". It is
        // then found inside the spare text and styled the same way.
        fileSizeStr = ResourceUtils.formatString(R.string.str_grade_holder_text, "10")
        spannableStr = SpannableString(ResourceUtils.formatString(R.string.str_spare_text, fileSizeStr))
        startPos = spannableStr.indexOf(fileSizeStr)
        spannableStr.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(getActivity(), R.color.color_FF007AFF)),
            startPos,
            startPos + fileSizeStr.length,
            33
        )
        spannableStr.setSpan(
            StyleSpan(Typeface.BOLD),
            startPos,
            startPos + fileSizeStr.length,
            33
        )
        mViewBinding.value.spareText.text = spannableStr
        mViewBinding.value.actionButton.setOnClickListener(
            ClickDispatcher(15, this)
        )
    }
}
