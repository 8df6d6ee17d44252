/*
 * Turns payment, refund, order, pickup-code, pump, ticket, print-error and service-call events
 * into ordered lists of sound-clip keys and plays them through one MediaPlayer at a time. Most
 * public methods first check local config switches, then build the key list, usually with
 * VoiceTemplate, and pass it to the speak overloads. speak queues each request on a single-thread
 * executor, so requests play in the order they were submitted. Each queued task stops the current
 * player and then runs start() once per repeat. start() maps every key to an asset path with
 * getFilePath, plays the clips back to back through completion callbacks, and blocks until the
 * chain ends, fails or times out. The singleton, the current player field and the descriptor cache
 * are shared by every caller.
 */
package com.talvatia.pay.saas.voice;

import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.media.MediaPlayer;
import android.text.TextUtils;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.saas.CustomApplicaiton;
import com.talvatia.pay.saas.LMAppConfig;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.config.SSAppConfig;
import com.talvatia.pay.saas.constants.DataConstants;
import com.talvatia.pay.saas.jarmodel.OrderModel;
import com.talvatia.pay.saas.jarmodel.OrderProductModel;
import com.talvatia.pay.saas.login.LoginCtrl;
import com.talvatia.pay.saas.manager.SqliteProductManager;
import com.talvatia.pay.saas.model.SpeakStateModel;
import com.talvatia.pay.saas.model.UserModel;
import com.talvatia.pay.saas.nfc.NfcPayDeviceManager;
import com.talvatia.pay.saas.utils.MmkvUtil;
import com.talvatia.pay.saas.utils.StringHelp;
import com.talvatia.pay.translate.I18nUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

public class VoiceSpeaker {
    private static final String TAG = "VoiceSpeaker";
    private static final String TICKET = "ticket";
    /**
     * Created eagerly when the class loads, so getInstance never returns null and every caller
     * shares the same player, cache and queue.
     */
    private static VoiceSpeaker sInstance = new VoiceSpeaker();

    public final static String DEFAULT_PKG_NAME = "sound";
    /**
     * Clip-group prefixes: getFilePath joins a non-empty prefix to each key with an underscore, so
     * PREFIX_AMT with key "yuan" resolves to "sound/tran_yuan.mp3" in the default folder.
     */
    public final static String PREFIX_AMT = "tran";
    public final static String PREFIX_ORDER = "order";
    /**
     * Player of the most recent start(); written on the executor thread, cleared by releaseMp, and
     * stopped at the beginning of every queued task so a new announcement cuts off the old one.
     */
    private MediaPlayer mediaPlayer;
    private boolean enableSpeaker = true;
    private boolean longSpeaker = false;
    /**
     * Caches opened asset descriptors by full asset path so repeated clips such as digits are not
     * reopened; an entry is dropped only when loading it for playback throws.
     */
    private HashMap<String, AssetFileDescriptor> fileDescriptorHashMap = new HashMap<>(30);
    private final String YOU_DAO_TTS_URL;
    private final String SO_GOU_TTS_URL;
    private final String BAI_DU_TTS_URL;

    public static VoiceSpeaker getInstance() {
        return sInstance;
    }

    private VoiceSpeaker() {
        YOU_DAO_TTS_URL = "https://tts.youdao.com/fanyivoice?word=%s&le=zh-CN&keyfrom=speaker-target";
        SO_GOU_TTS_URL = "https://fanyi.sogou.com/reventondc/synthesis?text={%s}&speed=1&lang=zh-CHS&from=translateweb&speaker=5";
        BAI_DU_TTS_URL = "https://tts.baidu.com/text2audio?tex=%s&cuid=baike&lan=ZH&ctp=1&pdt=301&vol=9&rate=32&per=0&qq-pf-to=pcqq.group";
        // Restores the persisted switch, defaulting to on; setEnableSpeaker writes the same key.
        enableSpeaker = MmkvUtil.get("order_play_sound", true);
    }

