/*
 * Turns short code strings from orders, desks, promotions, coupons, payments and app settings into
 * localized display text, mostly through I18nUtils.getString with R.string resources; a few
 * methods use CustomApplicaiton.applicaiton.getString or FyRes instead. Each method works on its
 * own arguments and the class keeps no state between calls. Some methods also read global state to
 * choose their text: the logged-in user from LoginCtrl, ticket settings from SSAppConfig, the app
 * flavour from LMAppConfig, or a product lookup in SqliteProductManager. Other helpers convert
 * payment channel letters into numeric codes, read key/value pairs from an XML resource, and build
 * composite labels for spec rules, missing selections and weekday limits.
 */
package com.talvatia.pay.saas.data;

import android.content.res.XmlResourceParser;
import android.text.TextUtils;

import com.talvatia.pay.baselibrary.util.CalendarUtils;
import com.talvatia.pay.saas.CustomApplicaiton;
import com.talvatia.pay.saas.LMAppConfig;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.config.SSAppConfig;
import com.talvatia.pay.saas.jarmodel.DetailStandardModel;
import com.talvatia.pay.saas.jarmodel.OrderModel;
import com.talvatia.pay.saas.jarmodel.OrderProductModel;
import com.talvatia.pay.saas.jarmodel.ProductPromotionModel;
import com.talvatia.pay.saas.login.LoginCtrl;
import com.talvatia.pay.saas.manager.DBConstHelps;
import com.talvatia.pay.saas.manager.SqliteProductManager;
import com.talvatia.pay.saas.model.ErrorOrderModel;
import com.talvatia.pay.saas.model.ProductModel;
import com.talvatia.pay.saas.model.ProductSpecModel;
import com.talvatia.pay.saas.utils.StringHelp;
import com.talvatia.pay.translate.I18nUtils;
import com.talvatia.pay.baselibrary.util.FyRes;
import com.talvatia.saas.order.client.member.coupon.data.CouponDisDetailData;
import com.talvatia.pay.saas.constants.AppConst;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Has no fields, and every method is static, so results depend only on the arguments and on the
 * global objects each method reads.
 */
public class ConstHelps {

    /**
     * Any value other than "02", including null, keeps the zheng_dan text, because
     * "02".equals(null) is simply false and does not throw.
     */
    public static String getConpouThresholdStr(String couponThresholdType) {
        String tjStr = I18nUtils.getString(R.string.zheng_dan);
        if ("02".equals(couponThresholdType)) {
            tjStr = I18nUtils.getString(R.string.dan_pin);
        }
        return tjStr;
    }

    public static String getMemberDiscountTypeStr(String discountType) {
        // Null or empty input returns "" before the switch, since a switch on a null String would
        // throw NullPointerException.
        if (TextUtils.isEmpty(discountType)) {
            return "";
        }
        String discountTypeStr = "";
        // Unlisted codes leave discountTypeStr as "", so the caller gets an empty label rather
        // than a fallback text. The order of the case labels has no effect on matching.
        switch (discountType) {
            case "01":
                discountTypeStr = I18nUtils.getString(R.string.ji_fen_you_hui);
                break;
            case "02":
                discountTypeStr = I18nUtils.getString(R.string.you_hui_quan_you_hui);
                break;
            case "03":
                discountTypeStr = I18nUtils.getString(R.string.hui_yuan_deng_ji_you_hui);
                break;
            case "05":
                discountTypeStr = I18nUtils.getString(R.string.hui_yuan_ri_huo_dong_you_hui);
                break;
            case "04":
                discountTypeStr = I18nUtils.getString(R.string.hui_yuan_jia_you_hui);
                break;
            default:

                break;
        }
        return discountTypeStr;
    }

    public static String getDeskReserveTypeStr(String type) {
        if (TextUtils.isEmpty(type)) {
            return "";
        }
        String typeStr = "";
        switch (type) {
            case "1":
                typeStr = I18nUtils.getString(R.string.const_desk_reserve_type_sw);
                break;
            case "2":
                typeStr = I18nUtils.getString(R.string.const_desk_reserve_type_ql);
                break;
            case "3":
                typeStr = I18nUtils.getString(R.string.const_desk_reserve_type_jt);
                break;
            case "4":
                typeStr = I18nUtils.getString(R.string.const_desk_reserve_type_py);
                break;
            // Unlike the status helper below, any non-empty code that is not listed gets the
            // generic "other" text rather than "".
            default:
                typeStr = I18nUtils.getString(R.string.other);
                break;
        }
        return typeStr;
    }

    public static String getDeskReserveStatusStr(String status) {
        if (TextUtils.isEmpty(status)) {
            return "";
        }
        String statusStr = "";
        // Only "00" to "03" have text; any other non-empty status returns "".
        switch (status) {
            case "00":
                statusStr = I18nUtils.getString(R.string.wei_que_ren);
                break;
            case "01":
                statusStr = I18nUtils.getString(R.string.yi_que_ren);
                break;
            case "02":
                statusStr = I18nUtils.getString(R.string.day_order_type_cancel);
                break;
            case "03":
                statusStr = I18nUtils.getString(R.string.day_order_receive_finish);
                break;
                default:
                    break;
        }
        return statusStr;
    }

