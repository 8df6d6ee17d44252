package com.talvatia.pay.saas.manager;
import android.text.TextUtils;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.ability.FyAbility;
import com.talvatia.pay.device.SSDeviceManager;
import com.talvatia.pay.device.bean.BarCodeBean;
import com.talvatia.pay.device.bean.ColumnLineBean;
import com.talvatia.pay.device.bean.NetTicketBean;
import com.talvatia.pay.device.bean.SimpleLineBean;
import com.talvatia.pay.device.bean.TicketImageBean;
import com.talvatia.pay.device.bean.TicketPrintBean;
import com.talvatia.pay.device.constants.DeviceConnectType;
import com.talvatia.pay.device.constants.TicketAlign;
import com.talvatia.pay.device.constants.TicketTextSize;
import com.talvatia.pay.device.ticket.company.NetworkTicketPrint;
import com.talvatia.pay.saas.LMAppConfig;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.cart.CartHelps;
import com.talvatia.pay.saas.config.SSAppConfig;
import com.talvatia.pay.saas.data.ConstHelps;
import com.talvatia.pay.saas.jarmodel.OrderModel;
import com.talvatia.pay.saas.jarmodel.OrderProductModel;
import com.talvatia.pay.saas.login.LoginCtrl;
import com.talvatia.pay.saas.model.DeskInfoModel;
import com.talvatia.pay.saas.model.PriceModel;
import com.talvatia.pay.saas.model.PricePayTypeModel;
import com.talvatia.pay.saas.model.PrintDeviceModel;
import com.talvatia.pay.saas.model.PrintStateModel;
import com.talvatia.pay.saas.model.ProductModel;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.saas.utils.StringHelp;
import com.talvatia.pay.translate.I18nUtils;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PrintManager {

    /**
     * True when the printer has an empty goods list (it prints all goods) or its list holds this
     * goods id as a decimal string.
     */
    private boolean hasGoodPrintDevice(long goodsId, PrintDeviceModel printDeviceModel) {
        String goodsIDStr = "" + goodsId;
        // 为空表示打印全部商品
        if (printDeviceModel.getGoodsList().isEmpty()) {
            return true;
        } else if (printDeviceModel.getGoodsList().contains(goodsIDStr)) {
            return true;
        } else {
            return false;
        }
    }



    /**
     * 获取商品项可以使用的打印机列表，未属于任何打印分组的商品均打印
     */
    public static List<PrintDeviceModel> getPrintDeviceList(OrderProductModel productOrderModel,
                                                            ProductModel dishesModel, Map<String, PrintDeviceModel> printDeviceMap) {
        List<PrintDeviceModel> printDeviceList = new ArrayList<>(printDeviceMap.size());
        String goodsIDStr = "" + productOrderModel.getGoodsId();
        for (PrintDeviceModel printDeviceModel : printDeviceMap.values()) {
            // Printers bound by product type ignore the goods list entirely and decide only
            // through isProductTypePrint.
            if (printDeviceModel.isTypeBindPrinter()) {
                if (printDeviceModel.isProductTypePrint(dishesModel, productOrderModel)) {
                    printDeviceList.add(printDeviceModel);
                }
            } else {
                // An empty goods list matches every product, so such a printer receives all items.
                if (printDeviceModel.getGoodsList().isEmpty()) {
                    // 为空表示打印全部商品
                    printDeviceList.add(printDeviceModel);
                } else if (productOrderModel.isPackage() && printDeviceModel.isCutOrder()
                        && productOrderModel.packageGoodsIdList.size() > 0) {
                    // 分单打印，套餐需要判断下子菜是否是属于该打印设备打印
                    for (String packageGoodsID : productOrderModel.packageGoodsIdList) {
                        if (printDeviceModel.getGoodsList().contains(packageGoodsID)) {
                            printDeviceList.add(printDeviceModel);
                            break;
                        }
                    }
                } else if (printDeviceModel.getGoodsList().contains(goodsIDStr)) {
                    printDeviceList.add(printDeviceModel);
                }
            }
        }
        return printDeviceList;
    }

    /**
     * Looks up, or creates and registers, the ticket for one network printer, template type and
     * detail index, so repeated calls with the same keys add lines to one shared ticket. A printer
     * id not yet in the map gets a new NetTicketBean put into the map, so the caller's map is
     * changed.
     */
    private TicketPrintBean getTicketPrintBean(long actionId, int templateType, long detailIndex, String netPrinterID, HashMap<String,
            NetTicketBean> netPrinterMap) {
        NetTicketBean netTicketBean = netPrinterMap.get(netPrinterID);
        TicketPrintBean ticketPrintBean = null;
        if (netTicketBean != null) {
            ticketPrintBean = netTicketBean.get(templateType, detailIndex);
        } else {
            netTicketBean = new NetTicketBean();
            netTicketBean.printId = netPrinterID;
            netPrinterMap.put(netTicketBean.printId, netTicketBean);
        }
        if (ticketPrintBean == null) {
            ticketPrintBean = new TicketPrintBean();
            ticketPrintBean.setActionId("" + actionId);
            // Template type 1 gives print type "05"; every other template type gives "04".
            ticketPrintBean.setPrintType(1 == templateType ? "05" : "04");
            netTicketBean.put(templateType, detailIndex, ticketPrintBean);
        }
        return ticketPrintBean;
    }

    private TicketPrintBean getTestPrintContent(String printHost) {
        TicketPrintBean ticketPrintBean = new TicketPrintBean();
        ticketPrintBean.setPrintCount(1);
        ticketPrintBean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL
                , TicketAlign.LEFT, getTicketString(R.string.she_bei_xu_lie_hao_b_1) + LMAppConfig.appSn));
        if (!TextUtils.isEmpty(printHost)) {
            ticketPrintBean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL
                    , TicketAlign.LEFT, getTicketString(R.string.ce_shi_da_yin_b) + printHost));
        }
        ticketPrintBean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL
                , TicketAlign.LEFT, getTicketString(R.string.da_yin_shi_jian_b_3) + StringHelp.currentDateAndTime()));
        return ticketPrintBean;
    }

    /**
     * 测试打印机
     */
    public void testPrint(NetworkTicketPrint networkTicketPrint) {
        TicketPrintBean ticketPrintBean = getTestPrintContent(networkTicketPrint.getHost());
        // Without a printer id the ticket is sent with no id; any exception from that path is
        // caught and only its stack trace is printed, and the toast is still shown.
        if (networkTicketPrint.getId() == null) {
            try {
                List<TicketPrintBean> testPrint = new ArrayList<>(1);
                testPrint.add(ticketPrintBean);
                SSDeviceManager.getInstance().printNetTicket(new NetTicketBean(ticketPrintBean));
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else {
            SSDeviceManager.getInstance().printNetTicket(new NetTicketBean(networkTicketPrint.getId(), ticketPrintBean));
        }
        // The "test finished" toast shows once the ticket is handed to the device manager, not
        // when the printer confirms output.
        AppInfoUtils.toast(getTicketString(R.string.toast_print_test_finish));
    }

    /**
     * 网络打印机的测试
     */
    public void testNetPrint(String host) {
        // An empty host cannot be printed to, so the user is told no printer IP is set and nothing
        // is sent.
        if (TextUtils.isEmpty(host)) {
            AppInfoUtils.toast(getTicketString(R.string.mei_you_da_yin_ji_ji_ipi));
            return;
        }
        TicketPrintBean ticketPrintBean = getTestPrintContent(host);
        // The test id and host are set on both the ticket and the wrapper, so the network layer
        // can reach the given host without a configured printer entry.
        ticketPrintBean.printId = NetworkTicketPrint.TEST_NET_TICKET;
        ticketPrintBean.printerHost = host;
        NetTicketBean netTicketBean = new NetTicketBean(NetworkTicketPrint.TEST_NET_TICKET, ticketPrintBean);
        netTicketBean.printerHost = host;
        SSDeviceManager.getInstance().printNetTicket(netTicketBean);
        AppInfoUtils.toast(getTicketString(R.string.toast_print_test_finish));
    }

    public void testTicketPrint(DeviceConnectType deviceType) {
        TicketPrintBean ticketPrintBean = new TicketPrintBean();
        ticketPrintBean.setPrintCount(1);
        ticketPrintBean.deviceType=deviceType;
        ticketPrintBean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_BIG, TicketAlign.CENTER, getTicketString(R.string.order_print_test_ticket)));
        ticketPrintBean.addLineBean(new SimpleLineBean(TicketAlign.CENTER, LoginCtrl.getInstance().getUserModel().getShopName()));
        ticketPrintBean.addLineBean(new BarCodeBean("123456789"));
        ticketPrintBean.addLineBean(new SimpleLineBean(TicketAlign.CENTER, StringHelp.currentDateAndTime()));
        ticketPrintBean.addLineStr();
        ticketPrintBean.addLineStr(I18nUtils.getString(R.string.ni_hao_de_fa));
        ticketPrintBean.addLineBean(new SimpleLineBean(TicketAlign.CENTER, StringHelp.currentDateAndTime()));
        // getTicketImageBean is called twice, once for the null check and once to add the line.
        if (getTicketImageBean().image != null) {
            ticketPrintBean.addLineBean(getTicketImageBean());
        }

        // The configured paper width is printed in millimetres so the test ticket shows which
        // setting is in use.
        int width = SSAppConfig.getTicketConfig().getWidth();
        ticketPrintBean.addLineBean(new SimpleLineBean(TicketAlign.LEFT,
                getTicketString(R.string.she_zhi_de_da_yin_kuan_du_b) + width + " mm "));
        SSDeviceManager.getInstance().getTicketTask().execute(ticketPrintBean);
    }
    public void printOrderInvoice(OrderModel orderModel,String qrCode){
        // No invoice ticket is printed without a QR code value.
        if(TextUtils.isEmpty(qrCode)){
            return;
        }
        TicketPrintBean ticketPrintBean = new TicketPrintBean();
        ticketPrintBean.setPrintCount(1);
        ticketPrintBean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_BIG, TicketAlign.CENTER, LoginCtrl.getInstance().getUserModel().getShopName()));
        ticketPrintBean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_BIG, TicketAlign.CENTER, getTicketString(R.string.ffkai_piao_dan) + ConstHelps.getOrderTypeStr(orderModel.getChannelType(), orderModel.getOrderType(),orderModel.isUserMemoCell()) + ")--"));
        ticketPrintBean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL, TicketAlign.LEFT, getTicketString(R.string.ding_dan_hao_b) + orderModel.getOrderNo()));
        ticketPrintBean.addLineBean(new SimpleLineBean(TicketAlign.LEFT, getTicketString(R.string.xia_dan_shi_jian_b_2) + orderModel.getCrtTmStr()));
        ticketPrintBean.addLineBean(new SimpleLineBean(TicketAlign.LEFT, getTicketString(R.string.jie_zhang_shi_jian_b) + orderModel.getPayTm()));
        TicketImageBean imageBean = new TicketImageBean();
        // The QR image is generated at 300 by 300.
        imageBean.image = FyAbility.INSTANCE.generateQRCode(qrCode, 300, 300);
        ticketPrintBean.addLineBean(imageBean);
        ticketPrintBean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL, TicketAlign.CENTER, getTicketString(R.string.order_print_end_scan_invoice)));
        SSDeviceManager.getInstance().getTicketTask().execute(ticketPrintBean);
    }
    public void printMemberPoint(OrderModel orderModel) {
        // A null order prints nothing.
        if(orderModel==null){
            return;
        }
        TicketPrintBean ticketPrintBean = new TicketPrintBean();
        ticketPrintBean.setPrintCount(1);
        ticketPrintBean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_BIG, TicketAlign.CENTER, LoginCtrl.getInstance().getUserModel().getShopName()));
        ticketPrintBean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_BIG, TicketAlign.CENTER, getTicketString(R.string.vip_print_piont_code)));
        ticketPrintBean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL, TicketAlign.LEFT, getTicketString(R.string.ding_dan_hao_b) + orderModel.getOrderNo()));
        ticketPrintBean.addLineBean(new SimpleLineBean(TicketAlign.LEFT, getTicketString(R.string.xia_dan_shi_jian_b_2) + orderModel.getCrtTmStr()));
        ticketPrintBean.addLineBean(new SimpleLineBean(TicketAlign.LEFT, getTicketString(R.string.jie_zhang_shi_jian_b) + orderModel.getPayTm()));

        TicketImageBean imageBean = new TicketImageBean();
        // The QR code encodes the member points URL built from the order number.
        imageBean.image = FyAbility.INSTANCE.generateQRCode(LMAppConfig.getMemberPointsURL(orderModel.getOrderNo()), 300, 300);
        ticketPrintBean.addLineBean(imageBean);
        ticketPrintBean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL, TicketAlign.CENTER, getTicketString(R.string.scan_and_point)));
        SSDeviceManager.getInstance().getTicketTask().execute(ticketPrintBean);
    }

    public void printTableCustomQrCode(DeskInfoModel deskInfoModel) {
        TicketPrintBean ticketPrintBean = new TicketPrintBean();
        ticketPrintBean.setPrintCount(1);
        ticketPrintBean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_BIG, TicketAlign.CENTER, getTicketString(R.string.gu_ke_dian_can_ma)));
        ticketPrintBean.addLineStr();
        ticketPrintBean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_BIG, TicketAlign.LEFT, getTicketString(R.string.zhuo_tai_b_1) + deskInfoModel.getTableNm()));
        ticketPrintBean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL, TicketAlign.LEFT, getTicketString(R.string.da_yin_shi_jian_b_3) + StringHelp.currentDateAndTime()));
        ticketPrintBean.addLineStr();
        // 店内自定义码
        String codeUrl = CartHelps.getQrCodeUrl(deskInfoModel);
        TicketImageBean imageBean = new TicketImageBean();
        imageBean.image = FyAbility.INSTANCE.generateQRCode(codeUrl, 300, 300);
        ticketPrintBean.addLineBean(imageBean);
        ticketPrintBean.addEmptyLine();
        SSDeviceManager.getInstance().getTicketTask().execute(ticketPrintBean);
    }

    /**
     * 打印子账单支付凭证
     */
    public void printLevelProductPayTicket(OrderModel orderModel) {
        String printTitle = getTicketString(R.string.zi_zhu_jie_zhang_dan);
        DeskStateManager.getInstance().getDeskInfoModel(orderModel.getTableTalvatiaId());
        List<OrderProductModel> dishList = new ArrayList<>(orderModel.getDetailList().size());
        // Iterates over a copy of the detail list, so the order's own list is never walked
        // directly while the ticket is built; deleted items are skipped and only table-level items
        // are kept.
        for (OrderProductModel orderProductModel : new ArrayList<>(orderModel.getDetailList())) {
            if (orderProductModel.isDelete()) {
                continue;
            } else if (orderProductModel.isTableLevel()) {
                dishList.add(orderProductModel);
            }
        }
        // Action type 4 identifies this sub-bill payment ticket in the print-state table; the same
        // order number and type must be used on save so the duplicate check finds the record.
        PrintStateModel printStateModel = SqliteProductManager.getInstance().findPrintState(orderModel.getOrderNo(), 4);
        if (!PrintStateModel.isCanPrint(printStateModel)) {
            XLog.i("自动打印小票已拦截，防止重复打印 ticketActionType=4");
            return;
        }
        // 先保存打印状态再打印小票
        printStateModel.setState("2");
        printStateModel.printAddIndex();
        SqliteProductManager.getInstance().saveOrUpdatePrintState(printStateModel);
        TicketPrintBean ticketPrintBean = new TicketPrintBean();
        ticketPrintBean.setPrintCount(1);
        ticketPrintBean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_BIG, TicketAlign.CENTER, printTitle));
        ticketPrintBean.addLineStr();
        ticketPrintBean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_BIG, TicketAlign.LEFT,
                getTicketString(R.string.zhuo_tai_b_1) + orderModel.getDeskName()));
        ticketPrintBean.addLineStr();
        String standardStr = ConstHelps.getOrderStandardStr(orderModel);
        if (!TextUtils.isEmpty(standardStr)) {
            ticketPrintBean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_BIG, TicketAlign.LEFT,
                    getTicketString(R.string.dang_kou_b) + standardStr));
        }
        ticketPrintBean.addLineStr();
        ticketPrintBean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL, TicketAlign.LEFT,
                getTicketString(R.string.history_order_item_order_no) + orderModel.getOrderNoStr()));
        ticketPrintBean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL, TicketAlign.LEFT,
                getTicketString(R.string.order_print_crt_tm) + orderModel.getCrtTmStr()));
        ticketPrintBean.addLineStr();
        // Items are numbered from 1, with name and count in a 70 percent column and the discounted
        // cashier price, formatted from fen, right-aligned in a 30 percent column.
        for (int i = 0; i < dishList.size(); i++) {
            OrderProductModel orderProductModel = dishList.get(i);
            String goodsName = orderProductModel.getGoodsNameMainLanguage();
            String count = StringHelp.formatDoubleCount(orderProductModel.getGoodsNumber());
            String money = StringHelp.formatSymbolMoneyFen(orderProductModel.getCashierDisPrice()) + getTicketString(R.string.gren);
            String cell = (i + 1) + ". " + goodsName + " x " + count;
            ticketPrintBean.addLineBean(new ColumnLineBean(TicketTextSize.FONT_SIZE_NORMAL,
                    new String[]{cell, money},
                    new TicketAlign[]{TicketAlign.LEFT, TicketAlign.RIGHT},
                    new int[]{70, 30}));
        }
        ticketPrintBean.addLineStr();
        // The loop starts at dishList.size(), not 0, so the first dishList.size() entries of the
        // price list are skipped; only type 5 (payment method) entries after that offset are
        // printed, and every other type is dropped by the continue.
        for (int i = dishList.size(); i < orderModel.getPriceList().size(); i++) {
            PriceModel priceModel = orderModel.getPriceList().get(i);
            String name, price;
            // 5：支付方式
            if (priceModel.getType() == 5) {
                PricePayTypeModel pricePayTypeModel = (PricePayTypeModel) priceModel;
                name = pricePayTypeModel.getPrintName();
                long amt = pricePayTypeModel.getOrderPayModel().getPayAmt();
                price = StringHelp.formatSymbolMoneyFen(amt);
            } else {
                continue;
            }
            // Payment lines use a 60/40 column split between name and amount.
            ticketPrintBean.addLineBean(new ColumnLineBean(TicketTextSize.FONT_SIZE_NORMAL,
                    new String[]{name, price},
                    new TicketAlign[]{TicketAlign.LEFT, TicketAlign.RIGHT},
                    new int[]{60, 40}));
        }
        ticketPrintBean.addLineStr();
        // The app version name and code are printed in small centred text at the foot of the
        // ticket.
        ticketPrintBean.addLineBean(new SimpleLineBean(TicketTextSize.FONT_SIZE_SAMLL, TicketAlign.CENTER, "V" + AppInfoUtils.VERSION_NAME + "(" + AppInfoUtils.VERSION_CODE + ")"));
        // The order's action id is attached to the ticket before it is queued for printing.
        ticketPrintBean.setActionId(orderModel.getActionId());

        XLog.d("PrintManager 提交 printActionTicket " + printTitle + " templateType= orderModel=" + orderModel);
        SSDeviceManager.getInstance().getTicketTask().execute(ticketPrintBean);
    }

    /**
     * Ticket text comes from the ticket config rather than the UI locale, so printed language can
     * differ from the screen.
     */
    private String getTicketString(int resID) {
        return SSAppConfig.getTicketConfig().getTicketString(resID);
    }

    private String getTicketString(int resID, Object... formatArgs) {
        return SSAppConfig.getTicketConfig().getTicketString(resID, formatArgs);
    }

}
