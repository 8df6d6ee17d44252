package com.talvatia.pay.device.utils;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;
import java.util.List;

/**
 * Local IPv4 addresses of this device, read from its network interfaces.
 */
public class NetworkUtils {

    /**
     * IPv4 address of the wired interface (eth*), or null when there is none.
     */
    public static String getEthIP() {
        return getIPv4("eth");
    }

    /**
     * IPv4 address of the Wi-Fi interface (wlan*), or null when there is none.
     */
    public static String getWifiIP() {
        return getIPv4("wlan");
    }

    /**
     * Address used to reach printers on the local network: wired first, then Wi-Fi, then any other
     * site-local IPv4 address; "" when the device has none.
     */
    public static String getPrintIP() {
        String ip = getEthIP();
        if (isEmpty(ip)) {
            ip = getWifiIP();
        }
        if (isEmpty(ip)) {
            ip = getIPv4(null);
        }
        return ip == null ? "" : ip;
    }

    /**
     * First IPv4 address of an up, non-loopback interface whose name starts with namePrefix (any
     * interface when namePrefix is null); for any interface only site-local addresses count.
     */
    private static String getIPv4(String namePrefix) {
        try {
            List<NetworkInterface> interfaces = Collections.list(NetworkInterface.getNetworkInterfaces());
            for (NetworkInterface networkInterface : interfaces) {
                if (!networkInterface.isUp() || networkInterface.isLoopback()) {
                    continue;
                }
                String name = networkInterface.getName();
                if (namePrefix != null && (name == null || !name.startsWith(namePrefix))) {
                    continue;
                }
                for (InetAddress address : Collections.list(networkInterface.getInetAddresses())) {
                    if (address instanceof Inet4Address && !address.isLoopbackAddress()) {
                        if (namePrefix == null && !address.isSiteLocalAddress()) {
                            continue;
                        }
                        return address.getHostAddress();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    private static boolean isEmpty(String text) {
        return text == null || text.isEmpty();
    }
}
