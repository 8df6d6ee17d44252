/*
 * Adapts the Alipay BPaaS SDK to NfcPayDeviceInterface. init registers the app id from LMAppConfig
 * and, on success, hands this object to the caller and then routes the app's FyAbility scan
 * requests to the BPaaS scanner. Payment, voice and scan each start a named BPaaS service with a
 * Bundle of parameters. The result arrives asynchronously in a BPaaSCallback, which reads a nested
 * "result" Bundle. startNfcPay reports only a bar code found in extInfo. openScan reports either
 * the qrCode or the sub message.
 */
package com.talvatia.pay.saas.nfc;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alipay.iot.bpaas.api.BPaaSApi;
import com.alipay.iot.bpaas.api.BPaaSInitCallback;
import com.alipay.iot.bpaas.api.service.BPaaSCallback;
import com.alipay.iot.bpaas.api.service.BPaaSResponse;
import com.elvishew.xlog.Logger;
import com.elvishew.xlog.XLog;
import com.talvatia.pay.ability.FyAbility;
import com.talvatia.pay.ability.OpenScanCustomHandler;
import com.talvatia.pay.baselibrary.Messaage.ScanCodeMessage;
import com.talvatia.pay.saas.CustomApplicaiton;
import com.talvatia.pay.saas.LMAppConfig;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.jarmodel.OrderModel;
import com.talvatia.pay.saas.jarmodel.OrderProductModel;
import com.talvatia.pay.saas.utils.StringHelp;
import com.talvatia.pay.translate.I18nUtils;
import com.huawei.hms.ml.scan.HmsScan;

import org.greenrobot.eventbus.EventBus;

public class AliNfcPayDevice implements NfcPayDeviceInterface {

    private final Logger Log = XLog.tag("AliNfcPayDevice").build();

    @Override
    public void init(NfcPayDeviceInitCallBack callBack) {
        Bundle params = new Bundle();
        params.putLong("timeout", 72000L);
        // An empty app id returns before the SDK is called, and neither init callback runs.
        // NfcPayDeviceManager then never stores a device, so hasPayDevice stays false.
        if (LMAppConfig.getAliNfcPayDeviceAppId().isEmpty()){
            XLog.d("支付宝碰一碰AppID为空，无需初始化");
            return;
        }
        // init is asynchronous. The params Bundle carries the "timeout" value set above, and
        // success or failure arrives later on BPaaSInitCallback.
        BPaaSApi.getInstance().init(CustomApplicaiton.applicaiton, LMAppConfig.getAliNfcPayDeviceAppId(), "*", params, new BPaaSInitCallback() {
            @Override
            public void onSuccess() {
                Log.d("支付宝碰一碰设备初始化成功");
                if (callBack != null) {
                    callBack.onSuccess(AliNfcPayDevice.this);
                }
                // The scan handler is installed only after a successful init and after the
                // caller's onSuccess. This ties FyAbility scanning to an SDK that is already
                // initialised.
                initScanHandler();
            }

            @Override
            public void onFail(String errorMsg) {
                // A failure is only logged here, so the caller's init callback gets no call in
                // this case.
                Log.d("支付宝碰一碰设备初始化失败" + errorMsg);
            }
        });
    }

    private void initScanHandler() {
        // From here on, both FyAbility scan entry points open the BPaaS scanner. The activity,
        // observer, title, sound and duration arguments are not read.
        FyAbility.INSTANCE.setOpenScanCustomHandler(new OpenScanCustomHandler() {
            @Override
            public void openHmsScanActivity(AppCompatActivity gamePortActivity, Observer<String> scanObserver, String title, boolean showSoundSwitch) {
                openNfcScan(false);
            }

            @Override
            public void openContinuousScanActivity(AppCompatActivity boxOfferActivity, String title, long duration) {
                openNfcScan(true);
            }

            // The flag picks how a scanned code is delivered. Continuous mode posts a
            // ScanCodeMessage on the default EventBus. Single mode wraps the code as an HmsScan's
            // originalValue, so FyAbility.onScanResult receives it like a camera scan result.
            private void openNfcScan(boolean isContinuousScan) {
                openScan(new NfcPayDeviceScanCallBack() {
                    @Override
                    public void onSuccess(String codeValue) {
                        if (isContinuousScan) {
                            EventBus.getDefault().post(new ScanCodeMessage(codeValue));
                        } else {
                            HmsScan scan = new HmsScan();
                            scan.originalValue = codeValue;
                            FyAbility.INSTANCE.onScanResult(scan);
                        }
                    }

                    @Override
                    public void onError(String message) {

                    }
                });
            }
        });
    }

