/*
 * Groups the views of the compress result page for callers. It has no inflate of its own, so
 * whoever builds it must find every view and pass it in. @JvmField makes each property a plain
 * public field, so Java code reads binding.title rather than calling getTitle().
 */
package app.binding

import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.airbnb.lottie.LottieAnimationView
import com.google.android.material.imageview.ShapeableImageView
import com.pellenor.manager.charging.widget.FontTextView

/**
 * Views of R.layout.activity_compress_result: progress while compressing, then the result box.
 */
class CompressResultBinding(
    @JvmField val rootView: ConstraintLayout,
    @JvmField val back: AppCompatImageView,
    @JvmField val bottomArea: LinearLayoutCompat,
    @JvmField val completeBox: ConstraintLayout,
    @JvmField val current: FontTextView,
    @JvmField val delete: AppCompatTextView,
    @JvmField val image: ShapeableImageView,
    @JvmField val keep: AppCompatTextView,
    @JvmField val lottieView: LottieAnimationView,
    @JvmField val main: ConstraintLayout,
    @JvmField val memoryInfo: AppCompatTextView,
    @JvmField val original: FontTextView,
    @JvmField val progressBar: ProgressBar,
    @JvmField val progressBox: LinearLayoutCompat,
    @JvmField val tagTextThree: AppCompatTextView,
    @JvmField val title: AppCompatTextView,
    @JvmField val tvTagOne: AppCompatTextView
) : ViewBinding {
    /**
     * The override narrows the return type to ConstraintLayout, so callers get the root without a
     * cast.
     */
    override fun getRoot(): ConstraintLayout = rootView
}
