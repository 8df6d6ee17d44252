/*
 * Runs the checkout dialog that verifies third-party group-buy coupon codes and turns them into
 * payment discounts. A code typed, scanned by camera or sent by a hardware scanner goes to
 * verifyCode. The result then either goes to the confirm page, where a coupon count is chosen and
 * consumeCoupon redeems it, or goes to queryExistsCouponCode, which loads coupons already redeemed
 * against that code, or stored-value cards for the time-card page. Accepted items collect in
 * useCouponList, keyed by uuid. The caller gets them through
 * OnGroupCouponListener.onCouponVerifyDone. setLastGroupList must run before show, because the pay
 * type, order and srcPayType it sets are read by onShow and by every check.
 */
package com.talvatia.pay.saas.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.text.InputType;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.DigitsKeyListener;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;

import com.talvatia.pay.ability.FyAbility;
import com.talvatia.pay.baselibrary.util.ArrayUtils;
import com.talvatia.pay.dialog.customkeyboard.KeyBoardDialog;
import com.talvatia.pay.dialog.customkeyboard.KeyBoardDialogType;
import com.talvatia.pay.dialog.customkeyboard.SceneType;
import com.talvatia.pay.dialog.utils.KeyboardUtils;
import com.talvatia.pay.dialog.utils.ViewHelps;
import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.saas.ActivityManager;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.adapter.PayCouponAdapter;
import com.talvatia.pay.saas.calc.AppCalcManager;
import com.talvatia.pay.saas.calc.AppCalcUtils;
import com.talvatia.pay.saas.calc.CopyBeanUtils;
import com.talvatia.pay.saas.cart.CartHelps;
import com.talvatia.pay.saas.cart.ShopCartManager;
import com.talvatia.pay.saas.data.OnDataListener;
import com.talvatia.pay.saas.databinding.DialogGroupCouponBinding;
import com.talvatia.pay.saas.jarmodel.DiscountItemModel;
import com.talvatia.pay.saas.jarmodel.GroupPayModel;
import com.talvatia.pay.saas.jarmodel.OrderModel;
import com.talvatia.pay.saas.jarmodel.PayCouponListModel;
import com.talvatia.pay.saas.jarmodel.PayCouponModel;
import com.talvatia.pay.saas.jarmodel.PayTypeModel;
import com.talvatia.pay.saas.listener.OnScannerListener;
import com.talvatia.pay.saas.manager.AppCouponManager;
import com.talvatia.pay.saas.manager.InputScannerManager;
import com.talvatia.pay.saas.model.CartProductModel;
import com.talvatia.pay.saas.params.GroupCouponCodeReqData;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.saas.utils.ClickUtils;
import com.talvatia.pay.saas.utils.StringHelp;
import com.talvatia.pay.saas.utils.StringUtil;
import com.talvatia.pay.translate.I18nUtils;
import com.talvatia.saas.order.client.data.resp.OrderDisCalcRspData;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;

/**
 * 快收券支付
 */