    /**
     * Both single-clip order prompts play only when order voice is enabled, and they pass
     * forcePlay false, so start() also requires the phone-POS project.
     */
    public void speakExpressNotOrder() {
        if (!SSAppConfig.getLocalConfig().isOrderVoicePlay()) {
            XLog.i(" 订单语音播报关闭 ！！！ ");
            return;
        }
        List<String> voices = new ArrayList<>();
        voices.add("express_not_order");
        speak(PREFIX_ORDER, voices);
    }

    public void speakOrderProductNotConfirm() {
        if (!SSAppConfig.getLocalConfig().isOrderVoicePlay()) {
            XLog.i(" 订单语音播报关闭 ！！！ ");
            return;
        }
        List<String> voices = new ArrayList<>();
        voices.add("product_not_confirm");
        speak(PREFIX_ORDER, voices);
    }

    /**
     * Checks no voice switch here; only start()'s phone-POS check applies.
     */
    public void speakTranFailed() {
        speak(PREFIX_AMT, Arrays.asList("failed"));
    }

    /**
     * 退款语音播报
     *
     * @param amt
     */
    public void speakRefundAmt(long amt) {
        if (!SSAppConfig.getLocalConfig().isMoneyVoicePlay())
            return;
        if (LMAppConfig.isZZTQProject())
            return;

        // A zero or negative amount still gets a generic "refund_success" clip instead of reading
        // a number; positive amounts are read as refund + amount + yuan.
        if (amt <= 0) {
            speak(PREFIX_AMT, Arrays.asList("refund_success"));
            return;
        }
        List<String> voices = new VoiceTemplate().prefix("refund").numString(StringHelp.formatMoneyFen(amt)).suffix("yuan").gen();

        if (voices.size() > 0) {
            speak(PREFIX_AMT, voices);
        }
    }

    public void speakNotifyAmt(long amt) {
        if (!SSAppConfig.getLocalConfig().isMoneyVoicePlay())
            return;

        List<String> voices = new VoiceTemplate().
                numString(StringHelp.formatMoneyFen(amt)).gen();
        // Final order is "notify_you_have", the amount clips, "yuan", then a direction clip; an
        // amount of 0 takes the refund clip because only amt > 0 selects collection.
        voices.add(0, "notify_you_have");
        voices.add("yuan");
        voices.add(amt > 0 ? "notify_collection" : "notify_refund");

        if (voices.size() > 0) {
            speak(PREFIX_AMT, voices);
        }
    }

    public void spearkInAmt(long amt) {
        // Non-positive amounts are ignored here, unlike speakRefundAmt, which still plays a
        // fallback clip.
        if (amt <= 0)
            return;

        if (!SSAppConfig.getLocalConfig().isMoneyVoicePlay()) {
            return;
        }

        List<String> voices = new VoiceTemplate().prefix("collection").numString(StringHelp.formatMoneyFen(amt)).suffix("yuan").gen();

        if (voices.size() > 0) {
            speak(PREFIX_AMT, voices);
        }
    }

