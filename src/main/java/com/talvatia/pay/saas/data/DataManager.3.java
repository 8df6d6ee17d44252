package com.talvatia.pay.saas.data;

import android.text.TextUtils;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.baselibrary.util.EventBusHelp;
import com.talvatia.pay.baselibrary.util.ObjectJsonMapper;
import com.talvatia.pay.device.utils.DeviceLogUtils;
import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.saas.ActivityManager;
import com.talvatia.pay.saas.CustomApplicaiton;
import com.talvatia.pay.saas.LMAppConfig;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.cart.CartHelps;
import com.talvatia.pay.saas.config.SSAppConfig;
import com.talvatia.pay.saas.constants.DataConstants;
import com.talvatia.pay.saas.jarmodel.OrderModel;
import com.talvatia.pay.saas.jarmodel.OrderProductModel;
import com.talvatia.pay.saas.login.LoginCtrl;
import com.talvatia.pay.saas.manager.DeskStateManager;
import com.talvatia.pay.saas.manager.OrderManager;
import com.talvatia.pay.saas.manager.PrintManager;
import com.talvatia.pay.saas.manager.SqliteProductManager;
import com.talvatia.pay.saas.message.ModelMessage;
import com.talvatia.pay.saas.model.CartAction;
import com.talvatia.pay.saas.model.DeskInfoModel;
import com.talvatia.pay.saas.model.ProductModel;
import com.talvatia.pay.saas.utils.ChargingMemoUtils;
import com.talvatia.pay.saas.utils.MmkvUtil;
import com.talvatia.pay.saas.utils.OrderUtils;
import com.talvatia.pay.saas.voice.VoiceSpeaker;
import com.talvatia.pay.translate.I18nUtils;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Parses order detail pushes and responses, stores them locally, and decides per order whether to
 * auto-print, announce by voice, auto-accept, print refunds, update desk state and stop charging
 * ports.
 */
public class DataManager extends SPData implements DataInterface {

