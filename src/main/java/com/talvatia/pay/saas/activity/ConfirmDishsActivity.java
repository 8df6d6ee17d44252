/*
 * Confirmation screen that lists the cart's new dishes and submits them. In table-service mode it
 * first asks the server for the table's state, then either creates a new order or adds the dishes
 * to the table's existing order, prints when the rules allow, and moves on to OrderCartActivity.
 * In other modes it hands the cart, remark, chosen table and takeout flag to NewCasiherActivity.
 * deskInfoModel, mOrderModel, the reused request objects orderParams and addProductParams, and the
 * two print checkboxes are shared by the click handlers and the network callbacks. The shared
 * LMAppConfig.canPosPrint flag is also set here and is reset to true in onDestroy. EventBus
 * messages keep the list, the order and the table in sync while the screen is open.
 */
package com.talvatia.pay.saas.activity;

import android.app.Dialog;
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
import com.talvatia.pay.dialog.CommomDialog;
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
import com.talvatia.pay.saas.dialog.PickTableDialog;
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
import com.talvatia.pay.saas.params.InitDiglogParams;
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
 * 确认菜品界面
 */
public class ConfirmDishsActivity extends BaseActivity {
    // 是否立即结算
    public static final String IMMEDIATE_PATMENT = "immediate_Payment";


    /**
     * Holds the same list object that the adapter shows. It is replaced on each SHOP_CART event,
     * and onItemClickListener indexes into it by row position.
     */
    protected List<CartProductModel> list;
    /**
     * Read from the "_index" extra and 0 by default. A value of 1, in table-service mode, adds
     * default goods on open and makes leaving offer to save the unsubmitted cart.
     */
    protected int selectType = 0;
    // 当前桌台
    protected DeskInfoModel deskInfoModel;
    // 当前订单
    protected OrderModel mOrderModel;
    // 是否桌台营业模式
    protected boolean isDeskBusi;
    /**
     * Bar mode. It decides whether waitTv is shown, whether the main button reads "order" or
     * "settlement", and whether a successful add-dish request prints.
     */
    protected boolean isBarBusiModel = false;
    private ShopCartAdapter adapter;
    private UserModel mUserModel;

    /**
     * One instance is reused for every create attempt. Its table fields are filled in initParams,
     * and createOrder clears detailList before refilling it, so a retry never carries lines from
     * the last attempt.
     */
    OrderParams orderParams = new OrderParams();
    /**
     * Reused for add-dish requests. detailList is cleared before each fill for the same reason as
     * orderParams.
     */
    OrderAddProductParams addProductParams = new OrderAddProductParams();
    /**
     * Stays empty unless the commission-person dialog picks someone. When non-empty, it is stamped
     * on every product line of the add-dish request.
     */
    private String addDishMechanicId = "";

    private ActivityConfrimDishsBinding mBinding;
    /**
     * Entries for the operate popup, built once in initViews. When the list is empty, operateTv is
     * hidden.
     */
    private List<CartActionModel> fixAction;

    // 是否是打包外带
    private boolean isTakeout = false;