    public void speak(OrderModel orderModel) {
        if (!SSAppConfig.getLocalConfig().isOrderVoicePlay()) {
            XLog.i(" 订单语音播报关闭 ！！！ ");
            return;
        }
        if (orderModel == null)
            return;
        List<String> voices = new ArrayList<>();
        String prefix = null;

        // True only for a channel matched by FyMinApp that is a new, paid order whose memo starts
        // with the fixed quick-checkout phrase or contains its localized string; such orders are
        // announced as payments rather than as orders.
        boolean thirdOrderQuickPaySounds = DataConstants.ChannelType.FyMinApp.contains(orderModel.getChannelType()) && orderModel.newOrderVoice && !orderModel.isNotPay() && !TextUtils.isEmpty(orderModel.getUserMemo())
                && (orderModel.getUserMemo().startsWith("订单快速收银") || orderModel.getUserMemo().contains(I18nUtils.getString(R.string.ding_dan_kuai_su_shou_yin)));
        String payType = "";
        // NPPPAY orders use the "_npp" variant of the collection and refund keys, e.g.
        // "collection_npp".
        String payNpp = "NPPPAY";
        if (payNpp.equals(orderModel.getPayType())) {
            payType = "_npp";
        }

        // Payment-style orders, meaning heavy orders, channel "01" and quick-pay orders, read an
        // amount under PREFIX_AMT; all other orders announce a channel type under PREFIX_ORDER.
        // Nothing is queued for a payment-style order that is not a new-order voice unless the
        // refund block below applies.
        if (orderModel.isHeavyOrder() || "01".equals(orderModel.getChannelType()) || thirdOrderQuickPaySounds) {
            if (!SSAppConfig.getLocalConfig().isMoneyVoicePlay())
                return;
            if (orderModel.newOrderVoice) {
                // The gas-merchant announcement takes precedence; if it queued audio, nothing else
                // is spoken for this order.
                if (gasSpeaker(orderModel))
                    return;
                // When an NFC pay device is attached and the pay type is ALIPAY or FWC, the device
                // plays its own success sound and the app plays nothing.
                if (NfcPayDeviceManager.getInstance().hasPayDevice() && ("ALIPAY".equals(orderModel.getPayType()) || "FWC".equals(orderModel.getPayType()))) {
                    NfcPayDeviceManager.getInstance().getPayDevice().playPaySuccessVoice(orderModel.getPayAmt(), null);
                    return;
                }
                prefix = PREFIX_AMT;
                voices = new VoiceTemplate().prefix("collection" + payType).numString(StringHelp.formatMoneyFen(orderModel.getPayAmt())).suffix("yuan").gen();
            }
        } else {
            prefix = PREFIX_ORDER;
            // The express clip is added even for orders that are not new-order voices, so such an
            // order still speaks "express_order" alone under PREFIX_ORDER.
            if (orderModel.getOrderState().equals("04") && orderModel.getExpressState().equals("2")) {
                voices.add("express_order");
            }
            if (orderModel.newOrderVoice) {
                if (gasSpeaker(orderModel)) {
                    return;
                }

                // Each listed channel code adds one channel-specific clip; "03" and "04" share a
                // clip.
                switch (orderModel.getChannelType()) {
                    case "02"://饿了么
                        voices.add("ele_waimai");
                        break;
                    case "03"://美团
                    case "04"://美团
                        voices.add("meituan_waimai");
                        break;
                    case "09"://抖音
                        voices.add("douyin_waimai");
                        break;
                    case "14"://奥米
                        voices.add("aomi_waimai");
                        break;
                    case "15":
                        voices.add("douyin_hour");
                        break;
                    case "16":
                        voices.add("jd_waimai");
                        break;
                    case "17"://美团闪购
                        voices.add("mtsg_waimai");
                        break;
                    default:
                        // Unknown channels fall back to the "waimai" clip for cell orders and to
                        // "tangshi" otherwise.
                        if (orderModel.isCellOrder()) {
                            voices.add("waimai");
                        } else {
                            voices.add("tangshi");
                        }
                        break;
                }
            }
        }
        // Refund announcements apply only when this is not a new-order voice and the order state
        // is "99", or it is a third-party order in one of the third-party refund states; the
        // amount list then replaces anything built above.
        if (!orderModel.newOrderVoice && ("99".equals(orderModel.getOrderState()) || orderModel.isThirdOrder() && DataConstants.OrderStatus.thirdRefundStates.contains(orderModel.getOrderState()))) {
            SpeakStateModel speakState = SqliteProductManager.getInstance().findSpeakState(orderModel.getOrderNo(), 1);
            // The stored speak state for this order number (type 1) decides whether the refund was
            // already announced, which prevents repeats when the same refund update arrives again.
            if (!SpeakStateModel.isCanSpeak(speakState))
                return;
            // Marked as spoken and saved before the money-voice check, so a refund seen while
            // money voice is off is recorded and will not be spoken later either.
            speakState.setState("1");
            SqliteProductManager.getInstance().saveOrUpdateSpeakModel(speakState);
            if (!SSAppConfig.getLocalConfig().isMoneyVoicePlay())
                return;
            prefix = PREFIX_AMT;
            voices = new VoiceTemplate().prefix("refund" + payType).numString(StringHelp.formatMoneyFen(orderModel.getRefundAmt())).suffix("yuan").gen();
        }
        // Forced play bypasses the phone-POS check in start(); a null prefix means no branch
        // produced a list.
        if (prefix != null && !voices.isEmpty()) {
            //播一遍
            this.speak(prefix, voices, 1, true);
        }
    }

