package com.talvatia.pay.saas.manager;
import android.os.Build;
import android.text.TextUtils;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.device.SSDeviceManager;
import com.talvatia.pay.device.bean.AbstractLineBean;
import com.talvatia.pay.device.bean.NetTicketBean;
import com.talvatia.pay.device.bean.SimpleLineBean;
import com.talvatia.pay.device.bean.TicketPrintBean;
import com.talvatia.pay.device.constants.TicketAlign;
import com.talvatia.pay.device.constants.TicketTextSize;
import com.talvatia.pay.saas.CustomApplicaiton;
import com.talvatia.pay.saas.LMAppConfig;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.config.SSAppConfig;
import com.talvatia.pay.saas.constants.DataConstants;
import com.talvatia.pay.saas.data.ConstHelps;
import com.talvatia.pay.saas.jarmodel.OrderModel;
import com.talvatia.pay.saas.jarmodel.OrderProductModel;
import com.talvatia.pay.saas.login.LoginCtrl;
import com.talvatia.pay.saas.model.DeskInfoModel;
import com.talvatia.pay.saas.model.PrintColumnModel;
import com.talvatia.pay.saas.model.PrintDeviceModel;
import com.talvatia.pay.saas.model.ProductModel;
import com.talvatia.pay.saas.template.BaseTemplate;
import com.talvatia.pay.saas.template.PrintTemplateManager;
import com.talvatia.pay.saas.utils.PrintHelps;
import com.talvatia.pay.saas.utils.StringHelp;
import com.talvatia.pay.saas.utils.TicketHelps;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PrintManager {

    public void printCustomerOrder(OrderModel order) {
        if (order == null)
            return;
        // Empty orders print nothing. getDetailList() must not return null, or this check throws.
        if (order.getDetailList().isEmpty()) {
            return;
        }

        // Customer tickets exist only for heavy (dine-in) orders. Light orders return before any
        // work.
        if (!order.isHeavyOrder()) {
            XLog.i(" printCustomerOrder  轻餐不用打印客单 ！！！");
            return;
        }

        boolean hasCanPrintProduct = false;
        SimpleLineBean cashierBean = null;
        String orderMemoStr = order.getUserMemo();
        String[] orderMemoArr = null;
        if (!TextUtils.isEmpty(orderMemoStr)) {
            // The order memo is split on commas so each part can be merged into product memos
            // without repeating text that is already there.
            orderMemoArr = orderMemoStr.split(",");
        }

        TicketPrintBean customerOrderBean = new TicketPrintBean();
        customerOrderBean.setPrintCount(SSAppConfig.getTicketConfig().getCustomerPintCount());
        BaseTemplate template = PrintTemplateManager.getTemplast().getTemplate("02");
        // getTicketImageBean() is called twice. The logo line is added only when it has an image
        // and template "02" shows mchntLogo.
        if (getTicketImageBean().image != null && template.isShow("mchntLogo")) {
            customerOrderBean.addLineBean(getTicketImageBean());
        }

        SimpleLineBean simpleLineBean = new SimpleLineBean(template.getTextSize("shopName"), TicketAlign.CENTER,
                LoginCtrl.getInstance().getUserModel().getShopName());
        customerOrderBean.addLineBean(simpleLineBean);
        customerOrderBean.addLineStr();
        addOrderNo(template, order, customerOrderBean);
        addOrdeNoAndGuests(template, order, customerOrderBean);
        if (!TextUtils.isEmpty(orderMemoStr)) {
            simpleLineBean = new SimpleLineBean(template.getTextSize("userMemo"), TicketAlign.LEFT,
                    getTicketString(R.string.zheng_dan_bei_zhu_b) + orderMemoStr, false);
            customerOrderBean.addLineBean(simpleLineBean);
        }
        // The cancel reason prints only when the order is cancelled and a reason exists. It always
        // uses the normal font, not a template size.
        if (!TextUtils.isEmpty(order.getOrderCancelReason()) && order.isCancelOrder()) {
            simpleLineBean = new SimpleLineBean(TicketTextSize.FONT_SIZE_NORMAL, TicketAlign.LEFT,
                    getTicketString(R.string.che_dan_bei_zhu_b) + order.getOrderCancelReason(), false);
            customerOrderBean.addLineBean(simpleLineBean);
        }
        customerOrderBean.addLineStr();
        PrintColumnModel printColumnModel = PrintHelps.getColumnModel(template,
                new String[]{"goodsName", "goodsNumber", "goodsAmt"});
        AbstractLineBean columnBean = PrintHelps.getColumnBean(template, printColumnModel,
                new String[]{getTicketString(R.string.ming_cheng), getTicketString(R.string.count), getTicketString(R.string.amount)});
        customerOrderBean.addLineBean(columnBean);

        for (OrderProductModel orderProduct : order.getDetailList()) {
            // The operator line is built once, from the first detail, and that includes details
            // that will be skipped as not printable. So the add-dish channel of the first detail
            // decides whether the line names the cashier or shows the self-order text.
            if (cashierBean == null) {
                String cashierStr = "";
                if(DataConstants.ChannelType.FyMinApp.contains(orderProduct.getAddDishChannel())){
                    cashierStr = getTicketString(R.string.cao_zuo_ren_bgu_ke_zi_zhu_xia_dan);
                }else {
                    cashierStr = getTicketString(R.string.cao_zuo_ren_b)+ order.getCashierId();
                }
                cashierBean = new SimpleLineBean(template.getTextSize("cashierId"), TicketAlign.LEFT,
                        cashierStr);
            }
            if (!orderProduct.isCanPrint()) {
                XLog.i(orderProduct.getGoodsNameMainLanguage() + "   商品不支持打印，不进行打印 ！！！");
                continue;
            }
            addCustomProduct(template, printColumnModel, customerOrderBean, orderProduct, orderMemoArr);
            hasCanPrintProduct = true;
        }

        // When every detail is unprintable, nothing is sent. This avoids a ticket with a header
        // and no products.
        if (!hasCanPrintProduct) {
            XLog.i("   没有商品不支持打印，不进行打印客单 ！！！");
            return;
        }

        customerOrderBean.addLineStr();
        // A HIDE size for totalAmt drops the total and the separator after it.
        if (template.getTextSize("totalAmt") != TicketTextSize.HIDE) {
            String amt = StringHelp.formatSymbolMoneyFen(order.getGoodsDisAmt());
            customerOrderBean.addLineBean(PrintHelps.getDoubleColum(template, "totalAmt", "totalAmt",
                    getTicketString(R.string.order_print_total_amt), amt));
            customerOrderBean.addLineStr();
        }

        String printTitle = getTicketString(R.string.order_print_title_customer);

        String openTm = "";
        DeskInfoModel deskInfo = SqliteProductManager.getInstance().findDeskInfo(order.getTableTalvatiaId());
        if (deskInfo != null) {
            openTm = getTicketString(R.string.kai_tai_shi_jian_b_1) + deskInfo.getOpenTm();
            simpleLineBean = new SimpleLineBean(template.getTextSize("openTableTm"), TicketAlign.LEFT,
                    openTm);
            customerOrderBean.addLineBean(simpleLineBean);
        }
        simpleLineBean = new SimpleLineBean(template.getTextSize("crtTm"), TicketAlign.LEFT,
                getTicketString(R.string.xia_dan_shi_jian_b_2) + order.getRecUpdTm());
        customerOrderBean.addLineBean(simpleLineBean);

        // cashierBean is non-null here: the detail list is non-empty and the loop sets it on the
        // first pass, before any product can be skipped.
        customerOrderBean.addLineBean(cashierBean);
        simpleLineBean = new SimpleLineBean(template.getTextSize("invoiceName"), TicketAlign.CENTER, printTitle);
        // The title is inserted at index 1 after the ticket body is built. With a logo it lands
        // between the logo and the shop name; without a logo it lands just below the shop name.
        customerOrderBean.insertLineBean(1, simpleLineBean);
        customerOrderBean.setPrintType("02");
        customerOrderBean.setActionId(order.getActionId());
        SSDeviceManager.getInstance().getTicketTask().execute(customerOrderBean);
    }

    /**
     * Adds one product row, then any package children recursively, then its memo line and a
     * trailing blank line.
     */
    private void addCustomProduct(BaseTemplate template, PrintColumnModel printColumnModel,
                                  TicketPrintBean customerOrderBean, OrderProductModel orderProduct,
                                  String[] orderMemoArr) {
        // A stock unit of "kg" gives "/kg" after the count. An empty unit adds nothing.
        String unitStr = (!TextUtils.isEmpty(orderProduct.getStockZhUnit()) ? "/" + orderProduct.getStockZhUnit() : "");

        String prefix = "";
        // A deleted product gets the refund prefix. Otherwise a package child gets "-". A deleted
        // package child shows only the refund prefix.
        if (orderProduct.isDelete()) {
            prefix = getTicketString(R.string.tui_2);
        } else if (orderProduct.isPckProduct()) {
            prefix += "-";
        }

        AbstractLineBean lineBean = PrintHelps.getColumnBean(template, printColumnModel,
                new String[]{
                        prefix + orderProduct.getProductSpecNameMainLanguage().replaceAll("[\\r\\n]", ""),
                        "X" + StringHelp.formatDoubleCount(Double.valueOf(orderProduct.getGoodsNumber())) + unitStr,
                        StringHelp.formatSymbolMoneyFen(orderProduct.getTotalDisAmt())
                });
        // getColumnBean may return null; that product row is then left out, but its children and
        // memo are still added.
        if (lineBean != null) {
            lineBean.isImgPrint = SSAppConfig.getTicketConfig().isProductNameImgPrint();
            customerOrderBean.addLineBean(lineBean);
        }

        if (orderProduct.isPackage()) {//套餐处理
            for (OrderProductModel packageSonPrint : orderProduct.getPackageDetailList()) {
                // On SUNMI devices the blank line before each package child is skipped and only
                // logged.
                if ("SUNMI".equals(Build.MANUFACTURER)) {
                    XLog.d("sunmi print");
                } else {
                    customerOrderBean.addEmptyLine();
                }
                // Children get a null order-memo array, so order memos are never merged into child
                // rows.
                addCustomProduct(template, printColumnModel, customerOrderBean, packageSonPrint, null);
            }
        }

        SimpleLineBean productLineBean = null;
        if (orderProduct.getDishCashierMemo().length() > 0) {
            StringBuilder sb = new StringBuilder(orderProduct.getDishCashierMemo());
            if (orderMemoArr != null) {
                for (String memo : orderMemoArr) {
                    if (!sb.toString().contains(memo)) {
                        sb.append(",");
                        sb.append(memo);
                    }
                }
            }
            productLineBean = new SimpleLineBean(TicketAlign.LEFT,
                    getTicketString(R.string.bei_zhu_b_15) + orderProduct.getDishCashierMemo() + "]", false);
        } else
            productLineBean = null;

        // A customer memo replaces the cashier memo line, so at most one memo line prints per
        // product.
        if (orderProduct.getDishUserMemo().length() > 0) {
            productLineBean = new SimpleLineBean(TicketAlign.LEFT,
                    getTicketString(R.string.gu_ke_bei_zhu_b_1) + orderProduct.getDishUserMemo() + "]");
        }

        if (productLineBean != null) {
            // The memo line always takes the template's dishUserMemo size, whichever memo it
            // holds.
            productLineBean.textSize = template.getTextSize("dishUserMemo");
            customerOrderBean.addLineBean(productLineBean);
        }

        // Package children get no trailing blank line; the blank line after the parent separates
        // whole packages. SUNMI skips it too.
        if (!orderProduct.isPckProduct()) {
            if ("SUNMI".equals(Build.MANUFACTURER)) {
                XLog.d("sunmi print");
            } else {
                customerOrderBean.addEmptyLine();
            }
        }
    }

    /**
     * printType 2 builds a refund ticket and 1 an order ticket. Any other value uses the order
     * template and "x" sign but is treated as not an order dish: refund label and cancel-reason
     * lines.
     */
    public void printOrderProduct(int printType, OrderModel order, OrderProductModel orderProduct) {
        // Desk-project builds print only on POS devices.
        if (LMAppConfig.isDeskProject() && !CustomApplicaiton.isPosDevice) {
            XLog.d("点餐宝 非pos设备不打印 ");
            return;
        }

        if (orderProduct == null || order == null) {
            return;
        }

        // The canPrint check applies only to heavy orders. Light orders print every product.
        if (order.isHeavyOrder()&&!orderProduct.isCanPrint()) {
            XLog.i(orderProduct.getGoodsNameMainLanguage() + " 不打印  "+orderProduct.isBefourPay());
            return;
        }

        BaseTemplate template = PrintTemplateManager.getTemplast().getTemplate("02");
        BaseTemplate printProductTemplate;
        String opsignal;
        boolean isCancelTicket = false;
        if (printType == 2) {//退菜单
            printProductTemplate = PrintTemplateManager.getTemplast().getTemplate("04");
            opsignal = "-";
            isCancelTicket = true;
        } else {//点餐单
            printProductTemplate = PrintTemplateManager.getTemplast().getTemplate("06");
            opsignal = "x";
        }

        boolean isHeavyOrder = order.isHeavyOrder();
        StringBuilder orderMenoStr = getOrderMenoSb(order);
        String[] orderMemoArr = null;
        if (!TextUtils.isEmpty(orderMenoStr)) {
            orderMemoArr = orderMenoStr.toString().split(",");
        }
        TicketPrintBean customerOrderBean = new TicketPrintBean();
        // Kitchen-flow customer tickets print once, not with the configured customer count.
        customerOrderBean.setPrintCount(1);
        if (getTicketImageBean().image != null && template.isShow("mchntLogo")) {
            customerOrderBean.addLineBean(getTicketImageBean());
        }
        String shopName = LoginCtrl.getInstance().getUserModel().getShopName();
        customerOrderBean.addLineBean(new SimpleLineBean(template.getTextSize("shopName"),
                TicketAlign.CENTER, shopName));
        customerOrderBean.addLineStr();
        // 订单号
        addOrderNo(template, order, customerOrderBean);
        addOrdeNoAndGuests(template, order, customerOrderBean);
        customerOrderBean.addLineStr();

        AbstractLineBean tableBean;
        if (isHeavyOrder) {
            String guestsCountStr = getTicketString(R.string.order_print_guests_count) + order.getGuestsCount() + getTicketString(R.string.day_order_people_unit);
            tableBean = PrintHelps.getDoubleColumNotByWeight(printProductTemplate, "tableName", "guestsCount",
                    getTicketString(R.string.zhuo_tai_b_1) + order.getDeskName(), guestsCountStr);
        } else {
            // Light orders have no table, so the meal code is shown centred, e.g. "#" + "A12".
            tableBean = new SimpleLineBean(template.getTextSize("tableName"), TicketAlign.CENTER, "#" + order.getMealCodeStr());
        }

        SimpleLineBean productLine = null;
        // The time is taken when the ticket is built, not from the order record.
        SimpleLineBean addLineBean = new SimpleLineBean(template.getTextSize("crtTm"), TicketAlign.LEFT,
                getTicketString(R.string.order_print_crt_time) + StringHelp.currentDateAndTime());

        String pdaOrder = "";
        if (orderProduct.isOprByPad()) {
            pdaOrder = getTicketString(R.string.dian_can_bao_3);
        }
        String cashierStr = getTicketString(R.string.order_print_opera_people)
                + getCashierName(order.getCashierId()) + pdaOrder;

        PrintColumnModel printColumnModel = PrintHelps.getColumnModel(template,
                new String[]{"goodsName", "goodsNumber", "goodsAmt"});
        AbstractLineBean columnBean = PrintHelps.getColumnBean(template, printColumnModel,
                new String[]{getTicketString(R.string.ming_cheng), getTicketString(R.string.count), getTicketString(R.string.amount)});
        customerOrderBean.addLineBean(columnBean);

        TicketTextSize userMemoTicketSize = template.getTextSize("dishUserMemo");

        TicketTextSize dishNameSize = printProductTemplate.getTextSize("goodsName");
        TicketTextSize dishCountSize = printProductTemplate.getTextSize("goodsNumber");
        TicketTextSize dishUserMemoSize = printProductTemplate.getTextSize("userMemo");
        TicketTextSize dishUserMemSize = printProductTemplate.getTextSize("dishUserMemo");
        TicketTextSize cateReasonSize = printProductTemplate.getTextSize("dishCancelReason");
        TicketTextSize groupNameSize = printProductTemplate.getTextSize("invoiceName");
        boolean isShowUnitPrice = printProductTemplate.getField("goodsUnitPrice").show;

        String priceTitle = isShowUnitPrice ? getTicketString(R.string.dan_jia_12) : "";

        AbstractLineBean orderLineModel = PrintHelps.getDoubleColum(printProductTemplate,
                dishNameSize, dishCountSize, getTicketString(R.string.cai_pin), priceTitle + getTicketString(R.string.count));

        if (orderLineModel != null)
            orderLineModel.textSize = TicketTextSize.FONT_SIZE_NORMAL;

        String unitStr;
        AbstractLineBean productLineHomePc1;
        SimpleLineBean productLineHomePc = new SimpleLineBean(template.getTextSize("cashierId"), TicketAlign.LEFT, cashierStr);
        // Network tickets get order number and operator side by side; the local refund ticket uses
        // the single-column operator line.
        productLineHomePc1 = PrintHelps.getDoubleColum(printProductTemplate,
                "orderNo", "cashierId", getTicketString(R.string.history_order_item_order_no) + order.getOrderNo(),
                cashierStr);

        unitStr = (!TextUtils.isEmpty(orderProduct.getStockZhUnit()) ? "/" + orderProduct.getStockZhUnit() : "");

        String ticketNumStr;
        String dishProductNameStr;
        String freeTick = ConstHelps.getFreeProductTag(orderProduct);
        dishProductNameStr = TextUtils.isEmpty(freeTick) ? "" : freeTick;
        dishProductNameStr +=   orderProduct.getProductSpecNameMainLanguage().replaceAll("[\\r\\n]", "");
        // The count column is the sign plus the formatted count plus the unit. For a refund of two
        // with unit "kg" that is "-", then the count, then "/kg".
        ticketNumStr = opsignal + StringHelp.formatDoubleCount(Double.valueOf(orderProduct.getGoodsNumber())) + unitStr;

        AbstractLineBean columnBean1 = PrintHelps.getColumnBean(template, printColumnModel,
                new String[]{dishProductNameStr, ticketNumStr, StringHelp.formatSymbolMoneyFen(orderProduct.getTotalDisAmt())});
        // getColumnBean is assumed non-null here, unlike in addCustomProduct.
        columnBean1.isImgPrint = SSAppConfig.getTicketConfig().isProductNameImgPrint();
        customerOrderBean.addLineBean(columnBean1);
        // The parent comes first, then any package children. The index i and size are passed on,
        // so this order decides the kitchen ticket layout.
        List<OrderProductModel> productList = new ArrayList<>();
        productList.add(orderProduct);
        if (orderProduct.isPackage()) {
            productList.addAll(orderProduct.getPackageDetailList());
        }

        HashMap<String, PrintDeviceModel> printDeviceMap = TicketHelps.getPrintDeviceMap(order);
        HashMap<String, NetTicketBean> netTicketBeanHashMap = new HashMap<String, NetTicketBean>(printDeviceMap.size());
        String dishIsHurry = "";
        // dishHasHurried "2" marks an added-dish batch. It picks the add-dish label and the
        // add-dish name marker; any other value picks the hurry label.
        boolean isBatch = "2".equals(orderProduct.getDishHasHurried());
        boolean isOrderDish = printType == 1;
        if (isOrderDish) {
            dishIsHurry = isBatch ? getTicketString(R.string.order_print_order_dish)
                    : getTicketString(R.string.order_print_ticket_hurry);
        } else {
            dishIsHurry = getTicketString(R.string.order_print_ticket_refund);
        }


        SimpleLineBean orderUserMemoSimpleLineModel = null;
        SimpleLineBean printOrderUserMemoSimpleLineModel = null;
        // The order memo goes on the customer ticket once. The kitchen-size copy is handed to
        // addBackPrint for each product.
        if (!TextUtils.isEmpty(orderMenoStr)) {
            orderUserMemoSimpleLineModel = new SimpleLineBean(template.getTextSize("userMemo"), TicketAlign.LEFT,
                    getTicketString(R.string.order_print_user_memo) + orderMenoStr, false);
            printOrderUserMemoSimpleLineModel = new SimpleLineBean(printProductTemplate.getTextSize("userMemo"),
                    TicketAlign.LEFT,
                    getTicketString(R.string.order_print_user_memo) + orderMenoStr, false);
            customerOrderBean.addLineBean(orderUserMemoSimpleLineModel);
        }
        String cateReason;
        TicketTextSize isShowGroupNameSize = printProductTemplate.getTextSize("isShowGroupName");
        SimpleLineBean productLine1 = null;
        SimpleLineBean productLineBean = null;
        int size = productList.size();
        SimpleLineBean cancelReasonBean = null;
        for (int i = 0; i < size; i++) {
            OrderProductModel productModel = productList.get(i);
            // Package children get no memo or cancel-reason lines of their own; only top-level
            // products do.
            if (!productModel.isPckProduct()) {
                if (isOrderDish) {//点菜单
                    if (productModel.getDishCashierMemo().length() > 0) {
                        StringBuilder sb = getProductOrderMemo(productModel.getDishCashierMemo(), orderMemoArr);
                        productLine = new SimpleLineBean(dishUserMemSize, TicketAlign.LEFT,
                                getTicketString(R.string.bei_zhu_b_7) + productModel.getDishCashierMemo() + "]", false);
                        productLine1 = new SimpleLineBean(TicketAlign.LEFT,
                                getTicketString(R.string.bei_zhu_b_7) + productModel.getDishCashierMemo() + "]", false);
                        productLineBean = new SimpleLineBean(dishUserMemSize,
                                TicketAlign.LEFT, getTicketString(R.string.bei_zhu_b_7) + sb + "]", false);
                    } else if (!TextUtils.isEmpty(orderMenoStr)) {
                        productLine1 = null;
                        productLine = null;
                        productLineBean = new SimpleLineBean(dishUserMemoSize, TicketAlign.LEFT,
                                getTicketString(R.string.bei_zhu_b_7) + orderMenoStr + "]", false);
                    } else {
                        productLine = null;
                        productLine1 = null;
                        productLineBean = null;
                    }

                    // A customer memo replaces only the customer-ticket memo line; the kitchen
                    // memo lines stay as set above.
                    if (productModel.getDishUserMemo().length() > 0) {
                        productLine1 = new SimpleLineBean(dishUserMemoSize, TicketAlign.LEFT,
                                getTicketString(R.string.gu_ke_bei_zhu_b) + productModel.getDishUserMemo() + "]");
                    }
                    if (productLine1 != null) {
                        productLine1.textSize = userMemoTicketSize;
                        customerOrderBean.addLineBean(productLine1);
                    }

                } else {
                    // Each cancel-reason line reads the reason from the product passed in, not
                    // from the loop item.
                    cateReason = getTicketString(R.string.tui_cai_yuan_yin_b)
                            + orderProduct.getDishCancelReason() + "]";
                    cancelReasonBean = new SimpleLineBean(template.getTextSize("dishCancelReason"),
                            TicketAlign.LEFT, cateReason);
                    customerOrderBean.addLineBean(cancelReasonBean);
                }
            }

            // A package parent gets no kitchen row of its own; only its children, which follow in
            // the list, are routed.
            if (productModel.isPackage()) {
                continue;
            }

            if(cancelReasonBean!=null)
            cancelReasonBean.textSize =cateReasonSize;

            ProductModel productInfo = SqliteProductManager.getInstance().findProductSimple(productModel.getGoodsId());
            unitStr = (!TextUtils.isEmpty(productModel.getStockZhUnit()) ? "/" + productModel.getStockZhUnit() : "");
            dishProductNameStr = "";
            // The batch marker applies only to order tickets, and the package marker only to
            // package children. The free tag goes in front of both.
            if (isOrderDish && isBatch)
                dishProductNameStr += getTicketString(R.string.jiao);

            dishProductNameStr += productModel.isPckProduct() ? getTicketString(R.string.tao) : "";

            freeTick = ConstHelps.getFreeProductTag(productModel);
            if (!TextUtils.isEmpty(freeTick)) dishProductNameStr = freeTick + dishProductNameStr;

            // A weighed item that is not yet confirmed shows the weigh label instead of a count.
            ticketNumStr = productModel.isWeighNoConfirm()
                    ? getTicketString(R.string.cheng)
                    : opsignal + StringHelp.formatDoubleCount(Double.valueOf(productModel.getGoodsNumber())) + unitStr;

            // The unit price prints only when the template shows it, and never for package
            // children.
            String totalPriceStr = isShowUnitPrice && !productModel.isPckProduct() ? StringHelp.formatSymbolMoneyFen(productModel.getCashierDisPrice()) : "";
            AbstractLineBean columnBean2 = PrintHelps.getDoubleColum(printProductTemplate,
                    dishNameSize, dishCountSize, dishProductNameStr + productModel.getProductSpecNameMainLanguage().replaceAll("[\\r\\n]", ""),
                    totalPriceStr + " " + ticketNumStr, false, false);
            columnBean2.isImgPrint = SSAppConfig.getTicketConfig().isProductNameImgPrint();
            // The detail number tags the row so each printed row traces back to its order detail.
            columnBean2.infoId = String.valueOf(productModel.getDetailNo());

            addBackPrint(printProductTemplate, order, isShowGroupNameSize, groupNameSize, i, size, printType,
                    dishIsHurry, productInfo, productModel, printDeviceMap, netTicketBeanHashMap, columnBean2,
                    tableBean, orderLineModel, productLine, productLineBean, printOrderUserMemoSimpleLineModel,
                    cancelReasonBean);

        }

        // The local refund ticket prints only for heavy orders. Refunds on light orders go only to
        // network printers.
        if (isCancelTicket && isHeavyOrder && !isOrderDish) {//退菜单
            customerOrderBean.addLineStr();
            String printTitle = getTicketString(R.string.order_print_title_refund);
            customerOrderBean.addLineBean(addLineBean);
            customerOrderBean.addLineBean(productLineHomePc);
            customerOrderBean.setPrintType(template.getType());

            SimpleLineBean keyModel = new SimpleLineBean(template.getTextSize("invoiceName"), TicketAlign.CENTER,
                    printTitle);
            customerOrderBean.insertLineBean(1, keyModel);
            customerOrderBean.setActionId(order.getActionId());
            SSDeviceManager.getInstance().getTicketTask().execute(customerOrderBean);
        }

        try {
            // Pauses 100 ms after queuing the local ticket, before network tickets are sent. An
            // interruption is only logged.
            Thread.sleep(100);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Network kitchen printing is skipped in the desk project. The map is empty unless
        // addBackPrint routed at least one product to a printer.
        if (!LMAppConfig.isDeskProject() && !netTicketBeanHashMap.isEmpty()) {//网络打印
            addLineBean.textSize = printProductTemplate.getTextSize("crtTm");
            for (NetTicketBean netTicketBean : netTicketBeanHashMap.values()) {
                // Every ticket for each printer gets the same footer objects, then is sent as one
                // batch per printer.
                for (TicketPrintBean ticketBean : netTicketBean.beans.values()) {
                    ticketBean.addLineStr();
                    ticketBean.addLineBean(productLineHomePc1);
                    ticketBean.addLineBean(addLineBean);
                    addPrintEnd(ticketBean, printProductTemplate, netTicketBean.printId);
                    ticketBean.setPrintType(printProductTemplate.getType());
                }
                SSDeviceManager.getInstance().printNetTicket(netTicketBean);
            }
        }

    }

}
