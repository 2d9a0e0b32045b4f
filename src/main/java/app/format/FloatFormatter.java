package app.format;

/**
 * Base type for formatters that turn a float into display text.
 */
public abstract class FloatFormatter {

    /**
     * Formats the given value.
     *
     * @param value float to be formatted.
     * @return formatted string.
     */
    public abstract String format2(float value);
}