    public void speakWaitConfirmOrder() {
        VoiceSpeaker.getInstance().speak(VoiceSpeaker.PREFIX_ORDER, Arrays.asList("tangshi"));
    }

    public void speakNewReserveOrder() {
        VoiceSpeaker.getInstance().speak(VoiceSpeaker.PREFIX_ORDER, Arrays.asList("desk_new_reserve"));
    }

    public void speakCancelReserveOrder() {
        VoiceSpeaker.getInstance().speak(VoiceSpeaker.PREFIX_ORDER, Arrays.asList("desk_cancel_reserve"));
    }

    public void speakRefundConfirmOrder() {
        VoiceSpeaker.getInstance().speak(VoiceSpeaker.PREFIX_ORDER, Arrays.asList("refund_confirm_mm"));
    }

    public void payNo() {

    }

    public void speakCustomerCall() {

    }

    public void orderDoneSpeaker(OrderModel orderModel) {
        orderDoneSpeaker(orderModel, 3);
    }

    /**
     * Defaults to three repeats through the single-argument overload; a gas merchant's pump
     * announcement replaces the meal-code call and plays only once.
     */
    public void orderDoneSpeaker(OrderModel orderModel, int playCount) {
        if (playCount < 1)
            return;
        if (gasSpeaker(orderModel)) {
            return;
        }
        orderDoneSpeaker(orderModel.getMealCodeStr(), playCount);
    }

    public void orderDoneSpeaker(String mealCodeStr, int playCount) {
        if (!SSAppConfig.getLocalConfig().isOrderVoicePlay()) {
            XLog.i(" 订单语音播报关闭 ！！！ ");
            return;
        }
        if (playCount < 1)
            return;
        VoiceTemplate template = new VoiceTemplate();
        // Reads the meal code as "please" + code + "number_get_goods" under PREFIX_AMT, repeated
        // playCount times on the executor thread.
        List<String> list = template.prefix("please").numString(mealCodeStr).suffix("number_get_goods").gen();
        speak(PREFIX_AMT, list, playCount);
    }

    public void speak(final String prefix, final List<String> list) {
        this.speak(prefix, list, 1, false);
    }

    public void speak(final String prefix, final List<String> list, int playCount) {
        this.speak(prefix, list, playCount, false);
    }

    public void speak(final String prefix, final List<String> list, int playCount, boolean forcePlay) {
        this.speak(prefix, list, playCount, forcePlay, null);
    }

    interface SpeakListener {
        void error();
    }

    /**
     * A single worker thread serializes all announcements; start() blocks this thread while a clip
     * chain plays, so queued requests wait their turn.
     */
    private ExecutorService service = Executors.newSingleThreadExecutor();

    public void speak(final String prefix, final List<String> list, int playCount, boolean forcePlay, SpeakListener listener) {
        if (service == null)
            return;
        // Runs asynchronously, so callers return at once and never see playback errors except
        // through the listener.
        service.execute(new Runnable() {
            @Override
            public void run() {
                //不管上一条是否播放完 直接干掉
                releaseMp(mediaPlayer);
                // Each repeat runs only after the previous start() call has returned, which
                // happens when its chain finishes, fails or waits out the 8-second limit.
                for (int i = 0; i < playCount; i++) {
                    //重播
                    start(prefix, list, forcePlay, listener);
                }
            }
        });
    }

