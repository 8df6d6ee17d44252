/*
 * Lets staff review the shared shop cart and place it as an order. onCreate reads the desk and bar
 * flags and the selected cashier from singletons. It then runs the subclass's inint() before
 * setContentView, so subclass state such as deskInfoModel and mOrderModel is in place before
 * default goods, the adapter and the remark are set up. The list shows ShopCartManager's products,
 * and SHOP_CART events reload it and refresh the totals. The order button checks the count and the
 * amount, then hands off to the subclass's goAddDishOrCreate. createOrder fills the reused
 * orderParams from the cart, sends it through DataManager, and passes the result to the subclass's
 * createrOrderCallBack. The kitchen-print and customer-ticket choices are kept in
 * SharedPreferences between visits.
 */
package com.talvatia.pay.saas.activity;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.baselibrary.Messaage.BaseMessage;
import com.talvatia.pay.baselibrary.Messaage.MessageType;
import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.saas.ActivityManager;
import com.talvatia.pay.saas.LMAppConfig;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.adapter.ShopCartAdapter;
import com.talvatia.pay.saas.cart.CartHelps;
import com.talvatia.pay.saas.data.DataManager;
import com.talvatia.pay.saas.data.OnDataListener;
import com.talvatia.pay.saas.dialog.DialogUtils;
import com.talvatia.pay.saas.dialog.SelectCashierListDialog;
import com.talvatia.pay.saas.dialog.SelectRemarkDialog;
import com.talvatia.pay.saas.login.LoginCtrl;
import com.talvatia.pay.saas.manager.ShopCartManager;
import com.talvatia.pay.saas.manager.SqliteProductManager;
import com.talvatia.pay.saas.model.CartProductModel;
import com.talvatia.pay.saas.model.CashierInfoModel;
import com.talvatia.pay.saas.model.DefGoodsInfo;
import com.talvatia.pay.saas.model.DeskAreaModel;
import com.talvatia.pay.saas.model.DeskInfoModel;
import com.talvatia.pay.saas.model.OrderModel;
import com.talvatia.pay.saas.model.ProductModel;
import com.talvatia.pay.saas.model.UserModel;
import com.talvatia.pay.saas.params.OrderParams;
import com.talvatia.pay.saas.permission.AppPermissionHelps;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.saas.utils.ClickUtils;
import com.talvatia.pay.saas.utils.SharedPreferencesUtil;
import com.talvatia.pay.saas.utils.StringHelp;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import com.talvatia.pay.saas.constants.AppConst;

public abstract class BaseConfirmDishsActivity extends BaseActivity {
    private ListView listView;
    private ShopCartAdapter adapter;
    protected TextView goBillTv, waitTv, totalAmtTv, eatAfterPayBtn, remarkTxtEt, countTv,
            payAmtTv;
    /**
     * Holds the list ShopCartManager returns; the SHOP_CART handler fetches it again, and item
     * clicks index into it by adapter position.
     */
    protected List<CartProductModel> list;

    /**
     * Both flags come from the logged-in user in onCreate; isDeskBusi decides whether the cashier
     * row and the pay-later button are configured.
     */
    protected boolean isDeskBusi;
    protected boolean isBarBusiModel = false;
    /**
     * Read by addDefaultGoods, initViews and createOrder; UPDATE_DESK_INFO events replace it with
     * a fresh lookup by terminal id.
     */
    protected DeskInfoModel deskInfoModel; //桌号信息
    /**
     * When non-null, its memo prefills the remark field, and its cashier id becomes the work
     * cashier in createOrder.
     */
    protected OrderModel mOrderModel;

    private View remarkLayout, amtLl, posPrintLl;
    private ImageView posRintCheckIv;
    private View casiherRlL;
    protected TextView casiherTv;
    /**
     * Mirrors ShopCartManager.selectCashierModel; null means the logged-in user's cashier id is
     * shown instead.
     */
    CashierInfoModel currentCashierInfoModel;

    /**
     * Taken from the "_index" intent extra, defaulting to 0; the value 1 in a desk project
     * triggers adding default goods.
     */
    protected int selectType = 0;
    /**
     * Its state is written onto every order line as kitchenPrint "1" or "0", and saved as
     * print_kitchen_ticket in onDestroy.
     */
    protected CheckBox kitchenPrintCb;

