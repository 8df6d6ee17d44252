/*
 * Sell-out screen: puts SellOutFragment in the content frame and wires a header button that opens
 * MySellOutActivity, debounced against fast double taps.
 */
package com.talvatia.pay.saas.activity;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.fragment.sellOut.SellOutFragment;
import com.talvatia.pay.saas.utils.ClickUtils;

/**
 * 沽清
 */
public class SellOutActivity extends BaseActivity {
    /**
     * Public static set to the current time on every creation, before super.onCreate runs, so
     * other code can read when this screen was last opened.
     */
    public static long START_TIME;
    private FragmentManager fragmentManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        START_TIME = System.currentTimeMillis();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sell_out);
    }

    @Override
    protected void initViews() {
        fragmentManager = getSupportFragmentManager();
        // 使用Fragment管理器
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        SellOutFragment tradeFragment = new SellOutFragment();
        // Tagged with its simple class name; commitAllowingStateLoss avoids the exception a plain
        // commit throws after state has been saved.
        transaction.add(R.id.contentFl, tradeFragment, tradeFragment.getClass().getSimpleName());
        transaction.commitAllowingStateLoss();
        findViewById(R.id.mySellOutTv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isFastDoubleClick()) {
                    return;
                }
                startActivity(MySellOutActivity.class);
            }
        });
    }


}