    //门票小票语音播报
    public boolean playTicketVoice(OrderModel orderModel) {
        if (orderModel == null) {
            return false;
        }
        List<String> VoiceList = new ArrayList<>();
        VoiceTemplate gen = new VoiceTemplate();
        List<OrderProductModel> detailList = orderModel.getDetailList();
        // Each product with a positive count and a non-empty name contributes its ticket-type
        // clip, its count read digit by digit with the "tran_" prefix, and "ticket".
        for (OrderProductModel orderProductModel : detailList) {
            String goodsName = orderProductModel.getGoodsName();
            if (orderProductModel.getGoodsNumber() > 0 && !TextUtils.isEmpty(goodsName)) {
                for (DataConstants.AdmissionTicketType admissionTicketType : DataConstants.AdmissionTicketType.values()) {
                    if (goodsName.contains(admissionTicketType.ticketName)) {
                        VoiceList.add(admissionTicketType.voiceName);
                        List<String> numList = gen.genReadableMoney(StringHelp.formatDoubleCount(orderProductModel.getGoodsNumber()));
                        for (int i = 0; i < numList.size(); i++) {
                            VoiceList.add("tran_" + numList.get(i));
                        }
                        VoiceList.add("ticket");
                        // Only the first matching ticket type is used for a product, even if its
                        // name contains several ticket names.
                        break;
                    }
                }
            }
        }
        // Queued with an empty prefix because every key already carries its own folder prefix. The
        // return value reports whether any clips were queued, not whether they played, since
        // forcePlay is false.
        VoiceSpeaker.getInstance().speak("", VoiceList);
        return VoiceList.size() > 0;
    }

    /**
     * 加油商户语音播报
     *
     * @param orderModel
     */
    public boolean gasSpeaker(OrderModel orderModel) {
        // Applies only to gas merchants and orders whose channel equals FyMinApp; a false return
        // tells callers to announce the order their usual way.
        if (!LoginCtrl.getInstance().getUserModel().isBusiGas()) {
            return false;
        }

        boolean isBusiNewGas = LoginCtrl.getInstance().getUserModel().isBusiNewGas();

        if (!DataConstants.ChannelType.FyMinApp.equals(orderModel.getChannelType())) {
            return false;
        }

        // New-gas merchants take the pump number from the table terminal name; if that is empty,
        // or for other gas merchants, the first product name ending with either pump suffix is
        // used.
        String gasNo = "";

        if (isBusiNewGas) {
            //新逻辑
            gasNo = orderModel.getTableTermName();
        }

        if (TextUtils.isEmpty(gasNo)) {
            for (OrderProductModel detail : orderModel.getDetailList()) {
                if (detail.getGoodsName().endsWith(I18nUtils.getString(R.string.hao_you_qiang)) || detail.getGoodsName().endsWith(I18nUtils.getString(R.string.hao_qiang))) {
                    gasNo = detail.getGoodsName();
                    break;
                }
            }
        }

        if (!TextUtils.isEmpty(gasNo)) {

            // Strips both pump suffixes so only the number is left, e.g. a product name of "3"
            // followed by the pump suffix becomes "3", which genReadableMoney turns into digit
            // clips.
            gasNo = gasNo.replace(I18nUtils.getString(R.string.hao_you_qiang), "").replace(I18nUtils.getString(R.string.hao_qiang), "");

            VoiceTemplate voiceTemplate = new VoiceTemplate();


            List<String> gen = new ArrayList<>();

            List<String> tableList = voiceTemplate.genReadableMoney(gasNo);

            for (int i = 0; i < tableList.size(); i++) {
                gen.add("tran_" + tableList.get(i));
            }
            /*【xx号枪加油】*/
            gen.add("hao_qiang_jia_you");

            List<String> vouCher = new VoiceTemplate()
                    .prefix("")
                    .numString(StringHelp.formatMoneyFen(orderModel.getOrderDisAmt()))
                    .suffix("yuan")
                    .gen();

            // Empty entries are skipped because they would resolve to a bare "tran_" asset path.
            for (int i = 0; i < vouCher.size(); i++) {
                if (TextUtils.isEmpty(vouCher.get(i))) {
                    continue;
                }
                gen.add("tran_" + vouCher.get(i));
            }

            // The detailed part adds the pay-method clip, the paid amount and any discount;
            // without it only the pump number and the order amount are read.
            if (SSAppConfig.getLocalConfig().isOrderVoicePlayDetail()) {
                /*【支付方式】*/
                String payType = orderModel.getPayType();
                String payTypeName = "paytype_other";

                // A non-empty payTypeExtra, or an unlisted pay type, keeps the generic
                // "paytype_other" clip.
                if (TextUtils.isEmpty(orderModel.getPayTypeExtra())) {
                    switch (payType) {
                        case "LETPAY":
                        case "WXTSLET":
                        case "WXWMLET":
                        case "JSAPI":
                        case "WECHAT":
                            payTypeName = "paytype_wx";
                            break;
                        case "FWC":
                        case "ALIPAY":
                            payTypeName = "paytype_alipay";
                            break;
                        case "CASH":
                            /*【现金支付】*/
                            payTypeName = "paytype_cash";
                            break;
                        case "UNIONPAY":
                            payTypeName = "paytype_unpay";
                            break;
                    }
                }

                gen.add(payTypeName);

                /*【实收】*/
                vouCher = new VoiceTemplate()
                        .prefix("")
                        .numString(StringHelp.formatMoneyFen(orderModel.getPayAmt()))
                        .suffix("yuan")
                        .gen();

                for (int i = 0; i < vouCher.size(); i++) {
                    if (TextUtils.isEmpty(vouCher.get(i))) {
                        continue;
                    }
                    gen.add("tran_" + vouCher.get(i));
                }

                // The discount is the order amount minus the paid amount, read only when positive:
                // 10000 and 9500 give 500 and add "order_discount" with its amount, while equal
                // amounts add nothing.
                long disAmt = orderModel.getOrderDisAmt() - orderModel.getPayAmt();
                if (disAmt > 0) {
                    /*【为您优惠xx元】*/
                    gen.add("order_discount");

                    /*【优惠 xx元】*/
                    vouCher = new VoiceTemplate()
                            .prefix("")
                            .numString(StringHelp.formatMoneyFen(disAmt))
                            .suffix("yuan")
                            .gen();

                    for (int i = 0; i < vouCher.size(); i++) {
                        if (TextUtils.isEmpty(vouCher.get(i))) {
                            continue;
                        }
                        gen.add("tran_" + vouCher.get(i));
                    }
                }
            }

            // Plays once with forcePlay false, so the phone-POS check in start() applies; true is
            // returned as soon as the list is queued.
            speak("", gen, 1);
            return true;
        }
        return false;
    }