    @Override
    public void startNfcPay(OrderModel orderModel, long money, NfcPayDevicePayCallBack callBack) {
        JSONObject orderInfo = new JSONObject();
        // The amount is the only order field sent. money goes through StringHelp.formatMoneyFen
        // before being put into the JSON.
        orderInfo.put("amount", StringHelp.formatMoneyFen(money));

        Bundle params = new Bundle();
        // The IPC timeout is 5 * 60 * 1000 = 300000 ms, so the cashier page may wait up to five
        // minutes for the customer.
        params.putLong("__bpaas_ipc_timeout__", 5 * 60 * 1000L);
        params.putString("operateType", "show");
        params.putString("page", "nfc");
        // The order JSON is passed as a string under "params", next to the operate type and page
        // keys that select the NFC cashier view.
        params.putString("params", orderInfo.toJSONString());
        BPaaSApi.getInstance().startBPaaSService(LMAppConfig.getAliNfcPayDeviceAppId(), "BPaaSNfcCashier", params, new BPaaSCallback() {
            @Override
            public void onResponse(BPaaSResponse response) {
                int code = response.getCode();
                String subCode = response.getSubCode();
                String subMsg = response.getSubMsg();
                Log.d("[收到ABCP结果] " + "code=" + code + ", subCode=" + subCode + ", subMsg=" + subMsg);
                Bundle responseBundle = response.getResult();
                // Each missing layer (response result, inner "result" Bundle, extInfo, parsed
                // JSON, barCode) ends the handler silently. The pay callback therefore runs only
                // when a bar code was actually found.
                if (responseBundle == null) {
                    return;
                }
                Bundle result = responseBundle.getBundle("result");
                if (result == null) {
                    return;
                }
                int resultCode = result.getInt("code");
                String resultSubCode = result.getString("subCode");
                String resultSubMessage = result.getString("subMsg");
                String extInfo = result.getString("extInfo");
                JSONObject extInfoJSON;
                String barCode = null;
                // Only an inner code of 1000 leads to reading extInfo. Any other code leaves
                // barCode null, and the handler returns at the next check without calling back.
                if (resultCode == 1000) {
                    if (extInfo == null) {
                        return;
                    }
                    // extInfo is parsed with fastjson and cast to JSONObject, so it must hold a
                    // JSON object that contains a "barCode" string.
                    extInfoJSON = (JSONObject) JSONObject.parse(extInfo);
                    if (extInfoJSON == null) {
                        return;
                    }
                    barCode = extInfoJSON.getString("barCode");
                }
                if (barCode == null) {
                    return;
                }
                if (callBack != null) {
                    // The bar code is reported together with getDeviceType(), so the caller can
                    // tell which device produced it.
                    callBack.onSuccess(getDeviceType(), barCode);
                }
            }

            @Override
            public void onEvent(String eventId, String content, Bundle params) {
                Log.d("[收到订阅事件] eventId=" + eventId + "; data=" + content);
            }
        });
    }

    private void addProductParams(OrderModel orderModel, JSONObject orderInfo) {
        //商品参数
        JSONArray commodityJSONArray = new JSONArray();
        // "goods" is always set. A null or empty detail list gives an empty array, and otherwise
        // there is one entry per detail item. The entry fields come from localized string
        // resources, not from the item's own values.
        if (orderModel.getDetailList() != null && !orderModel.getDetailList().isEmpty()) {
            for (OrderProductModel productModel : orderModel.getDetailList()) {
                JSONObject commodityJSON = new JSONObject();
                commodityJSON.put("outGoodsId", I18nUtils.getString(R.string.shang_pin_tiao_xing_ma_dbiao_zhun_shang_pin_ma_liujiubu_wei_kong));
                commodityJSON.put("title", I18nUtils.getString(R.string.text_product_name));
                commodityJSON.put("price", I18nUtils.getString(R.string.shang_pin_jia_ge));
                commodityJSON.put("quantity", I18nUtils.getString(R.string.shang_pin_dan_pin_shu_liang));
                commodityJSONArray.add(commodityJSON);
            }
            orderInfo.put("goods", commodityJSONArray);
        } else {
            orderInfo.put("goods", commodityJSONArray);
        }
    }

