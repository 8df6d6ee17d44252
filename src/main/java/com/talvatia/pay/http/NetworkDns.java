package com.talvatia.pay.http;

import android.net.Network;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Arrays;
import java.util.List;

import okhttp3.Dns;

/**
 * Resolves host names on one chosen network (the Wi-Fi network the Wi-Fi clients are bound to),
 * and through the system resolver while no network is set.
 */
public class NetworkDns implements Dns {
    private static final NetworkDns instance = new NetworkDns();
    private volatile Network network;

    private NetworkDns() {
    }

    public static NetworkDns getInstance() {
        return instance;
    }

    public void setNetwork(Network network) {
        this.network = network;
    }

    @Override
    public List<InetAddress> lookup(String hostname) throws UnknownHostException {
        Network current = network;
        if (current == null) {
            return Dns.SYSTEM.lookup(hostname);
        }
        try {
            return Arrays.asList(current.getAllByName(hostname));
        } catch (NullPointerException e) {
            UnknownHostException unknown = new UnknownHostException("Broken network.getAllByName() for " + hostname);
            unknown.initCause(e);
            throw unknown;
        }
    }
}
