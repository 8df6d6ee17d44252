package com.talvatia.pay.saas.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentTransaction;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.baselibrary.util.HiStatusBar;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.databinding.ActivityOrderCartBinding;
import com.talvatia.pay.saas.fragment.heavyMeal.DeskOrderProductFragment;
import com.talvatia.pay.saas.model.DeskInfoModel;

/**
 * The screen of an open table: it hosts {@link DeskOrderProductFragment}, which reads the table
 * (a {@link DeskInfoModel} under "_model") from this activity's intent and shows its order.
 * Callers remove any earlier instance before starting a new one, so one table screen is open at a
 * time. {@link ConfirmDishsActivity#IMMEDIATE_PATMENT} set to true (bar mode, order not yet
 * printed at the bar) goes on to payment as soon as the order is shown.
 */
public class OrderCartActivity extends BaseActivity {

    private static final String FRAGMENT_TAG = "DeskOrderProductFragment";
    /**
     * Time given to the fragment to load the table's order before payment is started for an
     * immediate-payment entry.
     */
    private static final long IMMEDIATE_PAY_DELAY = 600;

    private ActivityOrderCartBinding binding;
    private DeskOrderProductFragment deskOrderProductFragment;
    private boolean immediatePayment = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        HiStatusBar.INSTANCE.setStatusBar(this, true, Color.WHITE, false);
        immediatePayment = getIntent().getBooleanExtra(ConfirmDishsActivity.IMMEDIATE_PATMENT, false);
        binding = ActivityOrderCartBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    @Override
    protected void initViews() {
        super.initViews();
        if (!(getModel() instanceof DeskInfoModel)) {
            // Without a table there is no order to show.
            XLog.i("OrderCartActivity 没有桌台信息");
            finish();
            return;
        }
        showDeskOrder();
    }

    /**
     * Replaces the hosted fragment, so a new table passed through onNewIntent gets a fresh screen.
     */
    private void showDeskOrder() {
        deskOrderProductFragment = new DeskOrderProductFragment();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(binding.fl.getId(), deskOrderProductFragment, FRAGMENT_TAG);
        transaction.commitAllowingStateLoss();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The fragment reads the table from getIntent(), so the new intent replaces the old one.
        if (intent.getSerializableExtra(KEY_MODEL) instanceof DeskInfoModel) {
            setIntent(intent);
            immediatePayment = intent.getBooleanExtra(ConfirmDishsActivity.IMMEDIATE_PATMENT, false);
            showDeskOrder();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (immediatePayment) {
            // Asked once per entry: the flag is cleared before payment starts.
            immediatePayment = false;
            binding.getRoot().postDelayed(this::startPayment, IMMEDIATE_PAY_DELAY);
        }
    }

    /**
     * Starts payment through the fragment's pay button, so the same checks (permission, loaded
     * order, products present) apply as for a tap.
     */
    private void startPayment() {
        if (!isActivityExist() || deskOrderProductFragment == null || deskOrderProductFragment.getView() == null) {
            return;
        }
        View payBtn = deskOrderProductFragment.getView().findViewById(R.id.payBtn);
        if (payBtn != null && payBtn.isShown() && payBtn.isEnabled()) {
            payBtn.performClick();
        }
    }

    @Override
    protected boolean onBackAction() {
        if (deskOrderProductFragment != null && deskOrderProductFragment.isAdded()) {
            return deskOrderProductFragment.onBackAction();
        }
        return super.onBackAction();
    }
}
