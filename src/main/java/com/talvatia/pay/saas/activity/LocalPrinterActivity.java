/*
 * Shows a TicketPrintFragment inside a titled screen with a white status bar. initViews sets up
 * the title bar, then obtains the fragment, reusing one already in the container if present. It
 * then commits the fragment to the container through transactionFragment.
 */
package com.talvatia.pay.saas.activity;

import android.graphics.Color;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.talvatia.pay.baselibrary.util.HiStatusBar;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.config.SettingConst;
import com.talvatia.pay.saas.fragment.config.TicketPrintFragment;
import com.talvatia.pay.translate.I18nUtils;

public class LocalPrinterActivity extends BaseActivity implements SettingConst.SystemConfigType {
    private TicketPrintFragment ticketPrintFragment;
    private FragmentManager mFragmentManager;
    /**
     * The title is resolved once through I18nUtils when the activity object is constructed.
     */
    private String title = I18nUtils.getString(R.string.xiao_piao_da_yin_ji);

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        HiStatusBar.INSTANCE.setStatusBar(this, true, Color.WHITE, false);
        setContentView(R.layout.activity_device_info);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void initViews() {
        //初始化titlebar
        titleBarLayout.setLeftTitle(I18nUtils.getString(R.string.back));
        titleBarLayout.setLeftTextSize(14);
        titleBarLayout.setTitleTextSize(16);
        titleBarLayout.setTitle(title);

        mFragmentManager = getSupportFragmentManager();
        FragmentTransaction ft = mFragmentManager.beginTransaction();
        // initTicketPrintFragment must run first so that transactionFragment receives a non-null
        // fragment.
        initTicketPrintFragment();
        transactionFragment(ticketPrintFragment);
        ft.commitAllowingStateLoss();
    }

    @Override
    protected boolean onBackAction() {
        return super.onBackAction();
    }

    private void transactionFragment(Fragment fragment) {
        // Queued transactions are run first so isAdded reflects any add still pending, which
        // avoids adding the same fragment twice.
        mFragmentManager.executePendingTransactions();
        if (fragment.isAdded()) {
            mFragmentManager.beginTransaction()
                    .show(fragment)
                    .commit();
        } else {
            // A fragment not added has nothing to remove: a remove committed before the add would
            // reset its container id once run, and the add would place it in no container.
            mFragmentManager.beginTransaction()
                    .add(R.id.deviceInfoFragmentRl, fragment)
                    .show(fragment)
                    .commit();
        }
    }

    private void initData() {

    }

    /**
     * 打印
     */
    private void initTicketPrintFragment() {
        // A TicketPrintFragment already in the container, such as one the FragmentManager
        // recreated on restore, is reused instead of being duplicated; any other fragment type
        // there is ignored and a new one is made.
        if (ticketPrintFragment == null) {
            Fragment restored = mFragmentManager.findFragmentById(R.id.deviceInfoFragmentRl);
            ticketPrintFragment = restored instanceof TicketPrintFragment
                    ? (TicketPrintFragment) restored : new TicketPrintFragment();
        }
    }
}
