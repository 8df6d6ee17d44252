package com.talvatia.pay.http;

import android.text.TextUtils;

import java.util.HashSet;
import java.util.regex.Pattern;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSession;

import okhttp3.internal.tls.OkHostnameVerifier;

public class VerityHostnameVerifier implements HostnameVerifier {
    private static final Pattern LAN_IP_PATTERN = Pattern.compile("^192\\.168\\.\\d{1,3}\\.\\d{1,3}$");
    private static HashSet<String> offlineHostSet = new HashSet<>();

    public static void addHost(String host) {
        if (TextUtils.isEmpty(host)) return;
        offlineHostSet.add(host);
    }

    @Override
    public boolean verify(String hostname, SSLSession session) {
        if (offlineHostSet.contains(hostname)) {
            return true;
        }
        boolean lan = LAN_IP_PATTERN.matcher(hostname).matches();
        if (lan) {
            return true;
        }
        return OkHostnameVerifier.INSTANCE.verify(hostname, session);
    }
}
