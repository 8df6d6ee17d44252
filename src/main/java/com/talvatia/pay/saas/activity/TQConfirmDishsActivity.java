/*
 * Lets staff review the shared shopping cart, then either submit it as a new order or add it to a
 * desk's existing order; outside desk mode it passes the cart on to the cashier screen instead.
 * onCreate reads the user's desk and bar flags, loads the desk from the intent, and fills
 * orderParams through initParams; initViews and updateData then build the list, print toggles and
 * bottom amounts. Pressing settlement calls goAddDishOrCreate, which refreshes the desk state from
 * the server and picks createOrder or addProductToOrder; both end in goOrderCartActivity on
 * success. The fields orderParams, addProductParams, mOrderModel and deskInfoModel are shared by
 * these steps and are refreshed from EventBus messages, while the static LMAppConfig.canPosPrint
 * carries the customer-receipt choice.
 */
package com.talvatia.pay.saas.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.baselibrary.BaseLanguage;
import com.talvatia.pay.baselibrary.Messaage.BaseMessage;
import com.talvatia.pay.baselibrary.Messaage.MessageType;
import com.talvatia.pay.baselibrary.util.AppGlobals;
import com.talvatia.pay.baselibrary.util.EventBusHelp;
import com.talvatia.pay.baselibrary.util.FyRes;
import com.talvatia.pay.baselibrary.util.ObjectJsonMapper;
import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.saas.ActivityManager;
import com.talvatia.pay.saas.CustomApplicaiton;
import com.talvatia.pay.saas.LMAppConfig;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.activity.product.ProductListActivity;
import com.talvatia.pay.saas.adapter.ShopCartAdapter;
import com.talvatia.pay.saas.calc.AppCalcManager;
import com.talvatia.pay.saas.cart.CartHelps;
import com.talvatia.pay.saas.cart.ShopCartManager;
import com.talvatia.pay.saas.config.SSAppConfig;
import com.talvatia.pay.saas.data.DataManager;
import com.talvatia.pay.saas.data.OnDataListener;
import com.talvatia.pay.saas.databinding.ActivityConfrimDishsBinding;
import com.talvatia.pay.saas.delegate.HeavyActionDelegate;
import com.talvatia.pay.saas.dialog.DialogUtils;
import com.talvatia.pay.saas.dialog.LocalCartDialog;
import com.talvatia.pay.saas.dialog.SelectRemarkDialog;
import com.talvatia.pay.saas.jarmodel.OrderModel;
import com.talvatia.pay.saas.jarmodel.OrderProductModel;
import com.talvatia.pay.saas.login.LoginCtrl;
import com.talvatia.pay.saas.manager.DeskActionWorkManager;
import com.talvatia.pay.saas.manager.PrintManager;
import com.talvatia.pay.saas.manager.SqliteProductManager;
import com.talvatia.pay.saas.message.ModelMessage;
import com.talvatia.pay.saas.message.OrderStatusMessage;
import com.talvatia.pay.saas.model.CartActionModel;
import com.talvatia.pay.saas.model.CartProductModel;
import com.talvatia.pay.saas.model.DeskAreaModel;
import com.talvatia.pay.saas.model.DeskInfoModel;
import com.talvatia.pay.saas.model.UserModel;
import com.talvatia.pay.saas.params.OrderAddProductParams;
import com.talvatia.pay.saas.params.OrderParams;
import com.talvatia.pay.saas.permission.AppPermissionHelps;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.saas.utils.ClickUtils;
import com.talvatia.pay.saas.utils.MmkvUtil;
import com.talvatia.pay.saas.utils.StringHelp;
import com.talvatia.pay.saas.views.OrderActionPopWindow;
import com.talvatia.pay.translate.I18nUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import com.talvatia.pay.saas.constants.MenuId;
import com.talvatia.pay.saas.constants.AppConst;

/**
 * Opened through toThere, which puts the "_index" and "_model" extras that onCreate reads.
 */
public class TQConfirmDishsActivity extends BaseActivity {

    /**
     * Intent extra key sent to OrderCartActivity; its value is true only in bar mode when the
     * current order exists and is not yet bar-printed.
     */
    public static final String IMMEDIATE_PATMENT = "immediate_Payment";

    /**
     * Desk being ordered for; it is null outside desk mode, and is replaced after a desk change, a
     * desk-state refresh or a created order.
     */
    protected DeskInfoModel deskInfoModel;
    /**
     * 0 只点菜 
     * 1 点菜并下单
     **/
    protected int selectType = 0;
    /**
     * Chooses between the desk order flow (server order create or add) and the order-free flow
     * that hands the cart to NewCasiherActivity.
     */
    protected boolean isDeskBusi;
    /**
     * Bar mode changes the settlement button label, the call-number button, the multi-pay order
     * numbers and whether kitchen tickets are printed after adding products.
     */
    protected boolean isBarBusiModel = false;

    /**
     * Rows shown by the adapter; item clicks index into it by position, so it is replaced together
     * with the adapter data on each SHOP_CART event.
     */
    protected List<CartProductModel> list;
    private ShopCartAdapter adapter;
    private ActivityConfrimDishsBinding mBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The user flags are computed before super.onCreate, so they are already set when the base
        // class runs.
        mUserModel = LoginCtrl.getInstance().getUserModel();
        // 桌位开关+ zz 项目
        isDeskBusi = mUserModel.isDeskBusi() || LMAppConfig.isDeskProject();
        // 桌位吧台流水
        isBarBusiModel = mUserModel.isBarBusi();

        super.onCreate(savedInstanceState);

        // A missing extra or a failed cast is only logged; deskInfoModel then stays null, and in
        // desk mode initParams sends the user back to the main screen.
        try {
            selectType = getIntent().getIntExtra("_index", 0);
            deskInfoModel = (DeskInfoModel) getModel();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // orderParams is a field initializer, so it already exists when initParams fills it here,
        // before the content view is set.
        mBinding = ActivityConfrimDishsBinding.inflate(getLayoutInflater());
        initParams();
        setContentView(mBinding.getRoot());
        // 是否直接下单
        if (selectType == 1 && isDeskBusi) {
            // Default products are added only when the screen was opened to order directly for a
            // desk.
            addDefaultGoods();
        }

    }

