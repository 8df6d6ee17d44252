/*
 * Shows the order of one table, lets the operator act on single lines or on the whole order, and
 * starts payment or printing. The table arrives through the constructor, updateDeskInfo, a
 * DESK_SELECT event or the JSON saved under "TQ_BIND_TABLE". deskSelect and changeDeskInfo copy it
 * into the request parameters and the header views. refreshOrderProducts fetches the order from
 * the server, and refreshLocalOrderProducts reloads it from SqliteProductManager and redraws
 * through showOrderProductList. A long press or a row's menu button calls setSelectIndex, which
 * recomputes the enable flags of cartActionList and opens the action dialog; doWorkAction then
 * runs the chosen request, and most successful requests end in a local refresh. The isFront flag,
 * true only between onResume and onPause, gates local refreshes and list rendering.
 */
package com.talvatia.pay.saas.fragment.zztq;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.baselibrary.Messaage.BaseMessage;
import com.talvatia.pay.baselibrary.Messaage.MessageType;
import com.talvatia.pay.baselibrary.util.EventBusHelp;
import com.talvatia.pay.baselibrary.util.ObjectJsonMapper;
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
import com.talvatia.pay.saas.activity.product.ProductListActivity;
import com.talvatia.pay.saas.adapter.OrderActionsAdapter;
import com.talvatia.pay.saas.adapter.ShopCartAdapter;
import com.talvatia.pay.saas.amount.ProductAmtCale;
import com.talvatia.pay.saas.calc.AppCalcManager;
import com.talvatia.pay.saas.cart.CartHelps;
import com.talvatia.pay.saas.cart.ShopCartManager;
import com.talvatia.pay.saas.constants.VerifyAction;
import com.talvatia.pay.saas.data.DataManager;
import com.talvatia.pay.saas.data.OnDataListener;
import com.talvatia.pay.saas.delegate.DeskActionDelegate;
import com.talvatia.pay.saas.dialog.DialogUtils;
import com.talvatia.pay.saas.dialog.NopaperDialog;
import com.talvatia.pay.saas.dialog.OnCancelReasonListener;
import com.talvatia.pay.saas.dialog.PickTableDialog;
import com.talvatia.pay.saas.dialog.ReturnProductDialog;
import com.talvatia.pay.saas.dialog.SelectCashierListDialog;
import com.talvatia.pay.saas.dialog.SplitProductDialog;
import com.talvatia.pay.saas.fragment.BaseFragment;
import com.talvatia.pay.saas.fragment.heavyMeal.TranferDishMoreSelectFragment;
import com.talvatia.pay.saas.fragment.heavyMeal.TranferSingleDishFragment;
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
import com.talvatia.pay.saas.manager.OrderCouponDisWork;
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
import com.talvatia.pay.saas.views.NoDataView;
import com.talvatia.pay.saas.views.OrderActionPopWindow;
import com.talvatia.pay.saas.views.cashier.CashierActionWork;
import com.talvatia.pay.saas.views.vip.VipSimpleView;
import com.talvatia.pay.translate.I18nUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONObject;
import com.talvatia.pay.saas.constants.MenuId;
import com.talvatia.pay.saas.constants.AppConst;

/**
 * Registered with OrderManager as its order listener in onResume and removed in onPause. While
 * registered, onOrderInfo receives pushed order updates.
 */
public class TQOrderFragment extends BaseFragment implements OrderManager.OnOrderListener {


    /**
     * Row adapter for cartListView. It also keeps the highlighted index that setSelectIndex sets,
     * and the KDS notice shown on the rows.
     */
    protected ShopCartAdapter adapter;

    /**
     * Lines currently rendered, built by getTQOrderProductList. It is null whenever
     * showOrderProductList finds no order or the fragment is not in front, so readers such as the
     * pay button check for null first.
     */
    protected List<CartProductModel> cartProductList;
    SmartRefreshLayout smartRefreshLayout;
    protected ListView cartListView;
    protected TextView countTv;
    protected TextView totalAmtTv;
    protected TextView payTotalAmtTv;
    protected TextView payAmtTv;
    protected TextView disAmtTv;
    protected TextView discountAmtTv;

    TextView orderRemarkTv;
    TextView orderNoTv;

    Button payBtn;
    NoDataView emptyView;
    RelativeLayout rlRoot;

    /**
     * Last line picked through setSelectIndex with a valid index. A call with -1 clears only the
     * adapter highlight and leaves this field unchanged, so the line actions read whatever was
     * picked last.
     */
    protected CartProductModel selectCartModel;

    protected TextView serviceFreeTv;
    /**
     * Used by payOrder to refresh the local table cache and recompute member pricing before
     * payment.
     */
    protected DeskActionDelegate deskActionDelegate;
    private VipSimpleView memberInfoView;
    /**
     * The table being shown. Its state code, term id, action id and order number drive every
     * request in this class; it is replaced by server responses, events and deskSelect.
     */
    DeskInfoModel deskInfoModel;
    /**
     * The order of the current table. It is replaced from the local store in
     * refreshLocalOrderProducts, from server responses and from OrderManager pushes; null means
     * there is no order yet and most actions return early.
     */
    private OrderModel deskOrderModel;
    /**
     * Filled by deskSelect with the table id, name, guest count and the heavy and pre-order flags.
     * The create-order request in handlePayOrder builds its own separate OrderParams.
     */
    OrderParams orderParams = new OrderParams();
    /**
     * Receives the table id and name in deskSelect, and the order numbers in changeDeskInfo.
     */
    OrderAddProductParams addProductParams = new OrderAddProductParams();
    // 请求到点位信息中的订单信息
    private boolean requestOrderInfo = false;
    // 当前界面是否打开
    private boolean isFront = false;
    TextView userCountTv;
    TextView ktrTv;
    TextView ktTv;
    private View ktrLl;
    // 是否需要创建订单
    private boolean needCreateOrder;
    /**
     * Latches to true: deskSelect sets it only while it is still false, and the add-product button
     * sets it directly. Nothing in this class resets it.
     */
    private boolean isAddProduct;
    TextView xdTv;

    TextView wxNotPayAmtTv;
    Button addProductBtn;
    Button refreshOrderBtn;

    Button clearDeskBtn;
    MyNumberDialog keyBoardDialog;
    /**
     * Extra payable amount from table-charge lines that appear in the order JSON but not in the
     * cart list. getTQOrderProductList recomputes it and never lets it go below zero;
     * showOrderProductList adds it to the payable total.
     */
    private long tqTableChargeExtraAmt = 0;

    // 添加一个无参构造方法
    public TQOrderFragment() {
    }


    /**
     * The table is only stored here. initView later looks up its cached copy by term id and loads
     * it.
     */
    public TQOrderFragment(DeskInfoModel deskInfoModel) {
        this.deskInfoModel = deskInfoModel;
    }

    /**
     * Applies the given table at once, then asks the server for its current state by term id. Only
     * a successful reply carrying a DeskInfoModel replaces the table and triggers a server refresh
     * of the order. The opening-time text is updated right away from the given model, before that
     * reply arrives.
     */
    public void updateDeskInfo(DeskInfoModel deskInfoModel) {
        this.deskInfoModel = deskInfoModel;
        DataManager.getInstance().saasDeskState(deskInfoModel.getTermId(), new OnDataListener() {
            @Override
            public void callBack(HttpStatus httpStatus) {
                if (httpStatus.success) {
                    if (httpStatus.obj instanceof DeskInfoModel) {
                        TQOrderFragment.this.deskInfoModel = (DeskInfoModel) httpStatus.obj;
                        refreshOrderProducts();
                    }
                }
            }
        });
        updateOrderTimeText();
    }

    @Override
    protected Object contentViewId() {
        return R.layout.fragment_tq_order;
    }