    public static String getChannelTypeStr(String orderChannel) {
        // The default text covers every code that is not listed. orderChannel must not be null,
        // because switching on a null String throws NullPointerException.
        String orderChannelStr = I18nUtils.getString(R.string.sao_ma_dian_can);
        switch (orderChannel) {
            case "00":
                orderChannelStr = I18nUtils.getString(R.string.wei_xin_xiao_cheng_xu);
                break;
            case "01":
                orderChannelStr = I18nUtils.getString(R.string.shou_yin_ji);
                break;
            case "02":
                orderChannelStr = I18nUtils.getString(R.string.history_order_channel_ele);
                break;
            case "03":
            // "03" and "04" fall through to the same label.
            case "04":
                orderChannelStr = I18nUtils.getString(R.string.mei_tuan);
                break;
            case "09":
                orderChannelStr = I18nUtils.getString(R.string.dou_yin);
                break;
            case "12":
                orderChannelStr = I18nUtils.getString(R.string.tai_ka_zhi_fu);
                break;
            case "13":
                orderChannelStr = I18nUtils.getString(R.string.const_channel_dy_mini_app);
                break;
            case "14":
                orderChannelStr = I18nUtils.getString(R.string.ao_mi);
                break;
            case "15":
                orderChannelStr = I18nUtils.getString(R.string.dou_yin_xiao_shi_da);
                break;
            case "16":
                orderChannelStr = I18nUtils.getString(R.string.jing_dong);
                break;
            case "17":
                orderChannelStr = I18nUtils.getString(R.string.mei_tuan_shan_gou);
                break;
        }
        return orderChannelStr;
    }

    public static boolean isBarBusiOrder(OrderModel orderModel) {
        // The user check comes first, so LoginCtrl's user model is read even when orderModel is
        // null. The result is true only for a bar-business user and a non-null order that is not
        // flagged for bar printing.
        return LoginCtrl.getInstance().getUserModel().isBarBusi() && orderModel != null
                && !orderModel.isBarPrint();
    }

    public static String getOrderTypeStr(String orderChannel, String orderType) {
        // Same as the three-argument form with isOrderToGO false, so type "01" and type "03" use
        // the configured ticket texts instead of base_to_go.
        return getOrderTypeStr(orderChannel, orderType, false);
    }

    /**
     * 获取订单类型描述
     */
    public static String getOrderTypeStr(String orderChannel, String orderType, boolean isOrderToGO) {
        String typeStr = "";
        String sourceStr = "";
        // Null is turned into "" so the switch cannot throw. "" matches no case and yields "".
        if (orderType == null) {
            orderType = "";
        }
        switch (orderType) {
            case "01":
                // For type "01", isOrderToGO replaces the configured eat-in text with base_to_go.
                if (isOrderToGO) {
                    typeStr = I18nUtils.getString(R.string.base_to_go);
                } else {
                    typeStr = SSAppConfig.getTicketConfig().getOrderTypeCustomMiniEatIn();
                }
                break;
            case "02":
                // This inner switch runs only for type "02", and here orderChannel must be
                // non-null. Listed channels set only sourceStr. An unlisted channel takes the
                // configured take-out text from the ticket config instead.
                switch (orderChannel) {
                    case "02":
                        sourceStr = I18nUtils.getString(R.string.history_order_channel_ele);
                        break;
                    case "03":
                    case "04":
                        sourceStr = I18nUtils.getString(R.string.mei_tuan);
                        break;
                    case "09":
                        sourceStr = I18nUtils.getString(R.string.dou_yin);
                        break;
                    case "14":
                        sourceStr = I18nUtils.getString(R.string.ao_mi);
                        break;
                    case "15":
                        sourceStr = I18nUtils.getString(R.string.dou_yin_xiao_shi_da);
                        break;
                    case "16":
                        sourceStr = I18nUtils.getString(R.string.jing_dong);
                        break;
                    case "17":
                        sourceStr = I18nUtils.getString(R.string.mei_tuan_shan_gou);
                        break;
                    default:
                        typeStr = SSAppConfig.getTicketConfig().getOrderTypeCustomMiniTakeOut();
                        break;
                }
                // typeStr is still empty for every listed channel, and also for the default branch
                // when the configured text is empty. Example: channel "02" gives the
                // history_order_channel_ele text plus base_take_out. An unlisted channel with an
                // empty configured text gives base_take_out alone, because sourceStr is still "".
                if (TextUtils.isEmpty(typeStr)) {
                    typeStr = sourceStr + I18nUtils.getString(R.string.base_take_out);
                }
                break;
            case "03":
                // Channel "12" is checked before isOrderToGO, so that channel always gets
                // tai_ka_ding_dan for type "03".
                if ("12".equals(orderChannel)) {
                    typeStr = I18nUtils.getString(R.string.tai_ka_ding_dan);
                } else if (isOrderToGO) {
                    typeStr = I18nUtils.getString(R.string.base_to_go);
                } else {
                    typeStr = SSAppConfig.getTicketConfig().getOrderTypeCustomCashierAuto();
                }
                break;
        }
        return typeStr;
    }

    public static String getPayTypeStr(String payType) {
        // Passes a null payCode, so the lookup in DBConstHelps goes by payType alone.
        return getPayTypeStr(payType, null);
    }

    public static String getPayTypeStr(String payType, String payCode) {
        return DBConstHelps.getPayTypeStr(payType, payCode);
    }


