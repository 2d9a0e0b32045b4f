package binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Holder for an app bar page with no factory, so the caller supplies every view.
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

    /**
     * Argument order differs from field order. textView2 is subtitleText, rTextView is leftText,
     * rTextView2 is rightText, and textView3 and textView4 go to bottomText and footerText.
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
    }

    @Override // base.FragmentViewBinding
    public final View getRoot() {
        return this.rootView;
    }
}