    private void start(final String prefix, List<String> list, boolean forcePlay, SpeakListener listener) {
        // Without forcePlay, sound plays only in the phone-POS project; this is the check every
        // non-forced speak call passes through.
        if (!forcePlay && !LMAppConfig.isPhonePosProject()) {
            return;
        }
        if (list == null || list.size() < 1) {
            return;
        }

        // The monitor is held for the whole chain including the wait, so any other thread entering
        // start() waits until this announcement ends.
        synchronized (VoiceSpeaker.this) {
            XLog.i(TAG + " 开始播放声音：" + prefix + " " + list.toString());
            final CountDownLatch latch = new CountDownLatch(1);
            // One-element array so the completion lambda can advance the index of the next clip to
            // load.
            final int[] count = {0};
            try {
                // Only the first key is checked for emptiness and may be a URL; every later key is
                // always loaded as an asset.
                String p = list.get(0);
                if (TextUtils.isEmpty(p)) {
                    return;
                }
                MediaPlayer mediaPlayeCurr = null;

                if (p.contains("http")) {
                    //远程播报
                    mediaPlayeCurr = new MediaPlayer();
                    mediaPlayer = mediaPlayeCurr;
                    mediaPlayeCurr.setDataSource(p);
                } else {
                    mediaPlayeCurr = new MediaPlayer();
                    mediaPlayer = mediaPlayeCurr;
                    //本地播报
                    AssetFileDescriptor afd = getAssetFileDescription(getFilePath(prefix, list.get(0)));
                    // If the asset cannot be opened, afd is null and this line throws; the outer
                    // catch then reports the error and releases the latch, so no wait follows.
                    mediaPlayeCurr.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
                }

                // Playback starts in the prepared callback, not here; the latch is what keeps
                // start() from returning early.
                mediaPlayeCurr.prepareAsync();
                mediaPlayeCurr.setOnPreparedListener(mp -> {
                    try {
                        XLog.e(TAG + " onPrepared ");
                        mp.start();
                    } catch (Exception e) {
                        latch.countDown();
                    }
                });

                // Returning false lets MediaPlayer also call the completion listener; the player
                // has already been released by then.
                mediaPlayeCurr.setOnErrorListener((mp, what, extra) -> {
                    XLog.e(TAG + " 播放异常了 " + what + " " + extra);
                    releaseMp(mp);
                    latch.countDown();
                    if (listener != null) {
                        listener.error();
                    }
                    return false;
                });

                // Reuses the same player for the next clip: reset, load the next descriptor,
                // prepare again, so clips play back to back without gaps from recreating players.
                mediaPlayeCurr.setOnCompletionListener(mp -> {
                    try {
                        mp.reset();
                        count[0]++;
                        String key = null;
                        AssetFileDescriptor afd = null;
                        // After the last clip count[0] equals the list size, afd stays null and
                        // the chain ends below; a clip that fails to open also yields null and
                        // ends the chain early.
                        if (count[0] < list.size()) {
                            key = getFilePath(prefix, list.get(count[0]));
                            afd = getAssetFileDescription(key);
                        }
                        try {
                            if (afd != null) {
                                mp.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
                                mp.prepareAsync();
                            } else {
                                releaseMp(mp);
                                latch.countDown();
                            }
                        } catch (Exception e) {
                            // A descriptor that throws here is evicted from the cache so the next
                            // play reopens the asset.
                            XLog.e(TAG + " 加载 AssetFileDescriptor 文件异常了 ", e);
                            removeAssetFileDescription(key);
                            releaseMp(mp);
                            latch.countDown();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                });
            } catch (Exception e) {
                // Any failure while setting up the first clip is reported to the listener and
                // releases the latch so the wait below returns at once.
                if (listener != null) {
                    listener.error();
                }
                e.printStackTrace();
                latch.countDown();
            }

            //播报等待
            try {
                XLog.i(TAG + " -----开始执行语音播报");
                // Waits at most 8 seconds for the chain; longer sequences are left playing while
                // the next queued repeat or request begins. notifyAll needs this monitor, which
                // the synchronized block holds.
                latch.await(8 * 1000, TimeUnit.MILLISECONDS);
                notifyAll();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * 停止当前播放
     *
     * @param mp
     */
    private void releaseMp(MediaPlayer mp) {
        // Stop and release are guarded separately so release still runs when stop throws on a
        // player in the wrong state.
        if (mp == null)
            return;
        try {
            mp.stop();
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            mp.release();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Clears the shared field even when mp is not the current player.
        mediaPlayer = null;
        XLog.i(TAG + " -----结束执行语音播报");

        try {
            // A 200 ms pause after every release, which also delays the next task on the executor.
            Thread.sleep(200);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    private String getFilePath(final String prefix, String pop) {
        final UserModel userModel = LoginCtrl.getInstance().getUserModel();
        // Folder choice in order: hzg merchant, dzb merchant, Japanese, English, then the default
        // "sound" folder; an empty prefix drops the underscore, so prefix "" and key "tran_5" give
        // "sound/tran_5.mp3".
        if (userModel != null && userModel.isMerTypeHzg()) {
            if (TextUtils.isEmpty(prefix))
                return String.format("hzg_sound/%s.mp3", pop);
            return String.format("hzg_sound/%s_%s.mp3", prefix, pop);
        }else  if (userModel != null && userModel.isMerTypeDzb()) {
            if (TextUtils.isEmpty(prefix))
                return String.format("dzb_sound/%s.mp3", pop);
            return String.format("dzb_sound/%s_%s.mp3", prefix, pop);
        }
        if (I18nUtils.isJP()) {
            if (TextUtils.isEmpty(prefix))
                return String.format("jp_sound/%s.mp3", pop);
            return String.format("jp_sound/%s_%s.mp3", prefix, pop);
        }
        if (I18nUtils.isEN()) {
            if (TextUtils.isEmpty(prefix))
                return String.format("en_sound/%s.mp3", pop);
            return String.format("en_sound/%s_%s.mp3", prefix, pop);
        }
        if (TextUtils.isEmpty(prefix))
            return String.format("sound/%s.mp3", pop);
        return String.format("sound/%s_%s.mp3", prefix, pop);
    }

    public boolean isEnableSpeaker() {
        return enableSpeaker;
    }

    /**
     * Persisted immediately so the constructor restores it after a restart.
     */
    public void setEnableSpeaker(boolean enableSpeaker) {
        this.enableSpeaker = enableSpeaker;

        //持久化订单语音播报
        MmkvUtil.put("order_play_sound", enableSpeaker);
    }

    private AssetFileDescriptor getAssetFileDescription(String key) {
        if (fileDescriptorHashMap == null) {
            return null;
        }
        // Cache hits skip AssetManager; a failed open logs, returns null and caches nothing, so
        // the next call tries again.
        AssetFileDescriptor afd = fileDescriptorHashMap.get(key);
        if (afd != null) {
            return afd;
        }

        AssetManager assetManager = CustomApplicaiton.applicaiton.getAssets();
        try {
            // Assets must be stored uncompressed for openFd to succeed; compressed files throw and
            // are treated as missing.
            afd = assetManager.openFd(key);
            if (afd != null) {
                fileDescriptorHashMap.put(key, afd);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return afd;
    }

    private void removeAssetFileDescription(String key) {
        // A null key is possible when the chain had no next clip; recreating a null map restores
        // the cache for later use.
        if (key == null) {
            return;
        }
        if (fileDescriptorHashMap == null) {
            fileDescriptorHashMap = new HashMap<>(30);
            return;
        }
        fileDescriptorHashMap.remove(key);
    }

    private long lastSpeakPrintTime = 0;

    /**
     * 播报打印错误
     */
    public void speakPrintError() {
        // The first call always plays because lastSpeakPrintTime starts at 0; later calls within
        // 15 seconds of the last queued one are dropped.
        long speakTimeMillis = System.currentTimeMillis() - lastSpeakPrintTime;
        //十五秒内不重复播报
        if (speakTimeMillis < 15 * 1000) {
            return;
        }

        speak("print", Collections.singletonList("error"));
        lastSpeakPrintTime = System.currentTimeMillis();
    }

    /**
     * 播报小程序服务呼叫
     *
     * @param callText
     */
    public void speakCustomerCall(String callText) {
        if (!SSAppConfig.getLocalConfig().isSmallCallServer()) {
            XLog.i(TAG + " 小程序呼叫服务音播报关闭 ！！！ ");
            return;
        }

        XLog.i(TAG + " 小程序呼叫服务音播报打开 ！ " + callText);
        // Forced play bypasses the phone-POS check, and the repeat count comes from local config;
        // callText is only logged, never spoken.
        speak("", Arrays.asList("customer_call"),
                SSAppConfig.getLocalConfig().getMiniAppCallServerVoiceCount(), true);
    }

    private void playOnlineSound(String soundUrlDict, SpeakListener listener) {
        try {
            MediaPlayer mediaPlayer = new MediaPlayer();
            mediaPlayer.setDataSource(soundUrlDict);
            mediaPlayer.prepareAsync();
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mediaPlayer) {
                    mediaPlayer.start();
                }
            });
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    XLog.i("TAG+  onCompletion soundUrlDict   " + soundUrlDict);
                    if (mp != null) {
                        mp.release();
                    }
                }
            });
            mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mediaPlayer, int i, int i1) {
                    XLog.i("TAG+  onError soundUrlDict   " + soundUrlDict + "  i " + i + " i1 " + i1);
                    if (null != listener) {
                        listener.error();
                    }
                    return false;
                }
            });
        } catch (IOException e) {
            XLog.i("  MediaPlayer : " + e.getMessage());
        }
    }

}