    /**
     * Copies the desk's id, name and guest count into orderParams and loads any order stored
     * locally under the desk's actionId; doAction calls it again after a desk change.
     */
    private void initParams() {
        if (isDeskBusi) {
            if (deskInfoModel != null) {
                // Desk orders are sent as heavy pre-orders; the order-free branch below sets both
                // flags to false.
                orderParams.setHeavy(true);
                orderParams.setTableTalvatiaId(deskInfoModel.getTermId());
                orderParams.setTableTermName(deskInfoModel.getTableNm());
                orderParams.setGuestsCount(deskInfoModel.getCurSeatNum());
                orderParams.setPreOrder(true);
                // Null when the desk has no locally stored order; createOrder then takes the
                // cashier from MMKV instead of from the order.
                mOrderModel = SqliteProductManager.getInstance().findOrder(deskInfoModel.getActionId());
            }else {
                // Desk mode with no desk cannot build an order, so after one second
                // backMainActivity runs, which shows the same hint again and waits another 500 ms
                // before opening the main screen.
                toast(FyRes.INSTANCE.getString(R.string.toast_desk_stats_hint));
                getWindow().getDecorView().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // 返回首页
                        backMainActivity();
                    }
                }, 1000L);
            }
        } else {
            // 免下单
            orderParams.setPreOrder(false);
            // Order-free mode sends neither table data nor the pre-order flag.
            orderParams.setHeavy(false);
        }
    }


    /**
     * 检测返回动作
     */
    private void checkSaveData() {

        // 桌位取消暂存 且有数据
        if (ShopCartManager.getInstance().getTotalCount() > 0 && isDeskBusi && selectType == 1) {
            // The prompt appears only when the cart holds items in desk mode with selectType 1; in
            // every other case the screen just finishes.
            DialogUtils.showLocalCartDialog(this, I18nUtils.getString(R.string.dang_qian_you_wei_xia_dan_de_cai_dshi_fou_zan_shi_bao_cun), new LocalCartDialog.OnDialogClick() {
                @Override
                public void onCancel() {
                    // Declining drops any cart saved for this desk before the shared cart is
                    // emptied.
                    DeskActionWorkManager.getInstance().clearCartProductList(deskInfoModel);
                    ShopCartManager.getInstance().clearProducts();
                    // 关闭在购物车
                    finish();
                }

                @Override
                public void onConfirm() {
                    // 暂存在本地
                    DeskActionWorkManager.getInstance().saveCartProductList(deskInfoModel);
                    // The cart is saved for the desk first and only then emptied, so the next
                    // screen starts with an empty shared cart.
                    ShopCartManager.getInstance().clearProducts();
                    finish();
                }
            });
        } else {
            finish();
        }
    }

    /**
     * System back goes through the same save prompt as the back button.
     */
    @Override
    protected boolean onBackAction() {
        checkSaveData();
        return true;
    }

    @Override
    protected void initViews() {
        // The adapter shows only the new cart rows, with add controls, in the order-product scene.
        adapter = new ShopCartAdapter(this, AppConst.ShopCartScenes.ORDER_PRODUCT_SCENES);
        adapter.setShowAdd(true);
        list = ShopCartManager.getInstance().getNewProductList();
        adapter.setDataList(list);
        mBinding.productListView.setAdapter(adapter);
        // The total amount is shown struck through because payAmtTv shows the discounted amount
        // next to it.
        mBinding.totalAmtTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

        // On a POS device in the desk project, the customer-receipt choice is read from the MMKV
        // key "print_customer_ticket" (default false) and each tap flips it and writes it back.
        if (CustomApplicaiton.isPosDevice && LMAppConfig.isDeskProject()) {
            // 读取用户预设值信息
            LMAppConfig.canPosPrint = MmkvUtil.get("print_customer_ticket",false);
            mBinding.posRintCheckIv.setSelected(LMAppConfig.canPosPrint);
            XLog.i("   LMAppConfig.canPosPrint   "+LMAppConfig.canPosPrint);
            mBinding.posRintCheckIv.setChecked(LMAppConfig.canPosPrint);

            // 打印类型 选择
            mBinding.posPrintLl.setOnClickListener(v->{
                if (ClickUtils.isFastDoubleClick()) {
                    return;
                }

                // Inverts the current checkbox state into the static flag, then mirrors the flag
                // back to the checkbox and storage.
                if (mBinding.posRintCheckIv.isChecked()) {
                    LMAppConfig.canPosPrint = false;
                } else {
                    LMAppConfig.canPosPrint = true;
                }
                mBinding.posRintCheckIv.setChecked(LMAppConfig.canPosPrint);
                MmkvUtil.put("print_customer_ticket",LMAppConfig.canPosPrint);
            });
        }else {
            // On other devices the receipt is on by default; unchecking needs confirmation in a
            // warning dialog, while checking again happens at once.
            LMAppConfig.canPosPrint = true;
            mBinding.posRintCheckIv.setChecked(true);
            // 正常打印
            mBinding.posPrintLl.setOnClickListener(v->{
                if (ClickUtils.isFastDoubleClick()) {
                    return;
                }

                if (mBinding.posRintCheckIv.isChecked()) {
                    // Only the dialog's click listener unchecks the box, so dismissing the dialog
                    // without it leaves printing on.
                    DialogUtils.showWarnDialog(getActivity(), I18nUtils.getString(R.string.wen_xin_ti_shi),
                            I18nUtils.getString(R.string.shi_fou_que_ren_bu_da_yin_ke_dan),
                            I18nUtils.getString(R.string.confirm),I18nUtils.getString(R.string.cancel),null,
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    mBinding.posRintCheckIv.setChecked(false);
                                }
                            });
                }else {
                    mBinding.posRintCheckIv.setChecked(true);
                }
            });
        }

        // Kitchen printing starts on; onClick toggles it with the same confirm-to-disable rule as
        // the receipt box.
        mBinding.kitchenPrintCb.setChecked(true);
        mBinding.kitchenPrintFl.setOnClickListener(this);
        mBinding.productListView.setOnItemClickListener(onItemClickListener);

        mBinding.goBillTv.setOnClickListener(this);
        mBinding.remarkLayout.setOnClickListener(this);
        mBinding.eatAfterPayBtn.setOnClickListener(this);
        mBinding.backBtn.setOnClickListener(this);
        mBinding.clearTv.setOnClickListener(this);
        mBinding.waitTv.setOnClickListener(this);
        mBinding.operateTv.setOnClickListener(this);
        mBinding.unintTv.setText(LoginCtrl.getInstance().getMoneySymbol());
        // 打印选择
        if (LMAppConfig.isDeskProject()) {
            // The kitchen-print box is shown only in the desk project.
            mBinding.kitchenPrintCb.setVisibility(View.VISIBLE);
        } else {
            mBinding.kitchenPrintCb.setVisibility(View.GONE);
        }
        // The operate button, which offers a desk change, is shown only for an open desk.
        if (deskInfoModel != null && deskInfoModel.isOpenStatus()) {
            mBinding.operateTv.setVisibility(View.VISIBLE);
        } else {
            mBinding.operateTv.setVisibility(View.GONE);
        }

        mBinding.casiherTv.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);

        // Fills the title, cashier row, settlement label and amounts from the current desk and
        // order.
        updateData();
    }

    private void updateData() {

        // Recomputes the bottom amounts and count from the shared cart before the title and
        // controls are set.
        updateBottomInfo();

        // The title is the selected-goods label, with the table name in brackets when there is a
        // desk, for example "…(A1)".
        StringBuilder titleStrBuilder = new StringBuilder(I18nUtils.getString(R.string.yi_xuan_shang_pin));
        if (deskInfoModel != null) {
            titleStrBuilder.append("(");
            titleStrBuilder.append(deskInfoModel.getTableNm());
            titleStrBuilder.append(")");
        }
        mBinding.titleTv.setText(titleStrBuilder.toString());

        if (isDeskBusi) {
            // 收银员更新
            if (AppPermissionHelps.actionCheckPermission(LMAppConfig.isPhonePosProject() ? MenuId.CASHIER_SELECT_CASHIER_ID : "501141")) {
                mBinding.casiherRlL.setOnClickListener(this);
            }
            // 判断是否开启堂食+外卖先付模式
            DeskAreaModel deskAreaModel = null;
            if (deskInfoModel != null) {
                deskAreaModel = SqliteProductManager.getInstance().findDeskArea(deskInfoModel.getAreaId());
            }
            // Counts as pay-first only when the desk's area is found locally and has pay-before
            // enabled.
            boolean isOpenBeforePay = deskAreaModel != null && deskAreaModel.isAllBefourPay();

            // 有权限 显示 立即结算
            if (deskInfoModel != null && deskInfoModel.isEmptyOrder()
                    && (isBarBusiModel || isOpenBeforePay)
                    && AppPermissionHelps.actionCheckPermission(LMAppConfig.isPhonePosProject() ? MenuId.CASHIER_TABLE_PA_EAT_AFTER_PAY_ID : "501145")) {
                // Pay-first is offered only for a desk with an empty order, in bar mode or a
                // pay-first area, and with the permission; nothing here hides the button again.
                mBinding.eatAfterPayBtn.setVisibility(View.VISIBLE);
            }

            if (deskInfoModel != null && isBarBusiModel) {
                // In bar mode, an order already bar-printed shows the call-number button with the
                // order label; otherwise settlement is shown behind a permission check.
                if (mOrderModel != null && mOrderModel.isBarPrint()) {
                    mBinding.waitTv.setVisibility(View.VISIBLE);
                    mBinding.goBillTv.setText(BaseLanguage.order);
                } else {
                    mBinding.waitTv.setVisibility(View.GONE);
                    mBinding.goBillTv.setText(BaseLanguage.settlement);
                    AppPermissionHelps.viewCheckPermission(mBinding.goBillTv, LMAppConfig.isPhonePosProject() ? MenuId.CASHIER_GO_PAY_ID : "501118");
                }
            }
            // The cashier name is resolved by DeskActionWorkManager from the order and desk, not
            // from the logged-in user.
            mBinding.casiherRlL.setVisibility(View.VISIBLE);
            mBinding.casiherTv.setText(DeskActionWorkManager.getInstance()
                    .getTableCashierName(mOrderModel, deskInfoModel));
        }

        // ZZ项目
        if (LMAppConfig.isZZTQProject()) {
            // The ZZ project hides the print options, the cashier row and the operate area
            // whatever the branches above chose.
            mBinding.kitchenPrintFl.setVisibility(View.GONE);
            mBinding.posPrintLl.setVisibility(View.GONE);
            mBinding.casiherRlL.setVisibility(View.GONE);
            mBinding.operateFl.setVisibility(View.GONE);
        }

        // Restores an existing order's memo into the remark field, so a new remark starts from it.
        if (mOrderModel != null && !TextUtils.isEmpty(mOrderModel.getUserMemo())) {
            mBinding.remarkTxtEt.setText(mOrderModel.getUserMemo());
        }
    }


    /**
     * 添加默认商品
     */
    private void addDefaultGoods() {
        // Nothing to add without a desk.
        if (deskInfoModel == null) {
            return;
        }
        // 空桌可用 有订单 没下单
        if (deskInfoModel.getTableState().equals("01") && !deskInfoModel
                .isClearAndOpen) {
            // Defaults are added only for a desk in state "01" whose isClearAndOpen flag is false.
            CartHelps.addDefaultProducts(deskInfoModel);
        }
    }

    /**
     * 更新金额
     */
    private void updateBottomInfo() {

        // Counts cart rows, not quantities: two rows of three items each show 2, while goBillTv
        // checks getTotalCount instead.
        long selectCount = ShopCartManager.getInstance().getNewProductList().size();
        if (selectCount < 1) {
            // INVISIBLE rather than GONE keeps the layout space when the cart has no rows.
            mBinding.amtLl.setVisibility(View.INVISIBLE);
        } else {
            mBinding.amtLl.setVisibility(View.VISIBLE);
            // Amounts are in fen; the pay amount is the discounted total and the struck-through
            // amount is the original with the currency symbol.
            mBinding.payAmtTv.setText(StringHelp.formatMoneyFen(ShopCartManager.getInstance().getNewDisAmt()));
            mBinding.totalAmtTv.setText(StringHelp.formatSymbolMoneyFen(ShopCartManager.getInstance()
                    .getNewAmt()));
        }
        mBinding.countTv.setText(I18nUtils.getString(R.string.history_order_goods_num_all) +
                selectCount + I18nUtils.getString(R.string.ge_shang_pin));

        // The promotion tip view is refreshed from the cart's buy-activity data together with the
        // amounts.
        mBinding.cartPromotionTipView.setBuyActivityData(ShopCartManager.getInstance().getBuyActivityData());
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(BaseMessage message) {
        // Events that arrive after the activity is gone are ignored, so views are not touched.
        if (!isActivityExist()) {
            return;
        }

        switch (message.what) {
            case MessageType.SHOP_CART:
                // The list is reloaded so that item clicks and the adapter use the same rows.
                list = ShopCartManager.getInstance().getNewProductList();
                adapter.setDataList(list);
                if (list.isEmpty()) {
                    // Removing the last item closes the screen; the return skips updating views
                    // that are being torn down.
                    finish();
                    return;
                }
                updateBottomInfo();
                break;
            case MessageType.NEW_ORDER:
                // 更新订单信息
                if (message instanceof OrderStatusMessage) {
                    if (deskInfoModel != null && LMAppConfig.isDeskProject()) {
                        OrderModel orderModel = ((OrderStatusMessage) message).model;
                        // Only orders whose table id equals this desk's term id refresh
                        // mOrderModel, so other desks' orders are ignored.
                        if (orderModel != null && orderModel.getTableTalvatiaId() != null && orderModel.getTableTalvatiaId().equals
                                (deskInfoModel.getTermId())) {
                            mOrderModel = SqliteProductManager.getInstance().findOrder(deskInfoModel.getActionId());
                        }
                    }
                }
                break;
            case MessageType.UPDATE_DESK_INFO:
                //  关闭 选商品界面
                if (deskInfoModel != null && LMAppConfig.isDeskProject()) {
                    // This screen also posts UPDATE_DESK_INFO after creating or adding an order,
                    // so the desk is re-read here from SQLite by term id.
                    deskInfoModel = SqliteProductManager.getInstance().findDeskInfo(deskInfoModel.getTermId());
                    // A missing desk, or one that is free, waiting to be cleared or in error, can
                    // no longer take this cart, so the screen returns to the main screen.
                    if (deskInfoModel == null || deskInfoModel.isFreeStatus() || deskInfoModel.isWaitClear() || deskInfoModel.isErrorStatus()) {
                        toast(FyRes.INSTANCE.getString(R.string.toast_desk_stats_hint));
                        backMainActivity();
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.kitchenPrintFl) {//后厨打印
            // Only the uncheck path uses the fast-click guard and asks for confirmation.
            if (mBinding.kitchenPrintCb.isChecked()) {
                if (ClickUtils.isFastDoubleClick()) {
                    return;
                }
                DialogUtils.showWarnDialog(getActivity(), I18nUtils.getString(R.string.wen_xin_ti_shi),
                        I18nUtils.getString(R.string.shi_fou_que_ren_bu_da_yin_hou_chu_xiao_piao),
                        I18nUtils.getString(R.string.confirm),I18nUtils.getString(R.string.cancel),null,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                mBinding.kitchenPrintCb.setChecked(false);
                            }
                        });
            } else {
                mBinding.kitchenPrintCb.setChecked(true);
            }
        } else if (id == R.id.backBtn) {
            checkSaveData();

        } else if (id == R.id.goBillTv) {
            if (ClickUtils.isFastDoubleClick()) {
                return;
            }

            // An empty cart has nothing to submit, so the button is re-enabled and the user is
            // sent back to the main screen.
            if (ShopCartManager.getInstance().getTotalCount() <= 0) {
                mBinding.goBillTv.setEnabled(true);
                backMainActivity();
                // 大于 999999999
            } else if (ShopCartManager.getInstance().getNewDisAmt() > AppConst.MAX_AMT) {
                // Submission stops when the discounted amount exceeds AppConst.MAX_AMT.
                toast(I18nUtils.getString(R.string.ding_dan_jin_e_chao_xian));
            } else {
                // 创建订单
                mBinding.goBillTv.setEnabled(false);
                // The button stays disabled and the loading dialog stays up until a callback, a
                // return to main or onResume re-enables it.
                ActivityManager.getInstance().showDialog();
                goAddDishOrCreate();
            }
        } else if (id == R.id.remarkLayout) {//备注

            if (ClickUtils.isFastDoubleClick()) {
                return;
            }
            // The current remark is the dialog's starting text; the callback writes the edited
            // text back, and an empty result clears the selected state.
            String remarkContent = mBinding.remarkTxtEt.getText().toString();
            // 点菜备注
            DialogUtils.showRemarkDialog(getActivity(), remarkContent, new SelectRemarkDialog.RemarkListener() {
                @Override
                public void remarkListener(String content, boolean return2) {
                    mBinding.remarkTxtEt.setText(content);
                    if (TextUtils.isEmpty(content)) {
                        mBinding.remarkTxtEt.setSelected(false);
                    }
                }

                @Override
                public void cancel() {

                }
            });
        } else if (id == R.id.casiherRlL || id == R.id.casiherTv) {//收银员 更新
            if (ClickUtils.isFastDoubleClick()) {
                return;
            }
            selectCashier();
        } else if (id == R.id.operateTv) {//操作
            // The pop window offers one action, change desk, tagged "ca_6", which doAction
            // handles.
            List<CartActionModel> actions = new ArrayList<>();
            actions.add(new CartActionModel(R.mipmap.ic_order_action_change, I18nUtils.getString(R.string
                    .action_change_desk), "ca_6"));
            OrderActionPopWindow popWindow = new OrderActionPopWindow(deskInfoModel, null, model -> {
                doAction(model.actionId);
                return null;
            }, actions);
            // The pop window drops down from the top bar.
            popWindow.showAsDropDown(findViewById(R.id.topRl));
        } else if (id == R.id.clearTv) {//清空购物车
            if (ClickUtils.isFastDoubleClick()) {
                return;
            }
            clearProducts();
        } else if (id == R.id.eatAfterPayBtn) {//先加工 后付款
            if (ClickUtils.isFastDoubleClick()) {
                return;
            }
            // Pay-first submits straight to order creation with kitchen printing off, skipping the
            // desk-state check used by settlement.
            createOrder(false);
        } else if (id == R.id.waitTv) {//叫号 吧台流水有效
            if (ClickUtils.isFastDoubleClick()) {
                return;
            }
            // Opens the call-number screen, which only bar mode with a bar-printed order shows.
            startActivity(WaitRingActivity.class);
        }
    }

    private void doAction(String actionType) {
        // Only the change-desk action is handled; other ids do nothing.
        if ("ca_6".equals(actionType)) {
            // The delegate holds this activity through a weak reference.
            HeavyActionDelegate actionDelegate = new HeavyActionDelegate(new WeakReference<>(this), true);
            // 换台
            String[] deskValues = {"00", "04"};
            // The old desk is kept before deskInfoModel is replaced, so the cancel call and its
            // reason go to the desk being left.
            final DeskInfoModel sourceDeskInfo = deskInfoModel;
            actionDelegate.selectTableDialog(false, deskValues, deskInfoModel, selectedDesk -> {
                // After the switch, the other screens are told through
                // NOT_CONFIRM_DISH_CHANGE_DESK, the work manager gets the new desk, and
                // orderParams and the views are rebuilt for it.
                deskInfoModel = selectedDesk;
                DataManager.getInstance().deskCancel(sourceDeskInfo, I18nUtils.getString(R.string.wei_xia_dan_cai_pin_huan_zhuo), null);
                EventBusHelp.post(new ModelMessage(MessageType.NOT_CONFIRM_DISH_CHANGE_DESK, deskInfoModel));
                // 更新操作的桌位
                DeskActionWorkManager.getInstance().setDeskInfoModel(deskInfoModel);
                // 重新设置参数
                initParams();
                updateData();
                return null;
            });
        }
    }


    /**
     * 清论购物车
     */
    private void clearProducts() {
        // The member is cleared with the cart only in the phone POS project, outside desk mode,
        // when the local config asks for it; the member view is refreshed before the screen
        // closes.
        if (LMAppConfig.isPhonePosProject() && !isDeskBusi && SSAppConfig.getLocalConfig().isCartClearNeedClearMember()) {
            AppCalcManager.getInstance().setMemberInfoModel(null);
            checkMemberInfoView();
        }
        ShopCartManager.getInstance().clearProducts();
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Coming back from another screen re-enables settlement, unlocks the cart and dismisses
        // any loading dialog left from a submission.
        mBinding.goBillTv.setEnabled(true);
        ShopCartManager.getInstance().setLockCart(false);

        // Outside desk mode the call-number button is never shown and the button always reads
        // settlement.
        if (!isDeskBusi) {
            mBinding.waitTv.setVisibility(View.GONE);
            mBinding.goBillTv.setText(BaseLanguage.settlement);
        }
        if (LMAppConfig.isZZTQProject()) {
            mBinding.waitTv.setVisibility(View.GONE);
        }
        ActivityManager.getInstance().dismissDialog();
        checkMemberInfoView();
    }

    private void checkMemberInfoView() {
        // Shows the member held by AppCalcManager together with the current desk.
        mBinding.memberInfoView.setData(AppCalcManager.getInstance().getMemberInfoModel(), deskInfoModel);
    }


    /**
     * Shared by initParams, createOrder and the callbacks and reused for every submission;
     * createOrder resets its product lines and meal code each time.
     */
    OrderParams orderParams = new OrderParams();
    /**
     * Reused for each add; its product list is cleared before it is rebuilt.
     */
    OrderAddProductParams addProductParams = new OrderAddProductParams();

    /**
     * 添加商品到订单
     */
    private void addProductToOrder() {
        // With no order or no order lines there is nothing to add to, so the user is sent back to
        // the main screen.
        if (mOrderModel == null || mOrderModel.getDetailList() == null || mOrderModel.getDetailList().isEmpty()) {
            ActivityManager.getInstance().dismissDialog();
            backMainActivity();
            return;
        }

        // Collects "name x count" parts, joined with a full-width comma, and the uuids of cart
        // rows that came from default products.
        StringBuilder productNames = new StringBuilder();
        List<String> productUuids = new ArrayList<>();

        List<CartProductModel> productModels = ShopCartManager.getInstance().getNewProductList();
        if (productModels != null && !productModels.isEmpty()) {
            for (CartProductModel productModel : productModels) {
                if (productModel.isFromDefaultProduct()) {
                    if (productNames.length() > 0) {
                        productNames.append("，");
                    }
                    productNames.append(productModel.getProductModel().getGoodsName());
                    productNames.append("x");
                    productNames.append(StringHelp.formatDoubleCount(productModel.getCount()));
                    productUuids.add(productModel.getUuid());
                }
            }
        }

        // When the cart holds default products, the desk's default products are matched by goods
        // id against the order's lines to find ones already ordered.
        if (productNames.length() > 0) {
            StringBuilder orderProductNames = new StringBuilder();
            // 检查当前订单是否有默认菜品下单了
            List<CartProductModel> defaultProductModels = CartHelps.getDefaultProducts(deskInfoModel);
            if (defaultProductModels != null && !defaultProductModels.isEmpty()) {
                for (CartProductModel productModel : defaultProductModels) {
                    for (OrderProductModel detailModel : mOrderModel.getDetailList()) {
                        if (detailModel.getGoodsId() == productModel.getGoodsId()) {
                            if (orderProductNames.length() > 0) {
                                orderProductNames.append("，");
                            }
                            orderProductNames.append(detailModel.getGoodsNameMainLanguage());
                            orderProductNames.append("x");
                            orderProductNames.append(StringHelp.formatDoubleCount(detailModel.getGoodsNumber()));
                        }
                    }
                }
            }

            // For example, if the cart has a default Tea x2 and the order already contains Tea x2,
            // both lists are shown and nothing is submitted; the user must press settlement again.
            if (orderProductNames.length() > 0) {
                /* 本次添加菜品和上次需要下单的，只有相同的才需要提示*/
                StringBuilder tipContentBuilder = new StringBuilder(I18nUtils.getString(R.string.yi_xia_cai_pin_yi_xia_dan_bn));
                tipContentBuilder.append(orderProductNames);
                tipContentBuilder.append("\n\n");
                tipContentBuilder.append(I18nUtils.getString(R.string.yi_xia_cai_pin_bei_shan_chu_bn));
                tipContentBuilder.append(productNames);

                // No request was sent, so the loading dialog and the button are restored before
                // the alert.
                ActivityManager.getInstance().dismissDialog();
                mBinding.goBillTv.setEnabled(true);

                DialogUtils.showAlert(this, I18nUtils.getString(R.string.gou_wu_che_geng_xin), tipContentBuilder,
                        I18nUtils.getString(R.string.wo_zhi_dao_le),
                        (dialog, which) -> {
                            // 删除默认菜品
                            for (String uuid : productUuids) {
                                // Each default row is removed without its own notification, and
                                // one notifyChange follows the loop.
                                ShopCartManager.getInstance().removeProduct(uuid, false);
                            }
                            ShopCartManager.getInstance().notifyChange();
                        });

                return;
            }
        }

        // With no overlap the cart is added to the order, tagged "ca_9" for kitchen printing.
        addProductToOrder("ca_9");
    }

    /**
     * Builds the add request from the cart for mOrderModel, sets the print flags on each line as
     * "1" or "0", adds the remark and sends it; on success it prints, navigates, clears the cart
     * and announces the desk change.
     */
    private void addProductToOrder(final String actionType) {
        if (mOrderModel == null) {
            finish();
            return;
        }
        addProductParams.detailList.clear();

        // The list is cleared above before CartHelps fills it, so a second submission does not
        // repeat lines.
        CartHelps.addProductToParams(mOrderModel, addProductParams);
        for (OrderParams.ProductParam productParam : addProductParams.detailList) {
            productParam.kitchenPrint = mBinding.kitchenPrintCb.isChecked() ? "1" : "0";
            productParam.printCustomer = mBinding.posRintCheckIv.isChecked() ? "1" : "0";
        }
        addProductParams.setUserMemo(mBinding.remarkTxtEt.getText().toString());

        DataManager.getInstance().orderAddProducts(deskInfoModel, mOrderModel, addProductParams, new OnDataListener<OrderModel>() {
            @Override
            public void callBack(HttpStatus<OrderModel> httpStatus) {
                ActivityManager.getInstance().dismissDialog();
                if (httpStatus.success) {
                    toast(I18nUtils.getString(R.string.xia_dan_cheng_gong));
                    // 吧台流水 不打菜
                    if (!isBarBusiModel || mOrderModel.isBarPrint()) {
                        PrintManager.getInstance().printHeavyOrder(actionType, httpStatus.obj);
                    }
                    // Navigation runs before the cart is cleared and before the desk update is
                    // posted.
                    goOrderCartActivity();
                    //清空购物车列表
                    ShopCartManager.getInstance().clearProducts();
                    EventBus.getDefault().post(new ModelMessage<>(MessageType.UPDATE_DESK_INFO, deskInfoModel));
                } else {
                    AppInfoUtils.toast(httpStatus.msg);
                }
                // The button is re-enabled on success and on failure.
                mBinding.goBillTv.setEnabled(true);
            }
        });
    }

    /**
     * 扫码 结算 创建订单 回调
     */
    private void createrOrderCallBack(HttpStatus<OrderModel> httpStatus) {
        // Outside desk mode only the button and dialog are reset; the order-free flow does not
        // create orders here.
        mBinding.goBillTv.setEnabled(true);
        ActivityManager.getInstance().dismissDialog();
        if (isDeskBusi) { // 桌位选商品界面
            if (httpStatus.success) {
                mOrderModel = httpStatus.obj;
                // The desk is re-read by the table id stored in orderParams, so it reflects the
                // state after the order was created.
                deskInfoModel = SqliteProductManager.getInstance().findDeskInfo(orderParams.getTableTalvatiaId());
                EventBus.getDefault().post(new ModelMessage<>(MessageType.UPDATE_DESK_INFO, deskInfoModel));
                XLog.i("  确认菜品界面 createOrder  ：" + " createrOrderCallBack   "+ LMAppConfig.IS_CONNECT_POS_SERVICE + "  canPosPrint   " + LMAppConfig.canPosPrint);
                goOrderCartActivity();
            } else {
                AppInfoUtils.toast(httpStatus.msg);
                // For this error code the desk state is fetched again, and the user goes back to
                // the main screen if the desk is gone or in state "00".
                if ("600002".equals(httpStatus.code)) {
                    // 重新获取数据
                    DataManager.getInstance().saasDeskState(orderParams.getTableTalvatiaId(), new OnDataListener() {
                        @Override
                        public void callBack(HttpStatus httpStatus) {
                            ActivityManager.getInstance().dismissDialog();
                            deskInfoModel = SqliteProductManager.getInstance().findDeskInfo(orderParams.getTableTalvatiaId());
                            if (deskInfoModel == null || deskInfoModel.getTableState().equals("00")) {
                                backMainActivity();
                            }
                        }
                    });
                }else {
                    ActivityManager.getInstance().dismissDialog();
                    mBinding.goBillTv.setEnabled(true);
                    // Any other failure is passed to the shared HTTP error handler.
                    ActivityManager.getInstance().handleHttpError(httpStatus);
                }
            }
        }
    }

    protected void createOrder() {
        // The settlement path for desk state "01" always creates the order with kitchen printing
        // on.
        createOrder(true);
    }


    /**
     * 创建订单
     */
    protected void createOrder(boolean isPrintKitch) {
        // 后厨打印 用到
        XLog.i(" 创建订单 是否打印后厨：" + isPrintKitch);

        // Product lines and the meal code are reset on each call because orderParams is reused.
        orderParams.detailList.clear();

        orderParams.setMealCode("");
        // 后厨打印
        if (isBarBusiModel) { // 吧台流水
            // 吧台流水 添加参数 不下单
            if (!isPrintKitch) {
                // 吧台流水暂存点菜单 下单 不打菜
                orderParams.setMealCode("0000");
            }
            // In multi-pay bar mode one generated number serves as both the parent and the
            // third-party order number.
            if (mUserModel.isMultiPay()) {
                // 吧台流水的多次支付
                // 设置父订单号
                orderParams.setParentOrderNo(CartHelps.newThirdOrderNo(I18nUtils.getString(R.string.zhong_can_jiu_ba_mo_shi_duo_ci_zhi_fu)));
                orderParams.setThirdOrderNo(orderParams.getParentOrderNo());
            }
        } else { //  桌位流水
            if (!isPrintKitch) {
                orderParams.setMealCode("0000");
            }
        }

        // Lines come from the cart without ext products, and each gets the print flags from the
        // two checkboxes.
        CartHelps.orderProductToParams(ShopCartManager.getInstance().getProductNoExtList(), deskInfoModel, mOrderModel, orderParams);
        for (OrderParams.ProductParam productParam : orderParams.detailList) {
            productParam.kitchenPrint = mBinding.kitchenPrintCb.isChecked() ? "1" : "0";
            productParam.printCustomer = mBinding.posRintCheckIv.isChecked() ? "1" : "0";
        }
        OrderParams.ProductParam productParam = DeskActionWorkManager.getInstance().getTableChargeFeeParam(deskInfoModel, mOrderModel);
        if (productParam != null) {
            // The table charge line is appended after the flag loop, so it keeps whatever flags
            // getTableChargeFeeParam gave it.
            orderParams.detailList.add(productParam);
        }
        // The cashier and order discount amounts are both the cart's discounted total, with a
        // fixed cashier discount of 100.0.
        orderParams.setCashierDisAmt(ShopCartManager.getInstance().getNewDisAmt());
        orderParams.setOrderDisAmt(ShopCartManager.getInstance().getNewDisAmt());
        orderParams.setCashierDiscount(100.0);
        // 设置打印结算单
        orderParams.setIsPrintSettleList("1");
        orderParams.setUserMemo(mBinding.remarkTxtEt.getText().toString());
        // In desk mode deskInfoModel must be non-null here, since a new order takes the cashier
        // saved in MMKV under the desk's term id, falling back to the logged-in cashier; an
        // existing order keeps its own cashier.
        if (isDeskBusi) {
            if (mOrderModel == null) {
                String cashierId = MmkvUtil.get(deskInfoModel.getTermId(),mUserModel.getCashierId());
                orderParams.setWorkCashierId(cashierId);
            } else {
                orderParams.setWorkCashierId(mOrderModel.getCashierId());
            }
        }
        DataManager.getInstance().saasCreateOrder(orderParams, new OnDataListener<OrderModel>() {
            @Override
            public void callBack(HttpStatus<OrderModel> httpStatus) {
                if (httpStatus.success) {
                    OrderModel orderModel = httpStatus.obj;
                    XLog.i("  创建订单 单号：" + orderModel.getOrderNo() + " 会员信息： " + AppCalcManager.getInstance().getMemberInfoModel());
                    // When a member is attached, the new order number is recorded against the
                    // member's openId before the callback handling.
                    if (AppCalcManager.getInstance().getMemberInfoModel() != null) {
                        DataManager.getInstance().customerRecord(orderModel.getOrderNo(), AppCalcManager.getInstance().getMemberInfoModel().getOpenId(), null);
                    }
                }
                ActivityManager.getInstance().dismissDialog();
                // Runs for both success and failure, which decides the navigation.
                createrOrderCallBack(httpStatus);
            }
        });
    }

    /**
     * 选择 收银员
     */
    private void selectCashier() {
        // The dialog starts from the logged-in cashier; after a pick the shown name is re-read
        // from DeskActionWorkManager rather than from the picked model.
        DialogUtils.selectCashierDialog(getActivity(), null, LoginCtrl.getInstance().getUserModel().getCashierId(),
                false,
                cashierInfoModel -> mBinding.casiherTv.setText(DeskActionWorkManager.getInstance()
                        .getTableCashierName(mOrderModel, deskInfoModel)));
    }


    /**
     * 先更新桌位状态 再决定到那个界面
     */
    private void goAddDishOrCreate() {
        // The desk state is fetched from the server first, so a desk changed elsewhere is not
        // submitted on its stale local state.
        if (isDeskBusi) {
            DataManager.getInstance().saasDeskState(orderParams.getTableTalvatiaId(), new OnDataListener() {
                @Override
                public void callBack(HttpStatus httpStatus) {
                    if (httpStatus.success) {
                        if (httpStatus.obj instanceof DeskInfoModel) {
                            deskInfoModel = (DeskInfoModel) httpStatus.obj;
                            // A missing desk or one with an empty state cannot be ordered for, so
                            // the user is sent back to the main screen.
                            if (deskInfoModel == null || TextUtils.isEmpty(deskInfoModel.getTableState())) {
                                ActivityManager.getInstance().dismissDialog();
                                backMainActivity();
                                mBinding.goBillTv.setEnabled(true);
                                return;
                            }
                            // State "01" creates a new order, state "02" adds to the existing one,
                            // and any other state returns to the main screen.
                            switch (deskInfoModel.getTableState()) {
                                case "01":
                                    createOrder();
                                    break;
                                case "02"://已下单
                                    addProductToOrder();
                                    break;
                                default:
                                    // 订单被清空
                                    ActivityManager.getInstance().dismissDialog();
                                    backMainActivity();
                                    break;
                            }
                        } else {
                            // 订单被清空
                            ActivityManager.getInstance().dismissDialog();
                            backMainActivity();
                        }
                    } else {
                        ActivityManager.getInstance().dismissDialog();
                        AppInfoUtils.toast(httpStatus.msg);
                    }
                    // Reached on every path except the early return above, which re-enables the
                    // button itself.
                    mBinding.goBillTv.setEnabled(true);
                }
            });
        } else {
            // 免下单

            ActivityManager.getInstance().dismissDialog();

            // Outside desk mode no order is made here; the light order's number, if there is one,
            // and the remark go to the cashier screen.
            String thirdOrderNo = null;
            if (ShopCartManager.getInstance().getLightOrderModel() != null) {
                thirdOrderNo = ShopCartManager.getInstance().getLightOrderModel().getOrderNoStr();
            }
            NewCasiherActivity.Companion.toThere(this, thirdOrderNo, mBinding.remarkTxtEt.getText().toString());
        }
    }


    /**
     * 前往下单页面
     */
    private void goOrderCartActivity() {
        // The ZZ project stores the desk as JSON under "TQ_BIND_TABLE", announces
        // NEW_ORDER_SUCCESS and closes instead of opening the order cart.
        if (LMAppConfig.isZZTQProject()) {
            MmkvUtil.put("TQ_BIND_TABLE",ObjectJsonMapper.toJson(deskInfoModel));
            EventBusHelp.post(new BaseMessage(MessageType.NEW_ORDER_SUCCESS));
            finish();
            return;
        }

        // Any open order cart screen is removed first so only the new one remains.
        ActivityManager.getInstance().removeActivity(OrderCartActivity.class);
        Intent intent = new Intent(this, OrderCartActivity.class);
        ShopCartManager.getInstance().clearProducts(false);
        intent.putExtra("_model", deskInfoModel);

        // 吧台流水 可进入杯数 下单 杯数下单后打印吧台
        boolean isPayWareOrder = isBarBusiModel && mOrderModel != null && !mOrderModel.isBarPrint();

        // Bar mode with an order not yet bar-printed asks the order cart screen for immediate
        // payment.
        intent.putExtra(IMMEDIATE_PATMENT, isPayWareOrder);
        startActivity(intent);
        // The product list screen is removed as well, so back from the order cart does not return
        // to ordering.
        ActivityManager.getInstance().removeActivity(ProductListActivity.class);
        finish();
    }


    /**
     * 返回首页重新设置 【堂食 收银 免下单】
     */
    private void backMainActivity() {
        // The product list screen is closed at once; the main screen opens 500 ms later, when the
        // cart is cleared and this screen finishes.
        ActivityManager.getInstance().removeActivity(ProductListActivity.class);
        toast(FyRes.INSTANCE.getString(R.string.toast_desk_stats_hint));
        getWindow().getDecorView().postDelayed(() -> {
            startActivity(AppGlobals.INSTANCE.getMainAct());
            ShopCartManager.getInstance().clearProducts(false);
            finish();
        }, 500);

    }

    @Override
    protected void onDestroy() {
        getWindow().getDecorView().postDelayed(() -> {
        }, 500);
        // The static receipt flag goes back to true so other screens start from the default; on a
        // POS device in the desk project, initViews reads the saved choice again.
        LMAppConfig.canPosPrint = true;

        super.onDestroy();
    }

    AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Position indexes list, which is replaced together with the adapter data, so the
            // clicked row is the one shown.
            CartProductModel cartProductModel = list.get(position);
            // The clicked row is stored in ShopCartManager.cartProductModel before any dialog
            // opens.
            ShopCartManager.getInstance().cartProductModel = cartProductModel;
            // Only price-changeable products and temporary goods open an edit dialog; other rows
            // are only stored.
            if (cartProductModel.getProductModel().isChangePriceProduct()) {//修改当前时价商品
                DialogUtils.showTimeProductDialog(getActivity(), cartProductModel, position);
            } else if (cartProductModel.getProductModel().isTempGood()) {//修改临时商品
                DialogUtils.showTempProductDialog(getActivity(), cartProductModel, position);
            }

        }
    };

    private UserModel mUserModel;
    /**
     * Order for the current desk; it is null until one exists, refreshed from SQLite on setup and
     * on NEW_ORDER, and set from the server reply after creation.
     */
    protected OrderModel mOrderModel;


    public static void toThere(BaseActivity context, DeskInfoModel deskInfoModel) {
        // Opens the screen with index 0, which adds no default products and skips the save prompt.
        toThere(context, deskInfoModel, 0);
    }

    public static void toThere(BaseActivity context, DeskInfoModel deskInfoModel, int index) {
        // The cart is unlocked before the screen starts, matching onResume.
        ShopCartManager.getInstance().setLockCart(false);
        Intent intent = new Intent(context, TQConfirmDishsActivity.class);
        intent.putExtra("_index", index);
        intent.putExtra("_model", deskInfoModel);
        context.startActivity(intent);
    }

}
