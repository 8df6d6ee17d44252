/*
 * Runs a coupon-verification dialog for the cashier, which has two phases. In the first, a code is
 * typed, scanned or resolved from a link and queried through AppCouponManager. In the second, each
 * coupon unit becomes one selectable CartProductModel row, capped at maxConsumeCount. On submit,
 * checkValue rebuilds the shared orderParams from the checked rows. The heavy flow then pays
 * against the desk order and opens OrderCartActivity; the light flow either adds the rows to the
 * shop cart after a server check or consumes the coupon directly. setDeskInfoModel must be called
 * before show, and showLayoutInfo(1) needs listModel already loaded.
 */
package com.talvatia.pay.saas.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.ability.FyAbility;
import com.talvatia.pay.baselibrary.Messaage.BaseMessage;
import com.talvatia.pay.baselibrary.Messaage.MessageType;
import com.talvatia.pay.baselibrary.util.ArrayUtils;
import com.talvatia.pay.baselibrary.util.EventBusHelp;
import com.talvatia.pay.dialog.utils.ViewHelps;
import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.saas.ActivityManager;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.activity.BaseActivity;
import com.talvatia.pay.saas.activity.OrderCartActivity;
import com.talvatia.pay.saas.activity.ProductInfoActivity;
import com.talvatia.pay.saas.activity.product.ProductListActivity;
import com.talvatia.pay.saas.adapter.CouponProductAdapter;
import com.talvatia.pay.saas.amount.AmtHelps;
import com.talvatia.pay.saas.calc.AppCalcManager;
import com.talvatia.pay.saas.calc.CopyBeanUtils;
import com.talvatia.pay.saas.cart.CartHelps;
import com.talvatia.pay.saas.cart.ShopCartManager;
import com.talvatia.pay.saas.config.SSAppConfig;
import com.talvatia.pay.saas.constants.DataConstants;
import com.talvatia.pay.saas.data.OnDataListener;
import com.talvatia.pay.saas.jarmodel.DiscountItemModel;
import com.talvatia.pay.saas.jarmodel.GroupPayModel;
import com.talvatia.pay.saas.jarmodel.OrderModel;
import com.talvatia.pay.saas.jarmodel.PayCouponListModel;
import com.talvatia.pay.saas.jarmodel.PayCouponModel;
import com.talvatia.pay.saas.jarmodel.PayTypeModel;
import com.talvatia.pay.saas.keyboard.KeyboardConfig;
import com.talvatia.pay.saas.keyboard.OnKeyboardListener;
import com.talvatia.pay.saas.login.LoginCtrl;
import com.talvatia.pay.saas.manager.AppCouponManager;
import com.talvatia.pay.saas.manager.DeskActionWorkManager;
import com.talvatia.pay.saas.manager.DeskStateManager;
import com.talvatia.pay.saas.manager.SqliteProductManager;
import com.talvatia.pay.saas.model.CartProductModel;
import com.talvatia.pay.saas.model.DeskInfoModel;
import com.talvatia.pay.saas.model.ProductModel;
import com.talvatia.pay.saas.model.SpecItemModel;
import com.talvatia.pay.saas.params.GroupCouponCodeReqData;
import com.talvatia.pay.saas.params.OrderParams;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.saas.utils.ClickUtils;
import com.talvatia.pay.saas.utils.StringHelp;
import com.talvatia.pay.saas.utils.StringUtil;
import com.talvatia.pay.translate.I18nUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Serves as the click listener for every button it wires in onCreate, and as the adapter's
 * callback for checking and editing a coupon product row.
 */
public class PayCouponGoodDialog extends BaseDialog implements View.OnClickListener, CouponProductAdapter.OnCouponProductListener {
    Context context;

    TextView nameTv;

    TextView couponPriceTv;

    ListView productListView;

    Button cfCancelBtn;

    Button cfSubmitBtn;
    CheckBox allSelectCb;

    TextView titleTv;
    TextView remarkTv;
    TextView maxCountTv;
    CheckBox couponDoneCb;
    /**
     * Passed unchanged to payCouponProductQuery as the source pay type; it stays empty unless
     * setSrcPayType is called.
     */
    private String srcPayType = "";

    public void setSrcPayType(String srcPayType) {
        this.srcPayType = srcPayType;
    }

    View inputCodeLayout;
    View confirmCodeLayout;

    TextView codeEt;

    Button verifyBtn;

    ImageButton barcodeBtn;

    /**
     * Call before the dialog is shown: onCreate reads isHeavy once to hide couponDoneCb and to
     * configure the adapter, so a later call changes the submit flow but not the views.
     */
    public void setDeskInfoModel(DeskInfoModel deskInfoModel, boolean isHeavy) {
        this.deskInfoModel = deskInfoModel;
        this.isHeavy = isHeavy;
    }

    DeskInfoModel deskInfoModel;

    /**
     * Picks the flow in consumeCoupon: true pays against the desk's eating order and reopens the
     * order cart; false takes the light path, which adds to the cart or consumes directly.
     */
    boolean isHeavy;

