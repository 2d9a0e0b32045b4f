/*
 * Holds the views of a summary row or header under generic field names, filled in two different
 * ways by two constructors. The getters read those fields under other names and cast the plain
 * View fields to a concrete type. The casts therefore only match the views the first constructor
 * stores.
 */
package binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.evtaza.comm.widget.StatusBar;

import androidx.viewbinding.ViewBinding;

public final class ScanSummaryBinding implements ViewBinding {

    public final ConstraintLayout rootView;

    public final AppCompatImageView iconImage;

    public final AppCompatTextView titleText;

    public final AppCompatTextView sizeText;

    public final AppCompatTextView countText;

    /**
     * Typed as plain View so either constructor can store a different kind of view here.
     * firstDivider gets an image view from the first constructor and a ConstraintLayout from the
     * second.
     */
    public final View firstDivider;

    public final View secondDivider;

    public final View thirdDivider;

    public final View infoLayout;

    /**
     * Keeps the root, the third image view, three linear layouts and three text views. The first
     * two image parameters are accepted but not stored. With this mapping every cast in the
     * getters below matches.
     */
    public ScanSummaryBinding(ConstraintLayout constraintLayout, AppCompatImageView imageView, AppCompatImageView appCompatImageView, AppCompatImageView rImageView, LinearLayout linearLayout, LinearLayout linearLayout2, LinearLayout linearLayout3, AppCompatTextView rTextView, AppCompatTextView rTextView2, AppCompatTextView rTextView3) {
        this.rootView = constraintLayout;
        this.iconImage = appCompatImageView;
        this.firstDivider = rImageView;
        this.secondDivider = linearLayout;
        this.thirdDivider = linearLayout2;
        this.infoLayout = linearLayout3;
        this.titleText = rTextView;
        this.sizeText = rTextView2;
        this.countText = rTextView3;
    }

    @Override // base.FragmentViewBinding
    public final View getRoot() {
        return this.rootView;
    }

    /**
     * Maps arguments differently: rTextView goes to titleText, constraintLayout2 to firstDivider,
     * statusBar to infoLayout and rTextView4/rTextView5 to the divider fields. On an instance
     * built this way, getIvLeftChoiceState and the three LinearLayout getters cast views of other
     * types and throw ClassCastException.
     */
    public ScanSummaryBinding(ConstraintLayout constraintLayout, AppCompatTextView rTextView, AppCompatImageView imageView, AppCompatImageView appCompatImageView, ConstraintLayout constraintLayout2, StatusBar statusBar, AppCompatTextView rTextView2, AppCompatTextView rTextView3, AppCompatTextView rTextView4, AppCompatTextView rTextView5) {
        this.rootView = constraintLayout;
        this.titleText = rTextView;
        this.iconImage = appCompatImageView;
        this.firstDivider = constraintLayout2;
        this.infoLayout = statusBar;
        this.sizeText = rTextView2;
        this.countText = rTextView3;
        this.secondDivider = rTextView4;
        this.thirdDivider = rTextView5;
    }

    public AppCompatImageView getIvChoiceState() {
        return this.iconImage;
    }

    /**
     * Casts firstDivider, so it returns the image view only for instances built with the first
     * constructor.
     */
    public AppCompatImageView getIvLeftChoiceState() {
        return (AppCompatImageView) this.firstDivider;
    }

    public LinearLayout getLlLeftArea() {
        return (LinearLayout) this.secondDivider;
    }

    public LinearLayout getLlLeftChoiceArea() {
        return (LinearLayout) this.thirdDivider;
    }

    /**
     * Casts infoLayout, which is the third linear layout from the first constructor and a
     * StatusBar from the second.
     */
    public LinearLayout getLlRightArea() {
        return (LinearLayout) this.infoLayout;
    }

    public AppCompatTextView getTvLeftChoiceState() {
        return this.titleText;
    }

    public AppCompatTextView getTvRightChoiceState() {
        return this.sizeText;
    }

    public AppCompatTextView getTvToolbarTitle() {
        return this.countText;
    }
}
