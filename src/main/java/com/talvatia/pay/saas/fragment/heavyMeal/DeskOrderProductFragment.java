/*
 * Shows one dining table's current order and runs table and dish actions on it. The table arrives
 * through getModel; loadDeskInfo hands it to deskSelect, and refreshLocalOrderProducts rereads the
 * order from SQLite, recomputes amounts through AppCalcManager and fills ShopCartAdapter.
 * refreshOrderProducts fetches from the server and then redraws through that same local path.
 * deskInfoModel, deskOrderModel, cartProductList and selectCartModel are shared by every action,
 * and isFront gates redraws between onResume and onPause. Actions are rebuilt into cartActionList
 * on resume, enabled per selection and dispatched by doWorkAction to DataManager requests whose
 * callbacks and EventBus messages trigger the local redraw again.
 */
package com.talvatia.pay.saas.fragment.heavyMeal;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.baselibrary.Messaage.BaseMessage;
import com.talvatia.pay.baselibrary.Messaage.MessageType;
import com.talvatia.pay.baselibrary.util.AppGlobals;
import com.talvatia.pay.baselibrary.util.EventBusHelp;
import com.talvatia.pay.baselibrary.util.FyRes;
import com.talvatia.pay.device.SSDeviceManager;
import com.talvatia.pay.device.bean.TicketPrintBean;
import com.talvatia.pay.dialog.CommomDialog;
import com.talvatia.pay.dialog.customkeyboard.KeyBoardDialogType;
import com.talvatia.pay.dialog.customkeyboard.MyNumberDialog;
import com.talvatia.pay.dialog.customkeyboard.SceneType;
import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.saas.ActivityManager;
import com.talvatia.pay.saas.CustomApplicaiton;
import com.talvatia.pay.saas.LMAppConfig;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.activity.NewCasiherActivity;
import com.talvatia.pay.saas.activity.OrderCartActivity;
import com.talvatia.pay.saas.activity.product.ProductListActivity;
import com.talvatia.pay.saas.adapter.OrderActionsAdapter;
import com.talvatia.pay.saas.adapter.ShopCartAdapter;
import com.talvatia.pay.saas.amount.ProductAmtCale;
import com.talvatia.pay.saas.calc.AppCalcManager;
import com.talvatia.pay.saas.cart.CartHelps;
import com.talvatia.pay.saas.cart.ShopCartManager;
import com.talvatia.pay.saas.config.SSAppConfig;
import com.talvatia.pay.saas.constants.VerifyAction;
import com.talvatia.pay.saas.data.ConstHelps;
import com.talvatia.pay.saas.data.DataManager;
import com.talvatia.pay.saas.data.OnDataListener;
import com.talvatia.pay.saas.delegate.DeskActionDelegate;
import com.talvatia.pay.saas.dialog.DialogUtils;
import com.talvatia.pay.saas.dialog.NopaperDialog;
import com.talvatia.pay.saas.dialog.OnCancelReasonListener;
import com.talvatia.pay.saas.dialog.PickTableDialog;
import com.talvatia.pay.saas.dialog.ReturnProductDialog;
import com.talvatia.pay.saas.dialog.SelectCashierListDialog;
import com.talvatia.pay.saas.dialog.SelectRemarkDialog;
import com.talvatia.pay.saas.dialog.SplitProductDialog;
import com.talvatia.pay.saas.dialog.TaxFeeDetailDialog;
import com.talvatia.pay.saas.dialog.TaxFeeListDialog;
import com.talvatia.pay.saas.fragment.BaseFragment;
import com.talvatia.pay.saas.fragment.product.BatchOperateFragment;
import com.talvatia.pay.saas.jarmodel.OrderModel;
import com.talvatia.pay.saas.jarmodel.OrderProductModel;
import com.talvatia.pay.saas.jarmodel.TableCacheModel;
import com.talvatia.pay.saas.jarmodel.member.MemberInfoModel;
import com.talvatia.pay.saas.listener.OnProductDiscountListener;
import com.talvatia.pay.saas.listener.OnVerifyActionListener;
import com.talvatia.pay.saas.login.LoginCtrl;
import com.talvatia.pay.saas.manager.DeskActionWorkManager;
import com.talvatia.pay.saas.manager.DeskStateManager;
import com.talvatia.pay.saas.manager.OrderCacheManager;
import com.talvatia.pay.saas.manager.OrderManager;
import com.talvatia.pay.saas.manager.PrintManager;
import com.talvatia.pay.saas.manager.SqliteProductManager;
import com.talvatia.pay.saas.message.BooleanMessage;
import com.talvatia.pay.saas.message.ModelMessage;
import com.talvatia.pay.saas.model.CartAction;
import com.talvatia.pay.saas.model.CartActionModel;
import com.talvatia.pay.saas.model.CartCouponModel;
import com.talvatia.pay.saas.model.CartProductModel;
import com.talvatia.pay.saas.model.CashierInfoModel;
import com.talvatia.pay.saas.model.DeskInfoModel;
import com.talvatia.pay.saas.model.HurryDishParam;
import com.talvatia.pay.saas.model.KDSNoticeModel;
import com.talvatia.pay.saas.model.ProductTypeModel;
import com.talvatia.pay.saas.model.TypeBindProductModel;
import com.talvatia.pay.saas.model.VerifyMenuModel;
import com.talvatia.pay.saas.params.InitDiglogParams;
import com.talvatia.pay.saas.params.OrderAddProductParams;
import com.talvatia.pay.saas.params.OrderParams;
import com.talvatia.pay.saas.params.ProductDiscountParams;
import com.talvatia.pay.saas.permission.AppPermissionHelps;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.saas.utils.ClickUtils;
import com.talvatia.pay.saas.utils.MmkvUtil;
import com.talvatia.pay.saas.utils.OrderUtils;
import com.talvatia.pay.saas.utils.StringHelp;
import com.talvatia.pay.saas.views.CartProductActionPopWindow;
import com.talvatia.pay.saas.views.OrderActionPopWindow;
import com.talvatia.pay.saas.views.cashier.CashierActionWork;
import com.talvatia.pay.saas.views.vip.VipSimpleView;
import com.talvatia.pay.translate.I18nUtils;
import com.talvatia.saas.order.client.data.resp.OrderDisCalcRspData;
import com.talvatia.saas.order.client.tax.model.TaxInfo;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import com.talvatia.pay.saas.constants.MenuId;
import com.talvatia.pay.saas.constants.AppConst;

/**
 * 单个桌台，桌台信息 + 点餐
 */
public class DeskOrderProductFragment extends BaseFragment implements OrderManager.OnOrderListener {




    /**
     * ktTv and xdTv receive the short open and create times from updateOrderTimeText; ktrTv and
     * czrTv receive cashier display names from updateSeatNum and the cashier pickers in onClick.
     */
    TextView xdTv, ktrTv, ktTv, czrTv;

    /**
     * clearDeskBtn is only shown while the table is in wait-clear state, and payBtn's final
     * visibility is worked out in changeDeskInfo from table state and permissions.
     */
    Button clearDeskBtn, payBtn, addProductBtn, refreshOrderBtn;
    /**
     * Built for the order-product scene with its extra flag set to true; its whole data list is
     * replaced on each showOrderProductList call, so nothing keeps adapter rows between redraws.
     */
    protected ShopCartAdapter adapter;
    protected ListView cartListView;
    /**
     * Each of these rows is made visible by updateMinAmt only when its amount is above zero, and
     * hidden whenever there is no table or no order.
     */
    protected View minPayAmtLayout, serviceFeeLayout, faxFeeLayout;
    protected TextView deskNameTv, payTotalAmtTv;
    TextView wxNotPayAmtTv;
    TextView orderRemarkTv, orderNoTv;
    protected TextView serviceAmtTv, faxFeeAmtTv, minPayAmtTv;

    /**
     * totalAmtTv gets a strike-through paint flag in initView, so it shows the pre-discount total
     * beside the payable amount in payAmtTv.
     */
    protected TextView discountAmtTv, totalAmtTv, payAmtTv;
    TextView userCountTv;
    private VipSimpleView memberInfoView;
    SmartRefreshLayout smartRefreshLayout;
    private View ktrLl;
    private View czrLl;
    /**
     * Both dialog fields are set only while the dialog is open: onClick stores the returned dialog
     * and its dismiss listener sets the field back to null, so showOrderProductList can push fresh
     * tax data into whichever one is showing.
     */
    private TaxFeeDetailDialog taxFeeDetailDialog; // 单个税费详情弹窗
    private TaxFeeListDialog taxFeeListDialog; // 多个税费列表弹窗

    /**
     * Used only by payOrder, which calls refreshLocalDeskCache on it before the service-fee and
     * coupon steps that lead into checkout.
     */
    protected DeskActionDelegate deskActionDelegate;

    /**
     * Replaced by a fresh instance each time a batch or package picker opens, so the field only
     * ever refers to the most recently shown picker.
     */
    BatchOperateFragment batchOperateFragment;
    /**
     * Filled with table id, name, remarks and guest count by deskSelect; handlePayOrder builds its
     * own local OrderParams of the same name and does not read this field.
     */
    OrderParams orderParams = new OrderParams();
    /**
     * deskSelect sets the table id and name and marks the request as not pre-ordered;
     * changeDeskInfo later adds the order number and third order number.
     */
    OrderAddProductParams addProductParams = new OrderAddProductParams();


    public DeskOrderProductFragment() {
    }


    private View userCountLl;

    /**
     * Set to true when refreshOrderProducts starts a server fetch and back to false inside its
     * foreground callback; while true, an UPDATE_DESK_INFO message skips its own local redraw
     * because the fetch callback will redraw.
     */
    private boolean requestOrderInfo = false; //是否为手动刷新 当前账单
    /**
     * True between onResume and onPause, and also set false when the add-product button leaves
     * this screen; refreshLocalOrderProducts, showOrderProductList and the server callback in
     * refreshOrderProducts all check it before drawing.
     */
    private boolean isFront = false; //是否为前台

    @Override
    protected Object contentViewId() {
        return R.layout.fragment_desk_order_product;
    }


