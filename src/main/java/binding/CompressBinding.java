package binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.evtaza.comm.widget.NavigationBar;
import com.evtaza.comm.widget.StatusBar;
import com.pellenor.manager.charging.widget.FontTextView;

/**
 * Binding of activity_compression; CompressView looks the views up itself and passes them in.
 * The video page calls the preview box videoArea / videoContent. kind is not stored; the page always
 * passes 1.
 */
public final class CompressBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final AppCompatImageView back;
    public final ConstraintLayout bottomArea;
    public final LinearLayoutCompat compress;
    public final FrameLayout contextBox;
    public final FrameLayout videoArea;
    public final FrameLayout videoContent;
    public final FontTextView diffMemorySize;
    public final FontTextView dstMemorySize;
    public final AppCompatImageView ivArrow;
    public final LinearLayoutCompat levelHigh;
    public final LinearLayoutCompat levelLow;
    public final LinearLayoutCompat levelMiddle;
    public final ConstraintLayout llBox2;
    public final LinearLayoutCompat llBox3;
    public final NavigationBar navigationBar;
    public final FontTextView srcMemorySize;
    public final StatusBar statusBar;
    public final AppCompatTextView title;
    public final AppCompatTextView tvTagOne;

    public CompressBinding(ConstraintLayout rootView, AppCompatImageView back, ConstraintLayout bottomArea,
                           LinearLayoutCompat compress, FrameLayout contextBox, FontTextView diffMemorySize,
                           FontTextView dstMemorySize, AppCompatImageView ivArrow, LinearLayoutCompat levelHigh,
                           LinearLayoutCompat levelLow, LinearLayoutCompat levelMiddle, ConstraintLayout llBox2,
                           LinearLayoutCompat llBox3, ConstraintLayout main, NavigationBar navigationBar,
                           FontTextView srcMemorySize, StatusBar statusBar, AppCompatTextView title,
                           AppCompatTextView tvTagOne, int kind) {
        this.rootView = rootView;
        this.back = back;
        this.bottomArea = bottomArea;
        this.compress = compress;
        this.contextBox = contextBox;
        this.videoArea = contextBox;
        this.videoContent = contextBox;
        this.diffMemorySize = diffMemorySize;
        this.dstMemorySize = dstMemorySize;
        this.ivArrow = ivArrow;
        this.levelHigh = levelHigh;
        this.levelLow = levelLow;
        this.levelMiddle = levelMiddle;
        this.llBox2 = llBox2;
        this.llBox3 = llBox3;
        this.navigationBar = navigationBar;
        this.srcMemorySize = srcMemorySize;
        this.statusBar = statusBar;
        this.title = title;
        this.tvTagOne = tvTagOne;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