    /**
     * lastModel may be null; it is then loaded from the local database by action id. pushType 1
     * marks a single push, which several channels require before they auto-print. saveNoCheck
     * stores the order with no version comparison and no printing or voice.
     */
    public void parseOrderInfo(OrderModel lastModel, HttpStatus status, boolean saveNoCheck, boolean newOrderVoice, int pushType) {
        if (status.success) {
            StringBuffer logBuffer = new StringBuffer();
            try {
                String sourceString = status.obj.toString();

                OrderModel model = ObjectJsonMapper.parseJsonObject(sourceString, OrderModel.class);

                boolean isSinglePush = pushType == 1;


                String orderNo = model.getOrderNoStr();
                model.setHasPckList(true);
                model.setJson(sourceString);

                SqliteProductManager.getInstance().deleteErrorInfoById(model.getActionId());


                boolean isHeavyOrder = model.isHeavyOrder();
                boolean isOrderCancel = model.isCancelOrder();


                DeviceLogUtils.packageLogStart(logBuffer, "【订单详情】orderNo=" + model.getOrderNo() + " thirdOrderNo=" + model.getThirdOrderNo());

                boolean isBarOrder = ConstHelps.isBarBusiOrder(model);
                model.isCellOrder();
                boolean isCreditOrder = model.isCreditOrder();

                boolean isNeedCheckCredit = model.isCreditPayWait();

                if (isHeavyOrder) {
                    if (model.isDoneOrder() || isOrderCancel) {
                        //取餐号
                        SqliteProductManager.getInstance().deleteDBTicketByActionId(model.getActionId());
                    }
                }
                DeviceLogUtils.packageLog(logBuffer, "isHeavy=" + isHeavyOrder + " channelType=" + model.getChannelType() + " orderState=" + model.getOrderState() + " orderVersion=" + model.getOrderVersion()
                        + " offlineOrderVersion=" + model.getOfflineOrderVersion() + " updTm=" + model.getRecUpdTm() + " isOrderCancel=" + isOrderCancel + " isBarOrder=" + isBarOrder + "  saveNoCheck :" + saveNoCheck);


                // On the desk project, a saveNoCheck call for the order number cached under
                // "dcb_print_order" is forced through the full check path with voice enabled, so
                // that this order can still print.
                if (LMAppConfig.isDeskProject() && saveNoCheck) {
                    String cacheOrderNo = MmkvUtil.get("dcb_print_order", "");
                    boolean isTheLastTimeOrder = !TextUtils.isEmpty(cacheOrderNo) && model.getOrderNoStr().equals(cacheOrderNo);
                    if (isTheLastTimeOrder) {
                        DeviceLogUtils.packageLog(logBuffer, "点餐宝  saveNoCheck = true isTheOrder：" + isTheLastTimeOrder);
                        saveNoCheck = false;
                        newOrderVoice = true;
                    }
                }

                //不需要校验版本，直接保存
                if (saveNoCheck) {
                    DeskStateManager.getInstance().updateOrderModel(model, true);
                    SqliteProductManager.getInstance().saveOrUpdateOrder(model, true);
                } else {
                    // The local copy must be read before saveOrUpdateOrder below overwrites it,
                    // because every "hasLocalOrder" and "lastModel" comparison needs the previous
                    // state.
                    if (null == lastModel) {
                        lastModel = SqliteProductManager.getInstance().findOrder(model.getActionId());
                    }

                    boolean hasLocalOrder = lastModel != null;
                    //保存订单详情
                    SqliteProductManager.getInstance().saveOrUpdateOrder(model);

                    boolean isCheckState;
                    boolean tmFid = LoginCtrl.getInstance().getUserModel().getTermId().equals(model.getTmTalvatiaId());


                    //比对数据版本
                    if (isHeavyOrder) {

                        if (hasLocalOrder) {
                            // Heavy orders are only processed when this comparison holds. Offline
                            // requests also pass, through the fallback below. Light orders always
                            // pass.
                            isCheckState = lastModel.getRecUpdTm().equals(model.getRecUpdTm())
                                    || lastModel.getMultiTotalPayAmt() != model.getMultiTotalPayAmt()
                                    || lastModel.getOrderVersion() != model.getOrderVersion()
                                    || lastModel.getOfflineOrderVersion() != model.getOfflineOrderVersion();
                        } else {
                            isCheckState = true;
                        }

                        if (!isCheckState) {
                            isCheckState = status.offlineRequest;
                        }

                    } else {
                        isCheckState = true;
                    }

                    //是否允许打印后厨单
                    boolean newPrintState;
                    if (isCreditOrder) {
                        // Credit orders print to the kitchen only on this terminal, only while
                        // waiting for credit payment, and only when the stored copy was not yet a
                        // credit order. That limits the kitchen ticket to a single print when an
                        // order first turns into credit. Non-credit orders print unless they are
                        // deposits.
                        newPrintState = tmFid && isNeedCheckCredit && hasLocalOrder && !lastModel.isCreditOrder();
                    } else {
                        newPrintState = !model.isDeposit();
                    }

                    // Nothing below runs unless the caller asked for voice. When newOrderVoice is
                    // false on entry, the order is only saved and never printed or announced.
                    if (isCheckState && newOrderVoice) {
                        boolean isPay = model.getOrderState().equals("02");

                        //本地有订单且允许支付
                        boolean isLocalCanPay = hasLocalOrder && lastModel.isCanPay();

                        String channelType = model.getChannelType();
                        boolean isNeedAutoPrint;

                        switch (channelType) {
                            case "01":
                                if (isHeavyOrder) {
                                    // A heavy order prints once, on its transition into done.
                                    // Either the stored copy was not done and the new one is, or
                                    // the order is new here and already done.
                                    isNeedAutoPrint = (hasLocalOrder && !lastModel.isDoneOrder() && model.isDoneOrder()) || (!hasLocalOrder && model.isDoneOrder());
                                    //仅本终端的订单播报
                                    newOrderVoice = isNeedAutoPrint && model.getTmTalvatiaId().equals(LoginCtrl.getInstance().getUserModel().getTermId());

                                    DeviceLogUtils.packageLog(logBuffer, "收银机重餐渠道订单   hasLocal ：" + hasLocalOrder + " lastModel.getOrderState: " + (hasLocalOrder ? lastModel.getOrderState() : null) + "  !model.isNotPay() " + model.isNotPay());

                                } else {
                                    DeviceLogUtils.packageLog(logBuffer, "收银机轻餐渠道订单   hasLocal ：" + hasLocalOrder + " lastModel.getOrderState: " + (hasLocalOrder ? lastModel.getOrderState() : null) + "  !model.isNotPay() " + model.isNotPay());
                                    // A light order prints when a stored payable order is no
                                    // longer unpaid, or when a single push brings a new order that
                                    // is already done or whose account id is "verityCP".
                                    isNeedAutoPrint = ((hasLocalOrder && lastModel.isCanPay() && !model.isNotPay()) || (!hasLocalOrder && isSinglePush && model.isDoneOrder()) || (!hasLocalOrder && isSinglePush && "verityCP".equals(model.getAccountId())));
                                    newOrderVoice = isNeedAutoPrint;
                                }
                                // Credit-done overrides the result above. It prints only on a
                                // single push, and only for a new order or one stored as waiting
                                // for credit payment.
                                if (model.isCreditPayDone()) {
                                    isNeedAutoPrint = isSinglePush && (!hasLocalOrder || lastModel.isCreditPayWait());
                                    newOrderVoice = isNeedAutoPrint;
                                }
                                break;

                            case "03":
                                // State "00" never prints or speaks on this channel.
                                if (!model.getOrderState().equals("00")) {
                                    boolean isCanPay = !hasLocalOrder && isPay;
                                    boolean isNewOrderState03 = !hasLocalOrder && model.getOrderState().equals("03");
                                    boolean isNewOrderState05 = !hasLocalOrder && model.getOrderState().equals("05");


                                    newOrderVoice = !hasLocalOrder || isCanPay || isNewOrderState03 || isNewOrderState05;

                                    // Prints either for a new order in "03" or on the stored "02"
                                    // to new "03" transition. The null check makes the second
                                    // branch apply only when a local copy exists.
                                    isNeedAutoPrint = (isNewOrderState03 || lastModel != null && lastModel.getOrderState().equals("02") && model.getOrderState().equals("03"));

                                    DeviceLogUtils.packageLog(logBuffer, orderNo + "  美团下单 打印 ：" + isNeedAutoPrint + " 语音播报 ：  " + newOrderVoice + "  hasLocal ： " + hasLocalOrder);
                                } else {
                                    isNeedAutoPrint = false;
                                    newOrderVoice = false;
                                }
                                break;

                            case "04":
                            case "17":
                            case "02":
                            case "09":
                            case "15":
                            case "16":
                            case "14":
                                if (!isOrderCancel) {


                                    boolean newOrderState03 = model.getOrderState().equals("03");
                                    boolean newOrderState04 = model.getOrderState().equals("04");

                                    // Voice plays for any order new to this terminal, and for a
                                    // paid order that arrives as a single push.
                                    newOrderVoice = !hasLocalOrder || (isSinglePush && isPay);

                                    boolean localOrderStatePay = hasLocalOrder && lastModel.getOrderState().equals("02");

                                    boolean isLocalStateMatch = (hasLocalOrder && newOrderState03 && "03".equals(lastModel.getOrderState()))
                                            || (hasLocalOrder && newOrderState04 && "05".equals(lastModel.getOrderState()));

                                    // The non-short-circuit "&" still evaluates isSinglePush, so
                                    // the result is true only on a single push. It prints for a
                                    // new order in "03"/"04", for a repeated "03"/"03" or
                                    // "05"/"04" state pair, or for stored "02" moving to
                                    // "03"/"04".
                                    isNeedAutoPrint = (!hasLocalOrder && (newOrderState03 || newOrderState04) || isLocalStateMatch
                                            || localOrderStatePay && (newOrderState03 || newOrderState04)) & isSinglePush;


                                    boolean isEleChannel = "02".equals(channelType);
                                    boolean isMTChannel = "04".equals(channelType) || "17".equals(channelType);
                                    boolean isDouYinChannel = "09".equals(channelType);
                                    boolean isJdChannel = "16".equals(channelType);
                                    boolean isAomiChannel = "14".equals(channelType);
                                    boolean isDouyinHourChannel = "15".equals(channelType);

                                    if (isEleChannel) {
                                        DeviceLogUtils.packageLog(logBuffer, "淘宝闪购渠道订单，payFinish=" + isPay + " 自动接单=" + SSAppConfig.getSpShopInfoConfig().isAutoOrderELM());
                                    } else if (isMTChannel) {
                                        DeviceLogUtils.packageLog(logBuffer, "美团渠道订单，payFinish=" + isPay + " 自动接单=" + SSAppConfig.getSpShopInfoConfig().isAutoOrderMT());
                                    } else if (isDouYinChannel) {
                                        DeviceLogUtils.packageLog(logBuffer, "抖音渠道订单，payFinish=" + isPay + " 自动接单=" + SSAppConfig.getSpShopInfoConfig().isAutoOrderDouyin());
                                    } else if (isDouyinHourChannel) {
                                        DeviceLogUtils.packageLog(logBuffer, "抖音小时达渠道订单，payFinish=" + isPay + " 自动接单=" + SSAppConfig.getSpShopInfoConfig().isAutoOrderDouyinHour());
                                    } else if (isJdChannel) {
                                        DeviceLogUtils.packageLog(logBuffer, "京东渠道订单，payFinish=" + isPay + " 自动接单=" + SSAppConfig.getSpShopInfoConfig().isAutoOrderJd());
                                    } else if (isAomiChannel) {
                                        DeviceLogUtils.packageLog(logBuffer, "澳觅渠道订单，payFinish=" + isPay + " 自动接单=" + SSAppConfig.getSpShopInfoConfig().isAutoOrderAomi());
                                    }

                                    //已支付且对应渠道开启自动接单
                                    if (isPay && ((SSAppConfig.getSpShopInfoConfig().isAutoOrderELM() && isEleChannel) || (SSAppConfig.getSpShopInfoConfig().isAutoOrderMT() && isMTChannel)
                                            || (SSAppConfig.getSpShopInfoConfig().isAutoOrderDouyin() && isDouYinChannel) || (SSAppConfig.getSpShopInfoConfig().isAutoOrderDouyinHour() && isDouyinHourChannel) || (SSAppConfig.getSpShopInfoConfig().isAutoOrderJd() && isJdChannel)
                                            || (SSAppConfig.getSpShopInfoConfig().isAutoOrderAomi() && isAomiChannel))) {

                                        orderHandle(model, true, "01", null);
                                    }
                                } else {
                                    isNeedAutoPrint = false;
                                    newOrderVoice = false;
                                }
                                break;

                            default:
                                if (isHeavyOrder) {
                                    newOrderVoice = (hasLocalOrder && !lastModel.isDoneOrder() && model.isDoneOrder()) || (!hasLocalOrder && model.isDoneOrder());
                                    DeviceLogUtils.packageLog(logBuffer, "小程序重餐渠道订单");
                                    isNeedAutoPrint = newOrderVoice;
                                } else {

                                    // A light mini-program order speaks for a new order, for a
                                    // paid order while auto-accept is off, or on auto-accept or
                                    // completion. It stays silent whenever the new order is still
                                    // unpaid.
                                    boolean isPayWithoutAutoOrder = !SSAppConfig.getSpShopInfoConfig().isAutoOrderWXMiNi() && isPay;
                                    boolean autoOrderWXMiNi = (!hasLocalOrder || (hasLocalOrder && isLocalCanPay)) && SSAppConfig.getSpShopInfoConfig().isAutoOrderWXMiNi() && model.getOrderState().equals("03");
                                    boolean orderComplete = ((!hasLocalOrder || (hasLocalOrder && isLocalCanPay)) && SSAppConfig.getSpShopInfoConfig().isAutoOrderWXMiNi() && (model.getOrderState().equals("05") || model.getOrderState().equals("04")));

                                    isNeedAutoPrint = autoOrderWXMiNi || orderComplete;
                                    newOrderVoice = (!hasLocalOrder || isPayWithoutAutoOrder || autoOrderWXMiNi || orderComplete) && !model.isNotPay();

                                    DeviceLogUtils.packageLog(logBuffer, "小程序轻餐渠道订单，payFinish=" + isPay + " 自动接单=" + autoOrderWXMiNi + " 自动完成=" + orderComplete);
                                }
                                break;
                        }

                        //判断是否终端号正确
                        if (isNeedAutoPrint) {
                            // Mini-program orders are printed only by the store's default device.
                            // Heavy orders check the meal-confirm channel and light orders the
                            // order channel. All other orders print only on the terminal recorded
                            // in tmTalvatiaId.
                            boolean checkDefaultTerm = (isHeavyOrder && DataConstants.ChannelType.FyMinApp.contains(model.getMealConfirmChannel()))
                                    || (!isHeavyOrder && DataConstants.ChannelType.FyMinApp.contains(model.getChannelType()));

                            if (checkDefaultTerm) {
                                isNeedAutoPrint = LoginCtrl.getInstance().getUserModel().isDefaultDevice();
                                DeviceLogUtils.packageLog(logBuffer, " 终端号： " + LoginCtrl.getInstance().getUserModel().getTermId() + "   门店默认终端号 : " + LoginCtrl.getInstance().getUserModel().getDefaultTermId());
                            } else {
                                isNeedAutoPrint = model.getTmTalvatiaId().equals(LoginCtrl.getInstance().getUserModel().getTermId());
                            }
                        }

                        //旧油品业务：只打印绑定油枪的订单
                        if (!LoginCtrl.getInstance().getUserModel().isBusiNewGas() && LoginCtrl.getInstance().getUserModel().isBusiGas() && LMAppConfig.isPhonePosProject() && DataConstants.ChannelType.FyChannels.contains(model.getChannelType())) {
                            if (model.getOrderState().equals("03") || model.getOrderState().equals("05")) {
                                String bindGasGunIdStr = MmkvUtil.get("bind_gas_gun", "");
                                DeviceLogUtils.packageLog(logBuffer, "该设备 绑定的油枪 bindGasGunIdStr ： " + bindGasGunIdStr);
                                boolean isTempOrder = false;

                                //订单只有一个商品
                                if (model.getDetailList().size() == 1) {
                                    OrderProductModel product = model.getDetailList().get(0);
                                    if (product != null) {
                                        ProductModel goodModel = SqliteProductManager.getInstance().findProduct(product.getGoodsId());
                                        if (goodModel != null && goodModel.isTempGood()) {
                                            DeviceLogUtils.packageLog(logBuffer, "该设备 有临时商品 ");
                                            isTempOrder = true;
                                        }
                                    }
                                }

                                if (!isTempOrder) {
                                    if (!TextUtils.isEmpty(bindGasGunIdStr)) {
                                        boolean isPayBindGasGun = false;

                                        //遍历商品编号
                                        for (OrderProductModel product : model.getDetailList()) {
                                            // This is substring matching on the stored string. An
                                            // id that appears inside a longer id in the string
                                            // will also match.
                                            if (bindGasGunIdStr.contains("" + product.getGoodsId())) {
                                                DeviceLogUtils.packageLog(logBuffer, "该订单有 绑定的油枪 商品 ： " + product.getGoodsName());
                                                newOrderVoice = true;
                                                isNeedAutoPrint = true;
                                                isPayBindGasGun = true;

                                                break;
                                            }
                                        }

                                        if (!isPayBindGasGun) {
                                            isNeedAutoPrint = false;
                                            newOrderVoice = false;
                                        }
                                    } else {
                                        newOrderVoice = isNeedAutoPrint;
                                    }
                                }

                            }
                        }

                        boolean outSourceOrder = model.isThirdOrder() || model.isFyThirdOrder();

                        //全单退款
                        boolean isCancelOrderPrint;
                        if (outSourceOrder) {
                            // A refund ticket is printed only for orders already stored locally.
                            // Third-party orders use the refund state set, and own orders need
                            // both the stored and the new state to be "99".
                            isCancelOrderPrint = !hasLocalOrder ? false : DataConstants.OrderStatus.thirdRefundStates.contains(model.getOrderState());
                        } else {
                            isCancelOrderPrint = !hasLocalOrder ? false : lastModel.getOrderState().equals("99") && model.getOrderState().equals("99");
                        }

                        // On the desk project, only the order cached under "dcb_print_order" may
                        // print or speak. A non-POS device never prints. Refund and kitchen
                        // tickets are always off.
                        if (LMAppConfig.isDeskProject()) {
                            String cacheOrderNo = MmkvUtil.get("dcb_print_order", "");
                            boolean isTheLastTimeOrder = !TextUtils.isEmpty(cacheOrderNo) && model.getOrderNoStr().equals(cacheOrderNo);

                            //点餐宝
                            if (isSinglePush && !isTheLastTimeOrder) {
                                DeviceLogUtils.packageLog(logBuffer, "   点餐宝 推送订单不打印 不语音播报 ");
                                isNeedAutoPrint = false;
                                newOrderVoice = false;
                            } else if (!CustomApplicaiton.isPosDevice) {
                                isNeedAutoPrint = false;
                            }

                            if (!isTheLastTimeOrder) {
                                isNeedAutoPrint = false;
                                newOrderVoice = false;
                            }

                            DeviceLogUtils.packageLog(logBuffer, "该设备  print ： " + isNeedAutoPrint + "  newOrderVoice ： " + newOrderVoice + "  isPrintBack : false  dcb cacheOrderNo " + cacheOrderNo + " CustomApplicaiton.isPosDevice  :" + CustomApplicaiton.isPosDevice);

                            //点餐宝不打印退款单和后厨单
                            isCancelOrderPrint = false;
                            newPrintState = false;
                        }

                        // The cached desk order number is cleared after it prints, so later pushes
                        // of the same order do not print again.
                        if (isNeedAutoPrint) {
                            MmkvUtil.remove("dcb_print_order");
                        }

                        // These flags are written onto the model because the print and voice
                        // managers read them from it instead of from these locals.
                        model.needPrint = isNeedAutoPrint;
                        model.newOrderVoice = newOrderVoice;

                        boolean isPrintTriggerOrder = model.isThirdOrder();

                        DeskInfoModel deskInfoModel = null;

                        if (isCancelOrderPrint) {
                            DeviceLogUtils.packageLog(logBuffer, "退款订单，执行打印退款小票 autoPrint=" + isPrintTriggerOrder + " needPrint=" + model.needPrint + " newOrderVoice=" + model.newOrderVoice + " isThirdOrder=" + outSourceOrder);
                            //打印退款小票
                            PrintManager.getInstance().printRefundTicket(model, true);
                            //订单取消后打印后厨小票
                            if (outSourceOrder) {
                                PrintManager.getInstance().printHeavyOrder(CartAction.ORDER_CANCEL, model);
                            }
                        } else {
                            // Desk printing is marked only for single pushes. Heavy orders also
                            // need this mark for the pad-cancel kitchen print below.
                            model.useDeskPrint = isSinglePush;
                            // Only heavy orders bound to a table, meaning a non-empty table id,
                            // update desk state. A null table id would throw here, and the catch
                            // would turn that into a parse failure.
                            if (isHeavyOrder && model.getTableTalvatiaId().length() > 0) {

                                deskInfoModel = orderInfoUpdateDeskInfo(lastModel, model);

                                DeviceLogUtils.packageLog(logBuffer, "model.isCanPay ：" + model.isCanPay());

                                if (model.isCanPay() && OrderUtils.isPayLevelProduct(model)) {
                                    DeviceLogUtils.packageLog(logBuffer, "有餐标");
                                    PrintManager.getInstance().printLevelProductPayTicket(model);
                                }
                                DeviceLogUtils.packageLog(logBuffer, "桌台订单，deskInfoModel=" + (deskInfoModel));

                                //自动删除挂单待提交的重餐商品
                                CartHelps.autoClearPeedingHeavyProducts(deskInfoModel);

                                if (!isBarOrder) {
                                    boolean oldNotCancelOrder = hasLocalOrder && !lastModel.isCancelOrder();
                                    // A cancellation still prints to the kitchen when it comes as
                                    // a desk-print push from this terminal and the stored copy was
                                    // not yet cancelled.
                                    boolean isPadReceiveCancel = model.useDeskPrint && isOrderCancel && oldNotCancelOrder && tmFid;

                                    boolean printHeavyOrder = false;
                                    if (newPrintState && (!isOrderCancel || isPadReceiveCancel)) {
                                        printHeavyOrder = true;
                                        PrintManager.getInstance().printHeavyOrder(model);
                                    }
                                    DeviceLogUtils.packageLog(logBuffer, "重餐订单：发起后厨/客单打印 lastNotCancel=" + oldNotCancelOrder + " isPadCancel=" + isPadReceiveCancel + " printHeavyOrder=" + printHeavyOrder);
                                } else {
                                    boolean printHeavy = false;
                                    // A bar order prints only when it is done and has a desk.
                                    // Otherwise needPrint is cleared, so printOrder below skips it
                                    // too.
                                    if (deskInfoModel != null && model.isDoneOrder()) {
                                        if (newPrintState && model.needPrint) {
                                            printHeavy = true;
                                            PrintManager.getInstance().printHeavyOrder("ca_5", model);
                                        }
                                    } else {
                                        model.needPrint = false;
                                    }
                                    DeviceLogUtils.packageLog(logBuffer, "酒吧订单：发起后厨/客单打印 printHeavyOrder=" + printHeavy);
                                }

                            } else {
                                //轻餐打印后厨单
                                boolean printLightBack = false;
                                if (model.needPrint && newPrintState) {
                                    printLightBack = true;
                                    PrintManager.getInstance().printHeavyOrder("ca_5", model);
                                }
                                DeviceLogUtils.packageLog(logBuffer, "轻餐订单，发起后厨/客单打印 printHeavyOrder=" + printLightBack + " 发起打印押金单=false");
                            }

                            if (model.getNotConfirmDishCount() > 0) {
                                DeviceLogUtils.packageLog(logBuffer, "有未确认的菜品，提示确认菜品");
                                VoiceSpeaker.getInstance().speakWaitConfirmOrder();
                            }

                            if (model.getNotConfirmDishCount() > 0) {
                                VoiceSpeaker.getInstance().speakWaitConfirmOrder();
                            }

                            DeviceLogUtils.packageLog(logBuffer, "正常订单 autoPrint=" + isPrintTriggerOrder + " needPrint=" + model.needPrint + " newOrderVoice=" + model.newOrderVoice + " useDeskPrint=" + model.useDeskPrint);
                            PrintManager.getInstance().printOrder(model, isPrintTriggerOrder);
                        }

                        VoiceSpeaker.getInstance().speak(model);
                        if (model.isCustomerCancel()) {
                            DeviceLogUtils.packageLog(logBuffer, "第三方订单取消，需要确认，语音播报和提示框通知");
                            VoiceSpeaker.getInstance().speakRefundConfirmOrder();
                            OrderManager.getInstance().sendRefundConfirmMsg();
                        }

                        // When a desk was updated, the order is saved again through the forced
                        // path so desk state and the database stay consistent. Otherwise a normal
                        // save stores the flags set above.
                        if (deskInfoModel != null) {
                            DeskStateManager.getInstance().updateOrderModel(model, true);
                            SqliteProductManager.getInstance().saveOrUpdateOrder(model, true);
                        } else {
                            SqliteProductManager.getInstance().saveOrUpdateOrder(model);
                        }
                    }
                }


                //充电订单被删除且未到期时，停止对应充电口充电（含双联/左/右口）
                if (LMAppConfig.isZZTQProject() && model.getDetailList() != null) {
                    Map<String, OrderProductModel> latestProductByPort = new HashMap<>();
                    for (OrderProductModel product : model.getDetailList()) {
                        if (!product.isChargeProduct()) {
                            continue;
                        }
                        ChargingMemoUtils.ChargingMemoInfo memoInfo = ChargingMemoUtils.parse(product.getChargingMemo());
                        if (memoInfo == null) {
                            continue;
                        }
                        List<String> targetPorts = new ArrayList<>();
                        if ("BOTH".equals(memoInfo.port)) {
                            targetPorts.add("LEFT");
                            targetPorts.add("RIGHT");
                        } else {
                            targetPorts.add(memoInfo.port);
                        }

                        for (String port : targetPorts) {
                            OrderProductModel latestInPort = latestProductByPort.get(port);
                            if (latestInPort == null) {
                                latestProductByPort.put(port, product);
                                continue;
                            }
                            ChargingMemoUtils.ChargingMemoInfo latestInfo = ChargingMemoUtils.parse(latestInPort.getChargingMemo());
                            // If the current holder's memo cannot be parsed, it is kept, and the
                            // newer product does not replace it.
                            if (latestInfo != null && memoInfo.orderTimestampMs > latestInfo.orderTimestampMs) {
                                latestProductByPort.put(port, product);
                            }
                        }
                    }

                    Set<String> stopPorts = new HashSet<>();
                    for (Map.Entry<String, OrderProductModel> entry : latestProductByPort.entrySet()) {
                        String port = entry.getKey();
                        OrderProductModel latestProduct = entry.getValue();
                        if (!latestProduct.isDelete()) {
                            continue;
                        }
                        ChargingMemoUtils.ChargingMemoInfo memoInfo = ChargingMemoUtils.parse(latestProduct.getChargingMemo());
                        if (memoInfo == null) {
                            continue;
                        }
                        // The end time is the order time plus the duration in minutes. For
                        // example, 30 minutes adds 1,800,000 ms. Only deleted products that are
                        // still within this window stop their port.
                        long endTimeMs = memoInfo.orderTimestampMs + (memoInfo.durationMinutes * 60L * 1000L);
                        if (endTimeMs > System.currentTimeMillis()) {
                            String refundMessageKey = buildZztqStopChargingRefundKey(model, latestProduct, port);
                            // The refund key makes sure each stop is sent once, even when the same
                            // order is pushed or parsed again.
                            if (!tryMarkHandledZztqStopChargingRefund(refundMessageKey)) {
                                XLog.i("充电订单退单停止消息已处理，跳过重复发送：" + refundMessageKey);
                                continue;
                            }
                            stopPorts.add(port);
                        }
                    }

                    if (!stopPorts.isEmpty()) {
                        // LEFT and RIGHT together are sent as one "BOTH" event. Otherwise the one
                        // remaining port is sent.
                        String stopPort = stopPorts.contains("LEFT") && stopPorts.contains("RIGHT")
                                ? "BOTH"
                                : stopPorts.iterator().next();
                        XLog.i("充电订单被删除且未到期，停止充电口：" + stopPort);
                        EventBusHelp.post(new ModelMessage(92, stopPort));
                    }
                }

                // On success, callers get the parsed model in place of the raw JSON.
                status.obj = model;
            } catch (Exception e) {
                DeviceLogUtils.packageLog(logBuffer, "解析订单失败：" + e.getMessage());
                status.msg = I18nUtils.getString(R.string.yi_chang_cuo_wu);
                status.success = false;
            }

            // The log block is closed on both success and failure, so each order's log entry is
            // always ended.
            DeviceLogUtils.packageLogEnd(logBuffer);

        } else {
            ActivityManager.getInstance().handleHttpError(status);
        }
    }

}
