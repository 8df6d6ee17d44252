/*
 * Static helpers that move shopping-cart lines between the in-memory cart, order request
 * parameters, locally stored pending orders and temporary print orders, along with stock checks,
 * pre-packaged barcode parsing, discount selection and payment grouping. Cart lines
 * (CartProductModel over ProductModel) become OrderParams.ProductParam through the
 * cartProductToParam overloads. getCartModelByProductParam reverses that by reloading each product
 * from the local database and restoring its chosen specs and package options. Pending orders are
 * DBOrderModel records whose JSON holds a serialized OrderParams, and per-table records are keyed
 * by the desk term id. Most methods read shared state from the ShopCartManager, LoginCtrl and
 * SqliteProductManager singletons, so results depend on the current cart and logged-in user.
 */
package com.talvatia.pay.saas.cart;

import android.text.TextUtils;
import android.util.Pair;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.baselibrary.util.ArrayUtils;
import com.talvatia.pay.baselibrary.util.ObjectJsonMapper;
import com.talvatia.pay.saas.LMAppConfig;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.activity.BaseActivity;
import com.talvatia.pay.saas.activity.ProductInfoActivity;
import com.talvatia.pay.saas.amount.AmtHelps;
import com.talvatia.pay.saas.calc.AppCalcManager;
import com.talvatia.pay.saas.calc.AppCalcUtils;
import com.talvatia.pay.saas.calc.CopyBeanUtils;
import com.talvatia.pay.saas.config.SSAppConfig;
import com.talvatia.pay.saas.constants.DataConstants;
import com.talvatia.pay.saas.dialog.DialogUtils;
import com.talvatia.pay.saas.jarmodel.DBOrderModel;
import com.talvatia.pay.saas.jarmodel.DiscountItemModel;
import com.talvatia.pay.saas.jarmodel.OrderModel;
import com.talvatia.pay.saas.jarmodel.OrderPayModel;
import com.talvatia.pay.saas.jarmodel.OrderProductModel;
import com.talvatia.pay.saas.jarmodel.PayCouponListModel;
import com.talvatia.pay.saas.jarmodel.PayCouponModel;
import com.talvatia.pay.saas.jarmodel.PayTypeModel;
import com.talvatia.pay.saas.jarmodel.member.MemberInfoModel;
import com.talvatia.pay.saas.login.LoginCtrl;
import com.talvatia.pay.saas.manager.DeskActionWorkManager;
import com.talvatia.pay.saas.manager.DeskStateManager;
import com.talvatia.pay.saas.manager.SqliteProductManager;
import com.talvatia.pay.saas.model.CartProductModel;
import com.talvatia.pay.saas.model.DefGoodsInfo;
import com.talvatia.pay.saas.model.DeskAreaModel;
import com.talvatia.pay.saas.model.DeskInfoModel;
import com.talvatia.pay.saas.model.MechanicModel;
import com.talvatia.pay.saas.model.MqttOrderModel;
import com.talvatia.pay.saas.model.OrderAccountModel;
import com.talvatia.pay.saas.model.OrderPayGroupModel;
import com.talvatia.pay.saas.model.OrderSpecModel;
import com.talvatia.pay.saas.model.OrderTaxInfoModel;
import com.talvatia.pay.saas.model.PrintOrderTimeModel;
import com.talvatia.pay.saas.model.ProductModel;
import com.talvatia.pay.saas.model.ProductSpecModel;
import com.talvatia.pay.saas.model.SpecItemModel;
import com.talvatia.pay.saas.model.refund.RefundProductModel;
import com.talvatia.pay.saas.params.DiscountParams;
import com.talvatia.pay.saas.params.GroupCouponCodeReqData;
import com.talvatia.pay.saas.params.GroupCouponParams;
import com.talvatia.pay.saas.params.OrderAddProductParams;
import com.talvatia.pay.saas.params.OrderParams;
import com.talvatia.pay.saas.params.SfOrderGoodsPracticeParams;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.saas.utils.ClickUtils;
import com.talvatia.pay.saas.utils.DateFormatCacher;
import com.talvatia.pay.saas.utils.MmkvUtil;
import com.talvatia.pay.saas.utils.ProductUtils;
import com.talvatia.pay.saas.utils.ServerUtils;
import com.talvatia.pay.saas.utils.StringHelp;
import com.talvatia.pay.translate.I18nUtils;
import com.talvatia.saas.order.client.data.GroupPayDetail;
import com.talvatia.saas.order.client.data.GroupPayDisInfo;
import com.talvatia.saas.order.client.data.resp.OrderDisCalcRspData;
import com.talvatia.saas.order.client.member.timesCard.data.TimesCardDisData;
import com.talvatia.saas.order.client.member.timesCard.data.TimesCardDisDetailData;
import com.talvatia.saas.order.client.member.timesCard.data.TimesCardInfo;
import com.talvatia.saas.order.client.order.FullOrderDisData;
import com.talvatia.saas.order.client.order.GroupPayDisData;
import com.talvatia.saas.order.client.tax.model.TaxInfo;
import com.talvatia.pay.saas.constants.ProductConst;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Final and made only of static members; its one piece of own state is the deposit key prefix, and
 * everything else it reads or writes lives in the singletons it calls.
 */
public final class CartHelps {

    /**
     * Key prefix for the per-table deposit record in MMKV; the stored value has the form
     * "orderNo,openTime", written by saveOrUpdateTableDeposit and read back by
     * getValidTableDepositOrderNo.
     */
    private static final String KEY_TABLE_DEPOSIT_PREFIX = "tableDeposit_";

