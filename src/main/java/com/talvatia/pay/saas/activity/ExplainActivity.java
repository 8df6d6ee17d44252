/*
 * Shows three hint pictures from the app assets in a banner, and closes when the title bar's left
 * side or the bottom view is tapped.
 */
package com.talvatia.pay.saas.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.adapter.ScreenBannerAdapter;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;

/**
 * 说明
 */
public class ExplainActivity extends BaseActivity {

    List<String> list_path = new ArrayList<>();
    Banner banner;
    TextView titleHint1;
    TextView hintTv2;
    TextView hintTv3;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_explain);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initViews() {
        titleHint1 = (TextView) findViewById(R.id.titleHint1);
        hintTv2 = (TextView) findViewById(R.id.hintTv2);
        hintTv3 = (TextView) findViewById(R.id.hintTv3);
        banner = (Banner) findViewById(R.id.bannerView);
        findViewById(R.id.bottomVV).setOnClickListener(this);
        titleHint1 = (TextView) findViewById(R.id.titleHint1);
        titleBarLayout.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The hint pictures, shown in turn by the banner, which starts and stops with this screen.
        list_path.add("file:///android_asset/pic/icon_hint_one.png");
        list_path.add("file:///android_asset/pic/icon_hint_two.png");
        list_path.add("file:///android_asset/pic/icon_hint_three.png");
        banner.addBannerLifecycleObserver(this);
        banner.setAdapter(new ScreenBannerAdapter<>(list_path, true, R.mipmap.icon_banner_empty_pic));

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int i = v.getId();
        // The bottom view closes the screen just as the title bar's left side does.
        if (i == R.id.bottomVV) {
            finish();
        }
    }

}