    public static String getFreeProductTag(OrderProductModel productModel) {
        String freeTag = "";
        // Free products get the price_free text in parentheses unless they are still waiting for a
        // weight confirmation. productModel must be non-null.
        if (productModel.isFreeProduct() && !productModel.isWeighNoConfirm()) {
            freeTag = "(" + CustomApplicaiton.applicaiton.getString(R.string.price_free) + ")";
        }
        return freeTag;
    }

    public static String getAmtDisPriceTag(long amt, long disAmt) {
        // Type 0 (price unchanged) matches no case, so this method returns null rather than "",
        // and callers must handle that.
        int priceTag = getAmtDisPriceType(amt, disAmt);
        String priceTagStr = null;
        switch (priceTag) {
            case 1:
                priceTagStr = CustomApplicaiton.applicaiton.getString(R.string.price_free);
                break;
            case 2:
                priceTagStr = CustomApplicaiton.applicaiton.getString(R.string.price_discount);
                break;
            case 3:
                priceTagStr = CustomApplicaiton.applicaiton.getString(R.string.price_high);
                break;
        }
        return priceTagStr;
    }

    public static int getAmtDisPriceType(long amt, long disAmt) {
        int priceType = 0;// 原价
        // The checks run in this order. A zero discounted amount on a non-zero price counts as
        // free before the greater-than and less-than tests. Examples: amt 500, disAmt 0 gives 1;
        // amt 500, disAmt 450 gives 2; amt 500, disAmt 600 gives 3; amt 500, disAmt 500 gives 0;
        // amt 0, disAmt 0 also gives 0.
        if (amt != 0 && disAmt == 0) {
            priceType = 1;// 赠送
        } else if (disAmt > amt) {
            priceType = 3;// 提价
        } else if (disAmt < amt) {
            priceType = 2;// 打折
        }
        return priceType;
    }

    public static String getAmtDiscount(double discount) {
        String str = null;
        // A discount of exactly 100 returns null, meaning no label. 0 returns the price_free text,
        // and any other value, such as 85, is formatted by StringHelp.formatOneCount.
        if (discount != 100) {
            if (discount == 0) {
                str = CustomApplicaiton.applicaiton.getString(R.string.price_free);
            } else {
                str = StringHelp.formatOneCount(discount);
            }
        }
        return str;
    }

    public static String getOrderStatusTx(OrderModel orderModel) {
        String statusTx = I18nUtils.getString(R.string.const_order_status_unknow);
        // An attached error model decides the text on its own and returns at once. The more-pay
        // flag is tested before less-pay, and any other error gives zhang_kuan. Order state and
        // the cancel or refund flags are not consulted on this path.
        if (orderModel.getErrorModel() != null) {
            ErrorOrderModel errorOrderModel = orderModel.getErrorModel();
            if (errorOrderModel.isOrderTypeIsMorePay()) {
                statusTx = I18nUtils.getString(R.string.zhong_fu_zhi_fu);
            } else if (errorOrderModel.isLessPayAmtOrderType()) {
                statusTx = I18nUtils.getString(R.string.duan_kuan);
            } else {
                statusTx = I18nUtils.getString(R.string.zhang_kuan);
            }
            return statusTx;
        } else if (orderModel.getOrderState() == null) {
            return statusTx;
        }

        // Unlisted state codes leave statusTx as the unknown text set above.
        switch (orderModel.getOrderState()) {
            case "01":
                statusTx = I18nUtils.getString(R.string.const_order_status_wait_pay);
                break;
            case "02":
                statusTx = I18nUtils.getString(R.string.const_order_status_pay_finish);
                break;
            case "03":
                // For state "03" the text depends on whether the order is a cell order.
                statusTx = I18nUtils.getString(orderModel.isCellOrder() ?
                        R.string.const_order_status_wait_send_cell : R.string.yi_jie_dan);
                break;
            case "04":
                // The first text depends on express company "02". For a non-cell order it is then
                // replaced by tang_shi_jiu_can_zhong, so the express check only takes effect for
                // cell orders.
                statusTx = I18nUtils.getString("02".equals(orderModel.getExpressCompany()) ? R.string.day_order_receive_express_sending : R.string.const_order_status_wait_receive);
                if (!orderModel.isCellOrder()) {
                    statusTx = I18nUtils.getString(R.string.tang_shi_jiu_can_zhong);
                }
                break;
            case "05":
                statusTx = I18nUtils.getString(R.string.const_order_status_receive_not_comment);
                break;
            case "06":
                statusTx = I18nUtils.getString(R.string.const_order_status_receive_comment);
                break;
            case "00":
                statusTx = I18nUtils.getString(R.string.const_order_status_cancel);
                break;
            case "77":
                statusTx = I18nUtils.getString(R.string.gu_ke_fu_kuan_shi_ji_wei_dao_zhang);
                break;
            case "88":
                statusTx = I18nUtils.getString(R.string.history_order_status_before_order);
                break;
            case "99":
                statusTx = I18nUtils.getString(R.string.history_order_status_error);
                break;
        }

        // The two flag checks run after the switch and overwrite its result. A pending refund
        // audit, set last, takes priority over customer cancellation and over every state code.
        if (orderModel.isCustomerCancel()) {
            statusTx = I18nUtils.getString(R.string.const_order_status_customer_cancel);
        }
        //退款状态优先级处理
        if (orderModel.isRefundWaitAudit()) {
            statusTx = I18nUtils.getString(R.string.shen_qing_tui_kuan_dai_men_dian_shen_he);
        }

        return statusTx;
    }