    /**
     * 获取挂单数据
     *
     * @param dbOrderModel
     * @return
     */
    public static List<CartProductModel> getPeedingOrder(final DBOrderModel dbOrderModel) {
        // A null dbOrderModel throws inside the try, so the method returns null; an exception
        // after the list is created returns whatever lines were built so far. Lines whose product
        // is no longer in the local database are dropped without notice.
        List<CartProductModel> carList = null;
        try {
            carList = new ArrayList<>(dbOrderModel.getProductSize());
            List<CartProductModel> giftList = new ArrayList<>();

            OrderParams orderParams = ObjectJsonMapper.parseJsonObject(dbOrderModel.getJson(), OrderParams.class);
            for (OrderParams.ProductParam productParam : orderParams.getDetailList()) {

                CartProductModel cartProductModel = getCartModelByProductParam(productParam);
                if (cartProductModel == null) {
                    continue;
                }

                ProductModel productModel = cartProductModel.getProductModel();
                // Promotion way "2" lines are wrapped in a fresh cart line on the same product
                // (count and product only, without the package sub-line list built by
                // getCartModelByProductParam) and collected separately, so they end up after all
                // regular lines.
                if (productParam.getGoodsPromotionWay().equals("2")) {
                    giftList.add(new CartProductModel(productParam.getGoodsNumber(), productModel));
                    continue;
                }

                carList.add(cartProductModel);
            }

            if (!giftList.isEmpty()) {
                carList.addAll(giftList);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return carList;
    }


    /**
     * 把必点商品添加到购物车
     *
     * @param deskInfoModel
     */
    public static void addDefaultProducts(final DeskInfoModel deskInfoModel) {
        // Each default line is added with notify false and the cart is notified once at the end,
        // so listeners refresh a single time however many must-order items were added. Nothing
        // happens when getDefaultProducts returns null or an empty list.
        List<CartProductModel> carList = getDefaultProducts(deskInfoModel);
        if (carList == null || carList.isEmpty()) {
            return;
        }

        for (CartProductModel cartProductModel : carList) {
            cartProductModel.setFromDefaultProduct(true);
            ShopCartManager.getInstance().addProduct(cartProductModel, false);
        }

        ShopCartManager.getInstance().notifyChange();
    }

    /**
     * 获取必点商品
     *
     * @param deskInfoModel
     */
    public static List<CartProductModel> getDefaultProducts(final DeskInfoModel deskInfoModel) {
        // Returns null, not an empty list, when the user has no default goods or when area-based
        // defaults are on (flag "1") but the desk's area lists none; callers must check for null.
        List<DefGoodsInfo> defGoodsInfoList = LoginCtrl.getInstance().getUserModel().getDefGoodsList();
        if (defGoodsInfoList == null || defGoodsInfoList.isEmpty()) {
            XLog.i("defGoodsInfoList = null");
            return null;
        }

        //必点商品是否按区域属性加载
        DeskAreaModel areaModel = SqliteProductManager.getInstance().findDeskArea(deskInfoModel.getAreaId());
        // hasAreaGoods is true only when the area exists and lists at least one must-order goods
        // id; when true, only goods in that list are used in the loop below.
        boolean hasAreaGoods = areaModel != null && areaModel.getMustGoodIds() != null
                && !areaModel.getMustGoodIds().isEmpty();
        //启用区域必点，并且当前区域没有配置必点，则不加入必点商品
        if ("1".equals(LoginCtrl.getInstance().getUserModel().getUseAreaDefGoods())
                && !hasAreaGoods) {
            XLog.i("addDefaultProducts : 走区域必点，区域没有配置必点商品，则不加入必点商品");
            return null;
        }

        //按设置张数或桌台人数
        List<CartProductModel> carList = new ArrayList<>(defGoodsInfoList.size());
        for (DefGoodsInfo defGoodsInfo : defGoodsInfoList) {

            //区域支持必点，并且当前区域未配置当前必点商品，则不执行
            if (hasAreaGoods && !areaModel.getMustGoodIds().contains(defGoodsInfo.getGoodsId())) {
                XLog.i("addDefaultProducts : 当前商品不在区域必点商品，则不执行");
                continue;
            }

            ProductModel goodsData = SqliteProductManager.getInstance().findProduct(defGoodsInfo.getGoodsId());
            if (goodsData == null) {
                AppInfoUtils.toast(I18nUtils.getString(R.string.toast_please_sync_products));
                continue;
            }
            // Scope "00" scales the copies by the desk's current seat count, and "01" keeps the
            // fixed copies; any other scope value also keeps the fixed copies. Example: 2 copies
            // per guest with 3 seats gives 6.
            double goodsNum = defGoodsInfo.getDefGoodsCopies();
            switch (defGoodsInfo.getDefGoodsScope()) {
                case "01":
                    break;
                case "00":
                    goodsNum = defGoodsInfo.getDefGoodsCopies() * deskInfoModel.getCurSeatNum();
                    break;
            }
            CartProductModel carModel = new CartProductModel(goodsNum, goodsData);
            // newOrder marks the line as not yet sent to the server; the pending-save and
            // add-dishes paths filter on this flag.
            carModel.newOrder = true;
            carList.add(carModel);
        }
        return carList;
    }

    /**
     * 当就餐人数变更后，必点商品也会跟着变更
     *
     * @param deskInfoModel
     * @param curOrder
     * @return
     */
    public static Pair<String, Map<CartProductModel, Double>> getDefaultProductsUpdateInfoByGuestCount(
            final DeskInfoModel deskInfoModel, final OrderModel curOrder) {

        // Returns a tip text and a map from a cart wrapper of each affected order line to its new
        // count, or null when no line needs changing.
        XLog.i("修改就餐人数后，尝试修改必点商品数量");

        if (deskInfoModel == null || curOrder == null
                || curOrder.getDetailList() == null || curOrder.getDetailList().isEmpty()) {
            return null;
        }

        List<DefGoodsInfo> defGoodsInfoList = LoginCtrl.getInstance().getUserModel().getDefGoodsList();
        if (defGoodsInfoList == null || defGoodsInfoList.isEmpty()) {
            XLog.i("defGoodsInfoList = null");
            return null;
        }

        //必点商品是否按区域属性加载
        DeskAreaModel areaModel = SqliteProductManager.getInstance().findDeskArea(deskInfoModel.getAreaId());
        boolean hasAreaGoods = areaModel != null && areaModel.getMustGoodIds() != null
                && !areaModel.getMustGoodIds().isEmpty();
        //启用区域必点，并且当前区域没有配置必点，则不加入必点商品
        if ("1".equals(LoginCtrl.getInstance().getUserModel().getUseAreaDefGoods())
                && !hasAreaGoods) {
            XLog.i("走区域必点，区域没有配置必点商品，则不加入必点商品");
            return null;
        }

        Map<CartProductModel, Double> map = new HashMap<>();
        StringBuilder tips = new StringBuilder();
        tips.append(I18nUtils.getString(R.string.jiu_can_ren_shu_bian_geng_dqing_jian_cha_shi_fou_xu_yao_tian_jia_gjian_shao_yi_xia_bi_dian_cai_pin_b));
        tips.append("\n\n");

        //按设置张数或桌台人数
        List<CartProductModel> carList = new ArrayList<>(defGoodsInfoList.size());
        for (DefGoodsInfo defGoodsInfo : defGoodsInfoList) {

            //区域支持必点，并且当前区域未配置当前必点商品，则不执行
            if (hasAreaGoods && !areaModel.getMustGoodIds().contains(defGoodsInfo.getGoodsId())) {
                XLog.i("当前商品不在区域必点商品，则不执行");
                continue;
            }

            // Only per-seat ("00") items follow the guest count; fixed "01" items are skipped here
            // because they are added only once. Example: 1 copy per guest, seats changed to 5, and
            // an order line holding 3 gives a map entry with 5.
            double goodsNum = defGoodsInfo.getDefGoodsCopies();
            switch (defGoodsInfo.getDefGoodsScope()) {
                case "01":
                    //全部固定只有第一次添加
                    continue;
                case "00":
                    goodsNum = defGoodsInfo.getDefGoodsCopies() * deskInfoModel.getCurSeatNum();
                    break;
            }

            // Only the first order line with the same goods id is examined. It is listed in the
            // tips even when its count already matches, but only a mismatch goes into the map.
            for (OrderProductModel op : curOrder.getDetailList()) {
                if (op.getGoodsId() != defGoodsInfo.getGoodsId()) {
                    continue;
                }
                if (op.getGoodsNumber() != goodsNum) {
                    map.put(new CartProductModel(op), goodsNum);
                }
                tips.append(op.getGoodsNameMainLanguage()).append("*").append(op.getGoodsNumber()).append(",");
                break;
            }
        }

        // An empty map means every per-seat item already matches the seat count or none of them
        // were ordered, so no prompt is needed.
        if (map.isEmpty()) {
            return null;
        }

        // Drops the trailing comma; the map is non-empty only after a matched line, and every
        // matched line appended a tip ending in a comma.
        tips.deleteCharAt(tips.length() - 1);
        return new Pair<>(tips.toString(), map);
    }

    /**
     * 是否可以新增支付类型
     *
     * @param order
     * @return
     */
    public static boolean isCanNewPayType(final OrderModel order) {
        // Only heavy orders can take another payment type: product-split orders never,
        // amount-split orders always, and otherwise only when no payment is recorded yet and the
        // user is not in bar business mode. Null and non-heavy orders give false.
        if (order == null) {
            return false;
        }

        if (order.isHeavyOrder()) {
            if (order.isProductMultiPay()) {
                //拆品
                return false;
            } else if (order.isPayTypeMultiPay()) {
                //拆金额
                return true;
            } else {
                return order.getPayRecordList().size() < 1 && !LoginCtrl.getInstance().getUserModel().isBarBusi();
            }
        }

        return false;
    }

    /**
     * 给商品绑定扩展数据
     *
     * @return 是否有餐盒费
     */
    public static boolean isProductListCellBindExtInfo(List<CartProductModel> productModels) {
        //是否有餐盒费

        boolean hasBox = false;
        // A selected mechanic in DeskActionWorkManager overrides the logged-in user's commission
        // and cashier id for every line. The return value only reports whether any line's product
        // carries the box-fee name literal; the cashier and commission binding happens on every
        // line regardless.
        MechanicModel mc = DeskActionWorkManager.getInstance().getMechanicModel();
        String sc = LoginCtrl.getInstance().getUserModel().getEmployeeCommission();
        String cashId = LoginCtrl.getInstance().getUserModel().getCashierId();
        if (mc != null) {
            sc = mc.getSalesCommission() + "";
            cashId = mc.getMechanicId();
        }
        for (CartProductModel cpm : productModels) {
            cpm.setDishCashierId(cashId);
            cpm.setGoodsEmployeeCommission(sc);
            if ("餐盒费".equals(cpm.getProductModel().getGoodsName())) {
                hasBox = true;
            }
        }
        return hasBox;
    }

    /**
     * 创建新订单，和添加商品
     *
     * @param carList
     */
    public static void orderProductToParams(final List<CartProductModel> carList, final OrderParams orderParams) {
        // Plain conversion: not pending, not a heavy confirm, and no desk or order to copy table
        // or eating-mode data from.
        orderProductToParams(false, carList, orderParams);
    }

    public static void orderProductToParams(final List<CartProductModel> carList, final DeskInfoModel deskInfoModel, final OrderModel orderModel, final OrderParams orderParams) {
        // Conversion with desk and order context, but neither pending nor heavy-confirm, so new
        // third detail numbers are generated and print flags follow orderParams.
        orderProductToParams(false, false, deskInfoModel, orderModel, carList, orderParams);
    }

    /**
     * @param carList
     * @param orderParams
     */
    public static void orderProductToParams(final boolean isPeeding, final List<CartProductModel> carList, final OrderParams orderParams) {
        // Keeps the pending flag but supplies no desk or order, so table fields and eating mode
        // stay as orderParams already holds them.
        orderProductToParams(isPeeding, false, null, null, carList, orderParams);
    }

    public static void orderProductToParams(final boolean isPeeding, final boolean heavyConfirm,
                                            final DeskInfoModel deskInfoModel,
                                            final OrderModel orderModel,
                                            final List<CartProductModel> carList,
                                            final OrderParams orderParams) {

        //桌台信息更新
        if (deskInfoModel != null) {
            // Desk values are written first; when orderModel is also given, its eating mode
            // replaces the area-based one set here, unless orderParams has a fixed model.
            orderParams.setTableTalvatiaId(deskInfoModel.getTermId());
            orderParams.setTableTermName(deskInfoModel.getTableNm());
            orderParams.setGuestsCount(deskInfoModel.getCurSeatNum());
            if (!orderParams.isOrderModelFixed()) {
                orderParams.setOrderModel(DeskStateManager.getInstance().getEatingModelByAreaId(deskInfoModel.getAreaId()));
            }
        }

        //沿用订单的大小份属性
        if (orderModel != null) {
            orderParams.setHasNormalStandard(orderModel.getHasNormalStandard());
        }

        // noOrder selects where the fixed-price flag comes from below: the catalog ProductModel
        // for a brand new order, the line's OrderProductModel otherwise.
        boolean noOrder = orderModel == null;

        if (orderModel != null && !orderParams.isOrderModelFixed()) {
            //重餐必须沿用订单的就餐模式
            orderParams.setOrderModel(orderModel.getOrderModel());
        }

        // "02" is the eat-first mode; it sets each line's detail model and may mark zero-price
        // lines paid further down.
        boolean isBefourPay = "02".equals(orderParams.getOrderModel());

        //单品折扣是否可共享整单折扣
        boolean isProductPayManyShop = LoginCtrl.getInstance().getUserModel().isCanSingleShareDiscount();

        XLog.i("创建订单 heavyConfirm=" + heavyConfirm + " orderModel=" + orderParams.getOrderModel()
                + " isBefourPay=" + isBefourPay + " isPeeding=" + isPeeding);

        // Runs before conversion so that any cashier data it places on the lines is read by
        // cartProductToParam, which copies the dish cashier id and commission from each cart line.
        DeskActionWorkManager.getInstance().cartListUpdateCashierInfo(carList);

        OrderParams.ProductParam boxFeeParam = null; //餐盒费

        for (int i = 0; i < carList.size(); i++) {
            CartProductModel carModel = carList.get(i);
            // A line tied to a gas term overrides the table id and name; with several such lines
            // the last one in the list wins.
            if (carModel.gasTermModel != null) {
                orderParams.setTableTalvatiaId(carModel.gasTermModel.getTermId());
                orderParams.setTableTermName(carModel.gasTermModel.getTableNm());
            }

            //挂单赠送的不在此处创建
            if (isPeeding && (carModel.getProductModel().isGiftedGoods() || carModel.getProductModel().isExchangeBuyGoods())) {
                // In pending mode these lines never reach the stored JSON, so the saved pending
                // order holds only the lines the cashier added.
                continue;
            }

            OrderParams.ProductParam productParam = cartProductToParam(carModel);
            // A zero count drops the line unless cartProductToParam set confirmZero, which it does
            // for desk-mode weighed goods that are not yet using a weight.
            if (productParam.goodsNumber == 0 && !productParam.confirmZero) {
                XLog.d("下单商品有误，goodsNumber=0 " + productParam.goodsId + " " + productParam.goodsName);
                continue;
            }

            if (noOrder) {
                productParam.setIsFixedPriceGoods(carModel.getProductModel().getFixedPriceGoods());
            } else {
                productParam.setIsFixedPriceGoods(carModel.getOrderProductModel().getIsFixedPriceGoods());
            }

            //临时商品，改价商品
            if (noOrder && carModel.getProductModel().isTempGood() && carModel.getProductModel().isFixedPriceGoods()) {
                // A temp good marked fixed-price on a new order is forced to "1", whatever
                // getFixedPriceGoods returned above.
                productParam.setIsFixedPriceGoods("1");
            }

            //创建订单时，单品折扣
            if (noOrder && productParam.goodsCashierDiscount < 100D && !isProductPayManyShop) {
                // A single-item discount below 100 on a new order makes the line fixed-price when
                // single discounts may not share the whole-order discount, so the line is treated
                // like any other fixed-price line.
                productParam.setIsFixedPriceGoods("1");
            }

            // The temp box-fee line is held back and appended after the loop so it ends the list,
            // while other lines are inserted at index 0, which reverses cart order. Example: cart
            // [A, B, box] gives [B, A, box] when detailList starts empty.
            if (carModel.getProductModel() != null && carModel.getProductModel().isTempGood() && "餐盒费".equals(carModel.getProductModel().getGoodsName())) {
                boxFeeParam = productParam;
            } else {
                orderParams.detailList.add(0, productParam);
            }

            //第三方单据编号
            if (!heavyConfirm && !isPeeding && TextUtils.isEmpty(productParam.getThirdDetailNo())) {
                // New third detail numbers are minted only for fresh lines: heavy confirms and
                // pending saves keep whatever the line had, and a non-empty existing number is
                // always reused.
                productParam.setThirdDetailNo(newThirdDetailNo(I18nUtils.getString(R.string.xia_dan_yu_sheng_cheng_thirddetailno)));
            }

            //先吃模式
            if (isBefourPay) {
                // In eat-first mode every line gets detail model "1", and a line whose cashier
                // price is zero is marked paid at once since nothing is owed for it.
                productParam.setDetailModel("1");
                if (productParam.cashierDisPrice == 0) {
                    productParam.setDishPayState("1");
                }
            }

            //重餐无法再选择是否打印
            if (!heavyConfirm && !orderParams.isPrintBackTicket) {
                // The order-level print choices are pushed onto each line as "0" only outside
                // heavy confirm; a heavy confirm leaves each line's print flags exactly as
                // converted.
                productParam.kitchenPrint = "0";
            }

            //重餐无法再选择是否打印
            if (!heavyConfirm && !orderParams.isPrintCustomerTicket) {
                productParam.printCustomer = "0";
            }
        }
        if (boxFeeParam != null) {
            orderParams.detailList.add(boxFeeParam);
        }
    }

    public static void confirmOrderProductToParams(final OrderModel history,
                                                   final OrderParams orderParams) {

        // Rebuilds params from the history order's own lines rather than the cart; deleted lines
        // and zero counts without confirmZero are skipped, and each line goes in at index 0,
        // reversing the order.
        orderParams.setHasNormalStandard(history.getHasNormalStandard());

        XLog.i("重餐确认下单 " + history.getOrderNo() + " heavyConfirm=true" + "orderModel=" + orderParams.getOrderModel());

        //单品折扣是否可共享整单折扣
        boolean isProductPayManyShop = LoginCtrl.getInstance().getUserModel().isCanSingleShareDiscount();

        for (OrderProductModel orderProductModel : history.getDetailList()) {
            if (orderProductModel.isDelete()) {
                continue;
            }

            OrderParams.ProductParam productParam = cartProductToParam(orderProductModel);
            if (productParam.goodsNumber == 0 && !productParam.confirmZero) {
                XLog.d("下单商品有误，goodsNumber=0 " + productParam.goodsId + " " + productParam.goodsName);
                continue;
            }

            //创建订单时，单品折扣
            if (orderProductModel.isOnlyProductDis() && !isProductPayManyShop) {
                // Same fixed-price rule as for a new order, but keyed on the order line's own
                // single-discount flag.
                productParam.setIsFixedPriceGoods("1");
            }

            orderParams.detailList.add(0, productParam);
        }
    }

    /**
     * 订单信息转请求参数
     *
     * @param orderModel
     * @param orderParams
     */
    public static void addOrderParams(final OrderModel orderModel, final OrderParams orderParams) {
        // A null order leaves orderParams untouched; otherwise the order's numbers, table, memo
        // and eating mode (unless fixed) are copied over.
        if (orderModel == null) {
            return;
        }
        orderParams.setHeavy(orderModel.isHeavyOrder());
        //沿用订单的大小份属性
        orderParams.setHasNormalStandard(orderModel.getHasNormalStandard());
        if (!orderParams.isOrderModelFixed()) {
            orderParams.setOrderModel(orderModel.getOrderModel());
        }
        orderParams.setOrderNo(orderModel.getOrderNo());
        orderParams.setThirdOrderNo(orderModel.getThirdOrderNo());
        orderParams.setTableTalvatiaId(orderModel.getTableTalvatiaId());
        orderParams.setTableTermName(orderModel.getTableTermName());
        orderParams.setUserMemo(orderModel.getUserMemo());
        if (orderModel.isOpenMultiPay()) {
            orderParams.setVerType("01");
        }
        //是否为部分支付订单
        if (orderModel.getMultiTotalPayAmt() > 0) {
            // Example: 3000 already paid on a split order gives partPay "1" and partPayAmt 3000; a
            // zero total leaves both fields as they were.
            orderParams.setPartPay("1");
            orderParams.setPartPayAmt(orderModel.getMultiTotalPayAmt());
        }
    }

    /**
     * 加菜请求参数
     *
     * @param currOrderModel
     */
    public static void addProductToParams(final OrderModel currOrderModel,
                                          final OrderAddProductParams orderAddProductParams) {

        // Builds an add-dishes request from ShopCartManager's new lines, so the cart must already
        // hold those lines when this is called. A null order leaves the params untouched.
        if (currOrderModel == null) {
            return;
        }

        orderAddProductParams.setPreOrder(false);
        orderAddProductParams.setParentOrderNo(currOrderModel.getParentOrderNo());
        orderAddProductParams.setTableTermName(currOrderModel.getDeskName());
        orderAddProductParams.setTableTalvatiaId(currOrderModel.getTableTalvatiaId());
        orderAddProductParams.setOrderNo(currOrderModel.getOrderNo());
        orderAddProductParams.setThirdOrderNo(currOrderModel.getThirdOrderNo());
        orderAddProductParams.setUserMemo("");

        ShopCartManager shopCartManager = ShopCartManager.getInstance();
        List<CartProductModel> newProductList = shopCartManager.getNewProductList();

        DeskActionWorkManager.getInstance().cartListUpdateCashierInfo(newProductList);

        LoginCtrl.getInstance().getUserModel().isProductMultiPay();

        // The isFinish flag below is true only when the whole order is eat-first, no new weighed
        // lines await weight, and the amount already paid covers the new lines plus the existing
        // order amount. Example: paid 5000, existing 4000, new 1000 gives 5000 >= 5000, so every
        // added line is marked paid.
        boolean isAllBefourPay = currOrderModel.isAllBefourPay();

        //订单状态且本次加菜也是先吃模式，并且如果订单已支付完，并且本次是全额支付/折扣
        boolean isFinish = isAllBefourPay
                && shopCartManager.getNewWeightCount() == 0
                && currOrderModel.getMultiTotalPayAmt() >= shopCartManager.getNewDisAmt() + currOrderModel.getOrderDisAmt();

        for (int i = 0; i < newProductList.size(); i++) {
            CartProductModel carModel = newProductList.get(i);
            // Lines already in the order are skipped; only newOrder lines are sent, each inserted
            // at index 0.
            if (!carModel.newOrder) {
                continue;
            }
            OrderParams.ProductParam productParam = cartProductToParam(carModel);
            if (!orderAddProductParams.isPrintBackTicket) {
                productParam.kitchenPrint = "0";
            }
            if (!orderAddProductParams.isPrintCustomerTicket) {
                productParam.printCustomer = "0";
            }
            // Unlike orderProductToParams, a new third detail number is always generated here,
            // replacing any number the line already carried.
            productParam.setThirdDetailNo(newThirdDetailNo(I18nUtils.getString(R.string.jia_cai_yu_xian_sheng_cheng_thirddetailno)));

            //先吃模式
            if (isAllBefourPay) {
                productParam.setDetailModel("1");
            }

            if (isFinish) {
                productParam.setDishPayState("1");
            }

            orderAddProductParams.detailList.add(0, productParam);
        }
    }

    /**
     * 商品转请求参数
     *
     * @param carModel
     * @return
     */
    public static OrderParams.ProductParam cartProductToParam(final CartProductModel carModel) {
        OrderParams.ProductParam productParam;
        // Lines already ordered are converted from their OrderProductModel and keep that model's
        // third detail number and print state; new lines are converted from the catalog
        // ProductModel at the cart count.
        if (carModel.getOrderProductModel() != null) {
            productParam = cartProductToParam(carModel.getOrderProductModel());
            //重餐时的编号不变
            productParam.setThirdDetailNo(carModel.getOrderProductModel().getThirdDetailNo());
            productParam.setDishPrintState(carModel.getOrderProductModel().getDishPrintState());
        } else {
            productParam = cartProductToParam(carModel.getProductModel(), carModel.getCount());
            productParam.setThirdDetailNo(carModel.getProductModel().getThirdDetailNo());
            productParam.setDishPrintState(carModel.getProductModel().getDishPrintState());
        }

        //标记快速收银商品
        if (I18nUtils.getString(R.string.kuai_su_shou_yin).equals(productParam.goodsName)) {
            // Quick-pay lines are recognised by their localized goods name, so any product whose
            // name equals that string is tagged the same way.
            productParam.setDetailType("QUICK_PAY_GOODS");
        }

        if (carModel.getFreeTaxIdList() != null && !carModel.getFreeTaxIdList().isEmpty()) {
            productParam.setFreeTaxRateStr(ArrayUtils.arrayToString(carModel.getFreeTaxIdList()));
        }

        // The cart's already computed pay amount for the line travels with it, alongside the
        // cashier id and commission copied below.
        productParam.setPreCalculatedGoodsPayAmt(carModel.getCurrentGoodsPayAmt());

        productParam.dishCashierId = carModel.getDishCashierId();
        productParam.setGoodsEmployeeCommission(carModel.getGoodsEmployeeCommission());
        return productParam;
    }

    /**
     * 商品转请求参数
     *
     * @param product
     * @param count
     * @return
     */
    public static OrderParams.ProductParam cartProductToParam(final ProductModel product, final double count) {
        return cartProductToParam(product, count, false);
    }

    public static OrderParams.ProductParam cartProductToParam(final ProductModel product, final double count,
                                                              final boolean changeModel) {

        //临时商品关联了商品时，按关联商品下单
        if (product.isTempGood() && product.hasAiRelateGoods()) {
            // A temp good linked to a catalog goods is sent as that goods: the linked product
            // takes the temp good's cashier amount as spec amount, discount price and cashier
            // amount with discount 100, then goes through the same conversion. If the linked goods
            // is missing locally the temp good is sent as is.
            ProductModel productModel = SqliteProductManager.getInstance().findProductSimple(product.getAiRelateGoodsId());
            if (productModel != null) {
                long amt = product.getCashierDisAmt();
                productModel.setGoodsSpecsAmt(amt);
                productModel.setDiscountPrice(amt);
                productModel.setCashierDisAmt(amt);
                productModel.setCashierDiscount(100D);
                return cartProductToParam(productModel, count, changeModel);
            }
        }

        OrderParams.ProductParam productParam = new OrderParams.ProductParam();
        productParam.goodsId = product.getId();

        // Practices with empty text are dropped; goodsPracticeList stays null when the product has
        // no practices at all.
        if (product.practiceParamList != null && product.practiceParamList.size() > 0) {
            productParam.goodsPracticeList = new ArrayList<>(product.practiceParamList.size());
            for (SfOrderGoodsPracticeParams params : product.practiceParamList) {
                if (TextUtils.isEmpty(params.practiceTxt)) {
                    continue;
                }
                productParam.goodsPracticeList.add(params);
            }
        }

        productParam.goodsId = product.getId();

        //款台模式下，未使用称重数量的称重商品，数量置为0
        if (LoginCtrl.getInstance().getUserModel().isDeskBusi()
                && !product.isUseWeightNum()
                && product.isWeighGoods()) {
            // confirmZero is what lets this zero-count line pass the goodsNumber == 0 filters in
            // orderProductToParams and the other callers.
            productParam.goodsNumber = 0;
            productParam.confirmZero = true;
        } else {
            productParam.goodsNumber = count;
        }
        // Practice amounts are added to both extra prices. Example: extra 200 and practices 300
        // give 500 in goodsExtraPrice and, with extra discount price 200, 500 in
        // goodsExtraDisPrice too.
        productParam.goodsExtraPrice = product.getGoodsExtraPrice() + product.getPracticeTotalAmt();
        productParam.goodsExtraDisPrice = product.getGoodsExtraDisPrice() + product.getPracticeTotalAmt();
        productParam.goodsMemberPrice = product.getMemberSpecsAmt();
        productParam.goodsMemberPoints = product.getMemberPoints();
        productParam.setGoodsPrice(product.getGoodsSpecsPrice());
        productParam.setDetailType(product.getDetailType());
        productParam.setIsFixedPriceGoods(product.getFixedPriceGoods());
        //临时商品
        if (product.isTempGood()) {
            // Temp goods send their spec name and stock unit as the goods name and unit, and their
            // cashier amount as the cashier price.
            productParam.goodsName = product.getProductSpecName();
            productParam.goodsUnit = product.getStockUnit();
            productParam.setCashierDisPrice(product.getCashierDisAmt());
            productParam.setIsFixedPriceGoods(product.getFixedPriceGoods());
        } else {
            // Changed-price goods send the changed amount as cashier price and the discount price
            // as goods price; other goods send the product price as cashier price.
            if (product.isChangePriceProduct()) {
                productParam.setCashierDisPrice(product.getCashierDisAmt());
                productParam.setGoodsPrice(product.getDiscountPrice());
            } else {
                productParam.setCashierDisPrice(product.getProductPrice());
            }
        }

        productParam.isWeighGoods = product.isWeighGoods() ? "1" : "0";
        productParam.goodsCashierDiscount = product.getCashierDiscount();
        productParam.setDishCashierMemo(product.getDishCashierMemo());
        productParam.setDishHasHurried(product.getDishHasHurried());
        productParam.setDishHasPackage(product.getDishHasPackage());
        productParam.goodsBasket = product.goodsBasket;

        productParam.setPrintSerialNo(product.getPrintId());

        productParam.fromType = product.fromType;

        //预包装
        if (product.isPreAmt()) {
            // For pre-packaged goods the count is restored even in desk mode and confirmZero
            // cleared, so a zero-count pre-packaged line is dropped by the callers' filters.
            boolean isGasProduct = product.isGasProduct();
            productParam.setCalcModel(product.getCalcModel());
            productParam.setPrePackageedAmt(product.getPrePackageedAmt());
            productParam.goodsNumber = count;
            productParam.confirmZero = false;
            productParam.setGoodsCashierDiscount(product.getCashierDiscount());
            // Goods of DEFAULT origin are sent with calc model "2". The two checks below read the
            // product's own calc models, not the param, so they still apply after this override.
            if (product.fromType == ProductConst.FromType.DEFAULT) {
                productParam.setCalcModel("2");
            }

            //非称重商品计价模式为3时，按普通商品计价
            if (!isGasProduct && "3".equals(product.getCalcModel())) {
                // Non-gas products with calc model "3" are sent as normal lines at their cashier
                // amount, calc model "0" and a zero pre-packaged amount; only gas products whose
                // before-calc model is "3" keep model "3", with the pre-packaged total as amount.
                productParam.setCashierDisPrice(product.getCashierDisAmt());
                productParam.setCalcModel("0");
                productParam.setPrePackageedAmt(0);
            }
            //称重商品原计价模式为3时，金额取预包装总金额
            if (isGasProduct && "3".equals(product.getBefourCalcModel())) {
                productParam.setPrePackageedAmt(product.getPreTotalAmt());
                productParam.setCalcModel("3");
            }
        }


        //套餐、主商品、普通规格商品分别处理
        if (product.isPackage()) {
            // Exactly one of the package, parent-product or plain-spec paths fills the line's
            // options.
            cartPackageProduct(product, productParam);
        } else if (product.isParentProduct()) {

            cartParentProduct(changeModel, product, productParam);

        } else {
            //设置规格
            if (product.isHasSpecRelate() && product.getSelectSpecItems() != null) {
                addProductSpec(changeModel, product, productParam);
            }

            //TQ项目的服务类商品
            if (LMAppConfig.isZZTQProject() && product.getSpecialGoodsType().equals("02")) {
                // In that project setup, lines of special goods type "02" are tagged with the
                // CUS_SERPEO detail type.
                addTQServiceParam(product, productParam);
            }
        }

        // The promotion id is sent as text, so id 0 becomes "0"; the restoring getPeedingOrder
        // calls resetPromotion only for ids longer than one character.
        productParam.setPromotionId("" + product.getPromotionId()); //限时折扣ID
        productParam.setGoodsPromotionWay(product.getGoodsPromotionWay());
        return productParam;
    }

    /**
     * 把购物车里面的套餐转换成下单的格式
     *
     * @param product   购物车的对象
     * @param goodParam 下单的对象
     */
    private static void cartPackageProduct(final ProductModel product,
                                           final OrderParams.ProductParam goodParam) {
        // Each selected package item becomes one PkgOptionGoodsParams with its copies and extra
        // price, and its own chosen specs are flattened into optionSpecList. Any replaced item
        // (changed detail id above 0) tags the whole line PKG_CHANGE_DISH.
        for (Long skeyt : product.getSelectSpecItems().keySet()) {
            List<SpecItemModel> specItemModels = product.getSelectSpecItems().get(skeyt);
            if (specItemModels != null && !specItemModels.isEmpty()) {
                for (SpecItemModel sim : specItemModels) {
                    OrderParams.PkgOptionGoodsParams pkgOpp = new OrderParams.PkgOptionGoodsParams(sim.getSpecDetailId(), sim.getRowId());
                    pkgOpp.pkgGoodsExtraPrice = sim.getPkgGoodsExtraPrice();
                    pkgOpp.pkgGoodsCopies = sim.count;
                    pkgOpp.setDishHasHurried(sim.productModel.getDishHasHurried());

                    pkgOpp.setPackageDishMemo(sim.productModel.getPackageDishMemo());
                    pkgOpp.setChangedSpecDetailId(sim.getChangedSpecDetailId());
                    if (sim.getChangedSpecDetailId() > 0) {
                        goodParam.setDetailType("PKG_CHANGE_DISH");
                    }
                    pkgOpp.setPackageNumber(sim.getPackageNumber());
                    goodParam.getPkgOptionGoodsList().add(pkgOpp);

                    if (sim.productModel.getSpecList() == null) {
                        continue;
                    }
                    for (ProductSpecModel spec : sim.productModel.getSpecList()) {
                        List<SpecItemModel> specItems = sim.productModel.getSelectSpecItems().get(spec.getSpecId());
                        if (specItems == null || specItems.isEmpty()) {
                            continue;
                        }
                        for (SpecItemModel item : specItems) {
                            OrderParams.PkgOptionSpecParams pkgOptionSpec = new OrderParams.PkgOptionSpecParams();
                            setSpecParam(pkgOptionSpec, spec, item);
                            pkgOptionSpec.detailName = item.getDetailDesc();
                            pkgOptionSpec.specName = spec.getSpecName();
                            // The same spec object is added once per whole unit of the item count.
                            // Example: count 3 adds it three times and 2.7 adds it twice; any
                            // count of 1 or less adds it once.
                            int num = 1;
                            if (item.count > 1) {
                                num = (int) item.count;
                            }
                            for (int i = 0; i < num; i++) {
                                pkgOpp.optionSpecList.add(pkgOptionSpec);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * 添加主商品的子商品
     *
     * @param changeModel 是否改变添加子商品
     *                    的模式
     * @param product     ，主产品的商品
     * @param goodParam   ，添加的对象
     */
    private static void cartParentProduct(boolean changeModel, final ProductModel product,
                                          final OrderParams.ProductParam goodParam) {
        // The selected item whose spec id equals the parent goods id is the chosen child: the
        // line's goods id and name become the child's and parendId keeps the parent's id. All
        // other items are sent as ordinary specs. getCartModelByProductParam reverses this by
        // looking up parendId first.
        if (product.getSelectSpecItems() == null) {
            return;
        }

        for (Long parendGKey : product.getSelectSpecItems().keySet()) {
            ProductSpecModel specModel = product.findSpecModel(parendGKey);
            List<SpecItemModel> specItemModels = product.getSelectSpecItems().get(parendGKey);

            for (SpecItemModel itemModel : specItemModels) {
                if (itemModel.getSpecId() == product.getGoodsId()) {
                    goodParam.goodsId = itemModel.getSpecDetailId();
                    goodParam.parendId = product.getGoodsId();
                    goodParam.goodsName = itemModel.getDetailDesc();
                    continue;
                }
                addListSpecParam(changeModel, goodParam.getSpecList(), null, specModel, itemModel);
            }
        }
    }


    /**
     * 商品转请求参数
     *
     * @param orderProductModel
     * @return
     */
    public static OrderParams.ProductParam cartProductToParam(final OrderProductModel orderProductModel) {
        // Rebuilds params from a line already in an order, keeping its detail, cart and third
        // detail numbers. Package lines list each sub-dish by goods id with row id 0; other lines
        // copy their spec list.
        OrderParams.ProductParam productParam = new OrderParams.ProductParam();
        productParam.setThirdDetailNo(orderProductModel.getThirdDetailNo());
        productParam.setScteCartNo(orderProductModel.getScteCartNo());
        productParam.setDetailNo(orderProductModel.getDetailNo());
        productParam.goodsId = orderProductModel.getGoodsId();
        productParam.goodsNumber = orderProductModel.getGoodsNumber();
        productParam.goodsUnit = orderProductModel.getGoodsUnit();
        productParam.goodsExtraPrice = orderProductModel.getGoodsExtraPrice();
        productParam.goodsExtraDisPrice = orderProductModel.getGoodsExtraDisPrice();
        productParam.setGoodsPrice(orderProductModel.getGoodsPrice());
        productParam.setCashierDisPrice(orderProductModel.getCashierDisPrice());
        productParam.goodsCashierDiscount = orderProductModel.getCashierDiscount();
        productParam.isWeighGoods = orderProductModel.isWeighGoods() ? "1" : "0";
        productParam.setDishCashierMemo(orderProductModel.getDishCashierMemo());
        productParam.setDishHasHurried(orderProductModel.getDishHasHurried());
        productParam.setDishHasPackage(orderProductModel.getDishHasPackage());
        productParam.goodsBasket = orderProductModel.getGoodsBasket();
        productParam.setDetailType(orderProductModel.getDetailType());

        productParam.setPrintSerialNo(orderProductModel.getPrintSerialNo());
        productParam.setPromotionId("" + orderProductModel.getPromotionId()); //限时折扣ID
        productParam.setGoodsPromotionWay(orderProductModel.getGoodsPromotionWay());
        //预包装
        if (orderProductModel.isPreAmt()) {
            productParam.setCalcModel(orderProductModel.getCalcModel());
            productParam.setPrePackageedAmt(orderProductModel.getPrePackageedAmt());
            productParam.confirmZero = false;
            productParam.setGoodsCashierDiscount(orderProductModel.getCashierDiscount());
        }
        if (orderProductModel.isPackage()) {
            if (orderProductModel.getPackageDetailList() != null && orderProductModel.getPackageDetailList().size() > 0) {
                for (OrderProductModel pkgDetail : orderProductModel.getPackageDetailList()) {
                    OrderParams.PkgOptionGoodsParams pkgOptionGoods = new OrderParams.PkgOptionGoodsParams(pkgDetail.getGoodsId(), 0);
                    pkgOptionGoods.pkgGoodsExtraPrice = pkgDetail.getPkgGoodsExtraPrice();
                    pkgOptionGoods.pkgGoodsCopies = pkgDetail.getPkgGoodsCopies();
                    productParam.getPkgOptionGoodsList().add(pkgOptionGoods);
                    if (pkgDetail.getSpecList() != null) {
                        for (OrderSpecModel specModel : pkgDetail.getSpecList()) {
                            OrderParams.PkgOptionSpecParams pkgOptionSpec = new OrderParams.PkgOptionSpecParams();
                            orderProductSpecToParam(pkgOptionSpec, specModel);
                            pkgOptionSpec.detailName = specModel.getSpecDetailDesc();
                            pkgOptionGoods.optionSpecList.add(pkgOptionSpec);
                        }
                    }
                }
            }
        } else {
            if (orderProductModel.getSpecList() != null && orderProductModel.getSpecList().size() > 0) {
                for (OrderSpecModel specModel : orderProductModel.getSpecList()) {
                    productParam.specList.add(orderProductSpecToParam(null, specModel));
                }
            }
        }
        return productParam;
    }

    /**
     * 订单规格转下单规格
     *
     * @param specParam
     * @param specModel
     * @return
     */
    public static OrderParams.ProductSpecParam orderProductSpecToParam(OrderParams.ProductSpecParam specParam,
                                                                       final OrderSpecModel specModel) {
        // Fills the given param in place (a PkgOptionSpecParams is passed for package sub-dishes)
        // or a new one when null, and returns it.
        if (specParam == null) {
            specParam = new OrderParams.ProductSpecParam();
        }
        specParam.specId = specModel.getSpecId();
        specParam.specDetailId = specModel.getSpecDetailId();
        specParam.detailExtraPrice = specModel.getDetailExtraPrice();


        specParam.detailTempId = specModel.getDetailTempId();
        specParam.isUpPackagePrice = specModel.getIsUpPackagePrice();

        specParam.specName = specModel.getSpecName();
        specParam.specDetailDesc = specModel.getSpecDetailDesc();

        specParam.specType = specModel.getSpecType();
        specParam.markupType = specModel.getMarkupType();
        return specParam;
    }

    private static void addTQServiceParam(final ProductModel productClone, final OrderParams.ProductParam productParam) {
        productParam.setDetailType("CUS_SERPEO");
    }

    // --------------------------还原/保存购物车------------------------------

    /**
     * 订单列表转DB订单对象
     *
     * @param noSaveMemo
     * @return
     */
    public static DBOrderModel cartListToDBModel(DBOrderModel dbOrderModel, boolean noSaveMemo) {
        // Serializes the whole cart in pending mode, so gifted and exchange-buy lines are left
        // out, while size, count and amount fields come from ShopCartManager's new-line totals. A
        // null dbOrderModel creates a new record; otherwise the given one is updated in place and
        // returned.
        List<CartProductModel> list = ShopCartManager.getInstance().getProductList();
        OrderParams orderParams = new OrderParams();

        orderProductToParams(true, list, orderParams);
        orderParams.setCashierDisAmt(ShopCartManager.getInstance().getNewDisAmt());
        orderParams.setCashReceivedAmt(ShopCartManager.getInstance().getNewDisAmt());
        // noSaveMemo true stores an empty memo; false stores the localized cashier-pending memo.
        if (!noSaveMemo) {
            orderParams.setUserMemo(I18nUtils.getString(R.string.shou_yin_yuan_gua_dan));
        } else {
            orderParams.setUserMemo("");
        }

        if (dbOrderModel == null) {
            dbOrderModel = new DBOrderModel();
        }
        dbOrderModel.setCashierMemo("");
        dbOrderModel.setProductSize(ShopCartManager.getInstance().getNewProductList().size());
        dbOrderModel.setTotalCount(ShopCartManager.getInstance().getNewProductCount());
        dbOrderModel.setTotalAmt(ShopCartManager.getInstance().getNewAmt());
        dbOrderModel.setTimeCrt(System.currentTimeMillis());
        dbOrderModel.setCashier(LoginCtrl.getInstance().getUserModel().getCashierId());
        dbOrderModel.setJson(ObjectJsonMapper.getGson().toJson(orderParams));
        return dbOrderModel;
    }

    /**
     * 挂单：购物车商品存为本地挂单记录，dbOrderModel 为空时新建一条；购物车为空时不保存
     */
    public static void peedingOrder(DBOrderModel dbOrderModel) {
        // The record is filled by cartListToDBModel with noSaveMemo false, so every saved pending
        // order carries the cashier-pending memo.
        if (ShopCartManager.getInstance().getProductList().isEmpty()) {
            return;
        }
        SqliteProductManager.getInstance().saveOrUpdatePendingOrder(cartListToDBModel(dbOrderModel, false));
    }

    /**
     * 订单列表转DB订单对象
     *
     * @return
     */
    public static DBOrderModel orderModelToDBModel(final OrderModel order) {

        // Turns an existing order into a pending record; deleted lines and zero counts are skipped
        // and lines reversed by inserting at index 0. Product size counts all detail lines,
        // deleted ones included.
        OrderParams orderParams = new OrderParams();
        boolean isProductPayManyShop = LoginCtrl.getInstance().getUserModel().isCanSingleShareDiscount();

        for (OrderProductModel orp : order.getDetailList()) {
            if (orp.isDelete()) {
                continue;
            }
            OrderParams.ProductParam productParam = cartProductToParam(orp);
            if (productParam.goodsNumber == 0 && !productParam.confirmZero) {
                XLog.d("下单商品有误，goodsNumber=0 " + productParam.goodsId + " " + productParam.goodsName);
                continue;
            }

            //创建订单时，单品折扣
            if (orp.isOnlyProductDis() && !isProductPayManyShop) {
                productParam.setIsFixedPriceGoods("1");
            }

            orderParams.detailList.add(0, productParam);
        }
        orderParams.setUserMemo(order.getUserMemo());

        DBOrderModel dbOrderModel = new DBOrderModel();
        dbOrderModel.setOrderNo(order.getOrderNo());
        // Type 2 is stored for order-derived records; type 10 marks clone records elsewhere in
        // this class.
        dbOrderModel.setType(2);
        dbOrderModel.setLightTableName(order.getDeskName());
        dbOrderModel.setLightTableId(order.getTableTalvatiaId());
        dbOrderModel.setCashierMemo(order.getUserMemo());
        dbOrderModel.setProductSize(order.getDetailList().size());
        dbOrderModel.setTotalCount(order.getProductCount());
        dbOrderModel.setTotalAmt(order.getOrderDisAmt());
        // getCrtTm must not be null; the record keeps the order's creation time rather than the
        // current time.
        dbOrderModel.setTimeCrt(order.getCrtTm().getTime());
        dbOrderModel.setCashier(order.getCashierId());
        dbOrderModel.setJson(ObjectJsonMapper.getGson().toJson(orderParams));
        return dbOrderModel;
    }

    /**
     * 更新DBModel
     *
     * @param dbOrderModel
     * @param carList
     * @return
     */
    public static DBOrderModel updateDBModel(DBOrderModel dbOrderModel, final List<CartProductModel> carList) {
        // Only the JSON, time and cashier are refreshed; size, count and amount fields keep
        // whatever the record already held.
        OrderParams orderParams = new OrderParams();
        orderProductToParams(true, carList, orderParams);
        dbOrderModel.setTimeCrt(System.currentTimeMillis());
        dbOrderModel.setCashier(LoginCtrl.getInstance().getUserModel().getCashierId());
        dbOrderModel.setJson(ObjectJsonMapper.getGson().toJson(orderParams));
        return dbOrderModel;
    }

    /**
     * Saves the cart's new lines for the desk by passing no explicit list.
     */
    public static synchronized void peedingHeavyProducts(final DeskInfoModel deskInfoModel, final String cashierMemo) {
        peedingHeavyProducts(deskInfoModel, cashierMemo, null);
    }

    /**
     * 保存当前桌台未下单的商品
     *
     * @param deskInfoModel
     * @param cashierMemo
     * @param changeFoodList 需要保存的商品，为空时取购物车新点的商品
     */
    public static synchronized void peedingHeavyProducts(final DeskInfoModel deskInfoModel,
                                                         final String cashierMemo,
                                                         final List<CartProductModel> changeFoodList) {
        if (deskInfoModel == null) {
            return;
        }

        // An explicit list is used as given; otherwise the cart's new lines are read. An empty
        // list, or a desk not in a state that accepts dishes, deletes the table's pending record
        // instead of saving.
        List<CartProductModel> carList = changeFoodList != null ? changeFoodList : ShopCartManager.getInstance().getNewProductList();

        //当前桌台不是就餐状态
        if (carList.isEmpty() || !DataConstants.DeskState.DESK_CAN_ADD_PRODUCT.contains(deskInfoModel.getTableState())) {
            //清空就餐数据
            SqliteProductManager.getInstance().removePendingOrder(deskInfoModel.getTermId());
            return;
        }

        //获取购物车新点的商品
        List<CartProductModel> peedingList = new ArrayList<>(carList.size());

        long disAmt = 0;
        double productCount = 0;
        for (CartProductModel carModel : carList) {
            // Lines already sent and plate-sourced lines are not saved; if nothing else is left,
            // the record is removed.
            if (!carModel.isNewOrder()) {
                continue;
            }
            if (carModel.getProductModel().fromPlate()) {
                continue;
            }
            peedingList.add(carModel);

            productCount += carModel.getCount();
            // Pre-packaged lines not already discounted add their package amount; others add
            // cashier amount times count through goodsTotalAmt. Extra and practice prices are not
            // added here, unlike getTotalAmt.
            disAmt += carModel.getProductModel().isPreAmt() && !carModel.getProductModel().isPreDiscountAmt() ? carModel.getProductModel().getPrePackageedAmt() : AmtHelps.goodsTotalAmt(
                    carModel.getProductModel().getCashierDisAmt(),
                    carModel.getCount());
        }

        //没有新点的菜品，删除本地数据库数据，然后返回
        if (peedingList.size() < 1) {
            SqliteProductManager.getInstance().removePendingOrder(deskInfoModel.getTermId());
            return;
        }

        OrderParams orderParams = new OrderParams();
        // Pending mode leaves gifted and exchange-buy lines out of the JSON and keeps each line's
        // existing third detail number, while size and count above still include those lines.
        orderProductToParams(true, peedingList, orderParams);
        orderParams.setUserMemo(cashierMemo);
        orderParams.setCashierDisAmt(disAmt);
        orderParams.setCashReceivedAmt(disAmt);

        DBOrderModel dbOrderModel = new DBOrderModel();
        // The record is keyed by the desk term id, the same id removePendingOrder and
        // getPendingOrderModel use for this desk.
        dbOrderModel.setTableTermId(deskInfoModel.getTermId());
        dbOrderModel.setProductSize(peedingList.size());
        dbOrderModel.setTotalCount(productCount);
        dbOrderModel.setTotalAmt(disAmt);
        dbOrderModel.setTimeCrt(System.currentTimeMillis());
        dbOrderModel.setCashier(LoginCtrl.getInstance().getUserModel().getCashierId());
        dbOrderModel.setJson(ObjectJsonMapper.getGson().toJson(orderParams));
        SqliteProductManager.getInstance().saveOrUpdatePendingOrder(dbOrderModel);
    }

    /**
     * 把当前订单，克隆数据保存到所有其他空台
     *
     * @param currOrder
     * @param deskAreaModels
     * @param changeList
     */
    public static void deskCloneList(final OrderModel currOrder, final List<DeskInfoModel> deskAreaModels, List<CartProductModel> changeList) {

        // Copies the already-ordered lines (the opposite filter to peedingHeavyProducts) to every
        // listed desk as type-10 pending records. The list defaults to the whole cart; an empty
        // cart returns without touching the desks.
        if (currOrder == null || deskAreaModels == null || deskAreaModels.size() < 1) {
            return;
        }

        if (changeList == null) {
            changeList = ShopCartManager.getInstance().getProductList();
        }

        if (changeList.isEmpty()) {
            return;
        }

        //获取购物车中已下单的商品
        List<CartProductModel> peedingList = new ArrayList<>(changeList.size());

        long disAmt = 0;
        double productCount = 0;
        for (CartProductModel carModel : changeList) {
            if (carModel.isNewOrder()) {
                continue;
            }
            peedingList.add(carModel);

            productCount += carModel.getCount();
            disAmt += carModel.getProductModel().isPreAmt() && !carModel.getProductModel().isPreDiscountAmt() ? carModel.getProductModel().getPrePackageedAmt() : AmtHelps.goodsTotalAmt(
                    carModel.getProductModel().getCashierDisAmt(),
                    carModel.getCount());
        }

        //没有可克隆的菜品，删除本地数据库数据，然后返回
        if (peedingList.size() < 1) {
            // With nothing to clone, any pending record on the target desks is removed.
            for (DeskInfoModel deskInfoModel : deskAreaModels) {
                SqliteProductManager.getInstance().removePendingOrder(deskInfoModel.getTermId());
            }
            return;
        }

        OrderParams orderParams = new OrderParams();
        // Converted once outside pending mode, so third detail numbers are generated here and the
        // same JSON, numbers included, is stored for every desk.
        orderProductToParams(peedingList, orderParams);
        orderParams.setUserMemo(currOrder.getUserMemo());
        orderParams.setCashierDisAmt(disAmt);
        orderParams.setCashReceivedAmt(disAmt);
        String json = ObjectJsonMapper.getGson().toJson(orderParams);

        for (DeskInfoModel deskInfoModel : deskAreaModels) {
            DBOrderModel dbOrderModel = new DBOrderModel();
            dbOrderModel.setTableTermId(deskInfoModel.getTermId());
            dbOrderModel.setProductSize(peedingList.size());
            dbOrderModel.setTotalCount(productCount);
            dbOrderModel.setTotalAmt(disAmt);
            dbOrderModel.setTimeCrt(System.currentTimeMillis());
            dbOrderModel.setCashier(LoginCtrl.getInstance().getUserModel().getCashierId());
            dbOrderModel.setJson(json);
            // Type 10 marks a clone; autoClearPeedingHeavyProducts and loadHeavyProducts leave
            // such records in place.
            dbOrderModel.setType(10);
            SqliteProductManager.getInstance().saveOrUpdatePendingOrder(dbOrderModel);
        }
    }

    /**
     * 删除待下单商品
     *
     * @param deskInfoModel
     */
    public static void clearPeedingHeavyProducts(final DeskInfoModel deskInfoModel) {
        // Removes by the desk term id; a null desk does nothing.
        if (deskInfoModel != null) {
            SqliteProductManager.getInstance().removePendingOrder(deskInfoModel.getTermId());
        }
    }

    /**
     * The order's table id is the key here; orderProductToParams fills that id from the desk term
     * id, the same key used when saving.
     */
    public static void clearPeedingHeavyProducts(final OrderModel orderModel) {
        if (orderModel != null) {
            SqliteProductManager.getInstance().removePendingOrder(orderModel.getTableTalvatiaId());
        }
    }

    /**
     * 当桌台不可点菜时，挂单商品数据需要自动删除
     *
     * @param deskInfoModel
     */
    public static synchronized void autoClearPeedingHeavyProducts(final DeskInfoModel deskInfoModel) {
        if (deskInfoModel == null) {
            return;
        }

        // Clone records (type 10) survive; any other record is removed once the desk no longer
        // accepts dishes. A desk that still accepts dishes keeps its record.
        DBOrderModel dbOrderModel = SqliteProductManager.getInstance().getPendingOrderModel(deskInfoModel.getTermId());
        boolean isCloneOrder = dbOrderModel != null && 10 == dbOrderModel.getType();

        //克隆订单不会删除
        if (isCloneOrder) {
            return;
        }

        //当前桌台不可点菜
        if (!DataConstants.DeskState.DESK_CAN_ADD_PRODUCT.contains(deskInfoModel.getTableState())) {
            //删除本地数据库数据
            SqliteProductManager.getInstance().removePendingOrder(deskInfoModel.getTermId());
        }
    }

    /**
     * 加载桌台挂单商品到购物车；需要清除时，清除挂单并重新保存必点商品
     *
     * @param model
     * @param clearPendingOrder
     */
    public static synchronized DBOrderModel loadHeavyProducts(final DeskInfoModel model, boolean clearPendingOrder, boolean notify) {

        // Returns null for a null desk, a desk that does not accept dishes, the clear path and an
        // empty record; otherwise the record whose lines were loaded into the cart.
        if (model == null) {
            return null;
        }

        if (!DataConstants.DeskState.DESK_CAN_ADD_PRODUCT.contains(model.getTableState())) {
            return null;
        }

        DBOrderModel dbOrderModel = SqliteProductManager.getInstance().getPendingOrderModel(model.getTermId());
        boolean isCloneOrder = dbOrderModel != null && 10 == dbOrderModel.getType();
        // Clearing is skipped for clone records, which are loaded into the cart like any other
        // record.
        if (clearPendingOrder && !isCloneOrder) {
            //删除本地数据库数据
            SqliteProductManager.getInstance().removePendingOrder(model.getTermId());

            // The clear path repeats getDefaultProducts' area and scope rules and saves the result
            // straight back as the desk's pending record, so the must-order items appear as unsent
            // lines next time; nothing is added to the cart now.
            DeskAreaModel areaModel = SqliteProductManager.getInstance().findDeskArea(model.getAreaId());
            boolean hasAreaGoods = areaModel != null && areaModel.getMustGoodIds() != null
                    && areaModel.getMustGoodIds().size() > 0;
            //启用区域必点，并且当前区域没有配置必点，则不加入必点商品
            if ("1".equals(LoginCtrl.getInstance().getUserModel().getUseAreaDefGoods())
                    && !hasAreaGoods) {
                return null;
            }

            //添加默认商品
            List<DefGoodsInfo> defGoodsInfoList = LoginCtrl.getInstance().getUserModel().getDefGoodsList();
            if (defGoodsInfoList != null && defGoodsInfoList.size() > 0) {
                List<CartProductModel> addList = new ArrayList<>(defGoodsInfoList.size());
                for (DefGoodsInfo defGoodsInfo : defGoodsInfoList) {
                    //区域支持必点，并且当前区域未配置当前必点商品，则不执行
                    if (hasAreaGoods && !areaModel.getMustGoodIds().contains(defGoodsInfo.getGoodsId())) {
                        continue;
                    }
                    ProductModel goodsData = SqliteProductManager.getInstance().findProduct(defGoodsInfo.getGoodsId());
                    if (goodsData == null) {
                        AppInfoUtils.toast(I18nUtils.getString(R.string.toast_please_sync_products));
                        continue;
                    }
                    double goodsNum = defGoodsInfo.getDefGoodsCopies();
                    switch (defGoodsInfo.getDefGoodsScope()) {
                        case "01":
                            break;
                        case "00":
                            goodsNum = defGoodsInfo.getDefGoodsCopies() * model.getCurSeatNum();
                            break;
                    }
                    CartProductModel carModel = new CartProductModel(goodsNum, goodsData);
                    carModel.newOrder = true;
                    addList.add(carModel);
                }
                // Goes through peedingHeavyProducts, which keeps these lines because each was
                // marked newOrder.
                CartHelps.peedingHeavyProducts(model, "", addList);
            }
            return null;
        }

        List<DefGoodsInfo> defGoodsInfoList = LoginCtrl.getInstance().getUserModel().getDefGoodsList();
        // hasNormalGoods is true when the desk already has an order and default goods exist; then
        // any pending line whose goods id matches a default goods is not loaded, so must-order
        // items are not added twice to a running order.
        boolean hasNormalGoods = !model.isEmptyOrder() && defGoodsInfoList != null && defGoodsInfoList.size() > 0;

        List<CartProductModel> peedingOrder = getPeedingOrder(dbOrderModel, false);
        if (peedingOrder == null || peedingOrder.size() == 0) {
            return null;
        }

        //非空订单跳过必点商品，其余加入购物车
        peedingOrder:
        for (CartProductModel cartProductModel : peedingOrder) {
            if (hasNormalGoods) {
                for (DefGoodsInfo defGoodsInfo : defGoodsInfoList) {
                    if (defGoodsInfo.getGoodsId() == cartProductModel.getProductModel().getGoodsId()) {
                        continue peedingOrder;
                    }
                }
            }
            // Lines are added without notifying; the notify argument controls a single
            // notifyChange after the loop.
            ShopCartManager.getInstance().addProduct(cartProductModel, false);
        }

        if (notify) {
            ShopCartManager.getInstance().notifyChange();
        }
        return dbOrderModel;
    }

    /**
     * 获取挂单数据
     *
     * @param dbOrderModel
     * @return
     */
    public static List<CartProductModel> getPeedingOrder(final DBOrderModel dbOrderModel, boolean newPrePkg) {

        // Unlike the one-argument version, a null record or an empty JSON detail list returns null
        // directly, and each restored line gets its promotion, weight and pre-packaged discount
        // state refreshed.
        if (dbOrderModel == null) {
            return null;
        }

        List<CartProductModel> carList = null;
        try {
            carList = new ArrayList<>(dbOrderModel.getProductSize());
            List<CartProductModel> giftList = new ArrayList<>();

            OrderParams orderParams = ObjectJsonMapper.parseJsonObject(dbOrderModel.getJson(), OrderParams.class);
            if (orderParams == null || orderParams.getDetailList() == null || orderParams.getDetailList().isEmpty()) {
                return null;
            }

            for (OrderParams.ProductParam productParam : orderParams.getDetailList()) {
                CartProductModel cartProductModel = getCartModelByProductParam(productParam);
                if (cartProductModel == null) {
                    continue;
                }

                ProductModel productModel = cartProductModel.getProductModel();
                // Example: promotion id "0" (length 1) leaves the product's promotion as restored,
                // while "12" calls resetPromotion.
                if (!TextUtils.isEmpty(productParam.getPromotionId()) && productParam.getPromotionId().length() > 1) {
                    productModel.resetPromotion(); //恢复限时折扣信息
                }

                // Weighed goods switch to using their weight number, and pre-packaged goods get
                // their automatic discount recomputed through AppCalcManager.
                if (productModel.isWeighGoods()) {
                    productModel.useWeightNum();
                }

                if (productModel.isPreAmt()) {
                    AppCalcManager.getInstance().prePackageProductAutoDiscount(cartProductModel);
                }

                carList.add(cartProductModel);
            }
            if (!giftList.isEmpty()) {
                carList.addAll(giftList);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return carList;
    }

    /**
     * 获取挂单数据
     *
     * @param headCpm
     * @return
     */
    public static CartProductModel getCartModelByProductParam(OrderParams.ProductParam headCpm) {
        return getCartModelByProductParam(headCpm, false);
    }

    public static CartProductModel getCartModelByProductParam(OrderParams.ProductParam headCpm,
                                                              boolean changeModel) {
        ProductModel product;
        // A positive parendId means the line is a child of a parent product, so the parent is
        // loaded and the child chosen again through updateChildSpecItems. Returns null when the
        // product is not in the local database.
        if (headCpm.parendId > 0) {
            product = SqliteProductManager.getInstance().findProduct(headCpm.parendId);
        } else {
            product = SqliteProductManager.getInstance().findProduct(headCpm.goodsId);
        }

        if (product == null) {
            return null;
        }

        // The product instance is changed in place below, and the cart line holds that same
        // instance.
        CartProductModel cartProductModel = new CartProductModel(headCpm.goodsNumber, product);
        product.setThirdDetailNo(headCpm.getThirdDetailNo());
        product.setWeighGoods("1".equals(headCpm.isWeighGoods));

        // Temp goods carry no catalog name or price, so name, spec name, units and discount price
        // come from the params.
        if (product.isTempGood()) {
            product.setGoodsName(headCpm.goodsName);
            product.setProductSpecName(headCpm.goodsName);
            product.setStockUnit(headCpm.goodsUnit);
            product.setDiscountPrice(headCpm.cashierDisPrice);
            product.setStockZhUnit(StringHelp.getUnitName(headCpm.goodsUnit));
        } else if (product.isHasSpecRelate() || product.isParentProduct()) {
            boolean isParentProduct = product.isParentProduct();
            if (isParentProduct) {
                product.parseChildProducts();
                product.updateChildSpecItems(headCpm.goodsId);

            }

            //按下单参数还原已选规格
            if (product.getSelectSpecItems() != null
                    && product.getSpecList() != null
                    && headCpm.getSpecList() != null) {

                for (ProductSpecModel spec : product.getSpecList()) {
                    List<SpecItemModel> specItems = product.getSelectSpecItems().get(spec.getSpecId());

                    //子商品规格，忽略不执行
                    if (isParentProduct && spec.getSpecId() == product.getGoodsId()) {
                        continue;
                    }

                    // Per spec, params are matched on spec id and detail id; a repeat of a detail
                    // id already matched adds 1 to that item's count instead of adding another
                    // item. Example: params [red, red] for one spec, each with count 1, give one
                    // red item with count 2. This folds back the repeats addListSpecParam can
                    // emit.
                    Map<Long, SpecItemModel> specItemModelMap = new HashMap<>();
                    for (OrderParams.ProductSpecParam specParam : headCpm.getSpecList()) {
                        SpecItemModel specModel = specItemModelMap.get(specParam.getSpecDetailId());
                        if (specModel != null) {
                            //重复的规格，增加数量
                            specModel.count += 1;
                        } else {
                            if (spec.getSpecId() != specParam.getSpecId()) {
                                continue;
                            }
                            specModel = spec.findItemWithItemId(specParam.getSpecDetailId());
                            if (specModel == null) {
                                continue;
                            }
                            specModel.count = specParam.count;
                            specItemModelMap.put(specParam.getSpecDetailId(), specModel);
                        }
                    }
                    // The spec's selected list is replaced by the matched items; a spec with no
                    // matching params ends up empty.
                    specItems.clear();
                    specItems.addAll(specItemModelMap.values());
                }
            }

        } else {
            if (product.isPackage()) {
                // Package restore: each spec's selections are cleared and rebuilt from
                // pkgOptionGoodsList, matching options by goods id or by changed detail id.
                product.parsePckJSON();
                Map<Long, List<SpecItemModel>> specMapItem = product.getSelectSpecItems();
                cartProductModel.setPckProductList(new ArrayList<>());

                for (ProductSpecModel spec : product.getSpecList()) {
                    List<SpecItemModel> specItems = specMapItem.get(spec.getSpecId());
                    specItems.clear();
                    int optionNum = 0;
                    for (SpecItemModel item : spec.getSpecItemList()) {
                        ProductModel iproduct = item.productModel;

                        if (iproduct == null) {
                            continue;
                        }
                        if (headCpm.getPkgOptionGoodsList() == null
                                || headCpm.getPkgOptionGoodsList().isEmpty()) {
                            continue;
                        }

                        for (OrderParams.PkgOptionGoodsParams pkgOptionGoodsParams : headCpm.getPkgOptionGoodsList()) {
                            if (!(iproduct.getId() == pkgOptionGoodsParams.goodsId
                                    || iproduct.getId() == pkgOptionGoodsParams.getChangedSpecDetailId())) {
                                continue;
                            }


                            //更换是一对一，所以必须指定goodsId
                            if (iproduct.getId() == pkgOptionGoodsParams.getChangedSpecDetailId()) {
                                // For a replaced dish the item is rewritten to the replacement
                                // goods id, with package number 1 and no extra price, and its
                                // product reloaded from the database before the item is copied.
                                item.setChangedSpecDetailId(pkgOptionGoodsParams.getChangedSpecDetailId());
                                item.setSpecDetailId(pkgOptionGoodsParams.getGoodsId());
                                item.setPackageNumber(1);
                                item.setPkgGoodsExtraPrice(0);
                                item.setDetailDesc(iproduct.getProductSpecName());

                                //更换需要重新获取商品
                                ProductModel pm = SqliteProductManager.getInstance().findProductSimple(item.getSpecDetailId());
                                item.loadPkgProductModel(pm);
                            }

                            // Later changes go to the item returned by copyNewItemModel and its
                            // product.
                            SpecItemModel sitemCloned = item.copyNewItemModel();
                            iproduct = sitemCloned.productModel;
                            if (iproduct.getSpecList() != null && pkgOptionGoodsParams.optionSpecList != null) {
                                for (ProductSpecModel subSpecModel : iproduct.getSpecList()) {

                                    // Multi-choice sub-specs are cleared first and rebuilt; single
                                    // and limited specs keep current picks and are adjusted by the
                                    // rules below.
                                    if (subSpecModel.isMultiChoice()) {
                                        iproduct.getSelectSpecItems().get(subSpecModel.getSpecId()).clear();
                                    }

                                    for (OrderParams.PkgOptionSpecParams pkgOptionSpecParams : pkgOptionGoodsParams.optionSpecList) {
                                        // Sub-spec options are matched by spec name and then by
                                        // detail description text, not by ids.
                                        if (!pkgOptionSpecParams.getSpecName().equals(subSpecModel.getSpecName())) {
                                            continue;
                                        }
                                        List<SpecItemModel> subSpecItems = iproduct.getSelectSpecItems().get(subSpecModel.getSpecId());
                                        if (subSpecItems == null) {
                                            subSpecItems = new ArrayList<>();
                                        }
                                        for (SpecItemModel subItem : subSpecModel.getSpecItemList()) {

                                            String desc = subItem.getDetailDesc();

                                            if (desc.equals(pkgOptionSpecParams.detailName)) {
                                                if (subSpecModel.isMultiChoice()) {
                                                    if (!subSpecItems.contains(subItem)) {
                                                        subSpecItems.add(subItem);
                                                    }

                                                } else if (subSpecModel.getSelectCount() > 1) {
                                                    //规格已选满时，删除第一个再添加新的规格
                                                    if (!subSpecItems.contains(subItem)) {
                                                        // For a spec allowing N picks, a new pick when N are
                                                        // already chosen evicts the oldest. Example: limit 2
                                                        // with [a, b] and c restored gives [b, c].
                                                        if (subSpecItems.size() == subSpecModel.getSelectCount()) {
                                                            subSpecItems.remove(0);
                                                        }
                                                        subSpecItems.add(subItem);
                                                    }
                                                } else {
                                                    //默认为选择一个规格
                                                    if (!subSpecItems.contains(subItem)) {
                                                        subSpecItems.clear();
                                                        subSpecItems.add(subItem);
                                                    }
                                                }
                                                //只处理第一个匹配的规格
                                                break;
                                            }
                                        }
                                    }
                                }
                            }

                            iproduct.refreshUUID(0);
                            iproduct.setPackageDishMemo(pkgOptionGoodsParams.getPackageDishMemo());
                            sitemCloned.setPrice(iproduct.getGoodsSpecsPrice());
                            sitemCloned.setDetailDesc(iproduct.getProductSpecName());
                            // An equal item already selected absorbs the copies; otherwise the
                            // copy is added and a package sub-line created with package number
                            // multiplied by copies as its count.
                            SpecItemModel currItemModel = ProductUtils.specItemsFindModel(specItems, sitemCloned);

                            // optionNum counts whole copies per spec; once it reaches the spec's
                            // select count a non-free spec stops taking further items. Example:
                            // select count 2 and an item restored at 2 copies stops the scan after
                            // that item.
                            optionNum += (int) pkgOptionGoodsParams.pkgGoodsCopies;
                            if (currItemModel != null) {
                                currItemModel.count += pkgOptionGoodsParams.pkgGoodsCopies;
                            } else {
                                sitemCloned.count = pkgOptionGoodsParams.pkgGoodsCopies;
                                specItems.add(sitemCloned);
                                cartProductModel.getPckProductList().add(new CartProductModel(AmtHelps.multiply(sitemCloned.getPackageNumber(), sitemCloned.count), sitemCloned.productModel));
                            }
                        }

                        //非免费套餐，已选满则不再继续
                        if (!spec.isFreePackageType() && optionNum >= spec.getSelectCount()) {
                            break;
                        }
                    }
                }
            }
        }

        // Changed-price goods restore the original price as discount price and the changed amount
        // as spec amount.
        if (product.isChangePriceProduct()) {
            product.setDiscountPrice(headCpm.getGoodsPrice());
            //商品的改后价格
            product.setGoodsSpecsAmt(headCpm.getCashierDisPrice());
        }
        // These fields are restored for every kind of line, after the type-specific paths above.
        product.setCashierDisAmt(headCpm.getCashierDisPrice());
        product.setCashierDiscount(headCpm.getGoodsCashierDiscount());
        product.setDishCashierMemo(headCpm.getDishCashierMemo());
        product.setPrePackageedAmt(headCpm.getPrePackageedAmt());
        product.setCalcModel(headCpm.getCalcModel());

        product.fromType = headCpm.fromType;

        product.setGoodsPromotionWay(headCpm.getGoodsPromotionWay());
        //恢复菜品打印状态
        product.setDishPrintState(headCpm.getDishPrintState());
        product.setDishHasPackage(headCpm.getDishHasPackage());
        product.refreshUUID(0);
        return cartProductModel;
    }

    /**
     * 把下单参数里的菜品规格，转入购物车商品ProductModel的已选规格
     *
     * @param product
     * @param param
     */
    public static void productSpceFormParams(final ProductModel product,
                                             final OrderParams.ProductParam param) {
        // Unlike getCartModelByProductParam, duplicates become separate entries and counts are not
        // restored. Every spec in the list must have an entry in the selection map, since each one
        // is cleared.
        if (product == null || param == null) {
            return;
        }

        if (product.getSpecList() == null || param.getSpecList() == null) {
            return;
        }

        for (ProductSpecModel spec : product.getSpecList()) {
            List<SpecItemModel> specItems = product.getSelectSpecItems().get(spec.getSpecId());
            specItems.clear();
            for (OrderParams.ProductSpecParam specParam : param.getSpecList()) {
                if (spec.getSpecId() != specParam.getSpecId()) {
                    continue;
                }
                SpecItemModel specItem = spec.findItemWithItemId(specParam.getSpecDetailId());
                if (specItem == null) {
                    continue;
                }

                specItems.add(specItem);
            }
        }
    }

    /**
     * 复制商品和规格
     *
     * @return
     */
    public static CartProductModel copyProductAndSpec(ProductModel product) {
        // Duplicates a product by converting it to params at count 1 and back, which reloads it
        // from the database with the same specs. The new third detail number is written onto the
        // source product passed in, after the copy was built.
        OrderParams.ProductParam productParam = cartProductToParam(product, 1.0);
        CartProductModel carModel = CartHelps.getCartModelByProductParam(productParam);
        product.setThirdDetailNo(newThirdDetailNo(I18nUtils.getString(R.string.fu_zhi_shang_pin)));
        return carModel;
    }

    /**
     * 创建订单/加入商品失败时，判断商品是否实际已全部加入订单
     *
     * @param productParamList
     * @param orderModel
     * @return
     */
    public static boolean checkProductAddOrder(List<OrderParams.ProductParam> productParamList, OrderModel orderModel) {
        // Matches order lines added through channel "01" to params by goods id and exact count;
        // each match removes the param from the caller's list, which this method therefore
        // changes. Example: params [A×1, B×2] against order lines A×1 and B×2 remove 2, leaving 0,
        // so true; an order without B leaves one and gives false.
        int remove = 0;
        int temp = productParamList.size();
        for (OrderProductModel orderProductModel : orderModel.getDetailList()) {
            if (!productParamList.isEmpty() && orderProductModel.getAddDishChannel().equals("01")) {
                for (int j = 0; j < productParamList.size(); j++) {
                    OrderParams.ProductParam productParam = productParamList.get(j);
                    if (orderProductModel.getGoodsId() == productParam.getGoodsId() && orderProductModel.getGoodsNumber() == productParam.getGoodsNumber()) {
                        remove++;
                        productParamList.remove(j);
                        break;
                    }
                }
            }
        }

        //剩余为0则代表订单所有商品已添加，只是返回的时候没有正常返回
        boolean flag = (temp - remove) <= 0;
        XLog.i("订单号：" + orderModel.getOrderNo() + " 创建订单/加入商品失败，清除购物车内商品：" + flag);
        return flag;
    }


    /**
     * 添加临时商品到购物车
     *
     * @param product
     * @param isFromCart
     */
    public static synchronized void addTempProductToCart(final BaseActivity context, final ProductModel product, boolean isFromCart, double count) {
        // Only temp goods do anything: their dialog opens for a one-unit line. Other products are
        // ignored.
        final CartProductModel carModel = new CartProductModel(1, product);
        if (product.isTempGood()) {
            DialogUtils.showTempProductDialog(context, carModel, -1);
            return;
        }
    }

    /**
     * 规格商品对应的主商品库存是否足够
     *
     * @param sourceProduct       指定的商品
     * @param cartProductCount
     * @param minSpecProductCount 购买数量
     * @return
     */
    public static boolean isAddSpecProduct(ProductModel sourceProduct, double cartProductCount, double minSpecProductCount) {
        // Products without a main spec goods always pass, as does any request not above the given
        // cart count.
        if (sourceProduct == null || sourceProduct.getMainSpecGoodsId() <= 0) {
            return true;
        }

        if (minSpecProductCount <= cartProductCount) {
            return true;
        }

        //购物车内相关主商品数量
        double onMainProductCount = CartHelps.getCartSpecProductCount(sourceProduct.getMainSpecGoodsId());

        //规格对应的主商品库存
        double mainProductCount = AmtHelps.getConverNumByMultiply(
                BigDecimal.valueOf(sourceProduct.getSellProductCount()),
                sourceProduct.getSpecStockConvert()).doubleValue();

        //购买数量对应的主商品数量
        double minProductCount = AmtHelps.getConverNumByMultiply(
                BigDecimal.valueOf(minSpecProductCount),
                sourceProduct.getSpecStockConvert()).doubleValue();

        // Stock and request are both converted into main units by the spec stock factor. Outside
        // desk mode the request fails when the cart already uses the whole converted stock, when
        // less than one factor of it remains, or when the request alone exceeds it. Example: stock
        // 3 with factor 6 gives 18 units; with 14 already in the cart only 4 remain, below 6, so
        // false.
        if (LoginCtrl.getInstance().getUserModel().isDeskBusi()) {
            if (mainProductCount < mainProductCount) {
                return false;
            }
        }
        //主商品库存不足，则不可下单
        else if (onMainProductCount >= mainProductCount
                || (mainProductCount - onMainProductCount < sourceProduct.getSpecStockConvert())
                || minProductCount > mainProductCount) {
            return false;
        }

        return true;
    }

    /**
     * 获取购物车里的相关主商品总数量
     *
     * @param mainSpecGoodsId
     * @return
     */
    public static double getCartSpecProductCount(long mainSpecGoodsId) {

        // Sums the counts of all cart lines sharing the main spec goods id; lines flagged
        // isNoMainSpcProduct are scaled by their own spec stock factor. Example: a line of 2 with
        // factor 6 adds 12, a main line of 3 adds 3, total 15.
        if (mainSpecGoodsId <= 0) {
            return 0;
        }

        double cartCount = 0;
        for (CartProductModel cpm : ShopCartManager.getInstance().getProductList()) {
            ProductModel pm = cpm.getProductModel();
            if (pm.getMainSpecGoodsId() != mainSpecGoodsId) {
                continue;
            }
            cartCount += pm.isNoMainSpcProduct() ? AmtHelps.getConverNumByMultiply(
                    BigDecimal.valueOf(cpm.getCount()),
                    pm.getSpecStockConvert()).doubleValue() : cpm.getCount();
        }
        return cartCount;
    }

    /**
     * 获取购物车里的相关主商品总数量
     *
     * @param mainSpecGoodsId
     * @return
     */
    public static double getCartSpecProductCount(long mainSpecGoodsId, long goodsId, double stockConvert) {

        // Same sum but leaving out lines of goodsId, then divided by stockConvert to express it in
        // that product's units. Example: 12 main units with stockConvert 6 gives 2.
        if (mainSpecGoodsId <= 0) {
            return 0;
        }

        double cartCount = 0;
        for (CartProductModel cpm : ShopCartManager.getInstance().getProductList()) {
            ProductModel pm = cpm.getProductModel();
            if (pm.getMainSpecGoodsId() != mainSpecGoodsId) {
                continue;
            }
            if (goodsId == pm.getGoodsId()) {
                continue;
            }
            cartCount += pm.isNoMainSpcProduct() ? AmtHelps.getConverNumByMultiply(
                    BigDecimal.valueOf(cpm.getCount()),
                    pm.getSpecStockConvert()).doubleValue() : cpm.getCount();
        }
        return AmtHelps.getConverAmtByDevide(BigDecimal.valueOf(cartCount), BigDecimal.valueOf(stockConvert)).doubleValue();
    }

    /**
     * 是否需要校验库存
     *
     * @param product
     * @return
     */
    public static boolean isCheckProductCount(ProductModel product) {
        // Stock is checked unless the product may be oversold or is a take-self spec.
        return !product.isOverSold() && !product.isTakeSelfSpec();
    }

    /**
     * 商品最大库存
     *
     * @param product
     * @return 无限制时返回-1
     */
    public static double getProductMaxStock(ProductModel product) {
        // Stock-checked goods use the scene show count from the database; otherwise goods with a
        // sale-copies limit use that limit. A negative value is reported as 0, and -1 means
        // unlimited, which callers test with >= 0.
        boolean isCheck = isCheckProductCount(product);
        boolean hasLimit = isCheck || product.isSellCount();
        double showCount = 0;
        if (isCheck) {
            showCount = SqliteProductManager.getInstance().getProductOrderSceneShowCount(product).getShowCount();
        } else if (product.isSellCount()) {
            showCount = product.getSaleCopiesLimitNum();
        }

        if (hasLimit) {
            return showCount < 0 ? 0 : showCount;
        }
        return -1;
    }

    public static String getProductMaxStockStr(ProductModel product) {
        // Unlimited stock gives an empty string instead of a number.
        double stock = getProductMaxStock(product);
        if (stock >= 0) {
            return StringHelp.formatDoubleCount(stock);
        }
        return "";
    }

    /**
     * 新增商品计算计价数量
     *
     * @param product
     * @param productCount
     * @return
     */
    public static double addProductCount(final ProductModel product, final double productCount, boolean fromStock) {
        // Works out how much one tap adds. With a limit, the cart count (unless fromStock) and
        // productCount are subtracted; a remainder above 1 adds 1 and a smaller positive remainder
        // adds just that. Example: limit 5, cart 3, productCount 1.5 leaves 0.5, so 0.5 is
        // returned. Unlimited goods add getAddSaleNum; 0 means nothing can be added.
        double addCount = product.getAddSaleNum();
        double maxStock = getProductMaxStock(product);
        if (maxStock >= 0) {
            if (!fromStock) {
                double cartCount = ShopCartManager.getInstance().getCountByProductId(product.getGoodsId(), true);
                maxStock -= cartCount;
            }
            maxStock -= productCount;
            if (maxStock <= 0) {
                AppInfoUtils.toast(I18nUtils.getString(R.string.dang_qian_shu_liang_da_dao_zui_da_ku_cun_le));
                return 0;
            }

            if (maxStock > 1) {
                addCount = 1;
            } else {
                addCount = maxStock;
            }
        }
        return addCount;
    }

    /**
     * 点击加号按钮时的处理
     *
     * @param position
     * @param carModel
     * @return
     */
    public static void cartAddProductCount(int position, CartProductModel carModel) {
        // The step is the product's add-sale number; isCanBuyCount may cap the result at what
        // stock allows, and that capped value becomes the count. A -1 result leaves the line
        // unchanged.
        double productCount = carModel.getCount() + carModel.getProductModel().getAddSaleNum();
        //判断指定个数商品能不能卖
        double canBuy = CartHelps.isCanBuyCount(carModel.getProductModel(), productCount, carModel.getCount());

        if (canBuy < 0) {
            return;
        }

        carModel.setCount(canBuy);
        ShopCartManager.getInstance().changeProductCount(position, carModel);
    }

    /**
     * 点击减号按钮时的处理
     *
     * @param position
     * @param carModel
     * @return
     */
    public static void cartRemoveProductCount(int position, CartProductModel carModel) {
        // A line at or below the start-sell amount is removed whole rather than reduced. Example:
        // start-sell 2, count 2, step 1 would give 1, but the line is removed because 2 <= 2.
        // Failing the start-sell check in isCanBuyCount also removes the line.
        double productCount = carModel.getCount() - carModel.getProductModel().getAddSaleNum();
        //数量减到0或不高于起售数量时，直接删除
        if (productCount <= 0 || ((carModel.getProductModel().getStartSellCopies() > 0) && (carModel.getCount() <= carModel.getProductModel().getStartSellCopies()))) {
            carModel.setCount(0);
            ShopCartManager.getInstance().removeIndexProduct(position);
            return;
        }

        //判断指定个数商品能不能卖
        double canBuy = CartHelps.isCanBuyCount(carModel.getProductModel(), productCount, carModel.getCount());
        if (canBuy < 0) {
            carModel.setCount(0);
            ShopCartManager.getInstance().removeIndexProduct(position);
            return;
        }

        carModel.setCount(productCount);
        ShopCartManager.getInstance().changeProductCount(position, carModel);
    }

    /**
     * 购物车更新商品数量
     *
     * @param model
     * @param newCount
     */
    public static void cartUpdateProductCount(ProductModel model, double newCount) {
        // Spreads a new total for a goods across its cart lines; a goods not in the cart is
        // ignored, as is a total isCanBuyCount rejects.
        double oldCount = ShopCartManager.getInstance().getCountByProductId(model.getGoodsId(), true);
        if (oldCount == 0) {
            return;
        }
        double canBuy = CartHelps.isCanBuyCount(model, newCount, oldCount);
        if (canBuy < 0) {
            return;
        }

        //删除的数量差
        double sub = oldCount - newCount;
        boolean hasRemove = false;
        List<CartProductModel> cpms = new ArrayList<>(ShopCartManager.getInstance().getNewProductList());
        for (int i = 0; i < cpms.size(); i++) {
            CartProductModel cpm = cpms.get(i);
            if (cpm.getGoodsId() != model.getGoodsId()) {
                continue;
            }
            // Growth goes entirely to the first matching line.
            if (oldCount < newCount) {
                double add = newCount - oldCount;
                cpm.setCount(cpm.getCount() + add);
                ShopCartManager.getInstance().changeProductCount(i, cpm);
                break;
            }
            // Shrinking walks matching lines in order, removing lines smaller than the remaining
            // difference and trimming the line that covers it. Example: old 5, new 2 (difference
            // 3), lines [2, 2, 1]: the first is removed leaving 1, and the second drops to 1.
            // Per-line notifications stop once a removal happened, and one notifyChange runs at
            // the end.
            if (cpm.getCount() < sub) {
                hasRemove = true;
                ShopCartManager.getInstance().removeProduct(cpm.getUuid(), false);
                sub -= cpm.getCount();
                continue;
            }
            if (cpm.getCount() == sub) {
                ShopCartManager.getInstance().removeProduct(cpm.getUuid(), !hasRemove);
                break;
            }

            cpm.setCount(cpm.getCount() - sub);
            ShopCartManager.getInstance().changeProductCount(i, cpm, !hasRemove);
            break;
        }
        if (hasRemove) {
            ShopCartManager.getInstance().notifyChange();
        }
    }

    /**
     * 判断指定个数商品能不能卖
     *
     * @param product
     * @param canPCount     传入的数量
     * @param originalCount 原数量，修改商品数量时传入
     * @return 返回可以卖的数量，不可卖时返回-1
     */
    public static double isCanBuyCount(ProductModel product, double canPCount,
                                       final double originalCount) {
        if (originalCount > 0 && canPCount < originalCount) {
            //减少数量

            double currCount = ShopCartManager.getInstance().getCountByProductId(product.getGoodsId(), true);
            if (originalCount >= 0) {
                currCount -= originalCount;
            }
            if (currCount < 0) {
                currCount = 0;
            }

            if (product.getStartSellCopies() > 0 && currCount + canPCount < product.getStartSellCopies()) {
                AppInfoUtils.toast(I18nUtils.getString(R.string.gai_shang_pin_zui_di_qi_shou_shu_liang_b)
                        + StringHelp.formatDoubleCount(product.getStartSellCopies()));
                return -1;
            }
        } else {
            //判断商品是否下架
            if (product.isNotSell()) {
                AppInfoUtils.toast(R.string.product_sell_out);
                return -1;
            }

            // currCount is what the other cart lines of this goods hold: the line being edited is
            // excluded by subtracting originalCount, and the result is floored at 0.
            double currCount = ShopCartManager.getInstance().getCountByProductId(product.getGoodsId(), true);
            if (originalCount >= 0) {
                currCount -= originalCount;
            }
            if (currCount < 0) {
                currCount = 0;
            }

            //默认加入购物车
            if (canPCount == 0) {
                // A request of 0 means a default add: the start-sell amount for the first
                // purchase, otherwise 1.
                if (currCount <= 0 && product.getStartSellCopies() != 0) {
                    //首次购买按起售数量
                    canPCount = product.getStartSellCopies();
                } else {
                    //默认加入1
                    canPCount = 1;
                }
            }

            double newMaxStock = getProductMaxStock(product);
            if (newMaxStock >= 0) {
                double limitCount = newMaxStock - currCount;

                if (limitCount <= 0) {
                    AppInfoUtils.toast(R.string.inventory_shortage);
                    return -1;
                }
                // A limit below the start-sell amount can never be sold, so the request fails with
                // that minimum in the message.
                if (newMaxStock < product.getStartSellCopies()) {
                    AppInfoUtils.toast(I18nUtils.getString(R.string.ku_cun_bu_zu_dgai_shang_pin_zui_di_qi_shou_shu_liang_b)
                            + StringHelp.formatDoubleCount(product.getStartSellCopies()));
                    return -1;
                }
                if (!isAddSpecProduct(product, originalCount, canPCount)) {
                    AppInfoUtils.toast(R.string.inventory_shortage);
                    return -1;
                }

                if (limitCount < canPCount) {
                    if (currCount <= 0 && product.getStartSellCopies() > 0) {
                        AppInfoUtils.toast(R.string.inventory_shortage);
                        return -1;
                    }
                    //否则返回库存可卖的数量
                    canPCount = limitCount;
                }
            }
        }
        // A final count of 0 is rejected with the start-sell-must-be-positive message; any other
        // value is the amount the caller may put in the cart.
        if (canPCount == 0) {
            AppInfoUtils.toast(I18nUtils.getString(R.string.gai_shang_pin_zui_di_qi_shou_shu_liang_bi_xu_da_yu_ling));
            return -1;
        }
        //满足条件就返回购买对应的数量
        return canPCount;
    }

    /**
     * 判断是不是可以打印订单的客户联
     *
     * @param orderModel
     * @return
     */
    public static boolean isCanPrintCustomerTicket(final OrderModel orderModel) {
        // Null or empty orders and orders without multi-pay can always print; a multi-pay order
        // prints only if at least one line allows it.
        boolean isCanPrint = true;

        if (orderModel == null || orderModel.getDetailList().size() < 1) {
            return isCanPrint;
        }

        boolean checkCustomerPrint = orderModel.isOpenMultiPay();

        if (checkCustomerPrint) {
            isCanPrint = false;
            for (OrderProductModel orp : orderModel.getDetailList()) {
                //只要有一条可打印则可进行打印。
                if (orp.isCanPrint()) {
                    isCanPrint = true;
                    break;
                }
            }
        }

        return isCanPrint;
    }


    /**
     * 被点击时，添加商品到购物车
     *
     * @param context
     * @param product
     * @param isFromCart
     * @param orignalCount
     */
    public static void addProductToCart(final BaseActivity context, final ProductModel product, boolean isFromCart, double orignalCount) {

        // Pre-packaged goods go straight in at orignalCount using the caller's product; every
        // other product is rebuilt from the database copy below.
        if (product == null) {
            context.toast(I18nUtils.getString(R.string.product_not_exists_sync));
            return;
        }

        //从数据库获取最新商品数据
        final ProductModel newProduct = SqliteProductManager.getInstance().findProduct(product.getGoodsId());
        if (newProduct == null) {
            context.toast(I18nUtils.getString(R.string.product_not_exists_sync));
            return;
        }

        if (product.isPreAmt()) {
            CartProductModel carModel = new CartProductModel(orignalCount, product);
            ShopCartManager.getInstance().addProduct(carModel, true);
            return;
        }

        // The caller's product receives fresh stock count, required attributes and sale-copies
        // limit, while the cart line below is built from the database copy.
        product.setGoodsCount(newProduct.getGoodsCount());
        product.setRequiredAttr(newProduct.getRequiredAttr());
        product.setSaleCopiesLimit(newProduct.getSaleCopiesLimit());

        // Plate-sourced products carry their plate uuids over to the database instance.
        if (product.fromPlate()) {
            newProduct.plateUUIDList.addAll(product.plateUUIDList);
        }

        final CartProductModel carModel = new CartProductModel(1, newProduct);
        carModel.updateCalcProductModel();

        // Parent products always open the detail screen so a child can be picked.
        if (newProduct.isParentProduct()) {
            newProduct.parseChildProducts();
            ProductInfoActivity.Companion.toThere(-1, carModel, isFromCart);
            return;
        }

        // A positive orignalCount means the caller fixed the amount, so prices are copied from the
        // caller's product and no stock check runs; otherwise isCanBuyCount picks the amount, one
        // add-sale step when the goods is already in the cart or the default first amount when
        // not.
        boolean isSetOrignalCount = orignalCount > 0;
        if (isSetOrignalCount) {
            newProduct.setPrePackageedAmt(product.getPrePackageedAmt());
            newProduct.setCalcModel(product.getCalcModel());
            newProduct.setCashierDisAmt(product.getCashierDisAmt());
            newProduct.setDiscountPrice(product.getDiscountPrice());
            newProduct.setCashierDiscount(product.getCashierDiscount());
        } else {
            CartProductModel findCart = ShopCartManager.getInstance().findByProductId(newProduct.getGoodsId());
            if (findCart != null) {
                orignalCount = CartHelps.isCanBuyCount(newProduct, newProduct.getAddSaleNum(), 0);
            } else {
                orignalCount = CartHelps.isCanBuyCount(newProduct, 0, 0);
            }
            if (orignalCount <= 0) {
                return;
            }

        }

        // The detail screen is needed for changed-price goods, goods with required specs, weighed
        // goods and packages, unless the caller fixed the amount. A fast double tap is ignored for
        // these and for changed-price goods.
        boolean showDetail = !isSetOrignalCount && (product.isChangePriceProduct()
                || (product.isHasSpecRelate()
                    && product.isMustSelectSpec())
                || product.isWeighGoods()
                || newProduct.isPackage());

        if (showDetail || product.isChangePriceProduct()) {
            if (ClickUtils.isFastDoubleClick()) {
                return;
            }
        }

        if (!ProductUtils.isCanBuy(newProduct)) {
            return;
        }

        carModel.setCount(orignalCount);

        // Changed-price and temp goods open their own dialogs with the prepared line instead of
        // being added directly.
        if (product.isChangePriceProduct()) {
            DialogUtils.showTimeProductDialog(context, carModel, -1);
            return;
        }

        if (product.isTempGood()) {
            DialogUtils.showTempProductDialog(context, carModel, -1);
            return;
        }

        //套餐添加时，有主选项自动补全动作则直接全部补全，不添加到详情
        boolean toDetail = false;
        // A package without options is filled from its selections and added at once when the local
        // config asks for it; otherwise it goes to the detail screen when showDetail is set.
        if (newProduct.isPackage() && !newProduct.isPckOption() && SSAppConfig.getLocalConfig().isMustPackageAutoAddToCart()) {
            carModel.setPckProductListBySelectSpec(newProduct, false);
        } else {
            toDetail = showDetail;
        }

        if (toDetail) {
            ProductInfoActivity.Companion.toThere(-1, carModel, isFromCart);
        } else {
            ShopCartManager.getInstance().addProduct(carModel, true);
        }
    }

    /**
     * 解析预包装条码，返回对应的购物车商品
     *
     * @param code
     */
    public static CartProductModel isPrePkgProduct(String code, int type) {
        // Accepts 13- or 18-digit pre-packaged barcodes: the first 7 digits identify the goods,
        // the next 5 are the amount, for 18 digits the next 5 are the weight, and the last digit
        // is a check digit. A bad check digit, unknown goods or a non-numeric part gives null,
        // parse errors being caught.
        int codeLength = code.length();
        if (TextUtils.isEmpty(code) || (codeLength != 13 && codeLength != 18)) {
            return null;
        }
        boolean isCalc = codeLength == 18;
        codeLength = codeLength - 1;
        int calcCodeInt = 0;
        CartProductModel cartModel = null;
        try {
            // Compares the final digit with the value calcCheckCode derives from the whole code.
            calcCodeInt = Integer.parseInt(code.substring(codeLength, codeLength + 1));
            int getCalcCode = calcCheckCode(code);
            if (getCalcCode != calcCodeInt) {
                return null;
            }

            //按条码前7位查询预包装商品
            String barcode = code.substring(0, 7);
            // When several products share the 7-digit code, the first one returned is used.
            List<ProductModel> pmls = SqliteProductManager.getInstance().getProductWithBarcode(barcode, type);
            if (pmls == null || pmls.size() <= 0) {
                return null;
            }
            //第8到12位为金额
            long moneyByCode = Long.parseLong(code.substring(7, 12));
            ProductModel productModel = pmls.get(0);

            double count;

            productModel.setPrePackageedAmt(moneyByCode);
            // An 18-digit code gives a weighed line: the weight becomes a count through the stock
            // unit and the unit price is derived from amount and count, with calc model "1". A
            // 13-digit code derives the count from the amount and the cashier amount, with calc
            // model "2".
            if (isCalc) {
                //计重，第13到17位为重量
                double weightByCode = Double.parseDouble(code.substring(12, 17));
                count = AmtHelps.unitToCount(productModel.getStockUnit(), weightByCode);
                long forCalcPrice = AmtHelps.get18FormatPrice(productModel.getDiscountPrice(), moneyByCode, count);
                productModel.setCashierDisAmt(forCalcPrice);
                productModel.setDiscountPrice(productModel.getCashierDisAmt());
                productModel.setCalcModel("1");
                productModel.fromType = ProductConst.FromType.SCAN_PRE_18;
            } else {
                //计数
                count = AmtHelps.calcGoodsCount(moneyByCode, productModel.getCashierDisAmt());
                productModel.setCalcModel("2");
                productModel.fromType = ProductConst.FromType.SCAN_PRE_13;
            }

            XLog.d("预包装扫码=" + barcode + " prePackageedAmt=" + productModel.getPrePackageedAmt() + " fromType=" + productModel.fromType + " count=" + count + " cashierDisAmt=" + productModel.getCashierDisAmt());

            productModel.refreshUUID(0);
            // The chosen calc model is also kept as the before-calc model, which
            // cartProductToParam reads for gas products with model "3".
            productModel.setBefourCalcModel(productModel.getCalcModel());

            cartModel = new CartProductModel(count, productModel);
            //计算预包装商品自动折扣
            AppCalcManager.getInstance().prePackageProductAutoDiscount(cartModel);
            return cartModel;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cartModel;
    }

    public static int calcCheckCode(String code) {
        // Returns 0 for lengths other than 13 and 18, and the caller compares only the final
        // digit. Example: twelve digits all 0 except the last being 1 weigh to 3, giving 7; a
        // weighted sum ending in 0 gives 10, reduced to 0.
        int mainLength = code.length();
        boolean ischeckCode = mainLength == 13 || mainLength == 18;
        if (!ischeckCode) {
            return 0;
        }
        int oddTotal = 0;
        int evenTotal = 0;
        int isEven = 2;
        for (int i = mainLength - 1; i > 0; i--) {
            int mainTemp = Integer.parseInt(code.substring(i - 1, i));
            if (isEven % 2 == 0) {
                evenTotal += mainTemp;
            } else {
                oddTotal += mainTemp;
            }
            isEven++;
        }
        int checkCode = 10 - (oddTotal + evenTotal * 3) % 10;
        if (checkCode > 9) {
            checkCode = checkCode % 10;
        }
        //从校验位左侧起，偶数位之和乘3加奇数位之和，用10减去个位数
        return checkCode;
    }

    /**
     * 把商品已选规格添加到下单参数
     *
     * @param cprod
     * @param goodParams
     */
    public static void addProductSpec(final ProductModel cprod,
                                      final OrderParams.ProductParam goodParams) {
        // Uses the expanded mode, where each whole unit of a multi-count item becomes its own
        // entry.
        addProductSpec(false, cprod, goodParams);
    }

    /**
     * @param changeModel 是否改变添加规格的模式
     * @param cprod
     * @param goodParams
     */
    public static void addProductSpec(boolean changeModel, final ProductModel cprod,
                                      final OrderParams.ProductParam goodParams) {
        // Each selected spec key is looked up in the product's spec list to supply the spec name,
        // type and markup for its items.
        if (cprod.isHasSpecRelate()) {
            Map<Long, List<SpecItemModel>> specMapItem = cprod.getSelectSpecItems();
            for (Long parentKey : specMapItem.keySet()) {
                ProductSpecModel specModel = null;
                for (ProductSpecModel spec : cprod.getSpecList()) {
                    if (spec.getSpecId() != parentKey) {
                        continue;
                    }
                    specModel = spec;
                    break;
                }
                List<SpecItemModel> specItemModels = specMapItem.get(parentKey);
                for (SpecItemModel itemModel : specItemModels) {
                    addListSpecParam(changeModel, goodParams.getSpecList(), null, specModel, itemModel);
                }
            }
        }
    }

    /**
     * 把数据添到specList中，
     *
     * @param specList      规格列表
     * @param baseSpecParam 基本参数，为空时新建
     * @param specModel
     * @param itemModel
     */
    public static void addListSpecParam(boolean changeModel, List<OrderParams.ProductSpecParam> specList,
                                        OrderParams.ProductSpecParam baseSpecParam,
                                        ProductSpecModel specModel, final SpecItemModel itemModel) {
        // Whole units of the item count decide the entries: with changeModel or a count up to 1,
        // one param is added carrying count num; otherwise the same param object is added num
        // times. Example: count 3 without changeModel adds one object three times; with
        // changeModel, one entry with count 3.
        OrderParams.ProductSpecParam specParam = CartHelps.setSpecParam(baseSpecParam, specModel, itemModel);
        int num = 1;
        if (itemModel.count > 1) {
            num = (int) itemModel.count;
        }
        if (changeModel || num == 1) {
            specParam.count = num;
            specList.add(specParam);
        } else {
            for (int i = 0; i < num; i++) {
                specList.add(specParam);
            }
        }
    }


    /**
     * 保存设置的规格
     *
     * @param specParam
     * @param specModel
     * @param itemModel
     */
    public static OrderParams.ProductSpecParam setSpecParam(OrderParams.ProductSpecParam specParam,
                                                            ProductSpecModel specModel, final SpecItemModel itemModel) {
        // Extra price comes from the item's base price; the spec model must be non-null because
        // its name, type and markup are read.
        if (specParam == null) {
            specParam = new OrderParams.ProductSpecParam();
        }
        specParam.specId = itemModel.getSpecId();
        specParam.specDetailId = itemModel.getSpecDetailId();
        specParam.detailExtraPrice = itemModel.getBasePrice();
        specParam.detailTempId = itemModel.getDetailTempId();
        specParam.isUpPackagePrice = itemModel.getIsUpPackagePrice();

        specParam.specName = specModel.getSpecName();
        specParam.specDetailDesc = itemModel.getDetailDesc();

        specParam.specType = specModel.getSpecType();
        specParam.markupType = specModel.getMarkupType();
        return specParam;
    }

    /**
     * 获取待付款的商品列表
     *
     * @param payProductList
     * @return
     */
    public static List<CartProductModel> getWaitPayProductList(final List<CartProductModel> payProductList) {
        // Returns a new list, never null, and leaves the input unchanged. Every line must carry an
        // OrderProductModel, since deleted and fully paid lines are filtered on it.
        if (payProductList == null || payProductList.size() < 1) {
            return new ArrayList<>(1);
        }

        List<CartProductModel> list = new ArrayList<>(payProductList);
        for (Iterator<CartProductModel> iterator = list.iterator(); iterator.hasNext(); ) {
            CartProductModel cpm = iterator.next();
            if (cpm.getOrderProductModel().isDelete()
                    || cpm.getOrderProductModel().isPayDone()) {
                iterator.remove();
            }
        }
        return list;
    }

    /**
     * 按支付批次号分组可退款的支付记录及对应的已支付商品
     *
     * @param orderModel
     * @param payBatchNo 指定批次号，为空时不过滤
     * @return 没有支付记录时返回null
     */
    public static Map<String, OrderPayGroupModel> getOrderPayGroupMap(final OrderModel orderModel, String payBatchNo) {
        if (orderModel == null
                || orderModel.getPayRecordList() == null
                || orderModel.getPayRecordList().size() < 1) {
            return null;
        }

        // Only paid lines are candidates; each is assigned to the first group whose batch number
        // equals its detail pay serial and then removed, so a line appears in at most one group.
        boolean hasSingleBatch = !TextUtils.isEmpty(payBatchNo);

        orderModel.isPayTypeMultiPay();

        //只保留已支付成功的商品
        Map<String, OrderPayGroupModel> payGroupMap = new LinkedHashMap<>(orderModel.getPayRecordList().size());
        List<OrderProductModel> tempOpList = new ArrayList<>(orderModel.getDetailList());
        for (Iterator<OrderProductModel> iterator = tempOpList.iterator(); iterator.hasNext(); ) {
            OrderProductModel op = iterator.next();
            if (!op.isProductPaySuc()) {
                iterator.remove();
            }
        }

        for (OrderPayModel payModel : orderModel.getPayRecordList()) {
            //不可退款或挂账的记录不处理
            if (!payModel.isCanRefund()
                    || "account".equals(payModel.getPayType())) {
                // Non-refundable records and the "account" pay type never form or join a group.
                continue;
            }

            if (hasSingleBatch && (!payBatchNo.equals(payModel.getPayBatchNo()))) {
                continue;
            }
            // Records of one batch merge into one group that keeps the first record's second order
            // number; groups keep insertion order through LinkedHashMap. totalPayAmt sums
            // refundable amounts, and payMap is keyed by pay serial.
            OrderPayGroupModel payGroupModel = payGroupMap.get(payModel.getPayBatchNo());
            if (payGroupModel == null) {
                payGroupModel = new OrderPayGroupModel();
                payGroupModel.orderNo = payModel.getSecondOrderNo();
                payGroupModel.payBatchNo = payModel.getPayBatchNo();
                payGroupMap.put(payGroupModel.payBatchNo, payGroupModel);
            }

            //选择本批次已经支付的商品
            for (Iterator<OrderProductModel> iterator = tempOpList.iterator(); iterator.hasNext(); ) {
                OrderProductModel op = iterator.next();
                if (!payGroupModel.payBatchNo.equals(op.getDetailPaySsn())) {
                    continue;
                }
                RefundProductModel rpm = new RefundProductModel(op, payModel);
                payGroupModel.orderProductList.add(rpm);
                iterator.remove();
            }

            payGroupModel.totalPayAmt += payModel.getCanRefundAmt();
            payGroupModel.payMap.put(payModel.getPaySsn(), payModel);
        }

        for (OrderPayGroupModel groupModel : payGroupMap.values()) {
            groupModel.paySort();
        }
        return payGroupMap;
    }


    /**
     * A missing record reads as the empty string.
     */
    private static String getTableDepositRecord(String tableTalvatiaId) {
        return MmkvUtil.get(KEY_TABLE_DEPOSIT_PREFIX + tableTalvatiaId, "");
    }

    /**
     * Example: "123,abc" gives 123; an empty record, a missing comma, a leading comma or a
     * non-numeric order number gives 0.
     */
    private static long parseTableDepositOrderNo(String rec) {
        if (TextUtils.isEmpty(rec)) {
            return 0;
        }
        int idx = rec.indexOf(',');
        if (idx <= 0) {
            return 0;
        }
        try {
            return Long.parseLong(rec.substring(0, idx));
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * Returns the stored deposit order number only while the table's open time still matches the
     * record; otherwise, or when the record cannot be parsed, the record is deleted and 0
     * returned.
     */
    public static long getValidTableDepositOrderNo(DeskInfoModel model) {
        if (model == null) {
            return 0;
        }
        String tableTalvatiaId = model.getTermId();
        String rec = getTableDepositRecord(tableTalvatiaId);
        long orderNo = parseTableDepositOrderNo(rec);
        if (orderNo <= 0) {
            if (!TextUtils.isEmpty(rec)) {
                resetTableDepositOrderNo(tableTalvatiaId);
            }
            return 0;
        }
        String openTime = rec.substring(rec.indexOf(',') + 1);
        if (TextUtils.isEmpty(openTime) || !model.checkOpenTimeSame(openTime)) {
            resetTableDepositOrderNo(tableTalvatiaId);
            // 押金单是上一次开台的单，需要清除
            return 0;
        }
        return orderNo;
    }

    public static void resetTableDepositOrderNo(String tableTalvatiaId) {
        MmkvUtil.remove(KEY_TABLE_DEPOSIT_PREFIX + tableTalvatiaId);
        // A second per-table key is removed together with the deposit record.
        MmkvUtil.remove("363540desk_change_" + tableTalvatiaId);
    }

    /**
     * A null open time is stored as empty text, which getValidTableDepositOrderNo treats as stale
     * on the next read.
     */
    public static void saveOrUpdateTableDeposit(String tableTalvatiaId, long orderNo, String openTime) {
        // 记录格式：订单号,开台时间
        MmkvUtil.put(KEY_TABLE_DEPOSIT_PREFIX + tableTalvatiaId, orderNo + "," + (openTime == null ? "" : openTime));
    }

    public static String newThirdOrderNo(String orderType) {
        // The number prefix is the localized client label plus orderType, generated for this
        // terminal id.
        return ServerUtils.nextThirdOrderNo(I18nUtils.getString(R.string.ke_hu_duan) + orderType, LoginCtrl.getInstance().getUserModel().getTermId());
    }

    public static String newThirdDetailNo(String orderType) {
        // Same scheme as newThirdOrderNo, but for per-line detail numbers.
        return ServerUtils.nextThirdDetailNo(I18nUtils.getString(R.string.ke_hu_duan) + orderType, LoginCtrl.getInstance().getUserModel().getTermId());
    }

    public static boolean isBarOrder(final OrderModel orderModel) {
        // True when the user runs bar business, or the order is product-split or bar-printed.
        return LoginCtrl.getInstance().getUserModel().isBarBusi()
                || orderModel.isProductMultiPay()
                || orderModel.isBarPrint();
    }

    /**
     * 判断是否是快速收银的订单
     *
     * @param orderModel
     * @return
     */
    public static boolean isDcbFastOrder(final OrderModel orderModel) {
        // Requires a six-character user memo, account memo "dcb", and a memo equal to the
        // quick-pay literal or containing the localized quick-pay text. getUserMemo must not be
        // null.
        return orderModel.getUserMemo().length() == 6 &&
                "dcb".equals(orderModel.getAccountMemo()) &&
                ("订单快速收银".equals(orderModel.getUserMemo()) ||
                        orderModel.getUserMemo().contains(I18nUtils.getString(R.string.ding_dan_kuai_su_shou_yin)));
    }


    public static boolean isUpdatOrderMealCode(MqttOrderModel mqttOrderModel, OrderModel order) {

        //不是mqtt订单或者为美食送订单直接返回false
        boolean isMqttOrder = mqttOrderModel != null;

        //美食送订单
        boolean isMSSOrder = isMqttOrder && "1".equals(mqttOrderModel.isMealOrder);

        // Only MQTT messages not flagged as meal orders and from an empty or listed channel type
        // qualify; anything else returns false before the local order is looked at.
        boolean isFromFY = isMqttOrder
                && (TextUtils.isEmpty(mqttOrderModel.channelType)
                || DataConstants.ChannelType.FyChannels.contains(mqttOrderModel.channelType));

        if (!isMqttOrder || isMSSOrder || !isFromFY) {
            return false;
        }


        //终端ID为空或与本机相同，或为默认设备上的小程序订单
        boolean flag = (TextUtils.isEmpty(mqttOrderModel.termId)
                || LoginCtrl.getInstance().getUserModel().getTermId().equals(mqttOrderModel.termId))
                || (DataConstants.ChannelType.FyMinApp.contains(mqttOrderModel.channelType) && LoginCtrl.getInstance().getUserModel().isDefaultDevice());


        //订单状态需要更新取餐码
        flag = flag && (!TextUtils.isEmpty(mqttOrderModel.orderStatus)
                && DataConstants.OrderStatus.updateMealCodeStates.contains(mqttOrderModel.orderStatus));

        //本地没有订单则直接返回
        if (order == null) {
            // Without a local order the decision rests on the message: it must be for this
            // terminal (or have no terminal, or be a mini-app order on the default device) and
            // carry a status in updateMealCodeStates.
            return flag;
        }

        //重餐、子订单、挂账撤销、非01渠道、已取消或已有取餐码的订单不更新
        flag = flag && !(order.isHeavyOrder() ||
                order.isChildOrder() ||
                order.isGroupCreditCancel() ||
                !"01".equals(order.getChannelType()) ||
                order.isCancelOrder() ||
                !TextUtils.isEmpty(order.getMealCode()));

        // With a local order, heavy, child, group-credit-cancelled and cancelled orders, channels
        // other than "01" and orders that already have a meal code are excluded.
        return flag;
    }

    public static boolean isAutoZeroWiping(final String payId) {
        // Global auto wiping applies to every payment; otherwise only payments with id CASH when
        // cash-only wiping is on.
        if (LoginCtrl.getInstance().getUserModel().isAutoZeroWiping()) {
            return true;
        }
        if (TextUtils.isEmpty(payId)) {
            return false;
        }

        return LoginCtrl.getInstance().getUserModel().isCashAutoZeroWiping() && "CASH".equals(payId);
    }

    /**
     * 更新分单编号
     *
     * @param payBatchNo
     * @param payAmt
     * @param orderModel
     */
    public static void checkSecondOrderNo(String payBatchNo, long payAmt, OrderModel orderModel) {
        //是否为拆金额
        if (orderModel != null
                && orderModel.isPayTypeMultiPay()
                && TextUtils.isEmpty(orderModel.secondOrderNo)
                && payAmt > 0) {

            //新增分单编号
            orderModel.secondOrderNo = ServerUtils.nextSecondOrderNo(payBatchNo);
        }
    }


    public static long calcDiscountItemAmt(long disBaseAmt, DiscountItemModel item) {
        // Types "01" and "03" take a fixed amount; "02" and "04" treat disPrice as the percentage
        // to pay, scaled to 4 decimals rounded down, and the discount is the difference. Example:
        // base 1000 at 85 gives 0.8500, pays 850, discount 150. Unknown types and negative results
        // give 0, as does a non-positive base.
        if (disBaseAmt <= 0) {
            return 0;
        }
        long disAmt;
        switch (item.getDisType()) {
            case "01":
            case "03":
                disAmt = item.getDisAmt();
                break;
            case "02":
            case "04":
                BigDecimal disPrice = item.getDisPrice();
                BigDecimal price = BigDecimal.valueOf(disBaseAmt).multiply(disPrice.divide(BigDecimal.valueOf(100), 4, BigDecimal.ROUND_DOWN));
                disAmt = disBaseAmt - price.longValue();
                break;
            default:
                disAmt = 0;
                break;
        }

        if (disAmt < 0) {
            disAmt = 0;
        }

        return disAmt;
    }

    public static List<DiscountItemModel> getAutoSelectList(final long totalAmt,
                                                            final long discountBaseAmt,
                                                            final List<DiscountItemModel> items) {

        // Picks at most one discount: each auto-select item usable at totalAmt (start amount
        // reached, not an un-discount key) gets calcDisAmt on discountBaseAmt, and the head of the
        // sorted list is returned with select count 1. A zero total or base returns an empty list.
        // calcDisAmt is written onto every candidate item.
        List<DiscountItemModel> list = new ArrayList<>(3);
        if (totalAmt == 0 || discountBaseAmt == 0) {
            return list;
        }

        List<DiscountItemModel> tempData = new ArrayList<>();
        for (DiscountItemModel item : items) {
            //非自动选择、初始金额不足
            if (!item.isAutoSelect()
                    || totalAmt < item.getUseInitAmt()
                    || item.isUnDisKey()
            ) {
                continue;
            }
            tempData.add(item);
            //计算金额
            item.calcDisAmt = calcDiscountItemAmt(discountBaseAmt, item);
        }
        if (tempData.size() == 0) {
            return list;
        }
        //从大到小排列
        if (tempData.size() > 1) {
            Collections.sort(tempData, new Comparator<DiscountItemModel>() {
                @Override
                public int compare(final DiscountItemModel o1, final DiscountItemModel o2) {
                    if (o1.calcDisAmt > o2.calcDisAmt) {
                        return -1;
                    }
                    return 0;
                }
            });
        }

        //取第一个
        DiscountItemModel first = tempData.get(0);
        first.setSelectCount(1);
        list.add(first);
        return list;
    }

    /**
     * 创建订单请求参数
     *
     * @param isPartPay
     * @param payType
     * @param accountModel
     * @param memberInfoModel
     * @param deskInfoModel
     * @param orderModel
     * @param disCalcRspData
     * @param curOrderParams
     * @throws Exception
     */
    public static OrderParams packageOrderParams(final boolean isPartPay,
                                                 final PayTypeModel payType,
                                                 final OrderAccountModel accountModel,
                                                 final MemberInfoModel memberInfoModel,
                                                 final DeskInfoModel deskInfoModel,
                                                 final OrderModel orderModel,
                                                 final OrderDisCalcRspData disCalcRspData,
                                                 final OrderParams curOrderParams) throws Exception {

        if (disCalcRspData == null) {
            //参数错误
            throw new Exception(I18nUtils.getString(R.string.qing_shao_hou_zai_shi));
        }

        OrderParams orderParams;
        if (curOrderParams == null) {
            orderParams = new OrderParams();
        } else {
            orderParams = curOrderParams;
        }


        orderParams.showProgress = false;
        orderParams.mustOnline = false;
        orderParams.setPartPay(isPartPay ? "1" : "0");
        //款台模式下，默认为重餐订单
        orderParams.setHeavy(LoginCtrl.getInstance().getUserModel().isDeskBusi());
        orderParams.setPreOrder(false);

        // Tax info from the response is copied onto the params; lines get tax ids further down
        // only when this is true.
        final boolean hasTax = disCalcRspData.getTaxList() != null && !disCalcRspData.getTaxList().isEmpty();

        if (hasTax) {
            orderParams.setOrderTaxInfoList(CopyBeanUtils.copyOrderTaxList(disCalcRspData.getTaxList()));
        }

        /////////////////////// 订单参数设置

        if (orderModel != null) {
            orderParams.setHeavy(orderModel.isHeavyOrder());
            //沿用订单的大小份属性
            orderParams.setHasNormalStandard(orderModel.getHasNormalStandard());

            if (!orderParams.isOrderModelFixed()) {
                orderParams.setOrderModel(orderModel.getOrderModel());
            }
            orderParams.setOrderNo(orderModel.getOrderNo());
            orderParams.setThirdOrderNo(orderModel.getThirdOrderNo());
            orderParams.setTableTalvatiaId(orderModel.getTableTalvatiaId());
            orderParams.setTableTermName(orderModel.getTableTermName());
            orderParams.setUserMemo(orderModel.getUserMemo());
            // The settle list flag is "2" for heavy orders and "1" otherwise, set only when a
            // confirm ticket is printed.
            if (orderParams.isPrintConfirmTicket()) {
                orderParams.setIsPrintSettleList(orderModel.isHeavyOrder() ? "2" : "1");
            }

            if (orderModel.isOpenMultiPay()) {
                orderParams.setVerType("01");
            }

            //是否为部分支付订单
            if (orderModel.getMultiTotalPayAmt() > 0) {
                orderParams.setPartPay("1");
            }
        }
        // Desk table fields override the order's when both are given.
        if (deskInfoModel != null) {
            orderParams.setTableTalvatiaId(deskInfoModel.getTermId());
            orderParams.setTableTermName(deskInfoModel.getTableNm());
        }

        /////////////////////// 商品参数设置

        if (orderParams.isHeavy()) {
            //设置交易商品
            try {
                // Heavy orders send every order line in heavy-confirm mode, so existing third
                // detail numbers and print flags stay; a failure is rethrown with a retry message.
                // Non-heavy orders send only the cart's new lines.
                orderProductToParams(false, true, null, orderModel, ShopCartManager.getInstance().getOrderProductList(), orderParams);
            } catch (Exception e) {
                XLog.e("处理订单请求参数异常", e);
                throw new Exception(I18nUtils.getString(R.string.qing_zhong_xin_dian_ji_zhuo_tai_zai_shi_i));
            }

        } else {
            orderProductToParams(ShopCartManager.getInstance().getNewProductList(), orderParams);
        }

        //添加税收编码、免税
        if (hasTax && !orderParams.detailList.isEmpty()) {
            for (OrderParams.ProductParam product : orderParams.detailList) {
                // Per line, involved tax ids come from the response by goods id and free-tax ids
                // come from AppCalcManager by third detail number; a null free string leaves any
                // earlier value.
                List<Long> taxIdList = ProductUtils.getTaxGoodsIdList(product.goodsId, disCalcRspData.getTaxList());
                String inTaxRates = ArrayUtils.arrayToString(taxIdList);
                product.setInvolvedTaxRateStr(inTaxRates);
                String freeStr = AppCalcUtils.calcFreeTaxRateStr(product.getThirdDetailNo(), AppCalcManager.getInstance().getFreeTaxData());
                if (freeStr != null) {
                    product.setFreeTaxRateStr(freeStr);
                }
            }
        }


        if (orderParams.getOrderTaxInfoList() != null && !orderParams.getOrderTaxInfoList().isEmpty()) {
            for (OrderTaxInfoModel info : orderParams.getOrderTaxInfoList()) {
                //价外税追加为一个商品
                if (!info.isTaxOut()) {
                    continue;
                }
                // Each tax charged on top of the price (taxOut) becomes an extra detail line with
                // its own free-tax string.
                OrderParams.ProductParam product = new OrderParams.ProductParam(info);
                //计算附加税减免
                String freeStr = AppCalcUtils.calcTaxOutFreeTaxRateStr(info, orderParams.getOrderTaxInfoList());
                if (freeStr != null) {
                    product.setFreeTaxRateStr(freeStr);
                }
                orderParams.detailList.add(product);
            }

            //税明细改用订单明细编号
            for (OrderTaxInfoModel info : orderParams.getOrderTaxInfoList()) {
                if (info.getTaxDetailInfoList() == null) {
                    continue;
                }
                for (OrderTaxInfoModel.TaxDetailInfoModel td : info.getTaxDetailInfoList()) {
                    // Tax details are re-keyed from third detail number to the order detail number
                    // of the matching cart line, or 0 when none, and the third detail number is
                    // then cleared.
                    CartProductModel cartProductModel = ShopCartManager.getInstance().getCartProductByThirdDetailNo(td.getThirdDetailNo());
                    if (cartProductModel != null && cartProductModel.getOrderProductModel() != null) {
                        td.setDetailNo(cartProductModel.getOrderProductModel().getDetailNo());
                    } else {
                        td.setDetailNo(0);
                    }
                    td.setThirdDetailNo("");
                }
            }
        }

        //设置部分支付金额
        if (orderParams.getPartPayAmt() == 0 && "1".equals(orderParams.getPartPay())) {
            // With part pay flagged but no amount yet, the whole order pay amount is taken as part
            // pay, which makes shouldPayAmt 0 below.
            orderParams.setPartPayAmt(disCalcRspData.getOrderPayAmt());
        }

        //实际需要支付
        long shouldPayAmt = disCalcRspData.getOrderPayAmt() - orderParams.getPartPayAmt();
        // Example: pay amount 5000 with 2000 already paid leaves 3000; overpayment clamps to 0.
        if (shouldPayAmt <= 0) {
            shouldPayAmt = 0;
        }
        // The order amount is the original amount plus the total extra tax.
        orderParams.setOrderDisAmt(disCalcRspData.getOrderOriginalAmt() + disCalcRspData.getTotalExtraTax());
        orderParams.setShouldPayAmt(shouldPayAmt);

        //扣减零头、抹零、折扣、满减后
        orderParams.setCashierDisAmt(disCalcRspData.getShouldPayAmt());
        //整单折扣
        orderParams.setCashierDiscount(disCalcRspData.getWholeOrderDisData().getDiscount());
        //不参与折扣的菜品金额
        orderParams.setNotInDiscountAmt(disCalcRspData.getFixedPriceTotalAmt());

        //整单优惠金额
        long wipeZeroAmt = disCalcRspData.getWholeOrderDisData().getWholeOrderDisAmt();
        // Whole-order discounts are added only when the whole-order amount is non-zero; a
        // cashier-defined discount becomes one type-3 entry for that whole amount.
        if (disCalcRspData.getWholeOrderDisData() != null && (wipeZeroAmt != 0)) {

            //自定义折扣
            if (disCalcRspData.getWholeOrderDisData().getCashierDisRequireData() != null) {
                DiscountParams diyDiscountParams = new DiscountParams(0, I18nUtils.getString(R.string.payview_order_diy_discount));
                diyDiscountParams.setCashierDiscountAmt(wipeZeroAmt);
                diyDiscountParams.setCashierDiscountType(3);
                orderParams.getCashierDisList().add(diyDiscountParams);
            }

            //整单满减、折扣
            if (disCalcRspData.getWholeOrderDisData().getFullOrderDisList() != null && disCalcRspData.getWholeOrderDisData().getFullOrderDisList().size() > 0) {
                DiscountParams disFullOrderParams;
                for (FullOrderDisData fullOrderDisData : disCalcRspData.getWholeOrderDisData().getFullOrderDisList()) {
                    // Discount keys worth 0 are skipped and only logged.
                    if (fullOrderDisData.getDisAmt() <= 0) {
                        XLog.i("【折扣键位抵扣0元，过滤不处理】name=" + fullOrderDisData.getDisName() + " id=" + fullOrderDisData.getDisId() + " num" + fullOrderDisData.getDisNum());
                        continue;
                    }

                    disFullOrderParams = new DiscountParams(fullOrderDisData.getDisId(), fullOrderDisData.getDisName());
                    disFullOrderParams.setCashierDiscountAmt(fullOrderDisData.getDisAmt());
                    disFullOrderParams.setCashierDiscountNum(fullOrderDisData.getDisNum());
                    disFullOrderParams.setIsPartGoodsDiscount(fullOrderDisData.getIsPartGoodsDiscount());
                    disFullOrderParams.setCashierDiscountType(fullOrderDisData.getCashierDiscountType());
                    orderParams.getCashierDisList().add(disFullOrderParams);
                    //最后一份的抵扣金额与其他份不同时，拆成两个键位
                    if (fullOrderDisData.getLastDisAmt() > 0) {
                        // When the last copy differs, the entry is split into num-1 copies and one
                        // last copy: the copy holds lastDisAmt and the first entry disAmt minus
                        // lastDisAmt. Example: 3 copies totalling 300 with last 50 gives 2 copies
                        // at 250 and 1 at 50. A negative remainder leaves the first entry at
                        // lastDisAmt.
                        disFullOrderParams.setCashierDiscountNum(disFullOrderParams.getCashierDiscountNum() - 1);
                        //复制一份参数作为最后一份
                        DiscountParams copyParam = CopyBeanUtils.copyDisCountParam(disFullOrderParams);
                        copyParam.setCashierDiscountNum(1);
                        disFullOrderParams.setCashierDiscountAmt(fullOrderDisData.getLastDisAmt());
                        copyParam.setCashierDiscountAmt(fullOrderDisData.getLastDisAmt());
                        orderParams.getCashierDisList().add(copyParam);
                        long otherAmt = fullOrderDisData.getDisAmt() - fullOrderDisData.getLastDisAmt();
                        if (otherAmt >= 0) {
                            disFullOrderParams.setCashierDiscountAmt(otherAmt);
                        }
                    }
                }
            }
        }

        //抹零
        if (disCalcRspData.getWipeZeroDisAmt() != 0) {
            // Wipe-zero becomes a type-2 entry and is also stored as wipeZeroAmt.
            DiscountParams wipeZeroParams = new DiscountParams(0, I18nUtils.getString(R.string.payview_disp_zero_amt));
            wipeZeroParams.setCashierDiscountAmt(disCalcRspData.getWipeZeroDisAmt());
            wipeZeroParams.setCashierDiscountType(2);
            orderParams.getCashierDisList().add(wipeZeroParams);

            orderParams.setWipeZeroAmt(disCalcRspData.getWipeZeroDisAmt());

        }

        //团购
        if (disCalcRspData.getGroupPayDisData() != null && disCalcRspData.getGroupPayDisData().getGroupDisAmt() > 0) {
            OrderParams.GroupPayReqData groupParams;
            DiscountParams goodsGroupParams;
            for (GroupPayDisInfo groupPayDisInfo : disCalcRspData.getGroupPayDisData().getGroupPayDisList()) {
                if (groupPayDisInfo.getGroupPayDetailList() == null || groupPayDisInfo.getGroupPayDetailList().isEmpty()) {
                    continue;
                }

                // The group pay request is created once, with the first non-empty group's pay
                // type; later groups add their entries to it.
                if (orderParams.getGroupPayReqData() == null) {
                    groupParams = new OrderParams.GroupPayReqData(groupPayDisInfo.getGroupPayType(), false);
                    groupParams.setCashierDisList(new ArrayList<>());
                    orderParams.setGroupPayReqData(groupParams);
                }
                for (GroupPayDetail groupPayDetail : groupPayDisInfo.getGroupPayDetailList()) {

                    goodsGroupParams = getDiscountParams(groupPayDisInfo, groupPayDetail);

                    orderParams.getGroupPayReqData().getCashierDisList().add(goodsGroupParams);

                }
            }
        }

        //*********************会员优惠

        if (memberInfoModel != null) {
            // Member discount parts are filled only when the member discount total is positive;
            // coupons, points and times cards are each added only when their own amount is
            // positive.
            OrderParams.OrderMemberDisReqData orderMemberDisReqData = new OrderParams.OrderMemberDisReqData();
            orderParams.setPlaceOrderMemberDisReqData(orderMemberDisReqData);

            orderMemberDisReqData.setAppOpenId(memberInfoModel.getOpenId()); //appOpenId & memberOpenId 均使用会员openId
            orderMemberDisReqData.setMemberOpenId(memberInfoModel.getOpenId());

            //会员是否有折扣
            if (disCalcRspData.getMemberDisData() != null && disCalcRspData.getMemberDisData().getMemberDisAmt() > 0) {
                //会员日折扣金额
                orderMemberDisReqData.setMemberDayDisAmt(disCalcRspData.getMemberDisData().getMemberDayDisAmt());


                //会员等级折扣金额 memberLevelDisAmt

                orderMemberDisReqData.setMemberLevelDisAmt(disCalcRspData.getMemberDisData().getMemberLevelDisAmt());

                //会员价优惠金额 memberPriceDisAmt

                orderMemberDisReqData.setMemberPriceDisAmt(disCalcRspData.getMemberDisData().getMemberPriceDisAmt());

                //商品得到的积分数
                orderMemberDisReqData.setMemberPoints(disCalcRspData.getMemberDisData().getGoodsMemberPoints());
            }

            //* 使用优惠券

            if (disCalcRspData.getCouponDisData() != null && disCalcRspData.getCouponDisData().getCouponTotalDisAmt() > 0) {
                orderMemberDisReqData.payWithCoupon(disCalcRspData.getCouponDisData());
            }

            //* 积分使用量

            if (disCalcRspData.getIntegralDisData() != null && disCalcRspData.getIntegralDisData().getIntegralDisAmt() > 0) {
                orderMemberDisReqData.setIntegral(disCalcRspData.getIntegralDisData().getIntegralDisItg());

                //积分抵扣金额

                orderMemberDisReqData.setIntegralDeductionAmt(disCalcRspData.getIntegralDisData().getIntegralDisAmt());
            }

            //* 每个商品的详情(Json)
            if (LMAppConfig.isMoreMemberPrice() && orderMemberDisReqData.getMemberPriceDisAmt() > 0) {
                // Per-goods member detail JSON is sent only in multi member-price setups with a
                // positive member-price discount; lines returning null JSON are skipped.
                JSONArray jsonArray = new JSONArray();
                for (CartProductModel goodsDetail : ShopCartManager.getInstance().getNewProductList()) {
                    JSONObject detailJson = goodsDetail.getGoodsDetailJSON();
                    if (detailJson != null)
                        jsonArray.put(detailJson);
                }

                orderMemberDisReqData.setGoodsDetailJSON(jsonArray.toString());
            }

            //* 会员使用了次卡

            if (disCalcRspData.getTimesCardDisData() != null && disCalcRspData.getTimesCardDisData().getTimesCardDisGoodsAmt() > 0) {
                orderMemberDisReqData.payWithTimeCard(memberInfoModel, disCalcRspData.getTimesCardDisData());
            }

            //更新优惠类型
            orderMemberDisReqData.updateDiscountType();

        }

        //* 挂账
        if (accountModel != null) {
            // Credit pay zeroes the amount due and clears verType and partPay, so the free-pay
            // check below can still run for it.
            orderParams.isCreditPay = true;
            orderParams.setAccountMemo(accountModel.getAccountMemo());
            orderParams.setUserMemo(accountModel.getRemark());

            if (accountModel.getId() > 0) {
                orderParams.setAccountId(accountModel.getId() + "");
            }
            orderParams.setShouldPayAmt(0);
            orderParams.setVerType("");
            orderParams.setPartPay("");
        }


        //免费支付方式
        if (payType != null && payType.isFreePayType() && !"1".equals(orderParams.getPartPay())) {
            //优惠全部替换为一个自定义折扣
            orderParams.getCashierDisList().clear();
            // A free pay type (not on a part-pay order) replaces every discount with one type-3
            // entry named after the pay type for the post-member amount, zeroes the amounts and
            // drops the group pay data.
            orderParams.setWipeZeroAmt(0);
            DiscountParams diyDiscountParams = new DiscountParams(0, payType.getPayName());
            diyDiscountParams.setCashierDiscountAmt(disCalcRspData.getAfterMemberDisAmt());
            diyDiscountParams.setCashierDiscountType(3);
            orderParams.getCashierDisList().add(diyDiscountParams);

            //* 扣减零头、抹零、折扣、满减后的金额
            orderParams.setCashierDisAmt(0);
            //* 整单折扣
            orderParams.setCashierDiscount(0);
            //* 抹零金额
            orderParams.setWipeZeroAmt(0);
            //* 实收金额
            orderParams.setCashReceivedAmt(0);
            //* 不参与折扣的菜品金额
            orderParams.setNotInDiscountAmt(0);

            //* 移除团购参数
            orderParams.setGroupPayReqData(null);
        }
        return orderParams;
    }

    private static DiscountParams getDiscountParams(GroupPayDisInfo groupPayDisInfo, GroupPayDetail groupPayDetail) {
        // Group coupon entries are type 1; any dish group type other than "0" clears the cashier
        // discount id to 0.
        DiscountParams goodsGroupParams = new DiscountParams(
                groupPayDetail.getDisId(),
                groupPayDetail.getCashierDiscountName(),
                groupPayDetail.getCashierDiscountAmt(),
                groupPayDetail.getCashierDiscountNum()
        );
        goodsGroupParams.setFaceValue(groupPayDetail.getFaceValue());
        goodsGroupParams.setActualReceipts(groupPayDetail.getActualReceipts());
        goodsGroupParams.setCashierDiscountType(1);
        goodsGroupParams.setCashierCouponId(groupPayDetail.getCashierCouponId());
        goodsGroupParams.setGroupPayType(groupPayDisInfo.getGroupPayType());
        goodsGroupParams.setGroupPayChannel(groupPayDetail.getGroupPayChannel()); //团购支付渠道
        goodsGroupParams.setMetuanCouponId(groupPayDetail.getMetuanCouponId()); //美团券码
        goodsGroupParams.setGoodsId(groupPayDetail.getGoodsId());
        goodsGroupParams.setDishGroupType(groupPayDetail.getDishGroupType());
        goodsGroupParams.setCouponDiscountId(groupPayDetail.getCouponDiscountId());

        if (!"0".equals(goodsGroupParams.getDishGroupType())) {
            goodsGroupParams.setCashierDiscountId(0L);
        }
        return goodsGroupParams;
    }

    /**
     * 获取商品总金额
     *
     * @param cartProductModel
     * @return
     */
    public static long getTotalAmt(CartProductModel cartProductModel) {
        // Ordered lines use their total discounted amount. Otherwise pre-packaged goods use the
        // package amount alone, and other goods use cashier amount times count plus extra discount
        // price and practice total; the additions belong only to that second branch.
        if (cartProductModel.getOrderProductModel() != null) {
            return cartProductModel.getOrderProductModel().getTotalDisAmt();
        }
        return cartProductModel.getProductModel().isPreAmt() ? cartProductModel.getProductModel().getPrePackageedAmt() : AmtHelps.goodsTotalAmt(cartProductModel.getProductModel().getCashierDisAmt(), cartProductModel.getCount()) +
                cartProductModel.getProductModel().getGoodsExtraDisPrice() + cartProductModel.getProductModel().getPracticeTotalAmt();
    }


    /**
     * 返回轻餐桌台ID
     *
     * @param model
     * @return
     */
    public static String getLightTableId(DeskInfoModel model) {
        // Without a desk the fixed id "lightTable" is used.
        return model != null ? model.getTermId() : "lightTable";
    }

    //更新商品打印状态为已打印
    public static void updatePrintState(List<CartProductModel> stringList) {
        // Sets dish print state "1" on every line's product; the list is not filtered.
        for (CartProductModel carModel : stringList) {
            carModel.getProductModel().setDishPrintState("1");
        }
    }

    /**
     * 根据购物车商品创建临时订单，用于打印
     *
     * @param dbModel
     * @param list
     * @return
     */
    public static OrderModel createTempOrder(final boolean reachPrinter, final DBOrderModel dbModel,
                                             final List<CartProductModel> list) {
        // Builds an unsaved order for printing from cart lines; unless reachPrinter, lines whose
        // product is already printed are left out. Cashier and order amounts both equal the summed
        // line amounts.
        OrderModel orderModel = new OrderModel();
        orderModel.setThirdOrderNo(dbModel.getThirdOrderNo());
        orderModel.setGuestsCount(dbModel.getGuestsCount());

        orderModel.setCrtTmStr(DateFormatCacher.getYYYY_MM_dd_HHmmss().format(new Date()));
        orderModel.setTableTermName(dbModel.getLightTableName());
        orderModel.setTableTalvatiaId(dbModel.getLightTableId());

        orderModel.setDetailList(new LinkedList<OrderProductModel>());
        long totalDisAmt = 0;
        double productCount = 0;
        int labelProductCount = 0;

        for (CartProductModel carModel : list) {
            if (!reachPrinter && carModel.getProductModel().isPrintDone()) {
                continue;
            }
            OrderProductModel orderProductModel = carModelToOrderProductModel(carModel);
            orderModel.getDetailList().add(orderProductModel);

            totalDisAmt += orderProductModel.getTotalDisAmt();
            productCount += orderProductModel.getGoodsNumber();

            // Label counts come only from lines set for label printing; labelProduct is true when
            // any exist.
            if (orderProductModel.isLabelPrint()) {
                labelProductCount += orderProductModel.getLabelCount();
            }
        }

        orderModel.setLabelProductCount(labelProductCount);
        orderModel.setLabelProduct(labelProductCount > 0);
        orderModel.setProductCount(productCount);
        //默认表示没有改价和折扣。
        orderModel.setCashierDisAmt(totalDisAmt);
        orderModel.setOrderDisAmt(totalDisAmt);
        return orderModel;
    }

    /**
     * 根据购物车商品创建临时订单，用于打印
     *
     * @param deskInfoModel
     * @param list
     * @return
     */
    public static OrderModel createTempOrder(final DeskInfoModel deskInfoModel,
                                             final List<CartProductModel> list) {
        // Same as the record-based version, but table fields come from the desk when present and
        // no line is skipped.
        OrderModel orderModel = new OrderModel();
        orderModel.setCrtTmStr(DateFormatCacher.getYYYY_MM_dd_HHmmss().format(new Date()));

        if (deskInfoModel != null) {
            orderModel.setTableTermName(deskInfoModel.getTableNm());
            orderModel.setTableTalvatiaId(deskInfoModel.getTermId());
        }

        orderModel.setDetailList(new LinkedList<OrderProductModel>());
        long totalDisAmt = 0;
        double productCount = 0;
        int labelProductCount = 0;

        for (CartProductModel carModel : list) {
            OrderProductModel orderProductModel = carModelToOrderProductModel(carModel);
            orderModel.getDetailList().add(orderProductModel);
            totalDisAmt += orderProductModel.getTotalDisAmt();
            productCount += orderProductModel.getGoodsNumber();

            if (orderProductModel.isLabelPrint()) {
                labelProductCount += orderProductModel.getLabelCount();
            }
        }

        orderModel.setLabelProductCount(labelProductCount);
        orderModel.setLabelProduct(labelProductCount > 0);
        orderModel.setProductCount(productCount);
        //默认表示没有改价和折扣。
        orderModel.setCashierDisAmt(totalDisAmt);
        orderModel.setOrderDisAmt(totalDisAmt);
        return orderModel;
    }

    /**
     * 购物车商品转订单商品
     *
     * @param carModel
     * @return
     */
    public static OrderProductModel carModelToOrderProductModel(final CartProductModel carModel) {
        OrderProductModel orp = new OrderProductModel();
        ProductModel pm = carModel.getProductModel();
        // The current user and terminal are stamped as the line's cashier and terminal, not those
        // of the cart line.
        orp.setDishCashierId(LoginCtrl.getInstance().getUserModel().getCashierId());
        orp.setDishTalvatiaId(LoginCtrl.getInstance().getUserModel().getTermId());

        orp.setThirdDetailNo(pm.getThirdDetailNo());

        orp.setGoodsId(pm.getGoodsId());
        orp.setGoodsName(pm.getGoodsName());
        orp.setGoodsUnit(pm.getStockUnit());
        orp.setStockZhUnit(pm.getStockZhUnit());

        //打印判断逻辑
        orp.setMarkPrint(pm.getMarkPrint());

        orp.setIsFixedPriceGoods(pm.getFixedPriceGoods());
        orp.setGoodsBasePrice(pm.getPrice());

        orp.setDishPrintState(pm.getDishPrintState());
        orp.setGoodsPrice(pm.getGoodsSpecsPrice());
        orp.setCashierDisPrice(pm.getCashierDisAmt());
        orp.setCashierDiscount(pm.getCashierDiscount());
        orp.setGoodsNumber(carModel.getCount());

        orp.setWeighGoods(pm.isWeighGoods());
        orp.setIsPackageGoods(pm.getIsPackageGoods());
        orp.setPrePackageedAmt(pm.getPrePackageedAmt());
        orp.setCalcModel(pm.getCalcModel());

        orp.setGoodsExtraPrice(pm.getGoodsExtraPrice());
        orp.setGoodsExtraDisPrice(pm.getGoodsExtraDisPrice());
        orp.setDishPayState("0");
        //会员价
        orp.setGoodsMemberPrice(pm.getMemberPrice());
        orp.setGoodsMemberPoints(pm.getMemberPoints());

        orp.setDishHasPackage(pm.getDishHasPackage());
        //售价低于改后价时，以改后价为售价
        if (orp.getGoodsPrice() < orp.getCashierDisPrice()) {
            // Example: goods price 800 with cashier price 1000 raises the goods price to 1000 and
            // resets the discount to 100.
            orp.setCashierDiscount(100D);
            orp.setGoodsPrice(orp.getCashierDisPrice());
        }

        orp.setPrintSerialNo(pm.getPrintId());

        orp.setDishCashierMemo(pm.getDishCashierMemo());
        orp.setPackageDishMemo(pm.getPackageDishMemo()); //套餐子菜备注
        orp.setDishHasFinish("0");
        orp.setDishState("1");
        orp.setIsFixedPriceGoods(pm.getFixedPriceGoods());
        orp.setDishHasHurried(pm.getDishHasHurried());

        // goodsDisType is taken after that adjustment: 0 at discount 100, otherwise 1.
        orp.setGoodsDisType(orp.getCashierDiscount() == 100.0 ? 0 : 1);

        //临时商品
        if (pm.isTempGood()) {
            // Temp goods use their cashier amount as member price and keep their own name and
            // units.
            orp.setGoodsName(pm.getGoodsName());
            orp.setGoodsMemberPrice(pm.getCashierDisAmt());
            orp.setGoodsUnit(pm.getStockUnit());
            orp.setStockZhUnit(pm.getStockZhUnit());
        }

        orp.updateData();
        //判断是否为套餐
        if (pm.isPackage()) {
            if (pm.getSelectSpecItems() != null && pm.getSelectSpecItems().size() > 0) {
                orp.setPackageDetailList(new LinkedList<OrderProductModel>());
                int packageIndex = 0;

                for (Long skeyt : pm.getSelectSpecItems().keySet()) {
                    List<SpecItemModel> specItemModels = pm.getSelectSpecItems().get(skeyt);

                    for (SpecItemModel sim : specItemModels) {
                        if (sim.productModel == null) {
                            continue;
                        }

                        // Sub-dishes take the parent's third detail number with their index
                        // appended as text (parent "X" gives "X0" then "X1"), share the parent's
                        // action id as uuid, and get the parent count combined with package copies
                        // and item count through AmtHelps.multiply. updateData runs again after
                        // each add.
                        OrderProductModel packageOrp = carModelToOrderProductModel(sim);
                        packageOrp.setThirdDetailNo(orp.getThirdDetailNo() + packageIndex);
                        packageOrp.setPkgDetailThridDetailNo(orp.getDetailNo() + orp.getThirdDetailNo());
                        packageOrp.setPackageName(orp.getGoodsName());
                        packageOrp.setUuid(orp.getActionId());
                        packageOrp.setGoodsNumber(AmtHelps.multiply(orp.getGoodsNumber(), packageOrp.getPkgGoodsCopies(), sim.count));

                        orp.getPackageDetailList().add(packageOrp);
                        orp.updateData();
                        packageIndex++;
                    }
                }
            }
        } else {

            // Non-package lines with selected specs get an order spec list and their spec name
            // text.
            if (pm.getSelectSpecItems() != null && pm.getSelectSpecItems().size() > 0) {
                orp.setSpecList(cartSpecToOrderSpecList(pm));
                orp.parseSpecNames("");
            }
        }
        return orp;
    }

    /**
     * Builds a sub-dish line flagged as package product, with the item count as goods number and
     * the package number as copies; the caller then fixes its number, ids and package name.
     */
    private static OrderProductModel carModelToOrderProductModel(final SpecItemModel sim) {
        OrderProductModel packageOrp = new OrderProductModel();
        ProductModel pm = sim.productModel;

        packageOrp.setPckProduct(true);

        packageOrp.setDishCashierId(LoginCtrl.getInstance().getUserModel().getCashierId());
        packageOrp.setDishTalvatiaId(LoginCtrl.getInstance().getUserModel().getTermId());

        packageOrp.setThirdDetailNo(pm.getThirdDetailNo());
        packageOrp.setGoodsId(pm.getGoodsId());
        packageOrp.setGoodsName(pm.getGoodsName());
        packageOrp.setGoodsUnit(pm.getStockUnit());
        packageOrp.setStockZhUnit(pm.getStockZhUnit());

        //打印判断逻辑
        packageOrp.setMarkPrint(pm.getMarkPrint());
        packageOrp.setIsFixedPriceGoods(pm.getFixedPriceGoods());

        packageOrp.setGoodsBasePrice(pm.getPrice());
        packageOrp.setDishPrintState(pm.getDishPrintState());

        packageOrp.setGoodsPrice(pm.getGoodsSpecsPrice());
        packageOrp.setCashierDisPrice(pm.getCashierDisAmt());
        packageOrp.setCashierDiscount(pm.getCashierDiscount());
        packageOrp.setGoodsNumber(sim.count);
        packageOrp.setPkgGoodsCopies(sim.getPackageNumber());
        packageOrp.setWeighGoods(pm.isWeighGoods());

        packageOrp.setPrePackageedAmt(pm.getPrePackageedAmt());
        packageOrp.setCalcModel(pm.getCalcModel());

        packageOrp.setGoodsExtraPrice(pm.getGoodsExtraPrice());
        packageOrp.setGoodsExtraDisPrice(pm.getGoodsExtraDisPrice());

        packageOrp.setDishPayState("0");
        packageOrp.setDishHasHurried(pm.getDishHasHurried());

        packageOrp.setGoodsMemberPrice(pm.getMemberPrice());
        packageOrp.setGoodsMemberPoints(pm.getMemberPoints());

        packageOrp.setDetailType(pm.getDetailType());

        // Same price floor as the main line: a goods price below the cashier price is raised to it
        // at discount 100.
        if (packageOrp.getGoodsPrice() < packageOrp.getCashierDisPrice()) {
            packageOrp.setCashierDiscount(100D);
            packageOrp.setGoodsPrice(packageOrp.getCashierDisPrice());
        }

        packageOrp.setPrintSerialNo(pm.getPrintId());
        packageOrp.setDishCashierMemo(pm.getDishCashierMemo());
        packageOrp.setDishHasFinish("0");
        packageOrp.setDishState("1");
        packageOrp.setIsFixedPriceGoods(pm.getFixedPriceGoods());

        packageOrp.updateData();

        if (pm.getSelectSpecItems() != null && pm.getSelectSpecItems().size() > 0) {
            packageOrp.setSpecList(cartSpecToOrderSpecList(pm));
            packageOrp.parseSpecNames("");
        }
        return packageOrp;
    }

    /**
     * 购物车规格转订单规格
     *
     * @param pm
     * @return
     */
    private static List<OrderSpecModel> cartSpecToOrderSpecList(final ProductModel pm) {
        // Items whose spec key has no model in the spec list are left out; each entry keeps the
        // item count and price.
        List<OrderSpecModel> orderSpecModels = new LinkedList<>();
        for (Long skeyt : pm.getSelectSpecItems().keySet()) {
            ProductSpecModel spModel = null;

            for (ProductSpecModel item : pm.getSpecList()) {
                if (item.getSpecId() == skeyt) {
                    spModel = item;
                    break;
                }
            }

            List<SpecItemModel> specItemModels = pm.getSelectSpecItems().get(skeyt);
            for (SpecItemModel sim : specItemModels) {
                OrderSpecModel orderSpecModel = new OrderSpecModel();
                orderSpecModel.count = sim.count;
                orderSpecModel.setSpecId(skeyt);
                orderSpecModel.setDetailTempId(sim.getDetailTempId());
                orderSpecModel.setSpecDetailDesc(sim.getDetailDesc());
                orderSpecModel.setDetailExtraPrice(sim.getPrice());

                if (spModel != null) {
                    orderSpecModel.setSpecType(spModel.getSpecType());
                    orderSpecModel.setMarkupType(spModel.getMarkupType());
                    orderSpecModel.setSpecName(spModel.getSpecName());
                    orderSpecModels.add(orderSpecModel);
                }
            }
        }
        return orderSpecModels;
    }


    /**
     * 订单商品转购物车模型
     *
     * @param list
     * @return
     */
    public static List<CartProductModel> orderProductModelListToCartProductModelList(final List<OrderProductModel> list) {
        // Returns null, not an empty list, for null or empty input.
        if (list == null || list.isEmpty()) {
            return null;
        }
        List<CartProductModel> cartProductModels = new ArrayList<>();
        for (OrderProductModel model : list
        ) {
            CartProductModel cartProductModel = new CartProductModel(model);
            cartProductModels.add(cartProductModel);
        }
        return cartProductModels;
    }

    /**
     * 比较团购券是否一致
     *
     * @param groupPayDetail
     * @param oldGroupPayDetail
     * @return
     */
    public static boolean isGroupDetailEquals(GroupPayDetail groupPayDetail, GroupPayDetail oldGroupPayDetail) {
        // Two coupons are equal when they are the same object or AppCalcUtils gives them the same
        // uuid; a null on either side is never equal.
        if (groupPayDetail == null || oldGroupPayDetail == null) {
            return false;
        }

        if (groupPayDetail == oldGroupPayDetail) {
            return true;
        }

        String uuid1 = AppCalcUtils.getGroupDetailUuid(groupPayDetail);
        String uuid2 = AppCalcUtils.getGroupDetailUuid(oldGroupPayDetail);
        return uuid1.equals(uuid2);
    }

    /**
     * 创建团购券同步参数
     *
     * @param orderModel
     */

    public static GroupCouponParams packageGroupSync(final OrderModel orderModel, final GroupPayDisData groupPayDisData, final List<GroupPayDetail> delList) {

        // Collects coupons in use (count above 0) and coupons to delete into one sync request;
        // every entry uses the order's third order number as coupon number and discount type 1.
        // Deleted entries keep their own group pay type.
        GroupCouponParams params = new GroupCouponParams();
        //订单信息
        params.setOrderNo(orderModel.getOrderNo());
        params.setThirdOrderNo(orderModel.getThirdOrderNo());

        if (groupPayDisData != null && groupPayDisData.getGroupPayDisList() != null && !groupPayDisData.getGroupPayDisList().isEmpty()) {
            for (GroupPayDisInfo disInfo : groupPayDisData.getGroupPayDisList()) {

                if (disInfo.getGroupPayDetailList() == null || disInfo.getGroupPayDetailList().isEmpty()) {
                    continue;
                }

                for (GroupPayDetail detail : disInfo.getGroupPayDetailList()) {
                    if (detail.getCashierDiscountNum() <= 0) {
                        continue;
                    }
                    GroupCouponParams.GroupCouponInfo couponInfo = new GroupCouponParams.GroupCouponInfo();
                    couponInfo.copyBean(detail);
                    couponInfo.setGroupPayType(disInfo.getGroupPayType());
                    couponInfo.setThirdCouponNo(orderModel.getThirdOrderNo());
                    couponInfo.setCashierDiscountType(1);
                    params.getGroupPayList().add(couponInfo);
                }
            }
        }

        if (delList != null && !delList.isEmpty()) {
            //需要删除的团购券
            for (GroupPayDetail detail : delList) {
                GroupCouponParams.GroupCouponInfo couponInfo = new GroupCouponParams.GroupCouponInfo();
                couponInfo.copyBean(detail);
                couponInfo.setGroupPayType(detail.getGroupPayType());
                couponInfo.setThirdCouponNo(orderModel.getThirdOrderNo());
                couponInfo.setCashierDiscountType(1);
                params.getShouldDelGroupPayList().add(couponInfo);
            }
        }
        return params;
    }

    /**
     * Only the first coupon in the list is used, with count 1; an empty list gives a request
     * holding just the order numbers.
     */
    public static GroupCouponCodeReqData packageGroupSync(final OrderModel orderModel, PayCouponListModel couponListModel) {

        GroupCouponCodeReqData.GroupCouponInfoReq groupCouponInfo = new GroupCouponCodeReqData.GroupCouponInfoReq();
        //订单信息
        GroupCouponCodeReqData params = new GroupCouponCodeReqData(groupCouponInfo);
        params.orderNo = orderModel.getOrderNo();
        params.thirdOrderNo = orderModel.getThirdOrderNo();

        if (couponListModel == null || couponListModel.getList() == null || couponListModel.getList().isEmpty()) {
            return params;
        }
        PayCouponModel payCouponModel = couponListModel.getList().get(0);
        //复制优惠券信息
        CopyBeanUtils.copyBean(couponListModel, payCouponModel, groupCouponInfo);
        groupCouponInfo.counts = 1;
        return params;
    }

    public static String getGoodsCouponCannotUseInfo(List<Long> unDiscountGoodsIdList) {
        // Joins names of goods found locally with "、" and prefixes them; an empty id list gives
        // the not-bound message, and ids none of which are found locally give the not-present
        // message.
        StringBuilder info = new StringBuilder();
        if (unDiscountGoodsIdList.isEmpty()) {
            info.append(I18nUtils.getString(R.string.wei_bang_ding_ren_he_shang_pin_i));
        } else {
            ProductModel productModel;
            for (long goodsId : unDiscountGoodsIdList) {
                productModel = SqliteProductManager.getInstance().findProductTable(goodsId);
                if (productModel == null) {
                    continue;
                }
                info.append(productModel.getGoodsName()).append("、");
            }

            if (info.length() > 0) {
                info.delete(info.length() - 1, info.length());
                info.insert(0, I18nUtils.getString(R.string.jin_shi_yong_yu_yi_xia_shang_pin_bn));
            }

            if (info.length() == 0) {
                info.append(I18nUtils.getString(R.string.shang_pin_xin_xi_ben_di_bu_cun_zai_i));
            }
        }

        return info.toString();
    }

    public static String getCashCouponCannotUseInfo(final int unDiscountSize,
                                                    boolean isOrderModel,
                                                    DiscountItemModel discountItem) {


        // With an id list, names get the "only for" prefix under mode "02" and "not for" under
        // "03", no prefix otherwise. Without ids and mode "01", fixed-price goods from the order
        // (skipping lines without order data or deleted) or from the new lines are listed as "not
        // for". Any empty result becomes the no-usable-goods message.
        StringBuilder info = new StringBuilder();
        ProductModel productModel;

        if (!discountItem.getUnDiscountGoodsIdList().isEmpty()) {
            for (long goodsId : discountItem.getUnDiscountGoodsIdList()) {
                productModel = SqliteProductManager.getInstance().findProductTable(goodsId);
                if (productModel == null) {
                    continue;
                }
                info.append(productModel.getGoodsName()).append("、");
            }

            if (info.length() > 0) {
                info.delete(info.length() - 1, info.length());
                switch (discountItem.getIsExcludeFixGoods()) {
                    case "02":
                        info.insert(0, I18nUtils.getString(R.string.jin_shi_yong_yu_yi_xia_shang_pin_bn));
                        break;
                    case "03":
                        info.insert(0, I18nUtils.getString(R.string.bu_shi_yong_yu_yi_xia_shang_pin_bn));
                        break;
                }
            }

        } else if ("01".equals(discountItem.getIsExcludeFixGoods())) {
            //排除固定价商品
            ShopCartManager cartManager = ShopCartManager.getInstance();
            List<CartProductModel> cartModels = isOrderModel ? cartManager.getOrderProductList() : cartManager.getNewProductList();
            CartProductModel cartProductModel;
            for (int i = 0; i < cartModels.size(); i++) {
                cartProductModel = cartModels.get(i);
                if (isOrderModel) {
                    //跳过没有订单商品或已删除的商品
                    if (cartProductModel.getOrderProductModel() == null || cartProductModel.getOrderProductModel().isDelete())
                        continue;
                    if (cartProductModel.getOrderProductModel().isFixedPriceGoods()) {
                        info.append(cartProductModel.getOrderProductModel().getGoodsName()).append("、");
                    }
                } else {
                    if (cartProductModel.getProductModel().isFixedPriceGoods()) {
                        info.append(cartProductModel.getProductModel().getGoodsName()).append("、");
                    }
                }
            }
            if (info.length() > 0) {
                info.delete(info.length() - 1, info.length());
                info.insert(0, I18nUtils.getString(R.string.bu_shi_yong_yu_yi_xia_shang_pin_bn));
            }
        }

        if (info.length() <= 0) {
            info.append(I18nUtils.getString(R.string.mei_you_ke_shi_yong_de_shang_pin_i));
        }
        return info.toString();
    }

    /**
     * 次卡参数
     *
     * @param memberInfoModel
     * @param timesCardDisData
     */
    public static String getTimeCardJson(final MemberInfoModel memberInfoModel, final TimesCardDisData timesCardDisData) {
        // The returned JSON is the discount data's card goods list.
        Map<Object, TimesCardInfo> map = new HashMap<>();
        if (memberInfoModel.getUserTimesCardList() != null) {
            PrintOrderTimeModel printOrderTimeModel;
            for (TimesCardInfo info : memberInfoModel.getUserTimesCardList()) {
                map.put(info.getTimesCardId(), info);
            }

            printOrderTimeModel = new PrintOrderTimeModel();
            printOrderTimeModel.setOpenId(memberInfoModel.getOpenId());
            printOrderTimeModel.setCardNo(memberInfoModel.getOfflineCardNo());
            for (TimesCardDisDetailData detailData : timesCardDisData.getTimesCardList()) {
                if (!"1".equals(detailData.getHasSelected())) {
                    continue;
                }

                TimesCardInfo info = map.get(detailData.getTimesCardId());
                if (info == null) {
                    continue;
                }

                printOrderTimeModel.getPrintList().add(new PrintOrderTimeModel.PrintCardInfoModel(info, detailData));
            }
        }
        return ObjectJsonMapper.toJson(timesCardDisData.getCardGoodsJsonList());
    }

    /**
     * 把下单参数转换成OrderModel
     *
     * @param orp
     * @return
     */
    public static OrderModel orderParmsToOrderModel(final OrderParams orp) {
        // Null params give an empty OrderModel. Each detail line is restored through
        // getCartModelByProductParam, so lines whose product is missing locally are dropped, and
        // converted back with dishConfirm set.
        OrderModel reOrderModel = new OrderModel();
        if (orp == null) {
            return reOrderModel;
        }

        reOrderModel.setOrderType(orp.getOrderType());
        reOrderModel.setUserMemo(orp.getUserMemo());
        reOrderModel.setTakeoutFlag(reOrderModel.getTakeoutFlag());
        reOrderModel.setHasNormalStandard(orp.getHasNormalStandard());
        reOrderModel.setCashierDisAmt(orp.getCashierDisAmt());
        reOrderModel.setAccountId(orp.getAccountId());
        reOrderModel.setTableTalvatiaId(orp.getTableTalvatiaId());

        //添加商品列表
        if (orp.detailList != null) {
            List<OrderProductModel> orderProductModels = new ArrayList<>();
            CartProductModel cartProductModel;
            OrderProductModel orderProductModel;

            for (OrderParams.ProductParam productParam : orp.detailList) {
                cartProductModel = getCartModelByProductParam(productParam);
                if (cartProductModel == null) {
                    continue;
                }

                orderProductModel = carModelToOrderProductModel(cartProductModel);
                orderProductModel.setDishConfirm(true);
                orderProductModels.add(orderProductModel);
            }

            reOrderModel.setDetailList(orderProductModels);
        }
        return reOrderModel;
    }

    /**
     * 按照统一格式排序
     *
     * @param taxFeeList
     */
    public static void sortTaxFeeData(final List<TaxInfo> taxFeeList) {

        // Sorts in place: tax type descending by text compare, then within a type non-positive
        // amounts go last and positive ones by tax type id ascending. Example: type "2" sorts
        // before "1"; within one type, ids 5 and 3 with positive amounts end as 3, 5.
        Collections.sort(taxFeeList, new Comparator<TaxInfo>() {
            @Override
            public int compare(final TaxInfo o1, final TaxInfo o2) {
                int result = o2.getTaxType().compareTo(o1.getTaxType());
                if (result != 0) {
                    return result;
                }
                if (o1.getTaxAmount() <= 0) {
                    return 1;
                }
                if (o2.getTaxAmount() <= 0) {
                    return -1;
                }
                // 正数时，升序
                return Long.compare(o1.getTaxTypeId(), o2.getTaxTypeId());
            }
        });
    }

    /**
     * 获取二维码地址
     *
     * @param deskInfoModel
     * @return
     */
    public static String getQrCodeUrl(DeskInfoModel deskInfoModel) {

        // Child desks use the parent desk's code URL when the parent exists locally; an empty URL
        // returns null.
        String url = deskInfoModel.getTableQrCodeUrl();

        //子餐位获取主餐位的二维码
        if (deskInfoModel.isChildDeskModel()) {
            DeskInfoModel parentModel = SqliteProductManager.getInstance().findDeskInfo(deskInfoModel.getParentTermId());
            if (parentModel != null) {
                url = parentModel.getTableQrCodeUrl();
            }
        }

        if (TextUtils.isEmpty(url)) {
            return null;
        }

        StringBuilder sb = new StringBuilder(url);
        // Parameters are joined with "?" or "&" depending on whether the base URL already has a
        // query.
        if (!url.contains("?")) {
            sb.append("?");
        } else {
            sb.append("&");
        }

        // A desk without a seating number gets a fresh one from ServerUtils.
        String seatNo = deskInfoModel.getSeatingNo();
        if (TextUtils.isEmpty(seatNo)) {
            seatNo = ServerUtils.getNextSeatingNo();
        }

        //拼接门店ID、类型和座位号
        sb.append("shopId=");
        sb.append(LMAppConfig.shopId);
        sb.append("&type=");
        sb.append("13");
        sb.append("&seatNo=");
        sb.append(seatNo);

        XLog.d("【点餐二维码】table=" + deskInfoModel + " url=" + sb);
        return sb.toString();
    }
}