    /**
     * The flags and the cashier are read before super.onCreate. inint() runs before setContentView
     * and before the adapter exists.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        isDeskBusi = LoginCtrl.getInstance().getUserModel().isDeskBusi();
        isBarBusiModel = LoginCtrl.getInstance().getUserModel().isBarBusi();
        currentCashierInfoModel = ShopCartManager.getInstance().selectCashierModel;
        super.onCreate(savedInstanceState);
        inint();//初始化
        setContentView(R.layout.activity_confrim_dishs);
        selectType = getIntent().getIntExtra("_index", 0);
        // Default goods are added before the cart list is fetched, so they appear in the first
        // render.
        if (selectType == 1 && LMAppConfig.isDeskProject()) {
            addDefaultGoods();
        }

        adapter = new ShopCartAdapter(this, AppConst.ShopCartScenes.ORDER_PRODUCT_SCENES);
        adapter.setShowAdd(true);
        list = ShopCartManager.getInstance().getProductList();
        adapter.setDataList(list);
        listView.setAdapter(adapter);

        setTitle("已选商品");
        ShopCartManager.getInstance().setSceneType(AppConst.ShopCartScenes.ORDER_PRODUCT_SCENES);

        // The strike-through marks the original order amount shown next to the discounted pay
        // amount.
        totalAmtTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

        updateBottomInfo();
        // An existing order's memo is shown only when it is non-empty, so an empty memo leaves the
        // field as the layout set it.
        if (mOrderModel != null && !TextUtils.isEmpty(mOrderModel.getUserMemo())) {
            remarkTxtEt.setText(mOrderModel.getUserMemo());
        }
    }

    /**
     * 加桌设置默认商品
     */
    private void addDefaultGoods() {
        if (deskInfoModel == null) {
            return;
        }
        // Continues only for a desk whose table state is "01" and that is not flagged
        // isClearAndOpen; any other desk leaves the cart untouched.
        if (!(deskInfoModel.getTableState().equals("01") && !deskInfoModel.isClearAndOpen)) {
            return;
        }

        List<DefGoodsInfo> list = LoginCtrl.getInstance().getUserModel().getDefGoodsList();
        if (list == null || list.isEmpty()) {
            return;
        }
        for (DefGoodsInfo goodsInfo : list) {
            // A goods entry missing from the local product table is skipped with a sync prompt, so
            // the remaining defaults are still added.
            ProductModel productModel = SqliteProductManager.getInstance().findProduct(goodsInfo.getGoodsId());
            if (productModel == null) {
                toast("请同步商品信息");
                continue;
            }
            // Scope "00" multiplies the copies by the current seat count, so 2 copies at a 4-seat
            // desk gives 8; "01" and any other scope keep the configured copies.
            double goodsCopies = goodsInfo.getDefGoodsCopies();
            switch (goodsInfo.getDefGoodsScope()) {
                case "00"://按座位
                    goodsCopies *= deskInfoModel.getCurSeatNum();
                    break;
                case "01"://按桌位

                    break;
            }
            CartProductModel cartProductModel = new CartProductModel(goodsCopies, productModel);
            ShopCartManager.getInstance().addProduct(cartProductModel, false);
        }
        // A single notifyChange after the loop covers every item added above.
        ShopCartManager.getInstance().notifyChange();
    }

    /**
     * Receives the saasCreateOrder result after the loading dialog has already been dismissed.
     */
    abstract void createrOrderCallBack(HttpStatus<OrderModel> httpStatus);

    /**
     * Called by the order button after the count and amount checks pass, with goBillTv disabled
     * and the loading dialog showing.
     */
    abstract void goAddDishOrCreate();

    /**
     * Called in onCreate before setContentView, so it must not depend on views from the layout.
     */
    abstract void inint();