    public static String getCellStatusTx(OrderModel orderModel) {
        String statusTx = I18nUtils.getString(R.string.const_order_cell_status_wait_order);

        // getExpressState must be non-null for the switch. "0" and "1" share the waiting text, and
        // unlisted codes keep the initial value, which is the same text.
        switch (orderModel.getExpressState()) {
            case "0":
            case "1":
                statusTx = I18nUtils.getString(R.string.const_order_cell_status_wait_order);
                break;
            case "2":
                statusTx = I18nUtils.getString(R.string.const_order_cell_status_wait_receive);
                break;
            case "3":
                statusTx = I18nUtils.getString(R.string.const_order_cell_status_sending);
                break;
            case "4":
                statusTx = I18nUtils.getString(R.string.const_order_cell_status_finish);
                break;
            case "9":
                statusTx = I18nUtils.getString(R.string.const_order_cell_status_error);
                break;
        }

        // Order states "02" and "03" override whatever the express state produced. getOrderState
        // must be non-null here because equals is called on it. The two states cannot both match,
        // so their order does not matter.
        if (orderModel.getOrderState().equals("02")) {
            statusTx = I18nUtils.getString(R.string.const_order_cell_pay_finish);
        }
        if (orderModel.getOrderState().equals("03")) {
            statusTx = I18nUtils.getString(R.string.const_order_cell_wait_send);
        }

        return statusTx;
    }

    /**
     * 台位状态 desk_state
     * "00"	正常
     * "01"	待下单
     * "02"	就餐中
     * "03"	异常
     * "04"	待清台
     */
    public static String getDeskStateStr(String deskState) {
        String state = "";
        // deskState must be non-null. Codes outside "00" to "04" return "".
        switch (deskState) {
            case "00":
                state = I18nUtils.getString(R.string.const_desk_status_normal);
                break;
            case "01":
                state = I18nUtils.getString(R.string.dai_xia_dan);
                break;
            case "02":
                state = I18nUtils.getString(R.string.jiu_can_zhong);
                break;
            case "03":
                state = I18nUtils.getString(R.string.const_desk_status_error);
                break;
            case "04":
                state = I18nUtils.getString(R.string.dai_qing_tai);
                break;
        }


        return state;
    }

    public static String getProductPromotionStr(ProductModel currentProduct, ProductPromotionModel promotion) {
        String result = "";
        // A null product or promotion returns "" at once. After that, getPromotionType must be
        // non-null for the switch.
        if (currentProduct == null || promotion == null) {
            return "";
        }
        switch (promotion.getPromotionType()) {
            case "01":
                // Type "01" joins the start text, the formatted start quantity, the product's
                // stock unit and the formatted discount, with no separators in between.
                result = I18nUtils.getString(R.string.order_print_print_time_start_text) + StringHelp.formatDoubleCount(promotion.getDisStartNumber()) + currentProduct.getStockUnitMainLanguage() + StringHelp.formatDiscountStr(promotion.getGoodsDiscount());
                break;
            case "02":
                // The gift product is looked up by id in the local product database. If it is not
                // found, result stays "" and the promotion memo is used below.
                ProductModel giftProduct = SqliteProductManager.getInstance().findProductSimple(promotion.getGiftGoodsId());
                if (giftProduct != null) {
                    result = I18nUtils.getString(R.string.mai) + StringHelp.formatDoubleCount(promotion.getDisStartNumber()) + I18nUtils.getString(R.string.price_free) + StringHelp.formatDoubleCount(promotion.getGiftGoodsNumber()) + giftProduct.getGoodsNameMainLanguage();
                }
                break;
            case "03":
            // "03" and "07" share the price-discount wording. In getPromotionInfoStr, "07" is
            // grouped with "04" instead.
            case "07":
                result = I18nUtils.getString(R.string.const_product_promotion_price) + StringHelp.formatDiscountStr(promotion.getGoodsDiscount());
                break;
            case "04":
                // The discounted amount is formatted with formatMoneyFen and followed by the yuan
                // text.
                result = I18nUtils.getString(R.string.const_product_promotion_price) + StringHelp.formatMoneyFen(promotion.getGoodsDisAmt()) + I18nUtils.getString(R.string.yuan);
                break;
        }
        // Any empty result falls back to the promotion memo. This covers unknown types and a
        // missing gift product, and the memo itself may be empty or null.
        if (TextUtils.isEmpty(result)) {
            result = promotion.getPromotionMemo();
        }

        return result;
    }

    /**
     * 促销信息
     */
    public static String getPromotionInfoStr(ProductPromotionModel promotion, boolean hasColon) {
        String typeStr = null;
        // promotion and its type must be non-null. An unlisted type leaves typeStr null, and that
        // null is returned.
        switch (promotion.getPromotionType()) {
            case "01":
                typeStr = I18nUtils.getString(R.string.const_product_promotion_info_buy_n_discount_m);
                break;
            case "02":
                typeStr = I18nUtils.getString(R.string.mai_zeng);
                break;
            case "03":
                typeStr = I18nUtils.getString(R.string.da_zhe);
                break;
            case "04":
            case "07":
                typeStr = I18nUtils.getString(R.string.const_product_promotion_price);
                break;
        }

        // The start and end markers are added only when a type label was found, so an unknown type
        // still returns null rather than bare markers.
        if (typeStr != null && hasColon) {
            typeStr = I18nUtils.getString(R.string.const_product_promotion_info_start) + typeStr + I18nUtils.getString(R.string.const_product_promotion_info_end);
        }
        return typeStr;
    }

