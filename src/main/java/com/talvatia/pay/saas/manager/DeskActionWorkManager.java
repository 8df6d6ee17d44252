/*
 * Holds the cashier-side state of the table being worked on (desk, its area, a chosen cashier or
 * mechanic, the host activity) in one eagerly built singleton, and runs table operations against
 * it. Cashier and name lookups fall back from the chosen cashier to the mechanic, the order's
 * opener and the logged-in user. The fee path starts in servicePriceAddOrUpdate: it rebuilds the
 * minimum-spend filler line and the service-fee line cached on the OrderModel, and sends only
 * changed lines to DataManager. Reservation, cart and opener helpers persist per-table data in
 * MMKV keyed by the desk's term id. exitDesk clears the per-screen state, and resetCashier clears
 * the chosen staff.
 */
package com.talvatia.pay.saas.manager;

import android.text.TextUtils;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.baselibrary.Messaage.MessageType;
import com.talvatia.pay.baselibrary.util.ArrayUtils;
import com.talvatia.pay.baselibrary.util.EventBusHelp;
import com.talvatia.pay.baselibrary.util.ObjectJsonMapper;
import com.talvatia.pay.saas.LMAppConfig;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.activity.BaseActivity;
import com.talvatia.pay.saas.amount.AmtHelps;
import com.talvatia.pay.saas.cart.CartHelps;
import com.talvatia.pay.saas.cart.ShopCartManager;
import com.talvatia.pay.saas.config.SSAppConfig;
import com.talvatia.pay.saas.config.model.CashierDisConfig;
import com.talvatia.pay.saas.constants.DataConstants;
import com.talvatia.pay.saas.data.DataManager;
import com.talvatia.pay.saas.data.OnDataListener;
import com.talvatia.pay.saas.dialog.DialogUtils;
import com.talvatia.pay.saas.jarmodel.OrderModel;
import com.talvatia.pay.saas.jarmodel.OrderProductModel;
import com.talvatia.pay.saas.login.LoginCtrl;
import com.talvatia.pay.saas.message.ModelMessage;
import com.talvatia.pay.saas.model.CartProductModel;
import com.talvatia.pay.saas.model.CashierInfoModel;
import com.talvatia.pay.saas.model.DeskAreaModel;
import com.talvatia.pay.saas.model.DeskInfoModel;
import com.talvatia.pay.saas.model.DeskReserveModel;
import com.talvatia.pay.saas.model.MechanicModel;
import com.talvatia.pay.saas.model.ProductModel;
import com.talvatia.pay.saas.model.ServiceChargeModel;
import com.talvatia.pay.saas.model.TableServiceFeeModel;
import com.talvatia.pay.saas.model.UserModel;
import com.talvatia.pay.saas.params.OrderAddProductParams;
import com.talvatia.pay.saas.params.OrderParams;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.saas.utils.DateUtil;
import com.talvatia.pay.saas.utils.MmkvUtil;
import com.talvatia.pay.saas.utils.OrderUtils;
import com.talvatia.pay.saas.utils.PromotionHelp;
import com.talvatia.pay.saas.utils.SaveModel;
import com.talvatia.pay.saas.utils.StringHelp;
import com.talvatia.pay.translate.I18nUtils;
import com.talvatia.pay.saas.constants.ProductConst;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import javax.annotation.Nullable;

/**
 * 功能说明: 台牌的一些操作
 */
public class DeskActionWorkManager {

    /**
     * Prefix of the MMKV key for a table's cached cart. applyDeskReserve, saveCartProductList and
     * loadCartProductList all build the same key, so they share one cache per term id.
     */
    private static final String KEY_CART_PRODUCT_PRE = "cart_";
    /**
     * Created eagerly when the class loads, so getInstance never returns null and every caller
     * shares the fields below.
     */
    private static DeskActionWorkManager instance = new DeskActionWorkManager();
    private String TAG = "DeskActionWorkManager";
    /**
     * Host for the warning and alert dialogs in isCanPay and isDeskMinPayAmt. exitDesk sets it to
     * null, so those checks need setBaseActivity to be called again first.
     */
    private BaseActivity baseActivity;
    private DeskInfoModel deskInfoModel;
    /**
     * Cashier picked by hand for ordering. When set, it takes priority over the mechanic and the
     * logged-in user in most lookups below. resetCashier clears it.
     */
    private CashierInfoModel cashierInfoModel;

    /**
     * Picked mechanic. It comes second after cashierInfoModel in the id and name lookups, but in
     * cartListUpdateCashierInfo it overrides the cashier.
     */
    private MechanicModel mechanicModel;

    public static DeskActionWorkManager getInstance() {
        return instance;
    }

    public void setBaseActivity(BaseActivity baseActivity) {
        this.baseActivity = baseActivity;
    }


    /**
     * Read first by getOpenCashierId. exitDesk sets it to null, and no setter for it appears in
     * this class.
     */
    private CashierInfoModel currentCashierInfoModel;

    public CashierInfoModel getCurrentCashierInfoModel() {
        return currentCashierInfoModel;
    }

    /**
     * Area of the current desk, loaded in setDeskInfoModel. It supplies the minimum-spend amount
     * and the excluded goods for isDeskMinPayAmt.
     */
    private DeskAreaModel deskAreaModel;

    public void setDeskInfoModel(DeskInfoModel deskInfoModel) {
        // Setting the desk also reloads its area from the local product database, so the two stay
        // in step. Passing null clears both.
        this.deskInfoModel = deskInfoModel;
        //设置台牌刷新下区域数据
        if (deskInfoModel != null) {
            deskAreaModel = SqliteProductManager.getInstance().findDeskArea(deskInfoModel.getAreaId());
        } else {
            deskAreaModel = null;
        }
    }

    public DeskInfoModel getDeskInfoModel() {
        return deskInfoModel;
    }

    public DeskAreaModel getDeskAreaModel() {
        return deskAreaModel;
    }

    public MechanicModel getMechanicModel() {
        return mechanicModel;
    }

    public void setMechanicModel(MechanicModel mechanicModel) {
        this.mechanicModel = mechanicModel;
    }

    public CashierInfoModel getCashierInfoModel() {
        return cashierInfoModel;
    }

    public void setCashierInfoModel(CashierInfoModel cashierInfoModel) {
        this.cashierInfoModel = cashierInfoModel;
    }

    /**
     * 菜品登记员
     *
     * @return
     */
    public UserModel getCashierUserModel() {
        // Starts from the logged-in user and swaps in the chosen cashier's user only when both the
        // cashier and its user model exist.
        UserModel userModel = LoginCtrl.getInstance().getUserModel();
        if (cashierInfoModel != null && cashierInfoModel.getUserModel() != null) {
            userModel = cashierInfoModel.getUserModel();
        }
        return userModel;
    }

