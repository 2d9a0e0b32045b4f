/*
 * Collects the views of the compress list screen into one holder. inflate looks up nine required
 * children by id in a fixed order and passes them positionally to the constructor, which stores
 * most of them under two field names. Code written against either naming reads the same view
 * objects. getRoot returns the top-level linear layout.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zalneren.cleanup.R;

/**
 * Holder for an app bar page; inflate builds it from the compress list layout, whose views the
 * page also reads under their layout names.
 */
public final class AppBarPageBinding implements ViewBinding {

    public final LinearLayout rootView;

    public final TextView titleText;

    public final AppBarLayout appBar;

    public final AppCompatImageView backImage;

    public final AppCompatTextView rightText;

    public final TextView subtitleText;

    public final AppCompatTextView leftText;

    public final TextView bottomText;

    public final TextView footerText;

    public final ViewPager2 pager;

    public final AppCompatImageView compressIvBack;

    public final AppCompatTextView compressActivityTvImg;

    public final AppCompatTextView compressActivityTvVideo;

    public final TextView compressTopTvSort;

    public final TextView tvSort;

    public final TextView tvTotalSize;

    public final TextView tvSaveSize;

    public final ViewPager2 viewPager;

    /**
     * Every parameter except the first, the title text and the app bar fills more than one field.
     * rImageView becomes both backImage and compressIvBack. textView2 fills subtitleText and
     * tvTotalSize, textView3 fills bottomText and tvSaveSize, and textView4 fills footerText,
     * compressTopTvSort and tvSort. Writing text through any alias therefore changes the same
     * view.
     */
    public AppBarPageBinding(LinearLayout linearLayout, TextView textView, TextView textView2, AppBarLayout appBarLayout, AppCompatImageView rImageView, AppCompatTextView rTextView, AppCompatTextView rTextView2, TextView textView3, TextView textView4, ViewPager2 viewPager2) {
        this.rootView = linearLayout;
        this.titleText = textView;
        this.subtitleText = textView2;
        this.appBar = appBarLayout;
        this.backImage = rImageView;
        this.leftText = rTextView;
        this.rightText = rTextView2;
        this.bottomText = textView3;
        this.footerText = textView4;
        this.pager = viewPager2;
        this.compressIvBack = rImageView;
        this.compressActivityTvImg = rTextView;
        this.compressActivityTvVideo = rTextView2;
        this.compressTopTvSort = textView4;
        this.tvSort = textView4;
        this.tvTotalSize = textView2;
        this.tvSaveSize = textView3;
        this.viewPager = viewPager2;
    }

    @Override // base.FragmentViewBinding
    public final View getRoot() {
        return this.rootView;
    }

    public static AppBarPageBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.activity_compres_list_actvity, null, false);
        // The positions in this array must match the constructor's parameters and the casts below.
        // For example, index 1 (compressTvOriginSize) arrives as textView2 and so backs
        // subtitleText and tvTotalSize. Reordering ids without reordering the casts puts the wrong
        // view in a field or throws ClassCastException.
        int[] ids = {R.id.compressToolbarTvTitle, R.id.compressTvOriginSize, R.id.compressAppBar, R.id.compressIvBack,
                R.id.compressActivityTvImg, R.id.compressActivityTvVideo, R.id.compressTvSaveSize,
                R.id.compressTopTvSort, R.id.compressVp2};
        View[] views = new View[ids.length];
        // Children are checked in array order and the loop throws on the first missing one. Later
        // ids are not inspected.
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(root, ids[i]);
            if (views[i] == null) {
                String missingResourceName = root.getResources().getResourceName(ids[i]);
                throw new NullPointerException("Missing required view with ID: ".concat(missingResourceName));
            }
        }
        // The root must be a LinearLayout and each found view must have the type cast here, or
        // construction fails with ClassCastException.
        return new AppBarPageBinding((LinearLayout) root, (TextView) views[0], (TextView) views[1],
                (AppBarLayout) views[2], (AppCompatImageView) views[3], (AppCompatTextView) views[4],
                (AppCompatTextView) views[5], (TextView) views[6], (TextView) views[7], (ViewPager2) views[8]);
    }
}
