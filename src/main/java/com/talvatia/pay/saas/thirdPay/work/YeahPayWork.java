/*
 * Runs card, scan and QR-code payments through an external POS app's deep-link SDK and turns each
 * asynchronous reply into a synchronous HttpStatus for the AbstractSdkPayWork base. doTransaction
 * picks a request builder by payParams.payType. Each builder hands a Runnable to sendAndWait,
 * which registers a broadcast receiver, posts the send to handler and blocks on a latch until a
 * reply or a timeout. buildHttpStatus maps the reply, or null on timeout, to a status, and
 * notifySuccess pulls the channel order id out of the reply data before passing it up. ySDKApi is
 * shared state set by initSdk and rechecked in isEnvOk.
 */
package com.talvatia.pay.saas.thirdPay.work;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.thirdPay.ThirdPayEnum;
import com.talvatia.pay.translate.I18nUtils;
import com.ixdevo.android.deeplink.sdk.YSDKIEventHandler;
import com.ixdevo.android.deeplink.sdk.action.PosTradeCardConsume;
import com.ixdevo.android.deeplink.sdk.action.PosTradePayTypeQuery;
import com.ixdevo.android.deeplink.sdk.action.PosTradeQrcode;
import com.ixdevo.android.deeplink.sdk.action.PosTradeScan;
import com.ixdevo.android.deeplink.sdk.action.base.BaseResp;
import com.ixdevo.android.deeplink.sdk.api.YSDKApi;
import com.ixdevo.android.deeplink.sdk.api.YSDKFactory;
import com.ixdevo.android.deeplink.sdk.exception.YSDKNotFoundPosApplication;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * YeahPay 业务处理类。
 * <p>
 * 继承 {@link AbstractSdkPayWork}，支持扫码支付、刷卡支付、二维码支付三种模式，
 * 通过 BroadcastReceiver + CountDownLatch 同步等待 YeahPay SDK 回调结果。
 */
public class YeahPayWork extends AbstractSdkPayWork {

    /**
     * SDK entry point used by every send and by the broadcast receiver; null until initSdk runs,
     * and isEnvOk retries initialisation when it is still null.
     */
    private YSDKApi ySDKApi;

    /**
     * Upper bound on waiting for a payment reply; when it runs out, sendAndWait returns null and
     * buildHttpStatus reports a failure.
     */
    private static final long PAY_TIMEOUT_SECONDS = 120;
    /**
     * Shorter wait used only for the pay-type query, which needs no customer action.
     */
    private static final long QUERY_TIMEOUT_SECONDS = 30;

    /**
     * Values matched against payParams.payType in doTransaction; any other value is rejected with
     * an unsupported-type status.
     */
    private static final String YEAHPAY_TYPE_SCAN = "PSCAN-L";
    private static final String YEAHPAY_TYPE_CARD = "PSCD-L";
    private static final String YEAHPAY_TYPE_QRCODE = "PQSCAN-L";

    // ==================== 抽象方法实现 ====================

    @Override
    protected void initSdk(Context context) {
        XLog.i("YeahPayWork initSdk");
        ySDKApi = YSDKFactory.Companion.getInstance().getApiIml(context);
    }

    @Override
    protected void disconnectSdk() {
    }

    @Override
    protected void showPosWaitDialog() {
    }


