/*
 * Holds the views of a video pager page: a card with a cover image, a media3 player view and a
 * mask image, a ViewPager2, three constraint containers and four text views. It does no lookups;
 * the creator supplies every view, and getRoot returns the outer linear layout.
 */
package binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.PlayerView;
import androidx.viewpager2.widget.ViewPager2;

import androidx.viewbinding.ViewBinding;

public final class VideoPagerBinding implements ViewBinding {

    public final LinearLayout rootView;

    public final CardView cardView;

    public final AppCompatImageView coverImage;

    /**
     * PlayerView comes from androidx.media3.ui; the code that attaches a player to it lives
     * outside this holder.
     */
    public final PlayerView playerView;

    public final AppCompatImageView coverMask;

    public final ViewPager2 pager;

    public final ConstraintLayout topContainer;

    public final ConstraintLayout middleContainer;

    public final ConstraintLayout bottomContainer;

    public final TextView titleText;

    public final TextView subtitleText;

    public final TextView durationText;

    public final TextView countText;

    /**
     * Each of the thirteen arguments is stored in exactly one field, in declaration order.
     * Swapping two arguments of the same type, such as the four TextViews, compiles but mislabels
     * the views.
     */
    public VideoPagerBinding(LinearLayout linearLayout, CardView cardView, AppCompatImageView imageView, PlayerView playerView, AppCompatImageView imageView2, ViewPager2 viewPager2, ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2, ConstraintLayout constraintLayout3, TextView textView, TextView textView2, TextView textView3, TextView textView4) {
        this.rootView = linearLayout;
        this.cardView = cardView;
        this.coverImage = imageView;
        this.playerView = playerView;
        this.coverMask = imageView2;
        this.pager = viewPager2;
        this.topContainer = constraintLayout;
        this.middleContainer = constraintLayout2;
        this.bottomContainer = constraintLayout3;
        this.titleText = textView;
        this.subtitleText = textView2;
        this.durationText = textView3;
        this.countText = textView4;
    }

    @Override // base.FragmentViewBinding
    public final View getRoot() {
        return this.rootView;
    }
}
