package com.talvatia.pay.saas.data;

import android.text.TextUtils;
import com.talvatia.pay.baselibrary.util.ObjectJsonMapper;
import com.talvatia.pay.http.HttpCallback;
import com.talvatia.pay.http.HttpParams;
import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.saas.ActivityManager;
import com.talvatia.pay.saas.LMAppConfig;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.cart.CartHelps;
import com.talvatia.pay.saas.constants.VerifyAction;
import com.talvatia.pay.saas.http.HttpUri;
import com.talvatia.pay.saas.http.HttpUtils;
import com.talvatia.pay.saas.jarmodel.OrderModel;
import com.talvatia.pay.saas.jarmodel.OrderProductModel;
import com.talvatia.pay.saas.listener.OnVerifyActionListener;
import com.talvatia.pay.saas.login.LoginCtrl;
import com.talvatia.pay.saas.manager.DeskActionWorkManager;
import com.talvatia.pay.saas.manager.DeskStateManager;
import com.talvatia.pay.saas.manager.PrintManager;
import com.talvatia.pay.saas.manager.SqliteProductManager;
import com.talvatia.pay.saas.message.ModelMessage;
import com.talvatia.pay.saas.model.CartProductModel;
import com.talvatia.pay.saas.model.DeskInfoModel;
import com.talvatia.pay.saas.model.RechargeRuleModel;
import com.talvatia.pay.saas.model.ShopSimpleInfoModel;
import com.talvatia.pay.saas.model.UserModel;
import com.talvatia.pay.saas.model.VerifyMenuModel;
import com.talvatia.pay.saas.params.FindVipPwdParams;
import com.talvatia.pay.saas.params.OrderAddProductParams;
import com.talvatia.pay.saas.params.OrderParams;
import com.talvatia.pay.saas.params.vip.BaseVipChargeParams;
import com.talvatia.pay.saas.utils.StringHelp;
import com.talvatia.pay.translate.I18nUtils;
import com.google.gson.reflect.TypeToken;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class DataManager extends SPData implements DataInterface {

    /**
     * The dialog is dismissed on every response and also when no user is logged in; the response
     * body is not read.
     */
    public void printCouldCashierShiftInfo(String queryType, String startTime, String endTime) {
        HttpParams httpParams = HttpUtils.getHttpParams();
        if (!TextUtils.isEmpty(queryType))
            httpParams.put("queryType", queryType);
        UserModel userModel = LoginCtrl.getInstance().getUserModel();
        if (userModel == null) {
            ActivityManager.getInstance().dismissDialog();
            return;
        }
        httpParams.put("termId", userModel.getTermId());
        if (!TextUtils.isEmpty(startTime)) {
            httpParams.put("startTimeStr", startTime);
        }
        // queryOli is set for gas businesses; the oil-app check below sets it again and also adds
        // dataPrecision.
        if (userModel.isBusiGas()) {
            httpParams.put("queryOli", "1");
        }
        // 如果是加油应用则需要查询出加油应用独有参数
        if (LMAppConfig.isOilApp() || LoginCtrl.getInstance().getUserModel().isBusiNewGas()) {
            httpParams.put("queryOli", "1");
            httpParams.put("dataPrecision", "01");
        }
        if (!TextUtils.isEmpty(endTime))
            httpParams.put("endTimeStr", endTime);

        HttpUtils.asyncWithUri(HttpUri.PRINT_CASHIER_SHFT_INFO, httpParams,
                new HttpCallback() {
                    @Override
                    public void onResponse(HttpStatus status) {
                        ActivityManager.getInstance().dismissDialog();
                    }
                });
    }

    public void shopChangeBusiModel(String busiModel, OnDataListener onDataListener) {
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.put("busiModel", busiModel);
        HttpUtils.asyncWithUri(HttpUri.SHOP_CHANGE_BUSI_MODEL, httpParams, new HttpCallback() {

            @Override
            public void onHttpStart() {
                super.onHttpStart();
                ActivityManager.getInstance().showDialog();
            }

            @Override
            public void onParseRspData(HttpStatus status) {
                super.onParseRspData(status);
                if (status.success) {
                    // Writes the new model locally only on success, before onResponse hands the
                    // status to the listener.
                    LoginCtrl.getInstance().getUserModel().setBusiModel(busiModel);
                    LoginCtrl.getInstance().saveUserInfo();
                }
            }

            @Override
            public void onResponse(HttpStatus status) {
                ActivityManager.getInstance().dismissDialog();
                if (onDataListener != null)
                    onDataListener.callBack(status);
            }
        });
    }

    public void orderAddProducts(final DeskInfoModel deskInfoModel, final OrderModel orderModel,
                                 final OrderAddProductParams addProductParams, final OnDataListener onDataListener) {

        HttpUri uri = HttpUri.SAAS_HEAVY_ORDER_ADD_GOODS;
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.offlineRequest = LMAppConfig.ENABLE_OFFLINE;

        for (OrderParams.ProductParam productParam : addProductParams.detailList) {
            CartProductModel cartModel = CartHelps.getCartModelByProductParam(productParam);
            // Products that cannot be mapped to a cart model are skipped locally but stay in the
            // request's detailList.
            if (cartModel == null) {
                continue;
            }
            OrderProductModel orderProductModel = CartHelps.carModelToOrderProductModel(cartModel);
            orderProductModel.setDishConfirm(true);
            orderModel.getDetailList().add(orderProductModel);
        }
        // The service-price update must run after the new dishes are appended to the local order,
        // since it works on orderModel as changed by the loop above.
        List<OrderParams.ProductParam> priceServices = DeskActionWorkManager.getInstance().servicePriceAddOrUpdate(orderModel, deskInfoModel, null, false);
        // 在加菜之前先更新
        if (priceServices != null) {
            httpParams.putSignParam("orderNo", orderModel.getOrderNo() + "");
            uri = HttpUri.SAAS_HEAVY_BATCH_ADD_OR_CHANGE_DISH;
            addProductParams.detailList.addAll(priceServices);
        }

        // Serialise only after priceServices has been appended, or the service lines would be
        // missing from the request body.
        HttpUtils.getHttpParamJSON(httpParams, addProductParams);

        HttpUtils.asyncWithUri(uri, httpParams, new HttpCallback() {
            @Override
            public void onHttpStart() {
                super.onHttpStart();
                if (addProductParams.showProgress)
                    ActivityManager.getInstance().showDialog();
            }

            @Override
            public void onResponse(HttpStatus status) {
                if (addProductParams.showProgress)
                    ActivityManager.getInstance().dismissDialog();
                if (status.success) {

                    try {
                        // A missing or unparseable body ends in the catch, which turns the status
                        // into a failure with a generic error message before the listener is
                        // called.
                        String result = status.obj.toString();
                        OrderModel orderModel = ObjectJsonMapper.parseJsonObject(result, OrderModel.class);
                        orderModel.setJson(result);

                        SqliteProductManager.getInstance().saveOrUpdateOrder(orderModel);
                        DeskActionWorkManager.getInstance().payAfterEatConfirmPrint(orderModel);
                        deskInfoModel.setOrderAmt(orderModel.getCashierDisAmt());

                        // Pending products are cleared only after the server confirms the order,
                        // so a failed request keeps them on the desk.
                        CartHelps.clearPeedingHeavyProducts(deskInfoModel);
                        SqliteProductManager.getInstance().saveOrUpdateDeskInfo(deskInfoModel);
                        DeskStateManager.getInstance().updateDeskModel(deskInfoModel, false);
                        // The desk is updated before the order, both after the local database
                        // write.
                        DeskStateManager.getInstance().updateOrderModel(orderModel, true);

                        status.obj = orderModel;

                        // An order flagged with an error amount is refreshed after local state is
                        // updated; the listener is called without waiting for that.
                        if(orderModel.isErrorAmt()){
                            refreshErrorOrder(orderModel, null);
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                        status.msg = I18nUtils.getString(R.string.yi_chang_cuo_wu);
                        status.success = false;
                    }
                }
                if (onDataListener != null)
                    onDataListener.callBack(status);
            }
        });
    }


    public void orderAddFeeProducts(final DeskInfoModel deskInfoModel, final OrderModel orderModel,
                                    final OrderAddProductParams addProductParams, final OnDataListener onDataListener) {

        HttpParams httpParams = HttpUtils.getHttpParams();
        // Unlike orderAddProducts, this always uses the batch add-or-change endpoint keyed by
        // orderNo and does not touch the local order's detail list.
        httpParams.putSignParam("orderNo", orderModel.getOrderNo() + "");

        httpParams.offlineRequest = LMAppConfig.ENABLE_OFFLINE;

        HttpUtils.getHttpParamJSON(httpParams, addProductParams);

        HttpUtils.asyncWithUri(HttpUri.SAAS_HEAVY_BATCH_ADD_OR_CHANGE_DISH, httpParams, new HttpCallback() {
            @Override
            public void onHttpStart() {
                super.onHttpStart();
                if (addProductParams.showProgress) {
                    ActivityManager.getInstance().showDialog();
                }
            }

            @Override
            public void onResponse(HttpStatus status) {
                if (addProductParams.showProgress)
                    ActivityManager.getInstance().dismissDialog();
                if (status.success) {

                    try {
                        String result = status.obj.toString();
                        OrderModel tempOrder = ObjectJsonMapper.parseJsonObject(result, OrderModel.class);
                        tempOrder.setJson(result);

                        SqliteProductManager.getInstance().saveOrUpdateOrder(tempOrder);
                        DeskActionWorkManager.getInstance().payAfterEatConfirmPrint(tempOrder);
                        deskInfoModel.setOrderAmt(tempOrder.getCashierDisAmt());

                        CartHelps.clearPeedingHeavyProducts(deskInfoModel);
                        SqliteProductManager.getInstance().saveOrUpdateDeskInfo(deskInfoModel);
                        DeskStateManager.getInstance().updateDeskModel(deskInfoModel, false);
                        DeskStateManager.getInstance().updateOrderModel(tempOrder, true);

                        status.obj = tempOrder;

                        if(tempOrder.isErrorAmt()){
                            refreshErrorOrder(tempOrder, null);
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                        status.msg = I18nUtils.getString(R.string.yi_chang_cuo_wu);
                        status.success = false;
                    }
                }
                if (onDataListener != null)
                    onDataListener.callBack(status);
            }
        });
    }


    public void orderRemovePartProduct(final DeskInfoModel deskInfoModel, final OrderModel model, final String dishCashierId,
                                       final OrderProductModel orderProductModel, final Double backNumber, final String cancelReason,
                                       final boolean isBackStock, final OnDataListener<OrderModel> onDataListener) {
        // The removal runs only when verification passes; on a failed verification the listener is
        // never called.
        ActivityManager.getInstance().verifyMenuAction(VerifyAction.OrderRemoveProduct, new OnVerifyActionListener() {
            @Override
            public void onVerifyAction(boolean verifyRet, String skipVerify, VerifyMenuModel verifyMenuModel) {
                if (verifyRet) {
                    orderRemovePartProductNoVerify(deskInfoModel, model, dishCashierId, orderProductModel, backNumber, cancelReason, isBackStock, onDataListener);
                }
            }
        });
    }

    public void orderRemovePartProductNoVerify(final DeskInfoModel deskInfoModel, final OrderModel orderModel, final String dishCashierId,
                                               final OrderProductModel orderProductModel, final Double backNumber, final String cancelReason,
                                               final boolean isBackStock, final OnDataListener<OrderModel> onDataListener) {
        HttpUri uri = HttpUri.SAAS_HEAVY_ORDER_REMOVE_PART_GOODS;
        HttpParams httpParams = HttpUtils.getHttpParams();
        // Exact double equality decides a full return; a backNumber equal to the whole quantity
        // switches to the remove-goods endpoint, and any other value, including a larger one, is
        // sent as a partial return.
        boolean fullBack = (orderProductModel.getGoodsNumber() == backNumber.doubleValue());
        httpParams.put("cancelReason", cancelReason);
        httpParams.put("tableTalvatiaId", deskInfoModel.getTermId());
        httpParams.put("tableTermName", deskInfoModel.getTableNm());
        httpParams.put("isNotBackStock", Boolean.toString(!isBackStock));
        httpParams.put("dishCashierId", dishCashierId);
        httpParams.put("newBackPart", "1");
        httpParams.put("orderNo", orderModel.getOrderNo());
        httpParams.put("thirdOrderNo", orderModel.getThirdOrderNo());
        if (fullBack) {
            uri = HttpUri.SAAS_HEAVY_ORDER_REMOVE_GOODS;
            List<Long> removeDetailList = new ArrayList<>(1);
            removeDetailList.add(orderProductModel.getDetailNo());

            httpParams.put("removeDetailList", removeDetailList);
            httpParams.put("removeThirdDetailList", Arrays.asList(orderProductModel.getThirdDetailNo()));
            // A full return sends a zero cashierDisAmt together with the single detail number and
            // third-party detail number in list form.
            httpParams.put("cashierDisAmt", 0L);
        } else {
            httpParams.put("backNumber", StringHelp.formatDoubleCount(backNumber));
            httpParams.put("detailNo", orderProductModel.getDetailNo());
            httpParams.put("thirdDetailNo", orderProductModel.getThirdDetailNo());
            // Only multi-pay merchants get a new third-party detail number for the part that
            // remains after a partial return.
            if (LoginCtrl.getInstance().getUserModel().isMultiPay()) {
                httpParams.put("newThirdDetailNo", CartHelps.newThirdDetailNo(I18nUtils.getString(R.string.bu_fen_tui_cai)));
            }
        }
        httpParams.offlineRequest = LMAppConfig.ENABLE_OFFLINE;
        HttpUtils.asyncWithUri(uri, httpParams, new HttpCallback() {
            @Override
            public void onHttpStart() {
                super.onHttpStart();
                ActivityManager.getInstance().showDialog();
            }

            @Override
            public void onResponse(HttpStatus status) {
                ActivityManager.getInstance().dismissDialog();
                if (status.success) {
                    try {
                        String result = status.obj.toString();
                        OrderModel orderModel = ObjectJsonMapper.parseJsonObject(result, OrderModel.class);
                        if (orderModel != null) {
                            orderModel.setJson(result);
                            DeskActionWorkManager.getInstance().payAfterEatConfirmPrint(orderModel);
                            DeskStateManager.getInstance().updateOrderModel(orderModel);
                            deskInfoModel.setOrderAmt(orderModel.getCashierDisAmt());
                        }

                        // Runs even when parsing gave null, so a null orderModel throws here or in
                        // the loop below; the empty catch swallows that and the status stays
                        // successful.
                        SqliteProductManager.getInstance().saveOrUpdateOrder(orderModel, true);

                        OrderProductModel backOrderProduct = null;
                        // Finds the returned line in the refreshed order by actionId, so the print
                        // gets the server's updated line rather than the local one;
                        // backOrderProduct stays null if no line matches.
                        for (OrderProductModel orderProduct : orderModel.getDetailList()) {
                            if (orderProduct.getActionId().equals(orderProductModel.getActionId())) {
                                backOrderProduct = orderProduct;
                                break;
                            }
                        }
                        PrintManager.getInstance().printOrderProduct(2, orderModel, backOrderProduct);

                        status.obj = orderModel;

                        if(orderModel.isErrorAmt()){
                            refreshErrorOrder(orderModel, null);
                        }

                    } catch (Exception e) {
                    }
                    // Outside the try, so the desk is saved on every successful response, even
                    // when parsing or printing threw.
                    SqliteProductManager.getInstance().saveOrUpdateDeskInfo(deskInfoModel);
                }
                if (onDataListener != null) {
                    onDataListener.callBack(status);
                }
            }
        });
    }

    /**
     * Used to settle an order whose amount is in error; on success the order's desk is reset to
     * empty and the other desks are notified.
     */
    public void updateErrorOrderAmt(long cashierDisAmt, final OrderModel orderModel, final OnDataListener listener) {
        HttpParams httpParams = HttpUtils.getHttpParams();

        httpParams.putSignParam("orderNo", orderModel.getOrderNo() + "");
        httpParams.put("cashierDisAmt", cashierDisAmt);
        HttpUtils.asyncWithUri(HttpUri.REFRESH_ERROR_ORDER_AMT, httpParams, new HttpCallback() {
            @Override
            public void onResponse(HttpStatus status) {
                ActivityManager.getInstance().dismissDialog();
                if (status.success) {
                    DeskInfoModel deskInfoModel = SqliteProductManager.getInstance().findDeskInfo(orderModel.getTableTalvatiaId());
                    if (deskInfoModel != null) {
                        // With auto-clear on, the desk goes straight to state "00", otherwise to
                        // "04".
                        if (LoginCtrl.getInstance().getUserModel().isAutoClearDesk())
                            deskInfoModel.setTableState("00");
                        else
                            deskInfoModel.setTableState("04");
                        deskInfoModel.setOrderNo(0L);
                        deskInfoModel.setSeatingNo("");
                        deskInfoModel.setCurSeatNum(0L);
                        deskInfoModel.setOrderAmt(0L);
                        deskInfoModel.setIsPrintSettleList("0");
                        deskInfoModel.setIsOrderLocked("0");

                        SqliteProductManager.getInstance().saveOrUpdateDeskInfo(deskInfoModel);

                        // Event code 23 carries the reset desk to subscribers.
                        ModelMessage<DeskInfoModel> deskModel = new ModelMessage<>(23, deskInfoModel);
                        EventBus.getDefault().post(deskModel);
                    }
                }
                // listener is called without a null check, so callers must pass one.
                listener.callBack(status);
            }
        });
    }

    public void getMerRule(String openId, final OnDataListener<List<RechargeRuleModel>> onDataListener) {
        HttpUri uri = HttpUri.GET_MER_RULE;
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.put("openId", openId);
        HttpUtils.asyncWithUri(uri, httpParams, new HttpCallback() {
            @Override
            public void onResponse(HttpStatus status) {
                ActivityManager.getInstance().dismissDialog();
                if (status.success) {
                    List<RechargeRuleModel> rets = ObjectJsonMapper.parseJsonList(status.obj.toString(),
                            new TypeToken<List<RechargeRuleModel>>() {
                            });

                    List<RechargeRuleModel> rules = new LinkedList<>();
                    // 只保留第一个按比例规则和第一个手动规则
                    boolean isAdd = false;
                    boolean isFree = false;

                    // Builds at most two rate-type rules and one manual rule, in that order; any
                    // other supported type goes to the front. Example: incoming [manual M, rate
                    // B1, other X, rate B2] gives [M], then [B1, M], then [X, B1, M], with B2
                    // dropped because a rate rule was already kept.
                    for (RechargeRuleModel rechargeRuleModel : rets) {
                        if (rechargeRuleModel.isSupportRuleType()) {
                            if (rechargeRuleModel.isBiLiType()) {
                                if (!isAdd) {
                                    if (isFree) {
                                        // When a manual rule is already kept it sits last, so the
                                        // rate rule is put just before it; size() - 1 is valid
                                        // here because isFree implies the list is not empty.
                                        rules.add(rules.size() - 1, rechargeRuleModel);
                                    } else {
                                        rules.add(rechargeRuleModel);
                                    }
                                    isAdd = true;
                                }
                            } else if (rechargeRuleModel.isManualType()) {
                                if (!isFree) {
                                    rules.add(rechargeRuleModel);
                                    isFree = true;
                                }
                            } else {
                                // Rules that are neither rate nor manual type are prepended, so
                                // every later one of them ends up before the earlier ones.
                                rules.add(0, rechargeRuleModel);
                            }
                        }
                    }
                    status.obj = rules;
                }
                if (onDataListener != null)
                    onDataListener.callBack(status);
            }
        });
    }

    public void rechagrePay(BaseVipChargeParams.VipChargeParams vipChargeParams, final OnDataListener onDataListener) {
        HttpUri uri = HttpUri.RECHARGE_PAY;
        HttpParams httpParams = HttpUtils.getHttpParams();

        // ruleId, mchntOrderNo and openId go in as signed parameters; the other fields are plain.
        httpParams.putSignParam("ruleId", String.valueOf(vipChargeParams.ruleId));

        httpParams.put("balance", vipChargeParams.balance);
        if (!TextUtils.isEmpty(vipChargeParams.phone))
            httpParams.put("phone", vipChargeParams.phone);

        if (!TextUtils.isEmpty(vipChargeParams.barCode))
            httpParams.put("barCode", vipChargeParams.barCode);

        if (!TextUtils.isEmpty(vipChargeParams.payType))
            httpParams.put("payType", vipChargeParams.payType);

        // Amounts and points are sent only when positive, so zero or negative values are left out.
        if (vipChargeParams.chargeAmt > 0)
            httpParams.put("chargeAmt", vipChargeParams.chargeAmt);

        if (vipChargeParams.freePoint > 0)
            httpParams.put("freePoint", vipChargeParams.freePoint);

        if (vipChargeParams.freeAmt > 0)
            httpParams.put("freeAmt", vipChargeParams.freeAmt);

        httpParams.put("promoterNo", vipChargeParams.promoterNo);

        httpParams.putSignParam("mchntOrderNo", vipChargeParams.mchntOrderNo);
        httpParams.put("terminal", vipChargeParams.terminal);
        httpParams.putSignParam("openId", vipChargeParams.openId);

        HttpUtils.asyncWithUri(uri, httpParams, new HttpCallback() {
            @Override
            public void onResponse(HttpStatus status) {
                // The dialog is dismissed only on success; on failure closing it is up to the
                // listener.
                if (status.success)
                    ActivityManager.getInstance().dismissDialog();
                if (onDataListener != null)
                    onDataListener.callBack(status);
            }
        });
    }

    public void findNewPwd(FindVipPwdParams findVipPwdParams, OnDataListener listener) {
        HttpUri uri = HttpUri.FIND_NEW_VIP_PWD;
        HttpParams httpParams = HttpUtils.getHttpParamJSON(HttpUtils.getHttpParams(), findVipPwdParams);

        HttpUtils.asyncWithUri(uri, httpParams, new HttpCallback() {
            @Override
            public void onResponse(HttpStatus status) {
                if (listener != null)
                    listener.callBack(status);
            }
        });
    }

    public void rechargeQuery(String mchntOrderNo, String openId, final OnDataListener onDataListener) {
        HttpUri uri = HttpUri.RECHARGE_QUERY;
        HttpParams httpParams = HttpUtils.getHttpParams();

        httpParams.putSignParam("mchntOrderNo", mchntOrderNo);
        httpParams.putSignParam("openId", openId);

        HttpUtils.asyncWithUri(uri, httpParams, new HttpCallback() {
            @Override
            public void onResponse(HttpStatus status) {
                // As in rechagrePay, the dialog is closed here only on success.
                if (status.success)
                    ActivityManager.getInstance().dismissDialog();
                if (onDataListener != null)
                    onDataListener.callBack(status);
            }
        });
    }

    public void getShopInfo(final OnDataListener onDataListener) {
        HttpUri uri = HttpUri.GET_SHOP_INFO;
        HttpParams httpParams = HttpUtils.getHttpParams();

        HttpUtils.asyncWithUri(uri, httpParams, new HttpCallback() {
            @Override
            public void onResponse(HttpStatus status) {
                if (status.success) {
                    // On success the listener gets the parsed ShopSimpleInfoModel in status.obj
                    // instead of the raw body.
                    ShopSimpleInfoModel shopSimpleInfoModel = ObjectJsonMapper.parseJsonObject(status.obj.toString(), ShopSimpleInfoModel.class);
                    ActivityManager.getInstance().dismissDialog();
                    status.obj = shopSimpleInfoModel;
                }
                if (onDataListener != null)
                    onDataListener.callBack(status);
            }
        });
    }

    public void updateShopInfo(ShopSimpleInfoModel shopSimpleInfoModel, final OnDataListener onDataListener) {
        HttpUri uri = HttpUri.UPDATE_SHOP_INFO;

        HttpUtils.asyncWithUri(uri, HttpUtils.getHttpParamJSON(shopSimpleInfoModel), new HttpCallback() {
            @Override
            public void onResponse(HttpStatus status) {
                // The dialog is dismissed only on success.
                if (status.success) {
                    ActivityManager.getInstance().dismissDialog();
                }
                if (onDataListener != null)
                    onDataListener.callBack(status);
            }
        });
    }


}
