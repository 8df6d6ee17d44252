package com.talvatia.pay.saas.activity.oil;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.lifecycle.Observer;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.a8device.ConnectCallback;
import com.talvatia.pay.a8device.DeviceCallback;
import com.talvatia.pay.a8device.DeviceManager;
import com.talvatia.pay.a8device.pboc.PBOCHelper;
import com.talvatia.pay.a8device.scanner.ScannerHelper;
import com.talvatia.pay.ability.FyAbility;
import com.talvatia.pay.ability.scan.HMSScanActivity;
import com.talvatia.pay.baselibrary.LanguageUtils;
import com.talvatia.pay.baselibrary.Messaage.BaseMessage;
import com.talvatia.pay.baselibrary.Messaage.MessageType;
import com.talvatia.pay.device.SSDeviceManager;
import com.talvatia.pay.device.bean.TicketPrintBean;
import com.talvatia.pay.device.listener.OnPrintListener;
import com.talvatia.pay.dialog.SuccessCountDownDialog;
import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.saas.ActivityManager;
import com.talvatia.pay.saas.LMAppConfig;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.activity.BaseActivity;
import com.talvatia.pay.saas.activity.MemberDisInfoActivity;
import com.talvatia.pay.saas.activity.QueryMemberActivity;
import com.talvatia.pay.saas.adapter.MainContentRvAdapter;
import com.talvatia.pay.saas.adapter.QuickAdapter;
import com.talvatia.pay.saas.amount.AmtHelps;
import com.talvatia.pay.saas.cart.CartHelps;
import com.talvatia.pay.saas.cart.ShopCartManager;
import com.talvatia.pay.saas.config.SSAppConfig;
import com.talvatia.pay.saas.constants.DataConstants;
import com.talvatia.pay.saas.data.DataManager;
import com.talvatia.pay.saas.data.OnDataListener;
import com.talvatia.pay.saas.databinding.ActivityOilCashierBinding;
import com.talvatia.pay.saas.dialog.CountDownDialog;
import com.talvatia.pay.saas.dialog.DialogUtils;
import com.talvatia.pay.saas.dialog.ManualDiscontDialog;
import com.talvatia.pay.saas.dialog.NopaperDialog;
import com.talvatia.pay.saas.dialog.OrderCreditDialog;
import com.talvatia.pay.saas.dialog.oil.InputNumFragmentDilog;
import com.talvatia.pay.saas.dialog.oil.InputShengFragmentDialog;
import com.talvatia.pay.saas.dialog.oil.SelectOilDialog;
import com.talvatia.pay.saas.jarmodel.DiscountItemModel;
import com.talvatia.pay.saas.jarmodel.OrderModel;
import com.talvatia.pay.saas.jarmodel.PayTypeModel;
import com.talvatia.pay.saas.jarmodel.ProductPromotionModel;
import com.talvatia.pay.saas.listener.Callback;
import com.talvatia.pay.saas.listener.OnScannerListener;
import com.talvatia.pay.saas.listener.OnTextChangeListener;
import com.talvatia.pay.saas.login.LoginCtrl;
import com.talvatia.pay.saas.manager.InputScannerManager;
import com.talvatia.pay.saas.manager.PayQueryManager;
import com.talvatia.pay.saas.manager.SqliteProductManager;
import com.talvatia.pay.saas.model.CartProductModel;
import com.talvatia.pay.saas.model.GasTermModel;
import com.talvatia.pay.saas.model.MainContentPayMenuModel;
import com.talvatia.pay.saas.model.ManualDisModel;
import com.talvatia.pay.saas.model.OrderAccountModel;
import com.talvatia.pay.saas.model.ProductModel;
import com.talvatia.pay.saas.model.UserModel;
import com.talvatia.pay.saas.params.DiscountParams;
import com.talvatia.pay.saas.params.OrderParams;
import com.talvatia.pay.saas.params.VipPayParams;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.saas.utils.BankCardPayDelegate;
import com.talvatia.pay.saas.utils.ClickUtils;
import com.talvatia.pay.saas.utils.CountDownUtil;
import com.talvatia.pay.saas.utils.GlideHelp;
import com.talvatia.pay.saas.utils.MmkvUtil;
import com.talvatia.pay.saas.utils.RecyclerViewUitl;
import com.talvatia.pay.saas.utils.StringHelp;
import com.talvatia.pay.saas.views.recyclerview.BaseRecyclerAdapter;
import com.talvatia.pay.saas.views.recyclerview.RecyclerViewPager;
import com.talvatia.pay.saas.voice.VoiceSpeaker;
import com.talvatia.pay.translate.I18nUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import com.talvatia.pay.saas.constants.AppConst;

/**
 * Implements OnScannerListener so barcode input from InputScannerManager reaches onScannerResult.
 * The listener is set again on resume, on focus gain and inside updateView and orderPaySuc, and is
 * set to null while the window has no focus.
 */
public class OilCashierActivity extends BaseActivity implements OnScannerListener {

    ActivityOilCashierBinding binding;
    /**
     * Chips for whole-order platform discounts, backed by discountItemModels. updateDiscountModel
     * clears and refills that list, so the adapter has to be notified after every refill or it
     * would show stale rows.
     */
    private QuickAdapter<DiscountItemModel> adapter;
    /**
     * Rows for product promotions, backed by promotionItemModels. They only display: the applied
     * promotion is chosen by amount in updatePromotionModel, not by tapping.
     */
    private QuickAdapter<ProductPromotionModel> adapterPromotion;

    /**
     * Pager adapter for the pay-method buttons. Its models are replaced by initPayMode for a plain
     * sale and by showPayModeWihtMember once a member is attached, and setPointCount sizes the
     * page dots to match.
     */
    private MainContentRvAdapter mAdapter;
    //下单商品列表
    List<CartProductModel> cartProductModels = new ArrayList<>(1);
    /**
     * Bank-card payment helper built in initViews. Its termKeySuccessCallBack creates the order,
     * and its paySuccess starts PayQueryManager polling so the paid order is detected.
     */
    private BankCardPayDelegate bankCardPayDelegate;
    private SuccessCountDownDialog successcountDownDialog;
    private int count = 0;
    /**
     * Lets orderPaySuc show its success dialog once per sale. orderPaySuc clears it and updateView
     * sets it back, so a second success report for the same sale does not open another dialog.
     */
    private boolean isShowSucDialog = true;
    /**
     * Barcode scanned before any order existed. onScannerResult stores it and calls createOrder,
     * whose success callback passes it to PayQueryManager and then empties it.
     */
    private String gotoPayCode = "";
    private String callMerchantId;


    /**
     * Member payment details returned from member lookup (request 88). While non-null, pay-menu
     * clicks go to saasPayMember instead of createOrder, and updateMemberUI subtracts its balance
     * and discount from realAmt.
     */
    private VipPayParams memberPayparams = null;
    private long realAmt = 0;//实际支付
    /**
     * Amount parsed from inputAmtTv by calcAmt or updatePromotion. The discount label in several
     * places shows tempValue minus realAmt, so it must match the current input.
     */
    private long tempValue = 0;
    /**
     * Base amount after the product promotion but before the order-level discount. createOrder
     * sends it as the order discount base and sends inAmt minus realAmt as the discount amount.
     */
    private long inAmt = 0;
    /**
     * Reused for every order; createOrder clears its product list and discount list before filling
     * them again.
     */
    private OrderParams orderParams = new OrderParams();
    /**
     * Order created for the current input. A non-null value lets scanning and member selection
     * reuse it, and inputNumResult drops it as soon as new input arrives.
     */
    private OrderModel orderModel;
    /**
     * Set while a payment is in progress so the keypad callbacks ignore input. Failure callbacks,
     * resets and the hand-off of a scanned code to PayQueryManager clear it.
     */
    private boolean isPaying = false;//是否在支付
    protected CountDownDialog countDownDialog;
    /**
     * Time of the last accepted scan. onScannerResult ignores codes that arrive less than
     * SCAN_SPACE_SCOIND (2000 ms) after it.
     */
    private long scanTime;
    private static final long SCAN_SPACE_SCOIND = 2 * 1000;

    /**
     * Manual order discount chosen in the manual discount dialog. createOrder sends it only when
     * no platform discount is selected and manualOrderDiscounNum is not 100. A new input, a new
     * product or a platform discount sets it back to 0.
     */
    private long manualOrderDiscountAmt = 0;
    //默认百分百
    private double manualOrderDiscounNum = 100d;

    /**
     * Pay methods for this screen, loaded once in initViews and filtered afresh by initPayMode and
     * showPayModeWihtMember.
     */
    private List<PayTypeModel> payTypeModels = new ArrayList<>();
    /**
     * Open id of the attached member. createOrder and goPayOrder copy it onto the order, and
     * hideMemberImg and updateView empty it.
     */
    private String memberOpenId;

    /**
     * True when the amount came from the volume keypad. calProductAmount then reads the typed
     * volume back from productCountTv instead of dividing the amount by the unit price.
     */
    private boolean isClickInputSheng = false;

    /**
     * Pump chosen in SelectOilDialog. createOrder refuses to run without it, and the amount and
     * volume keypads refuse to open without it.
     */
    public GasTermModel gasTermModel;
    /**
     * Chosen fuel product. calProductAmount writes the prepackaged amount and temporary stock
     * count into it, and createOrder builds the single order line from those values.
     */
    protected ProductModel oilProductModel;

    private final int REQUERY = 9999;

    /**
     * Discounts usable for the current amount and product, rebuilt by updateDiscountModel.
     */
    private List<DiscountItemModel> discountItemModels = new ArrayList<>();
    private List<ProductPromotionModel> promotionItemModels = new ArrayList<>();

    boolean isNewGasBusiModel = false;
    /**
     * Id of the chosen pay method, for example CASH, scte, BRUSHCARD, account or any other id from
     * payTypeModels. createOrder sends it, goPayOrder branches on it, and updateView empties it.
     */
    private String payType = "CASH";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityOilCashierBinding.inflate(getLayoutInflater());
        UserModel userModel = LoginCtrl.getInstance().getUserModel();
        // Without a logged-in user the method returns before setContentView, so none of the setup
        // below runs.
        if (userModel == null) {
            AppInfoUtils.toast(I18nUtils.getString(R.string.xin_xi_you_wu_dqing_zhong_xin_deng_lu_i));
            return;
        }
        isNewGasBusiModel = userModel.isBusiNewGas();
        // Fields of BaseActivity that turn on scanner key input and the A8 scanner for this
        // screen.
        useScannerKey = true;
        isSupportA8Scan = true;
        setContentView(binding.getRoot());
        // Registers this screen with PayQueryManager as the fast cashier, together with a listener
        // for the customer dialog. onDestroy undoes both settings.
        PayQueryManager.getInstance().setCustomerDialogListener(customerDialogListener);
        PayQueryManager.getInstance().setInFaseCashier(true);
        orderParams.setHeavy(false);

