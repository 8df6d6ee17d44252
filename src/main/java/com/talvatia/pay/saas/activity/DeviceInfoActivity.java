/*
 * Hosts one printer settings page chosen by the "type" extra, a cloud, receipt or network printing
 * fragment placed in the deviceInfoFragmentRl container under the title passed as
 * "activity_title". actionStart builds that intent. For each case a fragment already held in the
 * container after recreation is reused when its class matches, otherwise a new one is made, and
 * transactionFragment then adds or shows it.
 */
package com.talvatia.pay.saas.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.talvatia.pay.baselibrary.util.HiStatusBar;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.config.SettingConst;
import com.talvatia.pay.saas.fragment.config.CloudPrintFragment;
import com.talvatia.pay.saas.fragment.config.NetPrintFragment;
import com.talvatia.pay.saas.fragment.config.TicketPrintFragment;
import com.talvatia.pay.translate.I18nUtils;

/**
 * 设备打印类型设置页
 */
public class DeviceInfoActivity extends BaseActivity implements SettingConst.SystemConfigType {
    private String nowType;
    private String title = I18nUtils.getString(R.string.she_bei_xin_xi);

    private CloudPrintFragment cloudPrintFragment;
    private TicketPrintFragment ticketPrintFragment;
    private NetPrintFragment netPrintFragment;
    private FragmentManager mFragmentManager;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        HiStatusBar.INSTANCE.setStatusBar(this, true, Color.WHITE, false);
        setContentView(R.layout.activity_device_info);
        initView();
        initData();
        setListener();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void transactionFragment(Fragment fragment) {
        // Runs queued transactions first so isAdded reflects every commit made so far, not only
        // those already carried out.
        mFragmentManager.executePendingTransactions();
        if (fragment.isAdded()) {
            mFragmentManager.beginTransaction().show(fragment).commit();
        } else {
            // A fragment not added has nothing to remove: a remove committed before the add would
            // reset its container id once run, and the add would place it in no container.
            mFragmentManager.beginTransaction().add(R.id.deviceInfoFragmentRl, fragment).show(fragment).commit();
        }
    }

    private void initView() {
        titleBarLayout.setLeftTitle(I18nUtils.getString(R.string.back));
        titleBarLayout.setLeftTextSize(14);
        titleBarLayout.setTitleTextSize(16);
        nowType = getIntent().getStringExtra("type");
        // Replaces the default title, so the title bar shows whatever the caller passed.
        title = getIntent().getStringExtra("activity_title");
        titleBarLayout.setTitle(title);
        mFragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = mFragmentManager.beginTransaction();
        // nowType must be set: a missing "type" extra gives null, and a switch on a null String
        // throws NullPointerException.
        switch (nowType) {

            case "005cloud":
                if (cloudPrintFragment == null) {
                    // After recreation the manager may already hold a fragment in the container;
                    // it is reused only when it is of this class, so no second copy is added.
                    Fragment restored = mFragmentManager.findFragmentById(R.id.deviceInfoFragmentRl);
                    cloudPrintFragment = restored instanceof CloudPrintFragment
                            ? (CloudPrintFragment) restored : new CloudPrintFragment();
                }
                transactionFragment(cloudPrintFragment);
                break;
            case "005001":
                initTicketPrintFragment();
                transactionFragment(ticketPrintFragment);
                break;
            case "005003_net":
                initNetPrintFragment();
                // The network fragment also receives the type key.
                netPrintFragment.setType(nowType);
                transactionFragment(netPrintFragment);
                // Returns here, so the transaction begun above is committed only in the other
                // cases.
                return;
        }
        fragmentTransaction.commitAllowingStateLoss();
    }

    private void initData() {
    }

    private void setListener() {
    }

    @Override
    protected void initViews() {
    }

    @Override
    protected boolean onBackAction() {
        return super.onBackAction();
    }

    /**
     * Entry point: type picks the page ("005cloud", "005001" or "005003_net") and title fills the
     * title bar.
     */
    public static void actionStart(Context context, String type, String title) {
        Intent intent = new Intent(context, DeviceInfoActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("activity_title", title);
        context.startActivity(intent);
    }

    private void initNetPrintFragment() {
        if (netPrintFragment == null) {
            Fragment restored = mFragmentManager.findFragmentById(R.id.deviceInfoFragmentRl);
            netPrintFragment = restored instanceof NetPrintFragment
                    ? (NetPrintFragment) restored : new NetPrintFragment();
        }
    }


    private void initTicketPrintFragment() {
        if (ticketPrintFragment == null) {
            Fragment restored = mFragmentManager.findFragmentById(R.id.deviceInfoFragmentRl);
            ticketPrintFragment = restored instanceof TicketPrintFragment
                    ? (TicketPrintFragment) restored : new TicketPrintFragment();
        }
    }

}