    @Override
    public void playPaySuccessVoice(long money, NfcPayDeviceVoiceCallBack callBack) {
        Bundle params = new Bundle();
        // The voice event id and the industryBizType in extInfo tell BPaaSVoicePlayV2 which
        // announcement to play. moneyAmount is formatted the same way as the pay amount.
        params.putString("voiceEventId", "ZFBDZ");
        params.putString("moneyAmount", StringHelp.formatMoneyFen(money));
        JSONObject extInfoJson = new JSONObject();
        extInfoJson.put("industryBizType", "handNfcDevice");
        params.putString("extInfo", extInfoJson.toString());
        BPaaSApi.getInstance().startBPaaSService(LMAppConfig.getAliNfcPayDeviceAppId(), "BPaaSVoicePlayV2", params, new BPaaSCallback() {
            @Override
            public void onResponse(BPaaSResponse bPaaSResponse) {
                Log.d("onResponse = " + bPaaSResponse);
                // With no callback the response is only logged. Otherwise the result Bundle is
                // inspected for its "success" flag and, on failure, its sub code and message are
                // logged.
                if (callBack == null) {
                    return;
                }
                // Catching Throwable covers a null result Bundle or an unexpected shape, so a bad
                // voice response only produces a log line and never throws into the SDK.
                try {
                    Bundle bundle = bPaaSResponse.getResult();
                    boolean success = bundle.getBoolean("success");
                    if (!success) {
                        String subCode = bundle.getString("subCode");
                        String subMessage = bundle.getString("subMessage");
                        Log.d("onResponse error: " + "subCode:" + subCode + ",subMessage:" + subMessage);
                    } else {
                        Log.d("onResponse: success");
                    }
                } catch (Throwable throwable) {
                    Log.e("onResponse: " + throwable);
                }
            }

            @Override
            public void onEvent(String s, String s1, Bundle bundle) {

            }
        });
    }

    @Override
    public void openScan(NfcPayDeviceScanCallBack callBack) {
        Bundle params = new Bundle();
        // The timeout is the same five minutes (300000 ms) as the pay page.
        params.putLong("__bpaas_ipc_timeout__", 5 * 60 * 1000L);
        JSONObject orderInfo = new JSONObject();
        // scanInfo carries the localized prompt that the BPaaS scan page shows.
        orderInfo.put("scanInfo", I18nUtils.getString(R.string.qing_sao_ma));
        params.putString("params", orderInfo.toString());
        BPaaSApi.getInstance().startBPaaSService(LMAppConfig.getAliNfcPayDeviceAppId(), "BPaaSNfcScanCode", params, new BPaaSCallback() {

            @Override
            public void onResponse(BPaaSResponse bPaaSResponse) {
                int code = bPaaSResponse.getCode();
                String subCode = bPaaSResponse.getSubCode();
                String subMsg = bPaaSResponse.getSubMsg();
                Log.d("[收到ABCP结果] " + "code=" + code + ", subCode=" + subCode + ", subMsg=" + subMsg);
                Bundle responseBundle = bPaaSResponse.getResult();
                if (responseBundle == null) {
                    return;
                }
                Bundle result = responseBundle.getBundle("result");
                if (result == null) {
                    return;
                }
                int resultCode = result.getInt("code");
                String resultSubCode = result.getString("subCode");
                String resultSubMessage = result.getString("subMessage");
                String qrCode = result.getString("qrCode");
                Log.d("[收到扫码结果] " + "code=" + resultCode + ", subCode=" + resultSubCode + ", subMsg=" + resultSubMessage + ", qrCode=" + qrCode);
                if (callBack == null) {
                    return;
                }
                // A non-empty qrCode counts as success. A null or empty code passes the inner sub
                // message to onError instead, and that message can itself be null.
                if (!TextUtils.isEmpty(qrCode)) {
                    callBack.onSuccess(qrCode);
                } else {
                    callBack.onError(resultSubMessage);
                }
            }

            @Override
            public void onEvent(String eventId, String content, Bundle bundle) {
            }
        });
    }

    @Override
    public int getDeviceType() {
        // The constant 1 identifies this implementation. startNfcPay passes it on with each bar
        // code.
        return 1;
    }
}