    /**
     * Returns true if either the SDK reports the POS app installed or the package lookup finds it,
     * so an SDK exception falls through to the package check instead of failing.
     */
    @Override
    public boolean isEnvOk() {
        if (ySDKApi == null) {
            XLog.w(TAG + " isEnvOk: ySDKApi为空，尝试initWork()");
            initWork();
            if (ySDKApi == null) {
                XLog.e(TAG + " isEnvOk: ySDKApi再次初始化失败 ySDKApi=null");
                return false;
            }
        }
        try {
            // isPosInstalled may throw when the POS app is missing; both catches fall through to
            // the package-name check below.
            if (ySDKApi.isPosInstalled()) {
                XLog.i(TAG + " YeahPay isPosInstalled=true，当前设备支持YeahPay Pos支付，YeahPay版本号" + ySDKApi.getAppVersion());
                return true;
            } else {
                XLog.w(TAG + " YeahPay isPosInstalled=false，YeahPay POS 应用未安装");
            }
        } catch (YSDKNotFoundPosApplication e) {
            XLog.e(TAG + " YeahPay 环境异常 YSDKNotFoundPosApplication" + e.getMessage());
        } catch (Exception e) {
            XLog.e(TAG + " YeahPay isEnvOk: unexpected exception - " + e.getMessage(), e);
        }

        XLog.i(TAG + " 尝试通过包名判定YeahPay hasYeahPayPkg App是否安装");
        // Fallback check that can return true even after isPosInstalled returned false or threw.
        if(hasYeahPayPkg()){
            XLog.i(TAG + "ySDKApi 存在 hashCode=" + ySDKApi.hashCode());
            return true;
        }
        XLog.e(TAG + " isEnvOk: hasYeahPayPkg=false，YeahPay POS 应用未安装");
        XLog.i("YeahPay环境异常");
        return false;
    }

    @Override
    protected HttpStatus doTransaction() throws Exception {
        Context context = getContext();
        // Without a context no receiver can be registered, so this returns a failure status
        // instead of throwing.
        if (context == null) {
            HttpStatus status = new HttpStatus();
            status.success = false;
            status.msg = I18nUtils.getString(R.string.context_wei_kong_dwu_fa_fa_qi_zhi_fu);
            XLog.e(TAG + " doTransaction: context is null");
            return status;
        }

        // 按payType分发
        String payType = payParams.payType;
        XLog.i(TAG + " doTransaction payType=" + payType);
        // Set before dispatch because every request builder reads payParams.merchantId from here.
        payParams.merchantId = posSettingModel.getAccount();

        if (YEAHPAY_TYPE_SCAN.equals(payType)) {
            return doScanPay(context);
        } else if (YEAHPAY_TYPE_CARD.equals(payType)) {
            return doCardPay(context);
        } else if (YEAHPAY_TYPE_QRCODE.equals(payType)) {
            // QR-code payments skip the pay-type query and dialog and send an empty pay type, the
            // same value the dialog's first entry maps to.
            return doQrcodePayDirect(context);
        } else {
            HttpStatus status = new HttpStatus();
            status.success = false;
            status.msg = I18nUtils.getString(R.string.bu_zhi_chi_de_zhi_fu_lei_xing_b) + payType;
            XLog.e(TAG + " doTransaction: unsupported payType=" + payType);
            return status;
        }
    }

    @Override
    protected boolean isTransactionSuccess(HttpStatus status) {
        return status != null && status.success;
    }

    @Override
    protected String getErrorMessage(HttpStatus status) {
        if (status == null) {
            return I18nUtils.getString(R.string.yeahpay_zhi_fu_shi_bai);
        }
        return I18nUtils.getString(R.string.yeahpay_zhi_fu_shi_bai) +
                (TextUtils.isEmpty(status.msg) ? "" : ": " + status.msg);
    }

    @Override
    protected void notifySuccess(Object result) {
        // 先从HttpStatus中提取YeahPay返回的签名数据中的channelOrderId，
        // 尝试更新payParams.transactionId
        if (result instanceof HttpStatus && payParams != null) {
            // obj holds resp.getData() as set by buildHttpStatus; if it is null or not JSON, the
            // parse throws and is caught, leaving transactionId unchanged.
            String obj = (String) ((HttpStatus) result).obj;
            try {
                // Stored before parsing, so busiJson keeps the raw reply even when the JSON is
                // malformed.
                payParams.busiJson = obj;
                JSONObject objJson = new JSONObject(obj);
                JSONObject signData = objJson.optJSONObject("signData");
                if (signData != null) {
                    String channelOrderId = signData.optString("channelOrderId", "");
                    // transactionId is overwritten only when the reply carries a non-empty
                    // channelOrderId, e.g. signData {"channelOrderId":"C1"} sets it to "C1".
                    if (!TextUtils.isEmpty(channelOrderId)) {
                        payParams.transactionId = channelOrderId;
                        XLog.i(TAG + " notifySuccess transactionId=" + channelOrderId);
                    }
                }
            } catch (Exception e) {
                XLog.e(TAG + " notifySuccess: failed to parse data", e);
            }
        }
        // Runs whether or not the parse succeeded, so a payment the SDK reported as successful is
        // never dropped here.
        super.notifySuccess(result);
    }