    /**
     * 订单登记点餐员
     *
     * @return
     */
    public String getDishCashierId() {
        return getDishCashierId(null);
    }

    /**
     * 优先使用选择的收银员，其次才使用订单开单的员工
     *
     * @return
     */
    public String getDishCashierId(OrderModel orderModel) {
        // Priority is the chosen cashier, then the mechanic, then the order's opening cashier. The
        // result is null when none applies, including for the no-argument overload.
        String orderCashierId = null;
        if (cashierInfoModel != null) {
            orderCashierId = cashierInfoModel.getCashierId();
        } else if (mechanicModel != null) {
            orderCashierId = mechanicModel.getMechanicId();
        } else if (orderModel != null) {
            orderCashierId = orderModel.getOpenCashierId();
        }
        return orderCashierId;
    }

    public String getGoosCommission() {
        // Only the chosen cashier and the logged-in user are consulted here; a selected mechanic
        // is not.
        String goodsEmployeeCommission;
        if (cashierInfoModel != null) {
            goodsEmployeeCommission = cashierInfoModel.getEmployeeCommission();
        } else {
            goodsEmployeeCommission = LoginCtrl.getInstance().getUserModel().getEmployeeCommission();
        }
        return goodsEmployeeCommission;
    }

    /**
     * 返回开台收银员的名字
     *
     * @return
     */
    public String getTableCashierName(OrderModel orderModel, DeskInfoModel deskInfoModel) {
        // Five-step fallback. First the chosen cashier's name, then the mechanic's user name, then
        // a name looked up from the order's opener id, then from the desk's opener id, and last
        // the logged-in login name.
        if (cashierInfoModel != null) {
            return cashierInfoModel.getCashierName();
        } else if (mechanicModel != null) {
            return mechanicModel.getUserName();
        } else if (orderModel != null && !TextUtils.isEmpty(orderModel.getOpenCashierId())) {
            return getDishCashierName(orderModel.getOpenCashierId());
        } else if (deskInfoModel != null && !TextUtils.isEmpty(deskInfoModel.getOpenCashierId())) {
            return getDishCashierName(deskInfoModel.getOpenCashierId());
        } else {
            return LoginCtrl.getInstance().getUserModel().getLoginName();
        }
    }

    public String getDishCashierName(String cashierId) {
        // An empty or null id gives an empty string. An id matching no cashier or mechanic is
        // returned as is, so the caller always gets some text.
        if (TextUtils.isEmpty(cashierId)) {
            return "";
        }
        CashierInfoModel cashierInfoModel = DataManager.getInstance().getCashierInfoById(cashierId);
        if (cashierInfoModel != null) {
            return cashierInfoModel.getCashierName();
        }
        MechanicModel mechanicModel = DataManager.getInstance().getMechanicModelById(cashierId);
        if (mechanicModel != null) {
            return mechanicModel.getUserName();
        }
        return cashierId;
    }

    /**
     * 刷新下cashierInfoModel
     *
     * @param cartList
     */
    public void cartListUpdateCashierInfo(List<CartProductModel> cartList) {
        //该项目不使用收银员进行点单
        if (LMAppConfig.isZZTQProject()) {
            return;
        }
        // Starts from the logged-in user's id and commission. The cashier overwrites both, then
        // the mechanic overwrites them again. With a cashier and a mechanic both set, every cart
        // line gets the mechanic's id and sales commission.
        String dishCashierId = LoginCtrl.getInstance().getUserModel().getCashierId();
        String goodsEmployeeCommission = LoginCtrl.getInstance().getUserModel().getEmployeeCommission();
        if (cashierInfoModel != null) {
            goodsEmployeeCommission = cashierInfoModel.getEmployeeCommission();
            dishCashierId = cashierInfoModel.getCashierId();
        }
        if (mechanicModel != null) {
            // The mechanic's commission is turned into a string to match the String field. For
            // example, 5 becomes "5".
            goodsEmployeeCommission = "" + mechanicModel.getSalesCommission();
            dishCashierId = mechanicModel.getMechanicId();
        }
        for (CartProductModel cartProductModel : cartList) {
            cartProductModel.setDishCashierId(dishCashierId);
            cartProductModel.setGoodsEmployeeCommission(goodsEmployeeCommission);
        }
    }

    public void resetCashier() {
        this.cashierInfoModel = null;
        this.mechanicModel = null;
    }

    /**
     * Runs three blocking checks in order and stops at the first that fails. Each failure shows a
     * dialog and returns false. Only an order that passes all three returns true.
     */
    public boolean isCanPay(OrderModel orderModel, DeskInfoModel deskInfoModel) {
        //必须有台位订单才能付款
        if (orderModel == null) {
            return false;
        }
        if (orderModel.hasNotConfirmDish()) {
            // Unconfirmed dishes: the dialog's button opens the confirm-dish dialog for the same
            // order and desk, so payment can be tried again once they are confirmed.
            DialogUtils.showWarnDialog(baseActivity, I18nUtils.getString(R.string.dang_qian_ding_dan_you) + orderModel.getNotConfirmDishCount() + I18nUtils.getString(R.string.cai_pin_wei_bei_que_ren_dshi_fou_qu_que_ren_j),
                    (dialog, which) -> {
                        dialog.dismiss();
                        DialogUtils.showConfirmDishDialog(baseActivity, orderModel, deskInfoModel);
                    });
            return false;
        }
        if (!orderModel.getWxAppNotPayDetailList().isEmpty()) {
            // Mini-program items that are not yet paid: confirming deletes them through
            // DataManager without verification. The result only raises a toast, and isCanPay has
            // already returned false.
            DialogUtils.showWarnDialog(baseActivity, I18nUtils.getString(R.string.dang_qian_ding_dan_you_1) + orderModel.getWxAppNotPayDetailList().size() +
                            I18nUtils.getString(R.string.ge_cai_pin_wei_zhi_fu_que_ren_dshi_fou_qu_shan_chu_j),
                    (dialog, which) -> {
                        dialog.dismiss();
                        DataManager.getInstance().orderDeleteProductListNoVerify(orderModel,
                                orderModel.getWxAppNotPayDetailList(),
                                status -> {
                                    AppInfoUtils.toast(status.msg);
                                });
                    });
            return false;
        }
        if (orderModel.getNoWeightCount() > 0) {
            // Items waiting to be weighed: an alert only, with no follow-up action. The cashier
            // must confirm the weights before payment is allowed.
            DialogUtils.showAlert(baseActivity, I18nUtils.getString(R.string.zhuo_tai_zhong_you) + orderModel.getNoWeightCount() +
                            I18nUtils.getString(R.string.ge_wei_cheng_zhong_que_ren_shang_pin_dqing_que_ren_hou_jie_zhang),
                    (dialog, which) -> {
                        dialog.dismiss();
                    });
            return false;
        }
        return true;
    }