    List<DiscountItemModel> useCouponList = new ArrayList<>();
    /**
     * Upper bound on checked coupon rows, set by calMaxConsumeCount and enforced in
     * allProductCheck, onCouponProductCheck and checkValue.
     */
    private int maxConsumeCount;
    /**
     * Keyed by each row's cartID ("<couponCode>_<n>"), so checkValue can map a checked row back to
     * the PayCouponModel it came from.
     */
    HashMap<String, PayCouponModel> couponMap = new HashMap<>();

    CouponProductAdapter productAdapter;
    /**
     * One row per coupon unit: a coupon whose count is 3 yields three rows here.
     */
    List<CartProductModel> productList = new LinkedList<>();
    /**
     * Holds the rows that were checked at the last checkValue; verityCouponAddCart adds exactly
     * these to the shop cart.
     */
    List<CartProductModel> addProductList = new LinkedList<>();

    /**
     * Reused across submits; checkValue resets its details, coupon request and discount fields
     * before each rebuild.
     */
    OrderParams orderParams = new OrderParams();


    /**
     * count and maxCount are set in showLayoutInfo(1) and changed only by the add and remove count
     * buttons; checking rows does not change them, because updateCount uses its own local count.
     */
    int count;
    int maxCount;
    private String inputMealCode;
    /**
     * Once the skip flag is true or a meal code is stored, consumeCoupon goes straight to
     * gotoConsumeCoupon instead of prompting again.
     */
    private boolean inputSkipMealCode = false;
    private long inputGuestsCount = 0;

    public PayCouponGoodDialog(Context context) {
        this(context, R.style.fullDialog);
    }

    /**
     * Keeps the context because the scan and remark actions cast it to AppCompatActivity and
     * BaseActivity, and goOrderCartActivity starts activities from it.
     */
    public PayCouponGoodDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    protected PayCouponGoodDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers for COUPON_PRODUCT_EDIT_COMPLETE; dismiss unregisters, so events arrive only
        // while the dialog is open.
        EventBusHelp.register(this);
        // Neither outside touches nor back close the dialog; it closes through cancelBtn or after
        // a successful submit.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        final WindowManager.LayoutParams attributes = getWindow().getAttributes();
        // Sizes the window to 90% of ViewHelps.widthPs and 80% of heightPs; a 1920 by 1080 value
        // gives 1728 by 864.
        attributes.width = (int) (0.9 * ViewHelps.widthPs);
        attributes.height = (int) (0.8 * ViewHelps.heightPs);
        getWindow().setAttributes(attributes);
        setContentView(R.layout.dialog_pay_coupon_good);
        titleTv = findViewById(R.id.titleTv);
        remarkTv = findViewById(R.id.remarkTv);
        maxCountTv = findViewById(R.id.maxCountTv);
        couponDoneCb = findViewById(R.id.couponDoneCb);
        // The initial state comes from local config. The box is shown only in light mode, and
        // leaving it unchecked makes consumeCoupon route to verityCouponAddCart.
        couponDoneCb.setChecked(SSAppConfig.getLocalConfig().isLightCouponVerifyDone());
        couponDoneCb.setVisibility(isHeavy ? View.GONE : View.VISIBLE);
        remarkTv.setOnClickListener(this);
        inputCodeLayout = findViewById(R.id.inputCodeLayout);
        confirmCodeLayout = findViewById(R.id.confirmCodeLayout);

        codeEt = findViewById(R.id.codeEt);
        codeEt.setOnClickListener(this);
        verifyBtn = findViewById(R.id.verifyBtn);
        cfCancelBtn = findViewById(R.id.cfCancelBtn);
        cfSubmitBtn = findViewById(R.id.cfSubmitBtn);