    @Override
    public ThirdPayEnum getType() {
        return ThirdPayEnum.THIRD_YEAH;
    }

    @Override
    protected int connectSdk() {
        return 0;
    }

    // ==================== Private payment methods ====================

    private HttpStatus doScanPay(Context context) throws Exception {
        XLog.i(TAG + " doScanPay start");
        // The Runnable runs later on handler's thread; it reads payParams at that moment, not when
        // the lambda is created.
        return buildHttpStatus(sendAndWait(context, () -> {
            PosTradeScan.Req req = new PosTradeScan.Req();
            req.setMid(payParams.merchantId);
            req.setAmount(formatMoneyFen(payParams.payAmt));
            req.setOrderId(payParams.transactionId);
            req.setNumberOfCopiesToPrint("1");
            ySDKApi.sendReq(req);
            XLog.i(TAG + " doScanPay Send >> mid=" + req.getMid()
                    + ", orderId=" + req.getOrderId()
                    + ", amount=" + req.getAmount());
        }, PAY_TIMEOUT_SECONDS), "doScanPay");
    }

    private HttpStatus doCardPay(Context context) throws Exception {
        XLog.i(TAG + " doCardPay start");
        // Same flow as doScanPay but with a card-consume request; only the request class differs.
        return buildHttpStatus(sendAndWait(context, () -> {
            PosTradeCardConsume.Req req = new PosTradeCardConsume.Req();
            req.setMid(payParams.merchantId);
            req.setAmount(formatMoneyFen(payParams.payAmt));
            req.setOrderId(payParams.transactionId);
            req.setNumberOfCopiesToPrint("1");
            ySDKApi.sendReq(req);
            XLog.i(TAG + " doCardPay Send >> mid=" + req.getMid()
                    + ", orderId=" + req.getOrderId()
                    + ", amount=" + req.getAmount());
        }, PAY_TIMEOUT_SECONDS), "doCardPay");
    }

    private HttpStatus doQrcodePay(Context context) throws Exception {
        XLog.i(TAG + " doQrcodePay: querying available pay types...");

        // Step 1: Query available pay types
        BaseResp queryResp = sendAndWait(context, () -> {
            PosTradePayTypeQuery.Req queryReq = new PosTradePayTypeQuery.Req();
            queryReq.setMid(payParams.merchantId);
            queryReq.setOrderId(payParams.transactionId);
            ySDKApi.sendReq(queryReq);
            XLog.i(TAG + " doQrcodePay query Send >> mid=" + queryReq.getMid()
                    + ", orderId=" + queryReq.getOrderId());
        }, QUERY_TIMEOUT_SECONDS);

        List<String> displayNames = new ArrayList<>();
        List<String> sdkPayTypes = new ArrayList<>();

        // First entry is "not specified"
        displayNames.add(I18nUtils.getString(R.string.bu_zhi_ding_zhi_fu_lei_xing));
        // Index 0 pairs a "not specified" label with an empty pay type; both lists are always
        // appended together so a dialog index maps to the same position in sdkPayTypes.
        sdkPayTypes.add("");

        if (queryResp != null && queryResp.isSuccessful() && !TextUtils.isEmpty(queryResp.getData())) {
            // Data is parsed only on a successful, non-empty reply; otherwise the lists hold just
            // the "not specified" entry.
            parsePayTypes(queryResp.getData(), displayNames, sdkPayTypes);
            XLog.i(TAG + " doQrcodePay: got " + (sdkPayTypes.size() - 1) + " pay type(s)");
        } else {
            XLog.w(TAG + " doQrcodePay: query failed or returned empty data, will use empty payType");
        }

        // Step 2: Show pay type selection dialog
        String selectedPayType = showPayTypeDialog(displayNames, sdkPayTypes);
        XLog.i(TAG + " doQrcodePay: user selected sdkPayType=\"" + selectedPayType + "\"");

        // Step 3: Send qrcode pay request
        return sendQrcodePay(context, selectedPayType);
    }