    public static String getBusiStr(String busi) {
        String busiStr = "";
        if (!TextUtils.isEmpty(busi)) {
            // default appears first in the switch, but Java still tests every case label before
            // using it. Any non-empty value not listed, such as "1", gets
            // xian_jie_zhang_hou_yong_can. Null or empty input returns "".
            switch (busi) {
                default:
                    busiStr = I18nUtils.getString(R.string.xian_jie_zhang_hou_yong_can);
                    break;
                case "2":
                    busiStr = I18nUtils.getString(R.string.const_busi_model_order_service_after_pay);
                    break;
                case "3":
                    busiStr = I18nUtils.getString(R.string.const_busi_model_order_service_after_pay_bar);
                    break;
                case "4":
                    busiStr = I18nUtils.getString(R.string.const_busi_model_order_canteen_model);
                    break;
                case "5":
                    busiStr = I18nUtils.getString(R.string.const_busi_model_order_retail);
                    break;
                case "6":
                    busiStr = I18nUtils.getString(R.string.const_busi_model_order_gas);
                    break;
                case "11":
                    busiStr = I18nUtils.getString(R.string.xin_jia_you_zhan_mo_shi);
                    break;
                case "12":
                    busiStr = I18nUtils.getString(R.string.cha_lou_gqi_pai_shi);
                    break;
                case "14":
                    busiStr = I18nUtils.getString(R.string.xin_ling_shou_mo_shi);
                    break;

            }
        }
        return busiStr;
    }

    public static HashMap<String, String> parseHashMapFromXml(int resId) {
        // Reads a compiled XML resource through the application's Resources, so resId must refer
        // to an XML resource.
        XmlResourceParser xmlResourceParser = CustomApplicaiton.applicaiton.getResources().getXml(resId);
        HashMap<String, String> map = new HashMap<>();
        try {
            int eventType = xmlResourceParser.getEventType();
            // Walks the pull-parser events until the end of the document. Only start tags named
            // "entry" are used; every other tag and text event is skipped.
            while (eventType != XmlPullParser.END_DOCUMENT) {
                if (eventType == XmlPullParser.START_TAG && xmlResourceParser.getName().equals("entry")) {
                    // Attributes are read with a null namespace. A missing key or value attribute
                    // puts a null into the map, which HashMap allows. A repeated key keeps the
                    // value from its last entry.
                    String key = xmlResourceParser.getAttributeValue(null, "key");
                    String value = xmlResourceParser.getAttributeValue(null, "value");
                    map.put(key, value);
                }
                eventType = xmlResourceParser.next();
            }
        } catch (IOException | XmlPullParserException e) {
            // On a read or parse error the stack trace is printed, and the map is returned with
            // whatever entries were read before the failure.
            e.printStackTrace();
        }
        return map;
    }

    public static String getCategoryMapName(String categoryMapId) {
        // The parameter doubles as the result. A known ID is replaced by its text, an unknown
        // non-empty ID is returned unchanged, and null or empty becomes "".
        if (!TextUtils.isEmpty(categoryMapId)) {
            switch (categoryMapId) {
                case "B0012":
                    categoryMapId = I18nUtils.getString(R.string.ka_fei_guan);
                    break;
                case "B0001":
                    categoryMapId = I18nUtils.getString(R.string.zhong_shi_zheng_can);
                    break;
                case "B0002":
                    categoryMapId = I18nUtils.getString(R.string.xi_shi_zheng_can);
                    break;
                case "B0003":
                    categoryMapId = I18nUtils.getString(R.string.ri_han_gdong_nan_ya_cai);
                    break;
                case "B0004":
                    categoryMapId = I18nUtils.getString(R.string.zhong_shi_kuai_can);
                    break;
                case "B0005":
                    categoryMapId = I18nUtils.getString(R.string.xi_shi_kuai_can);
                    break;
                case "B0006":
                    categoryMapId = I18nUtils.getString(R.string.xiao_chi_gshu_shi);
                    break;
                case "B0007":
                    categoryMapId = I18nUtils.getString(R.string.xiao_yuan_tuan_can);
                    break;
                case "B0008":
                    categoryMapId = I18nUtils.getString(R.string.zong_he_tuan_can);
                    break;
                case "B0009":
                    categoryMapId = I18nUtils.getString(R.string.yin_pin_gtian_pin);
                    break;
                case "B0010":
                    categoryMapId = I18nUtils.getString(R.string.hong_bei_gao_dian);
                    break;
                case "B0011":
                    categoryMapId = I18nUtils.getString(R.string.jiu_ba_gqing_ba);
                    break;
                case "B0199":
                    categoryMapId = I18nUtils.getString(R.string.huo_guo);
                    break;
                case "B0200":
                    categoryMapId = I18nUtils.getString(R.string.yan_hui_ti_gong_shang);
                    break;
                case "B0117":
                    categoryMapId = I18nUtils.getString(R.string.ding_can_fu_wu_ping_tai);
                    break;
                case "L0001":
                    categoryMapId = I18nUtils.getString(R.string.ling_shou);
                    break;
                case "L0002":
                    categoryMapId = I18nUtils.getString(R.string.jiu_lou);
                    break;
                case "L0003":
                    categoryMapId = I18nUtils.getString(R.string.cha_lou);
                    break;
                case "L0004":
                    categoryMapId = I18nUtils.getString(R.string.tai_qiu_shi);
                    break;
                case "L0005":
                    categoryMapId = I18nUtils.getString(R.string.ma_jiang_guan);
                    break;
                case "L0006":
                    categoryMapId = I18nUtils.getString(R.string.qi_pai_shi);
                    break;
            }
        } else {
            categoryMapId = "";
        }
        return categoryMapId;
    }


