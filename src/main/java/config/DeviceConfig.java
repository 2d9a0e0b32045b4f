/*
 * Supplies the device's Android ID for the ScrollWheelBase contract. It reads the ID from the
 * secure settings through a context that type selects.
 */
package config;

import android.content.Context;
import android.provider.Settings;

import app.core.ReportSdk;
import app.core.ScrollWheelBase;
import app.util.AppContext;

/**
 * type 0 is the SDK's default and reads through the SDK's application; type 1 is the app's own
 * and reads through the app context.
 */
public final class DeviceConfig implements ScrollWheelBase {

    public final int type;

    public DeviceConfig(int type) {
        this.type = type;
    }

    @Override
    public String getAndroidId() {
        // Any type other than 0, not only 1, falls through to the app context.
        Context context = type == 0 ? ReportSdk.application : AppContext.getContext();
        // Settings.Secure.getString returns null when the setting is absent, so callers can
        // receive null.
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
