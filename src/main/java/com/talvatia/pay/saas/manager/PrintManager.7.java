package com.talvatia.pay.saas.manager;
import android.text.TextUtils;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.device.SSDeviceManager;
import com.talvatia.pay.device.bean.AbstractLineBean;
import com.talvatia.pay.device.bean.NetTicketBean;
import com.talvatia.pay.device.bean.SimpleLineBean;
import com.talvatia.pay.device.bean.TicketPrintBean;
import com.talvatia.pay.device.constants.TicketAlign;
import com.talvatia.pay.device.constants.TicketTextSize;
import com.talvatia.pay.device.utils.DeviceLogUtils;
import com.talvatia.pay.saas.LMAppConfig;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.config.SSAppConfig;
import com.talvatia.pay.saas.constants.DataConstants;
import com.talvatia.pay.saas.data.ConstHelps;
import com.talvatia.pay.saas.data.DataManager;
import com.talvatia.pay.saas.jarmodel.OrderModel;
import com.talvatia.pay.saas.jarmodel.OrderProductModel;
import com.talvatia.pay.saas.login.LoginCtrl;
import com.talvatia.pay.saas.model.CartAction;
import com.talvatia.pay.saas.model.ChangeOrderProductModel;
import com.talvatia.pay.saas.model.DeskInfoModel;
import com.talvatia.pay.saas.model.PrintColumnModel;
import com.talvatia.pay.saas.model.PrintDeviceModel;
import com.talvatia.pay.saas.model.ProductModel;
import com.talvatia.pay.saas.model.oldModels.ExtendOrderModelObject;
import com.talvatia.pay.saas.template.BaseTemplate;
import com.talvatia.pay.saas.template.PrintTemplateManager;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.saas.utils.PrintHelps;
import com.talvatia.pay.saas.utils.PrinterUtil;
import com.talvatia.pay.saas.utils.StringHelp;
import com.talvatia.pay.saas.utils.TicketHelps;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

/**
 * Builds and sends the order tickets for one print event. It has two outputs: a customer ticket
 * (ticketPrintBean, sent once to every id from TicketHelps.getPrintId) and kitchen tickets, which
 * addBackPrint groups per printer into netTicketBeanMap. The method is synchronized, so two events
 * for the same order never interleave their ticket building or the print-state update at the end.
 */
public class PrintManager {