public class PayCouponDialog extends BaseDialog
        implements View.OnClickListener, View.OnTouchListener, OnScannerListener, OrderOnePayInfoDialog.OnOrderOnePayInfoListener {

    /**
     * Null until onCreate inflates it. All four pages (input, confirm, result, time card) live in
     * this one binding, and showLayoutInfo switches between them.
     */
    DialogGroupCouponBinding binding;
    /**
     * 支付方式
     */
    private String srcPayType = "";

    // 记录使用到的快券信息
    LinkedHashMap<String, DiscountItemModel> useCouponList = new LinkedHashMap<>();

    /**
     * Filled by queryExistsCouponCode when the first returned item has disType "80".
     * useTimeCardList later edits these same objects and moves them into useCouponList.
     */
    List<DiscountItemModel> timeCardItemList = new ArrayList<>();

    /**
     * Holds the result of the latest successful product query. verifyCode resets it to null. The
     * confirm page, cfSubmitBtn, removeCountTv and updateCount all dereference it, so they are
     * only usable after preQueryResult has stored a success.
     */
    PayCouponListModel listModel;

    /**
     * Comes from setLastGroupList, and is replaced by the groupId of the first item that
     * queryExistsCouponCode returns.
     */
    private String verityOrderNo;

    /**
     * Set to true when the result page's re-verify button sends the user back to the input page.
     */
    private boolean reVeriy = false;

    /**
     * Page ids for showLayoutInfo, which hides every page layout and then shows only the one asked
     * for.
     */
    static final int PAGE_VERITY = 0;
    static final int PAGE_COUPON_CONFIRM = 1;
    static final int PAGE_COUPON_RESULE = 2;
    static final int PAGE_COUPON_TIME = 3;

    /**
     * Number of codes to redeem on the confirm page. It starts at maxCount, addCountTv keeps it at
     * or below maxCount, and removeCountTv keeps it at or above the coupon's minimum consume
     * count.
     */
    int count;
    int maxCount;

    /**
     * Number of stored-value uses to apply. It is set to maxCount when the time-card page opens,
     * and it caps the total selectCount that useTimeCardList hands out.
     */
    int tcCount;

    /**
     * 数据是否验证
     */
    boolean hasVerifyCoupon = false;
    /**
     * Set only by the (Context, int) constructor. It is cast to AppCompatActivity for the scan
     * button and to Activity for the keyboard, so callers must pass an activity.
     */
    Context context;
    /**
     * Created lazily on the first ACTION_DOWN on the code field, then reused.
     */
    KeyBoardDialog keyBoardDialog;
    PayCouponAdapter payCouponAdapter;
    /**
     * Chooses which cart product list checkCouponItemModel scans for goods coupons. It also makes
     * that scan skip products that have no order product or are deleted.
     */
    boolean isHeavy;
    String verityName;
    private OrderModel orderModel;
    private PayTypeModel payTypeModel;
    private long payAmt;
    private OnGroupCouponListener onGroupCouponListener;
    /**
     * Receives the barcode from the camera scan activity. A non-empty code goes through the same
     * onScannerResult path as a hardware scan, and the loading dialog is dismissed either way.
     */
    Observer<String> scanObserver = new Observer<String>() {
        @Override
        public void onChanged(String barcode) {
            if (!TextUtils.isEmpty(barcode)) {
                onScannerResult(barcode);
            }
            ActivityManager.getInstance().dismissDialog();
        }
    };

    public PayCouponDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    /**
     * Unlike the other constructors, this one leaves context null.
     */
    protected PayCouponDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    public PayCouponDialog(Context context) {
        this(context, R.style.fullDialog);

    }

    /**
     * Drives the onShow switch, the adapter and onScannerResult. A null value would make the
     * String switch in onShow throw a NullPointerException.
     */
    public void setSrcPayType(String srcPayType) {
        this.srcPayType = srcPayType;
    }

    /**
     * 重新验证时需要设置支付方式和原先验证的快券信息
     *
     * @param payTypeModel
     * @param list
     */
    public void setLastGroupList(String verityOrderNo, PayTypeModel payTypeModel, OrderModel orderModel, List<DiscountItemModel> list) {
        // These fields must be set before show. payTypeModel is dereferenced two lines down, so
        // passing null throws. A coupon with a duplicate uuid replaces the earlier one. A
        // non-empty list makes onShow open straight on the result page.
        this.verityOrderNo = verityOrderNo;
        this.payTypeModel = payTypeModel;
        this.orderModel = orderModel;
        if (list != null && !list.isEmpty()) {
            for (DiscountItemModel item : list) {
                useCouponList.put(item.getUuid(), item);
            }
        }
        // Overwrites any value given earlier through setSrcPayType.
        this.srcPayType = payTypeModel.getSrcThirdPay();
        isHeavy = orderModel != null && orderModel.isHeavyOrder();
    }

    /**
     * 扫码枪扫码要在dispatchKeyEvent中处理
     *
     * @param event
     * @return
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Only events that carry a hardware scan code go to InputScannerManager first. When it
        // reports an event as handled, the event never reaches the focused field. All other keys
        // are dispatched normally.
        if (event.getScanCode() != 0) { // 扫码枪 的区分
            if (InputScannerManager.getInstance().handleKeyCode(event)) {
                return true;
            }
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Back presses and outside touches do nothing, so the dialog can only close through
        // cancel, done or clear, each of which decides what to report to the listener.
        this.setCanceledOnTouchOutside(false);
        this.setCancelable(false);
        binding = DialogGroupCouponBinding.inflate(getLayoutInflater());
        Window window = getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        // Sized from the screen size held in ViewHelps. For example, 1920 by 1080 gives a window
        // of 1728 by 864.
        lp.width = (int) (0.9 * ViewHelps.widthPs);
        lp.height = (int) (0.8 * ViewHelps.heightPs);
        window.setAttributes(lp);
        setContentView(binding.getRoot());
        binding.clearGroupBtn.setOnClickListener(this);
        payCouponAdapter = new PayCouponAdapter(getContext());
        binding.resultListView.setAdapter(payCouponAdapter);
        binding.addCountTv.setOnClickListener(this);
        binding.removeCountTv.setOnClickListener(this);
        binding.verifyBtn.setOnClickListener(this);
        binding.cfCancelBtn.setOnClickListener(this);
        binding.cfSubmitBtn.setOnClickListener(this);
        binding.rsDoneBtn.setOnClickListener(this);
        binding.rsVerifyBtn.setOnClickListener(this);
        binding.cancelBtn.setOnClickListener(this);
        binding.tcSubmitBtn.setOnClickListener(this);
        binding.verifyBtn.setVisibility(View.VISIBLE);

        // Configuration waits for onShow because it depends on srcPayType and the preloaded
        // coupons, which callers set after construction.
        setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                KeyboardUtils.hideInput(binding.codeEt, getContext());
                payCouponAdapter.setSrcPayType(srcPayType);
                // 为 true 时不限制券码输入字符
                boolean isInputPadScanner = false;
                // Each listed code sets its own support text and keeps the help text hidden. Only
                // "7", "L" and "N" switch the field to free text. Any code not listed keeps the
                // default hint and gets the digit filter below.
                switch (srcPayType) {
                    case "3": // 美团
                        binding.supTv.setText(I18nUtils.getString(R.string.zhi_chi_mei_tuan_ada_zhong_dian_ping_yan_quan));
                        binding.rsHelpTv.setVisibility(View.INVISIBLE);
                        binding.rsHelpTv.setText(I18nUtils.getString(R.string.ru_xu_che_xiao_dqing_da_kai_mei_tuan_kai_dian_bao_appgmei_tuan_dian_ping_shang_jia_hou_tai_jin_xing_che_xiao));
                        break;
                    case "4": // 海盾
                        binding.supTv.setText(I18nUtils.getString(R.string.zhi_chi_hai_dun_yan_quan));
                        binding.rsHelpTv.setVisibility(View.INVISIBLE);

                        break;
                    case "5":
                        binding.supTv.setText(I18nUtils.getString(R.string.zhi_chi_kou_bei_yan_quan));
                        binding.rsHelpTv.setVisibility(View.INVISIBLE);
                        binding.rsHelpTv.setText(I18nUtils.getString(R.string.ru_xu_che_xiao_dqing_da_kai_kou_bei_shang_jia_hou_tai_jin_xing_che_xiao));
                        break;
                    case "B":
                        binding.supTv.setText(I18nUtils.getString(R.string.zhi_chi_jing_dong_yan_quan));
                        binding.rsHelpTv.setVisibility(View.INVISIBLE);
                        binding.rsHelpTv.setText(I18nUtils.getString(R.string.ru_xu_che_xiao_dqing_da_kai_jing_dong_shang_jia_hou_tai_jin_xing_che_xiao));
                        break;
                    case "M": // 高德
                        binding.supTv.setText(I18nUtils.getString(R.string.zhi_chi_gao_de_tuan_gou_yan_quan));
                        binding.rsHelpTv.setVisibility(View.INVISIBLE);
                        break;
                    case "G": // 淘宝闪购
                        binding.supTv.setText(I18nUtils.getString(R.string.zhi_chi_tao_bao_shan_gou_tuan_gou_yan_quan));
                        binding.rsHelpTv.setVisibility(View.INVISIBLE);
                        break;
                    case "7":
                        isInputPadScanner = true;
                        binding.supTv.setText(I18nUtils.getString(R.string.jin_zhi_chi_dou_yin_yan_quan_nn) +
                                I18nUtils.getString(R.string.yiasao_ma_she_bei_ruo_zhi_zhi_chi_sao_yi_wei_ma_dzhi_neng_shou_shu_dou_yin_quan_ma_dhuo_qing_geng_huan_zhi_chi_sao_er_wei_ma_de_sao_ma_she_bei_enn) +
                                I18nUtils.getString(R.string.erayan_quan_cheng_gong_dan_wei_ji_xu_zhi_fu_dxia_ci_zai_jin_ru_shou_yin_tai_zuo_zhei_zhang_quan_de_di_kou_dzhi_zhi_chi_shou_shu_yi_he_xiao_guo_dan_wei_shi_yong_de_quan_ma_e));
                        binding.codeEt.setInputType(InputType.TYPE_TEXT_VARIATION_URI);
                        binding.codeEt.setHint(I18nUtils.getString(R.string.qing_sao_dou_yin_quan_er_wei_ma_gshu_ru_dou_yin_quan_ma));
                        binding.rsHelpTv.setVisibility(View.INVISIBLE);
                        binding.rsHelpTv.setText(I18nUtils.getString(R.string.yixiao_shi_nei_ke_yi_che_xiao_he_xiao_eru_xu_che_xiao_dqing_da_kai_dou_yin_shang_jia_hou_tai_jin_xing_che_xiao));
                        break;
                    case "L": // 支付宝券码
                        isInputPadScanner = true;
                        binding.supTv.setText(I18nUtils.getString(R.string.zhi_chi_zhi_fu_bao_tuan_gou_yan_quan));
                        binding.codeEt.setInputType(InputType.TYPE_TEXT_VARIATION_URI);
                        binding.rsHelpTv.setVisibility(View.INVISIBLE);
                        break;
                    case "N":
                        isInputPadScanner = true;
                        binding.supTv.setText(I18nUtils.getString(R.string.jin_zhi_chi_kuai_shou_yan_quan));
                        binding.codeEt.setInputType(InputType.TYPE_TEXT_VARIATION_URI);
                        binding.codeEt.setHint(I18nUtils.getString(R.string.qing_sao_kuai_shou_quan_er_wei_ma_gshu_ru_kuai_shou_quan_ma));
                        binding.rsHelpTv.setVisibility(View.INVISIBLE);
                        break;
                    case "MC":
                        binding.supTv.setText(I18nUtils.getString(R.string.zhi_chi_shang_jia_quan_yan_quan));
                        binding.rsHelpTv.setVisibility(View.INVISIBLE);
                        break;
                }
                // Limits typed characters to the set in the input_english_and_number resource.
                // Scanner-style types skip this so link or QR text can be entered.
                if (!isInputPadScanner) {
                    binding.codeEt.setKeyListener(DigitsKeyListener.getInstance(getContext()
                            .getString(R.string.input_english_and_number)));
                }
                // Clearing these two flags lets the dialog window take focus and receive the soft
                // keyboard.
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                        | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
                // Preloaded coupons from setLastGroupList go straight to the result list instead
                // of the input page.
                if (!useCouponList.isEmpty()) {
                    showLayoutInfo(PAGE_COUPON_RESULE);
                }
            }
        });
        //init
        showLayoutInfo(PAGE_VERITY);
        binding.scanCodeIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignores rapid repeat taps so the scan activity is not opened twice.
                if (ClickUtils.isFastDoubleClick()) {
                    return;
                }
                FyAbility.INSTANCE.openHmsScanActivity((AppCompatActivity) context, scanObserver);
            }
        });
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // After confirmation, reports an empty list so the caller drops every coupon, then closes
        // without checking hasVerifyCoupon.
        if (id == R.id.clearGroupBtn) { // 清除快券信息
            DialogUtils.showWarnDialog(ActivityManager.getInstance().getCurrentActivity(),
                    I18nUtils.getString(R.string.shi_fou_que_ren_qing_chu_dang_qian_de_yan_quan_xin_xi_j),
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            if (onGroupCouponListener != null) {
                                onGroupCouponListener.onCouponVerifyDone(new ArrayList<>(0));
                            }
                            dismiss();
                        }
                    });
        } else if (id == R.id.cancelBtn) {
            // Reports only if something was verified while this dialog was open. Coupons that were
            // only preloaded close without a callback, so the caller keeps what it already had.
            if (onGroupCouponListener != null && hasVerifyCoupon) {
                onGroupCouponListener.onCouponVerifyDone(new ArrayList<>(useCouponList.values()));
            }
            dismiss();
        } else if (id == R.id.verifyBtn) { // 验证快券码
            // An empty field shows the field's current hint as the message, so the wording follows
            // the hint chosen in onShow.
            String code = binding.codeEt.getText().toString();
            if (TextUtils.isEmpty(code)) {
                AppInfoUtils.toast(binding.codeEt.getHint().toString());
                return;
            }
            if (StringUtil.isDouyinUrl(code)) { // 抖音要录入的是二维码,如果是url,要先转成二维码
                douyinUrlVerity(code);
                return;
            }
            // verifyCode shows the loading dialog itself, so nothing else is needed here.
            verifyCode(code);

        } else if (id == R.id.cfCancelBtn) { // 返回输入券码
            showLayoutInfo(PAGE_VERITY);

        } else if (id == R.id.cfSubmitBtn) {
            // A minimum consume count of 2 with count 1 shows the minimum message and sends
            // nothing.
            if (count <= 0) {
                AppInfoUtils.toast(getContext().getString(R.string.add_count_error_zero));
                return;
            }
            if (count < listModel.getMinConsume()) {
                AppInfoUtils.toast(I18nUtils.getString(R.string.dang_qian_tuan_gou_quan_zui_di_shi_yong_b)
                        + listModel.getMinConsume() + I18nUtils.getString(R.string.zhang));
                return;
            }
            consumeCoupon();

        } else if (id == R.id.addCountTv) {
            // Stops at maxCount, which showLayoutInfo worked out for the current order.
            if (count >= maxCount) {
                return;
            }
            count++;
            binding.countEt.setText("" + count);
            updateCount();
        } else if (id == R.id.removeCountTv) {
            // Does not go below the minimum consume count. With a minimum of 1 and count 1,
            // tapping leaves count at 1, but the text is still refreshed.
            if (count > listModel.getMinConsume()) {
                count--;
            }
            binding.countEt.setText("" + count);
            updateCount();
        } else if (id == R.id.rsDoneBtn) {
            if (onGroupCouponListener != null && hasVerifyCoupon) {
                onGroupCouponListener.onCouponVerifyDone(new ArrayList<>(useCouponList.values()));
            }
            dismiss();
        } else if (id == R.id.rsVerifyBtn) {
            // Keeps useCouponList, so coupons verified next are added to the ones already listed.
            binding.codeEt.setText("");
            showLayoutInfo(PAGE_VERITY);
            reVeriy = true;
        } else if (id == R.id.tcSubmitBtn) { // 使用次卡
            // Time-card items join the list here, but the listener is only told when done or
            // cancel is tapped.
            useTimeCardList();
            hasVerifyCoupon = true;
            showLayoutInfo(PAGE_COUPON_RESULE);
        }
    }

    /**
     * 查询券码
     *
     * @param code
     */
    private void verifyCode(final String code) {
        // Clearing first means no stale query can feed the confirm page if this request fails.
        listModel = null;
        // Every path out of the callback dismisses this loading dialog: through preQueryResult,
        // through queryExistsCouponCode's callback, or through a later verifyCode.
        ActivityManager.getInstance().showDialog();
        AppCouponManager.getInstance().payCouponProductQuery(true, false, true, srcPayType, code, new OnDataListener<PayCouponListModel>() {
            @Override
            public void callBack(HttpStatus<PayCouponListModel> status) {
                // Result code "500004" is not shown to the user. Instead it sends the flow to
                // queryExistsCouponCode, which loads coupons already recorded against this code.
                // The loading dialog shown by verifyCode is dismissed when that lookup returns.
                if (!status.success && "500004".equals(status.code)) {
                    //查询券码是否存在已经使用的
                    queryExistsCouponCode(code);
                } else {
                    preQueryResult(status);
                }
            }
        });
    }

    /**
     * 第一步预查询结果处理
     */
    private void preQueryResult(HttpStatus<PayCouponListModel> status) {
        // Checks run in order: request failure, empty list, one-order-pay hand-off, usability in
        // the current order. Only a list that passes all four opens the confirm page.
        ActivityManager.getInstance().dismissDialog();
        if (!status.success) {
            AppInfoUtils.toast(status.msg);
            return;
        }
        this.listModel = status.obj;
        if (listModel.getCount() < 1) {
            AppInfoUtils.toast(I18nUtils.getString(R.string.cha_xun_de_quan_lie_biao_wei_kong_i));
            return;
        }
        // The one-order-pay dialog takes over, and the flow continues in onOrderOnePayInfo.
        if (isOneOrderPay()) {
            return;
        }

        if (!checkCouponCanUse(listModel)) {
            return;
        }
        showLayoutInfo(PAGE_COUPON_CONFIRM);

    }

    /**
     * 校验是否一单一券,目前只校验一单一券
     *
     * @return
     */
    private boolean isOneOrderPay() {
        // Passes this dialog as the listener, so the user's answer comes back through
        // onOrderOnePayInfo.
        if (listModel.isOneOrderPay()) {
            DialogUtils.showOneOrderPayDialog(listModel, this);
            return true;
        }
        return false;
    }

    @Override
    public void onOrderOnePayInfo(OrderOnePayInfoDialog dialog, boolean contine) {
        // Declining clears the code and stays on the input page.
        if (!contine) {
            binding.codeEt.setText("");
            return;
        }
        if (onGroupCouponListener == null) return;

        // Passes the stored query result to the caller. The boolean the caller returns is not used
        // here.
        onGroupCouponListener.onOneCouponVerity(this, dialog, listModel);
    }

    /**
     * 检查快券商品是否可以使用在当前点单中
     *
     * @param listModel
     * @return
     */
    private boolean checkCouponCanUse(PayCouponListModel listModel) {
        // Holds the current order's discount calculation. checkCouponItemModel reads its payable
        // amount for cash coupons.
        OrderDisCalcRspData rspData = AppCalcManager.getInstance().getOrderDisCalcRspData();
        for (PayCouponModel model : listModel.getList()) {
            PayTypeModel payTypeModel = this.payTypeModel.getPayTypeWithCouponId(model.getThirdProductId());
            // Exits at the first coupon with no matching pay type, so the whole list is judged
            // only on face value and later coupons are not checked.
            if (payTypeModel == null) {
                // 没有对应的支付方式时只校验面值
                return isVaildFaceValue();
            }
            // The first coupon with a non-empty reason shows an alert and rejects the whole list.
            // An empty list passes.
            String msg = checkCouponItemModel(payTypeModel, rspData);
            if (!TextUtils.isEmpty(msg)) {
                DialogUtils.showAlert(ActivityManager.getInstance().getCurrentActivity(),
                        I18nUtils.getString(R.string.ding_dan_zhong_mei_you_ke_di_kou_de_shang_pin), msg,
                        I18nUtils.getString(R.string.wo_zhi_dao_le),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                return false;
            }
        }
        return true;
    }

    private boolean isVaildFaceValue() {
        // Rejects a query whose deal value is zero or negative.
        if (listModel.getDealValue() < 1) {
            AppInfoUtils.toast(
                    I18nUtils.getString(R.string.cha_xun_de_quan_mian_zhi_wu_xiao_i));
            return false;
        }

        return true;
    }

    /**
     * 检查券在当前订单中是否可用，返回不可用的原因，可用时返回空串
     */
    private String checkCouponItemModel(PayTypeModel payType, OrderDisCalcRspData rspData) {

        // A goods coupon is usable if any cart product's goodsId is in the coupon's goods list.
        // For example, ids [11, 12] and a cart holding goods 12 gives an empty reason.
        DiscountItemModel couponItem = payType.getCouponModel();
        if (couponItem.isGoodsCoupon()) {
            List<CartProductModel> productList = new ArrayList<>(isHeavy ? ShopCartManager.getInstance().getOrderProductNoExtList() : ShopCartManager.getInstance().getNewProductList());
            List<Long> goodsIdList = new ArrayList<>(couponItem.getUnDiscountGoodsIdList());
            boolean isVaild = false;
            for (CartProductModel productModel : productList) {
                if (isHeavy && (productModel.getOrderProductModel() == null
                        || productModel.getOrderProductModel().isDelete())) {
                    continue;
                }
                if (goodsIdList.contains(productModel.getGoodsId())) {
                    isVaild = true;
                    break;
                }

            }
            // When no product matches, the reason is built from the coupon's goods ids.
            return isVaild ? "" : CartHelps.getGoodsCouponCannotUseInfo(goodsIdList);
        }

        // Only cash-type coupons reach this point. They load the last pay type for this order
        // before the amount checks.
        AppCalcManager.getInstance().loadLastPayType(payType, orderModel);

        String msg = "";

        // Only the first matching reason is returned. For example, an order with a payable amount
        // of 0 and a maxCount of 0 reports the fully-paid message.
        if (rspData.getOrderPayAmt() <= 0) {
            msg = I18nUtils.getString(R.string.ding_dan_yi_zu_e_zhi_fu_le_i);
        } else if (couponItem.maxCount <= 0) {
            msg = "【" + couponItem.getCouponName() + "】" + CartHelps.getCashCouponCannotUseInfo(couponItem.maxCount, isHeavy, couponItem);
        } else if (listModel.getDealValue() < 1) {
            msg = I18nUtils.getString(R.string.cha_xun_de_quan_mian_zhi_wu_xiao_i);
        }

        return msg;


    }

    /**
     * 查询是否存在使用中的券码
     */
    private void queryExistsCouponCode(String couponCode) {
        // Reached only from verifyCode's result-code branch. It closes the loading dialog that
        // verifyCode opened.
        AppCouponManager.getInstance().payTypesCouponListByOrder(
                null, couponCode, new OnDataListener<List<DiscountItemModel>>() {
                    @Override
                    public void callBack(HttpStatus<List<DiscountItemModel>> status) {
                        ActivityManager.getInstance().dismissDialog();
                        if (!status.success) {
                            AppInfoUtils.toast(status.msg);
                            return;
                        }

                        List<DiscountItemModel> list = status.obj;

                        // Nothing recorded for the code sends the user back to the input page.
                        if (list.isEmpty()) {
                            AppInfoUtils.toast(I18nUtils.getString(R.string.cha_xun_de_quan_lie_biao_wei_kong_i));
                            showLayoutInfo(PAGE_VERITY);
                            return;
                        }
                        // The first item's type decides how the whole list is handled.
                        if ("80".equals(list.get(0).getDisType())) { // 次卡
                            timeCardItemList = list;
                            showLayoutInfo(PAGE_COUPON_TIME);
                        } else {
                            // updatePayType runs for every item, including ones skipped as
                            // duplicates. Only uuids not already listed are added, so existing
                            // entries keep their values.
                            for (DiscountItemModel item : list) {
                                AppCalcUtils.updatePayType(payTypeModel, item);
                                if (useCouponList.containsKey(item.getUuid())) {
                                    continue;
                                }
                                useCouponList.put(item.getUuid(), item);
                            }
                            verityOrderNo = list.get(0).groupId;
                            hasVerifyCoupon = true;
                            showLayoutInfo(PAGE_COUPON_RESULE);
                        }
                    }
                });

    }

    /**
     * 确认使用券码
     */
    private void consumeCoupon() {
        // Builds one request from the query and its first coupon, asking to redeem count codes.
        List<PayCouponModel> list = listModel.getList();
        PayCouponModel model = list.get(0);
        GroupCouponCodeReqData.GroupCouponInfoReq times =
                new GroupCouponCodeReqData.GroupCouponInfoReq();
        CopyBeanUtils.copyBean(listModel, model, times);
        times.counts = count;
        Set<String> codeSet = new HashSet<>();
        // Takes the codes of the first count coupons, stopping at the list size. Count 2 with
        // codes A, B, C sends A and B, but the HashSet can join them in any order, and repeated
        // codes collapse into one.
        for (int i = 0; i < count && i < listModel.getList().size(); i++) {
            codeSet.add(listModel.getList().get(i).getCouponCode());
        }
        times.couponCode = ArrayUtils.setToString(codeSet, ",");

        // On success the coupons are applied and the result page opens. On failure the message is
        // shown and the confirm page stays. No loading dialog is shown for this request.
        AppCouponManager.getInstance().payCouponParams(orderModel, times, new OnDataListener<List<GroupPayModel>>() {
            @Override
            public void callBack(HttpStatus<List<GroupPayModel>> status) {
                if (status.success) {
                    hasVerifyCoupon = true;
                    List<GroupPayModel> list = status.obj;
                    applyDiscountItem(list);
                    showLayoutInfo(PAGE_COUPON_RESULE);
                } else {
                    AppInfoUtils.toast(status.msg);
                }
            }
        });
    }

    /**
     * Converts each redeemed GroupPayModel into a discount item keyed by uuid, so a returned uuid
     * replaces the matching entry. Nothing is added while listModel is null.
     */
    private void applyDiscountItem(List<GroupPayModel> groupList) {
        if (listModel != null && groupList != null) {
            // 转换快券模型
            for (GroupPayModel model : groupList) {
                DiscountItemModel item = CopyBeanUtils.copyDiscountBean(model);
                AppCalcUtils.updatePayType(payTypeModel, item);
                useCouponList.put(item.getUuid(), item);
            }
        }
        // Reports the whole accumulated list right away. Done or cancel report it again later.
        if (onGroupCouponListener != null && hasVerifyCoupon) {
            onGroupCouponListener.onCouponVerifyDone(new ArrayList<>(useCouponList.values()));
        }
    }

    /**
     * 使用次卡
     */
    private void useTimeCardList() {
        // Spreads tcCount across the cards in order, each capped by its own selectCount. With
        // tcCount 5 and cards of 3 and 4, the first gets 3 and the second 2. Cards reached after
        // the total is used up are not added. A tcCount of 0 adds nothing.
        if (timeCardItemList == null || timeCardItemList.size() <= 0) {
            return;
        }
        int useCount = 0;
        for (DiscountItemModel itemModel : timeCardItemList) {
            if (useCount >= tcCount) {
                break;
            }
            int kyCont = itemModel.getSelectCount();
            if (kyCont > tcCount - useCount) {
                kyCont = tcCount - useCount;
            }
            useCount += kyCont;
            // Rewrites each used card as a time-card discount item with type "05" before it joins
            // the list shared with ordinary coupons.
            itemModel.isTimeCard = true;
            itemModel.setSelectCount(kyCont);
            itemModel.setDisType("05");
            useCouponList.put(itemModel.getUuid(), itemModel);
        }
    }

    /**
     * The clear button is hidden together with all four pages each time a page is shown.
     */
    private void showLayoutInfo(int page) {
        binding.inputCodeLayout.setVisibility(View.GONE);
        binding.confirmCodeLayout.setVisibility(View.GONE);
        binding.resultLayout.setVisibility(View.GONE);
        binding.timeCardResultLayout.setVisibility(View.GONE);
        binding.clearGroupBtn.setVisibility(View.GONE);
        switch (page) {
            case PAGE_VERITY:
                binding.inputCodeLayout.setVisibility(View.VISIBLE);
                binding.titleTv.setText(I18nUtils.getString(R.string.kai_shi_yan_quan));
                break;
            case PAGE_COUPON_CONFIRM:
                // maxCount is recalculated and count reset on every visit to the confirm page, so
                // going back and returning drops any manual change to the count.
                maxCount = AppCalcManager.getInstance().getMaxGroupCount(listModel, payTypeModel, orderModel);
                count = maxCount;
                binding.confirmCodeLayout.setVisibility(View.VISIBLE);
                binding.titleTv.setText(I18nUtils.getString(R.string.que_ren_yan_quan));
                binding.nameTv.setText(listModel.getDealTitle());
                SpannableStringBuilder spanName = new SpannableStringBuilder();
                // The face-value line is left empty when the deal value is not positive.
                if (listModel.getDealValue() > 0) {
                    spanName.append(I18nUtils.getString(R.string.mian_zhi_b));
                    StringHelp.hignStr(spanName, StringHelp.formatSymbolMoneyFen(listModel.getDealValue()), Color.RED);
                }
                binding.couponPriceTv.setText(spanName);
                // Time cards show their remaining uses through updateCount. Ordinary coupons show
                // the available, usable and minimum counts here instead.
                if (listModel.isTimeCard()) { // 综合卡
                    binding.selectCountTv.setText(I18nUtils.getString(R.string.qing_xuan_ze_ci_ka_de_shu_liang));
                } else { // 普通券
                    binding.selectCountTv.setText(I18nUtils.getString(R.string.qing_xuan_ze_xiao_fei_zhang_shu));
                    SpannableStringBuilder ssb = new SpannableStringBuilder();
                    ssb.append(I18nUtils.getString(R.string.sheng_yu_b));
                    StringHelp.hignStr(ssb, listModel.getCount() + "", Color.RED);
                    ssb.append(I18nUtils.getString(R.string.zhang_quan_ma_ke_yong_ddang_qian_ding_dan_ke_di_kou_b));
                    StringHelp.hignStr(ssb, maxCount + "", Color.RED);
                    ssb.append(I18nUtils.getString(R.string.zhang_quan_dzui_di_shi_yong_b));
                    StringHelp.hignStr(ssb, listModel.getMinConsume() + "", Color.RED);
                    ssb.append(I18nUtils.getString(R.string.zhang_10));
                    binding.maxCountTv.setText(ssb);
                }
                updateCount();
                break;
            case PAGE_COUPON_RESULE:
                binding.resultLayout.setVisibility(View.VISIBLE);
                binding.titleTv.setText(I18nUtils.getString(R.string.yan_quan_jie_guo));
                // LinkedHashMap keeps insertion order, so the list and the first-item check below
                // follow the order coupons were added.
                List<DiscountItemModel> list = new ArrayList<>(useCouponList.values());
                payCouponAdapter.setList(list);

                SpannableStringBuilder ssb = new SpannableStringBuilder();
                ssb.append(I18nUtils.getString(R.string.he_ji_mian_zhi_b));
                StringHelp.hignStr(ssb, StringHelp.formatSymbolMoneyFen(getTotalAmt()), binding.rsTotalAmtTv.getResources().getColor(R.color.orange_hign));
                binding.rsTotalAmtTv.setText(ssb);
                // Re-verify is hidden when the first listed entry is a time card.
                binding.rsVerifyBtn.setVisibility(View.VISIBLE);
                if (!list.isEmpty()){
                    DiscountItemModel itemModel=list.get(0);
                    if (itemModel.isTimeCard){
                        binding.rsVerifyBtn.setVisibility(View.GONE);
                    }
                }
                break;
            case PAGE_COUPON_TIME:
                binding.timeCardResultLayout.setVisibility(View.VISIBLE);
                // The time-card page takes its own maximum from the loaded cards and starts
                // tcCount at that value.
                tcCount = maxCount = 0;
                maxCount = AppCalcManager.getInstance().getMaxGroupCount(timeCardItemList, payTypeModel, orderModel);
                tcCount = maxCount;
                updateTimeCount();
                break;

        }
    }

    /**
     * Shows tcCount in the field and maxCount in the usable-times line.
     */
    private void updateTimeCount() {
        binding.tcCountEt.setText("" + tcCount);
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        ssb.append(I18nUtils.getString(R.string.yi_he_xiao_wei_shi_yong_ke_shi_yong_ci_shu_b));
        StringHelp.hignStr(ssb, maxCount + "", Color.RED);
        binding.tcCountTv.setText(ssb);
    }

    /**
     * For time cards the remaining uses are total minus used minus count. For example, 10 total, 3
     * used and count 2 shows 5/10. For ordinary coupons the count line keeps the text set in
     * showLayoutInfo.
     */
    private void updateCount() {
        binding.countEt.setText("" + count);
        if (listModel.isTimeCard()) {
            SpannableStringBuilder ssb = new SpannableStringBuilder();
            ssb.append(I18nUtils.getString(R.string.sheng_yu_ci_shu_gzong_ci_shu_b));
            StringHelp.hignStr(ssb, (listModel.getTimesCount() - listModel.getTimesUsed() - count) + "", Color.RED);
            ssb.append("/");
            StringHelp.hignStr(ssb, listModel.getTimesCount() + "", Color.RED);
            ssb.append(I18nUtils.getString(R.string.ci_1));
            binding.maxCountTv.setText(ssb);
        }
    }


    /**
     * Adds face value times selected count over all listed coupons. For example, 1000 times 2 plus
     * 500 times 1 gives 2500.
     */
    private long getTotalAmt() {
        long money = 0;
        for (DiscountItemModel item : useCouponList.values()) {
            money += item.getFaceValue() * item.getSelectCount();
        }
        return money;
    }

    @Override
    public void dismiss() {
        // The keyboard is hidden first. Any exception from super.dismiss is printed and swallowed,
        // so the callers that report and then close are not interrupted.
        KeyboardUtils.hideInput(binding.codeEt, getContext());
        try {
            super.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void show() {
        super.show();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Only ACTION_DOWN on the code field opens the custom keyboard, reusing the one instance
        // for bubble input of up to 20 characters.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (v == binding.codeEt) { // 券码
                if (keyBoardDialog == null) {
                    keyBoardDialog = new KeyBoardDialog((Activity) context);
                }
                binding.codeEt.setFocusable(true);
                keyBoardDialog.changeSceneType(SceneType.PAY_GROUP_COUPON)
                        .setEtCurrentShow(binding.codeEt)
                        .setEtFirstSelected(true)
                        .creat(KeyBoardDialogType.POP_BUBBLE)
                        .setGravity(Gravity.BOTTOM)
                        .setBubbleOffset(
                                ViewHelps.dipToPx(0f))
                        .setMaxLength(20)
                        .setMinNumber("")
                        .setMaxNumber("")
                        .setDismissListener(
                                new KeyBoardDialog.OnKeyBoardClickListener() {
                                    @Override
                                    public void onClick(KeyBoardDialog keyBoardDialog) {
                                        String text = binding.codeEt.getText().toString();
                                        if (TextUtils.isEmpty(text)) {

                                            binding.codeEt.setText(text);
                                        }
                                    }
                                })
                        .show();
            }


        }
        // Returning false lets the touch carry on to the view's own handling.
        return false;
    }

    public void setOnGroupCouponListener(OnGroupCouponListener onGroupCouponListener) {
        this.onGroupCouponListener = onGroupCouponListener;
    }

    @Override
    public void onScannerResult(String barcode) {
        if (TextUtils.isEmpty(barcode)) return;
        // Scans are ignored unless the input page is showing, so a scan cannot replace a code
        // during confirmation or on the result page.
        if (binding.inputCodeLayout.getVisibility() != View.VISIBLE) return;
        // With an enabled field the code is only filled in, with the cursor at the end, and the
        // user still taps verify. With a disabled field, only types "N" and "7" verify
        // automatically. Links that StringUtil.isDouyinUrl recognizes are dropped.
        if (binding.codeEt.isEnabled()) {
            binding.codeEt.setText(barcode);
            binding.codeEt.setSelection(barcode.length());
        } else {
            switch (srcPayType) {
                case "N":
                case "7":
                    if (StringUtil.isDouyinUrl(barcode)) {
                        return;
                    }
                    binding.codeEt.setText(barcode);
                    verifyCode(barcode);
                    break;
                default:
                    break;
            }

        }

    }

    /**
     * 抖音查询,需要转码
     *
     * @param code
     */
    private void douyinUrlVerity(final String code) {
        // The link is first converted into a code, and the returned value goes to verifyCode,
        // which shows the loading dialog again. On failure this dialog closes the loading dialog
        // itself.
        ActivityManager.getInstance().showDialog();
        AppCouponManager.getInstance().douyinUrlParse(false, code, new OnDataListener() {
            @Override
            public void callBack(HttpStatus status) {
                if (status.success) {
                    verifyCode(status.obj.toString());
                } else {
                    ActivityManager.getInstance().dismissDialog();
                    AppInfoUtils.toast(status.msg);
                }
            }
        });
    }

    /**
     * onCouponVerifyDone gets either the full accumulated list or, after a clear, an empty list.
     * onOneCouponVerity receives the one-order-pay hand-off together with both dialogs.
     */
    public interface OnGroupCouponListener {
        void onCouponVerifyDone(List<DiscountItemModel> discountItemModelList);

        boolean onOneCouponVerity(PayCouponDialog payCouponDialog,
                                  OrderOnePayInfoDialog orderOnePayInfoDialog, PayCouponListModel listModel);
    }
}
