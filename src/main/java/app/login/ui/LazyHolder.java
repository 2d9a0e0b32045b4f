/*
 * A PrefsStore whose preferences name is fixed, plus one static value created lazily, under
 * synchronization, from the default instance provider on first access.
 */
package app.login.ui;

import app.prefs2.PrefsStore;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

public final class LazyHolder extends PrefsStore {
    public static final Lazy lazyValue$delegate = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, DefaultInstanceProviderKt.getDefaultInstanceProvider());

    public LazyHolder(int i) {
        super(i);
    }

    @Override
    public String getPrefsName() {
        return "sp_phone_login_device_uuid";
    }
}
