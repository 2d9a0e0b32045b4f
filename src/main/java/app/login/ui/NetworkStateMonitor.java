/*
 * Tracks whether the device has an internet-capable default network. The constructor takes a
 * snapshot from the active network's capabilities, then registers a default-network callback that
 * receives this monitor. isConnected simply returns the stored flag. One shared instance is
 * created lazily, under a lock, by LazyMonitorFactory.
 */
package app.login.ui;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

import app.network.NetworkStateCallback;

import com.callaren.phonelogin.PhoneLoginHelper;

import androidx.core.content.ContextCompat;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

public final class NetworkStateMonitor {
    public static final Lazy instance = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, LazyMonitorFactory.INSTANCE);
    public final ConnectivityManager connectivityManager;
    public boolean networkAvailable;

    public NetworkStateMonitor() {
        PhoneLoginHelper phoneLoginHelper = PhoneLoginHelper.INSTANCE;
        this.connectivityManager = ContextCompat.getSystemService(phoneLoginHelper.getApplication$phoneloginlib_release(), ConnectivityManager.class);
        ConnectivityManager connectivityManager = this.connectivityManager;
        boolean z = false;
        // Without a ConnectivityManager the flag stays false and no callback is registered, so
        // nothing here updates the flag later.
        if (connectivityManager != null) {
            Network activeNetwork = connectivityManager.getActiveNetwork();
            NetworkCapabilities networkCapabilities = connectivityManager.getNetworkCapabilities(activeNetwork);
            // 12: internet capability
            if (networkCapabilities != null && networkCapabilities.hasCapability(12)) {
                z = true;
            }
        }
        this.networkAvailable = z;
        if (connectivityManager != null) connectivityManager.registerDefaultNetworkCallback(new NetworkStateCallback(2, this));
    }

    public boolean isConnected() {
        return networkAvailable;
    }
}
