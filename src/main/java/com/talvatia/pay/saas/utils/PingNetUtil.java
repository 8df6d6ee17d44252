/*
 * Checks whether an address is reachable by running the system ping with the reply count, interval
 * and timeout from the entity. Every output line is appended to the entity's buffer, and the reply
 * times parsed from those lines are averaged. If starting or reading the command throws, one
 * InetAddress.isReachable probe takes its place. ping() writes its result into the passed entity
 * and returns it; ipsPing() runs it once per address and turns each result into a map.
 */
package com.talvatia.pay.saas.utils;

import android.text.TextUtils;

import com.talvatia.pay.saas.model.PingNetEntity;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Reachability of an address: the system ping command, and InetAddress.isReachable where ping is
 * not available.
 */
public class PingNetUtil {

    /**
     * Matches "time=12.3 ms" and "time<1 ms" and captures the number. The "<" form adds its bound,
     * so "time<1 ms" counts as 1.
     */
    private static final Pattern TIME_PATTERN = Pattern.compile("time[=<]([0-9.]+)\\s*ms");

    /**
     * Pings the entity's address and fills in whether it answered and the average time.
     */
    public static PingNetEntity ping(PingNetEntity entity) {
        if (entity == null || TextUtils.isEmpty(entity.getIp())) {
            return entity;
        }
        String host = entity.getIp().trim();
        double total = 0;
        int answered = 0;
        try {
            // Values are clamped to at least 1 reply, an interval of at least 0.2 s and a timeout
            // of at least 1 s. Locale.US keeps the decimal separator a dot.
            String[] command = {"ping", "-c", String.valueOf(Math.max(1, entity.getPingCount())),
                    "-i", String.format(Locale.US, "%.1f", Math.max(0.2, entity.getPingWtime())),
                    "-W", String.valueOf(Math.max(1, entity.getTimeOut())), host};
            Process process = Runtime.getRuntime().exec(command);
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()))) {
                String line;
                while ((line = reader.readLine()) != null) {
                    entity.getResultBuffer().append(line).append('\n');
                    Matcher matcher = TIME_PATTERN.matcher(line);
                    if (matcher.find()) {
                        total += Double.parseDouble(matcher.group(1));
                        answered++;
                    }
                }
            }
            // A non-zero exit, such as when no reply comes, does not throw. Connect then depends
            // only on the count of parsed replies.
            process.waitFor();
        } catch (Exception e) {
            // no ping command: fall back to a reachability probe
            try {
                long start = System.currentTimeMillis();
                if (InetAddress.getByName(host).isReachable(Math.max(1, entity.getTimeOut()) * 1000)) {
                    // The probe's elapsed time counts as the single reply time.
                    total = System.currentTimeMillis() - start;
                    answered = 1;
                }
            } catch (Exception ignored) {
            }
        }
        entity.setConnect(answered > 0);
        // Averages the parsed times: replies of 10.0 and 12.5 give 22.5 / 2 = 11.25, formatted as
        // "11.3". The value is null when nothing answered.
        entity.setPingTime(answered > 0 ? String.format(Locale.US, "%.1f", total / answered) : null);
        return entity;
    }

    /**
     * Pings each address once; one map per address: ip, connect, pingTime.
     */
    public static List<Map<String, Object>> ipsPing(List<String> ips) {
        List<Map<String, Object>> results = new ArrayList<>();
        if (ips == null) {
            return results;
        }
        for (String ip : ips) {
            // Addresses are pinged one after another on the calling thread, so the whole list
            // takes about as long as all the pings together.
            PingNetEntity entity = ping(new PingNetEntity(ip, 1, 0.2, 1, new StringBuffer()));
            Map<String, Object> map = new HashMap<>();
            map.put("ip", ip);
            map.put("connect", entity != null && entity.isConnect());
            map.put("pingTime", entity == null ? null : entity.getPingTime());
            results.add(map);
        }
        return results;
    }
}