    /**
     * 最低消费不足，无法结账
     *
     * @param orderModel
     * @param deskInfoModel
     * @return boolean true:最低消费满足  false:最低消费不满足
     */
    public boolean isDeskMinPayAmt(OrderModel orderModel, DeskInfoModel deskInfoModel) {
        //有些场景没有台位 直接返回能否付款
        if (deskInfoModel == null || orderModel == null) {
            // A missing desk or order means no minimum spend applies, so payment is allowed.
            return true;
        }
        if (deskAreaModel != null) {
            // The area is reloaded only when one is already held. When none is held it stays null,
            // and the next check returns true.
            deskAreaModel = SqliteProductManager.getInstance().findDeskArea(deskInfoModel.getAreaId());
        }
        // 判断是否有设置区域才进行判断
        if (deskAreaModel == null || deskAreaModel.getMinCostAmt() <= 0) {
            return true;
        }
        // Amounts are in fen, as the formatSymbolMoneyFen calls show. The order's cached service
        // fee is added to both the discounted cart total and the undiscounted order total.
        long serviceFree = getInstance().getServicePrice(orderModel, deskInfoModel);
        long payAmt = ShopCartManager.getInstance().getTotalTotalDisAmtDisAmt() + serviceFree;
        long orderAmt = ShopCartManager.getInstance().getOrderAmt() + serviceFree;
        XLog.i(" 应付金额  :  " + payAmt + "  订单总额  :  " + orderAmt + "  服务费 ： " + serviceFree);
        // Sums the discounted amount of must-have goods so the alert can show it. These goods do
        // not count toward the minimum.
        long canNotJoinTotalAmt = 0;
        // 防止NPE判断
        if (deskAreaModel.getMustGoodIds() != null && !deskAreaModel.getMustGoodIds().isEmpty()) {
            // Deleted lines are skipped. Each remaining line whose goods id is in the area's
            // excluded list comes off both totals.
            for (OrderProductModel orderProduct : orderModel.getDetailList()) {
                if (orderProduct.isDelete()) {
                    continue;
                }
                if (deskAreaModel.getMustGoodIds().contains(orderProduct.getGoodsId())) {
                    payAmt -= orderProduct.getTotalDisAmt();
                    orderAmt -= orderProduct.getTotalAmt();
                    XLog.i("不参与低消的 商品 ： " + orderProduct.getGoodsName() + " orderProduct.getTotalDisAmt() :  " + StringHelp.formatSymbolMoneyFen(orderProduct.getTotalDisAmt())
                            + "  orderProduct.getTotalAmt() :  " + StringHelp.formatSymbolMoneyFen(orderProduct.getTotalAmt()));
                    canNotJoinTotalAmt += orderProduct.getTotalDisAmt();
                } else {
                    XLog.i("参与低消的 商品 ： " + orderProduct.getGoodsName() + " orderProduct.getTotalDisAmt() :  " + StringHelp.formatSymbolMoneyFen(orderProduct.getTotalDisAmt())
                            + "  orderProduct.getTotalAmt() :  " + StringHelp.formatSymbolMoneyFen(orderProduct.getTotalAmt()));
                }
            }
        }
        XLog.i("  桌台： " + deskInfoModel.getTableNm() + " 区域最低消费： " + StringHelp.formatSymbolMoneyFen(deskAreaModel.getMinCostAmt())
                + "\n     payAmt  : " + payAmt
                + " orderAmt :  " + orderAmt + I18nUtils.getString(R.string.bu_can_yu_di_xiao_de_shang_pin_jin_e_b) + canNotJoinTotalAmt);
        // Meeting the minimum with either total is enough. Example: minimum 10000, discounted 8000
        // and order 9000, service fee 500, one excluded item 1000/1200. The totals become 7500 and
        // 8300, both below 10000, so the alert is shown and false is returned.
        boolean payAmtMin = payAmt >= deskAreaModel.getMinCostAmt() || orderAmt >= deskAreaModel.getMinCostAmt();
        if (!payAmtMin) {
            // Builds the alert text: the required minimum, the amount that counts (noting the
            // service fee when it is above 0), and the excluded-goods amount when it is above 0.
            StringBuilder sb = new StringBuilder();
            sb.append(I18nUtils.getString(R.string.dang_qian_zhuo_tai_bu_man_zu_zui_di_xiao_fei_jin_e_zui_di_xiao_fei_wei_b));
            sb.append(StringHelp.formatSymbolMoneyFen(deskAreaModel.getMinCostAmt()));
            sb.append("）\n\n");
            sb.append(I18nUtils.getString(R.string.can_yu_di_xiao_de_shang_pin_jin_e_b));
            sb.append(StringHelp.formatSymbolMoneyFen(payAmt));
            if (serviceFree > 0) {
                sb.append(I18nUtils.getString(R.string.bao_han_fu_wu_fei));
            }
            sb.append("\n");
            if (canNotJoinTotalAmt > 0) {
                sb.append(I18nUtils.getString(R.string.bu_can_yu_di_xiao_de_shang_pin_jin_e_b_1));
                sb.append(StringHelp.formatSymbolMoneyFen(canNotJoinTotalAmt));
            }
            DialogUtils.showAlert(baseActivity, sb.toString(), (dialog, which) -> {
                dialog.dismiss();
            });
            return false;
        } else {
            return true;
        }
    }

    /**
     * 获取服务费
     *
     * @param orderModel
     * @param deskInfoModel
     * @return
     */
    public long getServicePrice(OrderModel orderModel, DeskInfoModel deskInfoModel) {
        // Returns the fee cached on the order by refreshServiceFeeModel for fee type "01". It is 0
        // when either argument is null.
        if (orderModel != null && deskInfoModel != null) {
            return orderModel.serviceFree;
        }
        return 0;
    }

    /**
     * 添加或者更新服务费
     */
    public List<OrderParams.ProductParam> servicePriceAddOrUpdate(OrderModel orderModel,
                                                                  DeskInfoModel deskInfoModel,
                                                                  OnDataListener<OrderModel> onDataListener) {
        // Same as the four-argument form with importOrder true, so changed fee lines are sent
        // through DataManager.
        return servicePriceAddOrUpdate(orderModel, deskInfoModel, onDataListener, true);
    }

