/*
 * Cashier base that reads cards by one of two paths, chosen once in onCreate. On POS devices with
 * the POS service connected, PosDeviceReadM1CardDelegate receives the resume, pause and destroy
 * calls. Otherwise Android NFC foreground dispatch is enabled in onResume and disabled in onPause,
 * so discovered tags come back to this activity as new intents. readNfcTag then extracts a card
 * number from NDEF text or an M1 card and passes it to readNFCCardNo from NfcReadCallBack.
 */
package com.talvatia.pay.saas.activity;

import android.app.PendingIntent;
import android.content.Intent;
import android.nfc.NdefMessage;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.saas.CustomApplicaiton;
import com.talvatia.pay.saas.LMAppConfig;
import com.talvatia.pay.saas.delegate.PosDeviceReadM1CardDelegate;
import com.talvatia.pay.saas.listener.NfcReadCallBack;
import com.talvatia.pay.saas.utils.M1CardUtils;
import com.talvatia.pay.saas.utils.StringUtil;

import java.io.IOException;

/**
 * 收银台专用处理NFC读卡的基类 其余界面请使用BaseActivity
 */
public abstract class BaseNfcActivity extends BaseActivity implements NfcReadCallBack {

    /*NfcAdapter是Android手机系统功能类，获取NFC相关信息*/
    private NfcAdapter mNfcAdapter;

    /*PendingIntent延迟执行的意图，用于封装intent，防止匹配不完整*/
    private PendingIntent mPendingIntent;

    /**
     * Decides the path for the activity's whole life: true means native foreground dispatch, false
     * means the POS delegate.
     */
    private boolean initNFC = false;
    protected PosDeviceReadM1CardDelegate deviceReadM1CardDelegate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (CustomApplicaiton.isPosDevice && LMAppConfig.IS_CONNECT_POS_SERVICE) {
            XLog.i("BaseNfcActivity onCreate PosDevice is true");
            deviceReadM1CardDelegate = new PosDeviceReadM1CardDelegate(this, this);
            initNFC = false;
        } else {
            XLog.i("BaseNfcActivity onCreate 走原生NFC读卡路径 mchntCd:" + LMAppConfig.mchntCd);
            initNFC = true;
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        if (initNFC) {
            if (mNfcAdapter == null) {
                // The adapter is null on devices without NFC, so dispatch is then skipped.
                mNfcAdapter = NfcAdapter.getDefaultAdapter(this);
            }
            if (mPendingIntent == null) {
                // The intent targets this same class, so tags arrive through onNewIntent.
                // FLAG_MUTABLE is required from Android 12 because the system fills in the tag
                // extras; earlier versions pass 0.
                mPendingIntent = PendingIntent.getActivity(this, 0, new Intent(this, getClass()), (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) ? PendingIntent.FLAG_MUTABLE : 0);
            }
            if (mNfcAdapter != null) {
                // Null filters and tech lists send every discovered tag to this activity while it
                // is in the foreground.
                mNfcAdapter.enableForegroundDispatch(this, mPendingIntent, null, null);
            }
        } else {
            if (deviceReadM1CardDelegate != null) {
                deviceReadM1CardDelegate.onResume(this);
            }
        }
    }

    public void setCanPosReadM1Card(boolean canReadM1Card) {
        // Affects only the POS delegate path; on the native path the call does nothing.
        if (deviceReadM1CardDelegate != null) {
            deviceReadM1CardDelegate.setCanPosReadM1Card(canReadM1Card);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // The two checks are independent, so whichever path was set up gets paused.
        if (deviceReadM1CardDelegate != null) {
            deviceReadM1CardDelegate.onPause(this);
        }
        if (mNfcAdapter != null) {
            mNfcAdapter.disableForegroundDispatch(this);
        }


    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        XLog.i(new StringBuilder().append("BaseNfcActivity onNewIntent action:").append(intent == null ? "null" : intent.getAction()).append(" initNFC:").append(initNFC).append(" hasTag:").append(intent != null && intent.hasExtra(NfcAdapter.EXTRA_TAG)).toString());
        // Only native-path intents that carry a tag extra are read; others are only logged.
        if (initNFC && intent.hasExtra(NfcAdapter.EXTRA_TAG)) {
            readNfcTag(intent);
        }
    }

    /**
     * 初始化并读NFC标签
     */
    private void readNfcTag(Intent intent) {
        if (NfcAdapter.ACTION_NDEF_DISCOVERED.equals(intent.getAction())) {//读取
            NdefMessage[] messages = null;
            Parcelable[] rawMsgs = intent.getParcelableArrayExtra(NfcAdapter.EXTRA_NDEF_MESSAGES);
            if (rawMsgs != null) {
                messages = new NdefMessage[rawMsgs.length];
                int tagLength = 0;
                for (int i = 0; i < rawMsgs.length; i++) {
                    messages[i] = (NdefMessage) rawMsgs[i];
                    tagLength = messages[i].toByteArray().length;
                }
            }
            String cardNo = null;
            if (messages != null) {//把数据转化成需要的数据
                try {
                    // Only the first record of the first message is parsed as text. Any exception
                    // is swallowed, so no card number is reported.
                    cardNo = StringUtil.parseTextRecord(messages[0].getRecords()[0]);
                    readNFCCardNo(cardNo);
                } catch (Exception e) {
                }
            }
        } else if (NfcAdapter.ACTION_TAG_DISCOVERED.equals(intent.getAction())) {
            Tag tag = intent.getParcelableExtra(NfcAdapter.EXTRA_TAG);
            try {
                //开始读NFC卡
                String cardNo = M1CardUtils.INSTANCE.readCard(tag);
                XLog.i("BaseNfcActivity readCard 结果 cardNo:" + cardNo);
                /* 读取卡内卡号内容成功 */
                readNFCCardNo(cardNo);
            } catch (IOException e) {
                XLog.e("BaseNfcActivity readCard 异常:" + e.getMessage());
                e.printStackTrace();
            }
        } else {
            // Actions other than NDEF and TAG discovery are only logged.
            XLog.i("BaseNfcActivity readNfcTag 未处理的action:" + intent.getAction());
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (deviceReadM1CardDelegate != null) {
            // Released after super.onDestroy and set to null, so the delegate is released only
            // once.
            deviceReadM1CardDelegate.onDestroy(this);
            deviceReadM1CardDelegate = null;
        }
    }


}
