package com.talvatia.pay.saas.manager;
import android.text.TextUtils;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.ability.FyAbility;
import com.talvatia.pay.device.SSDeviceManager;
import com.talvatia.pay.device.bean.ColumnLineBean;
import com.talvatia.pay.device.bean.NetTicketBean;
import com.talvatia.pay.device.bean.SimpleLineBean;
import com.talvatia.pay.device.bean.TicketImageBean;
import com.talvatia.pay.device.bean.TicketPrintBean;
import com.talvatia.pay.device.constants.TicketAlign;
import com.talvatia.pay.device.constants.TicketTextSize;
import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.saas.LMAppConfig;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.data.ConstHelps;
import com.talvatia.pay.saas.data.DataManager;
import com.talvatia.pay.saas.jarmodel.OrderModel;
import com.talvatia.pay.saas.jarmodel.OrderProductModel;
import com.talvatia.pay.saas.login.LoginCtrl;
import com.talvatia.pay.saas.model.OfferPriceModel;
import com.talvatia.pay.saas.model.PriceModel;
import com.talvatia.pay.saas.model.PricePayTypeModel;
import com.talvatia.pay.saas.model.PriceTitleModel;
import com.talvatia.pay.saas.model.PrintColumnModel;
import com.talvatia.pay.saas.model.TypeProductListModel;
import com.talvatia.pay.saas.model.vip.PointModel;
import com.talvatia.pay.saas.params.vip.CountPointParams;
import com.talvatia.pay.saas.template.BaseTemplate;
import com.talvatia.pay.saas.template.PrintField;
import com.talvatia.pay.saas.template.TemplateTicketOrder;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.saas.utils.PrintHelps;
import com.talvatia.pay.saas.utils.StringHelp;
import com.talvatia.pay.saas.utils.TicketHelps;
import com.talvatia.pay.translate.I18nUtils;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class PrintManager {

    private TicketImageBean ticketQrBean;
    public long notPrintFapiaoTicketOrderNo = -1L; //不打印发票的订单号


    private void addOrdeNoAndGuests(BaseTemplate template, OrderModel model, TicketPrintBean bean) {
        String stringBuilder = "";
        if (!LoginCtrl.getInstance().getUserModel().isBusiGas() && model.getGuestsCount() > 0) {
            stringBuilder = getTicketString(R.string.order_print_guests_count) + model.getGuestsCount()
                    + getTicketString(R.string.day_order_people_unit);
        }
        // 58 mm paper puts order number and guest count on separate lines; wider paper puts them
        // in two columns. The guest text is empty for gas businesses or zero guests.
        if (bean.getWidth() == 58) {
            bean.addLineBean(new SimpleLineBean(template.getTextSize("orderNo"), TicketAlign.LEFT,
                    getTicketString(R.string.history_order_item_order_no) + model.getOrderNoStr()));
            bean.addLineBean(new SimpleLineBean(template.getTextSize("guestsCount"), TicketAlign.LEFT, stringBuilder));
        } else {
            bean.addLineBean(PrintHelps.getDoubleColum(template, "orderNo", "guestsCount"
                    , getTicketString(R.string.history_order_item_order_no) + model.getOrderNoStr(), stringBuilder));
        }
    }

    private void addPayInfo(TemplateTicketOrder template, OrderModel model, TicketPrintBean bean, boolean isAllTicket) {
        addOrdeNoAndGuests(template, model, bean);
        String payTypeExtra = ConstHelps.getPayTypeStr(model.getPayTypeExtra());
        // An all-ticket print omits the pay type line; an extra pay type is appended after "+"
        // only when non-empty.
        if (!isAllTicket) {
            bean.addLineBean(new SimpleLineBean(template.getTextSize("payType"), TicketAlign.LEFT, getTicketString(R.string.zhi_fu_fang_shi_b) +
                    ConstHelps.getPayTypeStr(model.getPayType()) + (payTypeExtra.length() > 0 ? "+" + payTypeExtra : "")));
        }
        bean.addLineBean(new SimpleLineBean(template.getTextSize("goodsTotalNumber"), TicketAlign.LEFT,
                getTicketString(R.string.shang_pin_zong_shu_b_2) + StringHelp.formatDoubleCount(model.getProductCount())));
    }

    private void addProductInfo(boolean showGoodsUnitPrice, BaseTemplate template, boolean isNetTicket, OrderModel model,
                                TicketPrintBean bean, int total, boolean showRefund, boolean hideDelete) {
        // 价格列表从商品明细数之后开始读取
        int i = model.getDetailList().size();
        // Discount details, member amount and the pay code appear only for non-third-party orders
        // that can still be paid.
        boolean showDiscountDetail = !model.isThirdOrder() && model.isCanPay();
        //单列配置
        PrintColumnModel columnModel = PrintHelps.getColumnModel(template
                , new String[]{"goodsName", "goodsUnitPrice", "goodsNumber", "goodsBeforePrice", "goodsAmt"});
        final boolean showGroupName = template.getTextSize("isShowGroupName") != TicketTextSize.HIDE;
        TicketTextSize goodsDisPercentage = template.getTextSize("goodsDisPercentage");
        final boolean mergeSameGoods = template.getTextSize("isMergeSameGoods") != TicketTextSize.HIDE;
        // The header row and all goods lines depend on at least one goods column being enabled;
        // with none, only prices and footer print.
        if (!columnModel.keys.isEmpty()) {
            bean.addLineBean(PrintHelps.getColumnBean(template, columnModel
                    , new String[]{getTicketString(R.string.ming_cheng)
                            , getTicketString(R.string.price)
                            , getTicketString(R.string.count)
                            , I18nUtils.getString(R.string.zhe_qian)
                            , getTicketString(R.string.amount)}));
            // Basket-grouped orders print one section per basket headed "name(n/total)" and the
            // order number, with a blank line between sections but not after the last.
            if (model.isThirdIsBasketsGroup()) {
                Map<String, Map<Long, TypeProductListModel>> basketProductTypeList = TicketHelps.productListToBasketMap(showGroupName, mergeSameGoods, model.getDetailList());
                int pageNum = 1;
                Set<String> keySet = basketProductTypeList.keySet();
                for (String key : keySet) {
                    bean.addLineStr(key + "(" + pageNum + "/" + keySet.size() + ")", "*");
                    bean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL, TicketAlign.LEFT,
                            getTicketString(R.string.history_order_item_order_no) + model.getOrderNoStr()));
                    Map<Long, TypeProductListModel> typeProductListModelMap = basketProductTypeList.get(key);
                    Collection<TypeProductListModel> values = typeProductListModelMap.values();
                    for (TypeProductListModel value : values) {
                        if (showGroupName) {
                            bean.addLineStr(value.typeModel.getTypeNameMainLanguage());
                        }
                        for (OrderProductModel item : value.list) {
                            if (hideDelete && item.isDelete()) {
                                continue;
                            }
                            // A package line prints first, then each of its detail items flagged
                            // as package children. Deleted items are skipped only when hideDelete
                            // is set.
                            if (item.isPackage()) {
                                addTicketOrderProduct(showDiscountDetail, goodsDisPercentage
                                        , template, columnModel, isNetTicket, item, bean, false);
                                List<OrderProductModel> packageDetailList = item.getPackageDetailList();
                                for (OrderProductModel orderProductModel : packageDetailList) {
                                    addTicketOrderProduct(showDiscountDetail, goodsDisPercentage
                                            , template, columnModel, isNetTicket, orderProductModel, bean, true);
                                }
                            } else {
                                addTicketOrderProduct(showDiscountDetail, goodsDisPercentage
                                        , template, columnModel, isNetTicket, item, bean, false);
                            }
                        }
                    }
                    if (pageNum < keySet.size()) {
                        bean.addEmptyLine();
                    }
                    pageNum++;
                }
            } else {
                Map<Long, TypeProductListModel> productListModelMap = TicketHelps.productListToTypeMap(showGroupName, mergeSameGoods, model.getDetailList());
                if (productListModelMap != null) {
                    Collection<TypeProductListModel> values = productListModelMap.values();
                    for (TypeProductListModel value : values) {
                        if (showGroupName) {
                            bean.addLineStr(value.typeModel.getTypeNameMainLanguage());
                        }
                        for (OrderProductModel item : value.list) {
                            if (hideDelete && item.isDelete()) {
                                continue;
                            }
                            if (item.isPackage()) {
                                addTicketOrderProduct(showDiscountDetail, goodsDisPercentage
                                        , template, columnModel, isNetTicket, item, bean, false);
                                List<OrderProductModel> packageDetailList = item.getPackageDetailList();
                                for (OrderProductModel orderProductModel : packageDetailList) {
                                    addTicketOrderProduct(showDiscountDetail, goodsDisPercentage
                                            , template, columnModel, isNetTicket, orderProductModel, bean, true);
                                }
                            } else {
                                addTicketOrderProduct(showDiscountDetail, goodsDisPercentage
                                        , template, columnModel, isNetTicket, item, bean, false);
                            }
                        }
                    }
                }
            }
        }
        //小票的售价等信息
        TicketTextSize payType = template.getTextSize("payType");
        final boolean isPayTypeMultiPay = model.isAntiCheckouted() && model.isPayTypeMultiPay();
        // The loop index starts at the detail-list size, so price entries before that index are
        // skipped; if the price list is not longer than the detail list, no price lines print at
        // all.
        for (; i < model.getPriceList().size(); i++) {
            PriceModel priceModel = model.getPriceList().get(i);
            // Any price type other than 0, 1, 2 or 5 throws, aborting the whole ticket before
            // anything is sent to a printer.
            switch (priceModel.getType()) {
                default: {
                    throw new IllegalStateException("Unexpected value: " + priceModel.getType());
                }
                case 5: {
                    // With an anti-checkout multi-pay order, per-method pay lines are suppressed,
                    // and the matching payType title in case 0 is suppressed too, so no orphan
                    // heading is left.
                    if (isPayTypeMultiPay) { // 不打印 多支付方式结账，内部明细
                        break;
                    }
                    PricePayTypeModel payTypeModel = (PricePayTypeModel) priceModel;
                    // This reads the pay amount before the null check on the next line, so a null
                    // order pay model fails here rather than falling through to the else branch.
                    long orderAmt = payTypeModel.getOrderPayModel().getPayAmt();
                    if (payTypeModel.getOrderPayModel() != null && payTypeModel.getOrderPayModel().getRefundAmt() > 0L) {
                        if (showRefund) {
                            String priceValue = StringHelp.formatSymbolMoneyFen(orderAmt) +
                                    getTicketString(R.string.tui_b) + StringHelp.formatSymbolMoneyFen(payTypeModel.getOrderPayModel().getRefundAmt()) + ")";
                            bean.addLineBean(new ColumnLineBean(payType, new String[]{payTypeModel.getPrintName(), priceValue}
                                    , new TicketAlign[]{TicketAlign.LEFT, TicketAlign.RIGHT}, new int[]{50, 50}));
                        } else {//退款之后实际金额付款金额
                            // Without refunds shown, the printed amount is the net paid, and the
                            // line is dropped entirely when the refund covers it. Example: 1000
                            // fen paid, 1000 fen refunded, so nothing prints for this pay type.
                            orderAmt -= payTypeModel.getOrderPayModel().getRefundAmt();
                            if (orderAmt > 0L) {
                                String priceValue = StringHelp.formatSymbolMoneyFen(orderAmt);
                                bean.addLineBean(new ColumnLineBean(payType, new String[]{payTypeModel.getPrintName(), priceValue}
                                        , new TicketAlign[]{TicketAlign.LEFT, TicketAlign.RIGHT}, new int[]{60, 40}));
                            }
                        }
                    } else {
                        String priceValue = StringHelp.formatSymbolMoneyFen(orderAmt);
                        bean.addLineBean(new ColumnLineBean(payType, new String[]{payTypeModel.getPrintName(), priceValue}
                                , new TicketAlign[]{TicketAlign.LEFT, TicketAlign.RIGHT}, new int[]{60, 40}));
                    }
                }
                break;
                case 2: {
                    OfferPriceModel offerPriceModel = (OfferPriceModel) priceModel;
                    TicketTextSize infoSize = TicketTextSize.FONT_SIZE_NORMAL;
                    if (offerPriceModel.getKey() != null) {
                        infoSize = template.getTextSize(offerPriceModel.getKey());
                    }

                    bean.addLineBean(new ColumnLineBean(infoSize, new String[]{offerPriceModel.getPrintName(), offerPriceModel.getValue()}
                            , new TicketAlign[]{TicketAlign.LEFT, TicketAlign.RIGHT}, new int[]{60, 40}));
                }
                break;
                case 1:
                    break;
                case 0: {
                    PriceTitleModel priceTitle = (PriceTitleModel) priceModel;
                    if (priceTitle.getKey() != null) {
                        // A payType title follows the payType field's visibility plus the
                        // multi-pay rule; any other keyed title follows its own template field; an
                        // unkeyed title always prints.
                        if (("payType".equals(priceTitle.getKey())) && (payType != TicketTextSize.HIDE)) {
                            if (!isPayTypeMultiPay) {
                                bean.addLineStr(priceTitle.getPrintTitle());
                            }
                        } else if (template.getTextSize(priceTitle.getKey()) != TicketTextSize.HIDE) {
                            bean.addLineStr(priceTitle.getPrintTitle());
                        }
                    } else {
                        bean.addLineStr(priceTitle.getPrintTitle());
                    }
                }
                break;
            }
        }
        //挂账备注
        if (!TextUtils.isEmpty(model.getAccountMemo()) && model.getAccountMemo().length() > 3) {
            bean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL, TicketAlign.RIGHT, getTicketString(R.string.order_print_account_memo_people) + model.getAccountMemo()));
        }

        // 主账户赠送账户金额
        if (model.isDoneOrder() && "YFK".equals(model.getPayType()) && template.isShow("memberGiveAccountConsumption")) {
            String mainAmtTitle = getTicketString(R.string.zhu_zhang_hu_b);
            String mainAmt = StringHelp.formatSymbolMoneyFen(model.getMainAccountAmt());
            String integralTitle = getTicketString(R.string.zeng_song_zhang_hu_b);
            String integral = StringHelp.formatSymbolMoneyFen(model.getGiftAmt());
            bean.addEmptyLine();
            bean.addLineBean(new SimpleLineBean(template.getTextSize("memberGiveAccountConsumption"), TicketAlign.RIGHT,
                    mainAmtTitle + mainAmt + " " + integralTitle + integral));
        }

        bean.addLineStr();
        if (model.isDoneOrder() || model.isCanComplete()) {
            if ("YFK".equals(model.getPayType())) {// 余额
                bean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL, TicketAlign.RIGHT, getTicketString(R.string.hui_yuan_ka_yu_e_b) + StringHelp.formatSymbolMoneyFen(model.getUserBalance())));
            }
            //会员昵称
            if (!TextUtils.isEmpty(model.getMemberNickName()) && template.isShow("memberName")) {
                bean.addLineBean(new SimpleLineBean(template.getTextSize("memberName")
                        , TicketAlign.RIGHT, getTicketString(R.string.hui_yuan_ming_cheng_b) + model.getMemberNickName()));
            }
            //本次获得积分
            if (!TextUtils.isEmpty(model.getOpenid())) {
                PrintField integral = template.getField("integral");
                if (integral != null && integral.show) {
                    try {
                        // Points are computed by a blocking network call; any failure is logged
                        // and the points lines are omitted rather than failing the print.
                        HttpStatus<PointModel> pointModelHttpStatus = DataManager.getInstance().countOrderPoint(CountPointParams.getInstance(model));
                        if (pointModelHttpStatus.success) {
                            PointModel pointModel = pointModelHttpStatus.obj;
                            bean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL, TicketAlign.RIGHT,
                                    getTicketString(R.string.ben_ci_zeng_jia_ji_fen_b) + pointModel.getAddPointStr()));
                            bean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL, TicketAlign.RIGHT,
                                    getTicketString(R.string.sheng_yu_ji_fen_b) + pointModel.getTotalPointStr()));
                        }
                    } catch (Exception e1) {
                        XLog.i("  打印小票 本次积分 ： " + e1.getMessage());
                        e1.printStackTrace();
                    }
                }
            }

            if (!TextUtils.isEmpty(model.getMemberPhone())) {
                PrintField memberPhone = template.getField("memberPhone");
                // A null memberPhone field would throw here, unlike the integral field above which
                // is null-checked.
                if (memberPhone.show) {
                    String phone = model.getMemberPhone();
                    // A field text of "0" masks the phone number before printing.
                    if ("0".equals(memberPhone.text)) {
                        phone = StringHelp.keepPhoneScreat(phone, true);
                    }
                    bean.addLineBean(new SimpleLineBean(template.getTextSize(memberPhone), TicketAlign.RIGHT, getTicketString(R.string.hui_yuan_shou_ji_hao_b) + phone));
                }
            }

            bean.addLineStr();
        }
