/*
 * Decides in two steps whether a proxy may be in use: first the JVM's http.proxyHost property,
 * then the transports of the active network. Any doubt in the second step answers false: a null
 * context, manager or network, or a SecurityException.
 */
package com.dalsator.video_yygs.Util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Build;

/**
 * Tells whether traffic may go through a proxy: a system HTTP proxy is set or the active network
 * is a VPN.
 */
public class ProxyChecker {

    public static boolean isProxyActive(Context context) {
        String host = System.getProperty("http.proxyHost");
        // A blank host counts as no proxy.
        if (host != null && !host.trim().isEmpty()) {
            return true;
        }
        if (context == null) {
            return false;
        }
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return false;
        }
        try {
            // NetworkCapabilities needs API 23, so older devices check the NetworkInfo type
            // instead.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                Network network = cm.getActiveNetwork();
                NetworkCapabilities caps = network == null ? null : cm.getNetworkCapabilities(network);
                return caps != null && caps.hasTransport(NetworkCapabilities.TRANSPORT_VPN);
            }
            NetworkInfo info = cm.getActiveNetworkInfo();
            return info != null && info.getType() == ConnectivityManager.TYPE_VPN;
        } catch (SecurityException e) {
            // Without ACCESS_NETWORK_STATE the network cannot be inspected.
            return false;
        }
    }
}