    @Override
    protected void initView() {
        // Subscribes to EventBus for onEventMainThread; onDestroyView unsubscribes. Registering
        // here means events can arrive before onResume, so each handler checks the state it needs.
        EventBusHelp.register(this);
        deskActionDelegate = new DeskActionDelegate();
        // The cart manager is shared across the app, so the scene is set here before
        // showOrderProductList loads order lines into it.
        ShopCartManager.getInstance().setSceneType(AppConst.ShopCartScenes.ORDER_PRODUCT_SCENES);

        cartListView = (ListView) findViewById(R.id.cartListView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(requireActivity());
        layoutManager.setOrientation(1);
        adapter = new ShopCartAdapter(requireContext(), AppConst.ShopCartScenes.ORDER_PRODUCT_SCENES);
        cartListView.setAdapter(adapter);


        smartRefreshLayout = (SmartRefreshLayout) findViewById(R.id.smartRefreshLayout);
        // A pull down reloads the order from the server. Load-more stays off because the whole
        // order is shown as one list.
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refreshOrderProducts();
            }
        });
        smartRefreshLayout.setEnableRefresh(true);
        smartRefreshLayout.setEnableLoadMore(false);

        wxNotPayAmtTv = (TextView) findViewById(R.id.wxNotPayAmtTv);
        // Stays hidden until showOrderProductList finds unpaid details in
        // getWxAppNotPayDetailList; tapping it offers to delete them.
        wxNotPayAmtTv.setOnClickListener(this);
        wxNotPayAmtTv.setVisibility(View.GONE);
        ktrTv = (TextView) findViewById(R.id.ktrTv);
        ktTv = (TextView) findViewById(R.id.ktTv);
        ktrLl = findViewById(R.id.ktrLl);
        serviceFreeTv = (TextView) findViewById(R.id.serviceFreeTv);
        // Shown again by showOrderProductList only when the service fee is above zero.
        serviceFreeTv.setVisibility(View.GONE);

        countTv = (TextView) findViewById(R.id.countTv);
        totalAmtTv = (TextView) findViewById(R.id.totalAmtTv);

        payTotalAmtTv = (TextView) findViewById(R.id.payTotalAmtTv);
        payAmtTv = (TextView) findViewById(R.id.payAmtTv);
        disAmtTv = (TextView) findViewById(R.id.disAmtTv);
        discountAmtTv = (TextView) findViewById(R.id.discountAmtTv);

        emptyView = (NoDataView) findViewById(R.id.emptyView);
        rlRoot = (RelativeLayout) findViewById(R.id.rlRoot);

        // The gross order amount is drawn struck through. The amount actually payable is shown
        // separately in payAmtTv.
        totalAmtTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); // 设置删除线

        orderRemarkTv = (TextView) findViewById(R.id.orderRemarkTv);
        orderNoTv = (TextView) findViewById(R.id.orderNoTv);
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

        // With a table passed in the constructor, its cached copy is loaded from
        // SqliteProductManager. DeskActionWorkManager receives that copy even when it is null, but
        // loadDeskInfo runs only when the cache holds the table.
        if (deskInfoModel != null) {
            DeskInfoModel cacheInfo = SqliteProductManager.getInstance().findDeskInfo(deskInfoModel.getTermId());
            DeskActionWorkManager.getInstance().setBaseActivity(getMainActivity());
            DeskActionWorkManager.getInstance().setDeskInfoModel(cacheInfo);
            if (cacheInfo != null) {
                loadDeskInfo(cacheInfo);
            }
        }


        // updateLockState runs first so the action flags reflect the current lock state. Without
        // an order the press returns false, which leaves the event unconsumed and opens no dialog.
        cartListView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> adapterView, View view, int i, long l) {
                updateLockState();
                if (deskOrderModel == null) {
                    return false;
                }
                setSelectIndex(i);
                return true;
            }
        });

        // The row's menu button follows the same path as a long press: refresh the lock flags,
        // require an order, then select the row and open the action dialog.
        adapter.setOnActionItemListener(new ShopCartAdapter.OnActionItemListener() {
            @Override
            public void onActionMoreFunc(int position) {
                updateLockState();
                if (deskOrderModel == null) {
                    return;
                }
                setSelectIndex(position);
            }

            @Override
            public void onActionMoreFuncNew(int index, CartProductModel model, View view) {

            }


            @Override
            public void onActionUpdateCount(CartProductModel model) {
                customProductCount(model);
            }
        });

        ktrTv.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); // 设置下划线

    }


    //更新开台时间文字描述
    private void updateOrderTimeText() {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        SimpleDateFormat onlyTimeFormat = new SimpleDateFormat("HH:mm:ss");
        if (deskInfoModel != null && !TextUtils.isEmpty(deskInfoModel.getOpenTm())) {
            try {
                ktTv.setText(I18nUtils.getString(R.string.order_print_open_table_tm) + onlyTimeFormat.format(dateFormat.parse(deskInfoModel.getOpenTm())));
            } catch (Exception ee) {
                ee.printStackTrace();
            }
        } else {
            ktTv.setText("");
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // Must be set before the refresh below, because refreshLocalOrderProducts and
        // showOrderProductList do nothing while isFront is false.
        isFront = true;
        // The action list is rebuilt on every resume, so a change of permissions takes effect the
        // next time the screen is shown.
        loadCartAction();
        if (deskOrderModel != null) {
            // OrderManager is told which order action id to watch, so that onOrderInfo receives
            // pushes for the current order only.
            OrderManager.getInstance().setListenerOrderId(deskOrderModel.getActionId());
        }

        OrderManager.getInstance().setOnOrderListener(this);
        refreshLocalOrderProducts();
        // Shows the cashier name that DeskActionWorkManager derives from the order and the table;
        // both may still be null at this point.
        ktrTv.setText(DeskActionWorkManager.getInstance().getTableCashierName(deskOrderModel, deskInfoModel));
    }

    /**
     * When the fragment is shown again, reloads the table whose JSON is saved in MMKV under
     * "TQ_BIND_TABLE". An empty value skips the reload. The saved model only provides the term id;
     * the server's current state replaces deskInfoModel, and then the order is fetched again.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden == false) {
            String savedJson = MmkvUtil.get("TQ_BIND_TABLE", "");
            if (!savedJson.isEmpty()) {
                DeskInfoModel info = ObjectJsonMapper.parseJsonObject(savedJson, DeskInfoModel.class);
                DataManager.getInstance().saasDeskState(info.getTermId(), new OnDataListener() {
                    @Override
                    public void callBack(HttpStatus httpStatus) {
                        if (httpStatus.success) {
                            if (httpStatus.obj instanceof DeskInfoModel) {
                                TQOrderFragment.this.deskInfoModel = (DeskInfoModel) httpStatus.obj;
                                refreshOrderProducts();
                            }
                        }
                    }
                });
            }
        }
    }


    private void checkMemberInfoView() {
        MemberInfoModel memberInfoModel = AppCalcManager.getInstance().getMemberInfoModel();
        if (deskOrderModel != null) {
            if (TextUtils.isEmpty(deskOrderModel.getMemberOpenId())) {
                memberInfoModel = null;
            } else {
                memberInfoModel = SqliteProductManager.getInstance().findMemberInfo(deskOrderModel.getMemberOpenId(), deskOrderModel.getOrderNo());
            }
            AppCalcManager.getInstance().setMemberInfoModel(memberInfoModel);
        }

        memberInfoView.setData(memberInfoModel, deskInfoModel);

    }

    /**
     * Pushed by OrderManager while registered. The pushed order replaces the current one and is
     * redrawn directly, without reading the local store.
     */
    @Override
    public void onOrderInfo(OrderModel orderModel) {
        deskOrderModel = orderModel;
        showOrderProductList();
    }


    @Override
    public void onPause() {
        super.onPause();
        // Cleared before the listener is removed, so local refreshes and callbacks that arrive
        // afterwards stop drawing into the hidden views.
        isFront = false;
        OrderManager.getInstance().removeListener();
    }

    /**
     * Opens the quantity dialog for the row. The confirmed count goes to sendProductCount with a
     * fixed localized remark as the reason.
     */
    private void customProductCount(final CartProductModel model) {
        if (model == null) {
            return;
        }

        DialogUtils.showProductUpdateCount(getMainActivity(), model,
                (updatedModel, count) -> sendProductCount(model, count, I18nUtils.getString(R.string.toast_cashier_revisions), true));
    }

    /**
     * Sends a new quantity for one existing order line. It reuses the line's own parameters, and
     * overrides the count, the reason, the cashier discount and the cooking practices. It reads
     * deskInfoModel and deskOrderModel without null checks, so both must be set before it is
     * called.
     */
    private void sendProductCount(CartProductModel cartProductModel, double count, String remark, boolean isNeedPrint) {
        OrderProductModel orderProductModel = cartProductModel.getOrderProductModel();
        ProductDiscountParams orderParams = new ProductDiscountParams();
        orderParams.setOrderNo(deskInfoModel.getOrderNo());
        orderParams.setThirdOrderNo(deskOrderModel.getThirdOrderNo());
        orderParams.setTableTalvatiaId(deskInfoModel.getTermId());
        orderParams.setTableTermName(deskInfoModel.getTableNm());
        orderParams.setNotDiscountProductNum(0.0);//不参与优惠的菜品数量
        OrderParams.ProductParam productParam = CartHelps.cartProductToParam(orderProductModel);
        productParam.goodsNumber = count;
        productParam.setDisDiscountReason(remark);
        productParam.goodsCashierDiscount = orderProductModel.getCashierDiscount();
        productParam.goodsPracticeList = orderProductModel.getGoodsPracticeList();

        // The line keeps its promotion id and promotion way only when its cashier discount is
        // exactly 100 and its promotion way is not "2". For example, discount 100 with way "1"
        // keeps the promotion, discount 90 clears it, and way "2" clears it at any discount. A
        // cleared line is sent with promotion id "0" and an empty way.
        boolean isTrgProduct = (productParam.goodsCashierDiscount == 100 &&
                cartProductModel.getOrderProductModel().getGoodsPromotionWay().equals("2") == false) ? false : true;

        if (isTrgProduct) {
            productParam.setPromotionId("0");
            productParam.setGoodsPromotionWay("");
        } else {
            productParam.setPromotionId(cartProductModel.getOrderProductModel().getPromotionId() + "");
            productParam.setGoodsPromotionWay(cartProductModel.getOrderProductModel().getGoodsPromotionWay());
        }
        orderParams.getDetailList().add(productParam);
        // On success, UPDATE_DESK is posted so that table lists elsewhere reload, and this screen
        // redraws from the local store. On failure the server message is shown and handleHttpError
        // processes the status.
        DataManager.getInstance().orderUpdateCountProduct(deskInfoModel, deskOrderModel, orderParams, false, new OnDataListener<OrderModel>() {
            @Override
            public void callBack(HttpStatus<OrderModel> httpStatus) {

                if (httpStatus.success) {

                    EventBus.getDefault().post(new BooleanMessage(MessageType.UPDATE_DESK, true));
                    refreshLocalOrderProducts();

                } else {
                    AppInfoUtils.toast(httpStatus.msg);
                    ActivityManager.getInstance().handleHttpError(httpStatus);
                }
            }
        });
    }

    /**
     * Shows only the actions whose enable flag setSelectIndex or updateLockState left true. With
     * no actions at all, or none enabled, no dialog appears.
     */
    private void showActionDialog() {
        if (cartActionList.isEmpty()==true){
            return;
        }
        List<CartActionModel>cartActions=new ArrayList<>(cartActionList.size());
        for (CartActionModel actionModel :cartActionList){
            if (actionModel.enable){
                cartActions.add(actionModel);
            }
        }

        if (cartActions.isEmpty()==true){
            return;
        }

        DialogUtils.showOrderActionsDialog(getMainActivity(), cartActions, new OrderActionsAdapter.OnOrderItemListener() {
            @Override
            public void onItemClick(CartActionModel model) {
                doWorkAction(model);
            }
        });
    }

    /**
     * Actions offered for the order, in the order loadCartAction adds them, which is also the
     * order shown in the dialog. Their enable, text and icon fields are changed in place by
     * setSelectIndex and updateLockState.
     */
    List<CartActionModel> cartActionList = new ArrayList<>(2);

    /**
     * Runs one action from the dialog or from the popup window. A null or disabled action is
     * ignored. Each branch matches the action id and calls the matching request or dialog helper.
     */
    private void doWorkAction(CartActionModel model) {
        if (model == null) {
            return;
        }
        if (model.enable == false) {
            return;
        }


        if ("ca_30".equals(model.actionId)) {// 锁订单
            lockOrder();
        } else if (CartAction.PRODUCT_EXPEDTED.equals(model.actionId)) {// 选中菜品催菜
            // Needs a selected line that can be printed. A line in waiting state is sent as a
            // call-up (false) and any other line as a hurry (true), so this single action covers
            // both cases for one line.
            CartProductModel productModel = getSelectCartModel();
            if (productModel == null) {
                return;
            } else if (!productModel.getOrderProductModel().isCanPrint()) {
                AppInfoUtils.toast(I18nUtils.getString(R.string.you_cai_pin_wei_zhi_fu_dqing_xian_zhi_fu_hou_zai_cao_zuo));
                return;
            } else if (productModel.getOrderProductModel().isDishWaitTime()) {
                hurryOrCallDish(null, false);
            } else {
                hurryOrCallDish(null, true);
            }
        } else if ("ca_23".equals(model.actionId)) {// 选中菜品 叫起
            // A call-up is refused with a toast unless the selected line can be printed and is in
            // waiting state.
            CartProductModel productModel = getSelectCartModel();
            if (productModel == null) {
                return;
            } else if (!productModel.getOrderProductModel().isCanPrint()) {
                AppInfoUtils.toast(I18nUtils.getString(R.string.you_cai_pin_wei_zhi_fu_dqing_xian_zhi_fu_hou_zai_cao_zuo));
                return;
            } else if (!productModel.getOrderProductModel().isDishWaitTime()) {
                AppInfoUtils.toast(I18nUtils.getString(R.string.dang_qian_cai_pin_bu_shi_deng_jiao_zhuang_tai_i));
                return;
            }
            hurryOrCallDish(null, false);
        } else if (CartAction.PRODUCT_BATCH_EXPEDTED.equals(model.actionId) || "ca_22".equals(model.actionId)) {//更多菜品（分别） 批量催菜 批量叫起
            // Builds the batch candidates from the rendered list, skipping new, deleted and
            // table-charge lines. A single line that cannot be printed aborts the whole batch with
            // a toast. The first inner branch collects waiting lines for the batch call-up, the
            // second collects the other lines for the batch hurry.
            batchOperateFragment = BatchOperateFragment.Companion.newInstance();
            List<OrderProductModel> productList = new ArrayList<>();
            for (CartProductModel productCart : cartProductList) {
                if (productCart.isNewOrder() == true) {
                    continue;
                }
                if (productCart.getOrderProductModel().isDelete() == true) {
                    continue;
                }
                if (productCart.getOrderProductModel().isTableChargeProduct() == true) {
                    continue;
                }
                if (productCart.getOrderProductModel().isCanPrint() == false) {
                    AppInfoUtils.toast(I18nUtils.getString(R.string.you_cai_pin_wei_zhi_fu_dqing_xian_zhi_fu_hou_zai_cao_zuo));
                    return;
                } else if (model.actionId == "ca_22") {//批量叫起
                    if (productCart.getOrderProductModel().isDishWaitTime()) {
                        productList.add(productCart.getOrderProductModel());
                    }
                } else if (model.actionId == CartAction.PRODUCT_BATCH_EXPEDTED) {//批量催菜
                    if (productCart.getOrderProductModel().isDishWaitTime() == false) {
                        productList.add(productCart.getOrderProductModel());
                    }
                }
            }

            if (productList.isEmpty() == true) {
                AppInfoUtils.toast(I18nUtils.getString(R.string.mei_you_ke_cao_zuo_cai_pin_e_i));
                return;
            }

            batchOperateFragment.setList(productList);
            // An empty selection sends nothing. The flag passed on is true only for the batch
            // hurry action, so "ca_22" sends a call-up.
            batchOperateFragment.setListener((isAllSelected, detailIds) -> {
                if (detailIds == null || detailIds.isEmpty() == true) {
                    return;
                }
                hurryOrCallDish(detailIds, CartAction.PRODUCT_BATCH_EXPEDTED.equals(model.actionId));
            });
            batchOperateFragment.showNow(getChildFragmentManager(), "select_batch");
        } else if (CartAction.PRODUCT_CANCEL.equals(model.actionId)) {//退菜
            // checkGroupPayAlert returns true when it has shown a warning; removal then waits for
            // the dialog's confirm button. When no warning is needed, removal starts at once.
            if (CashierActionWork.Companion.checkGroupPayAlert(ActivityManager.getInstance().getCurrentActivity(), deskOrderModel, getSelectCartModel(), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    dialogInterface.dismiss();
                    removeCartModel();
                }
            }) == true) {
                return;
            }

            removeCartModel();
        } else if (CartAction.PRODUCT_DISCOUNT.equals(model.actionId)//自定义打折
                || CartAction.PRODUCT_FREE.equals(model.actionId)//菜品免单
        ) {
            // Discount and free share one dialog; the action model passed in tells the dialog
            // which mode to use.
            customProductDiscount(model);
        } else if ("ca_13".equals(model.actionId)) {//完结菜品
            finshDish();
        } else if (CartAction.ORDER_PRINT.equals(model.actionId)) { //打印结算单|确定单
            // Prints the confirmation ticket through the create-order path, with printing turned
            // on.
            createPayOrder(true, false);
        } else if ("ca_3".equals(model.actionId)) { //打印顾客点菜单
            // On a phone POS, a POS device or a build connected to the POS service, the customer
            // ticket is printed locally. A desk build sends print message type "02" instead. In
            // any other configuration nothing happens.
            if (deskOrderModel == null) {
                return;
            } else if (CartHelps.isCanPrintCustomerTicket(deskOrderModel) == false) {
                toast(I18nUtils.getString(R.string.you_cai_pin_wei_zhi_fu_dqing_xian_zhi_fu_hou_zai_da_yin_ke_dan));
                return;
            } else if (LMAppConfig.isPhonePosProject() || CustomApplicaiton.isPosDevice || LMAppConfig.IS_CONNECT_POS_SERVICE) {
                deskOrderModel.needPrint = true;
                PrintManager.getInstance().printCustomerOrder(deskOrderModel);
            } else if (LMAppConfig.isDeskProject()) {
                DataManager.getInstance().sendPrintMsg(deskOrderModel, "02", LMAppConfig.IS_CONNECT_POS_SERVICE == false, new OnDataListener() {
                    @Override
                    public void callBack(HttpStatus httpStatus) {
                        AppInfoUtils.toast(httpStatus.msg);
                    }
                });
            }
        } else if ("ca_6".equals(model.actionId)) {//整单转台
            // A whole-order move is refused while the order carries a table service fee model. The
            // dialog shown then has only a dismiss button.
            if (deskOrderModel.tableServiceFeeModel != null) {
                CommomDialog dialog = new CommomDialog(getActivity(), I18nUtils.getString(R.string.dang_qian_zhuo_tai_you_ji_fei_dqing_dao_shou_yin_ji_cao_zuo_huan_tai_e));
                dialog.setPositiveButton(null).setNegativeButton(I18nUtils.getString(R.string.zhi_dao_le))
                        .setListener(new CommomDialog.OnCloseListener() {
                            @Override
                            public void onClick(Dialog dialog, boolean confirm) {
                                dialog.dismiss();
                            }
                        });
                dialog.show();
            } else {
                changeTable();
            }

        } else if ("ca_7".equals(model.actionId)) {//并单
            mergeOrder();
        } else if (CartAction.BATCH_TRANGER_DISH.equals(model.actionId)) {//多菜转台
            // Any previous multi-line transfer dialog is closed first, so only one instance is
            // shown. The order's offline version goes with the request as a string.
            if (tranferDishMoreSelectFragment != null) {
                tranferDishMoreSelectFragment.dismiss();
            }
            tranferDishMoreSelectFragment = TranferDishMoreSelectFragment.Companion.newInstance(deskInfoModel, deskOrderModel.getOfflineOrderVersion() + "");
            tranferDishMoreSelectFragment.show(getChildFragmentManager(), "TranferDishSelectFragment");
        } else if (CartAction.ORDER_PRODUCT_CHANGE_TABLE.equals(model.actionId)) {//调单
            // Uses the same group-payment warning as removal: the change of table runs either from
            // the warning's confirm button or at once.
            if (CashierActionWork.Companion.checkGroupPayAlert(ActivityManager.getInstance().getCurrentActivity(), deskOrderModel, getSelectCartModel(), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    dialogInterface.dismiss();
                    dishChangeTable();
                }
            }) == true) {
                return;
            }
            dishChangeTable();
        } else if ("ca_8".equals(model.actionId)) {//错单
            deskErrorUpdate();
        } else if (CartAction.ORDER_CANCEL.equals(model.actionId)) {// 撤单
            // A null prompt makes orderCancel build its text from the table state.
            orderCancel(null);
        } else if ("ca_12".equals(model.actionId)) {//拆分
            splitDish();
        } else if (CartAction.PRODUCT_CANCEL_DISCOUNT.equals(model.actionId)) {// 取消优惠折扣

            revertProductDiscount();
        }
    }


    TranferSingleDishFragment tranferSingleDishFragment;

    /**
     * Moves the selected line to another table. Any previous dialog of this kind is closed first.
     * A line that cannot be printed is refused with a toast naming the line. The completion
     * listener does nothing and returns null, as its Kotlin function type requires.
     */
    private void dishChangeTable() {
        if (tranferSingleDishFragment != null) {
            tranferSingleDishFragment.dismiss();
        }
        if (selectCartModel == null) {
            return;
        } else if (selectCartModel.getOrderProductModel().isCanPrint() == false) {
            toast(selectCartModel.getOrderProductModel().getProductSpecName() + I18nUtils.getString(R.string.wei_zhi_fu_dbu_neng_zhuan_zhuo));
            return;
        }
        tranferSingleDishFragment = TranferSingleDishFragment.Companion.newInstance(deskInfoModel, deskOrderModel.getOfflineOrderVersion() + "", false, selectCartModel.getOrderProductModel().getActionId());
        tranferSingleDishFragment.show(getChildFragmentManager(), "tranferSingleDishFragment");
        tranferSingleDishFragment.setCompleteListener(() -> null);
    }

    private boolean isProductAction(String action) {
        if (CartAction.simpleProductAction.contains(action)) {
            return true;
        }
        return false;
    }

    public boolean isLockDesk() {
        // The order counts as locked only when getIsOrderLocked returns exactly "1". A missing
        // order counts as unlocked.
        return deskOrderModel != null && "1".equals(deskOrderModel.getIsOrderLocked());
    }

    //待清
    public boolean isWaitClear() {
        // True only for table state "04".
        return deskInfoModel != null && "04".equals(deskInfoModel.getTableState());
    }

    /**
     * Highlights a row and recomputes the action flags for it. Callers pass -1 to clear the
     * highlight; the method then returns before touching selectCartModel or any flag. A line
     * allows line actions only when it is not deleted, not fully paid and not a package line
     * (isPckProduct).
     */
    private void setSelectIndex(int position) {
        adapter.setSelectIndex(position);
        CartProductModel selectedProduct = null;
        boolean isEnableActionProduct = false;
        if (position >= 0 && position < cartProductList.size()) {
            selectedProduct = cartProductList.get(position);
            isEnableActionProduct = selectedProduct.getOrderProductModel().isDelete() == false
                    && selectedProduct.getOrderProductModel().isPayDone() == false
                    && selectedProduct.getOrderProductModel().isPckProduct() == false;
        }


        if (selectedProduct == null) {
            return;
        }
        selectCartModel = selectedProduct;


        boolean isWaitClear = isWaitClear();
        boolean isLockDesk = isLockDesk();
        for (CartActionModel model : cartActionList) {
            // For a table in state "04", only the actions in clearDeskAction are enabled, whatever
            // line is picked.
            if (isWaitClear == true) {
                if (CartAction.clearDeskAction.contains(model.actionId)) {
                    model.enable = true;
                } else {
                    model.enable = false;
                }
            } else if (isLockDesk == false) {
                if (isProductAction(model.actionId) == true) {
                    model.enable = isEnableActionProduct;

                    if (selectedProduct != null
                            && selectedProduct.getOrderProductModel().isDelete() == false
                            && selectedProduct.getOrderProductModel().isPayDone() == false) {
                        // For an unlocked order and a live line, package lines (isPackage) narrow
                        // the line actions to simplePackageAction. Cancelling a discount
                        // additionally needs isOnlyProductDis. Splitting needs a count above 1: a
                        // line of 1 cannot be split, a line of 3 can.
                        if (selectedProduct.getOrderProductModel().isPackage() == true) {
                            model.enable = CartAction.simplePackageAction.contains(model.actionId);
                        }
                        if (model.actionId == CartAction.PRODUCT_CANCEL_DISCOUNT) {
                            if (selectedProduct.getOrderProductModel().isOnlyProductDis() == false) {
                                model.enable = false;
                            }
                        }

                        if (model.actionId == "ca_12" && selectedProduct.getCount() <= 1) {
                            model.enable = false;
                        }

                    }
                } else {
                    // Merge is handled by isIntepterMerge, which may disable it and skip it. Other
                    // order actions are enabled, except the three batch actions, which stay off
                    // while a single line is selected.
                    if (isIntepterMerge(deskOrderModel, model)) {
                        continue;
                    }
                    model.enable = true;
                    if (model.actionId == CartAction.BATCH_TRANGER_DISH
                            || model.actionId == "ca_22"
                            || model.actionId == CartAction.PRODUCT_BATCH_EXPEDTED) {
                        model.enable = false;
                    }
                }
            } else {//锁定操作

                // On a locked order, every line action is disabled and every order action is
                // enabled, apart from the three batch actions.
                if (CartAction.simpleProductAction.contains(model.actionId)) {
                    model.enable = false;
                } else {
                    model.enable = true;
                }

                if (model.actionId == CartAction.BATCH_TRANGER_DISH
                        || model.actionId == "ca_22"
                        || model.actionId == CartAction.PRODUCT_BATCH_EXPEDTED) {
                    model.enable = false;
                }
            }
        }


        showActionDialog();
    }

    @Override
    public void onResumeCommon() {
        super.onResumeCommon();
    }


    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(BaseMessage baseMessage) {
        super.onEventMainThread(baseMessage);
        XLog.d(TAG + "   message.wha： " + baseMessage.what + " isFront ： " + isFront);
        switch (baseMessage.what) {
            // Only the displayed order reacts. The message is ignored while the fragment is
            // hidden, when there is no order, or when the cached table belongs to a different
            // order number.
            case MessageType.ORDER_DIS_CHANGE: {
                //本地数据刷新
                if (isFragmentHide == true) {
                    return;
                } else if (deskOrderModel == null) {
                    return;
                }
                TableCacheModel cacheModel = (TableCacheModel) (((ModelMessage<?>) baseMessage).model);
                if (cacheModel.getOrderNo() != deskOrderModel.getOrderNo()) {
                    return;
                }
                refreshLocalOrderProducts();
            }
            break;
            // Passes the stored KDS notice for this table to the adapter so that the rows can show
            // it. The message is ignored while the fragment is hidden.
            case MessageType.KDS_NOTICE_MSG: {//更新购物车视图
                if (isFragmentHide == true) {
                    return;
                }

                if (deskInfoModel != null) {
                    KDSNoticeModel noticeModel = SqliteProductManager.getInstance().getKDSNoticeModel(deskInfoModel.getTermId());
                    if (noticeModel != null) {
                        adapter.setKdsNoticeModel(noticeModel);
                    }
                }

            }
            break;
            case MessageType.DESK_SELECT: {

                // A table with a different id is ignored when both tables are known. When no table
                // is shown yet, any selected table is loaded.
                DeskInfoModel bodyModel = (DeskInfoModel) ((ModelMessage) baseMessage).model;
                if (bodyModel != null && deskInfoModel != null) {
                    if (bodyModel.getId() != deskInfoModel.getId()) {
                        return;
                    }
                }

                loadDeskInfo(bodyModel);
            }
            break;

            // The out-of-paper dialog appears only while the fragment is alive and visible.
            // Confirming re-runs the print task with the ticket carried in the message.
            case MessageType.NO_PAPER: //打印机缺纸
            {
                if (isAlive() == false) {
                    return;
                } else if (isHidden()) {
                    return;
                }
                XLog.d("DeskOrderProductFragment no paper");
                ModelMessage modelMessage = (ModelMessage) baseMessage;
                DialogUtils.showNopaperDialog(getMainActivity(), new NopaperDialog.OnSubitListener() {
                    @Override
                    public void onConfirm() {
                        SSDeviceManager.getInstance().getTicketTask().execute((TicketPrintBean) modelMessage.model);
                    }
                });
            }
            break;
            case MessageType.DESK_UPDATE_LOCAL://刷新订单
            {
                refreshLocalOrderProducts();
            }
            break;

            default:
                break;
        }
    }

    /**
     * Switches the screen to another table. The order number shows "--" until loading starts. The
     * current order is dropped after deskSelect, so the local reload reads the new table's order
     * from the store, and the server fetch follows after it.
     */
    private void loadDeskInfo(DeskInfoModel bodyModel) {
        orderNoTv.setText("--");
        Log.d(TAG, "选中桌台：" + bodyModel.getTableNm() + "  isFirstOpenDesk : " + bodyModel.isFirstOpenDesk);
        deskSelect(bodyModel);
        deskOrderModel = null;
        refreshLocalOrderProducts();
        refreshOrderProducts();
        orderNoTv.setText(I18nUtils.getString(R.string.ding_dan_hao_b) + bodyModel.getOrderNo());
    }

    /**
     * Makes the table current for this screen and for DeskStateManager, then sets up the header. A
     * null table stops after the listener update. State "00" leaves through goHomeFragment. In
     * state "02", an empty order closes the transfer dialogs and any loading dialog, then offers
     * an order cancellation with a recovery prompt.
     */
    private void deskSelect(DeskInfoModel deskInfo) {
        deskInfoModel = deskInfo;
        DeskStateManager.getInstance().setListenerDeskInfo(deskInfoModel);
        if (deskInfoModel ==null){
            return;
        }
        if (deskInfoModel.getTableState().equals("00")) {
            goHomeFragment();
            return;
        } else if (deskInfoModel.getTableState().equals("02")) {
            if (deskInfoModel.isEmptyOrder() == true) {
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
            // For a table in state "02", the stored KDS notice is marked as not shown in the table
            // list and saved back. The adapter receives it even when it is null, which clears the
            // previous notice.
            KDSNoticeModel noticeModel = SqliteProductManager.getInstance().getKDSNoticeModel(deskInfoModel.getTermId());
            if (noticeModel != null) {
                noticeModel.setShowInDesk(false);
                SqliteProductManager.getInstance().saveOrUpdateKDSNoticeModel(noticeModel);
            }
            adapter.setKdsNoticeModel(noticeModel);
        }

        // A cached order is loaded only if none is held yet, so an order set before this call is
        // kept.
        if (deskOrderModel == null) {
            deskOrderModel = SqliteProductManager.getInstance().findOrder(deskInfoModel.getActionId());
        }

        orderParams.setHeavy(true);
        orderParams.setTableTalvatiaId(deskInfoModel.getTermId());
        orderParams.setTableTermName(deskInfoModel.getTableNm());
        orderParams.setPreOrder(true);
        orderParams.setGuestsCount(deskInfoModel.getCurSeatNum());

        addProductParams.setTableTalvatiaId(deskInfoModel.getTermId());
        addProductParams.setTableTermName(deskInfoModel.getTableNm());
        addProductParams.setPreOrder(false);

        if (!isAddProduct) {
            isAddProduct = deskInfo.getTableState().equals("01");
        }

        // Clears any highlight, because the table changed and the old row index no longer applies.
        setSelectIndex(-1);

        changeDeskInfo();
    }

    /**
     * Rebuilds the action list from scratch. addCartAction drops ids that fail the permission
     * check or have no model, so the list can be shorter than the fifteen ids requested here.
     */
    private void loadCartAction() {
        cartActionList.clear();
        addCartAction(cartActionList, CartAction.PRODUCT_EXPEDTED);//选中菜品 催菜
        addCartAction(cartActionList, "ca_23");//选中菜品 叫起
        addCartAction(cartActionList, CartAction.PRODUCT_CANCEL);//退菜
        addCartAction(cartActionList, CartAction.PRODUCT_DISCOUNT);//选中菜品 自定义打折
        addCartAction(cartActionList, CartAction.PRODUCT_CANCEL_DISCOUNT); // 取消优惠折扣
        addCartAction(cartActionList, CartAction.ORDER_CANCEL); // 撤单
        addCartAction(cartActionList, "ca_13");// 菜品完结（划菜）
        addCartAction(cartActionList, CartAction.ORDER_PRINT);// 打印预结单
        addCartAction(cartActionList, "ca_3");// 打印点餐单（顾客单）
        addCartAction(cartActionList, "ca_6");// 整单转台
        addCartAction(cartActionList, "ca_7");// 并单
        addCartAction(cartActionList, CartAction.ORDER_PRODUCT_CHANGE_TABLE);// 选中菜详 调单
        addCartAction(cartActionList, CartAction.PRODUCT_BATCH_EXPEDTED);// 批量催菜
        addCartAction(cartActionList, "ca_22");// 批量叫起
        addCartAction(cartActionList, CartAction.BATCH_TRANGER_DISH);// 多菜转台
    }


    /**
     * 父订单或开启一单多收时，并单操作不可用
     */
    public boolean isIntepterMerge(OrderModel orderModel, CartActionModel model) {
        // Returns true only for the merge action ("ca_7") when the order is a parent order or the
        // logged-in user has multi-pay enabled. It also sets the action's enable flag to false, so
        // callers that skip the action on true leave it disabled.
        if (model == null) {
            return false;
        } else if ("ca_7".equals(model.actionId) == false) {
            return false;
        }

        boolean isParentOrder = orderModel != null && orderModel.isParentOrder();
        if (isParentOrder == false) {
            isParentOrder = LoginCtrl.getInstance().getUserModel().isMultiPay();
        }

        if (isParentOrder) {//不显示
            model.enable = false;
            return true;
        }

        return false;
    }

    /**
     * Ids containing "ca_" skip the permission check. Other ids are checked without their
     * "_permission" and "_newproduct" suffixes; on a phone POS build the stripped id is parsed as
     * a long first, so a non-numeric id there throws NumberFormatException. The model lookup uses
     * the unstripped id, and an id without a model is only logged.
     */
    private void addCartAction(List<CartActionModel> cartActions, String action) {
        String newAction = action.replace("_permission", "").replace("_newproduct", "");
        boolean isAdd = action.contains("ca_");
        if (isAdd == false) {
            if (LMAppConfig.isPhonePosProject()) {
                long actionId = Long.parseLong(newAction);//转换成long类型判断权限
                isAdd = AppPermissionHelps.actionCheckPermission(actionId);
            } else {
                isAdd = AppPermissionHelps.actionCheckPermission(newAction);
            }
        }
        if (isAdd == false) {
            return;
        }
        CartActionModel cartAction = CartActionModel.getCartActionModel(action);
        if (cartAction == null) {
            XLog.i("  addCartAction   action : " + action + "   不支持 ");
        } else {
            cartActions.add(cartAction);
        }

    }

    /**
     * Toggles the lock: the requested state is the opposite of isLockDesk when the dialog opens,
     * and the prompt text follows it. After confirmation the lock request is sent; on success the
     * screen redraws and UPDATE_DESK is posted. A failure is silent.
     */
    private void lockOrder() {
        final boolean lock = !isLockDesk();
        String content = I18nUtils.getString(lock ? R.string.dialog_lock_desk : R.string.shi_fou_yao_mjie_suo_ndang_qian_ding_dan_j);
        DialogUtils.showWarnDialog(requireActivity(), I18nUtils.getString(R.string.wen_xin_ti_shi), content, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        }, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {

                dialogInterface.dismiss();
                DataManager.getInstance().deskLock(deskInfoModel, lock, new OnDataListener<OrderModel>() {
                    @Override
                    public void callBack(HttpStatus<OrderModel> httpStatus) {
                        if (httpStatus.success) {
                            refreshLocalOrderProducts();
                            //刷新列表
                            EventBus.getDefault().post(new BooleanMessage(MessageType.UPDATE_DESK, true));
                        }
                    }
                });
            }
        });
    }

    /**
     * Updates the title, order number, seat count and buttons from the current table. A null table
     * or state "00" only logs and returns.
     */
    private void changeDeskInfo() {
        if (deskInfoModel == null || deskInfoModel.getTableState().equals("00")) {
            XLog.i(new StringBuilder("  changeDeskInfo : ").append(deskInfoModel == null).toString());
            return;
        }
        setTitle(deskInfoModel.getTableNm());
        orderNoTv.setText(I18nUtils.getString(R.string.ding_dan_hao_b) + deskInfoModel.getOrderNo());
        updateSeatNum();

        // The assignment inside the condition stores whether the state is "01" in needCreateOrder.
        // The pay button visibility chosen here is set again by the state "04" branch below.
        if (needCreateOrder = deskInfoModel.getTableState().equals("01")) {//待点餐
            payBtn.setVisibility(View.GONE);

        } else {
            payBtn.setVisibility(View.VISIBLE);
        }

        addProductParams.setOrderNo(deskInfoModel.getOrderNo());
        addProductParams.setThirdOrderNo(deskInfoModel.getThirdOrderNo());
        // A table in state "04" shows the clear-table button, relabels the add button and hides
        // pay. The clear button then goes through a permission check, with a menu id that depends
        // on whether this is a phone POS build.
        if (isWaitClear() == true) {
            clearDeskBtn.setVisibility(View.VISIBLE);
            addProductBtn.setText(I18nUtils.getString(R.string.ji_xu_jia_cai));
            payBtn.setVisibility(View.GONE);
            AppPermissionHelps.viewCheckPermission(clearDeskBtn, LMAppConfig.isPhonePosProject() ? MenuId.CASHIER_TABLE_CLEAR_TABLE_ID : "501130");
        } else {
            clearDeskBtn.setVisibility(View.GONE);
            payBtn.setVisibility(View.VISIBLE);
            addProductBtn.setText(I18nUtils.getString(R.string.jia_cai));
        }


        // The pay permission check runs only while the pay button is visible, and only for desk
        // businesses or desk builds.
        if (payBtn.getVisibility() == View.VISIBLE) {
            if (LoginCtrl.getInstance().getUserModel().isDeskBusi() || LMAppConfig.isDeskProject()) {
                AppPermissionHelps.viewCheckPermission(payBtn, LMAppConfig.isPhonePosProject() ? MenuId.CASHIER_GO_PAY_ID : "501117");
            }
        }

        if (addProductBtn.getVisibility() == View.VISIBLE) {
            AppPermissionHelps.viewCheckPermission(addProductBtn, LMAppConfig.isPhonePosProject() ? MenuId.CASHIER_PA_ADD_DISH_AND_ORDER_ID : "501132");
        }
    }

    /**
     * Shows the red lock icon before the order number while the order is locked. The add button is
     * disabled by the lock only while it carries the plain add label; under the state "04" label
     * it stays enabled so the table can be cleared and reopened.
     */
    private void showLockState() {
        if (isAdded() == false) {
            return;
        }
        boolean isLockDesk = isLockDesk();
        orderNoTv.setCompoundDrawablesWithIntrinsicBounds(isLockDesk ? R.mipmap.icon_red_lock : 0, 0, 0, 0);

        if (I18nUtils.getString(R.string.jia_cai).equals(addProductBtn.getText().toString())) {
            addProductBtn.setEnabled(isLockDesk == false);
        } else {
            addProductBtn.setEnabled(true);
        }

        isAdded();
    }


    /**
     * Reads deskInfoModel without a null check; both callers guard against a null table before
     * calling.
     */
    private void updateSeatNum() {
        StringBuffer stringBuffer = new StringBuffer()
                .append(I18nUtils.getString(R.string.ren_shu_b_3) + deskInfoModel.getCurSeatNum());

        userCountTv.setText(stringBuffer.toString());
    }

    // 请求点位信息中的订单详情
    private void refreshOrderProducts() {
        // Clears any selection first, because the rows may change once the fresh order arrives.
        setSelectIndex(-1);

        if (deskInfoModel == null) {
            ActivityManager.getInstance().dismissDialog();
            smartRefreshLayout.finishRefresh(true);
            rlRoot.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
            return;
        }
        //获取order
        if (deskInfoModel.getOrderNo() < 1L) {
            ActivityManager.getInstance().dismissDialog();
            deskOrderModel = null;
            showOrderProductList();
            refreshOrderBtn.setVisibility(View.GONE);
            smartRefreshLayout.finishRefresh(true);
            rlRoot.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
            return;
        }

        rlRoot.setVisibility(View.VISIBLE);
        emptyView.setVisibility(View.GONE);

        requestOrderInfo = true;
        // The reply is dropped if the fragment left the front before it arrived. On success the
        // fetched order is set and then refreshLocalOrderProducts replaces it again with what the
        // local store holds for the same action id. Both the success and failure paths stop the
        // pull-to-refresh spinner.
        DataManager.getInstance().getOrderInfoSaveNoCheck(deskInfoModel.getActionId(), new OnDataListener<OrderModel>() {
            @Override
            public void callBack(HttpStatus<OrderModel> httpStatus) {
                if (!isFront) {
                    return;
                }
                ActivityManager.getInstance().dismissDialog();
                if (httpStatus.success) {
                    deskOrderModel = httpStatus.obj;

                    refreshLocalOrderProducts();
                    refreshOrderBtn.setVisibility(View.GONE);
                    showLockState();
                } else {
                    ActivityManager.getInstance().handleHttpError(httpStatus);
                }
                smartRefreshLayout.finishRefresh(true);
                requestOrderInfo = false;
            }
        });
    }

    // 本地数据刷新
    private void refreshLocalOrderProducts() {
        XLog.i("  refreshLocalOrderProducts   " + isFront);
        // Does nothing without a table or while the fragment is not in front, so background
        // refreshes never draw into hidden views.
        if (deskInfoModel == null) {
            return;
        } else if (isFront == false) {
            return;
        }
        setSelectIndex(-1);
        OrderModel tempOrderModel = SqliteProductManager.getInstance().findOrder(deskInfoModel.getActionId());
        if (tempOrderModel != null) {
            // Stores the order's cashier id in MMKV under the table's term id. The clear-table
            // handler removes that key.
            MmkvUtil.put(deskInfoModel.getTermId(), tempOrderModel.getCashierId()); //缓存收营员信息
            // Recalculates the order's coupon and discount state on the loaded model before it is
            // drawn; the second argument is false here.
            OrderCouponDisWork couponDisWork = new OrderCouponDisWork(tempOrderModel, false);
            couponDisWork.onWork();
        }
        // Assigned even when the store returned null, so a missing cached order clears the screen
        // to dashes.
        deskOrderModel = tempOrderModel;
        updateSeatNum();
        changeDeskInfo();
        showOrderProductList();
        updateOrderTimeText();
    }

    /**
     * Either clears every amount to "-" or loads the order into the shared cart manager and draws
     * its totals, then always hands the list to the adapter and updates the lock display.
     * Synchronized so that calls from different refresh paths do not interleave their writes to
     * cartProductList.
     */
    private synchronized void showOrderProductList() {
        if (deskOrderModel == null || isFront == false) {
            payTotalAmtTv.setVisibility(View.GONE);
            wxNotPayAmtTv.setVisibility(View.GONE);
            cartProductList = null;
            payAmtTv.setText("-");
            discountAmtTv.setText("-");
            disAmtTv.setText("-");
            totalAmtTv.setText("-");
            countTv.setText("-");
            orderRemarkTv.setText("");
            orderRemarkTv.setVisibility(View.GONE);
            serviceFreeTv.setVisibility(View.GONE);
        } else {
            ShopCartManager cartManager = ShopCartManager.getInstance();
            cartManager.buyHeavyOrderProduct(deskOrderModel, false, true);

            // Must run before the payable amount is drawn, because it recomputes
            // tqTableChargeExtraAmt.
            cartProductList = getTQOrderProductList(cartManager.getOrderProductNoExtList());
            refreshOrderBtn.setVisibility(View.GONE);
            countTv.setText(StringHelp.formatDoubleCount(deskOrderModel.getProductCount()));
            long count = (long) deskOrderModel.getProductCount();
            // Overwrites the formatted count set just above. The count is cut to a whole number,
            // so 12.5 shows "12", and any count of 100 or more shows "•••".
            countTv.setText(count < 100 ? (count + "") : "•••");

            long sfAmt = DeskActionWorkManager.getInstance().getServicePrice(deskOrderModel, deskInfoModel);
            totalAmtTv.setText(I18nUtils.getString(R.string.zong_e_2) + StringHelp.formatMoneyFen(cartManager.getOrderAmt()));
            // The paid-so-far line is shown only when the order has a multi-payment total above
            // zero.
            if (deskOrderModel.getMultiTotalPayAmt() > 0) {
                payTotalAmtTv.setText(I18nUtils.getString(R.string.yi_fu_1) + StringHelp.formatMoneyFen(deskOrderModel.getMultiTotalPayAmt()));
                payTotalAmtTv.setVisibility(View.VISIBLE);
            } else {
                payTotalAmtTv.setVisibility(View.GONE);
            }

            long disamt = cartManager.getOrderDisAmt();

            // Zero or positive discounts use one label. A negative value uses the other label with
            // the absolute amount, so -250 is shown as 250 under the second label.
            if (disamt >= 0) {
                discountAmtTv.setText(I18nUtils.getString(R.string.zhe_kou_f) + StringHelp.formatMoneyFen(disamt));
            } else {
                discountAmtTv.setText(I18nUtils.getString(R.string.zhe_kou_h) + StringHelp.formatMoneyFen(Math.abs(disamt)));
            }

            if (sfAmt > 0) {
                serviceFreeTv.setText(I18nUtils.getString(R.string.fu_wu_fei_b) + StringHelp.formatSymbolMoneyFen(sfAmt));
                serviceFreeTv.setVisibility(View.VISIBLE);
            } else {
                serviceFreeTv.setVisibility(View.GONE);
            }
            // The payable amount is the cart's discounted total plus the extra table charge found
            // in the order JSON. With a cart total of 8000 and an extra of 1500, the view shows
            // 9500 formatted.
            payAmtTv.setText(StringHelp.formatSymbolMoneyFen(cartManager.getTotalTotalDisAmtDisAmt() + tqTableChargeExtraAmt));

            if (!TextUtils.isEmpty(deskOrderModel.getUserMemo())) {
                orderRemarkTv.setText(deskOrderModel.getUserMemo());
                orderRemarkTv.setVisibility(View.VISIBLE);
            } else {
                orderRemarkTv.setVisibility(View.GONE);
            }
            // Counts the order's unpaid details from getWxAppNotPayDetailList and shows that count
            // in a tappable text.
            if (deskOrderModel!=null&&deskOrderModel.getWxAppNotPayDetailList().size() > 0) {
                wxNotPayAmtTv.setText(I18nUtils.getString(R.string.nin_you) + deskOrderModel.getWxAppNotPayDetailList().size() + I18nUtils.getString(R.string.ge_xiao_cheng_xu_shang_pin_wei_zhi_fu_ddian_ji_ke_shan_chu));
                wxNotPayAmtTv.setVisibility(View.VISIBLE);
            } else {
                wxNotPayAmtTv.setVisibility(View.GONE);
            }

        }
        adapter.setDataList(cartProductList);
        showLockState();
    }


    /**
     * Returns a copy of the cart lines in which the table-charge lines are replaced by the
     * non-deleted ones read from the order's raw JSON "detailList", placed first. An order without
     * JSON, without a "detailList", or without any table-charge line there returns the plain copy.
     * A JSON parse error is logged and also returns the plain copy; the extra amount is then 0.
     */
    private List<CartProductModel> getTQOrderProductList(List<CartProductModel> productList) {
        List<CartProductModel> ret = productList == null ? new ArrayList<>() : new ArrayList<>(productList);
        tqTableChargeExtraAmt = 0L;
        if (deskOrderModel == null || TextUtils.isEmpty(deskOrderModel.getJson())) {
            return ret;
        }
        List<CartProductModel> chargeProductList = new ArrayList<>();
        long totalFeeAmt = 0;
        try {
            JSONObject jsonObject = new JSONObject(deskOrderModel.getJson());
            JSONArray jsonArray = jsonObject.optJSONArray("detailList");
            if (jsonArray == null) {
                return ret;
            }
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject itemObj = jsonArray.optJSONObject(i);
                if (itemObj == null) {
                    continue;
                }
                OrderProductModel productModel = new OrderProductModel();
                productModel.parseWithJSON(itemObj);
                if (productModel.isDelete() == true) {
                    continue;
                }
                if (productModel.isTableChargeProduct() == false) {
                    continue;
                }
                chargeProductList.add(new CartProductModel(productModel));
                //收集所有计费商品实际计费金额，从cartProductModel中移除未结算的计费商品，差额为增加金额
                totalFeeAmt += productModel.getTotalDisAmt();
            }
        } catch (Exception ex) {
            XLog.e("台球订单解析全部计费项目失败", ex);
            return ret;
        }
        if (chargeProductList.isEmpty() == true) {
            return ret;
        }
        long removedFeeAmt = 0;
        // Walks backwards so that removing an entry does not shift the indexes still to be
        // visited. The amounts of the removed lines are summed for the difference computed below.
        for (int i = ret.size() - 1; i >= 0; i--) {
            CartProductModel productModel = ret.get(i);
            if (productModel.getOrderProductModel() == null) {
                continue;
            }
            if (productModel.getOrderProductModel().isTableChargeProduct() == false) {
                continue;
            }
            removedFeeAmt += productModel.getOrderProductModel().getTotalDisAmt();
            ret.remove(i);
        }
        // The extra amount is what the JSON charge lines add over the charge lines the cart
        // already had. JSON lines of 3000 and 1500 against a cart line of 3000 give 4500 - 3000 =
        // 1500. A negative difference is clamped to 0.
        tqTableChargeExtraAmt = Math.max(0L, totalFeeAmt - removedFeeAmt);
        ret.addAll(0, chargeProductList);
        return ret;
    }


    /**
     * Edits the guest count through the number keyboard: whole numbers only, at most 999, starting
     * from the current seat count. It does nothing for a table in state "04". The dialog is
     * created once and reused.
     */
    private void modifyGuestsCount() {
        if (isWaitClear() == true) {
            return;
        }
        if (keyBoardDialog == null) {
            keyBoardDialog = new MyNumberDialog(requireActivity());
        }
        keyBoardDialog.changeSceneType(SceneType.DESK_GUEST_INPUT)
                .creat(KeyBoardDialogType.POP)
                .setEtFirstSelected(true)
                .setNoShowPoint(true)
                .setFirstTitleLeftName(I18nUtils.getString(R.string.payview_input_meal_number2))
                .setEtSecondTitleLeftResult(String.valueOf(deskInfoModel.getCurSeatNum()))
                .setMaxNumber("999")
                .setIsDecimalInput(false)
                .setConfirmClickListener(new MyNumberDialog.OnKeyBoardClickListener() {
                    @Override
                    public void onClick(MyNumberDialog myNumberDialog) {
                        myNumberDialog.dismissWithAnimation();
                        //就餐人数
                        String resultStr = myNumberDialog.getSecondTitleLeftBottomNum();
                        // Empty input and an unchanged count send no request. The app serial is
                        // copied from the logged-in user before the request.
                        if (StringHelp.isEmpty(resultStr)) {
                            return;
                        }
                        long seats = Long.valueOf(resultStr);
                        if (deskInfoModel != null && seats != deskInfoModel.getCurSeatNum()) {
                            LMAppConfig.appSn = LoginCtrl.getInstance().getUserModel().getAppSn();
                            DataManager.getInstance().modifyOrderGuestsCount(deskInfoModel, seats, new OnDataListener<OrderModel>() {
                                @Override
                                public void callBack(HttpStatus<OrderModel> httpStatus) {
                                    if (httpStatus.success) {
                                        // On success the same table model is reselected to refresh
                                        // the header, and UPDATE_DESK is posted. On failure the
                                        // server message is shown.
                                        deskSelect(deskInfoModel);
                                        EventBus.getDefault().post(new BooleanMessage(MessageType.UPDATE_DESK, true));
                                    } else {
                                        toast(httpStatus.msg);
                                    }
                                }
                            });
                        }
                    }
                }).showWithDialog();
    }


    /**
     * 更新加锁情况
     */
    private void updateLockState() {

        // Sets the action flags when no line has been picked yet. For a table in state "04", only
        // the clear-table actions are enabled. Otherwise merge may be disabled by isIntepterMerge,
        // and lock-sensitive actions follow the lock state.
        boolean isLockOrder = isLockDesk();
        boolean isNoLock = !isLockOrder;
        if (isWaitClear() == true) {
            for (CartActionModel actionModel : cartActionList) {
                if (CartAction.clearDeskAction.contains(actionModel.actionId)) {
                    actionModel.enable = true;
                } else {
                    actionModel.enable = false;
                }
            }
        } else {
            for (CartActionModel actionModel : cartActionList) {
                if (isIntepterMerge(deskOrderModel, actionModel)) {
                    continue;
                }
                if (CartAction.lockAction.contains(actionModel.actionId)) {
                    actionModel.enable = isNoLock;
                }

                // Line actions that are still enabled are turned off here, since they need a
                // selected line. The batch hurry and call-up actions instead need an order and a
                // non-empty list, and are enabled only while the order is unlocked.
                if (actionModel.enable == true && isProductAction(actionModel.actionId)) {
                    actionModel.enable = false;
                    continue;
                } else if (deskOrderModel != null) {
                    if ("ca_22".equals(actionModel.actionId)
                            || CartAction.PRODUCT_BATCH_EXPEDTED.equals(actionModel.actionId)
                    ) {//批量催菜|叫起
                        actionModel.enable = cartProductList.isEmpty() ? false : isNoLock;
                    }
                }

                // A locked order turns this action into an unlock entry with its own label and
                // icon. An unlocked order disables it and gives it the lock label and icon.
                if (actionModel.actionId == "ca_30") {//锁定
                    if (isLockOrder) {
                        actionModel.text = I18nUtils.getString(R.string.action_un_lock);
                        actionModel.icon = R.mipmap.action_lock_off;
                    } else {
                        actionModel.enable = false;
                        actionModel.text = I18nUtils.getString(R.string.action_lock_desk);
                        actionModel.icon = R.mipmap.action_lock_on;
                    }
                }
            }
        }
    }

    @Override
    public void onClick(View viewId) {
        // Fast repeated taps are dropped before the base class sees them.
        if (ClickUtils.isFastDoubleClick()) {
            return;
        }
        super.onClick(viewId);
        int id = viewId.getId();
        if (id == R.id.refreshOrderBtn) {
            refreshOrderProducts();
        } else if (id == R.id.orderRemarkTv) {
            isLockDesk();
        } else if (id == R.id.userCountTv) {
            modifyGuestsCount();
        } else if (id == R.id.addProductBtn) {
            // While the table is in state "04", the add button clears the table, reopens it and
            // goes to product selection.
            if (isWaitClear() == true) {
                cleanDeskAndOpen();
                return;
            }
            // isFront is cleared first, so that replies still in flight do not redraw while the
            // product list opens. The selection is cleared, and the header is refreshed with the
            // latched add-product state.
            isFront = false;
            isAddProduct = true;
            setSelectIndex(-1);
            changeDeskInfo();
            showProductList();
        } else if (id == R.id.payBtn) {
            // Payment needs an order with at least one rendered line; otherwise a toast is shown
            // and nothing is sent.
            if (deskOrderModel == null || cartProductList == null || cartProductList.size() < 1) {
                toast(I18nUtils.getString(R.string.nin_hai_mei_you_xuan_ze_shang_pin));
                return;
            }
            payOrder();
        } else if (id == R.id.ktrLl) {
            // After a cashier is picked in the dialog, the actions, the header and the cashier
            // name are rebuilt. The picked cashier model itself is not used in this handler.
            DialogUtils.selectCashierDialog(requireActivity(), null, null, false, new SelectCashierListDialog.OnSelectCahierListener() {

                @Override
                public void onSelectCashier(CashierInfoModel cashierInfoModel) {
                    if (isAdded() == false) {
                        return;
                    }

                    loadCartAction();
                    changeDeskInfo();
                    ktrTv.setText(DeskActionWorkManager.getInstance().getTableCashierName(deskOrderModel, deskInfoModel));
                }
            });
        } else if (id == R.id.clearDeskBtn) {
            // With no table there is nothing to clear, so the screen goes home straight away. On
            // success the cached cashier id for the table is removed from MMKV before going home.
            if (deskInfoModel == null) {
                goHomeFragment();
                return;
            }
            DataManager.getInstance().saasClearDesk(true, deskInfoModel, new OnDataListener() {
                @Override
                public void callBack(HttpStatus httpStatus) {
                    if (httpStatus.success) {
                        if (deskInfoModel != null) {
                            MmkvUtil.remove(deskInfoModel.getTermId());
                        }
                        toast(I18nUtils.getString(R.string.toast_clean_desk_success));
                        goHomeFragment();
                    } else {
                        toast(httpStatus.msg);
                    }
                }
            });
        } else if (id == R.id.handIv) {
            if (deskOrderModel == null) {
                return;
            }
            // The popup window offers the order actions and sends the chosen one through
            // doWorkAction, the same path as the action dialog. The Kotlin callback returns null.
            OrderActionPopWindow actionPopWindow = new OrderActionPopWindow(deskInfoModel, deskOrderModel, model -> {
                doWorkAction(model);
                return null;
            });
            actionPopWindow.showAsDropDown(findViewById(R.id.topRl));
        } else if (id == R.id.wxNotPayAmtTv) {
            alertDeleteProduct();
        }
    }


    /**
     * Asks for confirmation before productDelete removes the unpaid lines.
     */
    private void alertDeleteProduct() {
        DialogUtils.showWarnDialog(getMainActivity(), I18nUtils.getString(R.string.nin_you_xiao_cheng_xu_shang_pin_wei_que_ren_dshi_fou_li_ji_shan_chu_j), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                productDelete();
            }
        });
    }

    /**
     * 删除订单微信小程序未支付商品
     */
    private void productDelete() {
        // Sends all unpaid details at once, without the verification step. On success the returned
        // order is set and then reloaded from the local store. The server message is shown whether
        // the request succeeded or failed.
        DataManager.getInstance().orderDeleteProductListNoVerify(deskOrderModel, deskOrderModel.getWxAppNotPayDetailList(), new OnDataListener<OrderModel>() {
            @Override
            public void callBack(HttpStatus<OrderModel> httpStatus) {
                if (httpStatus.success) {
                    deskOrderModel = httpStatus.obj;
                    refreshLocalOrderProducts();
                }
                toast(httpStatus.msg);
            }
        });
    }

    private CartProductModel getSelectCartModel() {
        // Returns the last line set by setSelectIndex, which a selection of -1 does not clear.
        return selectCartModel;
    }

    private void cleanDeskAndOpen() {
        // The table is reopened under the cashier who opened the current order, or under the
        // logged-in cashier when there is no order.
        deskInfoModel.openCashierId = deskOrderModel != null ? deskOrderModel.getOpenCashierId() : LoginCtrl.getInstance().getUserModel().getCashierId();
        DataManager.getInstance().saasOpenDesk(true, deskInfoModel, new OnDataListener() {
            @Override
            public void callBack(HttpStatus httpStatus) {
                // On success the shared cart is emptied and the order dropped. UPDATE_DESK_INFO is
                // posted with the table, which is marked isClearAndOpen before it goes to the
                // product list. The host activity finishes only while this fragment is still
                // attached.
                if (httpStatus.success) {
                    ShopCartManager.getInstance().clearProducts();
                    deskOrderModel = null;
                    EventBus.getDefault().post(new ModelMessage<>(MessageType.UPDATE_DESK_INFO, deskInfoModel));
                    adapter.notifyDataSetChanged();
                    deskInfoModel.isClearAndOpen = true;
                    startActivity(ProductListActivity.class, deskInfoModel);
                    if (isAdded() == true) {
                        getMainActivity().finish();
                    }
                } else if ("600002".equals(httpStatus.code)) {
                    DataManager.getInstance().saasDeskState(deskInfoModel.getTermId(), new OnDataListener() {
                        @Override
                        public void callBack(HttpStatus httpStatus) {

                        }
                    });
                } else {
                    toast(httpStatus.msg);
                    ActivityManager.getInstance().handleHttpError(httpStatus);
                }
            }
        });
    }

    //完结菜品
    private void finshDish() {
        // Looks up the order detail that has the same detail number as the selected line. Without
        // a selection, an order or a match, nothing happens. A package detail goes to the sub-dish
        // picker; any other detail is finished in a single request, and the screen reloads
        // whatever the outcome.
        CartProductModel cartProductModel = getSelectCartModel();
        if (cartProductModel == null) {
            return;
        } else if (deskOrderModel == null) {
            return;
        }
        OrderProductModel orderProductModel = null;
        for (OrderProductModel tempDetail : deskOrderModel.getDetailList()) {
            if (tempDetail.getDetailNo() == cartProductModel.getOrderProductModel().getDetailNo()) {
                orderProductModel = tempDetail;
                break;
            }
        }
        if (orderProductModel == null) {
            return;
        }

        if (orderProductModel.isPackage() == true) {
            finishPackageDish(orderProductModel);
        } else {
            DataManager.getInstance().updateOneDishFinishState(deskOrderModel, cartProductModel.getOrderProductModel(), new OnDataListener() {
                @Override
                public void callBack(HttpStatus httpStatus) {
                    refreshLocalOrderProducts();
                }
            });
        }
    }

    /**
     * One picker reference shared by the batch hurry and call-up and by package finishing. Each
     * use replaces it with a new instance.
     */
    BatchOperateFragment batchOperateFragment;

    /**
     * Lists the package's sub-dishes that are not finished yet; if none are left, a toast is
     * shown. The parent detail number is sent only when every sub-dish was picked, and the picked
     * sub-dish ids go in the second list. The screen reloads whatever the outcome.
     */
    private void finishPackageDish(OrderProductModel orderProductModel) {
        batchOperateFragment = BatchOperateFragment.Companion.newInstance();
        batchOperateFragment.setTitle(I18nUtils.getString(R.string.hua_cai));
        List<OrderProductModel> productList = new ArrayList<>();
        for (OrderProductModel tempDetail : orderProductModel.getPackageDetailList()) {
            if (tempDetail.isFinshStateDish() == false) {
                productList.add(tempDetail);
            }
        }
        if (productList.isEmpty() == true) {
            AppInfoUtils.toast(I18nUtils.getString(R.string.mei_you_ke_cao_zuo_cai_pin_e_i));
            return;
        }

        batchOperateFragment.setList(productList);
        long parentDetailNo = orderProductModel.getDetailNo();
        batchOperateFragment.setListener((isAllSelected, detailIds) -> {
            ArrayList<Long> detailNos = new ArrayList<>();
            if (isAllSelected) {
                detailNos.add(parentDetailNo);
            }
            DataManager.getInstance().updateDishFinishState(deskOrderModel, detailNos, detailIds, new ArrayList<>(), new OnDataListener() {
                @Override
                public void callBack(HttpStatus httpStatus) {
                    refreshLocalOrderProducts();
                }
            });
        });
        batchOperateFragment.showNow(getChildFragmentManager(), "select_sub_finish");
    }


    // 去支付
    private void payOrder() {
        // Runs in this order once the pay permission passes: prefer the locally cached order,
        // fetch it again with the second argument true, refresh the table cache with the current
        // member, recompute member pricing, apply or skip the service-fee update, then run the
        // coupon step before payOrderNoVerify. Every failure closes the loading dialog and shows
        // the message.
        ActivityManager.getInstance().verifyMenuAction(VerifyAction.OrderPayOrder, new OnVerifyActionListener() {
            @Override
            public void onVerifyAction(boolean enable, String action, VerifyMenuModel verifyMenu) {
                if (enable) {
                    if (deskInfoModel == null) {
                        XLog.i("  payOrder deskInfoModel = null");
                        return;
                    }
                    OrderModel tempOrderModel= SqliteProductManager.getInstance().findOrder(deskInfoModel.getActionId());
                    if (tempOrderModel!=null){
                        deskOrderModel =tempOrderModel;
                    }

                    if (deskOrderModel == null) {
                        XLog.i("  payOrder deskOrderModel = null ");
                        return;
                    }
                    ActivityManager.getInstance().showDialog();
                    DataManager.getInstance().getOrderInfoSaveNoCheck(deskOrderModel.getActionId(), true, new OnDataListener<OrderModel>() {
                        @Override
                        public void callBack(HttpStatus<OrderModel> httpStatus) {
                            if (httpStatus.success) {
                                OrderModel requestOrderModel = httpStatus.obj;
                                deskActionDelegate.refreshLocalDeskCache(requestOrderModel, AppCalcManager.getInstance().getMemberInfoModel(), new DeskActionDelegate.OrderDisChangeListener() {
                                    @Override
                                    public void callback(MemberInfoModel memberInfoModel) {
                                        // Pricing is recomputed on deskOrderModel, which at this
                                        // point is the locally loaded order; the freshly fetched
                                        // model is used for the service-fee step below.
                                        AppCalcManager.getInstance().orderCalc(memberInfoModel, deskOrderModel, true);
                                        memberInfoView.setData(AppCalcManager.getInstance().getMemberInfoModel(), deskInfoModel);
                                        List<OrderParams.ProductParam> servicePriceOrder = DeskActionWorkManager.getInstance().servicePriceAddOrUpdate(requestOrderModel, deskInfoModel, new OnDataListener<OrderModel>() {
                                            @Override
                                            public void callBack(HttpStatus<OrderModel> httpStatus) {
                                                if (httpStatus.success) {//查询到缓存服务费项目
                                                    deskOrderModel =  httpStatus.obj;
                                                    //最新整单自动折扣
                                                    orderCouponDisWork();
                                                } else {
                                                    ActivityManager.getInstance().dismissDialog();
                                                    toast(httpStatus.msg);
                                                }
                                            }
                                        });

                                        // A null return means no cached service-fee item was
                                        // found, so the flow continues with the fetched order.
                                        // Otherwise the callback above continues it, with the
                                        // order returned by the update.
                                        if (servicePriceOrder == null) {//未查询到缓存中的订单服务费
                                            deskOrderModel = requestOrderModel;
                                            orderCouponDisWork();
                                        }

                                    }
                                });
                            } else {
                                ActivityManager.getInstance().dismissDialog();
                                AppInfoUtils.toast(httpStatus.msg);
                            }
                        }
                    });
                }
            }
        });
    }

    /**
     * Last server step before payment. A failure closes the loading dialog and stops the flow with
     * the message; success replaces the order and goes on to payOrderNoVerify.
     */
    private void orderCouponDisWork() {
        //最新整单自动折扣
        OrderUtils.orderCouponDisWork(true, deskOrderModel, new OnDataListener<OrderModel>() {
            @Override
            public void callBack(HttpStatus<OrderModel> httpStatus) {
                if (httpStatus.success == false) {
                    ActivityManager.getInstance().dismissDialog();
                    toast(httpStatus.msg);
                    return;
                }
                deskOrderModel = httpStatus.obj;
                payOrderNoVerify();
            }
        });
    }

    /**
     * Opens the cashier screen for the current order. The loading dialog closes first, so it never
     * stays open on an early return. Nothing happens if the fragment is detached or
     * DeskActionWorkManager refuses payment. A missing order or table, or table state "00", shows
     * a toast and goes home.
     */
    private void payOrderNoVerify() {
        ActivityManager.getInstance().dismissDialog();
        if (isAdded() == false) {
            XLog.i("   界面退出 ！ " + isAdded());
            return;
        }
        boolean isCanPay = DeskActionWorkManager.getInstance().isCanPay(deskOrderModel, deskInfoModel);
        if (isCanPay == false) {
            return;
        }
        if (deskOrderModel == null || deskInfoModel == null || deskInfoModel.getTableState().equals("00")) {
            AppInfoUtils.toast(I18nUtils.getString(R.string.zhuo_tai_xin_xi_you_bian_i));
            goHomeFragment();
            return;
        }

        List<CartProductModel> orderProductList = CartHelps.getWaitPayProductList(ShopCartManager.getInstance().getProductNoExtList());
        // A parent order needs at least one line that is still waiting for payment in the shared
        // cart; otherwise there is nothing to pay.
        if (deskOrderModel.isParentOrder() && (orderProductList == null || orderProductList.size() < 1)) {
            AppInfoUtils.toast(I18nUtils.getString(R.string.mei_you_ke_zhi_fu_de_shang_pin_i));
            return;
        }
        // The order is loaded into the shared cart with the flag set to true just before the
        // cashier screen opens for its order number and table.
        ShopCartManager.getInstance().buyHeavyOrderProduct(deskOrderModel, true, true);
        NewCasiherActivity.Companion.toThere(getMainActivity(), deskOrderModel.getOrderNoStr(), null, deskOrderModel.getTableTalvatiaId());
    }


    /**
     * 自定义退菜数量
     */
    private void removeCartModel() {
        // A count of 0 is ignored for non-weighed goods; weighed goods and lines without a detail
        // model are still sent. On failure the pull-to-refresh starts again, which reloads the
        // order from the server.
        final CartProductModel cartProductModel = getSelectCartModel();
        if (cartProductModel == null) {
            return;
        }
        DialogUtils.showReturnProductDialog(requireActivity(), cartProductModel, new ReturnProductDialog.ReturnProductListener() {
            @Override
            public void callBack(Double count, String reason, boolean newCallDishPrint) {

                if (cartProductModel.getOrderProductModel() != null
                        && cartProductModel.getOrderProductModel().isWeighGoods() == false
                        && count.doubleValue() == 0) {
                    return;
                }

                DataManager.getInstance().orderRemovePartProduct(deskInfoModel, deskOrderModel, DeskActionWorkManager.getInstance().getDishCashierId(), cartProductModel.getOrderProductModel(), count, reason, newCallDishPrint, new OnDataListener<OrderModel>() {
                    @Override
                    public void callBack(HttpStatus<OrderModel> httpStatus) {
                        if (httpStatus.success) {
                            refreshLocalOrderProducts();
                            //刷新列表
                            EventBus.getDefault().post(new BooleanMessage(MessageType.UPDATE_DESK, true));
                        } else {
                            AppInfoUtils.toast(httpStatus.msg);
                            smartRefreshLayout.autoRefresh();
                            ActivityManager.getInstance().handleHttpError(httpStatus);
                        }
                    }
                });

            }
        });

    }


    /**
     * 自定义打折
     */
    private void customProductDiscount(CartActionModel model) {
        // Refuses lines whose promotion way is "1" and lines with a product coupon whose maxDisNum
        // is above 0, each with a toast. Cashier information on the rendered lines is updated
        // before the dialog opens.
        final CartProductModel cartProductModel = getSelectCartModel();
        if (cartProductModel == null) {
            return;
        }
        if (cartProductModel.getOrderProductModel().getGoodsPromotionWay().equals("1")) {
            toast(I18nUtils.getString(R.string.gai_shang_pin_you_guan_lian_da_zhe_shang_pin_gzeng_pin_dbu_neng_can_yu_shou_dong_da_zhe));
            return;
        }


        CartCouponModel couponModel = ShopCartManager.getInstance().getCouponModel(cartProductModel.getUuid());
        if (couponModel != null && couponModel.maxDisNum > 0) {
            AppInfoUtils.toast(I18nUtils.getString(R.string.gai_shang_pin_yi_shi_yong_cai_pin_quan_dbu_yun_xu_da_zhe));
            return;
        }

        DeskActionWorkManager.getInstance().cartListUpdateCashierInfo(cartProductList);
        DialogUtils.showProductDiscount(getMainActivity(), cartProductModel, model, new OnProductDiscountListener() {
            @Override
            public void onProductDisCount(CartProductModel productModel, ProductAmtCale curAmtCale, double discountNum, String remark) {

                // When the new discounted amount equals the line's current cashier price, no
                // request is sent.
                if (cartProductModel.getOrderProductModel().getCashierDisPrice() == curAmtCale.getDiscountAmt().longValue()) {
                    return;
                }

                sendProductDiscount(cartProductModel, cartProductModel.getCount(), discountNum, curAmtCale, remark);
            }
        });

    }


    /**
     * 取消折扣优惠
     */
    private void revertProductDiscount() {
        // Asks for a reason from the resource array, then sends the line again with no units
        // excluded and a calculator that has only the goods price set. The line's price and
        // percent are taken from what ProductAmtCale yields in that state. Errors while dismissing
        // the dialog are swallowed so the request still goes out.
        final CartProductModel cartProductModel = getSelectCartModel();
        if (cartProductModel == null) {
            return;
        }
        String message = I18nUtils.getString(R.string.shi_fou_qu_xiao_dang_qian_cai_pin_m) + cartProductModel.getOrderProductModel().getProductSpecName() + I18nUtils.getString(R.string.nzhe_kou_j);
        String[] strings = getResources().getStringArray(R.array.product_discount_cancel_ransons);
        DialogUtils.showCancelReasonDialog(getMainActivity(), message, strings, new OnCancelReasonListener() {
            @Override
            public void onDialogClick(String message, DialogInterface dialogInterface) {
                try {
                    dialogInterface.dismiss();
                } catch (Exception e) {

                }
                ProductAmtCale productAmtCale = new ProductAmtCale();
                productAmtCale.setProductAmt(BigDecimal.valueOf(cartProductModel.getOrderProductModel().getGoodsPrice()));
                sendProductDiscount(cartProductModel, cartProductModel.getCount(), 0, productAmtCale, message);
            }
        });

    }

    /**
     * 拆分
     */
    private void splitDish() {
        // Choosing the line's full count sends nothing. After a split request, UPDATE_DESK is
        // posted and the screen reloads whether or not the request succeeded.
        final CartProductModel cartProductModel = getSelectCartModel();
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
                    public void callBack(HttpStatus<OrderModel> orderModelHttpStatus) {
                        //刷新列表
                        EventBus.getDefault().post(new BooleanMessage(MessageType.UPDATE_DESK, true));
                        refreshLocalOrderProducts();
                    }
                });
            }
        });
    }


    /**
     * 菜品打折|免单
     */
    private void sendProductDiscount(CartProductModel cartProductModel, double orderCount, double numberProduct, ProductAmtCale productAmtCale, String remark) {
        // Sends one discounted line. The excluded count is numberProduct and the discounted count
        // is the rest, so an order count of 5 with 2 excluded sends 3 discounted units. With
        // multi-pay enabled a new third-party detail number is generated for the part sent.
        if (deskOrderModel == null) {
            AppInfoUtils.toast(I18nUtils.getString(R.string.qing_shua_xin_ding_dan_i));
            return;
        }
        ProductDiscountParams orderParams = new ProductDiscountParams();
        orderParams.setOrderNo(deskInfoModel.getOrderNo());
        orderParams.setThirdOrderNo(deskOrderModel.getThirdOrderNo());
        orderParams.setTableTalvatiaId(deskInfoModel.getTermId());
        orderParams.setTableTermName(deskInfoModel.getTableNm());
        orderParams.setNotDiscountProductNum(numberProduct);//不参与优惠的菜品数量
        if (LoginCtrl.getInstance().getUserModel().isMultiPay()) {
            orderParams.setNewThirdDetailNo(CartHelps.newThirdDetailNo(I18nUtils.getString(R.string.bu_fen_cai_pin_da_zhe)));
        }
        OrderParams.ProductParam productParam = new OrderParams.ProductParam();
        productParam.goodsId = cartProductModel.getOrderProductModel().getGoodsId();
        productParam.goodsNumber = orderCount - numberProduct;
        productParam.setDishCashierMemo(cartProductModel.getOrderProductModel().getDishCashierMemo());
        productParam.setGoodsPrice(cartProductModel.getOrderProductModel().getGoodsPrice());
        productParam.setDetailNo(cartProductModel.getOrderProductModel().getDetailNo());
        productParam.setThirdDetailNo(cartProductModel.getOrderProductModel().getThirdDetailNo());
        productParam.setDetailModel(cartProductModel.getOrderProductModel().getDetailModel());
        productParam.setDishPayState(cartProductModel.getOrderProductModel().getDishPayState());
        productParam.setDisDiscountReason(remark);
        // With a calculator, the cashier price and the smallest discount from its percent string
        // are used. Without one, the line keeps its current cashier price and discount.
        if (productAmtCale != null) {
            productParam.setCashierDisPrice(productAmtCale.getDiscountAmt().longValue());
            double productDiscount = StringHelp.getMinDiscount(productAmtCale.getDiscountPctStr());
            productParam.goodsCashierDiscount = productDiscount;
        } else {
            productParam.setCashierDisPrice(cartProductModel.getOrderProductModel().getCashierDisPrice());
            productParam.goodsCashierDiscount = cartProductModel.getOrderProductModel().getCashierDiscount();
        }

        // The extra and extra-discount prices are copied only when every unit is discounted at a
        // non-zero discount; in any other case they are left out.
        if (productParam.goodsNumber == cartProductModel.getCount() && productParam.goodsCashierDiscount != 0) {//全部没有打折或者选择折扣，赠送价格保持不变
            productParam.setGoodsExtraPrice(cartProductModel.getOrderProductModel().getGoodsExtraPrice());
            productParam.setGoodsExtraDisPrice(cartProductModel.getOrderProductModel().getGoodsExtraDisPrice());
        }

        // Uses the same promotion rule as sendProductCount: the promotion is kept only at a
        // discount of exactly 100 with a promotion way other than "2".
        boolean isTrgProduct = (productParam.goodsCashierDiscount == 100 &&
                cartProductModel.getOrderProductModel().getGoodsPromotionWay().equals("2") == false) ? false : true;

        if (isTrgProduct) {
            productParam.setPromotionId("0");
            productParam.setGoodsPromotionWay("");
        } else {
            productParam.setPromotionId(cartProductModel.getOrderProductModel().getPromotionId() + "");
            productParam.setGoodsPromotionWay(cartProductModel.getOrderProductModel().getGoodsPromotionWay());
        }

        productParam.setDishCashierId(DeskActionWorkManager.getInstance().getDishCashierId());
        productParam.setGoodsEmployeeCommission(DeskActionWorkManager.getInstance().getGoosCommission());

        orderParams.getDetailList().add(productParam);
        // Success shows the server message and redraws from the local store. A failure also starts
        // a pull refresh so the view reloads from the server.
        DataManager.getInstance().orderDiscuontProduct(deskInfoModel, deskOrderModel, orderParams, new OnDataListener<OrderModel>() {
            @Override
            public void callBack(HttpStatus<OrderModel> httpStatus) {
                if (httpStatus.success) {
                    AppInfoUtils.toast(httpStatus.msg);
                    refreshLocalOrderProducts();
                } else {
                    AppInfoUtils.toast(httpStatus.msg);
                    smartRefreshLayout.autoRefresh();
                    ActivityManager.getInstance().handleHttpError(httpStatus);
                }
            }
        });

    }


    /**
     * A null or empty list acts on the selected line alone. Otherwise every rendered line whose
     * detail number is in the list is sent, in the order of the rendered list. Package sub-dish
     * ids are always sent empty from here.
     */
    private void hurryOrCallDish(List<Long> allDetailNOList, boolean isHurryDish) {

        if (deskOrderModel == null) {
            return;
        }

        List<Long> detailNoList = new ArrayList<>();
        List<String> thirdDetailList = new ArrayList<>();
        if (allDetailNOList == null || allDetailNOList.isEmpty() == true) {
            CartProductModel cartProductModel = getSelectCartModel();
            if (cartProductModel == null) {
                return;
            }

            OrderProductModel orderProductModel = cartProductModel.getOrderProductModel();
            if (orderProductModel == null) {
                return;
            }
            thirdDetailList.add(orderProductModel.getThirdDetailNo());
            detailNoList.add(orderProductModel.getDetailNo());
        } else {
            for (CartProductModel cartProductModel : cartProductList) {

                long detailNo = cartProductModel.getOrderProductModel().getDetailNo();
                if (allDetailNOList.contains(detailNo) == false) {
                    continue;
                }
                detailNoList.add(detailNo);
                thirdDetailList.add(cartProductModel.getOrderProductModel().getThirdDetailNo());
            }

        }

        requestHurryOrCallDish(isHurryDish, detailNoList, new ArrayList<>(), thirdDetailList);
    }

    private void hurryOrCallPackageDish(boolean isHurryDish, OrderProductModel packageDish) {
        batchOperateFragment = BatchOperateFragment.Companion.newInstance();
        batchOperateFragment.setTitle(I18nUtils.getString(R.string.jiao_qi));
        List<OrderProductModel> productList = new ArrayList<>();
        for (OrderProductModel tempDetail : packageDish.getPackageDetailList()) {
            if (tempDetail.isDishWaitTime()) {
                productList.add(tempDetail);
            }
        }

        if (productList.isEmpty() == true) {
            AppInfoUtils.toast(I18nUtils.getString(R.string.mei_you_ke_cao_zuo_cai_pin_e_i));
            return;
        }

        batchOperateFragment.setList(productList);
        long parentDetailNo = packageDish.getDetailNo();
        batchOperateFragment.setListener((isAllSelected, detailNos) -> {
            ArrayList<Long> callPckDetails = new ArrayList<>();
            if (isAllSelected) {
                callPckDetails.add(parentDetailNo);
            }
            requestHurryOrCallDish(isHurryDish, callPckDetails, detailNos, new ArrayList<>());
        });
        batchOperateFragment.showNow(getChildFragmentManager(), "select_sub_call");

    }

    /**
     * 催菜|叫起 操作
     *
     * @param isHurryDish                 是否为催菜，true-催菜，false-叫起
     * @param packageDetailNos            菜品明细号
     * @param packageSubProductDetailNos  套菜子菜明细号
     * @param allThirdDetailNos           第三方明细号
     */
    private void requestHurryOrCallDish(boolean isHurryDish, List<Long> packageDetailNos, List<Long> packageSubProductDetailNos, List<String> allThirdDetailNos) {
        // Sends one hurry or call-up request for the given detail numbers, sub-dish numbers and
        // third-party numbers. On success the screen reloads; builds other than desk builds also
        // print the kitchen ticket for the detail numbers and show the server message. A failure
        // is silent.
        HurryDishParam hurryDishParam = new HurryDishParam();
        hurryDishParam.isHurriyDish = isHurryDish;
        hurryDishParam.orderModel = deskOrderModel;
        hurryDishParam.detailNos = packageDetailNos;
        hurryDishParam.packageSubProductDetailNos = packageSubProductDetailNos;
        hurryDishParam.thirdDetailNos = allThirdDetailNos;
        DataManager.getInstance().hurryOrCallDish(hurryDishParam, new OnDataListener() {
            @Override
            public void callBack(HttpStatus httpStatus) {
                if (httpStatus.success) {
                    refreshLocalOrderProducts();
                    if (LMAppConfig.isDeskProject() == false) {
                        PrintManager.getInstance().printHeavyOrder(isHurryDish ? CartAction.PRODUCT_EXPEDTED : "ca_23", deskOrderModel, packageDetailNos, false);
                        AppInfoUtils.toast(httpStatus.msg);
                    }
                }
            }
        });
    }

    // 整单转台
    private void changeTable() {
        // The picker is configured with 1 and state list {"00"}. Only the first picked table is
        // used; an empty pick does nothing.
        InitDiglogParams initDiglogParams = new InitDiglogParams(1, new String[]{"00"});
        final PickTableDialog dialog = new PickTableDialog(mContext, initDiglogParams);
        dialog.setOnConfrimListener((list, number, flag, isLock, isPayLock) -> {
            if (list.isEmpty()) {
                return;
            }

            final DeskInfoModel newDeskInfo = list.get(0);
            DataManager.getInstance().changeTable(deskInfoModel, newDeskInfo, isPayLock, new OnDataListener() {
                @Override
                public void callBack(HttpStatus httpStatus) {
                    // On success the new table becomes current, the screen reloads and the host
                    // activity finishes. A failure restarts the pull refresh. The picker closes in
                    // both cases.
                    if (httpStatus.success) {
                        deskSelect(newDeskInfo);
                        refreshLocalOrderProducts();

                        getMainActivity().finish();
                    } else {
                        AppInfoUtils.toast(httpStatus.msg);
                        smartRefreshLayout.autoRefresh();
                        ActivityManager.getInstance().handleHttpError(httpStatus);
                    }
                    dialog.dismiss();
                }
            });
        });
        dialog.show();
    }

    // 整单合台
    private void mergeOrder() {
        // Merging is refused for orders that have multi-pay open or that use multi-pay as their
        // pay type. The picker is configured with 2 and state list {"02"}, with the current table
        // passed in, and every picked table goes to the merge request.
        if (deskOrderModel == null) {
            return;
        } else if (deskOrderModel.isOpenMultiPay() || deskOrderModel.isPayTypeMultiPay()) {//已经开启一单多结
            toast(I18nUtils.getString(R.string.gai_zhuo_tai_bu_zhi_chi_he_dan_imduo_ci_zhi_fu_ding_dan_n));
            return;
        }
        InitDiglogParams initDiglogParams = new InitDiglogParams(2, new String[]{"02"});
        initDiglogParams.currentModel = deskInfoModel;
        final PickTableDialog pickDialog = new PickTableDialog(mContext, initDiglogParams);
        pickDialog.setOnConfrimListener((list, number, flag, isLock, isPayLock) -> {
            // 调接口合并订单
            DataManager.getInstance().mergeOrder(deskOrderModel, deskInfoModel, list, new OnDataListener() {
                @Override
                public void callBack(HttpStatus httpStatus) {
                    if (httpStatus.success) {
                        // On success the current table is reselected, UPDATE_DESK is posted, the
                        // screen reloads and a success toast is shown. A failure restarts the pull
                        // refresh. The picker closes in both cases.
                        deskSelect(deskInfoModel);
                        //刷新列表
                        EventBus.getDefault().post(new BooleanMessage(MessageType.UPDATE_DESK, true));
                        refreshLocalOrderProducts();
                        toast(I18nUtils.getString(R.string.he_dan_cheng_gong));
                    } else {
                        AppInfoUtils.toast(httpStatus.msg);
                        smartRefreshLayout.autoRefresh();
                        ActivityManager.getInstance().handleHttpError(httpStatus);
                    }
                    pickDialog.dismiss();
                }
            });
        });
        pickDialog.show();
    }

    /**
     * 撤单
     */
    private void orderCancel(String cancelTip) {
        // Without a prompt, the text depends on the table state: "01" gets one wording, every
        // other state the other. The reasons come from remark list "08"; "other reason" is
        // appended when missing. The local resource array is used when the request fails or
        // returns no entries.
        if (deskInfoModel == null) {
            AppInfoUtils.toast(I18nUtils.getString(R.string.shu_ju_you_wu_dqing_shua_xin_zhuo_tai_shu_ju_i));
            return;
        } else if (cancelTip == null) {
            if (deskInfoModel.getTableState().equals("01")) {
                cancelTip = "【" + deskInfoModel.getTableNm() + I18nUtils.getString(R.string.nzhuo_tai_yi_kai_tai_dnin_que_ding_che_xiao_kai_tai_ma_j);
            } else {
                cancelTip = "【" + deskInfoModel.getTableNm() + I18nUtils.getString(R.string.nzhuo_tai_yi_jing_zai_jiu_can_zhong_dnin_que_ding_che_xiao_dang_qian_zhuo_tai_ma_j);
            }
        }
        XLog.e("【撤单操作】" + deskInfoModel.getTermId() + " " + cancelTip);

        final String cancelTipStr = cancelTip;
        DataManager.getInstance().getCommonRemarkList("08", new OnDataListener() {
            @Override
            public void callBack(HttpStatus httpStatus) {
                List<String> ransonList = new ArrayList<>();
                if (httpStatus.success) {
                    ransonList.addAll((ArrayList<String>) httpStatus.obj);
                }
                String[] strings;
                if (ransonList.isEmpty() == false) {
                    if (ransonList.contains(I18nUtils.getString(R.string.other_reason)) == false) {
                        ransonList.add(I18nUtils.getString(R.string.other_reason));
                    }
                    strings = new String[ransonList.size()];
                    for (int i = 0; i < ransonList.size(); i++) {
                        strings[i] = ransonList.get(i);
                    }
                } else {
                    strings = getResources().getStringArray(R.array.desk_cancel_ransons);
                }
                DialogUtils.showCancelReasonDialog(getMainActivity(), cancelTipStr, strings, new OnCancelReasonListener() {
                    @Override
                    public void onDialogClick(String remark, DialogInterface dialog) {
                        // The table state is checked again when a reason is picked, because it may
                        // have changed while the dialog was open. A null table or state "00" or
                        // "04" aborts, shows a toast and goes home.
                        if (deskInfoModel == null
                                || deskInfoModel.getTableState().equals("00")
                                || deskInfoModel.getTableState().equals("04")) {
                            AppInfoUtils.toast(I18nUtils.getString(R.string.toast_desk_status_change));
                            goHomeFragment();
                            return;
                        }
                        // The reason dialog closes after the reply, with errors swallowed. Success
                        // goes home; a failure shows the server message.
                        DataManager.getInstance().deskCancel(deskInfoModel, remark, new OnDataListener() {
                            @Override
                            public void callBack(HttpStatus httpStatus) {

                                try {
                                    dialog.dismiss();
                                } catch (Exception e) {

                                }
                                if (!httpStatus.success) {
                                    toast(httpStatus.msg);
                                } else {
                                    goHomeFragment();
                                }
                            }
                        });
                    }
                });

            }
        });


    }

    /**
     * 桌台错单
     */
    private void deskErrorUpdate() {
        // After confirmation the table is cancelled with a null remark. Success goes home; a
        // failure shows the message and passes the status to handleHttpError.
        String cancelTip = I18nUtils.getString(R.string.que_ren_hai_yuan_m) + deskInfoModel.getTableNm() + I18nUtils.getString(R.string.nzhuo_tai_dao_mkong_xian_nzhuang_tai_jcai_pin_shu_ju_jiang_bei_mo_diao);
        getResources().getStringArray(R.array.desk_cancel_ransons);
        DialogUtils.showWarnDialog(getMainActivity(), cancelTip, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                try {
                    dialogInterface.dismiss();
                } catch (Exception e) {

                }
                DataManager.getInstance().deskCancel(deskInfoModel, null, new OnDataListener() {
                    @Override
                    public void callBack(HttpStatus httpStatus) {
                        if (httpStatus.success) {
                            goHomeFragment();
                        } else {
                            toast(httpStatus.msg);
                            ActivityManager.getInstance().handleHttpError(httpStatus);
                        }
                    }
                });
            }
        });
    }

    @Override
    public boolean onBackAction() {

        return super.onBackAction();
    }

    /**
     * Empties the shared cart before opening product selection for the table. The host activity is
     * finished only when no lines are rendered, so a table with lines keeps this screen
     * underneath.
     */
    private void showProductList() {
        if (isAdded() == false) {
            return;
        }
        ShopCartManager.getInstance().clearProducts();
        startActivity(ProductListActivity.class, deskInfoModel);
        if (cartProductList == null || cartProductList.size() <= 0) {
            getMainActivity().finish();
        }

    }

    //桌台下单需要连接后台
    private void createPayOrder(final boolean isPrint, boolean isPrintCustomerTicket) {
        // Gets the confirmation ticket printed by creating the order on the server. It needs a
        // network connection, a table, a cached order, and DeskActionWorkManager allowing payment.
        // The order is then fetched again and passed through the same service-fee step that
        // payment uses.
        if (CustomApplicaiton.applicaiton.isNetworkConnect() == false) {
            AppInfoUtils.toast(I18nUtils.getString(R.string.wang_luo_yi_chang_dzan_shi_wu_fa_da_yin_yu_jie_dan));
            return;
        } else if (deskInfoModel == null) {
            return;
        }
        final OrderModel tempOrderModel = SqliteProductManager.getInstance().findOrder(deskInfoModel.getActionId());
        if (tempOrderModel == null) {
            return;
        } else if (DeskActionWorkManager.getInstance().isCanPay(tempOrderModel, deskInfoModel) == false) {
            return;
        }
        ActivityManager.getInstance().showDialog();
        DataManager.getInstance().getOrderInfoSaveNoCheck(tempOrderModel.getActionId(), new OnDataListener<OrderModel>() {
            @Override
            public void callBack(HttpStatus<OrderModel> httpStatus) {
                if (httpStatus.success) {
                    OrderModel requestOrderModel = httpStatus.obj;
                    //请求接口获取最新服务费产品，有直接使用，没有则使用查询到的订单信息
                    List<OrderParams.ProductParam> servicePriceOrder = DeskActionWorkManager.getInstance().servicePriceAddOrUpdate(requestOrderModel, deskInfoModel, new OnDataListener<OrderModel>() {
                        @Override
                        public void callBack(HttpStatus<OrderModel> httpStatus) {
                            ActivityManager.getInstance().dismissDialog();
                            if (httpStatus.success) {//替换为最新数据
                                deskOrderModel = httpStatus.obj;
                                handlePayOrder(httpStatus.obj, isPrint);
                            } else {
                                toast(httpStatus.msg);
                            }
                        }
                    });

                    // A null return means no cached service fee, so the fetched order goes
                    // straight to handlePayOrder. Otherwise the callback above does this with the
                    // updated order.
                    if (servicePriceOrder == null) {
                        ActivityManager.getInstance().dismissDialog();
                        handlePayOrder(httpStatus.obj, isPrint);
                    }
                } else {
                    ActivityManager.getInstance().dismissDialog();
                    AppInfoUtils.toast(httpStatus.msg);
                }
            }
        });
    }

    /**
     * Builds the create-order parameters from the order: the confirmation-ticket flag, settle-list
     * flag "2", the heavy flag, preOrder off, and the memo. Multi-pay orders also get ver type
     * "01". For a heavy order that is not a parent order, the detail list stays empty until
     * confirmOrderProductToParams runs below.
     */
    private void handlePayOrder(final OrderModel tempOrderModel, final boolean isPrint) {
        OrderParams orderParams = new OrderParams();
        orderParams.setPrintConfirmTicket(isPrint);
        orderParams.setOrderModel(tempOrderModel.getOrderModel());
        orderParams.setIsPrintSettleList("2");    //重餐默认不打印清单
        orderParams.setHeavy(true);
        orderParams.setTableTermName(tempOrderModel.getTableTermName());
        orderParams.setTableTalvatiaId(tempOrderModel.getTableTalvatiaId());
        orderParams.setPreOrder(false);
        orderParams.setOrderNo(tempOrderModel.getOrderNo());
        orderParams.setGuestsCount(tempOrderModel.getGuestsCount());
        orderParams.setNotInDiscountAmt(0L);
        orderParams.setUserMemo(tempOrderModel.getUserMemo());
        if (tempOrderModel.isOpenMultiPay()) {//开通一单多结|扫码点餐
            orderParams.setVerType("01");
        }
        orderParams.setCashierDisAmt(tempOrderModel.getCashierDisAmt());
        orderParams.setCashierDiscount(tempOrderModel.getCashierDiscount());
        orderParams.detailList.clear();
        boolean isMultiPayEnable = LoginCtrl.getInstance().getUserModel().isMultiPay();
        // A non-heavy order sends every cart line. A parent heavy order with multi-pay enabled
        // sends only the lines still waiting for payment, and stops with a toast when there are
        // none. That order is priced at the cart's new amount plus the service fee, with discount
        // 100.0 and no third-party order number.
        if (tempOrderModel.isHeavyOrder() == false) {
            List<CartProductModel> allProductList = ShopCartManager.getInstance().getProductNoExtList();
            CartHelps.orderProductToParams(allProductList, orderParams);
        } else if (tempOrderModel.isParentOrder() && isMultiPayEnable) {//启用多次支付功能的正餐订单
            List<CartProductModel> allProductList = ShopCartManager.getInstance().getProductNoExtList();
            List<CartProductModel> orderProductList = CartHelps.getWaitPayProductList(allProductList);
            if (orderProductList == null || orderProductList.size() < 1) {
                AppInfoUtils.toast(I18nUtils.getString(R.string.mei_you_wei_zhi_fu_de_shang_pin_i));
                return;
            }
            orderParams.setThirdOrderNo("");
            orderParams.setParentOrderNo(tempOrderModel.getParentOrderNo());
            CartHelps.orderProductToParams(false, true, deskInfoModel, tempOrderModel, orderProductList, orderParams);
            orderParams.setCashierDisAmt(ShopCartManager.getInstance().getNewAmt() + tempOrderModel.serviceFree);//实收金额
            orderParams.setCashierDiscount(100.0);
        }

        // The received cash equals the order's cashier amount; cashier discounts and extra
        // payments are cleared before the confirmed lines are added.
        orderParams.getCashierDisList().clear();
        orderParams.setCashReceivedAmt(tempOrderModel.getCashierDisAmt());// 实收
        orderParams.setPayTypeExtra("");
        orderParams.setPayAmtExtra(0L);
        CartHelps.confirmOrderProductToParams(tempOrderModel, orderParams);
        XLog.d("重餐-打印预结单：" + tempOrderModel.getOrderNoStr());
        DataManager.getInstance().saasCreateOrder(orderParams, new OnDataListener<OrderModel>() {
            @Override
            public void callBack(HttpStatus<OrderModel> httpStatus) {
                if (httpStatus.success) {
                    OrderModel createOrderModel = httpStatus.obj;
                    // On POS builds, POS devices and POS-service connections, the ticket is
                    // printed locally and advanceOrderCouldPrint is told. Desk builds send print
                    // message type "07" instead. Either way the screen reloads and UPDATE_DESK is
                    // posted after success.
                    if (isPrint) {
                        if (LMAppConfig.isPhonePosProject() || CustomApplicaiton.isPosDevice || LMAppConfig.IS_CONNECT_POS_SERVICE) {
                            createOrderModel.needPrint = true;
                            PrintManager.getInstance().printOrder(createOrderModel, false);
                            DataManager.getInstance().advanceOrderCouldPrint(createOrderModel, null);
                        } else if (LMAppConfig.isDeskProject()) {
                            DataManager.getInstance().sendPrintMsg(createOrderModel, "07", LMAppConfig.IS_CONNECT_POS_SERVICE == false, new OnDataListener() {
                                @Override
                                public void callBack(HttpStatus printStatus) {
                                    toast(httpStatus.msg);
                                }
                            });
                        }
                    }
                    refreshLocalOrderProducts();
                    EventBus.getDefault().post(new BooleanMessage(MessageType.UPDATE_DESK, true));
                } else {
                    // Codes "-1" and "-3" show a fixed localized message and skip handleHttpError.
                    // Any other failure shows the server message.
                    if ("-1".equals(httpStatus.code)
                            || "-3".equals(httpStatus.code)) {
                        AppInfoUtils.toast(I18nUtils.getString(R.string.wang_luo_yi_chang_dzan_shi_wu_fa_da_yin_yu_jie_dan_1));
                        return;
                    }
                    toast(httpStatus.msg);
                    ActivityManager.getInstance().handleHttpError(httpStatus);
                }
            }
        });

    }


    private void goHomeFragment() {
    }


    @Override
    public void onDestroyView() {
        // Ends the EventBus subscription made in initView. Transfer dialogs that are still showing
        // are dismissed, inside a try block so that super.onDestroyView always runs.
        EventBusHelp.unregister(this);
        try {
            if (tranferDishMoreSelectFragment != null && tranferDishMoreSelectFragment.isHidden() == false) {
                tranferDishMoreSelectFragment.dismiss();
            }

            if (tranferSingleDishFragment != null && tranferSingleDishFragment.isHidden() == false) {
                tranferSingleDishFragment.dismiss();
            }
            tranferDishMoreSelectFragment = null;
        } catch (Exception eeee) {
            eeee.printStackTrace();
        }
        super.onDestroyView();
    }

    /**
     * Multi-line transfer dialog. doWorkAction and deskSelect dismiss it before another one opens,
     * and onDestroyView dismisses it and clears the reference.
     */
    TranferDishMoreSelectFragment tranferDishMoreSelectFragment;
}