    @Override
    protected void initViews() {
        listView = findViewById(R.id.productListView);
        goBillTv = findViewById(R.id.goBillTv);//下单
        waitTv = findViewById(R.id.waitTv);
        casiherTv = findViewById(R.id.casiherTv);
        eatAfterPayBtn = findViewById(R.id.eatAfterPayBtn);
        remarkLayout = findViewById(R.id.remarkLayout);
        payAmtTv = findViewById(R.id.payAmtTv);//实收金额
        amtLl = findViewById(R.id.amtLl);
        posPrintLl = findViewById(R.id.posPrintLl);
        posRintCheckIv = findViewById(R.id.posRintCheckIv);

        // The customer-ticket toggle is shown only when IS_CALLPAY is set. Its state lives in
        // LMAppConfig.canPosPrint and is persisted as print_customer_ticket, defaulting to false.
        if (LMAppConfig.IS_CALLPAY) {
            posPrintLl.setVisibility(View.VISIBLE);
            LMAppConfig.canPosPrint = SharedPreferencesUtil.get("print_customer_ticket", false);
            posRintCheckIv.setSelected(LMAppConfig.canPosPrint);
            XLog.i("   LMAppConfig.canPosPrint   " + LMAppConfig.canPosPrint);
            posRintCheckIv.setImageResource(LMAppConfig.canPosPrint ? R.mipmap.icon_organe_select : R.mipmap.pic_new_no_select);
            posPrintLl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ClickUtils.isFastDoubleClick())
                        return;
                    // The icon's selected state decides the toggle direction; the image, the
                    // preference and the selected state are then all set from the new flag.
                    if (posRintCheckIv.isSelected()) {
                        LMAppConfig.canPosPrint = false;
                    } else {
                        LMAppConfig.canPosPrint = true;
                    }
                    posRintCheckIv.setImageResource(LMAppConfig.canPosPrint ? R.mipmap.icon_organe_select : R.mipmap.pic_new_no_select);
                    SharedPreferencesUtil.put("print_customer_ticket", LMAppConfig.canPosPrint);
                    posRintCheckIv.setSelected(LMAppConfig.canPosPrint);
                }
            });
        }

        kitchenPrintCb = findViewById(R.id.kitchenPrintCb);

        // An empty stored value, as on first use, or "1" checks kitchen print, so it defaults to
        // on; any other value unchecks it.
        String kitchenPrint = SharedPreferencesUtil.get("print_kitchen_ticket", "");
        if (TextUtils.isEmpty(kitchenPrint) || "1".equals(kitchenPrint)) {
            kitchenPrintCb.setChecked(true);
        } else {
            kitchenPrintCb.setChecked(false);
        }
        totalAmtTv = findViewById(R.id.totalAmtTv);
        countTv = findViewById(R.id.countTv);

        goBillTv.setOnClickListener(onClickListener);
        listView.setOnItemClickListener(onItemClickListener);
        remarkTxtEt = findViewById(R.id.remarkTxtEt);
        casiherRlL = findViewById(R.id.casiherRlL);
        remarkLayout.setOnClickListener(onClickListener);
        eatAfterPayBtn.setOnClickListener(onClickListener);
        // The pay-later button starts hidden, and only the desk branch below can show it.
        eatAfterPayBtn.setVisibility(View.INVISIBLE);
        findViewById(R.id.backBtn).setOnClickListener(onClickListener);
        findViewById(R.id.clearTv).setOnClickListener(onClickListener);
        findViewById(R.id.waitTv).setOnClickListener(onClickListener);
        if (isDeskBusi) {
            // The cashier picker is wired only with permission 501141; the row itself is shown
            // either way.
            if (AppPermissionHelps.actionCheckPermission("501141")) {
                casiherRlL.setOnClickListener(onClickListener);
            }

            // This branch dereferences deskInfoModel, so desk businesses need it set by inint()
            // before initViews runs.
            DeskAreaModel deskAreaModel = SqliteProductManager.getInstance().findDeskArea(deskInfoModel.getAreaId());
            // Pay-later appears only when the desk has no order, the shop is in bar mode or the
            // desk's area allows pay-later for all, and permission 501145 is granted.
            boolean isCanAllUsePay = deskAreaModel != null && deskAreaModel.isAllBefourPay();
            //允许先吃后付，Bar模式,从无单的桌台
            if (deskInfoModel.isEmptyOrder() && (isBarBusiModel || isCanAllUsePay) && AppPermissionHelps.actionCheckPermission("501145")) {
                eatAfterPayBtn.setVisibility(View.VISIBLE);
            }
            casiherRlL.setVisibility(View.VISIBLE);
            // Shows the chosen cashier's name; otherwise it shows the logged-in user's cashier id,
            // not a name.
            if (currentCashierInfoModel != null) {
                casiherTv.setText(currentCashierInfoModel.getCashierName());
            } else {
                String orderCashier = LoginCtrl.getInstance().getUserModel().getCashierId();
                casiherTv.setText(orderCashier);//获取默认的收银员
            }
        }

        casiherTv.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
    }

    /**
     * 选择收银员并更新一个文本控件
     */
    private void selectCashier() {
        // Fetches the cashier list, then opens a picker. The choice is written both here and to
        // ShopCartManager.selectCashierModel, which getDishCashierId, getGoosCommission and
        // getCashierUserModel read.
        DataManager.getInstance().shopCashierList(true, new OnDataListener<List<CashierInfoModel>>() {
            @Override
            public void callBack(HttpStatus<List<CashierInfoModel>> httpStatus) {
                if (httpStatus.success) {
                    List<CashierInfoModel> cashierList = httpStatus.obj;
                    DialogUtils.selectCashierDialog(getActivity(), cashierList, false, new SelectCashierListDialog.OnSelectCahierListener() {
                        @Override
                        public void onSelectCashier(CashierInfoModel cashierInfoModel) {
                            currentCashierInfoModel = cashierInfoModel;
                            ShopCartManager.getInstance().selectCashierModel = currentCashierInfoModel;
                            //更新界面
                            casiherTv.setText(currentCashierInfoModel != null ? currentCashierInfoModel.getCashierName()
                                    : LoginCtrl.getInstance().getUserModel().getCashierId());
                        }
                    });
                } else {
                    // On failure, any open loading dialog is dismissed and the server message is
                    // toasted; no picker opens.
                    ActivityManager.getInstance().dismissDialog();
                    toast(httpStatus.msg);
                }
            }
        });
    }

    AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            CartProductModel productModel = list.get(position);
            // The tapped item is stored in the cart manager before any editor opens, and its
            // position is passed to that editor.
            ShopCartManager.getInstance().cartProductModel = productModel;
            // Price-change products are checked first and open the timed-price dialog; temporary
            // goods open the temp dialog; all others open the product detail screen.
            if (productModel.getProductModel().isChangePriceProduct()) {
                DialogUtils.showTimeProductDialog(getActivity(), productModel, position);
            } else if (productModel.getProductModel().isTempGood()) {//是临时菜
                DialogUtils.showTempProductDialog(getActivity(), productModel, position);
            } else {
                startActivity(ProductInfoActivity.class, position);
            }
        }
    };

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onEventMainThread(BaseMessage message) {
        switch (message.what) {
            case MessageType.SHOP_CART:
                this.list = ShopCartManager.getInstance().getProductList();
                adapter.setDataList(list);
                // An empty cart closes the screen at once and skips the bottom refresh.
                if (list.size() == 0) {
                    finish();
                    return;
                }
                updateBottomInfo();
                break;
            case MessageType.UPDATE_DESK_INFO://桌号信息
                // Re-reads the desk by terminal id. If it is gone, free, waiting to be cleared or
                // in error, the user is sent back to the main screen.
                if (deskInfoModel != null && LMAppConfig.isDeskProject()) {
                    deskInfoModel = SqliteProductManager.getInstance().findDeskInfo(deskInfoModel.getTermId());
                    if (deskInfoModel == null || deskInfoModel.isFreeStatus() || deskInfoModel.isWaitClear() || deskInfoModel.isErrorStatus()) {
                        AppInfoUtils.toast("桌台状态已更新！！！");
                        backMainActivity();
                    }
                }
                break;
        }
    }

    private void updateBottomInfo() {
        // The total count is cast to long, truncating any fraction. A value below 1 hides the
        // amount row, and only the count text is set.
        long str_amount = (long) ShopCartManager.getInstance().getTotalCount();
        if (str_amount < 1) {
            amtLl.setVisibility(View.INVISIBLE);
            countTv.setText("共" + str_amount + "个商品");
        } else {
            amtLl.setVisibility(View.VISIBLE);
            // The pay amount and the struck-through order amount are both formatted with the
            // StringHelp money helpers.
            String money = StringHelp.formatMoneyFen(ShopCartManager.getInstance().getPayAmt());
            countTv.setText("共" + str_amount + "个商品");
            payAmtTv.setText(money);
            totalAmtTv.setText(StringHelp.formatSymbolMoneyFen(ShopCartManager.getInstance().getOrderAmt()));
        }

    }

    View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {

            // Fast repeated taps are ignored for every button handled here.
            if (ClickUtils.isFastDoubleClick())
                return;

            switch (view.getId()) {
                case R.id.casiherTv:
                case R.id.casiherRlL:
                    selectCashier();
                    break;
                case R.id.goBillTv://下单
                    // An empty cart re-enables the button and returns to the main screen instead
                    // of ordering.
                    if (ShopCartManager.getInstance().getTotalCount() <= 0) {
                        goBillTv.setEnabled(true);
                        backMainActivity();
                        return;
                    }
                    // A payable amount above AppConst.MAX_AMT is rejected before the button is
                    // disabled, so the button stays usable.
                    if (ShopCartManager.getInstance().getPayAmt() > AppConst.MAX_AMT) {
                        toast("订单金额超限");
                        return;
                    }
                    // The button is disabled before the subclass call to block a second order;
                    // onResume re-enables it, and the order callback path dismisses the dialog.
                    goBillTv.setEnabled(false);
                    ActivityManager.getInstance().showDialog();
                    goAddDishOrCreate();
                    break;
                case R.id.eatAfterPayBtn://先吃后付
                    // Pay-later orders go straight out with isPayNow false, without the count and
                    // amount checks or disabling the button.
                    createOrder(false);
                    break;
                case R.id.remarkLayout://备注
                    // The remark dialog opens with the current text. An empty result also clears
                    // the field's selected state, and cancel changes nothing.
                    DialogUtils.showRemarkDialog(getActivity(), remarkTxtEt.getText().toString(), new SelectRemarkDialog.RemarkListener() {
                        @Override
                        public void remarkListener(String mark, boolean check) {
                            remarkTxtEt.setText(mark);
                            if (TextUtils.isEmpty(mark)) {
                                remarkTxtEt.setSelected(false);
                            }
                        }

                        @Override
                        public void cancel() {

                        }
                    });

                    break;
                case R.id.clearTv://清除购物车
                    ShopCartManager.getInstance().clearProducts();

                    finish();
                    break;
                case R.id.waitTv:
                    startActivity(WaitRingActivity.class);
                    break;
                case R.id.backBtn:
                    finish();
                    break;
            }
        }
    };

    // 创建订单
    OrderParams orderParams = new OrderParams();

    /**
     * Defaults to paying now, so the meal code stays empty.
     */
    protected void createOrder() {
        createOrder(true);
    }

    /**
     * Builds the request from the whole cart into the shared orderParams and sends it. The loading
     * dialog is dismissed before the subclass callback sees the result.
     */
    protected void createOrder(boolean isPayNow) {
        XLog.i(" 创建订单 是否打印后厨：" + isPayNow);
        // orderParams is a field reused across calls, so the detail lines and the meal code are
        // reset first; otherwise lines from an earlier attempt would pile up.
        orderParams.detailList.clear();
        orderParams.setMealCode("");
        // Pay-later sets meal code "0000" in both modes. Bar mode with multi-pay also gets a fresh
        // third-party order number, used as both the parent and the third order number.
        if (isBarBusiModel) {//酒吧模式
            if (!isPayNow) {
                orderParams.setMealCode("0000");
            }
            if (LoginCtrl.getInstance().getUserModel().isMultiPay()) {
                String thirdOdrder = CartHelps.newThirdOrderNo("重餐酒吧模式多次支付");
                orderParams.setParentOrderNo(thirdOdrder);
                orderParams.setThirdOrderNo(orderParams.getParentOrderNo());
            }
        } else {//普通模式
            if (!isPayNow) {
                orderParams.setMealCode("0000");
            }
        }

        List<CartProductModel> productModels = ShopCartManager.getInstance().getProductList();
        CartHelps.orderProductToParams(productModels, deskInfoModel, null, orderParams);

        // The kitchen-print flag is applied after the lines are built from the cart, so the
        // checkbox overrides every line.
        for (OrderParams.ProductParam productParam : orderParams.detailList) {
            productParam.kitchenPrint = kitchenPrintCb.isChecked() ? "1" : "0";
        }
        // The cashier discount amount and the order discount amount both take the cart's total
        // product discount, and the cashier discount rate is fixed at 100.
        orderParams.setCashierDisAmt(ShopCartManager.getInstance().getTotalProductDisAmt());
        orderParams.setOrderDisAmt(ShopCartManager.getInstance().getTotalProductDisAmt());
        orderParams.setCashierDiscount(100);
        orderParams.setIsPrintSettleList("1");
        orderParams.setUserMemo(remarkTxtEt.getText().toString());
        // For a new desk order, the work cashier is the value saved under the desk's terminal id,
        // falling back to the logged-in cashier; an existing order keeps its own cashier.
        if (LoginCtrl.getInstance().getUserModel().isDeskBusi()) {
            if (mOrderModel == null) {
                String curCashier = SharedPreferencesUtil.get(deskInfoModel.getTermId(), LoginCtrl.getInstance().getUserModel().getCashierId());
                orderParams.setWorkCashierId(curCashier);
            } else {
                orderParams.setWorkCashierId(mOrderModel.getCashierId());
            }
        }
        DataManager.getInstance().saasCreateOrder(orderParams, new OnDataListener<OrderModel>() {
            @Override
            public void callBack(HttpStatus<OrderModel> httpStatus) {
                ActivityManager.getInstance().dismissDialog();
                createrOrderCallBack(httpStatus);

            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-enables the order button, which the order click disables, each time the screen
        // returns to the foreground.
        goBillTv.setEnabled(true);
    }

    /**
     * 给商品设置点菜收银员ID和员工提成
     */
    public void setProductCashierId() {
        // Both values fall back to the logged-in user when no cashier is selected, so every cart
        // item gets the same id and commission.
        String cashierId = getDishCashierId();
        String commission = getGoosCommission();
        for (CartProductModel cartProductModel : ShopCartManager.getInstance().getProductList()) {
            cartProductModel.setDishCashierId(cashierId);
            cartProductModel.setGoodsEmployeeCommission(commission);
        }
    }

    public UserModel getCashierUserModel() {
        // Prefers the user model attached to the selected cashier; it falls back to the logged-in
        // user when no cashier is selected or that cashier has no user model.
        UserModel userModel = LoginCtrl.getInstance().getUserModel();
        CashierInfoModel cashierInfoModel = ShopCartManager.getInstance().selectCashierModel;
        if (cashierInfoModel != null && cashierInfoModel.getUserModel() != null) {
            userModel = cashierInfoModel.getUserModel();
        }
        return userModel;
    }

    public String getDishCashierId() {
        CashierInfoModel cashierInfoModel = ShopCartManager.getInstance().selectCashierModel;
        // A selected cashier's id is returned even if it is null; the logged-in user's id is used
        // only when no cashier is selected.
        if (cashierInfoModel != null) {
            return cashierInfoModel.getCashierId();
        }
        return LoginCtrl.getInstance().getUserModel().getCashierId();
    }

    public String getGoosCommission() {
        CashierInfoModel cashierInfoModel = ShopCartManager.getInstance().selectCashierModel;
        // Follows the same fallback rule as getDishCashierId, but for the employee commission.
        if (cashierInfoModel != null) {
            return cashierInfoModel.getEmployeeCommission();
        }
        return LoginCtrl.getInstance().getUserModel().getEmployeeCommission();
    }

    protected void backMainActivity() {
        toast("桌台状态有刷新,请再次操作！");
        // Dismisses the loading dialog at once. After 500 ms, posted on waitTv, it opens
        // MainActivity with CLEAR_TOP and then clears the cart.
        ActivityManager.getInstance().dismissDialog();
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.setClass(this, MainActivity.class);
        waitTv.postDelayed(new Runnable() {
            @Override
            public void run() {
                startActivity(intent);
                ShopCartManager.getInstance().clearProducts(false);
            }
        }, 500);
    }

    @Override
    protected void onDestroy() {
        // Saves the kitchen-print choice as "1" or "0"; initViews reads it back on the next visit.
        if (kitchenPrintCb.isChecked()) {
            SharedPreferencesUtil.put("print_kitchen_ticket", "1");
        } else {
            SharedPreferencesUtil.put("print_kitchen_ticket", "0");
        }
        // The in-memory canPosPrint is set back to true 500 ms after this screen closes; initViews
        // reloads it from print_customer_ticket next time.
        waitTv.postDelayed(new Runnable() {
            @Override
            public void run() {
                XLog.i("  确认菜品界面 onDestroy   ：" + " createrOrderCallBack   " + LMAppConfig.IS_CALLPAY + "  canPosPrint   " + LMAppConfig.canPosPrint);
                LMAppConfig.canPosPrint = true;
            }
        }, 500);
        super.onDestroy();
    }

}
