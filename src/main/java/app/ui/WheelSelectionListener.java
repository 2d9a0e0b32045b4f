/*
 * Pairs a picker dialog with the wheel kind that WheelScroller reads to pick the selection field.
 */
package app.ui;

public final class WheelSelectionListener implements WheelChangeListener {
    public final int index;
    public final DateTimePickerDialog dialog;

    public WheelSelectionListener(DateTimePickerDialog dialog, int index) {
        this.index = index;
        this.dialog = dialog;
    }
}
