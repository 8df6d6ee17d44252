package com.talvatia.pay.saas.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.huawei.hms.ml.scan.HmsScan;
import com.talvatia.pay.ability.FyAbility;
import com.talvatia.pay.ability.scan.BaseScanActivity;
import com.talvatia.pay.baselibrary.Messaage.ScanCodeMessage;
import com.talvatia.pay.baselibrary.util.HiStatusBar;
import com.talvatia.pay.baselibrary.util.SPUtil;
import com.talvatia.pay.saas.databinding.CustomCaptureActivityBinding;

import org.greenrobot.eventbus.EventBus;

/**
 * 扫码界面
 * <p>
 * Camera, decoding, beep and the launch extras come from BaseScanActivity; this screen puts its
 * scanner view under the custom capture layout and delivers results the same way HMSScanActivity
 * does. Checkout and the product list close it with ActivityManager.removeActivity.
 */
public class CustomCaptureActivity extends BaseScanActivity {
    private static final String CONTINUOUS_SWITCH = "continuous_switch";
    private CustomCaptureActivityBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        HiStatusBar.INSTANCE.setStatusBar(this, false, 0, true);
        binding = CustomCaptureActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The base scanner view draws the preview, so the layout's own surface is not used; it is
        // placed first so the frame and buttons stay on top.
        binding.surfaceView.setVisibility(View.GONE);
        binding.getRoot().addView(getRemoteView(), 0, new ConstraintLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    @Override
    protected void initViews() {
        if (isContinuous()) {
            binding.continuousScanCb.setChecked(SPUtil.INSTANCE.getBoolean(CONTINUOUS_SWITCH, false));
            binding.continuousScanRl.setVisibility(View.VISIBLE);
            binding.continuousScanCb.setOnCheckedChangeListener((buttonView, isChecked) -> {
                setContinuous(isChecked);
                SPUtil.INSTANCE.put(CONTINUOUS_SWITCH, isChecked);
            });
        } else {
            binding.continuousScanRl.setVisibility(View.INVISIBLE);
        }
        binding.cameraBackIv.setOnClickListener(v -> {
            if (isBackCallBack()) {
                // Same marker as HMSScanActivity, so the caller can tell back from a scanned code.
                HmsScan scan = new HmsScan();
                scan.originalValue = "call_back_activity";
                FyAbility.INSTANCE.onScanResult(scan);
            }
            finish();
        });
        binding.ivFlash.setOnClickListener(v -> {
            if (getRemoteView() == null) {
                return;
            }
            binding.ivFlash.setSelected(!getRemoteView().getLightStatus());
            getRemoteView().switchLight();
        });
    }

    @Override
    public void showResult(HmsScan hmsScan) {
        if (getBeepManager() != null) {
            getBeepManager().playBeepSoundAndVibrate();
        }
        if (isContinuous()) {
            EventBus.getDefault().post(new ScanCodeMessage(hmsScan.originalValue));
            if (!binding.continuousScanCb.isChecked()) {
                finish();
            } else if (getRemoteView() != null) {
                getRemoteView().postDelayed(() -> {
                    if (getRemoteView() != null) {
                        getRemoteView().resumeContinuouslyScan();
                    }
                }, getDelayTime());
            }
        } else {
            FyAbility.INSTANCE.onScanResult(hmsScan);
            finish();
        }
    }
}
