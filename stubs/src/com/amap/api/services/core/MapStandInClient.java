// Stand-in for the AMap search SDK's network side: the place searches of PoiSearch and Inputtips
// ask the backend stand-in (at the app's server setting, LMAppConfig.getServer()) over loopback,
// off the main thread, and hand its answer (the "data" list of places) back on the main thread.
package com.amap.api.services.core;

import android.os.Handler;
import android.os.Looper;

import com.talvatia.pay.saas.LMAppConfig;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public final class MapStandInClient {
    public interface Answer {
        /** places is null when the stand-in could not be asked or refused. */
        void onPlaces(JSONArray places);
    }

    private MapStandInClient() {
    }

    /** Posts {keywords, city, cityLimit} to the stand-in's action and answers on the main thread. */
    public static void ask(String action, String keywords, String city, boolean cityLimit, Answer answer) {
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            JSONArray places = null;
            try {
                JSONObject body = new JSONObject().put("keywords", keywords == null ? "" : keywords)
                        .put("city", city == null ? "" : city).put("cityLimit", cityLimit);
                HttpURLConnection c = (HttpURLConnection) new URL(LMAppConfig.getServer() + action).openConnection();
                c.setRequestMethod("POST");
                c.setDoOutput(true);
                c.setRequestProperty("Content-Type", "application/json; charset=utf-8");
                try (OutputStream os = c.getOutputStream()) {
                    os.write(body.toString().getBytes(StandardCharsets.UTF_8));
                }
                ByteArrayOutputStream bo = new ByteArrayOutputStream();
                try (InputStream in = c.getInputStream()) {
                    byte[] b = new byte[8192];
                    for (int n; (n = in.read(b)) > 0; ) bo.write(b, 0, n);
                }
                JSONObject reply = new JSONObject(new String(bo.toByteArray(), StandardCharsets.UTF_8));
                if ("000000".equals(reply.optString("resultCode"))) places = reply.optJSONArray("data");
            } catch (Exception e) {
                e.printStackTrace();
            }
            final JSONArray found = places;
            main.post(() -> answer.onPlaces(found));
        }, "map-stand-in").start();
    }
}
