/*
 * Holds the share page's root and twelve views. The constructor stores each view once, in
 * alphabetical order of its name.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binds pm_activity_share: the flower card (share_content) and the share targets.
 */
public final class PmActivityShareBinding implements ViewBinding {

    public final ConstraintLayout rootView;
    public final TextView desc;
    public final ImageView flower;
    public final ImageView flowerIm;
    public final TextView flowerName;
    public final LinearLayoutCompat more;
    public final LinearLayoutCompat pmShare;
    public final LinearLayoutCompat pyq;
    public final LinearLayoutCompat qq;
    public final LinearLayoutCompat save;
    /**
     * shareContent is a ConstraintLayout field separate from rootView.
     */
    public final ConstraintLayout shareContent;
    /**
     * Typed only as View, so code that needs toolbar methods must cast it.
     */
    public final View toolbar;
    public final LinearLayoutCompat wx;

    /**
     * Arguments follow the field order. flower and flowerIm share a type, as do more, pmShare,
     * pyq, qq, save and wx, so two swapped arguments compile and bind the wrong view.
     */
    public PmActivityShareBinding(ConstraintLayout rootView, TextView desc, ImageView flower, ImageView flowerIm,
                                  TextView flowerName, LinearLayoutCompat more, LinearLayoutCompat pmShare,
                                  LinearLayoutCompat pyq, LinearLayoutCompat qq, LinearLayoutCompat save,
                                  ConstraintLayout shareContent, View toolbar, LinearLayoutCompat wx) {
        this.rootView = rootView;
        this.desc = desc;
        this.flower = flower;
        this.flowerIm = flowerIm;
        this.flowerName = flowerName;
        this.more = more;
        this.pmShare = pmShare;
        this.pyq = pyq;
        this.qq = qq;
        this.save = save;
        this.shareContent = shareContent;
        this.toolbar = toolbar;
        this.wx = wx;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
