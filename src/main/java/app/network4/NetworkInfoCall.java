/*
 * Callable that picks a lookup by networkType. Type 0 returns the Wi-Fi connection info, type 1
 * returns an identifier from the provider held by SecurityHolder, and any other value returns the
 * active network info from ConnectivityManager. Its call result can serve as a loader for
 * CallCache.getOrLoad.
 */
package app.network4;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.os.Looper;

import security.SecurityHolder;
import security.SecurityProvider;

import java.util.concurrent.Callable;

public final class NetworkInfoCall implements Callable {

    public final int networkType;
    public final Context context;

    public NetworkInfoCall(Context ctx, int type) {
        this.networkType = type;
        this.context = ctx;
    }

    @Override
    public final Object call() {
        Context appContext;
        WifiManager manager;
        switch ( this.networkType ) {
            case 0:
                // The application context is used for both system service lookups, so an Activity
                // context passed in is not used to reach them.
                manager = (WifiManager) this.context.getApplicationContext().getSystemService("wifi");
                return manager.getConnectionInfo();
            case 1:
                appContext = this.context;
                String id;
                // Loading and querying the provider happen while holding the SecurityHolder class
                // monitor. This serialises them with any other code that locks that class.
                synchronized ( SecurityHolder.class ) {
                    if ( appContext == null ) {
                        throw new RuntimeException("Context is null");
                    }
                    // Case 1 refuses to run on the main thread. Inside CallCache.getOrLoad this
                    // exception is caught and logged, and the caller gets null.
                    if ( Looper.myLooper() == Looper.getMainLooper() ) {
                        throw new IllegalStateException("Cannot be called from the main thread");
                    }
                    SecurityHolder.ensureLoaded();
                    SecurityProvider provider = SecurityHolder.provider;
                    if ( provider != null ) {
                        try {
                            id = provider.getId(appContext);
                            return id;
                        } catch ( Exception e ) {
                            // a failing provider yields null
                        }
                    }
                    // Reached when the provider is null or its getId threw; both cases yield null.
                    id = null;
                }
                return id;
            default:
                ConnectivityManager cm = (ConnectivityManager) this.context.getApplicationContext().getSystemService("connectivity");
                return cm.getActiveNetworkInfo();
        }
    }
}