    @Override
    protected void initView() {
        // Registering here lets onEventMainThread receive messages; onDestroyView unregisters, so
        // the two calls bound the time this fragment reacts to EventBus traffic.
        EventBusHelp.register(this);
        deskActionDelegate = new DeskActionDelegate();

        // The cart manager is switched to the order-product scene before the adapter is built and
        // before any buyHeavyOrderProduct call from showOrderProductList, so cart contents are
        // produced for this screen.
        ShopCartManager.getInstance().setSceneType(AppConst.ShopCartScenes.ORDER_PRODUCT_SCENES);

        cartListView = (ListView) findViewById(R.id.cartListView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(requireActivity());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        adapter = new ShopCartAdapter(requireContext(), AppConst.ShopCartScenes.ORDER_PRODUCT_SCENES, true);
        cartListView.setAdapter(adapter);

        smartRefreshLayout = (SmartRefreshLayout) findViewById(R.id.smartRefreshLayout);
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                refreshOrderProducts();
            }
        });
        smartRefreshLayout.setEnableRefresh(true);
        smartRefreshLayout.setEnableLoadMore(false);

        deskNameTv = (TextView) findViewById(R.id.deskNameTv);
        wxNotPayAmtTv = (TextView) findViewById(R.id.wxNotPayAmtTv);
        wxNotPayAmtTv.setOnClickListener(this);
        wxNotPayAmtTv.setVisibility(View.GONE);
        xdTv = (TextView) findViewById(R.id.xdTv);
        ktrTv = (TextView) findViewById(R.id.ktrTv);
        czrTv = (TextView) findViewById(R.id.czrTv);
        ktTv = (TextView) findViewById(R.id.ktTv);
        ktrLl = findViewById(R.id.ktrLl);
        czrLl = findViewById(R.id.czrLl);

        findViewById(R.id.backBtn).setOnClickListener(this);
        findViewById(R.id.handIv).setOnClickListener(this);
        findViewById(R.id.couponConsumeTv).setOnClickListener(this);

        serviceFeeLayout = findViewById(R.id.serviceFeeLayout);
        serviceAmtTv = (TextView) findViewById(R.id.serviceNoticeTv);
        faxFeeLayout = findViewById(R.id.faxFeeLayout);
        faxFeeAmtTv = (TextView) findViewById(R.id.faxFeeAmtTv);
        minPayAmtLayout = findViewById(R.id.minPayAmtLayout);
        minPayAmtTv = (TextView) findViewById(R.id.minPayAmtTv);
        minPayAmtLayout.setOnClickListener(this);
        faxFeeLayout.setOnClickListener(this);
        serviceFeeLayout.setOnClickListener(this);

        totalAmtTv = (TextView) findViewById(R.id.totalAmtTv);
        payTotalAmtTv = (TextView) findViewById(R.id.payTotalAmtTv);
        payAmtTv = (TextView) findViewById(R.id.payAmtTv);
        discountAmtTv = (TextView) findViewById(R.id.discountAmtTv);
        totalAmtTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);  //删除线

        orderRemarkTv = (TextView) findViewById(R.id.orderRemarkTv);
        orderNoTv = (TextView) findViewById(R.id.orderNoTv);

        userCountLl = findViewById(R.id.userCountLl);
        userCountTv = (TextView) findViewById(R.id.userCountTv);
        payBtn = (Button) findViewById(R.id.payBtn);
        payBtn.setOnClickListener(this);
        addProductBtn = (Button) findViewById(R.id.addProductBtn);
        addProductBtn.setOnClickListener(this);
        refreshOrderBtn = (Button) findViewById(R.id.refreshOrderBtn);
        refreshOrderBtn.setOnClickListener(this);
        clearDeskBtn = (Button) findViewById(R.id.clearDeskBtn);

        memberInfoView = (VipSimpleView) findViewById(R.id.memberInfoView);
        clearDeskBtn.setOnClickListener(this);
        findViewById(R.id.printCustomFl).setOnClickListener(this);

        // The passed model is cast to DeskInfoModel and handed straight to loadDeskInfo, which
        // reads its table name for logging, so it has to be a non-null table.
        DeskInfoModel deskInfoModel = (DeskInfoModel) getModel();
        // The shared DeskActionWorkManager is given the activity and the starting table; later
        // deskSelect calls replace this fragment's deskInfoModel but do not call setDeskInfoModel
        // again.
        DeskActionWorkManager.getInstance().setBaseActivity(getMainActivity());
        DeskActionWorkManager.getInstance().setDeskInfoModel(deskInfoModel);

        loadDeskInfo(deskInfoModel);
        // A long press first resets every action flag for the whole order through updateLockState,
        // then setSelectIndex narrows them for the pressed row and opens the action dialog;
        // returning false with no order leaves the event unconsumed.
        cartListView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                updateLockState();
                if (deskOrderModel == null){
                    return false;
                }
                setSelectIndex(position);
                return true;
            }
        });
        // isAddProduct can already be true here because deskSelect, reached through loadDeskInfo
        // above, sets it for a table in state 01; the 100 ms delay runs the jump to the product
        // list after initView returns.
        if (isAddProduct) {
            cartListView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    showProductList();
                }
            }, 100);
        }
        adapter.setOnActionItemListener(new ShopCartAdapter.OnActionItemListener() {
            @Override
            public void onActionMoreFunc(int position) {
                updateLockState();
                if (deskOrderModel == null){
                    return;
                }
                setSelectIndex(position);
            }

            // Stores the row directly without setSelectIndex, so cartActionList flags are not
            // recomputed; the popup builds its own actions from the row and table, and its choice
            // still passes through the enable check in doWorkAction.
            @Override
            public void onActionMoreFuncNew(int position, CartProductModel cartProductModel, View v) {
                if (deskOrderModel == null){
                    return;
                }
                selectCartModel = cartProductModel;
                new CartProductActionPopWindow(v, position, cartProductModel, deskInfoModel, modelCallBack -> {
                    doWorkAction(modelCallBack);
                    return null;
                }).show();

            }

            @Override
            public void onActionUpdateCount(CartProductModel cartProductModel) {
                customProductCount(cartProductModel);
            }
        });

        // The two cashier rows get click listeners only when the permission check passes, with a
        // different permission id on the phone POS project; without it the rows stay inert.
        if (AppPermissionHelps.actionCheckPermission(LMAppConfig.isPhonePosProject() ? MenuId.CASHIER_SELECT_CASHIER_ID : "501141")) {
            ktrLl.setOnClickListener(this);
            czrLl.setOnClickListener(this);
        }


        // Paint.setFlags replaces the whole flag set rather than adding to it, so these three text
        // views end up with only the underline flag.
        ktrTv.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        czrTv.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        userCountTv.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
    }

    /**
     * Each timestamp is parsed with the long pattern and redrawn with the shorter month-day,
     * hour-minute pattern after its label; a parse failure is only printed, and an empty source
     * leaves whatever text the view already had.
     */
    private void updateOrderTimeText() {
        @SuppressLint("SimpleDateFormat")
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        SimpleDateFormat shortfor = new SimpleDateFormat("MM-dd HH:mm");
        if (deskInfoModel != null && !TextUtils.isEmpty(deskInfoModel.getOpenTm())) {
            try {
                Date date = format.parse(deskInfoModel.getOpenTm());
                ktTv.setText(I18nUtils.getString(R.string.order_print_open_table_tm) + shortfor.format(date));
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        if (deskOrderModel != null && !TextUtils.isEmpty(deskOrderModel.getCrtTmStr())) {
            try {
                Date date = format.parse(deskOrderModel.getCrtTmStr());
                xdTv.setText(I18nUtils.getString(R.string.order_print_crt_tm) + shortfor.format(date));
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    @Override
    public void onResume() {
        // isFront is set before any redraw because refreshLocalOrderProducts returns early while
        // it is false; loadCartAction rebuilds the action list on every resume so permission
        // changes since the last visit take effect.
        super.onResume();

        isFront = true;

        loadCartAction();


        // The order listener id is only registered once an order is known, while the listener
        // itself is always attached; onPause removes it again.
        if (deskOrderModel != null) {
            OrderManager.getInstance().setListenerOrderId(deskOrderModel.getActionId());
        }
        OrderManager.getInstance().setOnOrderListener(this);

        //先从本地读取
        checkMemberInfoView();
        refreshLocalOrderProducts();
        czrTv.setText(DeskActionWorkManager.getInstance().getTableCashierName(deskOrderModel, deskInfoModel));
    }

    /**
     * With an order present, the member comes from SQLite keyed by the order's member open id and
     * order number, or becomes null when the open id is empty, and is written back into
     * AppCalcManager; with no order the AppCalcManager member is shown unchanged.
     */
    private void checkMemberInfoView() {
        MemberInfoModel memberInfoModel = AppCalcManager.getInstance().getMemberInfoModel();
        if (deskOrderModel != null) {
            if (!TextUtils.isEmpty(deskOrderModel.getMemberOpenId())) {
                memberInfoModel = SqliteProductManager.getInstance().findMemberInfo(deskOrderModel.getMemberOpenId(), deskOrderModel.getOrderNo());
            } else {
                memberInfoModel = null;
            }
            AppCalcManager.getInstance().setMemberInfoModel(memberInfoModel);
        }
        memberInfoView.setData(memberInfoModel, deskInfoModel);
    }

    @Override
    public void onOrderInfo(OrderModel orderModel) {
        // Replaces the order from the OrderManager callback and redraws the cart list directly,
        // without rereading SQLite or refreshing the title, seat and time texts that
        // refreshLocalOrderProducts would also update.
        deskOrderModel = orderModel;
        showOrderProductList();
    }

    @Override
    public void onPause() {
        // Clearing isFront stops the local and server redraw paths, and removing the order
        // listener stops onOrderInfo until the next onResume attaches it again.
        super.onPause();
        isFront = false;
        OrderManager.getInstance().removeListener();
    }


    /**
     * Opens the quantity dialog for one row and sends a single-entry map; the isRemark flag is
     * true only when the row's current count is 0 and the new count is above 0.
     */
    private void customProductCount(CartProductModel cartModel) {
        if (cartModel == null) {
            return;
        }
        DialogUtils.showProductUpdateCount(getMainActivity(), cartModel, (model, count) -> {
            Map<CartProductModel, Double> param = new HashMap<>();
            param.put(cartModel, count);
            sendProductCount(param, I18nUtils.getString(R.string.toast_cashier_revisions), cartModel.getCount() == 0 && count > 0);
        });
    }

    /**
     * Builds one ProductParam per map entry with goodsNumber set to the new quantity taken from
     * the map value (held in the local named discount) and NotDiscountProductNum fixed at 0; both
     * deskInfoModel and deskOrderModel must be non-null here.
     */
    private void sendProductCount(Map<CartProductModel, Double> param, String reason, boolean isRemark) {
        ProductDiscountParams productDiscountParams = new ProductDiscountParams();
        productDiscountParams.setOrderNo(deskInfoModel.getOrderNo());
        productDiscountParams.setThirdOrderNo(deskOrderModel.getThirdOrderNo());
        productDiscountParams.setTableTalvatiaId(deskInfoModel.getTermId());
        productDiscountParams.setTableTermName(deskInfoModel.getTableNm());
        productDiscountParams.setNotDiscountProductNum(0);
        for (Map.Entry<CartProductModel, Double> item : param.entrySet()) {
            CartProductModel updateModel = item.getKey();
            double discount = item.getValue();
            OrderProductModel orderProductModel = updateModel.getOrderProductModel();
            OrderParams.ProductParam productParam = CartHelps.cartProductToParam(orderProductModel);
            productParam.goodsNumber = discount; //修改数量
            productParam.setDisDiscountReason(reason);
            productParam.goodsCashierDiscount = orderProductModel.getCashierDiscount();
            productParam.goodsPracticeList = orderProductModel.getGoodsPracticeList();
            // The promotion survives only when goodsCashierDiscount is exactly 100 and the
            // promotion way is not "2"; for example discount 90 clears it to "0" and "", discount
            // 100 with way "1" keeps it, and discount 100 with way "2" clears it.
            if (!(productParam.goodsCashierDiscount == 100 && !updateModel.getOrderProductModel().getGoodsPromotionWay().equals("2"))) { //有折扣或促销方式为2时清空促销
                productParam.setPromotionId("0");
                productParam.setGoodsPromotionWay("");
            } else {
                productParam.setPromotionId(updateModel.getOrderProductModel().getPromotionId() + "");
                productParam.setGoodsPromotionWay(updateModel.getOrderProductModel().getGoodsPromotionWay());
            }
            productDiscountParams.getDetailList().add(productParam);
        }
        // On success other screens are told to refresh through UPDATE_DESK and this one rereads
        // the order from SQLite; on failure the message is shown and the status goes to the shared
        // HTTP error handler.
        DataManager.getInstance().orderUpdateCountProduct(deskInfoModel, deskOrderModel, productDiscountParams, isRemark, new OnDataListener<OrderModel>() {
            @Override
            public void callBack(HttpStatus<OrderModel> status) {
                if (status.success) {
                    EventBus.getDefault().post(new BooleanMessage(MessageType.UPDATE_DESK, true));
                    refreshLocalOrderProducts();
                } else {
                    AppInfoUtils.toast(status.msg);
                    ActivityManager.getInstance().handleHttpError(status);
                }
            }
        });
    }


    private void showActionDialog() {
        // The dialog lists only actions whose enable flag is true, in the order loadCartAction
        // added them; nothing opens when the list is empty or every action is disabled.
        if (cartActionList.isEmpty()) {
            return;
        }
        List<CartActionModel> actionModels = new ArrayList<>(cartActionList.size());
        for (CartActionModel actionModel : cartActionList) {
            if (actionModel.enable) {
                actionModels.add(actionModel);
            }
        }
        if (actionModels.isEmpty()) {
            return;
        }

        DialogUtils.showOrderActionsDialog(getMainActivity(), actionModels, new OrderActionsAdapter.OnOrderItemListener() {
            @Override
            public void onItemClick(CartActionModel item) {
                doWorkAction(item);
            }
        });
    }


    /**
     * 执行购物车选项里的具体操作动作
     *
     * @param model
     */
    private void doWorkAction(CartActionModel model) {
        // Dispatches on actionId through a chain of early-returning checks, so the first match
        // wins and an unmatched id does nothing; a null or disabled model returns at once, and
        // most dish-level branches act on selectCartModel rather than on the model passed in.
        if (model == null || !model.enable) {
            return;
        }

        // ca_30 toggles the table lock through lockOrder, which asks for confirmation before
        // sending the new state.
        if ("ca_30".equals(model.actionId)) {
            lockOrder();
            return;
        }
        // A single-dish hurry needs a selected row whose product isCanPrint; hurryOrCallDish with
        // a null list then works from the selected row and opens the child picker for a package.
        if (CartAction.PRODUCT_EXPEDTED.equals(model.actionId)) {
            CartProductModel cartProductModel = getSelectCartModel();
            if (cartProductModel == null) {
                return;
            }
            if (!cartProductModel.getOrderProductModel().isCanPrint()) {
                AppInfoUtils.toast(I18nUtils.getString(R.string.you_cai_pin_wei_zhi_fu_dqing_xian_zhi_fu_hou_zai_cao_zuo));
                return;
            }
            hurryOrCallDish(null, true);
            return;
        }
        // ca_23 needs a printable selected row that is in wait time: a package qualifies when at
        // least one child isDishWaitTime, a plain dish when it is itself in wait time; it then
        // calls hurryOrCallDish with isHurryDish false.
        if ("ca_23".equals(model.actionId)) {
            CartProductModel cartProductModel = getSelectCartModel();
            if (cartProductModel == null) {
                return;
            }
            if (!cartProductModel.getOrderProductModel().isCanPrint()) {
                AppInfoUtils.toast(I18nUtils.getString(R.string.you_cai_pin_wei_zhi_fu_dqing_xian_zhi_fu_hou_zai_cao_zuo));
                return;
            }
            if (cartProductModel.getOrderProductModel().isPackage()) {
                boolean hasWaitingChild = false;
                for (OrderProductModel child : cartProductModel.getOrderProductModel().getPackageDetailList()) {
                    if (child.isDishWaitTime()) {
                        hasWaitingChild = true;
                        break;
                    }
                }
                if (!hasWaitingChild) {
                    AppInfoUtils.toast(I18nUtils.getString(R.string.dang_qian_cai_pin_bu_shi_deng_jiao_zhuang_tai_i));
                    return;
                }
            } else {
                if (!cartProductModel.getOrderProductModel().isDishWaitTime()) {
                    AppInfoUtils.toast(I18nUtils.getString(R.string.dang_qian_cai_pin_bu_shi_deng_jiao_zhuang_tai_i));
                    return;
                }
            }
            hurryOrCallDish(null, false);
            return;
        }
        // Builds the candidate list for the batch picker: group headers, new-order rows, deleted
        // lines and table-charge lines are skipped, any remaining line that is not printable
        // aborts the whole action with a toast, and table-level lines are skipped only after that
        // check.
        if (CartAction.PRODUCT_BATCH_EXPEDTED.equals(model.actionId)
                || "ca_22".equals(model.actionId)) {
            batchOperateFragment = BatchOperateFragment.Companion.newInstance();
            List<OrderProductModel> productModelList = new ArrayList<>();
            HashMap<Long, List<Long>> packageSubProductMap = new HashMap<>();
            for (CartProductModel item : cartProductList) {
                if (item.isGroupHeader() || item.isNewOrder() || item.getOrderProductModel().isDelete() || item.getOrderProductModel().isTableChargeProduct()){
                    continue;
                }
                if (!item.getOrderProductModel().isCanPrint()) {
                    AppInfoUtils.toast(I18nUtils.getString(R.string.you_cai_pin_wei_zhi_fu_dqing_xian_zhi_fu_hou_zai_cao_zuo));
                    return;
                }
                if (item.getOrderProductModel().isTableLevelProduct()) {
                    continue;
                }
                if (item.getOrderProductModel().isPackage()) {
                    List<Long> subDetailNos = new ArrayList<>();
                    for (OrderProductModel child : item.getOrderProductModel().getPackageDetailList()) {
                        if (model.actionId == "ca_22") {
                            if (child.isDishWaitTime()) {
                                subDetailNos.add(child.getDetailNo());
                            }
                        } else {
                            if (!child.isDishWaitTime()) {
                                subDetailNos.add(child.getDetailNo());
                            }
                        }
                    }
                    // A package joins the picker only when at least one child passed the filter,
                    // and the map records those child detail numbers under the package's own
                    // detail number for the grouped picker.
                    if (!subDetailNos.isEmpty()) {
                        productModelList.add(item.getOrderProductModel());
                        packageSubProductMap.put(item.getOrderProductModel().getDetailNo(), subDetailNos);
                    }
                } else {
                    if (model.actionId == "ca_22") {
                        if (item.getOrderProductModel().isDishWaitTime()) {
                            productModelList.add(item.getOrderProductModel());
                        }
                    } else {
                        if (!item.getOrderProductModel().isDishWaitTime()) {
                            productModelList.add(item.getOrderProductModel());
                        }
                    }
                }
            }
            if (productModelList.isEmpty()) {
                AppInfoUtils.toast(I18nUtils.getString(R.string.mei_you_ke_cao_zuo_cai_pin_e_i));
                return;
            }
            batchOperateFragment.setGroupedData(productModelList, packageSubProductMap);
            // The picker's callback chooses the mode again with equals: PRODUCT_BATCH_EXPEDTED
            // sends a hurry, any other id reaching here sends a call.
            batchOperateFragment.setGroupedListener((detailNoList, thirdDetailNoList) -> {
                if (CartAction.PRODUCT_BATCH_EXPEDTED.equals(model.actionId)) {
                    batchHurryOrCallDish(detailNoList, thirdDetailNoList, true);
                } else {
                    batchHurryOrCallDish(detailNoList, thirdDetailNoList, false);
                }
            });
            batchOperateFragment.showNow(getChildFragmentManager(), "select_batch");
            return;
        }
        if (CartAction.PRODUCT_CANCEL.equals(model.actionId)) {
            // When checkGroupPayAlert returns true it has shown its own dialog, and removal runs
            // later from that dialog's button; when it returns false, removal starts straight
            // away.
            if (CashierActionWork.Companion.checkGroupPayAlert(ActivityManager.getInstance().getCurrentActivity(), deskOrderModel, getSelectCartModel(), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    removeCartModel();
                }
            })) {
                return;
            }
            removeCartModel();
            return;
        }
        // Discount and free-of-charge share one dialog; the action model is passed through so the
        // dialog can tell which of the two was chosen.
        if (CartAction.PRODUCT_DISCOUNT.equals(model.actionId) || CartAction.PRODUCT_FREE.equals(model.actionId)) {
            customProductDiscount(model);
            return;
        }
        if ("ca_13".equals(model.actionId)) {
            // ca_13 marks the selected dish finished, and ca_13_permission below opens the batch
            // finish picker over the whole cart.
            finshDish();
            return;
        }
        if ("ca_13_permission".equals(model.actionId)){
            batchFinshDish();
            return;
        }

        if (CartAction.ORDER_PRINT.equals(model.actionId)) {
            // Prints the pre-settlement ticket by creating the pay order with isPrint true; the
            // second argument is not read by createPayOrder.
            createPayOrder(true, false);
            return;
        }

        // ca_4 is only added to the action list on the phone POS project; it prints through
        // printHeavyOrder once the order passes isCanPrintCustomerTicket, then calls
        // orderCouldPrint with true.
        if ("ca_4".equals(model.actionId)) {
            if (deskOrderModel == null) {
                return;
            }
            if (!CartHelps.isCanPrintCustomerTicket(deskOrderModel)) {
                toast(I18nUtils.getString(R.string.you_cai_pin_wei_zhi_fu_dqing_xian_zhi_fu_hou_zai_da_yin_ke_dan));
                return;
            }
            if (deskOrderModel != null) {
                PrintManager.getInstance().printHeavyOrder("ca_4", deskOrderModel);
                DataManager.getInstance().orderCouldPrint(deskOrderModel, true);
            }
            return;
        }

        if ("ca_3".equals(model.actionId)) {
            if (deskOrderModel == null) {
                return;
            }
            if (!CartHelps.isCanPrintCustomerTicket(deskOrderModel)) {
                toast(I18nUtils.getString(R.string.you_cai_pin_wei_zhi_fu_dqing_xian_zhi_fu_hou_zai_da_yin_ke_dan));
                return;
            }
            // On the desk project the ticket prints locally only on a POS device with the
            // local-print config on, otherwise a type 02 print message goes to the server; phone
            // POS always prints locally, and other project types print nothing.
            if (LMAppConfig.isDeskProject()) {
                if (CustomApplicaiton.isPosDevice && SSAppConfig.getLocalConfig().isDcbLocalPrintCustomTicket()) {
                    deskOrderModel.needPrint = true; //设置本地打印
                    PrintManager.getInstance().printCustomerOrder(deskOrderModel);
                }else {
                    DataManager.getInstance().sendPrintMsg(deskOrderModel, "02", true, status -> AppInfoUtils.toast(status.msg));
                }
            } else if (LMAppConfig.isPhonePosProject()) {
                deskOrderModel.needPrint = true; //设置本地打印
                PrintManager.getInstance().printCustomerOrder(deskOrderModel);
            }
            return;
        }

        if ("ca_6".equals(model.actionId)) {
            // A table with a service fee model cannot change table here: the dialog has its
            // positive button removed and only dismisses, and changeTable runs only when no fee
            // model is present.
            if (deskOrderModel.tableServiceFeeModel != null) {
                CommomDialog cd = new CommomDialog(getActivity(), I18nUtils.getString(R.string.dang_qian_zhuo_tai_you_ji_fei_dqing_dao_shou_yin_ji_cao_zuo_huan_tai_e));
                cd.setPositiveButton(null).setNegativeButton(I18nUtils.getString(R.string.zhi_dao_le)).setListener(new CommomDialog.OnCloseListener() {
                    @Override
                    public void onClick(Dialog dialog, boolean confirm) {
                        dialog.dismiss();
                    }
                });
                cd.show(); //如果有就餐费，拒绝换台
            } else {
                changeTable();
            }
            return;
        }

        if ("ca_7".equals(model.actionId)) {
            mergeOrder();
            return;
        }

        if (CartAction.BATCH_TRANGER_DISH.equals(model.actionId)) {
            // Any earlier batch-transfer dialog is dismissed before a new one is created with the
            // table and the order's offline version as a string.
            if (tranferDishMoreSelectFragment != null) {
                tranferDishMoreSelectFragment.dismiss();
            }
            tranferDishMoreSelectFragment = TranferDishMoreSelectFragment.Companion.newInstance(deskInfoModel, deskOrderModel.getOfflineOrderVersion() + "");
            tranferDishMoreSelectFragment.show(getChildFragmentManager(), "TranferDishSelectFragment");
            return;
        }
        if (CartAction.ORDER_PRODUCT_CHANGE_TABLE.equals(model.actionId)) {
            if (CashierActionWork.Companion.checkGroupPayAlert(ActivityManager.getInstance().getCurrentActivity(), deskOrderModel, getSelectCartModel(), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    dishChangeTable();
                }
            })) {
                return;
            }
            dishChangeTable();
            return;
        }
        if ("ca_8".equals(model.actionId)) {
            deskErrorUpdate();
            return;
        }
        // Both cancel ids go to orderCancel with no prompt text, so the prompt is built there from
        // the table state.
        if (CartAction.ORDER_CANCEL.equals(model.actionId) || CartAction.ORDER_CANCEL_DESK.equals(model.actionId)) {
            orderCancel(null);
            return;
        }
        if ("ca_12".equals(model.actionId)) {
            splitDish();
            return;
        }
        if (CartAction.PRODUCT_CANCEL_DISCOUNT.equals(model.actionId)) {
            revertProductDiscount();
            return;
        }

        if ("ca_29".equals(model.actionId)) {
            // ca_29 is only added when running on a POS device; it prints the table's customer QR
            // code from the table model alone, without needing an order.
            PrintManager.getInstance().printTableCustomQrCode(deskInfoModel);
            return;
        }
        if ("ca_28".equals(model.actionId)) {
            // Opens the type 12 remark dialog; the notice is sent with order number 0 when there
            // is no order, and when isCall is set every order product currently in wait time is
            // also called with needPrint false, so nothing is printed.
            DialogUtils.showRemarkDialogByType(getActivity(), true, "12", R.array.back_notify_remark, "", new SelectRemarkDialog.RemarkListener() {
                @Override
                public void remarkListener(String remark, boolean isCall) {
                    ActivityManager.getInstance().showDialog();
                    DataManager.getInstance().sendBackTicketNotifyMsg(deskInfoModel, deskOrderModel != null ? deskOrderModel.getOrderNo() : 0, remark, status -> {
                        ActivityManager.getInstance().dismissDialog();
                        if (!status.success) {
                            AppInfoUtils.toast(status.msg);
                        } else {
                            AppInfoUtils.toast(I18nUtils.getString(R.string.cao_zuo_cheng_gong_4));
                        }
                    });
                    if (isCall) {
                        List<Long> detailNos = new ArrayList<>();
                        for (CartProductModel item : ShopCartManager.getInstance().getOrderProductList()) {
                            if (item.getOrderProductModel().isDishWaitTime()) {
                                detailNos.add(item.getOrderProductModel().getDetailNo());
                            }
                        }
                        hurryOrCallDish(detailNos, false, false); //只是呼叫不打印
                    }
                }

                @Override
                public void cancel() {

                }
            });
        }
    }

    /**
     * Any open single-dish transfer dialog is dismissed first; the selected row must be printable,
     * and the new dialog gets the table, the offline order version as a string and the row's
     * action id.
     */
    private void dishChangeTable() {
        if (tranferSingleDishFragment != null) {
            tranferSingleDishFragment.dismiss();
        }
        CartProductModel cartProductModel = getSelectCartModel();
        if (cartProductModel == null) {
            return;
        }
        if (!cartProductModel.getOrderProductModel().isCanPrint()) {
            toast(selectCartModel.getOrderProductModel().getProductSpecName() + I18nUtils.getString(R.string.wei_zhi_fu_dbu_neng_zhuan_zhuo));
            return;
        }

        this.tranferSingleDishFragment = TranferSingleDishFragment.Companion.newInstance(deskInfoModel, deskOrderModel.getOfflineOrderVersion() + "", false, selectCartModel.getOrderProductModel().getActionId());
        this.tranferSingleDishFragment.show(getChildFragmentManager(), "tranferSingleDishFragment");
        this.tranferSingleDishFragment.setCompleteListener(() -> null);
    }

    /**
     * True only for ids in CartAction.simpleProductAction; those are the actions that need a
     * selected dish.
     */
    private boolean isProductAction(String actionId) {
        if (CartAction.simpleProductAction.contains(actionId)) {
            return true;
        }
        return false;
    }

    public boolean isLockDesk() {
        // Locked only when an order exists and its lock flag is the string "1"; no order counts as
        // unlocked.
        return deskOrderModel != null && "1".equals(deskOrderModel.getIsOrderLocked());
    }

    public boolean isWaitClear() {
        // State 04 is the state changeDeskInfo and the action filters treat as waiting to be
        // cleared.
        return deskInfoModel != null && "04".equals(deskInfoModel.getTableState());
    }

    /**
     * setSelectIndex assigns this only for a real product row and returns before touching it for
     * -1 or a header, so after a refresh it still refers to the last row picked.
     */
    protected CartProductModel selectCartModel;
    /**
     * Null whenever no order is shown or the screen is not in front; with grouping enabled it also
     * holds header rows, which every loop over it skips.
     */
    protected List<CartProductModel> cartProductList;

    /**
     * 设置选中游标
     *
     * @param index
     */
    private void setSelectIndex(int index) {
        // The adapter highlight is always updated, even for -1; an index of -1 short-circuits the
        // bounds check before cartProductList is read, so refresh paths can call this while the
        // list is still null.
        adapter.setSelectIndex(index);
        CartProductModel selectModel = null;
        boolean isSimpleAction = false;
        if (index >= 0 && index < cartProductList.size()) {
            selectModel = cartProductList.get(index);
            if (selectModel.isGroupHeader()) {
                return;
            }
            // A row allows single-dish actions only when it is not deleted, not paid and not a pck
            // product.
            if (!selectModel.getOrderProductModel().isDelete() && !selectModel.getOrderProductModel().isPayDone() && !selectModel.getOrderProductModel().isPckProduct()) {
                isSimpleAction = true;
            }
        }
        // No valid row means no change to action flags and no dialog, which is how refresh paths
        // clear the highlight without popping anything up.
        if (selectModel == null){
            return;
        }
        selectCartModel = selectModel;
        boolean isWaitClear = isWaitClear();
        boolean isLockDesk = isLockDesk();

        for (CartActionModel item : cartActionList) {
            // In wait-clear state only the actions in clearDeskAction are enabled, whatever row is
            // selected.
            if (isWaitClear) {
                if (CartAction.clearDeskAction.contains(item.actionId)) {
                    item.enable = true;
                } else {
                    item.enable = false;
                }
                continue;
            }
            if (!isLockDesk) {
                // On an unlocked table dish actions follow the row's eligibility; an unpaid,
                // undeleted package narrows them further to simplePackageAction.
                if (isProductAction(item.actionId)) {
                    item.enable = isSimpleAction;
                    if (selectModel != null && !selectModel.getOrderProductModel().isDelete()
                            && !selectModel.getOrderProductModel().isPayDone()) {
                        if (selectModel.getOrderProductModel().isPackage()) {
                            item.enable = CartAction.simplePackageAction.contains(item.actionId);
                        }
                        if (item.actionId == CartAction.PRODUCT_CANCEL_DISCOUNT && !selectModel.getOrderProductModel().isOnlyProductDis()) {
                            item.enable = false;
                        }
                        if (item.actionId == "ca_12" && selectModel.getCount() <= 1) {
                            item.enable = false;
                        }
                    }
                    continue;
                }
                // isIntepterMerge has already disabled the merge action when it returns true, so
                // skipping the rest keeps that flag off.
                if (isIntepterMerge(deskOrderModel, item)) {
                    continue;
                }
                item.enable = true;
                if (item.actionId == CartAction.BATCH_TRANGER_DISH
                        || item.actionId == "ca_22"
                        || item.actionId == CartAction.PRODUCT_BATCH_EXPEDTED
                        || item.actionId == "ca_13_permission") {
                    item.enable = false; //选中单个商品时不显示批量操作
                }
                continue;
            }
            // On a locked table every single-dish action is disabled and every other action
            // enabled, and the batch actions are then forced off because a single row is selected.
            if (CartAction.simpleProductAction.contains(item.actionId)) {
                item.enable = false;
            } else {
                item.enable = true;
            }
            if (item.actionId == CartAction.BATCH_TRANGER_DISH
                    || item.actionId == "ca_22"
                    || item.actionId == CartAction.PRODUCT_BATCH_EXPEDTED
                    || item.actionId == "ca_13_permission") {
                item.enable = false; //选中单个商品时不显示批量操作
            }
        }

        // The dialog opens only after all flags are set, so it lists exactly the actions enabled
        // for this row.
        showActionDialog();
    }


    /**
     * Replaced from SQLite in refreshLocalOrderProducts and deskSelect, from server results in
     * several callbacks and from onOrderInfo; null means the table has no order to show yet.
     */
    private OrderModel deskOrderModel;
    /**
     * Once true it stays true: deskSelect only sets it from the table state while it is false, and
     * the add-product click sets it directly.
     */
    private boolean isAddProduct;

    @Override
    public void onResumeCommon() {
        super.onResumeCommon();
    }

    TranferDishMoreSelectFragment tranferDishMoreSelectFragment;//拆转菜
    TranferSingleDishFragment tranferSingleDishFragment;//换台转菜

    /**
     * Runs on the main thread for every EventBus message; most cases just trigger a local redraw,
     * and table-related cases first check that the message is about this table.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(BaseMessage message) {
        super.onEventMainThread(message);
        XLog.d(TAG + "   message.wha： " + message.what + " isFront ： " + isFront);
        switch (message.what) {
            case MessageType.NO_PAPER: //打印缺纸
                // The out-of-paper dialog only shows while the fragment is alive and visible;
                // confirming re-runs the ticket task with the TicketPrintBean carried in the
                // message.
                if (!isAlive() || isHidden()) {
                    return;
                }
                XLog.d("DeskOrderProductFragment no paper");
                ModelMessage modelMessage1 = (ModelMessage) message;
                DialogUtils.showNopaperDialog(getMainActivity(), new NopaperDialog.OnSubitListener() {
                    @Override
                    public void onConfirm() {
                        //点击继续
                        SSDeviceManager.getInstance().getTicketTask().execute((TicketPrintBean) modelMessage1.model);
                    }
                });
                break;
            case MessageType.KDS_NOTICE_MSG: {
                // The KDS notice for this table is reloaded from SQLite and passed to the adapter
                // only when one exists, so a missing record leaves the adapter's current notice in
                // place.
                if (isFragmentHide) {
                    return;
                }
                if (deskInfoModel != null) {
                    KDSNoticeModel model = SqliteProductManager.getInstance().getKDSNoticeModel(deskInfoModel.getTermId());
                    if (model != null) {
                        adapter.setKdsNoticeModel(model);
                    }
                }
            }
            break;
            case MessageType.DESK_SELECT:
                // A selection for another table is ignored when both ids are known; otherwise the
                // table is reloaded through loadDeskInfo.
                DeskInfoModel deskInfoNew = (DeskInfoModel) ((ModelMessage) message).model;
                if (deskInfoNew != null && deskInfoModel != null && deskInfoNew.getId() != deskInfoModel.getId()) {
                    return;
                }
                loadDeskInfo(deskInfoNew);
                break;
            case MessageType.DESK_UPDATE_LOCAL:
                refreshLocalOrderProducts();
                break;
            case MessageType.ORDER_REFRESH_ALL_CALC_AMT:
                refreshLocalOrderProducts();
                break;
            case MessageType.ORDER_DIS_CHANGE:
                // The change is applied only when the cached table's order number matches the
                // order on screen.
                if (isFragmentHide || deskOrderModel == null) {
                    return;
                }
                TableCacheModel tableCache = (TableCacheModel) ((ModelMessage) message).model;
                if (tableCache.getOrderNo() != deskOrderModel.getOrderNo()) {
                    return;
                }
                refreshLocalOrderProducts();
                return;
            case MessageType.UPDATE_DESK_INFO:  //桌台状态更新
                // Only handled while in front, and only for the same table id.
                if (!isFront) {
                    return;
                }
                DeskInfoModel deskInfoNew1 = (DeskInfoModel) ((ModelMessage) message).model;
                if (deskInfoNew1 != null && deskInfoModel != null) {
                    if (deskInfoNew1.getId() != deskInfoModel.getId()) {
                        return;
                    }
                    XLog.d(TAG + "   更新桌台：" + deskInfoNew1.getTableNm() + "  requestOrderInfo : " + requestOrderInfo + "  旧桌台 isFirstOpenDesk  :" + deskInfoModel.isFirstOpenDesk + " 新桌台  isFirstOpenDesk :" + deskInfoNew1.isFirstOpenDesk);
                    // isFirstOpenDesk is copied from the old table object before deskSelect
                    // replaces it, so the incoming update does not reset that flag.
                    deskInfoNew1.isFirstOpenDesk = deskInfoModel.isFirstOpenDesk;
                    deskSelect(deskInfoNew1);
                    // While a server fetch from refreshOrderProducts is pending, its callback will
                    // redraw, so the redraw here is skipped.
                    if (!requestOrderInfo) {//需要判断是否为 手动刷新
                        refreshLocalOrderProducts();
                    }
                }
        }
    }

    /**
     * Assigned by deskSelect and set to null by goHomeFragment; cleanDeskAndOpen also writes
     * fields on it before reopening the table.
     */
    DeskInfoModel deskInfoModel;

    /**
     * 尝试加载订单
     *
     * @param deskInfoNew
     */
    private void loadDeskInfo(DeskInfoModel deskInfoNew) {
        // The order number shows "--" until a table is confirmed, and deskSelect runs before
        // deskOrderModel is cleared, so its SQLite lookup only runs when no order was held before.
        orderNoTv.setText("--");
        Log.d(TAG, "选中桌台：" + deskInfoNew.getTableNm() + "  isFirstOpenDesk : " + deskInfoNew.isFirstOpenDesk);
        deskSelect(deskInfoNew);
        // Clearing the order after deskSelect stops an order from the previous table surviving;
        // refreshLocalOrderProducts does nothing while isFront is false, so the order can stay
        // null until the next local refresh.
        deskOrderModel = null;
        refreshLocalOrderProducts();//本地订单显示
        refreshOrderProducts();
        // The order number is read back from deskInfoModel. If deskSelect went home and set it to
        // null, the placeholder text is kept.
        if (deskInfoModel == null) {
            return;
        }
        orderNoTv.setText(I18nUtils.getString(R.string.ding_dan_hao_b) + deskInfoModel.getOrderNo());
    }

    private void updateTitleText() {
        // The title is the table name, plus a suffix when the order is a bar print, plus the meal
        // code in brackets when the order has one and the config shows meal codes; deskInfoModel
        // must be non-null, which refreshLocalOrderProducts checks before calling it.
        boolean isBarFood = deskOrderModel != null && deskOrderModel.isBarPrint();
        String tableName = deskInfoModel.getTableNm();
        if (isBarFood) {
            tableName = tableName + I18nUtils.getString(R.string.xian_chi_hou_fu_3);
        }
        if (deskOrderModel != null && !TextUtils.isEmpty(deskOrderModel.getMealCode())) {
            if (SSAppConfig.getLocalConfig().isOrderCartShowMealCode()) {
                tableName = tableName + I18nUtils.getString(R.string.pai_hao_b) + deskOrderModel.getMealCode() + ")";
            }
        }
        deskNameTv.setText(tableName);
    }

    /**
     * 手动刷新桌台
     *
     * @param deskInfoNew
     */
    private void deskSelect(DeskInfoModel deskInfoNew) {
        // The table listener in DeskStateManager follows every switch, including a switch to null,
        // before any state check.
        deskInfoModel = deskInfoNew;
        DeskStateManager.getInstance().setListenerDeskInfo(deskInfoModel);
        if (deskInfoModel == null) {
            return;
        }
        // State 00 leaves the screen through goHomeFragment, which sets deskInfoModel back to
        // null.
        if (deskInfoModel.getTableState().equals("00")) {
            goHomeFragment();
            return;
        }
        // In state 02 an empty order closes the transfer dialogs and the loading dialog and offers
        // to cancel the table with a recovery prompt; otherwise the table's KDS notice is marked
        // not to show on the table and saved, and the adapter gets it, or null.
        if (deskInfoModel.getTableState().equals("02")) {
            if (deskInfoModel.isEmptyOrder()) {//没有点菜
                if (tranferDishMoreSelectFragment != null) {
                    tranferDishMoreSelectFragment.dismiss();
                }
                if (tranferSingleDishFragment != null) {
                    tranferSingleDishFragment.dismiss();
                }
                ActivityManager.getInstance().dismissDialog();
                orderCancel("【" + deskInfoModel.getTableNm() + I18nUtils.getString(R.string.nzhuo_tai_ke_neng_cun_zai_yi_chang_dshi_fou_jin_xing_yi_chang_hui_fu_j));
                return;
            }
            KDSNoticeModel noticeModel = SqliteProductManager.getInstance().getKDSNoticeModel(deskInfoModel.getTermId());
            if (noticeModel != null) {
                noticeModel.setShowInDesk(false); //不再在桌台中显示KDS提醒
                SqliteProductManager.getInstance().saveOrUpdateKDSNoticeModel(noticeModel);
            }
            adapter.setKdsNoticeModel(noticeModel);
        }

        // The order is only loaded from SQLite when none is held, so an order already in memory is
        // kept.
        if (deskOrderModel == null) {
            deskOrderModel = SqliteProductManager.getInstance().findOrder(deskInfoModel.getActionId());
        }

        orderParams.setHeavy(true);
        orderParams.setTableTalvatiaId(deskInfoModel.getTermId());
        orderParams.setTableTermName(deskInfoModel.getTableNm());
        orderParams.setTableRemarks(deskInfoModel.getTableRemarks());
        orderParams.setPreOrder(true);
        orderParams.setGuestsCount(deskInfoModel.getCurSeatNum());
        addProductParams.setTableTalvatiaId(deskInfoModel.getTermId());
        addProductParams.setTableTermName(deskInfoModel.getTableNm());
        addProductParams.setPreOrder(false);//非预点,直接创建订单
        // isAddProduct is sticky: once true it stays true, otherwise it becomes true for a table
        // in state 01.
        if (!isAddProduct) {
            isAddProduct = deskInfoModel.getTableState().equals("01");
        }
        // Clears the row highlight without opening the action dialog, then changeDeskInfo redraws
        // the buttons for the new table.
        setSelectIndex(-1);
        changeDeskInfo();
    }

    /**
     * Rebuilt from scratch in loadCartAction on every resume; setSelectIndex and updateLockState
     * then change the enable flags of its entries in place.
     */
    List<CartActionModel> cartActionList = new ArrayList<>(2);

    private void loadCartAction() {
        // The order of the adds below is the order in which enabled actions appear in the action
        // dialog.
        cartActionList.clear();
        addCartAction(cartActionList, CartAction.PRODUCT_EXPEDTED); //催菜
        addCartAction(cartActionList, "ca_23"); //叫起
        addCartAction(cartActionList, CartAction.PRODUCT_CANCEL); //退菜
        addCartAction(cartActionList, CartAction.PRODUCT_DISCOUNT); //商品折扣
        addCartAction(cartActionList, CartAction.PRODUCT_CANCEL_DISCOUNT); //取消折扣
        addCartAction(cartActionList, CartAction.ORDER_CANCEL); //桌台订单撤销
        addCartAction(cartActionList, "ca_13"); //划菜
        addCartAction(cartActionList, CartAction.ORDER_PRINT); //打印预结单
        addCartAction(cartActionList, "ca_3"); //打印客单
        if (LMAppConfig.isPhonePosProject()) {
            addCartAction(cartActionList, "ca_4");
        }
        addCartAction(cartActionList, "ca_6"); //换台
        addCartAction(cartActionList, "ca_7"); //并单
        addCartAction(cartActionList, CartAction.ORDER_PRODUCT_CHANGE_TABLE); //手动选择菜品转台
        addCartAction(cartActionList, CartAction.PRODUCT_BATCH_EXPEDTED); //一键催菜
        addCartAction(cartActionList, "ca_22"); //一键叫起
        addCartAction(cartActionList, CartAction.BATCH_TRANGER_DISH); //批量转菜

        addCartAction(cartActionList, "ca_13_permission"); //一键划菜
        if (CustomApplicaiton.isPosDevice) {
            addCartAction(cartActionList, "ca_29");
        }

    }

    public boolean isIntepterMerge(OrderModel orderModel, CartActionModel item) {
        // Only the merge action can be intercepted: it is disabled when the order is a parent
        // order or the user has multi-pay, and true tells callers to leave that flag alone.
        if (item != null && "ca_7".equals(item.actionId)) {
            if ((orderModel != null && orderModel.isParentOrder()) || LoginCtrl.getInstance().getUserModel().isMultiPay()) {
                item.enable = false;
                return true;
            }
        }
        return false;
    }

    private void addCartAction(List<CartActionModel> actionsList, String actionId) {
        // Suffix tags are stripped to get the permission code, and any id containing ca_ is added
        // with no permission check at all; other ids are checked, and on phone POS the code is
        // parsed as a long. Ids with no matching CartActionModel are logged and dropped.
        String permissionCode = actionId.replace("_permission", "").replace("_newproduct", "");
        if (actionId.contains("ca_")
                || AppPermissionHelps.actionCheckPermission(LMAppConfig.isPhonePosProject() ? Long.parseLong(permissionCode) : permissionCode)) {
            CartActionModel cartActionModel = CartActionModel.getCartActionModel(actionId);
            if (cartActionModel != null) {
                actionsList.add(cartActionModel);
            } else {
                XLog.i("  addCartAction   action : " + actionId + "   不支持 ");
            }
        }
    }


    /**
     * 锁定桌台
     */
    private void lockOrder() {
        // The requested state is the opposite of the current lock; after confirmation deskLock
        // sends it, and only success redraws and posts UPDATE_DESK, while failure leaves the
        // screen as it was.
        final boolean isNewLockState = !isLockDesk();
        int lockMsg;
        if (isNewLockState) {
            lockMsg = R.string.dialog_lock_desk;
        } else {
            lockMsg = R.string.shi_fou_yao_mjie_suo_ndang_qian_ding_dan_j;
        }
        String title = I18nUtils.getString(R.string.wen_xin_ti_shi);
        String tips = I18nUtils.getString(lockMsg);
        DialogUtils.showWarnDialog(requireActivity(), title, tips, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }, (dialog, which) -> {
            dialog.dismiss();
            DataManager.getInstance().deskLock(deskInfoModel, isNewLockState, new OnDataListener<OrderModel>() {
                @Override
                public void callBack(HttpStatus<OrderModel> status) {
                    if (status.success) {
                        refreshLocalOrderProducts();
                        EventBus.getDefault().post(new BooleanMessage(MessageType.UPDATE_DESK, true));
                    }
                }
            });
        });
    }

    /**
     * 切换桌台后更新界面状态
     */
    private void changeDeskInfo() {
        // Nothing is redrawn for no table or state 00, because those cases are on their way back
        // to the home screen.
        if (deskInfoModel == null || deskInfoModel.getTableState().equals("00")) {
            XLog.i("  changeDeskInfo : " + (deskInfoModel == null));
            return;
        }
        setTitle(deskInfoModel.getTableNm());
        orderNoTv.setText(I18nUtils.getString(R.string.ding_dan_hao_b) + deskInfoModel.getOrderNo());
        updateSeatNum();
        needCreateOrder = deskInfoModel.getTableState().equals("01");
        // The guest-count row only becomes clickable once a table passes the check above.
        userCountLl.setOnClickListener(this);
        if (needCreateOrder) {
            payBtn.setVisibility(View.GONE); //没有下单，不显示
        } else {
            payBtn.setVisibility(View.VISIBLE);
        }
        addProductParams.setOrderNo(deskInfoModel.getOrderNo());
        addProductParams.setThirdOrderNo(deskInfoModel.getThirdOrderNo());
        // In wait-clear state the clear button shows under its permission, the add button is
        // relabelled, and pay is hidden; otherwise clear hides, pay shows and the add button keeps
        // its normal label.
        if (isWaitClear()) {
            clearDeskBtn.setVisibility(View.VISIBLE);
            addProductBtn.setText(I18nUtils.getString(R.string.ji_xu_jia_cai));
            payBtn.setVisibility(View.GONE);
            AppPermissionHelps.viewCheckPermission(clearDeskBtn, LMAppConfig.isPhonePosProject()? MenuId.CASHIER_TABLE_CLEAR_TABLE_ID :"501130");
        } else {
            clearDeskBtn.setVisibility(View.GONE);
            payBtn.setVisibility(View.VISIBLE);
            addProductBtn.setText(I18nUtils.getString(R.string.jia_cai));
        }
        // The pay button's final visibility: on the desk project it hides only when both pay
        // permissions are missing, and for a desk-business user on other projects
        // viewCheckPermission applies the pay menu id.
        if (payBtn.getVisibility() == View.VISIBLE) {
            if (LoginCtrl.getInstance().getUserModel().isDeskBusi() || LMAppConfig.isDeskProject()) {
                if (LMAppConfig.isDeskProject()) {
                    if (!AppPermissionHelps.actionCheckPermission("501117") && !AppPermissionHelps.actionCheckPermission("501116")) { //两个权限都没有才隐藏
                        payBtn.setVisibility(View.GONE);
                    }
                } else {
                    AppPermissionHelps.viewCheckPermission(payBtn, MenuId.CASHIER_GO_PAY_ID);
                }
            }
        }
        if (addProductBtn.getVisibility() == View.VISIBLE) {
            AppPermissionHelps.viewCheckPermission(addProductBtn, LMAppConfig.isPhonePosProject()? MenuId.CASHIER_PA_ADD_DISH_AND_ORDER_ID :"501132");
        }
    }

    private boolean needCreateOrder;

    /**
     * 显示 用户锁定状态
     */
    private void showLockState() {

        // Called from async callbacks, so it returns when the fragment is no longer added.
        if (!isAdded()){
            return;
        }
        final boolean isLocked = isLockDesk();
        // A zero drawable id removes the lock icon, so unlocking clears the icon left by an
        // earlier lock.
        @DrawableRes int lockStateDrawable = isLocked ? R.mipmap.icon_red_lock : 0;
        orderNoTv.setCompoundDrawablesWithIntrinsicBounds(lockStateDrawable, 0, 0, 0);

        // Only the normal add label is disabled while locked; the wait-clear label stays enabled
        // because that button reopens the table instead of adding dishes.
        if (I18nUtils.getString(R.string.jia_cai).equals(addProductBtn.getText().toString())) {
            //锁定时"加菜"不可用
            addProductBtn.setEnabled(!isLocked);
        } else {
            addProductBtn.setEnabled(true);
        }
    }


    private void updateSeatNum() {
        // Builds "current/total seats", then the item count net of refunds with its unit, then the
        // eating type in brackets; for example 3 guests at 4 seats with 5 items and 1 refunded
        // gives 3/4, the formatted 4 and the unit.
        StringBuffer sb = new StringBuffer();
        sb.append(deskInfoModel.getCurSeatNum() + "/" + deskInfoModel.getSeatNum());
        String userName = "--";
        if (deskOrderModel != null) {
            //正常就餐中
            sb.append(" " + StringHelp.formatDoubleCount(deskOrderModel.getProductCount() - deskOrderModel.getRefundProductCount()) + I18nUtils.getString(R.string.xiang));
            userName = DataManager.getInstance().getShowName(deskOrderModel.getOpenCashierId());
        }
        // getEatTypeStr is called even without an order, and an empty result adds no bracket.
        String eatType = ConstHelps.getEatTypeStr(deskOrderModel);
        if (!TextUtils.isEmpty(eatType)) {
            sb.append(" [" + eatType + "]");
        }
        userCountTv.setText(sb.toString());
        ktrTv.setText(userName);

    }


    private void refreshOrderProducts() {
        // Any selection highlight is cleared first; without a table or with an order number below
        // 1 there is nothing on the server, so the loading dialog and refresh spinner are ended
        // without a request.
        setSelectIndex(-1);
        if (deskInfoModel == null) {
            ActivityManager.getInstance().dismissDialog();
            smartRefreshLayout.finishRefresh(true);
            return;
        }
        if (deskInfoModel.getOrderNo() < 1) {
            ActivityManager.getInstance().dismissDialog();
            refreshOrderBtn.setVisibility(View.GONE);
            smartRefreshLayout.finishRefresh(true);
            return;
        }
        // Marks a server fetch as pending so the UPDATE_DESK_INFO handler skips its own redraw
        // until this callback resets the flag.
        requestOrderInfo = true;

        DataManager.getInstance().getOrderInfoSaveNoCheck(deskInfoModel.getActionId(), new OnDataListener<OrderModel>() {
            @Override
            public void callBack(HttpStatus<OrderModel> status) {
                // A result that arrives after onPause is ignored completely, including the spinner
                // and the flag reset.
                if (isFront) {
                    ActivityManager.getInstance().dismissDialog();
                    if (status.success) {
                        deskOrderModel = status.obj;
                        // refreshLocalOrderProducts reads the order from SQLite again by action
                        // id, so the object just stored is replaced by the copy saved locally.
                        refreshLocalOrderProducts();
                        refreshOrderBtn.setVisibility(View.GONE);
                        showLockState();
                    } else {
                        ActivityManager.getInstance().handleHttpError(status);
                    }
                    smartRefreshLayout.finishRefresh(true);
                    requestOrderInfo = false;
                }
            }
        });
    }

    /**
     * 购物车数据从本地加载
     */
    private void refreshLocalOrderProducts() {
        // The central redraw: every reload path ends here, and it runs only for a known table
        // while the screen is in front.
        XLog.i("  refreshLocalOrderProducts   " + isFront);
        if (deskInfoModel == null || !isFront) {
            return;
        }
        setSelectIndex(-1);
        // SQLite is the source of truth for the screen; the order found here is also shared with
        // OrderCacheManager.
        deskOrderModel = SqliteProductManager.getInstance().findOrder(deskInfoModel.getActionId());
        OrderCacheManager.INSTANCE.setOrderModel(deskOrderModel);
        if (deskOrderModel != null) {
            // The order's cashier id is stored under the table's term id; the clear-desk path
            // removes that entry again.
            MmkvUtil.put(deskInfoModel.getTermId(), deskOrderModel.getCashierId()); //记录一下接待员
        }
        // Recomputes the service fee with no callback and the flag false, before titles and totals
        // are drawn.
        DeskActionWorkManager.getInstance().servicePriceAddOrUpdate(deskOrderModel, deskInfoModel, null, false);
        // The steps run in this order because the title, seat text and buttons read the order just
        // loaded, and the member view is refreshed last from that same order.
        updateTitleText();
        updateSeatNum();
        changeDeskInfo();
        showOrderProductList();
        updateOrderTimeText();
        checkMemberInfoView(); //更新会员信息
    }


    /**
     * With no order or off screen the totals, remark and list are blanked and the adapter gets
     * null; otherwise the cart is rebuilt from the order, optionally grouped, priced by
     * AppCalcManager and drawn.
     */
    private synchronized void showOrderProductList() {
        if (deskOrderModel == null || !isFront) {
            payTotalAmtTv.setVisibility(View.GONE);
            wxNotPayAmtTv.setVisibility(View.GONE);
            cartProductList = null;
            payAmtTv.setText("-");
            discountAmtTv.setText("-");
            totalAmtTv.setText("-");
            orderRemarkTv.setText("");
            orderRemarkTv.setVisibility(View.GONE);
        } else {

            // buyHeavyOrderProduct turns the order into cart rows, and getProductNoExtList reads
            // them back as the list the adapter shows.
            ShopCartManager.getInstance().buyHeavyOrderProduct(deskOrderModel, true, true);
            this.cartProductList = ShopCartManager.getInstance().getProductNoExtList();
            if (SSAppConfig.getLocalConfig().isOrderProductShowGroup()) {
                //调用分组方法
                if (cartProductList != null && cartProductList.size() > 0) {
                    // Grouping only happens when the config enables it and the list is not empty;
                    // the result adds header rows, which every later loop over cartProductList
                    // skips.
                    this.cartProductList =  groupCartProductsByType(cartProductList);
                }
            }

            refreshOrderBtn.setVisibility(View.GONE);
            // The wipe-zero method is taken from the shop config when zero wiping is on, otherwise
            // the fixed code 07 is used, before orderCalc prices the order.
            AppCalcManager.getInstance().setWipeZeroType(SSAppConfig.getSpShopInfoConfig().isPayZeroWiping() ? SSAppConfig.getSpShopInfoConfig().getZeroWipingMethod() : "07");
            AppCalcManager.getInstance().orderCalc(deskOrderModel);
            OrderDisCalcRspData orderDisCalcRspData = AppCalcManager.getInstance().getOrderDisCalcRspData();
            
            // 如果税费弹窗正在显示，更新数据
            if (orderDisCalcRspData != null) {
                // Open tax dialogs are refreshed after orderCalc so they show the same numbers as
                // the totals drawn below.
                if (taxFeeDetailDialog != null && taxFeeDetailDialog.isShowing()) {
                    taxFeeDetailDialog.refreshUI(deskOrderModel);
                }
                if (taxFeeListDialog != null && taxFeeListDialog.isShowing()) {
                    if (orderDisCalcRspData.getTaxList() != null) {
                        taxFeeListDialog.refreshData(orderDisCalcRspData.getTaxList());
                    }
                }
            }
            
            // The struck-through total is need-pay amount plus total extra tax from the
            // calculation result.
            totalAmtTv.setText(I18nUtils.getString(R.string.zong_e_2) + StringHelp.formatMoneyFen(AppCalcManager.getInstance().getOrderDisCalcRspData().getNeedPayAmt() + AppCalcManager.getInstance().getOrderDisCalcRspData().getTotalExtraTax()));
            //多次支付显示已付金额
            if (deskOrderModel.getMultiTotalPayAmt() > 0) {
                payTotalAmtTv.setText(I18nUtils.getString(R.string.yi_fu_1) + StringHelp.formatMoneyFen(deskOrderModel.getMultiTotalPayAmt()));
                payTotalAmtTv.setVisibility(View.VISIBLE);
            } else {
                payTotalAmtTv.setVisibility(View.GONE);
            }
            // A negative discount amount is shown with the other label and its absolute value; for
            // example -150 appears under zhe_kou_h as the formatted 150.
            long disMoney = ShopCartManager.getInstance().getOrderDisAmt();
            if (disMoney >= 0) {
                discountAmtTv.setText(I18nUtils.getString(R.string.zhe_kou_f) + StringHelp.formatMoneyFen(disMoney));
            } else {
                discountAmtTv.setText(I18nUtils.getString(R.string.zhe_kou_h) + StringHelp.formatMoneyFen(Math.abs(disMoney)));
            }

            payAmtTv.setText(StringHelp.formatSymbolMoneyFen(AppCalcManager.getInstance().getOrderDisCalcRspData().getShouldPayAmt()));
            if (!TextUtils.isEmpty(deskOrderModel.getUserMemo())) {
                orderRemarkTv.setText(deskOrderModel.getUserMemo());
                orderRemarkTv.setVisibility(View.VISIBLE);
            } else {
                orderRemarkTv.setVisibility(View.GONE);
            }

            //小程序未支付订单
            if (deskOrderModel != null && deskOrderModel.getWxAppNotPayDetailList().size() > 0) {
                wxNotPayAmtTv.setText(I18nUtils.getString(R.string.nin_you) + deskOrderModel.getWxAppNotPayDetailList().size() + I18nUtils.getString(R.string.ge_xiao_cheng_xu_shang_pin_wei_zhi_fu_ddian_ji_ke_shan_chu));
                wxNotPayAmtTv.setVisibility(View.VISIBLE);
            } else {
                wxNotPayAmtTv.setVisibility(View.GONE);
            }

        }
        // Runs for both branches so the fee rows are hidden when there is no order.
        updateMinAmt();

        adapter.setDataList(cartProductList);
        showLockState();

        // The order, or null, is handed to AppCalcManager after drawing.
        AppCalcManager.getInstance().loadOrderInfo(deskOrderModel, null);
    }

    /**
     * 按类型分组商品列表
     *
     * @param productList 原始商品列表
     * @return 分组后的商品列表（包含分组标题）
     */
    private List<CartProductModel> groupCartProductsByType(List<CartProductModel> productList) {
        // 使用 LinkedHashMap 保持分组插入顺序
        Map<Long, List<CartProductModel>> typeGroupMap = new LinkedHashMap<>();
        // 类型信息映射（typeId -> ProductTypeModel）
        Map<Long, ProductTypeModel> typeInfoMap = new HashMap<>();

        // Each product is put under the first bound type whose type record exists in SQLite;
        // products with no bindings, or none valid, go to key 0. Groups are sorted by type sort
        // value with key 0 last, and each group becomes a header row followed by its products in
        // their input order. For example A in type 5 with sort 2, B unbound and C in type 3 with
        // sort 1 give header 3, C, header 5, A, the ungrouped header, B.
        XLog.d("[GroupDebug] 开始分组, 商品总数=" + productList.size());

        // 按 typeId 分组（每个商品只归入第一个能找到类型信息的绑定类型）
        for (CartProductModel item : productList) {
            if (item.isGroupHeader()) {
                XLog.d("[GroupDebug] 跳过groupHeader: " + item.groupHeaderName);
                continue;
            }

            long productId = item.getGoodsId();
            String goodsName = "";
            if (item.getOrderProductModel() != null) {
                goodsName = item.getOrderProductModel().getGoodsName();
            } else if (item.getProductModel() != null) {
                goodsName = item.getProductModel().getGoodsName();
            }
            List<TypeBindProductModel> bindList = SqliteProductManager.getInstance()
                    .getBindProductTypeListByProductId(productId);
            long typeId = 0; // 0 = 未分组

            if (bindList != null && !bindList.isEmpty()) {
                for (TypeBindProductModel bind : bindList) {
                    long bindTypeId = bind.getTypeId();
                    // 收集类型基本信息
                    if (!typeInfoMap.containsKey(bindTypeId)) {
                        ProductTypeModel typeModel = SqliteProductManager.getInstance()
                                .findProductType(bindTypeId);
                        if (typeModel != null) {
                            typeInfoMap.put(bindTypeId, typeModel);
                        }
                    }
                    if (typeInfoMap.containsKey(bindTypeId)) {
                        typeId = bindTypeId;
                        break;
                    }
                }
                XLog.d("[GroupDebug] 商品 goodsId=" + productId + " name=" + goodsName
                        + " 绑定数=" + bindList.size() + " -> typeId=" + typeId
                        + (typeId == 0 ? " (所有绑定均无效)" : ""));
            } else {
                XLog.w("[GroupDebug] 商品未找到类型绑定! goodsId=" + productId
                        + " name=" + goodsName + " -> 落入未分组");
            }

            List<CartProductModel> group = typeGroupMap.get(typeId);
            if (group == null) {
                group = new ArrayList<>();
                typeGroupMap.put(typeId, group);
            }
            group.add(item);
        }

        // 按分类排序值排序，typeId == 0 放最后
        List<Map.Entry<Long, List<CartProductModel>>> groupEntries = new ArrayList<>(typeGroupMap.entrySet());
        // Key 0 always sorts last; every other key was added only after its type was found, so the
        // MAX_VALUE fallback does not arise for keys built here.
        Collections.sort(groupEntries, new Comparator<Map.Entry<Long, List<CartProductModel>>>() {
            @Override
            public int compare(Map.Entry<Long, List<CartProductModel>> o1, Map.Entry<Long, List<CartProductModel>> o2) {
                // 未分组(typeId=0)放最后
                if (o1.getKey() == 0) return 1;
                if (o2.getKey() == 0) return -1;
                ProductTypeModel t1 = typeInfoMap.get(o1.getKey());
                ProductTypeModel t2 = typeInfoMap.get(o2.getKey());
                long code1 = t1 != null ? t1.getSort() : Long.MAX_VALUE;
                long code2 = t2 != null ? t2.getSort() : Long.MAX_VALUE;
                return Long.compare(code1, code2);
            }
        });

        // 构建最终列表：header + 商品
        List<CartProductModel> resultList = new ArrayList<>();
        for (Map.Entry<Long, List<CartProductModel>> entry : groupEntries) {
            long typeId = entry.getKey();
            String groupName;
            if (typeId == 0) {
                groupName = I18nUtils.getString(R.string.wei_fen_zu_shang_pin);
            } else {
                ProductTypeModel typeModel = typeInfoMap.get(typeId);
                // Non-zero keys always have a cached type, so the group name comes from the type's
                // main-language name.
                groupName = typeModel != null ? typeModel.getTypeNameMainLanguage() : I18nUtils.getString(R.string.wei_fen_zu_shang_pin);
            }
            XLog.d("[GroupDebug] 分组: typeId=" + typeId + " groupName=" + groupName + " 商品数=" + entry.getValue().size());
            resultList.add(CartProductModel.createGroupHeader(groupName));
            resultList.addAll(entry.getValue());
        }

        XLog.d("[GroupDebug] 分组完成, 总条数(含header)=" + resultList.size() + " 分组数=" + groupEntries.size());
        return resultList;
    }

    private void updateMinAmt() {
        // No table or no order hides all three fee rows.
        if (deskInfoModel == null || deskOrderModel == null) {
            serviceFeeLayout.setVisibility(View.GONE);
            faxFeeLayout.setVisibility(View.GONE);
            minPayAmtLayout.setVisibility(View.GONE);
            return;
        }
        // The service fee comes from the order, while tax comes from the AppCalcManager result,
        // which is current because showOrderProductList runs orderCalc just before this call.
        if (deskOrderModel.serviceFree > 0) {
            serviceFeeLayout.setVisibility(View.VISIBLE);
            serviceAmtTv.setText(StringHelp.formatSymbolMoneyFen(deskOrderModel.serviceFree));
        } else {
            serviceFeeLayout.setVisibility(View.GONE);
        }
        
        // 从 orderDisCalcRspData 获取税费信息
        OrderDisCalcRspData orderDisCalcRspData = AppCalcManager.getInstance().getOrderDisCalcRspData();
        if (orderDisCalcRspData != null && orderDisCalcRspData.getTotalTax() > 0) {
            faxFeeLayout.setVisibility(View.VISIBLE);
            faxFeeAmtTv.setText(StringHelp.formatSymbolMoneyFen(orderDisCalcRspData.getTotalTax()));
        } else {
            faxFeeLayout.setVisibility(View.GONE);
        }
        
        if (deskOrderModel.getMinFeeAmt() > 0) {
            minPayAmtLayout.setVisibility(View.VISIBLE);
            minPayAmtTv.setText(StringHelp.formatSymbolMoneyFen(deskOrderModel.getMinFeeAmt()));
        } else {
            minPayAmtLayout.setVisibility(View.GONE);
        }
    }

    /**
     * 修改就餐人数
     */
    MyNumberDialog keyBoardDialog;

    private void modifyGuestsCount() {
        // Guest count cannot change in wait-clear state; the keyboard dialog is created once and
        // reused.
        if (isWaitClear()) {
            return;
        }
        if (keyBoardDialog == null) {
            keyBoardDialog = new MyNumberDialog(requireActivity());
        }
        keyBoardDialog.changeSceneType(SceneType.DESK_GUEST_INPUT).creat(KeyBoardDialogType.POP)
                .setEtFirstSelected(true).setNoShowPoint(true).setFirstTitleLeftName(I18nUtils.getString(R.string.payview_input_meal_number2)).setEtSecondTitleLeftResult(String.valueOf(deskInfoModel.getCurSeatNum()))
                .setMaxNumber("999").setIsDecimalInput(false).setConfirmClickListener(new MyNumberDialog.OnKeyBoardClickListener() {
            @Override
            public void onClick(MyNumberDialog dialog) {
                dialog.dismissWithAnimation();
                String result = dialog.getSecondTitleLeftBottomNum();
                // An empty entry or "0" is ignored, as is a value equal to the current guest
                // count; the keyboard allows whole numbers only, up to 999.
                if (StringHelp.isEmpty(result) || "0".equals(result)) {
                    return;
                }
                long numberCount = Long.valueOf(result);
                if (deskInfoModel == null || numberCount == deskInfoModel.getCurSeatNum()) {
                    return;
                }
                // The app serial is written into the static LMAppConfig.appSn just before the
                // request.
                LMAppConfig.appSn = LoginCtrl.getInstance().getUserModel().getAppSn();
                DataManager.getInstance().modifyOrderGuestsCount(deskInfoModel, numberCount, new OnDataListener<OrderModel>() {
                    @Override
                    public void callBack(HttpStatus<OrderModel> status) {
                        if (status.success) {

                            // On success the default-product check runs first, then deskSelect
                            // redraws the same table object and UPDATE_DESK is posted.
                            tryUpdateDefaultProducts();

                            deskSelect(deskInfoModel);
                            EventBus.getDefault().post(new BooleanMessage(MessageType.UPDATE_DESK, true));
                        } else {
                            toast(status.msg);
                        }
                    }
                });
            }
        }).showWithDialog();
    }

    /**
     * CartHelps returns null when the new guest count needs no change to default products;
     * otherwise the pair holds the prompt text and a map of rows to new quantities, which the
     * confirm button sends through sendProductCount.
     */
    private void tryUpdateDefaultProducts() {
        //更新默认商品

        Pair<String, Map<CartProductModel, Double>> stringMapPair = CartHelps.getDefaultProductsUpdateInfoByGuestCount(deskInfoModel, deskOrderModel);
        if (stringMapPair == null) {
            return;
        }
        DialogUtils.showWarnDialog(getMainActivity(),
                null,stringMapPair.first, I18nUtils.getString(R.string.yi_jian_xiu_gai), I18nUtils.getString(R.string.wo_zhi_dao_le), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        sendProductCount(stringMapPair.second, I18nUtils.getString(R.string.xiu_gai_jiu_can_ren_shu), false);
                    }
                });
    }

    /**
     * 更新用户操作，更新用户锁定状态
     */
    private void updateLockState() {
        // Resets action flags at order level, with no row selected: in wait-clear only clear
        // actions stay on; otherwise lock actions follow the lock state, single-dish actions are
        // turned off, and with an order the batch actions follow the lock state unless the cart is
        // empty.
        final boolean isLocked = isLockDesk();
        boolean isNormalDesk = !isLocked;
        if (isWaitClear()) {
            for (CartActionModel item : cartActionList) {
                if (CartAction.clearDeskAction.contains(item.actionId)) {
                    item.enable = true;
                } else {
                    item.enable = false;
                }
            }
        } else {
            for (CartActionModel action : cartActionList) {
                if (isIntepterMerge(deskOrderModel, action)) {
                    continue;
                }
                if (CartAction.lockAction.contains(action.actionId)) {
                    action.enable = isNormalDesk;
                }
                if (action.enable && isProductAction(action.actionId)) {
                    action.enable = false;
                    continue;
                }
                if (deskOrderModel != null) {
                    if ("ca_22".equals(action.actionId) || CartAction.PRODUCT_BATCH_EXPEDTED.equals(action.actionId)
                            || "ca_13_permission".equals(action.actionId)) {
                        action.enable = cartProductList.isEmpty() ? false : isNormalDesk;
                    }
                }
                if (action.actionId == "ca_30") {
                    if (isLocked) {
                        action.text = I18nUtils.getString(R.string.action_un_lock);
                        action.enable = true;
                        action.icon = R.mipmap.action_lock_off;
                    } else {
                        action.enable = false;
                        action.text = I18nUtils.getString(R.string.action_lock_desk);
                        action.icon = R.mipmap.action_lock_on;
                    }
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Fast repeated taps are dropped before super.onClick sees them.
        if (ClickUtils.isFastDoubleClick()) {
            return;
        }
        super.onClick(v);
        int viewId = v.getId();
        if (viewId == R.id.refreshOrderBtn) {
            refreshOrderProducts();

        } else if (viewId == R.id.orderRemarkTv) {
            boolean isLock = isLockDesk();
        } else if (viewId == R.id.userCountLl) {
            modifyGuestsCount();
        } else if (viewId == R.id.addProductBtn) {
            // In wait-clear state the add button reopens the table instead of adding dishes.
            if (isWaitClear()) {
                cleanDeskAndOpen();
                return;
            }
            // isFront goes false before leaving, so redraw paths stay quiet until onResume; the
            // selection is cleared and the buttons redrawn before the product list opens.
            isFront = false;
            isAddProduct = true;
            setSelectIndex(-1); //预选商品置空
            changeDeskInfo();
            showProductList();
        } else if (viewId == R.id.payBtn) {
            // Pay needs an order and at least one cart row.
            if (deskOrderModel == null || cartProductList == null || cartProductList.size() < 1) {
                toast(I18nUtils.getString(R.string.nin_hai_mei_you_xuan_ze_shang_pin));
                return;
            }
            payOrder();
        } else if (viewId == R.id.ktrLl) {
            //如果是导购佣金模式
            if (SSAppConfig.getLocalConfig().isShoppingGuideCommissionMode()) {
                DialogUtils.selectMechanicDialog(requireActivity(), null, model -> {
                    if (!isAdded()) {
                        return;
                    }
                    loadCartAction();
                    changeDeskInfo();
                    ktrTv.setText(DeskActionWorkManager.getInstance().getTableCashierName(deskOrderModel, deskInfoModel));
                    DataManager.getInstance().updateCashierID(deskInfoModel, model.getMechanicId(), null);
                    czrTv.setText(DeskActionWorkManager.getInstance().getTableCashierName(deskOrderModel, deskInfoModel));
                });
            } else {
                DialogUtils.selectCashierDialog(requireActivity(), null, null, false, new SelectCashierListDialog.OnSelectCahierListener() {
                    @Override
                    public void onSelectCashier(CashierInfoModel cashierInfoModel) {
                        if (!isAdded()) {
                            return;
                        }
                        loadCartAction();
                        changeDeskInfo();
                        ktrTv.setText(DeskActionWorkManager.getInstance().getTableCashierName(deskOrderModel, deskInfoModel));
                        DataManager.getInstance().updateCashierID(deskInfoModel, cashierInfoModel.getCashierId(), null);
                        czrTv.setText(DeskActionWorkManager.getInstance().getTableCashierName(deskOrderModel, deskInfoModel));
                    }
                });
            }
        } else if (viewId == R.id.czrLl) {
            //如果是导购佣金模式
            if (SSAppConfig.getLocalConfig().isShoppingGuideCommissionMode()) {
                DialogUtils.selectMechanicDialog(requireActivity(), null, model -> {
                    if (!isAdded()) {
                        return;
                    }
                    loadCartAction();
                    changeDeskInfo();
                    czrTv.setText(DeskActionWorkManager.getInstance().getTableCashierName(deskOrderModel, deskInfoModel));
                });
            } else {
                DialogUtils.selectCashierDialog(requireActivity(), null, null, false, new SelectCashierListDialog.OnSelectCahierListener() {
                    @Override
                    public void onSelectCashier(CashierInfoModel cashierInfoModel) {
                        if (!isAdded()) {
                            return;
                        }
                        loadCartAction();
                        changeDeskInfo();
                        czrTv.setText(DeskActionWorkManager.getInstance().getTableCashierName(deskOrderModel, deskInfoModel));
                    }
                });
            }
        } else if (viewId == R.id.clearDeskBtn) {
            // Without a table there is nothing to clear, so the screen just goes home; on success
            // the cashier entry stored under the term id is removed before leaving.
            if (deskInfoModel == null) {
                goHomeFragment();
                return;
            }
            DataManager.getInstance().saasClearDesk(true, deskInfoModel, new OnDataListener() {
                @Override
                public void callBack(HttpStatus status) {
                    if (status.success) {
                        if (deskInfoModel != null) {
                            MmkvUtil.remove(deskInfoModel.getTermId());
                        }
                        toast(I18nUtils.getString(R.string.toast_clean_desk_success));
                        goHomeFragment();
                    } else {
                        toast(status.msg);
                    }
                }
            });
        } else if (viewId == R.id.backBtn) {
            getActivity().finish();
        } else if (viewId == R.id.handIv) {
            // The order-level popup needs an order, and its choices go through the same
            // doWorkAction dispatch as the row actions.
            if (deskOrderModel == null) return;
            OrderActionPopWindow window = new OrderActionPopWindow(deskInfoModel, deskOrderModel, model -> {
                doWorkAction(model);
                return null;
            });
            window.showAsDropDown(findViewById(R.id.topRl));
        } else if (viewId == R.id.wxNotPayAmtTv) {
            alertDeleteProduct();
            return;
        } else if (viewId == R.id.couponConsumeTv) {
            DialogUtils.showVerityCouponProduct(getMainActivity(), deskInfoModel, true);
        } else if (viewId == R.id.serviceFeeLayout) {
            DialogUtils.showFeeDetailDialog("01", deskOrderModel);
        } else if (viewId == R.id.faxFeeLayout) {
            // Exactly one tax opens the detail dialog; any other count, including an empty list,
            // opens the list dialog; the dialog is kept so later redraws can refresh it.
            OrderDisCalcRspData orderDisCalcRspData = AppCalcManager.getInstance().getOrderDisCalcRspData();
            if (orderDisCalcRspData != null && orderDisCalcRspData.getTaxList() != null) {
                List<TaxInfo> taxList = orderDisCalcRspData.getTaxList();
                if (taxList.size() == 1) {
                    // 一个税费时显示单个详情弹窗
                    taxFeeDetailDialog = com.talvatia.pay.saas.dialog.DialogUtils.showTaxFeeDetailDialog(taxList.get(0), deskOrderModel);
                    taxFeeDetailDialog.setOnDismissListener(dialog -> taxFeeDetailDialog = null);
                } else {
                    // 多个税费时显示列表弹窗
                    taxFeeListDialog = com.talvatia.pay.saas.dialog.DialogUtils.showTaxFeeListDialog(taxList);
                    taxFeeListDialog.setOnDismissListener(dialog -> taxFeeListDialog = null);
                }
            }
        } else if (viewId == R.id.printCustomFl) {
            // The print button reuses the ca_3 action path, including its printable check and
            // project-dependent routing.
            doWorkAction(CartActionModel.getCartActionModel("ca_3"));
        } else if (viewId == R.id.minPayAmtLayout) {
            DialogUtils.showFeeDetailDialog("", deskOrderModel);
        }
    }

    private void alertDeleteProduct() {
        // Confirming the warning deletes all unpaid detail lines listed by
        // getWxAppNotPayDetailList.
        DialogUtils.showWarnDialog(getMainActivity(),
                I18nUtils.getString(R.string.nin_you_xiao_cheng_xu_shang_pin_wei_que_ren_dshi_fou_li_ji_shan_chu_j),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        productDelete();
                    }
                });
    }

    private void productDelete() {
        // Deletes those lines through the no-verify delete call; on success the returned order is
        // stored and the screen redrawn, and the status message is shown either way.
        DataManager.getInstance().orderDeleteProductListNoVerify(deskOrderModel, deskOrderModel.getWxAppNotPayDetailList(), new OnDataListener<OrderModel>() {
            @Override
            public void callBack(HttpStatus<OrderModel> status) {
                if (status.success) {
                    deskOrderModel = status.obj;
                    refreshLocalOrderProducts();
                }
                toast(status.msg);
            }
        });
    }

    private CartProductModel getSelectCartModel() {
        return selectCartModel;
    }

    /**
     * 清台后重新开台点餐
     */
    private void cleanDeskAndOpen() {

        // The open cashier is kept from the current order when there is one, otherwise it is the
        // logged-in cashier.
        deskInfoModel.openCashierId = deskOrderModel != null ? deskOrderModel.getOpenCashierId() : LoginCtrl.getInstance().getUserModel().getCashierId();
        DataManager.getInstance().saasOpenDesk(true, deskInfoModel, new OnDataListener() {
            @Override
            public void callBack(HttpStatus status) {
                // On success the cart and order are dropped, other listeners get the table through
                // UPDATE_DESK_INFO, the table is flagged as cleared-and-reopened, the product list
                // opens, and this activity finishes if the fragment is still attached.
                if (status.success) {
                    ShopCartManager.getInstance().clearProducts();
                    deskOrderModel = null;
                    EventBus.getDefault().post(new ModelMessage<>(MessageType.UPDATE_DESK_INFO, deskInfoModel));
                    adapter.notifyDataSetChanged();
                    deskInfoModel.isClearAndOpen = true; //清台后即可点菜
                    startActivity(ProductListActivity.class, deskInfoModel);
                    if (isAdded()) {
                        getMainActivity().finish();
                    }
                } else {
                    // For code 600002 only the table state is requested again, with an empty
                    // callback and no toast; any other failure is shown and sent to the shared
                    // error handler.
                    if ("600002".equals(status.code)) {
                        //开台失败，更新桌台状态
                        DataManager.getInstance().saasDeskState(deskInfoModel.getTermId(), new OnDataListener() {
                            @Override
                            public void callBack(HttpStatus status) {
                            }
                        });
                    } else {
                        toast(status.msg);
                        ActivityManager.getInstance().handleHttpError(status);
                    }
                }
            }
        });


    }

    /**
     * Finds the order's own detail line with the same detail number as the selected row; a package
     * opens the child picker, and anything else is finished directly, with a redraw whatever the
     * result.
     */
    private void finshDish() {
        CartProductModel selectModel = getSelectCartModel();
        if (selectModel == null) {
            return;
        }
        if (deskOrderModel == null) {
            return;
        }
        OrderProductModel productModel = null;
        for (OrderProductModel item : deskOrderModel.getDetailList()) {
            if (item.getDetailNo() == selectModel.getOrderProductModel().getDetailNo()) {
                productModel = item;
                break;
            }
        }
        if (productModel == null) {
            return;
        }
        if (productModel.isPackage()) {
            finishPackageDish(productModel);
            return;
        }
        DataManager.getInstance().updateOneDishFinishState(deskOrderModel, selectModel.getOrderProductModel(), new OnDataListener() {
            @Override
            public void callBack(HttpStatus status) {
                refreshLocalOrderProducts();
            }
        });
    }

    /**
     * 套餐划菜
     */
    private void finishPackageDish(OrderProductModel packageProductModel) {
        // Only children not yet finished are offered; the package's own detail number is added
        // only when the picker reports its checked flag, and the third-detail list is sent empty.
        batchOperateFragment = BatchOperateFragment.Companion.newInstance();
        batchOperateFragment.setTitle(I18nUtils.getString(R.string.hua_cai));
        List<OrderProductModel> productModelList = new ArrayList<>();
        for (OrderProductModel item : packageProductModel.getPackageDetailList()) {
            if (!item.isFinshStateDish()) {
                productModelList.add(item);
            }
        }
        if (productModelList.isEmpty()) {
            AppInfoUtils.toast(I18nUtils.getString(R.string.mei_you_ke_cao_zuo_cai_pin_e_i));
            return;
        }
        batchOperateFragment.setList(productModelList);
        long detailNo = packageProductModel.getDetailNo();
        batchOperateFragment.setListener((isChecked, childs) -> {
            ArrayList<Long> detailNos = new ArrayList<>();
            if (isChecked) {
                detailNos.add(detailNo);
            }
            DataManager.getInstance().updateDishFinishState(deskOrderModel, detailNos, childs, new ArrayList<>(), status -> refreshLocalOrderProducts());
        });
        batchOperateFragment.showNow(getChildFragmentManager(), "select_sub_finish");
    }


    /**
     * @param actionModel
     */
    private void customProductDiscount(CartActionModel actionModel) {

        // Promotion way "1" rows and rows whose coupon has maxDisNum above 0 are refused;
        // otherwise cashier info is copied into the cart list before the discount dialog opens.
        CartProductModel productModel = getSelectCartModel();
        if (productModel == null) {
            return;
        }
        if (productModel.getOrderProductModel().getGoodsPromotionWay().equals("1")) { //关联赠品不参与手动改价
            toast(I18nUtils.getString(R.string.gai_shang_pin_you_guan_lian_da_zhe_shang_pin_gzeng_pin_dbu_neng_can_yu_shou_dong_da_zhe));
            return;
        }
        CartCouponModel couponModel = ShopCartManager.getInstance().getCouponModel(productModel.getUuid());
        if (couponModel != null && couponModel.maxDisNum > 0) {
            AppInfoUtils.toast(I18nUtils.getString(R.string.gai_shang_pin_yi_shi_yong_cai_pin_quan_dbu_yun_xu_da_zhe));
            return;
        }
        DeskActionWorkManager.getInstance().cartListUpdateCashierInfo(cartProductList);

        DialogUtils.showProductDiscount(getMainActivity(), productModel, actionModel, new OnProductDiscountListener() {
            @Override
            public void onProductDisCount(CartProductModel cartProductModel, ProductAmtCale productAmtCale, double count, String reason) {
                // Nothing is sent when the dialog's discount amount equals the row's current
                // cashier price; otherwise the full count and the dialog count go to
                // sendProductDiscount, so a row of 3 with 1 excluded sends goodsNumber 2.
                if (productModel.getOrderProductModel().getCashierDisPrice() == productAmtCale.getDiscountAmt().longValue()) {
                    return;
                }
                sendProductDiscount(productModel, productModel.getCount(), count, productAmtCale, reason);
            }
        });

    }

    /**
     * 撤销商品折扣
     */
    private void revertProductDiscount() {
        // Asks for a cancel reason, then sends a ProductAmtCale holding only the goods price with
        // an excluded count of 0, so the whole row quantity is resent.
        CartProductModel productModel = getSelectCartModel();
        if (productModel == null) {
            return;
        }
        String itemName = I18nUtils.getString(R.string.shi_fou_qu_xiao_dang_qian_cai_pin_m) + productModel.getOrderProductModel().getProductSpecName()
                + I18nUtils.getString(R.string.nzhe_kou_j);

        String[] cancelCategory = getResources().getStringArray(R.array.product_discount_cancel_ransons);
        DialogUtils.showCancelReasonDialog(getMainActivity(), itemName, cancelCategory, new OnCancelReasonListener() {
            @Override
            public void onDialogClick(String reason, DialogInterface dialog) {
                try {
                    dialog.dismiss();
                } catch (Exception ex) {
                }
                ProductAmtCale productAmtCale = new ProductAmtCale();
                productAmtCale.setProductAmt(BigDecimal.valueOf(productModel.getOrderProductModel().getGoodsPrice()));
                sendProductDiscount(productModel, productModel.getCount(), 0, productAmtCale, reason);
            }
        });
    }

    /**
     * Sending the same count as the row's current count is ignored; after the split request,
     * UPDATE_DESK is posted and the screen redrawn whether or not it succeeded.
     */
    private void splitDish() {
        CartProductModel cartProductModel = getSelectCartModel();
        if (cartProductModel == null) {
            return;
        }
        DialogUtils.showSplitProductDialog(getMainActivity(), cartProductModel, new SplitProductDialog.SplitProductListener() {
            @Override
            public void callBack(Double count) {
                if (count.doubleValue() == cartProductModel.getCount()) {
                    return;
                }
                DataManager.getInstance().splitDish(deskOrderModel, cartProductModel.getOrderProductModel(), count, new OnDataListener<OrderModel>() {
                    @Override
                    public void callBack(HttpStatus<OrderModel> status) {
                        //订单有变化
                        EventBus.getDefault().post(new BooleanMessage(MessageType.UPDATE_DESK, true));
                        refreshLocalOrderProducts();
                    }
                });
            }
        });

    }

    /**
     * @param productModel
     * @param totalCount
     * @param notDiscountProductNum
     * @param productAmtCale
     * @param reason
     */
    private void sendProductDiscount(CartProductModel productModel, double totalCount, double notDiscountProductNum, final ProductAmtCale productAmtCale, String reason) {
        // Without an order the user is asked to refresh and nothing is sent.
        if (deskOrderModel == null){
            AppInfoUtils.toast(I18nUtils.getString(R.string.qing_shua_xin_ding_dan_i));
            return;
        }
        ProductDiscountParams productDiscountParams = new ProductDiscountParams();
        productDiscountParams.setOrderNo(deskInfoModel.getOrderNo());
        productDiscountParams.setThirdOrderNo(deskOrderModel.getThirdOrderNo());
        productDiscountParams.setTableTalvatiaId(deskInfoModel.getTermId());
        productDiscountParams.setTableTermName(deskInfoModel.getTableNm());
        productDiscountParams.setNotDiscountProductNum(notDiscountProductNum);

        // With multi-pay the request carries a newly generated third detail number.
        if (LoginCtrl.getInstance().getUserModel().isMultiPay()) { //分开支付要使用新的外部單號
            productDiscountParams.setNewThirdDetailNo(CartHelps.newThirdDetailNo(I18nUtils.getString(R.string.bu_fen_cai_pin_da_zhe)));
        }

        OrderParams.ProductParam productParam = CartHelps.cartProductToParam(productModel.getOrderProductModel());
        productParam.goodsId = productModel.getOrderProductModel().getGoodsId();
        // The discounted quantity is the row total minus the excluded count; for example 3 with 1
        // excluded gives 2.
        productParam.goodsNumber = totalCount - notDiscountProductNum;
        productParam.setDishCashierMemo(productModel.getOrderProductModel().getDishCashierMemo());
        productParam.setGoodsPrice(productModel.getOrderProductModel().getGoodsPrice());
        productParam.setDetailNo(productModel.getOrderProductModel().getDetailNo());
        productParam.setThirdDetailNo(productModel.getOrderProductModel().getThirdDetailNo());
        productParam.setDetailModel(productModel.getOrderProductModel().getDetailModel());
        productParam.setDishPayState(productModel.getOrderProductModel().getDishPayState());
        productParam.setDisDiscountReason(reason);
        // Prices come from the dialog's calculation when given, otherwise from the row's existing
        // cashier price and discount.
        if (productAmtCale != null) {
            productParam.setCashierDisPrice(productAmtCale.getDiscountAmt().longValue());
            productParam.goodsCashierDiscount = StringHelp.getMinDiscount(productAmtCale.getDiscountPctStr());
        } else {
            productParam.setCashierDisPrice(productModel.getOrderProductModel().getCashierDisPrice());
            productParam.goodsCashierDiscount = productModel.getOrderProductModel().getCashierDiscount();
        }
        // Extra prices are copied only when the whole row quantity is discounted and the discount
        // is not 0.
        if (productParam.goodsNumber == productModel.getCount() && productParam.goodsCashierDiscount != 0) { //非部分退的情况下，才允许取消
            productParam.setGoodsExtraPrice(productModel.getOrderProductModel().getGoodsExtraPrice());
            productParam.setGoodsExtraDisPrice(productModel.getOrderProductModel().getGoodsExtraDisPrice());
        }

        // Same promotion rule as sendProductCount: kept only for discount 100 with promotion way
        // other than "2".
        if (!(productParam.goodsCashierDiscount == 100 && !productModel.getOrderProductModel().getGoodsPromotionWay().equals("2"))) {
            //有折扣或促销方式为2时清空关联促销
            productParam.setPromotionId("0");
            productParam.setGoodsPromotionWay("");
        } else {
            productParam.setPromotionId(productModel.getOrderProductModel().getPromotionId() + "");
            productParam.setGoodsPromotionWay(productModel.getOrderProductModel().getGoodsPromotionWay());
        }

        DeskActionWorkManager deskActionWorkManager = DeskActionWorkManager.getInstance();
        productParam.setDishCashierId(deskActionWorkManager.getDishCashierId());
        productParam.setGoodsEmployeeCommission(deskActionWorkManager.getGoosCommission());

        productDiscountParams.getDetailList().add(productParam);
        DataManager.getInstance().orderDiscuontProduct(deskInfoModel, deskOrderModel, productDiscountParams, new OnDataListener<OrderModel>() {

            @Override
            public void callBack(HttpStatus<OrderModel> status) {
                if (status.success) {
                    AppInfoUtils.toast(status.msg);
                    refreshLocalOrderProducts();
                } else {
                    AppInfoUtils.toast(status.msg);
                    // On failure autoRefresh triggers the refresh listener, which refetches the
                    // order from the server.
                    smartRefreshLayout.autoRefresh();
                    ActivityManager.getInstance().handleHttpError(status);
                }
            }
        });
    }

    /**
     * 菜品催菜
     */
    private void hurryOrCallDish(List<Long> hurryDetailNos, boolean isHurryDish) {
        // Defaults needPrint to true, so hurry and call from the action menu print when the
        // project allows it.
        hurryOrCallDish(hurryDetailNos, isHurryDish, true);
    }

    /**
     * 菜品催菜
     */
    private void hurryOrCallDish(List<Long> hurryDetailNos, boolean isHurryDish, boolean needPrint) {
        // A non-empty list selects matching cart rows by detail number and collects their third
        // detail numbers; otherwise the selected row is used, and a package opens the child picker
        // instead of sending.
        if (deskOrderModel == null) {
            return;
        }
        List<Long> detailNos = new ArrayList<>();
        List<String> thirdDetailNos = new ArrayList<>();

        if (hurryDetailNos != null && !hurryDetailNos.isEmpty()) { //一键催菜只催单品
            for (CartProductModel item : cartProductList) {
                if (item.isGroupHeader()) continue;
                long detailNo = item.getOrderProductModel().getDetailNo();
                if (hurryDetailNos.contains(detailNo)) {
                    detailNos.add(detailNo);
                    thirdDetailNos.add(item.getOrderProductModel().getThirdDetailNo());
                }
            }
        } else {
            CartProductModel selectModel = getSelectCartModel();
            if (selectModel == null) {
                return;
            }
            OrderProductModel productModel = selectModel.getOrderProductModel();
            if (productModel == null) {
                return;
            }
            if (productModel.isPackage()) { //套餐需选择子菜品
                hurryOrCallPackageDish(isHurryDish, needPrint, productModel);
                return;
            } else {
                thirdDetailNos.add(productModel.getThirdDetailNo());
                detailNos.add(productModel.getDetailNo());
            }
        }
        requestHurryOrCallDish(isHurryDish, needPrint, detailNos, new ArrayList<>(), thirdDetailNos);
    }

    /**
     * 套餐催菜
     *
     * @param isHurryDish
     */
    private void hurryOrCallPackageDish(boolean isHurryDish, boolean needPrint, OrderProductModel packageProductModel) {


        // For a hurry only children not in wait time are listed, and for a call only those in wait
        // time; an empty list ends with a toast.
        batchOperateFragment = BatchOperateFragment.Companion.newInstance();
        batchOperateFragment.setTitle(I18nUtils.getString(isHurryDish ? R.string.cui_cai : R.string.jiao_qi));
        List<OrderProductModel> productModelList = new ArrayList<>();
        for (OrderProductModel item : packageProductModel.getPackageDetailList()) {
            if (isHurryDish) {
                if (item.isDishWaitTime()) {
                    continue;
                }
                productModelList.add(item);
            } else {
                if (!item.isDishWaitTime()) {
                    continue;
                }
                productModelList.add(item);
            }
        }
        if (productModelList.isEmpty()) {
            AppInfoUtils.toast(I18nUtils.getString(R.string.mei_you_ke_cao_zuo_cai_pin_e_i));
            return;
        }

        batchOperateFragment.setList(productModelList);
        long detailNo = packageProductModel.getDetailNo();
        batchOperateFragment.setListener((isChecked, childs) -> {
            List<Long> detailNos = new ArrayList<>();
            // The package's own detail number joins the request only when every child will be done
            // once the picked children are included.
            if (isPackageChildrenAllDoneForHurryOrCall(packageProductModel, childs, isHurryDish)) {
                detailNos.add(detailNo);
            }
            requestHurryOrCallDish(isHurryDish, needPrint, detailNos, childs, new ArrayList<>());
        });
        batchOperateFragment.showNow(getChildFragmentManager(), "select_sub_call");
    }


    /**
     * Packs the request; on success the screen redraws, needPrint false only shows the message,
     * and when printing is requested the desk project neither prints locally nor shows a message,
     * while other projects print by action id and detail numbers. Failure shows nothing.
     */
    private void requestHurryOrCallDish(boolean isHurryDish, boolean needPrint, List<Long> detailNos, List<Long> packageSubProductDetailNos, List<String> thirdDetailNos) {
        HurryDishParam hurryDishParam = new HurryDishParam();
        hurryDishParam.isHurriyDish = isHurryDish;
        hurryDishParam.orderModel = deskOrderModel;
        hurryDishParam.detailNos = detailNos;
        hurryDishParam.packageSubProductDetailNos = packageSubProductDetailNos;
        hurryDishParam.thirdDetailNos = thirdDetailNos;
        DataManager.getInstance().hurryOrCallDish(hurryDishParam, new OnDataListener() {
            @Override
            public void callBack(HttpStatus status) {
                if (status.success) {
                    refreshLocalOrderProducts();
                    if (!needPrint) {
                        AppInfoUtils.toast(status.msg);
                        return;
                    }
                    if (!LMAppConfig.isDeskProject()) {
                        PrintManager.getInstance().printHeavyOrder(isHurryDish ? CartAction.PRODUCT_EXPEDTED : "ca_23", deskOrderModel, detailNos, false);
                        AppInfoUtils.toast(status.msg);
                    }
                }
            }
        });
    }

    /**
     * Plain dishes are matched by detail number to non-package cart rows, first match only; all
     * picked child numbers are sent, and each package with at least one picked child also gets its
     * own number when every child will then be done.
     */
    private void batchHurryOrCallDish(ArrayList<Long> groupPack, ArrayList<Long> childDetailNos, boolean isHurryDish) {
        List<Long> detailNos = new ArrayList<>();
        List<Long> subPackDetailNos = new ArrayList<>();
        List<String> thirdDetailNos = new ArrayList<>();

        for (long detailNo : groupPack) { //单品
            for (CartProductModel item : cartProductList) {
                if (item.isGroupHeader()) continue;
                OrderProductModel orderProductModel = item.getOrderProductModel();
                if (orderProductModel.getDetailNo() == detailNo && !orderProductModel.isPackage()) {
                    detailNos.add(detailNo);
                    thirdDetailNos.add(orderProductModel.getThirdDetailNo());
                    break;
                }
            }
        }
        for (long detailNo : childDetailNos) {
            subPackDetailNos.add(detailNo);
        }
        //套餐需要判定最后一个才调用
        for (CartProductModel item : cartProductList) { //套餐
            if (item.isGroupHeader()) continue;
            OrderProductModel orderProductModel = item.getOrderProductModel();
            if (orderProductModel != null && orderProductModel.isPackage() && orderProductModel.getPackageDetailList() != null) {
                boolean isSubProduct = false;
                for (OrderProductModel productModel : orderProductModel.getPackageDetailList()) {
                    if (childDetailNos.contains(productModel.getDetailNo())) {
                        isSubProduct = true;
                        break;
                    }
                }
                if (!isSubProduct) {
                    continue;
                }
                if (isPackageChildrenAllDoneForHurryOrCall(orderProductModel, childDetailNos, isHurryDish)) {
                    detailNos.add(orderProductModel.getDetailNo());
                    thirdDetailNos.add(orderProductModel.getThirdDetailNo());
                }
            }
        }
        requestHurryOrCallDish(isHurryDish, true, detailNos, subPackDetailNos, thirdDetailNos);
    }

    /**
     * Same shape as the batch hurry picker but filtered on finished state: table-level lines are
     * skipped here too, and a package is offered only when some child is unfinished.
     */
    private void batchFinshDish() {
        batchOperateFragment = BatchOperateFragment.Companion.newInstance();
        List<OrderProductModel> productModelList = new ArrayList<>();
        HashMap<Long, List<Long>> packageSubProductMap = new HashMap<>();
        for (CartProductModel item : cartProductList) {
            if (item.isGroupHeader() || item.isNewOrder() || item.getOrderProductModel().isDelete() || item.getOrderProductModel().isTableChargeProduct()
                    || item.getOrderProductModel().isTableLevelProduct()) {
                continue;
            }
            if (item.getOrderProductModel().isPackage()) {
                List<Long> subDetailNos = new ArrayList<>();
                for (OrderProductModel child : item.getOrderProductModel().getPackageDetailList()) {
                    if (!child.isFinshStateDish()) {
                        subDetailNos.add(child.getDetailNo());
                    }
                }
                if (!subDetailNos.isEmpty()) {
                    productModelList.add(item.getOrderProductModel());
                    packageSubProductMap.put(item.getOrderProductModel().getDetailNo(), subDetailNos);
                }
            } else {
                if (!item.getOrderProductModel().isFinshStateDish()) {
                    productModelList.add(item.getOrderProductModel());
                }
            }
        }
        if (productModelList.isEmpty()) {
            AppInfoUtils.toast(I18nUtils.getString(R.string.mei_you_ke_cao_zuo_cai_pin_e_i));
            return;
        }
        batchOperateFragment.setGroupedData(productModelList, packageSubProductMap);
        batchOperateFragment.setGroupedListener((groupPack, childDetailNos) -> {
            ArrayList<Long> detailNos = new ArrayList<>();
            ArrayList<Long> subPackDetailNos = new ArrayList<>();
            List<String> thirdDetailNos = new ArrayList<>();

            for (long detailNo : groupPack) { //单品
                for (CartProductModel item : cartProductList) {
                    if (item.isGroupHeader()) continue;
                    OrderProductModel orderProductModel = item.getOrderProductModel();
                    if (orderProductModel.getDetailNo() == detailNo && !orderProductModel.isPackage()) {
                        detailNos.add(detailNo);
                        thirdDetailNos.add(orderProductModel.getThirdDetailNo());
                        break;
                    }
                }
            }
            subPackDetailNos.addAll(childDetailNos);
            //套餐需要判定最后一个才调用
            for (CartProductModel item : cartProductList) { //套餐
                if (item.isGroupHeader()) continue;
                OrderProductModel orderProductModel = item.getOrderProductModel();
                if (orderProductModel != null && orderProductModel.isPackage() && orderProductModel.getPackageDetailList() != null) {
                    boolean isSubProduct = false;
                    for (OrderProductModel productModel : orderProductModel.getPackageDetailList()) {
                        if (childDetailNos.contains(productModel.getDetailNo())) {
                            isSubProduct = true;
                            break;
                        }
                    }
                    if (!isSubProduct) {
                        continue;
                    }
                    // The package's own number is finished only when every child is already
                    // finished or picked in this round.
                    if (isPackageChildrenAllFinished(orderProductModel, childDetailNos)) {
                        detailNos.add(orderProductModel.getDetailNo());
                        thirdDetailNos.add(orderProductModel.getThirdDetailNo());
                    }
                }
            }
            DataManager.getInstance().updateDishFinishState(deskOrderModel, detailNos, subPackDetailNos, thirdDetailNos, status -> refreshLocalOrderProducts());
        });
        batchOperateFragment.showNow(getChildFragmentManager(), "select_batch_finish");
    }

    /**
     * Returns false for anything that is not a package with children. For a hurry every child must
     * be hurried already or picked now; for a call every child must be out of wait time or picked
     * now. Example: children X hurried and Y not, picking Y gives true, picking nothing gives
     * false.
     */
    private boolean isPackageChildrenAllDoneForHurryOrCall(OrderProductModel packageProduct, List<Long> subSelectDetailNos, boolean isHurryOrCall) {
        if (packageProduct == null || !packageProduct.isPackage() || packageProduct.getPackageDetailList() == null) {
            return false;
        }
        for (OrderProductModel child : packageProduct.getPackageDetailList()) {
            boolean select = subSelectDetailNos != null && subSelectDetailNos.contains(child.getDetailNo());
            if (isHurryOrCall) { //如果是催菜
                if (child.isDishHurried() || select) {
                    continue;
                }
                return false;
            } else { //如果是叫起
                if (!child.isDishWaitTime() || select) { //不是等叫状态或者本次选中
                    continue;
                }
                return false;
            }
        }
        return true;
    }

    /**
     * Returns false for anything that is not a package with children, and true only when every
     * child is finished already or in the picked list.
     */
    private boolean isPackageChildrenAllFinished(OrderProductModel packageProduct, List<Long> childDetailNos) {
        if (packageProduct == null || !packageProduct.isPackage() || packageProduct.getPackageDetailList() == null) {
            return false;
        }
        for (OrderProductModel child : packageProduct.getPackageDetailList()) {
            boolean select = childDetailNos != null && childDetailNos.contains(child.getDetailNo());
            if (child.isFinshStateDish() || select) {
                continue;
            }
            return false;
        }

        return true;
    }

    //换台
    private void changeTable() {
        // The picker allows a single target table; on success this screen switches to it, redraws
        // locally and finishes the activity, and the picker is dismissed on success and failure
        // alike.
        InitDiglogParams initParam = new InitDiglogParams(1, new String[]{"00"});
        PickTableDialog dialog = new PickTableDialog(mContext, initParam);

        dialog.setOnConfrimListener((confirmType, pos, check1, check2, remark) -> {
            if (!confirmType.isEmpty()) {
                DeskInfoModel toModel = confirmType.get(0);
                DataManager.getInstance().changeTable(deskInfoModel, toModel, remark, new OnDataListener() {
                    @Override
                    public void callBack(HttpStatus status) {
                        if (status.success) {
                            deskSelect(toModel);
                            refreshLocalOrderProducts(); //换台时先刷本地订单
                            getMainActivity().finish();
                        } else {
                            AppInfoUtils.toast(status.msg);
                            smartRefreshLayout.autoRefresh();
                            ActivityManager.getInstance().handleHttpError(status);
                        }

                        dialog.dismiss();
                    }
                });
            }

        });
        dialog.show();
    }


    /**
     * 合单操作-选择桌台
     */
    private void mergeOrder() {
        // Needs an order; the picker gets this table as the current one, and on success the same
        // table is reselected, UPDATE_DESK posted and the merged order redrawn from SQLite.
        if (null == deskOrderModel) {
            return;
        }
        InitDiglogParams initParam = new InitDiglogParams(2, new String[]{"02"});
        initParam.currentModel = deskInfoModel; // 当前桌台
        PickTableDialog dialog = new PickTableDialog(mContext, initParam);

        dialog.setOnConfrimListener((confirmType, pos, check1, check2, remark) -> {
            DataManager.getInstance().mergeOrder(deskOrderModel, deskInfoModel, confirmType, new OnDataListener() {
                @Override
                public void callBack(HttpStatus status) {
                    if (status.success) {
                        deskSelect(deskInfoModel);
                        EventBus.getDefault().post(new BooleanMessage(MessageType.UPDATE_DESK, true));
                        refreshLocalOrderProducts(); //合单成功后刷新本地的订单数据
                        toast(I18nUtils.getString(R.string.he_dan_cheng_gong));
                    } else {
                        AppInfoUtils.toast(status.msg);
                        smartRefreshLayout.autoRefresh();
                        ActivityManager.getInstance().handleHttpError(status);
                    }
                    dialog.dismiss();
                }
            });
        });
        dialog.show();
    }

    /**
     * 撤单操作
     */
    private void orderCancel(String itemName) {
        // An order with any group payment cannot be cancelled here and only shows an alert;
        // without a table the user is asked to refresh.
        if (deskOrderModel != null && !deskOrderModel.getGroupUuidPayMap().isEmpty()) {
            String title = I18nUtils.getString(R.string.dang_qian_ding_dan_yi_zhi_fu_gyi_he_xiao_quan_dwu_fa_qu_xiao_dke_cao_zuo_tui_kuan_gche_xiao_i);
            DialogUtils.showAlert(ActivityManager.getInstance().getCurrentActivity(), title, null);
            return;
        }
        if (deskInfoModel == null) {
            AppInfoUtils.toast(I18nUtils.getString(R.string.shu_ju_you_wu_dqing_shua_xin_zhuo_tai_shu_ju_i));
            return;
        }
        // With no prompt given, the text depends on whether the table is in state 01 or already
        // serving.
        if (itemName == null) {
            if (deskInfoModel.getTableState().equals("01")) {//已开台，撤单
                itemName = "【" + deskInfoModel.getTableNm() + I18nUtils.getString(R.string.nzhuo_tai_yi_kai_tai_dnin_que_ding_che_xiao_kai_tai_ma_j);

            } else {
                itemName = "【" + deskInfoModel.getTableNm() + I18nUtils.getString(R.string.nzhuo_tai_yi_jing_zai_jiu_can_zhong_dnin_que_ding_che_xiao_dang_qian_zhuo_tai_ma_j);
            }
        }

        XLog.e("【撤单操作】" + deskInfoModel.getTermId() + " " + itemName);
        String finalItemName = itemName;
        // Reasons come from the server list of type 08 with other_reason appended when missing; an
        // empty or failed list falls back to the local reason array.
        DataManager.getInstance().getCommonRemarkList("08", status -> {
            List<String> dataList = new ArrayList<>();
            if (status.success) {
                dataList.addAll((List<String>) status.obj);
            }

            String[] cancelCategory;
            if (!dataList.isEmpty()) {
                if (!dataList.contains(I18nUtils.getString(R.string.other_reason))) {
                    dataList.add(I18nUtils.getString(R.string.other_reason));
                }
                cancelCategory = new String[dataList.size()];
                for (int i = 0; i < dataList.size(); i++) {
                    cancelCategory[i] = dataList.get(i);
                }

            } else {
                cancelCategory = getResources().getStringArray(R.array.desk_cancel_ransons);
            }

            DialogUtils.showCancelReasonDialog(getMainActivity(), finalItemName, cancelCategory, new OnCancelReasonListener() {
                @Override
                public void onDialogClick(String reason, DialogInterface dialog) {
                    // The table state is rechecked when a reason is picked, because it may have
                    // changed while the dialog was open; states 00 and 04 leave the screen instead
                    // of cancelling.
                    if (deskInfoModel == null || deskInfoModel.getTableState().equals("00") || deskInfoModel.getTableState().equals("04")) {//桌台状态已变化
                        AppInfoUtils.toast(I18nUtils.getString(R.string.toast_desk_status_change));
                        goHomeFragment();
                        return;
                    }
                    DataManager.getInstance().deskCancel(deskInfoModel, reason, new OnDataListener() {
                        @Override
                        public void callBack(HttpStatus status) {
                            try {
                                dialog.dismiss();
                            } catch (Exception ex) {
                            }
                            if (!status.success) {
                                toast(status.msg);
                            } else {//撤单成功
                                goHomeFragment();
                            }
                        }
                    });
                }
            });

        });


    }

    /**
     * 桌台异常恢复，更新桌台
     */
    private void deskErrorUpdate() {

        // Confirms, then cancels the table with a null reason; success goes home, and failure is
        // shown and sent to the shared error handler.
        String tips = I18nUtils.getString(R.string.que_ren_hai_yuan_m) + deskInfoModel.getTableNm() + I18nUtils.getString(R.string.nzhuo_tai_dao_mkong_xian_nzhuang_tai_jcai_pin_shu_ju_jiang_bei_mo_diao);
        String[] cancelCategory = getResources().getStringArray(R.array.desk_cancel_ransons);
        DialogUtils.showWarnDialog(getMainActivity(), tips, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                try {
                    dialog.dismiss();
                } catch (Exception ex) {
                }
                DataManager.getInstance().deskCancel(deskInfoModel, null, new OnDataListener() {
                    @Override
                    public void callBack(HttpStatus status) {
                        if (status.success) {
                            goHomeFragment();
                        } else {
                            toast(status.msg);
                            ActivityManager.getInstance().handleHttpError(status);
                        }
                    }
                });
            }
        });
    }


    /**
     * After this call deskInfoModel is null, so callers return right away, and loadDeskInfo checks
     * for it before reading the order number.
     */
    private void goHomeFragment() {
        Log.d(TAG, "重餐回到主界面");
        deskInfoModel = null;
        DeskStateManager.getInstance().setListenerDeskInfo(null);

        EventBus.getDefault().post(new BooleanMessage(MessageType.UPDATE_DESK, true));
        ActivityManager.getInstance().removeActivity(OrderCartActivity.class);
        ActivityManager.getInstance().removeActivity(NewCasiherActivity.class);
        // The activity only finishes while the fragment is alive, because this can also be reached
        // after the table changed elsewhere.
        if (isAlive()) {//有可能是桌台变动而关闭的
            getMainActivity().finish();
        }
    }


    @Override
    public boolean onBackAction() {
        return super.onBackAction();
    }


    /**
     * 进入商品列表
     */
    private void showProductList() {
        // The cart is cleared before the product list opens; this activity finishes only when no
        // products were shown, so a table with dishes keeps this screen to come back to.
        if (!isAdded()) {
            return;
        }
        ShopCartManager.getInstance().clearProducts();
        startActivity(ProductListActivity.class, deskInfoModel);
        if (cartProductList == null || cartProductList.size() <= 0) {
            getMainActivity().finish();
        }
    }


    /**
     * 创建打印订单
     *
     * @param isPrint
     * @param needCheckSign
     */
    private void createPayOrder(boolean isPrint, boolean needCheckSign) {
        // Needs a network connection, a local order and isCanPay; the order is then fetched from
        // the server before the pay order is built.
        if (!CustomApplicaiton.applicaiton.isNetworkConnect()) {// 判断网络
            AppInfoUtils.toast(I18nUtils.getString(R.string.wang_luo_yi_chang_dzan_shi_wu_fa_da_yin_yu_jie_dan));
            return;
        }

        if (deskInfoModel == null) {
            return;
        }
        OrderModel orderModel = SqliteProductManager.getInstance().findOrder(deskInfoModel.getActionId());
        if (orderModel == null) {
            return;
        }
        if (!DeskActionWorkManager.getInstance().isCanPay(orderModel, deskInfoModel)) {
            return;
        }
        ActivityManager.getInstance().showDialog();
        DataManager.getInstance().getOrderInfoSaveNoCheck(orderModel.getActionId(), new OnDataListener<OrderModel>() {
            @Override
            public void callBack(HttpStatus<OrderModel> status) {
                if (status.success) {
                    OrderModel resultOrder = status.obj;
                    // servicePriceAddOrUpdate returns non-null when it started its own request,
                    // and its callback then continues; when it returns null, the fetched order
                    // continues directly, so handlePayOrder runs once either way.
                    boolean hasProcess = DeskActionWorkManager.getInstance().servicePriceAddOrUpdate(resultOrder, deskInfoModel, new OnDataListener<OrderModel>() {
                        @Override
                        public void callBack(HttpStatus<OrderModel> status) {
                            ActivityManager.getInstance().dismissDialog();
                            if (status.success){
                                deskOrderModel = status.obj;
                                handlePayOrder(status.obj, isPrint); //只添加一次
                            }else {
                                toast(status.msg);
                            }
                        }
                    }) != null;
                    if (!hasProcess) {
                        ActivityManager.getInstance().dismissDialog();
                        handlePayOrder(status.obj, isPrint); //只添加一次
                    }
                } else {
                    ActivityManager.getInstance().dismissDialog();
                    AppInfoUtils.toast(status.msg);
                }
            }
        });

    }

    /**
     * 创建订单
     *
     * @param orderModel
     * @param isPrint
     */
    private void handlePayOrder(OrderModel orderModel, boolean isPrint) {
        // Builds a fresh request from the order: multi-pay orders get ver type 01, and a heavy
        // parent order with multi-pay sends only unpaid rows with cashier amount set to the new
        // amount plus service fee and discount 100; non-heavy orders send every cart row.
        OrderParams orderParams = new OrderParams();
        orderParams.setPrintConfirmTicket(isPrint);
        orderParams.setOrderModel(orderModel.getOrderModel());
        orderParams.setIsPrintSettleList("2");
        orderParams.setHeavy(true);
        orderParams.setTableTermName(orderModel.getTableTermName());
        orderParams.setTableTalvatiaId(orderModel.getTableTalvatiaId());
        orderParams.setPreOrder(false);
        orderParams.setOrderNo(orderModel.getOrderNo());
        orderParams.setGuestsCount(orderModel.getGuestsCount());
        orderParams.setNotInDiscountAmt(0);
        orderParams.setUserMemo(orderModel.getUserMemo());
        if (orderModel.isOpenMultiPay()) {
            orderParams.setVerType("01"); //允许多次支付就需要设置
        }
        orderParams.setCashierDisAmt(orderModel.getCashierDisAmt());
        orderParams.setCashierDiscount(orderModel.getCashierDiscount());
        orderParams.detailList.clear();//先清除
        boolean isMultiPay = LoginCtrl.getInstance().getUserModel().isMultiPay();
        if (orderModel.isHeavyOrder()) {
            if (orderModel.isParentOrder() && isMultiPay) {//如果开启多次支付,父订单走这里，创建本次新单
                List<CartProductModel> selectProductList = CartHelps.getWaitPayProductList(ShopCartManager.getInstance().getProductNoExtList());
                if (selectProductList == null || selectProductList.size() < 1) {
                    AppInfoUtils.toast(I18nUtils.getString(R.string.mei_you_wei_zhi_fu_de_shang_pin_i));
                    return;
                }
                orderParams.setThirdOrderNo("");
                orderParams.setParentOrderNo(orderModel.getParentOrderNo());//主订单号
                CartHelps.orderProductToParams(false, true, deskInfoModel, orderModel, selectProductList, orderParams);
                //重写折扣值
                orderParams.setCashierDisAmt(ShopCartManager.getInstance().getNewAmt() + orderModel.serviceFree); //本次实收金额
                orderParams.setCashierDiscount(100);
            }
        } else {
            CartHelps.orderProductToParams(ShopCartManager.getInstance().getProductNoExtList(), orderParams);
        }
        // The discount list is emptied and cash received set from the order's cashier amount
        // before confirmOrderProductToParams fills in the confirmed products.
        orderParams.getCashierDisList().clear(); //不允许再加入折扣信息
        orderParams.setCashReceivedAmt(orderModel.getCashierDisAmt());
        orderParams.setPayTypeExtra("");
        orderParams.setPayAmtExtra(0L);
        CartHelps.confirmOrderProductToParams(orderModel, orderParams);

        XLog.d("重餐-打印预结单：" + orderModel.getOrderNoStr());
        DataManager.getInstance().saasCreateOrder(orderParams, new OnDataListener<OrderModel>() {
            @Override
            public void callBack(HttpStatus<OrderModel> status) {
                if (status.success) {
                    OrderModel resultOrder = status.obj;
                    if (isPrint) {

                        // Printing is local on phone POS, on a POS device or when connected to the
                        // POS service; otherwise only the desk project sends a type 07 print
                        // message to the server.
                        if (LMAppConfig.isPhonePosProject() || CustomApplicaiton.isPosDevice || LMAppConfig.IS_CONNECT_POS_SERVICE) {//本地打印
                            resultOrder.needPrint = true; //设置本地打印
                            PrintManager.getInstance().printOrder(resultOrder, false);
                            DataManager.getInstance().advanceOrderCouldPrint(resultOrder, null);
                        } else if (LMAppConfig.isDeskProject()) { //桌面云视图使用远程打印
                            DataManager.getInstance().sendPrintMsg(resultOrder, "07", !CustomApplicaiton.isPosDevice, new OnDataListener() {
                                @Override
                                public void callBack(HttpStatus printStatus) {
                                    toast(status.msg);
                                }
                            });
                        }
                    }
                    refreshLocalOrderProducts();
                    EventBus.getDefault().post(new BooleanMessage(MessageType.UPDATE_DESK, true));
                } else {
                    // Codes -1 and -3 show the network print message instead of the server text
                    // and skip the shared error handler.
                    if ("-1".equals(status.code) || "-3".equals(status.code)) {
                        AppInfoUtils.toast(I18nUtils.getString(R.string.wang_luo_yi_chang_dzan_shi_wu_fa_da_yin_yu_jie_dan_1));
                    } else {
                        toast(status.msg);
                        ActivityManager.getInstance().handleHttpError(status);
                    }
                }
            }
        });
    }

    /**
     * 支付
     */
    private void payOrder() {
        // After menu verification the local order is preferred when present; a server fetch
        // follows, and an order already done sends the user back to the main screen.
        ActivityManager.getInstance().verifyMenuAction(VerifyAction.OrderPayOrder, new OnVerifyActionListener() {
            @Override
            public void onVerifyAction(boolean verifyOk, String cashierInfo, VerifyMenuModel model) {
                if (verifyOk) {
                    if (deskInfoModel == null) {
                        XLog.i("  payOrder deskInfoModel = null");
                        return;
                    }
                    OrderModel orderModel = SqliteProductManager.getInstance().findOrder(deskInfoModel.getActionId());
                    if (orderModel != null) {
                        deskOrderModel = orderModel;
                    }
                    if (deskOrderModel == null) {
                        XLog.i("  payOrder deskOrderModel = null ");
                        return;
                    }
                    ActivityManager.getInstance().showDialog();
                    DataManager.getInstance().getOrderInfoSaveNoCheck(deskOrderModel.getActionId(), true, new OnDataListener<OrderModel>() {
                        @Override
                        public void callBack(HttpStatus<OrderModel> status) {
                            if (status.success) {
                                OrderModel queryOrderModel = status.obj;
                                if (queryOrderModel.isDoneOrder()) {
                                    ActivityManager.getInstance().dismissDialog();
                                    backMainActivity();
                                    return;
                                }
                                // The member is refreshed first, then the order is recalculated
                                // with it and the member view redrawn, before the service-fee step
                                // that works like the one in createPayOrder and leads to
                                // orderCouponDisWork.
                                deskActionDelegate.refreshLocalDeskCache(queryOrderModel, AppCalcManager.getInstance().getMemberInfoModel(), new DeskActionDelegate.OrderDisChangeListener() {
                                    @Override
                                    public void callback(MemberInfoModel memberInfoModelNew) {
                                        AppCalcManager.getInstance().orderCalc(memberInfoModelNew, deskOrderModel, true);
                                        memberInfoView.setData(AppCalcManager.getInstance().getMemberInfoModel(), deskInfoModel);
                                        // 创建订单-计算就餐费
                                        boolean hasProcess = DeskActionWorkManager.getInstance().servicePriceAddOrUpdate(queryOrderModel, deskInfoModel, new OnDataListener<OrderModel>() {
                                            @Override
                                            public void callBack(HttpStatus<OrderModel> status) {
                                                if (status.success) {
                                                    deskOrderModel = status.obj;
                                                    orderCouponDisWork();
                                                } else {
                                                    ActivityManager.getInstance().dismissDialog();
                                                    toast(status.msg);
                                                }
                                            }
                                        }) != null;
                                        if (!hasProcess) { //只添加一次
                                            deskOrderModel = queryOrderModel;
                                            orderCouponDisWork();
                                        }
                                    }
                                });

                            } else {
                                ActivityManager.getInstance().dismissDialog();
                                AppInfoUtils.toast(status.msg);
                            }
                        }
                    });
                }
            }
        });

    }

    //刷新优惠券信息后进入结算
    private void orderCouponDisWork() {
        // Refreshes coupon discounts, stores the returned order and moves on to checkout; failure
        // closes the loading dialog and shows the message.
        OrderUtils.orderCouponDisWork(true, deskOrderModel, new OnDataListener<OrderModel>() {
            @Override
            public void callBack(HttpStatus<OrderModel> status) {
                if (status.success) {
                    deskOrderModel = status.obj;
                    payOrderNoVerify();
                } else {
                    ActivityManager.getInstance().dismissDialog();
                    toast(status.msg);
                }
            }
        });
    }


    /**
     * 进入结算页
     */
    private void payOrderNoVerify() {
        // The loading dialog is closed first so every exit path below leaves no spinner behind.
        ActivityManager.getInstance().dismissDialog();
        if (!isAdded()) {
            XLog.i("   界面退出 ！ " + isAdded());
            return;
        }

        if (!DeskActionWorkManager.getInstance().isCanPay(deskOrderModel, deskInfoModel)) {
            return;
        }

        // A missing order or table, or a table back in state 00, means the table changed, so the
        // screen goes home.
        if (deskOrderModel == null || deskInfoModel == null || deskInfoModel.getTableState().equals("00")) {
            AppInfoUtils.toast(I18nUtils.getString(R.string.zhuo_tai_xin_xi_you_bian_i));
            goHomeFragment();
            return;
        }
        List<CartProductModel> selectProductList = CartHelps.getWaitPayProductList(ShopCartManager.getInstance().getProductNoExtList());
        // A parent order needs at least one unpaid row; the cart is rebuilt from the order so
        // checkout sees the chosen rows before the cashier screen opens with the order number and
        // table id.
        if (deskOrderModel.isParentOrder() && (selectProductList == null || selectProductList.size() < 1)) {
            AppInfoUtils.toast(I18nUtils.getString(R.string.mei_you_ke_zhi_fu_de_shang_pin_i));
            return;
        }
        ShopCartManager.getInstance().buyHeavyOrderProduct(deskOrderModel, true, true); //让购物车中缓存已选中部分商品
        NewCasiherActivity.Companion.toThere(getMainActivity(), deskOrderModel.getOrderNoStr(), null, deskOrderModel.getTableTalvatiaId());
    }


    /**
     * 删除选择商品
     */
    private void removeCartModel() {
        // The return dialog's count decides the request: a partial return is sent when the row has
        // no order product, is a weighed item, or the count is not 0; a count of 0 on a normal
        // item sends nothing.
        final CartProductModel cartProductModel = getSelectCartModel();
        if (cartProductModel == null) {
            return;
        }
        DialogUtils.showReturnProductDialog(requireActivity(), cartProductModel, new ReturnProductDialog.ReturnProductListener() {
            @Override
            public void callBack(Double count, String reason, boolean isRemark) {
                if (cartProductModel.getOrderProductModel() == null || cartProductModel.getOrderProductModel().isWeighGoods() || count.doubleValue() != 0) {
                    //调用部分退
                    DataManager.getInstance().orderRemovePartProduct(deskInfoModel, deskOrderModel, DeskActionWorkManager.getInstance().getDishCashierId(),
                            cartProductModel.getOrderProductModel(), count, reason, isRemark, new OnDataListener<OrderModel>() {
                                @Override
                                public void callBack(HttpStatus<OrderModel> status) {
                                    if (status.success) {
                                        refreshLocalOrderProducts();
                                        EventBus.getDefault().post(new BooleanMessage(MessageType.UPDATE_DESK, true));
                                    } else {
                                        AppInfoUtils.toast(status.msg);
                                        smartRefreshLayout.autoRefresh();
                                        ActivityManager.getInstance().handleHttpError(status);
                                    }
                                }
                            });
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        // Unregistering pairs with the registration in initView; open transfer dialogs are
        // dismissed, and any exception is only printed so super.onDestroyView still runs.
        EventBusHelp.unregister(this);
        try {
            if (tranferDishMoreSelectFragment != null && !tranferDishMoreSelectFragment.isHidden()) {
                tranferDishMoreSelectFragment.dismiss(); //退出界面时
            }
            if (tranferSingleDishFragment != null && !tranferSingleDishFragment.isHidden()) {
                tranferSingleDishFragment.dismiss(); //退出界面时
            }
            tranferDishMoreSelectFragment = null;
        } catch (Exception e) {
            e.printStackTrace();
        }

        super.onDestroyView();
    }

    private void backMainActivity() {
        // Shows the table-state message, then after 500 ms opens the main activity and clears the
        // cart.
        FyRes fyRes = FyRes.INSTANCE;
        toast(fyRes.getString(R.string.toast_desk_stats_hint));
        mRootView.postDelayed(() -> {
            startActivity(AppGlobals.INSTANCE.getMainAct());
            ShopCartManager.getInstance().clearProducts(false);
        }, 500);
    }

}