    /**
     * 添加或者更新服务费
     *
     * @param importOrder 是否通知后台
     * @return 需要新增或更新的费用商品参数
     */
    public List<OrderParams.ProductParam> servicePriceAddOrUpdate(OrderModel orderModel,
                                                                  DeskInfoModel deskInfoModel,
                                                                  OnDataListener<OrderModel> onDataListener,
                                                                  boolean importOrder) {
        // A null order returns null. The toast is shown only when the result would be sent to the
        // backend.
        if (orderModel == null) {
            if (importOrder) {
                XLog.d("处理失败，请重新打开桌台再试,订单为空了");
                AppInfoUtils.toast(I18nUtils.getString(R.string.chu_li_shi_bai_dqing_zhong_xin_da_kai_zhuo_tai_zai_shi));
            }
            return null;
        }
        // An order without detail lines needs no fee lines.
        if (orderModel.getDetailList().isEmpty()) {
            return null;
        }
        OrderAddProductParams productParams = new OrderAddProductParams();
        // The request carries the order's identifiers. Its detailList collects at most two lines:
        // the minimum-spend filler and the service fee.
        productParams.setOrderNo(orderModel.getOrderNo());
        productParams.setThirdOrderNo(orderModel.getThirdOrderNo());
        productParams.setTableTalvatiaId(orderModel.getTableTalvatiaId());
        productParams.setTableTermName(orderModel.getTableTermName());
        //最低消费部分
        OrderParams.ProductParam minProductParam = refreshMinFeeModel(orderModel);
        if (minProductParam != null) {
            productParams.detailList.add(minProductParam);
        }
        //获取服务商品对象
        ProductModel serviceModel = SqliteProductManager.getInstance().getDeskServiceModel();
        //分桌时使用母台的服务费配置
        if (serviceModel != null && deskInfoModel.isChildDeskModel()) {
            // For a child desk, the parent desk's service-charge list is used. The parent desk is
            // also what gets passed to orderAddFeeProducts below. deskInfoModel must be non-null
            // whenever a service product exists.
            deskInfoModel = DeskStateManager.getInstance().getDeskInfoModel(deskInfoModel.getParentTermId());
        }
        //服务费部分
        OrderParams.ProductParam serviceProductParam = refreshServiceFeeModel("01", orderModel, serviceModel,
                serviceModel != null ? deskInfoModel.getServiceChargeList() : null);
        if (serviceProductParam != null) {
            productParams.detailList.add(serviceProductParam);
        }
        // 按价计费金额要加进去
        orderModel.updateOrderPriceByOtherFee();
        //没有需要新增或更新的费用商品
        if (productParams.detailList.isEmpty()) {
            return null;
        }
        if (importOrder) {
            // Sends the fee lines through DataManager with the caller's listener. The same list is
            // returned either way, so callers with importOrder false can submit it themselves.
            DataManager.getInstance().orderAddFeeProducts(deskInfoModel, orderModel, productParams, onDataListener);
        }
        return productParams.detailList;
    }

    /**
     * 刷新最低消费不足部分的费用商品
     *
     * @return
     */
    private OrderParams.ProductParam refreshMinFeeModel(OrderModel orderModel) {
        // A negative shortfall is treated as 0.
        long minPayAmt = DeskStateManager.getInstance().getMinPayDetailInfo(orderModel);
        if (minPayAmt < 0) {
            minPayAmt = 0;
        }
        //判断缓存中是否有数据
        OrderProductModel minFeeModel = orderModel.minFeeModel;
        //金额为0且没有缓存数据，忽略
        if (minPayAmt == 0 && minFeeModel == null) {
            return null;
        }
        //缓存数据金额与计算金额相同,说明不需要刷新
        if (minFeeModel != null && orderModel.minFeeModel.getGoodsPrice() == minPayAmt) {
            return null;
        }
        //没有缓存数据，新建模型
        if (minFeeModel == null) {
            // The filler line is built on the store's temporary product. Without one, no
            // minimum-spend line can be added and null is returned.
            ProductModel productModel = SqliteProductManager.getInstance().findTempProduct();
            if (productModel == null) {
                XLog.d("最低消费金额添加异常，门店未开启临时商品");
                return null;
            }
            minFeeModel = new OrderProductModel();
            minFeeModel.setGoodsId(productModel.getId());
            minFeeModel.setGoodsName("不足低消部分");
            minFeeModel.setGoodsNumber(1);
            minFeeModel.setDishCashierId(orderModel.getCashierId());
            minFeeModel.setDishPayState("0");
            minFeeModel.setDishHasFinish("0");
            minFeeModel.setDishState("1");
            minFeeModel.setDetailType("CUS_MINCOST");
            minFeeModel.setDishConfirm(true);
        }
        // The shortfall becomes every price field at a 100 cashier discount, so the line's total
        // equals the shortfall. The totals are recalculated before the line is cached and turned
        // into a request param.
        minFeeModel.setGoodsMemberPrice(minPayAmt);
        minFeeModel.setGoodsPayAmt(minPayAmt);
        minFeeModel.setGoodsPrice(minPayAmt);
        minFeeModel.setCashierDisPrice(minPayAmt);
        minFeeModel.setCashierDiscount(100);
        minFeeModel.caleTotalGoodsAmt();
        minFeeModel.updateData();
        //缓存数据
        orderModel.minFeeModel = minFeeModel;
        OrderParams.ProductParam productParam = CartHelps.cartProductToParam(minFeeModel);
        // The param gets the line's own name, not the temporary product's catalogue name.
        productParam.goodsName = minFeeModel.getGoodsName();
        return productParam;
    }