//打印价格之间的空行
        bean.beginEmptyLine();
        if (showDiscountDetail && model.getMemberPriceDisAmt() > 0) {
            addMemberAmt(bean, model);
            bean.autoAddEmptyLine();
        }
//联系电话
        if (!TextUtils.isEmpty(model.getContactMobile())) {
            bean.addLineBean(new SimpleLineBean(template.getTextSize("orderPhone")
                    , TicketAlign.LEFT, getTicketString(R.string.day_order_order_book_phone) + model.getContactMobile()));
        }

//地址部分
        if (model.isCellOrder() && model.getOrderAddressInfo() != null) {
            bean.addLineBean(new SimpleLineBean(template.getTextSize("address"), TicketAlign.LEFT, model.getAddress()));
            TicketTextSize contacterSize = template.getTextSize("consigneeName");
            TicketTextSize phoneSize = template.getTextSize("consigneePhone");
            TicketTextSize finalLabelSize = null;
            String label = null;
            // When both name and phone are shown they share one line separated by a space; if only
            // the phone is shown the label starts empty. The size used is always the contact-name
            // size, which may be HIDE when only the phone is enabled.
            if (contacterSize != TicketTextSize.HIDE) {
                label = model.getOrderAddressInfo().getContacterName();
                finalLabelSize = contacterSize;
            }
            if (phoneSize != TicketTextSize.HIDE) {
                if (label != null) {
                    label += " ";
                } else {
                    label = "";
                }
                label += model.getOrderAddressInfo().getPhone();
                finalLabelSize = contacterSize;
            }
            if (label != null) {
                bean.addLineBean(new SimpleLineBean(finalLabelSize, TicketAlign.LEFT, label));
            }
            bean.autoAddEmptyLine();
        }