        SSDeviceManager.getInstance().getTicketTask().setOnPrintListener(new OnPrintListener() {
            @Override
            public void onPrintResult(int result, String msg) {
                // A non-zero result means printing failed. The message is shown only while the
                // user is logged in and the POS service is connected.
                if (result != 0) {
                    if (LoginCtrl.getInstance().isLogin() && LMAppConfig.IS_CONNECT_POS_SERVICE) {
                        toast(msg);
                    }
                }
            }

            @Override
            public void onPrintResult(boolean result, TicketPrintBean ticketPrintBean) {
                // This variant opens the out-of-paper dialog whenever it is called. Confirming
                // sends the same ticket bean to the print task again, so the ticket is reprinted
                // unchanged.
                DialogUtils.showNopaperDialog(OilCashierActivity.this, new NopaperDialog.OnSubitListener() {
                    @Override
                    public void onConfirm() {
                        //点击“已装钞”后重新打印
                        SSDeviceManager.getInstance().getTicketTask().execute(ticketPrintBean);
                    }
                });
            }
        });

        // The volume-first toggle is stored under the key isFirstSheng. After an oil is chosen, it
        // decides whether the volume keypad or the amount keypad opens.
        binding.shengIv.setSelected(MmkvUtil.get("isFirstSheng", false));
        binding.checkboxReSheng.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (binding.shengIv.isSelected()) {
                    binding.shengIv.setSelected(false);
                    MmkvUtil.put("isFirstSheng", false);
                } else {
                    binding.shengIv.setSelected(true);
                    MmkvUtil.put("isFirstSheng", true);
                }
            }
        });

        // When the stored flag is true, the tip is shown and hidden again after 10 seconds, and
        // the flag is stored as true.
        if (MmkvUtil.get("isNotFirstShow", false)) {
            binding.trangleTipsTv.setVisibility(View.VISIBLE);
            binding.amtDesLl.postDelayed(new Runnable() {
                @Override
                public void run() {
                    MmkvUtil.put("isNotFirstShow", true);
                    binding.trangleTipsTv.setVisibility(View.GONE);
                }
            }, 10 * 1000);
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Takes scanner input back from any screen that held it while this one was paused.
        InputScannerManager.getInstance().setOnScannerListener(this);
        XLog.i("orderModel:" + orderModel);
        // With no order and no bank-card payment under way, the screen is reset. Otherwise the
        // payment state is kept: the discount list is hidden and member pay methods are restored.
        // The screen is reset only if the stored copy of the order is already done or can be
        // completed.
        if (orderModel == null && !"BRUSHCARD".equals(payType)) {
            updateView();
        } else {
            binding.discountRw.setVisibility(View.INVISIBLE);
            if (memberPayparams != null) {
                XLog.i("memberPayparams:" + memberPayparams);
                showPayModeWihtMember(memberPayparams.isMixRechargePay(), memberPayparams.isCanWXPayWithDis);
            }
            if (orderModel != null) {
                // Reads the local copy of the order by its action id to learn whether it finished
                // while this screen was paused.
                OrderModel oldModel = SqliteProductManager.getInstance().findOrder(orderModel.getActionId());
                if (oldModel != null && (oldModel.isDoneOrder() || oldModel.isCanComplete())) {
                    updateView();
                }
            }
        }
        // Only on the first resume: a loading dialog shows for 500 ms, then the oil selector opens
        // by itself so each session starts with choosing a product.
        if (isFirstLoad) {
            ActivityManager.getInstance().showDialog();
            binding.selectOilFl.postDelayed(new Runnable() {
                @Override
                public void run() {
                    ActivityManager.getInstance().dismissDialog();
                    binding.selectOilFl.callOnClick();
                }
            }, 500);
            isFirstLoad = false;
        }
    }

    /**
     * Rebuilds the discount chips for amount tmpAmt, then reapplies defaultDiscountModel through
     * updateDiscount. With no product chosen, the list stays empty.
     */
    private void updateDiscountModel(long tmpAmt, DiscountItemModel defaultDiscountModel) {
        //计算真实下单可用的优惠
        List<DiscountItemModel> disCountItem = DataManager.getInstance().getDiscountList(BigDecimal.valueOf(tmpAmt));
        discountItemModels.clear();
        if (oilProductModel != null) {
            for (DiscountItemModel item : disCountItem) {
                // Discounts that need their own dialog, and discounts that exclude this product's
                // goods id, are left out.
                if (!item.isOpenDialog()) {
                    if (!item.getUnDiscountGoodsIdList().contains(oilProductModel.getGoodsId())) {
                        discountItemModels.add(item);
                        //重新更新优惠的 预计展示折扣金额
                        item.tmpAmt = tmpAmt;
                        // Only the item with the same id as the default keeps its checked state,
                        // so at most one chip stays selected after a refill.
                        if (defaultDiscountModel != null && defaultDiscountModel.getDisId() == item.getDisId()) {
                            item.checked = defaultDiscountModel.checked;
                        } else {
                            item.checked = false;
                        }
                    }
                }
            }
        }
        // The adapter is notified before updateDiscount runs, so the chips are redrawn even when
        // updateDiscount returns early.
        adapter.notifyDataSetChanged();
        updateDiscount(defaultDiscountModel);
    }

    /**
     * Rebuilds the promotion rows for the chosen product and picks the promotion to apply. It then
     * calls updatePromotion, which recomputes every amount and in turn the discount list.
     */
    private void updatePromotionModel(long tmpAmt) {
        promotionItemModels.clear();
        firstPromotionModel = null;
        if (oilProductModel != null) {
            List<ProductPromotionModel> promotionModels = SqliteProductManager.getInstance().findProductPromotionsByProductId(oilProductModel.getGoodsId());
            if (promotionModels != null && !promotionModels.isEmpty()) {
                binding.promotionRv.setVisibility(View.VISIBLE);
                long firstModelStartAmt = 0;
                // Only promotions of type "10" are listed and considered. Every listed row starts
                // unchecked, because the applied one is held in firstPromotionModel instead.
                for (ProductPromotionModel promotionModel : promotionModels) {
                    if ("10".equals(promotionModel.getPromotionType())) {
                        //选出起始金额最大且已满足的促销
                        long currentStartAmt = promotionModel.getDisStartAmt();
                        // Picks the reached promotion with the highest start amount; on a tie the
                        // later one wins. With start amounts 5000 and 10000 and tmpAmt 8000, only
                        // the 5000 promotion is reached and it is chosen. With tmpAmt 0, no
                        // promotion is chosen.
                        if (tmpAmt > 0 && tmpAmt >= currentStartAmt) {
                            if (currentStartAmt >= firstModelStartAmt) {
                                firstModelStartAmt = promotionModel.getDisStartAmt();
                                firstPromotionModel = promotionModel;
                            }
                        }
                        promotionModel.check = false;
                        promotionItemModels.add(promotionModel);
                    }
                }
            } else {
                binding.promotionRv.setVisibility(View.GONE);
            }
        } else {
            binding.promotionRv.setVisibility(View.GONE);
        }
        // After the rows change, updatePromotion recomputes the amounts with the chosen promotion
        // and the current order discount.
        adapterPromotion.notifyDataSetChanged();
        // 优惠变动了重计算优惠
        updatePromotion(firstPromotionModel, firstDiscountModel);
    }

    @Override
    public void initViews() {
        // Bank-card flow: once the card terminal key step succeeds, the order is created. A
        // successful card payment starts polling so the paid order is detected.
        bankCardPayDelegate = new BankCardPayDelegate(this, new BankCardPayDelegate.BankCardCallBack() {
            @Override
            public void paySuccess() {
                //支付银行卡成功后
                PayQueryManager.getInstance().startQuery();
            }

            @Override
            public void termKeySuccessCallBack() {
                createOrder();
            }
        });
        RecyclerViewUitl.setHorizontal(binding.discountRw);
        RecyclerViewUitl.setVertcal(binding.promotionRv);
        payTypeModels.clear();
        payTypeModels.addAll(DataManager.getInstance().getFastCasiherPayTypeList());
        // Each chip toggles one platform discount. Choosing one clears any manual discount,
        // because createOrder sends either a platform discount or a manual one, never both.
        binding.discountRw.setAdapter(adapter = new QuickAdapter<DiscountItemModel>(discountItemModels) {
            @Override
            public int getLayoutId(int position) {
                return R.layout.item_discount;
            }

            @Override
            public void convert(VH holder, DiscountItemModel data, int position) {
                // The selected state comes from data.checked, which the click handler below and
                // updateDiscountModel maintain.
                holder.itemView.setSelected(data.checked);
                holder.setText(R.id.discountNameTv, data.getDisName());
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Single choice: every other chip is unchecked before this one toggles, so
                        // at most one is checked.
                        for (DiscountItemModel tempModel : discountItemModels) {
                            if (tempModel.getDisId() != data.getDisId()) {
                                tempModel.checked = false;
                            }
                        }
                        //处理单选
                        data.checked = !data.checked;
                        // The manual discount row is hidden while a platform discount is selected
                        // and shown again when it is cleared.
                        binding.divDiscountLl.setVisibility(data.checked ? View.GONE : View.VISIBLE);
                        if (data.checked) {
                            //如果选择了平台优惠取消掉手动优惠
                            try {
                                manualOrderDiscounNum = 100d;
                                //订单优惠
                                manualOrderDiscountAmt = 0;
                                // Adds the manual discount shown on screen back onto the amount
                                // due, so the platform discount starts from the undiscounted
                                // total. A screen showing 80.00 paid and 20.00 manual discount
                                // returns to 100.00 with 0 manual discount.
                                String orderAmt = binding.realAmtTv.getText().toString().replace(SSAppConfig.getLocalConfig().getMoneySymbol(), "");
                                String disAmt = binding.divDisAmtTv.getText().toString().replace(SSAppConfig.getLocalConfig().getMoneySymbol(), "");
                                long inAmt = AmtHelps.strToAmt(orderAmt).longValue() + AmtHelps.strToAmt(disAmt).longValue();
                                binding.realAmtTv.setText(StringHelp.formatSymbolMoneyFen(inAmt));
                                binding.divDisAmtTv.setText(StringHelp.formatSymbolMoneyFen(0));
                            } catch (Exception e) {
                                e.printStackTrace();
                                return;
                            }
                        }
                        // Recomputes from the input text: the promotion is applied first, then
                        // this discount if it is now checked, or no discount if it was just
                        // cleared.
                        updatePromotion(firstPromotionModel, data.checked ? data : null);
                        //这里还要重新重置数量 和优惠
                        notifyDataSetChanged();
                    }
                });
            }
        });

        // Promotion rows share the discount chip layout. Their label is built from the start
        // amount, the reduction and the product's unit, or a fallback unit text when no product is
        // chosen.
        binding.promotionRv.setAdapter(adapterPromotion = new QuickAdapter<ProductPromotionModel>(promotionItemModels) {
            @Override
            public int getLayoutId(int position) {
                return R.layout.item_discount;
            }

            @Override
            public void convert(VH holder, ProductPromotionModel data, int position) {
                holder.itemView.setSelected(data.check);
                String finalPromotionName;
                if (oilProductModel != null) {
                    finalPromotionName = I18nUtils.getString(R.string.man) + StringHelp.formatMoneyFen(data.getDisStartAmt()) + I18nUtils.getString(R.string.zhi_jian) + StringHelp.formatMoneyFen(data.getGoodsDisAmt()) + I18nUtils.getString(R.string.yuan_g) + oilProductModel.getStockZhUnit();
                } else {
                    finalPromotionName = I18nUtils.getString(R.string.man) + StringHelp.formatMoneyFen(data.getDisStartAmt()) + I18nUtils.getString(R.string.zhi_jian) + StringHelp.formatMoneyFen(data.getGoodsDisAmt()) + I18nUtils.getString(R.string.yuan_gsheng);
                }
                // Discount type "01" and type "02" each add their own suffix to the label; any
                // other type adds nothing.
                switch (data.getDiscountType()) {
                    case "01":

                        finalPromotionName = finalPromotionName + I18nUtils.getString(R.string.duo_jia_you);
                        break;

                    case "02":
                        finalPromotionName = finalPromotionName + I18nUtils.getString(R.string.shao_fu_kuan);
                        break;

                }
                holder.setText(R.id.discountNameTv, finalPromotionName);

                // Tapping a promotion row takes no action.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                    }
                });
            }
        });
        //初始化数据
        initData();

        setListener();
    }

    /**
     * Wires the oil selector, both keypads, the member button, the pay-method pager and the manual
     * discount row. It runs from initViews after mAdapter has been created in initData, which the
     * pay-menu listener needs.
     */
    private void setListener() {
        binding.selectOilFl.setOnClickListener(new View.OnClickListener() {//选择油品
            @Override
            public void onClick(View v) {
                // ClickUtils.isFastDoubleClick drops a second tap that comes too soon after the
                // first, here and in the other handlers.
                if (ClickUtils.isFastDoubleClick()) {
                    return;
                }
                Rect rect = new Rect();
                binding.selectOilFl.getGlobalVisibleRect(rect);
                binding.selectOilFl.setSelected(true);
                binding.inpuntAmtLl.setSelected(false);
                binding.inpuntshengCountLl.setSelected(false);
                // Passes the current product id and pump id, or null for each one not yet chosen.
                SelectOilDialog selectOilDialog = SelectOilDialog.Companion.newInstance(oilProductModel == null ? null : oilProductModel.getGoodsId(), gasTermModel == null ? null : gasTermModel.getTermId());
                selectOilDialog.setShowRect(rect);
                selectOilDialog.setOilListener((gasTermModel, productModel) -> {
                    // The pump is replaced before the same-product check, so picking a different
                    // pump for the same oil updates only the pump and the label.
                    OilCashierActivity.this.gasTermModel = gasTermModel;
                    if (gasTermModel != null && productModel != null) {
                        // Choosing the same product again keeps the amounts, discounts and any
                        // order unchanged.
                        if (OilCashierActivity.this.oilProductModel != null && productModel.getGoodsId() == OilCashierActivity.this.oilProductModel.getGoodsId()) {
                            //同一个油品不变更信息
                            binding.oilProductTv.setText(productModel.getGoodsName() + " | " + gasTermModel.getTableNm());
                            return;
                        }
                        binding.oilProductTv.setText(productModel.getGoodsName() + " | " + gasTermModel.getTableNm());
                    } else {
                        binding.oilProductTv.setText("");
                    }
                    // A different product drops the existing order. A member whose discount or
                    // times card was tied to the old product is also removed, with a toast asking
                    // to choose the member again.
                    orderModel = null;
                    if (memberPayparams != null) {
                        //这里切换商品 会员信息置空
                        if (memberPayparams.isUseDicount() || memberPayparams.isTimesCardPay()) {
                            AppInfoUtils.toast(I18nUtils.getString(R.string.ding_dan_you_pin_gai_bian_dqing_zhong_xin_xuan_zhe_hui_yuan_you_hui_iii));
                            memberPayparams = null;
                            binding.memberDisAmtTv.setText("");
                        }
                    }
                    OilCashierActivity.this.oilProductModel = productModel;
                    firstDiscountModel = null;
                    isClickInputSheng = false;
                    XLog.d("selectOilDialog tempValue:" + tempValue + ",inAmt:" + inAmt);
                    //切换油品后 刷新优惠
                    updatePromotionModel(inAmt);
                    // After updatePromotionModel has recomputed the amounts for the new product,
                    // the manual discount is reset. A manual discount on the old product would no
                    // longer match.
                    binding.divDiscountLl.setVisibility(View.VISIBLE);
                    binding.divDisAmtTv.setText(StringHelp.formatSymbolMoneyFen(0));
                    manualOrderDiscounNum = 100d;
                    manualOrderDiscountAmt = 0;
                    // Opens the next keypad by itself, volume or amount, according to the stored
                    // volume-first toggle.
                    if (MmkvUtil.get("isFirstSheng", false)) {
                        clickInputShengCount();
                    } else {
                        clickInputAmt();
                    }
                });
                // showNow commits the dialog at once, which the selector needs before it can be
                // used.
                selectOilDialog.showNow(getSupportFragmentManager(), "select_oil");

            }
        });
        //金额输入
        binding.inpuntAmtLl.setOnClickListener(new View.OnClickListener() {//金额键盘
            @Override
            public void onClick(View v) {
                if (ClickUtils.isFastDoubleClick()) {
                    return;
                }
                // Both keypads need a product and a pump, because the amount and the volume are
                // converted with the product's price.
                if (oilProductModel == null || gasTermModel == null) {
                    AppInfoUtils.toast(I18nUtils.getString(R.string.qing_xian_xuan_ze_you_pin_i));
                    return;
                }
                clickInputAmt();
            }
        });

        //升数输入
        binding.inpuntshengCountLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isFastDoubleClick()) {
                    return;
                }
                if (oilProductModel == null || gasTermModel == null) {
                    AppInfoUtils.toast(I18nUtils.getString(R.string.qing_xian_xuan_ze_you_pin_i));
                    return;
                }
                clickInputShengCount();
            }
        });


        // An empty or "null" text is replaced with "0.00". The setText call fires this listener
        // again with a non-empty value, which ends there.
        binding.inputAmtTv.addTextChangedListener(new OnTextChangeListener() {
            @Override
            public void onTextChange(String content) {
                content = content.trim();
                if (TextUtils.isEmpty(content) || "null".equals(content)) {
                    binding.inputAmtTv.setText("0.00");
                    return;
                }
            }
        });

        binding.titleLeftIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackAction();
            }
        });
        binding.selectMemberLl.setOnClickListener(new View.OnClickListener() {//点击会员
            @Override
            public void onClick(View v) {
                if (ClickUtils.isFastDoubleClick()) {
                    return;
                }
                // Clears the pay method so the order created for member lookup is not tied to an
                // earlier choice.
                payType = "";//清除支付类型
                // An existing order is reused only if its scan-pay amount still equals realAmt. A
                // zero or negative amount stops with a toast, because there is nothing for a
                // member to pay.
                if (orderModel != null && orderModel.getScanPay() == realAmt) {
                    if (realAmt == 0) {
                        AppInfoUtils.toast(I18nUtils.getString(R.string.shi_ji_zhi_fu_jin_e_yi_shi_lingyuan_dwu_xu_xuan_ze_hui_yuan_iii));
                        return;
                    }
                    if (realAmt < 0) {
                        AppInfoUtils.toast(I18nUtils.getString(R.string.shi_ji_zhi_fu_jin_e_bu_neng_xiao_yu_lingyuan));
                        return;
                    }
                    PayQueryManager.getInstance().startQuery();
                    QueryMemberActivity.toThere(OilCashierActivity.this, orderModel, memberOpenId);
                } else {
                    // Otherwise the manual discount is dropped, the amounts are recomputed from the
                    // input, and an order is created first. createOrder(true) then opens member
                    // lookup with that order's number.
                    manualOrderDiscounNum = 100d;
                    manualOrderDiscountAmt = 0;
                    binding.divDisAmtTv.setText(StringHelp.formatSymbolMoneyFen(0));
                    updatePromotion(firstPromotionModel, firstDiscountModel);
                    // calcAmt checks the input and sets tempValue. If it fails, polling stops,
                    // scanner input returns here and the paying flag is cleared.
                    if (calcAmt()) {

                        if (realAmt <= 0) {
                            AppInfoUtils.toast(I18nUtils.getString(R.string.shi_ji_zhi_fu_jin_e_yi_shi_lingyuan_dwu_xu_xuan_ze_hui_yuan_iii));
                            return;
                        }
                        if (realAmt < 0) {
                            AppInfoUtils.toast(I18nUtils.getString(R.string.shi_ji_zhi_fu_jin_e_bu_neng_xiao_yu_lingyuan));
                            return;
                        }
                        createOrder(true);
                    } else {
                        PayQueryManager.getInstance().stopQuery();
                        InputScannerManager.getInstance().setOnScannerListener(OilCashierActivity.this);
                        isPaying = false;
                    }
                }
            }
        });

        // Keeps the page-indicator dot in step with the visible page of pay methods.
        binding.rvp.addOnPageChangedListener(
                new RecyclerViewPager.OnPageChangedListener() {
                    @Override
                    public void OnPageChanged(int oldPosition, int newPosition) {
                        binding.spl.setSelected(newPosition);
                    }
                });

        mAdapter.setOnItemClickRecycleListener(new BaseRecyclerAdapter.OnItemClickRecycleListener() {
            @Override
            public void itemClick(int position, Object obj) {
                // A tap on a pay method validates the input and then hands the tap to
                // payMenuClick. isPaying is set first so keypad callbacks ignore input during the
                // payment.
                if (obj instanceof MainContentPayMenuModel) {
                    if (ClickUtils.isFastDoubleClick()) {
                        return;
                    }
                    MainContentPayMenuModel model = (MainContentPayMenuModel) obj;
                    isPaying = true;
                    // With a member attached the amount was already validated when the member
                    // order was created, so the check is skipped.
                    if (memberPayparams == null) {//没有选择会员的情况下，验证金额
                        if (!calcAmt()) {
                            isPaying = false;
                            return;
                        }
                    }
                    Log.i(TAG, " calcAmt  : " + inAmt + "  disAmt  : " + realAmt);
                    payType = model.payid;
                    payMenuClick();
                }
            }
        });
        binding.divDisAmtTv.setText(StringHelp.formatSymbolMoneyFen(0));
        // The manual discount row opens showManualDisDialog; the row is hidden while a platform
        // discount is selected.
        binding.divDiscountLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ClickUtils.isFastDoubleClick()) {
                    return;
                }
                showManualDisDialog();
            }
        });
    }

    /**
     * 订单单独优惠
     */
    private void showManualDisDialog() {
        // Lets the cashier enter a manual order discount and recomputes realAmt from it. The base
        // is the amount due plus any manual discount already shown, so opening the dialog again
        // replaces the earlier manual discount instead of stacking on it.
        ManualDisModel manualDisModel = new ManualDisModel();
        try {
            //优惠金额必须保留优惠后的金额
            String orderAmt = binding.realAmtTv.getText().toString().replace(SSAppConfig.getLocalConfig().getMoneySymbol(), "");
            String disAmt = binding.divDisAmtTv.getText().toString().replace(SSAppConfig.getLocalConfig().getMoneySymbol(), "");
            // The amount text must be non-empty and must not hold an expression with +, * or ×;
            // otherwise the dialog does not open.
            boolean isCal = !TextUtils.isEmpty(orderAmt) && !orderAmt.contains("+") && !orderAmt.contains("*") && !orderAmt.contains("×");
            if (!isCal) {
                return;
            }
            long oAmt = AmtHelps.strToAmt(orderAmt).longValue();
            long dAmt = AmtHelps.strToAmt(disAmt).longValue();
            // A negative base or one above AppConst.MAX_AMT also keeps the dialog closed.
            if (oAmt < 0 || oAmt > AppConst.MAX_AMT) {
                return;
            }
            // For example, a screen showing 80.00 due and 20.00 manual discount gives a base of
            // 100.00.
            manualDisModel.orderAmt = oAmt + dAmt;
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        DialogUtils.showManualDisDialog(getActivity(), manualDisModel, new ManualDiscontDialog.ManualDisContentListener() {

            @Override
            public void manualDiscount(long discountAmt, double disCountRatio) {
                XLog.i("  油宝手动打折 结果 ：discountAmt  ： " + discountAmt + "  disCountRatio ：" + disCountRatio);
                try {
                    long orderAmt = manualDisModel.orderAmt;
                    // The base captured when the dialog opened is checked again before use.
                    if (orderAmt <= 0 || orderAmt > AppConst.MAX_AMT) {
                        return;
                    }
                    if (discountAmt < 0) {
                        return;
                    }
                    // A discount of at least the whole base makes the order free. realAmt becomes
                    // 0, the ratio 0 and the discount the full base, so createOrder sends a
                    // 0-percent manual discount.
                    if (discountAmt >= orderAmt) {
                        binding.divDisAmtTv.setText(StringHelp.formatSymbolMoneyFen(orderAmt));
                        inAmt = orderAmt;
                        realAmt = 0;
                        manualOrderDiscounNum = 0d;
                        manualOrderDiscountAmt = orderAmt;
                        binding.realAmtTv.setText(StringHelp.formatSymbolMoneyFen(realAmt));
                        binding.disAmtTv.setText(StringHelp.formatSymbolMoneyFen(tempValue - realAmt));
                        XLog.i(" inAmt  " + inAmt);
                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
                // A partial discount stores the dialog's ratio and amount, restarts from the base,
                // and subtracts the discount. A base of 10000 with a discount of 1500 leaves
                // realAmt 8500; the result is kept at 0 or more.
                manualOrderDiscounNum = disCountRatio;
                manualOrderDiscountAmt = discountAmt;
                binding.divDisAmtTv.setText(StringHelp.formatSymbolMoneyFen(discountAmt));
                inAmt = realAmt = manualDisModel.orderAmt;
                XLog.i(" inAmt  " + inAmt);
                BigDecimal subtract = BigDecimal.valueOf(inAmt);
                XLog.i(" inAmt  " + inAmt);
                realAmt = subtract.subtract(BigDecimal.valueOf(discountAmt)).longValue();
                XLog.i(" realAmt  : " + realAmt);
                if (realAmt < 0) {
                    realAmt = 0;
                }
                binding.realAmtTv.setText(StringHelp.formatSymbolMoneyFen(realAmt));
                binding.disAmtTv.setText(StringHelp.formatSymbolMoneyFen(tempValue - realAmt));
            }
        });
    }

    /**
     * Opens the amount keypad anchored under the amount field. Each confirmed value goes to
     * inputNumResult with volume mode off, so the volume is derived from the amount.
     */
    private void clickInputAmt() {
        Rect rect = new Rect();
        binding.inpuntAmtLl.getGlobalVisibleRect(rect);
        binding.inpuntAmtLl.setSelected(true);
        binding.inpuntshengCountLl.setSelected(false);
        binding.selectOilFl.setSelected(false);
        InputNumFragmentDilog numFragmentDilog = InputNumFragmentDilog.Companion.getInstance();
        numFragmentDilog.setShowRect(rect);
        numFragmentDilog.setInputListener(new InputNumFragmentDilog.InputAmtLinstener() {
            @Override
            public void inputCallback(String value) {
                isClickInputSheng = false;//金额输入
                inputNumResult(value);
            }
        });
        // showNow commits the dialog at once, so setShowView afterwards acts on a dialog that has
        // already been added.
        numFragmentDilog.showNow(getSupportFragmentManager(), "dsadas");
        numFragmentDilog.setShowView(binding.inputAmtTv);
        // The bottom pay panel appears 200 ms after the keypad opens.
        binding.bottomLy.postDelayed(new Runnable() {
            @Override
            public void run() {
                binding.bottomLy.setVisibility(View.VISIBLE);
            }
        }, 200);
    }


    /**
     * Applies a new amount string from either keypad. Any new input ends an open payment, and the
     * amounts and promotion are then recomputed, unless the amount equals the one the selected
     * discount was matched against.
     */
    private void inputNumResult(String amt) {
        // A member, an existing order or an expression means the earlier payment no longer fits
        // the input. Member, order, discount selection and polling are dropped, and scanner input
        // returns to this screen.
        if (memberPayparams != null || orderModel != null || amt.contains("+") || amt.contains("×")) {//切换支付后
            memberPayparams = null;
            isPaying = false;
            orderModel = null;
            for (DiscountItemModel obj : discountItemModels) {
                obj.checked = false;
            }
            firstDiscountModel = null;
            hideMemberImg();
            PayQueryManager.getInstance().stopQuery();
            PayQueryManager.getInstance().exitQueryState();
            InputScannerManager.getInstance().setOnScannerListener(this);
            updateMemberUI();
        }

        // isPaying can still be true here only if the reset above did not run, so input during a
        // plain payment is ignored.
        if (isPaying) {
            return;
        }
        long finalAmt;
        try {
            // If strToAmt throws, both amount labels show "--" and the discount chips are hidden
            // until a valid amount arrives.
            finalAmt = AmtHelps.strToAmt(amt).longValue();
        } catch (Exception e) {
            e.printStackTrace();
            binding.realAmtTv.setText("--");
            binding.disAmtTv.setText("--");
            binding.discountRw.setVisibility(View.INVISIBLE);
            return;
        }
        binding.discountRw.setVisibility(View.VISIBLE);
        // If the amount is the same one the selected discount was matched with, the amounts
        // already computed are shown again instead of being recomputed.
        if (firstDiscountModel != null && firstDiscountModel.tmpAmt == finalAmt) {
            binding.realAmtTv.setText(StringHelp.formatSymbolMoneyFen(realAmt));
            binding.disAmtTv.setText(StringHelp.formatSymbolMoneyFen(finalAmt - realAmt));
        } else {
            // A different amount clears the manual discount and sets the base and the amount due
            // to the new value. It then recounts the volume and lets updatePromotionModel choose a
            // promotion for this amount.
            binding.divDisAmtTv.setText(StringHelp.formatSymbolMoneyFen(0));
            manualOrderDiscounNum = 100d;
            manualOrderDiscountAmt = 0;
            binding.divDiscountLl.setVisibility(View.VISIBLE);
            inAmt = finalAmt;
            realAmt = finalAmt;
            calProductAmount();
            binding.realAmtTv.setText(StringHelp.formatSymbolMoneyFen(finalAmt));
            binding.disAmtTv.setText(StringHelp.formatSymbolMoneyFen(0));
            firstDiscountModel = null;
            updatePromotionModel(finalAmt);//切换重选择一个优惠
            hideMemberImg();
        }
    }

    /**
     * Opens the volume keypad anchored at the count field. The confirmed volume is turned into an
     * amount, written into the amount field, and passed to inputNumResult with volume mode on.
     */
    private void clickInputShengCount() {
        Rect rect = new Rect();
        binding.inpuntshengCountLl.getGlobalVisibleRect(rect);
        binding.inpuntshengCountLl.setSelected(true);
        binding.selectOilFl.setSelected(false);
        binding.inpuntAmtLl.setSelected(false);
        InputShengFragmentDialog numFragmentDilog = InputShengFragmentDialog.Companion.getInstance();
        numFragmentDilog.setShowRect(rect);
        numFragmentDilog.setInputListener(new InputShengFragmentDialog.InputAmtLinstener() {
            @Override
            public void inputCallback(String val) {
                // Input is ignored during a payment and when the keypad returns an empty value.
                if (isPaying) {
                    return;
                }

                if (TextUtils.isEmpty(val)) {
                    return;
                }
                String totalAmt;
                try {
                    // Volume times the product's price, divided by 100 and kept to two decimals,
                    // rounding down. A volume of "10" at a price of 750 gives "75.00"; a value
                    // that is not a number is dropped.
                    BigDecimal bigDecimal = new BigDecimal(val).multiply(BigDecimal.valueOf(oilProductModel.getCashierDisAmt())).divide(BigDecimal.valueOf(100L), 2, BigDecimal.ROUND_DOWN);
                    totalAmt = bigDecimal.toString();
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
                XLog.d("sheng val:" + totalAmt + ",value:" + val);
                // The derived amount is written into inputAmtTv, because updatePromotion and
                // calcAmt read the amount from that field.
                binding.inputAmtTv.setText(totalAmt);
                isClickInputSheng = true;//输入升数
                inputNumResult(totalAmt);
            }
        });
        numFragmentDilog.showNow(getSupportFragmentManager(), "dsadas");
        numFragmentDilog.setShowView(binding.productCountTv);
        binding.bottomLy.postDelayed(new Runnable() {
            @Override
            public void run() {
                binding.bottomLy.setVisibility(View.VISIBLE);
            }
        }, 200);
    }

    /**
     * Stores inAmt on the product as the prepackaged amount and updates the volume shown. In
     * volume mode it reads the typed volume back from productCountTv; otherwise it derives the
     * volume from the amount and the product's price with AmtHelps.calcGoodsCount.
     */
    private void calProductAmount() {
        BigDecimal amt = BigDecimal.valueOf(inAmt);
        if (oilProductModel != null) {
            oilProductModel.setPrePackageedAmt(amt.longValue());
            oilProductModel.setCalcModel("2");
            double tempCount = 0;
            if (isClickInputSheng) {
                try {
                    // The unit text is removed before parsing. If parsing fails, the count stays
                    // 0.
                    String tCounT = binding.productCountTv.getText().toString().replace(oilProductModel.getStockZhUnit(), "").trim();
                    tempCount = AmtHelps.strToDoubleAmt(tCounT);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                tempCount = AmtHelps.calcGoodsCount(amt.longValue(), oilProductModel.getCashierDisAmt());
            }
            // createOrder uses this temporary stock count as the line quantity, so it must be
            // current before an order is placed.
            oilProductModel.setTmpStockCount(tempCount);
            binding.productCountTv.setText(StringHelp.formatDoubleCount(tempCount) + " " + oilProductModel.getStockZhUnit());
            binding.productCountTv.setVisibility(View.VISIBLE);
        } else {
            // Without a product, the count field is shown with its fixed empty-volume text.
            binding.productCountTv.setVisibility(View.VISIBLE);
            binding.productCountTv.setText(I18nUtils.getString(R.string.lingsheng));
        }
    }

    /**
     * Same as calProductAmount, except the volume is derived at a unit price lowered by disAmt,
     * which is how the extra-fuel promotion gives more volume for the same money.
     */
    private void calProductAmount(long disAmt) {
        BigDecimal amt = BigDecimal.valueOf(inAmt);
        if (oilProductModel != null) {
            oilProductModel.setPrePackageedAmt(amt.longValue());
            oilProductModel.setCalcModel("2");
            // A reduction that would make the price zero or negative is ignored. Price 750 with
            // disAmt 50 gives 700; with disAmt 800 the full price of 750 is used.
            long unitPrice = oilProductModel.getCashierDisAmt() - disAmt;
            if (unitPrice <= 0) {
                unitPrice = oilProductModel.getCashierDisAmt();
            }
            double tempCount = AmtHelps.calcGoodsCount(amt.longValue(), unitPrice);
            oilProductModel.setTmpStockCount(tempCount);
            binding.productCountTv.setText(StringHelp.formatDoubleCount(tempCount) + " " + oilProductModel.getStockZhUnit());
            binding.productCountTv.setVisibility(View.VISIBLE);
        } else {
            // Unlike the other overload, this one hides the count field when no product is chosen.
            binding.productCountTv.setVisibility(View.GONE);
            binding.productCountTv.setText("");
        }
    }

    /**
     * Creates the pay-method pager and its adapter. setListener runs after this and needs mAdapter
     * to exist.
     */
    private void initData() {
        binding.firstDiscountCb.setVisibility(View.GONE);
        RecyclerViewUitl.setHorizontal(binding.rvp);
        mAdapter = new MainContentRvAdapter(this);
        binding.rvp.setAdapter(mAdapter);
        binding.rvp.setSinglePageFling(true);

    }

    /**
     * Clears the selected discount, unchecks its chip, hides the member display and ends the
     * payment state. updateDiscount calls it when the amount on screen cannot take a discount.
     */
    private void hideDiscountView(DiscountItemModel discountItemModel) {
        firstDiscountModel = null;
        if (discountItemModel != null) {
            discountItemModel.checked = false;
        }
        hideMemberImg();
        adapter.notifyDataSetChanged();
        isPaying = false;
    }


    /**
     * The platform discount currently applied. updateDiscount sets it, and the pay flow and
     * createOrder read it.
     */
    private DiscountItemModel firstDiscountModel;
    /**
     * The promotion currently applied. updatePromotionModel picks it and createOrder prices the
     * order line from it.
     */
    private ProductPromotionModel firstPromotionModel;

    /**
     * Applies one platform discount to the amount after the promotion. inAmt becomes that amount
     * and realAmt the amount after the discount; a null discount leaves realAmt as it is.
     */
    private void updateDiscount(DiscountItemModel discountModel) {
        this.inAmt = realAmt;
        XLog.i(" inAmt  " + inAmt);
        if (discountModel == null) {//没有选择优惠
            firstDiscountModel = null;
            if (realAmt != inAmt) {
                realAmt = inAmt;
                binding.realAmtTv.setText(StringHelp.formatSymbolMoneyFen(realAmt));
                binding.disAmtTv.setText(StringHelp.formatSymbolMoneyFen(inAmt - realAmt));
                return;
            }
        } else {
            try {
                // The amount shown must be a plain positive value no greater than
                // AppConst.MAX_AMT. Otherwise the discount is dropped through hideDiscountView.
                String orderAmt = binding.realAmtTv.getText().toString().replace(SSAppConfig.getLocalConfig().getMoneySymbol(), "");
                boolean isCal = !TextUtils.isEmpty(orderAmt) && !orderAmt.contains("+") && !orderAmt.contains("*") && !orderAmt.contains("×");
                if (!isCal) {
                    hideDiscountView(discountModel);
                    return;
                }
                long oAmt = AmtHelps.strToAmt(orderAmt).longValue();
                if (oAmt <= 0 || oAmt > AppConst.MAX_AMT) {
                    hideDiscountView(discountModel);
                    return;
                }
            } catch (Exception e) {
                e.printStackTrace();
                return;
            }

            firstDiscountModel = discountModel;
            BigDecimal subtract = BigDecimal.valueOf(inAmt);
            XLog.i(" inAmt  " + inAmt);
            // Types "02" and "04" are percentage discounts; types "01" and "03" take off a fixed
            // amount. Any other type leaves realAmt unchanged.
            switch (discountModel.getDisType()) {
                case "02":
                case "04":

                    // A percentage above 100 applies no discount. Otherwise the percentage becomes
                    // a factor with four decimals rounded down, and the product is cut to a whole
                    // number. With disPrice 88, 10000 gives 8800 and 9999 gives 8799.
                    if (discountModel.getDisPrice().longValue() > 100) {// 大于100 不打折
                        realAmt = subtract.longValue();
                    } else {
                        realAmt = subtract.multiply(discountModel.getDisPrice().divide(BigDecimal.valueOf(100L), 4, BigDecimal.ROUND_DOWN)).longValue();
                    }
                    break;
                case "01":
                case "03":

                    // A fixed discount is subtracted. 10000 minus 1500 gives 8500, and a discount
                    // larger than the amount is held at 0 below.
                    realAmt = subtract.subtract(BigDecimal.valueOf(discountModel.getDisAmt())).longValue();
                    break;
            }
            XLog.i(" realAmt  : " + realAmt);
            if (realAmt < 0) {
                realAmt = 0;
            }
            this.firstDiscountModel = discountModel;
            binding.realAmtTv.setText(StringHelp.formatSymbolMoneyFen(realAmt));
            // The saving is shown against tempValue, the original input, so it covers both the
            // promotion and this discount.
            binding.disAmtTv.setText(StringHelp.formatSymbolMoneyFen(tempValue - realAmt));
        }
    }

    /**
     * Recomputes the amounts from the amount field. It resets tempValue, inAmt and realAmt to the
     * input, recounts the volume and applies the given promotion if its start amount is reached.
     * It then rebuilds the discount chips with defaultDiscountModel, so the result includes both.
     */
    private void updatePromotion(ProductPromotionModel model, DiscountItemModel defaultDiscountModel) {
        String inputAmtV = binding.inputAmtTv.getText().toString();
        long finalAmt;
        // An empty field or an expression with +, * or × is treated as no input.
        if (TextUtils.isEmpty(inputAmtV) || inputAmtV.contains("+") || inputAmtV.contains("*") || inputAmtV.contains("×")) {
            inputAmtV = "";
        }
        finalAmt = AmtHelps.strToAmt(inputAmtV).longValue();
        tempValue = finalAmt;
        realAmt = finalAmt;
        inAmt = finalAmt;
        //初始化重新计算一次数量
        calProductAmount();
        // The extra-volume label is hidden until the extra-fuel promotion shows it again.
        binding.oilVoluTv.setVisibility(View.GONE);
        if (model == null) {//没有选择优惠
            firstPromotionModel = null;
        } else {

            //验证金额合法性 优惠必须在输入后方可以用
            boolean isCal = calcAmt();
            // The promotion is applied only when calcAmt accepts the input and a product is
            // chosen. Otherwise it is dropped, its row unchecked and the payment state cleared.
            ProductModel oilModel = oilProductModel;
            if (!isCal || oilModel == null) {
                firstPromotionModel = null;
                if (model != null) {
                    model.check = false;
                }
                hideMemberImg();

                adapterPromotion.notifyDataSetChanged();
                isPaying = false;
                return;
            }
            // Volume before the promotion. Comparing it with the volume afterwards tells whether
            // the extra-volume label is needed.
            double beforeProductValue = oilModel.getTmpStockCount();
            double afterProductValue = oilModel.getTmpStockCount();
            firstPromotionModel = model;
            BigDecimal subtract = BigDecimal.valueOf(inAmt);
            XLog.i("updatePromotion inAmt  " + inAmt);
            long startAmt = model.getDisStartAmt();
            long disAmt = model.getGoodsDisAmt();
            XLog.i("updatePromotion startAmt:" + startAmt + ",disAmt:" + disAmt);
            // The promotion takes effect only if its start amount is positive and no more than the
            // input amount; otherwise the amounts stay at the input.
            if (startAmt > 0 && startAmt <= tempValue) {
                switch (model.getDiscountType()) {
                    // Extra fuel: the amount due stays the same, and the volume is recounted at
                    // the price minus the reduction, so the customer gets more litres for the same
                    // money.
                    case "01"://多加油
                        realAmt = subtract.longValue();
                        calProductAmount(disAmt);
                        afterProductValue = oilModel.getTmpStockCount();
                        break;

                    // Pay less: the volume stays the same, and the amount due becomes volume times
                    // the reduced price, cut to a whole number. A volume of 10.5 at 750 with a
                    // reduction of 50 gives 10.5 × 700 = 7350. If the reduction is at least the
                    // price, the input amount is kept.
                    case "02"://少付款
                        double count = oilModel.getTmpStockCount();
                        XLog.i("promotionModel tempCount  : " + count + ",oilProductModel.getCashierDisAmt() - disAmt:" + (oilProductModel.getCashierDisAmt() - disAmt));
                        BigDecimal buyCount = new BigDecimal("" + count);
                        if (oilProductModel.getCashierDisAmt() <= disAmt) {
                            realAmt = subtract.longValue();
                        } else {
                            realAmt = buyCount.multiply(BigDecimal.valueOf(oilProductModel.getCashierDisAmt() - disAmt)).longValue();
                        }
                        break;
                }

            }

            XLog.i("promotionModel realAmt  : " + realAmt);
            if (realAmt < 0) {
                realAmt = 0;
            }
            // When extra fuel raised the volume, the label shows the gain in volume. Both values
            // are first rounded with formatDoubleCount, and the smaller is subtracted from the
            // larger.
            if (afterProductValue > beforeProductValue) {
                BigDecimal beforeBigDecimal = new BigDecimal(StringHelp.formatDoubleCount(afterProductValue));
                BigDecimal afterBigDecimal = new BigDecimal(StringHelp.formatDoubleCount(beforeProductValue));
                binding.oilVoluTv.setVisibility(View.VISIBLE);
                binding.oilVoluTv.setText(I18nUtils.getString(R.string.duo_jia) + beforeBigDecimal.subtract(afterBigDecimal).doubleValue() + oilProductModel.getStockZhUnit());
            }
        }

        // The saving shown here is inAmt minus realAmt, the promotion part only. updateDiscount
        // then overwrites it when a discount applies.
        binding.realAmtTv.setText(StringHelp.formatSymbolMoneyFen(realAmt));
        binding.disAmtTv.setText(StringHelp.formatSymbolMoneyFen(inAmt - realAmt));

        //刷新之后根据变动的金额 选择优惠
        updateDiscountModel(realAmt, defaultDiscountModel);

    }

    /**
     * 点击支付方式
     */
    private void payMenuClick() {
        // An order that a discount has brought to zero or less is paid in cash, whatever method
        // was tapped.
        if (realAmt <= 0 && firstDiscountModel != null) {
            //0 元可以选择现金支付
            payType = "CASH";
        }

        // A member order already exists, so the scan method goes straight to scanning. Other
        // methods are sent with the member payment.
        if (memberPayparams != null) {//会员支付
            if ("scte".equals(payType)) {
                toScanPay();
                return;
            }
            memberPayparams.setPayType(payType);
            saasPayMember(memberPayparams);
        } else {
            orderParams.setAccountMemo("");
            orderParams.setUserMemo("");
            // For a bank card, no order is created here. createOrder is reached later through the
            // delegate's termKeySuccessCallBack set in initViews.
            if ("BRUSHCARD".equals(payType)) {
                bankCardPayDelegate.getFzgMerchantId();
            } else if ("account".equals(payType)) {
                //此处点击记账
                OrderCreditDialog dialog = new OrderCreditDialog(this);
                // For a credit account, the order is created only after the credit dialog supplies
                // its account note and remark.
                dialog.setOnConfirmListener(new OrderCreditDialog.OnCreditDialogListener() {
                    @Override
                    public void onCreditInfoConfirm(OrderAccountModel model) {
                        orderParams.setAccountMemo(model.getAccountMemo());
                        orderParams.setUserMemo(model.getRemark());
                        createOrder();
                    }
                });
                dialog.show();
            } else {
                createOrder();
            }
        }

    }

    @Override
    public void onActivityResult(int request, int result, Intent data) {
        super.onActivityResult(request, result, data);
        XLog.d("requestCode:" + request + ",resultCode:" + result);

        // Request 88 returns from member lookup. On success the member's avatar and name are
        // shown. Payment details are kept only if they carry a discount or use recharge-mixed
        // payment; otherwise the member is displayed but pays like a walk-in.
        if (request == 88) {
            if (result == RESULT_OK) {
                //选择会员返回
                VipPayParams param = (VipPayParams) data.getSerializableExtra("intent_member");
                memberPayparams = param;
                if (memberPayparams != null) {
                    memberOpenId = param.getOpenId();
                    if (orderModel != null) {
                        orderModel.setOpenid(memberOpenId);
                    }

                    GlideHelp.requestManager().load(memberPayparams.memberHeadUrl).placeholder(R.mipmap.default_head).circleCrop().dontAnimate().into(binding.memberImgIv);
                    binding.memberImgIv.setVisibility(View.VISIBLE);

                    binding.selectMemberLl.setSelected(true);
                    binding.memberNameTv.setText(TextUtils.isEmpty(memberPayparams.memberName) ? I18nUtils.getString(R.string.xuan_ze_hui_yuan) : memberPayparams.memberName);
                }
                if (memberPayparams != null && memberPayparams.getTotalDisAmt() <= 0 && !memberPayparams.isMixRechargePay()) {
                    memberPayparams = null;
                }
            } else {
                isPaying = false;
            }

            // updateMemberUI recomputes the amounts and pay methods with or without the member,
            // whether the lookup succeeded or was cancelled.
            updateMemberUI();
            ActivityManager.getInstance().dismissDialog();
            return;
        } else if (request == 21) {
            ActivityManager.getInstance().dismissDialog();
        }
        // A cancelled result from any other request resets the screen. Request 5 instead shows the
        // returned reason, and a cancel with a member attached keeps the member payment open.
        if (result == RESULT_CANCELED) {
            ActivityManager.getInstance().dismissDialog();
            if (request == 5 || memberPayparams != null) {
                if (request == 5) {
                    AppInfoUtils.toast(data.getStringExtra("reason"));
                }
            } else {
                PayQueryManager.getInstance().stopQuery();
                PayQueryManager.getInstance().exitQueryState();
                updateView();
            }
        } else {
            if (data == null) {
                return;
            }
            // Other results with data are passed to the bank-card delegate together with the
            // current order.
            bankCardPayDelegate.onActivityResult(orderModel, request, result, data);
        }
    }

    /**
     * 会员支付
     */
    protected void saasPayMember(VipPayParams paramsPay) {
        // Pays the current order from the member's account. Success finishes the sale through
        // orderPaySuc. Failure plays the failure voice and reports the error, except for code
        // "030010", which opens the waiting countdown instead.
        isPaying = true;
        DataManager.getInstance().saasPayMember(paramsPay, orderModel, new Callback<HttpStatus>() {
            @Override
            public void onCallback(boolean isSucess, String msg, HttpStatus obj) {
                ActivityManager.getInstance().dismissDialog();
                if (obj.success) {
                    orderPaySuc();
                } else {
                    if ("030010".equals(obj.code)) {
                        setCountDown(true);
                    } else {
                        // The toast is skipped when the message equals the generic system-error
                        // text, which handleHttpError reports anyway.
                        if (!I18nUtils.getString(R.string.xi_tong_nei_bu_cuo_wu).equals(obj.msg)) {
                            AppInfoUtils.toast(obj.msg);
                        }
                        VoiceSpeaker.getInstance().payNo();
                        ActivityManager.getInstance().handleHttpError(obj);

                    }
                }
                isPaying = false;
            }
        });
    }

    /**
     * 支付等待倒计时提示
     */
    private void setCountDown(boolean isPwdError) {
        // Opens one waiting countdown; a second call while it shows does nothing. When the
        // countdown ends, the payment counts as failed and the screen is reset.
        if (isPwdError) {
            if (countDownDialog != null && countDownDialog.isShowing()) {
                return;
            }
            countDownDialog = DialogUtils.showCountDownDialog(this, R.string.pay_hint, new CountDownUtil.CountDownListener() {
                @Override
                public void onTick(long time) {

                }

                @Override
                public void onFinish() {
                    ActivityManager.getInstance().dismissDialog();
                    AppInfoUtils.toast(I18nUtils.getString(R.string.ding_dan_zhi_fu_shi_bai_iii));
                    orderModel = null;
                    memberPayparams = null;
                    isPaying = false;
                    updateView();
                }
            });

        }

    }


    /**
     * Builds the pay-method buttons for a sale without a member. Bank card goes first, then scan,
     * cash and account in list order, then any other methods. Scan is offered only when
     * LMAppConfig.isCanUseScan is set.
     */
    private void initPayMode() {
        List<MainContentPayMenuModel> mainContentPayMenuModels = new ArrayList<>();
        List<MainContentPayMenuModel> otherPayModes = new ArrayList<>();
        for (PayTypeModel payTypeModel : payTypeModels) {
            if ("BRUSHCARD".equals(payTypeModel.getPayId())) {
                // Inserting at index 0 keeps bank card first, wherever it appears in
                // payTypeModels.
                mainContentPayMenuModels.add(0, new MainContentPayMenuModel("BRUSHCARD", I18nUtils.getString(R.string.pay_type_bank_card), R.mipmap.icon_fast_cashier_bank, R.drawable.fast_cashier_menu_bank_bg));
            } else if ("scte".equals(payTypeModel.getPayId())) {
                if (!LMAppConfig.isCanUseScan) {
                    continue;
                }
                mainContentPayMenuModels.add(new MainContentPayMenuModel("scte", I18nUtils.getString(R.string.sao_ma_fu), R.mipmap.icon_fast_cashier_scan, R.drawable.fast_cashier_menu_scan_bg));
            } else if ("CASH".equals(payTypeModel.getPayId())) {
                mainContentPayMenuModels.add(new MainContentPayMenuModel("CASH", I18nUtils.getString(R.string.xian_jin), R.mipmap.icon_fast_cashier_money, R.drawable.fast_cashier_menu_cash_bg));
            } else if ("account".equals(payTypeModel.getPayId())) {
                mainContentPayMenuModels.add(new MainContentPayMenuModel("account", I18nUtils.getString(R.string.shift_charge_account), R.mipmap.icon_hall_pay, R.drawable.fast_cashier_menu_cerit_bg));
            } else {
                otherPayModes.add(new MainContentPayMenuModel(payTypeModel.getPayId(), payTypeModel.getPayName(), R.mipmap.icon_fast_other_pay, R.drawable.fast_cashier_menu_other_bg));
            }
        }
        // Unrecognised methods are collected separately and appended last, so the fixed methods
        // keep their place.
        mainContentPayMenuModels.addAll(otherPayModes);
        mAdapter.setModels(mainContentPayMenuModels);
        setPointCount(mainContentPayMenuModels.size());
    }

    /**
     * 会员支付页面 展示支付方式
     */
    private void showPayModeWihtMember(boolean isMixRecharge, boolean isCanWXPwithDis) {
        // Builds the pay-method buttons for a member sale. Methods listed in
        // PAY_NOT_WITH_MEMBER_PAY are dropped and cash is moved to the front of the rest. Scan
        // comes first, but only for recharge-mixed payment or discounted scan payment, and only
        // when scanning is enabled.
        List<MainContentPayMenuModel> mainContentPayMenuModels = new ArrayList<>();
        List<MainContentPayMenuModel> otherPayModes = new ArrayList<>();
        boolean isContainsScanPay = false;
        for (PayTypeModel payTypeModel : payTypeModels) {
            if (DataConstants.SSPayType.PAY_NOT_WITH_MEMBER_PAY.contains(payTypeModel.getPayId())) {
                continue;
            }
            if ("scte".equals(payTypeModel.getPayId())) {
                isContainsScanPay = LMAppConfig.isCanUseScan;
                continue;
            }
            if ("CASH".equals(payTypeModel.getPayId())) {
                otherPayModes.add(0, new MainContentPayMenuModel("CASH", I18nUtils.getString(R.string.xian_jin), R.mipmap.icon_fast_cashier_money, R.drawable.fast_cashier_menu_cash_bg));
            } else {
                otherPayModes.add(new MainContentPayMenuModel(payTypeModel.getPayId(), payTypeModel.getPayName(), R.mipmap.icon_fast_other_pay, R.drawable.fast_cashier_menu_other_bg));
            }
        }

        if (isMixRecharge || isCanWXPwithDis) {
            if (isContainsScanPay) {
                mainContentPayMenuModels.add(new MainContentPayMenuModel("scte", I18nUtils.getString(R.string.sao_ma_fu), R.mipmap.icon_fast_cashier_scan, R.drawable.fast_cashier_menu_scan_bg));
            }
        }
        mainContentPayMenuModels.addAll(otherPayModes);
        mAdapter.setModels(mainContentPayMenuModels);
        setPointCount(mainContentPayMenuModels.size());
    }

    /**
     * One page dot for every three methods, rounded up: 6 methods give 2 dots, 7 give 3 and 0 give
     * 0.
     */
    private void setPointCount(int size) {
        if (size % 3 == 0) {
            binding.spl.setPointCount(size / 3);
        } else {
            binding.spl.setPointCount(size / 3 + 1);
        }
    }

    /**
     * Checks the amount field and stores the parsed value in tempValue. It rejects empty text,
     * expressions with +, * or ×, zero, and amounts above AppConst.MAX_AMT, each with its own
     * toast.
     */
    private boolean calcAmt() {
        String inputVal = binding.inputAmtTv.getText().toString();
        if (TextUtils.isEmpty(inputVal)) {
            AppInfoUtils.toast(I18nUtils.getString(R.string.fastcash_input_sh_amt));
            return false;
        }
        if (inputVal.contains("+") || inputVal.contains("*") || inputVal.contains("×")) {
            AppInfoUtils.toast(I18nUtils.getString(R.string.fastcash_sh_error_reinput));
            return false;
        }
        // tempValue is updated before the range checks, so a rejected value is still stored in it.
        tempValue = AmtHelps.strToAmt(inputVal).longValue();
        if (tempValue == 0) {
            AppInfoUtils.toast(I18nUtils.getString(R.string.fastcash_amt_must_big_than0));
            return false;
        }
        if (tempValue > AppConst.MAX_AMT) {
            AppInfoUtils.toast(I18nUtils.getString(R.string.fastcash_amt_limit));
            return false;
        }
        return true;
    }

    /**
     * True until the first onResume has opened the oil selector automatically.
     */
    private boolean isFirstLoad = true;

    /**
     * Returns the screen to a new sale: empty input, no product, pump, member, discount, promotion
     * or order, zero amounts, and cash-and-card pay methods. It runs on the UI thread because
     * payment callbacks and dialog listeners call it.
     */
    private void updateView() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                InputScannerManager.getInstance().setOnScannerListener(OilCashierActivity.this);
                initPayMode();
                // The old discount's tmpAmt is set to -1 so no new input can match it in
                // inputNumResult.
                if (firstDiscountModel != null) {
                    firstDiscountModel.tmpAmt = -1;
                    firstDiscountModel.checked = false;
                }
                adapter.notifyDataSetChanged();
                binding.inputAmtTv.setText("");
                binding.productCountTv.setText(I18nUtils.getString(R.string.lingsheng));
                manualOrderDiscounNum = 100d;
                manualOrderDiscountAmt = 0;
                isClickInputSheng = false;
                binding.divDisAmtTv.setText(StringHelp.formatSymbolMoneyFen(0));

                binding.oilProductTv.setText("");
                binding.realAmtTv.setText(StringHelp.formatSymbolMoneyFen(0));
                binding.disAmtTv.setText(StringHelp.formatSymbolMoneyFen(0));
                // Amounts are cleared before the helpers below run, because calProductAmount and
                // updatePromotion read them.
                inAmt = realAmt = tempValue = 0;
                isShowSucDialog = true;
                binding.bottomLy.setVisibility(View.GONE);
                binding.inputAmtTv.setSelected(false);
                memberOpenId = "";
                gasTermModel = null;
                oilProductModel = null;
                firstDiscountModel = null;
                firstPromotionModel = null;
                memberPayparams = null;
                payType = "";
                orderModel = null;
                binding.memberFl.setVisibility(View.GONE);
                isPaying = false;
                binding.discountRw.setVisibility(View.VISIBLE);
                if (countDownDialog != null) {
                    countDownDialog.dismiss();
                }
                countDownDialog = null;
                // Now that the product is cleared, calProductAmount shows the fixed empty-volume
                // text.
                calProductAmount();
                hideMemberImg();
                // updateMemberUI recomputes from the now empty input and rebuilds the pay methods,
                // and updatePromotionModel(0) empties the promotion and discount lists.
                updateMemberUI();
                //刷新添加优惠列表
                updatePromotionModel(0);
            }
        });
    }

    /**
     * Removes the member's avatar and name from the header and forgets the member's open id.
     * memberPayparams itself is left for the caller to clear.
     */
    private void hideMemberImg() {
        binding.memberImgIv.setVisibility(View.GONE);
        binding.memberNameTv.setText(I18nUtils.getString(R.string.xuan_ze_hui_yuan));
        memberOpenId = "";
        binding.selectMemberLl.setSelected(false);
    }

    private void createOrder() {
        createOrder(false);
    }

    /**
     * Builds and submits an order for the chosen product, promotion and discount. On success it
     * either feeds a pending scanned code to PayQueryManager, opens member lookup when
     * isSelectMember is true, or continues to goPayOrder. User, product and pump must exist;
     * without any of them a toast is shown and nothing is sent.
     */
    private void createOrder(boolean isSelectMember) {
        if (LoginCtrl.getInstance().getUserModel() == null) {
            AppInfoUtils.toast(I18nUtils.getString(R.string.yong_hu_xin_xi_you_wu_dqing_zhong_xin_deng_lu_i));
            return;
        }
        if (oilProductModel == null) {
            AppInfoUtils.toast(I18nUtils.getString(R.string.qing_xian_xuan_ze_you_pin_i));
            return;
        }
        if (gasTermModel == null) {
            AppInfoUtils.toast(I18nUtils.getString(R.string.qing_xian_xuan_ze_you_qiang_i));
            return;
        }
        // The cart and the parameter lists are cleared first, so each order carries exactly one
        // line and no discounts from an earlier attempt.
        cartProductModels.clear();
        ShopCartManager.getInstance().clearProducts();
        orderParams.detailList.clear();
        if (oilProductModel != null) {
            // The line is priced at the product's full price with no line discount; the promotion
            // below adjusts the price.
            oilProductModel.setCashierDiscount(100);
            oilProductModel.setGoodsSpecsAmt(oilProductModel.getCashierDisAmt());
            CartProductModel model = new CartProductModel(oilProductModel.getTmpStockCount(), oilProductModel);
            model.gasTermModel = gasTermModel;
            cartProductModels.add(model);
            CartHelps.orderProductToParams(cartProductModels, orderParams);
        }

        orderParams.getCashierDisList().clear();
        orderParams.setCashierDiscount(100d);
        // An active promotion sets the line's cashier price to the price minus the reduction,
        // falling back to the full price when that would be zero or less. It also sets the
        // matching discount ratio, promotion way "4" and the promotion id.
        if (firstPromotionModel != null) {

            List<OrderParams.ProductParam> productParams = orderParams.getDetailList();
            if (productParams != null && productParams.size() > 0) {
                OrderParams.ProductParam item = productParams.get(0);
                long disPrice = oilProductModel.getCashierDisAmt() - firstPromotionModel.getGoodsDisAmt();
                if (disPrice <= 0) {
                    disPrice = oilProductModel.getCashierDisAmt();
                }
                item.setCashierDisPrice(disPrice);
                item.setGoodsCashierDiscount(AmtHelps.pctAmt(BigDecimal.valueOf(oilProductModel.getCashierDisAmt()), BigDecimal.valueOf(disPrice)).doubleValue() * 100);
                item.setGoodsPromotionWay("4");
                item.setPromotionId(firstPromotionModel.getPromotionId() + "");
                // Extra fuel uses calculation model "2" and pay less uses "3". Each gets its own
                // line name text.
                switch (firstPromotionModel.getDiscountType()) {
                    case "01":

                        item.calcModel = "2";
                        item.goodsName = I18nUtils.getString(R.string.you_pin_men_jian_zhi_jiang_dduo_jia_you);
                        break;
                    case "02":
                        //满减
                        item.calcModel = "3";
                        item.goodsName = I18nUtils.getString(R.string.you_pin_men_jian_zhi_jiang_dshao_fu_kuan);
                        break;
                }
            }
        }
        //订单优惠 重新计算信息
        if (firstDiscountModel != null) {//全单优惠
            // An order discount entry is sent only when it actually changed the amount. The
            // discount ratio is realAmt over inAmt, as a percentage.
            if (inAmt != realAmt) {
                DiscountParams param = new DiscountParams(firstDiscountModel.getDisId(), firstDiscountModel.getDisName());
                param.setCashierDiscountAmt(inAmt - realAmt);
                param.setCashierDiscountNum(1);
                param.setCashierDiscountType(0);
                param.setIsPartGoodsDiscount("0");
                orderParams.getCashierDisList().add(param);
                orderParams.setCashierDiscount(AmtHelps.pctAmt(BigDecimal.valueOf(inAmt), BigDecimal.valueOf(realAmt)).doubleValue() * 100);
            }
        } else if (manualOrderDiscounNum != 100d) {
            DiscountParams param = new DiscountParams(0L, I18nUtils.getString(R.string.payview_order_diy_discount));
            param.setCashierDiscountAmt(manualOrderDiscountAmt);
            param.setCashierDiscountType(3);
            param.setCashierDiscountNum(1);
            orderParams.getCashierDisList().add(param);
            //手动折扣
            orderParams.setCashierDiscount(manualOrderDiscounNum);
        }
        XLog.d("快速收银 ： realAmt:" + realAmt + ", inAmt：" + inAmt);
        // realAmt is sent as both the cash received and the cashier discount amount; inAmt is sent
        // as the order discount amount.
        orderParams.setCashReceivedAmt(realAmt);
        orderParams.setCashierDisAmt(realAmt);
        orderParams.setOrderDisAmt(inAmt);
        orderParams.setPreOrder(false);
        orderParams.setWipeZeroAmt(0L);
        orderParams.setNotInDiscountAmt(0);
        orderParams.setPayTypeExtra("");
        orderParams.setPayType(payType);
        orderParams.setPayAmtExtra(0L);
        orderParams.setGroupPayReqData(null);
        // With no discount entry the amounts must agree, so realAmt is set back to inAmt before
        // sending.
        if (orderParams.getCashierDisList().isEmpty()) {
            //如果是手动打折 和没匹配优惠 那么状态未初始 可能导致优惠计算错误 需要再校验下
            if (realAmt != inAmt) {
                realAmt = inAmt;
                orderParams.setCashReceivedAmt(realAmt);
                orderParams.setCashierDisAmt(realAmt);
                orderParams.setOrderDisAmt(inAmt);
            }
        }
        // A negative amount due is not sent.
        if (realAmt < 0) {
            AppInfoUtils.toast(I18nUtils.getString(R.string.shi_ji_zhi_fu_jin_e_bu_neng_xiao_yu_lingyuan));
            return;
        }
        DataManager.getInstance().saasCreateOrder(orderParams, new OnDataListener<OrderModel>() {
            @Override
            public void callBack(HttpStatus<OrderModel> obj) {
                if (obj.success) {
                    orderModel = obj.obj;
                    if (!TextUtils.isEmpty(memberOpenId)) {
                        orderModel.setOpenid(memberOpenId);
                    }
                    // Payments other than cash are followed by PayQueryManager. Its success
                    // callback finishes the sale through orderPaySuc.
                    if (!"CASH".equals(payType)) {
                        PayQueryManager.getInstance().setModel(orderModel, OilCashierActivity.this, null);
                        PayQueryManager.getInstance().setOnPayQueryListener(new PayQueryManager.OnPayQueryListener() {
                            @Override
                            public void onPaySuccess(OrderModel model) {
                                ActivityManager.getInstance().dismissDialog();
                                orderPaySuc();
                            }

                            public void onSendQueryRsp(boolean isSendApiSuc, String code) {
                                if (isSendApiSuc) {
                                    AppInfoUtils.toast(I18nUtils.getString(R.string.vip_update_success));
                                } else if (!TextUtils.isEmpty(code)) {
                                    AppInfoUtils.toast(code);
                                }
                            }
                        });
                    }
                    // A code scanned before the order existed is handed to PayQueryManager now
                    // that there is an order, then cleared.
                    if (!TextUtils.isEmpty(gotoPayCode)) {
                        PayQueryManager.getInstance().startQuery();
                        XLog.i(" Create order  gotoPayCode  : " + gotoPayCode);
                        PayQueryManager.getInstance().onScannerResult(gotoPayCode);
                        isPaying = false;
                        gotoPayCode = "";
                    } else {
                        //选择会员时先下单，查询会员时沿用该单号
                        if (isSelectMember) {
                            PayQueryManager.getInstance().startQuery();
                            QueryMemberActivity.toThere(OilCashierActivity.this, orderModel, memberOpenId);
                        } else {
                            goPayOrder();
                        }
                    }
                } else {
                    // A failed order request ends the payment state and reports the error.
                    isPaying = false;
                    ActivityManager.getInstance().dismissDialog();
                    ActivityManager.getInstance().handleHttpError(obj);
                }
            }
        });
    }

    /**
     * 去支付
     */
    protected void goPayOrder() {
        // Continues an existing order with the chosen method: card through the delegate, scan
        // through toScanPay, and any other method through DataManager.gotoPayOrder, which ends in
        // orderPaySuc on success.
        if ("BRUSHCARD".equals(payType)) {//银行卡支付标识
            bankCardPayDelegate.goPayByBankCard(orderModel, null);
        } else if ("scte".equals(payType)) {//C扫B
            // Before the scan screen opens, polling starts and the external scanner is stopped.
            // Scanning starts 100 ms later.
            PayQueryManager.getInstance().startQuery();
            InputScannerManager.getInstance().stopExternalScanner();
            binding.disAmtTv.postDelayed(new Runnable() {
                @Override
                public void run() {
                    toScanPay();
                }
            }, 100);
        } else {
            // The member's open id, or an empty one, is written onto the order before payment.
            orderModel.setOpenid(memberOpenId);
            DataManager.getInstance().gotoPayOrder(payType, orderModel, 0, null, false, this, new Callback<HttpStatus>() {
                @Override
                public void onCallback(boolean isSucess, String code, HttpStatus obj) {
                    ActivityManager.getInstance().dismissDialog();
                    if (obj.success) {
                        orderPaySuc();
                    } else {
                        ActivityManager.getInstance().handleHttpError(obj);
                        isPaying = false;
                    }
                }
            });
        }
    }

    /**
     * C 扫 B 调取
     */
    protected void toScanPay() {
        // When the POS service is configured, the device scanner is used and the service is
        // rebound first if it is disconnected. Otherwise the camera scanner opens after the camera
        // permission is granted.
        if (LMAppConfig.IS_CONNECT_POS_SERVICE) {
            if (!DeviceManager.getInstance().checkConnection()) {
                XLog.i("pos 服务未连接，尝试重连...");
                ActivityManager.getInstance().showDialog(I18nUtils.getString(R.string.zheng_zai_lian_jie_she_bei_fu_wu), false);
                Handler handler = new Handler(Looper.getMainLooper());
                // One-element array so both the timeout and the connect callback can read and
                // change the flag. Whichever runs first wins: a connect arriving after the timeout
                // is ignored, and a connect before it cancels the timeout.
                final boolean[] timedOut = {false};
                Runnable timeoutRunnable = new Runnable() {
                    @Override
                    public void run() {
                        timedOut[0] = true;
                        if (!isFinishing()) {
                            ActivityManager.getInstance().dismissDialog();
                            XLog.i("pos 服务重连超时，使用相机扫码");
                            appRequestPermissions(new String[]{Manifest.permission.CAMERA},
                                    getString(R.string.permission_prompt_scan_camera), REQUEST_CAMERA);
                        }
                    }
                };
                // After 3 seconds without a connection, the camera scanner is used instead.
                handler.postDelayed(timeoutRunnable, 3000);
                DeviceManager.getInstance().rebind(getApplicationContext(), new ConnectCallback() {
                    @Override
                    public void onConnect(PBOCHelper helper) {
                        if (timedOut[0]) {
                            return;
                        }
                        handler.removeCallbacks(timeoutRunnable);
                        ActivityManager.getInstance().dismissDialog();
                        XLog.i("pos 服务重连成功，继续扫码");
                        doPosScan();
                    }
                });
            } else {
                doPosScan();
            }
        } else {
            XLog.i("调用华为sdk扫码");
            appRequestPermissions(new String[]{Manifest.permission.CAMERA},
                    getString(R.string.permission_prompt_scan_camera), REQUEST_CAMERA);
        }
    }

    /**
     * Scans with the vendor scanner chosen by the local POS scan setting, falling back to the
     * camera when no scanner is returned.
     */
    private void doPosScan() {
        XLog.i("调用厂商sdk扫码");
        ScannerHelper scannerHelper = DeviceManager.getInstance().getScannerHelper(SSAppConfig.getLocalConfig().getPosScanSetting());
        if (scannerHelper != null) {
            scannerHelper.startScan(200, I18nUtils.getString(R.string.sao_yi_sao), "",
                    new DeviceCallback<String>() {
                        @Override
                        public void onResult(String code) {
                            if (!TextUtils.isEmpty(code)) {
                                // A code pays the member order when a member is attached;
                                // otherwise it goes to PayQueryManager for the current order. An
                                // empty code only closes the loading dialog.
                                if (memberPayparams != null) {//会员支付
                                    memberPayparams.setBarCode(code);
                                    saasPayMember(memberPayparams);
                                } else {
                                    PayQueryManager.getInstance().onScannerResult(code);
                                    isPaying = false;
                                }
                            } else {
                                ActivityManager.getInstance().dismissDialog();
                            }
                        }

                        @Override
                        public void onError(int errorCode, String errorMessage) {
                            ActivityManager.getInstance().dismissDialog();
                            // An error resets the sale only when no member is attached; a member
                            // payment stays open.
                            if (memberPayparams == null) {
                                PayQueryManager.getInstance().stopQuery();
                                PayQueryManager.getInstance().exitQueryState();
                                updateView();
                            }
                        }
                    });
        } else {
            XLog.i("获取pos 扫码实例失败，使用相机扫码");
            appRequestPermissions(new String[]{Manifest.permission.CAMERA},
                    getString(R.string.permission_prompt_scan_camera), REQUEST_CAMERA);
        }
    }

    /**
     * Receives the code from the camera scan screen and sends it on the same way as the device
     * scanner result. The loading dialog is closed in every case.
     */
    Observer<String> scanObserver = new Observer<String>() {
        @Override
        public void onChanged(String code) {
            if (!TextUtils.isEmpty(code)) {
                if (memberPayparams != null) {//会员支付
                    memberPayparams.setBarCode(code);
                    saasPayMember(memberPayparams);
                } else {
                    PayQueryManager.getInstance().onScannerResult(code);
                    isPaying = false;
                }
            }
            ActivityManager.getInstance().dismissDialog();
        }
    };

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // Granting the camera permission opens the camera scan screen, which reports back through
        // scanObserver.
        FyAbility.INSTANCE.openHmsScanActivity(this, scanObserver);
    }


    /**
     * Ends a paid sale: broadcasts PAY_SUCCESS, clears the product and pump, and, the first time
     * for the sale, closes member and scan screens, stops polling and shows the success countdown.
     * It is synchronized because several callbacks (polling, member pay, direct pay) can report
     * the same payment.
     */
    public synchronized void orderPaySuc() {
        EventBus.getDefault().post(new BaseMessage(MessageType.PAY_SUCCESS));
        oilProductModel = null;
        gasTermModel = null;
        // Later calls for the same sale stop after the broadcast, because isShowSucDialog was
        // cleared by the first call.
        if (!isShowSucDialog) {
            return;
        }
        if (countDownDialog != null) {
            countDownDialog.dismiss();
        }
        memberOpenId = "";
        countDownDialog = null;
        ActivityManager.getInstance().removeActivity(QueryMemberActivity.class);
        ActivityManager.getInstance().removeActivity(MemberDisInfoActivity.class);
        ActivityManager.getInstance().removeActivity(HMSScanActivity.class);
        PayQueryManager.getInstance().stopQuery();
        PayQueryManager.getInstance().exitQueryState();
        InputScannerManager.getInstance().setOnScannerListener(this);
        ShopCartManager.getInstance().clearProducts(false);
        memberPayparams = null;
        isShowSucDialog = false;

        try {
            // When the success dialog ends, the screen is reset for the next sale. If the dialog
            // cannot be shown, the reset happens at once with a success toast.
            successcountDownDialog = new SuccessCountDownDialog(this).setCountDown("500");
            successcountDownDialog.setOnSuccessListener(new SuccessCountDownDialog.OnSuccessListener() {
                @Override
                public void OnSuccess(Dialog dialog) {
                    try {
                        dialog.dismiss();
                        updateView();
                        binding.oilProductTv.setText("");
                        calProductAmount();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            successcountDownDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
            updateView();
            AppInfoUtils.toast(I18nUtils.getString(R.string.zhi_fu_cheng_gong));
        }
    }

    @Override
    public void onDestroy() {
        // Undoes the registrations made in onCreate, stops polling and empties the cart, so the
        // shared managers do not keep a link to this screen.
        super.onDestroy();
        if (countDownDialog != null) {
            countDownDialog.dismiss();
        }
        countDownDialog = null;
        PayQueryManager.getInstance().setCustomerDialogListener(null);
        PayQueryManager.getInstance().setInFaseCashier(false);
        PayQueryManager.getInstance().stopQuery();
        PayQueryManager.getInstance().exitQueryState();
        ShopCartManager.getInstance().clearProducts(false);
        payType = "";
        bankCardPayDelegate.eixt();
    }

    @Override
    public void setBackHidde() {
        super.setBackHidde();
    }

    /**
     * When the customer-facing dialog closes, polling stops and the sale is reset after a 100 ms
     * delay.
     */
    PayQueryManager.OnCustomerDialogListener customerDialogListener = new PayQueryManager.OnCustomerDialogListener() {
        @Override
        public void customerDialogDismiss() {
            binding.memberNameTv.postDelayed(new Runnable() {
                @Override
                public void run() {
                    PayQueryManager.getInstance().stopQuery();
                    PayQueryManager.getInstance().exitQueryState();
                    updateView();
                }
            }, 100);
        }
    };

    /**
     * Recomputes the amounts from the input, promotion and discount, then subtracts the member
     * part when a member is attached. It also switches the pay methods between the plain list and
     * the member header.
     */
    public void updateMemberUI() {
        updatePromotion(firstPromotionModel, firstDiscountModel);
        if (memberPayparams == null) {
            binding.memberFl.setVisibility(View.GONE);
            initPayMode();
        } else {
            binding.memberFl.setVisibility(View.VISIBLE);
            memberOpenId = memberPayparams.getOpenId();
            // For recharge-mixed payment, both balance and discount are subtracted. With realAmt
            // 10000, balance 3000 and discount 500, the amount due is 6500 and the member part
            // shown is 3500; without recharge-mixed payment only the discount counts, giving 9500.
            if (memberPayparams.isMixRechargePay()) {//如果是储值和返现 金额计算逻辑不同
                realAmt = realAmt - memberPayparams.getBalance() - memberPayparams.getTotalDisAmt();
                binding.realAmtTv.setText(StringHelp.formatSymbolMoneyFen(realAmt));
                binding.memberDisAmtTv.setText(StringHelp.formatSymbolMoneyFen(memberPayparams.getBalance() + memberPayparams.getTotalDisAmt()));
            } else {
                realAmt = realAmt - memberPayparams.getTotalDisAmt();
                binding.realAmtTv.setText(StringHelp.formatSymbolMoneyFen(realAmt));
                binding.memberDisAmtTv.setText(StringHelp.formatSymbolMoneyFen(memberPayparams.getTotalDisAmt()));
            }
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Scanner input is taken only while this window has focus, so scans made while a dialog or
        // another window is on top are not delivered here.
        if (hasFocus) {
            useScannerKey = true;
            InputScannerManager.getInstance().setOnScannerListener(this);
        } else {
            useScannerKey = false;
            InputScannerManager.getInstance().setOnScannerListener(null);
        }
    }

    @Override
    public void onScannerResult(String code) {
        // Scans are ignored while the amount due is zero, which includes a new sale with no input.
        if (TextUtils.isEmpty(code) || realAmt == 0) {
            return;
        }
        if (!StringHelp.isPayCode(code)) {
            AppInfoUtils.toast(LanguageUtils.getString(R.string.toast_pay_barcode_is_right));
            return;
        }
        // Codes within 2000 ms of the last accepted scan are dropped. scanTime is updated only
        // after the checks pass, so rejected scans do not restart the wait.
        if (System.currentTimeMillis() - scanTime < SCAN_SPACE_SCOIND) {
            return;
        }
        if (!calcAmt()) {
            return;
        }
        scanTime = System.currentTimeMillis();
        // An existing order is paid with the code at once, through the member payment or through
        // PayQueryManager.
        if (orderModel != null) {
            //掉起查询界面
            gotoPayCode = "";
            if (memberPayparams != null) {
                memberPayparams.setBarCode(code);
                XLog.i("  saasPayMember " + code);
                saasPayMember(memberPayparams);
            } else {
                XLog.i("  onScannerResult " + code);
                PayQueryManager.getInstance().startQuery();
                PayQueryManager.getInstance().onScannerResult(code);
                isPaying = false;
            }
        } else {
            // Without an order, the code is kept in gotoPayCode and an order is created.
            // createOrder's success callback then passes the code on.
            gotoPayCode = code;
            createOrder();
            XLog.i("   createOrder " + code);
        }
    }
}
