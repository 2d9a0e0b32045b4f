/*
 * Formats floats with grouping separators and a number of decimal places fixed at construction;
 * the DecimalFormat is built once.
 */
package app.format;

import java.text.DecimalFormat;

public final class FixedDecimalFormatter extends FloatFormatter {
    public final int decimalPlaces;
    public final DecimalFormat formatter;

    public FixedDecimalFormatter(final int decimalPlaces) {
        super();

        this.decimalPlaces = decimalPlaces;
        final StringBuffer f = new StringBuffer();

        for (int i = 0; i < decimalPlaces; i++) {
            if (i == 0) {
                f.append(".");
            }

            f.append("0");
        }

        // For 3 places the pattern is "###,###,###,##0.000", so 0.5f prints as "0.500"; the
        // separators follow the default locale.
        final String format = "###,###,###,##0" + f.toString();
        this.formatter = new DecimalFormat(format);
    }

    @Override
    public String format2(float value) {
        return this.formatter.format(value);
    }
}