//打印商家地址信息
        if (!LoginCtrl.getInstance().getUserModel().getAddress().isEmpty()) {
            bean.addLineBean(new SimpleLineBean(template.getTextSize("shopAddr"), TicketAlign.LEFT, getTicketString(R.string.order_print_shop_addr)
                    + LoginCtrl.getInstance().getUserModel().getAddress()));
        }

        //打印商家电话信息
        if (!LoginCtrl.getInstance().getUserModel().getPhone().isEmpty()) {
            bean.addLineBean(new SimpleLineBean(template.getTextSize("shopPhone"), TicketAlign.LEFT, getTicketString(R.string.order_print_shop_phone)
                    + LoginCtrl.getInstance().getUserModel().getPhone()));
        }

//结账码
        //打印小票时根据当前用户条码抵扣功能打开才设置qrCode
        if (showDiscountDetail && !LoginCtrl.getInstance().getUserModel().isNotPayBarcode() && template.isShow("payQRCode")) {
            // The pay code is printed unless this is an all-ticket print of an anti-checkout
            // order.
            if (!model.allTicketPrint || !model.isAntiCheckouted()) {
                TicketImageBean ticketQrBean = new TicketImageBean();
                // The pay code is fetched over the network while the ticket is built; on failure
                // the code and its caption are both left out.
                HttpStatus<String> status = DataManager.getInstance().getPayQrcode(model, model.getScanPay(), model.isMorePay());
                if (status.success) {
                    ticketQrBean.image = FyAbility.INSTANCE.generateQRCode(status.obj, 200, 200);
                    bean.addLineBean(ticketQrBean);
                    bean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL, TicketAlign.CENTER, getTicketString(R.string.order_print_end_scan_pay)));
                }
            }
        }

