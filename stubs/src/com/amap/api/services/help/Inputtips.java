// Stand-in for the AMap search SDK: an input-suggestion request asks the backend stand-in for the
// places whose name or address hold the keyword (MapStandInClient, action map/inputTips) and posts
// them as Tips (name, district, address) with CODE_AMAP_SUCCESS to the main thread; when the
// stand-in cannot be asked, an error code.
package com.amap.api.services.help;

import android.content.Context;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.MapStandInClient;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class Inputtips {
    public interface InputtipsListener {
        void onGetInputtips(List<Tip> tips, int rCode);
    }

    private InputtipsListener listener;
    private final InputtipsQuery query;

    public Inputtips(Context context, InputtipsQuery query) {
        this.query = query;
    }

    public void setInputtipsListener(InputtipsListener listener) {
        this.listener = listener;
    }

    public void requestInputtipsAsyn() {
        final InputtipsListener target = listener;
        if (target == null) {
            return;
        }
        MapStandInClient.ask("map/inputTips", query.keyword, query.city, query.cityLimit, places -> {
            List<Tip> tips = new ArrayList<>();
            for (int i = 0; places != null && i < places.length(); i++) {
                JSONObject p = places.optJSONObject(i);
                tips.add(new Tip(p.optString("name"), p.optString("district"), p.optString("address")));
            }
            target.onGetInputtips(tips, places == null ? AMapException.CODE_AMAP_SERVICE_UNAVAILABLE : AMapException.CODE_AMAP_SUCCESS);
        });
    }
}
