/*
 * Saves and restores each order's or table's discount and member cache through
 * SqliteProductManager, and rebuilds the shopping cart from saved light-meal (pending) orders. On
 * the write side, saveLightCache stores the pending order first and then calls refreshCacheModel,
 * which packages the current AppCalcManager discounts and member into a TableCacheModel. On the
 * read side, getCacheModel and getLightCacheModel go through parseCacheModel, which attaches the
 * stored member and loads the discounts back into AppCalcManager. Member records are keyed by
 * openId plus order number. Every clearLightCache overload ends in the DBOrderModel variant, which
 * deletes both the table cache and the pending order by the same id.
 */
package com.talvatia.pay.saas.manager;

import android.text.TextUtils;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.baselibrary.util.ObjectJsonMapper;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.calc.AppCalcManager;
import com.talvatia.pay.saas.cart.CartHelps;
import com.talvatia.pay.saas.cart.ShopCartManager;
import com.talvatia.pay.saas.jarmodel.DBMemberModel;
import com.talvatia.pay.saas.jarmodel.DBOrderModel;
import com.talvatia.pay.saas.jarmodel.OrderModel;
import com.talvatia.pay.saas.jarmodel.TableCacheModel;
import com.talvatia.pay.saas.jarmodel.TableDiscountInfoModel;
import com.talvatia.pay.saas.jarmodel.member.MemberInfoModel;
import com.talvatia.pay.saas.login.LoginCtrl;
import com.talvatia.pay.saas.model.CartProductModel;
import com.talvatia.pay.saas.model.DeskInfoModel;
import com.talvatia.pay.translate.I18nUtils;

import java.util.List;

/**
 * 管理桌台缓存数据
 */

public class TableCacheManager {

    private final static String TAG = "TableDataManager";
    /**
     * Eagerly created singleton; the private constructor stops other instances.
     */
    private static TableCacheManager instance = new TableCacheManager();

    private TableCacheManager() {
    }

    public static TableCacheManager getInstance() {
        return instance;
    }

    /**
     * A null member is ignored. When memberJson is empty, memberInfo is serialized instead. The
     * record is upserted under its openId and orderNo.
     */
    public void saveMemberInfo(MemberInfoModel memberInfo, long orderNo, String memberJson) {
        if (memberInfo == null) {
            return;
        }
        if (TextUtils.isEmpty(memberJson)) {
            memberJson = ObjectJsonMapper.toJson(memberInfo);
        }
        DBMemberModel dbMemberModel = new DBMemberModel(memberInfo.getOpenId(), memberJson, orderNo);
        SqliteProductManager.getInstance().saveOrUpdateMemberModel(dbMemberModel);
    }

    /**
     * Matches on both openId and orderNo; parseCacheModel passes 0 when it has no OrderModel.
     */
    public MemberInfoModel getMemberInfoModel(String openId, long orderNo) {
        return SqliteProductManager.getInstance().findMemberInfo(openId, orderNo);
    }

    /**
     * 获取桌台缓存
     * 优先根据orderModel的订单号查找，如果找不到，则根据桌台终端号查找
     */
    public TableDiscountInfoModel getCacheModel(DeskInfoModel deskInfoModel, OrderModel orderModel) {
        // With both arguments null there is nothing to look up. The order's numbers are tried
        // first with no terminal id, and the desk's terminal id and order numbers only as a
        // fallback.
        if (deskInfoModel == null && orderModel == null)
            return null;
        TableCacheModel cacheModel = null;
        if (orderModel != null) {
            cacheModel = SqliteProductManager.getInstance().findTableCacheModel(null
                    , orderModel.getOrderNo(), orderModel.getThirdOrderNo());
        }
        if (cacheModel == null && deskInfoModel != null) {
            cacheModel = SqliteProductManager.getInstance().findTableCacheModel(deskInfoModel.getTermId()
                    , deskInfoModel.getOrderNo(), deskInfoModel.getThirdOrderNo());
        }

        // Besides building the result, this also pushes the cached discounts into AppCalcManager.
        TableDiscountInfoModel tableDiscountInfoModel = parseCacheModel(cacheModel, orderModel);

        return tableDiscountInfoModel;
    }


