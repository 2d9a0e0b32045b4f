/*
 * Checked-change listener whose behaviour is chosen by position. With 0, the object is a
 * DateTimePickerDialog: ticking its no-end-time box shows the hint text, hides the year, month and
 * day groups, and re-anchors the box in the ConstraintLayout. With any other value, the object is
 * a Chip and the event is passed on to the Chip's internal listener.
 */
package app.ui;

import android.util.TypedValue;
import android.view.KeyEvent;
import android.widget.CompoundButton;

import androidx.constraintlayout.widget.ConstraintSet;

import com.pellenor.manager.charging.R;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipAccess;

public final class CheckedChangeHandler implements CompoundButton.OnCheckedChangeListener {
    public final KeyEvent.Callback object;
    // 0: the picker dialog's no-end-time box; otherwise a Chip whose listener is forwarded to
    public final int position;

    public CheckedChangeHandler(KeyEvent.Callback object, int index) {
        this.position = index;
        this.object = object;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        int position = this.position;
        KeyEvent.Callback object = this.object;
        switch ( position ) {
            case 0:
                DateTimePickerDialog dateTimePickerDialog = (DateTimePickerDialog) object;
                // The value 0 is View.VISIBLE and 8 is View.GONE.
                dateTimePickerDialog.noEndTimeView.setVisibility(isChecked ? 0 : 8);
                // A group is shown only when the box is unticked and that field is enabled, so
                // showYear false keeps the year group hidden either way.
                dateTimePickerDialog.yearGroup.setVisibility((isChecked || !dateTimePickerDialog.showYear) ? 8 : 0);
                dateTimePickerDialog.monthGroup.setVisibility((isChecked || !dateTimePickerDialog.showMonth) ? 8 : 0);
                dateTimePickerDialog.dayGroup.setVisibility((isChecked || !dateTimePickerDialog.showDay) ? 8 : 0);
                // Unit 1 is COMPLEX_UNIT_DIP, so this converts 7dp to pixels. For example, at
                // density 3.0 this gives 21 px.
                int dp721 = Math.round(TypedValue.applyDimension(1, 7.0f, dateTimePickerDialog.getContext().getResources().getDisplayMetrics()));
                ConstraintSet constraintSet = new ConstraintSet();
                constraintSet.clone(dateTimePickerDialog.pickerContainer);
                // Chain style 2 is CHAIN_PACKED.
                constraintSet.getConstraint(R.id.no_end_time).layout.horizontalChainStyle = 2;
                // Side 7 is END and 6 is START: the box's end is tied to the label's start, with a
                // 7dp margin.
                constraintSet.connect(R.id.no_end_time, 7, R.id.no_end_time_text, 6, dp721);
                if ( isChecked ) {
                    // Side 3 is TOP and 4 is BOTTOM. When ticked, the box sits below the no-time
                    // content text; when unticked, it sits below the year wheel if years are
                    // shown, otherwise below the hour wheel.
                    constraintSet.connect(R.id.no_end_time, 3, R.id.no_time_content_text, 4, 0);
                } else {
                    constraintSet.connect(R.id.no_end_time, 3, dateTimePickerDialog.showYear ? R.id.date_picker_year : R.id.date_picker_hour, 4, 0);
                }
                constraintSet.applyTo(dateTimePickerDialog.pickerContainer);
                return;
            default:
                // With no internal listener set, the change is dropped.
                CompoundButton.OnCheckedChangeListener onCheckedChangeListener = ChipAccess.internalListener((Chip) object);
                if ( onCheckedChangeListener != null ) {
                    onCheckedChangeListener.onCheckedChanged(buttonView, isChecked);
                }
        }
    }
}