    /**
     * 服务费计算
     */
    public OrderParams.ProductParam refreshServiceFeeModel(String feeType, OrderModel orderModel,
                                                           @Nullable ProductModel serviceModel,
                                                           @Nullable List<ServiceChargeModel> serviceChargeList) {
        // Only fee type "01" reuses the model cached on the order. For other types the model
        // starts null, the old fee compares as 0, and a new line is built on each change.
        OrderProductModel serviceFreeModel = "01".equals(feeType) ? orderModel.serviceFreeModel : null;
        boolean delete = false;
        //固定费用类型的服务费不需要重新计算
        if (serviceFreeModel != null && serviceFreeModel.isFixedFeeType()) {
            // A fixed-type fee line is left as it is and never recalculated.
            return null;
        }
        //服务商品或服务费配置为空，删除服务费
        if (serviceModel == null || serviceChargeList == null || serviceChargeList.isEmpty()) {
            delete = true;
        }
        //最后一个满足条件的服务费对象
        ServiceChargeModel listByEndSupport = null;
        if (!delete) {
            List<String> holidays = LoginCtrl.getInstance().getUserModel().getHolidays();
            //如果有多个相同类型的服务费,取最后一个服务费
            for (ServiceChargeModel item : serviceChargeList) {
                if (!PromotionHelp.isServiceChargeSupport(item, holidays)) {
                    continue;
                }
                if (feeType.equals(item.getFeeType())) {
                    listByEndSupport = item;
                }
            }
            //如果没有满足条件的服务费类型，删除缓存
            if (listByEndSupport == null) {
                delete = true;
            }
        }
        //删除缓存
        if (delete) {
            deleteOrderServiceFee(feeType, orderModel);
            return null;
        }
        ServiceChargeModel serviceChargeModel = listByEndSupport;
        //处理服务费
        long totalAmt = 0;
        long totalDisAmt = 0;
        long totalOursAmt = 0;
        // The base is the order's lines plus the cached minimum-spend filler, so a filler line
        // also attracts service fee.
        List<OrderProductModel> list = new ArrayList<>(orderModel.getDetailList());
        if (orderModel.minFeeModel != null) {
            list.add(orderModel.minFeeModel);
        }
        //可用于计算服务费的商品
        List<OrderProductModel> chargeProductList = new ArrayList<>(list.size());
        boolean isProductTypeMode = serviceChargeModel.isProductTypeMode();
        //商品总额
        for (OrderProductModel productModel : list) {
            // Lines with dish state "0", unconfirmed lines, the service product itself and tax-fee
            // lines are skipped. serviceModel is non-null here because a null one took the delete
            // path above.
            if ("0".equals(productModel.getDishState())) {
                continue;
            }
            //商品数据还未确认
            if (!productModel.isDishConfirm()) {
                continue;
            }
            if (serviceModel.getGoodsId() == productModel.getGoodsId()) {
                continue;
            }
            //不重复计算税费及新模式下的费用商品
            if (productModel.isTaxNewFeeProduct() || productModel.isTaxFeeProduct()) {
                continue;
            }
            //实际折扣后金额
            totalDisAmt += productModel.getTotalCashierAmt();
            //检查当前商品是否使用
            if (!isUseProductList(isProductTypeMode,
                    serviceChargeModel, productModel)) {
                continue;
            }
            //折前的商品金额
            totalAmt += productModel.getTotalAmt();
            //折后商品金额
            totalOursAmt += productModel.getTotalCashierAmt();
            //添加至服务费商品列表中
            chargeProductList.add(productModel);
        }
        // The charge's before-discount flag picks the undiscounted or discounted sum of the
        // in-scope lines.
        long serviceCalcmount = serviceChargeModel.isBefourAmt() ? totalAmt : totalOursAmt;
        //未达到最低消费且非指定商品范围时，按最低消费金额计算
        long orderAmt = DeskStateManager.getInstance().getMinPayAmt(orderModel.getTableTalvatiaId());
        if (totalDisAmt >= orderAmt || "01".equals(serviceChargeModel.getGoodsScope())) {
            orderAmt = serviceCalcmount;
        }
        //服务费金额
        long serviceFee = AmtHelps.preAmt(orderAmt, serviceChargeModel.getChargeScale(),
                serviceChargeModel.getZeroWipingMethod(),
                serviceChargeModel.getDecimalNum()).longValue();
        //根据折扣再次处理服务费金额
        if (serviceFreeModel != null && !TextUtils.isEmpty(serviceFreeModel.getFeeDiscountAmt())) {
            // A stored fee discount is a percentage string. For example, "90" gives 0.9000 times
            // 1234, which is 1110.6, and longValue truncates it to 1110.
            serviceFee = BigDecimal.valueOf(Double.parseDouble(
                            serviceFreeModel.getFeeDiscountAmt())).
                    divide(BigDecimal.valueOf(100), 4, RoundingMode.HALF_UP).
                    multiply(BigDecimal.valueOf(serviceFee)).longValue();
        }
        long oldServiceFee = serviceFreeModel != null ? serviceFreeModel.getGoodsPrice() : 0;
        //服务费相同直接返回
        if (serviceFee == oldServiceFee) {
            // An unchanged fee returns null, so nothing is sent again.
            return null;
        }
        XLog.d("【计算服务费】" + serviceChargeModel.getServiceChargeName() +
                " serviceId=" + serviceChargeModel.getServiceId() + " feeType=" + serviceChargeModel.getFeeType() +
                " productTotalAmt=" + totalAmt
                + " productTotalDisAmt=" + totalOursAmt + " 离线重新计算新的服务费=" + serviceFee
                + " totalAmt=" + orderAmt + "服务费可用商品列表=" + chargeProductList
        );
        // A fee of 0 or less removes the cached "01" fee rather than keeping a zero line.
        if (serviceFee <= 0) {
            deleteOrderServiceFee(feeType, orderModel);
            return null;
        }
        // An allow-discount code of "00" marks the fee line as fixed-price.
        String isFixedPrice = "00".equals(serviceChargeModel.getAllowDiscount()) ? "1" : "0";
        //需要添加服务费商品
        String name;
        String detailType;
        // Fee type "02" gets the tax name and CUS_TAXFEE. Every other type, including "01", gets
        // the service-fee name and CUS_SERFEE.
        switch (feeType) {
            case "02":
                name = "税费";
                detailType = "CUS_TAXFEE";
                break;
            default:
                name = "服务费";
                detailType = "CUS_SERFEE";
                break;
        }
        if (serviceFreeModel == null) {
            // A new fee line starts from the service product, at quantity 1, with a
            // percentage-type fee discount of "100".
            serviceFreeModel = OrderUtils.productToOrderProductModel(null, serviceModel);
            serviceFreeModel.setGoodsName(name);
            serviceFreeModel.setGoodsNumber(1);
            serviceFreeModel.setDetailType(detailType);
            serviceFreeModel.setDishCashierId(orderModel.getCashierId());
            serviceFreeModel.setDishPayState("0");
            serviceFreeModel.setDishHasFinish("0");
            serviceFreeModel.setDishState("1");
            serviceFreeModel.setFeeDiscountType(ProductConst.FeeDisCountType.TYPE_DISCOUNT);
            serviceFreeModel.setFeeDiscountAmt("100");
        }
        serviceFreeModel.setIsFixedPriceGoods(isFixedPrice);
        serviceFreeModel.setGoodsMemberPrice(serviceFee);
        serviceFreeModel.setGoodsPayAmt(serviceFee);
        serviceFreeModel.setGoodsPrice(serviceFee);
        serviceFreeModel.setCashierDisPrice(serviceFee);
        serviceFreeModel.setCashierDiscount(100);
        // Only fee type "01" is cached on the order. The cached fee is what getServicePrice and
        // isDeskMinPayAmt read back.
        if ("01".equals(feeType)) {
            orderModel.serviceFreeModel = serviceFreeModel;
            orderModel.serviceFree = serviceFee;
        }
        OrderParams.ProductParam productParam = CartHelps.cartProductToParam(serviceFreeModel);
        productParam.goodsName = serviceFreeModel.getGoodsName();
        return productParam;
    }

