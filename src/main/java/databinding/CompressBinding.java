/*
 * Holds the nineteen views of one flower-day page: a background image and placeholder, icons,
 * divider lines, and text fields for name, day, year-month and other entries, with getRoot
 * returning the ConstraintLayout. blankGroup and contentGroup are ConstraintLayout Groups, which
 * change the visibility of all their referenced views together.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

/**
 * Binds pm_layout_flower_detail, one flower day of the detail pager.
 */
public final class CompressBinding implements ViewBinding {

    /**
     * All fields are final and set only in the constructor, so the binding never changes after it
     * is built.
     */
    public final ConstraintLayout rootView;
    public final ImageView flowerBg;
    public final View flowerBgPlaceholder;
    public final ImageView flowerBgTxt;
    public final Group blankGroup;
    public final Group contentGroup;
    public final ImageView advanceIcon;
    public final ImageView avoidIcon;
    public final ImageView hourglassIcon;
    public final View splitDashLine;
    public final View splitLine;
    public final TextView advanceText;
    public final TextView avoidText;
    public final TextView blankText;
    public final TextView dayText;
    public final TextView descText;
    public final TextView nameText;
    public final TextView verbText;
    public final TextView ymText;

    /**
     * The arguments are positional and many share a type. Swapping two TextViews or two ImageViews
     * still compiles but binds the wrong view, so calls must follow this parameter order exactly.
     */
    public CompressBinding(ConstraintLayout rootView, ImageView flowerBg, View flowerBgPlaceholder, ImageView flowerBgTxt,
                           Group blankGroup, Group contentGroup, ImageView advanceIcon, ImageView avoidIcon,
                           ImageView hourglassIcon, View splitDashLine, View splitLine, TextView advanceText,
                           TextView avoidText, TextView blankText, TextView dayText, TextView descText,
                           TextView nameText, TextView verbText, TextView ymText) {
        this.rootView = rootView;
        this.flowerBg = flowerBg;
        this.flowerBgPlaceholder = flowerBgPlaceholder;
        this.flowerBgTxt = flowerBgTxt;
        this.blankGroup = blankGroup;
        this.contentGroup = contentGroup;
        this.advanceIcon = advanceIcon;
        this.avoidIcon = avoidIcon;
        this.hourglassIcon = hourglassIcon;
        this.splitDashLine = splitDashLine;
        this.splitLine = splitLine;
        this.advanceText = advanceText;
        this.avoidText = avoidText;
        this.blankText = blankText;
        this.dayText = dayText;
        this.descText = descText;
        this.nameText = nameText;
        this.verbText = verbText;
        this.ymText = ymText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
