/*
 * One binding class serves two layouts. Each constructor fills only its own set of views, records
 * the kind passed in and leaves the other set null. Code that reads a field must therefore know
 * which constructor built the object, and kind is the only record of that.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

/**
 * Binds one of two layouts, chosen by kind. Kind 1: dialog_traffic_du_type (the four unit
 * buttons, their list and the title). Kind 3: layout_app_traffic_item, one app's row of traffic.
 * Fields of the other kind stay null.
 */
public final class AppTrafficItemBinding implements ViewBinding {

    public final ConstraintLayout rootView;
    public final int kind;
    /**
     * These fields are not final because Java requires a final field to be set by every
     * constructor, and each constructor sets only its own layout's views.
     */
    public View buttonFour;
    public View buttonOne;
    public View buttonThree;
    public View buttonTwo;
    public LinearLayoutCompat optionList;
    public AppCompatTextView title;
    public TextView appDataUsage;
    public ImageView appIcon;
    public TextView appName;
    public ImageView arrowIcon;
    public Group btnDetail;
    public TextView checkDetails;

    /**
     * Builds the unit-dialog binding. The caller must pass 1 as kind, because the value is stored
     * without a check.
     */
    public AppTrafficItemBinding(ConstraintLayout rootView, View buttonFour, View buttonOne, View buttonThree, View buttonTwo,
            LinearLayoutCompat optionList, AppCompatTextView title, int kind) {
        this.rootView = rootView;
        this.buttonFour = buttonFour;
        this.buttonOne = buttonOne;
        this.buttonThree = buttonThree;
        this.buttonTwo = buttonTwo;
        this.optionList = optionList;
        this.title = title;
        this.kind = kind;
    }

    /**
     * Builds one app's traffic row. The caller passes 3 as kind, and that value is stored
     * unchecked.
     */
    public AppTrafficItemBinding(ConstraintLayout rootView, TextView appDataUsage, ImageView appIcon, TextView appName,
            ImageView arrowIcon, Group btnDetail, TextView checkDetails, int kind) {
        this.rootView = rootView;
        this.appDataUsage = appDataUsage;
        this.appIcon = appIcon;
        this.appName = appName;
        this.arrowIcon = arrowIcon;
        this.btnDetail = btnDetail;
        this.checkDetails = checkDetails;
        this.kind = kind;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