    /**
     * Only fee type "01" has cached state on the order, so other types leave the order unchanged.
     */
    private static void deleteOrderServiceFee(String feeType, OrderModel orderModel) {
        if ("01".equals(feeType)) {
            orderModel.serviceFreeModel = null;
            orderModel.serviceFree = 0;
        }
    }

    private boolean isUseProductList(boolean productTypeMode,
                                     ServiceChargeModel serviceChargeModel, OrderProductModel productModel) {
        //指定商品范围并设置了黑名单时，黑名单商品排除
        boolean includeGoods = "01".equals(serviceChargeModel.getGoodsScope());
        boolean excludeGoods = "02".equals(serviceChargeModel.getGoodsScope());
        List<Long> blackIds;
        if (includeGoods && serviceChargeModel.isHasBlackGoods()) {
            blackIds = serviceChargeModel.getChargeBlackGoodsList();
            if (blackIds.contains(productModel.getGoodsId())) {
                return false;
            }
        }
        // Scope "00" accepts every line, checked after the "01" blacklist test.
        if ("00".equals(serviceChargeModel.getGoodsScope())) {
            return true;
        }
        //黑名单
        blackIds = serviceChargeModel.getChargeBlackGoodsList();
        if (productTypeMode) {
            // In type mode, the product's bound type ids are matched against the charge's type
            // list through ArrayUtils.setContains.
            List<Long> typeModels = SqliteProductManager.getInstance()
                    .getBindProductTypeIdsByProductId(productModel.getGoodsId());
            //如果是指定范围
            if (includeGoods) {
                //验证商品类型是否存在指定的商品类型中
                if (!ArrayUtils.setContains(typeModels, serviceChargeModel.getChargeTypeList())) {
                    return false;
                }
            }
            if (excludeGoods) {
                //如果有一个排除商品的类型
                if (ArrayUtils.setContains(typeModels, serviceChargeModel.getChargeTypeList())) {
                    //不是黑名单商品
                    if (!blackIds.contains(productModel.getGoodsId())) {
                        return false;
                    }
                }
            }
        } else {
            //如果是指定范围
            if (includeGoods) {
                //验证当前商品是否存在指定的商品中
                if (!ArrayUtils.setContains(serviceChargeModel.getChargeGoodsList(),
                        productModel.getGoodsId())) {
                    return false;
                }
            }
            if (excludeGoods) {
                //当前商品属于排除的商品
                if (ArrayUtils.setContains(serviceChargeModel.getChargeGoodsList(),
                        productModel.getGoodsId())) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * 预定桌台开台
     *
     * @param deskInfoModel
     * @param deskReserveModel
     */
    public void deskRevserOpen(DeskInfoModel deskInfoModel, DeskReserveModel deskReserveModel) {
        // The reservation's guest count becomes the desk's current seat count.
        deskInfoModel.setCurSeatNum((long) deskReserveModel.getGuestsNum());
        List<CashierInfoModel> models = DataManager.getInstance().getCashierInfoList();
        CashierInfoModel cashierInfoModel = null;
        // Finds the first cashier with a non-empty id equal to the reserving user. If none
        // matches, the opener id is set to an empty string below.
        for (CashierInfoModel cashierInfoModel1 : models) {
            if (cashierInfoModel1 == null || TextUtils.isEmpty(cashierInfoModel1.getCashierId())) {
                continue;
            }
            if (cashierInfoModel1.getCashierId().equals(deskReserveModel.getReserveUsr())){
                cashierInfoModel = cashierInfoModel1;
                break;
            }
        }
        deskInfoModel.setReserveNo(deskReserveModel.getReserveNo());
        deskInfoModel.setDeskReserveModel(deskReserveModel);
        //如果预约人属于当前门店收银员，就作为开台员工
        deskInfoModel.openCashierId = cashierInfoModel != null ? cashierInfoModel.getCashierId() : "";
        // The opener is saved under the term id before the DESK_RESERVE event is posted, so
        // subscribers can read it through getOpenCashierId.
        saveOpenCashierId(deskInfoModel);
        ModelMessage modelMessage = new ModelMessage(deskInfoModel);
        modelMessage.what = MessageType.DESK_RESERVE;
        EventBusHelp.post(modelMessage);
    }

    /**
     * 预约菜品缓存合并到可用购物车中
     *
     * @param deskInfoModel
     */
    public void applyDeskReserve(DeskInfoModel deskInfoModel) {
        if (deskInfoModel == null) {
            return;
        }
        // The desk's deposit order number is reset first, and the reservation is then detached
        // from the desk, so a second call finds nothing to apply.
        CartHelps.resetTableDepositOrderNo(deskInfoModel.getTermId());
        DeskReserveModel deskReserveModel = deskInfoModel.getDeskReserveModel();
        deskInfoModel.setDeskReserveModel(null);
        if (deskReserveModel == null) {
            return;
        }
        // A positive reservation order number is saved as the table's deposit, stamped with the
        // desk's open time.
        if (deskReserveModel.getOrderNo() > 0) {
            CartHelps.saveOrUpdateTableDeposit(deskInfoModel.getTermId(),
                    deskReserveModel.getOrderNo(), deskInfoModel.getOpenTm());
        }

        OrderModel orderModel = deskReserveModel.getOrderModel();
        if (orderModel == null || orderModel.getDetailList() == null) {
            return;
        }
        List<CartProductModel> resultProductList = new ArrayList<>();
        Map<Long, CartProductModel> cartMap = new HashMap<>();
        //默认商品
        List<CartProductModel> defaultProductList = CartHelps.getDefaultProducts(deskInfoModel);
        if (defaultProductList != null) {
            for (CartProductModel cartProductModel : defaultProductList) {
                cartProductModel.setFromDefaultProduct(true);
                resultProductList.add(cartProductModel);
                if (cartProductModel.getProductModel() != null) {
                    cartMap.put(cartProductModel.getProductModel().getGoodsId(), cartProductModel);
                }
            }
        }

        for (OrderProductModel orderProductModel : orderModel.getDetailList()) {
            if (orderProductModel.isDelete()) {
                continue;
            }
            // Each live reserved line is turned into a cart param. Temporary products keep their
            // reserved name, and the detail numbers are cleared so the line counts as new.
            OrderParams.ProductParam productParam = CartHelps.cartProductToParam(orderProductModel);
            ProductModel productModel1 = SqliteProductManager.getInstance().findTempProduct();
            if (productModel1 != null && productModel1.getGoodsId() == orderProductModel.getGoodsId()) {
                //临时商品名称根据模型内进行恢复
                productParam.goodsName = orderProductModel.getGoodsName();
            }
            productParam.setThirdDetailNo("");
            productParam.setDetailNo(0);
            CartProductModel cartModel = CartHelps.getCartModelByProductParam(productParam);
            if (cartModel == null) {
                continue;
            }
            ProductModel product = cartModel.getProductModel();
            CartProductModel defaultProduct = product == null ? null : cartMap.get(product.getGoodsId());
            if (defaultProduct == null) {
                // Unmatched items are inserted at index 0, so they appear ahead of the defaults in
                // reverse detail order. Matched defaults take the larger count: default 1 and
                // reserved 3 gives 3.
                resultProductList.add(0, cartModel);
            } else {
                defaultProduct.setCount(Math.max(defaultProduct.getCount(), cartModel.getCount()));
            }
        }
        // The merged list replaces the table's cart cache. When it is empty nothing is written,
        // and any earlier cache stays.
        if (!resultProductList.isEmpty()) {
            SaveModel saveModel = new SaveModel(resultProductList);
            MmkvUtil.saveObject(KEY_CART_PRODUCT_PRE + deskInfoModel.getTermId(), saveModel);
        }
    }

    /**
     * 开单员工
     *
     * @param deskInfoModel
     */
    public void saveOpenCashierId(DeskInfoModel deskInfoModel) {
        // A null opener id is stored as an empty string. The raw term id is the key, shared with
        // getOpenCashierId, clearOpenCashierId and changeDeskOpenCashierId.
        String accountNo = deskInfoModel.openCashierId;
        if (accountNo == null) {
            accountNo = "";
        }
        MmkvUtil.put(deskInfoModel.getTermId(), accountNo);
    }

    /**
     * 获取台位的开单员工
     *
     * @param deskInfoModel
     * @return
     */
    public String getOpenCashierId(DeskInfoModel deskInfoModel) {
        // Priority is currentCashierInfoModel, then the opener stored for this term id, then the
        // logged-in user's cashier id.
        if (currentCashierInfoModel != null) {
            return currentCashierInfoModel.getCashierId();
        }
        String accountNo = MmkvUtil.get(deskInfoModel.getTermId(), "");
        if (!TextUtils.isEmpty(accountNo)) {
            return accountNo;
        }
        return LoginCtrl.getInstance().getUserModel().getCashierId();
    }

    public void clearOpenCashierId(DeskInfoModel deskInfoModel) {
        // Stores an empty string instead of removing the key, which getOpenCashierId treats as not
        // set.
        MmkvUtil.put(deskInfoModel.getTermId(), "");
    }

    /**
     * 台牌进行合拼时候，被合并的台位要设置为当前台位的操作用户
     *
     * @param curDeskInfoModel
     * @param mergeDeskInfoModel
     */
    public void changeDeskOpenCashierId(DeskInfoModel curDeskInfoModel, DeskInfoModel mergeDeskInfoModel) {
        // Moves the current desk's stored opener to the merged desk and clears the current one. If
        // the current desk has none, the merged desk's opener is cleared too.
        String cashierId = MmkvUtil.get(curDeskInfoModel.getTermId(), "");
        if (!TextUtils.isEmpty(cashierId)) {
            clearOpenCashierId(curDeskInfoModel);
            MmkvUtil.put(mergeDeskInfoModel.getTermId(), cashierId);
        } else {
            clearOpenCashierId(mergeDeskInfoModel);
        }
    }

    /**
     * 退出菜单界面执行
     */
    public void exitDesk() {
        XLog.i(TAG + "   exitDesk   ");
        // Clears only per-screen state. The desk, cashier and mechanic stay set, and resetCashier
        // and setDeskInfoModel handle those.
        this.currentCashierInfoModel = null;
        this.deskAreaModel = null;
        this.baseActivity = null;
    }

    /**
     * 先付款后用餐的订单，自动确认未出单的商品
     *
     * @param orderModel
     */
    public void payAfterEatConfirmPrint(OrderModel orderModel) {
        if (orderModel == null) {
            return;
        }
        //只有先付款后用餐才自动确认
        if (!orderModel.isAllBefourPay()) {
            return;
        }
        //只有当等待付款商品为0的时候才处理
        if (orderModel.getWxAppNotPayDetailList().size() > 0) {
            return;
        }
        //订单状态为01且确认渠道为小程序时不处理
        if ("01".equals(orderModel.getOrderState())
                && DataConstants.ChannelType.FyMinApp.contains(orderModel.getMealConfirmChannel())) {
            return;
        }

        StringBuffer sb = new StringBuffer();
        sb.append("payAfterEatConfirmPrint" + " orderNo=" + orderModel.getOrderNo() + " orderModel=" + orderModel.getOrderModel() +
                " goodsDisAmt=" + orderModel.getGoodsDisAmt() + " totalPayAmt=" + orderModel.getMultiTotalPayAmt());
        // Stops when the total paid is below the discounted goods amount, so only fully paid
        // orders are confirmed.
        if (orderModel.getMultiTotalPayAmt() < orderModel.getGoodsDisAmt()) {
            XLog.d(sb.append(I18nUtils.getString(R.string.n_jin_e_bu_man_zu_i)));
            return;
        }
        if (orderModel.getDetailList() == null || orderModel.getDetailList().size() < 1) {
            XLog.d(sb.append(I18nUtils.getString(R.string.n_shang_pin_xin_xi_wei_kong_i)));
            return;
        }
        // Goes ahead only if some non-deleted line is not yet printable, which means it still
        // needs confirming.
        Optional<OrderProductModel> status = orderModel.getDetailList().stream().filter(v -> !v.isDelete()).filter(v -> {
            boolean canPrint = v.isCanPrint();
            return !canPrint;
        }).findAny();
        if (!status.isPresent()) {
            XLog.d(sb.append(I18nUtils.getString(R.string.n_mei_you_xu_yao_que_ren_de_shang_pin_i)));
            return;
        }
        // Builds the order request from the order's own values at a 100 cashier discount with no
        // excluded amount, and CartHelps adds the lines to confirm.
        OrderParams orderParams = new OrderParams();
        orderParams.setOrderModel(orderModel.getOrderModel());
        orderParams.setShouldPayAmt(orderModel.getPayAmt());
        orderParams.setVerType("01");
        orderParams.setPartPay("1");
        orderParams.setPreOrder(false);
        orderParams.setHeavy(true);
        orderParams.setTableTermName(orderModel.getDeskName());
        orderParams.setTableTalvatiaId(orderModel.getTableTalvatiaId());
        orderParams.setOrderNo(orderModel.getOrderNo());
        orderParams.setThirdOrderNo(orderModel.getThirdOrderNo());
        orderParams.setGuestsCount(orderModel.getGuestsCount());
        orderParams.setCashierDisAmt(orderModel.getGoodsDisAmt());
        orderParams.setCashierDiscount(100);
        orderParams.setNotInDiscountAmt(0);
        orderParams.setUserMemo(orderModel.getUserMemo());
        CartHelps.confirmOrderProductToParams(orderModel, orderParams);
        //强制在线
        orderParams.mustOnline = true;
        XLog.d(sb.append(I18nUtils.getString(R.string.n_fa_qi_zi_dong_que_ren_i)));
        DataManager.getInstance().saasCreateOrder(orderParams, null);
    }

    /**
     * 根据桌台号清除对应的购物车缓存
     *
     * @param deskInfoModel
     */
    public void clearCartProductList(DeskInfoModel deskInfoModel) {
        if (deskInfoModel == null) {
            return;
        }
        XLog.d("清除购物车缓存的商品:" + deskInfoModel.getTermId());
        // Removes the whole cached cart for this table.
        MmkvUtil.remove(KEY_CART_PRODUCT_PRE + deskInfoModel.getTermId());
    }

    /**
     * 保存正在点餐的购物车商品列表
     */
    public void saveCartProductList(DeskInfoModel deskInfoModel) {
        if (deskInfoModel == null) {
            return;
        }
        XLog.d("缓存购物车的商品:" + deskInfoModel.getTermId());
        SaveModel saveModel;
        List<CartProductModel> productModels = new ArrayList<>();
        // Lines without a product model and gifted or exchange-purchase goods are left out. The
        // list is saved even when empty, which overwrites the previous cache.
        for (CartProductModel productModel : ShopCartManager.getInstance().getProductNoExtList()) {
            if (productModel.getProductModel() == null) {
                continue;
            }
            //赠送、换购商品不缓存
            if (productModel.getProductModel().isGiftedGoods() ||
                    productModel.getProductModel().isExchangeBuyGoods()) {
                continue;
            }
            productModels.add(productModel);
        }
        saveModel = new SaveModel(productModels);
        MmkvUtil.saveObject(KEY_CART_PRODUCT_PRE + deskInfoModel.getTermId(), saveModel);
    }

    public void loadCartProductList(DeskInfoModel deskInfoModel) {
        if (deskInfoModel == null) {
            return;
        }
        try {
            // Each cached line is added without notifying, followed by one change notification.
            // Any failure, including a cached object of the wrong type, is caught and printed. The
            // cache is not cleared after loading.
            Object object = MmkvUtil.getObject(KEY_CART_PRODUCT_PRE + deskInfoModel.getTermId());
            XLog.d("加载缓存中的商品到购物车:" + deskInfoModel.getTableNm() + " object :  " + object);
            if (object != null) {
                SaveModel saveModel = (SaveModel) object;
                List<CartProductModel> productModels = saveModel.getModels();
                for (CartProductModel productModel : productModels) {
                    ShopCartManager.getInstance().addProduct(productModel, false);
                }
                ShopCartManager.getInstance().notifyChange();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取当前计费信息
     */
    public OrderParams.ProductParam getTableChargeFeeParam(DeskInfoModel deskInfoModel, OrderModel orderModel) {
        if (deskInfoModel == null) {
            return null;
        }
        OrderParams.ProductParam productParam = null;
        OrderParams.ServiceFeeParam serviceFeeParam = null;
        //非下单状态，取已缓存的计算值，不需要重新计算
        if (orderModel != null) {
            //处于用餐阶段
            if (orderModel.tableServiceFeeModel != null) {
                productParam = CartHelps.cartProductToParam(orderModel.tableServiceFeeModel);
                TableServiceFeeModel serviceFeeBilling = orderModel.tableServiceFeeModel.getServiceFeeBilling();
                serviceFeeParam = new OrderParams.ServiceFeeParam();
                serviceFeeParam.id = serviceFeeBilling.getId();
                // ruleId and the estimated duration are Number-typed values narrowed to int for
                // the param.
                serviceFeeParam.ruleId = serviceFeeBilling.getRuleId().intValue();
                serviceFeeParam.startBillingTime = serviceFeeBilling.getStartBillingTime();
                serviceFeeParam.estimatedConsumptionDurationMinutes = serviceFeeBilling.getEstimatedConsumptionDurationMinutes().intValue();
            }
        } else {
            //非用餐阶段，使用缓存的计费规则重新开始计费
            String json = MmkvUtil.get(deskInfoModel.getCacheRuleModelKey(), "");
            if (!TextUtils.isEmpty(json)) {
                serviceFeeParam = ObjectJsonMapper.parseJsonObject(json, OrderParams.ServiceFeeParam.class);
            }
            if (serviceFeeParam != null) {
                //进行计费
                serviceFeeParam.startBillingTime = DateUtil.getCurrentDate("yyyy-MM-dd HH:mm:ss");
                //创建计费商品
                ProductModel tempProductModel = SqliteProductManager.getInstance().findTempProduct();
                if (tempProductModel == null) {
                    XLog.d("计费商品添加异常，门店未开启临时商品");
                    return null;
                }
                tempProductModel.setGoodsName(serviceFeeParam.ruleName);
                tempProductModel.setProductSpecName(serviceFeeParam.ruleName);
                tempProductModel.setCashierDiscount(100);
                tempProductModel.setFixedPriceGoods("1");
                //必须设置价格
                tempProductModel.setCashierDisAmt(0);
                tempProductModel.setDiscountPrice(0);
                tempProductModel.setGoodsSpecsAmt(0);
                productParam = CartHelps.cartProductToParam(tempProductModel, 1);
            }
        }
        // The billing details are attached only when a product param was built.
        if (productParam != null) {
            productParam.setServiceFeeBilling(serviceFeeParam);
        }
        return productParam;
    }

    public CashierDisConfig getCashierDisConfig() {
        CashierDisConfig cashierDisConfig = null;
        // Any exception along the cashier's user, discount and config chain is swallowed and
        // treated as no config.
        if (cashierInfoModel != null) {
            try {
                cashierDisConfig = cashierInfoModel.getUserModel().getCashierDis().getCashierDisConfig();
            } catch (Exception e) {
            }
        }
        if (cashierDisConfig == null) {
            // Falls back to the app-wide discount config when there is no chosen cashier or its
            // chain gave nothing.
            cashierDisConfig = SSAppConfig.getCashierDisConfig();
        }
        return cashierDisConfig;
    }
}