    public static String getExpressCompanyStr(String expressCompanyStr) {
        // Each known company returns directly. Unknown, null or empty input reaches the final "".
        if (!TextUtils.isEmpty(expressCompanyStr)) {
            switch (expressCompanyStr) {
                case "01":
                    return I18nUtils.getString(R.string.const_express_company_dada);
                case "02":
                    return I18nUtils.getString(R.string.const_express_company_self);
                case "03":
                    return I18nUtils.getString(R.string.const_express_company_candao);
                case "04":
                    return I18nUtils.getString(R.string.const_express_company_psb);
                default:
                    break;
            }
        }
        return "";
    }

    public static String configTypeStr(int configType) {
        String typeName = I18nUtils.getString(R.string.sheng_chan_huan_jing);
        // Every value other than the TEST and UAT constants, including unexpected ones, keeps the
        // production text. Those constants can appear in case labels only because they are
        // compile-time int constants.
        switch (configType) {
            case AppConst.FyUrlDataType.TEST:
                typeName = I18nUtils.getString(R.string.ce_shi_huan_jing);
                break;
            case AppConst.FyUrlDataType.UAT:
                typeName = I18nUtils.getString(R.string.uathuan_jing);
                break;

        }
        return typeName;
    }

    public static String sensitiveOperateStr(String operate) {
        // Known codes return at once. Null, empty or unlisted codes return "".
        if (!TextUtils.isEmpty(operate)) {
            switch (operate) {
                case "01":
                    return I18nUtils.getString(R.string.che_dan);
                case "02":
                    return I18nUtils.getString(R.string.tui_dan);
                case "06":
                    return I18nUtils.getString(R.string.fan_jie_zhang);
                case "03":
                    return I18nUtils.getString(R.string.mian_dan);
                case "08":
                    return I18nUtils.getString(R.string.bing_tai);
                case "04":
                    // For "04" and "05", the variant ending in _1 is chosen only when the app is
                    // not the retail build and the logged-in user is a retail business. These
                    // texts come from FyRes rather than I18nUtils.
                    if (!LMAppConfig.isRetailApp() && LoginCtrl.getInstance().getUserModel().isRetailBusi()) {
                        return FyRes.INSTANCE.getString(R.string.product_back_1);
                    } else {
                        return FyRes.INSTANCE.getString(R.string.product_back);
                    }
                case "05":
                    if (!LMAppConfig.isRetailApp() && LoginCtrl.getInstance().getUserModel().isRetailBusi()) {
                        return FyRes.INSTANCE.getString(R.string.product_free_1);
                    } else {
                        return FyRes.INSTANCE.getString(R.string.product_free);
                    }
                case "07":
                    return I18nUtils.getString(R.string.chong_zhi_dan);
            }
        }
        return "";
    }

    public static String getEatTypeStr(OrderModel orderModel) {
        String typeStr = "";
        // A null order returns "". The bar-print flag then takes priority over the order's mode.
        if (orderModel == null) {
            return "";
        }
        if (orderModel.isBarPrint()) {//酒楼后付模式
            return I18nUtils.getString(R.string.xian_chi_hou_fu);
        } else {
            String mode = orderModel.getOrderModel();
            // An empty mode returns "" before the switch, and modes other than "01" and "02" also
            // end up as "".
            if (TextUtils.isEmpty(mode)) {
                return "";
            }
            switch (mode) {
                case "01":
                    typeStr = I18nUtils.getString(R.string.xiao_cheng_xu_xian_fu);
                    break;
                case "02":
                    typeStr = I18nUtils.getString(R.string.xian_fu);
                    break;
            }
            return typeStr;
        }
    }

    public static String getMemberCouponTypeStr(CouponDisDetailData data) {
        // data must be non-null. Coupon type "04" goes to the sub-type formatter, because the
        // two-argument form returns "" for "04".
        if ("04".equals(data.getCouponType())) {
            return getMemberSubCouponTypeStr(data);
        } else {
            return getMemberCouponTypeStr(data.getCouponType(), data.getDiscount().longValue());
        }
    }

    public static String getMemberCouponTypeStr(String couponType, long discount) {
        String typeStr = "";
        // couponType must be non-null. "04" is left empty here on purpose of routing: its text
        // comes from getMemberSubCouponTypeStr. Every other code not listed, including unknown
        // ones, is shown as a discount coupon built from the discount value and the quan text.
        switch (couponType) {
            case "00":
                typeStr = I18nUtils.getString(R.string.man_jian_quan);
                break;
            case "02":
                typeStr = I18nUtils.getString(R.string.dan_pin_dui_huan_quan);
                break;
            case "03":
                typeStr = I18nUtils.getString(R.string.jie_ti_quan);
                break;
            case "04":
                break;
            default:
                //打折券
                typeStr = StringHelp.formatDiscountStr(discount) + I18nUtils.getString(R.string.quan);
                break;
        }
        return typeStr;
    }

