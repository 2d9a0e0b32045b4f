/*
 * Formats floats with grouping separators and a number of decimal places that can be changed after
 * construction by rebuilding the DecimalFormat pattern.
 */
package app.format;

import java.text.DecimalFormat;

public final class AdjustableDecimalFormatter extends FloatFormatter {
    public DecimalFormat formatter;

    public AdjustableDecimalFormatter(final int decimalPlaces) {
        super();

        setDecimalPlaces(decimalPlaces);
    }

    @Override
    public String format2(float value) {
        return this.formatter.format(value);
    }

    /**
     * Appends a point and one zero per place: 2 gives "###,###,###,##0.00", so 1234.5f prints as
     * "1,234.50"; 0 or a negative count omits the point and rounds to a whole number.
     */
    public void setDecimalPlaces(final int decimalPlaces) {
        final StringBuffer f = new StringBuffer();

        for (int i = 0; i < decimalPlaces; i++) {
            if (i == 0) {
                f.append(".");
            }

            f.append("0");
        }

        final String format = "###,###,###,##0" + f.toString();
        this.formatter = new DecimalFormat(format);
    }
}
