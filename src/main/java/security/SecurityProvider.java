/*
 * One-method contract; each implementation decides how to obtain the id from the Context.
 */
package security;

import android.content.Context;

/**
 * Reads the device id the security checks report.
 */
public interface SecurityProvider {
    String getId(Context context);
}