        nameTv = findViewById(R.id.nameTv);
        couponPriceTv = findViewById(R.id.couponPriceTv);
        productListView = findViewById(R.id.productListView);
        productAdapter = new CouponProductAdapter(getContext());
        productListView.setAdapter(productAdapter);
        // The adapter is told the mode once, here, which is why isHeavy must already be set.
        productAdapter.setHeavy(isHeavy);
        productAdapter.setOnCouponProductListener(this);
        allSelectCb = findViewById(R.id.allSelectCb);
        allSelectCb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                allProductCheck(allSelectCb.isChecked());
            }
        });
        barcodeBtn = findViewById(R.id.barcodeBtn);
        barcodeBtn.setOnClickListener(this);
        verifyBtn.setOnClickListener(this);
        cfCancelBtn.setOnClickListener(this);
        cfSubmitBtn.setOnClickListener(this);
        findViewById(R.id.cancelBtn).setOnClickListener(this);
        verifyBtn.setVisibility(View.VISIBLE);
        // Always opens on the code-entry layout; the confirm layout appears only after a
        // successful query.
        showLayoutInfo(0);
    }

    @Override
    public void onClick(View v) {
        // Drops rapid repeat taps so that one tap cannot start two queries or submits.
        if (ClickUtils.isFastDoubleClick()) return;
        final int i = v.getId();
        if (i == R.id.codeEt) {
            // Opens a text-mode keypad prefilled with the current code; confirming writes it back
            // into codeEt but does not start verification.
            InputNumDialog numDialog = new InputNumDialog(I18nUtils.getString(R.string.qing_shu_ru_quan_ma),
                    new KeyboardConfig().setInputType(KeyboardConfig.TextInputType.TEXT),
                    codeEt.getText().toString(), new OnKeyboardListener() {
                @Override
                public void onKeyboardConfirm(String money) {
                    super.onKeyboardConfirm(money);
                    codeEt.setText(money);
                }
            });
            numDialog.show();
        } else if (i == R.id.barcodeBtn) {
            // The scan result comes back through scanObserver; this cast requires the dialog's
            // context to be an AppCompatActivity.
            FyAbility.INSTANCE.openHmsScanActivity(((AppCompatActivity) context), scanObserver);
        } else if (i == R.id.cancelBtn) {
            dismiss();
        } else if (i == R.id.verifyBtn) {
            String code = codeEt.getText().toString();
            if (TextUtils.isEmpty(code)) {
                // On an empty code, the field's hint text doubles as the error message.
                AppInfoUtils.toast(codeEt.getHint().toString());
                return;
            }
            // Links accepted by isDouyinUrl are resolved to a code by douyinUrlVerity first;
            // anything else is queried as is.
            if (StringUtil.isDouyinUrl(code)) {
                douyinUrlVerity(code);
                return;
            }
            verifyCode(code);
        } else if (i == R.id.cfCancelBtn) {
            // Returns to code entry without clearing listModel or the rows; the next successful
            // query reloads both.
            showLayoutInfo(0);
        } else if (i == R.id.cfSubmitBtn) {
            if (count <= 0) {
                AppInfoUtils.toast(getContext().getString(R.string.add_count_error_zero));
                return;
            }
            // The minimum comes from the queried list; for example, with a minimum of 2 and a
            // count of 1, the toast shows and nothing is submitted.
            if (count < listModel.getMinConsume()) {
                AppInfoUtils.toast(I18nUtils.getString(R.string.dang_qian_tuan_gou_quan_zui_di_shi_yong_b) + listModel.getMinConsume() + I18nUtils.getString(R.string.zhang));
                return;
            }
            // Passes true so that incomplete package selections raise the warning in checkValue.
            consumeCoupon(true);
        } else if (i == R.id.addCountTv) {
            // Keeps count within [getMinConsume, maxCount]. Removing at the minimum leaves count
            // unchanged but still refreshes the display.
            if (count >= maxCount) {
                return;
            }
            count++;
            updateCount();
        } else if (i == R.id.removeCountTv) {
            if (count > listModel.getMinConsume()) {
                count--;
            }
            updateCount();
        } else if (i == R.id.remarkTv) {
            // The chosen remark replaces remarkTv, and checkValue later copies it into the order
            // memo; this requires the context to be a BaseActivity.
            DialogUtils.showRemarkDialog((BaseActivity) context, remarkTv.getText().toString(), new SelectRemarkDialog.RemarkListener() {
                @Override
                public void remarkListener(String remarkStr, boolean isUse) {
                    remarkTv.setText(remarkStr);
                }

                @Override
                public void cancel() {

                }
            });
        }
    }


    /**
     * Stops overlapping queries; it is cleared in the callback on both success and failure.
     */
    boolean isQuery = false;

    PayCouponListModel listModel;


    /**
     * Clears listModel before the request, so a failed query leaves no stale list behind. Success
     * with at least one coupon moves to layout 1, which loads the rows.
     */
    private void verifyCode(String code) {
        if (isQuery) {
            return;
        }
        isQuery = true;
        listModel = null;
        AppCouponManager.getInstance().payCouponProductQuery(true, true,
                false, srcPayType, code, new OnDataListener<PayCouponListModel>() {
                    @Override
                    public void callBack(HttpStatus<PayCouponListModel> status) {
                        isQuery = false;
                        if (status.success) {
                            listModel = status.obj;
                            // An empty result keeps the dialog on code entry and shows a toast.
                            if (listModel.getCount() < 1) {
                                AppInfoUtils.toast(I18nUtils.getString(R.string.cha_xun_de_quan_lie_biao_wei_kong_i));
                            } else {
                                showLayoutInfo(1);
                            }
                        } else {
                            AppInfoUtils.toast(status.msg);
                        }
                    }
                });
    }

    /**
     * Blocks a second submit while a request is pending. Each failure callback resets it; success
     * paths dismiss the dialog instead.
     */
    private boolean isConsumeIng = false;

    /**
     * Runs checkValue first, so orderParams is rebuilt from the current selection before the
     * pending flag is set; a validation failure therefore never locks the dialog.
     */
    private void consumeCoupon(boolean checkPck) {
        if (!checkValue(checkPck)) {
            return;
        }
        if (isConsumeIng) {
            AppInfoUtils.toast(I18nUtils.getString(R.string.yan_quan_chu_li_zhong_dqing_shao_deng));
            return;
        }
        isConsumeIng = true;
        if (isHeavy) {
            tryPayCouponProductHeavy();
        } else {
            // totalAddPrice above 0 means some checked row costs more than its coupon covers, so
            // the light flow has to go through the cart instead of consuming directly.
            boolean hasNewProduct = ShopCartManager.getInstance().hasNewProduct() || totalAddPrice > 0;
            if (hasNewProduct || !couponDoneCb.isChecked()) {

                verityCouponAddCart();
                return;
            }
            // When a meal code was already entered, or skipping it was recorded, it skips the
            // prompt.
            if (inputSkipMealCode || !TextUtils.isEmpty(inputMealCode)) {
                gotoConsumeCoupon();
            } else {
                getMealCodeAndGoPay();
            }
        }
    }

    /**
     * Has the server check orderParams.groupCouponCodeReq. On success it adds the checked rows to
     * the shop cart, registers the returned group pay data with AppCalcManager, notifies cart
     * listeners and closes the dialog.
     */
    private void verityCouponAddCart() {//有新增商品去服务端验券
        AppCouponManager.getInstance().payCouponParams(null,
                orderParams.groupCouponCodeReq, new OnDataListener<List<GroupPayModel>>() {
                    @Override
                    public void callBack(HttpStatus<List<GroupPayModel>> status) {
                        if (status.success) {
                            for (CartProductModel model : addProductList) {
                                ShopCartManager.getInstance().addProduct(model, false);
                            }
                            AppCalcManager.getInstance().addGroupData(status.obj);
                            ShopCartManager.getInstance().notifyChange();
                            dismiss();
                        } else {
                            isConsumeIng = false;
                            AppInfoUtils.toast(status.msg);
                        }
                    }
                });
    }

    /**
     * Prompts for the meal code only when local config asks for people numbers or the logged-in
     * user has custom meal codes; otherwise it continues at once.
     */
    private void getMealCodeAndGoPay() {
        if (SSAppConfig.getLocalConfig().isOrderInputPeopleNumber() ||
                LoginCtrl.getInstance().getUserModel().isCustomMealCode()) {
            DialogUtils.showInputMealCode(0, new InputOrderParamDialog.OnInputParamsListener() {
                @Override
                public void onInputParams(boolean skipMealNum, long guestsCount, String mealCode
                        , DeskInfoModel toThere, boolean isConsumerMember) {
                    // When skipMealNum is false, the entered values are ignored and consumption
                    // continues with whatever was stored before.
                    if (!skipMealNum) {
                        inputDone();
                        return;
                    }

                    inputMealCode = mealCode;
                    inputGuestsCount = guestsCount;
                    // The skip flag is taken from the isConsumerMember argument, not from
                    // skipMealNum.
                    inputSkipMealCode = isConsumerMember;
                    deskInfoModel = toThere;
                    inputDone();
                }
            });
        } else {
            inputDone();
        }
    }

    /**
     * The single continuation for every branch of the meal-code flow.
     */
    private void inputDone() {
        gotoConsumeCoupon();
    }

    /**
     * Sum of the positive (cashierDisAmt minus discountPrice) differences over the checked rows.
     * For example, rows at 1200 vs 1000 and at 800 vs 1000 give 200, because the negative
     * difference is ignored.
     */
    long totalAddPrice = 0;

    /**
     * 验证信息
     */
    private boolean checkValue(boolean checkPck) {
        totalAddPrice = 0;
        addProductList.clear();
        orderParams.detailList.clear();
        orderParams.groupCouponCodeReq = null;
        orderParams.setCashierDiscount(100);
        orderParams.setCashierDisAmt(0);
        orderParams.setHeavy(isHeavy);
        if (isHeavy) {
            // The heavy flow attaches the desk area's current eating order, so deskInfoModel must
            // be set before submitting in heavy mode.
            orderParams.setOrderModel(DeskStateManager.getInstance().getEatingModelByAreaId(deskInfoModel.getAreaId()));
        }
        // Insertion order is kept, so detailList follows the row order of the list.
        LinkedHashMap<String, OrderParams.ProductParam> paramLinkedHashMap = new LinkedHashMap<>();
        Set<String> cpCodeSets = new HashSet<>();
        long totalCashierDis = 0;
        for (CartProductModel cartProductModel : productList) {
            if (!cartProductModel.checked) {
                continue;
            }
            ProductModel productModel = cartProductModel.getProductModel();
            PayCouponModel couponModel = couponMap.get(productModel.cartID);
            if (couponModel == null) {
                AppInfoUtils.toast(I18nUtils.getString(R.string.shang_pin_quan_xin_xi_you_wu));
                return false;
            }
            // An incompletely chosen package raises a warning and aborts. Confirming the warning
            // reruns consumeCoupon(false), which skips this check on the second pass.
            if (checkPck && cartProductModel.getProductModel().isPackage() && !cartProductModel.setPckProductListBySelectSpec(productModel, true)) {
                DialogUtils.showWarnDialog(ActivityManager.getInstance().getCurrentActivity(),
                        I18nUtils.getString(R.string.wen_xin_ti_shi),
                        I18nUtils.getString(R.string.tao_can_nei_zi_shang_pin_hai_mei_you_xuan_man_dque_ren_xia_dan_ma_j),
                        null, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                XLog.d("前置验券，套餐内子商品还没有选满，收银员确认下单");
                                consumeCoupon(false);
                            }
                        });
                return false;
            }
            addProductList.add(cartProductModel);
            OrderParams.ProductParam param = CartHelps.cartProductToParam(cartProductModel);
            param.setIsFixedPriceGoods("1");//核销的商品不可修改
            param.setUserCoupon("1");
            long addDisAmt = productModel.getCashierDisAmt() - productModel.getDiscountPrice();
            if (addDisAmt > 0) {
                totalAddPrice += addDisAmt;
            }

            if (!isHeavy) {
                // In light mode, a row that costs more than its coupon covers is flagged isDelete,
                // the same rule updateCount applies.
                productModel.isDelete = productModel.getCashierDisAmt() > productModel.getDiscountPrice();//验券商品，别人不可修改
            } else if (orderParams.isAllBefourPay()) {
                param.setDetailModel("1");//核销的商品不可修改
                param.setDishPayState("1");
            }
            totalCashierDis += param.getCashierDisPrice();
            // With isProductSameOne, rows with the same uuid merge into one param by adding
            // goodsNumber, so three rows of 1 become one param of 3. Otherwise the current map
            // size is appended to make each key unique, giving "A0", "A1", "A2".
            if (SSAppConfig.getTermInfoConfig().isProductSameOne()) {
                if (paramLinkedHashMap.containsKey(productModel.getUuid())) {
                    OrderParams.ProductParam productParam = paramLinkedHashMap.get(productModel.getUuid());
                    productParam.goodsNumber += param.goodsNumber;
                } else {
                    paramLinkedHashMap.put(productModel.getUuid(), param);
                }
            } else {
                paramLinkedHashMap.put(productModel.getUuid() + paramLinkedHashMap.size(), param);
            }

            // The request is built once, from listModel and the first checked row's coupon; later
            // rows only raise counts and add their code.
            if (orderParams.groupCouponCodeReq == null) {
                orderParams.groupCouponCodeReq = new GroupCouponCodeReqData.GroupCouponInfoReq();
                CopyBeanUtils.copyBean(listModel, couponModel, orderParams.groupCouponCodeReq);//代金券只需要创建一次
            }
            orderParams.groupCouponCodeReq.counts++;//代金券使用数量加1
            cpCodeSets.add(couponModel.getCouponCode());
        }
        // Checked after the loop, so with a limit of 2 and three checked rows, the toast shows and
        // nothing is sent.
        if (addProductList.size() > maxConsumeCount) {
            AppInfoUtils.toast(I18nUtils.getString(R.string.zui_da_ke_yong) + maxConsumeCount + I18nUtils.getString(R.string.zhang));
            return false;
        }
        orderParams.detailList.addAll(paramLinkedHashMap.values());
        if (orderParams.groupCouponCodeReq == null) {
            AppInfoUtils.toast(I18nUtils.getString(R.string.shang_pin_quan_bu_neng_wei_kong_i));
            return false;
        }
        if (orderParams.detailList.isEmpty()) {
            AppInfoUtils.toast(I18nUtils.getString(R.string.shang_pin_quan_xin_xi_you_wu_1));
            return false;
        }
        // counts is set to the checked row total, and couponCode joins the distinct codes with
        // commas; rows from codes X, X and Y send two codes.
        orderParams.groupCouponCodeReq.counts = addProductList.size();
        // Both the cashier discount and the received amount equal the summed cashier prices of the
        // built params.
        orderParams.setCashierDisAmt(totalCashierDis);
        orderParams.setCashReceivedAmt(totalCashierDis);
        orderParams.groupCouponCodeReq.couponCode = ArrayUtils.setToString(cpCodeSets, ",");
        orderParams.setUserMemo(remarkTv.getText().toString());

        // The table id stored here is what goOrderCartActivity uses to look up the desk again.
        if (deskInfoModel != null) {
            orderParams.setTableTermName(deskInfoModel.getTableNm());
            orderParams.setTableTalvatiaId(deskInfoModel.getTermId());
        }
        return true;
    }

    /**
     * Sends the light consumption with any stored meal code and guest count; the skip flag is set
     * only when inputSkipMealCode is true. On success it closes and shows the payment-success
     * timer dialog.
     */
    private void gotoConsumeCoupon() {
        orderParams.setMealCode(inputMealCode);
        if (inputSkipMealCode) {
            orderParams.setSkipMealCode("1");
        }

        orderParams.setGuestsCount(inputGuestsCount);
        AppCouponManager.getInstance().payCouponProductLight(listModel, orderParams, new OnDataListener() {
            @Override
            public void callBack(HttpStatus status) {
                if (status.success) {
                    dismiss();
                    DialogUtils.showPaySucTimerDialog(ActivityManager.getInstance().getCurrentActivity(), true, null);
                } else {
                    isConsumeIng = false;
                    AppInfoUtils.toast(status.msg);
                }
            }
        });
    }

    /**
     * When the cart holds products not yet ordered, it asks first: the first listener passes false
     * and the second passes true. With none, it passes false directly.
     */
    private void tryPayCouponProductHeavy() {
        if (ShopCartManager.getInstance().hasNewProduct()) {
            DialogUtils.showWarnDialog(ActivityManager.getInstance().getCurrentActivity(),
                    I18nUtils.getString(R.string.tips),
                    I18nUtils.getString(R.string.gou_wu_che_you_wei_xia_dan_shang_pin_dshi_fou_he_bing_xia_dan_j),
                    I18nUtils.getString(R.string.he_bing_xia_dan), I18nUtils.getString(R.string.bu_he_bing), (dialog, which) -> {
                        dialog.dismiss();
                        payCouponProductHeavy(false);
                        return;
                    }, (dialog, which) -> {
                        dialog.dismiss();
                        payCouponProductHeavy(true);
                        return;
                    });
        } else {
            payCouponProductHeavy(false);
        }
    }

    /**
     * With true, and while new products still exist, it appends them to detailList after the
     * coupon rows. The guest count is taken from the desk's current seat number.
     */
    private void payCouponProductHeavy(boolean hasNewProduct) {
        if (hasNewProduct && ShopCartManager.getInstance().hasNewProduct()) {
            for (CartProductModel cartProductModel : ShopCartManager.getInstance().getNewProductList()) {
                orderParams.detailList.add(CartHelps.cartProductToParam(cartProductModel));
            }
        }
        if (deskInfoModel != null) {
            orderParams.setGuestsCount(deskInfoModel.getCurSeatNum());
        }
        AppCouponManager.getInstance().payCouponProductHeavy(orderParams, hasNewProduct, new OnDataListener() {
            @Override
            public void callBack(HttpStatus status) {
                // Hides the shared loading dialog whatever the outcome, before handling success or
                // failure.
                ActivityManager.getInstance().dismissDialog();
                if (status.success) {
                    dismiss();
                    goOrderCartActivity();
                } else {
                    isConsumeIng = false;
                    AppInfoUtils.toast(status.msg);
                }
            }
        });
    }


    /**
     * Saves unordered cart products for the desk before clearProducts empties the cart; reversing
     * that order would lose them. Any existing OrderCartActivity is removed first, so only the new
     * one remains.
     */
    private void goOrderCartActivity() {
        if (ShopCartManager.getInstance().hasNewProduct()) {
            DeskActionWorkManager.getInstance().saveCartProductList(deskInfoModel);
        }
        ActivityManager.getInstance().removeActivity(OrderCartActivity.class);
        Intent intent = new Intent(context, OrderCartActivity.class);
        ShopCartManager.getInstance().clearProducts(false);
        // The desk is looked up again by the table id checkValue stored, not taken from
        // deskInfoModel.
        intent.putExtra("_model", SqliteProductManager.getInstance().findDeskInfo(orderParams.getTableTalvatiaId()));
        context.startActivity(intent);
        ActivityManager.getInstance().removeActivity(ProductListActivity.class);
    }

    /**
     * 加载券商品列表
     */
    private boolean loadProductList() {
        couponMap.clear();
        productList.clear();
        PayTypeModel payModel = AppCouponManager.getInstance().getPayTypeWithSrcType(listModel.getPayType());
        if (payModel == null) {
            // The alert is prefixed with the source pay name when TYPE_NAMES knows the type, and
            // with nothing otherwise.
            String srcPayName = DataConstants.SrcThirdPay.TYPE_NAMES.get(listModel.getPayType());
            if (srcPayName == null) {
                srcPayName = "";
            }
            srcPayName += I18nUtils.getString(R.string.yan_quan_de_zhi_fu_fang_shi_xin_xi_bu_cun_zai_dqing_tong_bu_men_dian_shu_ju_huo_shou_quan_hou_zai_shi_i);
            DialogUtils.showAlert(ActivityManager.getInstance().getCurrentActivity(), srcPayName, null);
            return false;
        }
        calMaxConsumeCount(payModel);
        if (listModel.getList().size() > 0) {
            ProductModel productModel;
            for (PayCouponModel m : listModel.getList()) {
                productModel = SqliteProductManager.getInstance().findProduct(m.getGoodsId());
                // Rows built before a failure stay in productList and couponMap until the next
                // load clears them.
                if (productModel == null) {
                    showLayoutInfo(0);
                    XLog.d("收银机没有找到券商品:goodsId=" + m.getGoodsId());
                    AppInfoUtils.toast(I18nUtils.getString(R.string.wei_zhao_dao_yan_quan_shang_pin_dqing_shua_xin_shang_pin_zai_shi));
                    return false;
                } else if (productModel.isParentProduct()) {
                    XLog.d("团购券关联的是父商品，不能核销");
                    AppInfoUtils.toast(I18nUtils.getString(R.string.qing_xiu_gai_tuan_gou_quan_guan_lian_shang_pin_hou_zhong_shi));
                    return false;
                }
                if (m.getCount() < 1) {
                    AppInfoUtils.toast(I18nUtils.getString(R.string.shang_pin_quan_shu_liang_bu_zheng_que_i));
                    return false;
                }
                for (int i = 0; i < m.getCount(); i++) {
                    // Each unit after the first fetches the product again instead of reusing the
                    // first ProductModel, because each row gets its own cartID and selection
                    // state.
                    if (i > 0) {
                        productModel = SqliteProductManager.getInstance().findProduct(m.getGoodsId());
                    }
                    productModel.parsePckJSON();
                    // For example, coupon "C9" with count 2 gives "C9_1" and "C9_2".
                    productModel.cartID = m.getCouponCode() + "_" + (i + 1);
                    couponMap.put(productModel.cartID, m);
                    CartProductModel cartProductModel = new CartProductModel(1, productModel);
                    // The first row is checked whenever the limit is above 0. Later rows are
                    // checked only while under the limit and when auto-select-all is on. With a
                    // limit of 2 and three rows, that gives checked, checked, unchecked; with
                    // auto-select off, only the first is checked.
                    if (productList.isEmpty()) {
                        cartProductModel.checked = maxConsumeCount > 0;
                    } else {
                        cartProductModel.checked = productList.size() < maxConsumeCount && SSAppConfig.getLocalConfig().isPreCouponAutoSelectAll();
                    }
                    productList.add(cartProductModel);
                    productModel.refreshUUID(-1);//保持一致
                    // For packages with preselected specs, it builds the sub-item list, each with
                    // quantity packageNumber times count; spec items without a product are
                    // skipped.
                    if (productModel.getSelectSpecItems() != null && productModel.isPackage()) {
                        SpecItemModel selectSpec;
                        List<SpecItemModel> selectSpecItems;
                        cartProductModel.setPckProductList(new ArrayList<>());
                        for (long specGroupId : productModel.getSelectSpecItems().keySet()) {
                            productModel.findSpecModel(specGroupId);
                            selectSpecItems = productModel.getSelectSpecItems().get(specGroupId);
                            if (selectSpecItems != null && selectSpecItems.size() != 0) {
                                for (SpecItemModel selectSpecItem : selectSpecItems) {
                                    selectSpec =
                                            selectSpecItem;
                                    if (selectSpec.productModel == null) {
                                        continue;
                                    }
                                    cartProductModel.getPckProductList().add(new CartProductModel(AmtHelps.multiply(selectSpec.getPackageNumber(), selectSpec.count), selectSpec.productModel));
                                }
                            }
                        }
                    }
                }
            }
        }
        updateCount();

        // Prefills the remark from the memo of the desk's existing order when one is stored.
        if (deskInfoModel != null) {
            OrderModel orderModel = SqliteProductManager.getInstance().findOrder(deskInfoModel.getActionId());
            if (orderModel != null && !TextUtils.isEmpty(orderModel.getUserMemo())) {
                remarkTv.setText(orderModel.getUserMemo());
            }
        }
        return true;
    }

    /**
     * Sums all coupon counts and takes the first non-empty third-party product id to find the
     * coupon's pay type. With a per-order limit above 0, the result is the limit minus the amount
     * already consumed in the current calculation, clamped to 0..total. For example, limit 3,
     * consumed 1 and total 5 give 2; consumed 4 gives 0. Without such a limit, the total is used.
     */
    private void calMaxConsumeCount(PayTypeModel payModel) {
        //计算可用的券的数据
        int totalCount = 0;
        String srcCouponId = "";
        for (PayCouponModel model : listModel.getList()) {
            totalCount += model.getCount();
            if (TextUtils.isEmpty(srcCouponId)) {
                srcCouponId = model.getThirdProductId();
            }
        }
        PayTypeModel couponPayType = payModel.getPayTypeWithCouponId(srcCouponId);
        if (couponPayType != null && couponPayType.getCouponModel() != null
                && couponPayType.getCouponModel().getOneOrderUseLimit() > 0) {
            int consumeCount = AppCalcManager.getInstance()
                    .getGroupPayConsumedCount(couponPayType.getCouponModel().getCouponDiscountId());
            maxConsumeCount = Math.max(Math.min(couponPayType.getCouponModel().getOneOrderUseLimit() - consumeCount, totalCount), 0);
        } else {
            maxConsumeCount = totalCount;
        }
    }

    /**
     * Selecting all when there are more rows than the limit checks the first maxConsumeCount
     * non-box rows, unchecks the other non-box rows, leaves box rows as they were and shows the
     * limit. For example, a limit of 2 with four rows checks two. Otherwise every row, box rows
     * included, is set to check.
     */
    private void allProductCheck(boolean check) {
        if (check && maxConsumeCount < productList.size()) {
            int checkCount = 0;
            for (CartProductModel model : productList) {
                if (model.getProductModel().isBoxProduct()) {
                    continue;
                }
                model.checked = checkCount < maxConsumeCount;
                if (model.checked) {
                    checkCount++;
                }
            }
            AppInfoUtils.toast(I18nUtils.getString(R.string.zui_da_ke_yong) + maxConsumeCount + I18nUtils.getString(R.string.zhang));
        } else {
            for (CartProductModel model : productList) {
                model.checked = check;
            }
        }
        updateCount();
    }

    /**
     * Position 0 shows code entry. Position 1 loads the rows and stays on the current layout if
     * loading fails; otherwise it starts count at the queried count, floored at 0.
     */
    private void showLayoutInfo(int position) {
        switch (position) {
            case 0:
                inputCodeLayout.setVisibility(View.VISIBLE);
                confirmCodeLayout.setVisibility(View.GONE);
                titleTv.setText(I18nUtils.getString(R.string.kai_shi_yan_quan));
                break;
            case 1:
                if (!loadProductList()) {
                    return;
                }
                maxCount = listModel.getCount();
                if (maxCount > listModel.getCount()) {
                    maxCount = listModel.getCount();
                }
                if (maxCount < 0) {
                    maxCount = 0;
                }
                count = maxCount;
                try {
                    inputCodeLayout.setVisibility(View.GONE);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                confirmCodeLayout.setVisibility(View.VISIBLE);
                titleTv.setText(I18nUtils.getString(R.string.que_ren_yan_quan));
                nameTv.setText(listModel.getDealTitle());
                couponPriceTv.setText(I18nUtils.getString(R.string.mian_zhi_b) + StringHelp.formatSymbolMoneyFen(listModel.getDealValue()));
                updateCount();
                break;
        }
    }

    /**
     * Counts the checked rows, box rows included (unlike getCheckedCount). It marks every product
     * isPayDone, and flags spec sub-products with a positive price, and products priced above
     * their coupon, as isDelete. It then shows the count in red and refreshes the adapter.
     */
    private void updateCount() {
        int count = 0;
        for (CartProductModel model : productList) {
            if (model.checked) {
                count++;
            }
            ProductModel productModel = model.getProductModel();
            productModel.isPayDone = true;

            if (productModel.getSelectSpecItems() != null) {
                for (long specGroupId : productModel.getSelectSpecItems().keySet()) {
                    List<SpecItemModel> selectSpecItems = productModel.getSelectSpecItems().get(specGroupId);
                    if (selectSpecItems != null && !selectSpecItems.isEmpty()) {
                        for (SpecItemModel selectSpecItem : selectSpecItems) {
                            if (selectSpecItem.productModel == null) {
                                continue;
                            }
                            selectSpecItem.productModel.isDelete = selectSpecItem.getPrice() > 0;//关联出来的子项，别人是否可以修改
                        }
                    }
                }
            }
            productModel.isDelete = productModel.getCashierDisAmt() > productModel.getDiscountPrice();
        }
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(I18nUtils.getString(R.string.dang_qian_yi_xuan_ze_b));
        StringHelp.hignStr(builder, "" + count, Color.RED);
        builder.append(I18nUtils.getString(R.string.zhang_10));
        maxCountTv.setText(builder);

        // The select-all box is checked only when the checked rows equal listModel.getCount.
        allSelectCb.setChecked(count == listModel.getCount());
        productAdapter.setList(productList);
    }

    private long getTotalAmt() {
        long totalAmt = 0;
        for (DiscountItemModel model : useCouponList) {
            totalAmt += model.getFaceValue() * model.getSelectCount();
        }
        return totalAmt;
    }

    /**
     * Unregisters from the event bus first, so no events arrive after closing; exceptions from the
     * platform dismiss are caught and printed.
     */
    @Override
    public void dismiss() {
        EventBusHelp.unregister(this);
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

    /**
     * Handles a non-empty scan, then hides the shared loading dialog in every case.
     */
    Observer<String> scanObserver = new Observer<String>() {
        @Override
        public void onChanged(String barCode) {
            if (!TextUtils.isEmpty(barCode)) {
                onScannerResult(barCode);
            }
            ActivityManager.getInstance().dismissDialog();
        }
    };

    /**
     * Fills the code field and verifies at once, except for isDouyinUrl links, which wait for
     * verifyBtn.
     */
    public void onScannerResult(String barCode) {
        if (TextUtils.isEmpty(barCode)) {
            return;
        }
        codeEt.setText(barCode);
        if (!StringUtil.isDouyinUrl(barCode)) {
            verifyCode(barCode);//抖音不自动验券
        }
    }

    /**
     * 解析抖音链接后验券
     */
    private void douyinUrlVerity(String url) {
        ActivityManager.getInstance().showDialog();
        AppCouponManager.getInstance().douyinUrlParse(false, url, new OnDataListener() {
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
     * Leaves out box products, so the per-row limit check counts only ordinary coupon rows.
     */
    private int getCheckedCount() {
        int checkedCount = 0;
        for (CartProductModel model : productList) {
            if (model.getProductModel().isBoxProduct()) {
                continue;
            }
            if (model.checked) {
                checkedCount++;
            }
        }
        return checkedCount;
    }

    @Override
    public void onCouponProductCheck(CartProductModel cartProductModel) {
        // Checking a new row is refused once the non-box checked count reaches the limit, while
        // unchecking is always allowed. The adapter is refreshed even when refused, so the row
        // redraws with its stored state.
        if (!cartProductModel.checked && (getCheckedCount() >= maxConsumeCount)) {
            AppInfoUtils.toast(I18nUtils.getString(R.string.zui_da_ke_yong) + maxConsumeCount + I18nUtils.getString(R.string.zhang));
            productAdapter.notifyDataSetChanged();
            return;
        }
        cartProductModel.checked = !cartProductModel.checked;
        productAdapter.notifyDataSetChanged();
        updateCount();
    }

    @Override
    public void onCouponProductEdit(CartProductModel cartProductModel, int position) {
        // Opens the product detail screen for the row; the event handler below refreshes the list
        // on COUPON_PRODUCT_EDIT_COMPLETE.
        ProductInfoActivity.Companion.toThereByCoupon(cartProductModel);
    }

    /**
     * Runs on the main thread and handles only COUPON_PRODUCT_EDIT_COMPLETE; other message types
     * are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(BaseMessage msg) {
        switch (msg.what) {
            case MessageType.COUPON_PRODUCT_EDIT_COMPLETE:
                productAdapter.notifyDataSetChanged();
                break;
        }
    }
}
