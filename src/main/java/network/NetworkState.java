/*
 * Answers connection questions by fetching the active network's capabilities anew in each method;
 * nothing is cached, so two calls can disagree if the network changes between them.
 */
package network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;

/**
 * The phone's current connection, read from ConnectivityManager on each call.
 */
public final class NetworkState {
    public final Context context;

    public NetworkState(Context context) {
        this.context = context;
    }

    public boolean isOnline() {
        NetworkCapabilities capabilities = capabilities();
        return capabilities != null && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
    }

    /**
     * Same test as isOnline: the network claims internet capability, which does not prove the
     * internet was reached.
     */
    public boolean isConnected() {
        return isOnline();
    }

    public boolean isWifi() {
        NetworkCapabilities capabilities = capabilities();
        return capabilities != null && capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI);
    }

    public boolean isCellular() {
        NetworkCapabilities capabilities = capabilities();
        return capabilities != null && capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR);
    }

    /**
     * A Wi-Fi hotspot marked metered gives isWifi true and this false.
     */
    public boolean isUnmetered() {
        NetworkCapabilities capabilities = capabilities();
        return capabilities != null && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_NOT_METERED);
    }

    /**
     * Null when there is no manager or no capabilities for the active network; every check above
     * then returns false.
     */
    private NetworkCapabilities capabilities() {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return manager == null ? null : manager.getNetworkCapabilities(manager.getActiveNetwork());
    }
}
