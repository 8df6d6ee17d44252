package com.talvatia.pay.saas.manager;
import android.text.TextUtils;
import com.talvatia.pay.device.SSDeviceManager;
import com.talvatia.pay.device.bean.AbstractLineBean;
import com.talvatia.pay.device.bean.ColumnLineBean;
import com.talvatia.pay.device.bean.NetTicketBean;
import com.talvatia.pay.device.bean.SimpleLineBean;
import com.talvatia.pay.device.bean.TicketPrintBean;
import com.talvatia.pay.device.constants.TicketAlign;
import com.talvatia.pay.device.constants.TicketTextSize;
import com.talvatia.pay.saas.LMAppConfig;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.config.SSAppConfig;
import com.talvatia.pay.saas.config.utils.ConfigResHelper;
import com.talvatia.pay.saas.data.ConstHelps;
import com.talvatia.pay.saas.jarmodel.OrderModel;
import com.talvatia.pay.saas.jarmodel.OrderProductModel;
import com.talvatia.pay.saas.jarmodel.member.MemberInfoModel;
import com.talvatia.pay.saas.login.LoginCtrl;
import com.talvatia.pay.saas.model.OrderTaxInfoModel;
import com.talvatia.pay.saas.model.PrintDeviceModel;
import com.talvatia.pay.saas.model.RechargeModel;
import com.talvatia.pay.saas.model.RechargePrintModel;
import com.talvatia.pay.saas.model.UserModel;
import com.talvatia.pay.saas.template.BaseTemplate;
import com.talvatia.pay.saas.template.PrintField;
import com.talvatia.pay.saas.template.PrintTemplateManager;
import com.talvatia.pay.saas.utils.PrintHelps;
import com.talvatia.pay.saas.utils.StringHelp;
import com.talvatia.pay.saas.utils.TicketHelps;
import com.talvatia.pay.translate.I18nUtils;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public class PrintManager {
    //----------------------------打印税费详情---------------------
    private void printTaxFeeDetail(LinkedList<AbstractLineBean> lineBeans, TicketPrintBean printBean, PrintField basePrintField, OrderModel orderModel) {
        // Left column gets 75% of the width for the tax label and the right column 25% for the
        // amount. Every tax line below uses this split.
        int[] colum = new int[]{75, 25};
        TicketAlign[] alignLeft = new TicketAlign[]{TicketAlign.LEFT, TicketAlign.RIGHT};
        // An order with no tax entries prints nothing, so no header line is added either.
        if (orderModel.getOrderTaxInfoMap().isEmpty()) {
            //没有税费则不打印
            return;
        }
        // Lines come out in the map's value iteration order, so tax rows need not follow the order
        // the taxes were applied in.
        List<OrderTaxInfoModel> taxModelList = new ArrayList<>(orderModel.getOrderTaxInfoMap().values());
        UserModel userModel = LoginCtrl.getInstance().getUserModel();
        // There are three layouts: Japan prints two lines per rate under a header, USA prints one
        // line per tax type name, and every other region prints one line with the rate in
        // brackets.
        if (userModel.isJapan()) {
            //日本：每个税率打印两行，不含税金额和税额
            lineBeans.add(printBean.getLineBean(getTicketString(R.string.tax_fee_list)));
            for (OrderTaxInfoModel taxInfoModel : taxModelList) {
                long feeAmt = 0;
                // For tax-exclusive taxes the pre-tax amount is printed, otherwise the after-tax
                // amount. Both go on the line labelled with R.string.bu_han_shui.
                if (taxInfoModel.isTaxOut()) {
                    feeAmt = taxInfoModel.getPreTaxAmt();
                } else {
                    feeAmt = taxInfoModel.getAfterTaxAmt();
                }
                // The two labels differ only in their trailing string. The rate and free-type text
                // are rebuilt for each line, so both rows of one rate always show the same prefix.
                String textRateT = "[" + StringHelp.formatDoubleCount(taxInfoModel.getTaxRate()) + "%" + ConstHelps.getTaxFreeTypePrintStr(taxInfoModel.getTaxType()) + "]" + I18nUtils.getString(R.string.bu_han_shui);
                String textRateTValue = StringHelp.formatSymbolMoneyFen(feeAmt);
                String textTax = "[" + StringHelp.formatDoubleCount(taxInfoModel.getTaxRate()) + "%" + ConstHelps.getTaxFreeTypePrintStr(taxInfoModel.getTaxType()) + "]" + I18nUtils.getString(R.string.shui_2);
                String textTaxValue = StringHelp.formatSymbolMoneyFen(taxInfoModel.getTaxAmount());
                lineBeans.add(new ColumnLineBean(basePrintField.printTextSize, new String[]{textRateT, textRateTValue},
                        alignLeft, colum));
                lineBeans.add(new ColumnLineBean(basePrintField.printTextSize, new String[]{textTax, textTaxValue},
                        alignLeft, colum));

            }
        } else if (userModel.isUSA()) {
            //税种名称(税率) 税额
            for (OrderTaxInfoModel taxInfoModel : taxModelList) {
                // This layout has no free-type marker, only the tax type name and its rate.
                String taxVal = taxInfoModel.getTaxTypeName() + "(" + StringHelp.formatDoubleCount(taxInfoModel.getTaxRate()) + "%)";
                lineBeans.add(new ColumnLineBean(basePrintField.printTextSize, new String[]{taxVal,
                        StringHelp.formatSymbolMoneyFen(taxInfoModel.getTaxAmount())}, alignLeft, colum));
            }
        } else {
            //每个税一行：[税率免税类型]税种名称 税额
            for (OrderTaxInfoModel taxInfoModel : taxModelList) {
                String textRateT = "[" + StringHelp.formatDoubleCount(taxInfoModel.getTaxRate()) + "%" + ConstHelps.getTaxFreeTypePrintStr(taxInfoModel.getTaxType()) + "]" + taxInfoModel.getTaxTypeName();
                String textRateTValue = StringHelp.formatSymbolMoneyFen(taxInfoModel.getTaxAmount());
                lineBeans.add(new ColumnLineBean(basePrintField.printTextSize, new String[]{textRateT, textRateTValue},
                        alignLeft, colum));
            }
        }
    }

    /**
     * 获取当前收银员名称
     */
    private String getCurrentCashierName() {
        UserModel userModel = LoginCtrl.getInstance().getUserModel();
        // The name is resolved from the logged-in user's cashier id, not from any order, so it
        // reflects whoever is signed in now.
        String name = DeskActionWorkManager.getInstance().getDishCashierName(userModel.getCashierId());
        return name;
    }

    /**
     * 打印会员储值单
     */
    public void printRechargeInfo(RechargeModel printInfo) {
        // A null model prints nothing and queues no task.
        if (printInfo == null) {
            return;
        }
        // Both recharge overloads read the same template, so the field keys passed to getTextSize
        // must stay in step between them.
        BaseTemplate baseTemplate = PrintTemplateManager.getTemplast().getTemplate("10");
        TicketPrintBean printBean = new TicketPrintBean();
        // This overload always prints one copy and starts with the R.string.vip_print_once_more
        // line. The other overload takes its copy count from the ticket config.
        printBean.setPrintCount(1);
        printBean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_SAMLL, TicketAlign.LEFT, getTicketString(R.string.vip_print_once_more)));
        printBean.addLineBean(new SimpleLineBean(baseTemplate.getTextSize("invoiceName"),
                TicketAlign.CENTER, getTicketString(R.string.vip_print_recharge_ticket)));
        printBean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_SAMLL, TicketAlign.CENTER, " "));
        printBean.addLineStr();
        // The phone line is skipped when there is no phone. The member name line is always
        // printed, even when the name is null.
        if (!TextUtils.isEmpty(printInfo.getPhone())) {
            printBean.addLineBean(new SimpleLineBean(baseTemplate.getTextSize("phone"), TicketAlign.LEFT, getTicketString(R.string.shou_ji_hao_b_3)
                    + StringHelp.keepPhoneScreat(printInfo.getPhone(), true)));
        }
        printBean.addLineBean(new SimpleLineBean(baseTemplate.getTextSize("memberName"), TicketAlign.LEFT,
                getTicketString(R.string.hui_yuan_ming_cheng_b) + printInfo.getUserName()));
        printBean.addLineStr();
        printBean.addLineBean(new SimpleLineBean(baseTemplate.getTextSize("shopName"), TicketAlign.LEFT, getTicketString(R.string.chong_zhi_men_dian_b)
                + LoginCtrl.getInstance().getUserModel().getShopName()));
        printBean.addLineBean(new SimpleLineBean(baseTemplate.getTextSize("rechargeAmt"), TicketAlign.LEFT, getTicketString(R.string.chong_zhi_jin_e_b_1)
                + StringHelp.formatSymbolMoneyFen(printInfo.getChargeAmt())));
        printBean.addLineBean(new SimpleLineBean(baseTemplate.getTextSize("donationAmt"), TicketAlign.LEFT, getTicketString(R.string.zeng_song_jin_e_b_1) + StringHelp.formatSymbolMoneyFen(printInfo.getFreeAmt())));
        printBean.addLineBean(new SimpleLineBean(baseTemplate.getTextSize("donationPoint"), TicketAlign.LEFT, getTicketString(R.string.zeng_song_ji_fen_b_1) + printInfo.getFreeFoint()));
        printBean.addLineBean(new SimpleLineBean(baseTemplate.getTextSize("currBalance"), TicketAlign.LEFT,
                getTicketString(R.string.dang_qian_yu_e_b) + StringHelp.formatSymbolMoneyFen(printInfo.getBalance())));
        printBean.addLineBean(new SimpleLineBean(baseTemplate.getTextSize("rechargeTime"), TicketAlign.LEFT, getTicketString(R.string.chong_zhi_shi_jian_b) + printInfo.getPayTimeStr()));
        String payTypeStr = printInfo.getPayTypeStr();
        if (!TextUtils.isEmpty(payTypeStr)) {
            // Scan-direction labels in the pay type text are both replaced with the generic pay
            // label. The printed slip does not show which side scanned.
            payTypeStr = payTypeStr.replace(getTicketString(R.string.bei_sao), getTicketString(R.string.pay));
            payTypeStr = payTypeStr.replace(getTicketString(R.string.zhu_sao), getTicketString(R.string.pay));
        }
        // When payTypeStr is empty it is appended as is, so the label is printed with whatever
        // value it holds.
        printBean.addLineBean(new SimpleLineBean(baseTemplate.getTextSize("payType"), TicketAlign.LEFT, getTicketString(R.string.zhi_fu_fang_shi_b_3) + payTypeStr));
        printBean.addLineBean(new SimpleLineBean(baseTemplate.getTextSize("promoter"), TicketAlign.LEFT, getTicketString(R.string.tui_guang_yuan_b) + printInfo.getPromoterNameTxt()));
        printBean.setPrintType(baseTemplate.getType());
        SSDeviceManager.getInstance().getTicketTask().execute(printBean);
    }

    /**
     * 打印会员储值单
     */
    public void printRechargeInfo(RechargePrintModel printInfo) {
        if (printInfo == null) {
            return;
        }
        BaseTemplate baseTemplate = PrintTemplateManager.getTemplast().getTemplate("10");
        TicketPrintBean printBean = new TicketPrintBean();
        // The copy count comes from the ticket config, unlike the RechargeModel overload, which is
        // fixed at one.
        printBean.setPrintCount(SSAppConfig.getTicketConfig().getVipChargePrintCount());
        printBean.addLineBean(new SimpleLineBean(baseTemplate.getTextSize("invoiceName"),
                TicketAlign.CENTER, ConfigResHelper.getString(R.string.vip_print_recharge_ticket)));
        printBean.addLineBean(new SimpleLineBean(baseTemplate.getTextSize("memberName"), TicketAlign.LEFT,
                getTicketString(R.string.hui_yuan_ming_cheng_b) + printInfo.name));
        // The card line is printed only when there is a card number. The phone line below is
        // printed unconditionally.
        if (!TextUtils.isEmpty(printInfo.cardNo)) {
            printBean.addLineBean(new SimpleLineBean(baseTemplate.getTextSize("memberCard"), TicketAlign.LEFT,
                    getTicketString(R.string.hui_yuan_shi_ti_ka_hao_b) + printInfo.cardNo));
        }
        printBean.addLineStr();
        printBean.addLineBean(new SimpleLineBean(baseTemplate.getTextSize("phone"), TicketAlign.LEFT,
                ConfigResHelper.getString(R.string.vip_phone) + ":" + StringHelp.keepPhoneScreat(printInfo.phone, true)));
        printBean.addLineStr();
        printBean.addLineBean(new SimpleLineBean(baseTemplate.getTextSize("shopName"), TicketAlign.LEFT, ConfigResHelper
                .getString(R.string.vip_recharge_shop) + ":" + printInfo.shop));
        printBean.addLineBean(new SimpleLineBean(baseTemplate.getTextSize("rechargeAmt"), TicketAlign.LEFT, ConfigResHelper.getString(R.string.vip_recharge_amt)
                + ":" + StringHelp.formatSymbolMoneyFen(printInfo.charge)));
        printBean.addLineBean(new SimpleLineBean(baseTemplate.getTextSize("donationAmt"), TicketAlign.LEFT, ConfigResHelper.getString(R.string.vip_recharge_gift_amt)
                + ":" + StringHelp.formatSymbolMoneyFen(printInfo.free)));
        printBean.addLineBean(new SimpleLineBean(baseTemplate.getTextSize("donationPoint"), TicketAlign.LEFT, ConfigResHelper.getString(R.string.vip_recharge_gift_point) + ":" + printInfo.freePoint));
        printBean.addLineBean(new SimpleLineBean(baseTemplate.getTextSize("currBalance"), TicketAlign.LEFT,
                ConfigResHelper.getString(R.string.vip_current_blance) + ":" + StringHelp.formatSymbolMoneyFen(printInfo.curMoney)));
        printBean.addLineBean(new SimpleLineBean(baseTemplate.getTextSize("rechargeTime"), TicketAlign.LEFT, ConfigResHelper.getString(R.string.vip_recharge_time)
                + ":" + printInfo.time));
        printBean.addLineBean(new SimpleLineBean(baseTemplate.getTextSize("payType"), TicketAlign.LEFT, ConfigResHelper.getString(R.string.pay_type) + ":"
                + ConstHelps.getPayTypeStr(printInfo.payType)));
        printBean.addLineBean(new SimpleLineBean(baseTemplate.getTextSize("promoter"), TicketAlign.LEFT, ConfigResHelper.getString(R.string.vip_promoter) + ":"
                + printInfo.getPromoter()));
        printBean.setPrintType(baseTemplate.getType());
        SSDeviceManager.getInstance().getTicketTask().execute(printBean);
    }

    /**
     * 打印积分调整
     */
    public void printPointEditInfo(MemberInfoModel memberInfoModel, long points, String reason) {
        // A null member prints nothing. The points and reason arguments are not checked.
        if (memberInfoModel == null) {
            return;
        }
        BaseTemplate baseTemplate = PrintTemplateManager.getTemplast().getTemplate("13");
        TicketPrintBean printBean = new TicketPrintBean();
        // Takes the member point copy count, not the recharge count.
        printBean.setPrintCount(SSAppConfig.getTicketConfig().getVipPointPrintCount());// 打印联数
        printBean.addLineBean(new SimpleLineBean(baseTemplate.getTextSize("invoiceName"), TicketAlign.CENTER, getTicketString(R.string.hui_yuan_fji_fen_dan)));
        printBean.addLineBean(new SimpleLineBean(baseTemplate.getTextSize("cashierId"), TicketAlign.LEFT, getTicketString(R.string.shift_change_cashier) + LoginCtrl.getInstance().getUserModel().getCashierId()));
        printBean.addLineBean(new SimpleLineBean(baseTemplate.getTextSize("printTime"), TicketAlign.LEFT, getTicketString(R.string.order_print_crt_time) + StringHelp.currentDateAndTime()));
        printBean.addLineStr();
        printBean.addLineBean(new SimpleLineBean(baseTemplate.getTextSize("memberName"), TicketAlign.LEFT, getTicketString(R.string.hui_yuan_ming_cheng_b) + memberInfoModel.getShowName(LoginCtrl.getInstance().getUserModel().isAbroadMchntFlag())));
        printBean.addLineBean(new SimpleLineBean(baseTemplate.getTextSize("phone"), TicketAlign.LEFT, getTicketString(R.string.hui_yuan_shou_ji_b) + StringHelp.keepPhoneScreat(memberInfoModel.getPhone(), true)));
        printBean.addLineBean(new SimpleLineBean(baseTemplate.getTextSize("memberCard"), TicketAlign.LEFT, getTicketString(R.string.hui_yuan_ka_hao_b) + memberInfoModel.getCardNum()));
        printBean.addLineStr();
        // points is the new total after the adjustment, so the change is new minus old. For
        // example, 120 before and 150 after prints 30, and lowering the total to 100 prints -20.
        printBean.addLineBean(new SimpleLineBean(baseTemplate.getTextSize("editPoint"), TicketAlign.LEFT, getTicketString(R.string.ben_ci_diao_zheng_ji_fen_b) + (points - memberInfoModel.getTotalPoint())));
        printBean.addLineBean(new SimpleLineBean(baseTemplate.getTextSize("oldPoint"), TicketAlign.LEFT, getTicketString(R.string.diao_zheng_qian_ji_fen_b) + memberInfoModel.getTotalPoint()));
        // This line reuses the "editPoint" size key, so hiding that field in the template hides
        // both the change line and the after line.
        printBean.addLineBean(new SimpleLineBean(baseTemplate.getTextSize("editPoint"), TicketAlign.LEFT, getTicketString(R.string.diao_zheng_hou_ji_fen_b) + points));
        printBean.addLineBean(new SimpleLineBean(baseTemplate.getTextSize("editReason"), TicketAlign.LEFT, getTicketString(R.string.diao_zheng_yuan_yin_b_1) + reason));
        printBean.setPrintType(baseTemplate.getType());
        SSDeviceManager.getInstance().getTicketTask().execute(printBean);
    }

    /**
     * 打印转台单,打印新台单
     */
    public void printChangeDeskTicket(String orgTbName, OrderModel orderModel) {
        // Pad builds never print the change-table ticket.
        if (LMAppConfig.IS_PAD) {
            return;
        }
        if (orderModel == null) {
            return;
        }
        BaseTemplate baseTemplate = PrintTemplateManager.getTemplast().getTemplate("08");
        boolean isPrintFullName = SSAppConfig.getTicketConfig().isPrintBackOrderFullName();
        // The unit price is printed only when the template does not hide the unit price field.
        boolean isPrintMainUnit = baseTemplate.getTextSize("goodsUnitPrice") != TicketTextSize.HIDE;
        TicketTextSize dishSize = baseTemplate.getTextSize("goodsName");
        TicketTextSize dishCntSize = baseTemplate.getTextSize("goodsNumber");
        TicketTextSize dishCookMemoSize = baseTemplate.getTextSize("dishUserMemo");
        TicketTextSize dishCookUserMemoSize = baseTemplate.getTextSize("userMemo");
        TicketTextSize orderMemoSize = baseTemplate.getTextSize("dishUserMemo");
        SimpleLineBean orderMeno = null;
        // The order memo line is built once and the same bean is added to every printer's ticket.
        StringBuilder orderMemoSb = getOrderMenoSb(orderModel);
        if (!TextUtils.isEmpty(orderMemoSb)) {
            orderMeno = new SimpleLineBean(baseTemplate.getTextSize("userMemo"), TicketAlign.LEFT, getTicketString(R
                    .string.order_print_user_memo) + orderMemoSb, false);
        }
        List<OrderProductModel> tmpList = orderModel.getDetailList();
        Iterator<OrderProductModel> iterator = tmpList.iterator();
        //菜品列表，先将当前的菜品列表放进来
        List<OrderProductModel> dishSourceList = new ArrayList<>(tmpList.size() + 10);
        while (iterator.hasNext()) {
            OrderProductModel dishDetailsModel = iterator.next();
            // Finished and deleted dishes are removed from the order's own detail list. The
            // caller's OrderModel is changed, and the per-printer loop below never sees them.
            if (dishDetailsModel.isFinshStateDish() || dishDetailsModel.isDelete()) {
                //从订单明细中移除已完成或已删除的菜品
                iterator.remove();
            }
            dishSourceList.add(dishDetailsModel);
            if (dishDetailsModel.isPackage()) {
                //将套餐明细加入到套餐列表
                dishSourceList.addAll(dishDetailsModel.getPackageDetailList());
            }
        }
        // Each entry is one target printer. With none, no ticket is built or sent.
        HashMap<String, PrintDeviceModel> deviceMap = TicketHelps.getPrintDeviceMap(orderModel);
        //打印机为空，则直接退出
        if (deviceMap.isEmpty()) {
            return;
        }
        Collection<PrintDeviceModel> deviceValues = deviceMap.values();
        TicketPrintBean printBean;
        // One ticket is built per printer, and each ticket holds only the goods routed to that
        // printer.
        for (PrintDeviceModel dishPrintDeviceModel : deviceValues) {
            printBean = new TicketPrintBean();
            // Fixed at 80 regardless of the device.
            printBean.setWidth(80);//打印宽度80

            printBean.addLineBean(new SimpleLineBean(baseTemplate.getTextSize("invoiceName"), TicketAlign.CENTER, ConfigResHelper.getString(R.string.turntable_ticket)));
            printBean.addLineStr();

            //原台和新台
            printBean.addLineBean(new SimpleLineBean(baseTemplate.getTextSize("orgTableName"), TicketAlign.LEFT, ConfigResHelper.getString(R.string.order_print_original_table_name) + orgTbName));
            printBean.addLineBean(new SimpleLineBean(baseTemplate.getTextSize("tableName"), TicketAlign.LEFT, ConfigResHelper.getString(R.string.order_print_new_table_name) + orderModel.getDeskName()));
            //打印人数
            printBean.addLineBean(new SimpleLineBean(baseTemplate.getTextSize("guestsCount"), TicketAlign.LEFT, ConfigResHelper.getString(R.string.order_print_guests_count) + orderModel.getGuestsCount()));
            //打印订单备注
            if (orderMeno != null) {
                printBean.addLineBean(orderMeno);
            }
            printBean.addLineStr();
            //产品列表
            if (tmpList != null && tmpList.size() > 0) {
                for (OrderProductModel dishModel : tmpList) {
                    // Goods not bound to this printer are skipped. A printer can therefore receive
                    // a ticket with a header and footer but no dish lines.
                    if (!hasGoodPrintDevice(dishModel.getGoodsId(), dishPrintDeviceModel)) {
                        continue;
                    }
                    String strSpec = "";
                    if (!TextUtils.isEmpty(dishModel.getStockZhUnit())) {
                        strSpec = "/" + dishModel.getStockZhUnit();
                    }
                    String dishTag = "";
                    // Package items are tagged with either the full package name or a short
                    // generic tag, chosen by the back-order full-name setting.
                    if (dishModel.isPckProduct()) {
                        if (isPrintFullName) {
                            dishTag += "[" + dishModel.getPackageName() + "]";
                        } else {
                            dishTag += "[" + ConfigResHelper.getString(R.string.order_print_tag_tao) + "]";
                        }
                    }
                    String freeProductTag = ConstHelps.getFreeProductTag(dishModel);
                    if (!TextUtils.isEmpty(freeProductTag) && !dishModel.isPckProduct()) {
                        //赠送的菜品给标记
                        dishTag += freeProductTag + dishTag;
                    }
                    String strCrtTm = "";
                    // A weighed dish whose weight is not yet confirmed shows a weighing tag in
                    // place of a count. For example, a confirmed 2 with unit "kg" prints as X2/kg.
                    if (dishModel.isWeighNoConfirm()) {
                        //称重未确认的菜品不显示数量
                        strCrtTm = "(" + ConfigResHelper.getString(R.string.order_print_tag_weight) + ")";
                    } else {
                        strCrtTm = "X" + StringHelp.formatDoubleCount(dishModel
                                .getGoodsNumber()) + strSpec;
                    }
                    String strPrice = "";
                    // Package items never show a price, even when the template shows unit prices.
                    if (isPrintMainUnit && !dishModel.isPckProduct()) {
                        //套餐不显示单价
                        strPrice = StringHelp.formatSymbolMoneyFen(dishModel.getCashierDisPrice());
                    }
                    String dishName = dishTag + dishModel.getProductSpecNameMainLanguage();
                    printBean.addLineBean(PrintHelps.getDoubleColum(baseTemplate, dishSize, dishCntSize, dishName,
                            strPrice + " " + strCrtTm, false, false));

                    // Memo lines are printed only for top-level dishes, never for package items.
                    if (!dishModel.isPckProduct()) {
                        SimpleLineBean dishMemo = null;
                        // Both memo getters are called with length() directly, so they must return
                        // non-null strings.
                        if (dishModel.getDishCashierMemo().length() > 0) {
                            StringBuilder tmp = getProductOrderMemo(dishModel.getDishCashierMemo(), null);
                            String tmpString = "[" + ConfigResHelper.getString(R.string.order_print_sale_memo) + tmp +
                                    "]";
                            dishMemo = new SimpleLineBean(dishCookMemoSize, TicketAlign.LEFT, tmpString, false);
                        }
                        SimpleLineBean cookMemo = null;
                        if (dishModel.getDishUserMemo().length() > 0) {
                            cookMemo = new SimpleLineBean(dishCookUserMemoSize, TicketAlign.LEFT, "[" +
                                    ConfigResHelper.getString(R.string.order_print_guests_remark) + ":" + dishModel
                                    .getDishUserMemo() + "]");
                        }
                        if (cookMemo != null) {
                            // The guest remark's size is overwritten with the size taken from the
                            // "dishUserMemo" key, not the one it was created with.
                            cookMemo.textSize = orderMemoSize;
                            printBean.addLineBean(cookMemo);
                        }
                        // The guest remark is printed before the sale memo.
                        if (dishMemo != null) {
                            printBean.addLineBean(dishMemo);
                        }
                    }
                }
                printBean.addLineStr();
            }
            printBean.addLineBean(new SimpleLineBean(baseTemplate.getTextSize("orderNo"), TicketAlign.LEFT, ConfigResHelper.getString(R.string.vip_order_no) + ":" + orderModel.getOrderNo()));
            // The operator is looked up from the order's cashier id, not from the logged-in user.
            printBean.addLineBean(new SimpleLineBean(baseTemplate.getTextSize("cashierId"), TicketAlign.LEFT, ConfigResHelper.getString(R.string.print_operator) + ":" + getCashierName(orderModel.getCashierId())));
            printBean.addLineBean(new SimpleLineBean(baseTemplate.getTextSize("crtTm"), TicketAlign.LEFT, ConfigResHelper.getString(R.string.operation_time) + ":" + orderModel.getRecUpdTm()));
            printBean.setPrintType(baseTemplate.getType());
            // The order's action id is attached to every printer's ticket, so all of them share
            // it.
            printBean.setActionId(orderModel.getActionId());
            // Each ticket is sent to its own printer by UUID as a network print job.
            SSDeviceManager.getInstance().printNetTicket(new NetTicketBean(dishPrintDeviceModel.getUUID(), printBean));
        }
    }
}