    public static String getMemberMultiStr(String status) {
        // Only the exact string "1" gives ke_die_jia. Null or any other value gives bu_ke_die_jia.
        return I18nUtils.getString("1".equals(status) ? R.string.ke_die_jia : R.string.bu_ke_die_jia);
    }

    public static String getMemberSubCouponTypeStr(CouponDisDetailData data) {
        String typeStr = "";
        // The start-quantity phrase is built before the switch, with getDisStartNum cast to int,
        // and is shared by all three sub-types.
        String stratNum = I18nUtils.getString(R.string.order_print_print_time_start_text) + (int) data.getDisStartNum() + I18nUtils.getString(R.string.shift_change_sales_goods_unit);
        // getSubFavbType must be non-null. An unlisted sub-type returns "".
        switch (data.getSubFavbType()) {
            case "01":
                // "01" adds the dan_pin prefix, "02" has no prefix, and "03" shows a fixed price
                // formatted by formatSimpleSymbolFen, followed by a trailing space.
                typeStr = I18nUtils.getString(R.string.dan_pin) + stratNum + StringHelp.formatDiscountStr(data.getDiscount().longValue()) + I18nUtils.getString(R.string.quan);
                break;
            case "02":
                typeStr = stratNum + StringHelp.formatDiscountStr(data.getDiscount().longValue()) + I18nUtils.getString(R.string.quan);
                break;
            case "03":
                typeStr = stratNum + I18nUtils.getString(R.string.yi_kou_jia) + StringHelp.formatSimpleSymbolFen(data.getFixedPrice()) + " ";
                break;
        }

        return typeStr;
    }

    /**
     * 商品规格类型筛选
     *
     * @param productSpecModel      规格
     * @param isShowSomethingAround 是否带括号
     * @return 以"，"隔开
     */
    public static String getProductSpecTypeStr(ProductSpecModel productSpecModel, boolean isShowSomethingAround) {
        // Items are joined with a full-width comma, and a comma is written only when the buffer
        // already holds text, so no leading separator is produced.
        StringBuffer tagBuffer = new StringBuffer();
        // The spec counts as required if either of its two must flags is set. This only matters
        // for single-choice specs.
        boolean isMust = productSpecModel.isSpecMust() || productSpecModel.isMust();
        //是否多选
        if (productSpecModel.getMultiChoice()) {
            int minCount = productSpecModel.getMinCount();
            int maxCount = productSpecModel.getMaxCount();
            // A zero minimum adds no required-count item.
            if (minCount > 0) {
                tagBuffer.append(I18nUtils.getString(R.string.bi_xuan) + minCount + I18nUtils.getString(R.string.fen));
            }
            //设置不限制属性
            if (productSpecModel.isSuperMax()) {
                if (tagBuffer.length() > 0) {
                    tagBuffer.append("，");
                }
                tagBuffer.append(I18nUtils.getString(R.string.multiple_choice));
            } else {
                // The maximum is shown only when there is a positive minimum below it. Example:
                // min 1 and max 3 give bi_xuan 1 fen, then a comma, then zui_duo_ke_xuan 3 fen.
                // Min 0 and max 3 show nothing for the counts.
                if (minCount > 0 && maxCount > minCount) {
                    if (tagBuffer.length() > 0) {
                        tagBuffer.append("，");
                    }
                    tagBuffer.append(I18nUtils.getString(R.string.zui_duo_ke_xuan) + maxCount + I18nUtils.getString(R.string.fen));
                }
            }
        } else {
            if (isMust) {
                //单选
                tagBuffer.append(I18nUtils.getString(R.string.bi_xuan_yifen));
            }
        }

        // The repeat-select note is added for both single-choice and multi-choice specs.
        if (productSpecModel.isRepeatSelect()) {
            if (tagBuffer.length() > 0) {
                tagBuffer.append("，");
            }
            tagBuffer.append(I18nUtils.getString(R.string.ke_zhong_fu_xuan));
        }
        //设置括号
        if (isShowSomethingAround && tagBuffer.length() > 0) {
            tagBuffer.insert(0, "（");
            tagBuffer.append("）");
        }
        return tagBuffer.toString();

    }

    public static String getSelectCountStr(ProductModel productModel, ProductSpecModel spe) {
        int currentCount = spe.currentCount;
        int min = spe.getMinCount();
        StringBuffer tagBuffer = new StringBuffer();
        // waCount is how many more items must be chosen to reach the minimum. Zero or a negative
        // value means the minimum is met and the result stays "".
        int waCount = min - currentCount;
        // For a package, the shortfall is shown only when the spec's pckVerityCount flag is set. A
        // normal product shows it whenever items are missing.
        if (productModel.isPackage()) {
            if (spe.pckVerityCount) {
                if (waCount > 0) {
                    tagBuffer.append("（");
                    // Example: min 3 and currentCount 1 produce the full-width opening bracket,
                    // "1/3", the dhai_que_shao text, "2", and the ge_3 text.
                    tagBuffer.append(currentCount).append("/").append(min).append(I18nUtils.getString(R.string.dhai_que_shao)).append(waCount).append(I18nUtils.getString(R.string.ge_3));
                }
            }
        } else {
            if (waCount > 0) {
                tagBuffer.append("（");
                tagBuffer.append(currentCount).append("/").append(min).append(I18nUtils.getString(R.string.dhai_que_shao)).append(waCount).append(I18nUtils.getString(R.string.ge_3));
            }
        }

        return tagBuffer.toString();
    }

