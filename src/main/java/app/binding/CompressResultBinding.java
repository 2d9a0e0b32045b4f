package app.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.imageview.ShapeableImageView;
import com.pellenor.manager.charging.widget.FontTextView;

/**
 * Binding of activity_compress_result; CompressResultView looks the views up and passes them in.
 */
public final class CompressResultBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final AppCompatImageView back;
    public final LinearLayoutCompat bottomArea;
    public final ConstraintLayout completeBox;
    public final FontTextView current;
    public final AppCompatTextView delete;
    public final ShapeableImageView image;
    public final AppCompatTextView keep;
    public final LottieAnimationView lottieView;
    public final AppCompatTextView memoryInfo;
    public final FontTextView original;
    public final ProgressBar progressBar;
    public final LinearLayoutCompat progressBox;
    public final AppCompatTextView tagTextThree;
    public final AppCompatTextView title;
    public final AppCompatTextView tvTagOne;

    public CompressResultBinding(ConstraintLayout rootView, AppCompatImageView back, LinearLayoutCompat bottomArea,
                                 ConstraintLayout completeBox, FontTextView current, AppCompatTextView delete,
                                 ShapeableImageView image, AppCompatTextView keep, LottieAnimationView lottieView,
                                 ConstraintLayout main, AppCompatTextView memoryInfo, FontTextView original,
                                 ProgressBar progressBar, LinearLayoutCompat progressBox,
                                 AppCompatTextView tagTextThree, AppCompatTextView title, AppCompatTextView tvTagOne) {
        this.rootView = rootView;
        this.back = back;
        this.bottomArea = bottomArea;
        this.completeBox = completeBox;
        this.current = current;
        this.delete = delete;
        this.image = image;
        this.keep = keep;
        this.lottieView = lottieView;
        this.memoryInfo = memoryInfo;
        this.original = original;
        this.progressBar = progressBar;
        this.progressBox = progressBox;
        this.tagTextThree = tagTextThree;
        this.title = title;
        this.tvTagOne = tvTagOne;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