    /**
     * 制作单/客单/加菜单/撤单/催菜单打印
     *
     * @param event                    打印事件
     * @param model                    订单
     * @param reBackPrintDishDetailIds 需要打印的菜品明细号，为空时按订单菜品打印
     */
    public synchronized void printHeavyOrder(String event, OrderModel model, List<Long> reBackPrintDishDetailIds, boolean tempFastPrint) {
        // This check runs before anything else. If the device may not print, nothing is logged
        // into the package log and nothing is sent.
        if (!LMAppConfig.isDCBCanPosPrint()) {
            XLog.d(" 点餐宝pos 不去打印  :");
            return;
        }
        if (model == null) {
            return;
        }
        // Heavy orders print the table name and guest count and can get a customer ticket. Light
        // orders print the meal code, and no customer ticket is ever sent for them.
        boolean isHeavyOrder = model.isHeavyOrder();
        // 点餐宝下单：才判断是否是 当前设备下单校验
        String localTermId = LoginCtrl.getInstance().getUserModel().getTermId();
        // Template "02" lays out the customer ticket. Several lines shared with the kitchen
        // tickets also take their text size from it.
        BaseTemplate customerDishTemplate = PrintTemplateManager.getTemplast().getTemplate("02");
        StringBuffer packageLog = new StringBuffer();
        DeviceLogUtils.packageLogStart(packageLog, "制作单/客单/加菜单/撤单/崔菜单打印。");
        boolean isFirstUpdate;
        // isFirstUpdate picks the "make" title (template "03") over the "add dish" title (template
        // "05"). For a post-pay order it is true only while the update time still equals the
        // create time. getRecUpdTm() must not be null here.
        if (isHeavyOrder) {
            if (!model.isAllBefourPay()
                    && (!model.isOnlyWxBefourPay()
                    || !"00".equals(model.getChannelType()))) {
                // This uses string equality of the two timestamps, so any later update makes the
                // order count as an add-dish print.
                isFirstUpdate = model.getRecUpdTm().equals(model.getCrtTmStr());
            } else {
                isFirstUpdate = model.isAfterEatFirstPay();
            }
        } else {
            isFirstUpdate = true;
        }
        // 只打印当前设备下单的菜品
        boolean justMerger = true;
        //吧台模式 只有下单人才去打印
        if (isHeavyOrder && LoginCtrl.getInstance().getUserModel().isBarBusi()
                && "01".equals(model.getMealConfirmChannel())) {
            // getTermId() must not be null. An order from another terminal returns here before any
            // package log is started or closed.
            if (!localTermId.equals(model.getTmTalvatiaId())) {//如果不是下单人，则不去打印
                return;
            }
            // If justMerger stays true, the product loop below skips every dish whose
            // getDishTalvatiaId() differs from this terminal's id.
            justMerger = false;
        }
        List<ChangeOrderProductModel> needPrintProductModels = null;
        boolean printCustomerTicket = false, printBackTicket = false;
        boolean isCheckGoodsList = false;
        // 是否退单打印
        boolean isRefundPrint = false;
        // 是否重打制作单
        boolean makeAgain = false;
        // 传给 getOrderProductCashier 的操作人取值方式
        boolean cashierByOrder = false;
        // Refund and cancel states take this branch. Every dish goes in as type 2, and both the
        // customer ticket and the kitchen tickets are requested.
        if (DataConstants.OrderStatus.thirdRefundStates.contains(model.getOrderState())) {//退单
            DeviceLogUtils.packageLog(packageLog, "撤单打印小票");
            if (!SSAppConfig.getTicketConfig().isCancelPrintReceipt()) {//不打印
                DeviceLogUtils.packageLogEnd(packageLog, "撤单不打印菜单【设置isCancelPrintReceipt = false】");
                return;
            }
            if (model.isMergeOrder()) {
                DeviceLogUtils.packageLogEnd(packageLog, "撤单不打印菜单【合单】");
                return;
            }
            // When allProduct is true, only deleted dishes (or every dish of a third-party order)
            // are printed. When it is false, the undeleted dishes are printed, or exactly the
            // requested detail numbers.
            boolean allProduct = false;
            if (isHeavyOrder) {
                if (ConstHelps.isBarBusiOrder(model)) {
                    if (model.isCancelOrder()) {
                        DeviceLogUtils.packageLogEnd(packageLog, "撤单不打印菜单【酒吧模式撤单不打单】");
                        return;
                    }
                    allProduct = true;
                } else if (tempFastPrint) {
                    allProduct = true;
                } else {
                    // For a heavy order outside bar mode and fast print, state "99" prints
                    // nothing.
                    if ("99".equals(model.getOrderState())) {//重餐退款不打单
                        DeviceLogUtils.packageLogEnd(packageLog, "撤单不打印菜单【重餐退款不打单】");
                        return;
                    }
                }
            } else {
                // A light-order cancel prints only when the order is a third-party order.
                if (!model.isThirdOrder() && model.isCancelOrder()) {//仅打印第三方
                    DeviceLogUtils.packageLogEnd(packageLog, "轻餐取消订单不打印");
                    return;
                }
                allProduct = true;
            }
            boolean isThirdOrder = model.isThirdOrder() || model.isFyThirdOrder();
            List<ChangeOrderProductModel> allList = new ArrayList<>(model.getDetailList().size());
            for (OrderProductModel orderProductModel : model.getDetailList()) {
                if (allProduct) {
                    if (orderProductModel.isDelete() || isThirdOrder) {//已删除菜品或者第三方订单
                        // With no requested ids, every deleted or third-party dish is added. With
                        // requested ids, only those that match are added. The empty branch falls
                        // through to the add below on purpose.
                        if (reBackPrintDishDetailIds == null || reBackPrintDishDetailIds.isEmpty()) {
                        } else {
                            if (reBackPrintDishDetailIds.contains(orderProductModel.getDetailNo())) {
                                allList.add(new ChangeOrderProductModel(orderProductModel, 2));
                            }
                            continue;
                        }
                        allList.add(new ChangeOrderProductModel(orderProductModel, 2));
                    }
                    continue;
                }
                if (reBackPrintDishDetailIds == null || reBackPrintDishDetailIds.isEmpty()) {
                    if (!orderProductModel.isDelete()) {//未删除
                        allList.add(new ChangeOrderProductModel(orderProductModel, 2));
                    }
                } else {
                    if (reBackPrintDishDetailIds.contains(orderProductModel.getDetailNo())) {
                        allList.add(new ChangeOrderProductModel(orderProductModel, 2));
                    }
                }
            }
            // The refund path skips the customer-ticket count check and the both-disabled check
            // that the else branch performs.
            isRefundPrint = true;
            printCustomerTicket = true;
            printBackTicket = true;
            needPrintProductModels = allList;
        } else {
            // Event "ca_10" prints the customer ticket only. Its product list comes from
            // checkGoodsUpdate below.
            if ("ca_10".equals(event)) {
                needPrintProductModels = null;
                isCheckGoodsList = true;
                printCustomerTicket = true;
                printBackTicket = false;
                cashierByOrder = true;
            } else if ("ca_3".equals(event) || "ca_4".equals(event)) {
                // Events "ca_3" and "ca_4" list every undeleted dish that can print, as type 1.
                // "ca_4" reprints the kitchen ticket with the "make again" title. "ca_3" prints
                // the customer ticket only.
                needPrintProductModels = new ArrayList<>(model.getDetailList().size());
                for (OrderProductModel orderProductModel : model.getDetailList()) {
                    if (!orderProductModel.isCanPrint()) {
                        DeviceLogUtils.packageLog(packageLog, " 菜品未支付 不打印 ： " + orderProductModel.getGoodsNameMainLanguage());
                        continue;
                    }
                    if (!orderProductModel.isDelete()) {
                        needPrintProductModels.add(new ChangeOrderProductModel(orderProductModel, 1));
                    }
                }
                if ("ca_4".equals(event)) {
                    printCustomerTicket = false;
                    printBackTicket = true;
                    makeAgain = true;
                } else {
                    printCustomerTicket = true;
                    printBackTicket = false;
                }
                cashierByOrder = true;
            } else if ("ca_5".equals(event)) {
                needPrintProductModels = new ArrayList<>(model.getDetailList().size());
                for (OrderProductModel orderProductModel : model.getDetailList()) {
                    if (!orderProductModel.isCanPrint()) {
                        DeviceLogUtils.packageLog(packageLog, " 菜品未支付 不打印 ： " + orderProductModel.getGoodsNameMainLanguage());
                        continue;
                    }
                    if (!orderProductModel.isDelete()) {
                        needPrintProductModels.add(new ChangeOrderProductModel(orderProductModel, 1));
                    }
                }
                isFirstUpdate = true;
                printCustomerTicket = false;
                printBackTicket = true;
                cashierByOrder = true;
            } else if ("ca_6".equals(event)) {// 换桌后打印
                needPrintProductModels = new ArrayList<>(model.getDetailList().size());
                for (OrderProductModel orderProductModel : model.getDetailList()) {
                    if (!orderProductModel.isCanPrint()) {
                        DeviceLogUtils.packageLog(packageLog, " 菜品未支付 不打印 ： " + orderProductModel.getGoodsNameMainLanguage());
                        continue;
                    }
                    if (!orderProductModel.isDelete()) {
                        needPrintProductModels.add(new ChangeOrderProductModel(orderProductModel, 1));
                    }
                }
                printCustomerTicket = false;
                printBackTicket = true;
            } else if (CartAction.PRODUCT_EXPEDTED.equals(event) || "ca_23".equals(event)) {
                needPrintProductModels = new ArrayList<>(model.getDetailList().size());
                if (reBackPrintDishDetailIds != null && !reBackPrintDishDetailIds.isEmpty()) {
                    for (OrderProductModel orderProductModel : model.getDetailList()) {
                        if (!orderProductModel.isCanPrint()) {
                            DeviceLogUtils.packageLog(packageLog, " 菜品未支付 不打印 ： " + orderProductModel.getGoodsNameMainLanguage());
                            continue;
                        }
                        if (!orderProductModel.isDelete()) {
                            if (orderProductModel.isContainsId(reBackPrintDishDetailIds, null)) {
                                needPrintProductModels.add(new ChangeOrderProductModel(orderProductModel, 1));
                            }
                        }
                    }
                } else {
                    for (OrderProductModel orderProductModel : model.getDetailList()) {
                        if (!orderProductModel.isCanPrint()) {
                            DeviceLogUtils.packageLog(packageLog, " 菜品未支付 不打印 ： " + orderProductModel.getGoodsNameMainLanguage());
                            continue;
                        }
                        if (!orderProductModel.isDelete()) {
                            needPrintProductModels.add(new ChangeOrderProductModel(orderProductModel, 1));
                        }
                    }
                }
                isFirstUpdate = false;
                justMerger = false;
                printCustomerTicket = false;
                printBackTicket = true;
            } else {
                // All other events take the goods list that checkGoodsUpdate derives from the
                // order and print both tickets.
                needPrintProductModels = null;
                isCheckGoodsList = true;
                printCustomerTicket = true;
                printBackTicket = true;
                cashierByOrder = true;
            }
            if (isCheckGoodsList) {
                try {
                    // If the check throws, the package log is closed, the message is shown as a
                    // toast, and nothing prints.
                    needPrintProductModels = ExtendOrderModelObject.INSTANCE.checkGoodsUpdate(model);
                } catch (Exception e) {
                    e.printStackTrace();
                    DeviceLogUtils.packageLogEnd(packageLog, " 制作单/客单/加菜单/撤单/崔菜单打印。 异常 " + e.getMessage());
                    AppInfoUtils.toast(e.getMessage());
                    return;
                }
            }
            //如果设置客单打印份数为0 就不打印客单
            if (printCustomerTicket) {
                // A customer print count below 1 turns the customer ticket off. A count of 2 later
                // prints it twice through setPrintCount.
                if (SSAppConfig.getTicketConfig().getCustomerPintCount() < 1) {
                    printCustomerTicket = false;
                }
            }

            // This log dereferences needPrintProductModels. It relies on checkGoodsUpdate never
            // returning null.
            DeviceLogUtils.packageLog(packageLog, "打印内容状态和数量：printBackTicket="
                    + printBackTicket
                    + " printCustomerTicket=" + printCustomerTicket
                    + " list.size=" + needPrintProductModels.size()
            );

            if (!printBackTicket && !printCustomerTicket) {
                DeviceLogUtils.packageLogEnd(packageLog, "设置不打印后厨和客单，无打印内容 ");
                return;
            }
        }

        // An empty list stops the method here. Later code reads element 0 without another check.
        if (needPrintProductModels == null || needPrintProductModels.size() < 1) {
            DeviceLogUtils.packageLogEnd(packageLog, "没有可打印的内容");
            return;
        }

        StringBuilder orderMenoSb = getOrderMenoSb(model);
        String[] dishMemoSb = null;
        if (!TextUtils.isEmpty(orderMenoSb)) {
            String orderMemo = orderMenoSb.toString();
            // The order memo is split on commas into dishMemoSb, which is used to derive each
            // dish's order memo.
            dishMemoSb = orderMemo.split(",");
        }
        TicketPrintBean ticketPrintBean = new TicketPrintBean();
        ticketPrintBean.setPrintCount(1);
        // getTicketImageBean() is called twice, once for the null test and once to add the line.
        if (getTicketImageBean().image != null && customerDishTemplate.isShow("mchntLogo")) {
            ticketPrintBean.addLineBean(getTicketImageBean());
        }
        ticketPrintBean.addLineBean(new SimpleLineBean(customerDishTemplate.getTextSize("shopName"),
                TicketAlign.CENTER, LoginCtrl.getInstance().getUserModel().getShopName()));

        // The first dish's type decides the title, the template, the sign and the cashier for the
        // whole print, even when later dishes differ.
        ChangeOrderProductModel changeOrderProductModel = needPrintProductModels.get(0); //首个打印菜品的类型
        boolean isNewAdd = changeOrderProductModel.type == 1;//是否是新增加菜
        boolean isHurryTicket;
        BaseTemplate template;
        String title;
        // The refund template "04" is used for refund prints, for fast prints, and whenever the
        // first dish is not new. The ids "03", "05" and "06" are the make, add and
        // hurry/order-dish templates.
        if (!isRefundPrint && isNewAdd && !tempFastPrint) {
            String templateType;
            if (isNewAdd && isFirstUpdate) {
                templateType = "03";
                title = getTicketString(R.string.order_print_ticket_make);
                isHurryTicket = false;
            } else if (CartAction.PRODUCT_EXPEDTED.equals(event)) {
                templateType = "06";
                title = getTicketString(R.string.order_print_ticket_hurry);
                isHurryTicket = true;
            } else {
                if ("ca_23".equals(event)) {
                    templateType = "06";
                    title = getTicketString(R.string.order_print_order_dish);
                } else {
                    templateType = "05";
                    title = getTicketString(R.string.order_print_ticket_add_make);
                }
                isHurryTicket = false;
            }
            // The "make again" title and the change-desk title replace the title chosen above but
            // keep that template.
            if (makeAgain) {
                title = getTicketString(R.string.order_print_ticket_make_again);
            } else if (event.equals("ca_6")) {
                title = getTicketString(R.string.order_print_ticket_change_desk);
            }
            template = PrintTemplateManager.getTemplast().getTemplate(templateType);
        } else {
            template = PrintTemplateManager.getTemplast().getTemplate("04");
            title = getTicketString(R.string.order_print_ticket_refund);
            isHurryTicket = false;
        }


        ticketPrintBean.addLineStr();
        addOrderNo(customerDishTemplate, model, ticketPrintBean);
        addOrdeNoAndGuests(customerDishTemplate, model, ticketPrintBean);

        SimpleLineBean printMemo = null;
        // The memo line is added to the customer ticket now. printMemo, sized with the kitchen
        // template, is passed to each kitchen ticket. It is built only when the first dish is new.
        if (!TextUtils.isEmpty(orderMenoSb) && isNewAdd) {
            SimpleLineBean printMemo_ = new SimpleLineBean(customerDishTemplate.getTextSize("userMemo"),
                    TicketAlign.LEFT, getTicketString(R.string.order_print_user_memo) + orderMenoSb, false);
            printMemo = new SimpleLineBean(template.getTextSize("userMemo"),
                    TicketAlign.LEFT, getTicketString(R.string.order_print_user_memo) + orderMenoSb, false);
            ticketPrintBean.addLineBean(printMemo_);
        }

        if (!TextUtils.isEmpty(model.getOrderCancelReason())) {
            ticketPrintBean.addLineBean(new SimpleLineBean(customerDishTemplate.getTextSize("dishCancelReason"),
                    TicketAlign.LEFT, getTicketString(R.string.order_print_dish_cancel_reason) + model.getOrderCancelReason(), false));
        }

        ticketPrintBean.addLineStr();
        AbstractLineBean tableNameLine = null;
        // tableNameLine, crtTm, cashierId and orderNo are built once here and shared by every
        // kitchen ticket.
        if (isHeavyOrder) {
            tableNameLine = PrintHelps
                    .getDoubleColumNotByWeight(template,
                            "tableName", "guestsCount",
                            getTicketString(R.string.zhuo_tai_b_1) + model.getDeskName(),
                            getTicketString(R.string.order_print_guests_count) + model.getGuestsCount() + getTicketString(R.string.day_order_people_unit));
        } else {
            tableNameLine = new SimpleLineBean(
                    template.getTextSize("tableName"),
                    TicketAlign.CENTER, "#" + model.getMealCodeStr()
                    + (!TextUtils.isEmpty(model.getDeskName()) ? getTicketString(R.string.zhuo_tai_b_3) + model.getDeskName() : ""));
        }
        SimpleLineBean crtTm = new SimpleLineBean(customerDishTemplate.getTextSize("crtTm"),
                TicketAlign.LEFT,
                getTicketString(R.string.order_print_crt_time) + model.getRecUpdTm());
        String cashierIdStr = getTicketString(R.string.order_print_opera_people)
                + PrinterUtil.getOrderProductCashier(cashierByOrder, model, changeOrderProductModel.model);
        SimpleLineBean cashierId = new SimpleLineBean(customerDishTemplate.getTextSize("cashierId"), TicketAlign.LEFT, cashierIdStr);
        AbstractLineBean orderNo = PrintHelps.getDoubleColum(template, "orderNo", "cashierId",
                getTicketString(R.string.history_order_item_order_no) + model.getOrderNo(),
                cashierIdStr);

        // When the customer template hides "goodsClose", empty lines are inserted around the goods
        // header and after each dish.
        boolean showLine = !customerDishTemplate.getField("goodsClose").show;

        PrintColumnModel goodsColm = PrintHelps.getColumnModel(customerDishTemplate,
                new String[]{"goodsName", "goodsNumber", "goodsAmt"});

        if (showLine) ticketPrintBean.addEmptyLine();
        ticketPrintBean.addLineBean(PrintHelps.getColumnBean(customerDishTemplate,
                goodsColm,
                new String[]{getTicketString(R.string.ming_cheng), getTicketString(R.string.count), getTicketString(R.string.amount)}));

        if (showLine) ticketPrintBean.addEmptyLine();

        TicketTextSize dishUserMemo = customerDishTemplate.getTextSize("dishUserMemo");
        TicketTextSize goodsName = template.getTextSize("goodsName");
        TicketTextSize goodsNumber = template.getTextSize("goodsNumber");
        // This call's result is unused, so removing it changes no output as long as getTextSize
        // has no side effect.
        template.getTextSize("userMemo");
        TicketTextSize backDishUserMemo = template.getTextSize("dishUserMemo");
        TicketTextSize dishCancelReason_ = template.getTextSize("dishCancelReason");
        TicketTextSize title_ = template.getTextSize("invoiceName");
        boolean printPrice = template.getField("goodsUnitPrice").show;
        // 双列式菜名、菜品数量布局 如 :辣椒    单价10.00 数量2
        AbstractLineBean productHead = PrintHelps.getDoubleColum(template,
                goodsName,
                goodsNumber,
                getTicketString(R.string.cai_pin),
                (printPrice ? getTicketString(R.string.dan_jia_12) : "") + getTicketString(R.string.count));
        // The kitchen product header is always printed at normal size, whatever size the template
        // gives it.
        if (productHead != null) {
            productHead.textSize = TicketTextSize.FONT_SIZE_NORMAL;
        }

        //后厨打印机
        HashMap<String, PrintDeviceModel> deviceModelMap = TicketHelps.getPrintDeviceMap(model);
        HashMap<String, NetTicketBean> netTicketBeanMap = new HashMap<>(deviceModelMap.size());
        // 打印菜品总数（含套餐明细）
        int productCount = needPrintProductModels.size();
        TicketTextSize printScanTitleSize = template.getTextSize("isShowGroupName");

        List<Long> needFindDetailIds = new ArrayList<>(needPrintProductModels.size() + 10);
        List<OrderProductModel> packageOrderPrint = new ArrayList<>();
        boolean hasNeedPrint = false;
        long totalPayAmt = 0;//小票总付款金额
        // This loop writes the dish lines of the customer ticket. It also collects new dish ids
        // for the print-state update, sums totalPayAmt from type-1 dishes only, and gathers the
        // kitchen items.
        for (int y = 0; y < needPrintProductModels.size(); y++) {
            ChangeOrderProductModel changeModel = needPrintProductModels.get(y);
            String sign = changeModel.isDeleteProduct() ? "-" : "x";
            OrderProductModel orderProductModel = changeModel.model;
            // With justMerger on, a heavy order prints only the dishes this terminal placed. If
            // every dish is skipped, hasNeedPrint stays false and the method returns before
            // sending anything.
            if (isHeavyOrder && justMerger) {
                if (!orderProductModel.getDishTalvatiaId().equals(localTermId)) {
                    continue;
                }
            }
            if (!hasNeedPrint) {
                hasNeedPrint = true;
            }
            if (changeModel.type == 1) {
                needFindDetailIds.add(orderProductModel.getDetailNo());
                totalPayAmt += changeModel.model.getTotalDisAmt();
            }

            List<OrderProductModel> modelList = new ArrayList<>();
            // 检查 产品的组合情况
            modelList.add(orderProductModel);
            // A package dish is followed by its children, so each child gets its own customer line
            // and its own kitchen entry.
            if (orderProductModel.isPackage()) {
                modelList.addAll(orderProductModel.getPackageDetailList());
                productCount += orderProductModel.getPackageDetailList().size();
            }
            for (OrderProductModel productModel : modelList) {
                // Product details are looked up in the local database and stored in productModell,
                // so the sort and the type ids below can use them.
                ProductModel productModel_ = SqliteProductManager.getInstance().findProductSimple(productModel.getGoodsId());
                String goodsUnit = !TextUtils.isEmpty(productModel.getStockZhUnit()) ? "/" + productModel.getStockZhUnit() : "";

                String productName_ = "";
                if (productModel.isPckProduct()) {
                    productName_ = "-";
                }
                String freeName = ConstHelps.getFreeProductTag(productModel);
                if (!TextUtils.isEmpty(freeName)) {
                    productName_ = freeName + productName_;
                }
                boolean isHurry = "2".equals(productModel.getDishHasHurried());
                if (isCheckGoodsList && isHurry) {
                    productName_ = getTicketString(R.string.deng_3) + productName_;
                }

                String print = productModel.isPckProduct() ? " " : StringHelp.formatSymbolMoneyFen(productModel.getTotalDisAmt());
                // Line breaks are stripped from the name so one dish cannot spill over several
                // ticket lines.
                String productName_2 = productModel.getProductSpecNameMainLanguage().replaceAll("[\\r\\n]", "");
                AbstractLineBean productModel__ = PrintHelps.getColumnBean(customerDishTemplate,
                        goodsColm,
                        new String[]{productName_ + productName_2,
                                sign + StringHelp.formatDoubleCount(Double.valueOf(productModel.getGoodsNumber())) + goodsUnit,
                                print});
                productModel__.isImgPrint = SSAppConfig.getTicketConfig().isProductNameImgPrint();
                ticketPrintBean.addLineBean(productModel__);

                if (showLine) ticketPrintBean.addEmptyLine();


                SimpleLineBean hasMemo = null;
                // For a new dish, remakeProductOrderOne takes the derived dish memo, or the whole
                // order memo, or null. That field is what the kitchen ticket prints later. The
                // user memo replaces the cashier memo on the customer line when both exist.
                if (changeModel.type == 1) {
                    if (!productModel.getDishCashierMemo().isEmpty()) {
                        StringBuilder productOrderMemo = getProductOrderMemo(productModel.getDishCashierMemo(), dishMemoSb);
                        hasMemo = new SimpleLineBean(dishUserMemo, TicketAlign.LEFT, getTicketString(R.string.bei_zhu_b_7) + productModel.getDishCashierMemo() + "]", false);
                        productModel.remakeProductOrderOne = productOrderMemo.toString();
                    } else if (!TextUtils.isEmpty(orderMenoSb)) {
                        productModel.remakeProductOrderOne = orderMenoSb.toString();
                    } else {
                        productModel.remakeProductOrderOne = null;
                    }
                    if (!productModel.getDishUserMemo().isEmpty()) {
                        hasMemo = new SimpleLineBean(dishUserMemo, TicketAlign.LEFT, getTicketString(R.string.gu_ke_bei_zhu_b) + productModel.getDishUserMemo() + "]");
                    }
                } else if (changeModel.type == 2) {
                    if (productModel.getDishCancelReason().length() > 0) {
                        hasMemo = new SimpleLineBean(dishUserMemo, TicketAlign.LEFT, getTicketString(R.string.tui_cai_yuan_yin_b) + productModel.getDishCancelReason() + "]");
                    }
                }
                if (hasMemo != null) {
                    ticketPrintBean.addLineBean(hasMemo);
                }
                // Package parents are left out here and added back below, each just before its own
                // children.
                if (!productModel.isPackage() && printBackTicket) {
                    productModel.productModell = productModel_;
                    packageOrderPrint.add(productModel);// 制作单
                }
            }
        }
        List<Long> allProductEd = new ArrayList<>();
        allProductEd.addAll(needFindDetailIds);
        if (printBackTicket && !packageOrderPrint.isEmpty()) {
            // The descending sort by OrderProductModel.compareTo runs only when the shop sorts
            // dish tickets by goods and there are at least two items.
            if (packageOrderPrint.size() > 1 && LoginCtrl.getInstance().getUserModel().isDishTicketSortByGoods()) {
                Collections.sort(packageOrderPrint, new Comparator<OrderProductModel>() {
                    @Override
                    public int compare(OrderProductModel o1, OrderProductModel o2) {

                        return o2.compareTo(o1);
                    }
                });
            }
            List<OrderProductModel> packageOrderPrint_ = new LinkedList<>();
            // Dishes flagged as not kitchen-print are logged and dropped. Package children then
            // follow their parent, and the parent's packageGoodsTypeIdList is rebuilt from the
            // children's first-level type ids, counting only ids greater than 0.
            for (OrderProductModel orderProductModel : packageOrderPrint) {
                if (!orderProductModel.isKitchenPrint()) {
                    DeviceLogUtils.packageLog(packageLog, "制作单/加菜单,下单不打单" + orderProductModel.getDetailNo()
                            + " " + orderProductModel.getThirdDetailNo() + " kitchenPrint=" + orderProductModel.isKitchenPrint());
                    continue;
                }
                packageOrderPrint_.add(orderProductModel);

                if (orderProductModel.isPackage()) {
                    orderProductModel.packageGoodsTypeIdList.clear();
                    for (OrderProductModel model_ : orderProductModel.getPackageDetailList()) {
                        model_.packageProductModel = orderProductModel;
                        packageOrderPrint_.add(model_);
                        if (model_.productModell != null && model_.productModell.getOneTypeId() > 0) {
                            orderProductModel.packageGoodsTypeIdList.add(model_.productModell.getOneTypeId());
                        }
                    }
                }
            }
            packageOrderPrint = packageOrderPrint_;

            int index = 0;
            for (OrderProductModel orderProductModel : packageOrderPrint) {
                boolean isHurry = "2".equals(orderProductModel.getDishHasHurried());
                // The kitchen sign comes from the first dish's type, not from each dish's own type
                // as on the customer ticket.
                String sign = isNewAdd ? "x" : "-";
                String suffix = "";

                if (isCheckGoodsList && isHurry) {
                    suffix = getTicketString(R.string.deng_3);
                }

                // On a hurry ticket, each hurried dish gets a marker and switches the shared
                // title. Because title is a variable outside the loop, every later dish keeps that
                // switched title. State "4" does the same on any ticket.
                if (isHurryTicket && isHurry) {
                    if (isHurry) {//加急
                        suffix = getTicketString(R.string.jiao);
                        title = getTicketString(R.string.order_print_order_dish);
                    } else {
                        title = getTicketString(R.string.order_print_ticket_hurry);
                    }
                } else if ("4".equals(orderProductModel.getDishHasHurried())) {
                    suffix = getTicketString(R.string.jiao);
                    title = getTicketString(R.string.order_print_order_dish);
                }
                String freeName = ConstHelps.getFreeProductTag(orderProductModel);
                if (!TextUtils.isEmpty(freeName)) {
                    suffix = freeName + suffix;
                }
                suffix += orderProductModel.isPckProduct() ? getTicketString(R.string.tao) : "";
                ProductModel productModel = orderProductModel.productModell;
                String goodsNumberS = TextUtils.isEmpty(orderProductModel.getStockZhUnit()) ? "" : "/" + orderProductModel.getStockZhUnit();
                // A weighed dish that is not confirmed shows a weigh marker instead of a quantity.
                String goodsNumberHasDw = orderProductModel.isWeighNoConfirm() ? getTicketString(R.string.cheng) :
                        sign + StringHelp.formatDoubleCount(Double.valueOf(orderProductModel.getGoodsNumber())) + goodsNumberS;

                String cashierDisPrice2 = printPrice && !orderProductModel.isPckProduct() ? StringHelp.formatSymbolMoneyFen(orderProductModel.getCashierDisPrice()) : "";

                AbstractLineBean infoLineBean = PrintHelps.getDoubleColum(template,
                        goodsName,
                        goodsNumber,
                        suffix + orderProductModel.getProductSpecNameMainLanguage(),
                        cashierDisPrice2 + " " + goodsNumberHasDw, false, false);

                // A null line means the kitchen template does not show the goods columns. That
                // dish then reaches no kitchen printer and index does not advance.
                if (infoLineBean == null) {
                    DeviceLogUtils.packageLog(packageLog, "后厨打印模版 没勾选商品");
                    continue;
                }


                SimpleLineBean printMemo1 = null;
                if (!TextUtils.isEmpty(orderProductModel.getDishCashierMemo())) {
                    printMemo1 = new SimpleLineBean(backDishUserMemo, TicketAlign.LEFT, getTicketString(R.string.bei_zhu_b_7) + orderProductModel.getDishCashierMemo() + "]", false);
                }

                SimpleLineBean printMemo2 = null;
                if (!TextUtils.isEmpty(orderProductModel.remakeProductOrderOne)) {
                    printMemo2 = new SimpleLineBean(backDishUserMemo, TicketAlign.LEFT, getTicketString(R.string.bei_zhu_b_7) + orderProductModel.remakeProductOrderOne + "]", false);
                }

                SimpleLineBean printMemo3 = null;
                if (!isNewAdd) {//撤单原因
                    printMemo3 = new SimpleLineBean(dishCancelReason_, TicketAlign.LEFT, getTicketString(R.string.tui_cai_yuan_yin_b) + orderProductModel.getDishCancelReason() + "]");
                }

                infoLineBean.infoId = String.valueOf(orderProductModel.getDetailNo());
                // 统计小票总金额
                infoLineBean.tag = "goodsAmt";
                infoLineBean.tagValue = orderProductModel.getTotalDisAmt();
                int type = changeOrderProductModel.type;
                boolean needUpdateThreeState = addBackPrint(template, model, printScanTitleSize, title_, index, productCount, type,
                        title, productModel, orderProductModel, deviceModelMap, netTicketBeanMap, infoLineBean, tableNameLine, productHead, printMemo1, printMemo2, printMemo, printMemo3);
                // A true result from addBackPrint removes the dish from allProductEd. Whatever ids
                // remain are logged as having no linked printer.
                if (needUpdateThreeState) {
                    allProductEd.remove(Long.valueOf(orderProductModel.getDetailNo()));
                }
                index += 1;
            }
        }

        if (!hasNeedPrint) {
            DeviceLogUtils.packageLogEnd(packageLog, "没有可打印的内容 needPrint（localTermId=" + localTermId + " dishTalvatiaId=" + changeOrderProductModel.model.getDishTalvatiaId() + "）");
            return;
        }

        if (!needFindDetailIds.isEmpty()) {
            try {
                DeviceLogUtils.packageLog(packageLog, "当前网络打印机列表(堂食)：" + DataManager.getInstance().getPrintBackDeviceHash().keySet().toString());
                DeviceLogUtils.packageLog(packageLog, "当前网络打印机列表(外卖)：" + DataManager.getInstance().getPrintCellDeviceHash().keySet().toString());

                DeviceLogUtils.packageLog(packageLog, "后厨打印 订单号:" + model.getOrderNoStr() + " 后厨列表:" + deviceModelMap.keySet().toString());
                DeviceLogUtils.packageLog(packageLog, "后厨打印 订单号:" + model.getOrderNoStr() + " 全部的DetailNo:" + needFindDetailIds.toString());
                DeviceLogUtils.packageLog(packageLog, "后厨打印 订单号:" + model.getOrderNoStr() + " 未关联的DetailNo:" + allProductEd.toString());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        DeviceLogUtils.packageLogEnd(packageLog);//打印后厨的日志
        // The customer ticket title is inserted at line 1, right after the logo or shop-name line.
        // A first dish of type 1 also sets the configured copy count and adds the total, the
        // open-table time and the operator lines.
        if (isHeavyOrder) {//轻餐的客单都不需要打印
            if (printCustomerTicket) {
                ticketPrintBean.addLineStr();
                String ticketTitle = "";
                if (changeOrderProductModel.type == 1) {
                    ticketTitle = getTicketString(R.string.order_print_title_customer);
                    ticketPrintBean.setPrintCount(SSAppConfig.getTicketConfig().getCustomerPintCount());//设置打印份数

                    if (customerDishTemplate.getTextSize("totalAmt") != TicketTextSize.HIDE) {
                        ticketPrintBean.addLineBean(PrintHelps
                                .getDoubleColum(customerDishTemplate,
                                        "totalAmt",
                                        "totalAmt",
                                        getTicketString(R.string.order_print_total_amt),
                                        StringHelp.formatSymbolMoneyFen(totalPayAmt)));
                        ticketPrintBean.addLineStr();
                    }
                    DeskInfoModel info = SqliteProductManager.getInstance().findDeskInfo(model.getTableTalvatiaId());
                    if (info != null) {
                        ticketPrintBean.addLineBean(new SimpleLineBean(customerDishTemplate.getTextSize("openTableTm"),
                                TicketAlign.LEFT, getTicketString(R.string.order_print_open_table_tm) + info.getOpenTm()));
                    }
                    ticketPrintBean.addLineBean(new SimpleLineBean(customerDishTemplate.getTextSize("crtTm"),
                            TicketAlign.LEFT, getTicketString(R.string.order_print_crt_tm) + model.getRecUpdTm()));
                    ticketPrintBean.addLineBean(cashierId);
                }
                if (changeOrderProductModel.type == 2) {
                    ticketTitle = getTicketString(model.isCancelOrder() ? R.string.order_print_title_cancel : R.string.order_print_title_refund);
                    ticketPrintBean.addLineBean(crtTm);
                    ticketPrintBean.addLineBean(cashierId);
                }
                ticketPrintBean.insertLineBean(1, new SimpleLineBean(customerDishTemplate.getTextSize("invoiceName"), TicketAlign.CENTER, ticketTitle));
                ticketPrintBean.setPrintType(customerDishTemplate.getType());
                // The printer ids come from the last dish in the list. The desk project always
                // prints locally. Otherwise the main ticket id prints locally and every other id
                // goes out over the network.
                List<String> printIds = TicketHelps.getPrintId(model, needPrintProductModels.get(needPrintProductModels.size() - 1).model);
                if (LMAppConfig.isDeskProject()) {
                    SSDeviceManager.getInstance().getTicketTask().execute(ticketPrintBean);
                } else {
                    for (String printId : printIds) {
                        if (!TicketHelps.isMainTicket(printId)) {
                            NetTicketBean param = new NetTicketBean(printId, ticketPrintBean);
                            SSDeviceManager.getInstance().printTicket(param);//网络
                        } else {
                            SSDeviceManager.getInstance().getTicketTask().execute(ticketPrintBean);//本地
                        }
                    }
                }
            }
        }

        // Kitchen tickets are sent, and the dishes marked as printed, only outside the desk
        // project and only when addBackPrint added at least one ticket.
        if (!LMAppConfig.isDeskProject() && !netTicketBeanMap.isEmpty()) {
            // All new dish ids are marked as printed before the network sends, including ids with
            // no linked printer.
            DataManager.getInstance().orderUpdatePrintState(model.getOrderNo(), needFindDetailIds, null);//本地更新已打印后厨

            // crtTm is shared with the customer ticket, which has already been dispatched, so its
            // size is switched to the kitchen template only now.
            crtTm.textSize = template.getTextSize("crtTm");
            for (NetTicketBean netBean : netTicketBeanMap.values()) {
                PrintDeviceModel model_ = deviceModelMap.get(netBean.printId);
                boolean addPrintState = isNewAdd && model_ != null;
                for (TicketPrintBean childBean : netBean.beans.values()) {
                    childBean.addLineStr();
                    // For new dishes, each kitchen ticket whose printer type is not "03" gets a
                    // total of its own tagged amounts. For example, tags of 1200 and 800 fen print
                    // as the formatted sum of 2000 fen.
                    if (addPrintState &&
                            !"03".equals(model_.getPrintType())) {
                        long totalDisAmt = 0;
                        for (AbstractLineBean lineBean : childBean.getLineList()) {
                            if (lineBean.tag == null) {
                                continue;
                            }
                            if ("goodsAmt".equals(lineBean.tag)) {
                                totalDisAmt += (Long) lineBean.tagValue;
                            }
                        }
                        childBean.addLineBean(PrintHelps
                                .getDoubleColum(template,
                                        "totalAmt",
                                        "totalAmt",
                                        getTicketString(R.string.order_print_total_amt),
                                        StringHelp.formatSymbolMoneyFen(totalDisAmt)));
                    }
                    childBean.addLineBean(orderNo);
                    childBean.addLineBean(crtTm);
                    childBean.setPrintType(template.getType());
                    addPrintEnd(childBean, template, netBean.printId);
                }
                SSDeviceManager.getInstance().printNetTicket(netBean);
            }
        }
    }
}
