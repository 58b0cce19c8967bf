/*
 * Connects a Wi-Fi Aware client to its peer once the Aware network is validated. On the first
 * validated capabilities update it reads the peer's IPv6 address and port from the transport info,
 * stores the address on the client and asks the client to open a socket. Losing the network
 * disconnects the client's session.
 */
package o;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.wifi.aware.WifiAwareNetworkInfo;

final class AwareNetworkCallback extends ConnectivityManager.NetworkCallback {
    /**
     * Set before the null checks below, so a missing transport info or address also stops later
     * updates from trying again.
     */
    private NetworkCapabilities lastCapabilities;
    private WifiAwareClient client;

    AwareNetworkCallback(WifiAwareClient wifiAwareClient) {
        this.client = wifiAwareClient;
    }

    @Override
    public final void onAvailable(Network network) {
        SdkLogger.debug();
    }

    @Override
    public final void onCapabilitiesChanged(Network network, NetworkCapabilities networkCapabilities) {
        SdkLogger.debug();
        // The first validated update is remembered, so later updates never connect again.
        if (this.lastCapabilities == null && networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)) {
            this.lastCapabilities = networkCapabilities;
            WifiAwareNetworkInfo wifiAwareNetworkInfo = (WifiAwareNetworkInfo) networkCapabilities.getTransportInfo();
            if (wifiAwareNetworkInfo == null) {
                SdkLogger.warn();
                return;
            }
            // Must be set before connectToPeer, which uses it as the socket target and as the Host
            // header value.
            this.client.peerAddress = wifiAwareNetworkInfo.getPeerIpv6Addr();
            if (this.client.peerAddress == null) {
                SdkLogger.warn();
                return;
            }
            this.client.peerAddress.getHostAddress();
            SdkLogger.debug();
            this.client.connectToPeer(network, wifiAwareNetworkInfo.getPort());
        }
    }

    @Override
    public final void onLost(Network network) {
        SdkLogger.debug();
        // Any loss of the network ends the whole session.
        this.client.getSession().disconnect();
    }
}