    // 支付方式转换为支付渠道编号
    public static String getGroupPayChannel(String chanelType) {
        // Null or empty input returns "". An unlisted code also returns "".
        if (TextUtils.isEmpty(chanelType)) {
            return "";
        }

        String channel = "";
        // Matching compares whole strings, so "MC" maps to "8" and does not fall into the "M"
        // case, which gives "7".
        switch (chanelType) {
            case "3":
                channel = "1";
                break;
            case "7":
                channel = "2";
                break;
            case "B":
                channel = "4";
                break;
            case "G":
                channel = "5";
                break;
            case "L":
                channel = "6";
                break;
            case "M":
                channel = "7";
                break;
            case "N":
                channel = "9";
                break;
            case "MC":
                channel = "8";
                break;
        }

        return channel;
    }

    public static String getCouponType(String chanelType) {
        // Null, empty and unlisted codes all give "00".
        if (TextUtils.isEmpty(chanelType)) {
            return "00";
        }

        String channel = "00";
        // Takes the same input codes as getGroupPayChannel but returns different values. For
        // example, "M" gives "08" here and "7" there, and "MC" gives "07" here and "8" there.
        switch (chanelType) {
            case "3":
                channel = "01";
                break;
            case "MC":

                channel = "07";
                break;
            case "7":
                channel = "02";
                break;
            case "M":
                channel = "08";
                break;
            case "B":
                channel = "04";
                break;
            case "G":
                channel = "05";
                break;
            case "L":
                channel = "06";
                break;
            case "N":
                channel = "09";
                break;
        }

        return channel;
    }

    public static String getWeekLimitInfo(String weeksLimit) {
        StringBuffer buffer = new StringBuffer();
        // Empty input and the exact full-week string skip the loop and fall through to the
        // unlimited text. The same seven days in another order, such as "6,5,4,3,2,1,0", do not
        // match that string and are listed day by day.
        if (!TextUtils.isEmpty(weeksLimit) && !"0,1,2,3,4,5,6".equals(weeksLimit)) {
            try {
                String[] weekStrings = weeksLimit.split(",");
                // Arrays.asList is backed by the split array, so sorting it in place works. The
                // sort is by string, which gives numeric order for single-digit entries: "3,1"
                // becomes "1","3".
                List<String> stringList = Arrays.asList(weekStrings);
                Collections.sort(stringList);
                for (int i = 0; i < stringList.size(); i++) {
                    try {
                        // Each entry is parsed and used as an index into CalendarUtils.weeks_2. An
                        // entry that is not a number, such as " 2" with a space, or one outside
                        // the array is skipped by the inner catch without stopping the loop.
                        int weekInt = Integer.parseInt(stringList.get(i));
                        String weenStr = CalendarUtils.weeks_2[weekInt];
                        // Every day name is followed by a full-width comma, and the last one is
                        // removed below.
                        buffer.append(weenStr).append("，");
                    } catch (Exception e) {
                    }
                }
            } catch (Exception e) {
            }
        }
        // The trailing comma is a single character, so deleting one character leaves the clean
        // list. If no entry was valid, the unlimited text is returned instead of "".
        if (buffer.length() > 0) {
            buffer.delete(buffer.length() - 1, buffer.length());
        } else {
            return I18nUtils.getString(R.string.vip_vip_unlimited);
        }
        return buffer.toString();
    }
    public static String getTaxFreeTypeStr(String type){
        // Only "01" switches to jia_nei_shui; any other non-null type keeps jia_wai_shui. type
        // must be non-null for the switch.
        String typeStr = I18nUtils.getString(R.string.jia_wai_shui);
        switch (type){
            case "01":
                typeStr = I18nUtils.getString(R.string.jia_nei_shui);
                break;
        }
        return typeStr;
    }
    public static String getTaxFreeTypePrintStr(String type){
        // This is the short print form of the method above, with the same rule: "01" gives nei,
        // and everything else gives wai.
        String typeStr = I18nUtils.getString(R.string.wai);;
        switch (type){
            case "01":
                typeStr = I18nUtils.getString(R.string.nei);
                break;
        }
        return typeStr;
    }

    public static String getOrderStandardStr(OrderModel orderModel){
        // A null order returns "". If no name is collected at all, TextUtils.join returns "" as
        // well.
        if (orderModel == null) {
            return "";
        }
        List<String> standardNames = new ArrayList<>();
        // The default-standard label, when present, always comes first in the list.
        if(orderModel.hasDefaultStandard()){
            standardNames.add(I18nUtils.getString(R.string.biao_zhun_cai_dan));
        }
        // The single standardModel name is used only when the standard list is null or empty.
        // Otherwise each non-empty goods name in the list is added in order.
        if (orderModel.getStandardList() == null || orderModel.getStandardList().isEmpty()) {
            if(orderModel.standardModel != null && !TextUtils.isEmpty(orderModel.standardModel.getGoodsName())){
                standardNames.add(orderModel.standardModel.getGoodsName());
            }
        } else {
            List<DetailStandardModel> standards = orderModel.getStandardList();
            for (DetailStandardModel model : standards) {
                if (!TextUtils.isEmpty(model.getGoodsName())) {
                    standardNames.add(model.getGoodsName());
                }
            }
        }

        // Names are joined with a plain comma. Example: a default standard plus list entries A, an
        // empty name, and B gives the biao_zhun_cai_dan text, then ",A,B".
        return TextUtils.join(",", standardNames);
    }
}