//发票码
        //打印时根据当前用户是否支持电子发票，发票金额大于1元显示发票二维码
        if (notPrintFapiaoTicketOrderNo != model.getOrderNo()) {
            // Amounts are in fen, so net paid must exceed 100 fen (1 yuan). Example: 150 in, 60
            // refunded gives 90, so no invoice code is printed.
            if (LoginCtrl.getInstance().getUserModel().isSupportInvoice() && (model.getOrderInAmt() - model.getRefundAmt()) > 100 && template.isShow("billQRCode")
                    && (model.isDoneOrder() || model.isCanComplete()) && !model.isCreditPayWait()) {
                TicketImageBean ticketQrBean = new TicketImageBean();
                String drawInvoiceURL = LMAppConfig.getDrawInvoiceURL(model.getOrderNo());
                ticketQrBean.image = FyAbility.INSTANCE.generateQRCode(drawInvoiceURL, 200, 200);
                bean.addLineBean(ticketQrBean);
                bean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL, TicketAlign.CENTER, getTicketString(R.string.order_print_end_scan_invoice)));
            }
        } else {
            XLog.i("  订单 ：" + notPrintFapiaoTicketOrderNo + "  不打印发票");
            notPrintFapiaoTicketOrderNo = -1L;
        }

//会员积分
        if (model.isAddPointFlag() && template.isShow("integralQrCode") && LoginCtrl.getInstance().getUserModel().isCanUsePoint()) {
            TicketImageBean ticketQrBean = new TicketImageBean();
            String memberPointsURL = LMAppConfig.getMemberPointsURL(model.getOrderNo());
            ticketQrBean.image = FyAbility.INSTANCE.generateQRCode(memberPointsURL, 200, 200);
            bean.addLineBean(ticketQrBean);
            bean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL, TicketAlign.CENTER, getTicketString(R.string.scan_and_point)));
        }

