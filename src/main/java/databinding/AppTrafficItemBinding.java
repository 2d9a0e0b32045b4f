package databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binds dialog_traffic_du_type (kind 1): the four unit buttons, their list and the title.
 */
public final class AppTrafficItemBinding implements ViewBinding {

    public final ConstraintLayout rootView;
    public final View buttonFour;
    public final View buttonOne;
    public final View buttonThree;
    public final View buttonTwo;
    public final LinearLayoutCompat optionList;
    public final AppCompatTextView title;
    public final int kind;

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

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
