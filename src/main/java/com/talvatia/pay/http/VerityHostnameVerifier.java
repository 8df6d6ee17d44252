/*
 * Checks TLS hostnames: any hostname registered through addHost is accepted outright, and every
 * other hostname is passed to OkHttp's standard OkHostnameVerifier. The registered set is static,
 * so registrations are shared by all instances and last for the process.
 */
package com.talvatia.pay.http;

import android.text.TextUtils;

import java.util.HashSet;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSession;

import okhttp3.internal.tls.OkHostnameVerifier;

public class VerityHostnameVerifier implements HostnameVerifier {
    private static HashSet<String> offlineHostSet = new HashSet<>();

    public static void addHost(String host) {
        // Null or empty hosts are ignored.
        if (TextUtils.isEmpty(host)) return;
        offlineHostSet.add(host);
    }

    @Override
    public boolean verify(String hostname, SSLSession session) {
        if (offlineHostSet.contains(hostname)) {
            return true;
        }
        return OkHostnameVerifier.INSTANCE.verify(hostname, session);
    }
}
