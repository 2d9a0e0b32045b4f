/*
 * Creates the device id provider lazily, once, on the first ensureLoaded call.
 */
package security;

import android.content.Context;

import app.util5.AppUtils;

/**
 * Holds the device id provider, set up on first use: the OAID read through the system's id
 * provider.
 */
public final class SecurityHolder {
    public static SecurityProvider provider;

    private SecurityHolder() {
    }

    /**
     * synchronized lets concurrent first calls create only one provider. provider stays null until
     * this runs, so callers must call it before reading the field.
     */
    public static synchronized void ensureLoaded() {
        if (provider == null) {
            provider = new SecurityProvider() {
                @Override
                public String getId(Context context) {
                    return AppUtils.getOaid(context);
                }
            };
        }
    }
}
