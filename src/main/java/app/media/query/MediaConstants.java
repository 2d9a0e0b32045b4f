/*
 * Holds the shared MediaUtils instance and a formatter for year-month-day hour:minute text.
 */
package app.media.query;

import java.text.SimpleDateFormat;

public abstract class MediaConstants {

    public static final MediaUtils helper;
    public static final SimpleDateFormat dateFormat;

    static {
        helper = MediaUtils.INSTANCE;
        dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    }
}
