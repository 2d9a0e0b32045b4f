/*
 * Lookup table from HttpLoggingInterceptor.Level ordinals to switch cases: BODY maps to 1 and
 * every other level to 0.
 */
package app.login.ui;

import okhttp3.logging.HttpLoggingInterceptor;

public abstract class LogLevelSwitchMap {
    public static final int[] $SwitchMap$okhttp3$logging$HttpLoggingInterceptor$Level;

    static {
        int[] levels = new int[HttpLoggingInterceptor.Level.values().length];
        // A missing BODY constant is ignored, leaving all entries 0.
        try {
            levels[HttpLoggingInterceptor.Level.BODY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$okhttp3$logging$HttpLoggingInterceptor$Level = levels;
    }
}
