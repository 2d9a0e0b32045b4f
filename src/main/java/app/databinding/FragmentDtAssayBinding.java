/*
 * Holds the views of the traffic assay screen as public final fields, filled once by the
 * constructor. Two of the fields are aliases that point at the same text views as two others.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Binds fragment_dt_assay. The month and daily values are also read as assayUsedTraffic and
 * assayDailyTraffic.
 */
public final class FragmentDtAssayBinding implements ViewBinding {

    public final ConstraintLayout rootView;
    public final RecyclerView appTrafficRv;
    public final AppCompatTextView assayDailyValue;
    public final AppCompatTextView assayMouthValue;
    public final ConstraintLayout assayQueryBlock;
    public final TextView assaySettingPlan;
    /**
     * A Group shows or hides all of its referenced views together with one visibility call.
     */
    public final Group assayUnUsing;
    public final AppCompatImageView icMessage;
    public final AppCompatImageView icVip;
    public final AppCompatTextView assayUsedTraffic;
    public final AppCompatTextView assayDailyTraffic;

    /**
     * Takes nine views. The two alias fields have no parameter of their own and are set from
     * assayMouthValue and assayDailyValue.
     */
    public FragmentDtAssayBinding(ConstraintLayout rootView, RecyclerView appTrafficRv, AppCompatTextView assayDailyValue,
            AppCompatTextView assayMouthValue, ConstraintLayout assayQueryBlock, TextView assaySettingPlan, Group assayUnUsing,
            AppCompatImageView icMessage, AppCompatImageView icVip) {
        this.rootView = rootView;
        this.appTrafficRv = appTrafficRv;
        this.assayDailyValue = assayDailyValue;
        this.assayMouthValue = assayMouthValue;
        this.assayQueryBlock = assayQueryBlock;
        this.assaySettingPlan = assaySettingPlan;
        this.assayUnUsing = assayUnUsing;
        this.icMessage = icMessage;
        this.icVip = icVip;
        // Both names now refer to one view, so text set through assayUsedTraffic appears in
        // assayMouthValue, and the other way round.
        this.assayUsedTraffic = assayMouthValue;
        // In the same way, setting text through assayDailyTraffic changes the same view as
        // assayDailyValue.
        this.assayDailyTraffic = assayDailyValue;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