//打印商户二维码
        if (!LoginCtrl.getInstance().getUserModel().getReceiptAdUrl().isEmpty() && getTicketQrBean().image != null && template.isShow("mchntQRCode")) {
            bean.addLineBean(ticketQrBean);
        }

        //打印单据结束语
        PrintField endText = template.getField("remark");
        if (endText != null) {
            if (TextUtils.isEmpty(endText.text)) {
                // An empty end text is replaced by the default welcome string, and the shared
                // template field keeps that value for later prints.
                endText.text = getTicketString(R.string.order_print_end_welcome);
            }
            bean.addLineBean(new SimpleLineBean(template.getTextSize(endText), endText.align, endText.text));
        }
        //版本号
        bean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_SAMLL, TicketAlign.CENTER, "V" + AppInfoUtils.VERSION_NAME + "(" + AppInfoUtils.VERSION_CODE + ")"));
        bean.setPrintCount(total);
        bean.setPrintType(template.getType());
        bean.setActionId(model.getActionId());


        // A desk-print order confirmed on a pad is switched to pad printing before the print IDs
        // are resolved, since the ID lookup receives the model.
        if (model.useDeskPrint && model.isPadConfirm()) {
            model.usePadPrint = true;
        }
        List<String> printList = TicketHelps.getPrintId(model);
        XLog.d("提交小票打印:" + model.getOrderNoStr() + " useDeskPrint: " + model.useDeskPrint + " printIds: " + " " + printList);
        // On non-desk builds with desk printing, each non-main printer gets a network ticket and
        // main printers run the local task; if no main printer is listed, the local task still
        // prints once so the receipt is never lost.
        if (model.useDeskPrint && !LMAppConfig.isDeskProject()) {
            boolean mainTicketPrint = false;
            for (String print : printList) {
                if (!TicketHelps.isMainTicket(print)) {
                    XLog.d("isMainticket false");
                    NetTicketBean netTicketBean = new NetTicketBean(print, bean);
                    SSDeviceManager.getInstance().printTicket(netTicketBean);
                } else {
                    XLog.d("isMainticket true");
                    SSDeviceManager.getInstance().getTicketTask().execute(bean);
                    mainTicketPrint = true;
                }
            }
            if (!mainTicketPrint) {//没有主小票时走本机打印
                SSDeviceManager.getInstance().getTicketTask().execute(bean);
            }
        } else {
            SSDeviceManager.getInstance().getTicketTask().execute(bean);
        }
    }

}