    private HttpStatus doQrcodePayDirect(Context context) throws Exception {
        XLog.i(TAG + " doQrcodePayDirect: sending qrcode pay with empty payType");
        return sendQrcodePay(context, "");
    }

    private HttpStatus sendQrcodePay(Context context, String sdkPayType) throws Exception {
        // sdkPayType may be empty, which sends the request without choosing a pay type.
        return buildHttpStatus(sendAndWait(context, () -> {
            PosTradeQrcode.Req req = new PosTradeQrcode.Req();
            req.setMid(payParams.merchantId);
            req.setAmount(formatMoneyFen(payParams.payAmt));
            req.setOrderId(payParams.transactionId);
            req.setPayType(sdkPayType);
            req.setNumberOfCopiesToPrint("1");
            ySDKApi.sendReq(req);
            XLog.i(TAG + " sendQrcodePay Send >> mid=" + req.getMid()
                    + ", orderId=" + req.getOrderId()
                    + ", sdkPayType=" + req.getPayType()
                    + ", amount=" + req.getAmount());
        }, PAY_TIMEOUT_SECONDS), "sendQrcodePay");
    }


    /**
     * 通用发送并等待结果方法。
     * 处理BroadcastReceiver注册、CountDownLatch等待超时等。
     */
    private BaseResp sendAndWait(Context context, Runnable sendRunnable, long timeoutSeconds) throws InterruptedException {
        CountDownLatch latch = new CountDownLatch(1);
        AtomicReference<BaseResp> resultRef = new AtomicReference<>();

        // The action is prefixed with this app's package name, so the receiver only matches result
        // broadcasts addressed to this app.
        String actionName = context.getPackageName() + ".com.ixdevo.pos.action.link.RESULT";
        BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context ctx, Intent intent) {
                if (ySDKApi == null) {
                    // Releases the waiting thread at once; resultRef stays null, which callers
                    // report as no response.
                    latch.countDown();
                    return;
                }
                ySDKApi.handleAction(intent, new YSDKIEventHandler() {
                    @Override
                    public void onResponse(BaseResp baseResp) {
                        // Only the first countDown matters; the latch starts at one and later
                        // broadcasts cannot change the value already returned.
                        resultRef.set(baseResp);
                        latch.countDown();
                    }
                });
            }
        };

        // 结果由 YeahPay POS 应用（另一个应用）广播回来，故须为 exported
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.registerReceiver(receiver, new IntentFilter(actionName), Context.RECEIVER_EXPORTED);
        } else {
            context.registerReceiver(receiver, new IntentFilter(actionName));
        }
        try {
            // The receiver is registered before the send is posted, so a reply that arrives
            // quickly is not missed.
            handler.post(sendRunnable);
            // The boolean result is ignored; a timeout is detected by resultRef still being null.
            latch.await(timeoutSeconds, TimeUnit.SECONDS);
            return resultRef.get();
        } finally {
            try {
                // Runs on every exit path, including interruption, so a receiver is never left
                // registered; unregister errors are only logged.
                context.unregisterReceiver(receiver);
            } catch (Exception e) {
                XLog.e(TAG, e);
            }
        }
    }

    /**
     * Accepts an array of plain strings, used as both label and code, or of objects whose code and
     * name come from the first non-empty of several keys. Example: {"payType":"A1","name":"Alpha"}
     * adds label "Alpha" with code "A1"; an object with no code key is skipped. A parse error
     * keeps the entries added before it.
     */
    private void parsePayTypes(String data, List<String> displayNames, List<String> sdkPayTypes) {
        try {
            JSONArray array = new JSONArray(data);
            for (int i = 0; i < array.length(); i++) {
                Object obj = array.opt(i);
                if (obj instanceof String) {
                    displayNames.add((String) obj);
                    sdkPayTypes.add((String) obj);
                } else if (obj instanceof JSONObject) {
                    JSONObject item = (JSONObject) obj;
                    String tradeCode = firstNonEmpty(
                            item.optString("tradeCode"),
                            item.optString("payType"),
                            item.optString("pay_type"),
                            item.optString("type"),
                            item.optString("code")
                    );
                    String tradeName = firstNonEmpty(
                            item.optString("tradeName"),
                            item.optString("name"),
                            item.optString("payTypeName"),
                            tradeCode
                    );
                    if (!TextUtils.isEmpty(tradeCode)) {
                        displayNames.add(tradeName);
                        sdkPayTypes.add(tradeCode);
                    }
                }
            }
        } catch (Exception e) {
            XLog.e(TAG + " parsePayTypes failed", e);
        }
    }

    /**
     * 通过Handler在UIThread显示对话框，CountDownLatch同步等待用户选择结果。
     */
    private String showPayTypeDialog(List<String> displayNames, List<String> sdkPayTypes) throws InterruptedException {
        CountDownLatch latch = new CountDownLatch(1);
        AtomicReference<String> resultRef = new AtomicReference<>("");

        handler.post(() -> {
            String[] items = displayNames.toArray(new String[0]);
            new AlertDialog.Builder(activity)
                    .setTitle(I18nUtils.getString(R.string.xuan_ze_er_wei_ma_zhi_fu_lei_xing))
                    .setItems(items, (dialog, which) -> {
                        // which is the tapped row index, valid for sdkPayTypes because the dialog
                        // rows come from displayNames in the same order.
                        resultRef.set(sdkPayTypes.get(which));
                        latch.countDown();
                    })
                    .setOnCancelListener(dialog -> latch.countDown())
                    .show();
        });

        // No timeout: the caller waits until the user picks an item or cancels.
        latch.await();
        return resultRef.get();
    }

    // ==================== 工具方法 ====================

    private static String firstNonEmpty(String... values) {
        for (String v : values) {
            if (!TextUtils.isEmpty(v)) {
                return v;
            }
        }
        return "";
    }

    private HttpStatus buildHttpStatus(BaseResp resp, String methodName) {
        HttpStatus status = new HttpStatus();
        // A null response covers both the timeout case and a broadcast received while ySDKApi was
        // null.
        if (resp == null) {
            status.success = false;
            status.msg = I18nUtils.getString(R.string.zhi_fu_chao_shi_huo_wei_shou_dao_xiang_ying);
            XLog.e(TAG + " " + methodName + ": timeout or no response");
        } else {
            status.success = resp.isSuccessful();
            status.code = resp.getCode();
            status.msg = resp.getMsg();
            // The raw data string is kept in obj so notifySuccess can parse the signature data
            // later.
            status.obj = resp.getData();
            XLog.i(TAG + " " + methodName + " Recv << isSuccess=" + resp.isSuccessful()
                    + ", code=" + resp.getCode()
                    + ", msg=" + resp.getMsg()
                    + ", data=" + resp.getData());
        }
        return status;
    }

    public boolean hasYeahPayPkg() {
        Context context = getContext();
        if (context == null) {
            return false;
        }
        PackageManager packageManager = context.getPackageManager();
        String packageName = "com.ixdevo.android.sgpos";
        try {
            // getPackageInfo throws NameNotFoundException when the package is absent, which is the
            // only false path besides a null context.
            packageManager.getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

}
