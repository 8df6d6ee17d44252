package com.talvatia.pay.saas.utils;

import android.text.TextUtils;

import com.talvatia.pay.device.SSDeviceManager;
import com.talvatia.pay.device.ticket.company.NetworkTicketPrint;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.jarmodel.OrderModel;
import com.talvatia.pay.saas.jarmodel.OrderProductModel;
import com.talvatia.pay.saas.manager.SqliteProductManager;
import com.talvatia.pay.saas.model.PrintDeviceModel;
import com.talvatia.pay.saas.model.ProductModel;
import com.talvatia.pay.saas.model.ProductTypeModel;
import com.talvatia.pay.saas.model.TypeProductListModel;
import com.talvatia.pay.translate.I18nUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Which printers a ticket goes to, and how an order's dishes are grouped on it.
 */
public class TicketHelps {

    /** The local (this device's) ticket printer. */
    public static boolean isMainTicket(String printId) {
        return TextUtils.isEmpty(printId) || NetworkTicketPrint.MAIN_TICKET.equals(printId);
    }

    /**
     * Printers of the customer ticket of the order: this device's printer.
     */
    public static List<String> getPrintId(OrderModel orderModel) {
        List<String> ids = new ArrayList<>(1);
        ids.add(NetworkTicketPrint.MAIN_TICKET);
        return ids;
    }

    /**
     * Printers of the customer ticket for dishes added to the order.
     */
    public static List<String> getPrintId(OrderModel orderModel, OrderProductModel productModel) {
        return getPrintId(orderModel);
    }

    /**
     * The enabled kitchen printers that may print this order, by serial number. A printer bound to
     * some tables only takes orders of those tables.
     */
    public static HashMap<String, PrintDeviceModel> getPrintDeviceMap(OrderModel orderModel) {
        HashMap<String, PrintDeviceModel> map = new HashMap<>();
        List<PrintDeviceModel> devices = SSDeviceManager.getInstance().getAllPrintDeviceList();
        if (devices == null) {
            return map;
        }
        String tableId = orderModel == null ? null : orderModel.getTableTalvatiaId();
        for (PrintDeviceModel device : devices) {
            if (device == null || !device.enable || TextUtils.isEmpty(device.getUUID())) {
                continue;
            }
            List<String> tables = device.getTableList();
            if (tables != null && !tables.isEmpty() && !TextUtils.isEmpty(tableId) && !tables.contains(tableId)) {
                continue;
            }
            map.put(device.getUUID(), device);
        }
        return map;
    }

    /**
     * How a kitchen printer cuts its tickets: 00 whole order, 01 one dish a ticket, 02 one
     * category a ticket, 03 one portion a ticket.
     */
    public static String getTicketPrintTypeStr(PrintDeviceModel deviceModel) {
        String type = deviceModel == null ? null : deviceModel.getPrintType();
        if ("01".equals(type)) {
            return I18nUtils.getString(R.string.yi_cai_yi_dan);
        }
        if ("02".equals(type)) {
            return I18nUtils.getString(R.string.yi_lei_yi_dan);
        }
        if ("03".equals(type)) {
            return I18nUtils.getString(R.string.yi_fen_yi_dan);
        }
        return I18nUtils.getString(R.string.zheng_dan);
    }

    /**
     * The dishes grouped by product category (key: category id, 0 for none), in order of first
     * appearance. Without group names all dishes go into one group. mergeSameGoods lists the
     * lines of the same goods next to each other.
     */
    public static Map<Long, TypeProductListModel> productListToTypeMap(boolean showGroupName, boolean mergeSameGoods,
                                                                       List<OrderProductModel> detailList) {
        Map<Long, TypeProductListModel> map = new LinkedHashMap<>();
        if (detailList == null) {
            return map;
        }
        for (OrderProductModel product : detailList) {
            if (product == null) {
                continue;
            }
            long typeId = showGroupName ? typeIdOf(product) : 0L;
            TypeProductListModel group = map.get(typeId);
            if (group == null) {
                ProductTypeModel typeModel = typeId == 0L ? null : SqliteProductManager.getInstance().findProductType(typeId);
                if (typeModel == null) {
                    typeModel = new ProductTypeModel();
                }
                group = new TypeProductListModel(typeModel, new ArrayList<>());
                map.put(typeId, group);
            }
            if (mergeSameGoods) {
                int last = -1;
                for (int i = 0; i < group.list.size(); i++) {
                    OrderProductModel other = group.list.get(i);
                    if (other.getGoodsId() == product.getGoodsId()
                            && TextUtils.equals(other.getProductSpecName(), product.getProductSpecName())) {
                        last = i;
                    }
                }
                if (last >= 0) {
                    group.list.add(last + 1, product);
                    continue;
                }
            }
            group.list.add(product);
        }
        return map;
    }

    /**
     * The dishes grouped by basket (delivery baskets), each basket grouped by category.
     */
    public static Map<String, Map<Long, TypeProductListModel>> productListToBasketMap(boolean showGroupName, boolean mergeSameGoods,
                                                                                   List<OrderProductModel> detailList) {
        Map<String, List<OrderProductModel>> baskets = new LinkedHashMap<>();
        if (detailList != null) {
            for (OrderProductModel product : detailList) {
                if (product == null) {
                    continue;
                }
                String basket = product.getGoodsBasketName();
                List<OrderProductModel> list = baskets.get(basket);
                if (list == null) {
                    list = new ArrayList<>();
                    baskets.put(basket, list);
                }
                list.add(product);
            }
        }
        Map<String, Map<Long, TypeProductListModel>> result = new LinkedHashMap<>();
        for (Map.Entry<String, List<OrderProductModel>> entry : baskets.entrySet()) {
            result.put(entry.getKey(), productListToTypeMap(showGroupName, mergeSameGoods, entry.getValue()));
        }
        return result;
    }

    private static long typeIdOf(OrderProductModel product) {
        ProductModel productModel = product.productModell;
        if (productModel == null) {
            productModel = SqliteProductManager.getInstance().findProduct(product.getGoodsId());
        }
        if (productModel != null) {
            long[] typeIds = productModel.getTypeIdArray();
            if (typeIds != null && typeIds.length > 0) {
                return typeIds[0];
            }
        }
        return 0L;
    }
}
