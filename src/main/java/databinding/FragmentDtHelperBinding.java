/*
 * Holds the views of the traffic helper page. The constructor stores each view under its layout
 * name, then points a second set of fields at the same objects, so a change made through either
 * name shows on the one view. getRoot returns only the root; every other field is read directly.
 */
package databinding;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binds fragment_dt_helper. The refresh and speed tasks read some views under a second name:
 * todayText, monthText, inputView, remainingText, unitText, titleText, tvRxSpeed, tvTxSpeed,
 * tvPing, tvUnit.
 */
public final class FragmentDtHelperBinding implements ViewBinding {

    public final ConstraintLayout rootView;
    public final ConstraintLayout clearBlock;
    public final AppCompatEditText edTotal;
    public final AppCompatImageView icMessage;
    public final AppCompatImageView icUsageStatus;
    public final AppCompatImageView icVip;
    public final AppCompatTextView monthUsage;
    public final AppCompatTextView remain;
    public final AppCompatTextView todayUsage;
    public final AppCompatTextView tvDelay;
    public final AppCompatTextView tvDownload;
    public final AppCompatTextView tvUpload;
    public final AppCompatTextView tvUsageStatus;
    public final AppCompatTextView unit;
    public final AppCompatTextView unit2;
    public final AppCompatImageView unreadFlag;

    /**
     * The ten fields below are aliases of fields above, not new views. They are final and set only
     * in the constructor, so the pairing cannot change later.
     */
    public final AppCompatTextView todayText;
    public final AppCompatTextView monthText;
    public final AppCompatEditText inputView;
    public final AppCompatTextView remainingText;
    public final AppCompatTextView unitText;
    /**
     * titleText and tvUnit both point at unit, while unitText points at unit2, so text set through
     * titleText also shows through tvUnit.
     */
    public final AppCompatTextView titleText;
    public final AppCompatTextView tvRxSpeed;
    public final AppCompatTextView tvTxSpeed;
    public final AppCompatTextView tvPing;
    public final AppCompatTextView tvUnit;

    /**
     * All sixteen views arrive in the order of their layout names, with the root first. Most of
     * them share a type, so two swapped arguments still compile and put data in the wrong view.
     */
    public FragmentDtHelperBinding(ConstraintLayout rootView, ConstraintLayout clearBlock, AppCompatEditText edTotal,
                                   AppCompatImageView icMessage, AppCompatImageView icUsageStatus, AppCompatImageView icVip,
                                   AppCompatTextView monthUsage, AppCompatTextView remain, AppCompatTextView todayUsage,
                                   AppCompatTextView tvDelay, AppCompatTextView tvDownload, AppCompatTextView tvUpload,
                                   AppCompatTextView tvUsageStatus, AppCompatTextView unit, AppCompatTextView unit2,
                                   AppCompatImageView unreadFlag) {
        this.rootView = rootView;
        this.clearBlock = clearBlock;
        this.edTotal = edTotal;
        this.icMessage = icMessage;
        this.icUsageStatus = icUsageStatus;
        this.icVip = icVip;
        this.monthUsage = monthUsage;
        this.remain = remain;
        this.todayUsage = todayUsage;
        this.tvDelay = tvDelay;
        this.tvDownload = tvDownload;
        this.tvUpload = tvUpload;
        this.tvUsageStatus = tvUsageStatus;
        this.unit = unit;
        this.unit2 = unit2;
        this.unreadFlag = unreadFlag;
        // The aliases are assigned after the primary fields, and each takes the constructor
        // argument itself; for example, todayText is the todayUsage view.
        this.todayText = todayUsage;
        this.monthText = monthUsage;
        this.inputView = edTotal;
        this.remainingText = remain;
        this.unitText = unit2;
        this.titleText = unit;
        this.tvRxSpeed = tvDownload;
        this.tvTxSpeed = tvUpload;
        this.tvPing = tvDelay;
        this.tvUnit = unit;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
