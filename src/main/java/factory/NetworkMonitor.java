/*
 * Keeps one process-wide record of whether a network was usable when the monitor was created, read
 * through ConnectivityManager. The instance is built through a synchronized Kotlin lazy, which the
 * static initializer forces straight away. The constructor picks the newer capability API or the
 * older NetworkInfo API by SDK level, and then creates a NetworkStateCallback holding a reference
 * to the monitor.
 */
package factory;

import app.network.NetworkStateCallback;
import app.util.AppContext;
import androidx.core.content.ContextCompat;

import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Build;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

public final class NetworkMonitor {
    /**
     * SYNCHRONIZED mode means that if several threads request the value, only one runs the creator
     * and the others get its result.
     */
    public static final Lazy lazyInstance;
    public final ConnectivityManager connectivityManager;
    public static final NetworkMonitor instance;
    public final NetworkStateCallback handler;
    /**
     * Stays false unless a manager and an active-network result were found. For example, with no
     * active network, getNetworkCapabilities returns null and the flag remains false.
     */
    public boolean networkAvailable;

    static {
        LazyThreadSafetyMode lazyThreadSafetyMode = LazyThreadSafetyMode.SYNCHRONIZED;
        ObjectCreator creator = ObjectCreator.INSTANCE;
        lazyInstance = LazyKt.lazy(lazyThreadSafetyMode, creator);
        // Reading the value here forces creation while the class is being loaded, so the
        // constructor runs on first use of NetworkMonitor. AppContext.getContext() must already be
        // usable at that point.
        instance = (NetworkMonitor) lazyInstance.getValue();
    }

    public NetworkMonitor()
    {
        ConnectivityManager connectivityManager = ContextCompat.getSystemService(
                AppContext.getContext(), ConnectivityManager.class
        );
        this.connectivityManager = connectivityManager;
        if (connectivityManager != null) {
            // The comparison is strictly greater than 23, so API 23 itself takes the NetworkInfo
            // branch and API 24 and above use getActiveNetwork with getNetworkCapabilities.
            if (Build.VERSION.SDK_INT > 23) {
                NetworkCapabilities networkCapabilities = connectivityManager.getNetworkCapabilities(connectivityManager.getActiveNetwork());
                if (networkCapabilities != null) {
                    // The flag is set only if the active network reports capability code 12; any
                    // other capability set leaves it false.
                    networkAvailable = networkCapabilities.hasCapability(12);
                }
            } else {
                NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
                if (activeNetworkInfo != null) {
                    networkAvailable = activeNetworkInfo.isAvailable();
                }
            }
        }
        // The callback is created last and given this, so it receives a monitor whose fields are
        // already set. Nothing in this constructor registers it with the ConnectivityManager.
        handler = new NetworkStateCallback(1, this);
    }

}
