package app.ui;

/**
 * What a DateTimePickerDialog reports its confirmed date to.
 */
public interface LineFillFormatter {
}