    /**
     * The mode flags are computed before super.onCreate, so they already hold values before any
     * base-class setup runs.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Table-service mode is on when the user's business mode says so or when the app is the
        // table-service project. Either one is enough.
        mUserModel = LoginCtrl.getInstance().getUserModel();
        isDeskBusi = mUserModel.isDeskBusi()|| LMAppConfig.isDeskProject();
        isBarBusiModel = mUserModel.isBarBusi();
        super.onCreate(savedInstanceState);
        try {
            // A missing or wrongly typed extra is caught here. selectType then stays 0 and
            // deskInfoModel stays null, and initParams handles the null table by leaving the
            // screen in table-service mode.
            selectType = getIntent().getIntExtra("_index", 0);
            deskInfoModel = (DeskInfoModel) getModel();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The binding is inflated before setContentView because the later view setup reads every
        // view through mBinding.
        mBinding = ActivityConfrimDishsBinding.inflate(getLayoutInflater());
        initParams();
        setContentView(mBinding.getRoot());
        // Default goods are added only when entering to add dishes in table-service mode.
        // addDefaultGoods narrows this further by table state.
        if (selectType == 1 && isDeskBusi) {
            // 加菜
            addDefaultGoods();
        }
    }



    /**
     * Copies the current table into orderParams and looks up any local order for it. It runs again
     * after a table change, so the params follow the new table.
     */
    private void initParams() {
        if (isDeskBusi) {
            if(deskInfoModel != null){
                // Heavy, pre-order requests carry the table's terminal id, name, remarks and
                // current seat count.
                orderParams.setHeavy(true);
                orderParams.setTableTalvatiaId(deskInfoModel.getTermId());
                orderParams.setTableTermName(deskInfoModel.getTableNm());
                orderParams.setTableRemarks(deskInfoModel.getTableRemarks());
                orderParams.setGuestsCount(deskInfoModel.getCurSeatNum());
                orderParams.setPreOrder(true);
                // Looked up by the table's action id. A non-null result makes createOrder refuse
                // to create and go back. The add-dish path needs it non-null.
                mOrderModel = SqliteProductManager.getInstance().findOrder(deskInfoModel.getActionId());
            } else{
                // With no table in table-service mode, nothing can be submitted. A hint is shown
                // and the screen returns to main after one second.
                toast(FyRes.INSTANCE.getString(R.string.toast_desk_stats_hint));
                getWindow().getDecorView().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        backMainActivity();
                    }
                },1000);
            }
        } else {
            // Outside table-service mode, orders are neither pre-orders nor heavy.
            orderParams.setPreOrder(false);
            orderParams.setHeavy(false);
        }
    }

    @Override
    protected boolean onBackAction() {
        checkSaveData();
        return true;
    }

    /**
     * Prompts only when the cart still has items in add-dish table-service mode. In every other
     * case the screen simply finishes.
     */
    private void checkSaveData() {
        if(ShopCartManager.getInstance().getTotalCount()>0 && isDeskBusi && selectType == 1){
            // 加菜
            DialogUtils.showLocalCartDialog(this, I18nUtils.getString(R.string.dang_qian_you_wei_xia_dan_de_cai_dshi_fou_zan_shi_bao_cun), new LocalCartDialog.OnDialogClick() {
                @Override
                public void onCancel() {
                    // "Cancel" drops the copy saved for this table as well as the live cart.
                    // Either choice then clears the cart before finishing.
                    DeskActionWorkManager.getInstance().clearCartProductList(deskInfoModel);
                    ShopCartManager.getInstance().clearProducts();
                    finish();
                }

                @Override
                public void onConfirm() {
                    // "Confirm" keeps the cart for this table through DeskActionWorkManager, so it
                    // can be restored later, then empties the live cart.
                    DeskActionWorkManager.getInstance().saveCartProductList(deskInfoModel);
                    ShopCartManager.getInstance().clearProducts();
                    finish();
                }
            });
        }else{ finish();}
    }


    @Override
    protected void initViews() {
        // The adapter is built for the order-product scene, with add buttons enabled.
        adapter = new ShopCartAdapter(this, AppConst.ShopCartScenes.ORDER_PRODUCT_SCENES);
        adapter.setShowAdd(true);
        // Only the new, unsubmitted products are listed. Any items already on the order are not
        // part of this list.
        list = ShopCartManager.getInstance().getNewProductList();
        adapter.setDataList(list);
        // The adapter is attached in a posted runnable, after the list view has been laid out.
        mBinding.productListView.post(() -> mBinding.productListView.setAdapter(adapter));

        // Strike-through marks the total as the original price next to the discounted pay amount.
        mBinding.totalAmtTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

        // 点餐后确认打印客单--仅收银机显示
        if (CustomApplicaiton.isPosDevice && LMAppConfig.isDeskProject() && SSAppConfig.getLocalConfig().isDcbLocalPrintCustomTicket()){
            // Defaults to true the first time, so customer tickets print until the user turns them
            // off.
            LMAppConfig.canPosPrint = MmkvUtil.get("print_customer_ticket", true);
            XLog.i("   LMAppConfig.canPosPrint   "+LMAppConfig.canPosPrint);
            mBinding.posRintCheckIv.setChecked(LMAppConfig.canPosPrint);
            mBinding.posPrintLl.setOnClickListener(v -> {
                if (ClickUtils.isFastDoubleClick()) {
                    return;
                }
                // Flips the stored state. Each tap saves the new value right away, so the next
                // visit starts from it.
                if (mBinding.posRintCheckIv.isChecked()){
                    LMAppConfig.canPosPrint = false;
                } else {
                    LMAppConfig.canPosPrint = true;
                }
                mBinding.posRintCheckIv.setChecked(LMAppConfig.canPosPrint);
                MmkvUtil.put("print_customer_ticket", LMAppConfig.canPosPrint);
            });

        } else {
            // With local customer-ticket printing disabled in config, a hint is shown and the
            // shared flag is forced off, although the checkbox below still starts checked.
            if(!SSAppConfig.getLocalConfig().isDcbLocalPrintCustomTicket()){
                mBinding.hintTv.setVisibility(View.VISIBLE);
                LMAppConfig.canPosPrint = false;
            }
            // In this branch the checkbox only feeds the printCustomer field of each request line
            // and is not saved. Turning it off needs a confirmation, while turning it back on is
            // immediate.
            mBinding.posRintCheckIv.setChecked(true);
            mBinding.posPrintLl.setOnClickListener(v -> {
                if (ClickUtils.isFastDoubleClick()) {
                    return;
                }
                if (mBinding.posRintCheckIv.isChecked()){
                    // The dialog clears the checkbox only through its confirm listener. The null
                    // argument means the cancel choice does nothing.
                    DialogUtils.showWarnDialog(getActivity(), I18nUtils.getString(R.string.wen_xin_ti_shi), I18nUtils.getString(R.string.shi_fou_que_ren_bu_da_yin_ke_dan), I18nUtils.getString(R.string.confirm), I18nUtils.getString(R.string.cancel), null, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            mBinding.posRintCheckIv.setChecked(false);
                        }
                    });
                } else {
                    mBinding.posRintCheckIv.setChecked(true);
                }
            });
        }

        // 打印后厨小票
        mBinding.kitchenPrintCb.setChecked(true);
        // Kitchen printing starts on for every visit. Its toggle is handled in onClick under
        // kitchenPrintFl.
        mBinding.kitchenPrintFl.setOnClickListener(this);

        mBinding.productListView.setOnItemClickListener(onItemClickListener);

        mBinding.goBillTv.setOnClickListener(this);
        mBinding.remarkLayout.setOnClickListener(this);
        mBinding.eatAfterPayBtn.setOnClickListener(this);
        mBinding.backBtn.setOnClickListener(this);
        mBinding.clearTv.setOnClickListener(this);
        mBinding.waitTv.setOnClickListener(this);
        mBinding.operateTv.setOnClickListener(this);

        // The money symbol comes from the login session, not from a fixed resource.
        mBinding.unintTv.setText(LoginCtrl.getInstance().getMoneySymbol());

        // A table picker appears only in light mode, outside table-service mode, when the config
        // allows choosing a table. The chosen table is later passed to NewCasiherActivity.
        if (!isDeskBusi && mUserModel.isLightBusi() && SSAppConfig.getLocalConfig().isLightOrderSelectTable()) {
            mBinding.selectTableTv.setVisibility(View.VISIBLE);
            updateSelectTableTvText();
            mBinding.selectTableTv.setOnClickListener(v -> {
                if (ClickUtils.isFastDoubleClick()) {
                    return;
                }
                showPickTableDialog();
            });
        } else {
            mBinding.selectTableTv.setVisibility(View.GONE);
        }

        // The dine-in and takeout buttons have the same three conditions, with the takeout config
        // flag. isTakeout starts false and is sent as "1" or an empty string.
        if (!isDeskBusi && mUserModel.isLightBusi() && SSAppConfig.getLocalConfig().isLightOrderSupportTakeout()) {
            mBinding.takeoutToggleLayout.setVisibility(View.VISIBLE);
            updateTakeoutToggleUI();
            mBinding.dineInBtn.setOnClickListener(v -> {
                if (ClickUtils.isFastDoubleClick()) return;
                isTakeout = false;
                updateTakeoutToggleUI();
            });
            mBinding.takeoutBtn.setOnClickListener(v -> {
                if (ClickUtils.isFastDoubleClick()) return;
                isTakeout = true;
                updateTakeoutToggleUI();
            });
        } else {
            mBinding.takeoutToggleLayout.setVisibility(View.GONE);
        }

        // The kitchen-print checkbox is shown only in the table-service project, but its checked
        // state is sent with every request either way.
        if (LMAppConfig.isDeskProject()) {
            mBinding.kitchenPrintCb.setVisibility(View.VISIBLE);
        } else {
            mBinding.kitchenPrintCb.setVisibility(View.GONE);
        }


        // 加下划线
        mBinding.casiherTv.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);

        // Must run after the views are wired, because it sets click listeners and the visibility
        // of several of them.
        updateData();

        fixAction = new ArrayList<>();
        // Change table is offered only for an open table in table-service mode. Its action id
        // "ca_6" is matched again in doAction.
        if (isDeskBusi
                && deskInfoModel != null
                && deskInfoModel.isOpenStatus()
        ) {
            // 换桌
            fixAction.add(new CartActionModel(R.mipmap.ic_order_action_change, I18nUtils.getString(R.string.action_change_desk), "ca_6"));
        }

        if (isDeskBusi) {
            // 外带打包
            fixAction.add(new CartActionModel(R.mipmap.ic_product_action_package, I18nUtils.getString(R.string.da_bao_2), "ca__newproduct6"));
        }


        // With no actions, for example outside table-service mode, the operate button is hidden
        // rather than opening an empty popup.
        if (fixAction.isEmpty()) {
            mBinding.operateTv.setVisibility(View.GONE);
        } else {
            mBinding.operateTv.setVisibility(View.VISIBLE);
        }

        // The phone POS project checks a MenuId constant, and other builds check a string menu id.
        // Either way the permission helper decides how goBillTv is shown.
        AppPermissionHelps.viewCheckPermission(mBinding.goBillTv, LMAppConfig.isPhonePosProject() ? Long.valueOf(MenuId.CASHIER_PA_ADD_DISH_AND_ORDER_ID) : "501132");
    }

    /**
     * Refreshes the title, amounts, cashier row and button text from the current table and order.
     * doAction calls it again after a table change.
     */
    private void updateData() {
        updateBottomInfo();
        StringBuilder titleStr = new StringBuilder(I18nUtils.getString(R.string.yi_xuan_shang_pin));
        if (isDeskBusi) {
            // The cashier row becomes clickable only with the select-cashier permission. Without
            // it, the row still shows the login name but ignores taps.
            if (AppPermissionHelps.actionCheckPermission(LMAppConfig.isPhonePosProject() ? Long.valueOf(MenuId.CASHIER_SELECT_CASHIER_ID) : "501141")) {
                mBinding.casiherRlL.setOnClickListener(this);
            }
            if (deskInfoModel != null) {
                titleStr.append("(").append(deskInfoModel.getTableNm()).append(")");
            }
            DeskAreaModel areaModel = null;
            if (deskInfoModel != null) {
                areaModel = SqliteProductManager.getInstance().findDeskArea(deskInfoModel.getAreaId());
            }
            // A missing area, or no table, counts as not all-before-pay.
            boolean isAllBefourPay = areaModel != null && areaModel.isAllBefourPay();
            // Eat-then-pay is offered only for a table with no order yet, in bar mode or in an
            // all-before-pay area, and only with its permission.
            if (deskInfoModel != null && deskInfoModel.isEmptyOrder() && (isBarBusiModel || isAllBefourPay)) {
                if (AppPermissionHelps.actionCheckPermission(LMAppConfig.isPhonePosProject() ? Long.valueOf(MenuId.CASHIER_TABLE_PA_EAT_AFTER_PAY_ID) : "501145")) {
                    mBinding.eatAfterPayBtn.setVisibility(View.VISIBLE);
                }
            }
            // In bar mode, an order already printed at the bar turns the main button into "order"
            // and shows the wait-call button. Otherwise the button reads "settlement" under its
            // own permission.
            if (deskInfoModel != null && isBarBusiModel) {
                if (mOrderModel != null && mOrderModel.isBarPrint()) {
                    mBinding.waitTv.setVisibility(View.VISIBLE);
                    mBinding.goBillTv.setText(BaseLanguage.order);
                } else {
                    mBinding.waitTv.setVisibility(View.GONE);
                    mBinding.goBillTv.setText(BaseLanguage.settlement);
                    AppPermissionHelps.viewCheckPermission(mBinding.goBillTv, LMAppConfig.isPhonePosProject() ? Long.valueOf(MenuId.CASHIER_GO_PAY_ID) : "501118");
                }
            }
            mBinding.casiherRlL.setVisibility(View.VISIBLE);
            mBinding.casiherTv.setText(LoginCtrl.getInstance().getUserModel().getLoginName());
        } else {
            updateSelectTableTvText();
        }
        mBinding.titleTv.setText(titleStr.toString());

        // An existing order's memo pre-fills the remark, so the next request sends it back
        // unchanged unless the user edits it.
        if(mOrderModel != null && !TextUtils.isEmpty(mOrderModel.getUserMemo())){
            mBinding.remarkTxtEt.setText(mOrderModel.getUserMemo());
        }
    }


    /**
     * 加菜清空重开添加默认菜品
     **/
    private void addDefaultGoods() {
        // Default goods are added only when the table state is "01", which is the opened state in
        // the state comment in goAddDishOrCreate, and only when the table was not cleared and
        // reopened.
        if (deskInfoModel != null && isDeskBusi) {
            if (deskInfoModel.getTableState().equals("01")) {
                if (!deskInfoModel.isClearAndOpen) {
                    CartHelps.addDefaultProducts(deskInfoModel);
                }
            }
        }
    }

    private void updateBottomInfo() {
        // Counts cart lines, not quantities. Two lines of 3 and 1 items give 2, while
        // getTotalCount is used elsewhere for the emptiness checks.
        long total = ShopCartManager.getInstance().getNewProductList().size();
        // INVISIBLE rather than GONE keeps the bottom bar's layout stable when the cart is empty.
        if (total < 1) {
            mBinding.amtLl.setVisibility(View.INVISIBLE);
        } else {
            mBinding.amtLl.setVisibility(View.VISIBLE);
            // The pay amount is the discounted total and the struck-through total is the original.
            // Both are in fen and pass through the fen formatters.
            mBinding.payAmtTv.setText(StringHelp.formatMoneyFen(ShopCartManager.getInstance().getNewDisAmt()));
            mBinding.totalAmtTv.setText(StringHelp.formatSymbolMoneyFen(ShopCartManager.getInstance().getNewAmt()));
            // 会员价总金额
            long totalMemberAmt = ShopCartManager.getInstance().getNewTotalGoodsMemberAmt();
            // Member pricing is shown only when the total is -1 or more and no member is attached
            // yet. With a member attached, the pay amount already applies, so the hint is hidden.
            if (totalMemberAmt > -1 && AppCalcManager.getInstance().getMemberInfoModel() == null) {
                mBinding.memberAmtTv.setText(StringHelp.formatSymbolMoneyFen(totalMemberAmt));
                mBinding.memberAmtTv.setVisibility(View.VISIBLE);
            } else {
                mBinding.memberAmtTv.setVisibility(View.GONE);
            }
        }
        // The count label is the localized prefix, the line count, and the localized suffix joined
        // together.
        mBinding.countTv.setText(I18nUtils.getString(R.string.history_order_goods_num_all) + total + I18nUtils.getString(R.string.ge_shang_pin));
        mBinding.cartPromotionTipView.setBuyActivityData(ShopCartManager.getInstance().getBuyActivityData());
    }


    /**
     * 菜品数量、订单状态、桌台状态改变
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(BaseMessage event) {
        // Events that arrive after the screen is gone are ignored, so nothing touches views that
        // no longer exist.
        if (!isActivityExist()) {
            return;
        }
        switch (event.what) {
            case MessageType.NEW_ORDER:
                // The order is reloaded only when the new order belongs to this table, compared by
                // terminal id. Orders for other tables are ignored.
                if (event instanceof OrderStatusMessage && deskInfoModel != null && isDeskBusi) {
                    // This local variable hides the field, so the reload below has to assign
                    // through this.mOrderModel.
                    OrderModel mOrderModel = ((OrderStatusMessage) event).model;
                    if (mOrderModel != null && mOrderModel.getTableTalvatiaId() != null
                            && mOrderModel.getTableTalvatiaId().equals(deskInfoModel.getTermId())) {
                        this.mOrderModel = SqliteProductManager.getInstance().findOrder(deskInfoModel.getActionId());
                    }
                }
                break;
            case MessageType.SHOP_CART:
                // The adapter gets the fresh list. When the cart has emptied, for example after
                // the last line is removed, there is nothing to confirm and the screen closes.
                list = ShopCartManager.getInstance().getNewProductList();
                adapter.setDataList(list);
                if (list.isEmpty()) {
                    finish();
                } else {
                    updateBottomInfo();
                }
                break;
            case MessageType.UPDATE_DESK_INFO:
                // 刷新桌台信息
                if (deskInfoModel != null && isDeskBusi) {
                    // Reloads the table by terminal id. If it is gone, or free, waiting to be
                    // cleared, or in error, dishes can no longer be added and the screen returns
                    // to main.
                    deskInfoModel = SqliteProductManager.getInstance().findDeskInfo(deskInfoModel.getTermId());
                    if (deskInfoModel == null || deskInfoModel.isFreeStatus() || deskInfoModel.isWaitClear()||deskInfoModel.isErrorStatus()) {
                        toast(FyRes.INSTANCE.getString(R.string.toast_desk_stats_hint));
                        backMainActivity();
                    }
                }
                break;
        }
    }

    @Override
    public void onClick(View v) {
        // One handler serves all the views registered with setOnClickListener(this). Most branches
        // drop fast repeated clicks through ClickUtils.
        int id = v.getId();
        if (id == R.id.kitchenPrintFl) {
            // Turning kitchen printing off needs a confirmation, while turning it on is immediate.
            // The fast-click guard applies only to the turn-off path.
            if (mBinding.kitchenPrintCb.isChecked()) {
                if (ClickUtils.isFastDoubleClick()) {
                    return;
                }
                DialogUtils.showWarnDialog(getActivity(), I18nUtils.getString(R.string.wen_xin_ti_shi), I18nUtils.getString(R.string.shi_fou_que_ren_bu_da_yin_hou_chu_xiao_piao), I18nUtils.getString(R.string.confirm), I18nUtils.getString(R.string.cancel), null, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        mBinding.kitchenPrintCb.setChecked(false);
                    }
                });

            } else {
                mBinding.kitchenPrintCb.setChecked(true);
            }
        } else if (id == R.id.eatAfterPayBtn) {
            if (ClickUtils.isFastDoubleClick()) {
                return;
            }
            onEarAfterPayClick();
        } else if (id == R.id.goBillTv) {
            // 去结算
            if (ClickUtils.isFastDoubleClick()) {
                return;
            }
            XLog.i("点击按钮跳转 NewCasiherActivity");
            // With an empty cart, the screen re-enables the button and goes back to main instead
            // of submitting.
            if(ShopCartManager.getInstance().getTotalCount() <= 0){
                mBinding.goBillTv.setEnabled(true);
                backMainActivity();
                return;
            }
            // Totals above AppConst.MAX_AMT are rejected before any request, and the button stays
            // enabled.
            if (ShopCartManager.getInstance().getNewDisAmt() > AppConst.MAX_AMT) {
                toast(I18nUtils.getString(R.string.ding_dan_jin_e_chao_xian));
                return;
            }
            // The button is disabled and a loading dialog shown before the async chain. Callbacks
            // and onResume re-enable the button and dismiss the dialog.
            mBinding.goBillTv.setEnabled(false);
            ActivityManager.getInstance().showDialog();
            goAddDishOrCreate();
        } else if (id == R.id.remarkLayout) {
            // 订单备注
            if (ClickUtils.isFastDoubleClick()) {
                return;
            }
            // Opens with the current remark. The dialog's result replaces the remark, and an empty
            // result also clears the field's selected state.
            DialogUtils.showRemarkDialog(getActivity(), mBinding.remarkTxtEt.getText().toString(), new SelectRemarkDialog.RemarkListener() {
                @Override
                public void remarkListener(String remark, boolean isAll) {
                    mBinding.remarkTxtEt.setText(remark);
                    if(TextUtils.isEmpty(remark)){
                        mBinding.remarkTxtEt.setSelected(false);
                    }
                }

                @Override
                public void cancel() {

                }
            });
        } else if (id == R.id.backBtn) {
            // 返回
            checkSaveData();
        } else if (id == R.id.casiherRlL || id == R.id.casiherTv) {
            // 改变收银员
            if (ClickUtils.isFastDoubleClick()) {
                return;
            }
            selectCashier();
        } else if (id == R.id.operateTv) {

            // The popup gets the table and the prepared actions. The callback returns null because
            // the callback type expects a return value, and the picked action id is routed to
            // doAction.
            OrderActionPopWindow orderActionPopWindow = new OrderActionPopWindow(deskInfoModel, null,
                    model -> {
                        doAction(model.actionId);
                        return null;
                    }, fixAction);
            // Anchored under the top bar.
            orderActionPopWindow.showAsDropDown(findViewById(R.id.topRl));

        } else if (id == R.id.clearTv) {
            if (ClickUtils.isFastDoubleClick()) {
                return;
            }
            clearProducts();
        } else if (id == R.id.waitTv) {
            // 等叫
            if (ClickUtils.isFastDoubleClick()) {
                return;
            }
            // Opens the wait-call screen.
            startActivity(WaitRingActivity.class);
        }
    }

    /**
     * Without the scan-ordering eat-first permission, an eat-then-pay order is created directly.
     * With it, the user chooses, and the dialog's confirm flag becomes scanAlsoEatFirst. Both
     * paths pass false for kitchen printing.
     */
    private void onEarAfterPayClick() {
        if (!AppPermissionHelps.actionCheckPermission(LMAppConfig.isPhonePosProject() ? Long.valueOf(MenuId.CASHIER_TABLE_PA_EAT_AFTER_PAY_ID_MINI) : "501178")) {
            createOrder(false, false);
        } else {
            DialogUtils.showCommomDialog(this, "", I18nUtils.getString(R.string.sao_ma_dian_can_ye_xu_yao_xian_chi_ma_j)
                    , I18nUtils.getString(R.string.xu_yao),
                    I18nUtils.getString(R.string.bu_xu_yao),
                    new CommomDialog.OnCloseListener() {
                        @Override
                        public void onClick(Dialog dialog, boolean confirm) {
                            createOrder(false, confirm);
                        }
                    });
        }
    }

    private void doAction(String actionId) {
        // Change table lets the user pick another table in state "00" or "04". On success it
        // switches the screen to the new table.
        if ("ca_6".equals(actionId)) {
            // 换桌
            HeavyActionDelegate heavyActionDelegate = new HeavyActionDelegate(new WeakReference<>(this), true);
            DeskInfoModel oldDeskInfoModel = deskInfoModel;
            heavyActionDelegate.selectTableDialog(false, new String[]{"00", "04"}, oldDeskInfoModel, (model) -> {
                // Order matters here. The old table is kept aside and cancelled, the change is
                // broadcast, the work manager is told, and then initParams and updateData rebuild
                // the request fields and the views for the new table.
                deskInfoModel = model;
                // 取消原桌台
                DataManager.getInstance().deskCancel(oldDeskInfoModel, I18nUtils.getString(R.string.wei_xia_dan_cai_pin_huan_zhuo), null);
                EventBusHelp.post(new ModelMessage(MessageType.NOT_CONFIRM_DISH_CHANGE_DESK, deskInfoModel));
                DeskActionWorkManager.getInstance().setDeskInfoModel(deskInfoModel);
                initParams();
                updateData();
                return null;
            });
        } else if ("ca__newproduct6".equals(actionId)) {
            // 外带打包
            WaitRingActivity.launch(2);
        }
    }

    /**
     * In the phone POS project outside table-service mode, the attached member is dropped when
     * config asks for it, before the cart is emptied and the screen closes.
     */
    private void clearProducts() {
        if (LMAppConfig.isPhonePosProject() && !isDeskBusi && SSAppConfig.getLocalConfig().isCartClearNeedClearMember()) {
            // 清除会员信息
            AppCalcManager.getInstance().setMemberInfoModel(null);
            checkMemberInfoView();
        }
        ShopCartManager.getInstance().clearProducts();
        finish();
    }


    @Override
    protected void onResume() {
        // Coming back from the cashier or another screen resets the submit state. The button is
        // enabled, the cart unlocked, any loading dialog dismissed, and the member view redrawn.
        super.onResume();
        mBinding.goBillTv.setEnabled(true);
        ShopCartManager.getInstance().setLockCart(false);
        // Outside table-service mode there is no wait call, and the button always reads
        // "settlement".
        if (!isDeskBusi) {
            mBinding.waitTv.setVisibility(View.GONE);
            mBinding.goBillTv.setText(BaseLanguage.settlement);
        }
        ActivityManager.getInstance().dismissDialog();
        checkMemberInfoView();
    }

    private void checkMemberInfoView() {
        // The member view is redrawn from the shared calculator's member, which clearProducts may
        // have just set to null.
        mBinding.memberInfoView.setData(AppCalcManager.getInstance().getMemberInfoModel(), deskInfoModel);
    }

    /**
     * 加菜检查是否有清空重开的菜 提示用户
     */
    private void addProductToOrder() {
        // && binds tighter than ||, so this goes straight to the request when the order or its
        // detail list is null, or when the detail list and both no-confirm lists are all empty. An
        // empty detail list with pending no-confirm items falls through to the checks below.
        if (mOrderModel == null || mOrderModel.getDetailList() == null || mOrderModel.getDetailList().isEmpty() && mOrderModel.getNoConfirmDetailList().isEmpty() && mOrderModel.getNoConfirmOtherDetailList().isEmpty()) {
            addProductToOrder("ca_9");
            return;
        }
        // Collects each cart line that came from the default products as "name x count", joined
        // with a full-width comma, and keeps their uuids.
        StringBuilder isDeleteDefaultProducts = new StringBuilder();
        List<String> currentDefaultProductUuid = new ArrayList<>();
        List<CartProductModel> shopCartProductList = ShopCartManager.getInstance().getNewProductList();
        if (shopCartProductList != null && !shopCartProductList.isEmpty()) {
            for (CartProductModel cartProductModel : shopCartProductList) {
                if (cartProductModel.isFromDefaultProduct()) {
                    if (isDeleteDefaultProducts.length() > 0) {
                        isDeleteDefaultProducts.append("，");
                    }
                    isDeleteDefaultProducts.append(cartProductModel.getProductModel().getGoodsNameMainLanguage()).append("x").append(StringHelp.formatDoubleCount(cartProductModel.getCount()));
                    currentDefaultProductUuid.add(cartProductModel.getUuid());
                }
            }
        }
        // The check matters only if default products are in the cart. Each of the table's default
        // products is matched by goods id against lines already on the order.
        if (isDeleteDefaultProducts.length() > 0) {
            StringBuilder isStillExsit = new StringBuilder();
            List<CartProductModel> defCartProductList = CartHelps.getDefaultProducts(deskInfoModel);
            if (defCartProductList != null && !defCartProductList.isEmpty()) {
                for (CartProductModel cartProductModel : defCartProductList) {
                    for (OrderProductModel productModel : mOrderModel.getDetailList()) {
                        if (productModel.getGoodsId() == cartProductModel.getGoodsId()) {
                            if (isStillExsit.length() > 0) {
                                isStillExsit.append("，");
                            }
                            isStillExsit.append(productModel.getGoodsNameMainLanguage()).append("x").append(StringHelp.formatDoubleCount(productModel.getGoodsNumber()));
                        }
                    }
                }
            }
            // When a default product is already on the order, the request is stopped. The loading
            // dialog and button are reset, and the alert lists both the ordered lines and the cart
            // lines that will be removed.
            if (isStillExsit.length() > 0) {
                StringBuilder alertTips = new StringBuilder(I18nUtils.getString(R.string.yi_xia_cai_pin_yi_xia_dan_bn));
                alertTips.append(isStillExsit).append("\n\n").append(I18nUtils.getString(R.string.yi_xia_cai_pin_bei_shan_chu_bn)).append(isDeleteDefaultProducts);
                ActivityManager.getInstance().dismissDialog();
                mBinding.goBillTv.setEnabled(true);
                DialogUtils.showAlert(this, I18nUtils.getString(R.string.gou_wu_che_geng_xin), alertTips, I18nUtils.getString(R.string.wo_zhi_dao_le), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // On acknowledgment, the default lines are removed without a per-item
                        // notice, then notifyChange fires once. The user must press submit again
                        // to send the rest.
                        for (String s : currentDefaultProductUuid) {
                            ShopCartManager.getInstance().removeProduct(s, false);
                        }
                        ShopCartManager.getInstance().notifyChange();
                    }
                });
                return;
            }
        }
        // No conflict, so the dishes go to the order as they are.
        addProductToOrder("ca_9");

    }

    /**
     * Without a local order there is nothing to add to, and the screen just finishes.
     */
    private void addProductToOrder(String actionCode) {
        if (mOrderModel == null) {
            finish();
            return;
        }
        // The reused params object is emptied before CartHelps fills it from the current cart and
        // the order.
        addProductParams.detailList.clear();
        CartHelps.addProductToParams(mOrderModel, addProductParams);
        if (!TextUtils.isEmpty(addDishMechanicId)) {
            for (OrderParams.ProductParam param : addProductParams.detailList) {
                param.setDishCashierId(addDishMechanicId);
            }
        }
        // Both print flags are taken from the checkboxes at submit time, as "1" or "0", on every
        // line.
        for (OrderParams.ProductParam param : addProductParams.detailList) {
            param.kitchenPrint = mBinding.kitchenPrintCb.isChecked() ? "1" : "0";
            param.printCustomer = mBinding.posRintCheckIv.isChecked() ? "1" : "0";
        }
        addProductParams.setUserMemo(mBinding.remarkTxtEt.getText().toString());
        // The callback always dismisses the loading dialog and re-enables the button. On failure
        // it shows the server message and stays on this screen.
        DataManager.getInstance().orderAddProducts(deskInfoModel, mOrderModel, addProductParams, new OnDataListener<OrderModel>() {
            @Override
            public void callBack(HttpStatus<OrderModel> status) {
                ActivityManager.getInstance().dismissDialog();
                if (status.success) {
                    toast(I18nUtils.getString(R.string.jia_cai_cheng_gong));
                    // Outside bar mode, or in bar mode once the order was bar-printed, the
                    // returned order is printed with the given action code.
                    if (!isBarBusiModel || mOrderModel.isBarPrint()) {
                        PrintManager.getInstance().printHeavyOrder(actionCode, status.obj);
                    }
                    // Navigation happens first, and then the table update is broadcast, so other
                    // screens refresh the table with the new dishes.
                    goOrderCartActivity();
                    EventBus.getDefault().post(new ModelMessage(MessageType.UPDATE_DESK_INFO, deskInfoModel));
                } else {
                    AppInfoUtils.toast(status.msg);
                }
                mBinding.goBillTv.setEnabled(true);
            }
        });
    }


    /**
     * Acts only in table-service mode. Elsewhere it just re-enables the button and dismisses the
     * loading dialog.
     */
    private void createrOrderCallBack(HttpStatus<OrderModel> status) {
        mBinding.goBillTv.setEnabled(true);
        ActivityManager.getInstance().dismissDialog();
        if (isDeskBusi) {
            if (status.success) {
                // 接单
                mOrderModel = status.obj;
                // On success, the returned order becomes the current one and the table is re-read
                // locally by the terminal id sent in the request, before the update is broadcast
                // and the cart screen opened.
                deskInfoModel = SqliteProductManager.getInstance().findDeskInfo(orderParams.getTableTalvatiaId());
                EventBus.getDefault().post(new ModelMessage(MessageType.UPDATE_DESK_INFO, deskInfoModel));
                XLog.i("  确认菜品界面 createOrder  ： createrOrderCallBack   " + LMAppConfig.IS_CONNECT_POS_SERVICE + "  canPosPrint   " + LMAppConfig.canPosPrint);
                goOrderCartActivity();
            } else {
                AppInfoUtils.toast(status.msg);
                // Code "600002" triggers a fresh desk state query; if the desk is no longer in the
                // local store or comes back in state "00" (not opened), the screen returns to the
                // main screen.
                if("600002".equals(status.code)){
                    // 重新请求桌台状态
                    DataManager.getInstance().saasDeskState(orderParams.getTableTalvatiaId(), new OnDataListener() {
                        @Override
                        public void callBack(HttpStatus status) {
                            ActivityManager.getInstance().dismissDialog();
                            deskInfoModel = SqliteProductManager.getInstance().findDeskInfo(orderParams.getTableTalvatiaId());
                            if(deskInfoModel == null || deskInfoModel.getTableState().equals("00")){ // 未开台
                                backMainActivity();
                            }
                        }
                    });
                } else {
                    // Other failures go to the shared HTTP error handler after the UI is reset.
                    ActivityManager.getInstance().dismissDialog();
                    mBinding.goBillTv.setEnabled(true);
                    ActivityManager.getInstance().handleHttpError(status);
                }

            }
        }
    }

    // 菜品列表点击事件
    AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
            // Reads from the same list the adapter holds, so position i matches the tapped row.
            // The selected line is also stored on ShopCartManager for the dialogs to use.
            CartProductModel carProduct = list.get(i);
            ShopCartManager.getInstance().cartProductModel = carProduct;
            // Only change-price and temporary goods open an editor. Taps on other lines do
            // nothing.
            if (carProduct.getProductModel().isChangePriceProduct()) {
                // 时价商品编辑
                DialogUtils.showTimeProductDialog(getActivity(), carProduct, i);
            } else if (carProduct.getProductModel().isTempGood()) {
                DialogUtils.showTempProductDialog(getActivity(), carProduct, i);

            }
        }
    };

    /**
     * The default path from goAddDishOrCreate, with kitchen printing on and no eat-first setting.
     */
    protected void createOrder() {
        createOrder(true, false);
    }

    /**
     * @param isPrintKitchen 是否打印后厨
     * @param scanAlsoEatFirst 扫码点餐是否也先吃后付
     */
    protected void createOrder(boolean isPrintKitchen, boolean scanAlsoEatFirst) {
        // An order already stored locally for this table means the table is out of sync, so
        // creation is refused and the screen goes back to main.
        if (mOrderModel != null) {
            XLog.d("创建订单，但是本地还有订单，桌台异常状态，返回首页");
            backMainActivity();
            return;
        }
        XLog.i(" 创建订单 是否打印后厨：" + isPrintKitchen);
        // The meal code is reset to empty on each attempt, so a "0000" left from an earlier
        // eat-then-pay attempt does not stick.
        orderParams.detailList.clear();
        orderParams.setMealCode("");
        // Bar mode with multiple payments uses one generated number as both the parent and the
        // third-party order number.
        if (isBarBusiModel && mUserModel.isMultiPay()) {
            orderParams.setParentOrderNo(CartHelps.newThirdOrderNo(I18nUtils.getString(R.string.zhong_can_jiu_ba_mo_shi_duo_ci_zhi_fu)));
            orderParams.setThirdOrderNo(orderParams.getParentOrderNo());
        }
        // The eat-then-pay path sets a fixed meal code and locks the order model. scanAlsoEatFirst
        // true sends "00", and false sends "01".
        if (!isPrintKitchen) {
            // 不打印后厨
            orderParams.setMealCode("0000");
            if (scanAlsoEatFirst) {
                orderParams.setOrderModel("00");
            } else {
                orderParams.setOrderModel("01");
            }
            orderParams.setOrderModelFixed(true);
        }
        // Cart lines become request lines here. Each line's print flags still follow the
        // checkboxes, even on the eat-then-pay path.
        CartHelps.orderProductToParams(ShopCartManager.getInstance().getNewProductList(), deskInfoModel, mOrderModel, orderParams);

        for (OrderParams.ProductParam param : orderParams.detailList) {
            param.kitchenPrint = mBinding.kitchenPrintCb.isChecked() ? "1" : "0";
            param.printCustomer = mBinding.posRintCheckIv.isChecked() ? "1" : "0";
        }

        // 添加收台费
        OrderParams.ProductParam tableChargeFeeParam = DeskActionWorkManager.getInstance().getTableChargeFeeParam(deskInfoModel, mOrderModel);
        // The table charge is added after the print-flag loop, so that loop does not set flags on
        // it.
        if (tableChargeFeeParam != null) {
            orderParams.detailList.add(tableChargeFeeParam);
        }

        // Both discount amounts carry the cart's discounted total in fen, and the cashier discount
        // is sent as 100.0.
        orderParams.setCashierDisAmt(ShopCartManager.getInstance().getNewDisAmt());
        orderParams.setOrderDisAmt(ShopCartManager.getInstance().getNewDisAmt());
        orderParams.setCashierDiscount(100.0);
        orderParams.setIsPrintSettleList("1");
        orderParams.setUserMemo(mBinding.remarkTxtEt.getText().toString());
        orderParams.setTakeoutFlag(isTakeout ? "1" : "");
        if (isDeskBusi) {
            // Opening a table reuses the last cashier stored in MMKV under the table's terminal
            // id, and falls back to the logged-in cashier's id.
            if(mOrderModel == null){
                // 开台使用上一次收银员
                String cashierId ;
                cashierId = MmkvUtil.get(deskInfoModel.getTermId(), mUserModel.getCashierId());
                orderParams.setWorkCashierId(cashierId);
            }else {
                // 收银员是原单的
                orderParams.setWorkCashierId(mOrderModel.getCashierId());
            }

        }
        // On success, an attached member is recorded against the new order number by openId. The
        // shared callback then handles navigation or errors.
        DataManager.getInstance().saasCreateOrder(orderParams, new OnDataListener<OrderModel>() {
            @Override
            public void callBack(HttpStatus<OrderModel> status) {
                if(status.success){
                    OrderModel model =  status.obj;
                    XLog.i("  创建订单 单号："+model.getOrderNo()+" 会员信息： "+AppCalcManager.getInstance().getMemberInfoModel());
                    if (AppCalcManager.getInstance().getMemberInfoModel() != null){
                        DataManager.getInstance().customerRecord(model.getOrderNo(), AppCalcManager.getInstance().getMemberInfoModel().getOpenId(), null);
                    }
                }
                ActivityManager.getInstance().dismissDialog();
                createrOrderCallBack(status);
            }
        });


    }

    /**
     * Only the visual state changes here. isTakeout is read when the request or the cashier
     * hand-off is built.
     */
    private void updateTakeoutToggleUI() {
        if (isTakeout) {
            mBinding.takeoutBtn.setBackgroundResource(R.drawable.bg_takeout_selected);
            mBinding.takeoutBtn.setTextColor(0xFFFFFFFF);
            mBinding.dineInBtn.setBackgroundResource(R.drawable.bg_takeout_unselected);
            mBinding.dineInBtn.setTextColor(0xFF666666);
        } else {
            mBinding.dineInBtn.setBackgroundResource(R.drawable.bg_takeout_selected);
            mBinding.dineInBtn.setTextColor(0xFFFFFFFF);
            mBinding.takeoutBtn.setBackgroundResource(R.drawable.bg_takeout_unselected);
            mBinding.takeoutBtn.setTextColor(0xFF666666);
        }
    }

    private void showPickTableDialog() {
        // Single-choice picker limited to tables in state "00".
        InitDiglogParams param = new InitDiglogParams(0, new String[]{"00"});
        param.canMoreSelect = false;
        PickTableDialog pickTableDialog = new PickTableDialog(this, param);
        pickTableDialog.setOnConfrimListener((result, action, data, more, status) -> {
            // An empty result keeps the earlier choice. The dialog is dismissed either way.
            if (!result.isEmpty()) {
                deskInfoModel = result.get(0);
                updateSelectTableTvText();
            }
            pickTableDialog.dismiss();
        });
        pickTableDialog.show();
    }

    private void updateSelectTableTvText() {
        // A table with no name falls back to the "please select a table" prompt.
        if (deskInfoModel != null && !TextUtils.isEmpty(deskInfoModel.getTableNm())) {
            mBinding.selectTableTv.setText(deskInfoModel.getTableNm());
        } else {
            mBinding.selectTableTv.setText(I18nUtils.getString(R.string.qing_xuan_ze_zhuo_tai));
        }
    }

    private void selectCashier() {
        // In commission mode a commission person is picked, otherwise a cashier. Both refresh the
        // label from the work manager's cashier name for this order and table.
        if (SSAppConfig.getLocalConfig().isShoppingGuideCommissionMode()) {
            DialogUtils.selectMechanicDialog(getActivity(), null, mechanicModel -> mBinding.casiherTv.setText(DeskActionWorkManager.getInstance().getTableCashierName(mOrderModel, deskInfoModel)));
        } else {
            DialogUtils.selectCashierDialog(getActivity(), null, LoginCtrl.getInstance().getUserModel().getCashierId(), false, cashier ->
                    mBinding.casiherTv.setText(DeskActionWorkManager.getInstance().getTableCashierName(mOrderModel, deskInfoModel)));

        }

    }

    /**
     * 加菜，创建订单
     */
    private void goAddDishOrCreate() {
        // Table-service mode re-checks the table on the server before any write, because the local
        // state may be stale. Other modes go straight to the cashier screen.
        if (isDeskBusi) {
            DataManager.getInstance().saasDeskState(orderParams.getTableTalvatiaId(), new OnDataListener() {
                @Override
                public void callBack(HttpStatus status) {
                    if (status.success) {
                        // 00 未开台 01 开台 02 已点菜
                        if (status.obj instanceof DeskInfoModel) {
                            deskInfoModel = (DeskInfoModel) status.obj;
                            if (deskInfoModel == null || TextUtils.isEmpty(deskInfoModel.getTableState())) {
                                ActivityManager.getInstance().dismissDialog();
                                backMainActivity();
                            } else {
                                switch (deskInfoModel.getTableState()) {
                                    case "01":
                                        // 创建订单
                                        createOrder();
                                        break;
                                    case "02":
                                        // 加菜
                                        if (SSAppConfig.getLocalConfig().isShoppingGuideCommissionMode() && SSAppConfig.getLocalConfig().isOrderSelectCommissionPerson()) {

                                            // When commission mode and per-order commission
                                            // selection are both on, the chosen person's id is
                                            // kept in addDishMechanicId before adding dishes.
                                            DialogUtils.selectMechanicDialog(getActivity(), null, mechanicModel -> {
                                                addDishMechanicId = mechanicModel.getMechanicId();
                                                addProductToOrder();

                                            });
                                        } else {
                                            addProductToOrder();
                                        }
                                        break;
                                    default:
                                        ActivityManager.getInstance().dismissDialog();
                                        backMainActivity();
                                        break;
                                }
                            }
                        } else {
                            ActivityManager.getInstance().dismissDialog();
                            backMainActivity();
                        }

                    } else {
                        ActivityManager.getInstance().dismissDialog();
                        AppInfoUtils.toast(status.msg);
                    }
                    // Runs after every outcome, so the button is enabled again even while a create
                    // or add request started above is still pending.
                    mBinding.goBillTv.setEnabled(true);
                }
            });

        } else {
            ActivityManager.getInstance().dismissDialog();
            // Passes the light order's number when one is attached, otherwise null.
            String lightOrderNo = ShopCartManager.getInstance().getLightOrderModel() == null ? null : ShopCartManager.getInstance().getLightOrderModel().getOrderNoStr();
            // The remark, the picked table's terminal id or an empty string, and the takeout flag
            // "1" or an empty string travel to NewCasiherActivity.
            NewCasiherActivity.Companion.toThere(ConfirmDishsActivity.this, lightOrderNo, mBinding.remarkTxtEt.getText().toString(), deskInfoModel == null ? "" : deskInfoModel.getTermId(), null, isTakeout ? "1" : "");
        }

    }

    /**
     * 进入购物车
     */
    private void goOrderCartActivity() {
        // Any older cart screen is removed so only the new one stays. The cart is cleared with
        // clearProducts(false) before leaving.
        ActivityManager.getInstance().removeActivity(OrderCartActivity.class);
        Intent intent = new Intent(this, OrderCartActivity.class);
        ShopCartManager.getInstance().clearProducts(false);
        intent.putExtra("_model", deskInfoModel);
        // Immediate payment is requested only in bar mode, for an order that has not been
        // bar-printed.
        intent.putExtra(IMMEDIATE_PATMENT, isBarBusiModel ? (mOrderModel != null && !mOrderModel.isBarPrint()) : false);
        startActivity(intent);
        // The product list screen is closed too, so going back does not return to ordering.
        ActivityManager.getInstance().removeActivity(ProductListActivity.class);
        finish();
    }


    // 返回到首页
    private void backMainActivity() {
        // The product list is closed at once, and the toast shows first. After 500 ms the main
        // screen starts, the cart is cleared with clearProducts(false), and this screen finishes.
        ActivityManager.getInstance().removeActivity(ProductListActivity.class);
        toast(FyRes.INSTANCE.getString(R.string.toast_desk_stats_hint));
        getWindow().getDecorView().postDelayed(()->{
            startActivity(AppGlobals.INSTANCE.getMainAct());
            ShopCartManager.getInstance().clearProducts(false);
            finish();
        },500);

    }

    @Override
    protected void onDestroy() {
        // Restores the shared customer-ticket flag to true, so other screens do not inherit an
        // "off" chosen here.
        LMAppConfig.canPosPrint = true;
        super.onDestroy();
    }

    public static void toThere(BaseActivity activity, DeskInfoModel model) {
        toThere(activity, model, 0);
    }

    /**
     * Unlocks the cart, then passes the entry index and the table. onCreate reads them back
     * through "_index" and getModel.
     */
    public static void toThere(BaseActivity activity, DeskInfoModel model, int index) {
        ShopCartManager.getInstance().setLockCart(false);
        Intent intent = new Intent(activity, ConfirmDishsActivity.class);
        intent.putExtra("_index", index);
        intent.putExtra("_model", model);
        activity.startActivity(intent);
    }

}