    /**
     * 获取轻餐加载信息
     */
    public TableDiscountInfoModel getLightCacheModel(DBOrderModel dbOrderModel, boolean isLoading) {
        XLog.d(TAG + " 加载缓存的信息 dbOrderModel=" + dbOrderModel + " isLoading=" + isLoading);
        // Discounts from the previous cart are cleared first, so a null or missing cache leaves
        // none applied.
        AppCalcManager.getInstance().clearAllDiscount();
        TableDiscountInfoModel tableDiscountInfoModel = null;
        if (dbOrderModel != null) {
            TableCacheModel tableCacheModel = SqliteProductManager.getInstance().findTableCacheModel(null, dbOrderModel.getId(), null);
            // The row is deleted right after it is read, so the cached discounts are consumed once
            // per load.
            SqliteProductManager.getInstance().deleteTableCacheByOrderNo(dbOrderModel.getId());
            tableDiscountInfoModel = parseCacheModel(tableCacheModel, null);
        }


        // Runs even for a null order, which leaves the cart empty.
        loadLightCache(dbOrderModel);

        return tableDiscountInfoModel;
    }

    /**
     * 通过桌台缓存图计算优惠
     */
    public TableDiscountInfoModel parseCacheModel(TableCacheModel cacheModel, OrderModel orderModel) {
        XLog.d(TAG + " getCacheModel =" + cacheModel);

        if (cacheModel == null) {
            return null;
        }
        TableDiscountInfoModel tableDiscountInfoModel = new TableDiscountInfoModel();
        // Without an OrderModel the member lookup uses order number 0.
        long orderNo = 0;
        if (orderModel != null) {
            orderNo = orderModel.getOrderNo();
        }
        MemberInfoModel memberInfoModel = getMemberInfoModel(cacheModel.getOpenId(), orderNo);
        XLog.i(TAG + "parseCacheModel 订单缓存 orderNo：" + orderNo + "   会员信息 ： " + memberInfoModel);
        tableDiscountInfoModel.setMemberInfoModel(memberInfoModel);
        // Parse failures are only printed, so a partly filled model still reaches the isDiff
        // check.
        try {
            tableDiscountInfoModel.parseData(cacheModel, orderModel);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // When isDiff reports a mismatch, the table's heavy-meal cache is dropped and null is
        // returned, so no discount is restored.
        if (tableDiscountInfoModel.isDiff()) {
            clearHeavyCache(cacheModel.getTableTalvatiaId());
            return null;
        }
        cacheModel.setJsonObject(tableDiscountInfoModel.getJsonObject());
        // parseDiscount gets true unless the order is a heavy order; a null orderModel also gives
        // true.
        boolean isHeavy = orderModel != null && orderModel.isHeavyOrder();
        AppCalcManager.getInstance().parseDiscount(cacheModel, !isHeavy);
        return tableDiscountInfoModel;
    }


    /**
     * 刷新桌台缓存图，在购物车发生变化时调用
     */
    public void refreshCacheModel(DeskInfoModel deskInfoModel, OrderModel orderModel
            , MemberInfoModel memberInfoModel, DBOrderModel dbOrderModel) {

        TableDiscountInfoModel tableDiscountInfoModel = new TableDiscountInfoModel();
        TableCacheModel tableCacheModel = null;
        try {
            // In desk-business mode the cache is built from the desk and order. Otherwise a
            // pending order is required and a non-heavy cache is keyed by its id; a null
            // dbOrderModel returns without saving.
            if (LoginCtrl.getInstance().getUserModel().isDeskBusi()) {
                tableCacheModel = tableDiscountInfoModel.packageData(deskInfoModel, orderModel);
            } else {

                if (dbOrderModel == null) {
                    return;
                }
                tableCacheModel = new TableCacheModel();
                tableCacheModel.setHeavy(false);
                tableCacheModel.setOrderNo(dbOrderModel.getId());
            }
            tableDiscountInfoModel.packageMemberInfo(tableCacheModel, memberInfoModel);
            AppCalcManager.getInstance().packageDiscount(tableCacheModel);
        } catch (Exception e) {
            XLog.d(TAG + " refreshCacheModel 失败", e);
        }

        if (tableCacheModel != null) {
            // updateJson serializes the packaged fields before the save.
            tableCacheModel.updateJson();
            XLog.d(TAG + " 更新收银台优惠信息=" + tableCacheModel);
        }
        SqliteProductManager.getInstance().saveOrUpdateTableCacheModel(tableCacheModel);
    }

    public void clearMember(String openId, long orderNo) {
        // An empty openId can't identify a member record, so nothing is deleted.
        if (TextUtils.isEmpty(openId)) {
            return;
        }

        XLog.d(TAG + " 清除订单的会员信息：openId=" + openId + " orderNo" + orderNo);
        SqliteProductManager.getInstance().deleteMemberInfo(openId, orderNo);
    }

    /**
     * 保存轻餐缓存信息
     */
    public void saveLightCache(boolean isPeding, final DBOrderModel cartList, final DeskInfoModel deskInfoModel
            , OrderModel orderModel, DeskInfoModel dbTmpTableInfo, MemberInfoModel memberInfo) {
        //保存购物车缓存

        DBOrderModel dbOrderModel = CartHelps.cartListToDBModel(cartList, true);

        // A cashier hold is type 0 with an empty table terminal id and the current mechanic, if
        // any. An unpaid light meal is type 1 and is bound to the light table id.
        if (isPeding) {
            dbOrderModel.setName(I18nUtils.getString(R.string.shou_yin_yuan_gua_dan));
            dbOrderModel.setType(0);
            dbOrderModel.setTableTermId("");
            if (DeskActionWorkManager.getInstance().getMechanicModel() != null) {
                dbOrderModel.setMechanicId(DeskActionWorkManager.getInstance().getMechanicModel().getMechanicId());
            }
        } else {
            dbOrderModel.setName(I18nUtils.getString(R.string.qing_can_wei_zhi_fu));
            dbOrderModel.setTableTermId(CartHelps.getLightTableId(deskInfoModel));
            dbOrderModel.setType(1);
        }

        if (orderModel != null) {
            // 0 marks "no server order"; loadLightCache looks an order up only when this is above
            // 0.
            dbOrderModel.setOrderNo(orderModel.getOrderNo());
        } else {
            dbOrderModel.setOrderNo(0);
        }
        if (dbTmpTableInfo != null) {
            dbOrderModel.setLightTableName(dbTmpTableInfo.getTableNm());
            dbOrderModel.setLightTableId(dbTmpTableInfo.getTermId());
        } else {
            // Empty strings rather than null when no temporary table is chosen.
            dbOrderModel.setLightTableName("");
            dbOrderModel.setLightTableId("");
        }

        // The pending order is stored first; refreshCacheModel then keys the discount cache by
        // dbOrderModel.getId().
        SqliteProductManager.getInstance().saveOrUpdatePendingOrder(dbOrderModel);


        TableCacheManager.getInstance().refreshCacheModel(deskInfoModel, orderModel, memberInfo, dbOrderModel);

        // The full order dump is logged only when calc logging is on; otherwise its short form is
        // logged.
        if (AppCalcManager.getInstance().isEnableLog()) {
            XLog.d(TAG + " isPeeding=" + isPeding + " 缓存轻餐信息 deskInfoModel=" + deskInfoModel + " orderModel=" + orderModel + " dbOrderModel=" + dbOrderModel);
        } else {
            XLog.d(TAG + " isPeeding=" + isPeding + " 缓存轻餐信息 deskInfoModel=" + deskInfoModel + " orderModel=" + orderModel + " dbOrderModel=" + dbOrderModel.getSimpleString());
        }
    }

    public void loadLightCache(DBOrderModel dbOrderModel) {
        // Cart state is reset before the null check, so a null order still empties the cart.
        ShopCartManager.getInstance().clearLightOrderModel();
        ShopCartManager.getInstance().clearProducts(false);
        ShopCartManager.getInstance().setShowBuyActivity(false);
        if (dbOrderModel == null) {
            return;
        }
        List<CartProductModel> peedingProducts = CartHelps.getPeedingOrder(dbOrderModel, true);
        // Saved products are re-added one at a time through ShopCartManager.
        if (peedingProducts != null && peedingProducts.size() > 0) {
            for (CartProductModel cartProductModel : peedingProducts) {
                ShopCartManager.getInstance().addProduct(cartProductModel);
            }
        }

        // The linked order is attached only if it is stored locally and can still be paid.
        if (dbOrderModel.getOrderNo() > 0) {

            OrderModel orderModel = SqliteProductManager.getInstance().findOrder(dbOrderModel.getOrderNo() + "");
            if (orderModel != null && orderModel.isCanPay()) {
                ShopCartManager.getInstance().setLightOrderModel(orderModel);
            }
        }

    }


    public void clearLightCart(DeskInfoModel dbTmpTableInfo) {
        // Removes only the pending order; table cache rows for it are left in place.
        SqliteProductManager.getInstance().removePendingOrder(CartHelps.getLightTableId(dbTmpTableInfo));
    }

    /**
     * 清除缓存
     */
    public void clearLightCache(DeskInfoModel dbTmpTableInfo) {
        String tableId = CartHelps.getLightTableId(dbTmpTableInfo);
        clearLightCache(tableId);
    }


    /**
     * 清除清空台缓存
     *
     * @param dbTmpTableId 清除这台缓存
     */
    public void clearLightCache(String dbTmpTableId) {
        // The shared "lightTable" id can hold several pending orders and each one is cleared. Any
        // other id resolves to a single pending order.
        if ("lightTable".equals(dbTmpTableId)) {

            List<DBOrderModel> pendingOrderModelList = SqliteProductManager.getInstance().getPendingOrderModelList(dbTmpTableId);
            if (pendingOrderModelList != null) {
                for (DBOrderModel dbOrderModel : pendingOrderModelList) {
                    clearLightCache(dbOrderModel);
                }
            }
        } else {
            DBOrderModel dbOrderModel = SqliteProductManager.getInstance().getPendingOrderModel(dbTmpTableId);
            clearLightCache(dbOrderModel);
        }


    }


    /**
     * 清除该订单的缓存
     */
    public void clearLightCache(long orderNo) {
        // Pending orders are looked up by the order number as a string.
        DBOrderModel dbOrderModel = SqliteProductManager.getInstance().getPendingOrderModel(orderNo + "");
        clearLightCache(dbOrderModel);
    }

    /**
     * 清除该订单的缓存
     */
    public void clearLightCache(DBOrderModel dbOrderModel) {
        // Null is ignored. The discount cache and the pending order are both removed by the same
        // id.
        if (dbOrderModel != null) {
            XLog.d(TAG + " 清除轻餐缓存信息：dbOrderModel=" + dbOrderModel.getSimpleString());
            SqliteProductManager.getInstance().deleteTableCacheByOrderNo(dbOrderModel.getId());
            SqliteProductManager.getInstance().removePendingOrder(dbOrderModel.getId());
        }

    }

    public void clearHeavyCache(String tableTalvatiaId) {
        XLog.d(TAG + " 清除重餐桌台优惠：tableTalvatiaId=" + tableTalvatiaId);
        // Removes the cached discounts for this table id, with the flag passed as true.
        SqliteProductManager.getInstance().deleteTableCacheByTableId(tableTalvatiaId, true);
    }
}
