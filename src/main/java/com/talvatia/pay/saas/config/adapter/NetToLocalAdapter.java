/*
 * Converts a server configuration model into a NativeConfigModel whose configInfos list holds
 * settings-screen groups (TitleItem), each filled with radio, input and check child items. adapter
 * copies the identity fields, then adapteConfigs calls one builder per section in a fixed order
 * and skips any group that comes back null. The builders map server codes to radio options through
 * SettingConst lookup tables and fall back to a list's first option for several of them. Server
 * flags become booleans through getBoolean ("00"/"01") or getBoolean1 ("0"/"1"). Some check values
 * are read from SSConfigManager local storage instead of the server model, and adaptShop also
 * writes key 009008 there as a side effect.
 */
package com.talvatia.pay.saas.config.adapter;

import android.text.TextUtils;

import com.talvatia.pay.saas.config.SSConfigManager;
import com.talvatia.pay.saas.config.SettingConst;
import com.talvatia.pay.saas.config.item.TitleCheckItem;
import com.talvatia.pay.saas.config.item.TitleInputItem;
import com.talvatia.pay.saas.config.item.TitleItem;
import com.talvatia.pay.saas.config.item.TitleRadioItem;
import com.talvatia.pay.saas.config.item.childitem.InputModel;
import com.talvatia.pay.saas.config.item.childitem.RadioModel;
import com.talvatia.pay.saas.config.netmodel.BaseSetInfo;
import com.talvatia.pay.saas.config.netmodel.CashierDis;
import com.talvatia.pay.saas.config.netmodel.ExtraSetInfo;
import com.talvatia.pay.saas.config.netmodel.GoodsSetInfo;
import com.talvatia.pay.saas.config.netmodel.MarkSetInfo;
import com.talvatia.pay.saas.config.netmodel.NetConfigModel;
import com.talvatia.pay.saas.config.netmodel.ReceiptSetInfo;
import com.talvatia.pay.saas.config.netmodel.ShopSetInfo;
import com.talvatia.pay.saas.config.netmodel.TableSetInfo;
import com.talvatia.pay.saas.config.utils.ConfigStringHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 转换本地配置对象
 */
public class NetToLocalAdapter {

    /**
     * Returns null for a null input. Otherwise appSn, mchntCd and configVersion are copied
     * unchanged, and the settings groups are built from the same model.
     */
    public NativeConfigModel adapter(NetConfigModel netConfigModel) {
        if (netConfigModel == null) return null;

        NativeConfigModel nativeConfigModel = new NativeConfigModel();
        nativeConfigModel.appSn = netConfigModel.getAppSn();
        nativeConfigModel.mchntCd = netConfigModel.getMchntCd();
        nativeConfigModel.configVersion = netConfigModel.getConfigVersion();
        // Built last. adaptShop writes to local storage while this runs, so calling adapter has
        // that side effect as well as returning the result.
        nativeConfigModel.configInfos = adapteConfigs(netConfigModel);
        return nativeConfigModel;
    }

    /**
     * The order of these calls sets the order of the groups in configInfos: general, shop, desk,
     * product, ticket, label, screen. adaptGeneral and adaptDesk never return null, so those two
     * groups are always present. The other five are left out when their part of the model is null.
     */
    private List<TitleItem> adapteConfigs(NetConfigModel ncm) {
        List<TitleItem> items = new ArrayList<>();
        // The raw cashier discount data is passed through CashierDis.fromConfig before
        // adaptGeneral reads it.
        TitleItem generalItem = adaptGeneral(ncm.getBaseSetInfo(), CashierDis.fromConfig(ncm.getCashierDis()));
        if (generalItem != null)
            items.add(generalItem);
        TitleItem shopItem = adaptShop(ncm.getShopSetInfo());
        if (shopItem != null)
            items.add(shopItem);
        TitleItem deskItem = adaptDesk(ncm.getTableSetInfo());
        if (deskItem != null)
            items.add(deskItem);
        TitleItem productItem = adaptProduct(ncm.getGoodsSetInfo());
        if (productItem != null)
            items.add(productItem);
        // adaptTicket receives the shop's label print count, or 0 when the shop part is null. The
        // shown body of adaptTicket does not read that count.
        TitleItem ticketItem = adaptTicket(ncm.getReceiptSetInfo(),
                ncm.getShopSetInfo() != null ? ncm.getShopSetInfo().getLabelPrintCount() : 0);
        if (ticketItem != null)
            items.add(ticketItem);
        TitleItem labelItem = adaptLabel(ncm.getMarkSetInfo());
        if (labelItem != null)
            items.add(labelItem);
        TitleItem screenItem = adaptScreen(ncm.getExtraSetInfo());
        if (screenItem != null)
            items.add(screenItem);
        return items;
    }

    /**
     * Always returns a group, even when both arguments are null; in that case the group has no
     * children. An exception partway through is caught and printed, and the group is returned with
     * only the children added before the failure.
     */
    private TitleItem adaptGeneral(BaseSetInfo dataBean, CashierDis cashierDis) {
        TitleItem generalItem = new TitleItem("通用设置", "001");
        // Within this file, only the general group sets selector.
        generalItem.selector = true;
        try {
            if (dataBean != null) {
                TitleRadioItem currItem = new TitleRadioItem();
                currItem.radioType = "001";
                currItem.itemKey = "001001";
                // The currency option is looked up by currType. Unlike the decimal item below, no
                // default is applied afterwards.
                currItem.radioModel = SettingConst.getNetToNativeCurr().get(dataBean.getCurrType());
                currItem.title = "货币符号";
                ((List) generalItem.itemValue).add(currItem);
                TitleRadioItem dotItem = new TitleRadioItem();
                dotItem.title = "小数点位数";
                dotItem.radioModel = SettingConst.getNetToNativeDecimal().get(dataBean.getPointCount());
                // An unmapped pointCount falls back to the first entry of getDecimalAfterCounts.
                if (dotItem.radioModel == null) {
                    dotItem.radioModel = SettingConst.getDecimalAfterCounts().get(0);
                }
                dotItem.radioType = "004";
                dotItem.itemKey = "001004";
                ((List) generalItem.itemValue).add(dotItem);
            }
            if (cashierDis != null) {
                TitleInputItem onceDisItem = new TitleInputItem();
                onceDisItem.title = "整单折扣限额";
                onceDisItem.onOff = getBoolean(cashierDis.getLimitState());
                onceDisItem.itemKey = "001007";
                List<InputModel> onceInputs = new ArrayList<>();
                // The limit value is narrowed with intValue and formatted by formatMoneyFen, then
                // shown with the 元 unit.
                InputModel onceModel = new InputModel("整单折扣限额", ConfigStringHelper.formatMoneyFen(cashierDis.getLimitDis().intValue()), "元", SettingConst.InputType.NUMBER);
                onceModel.showable = true;
                onceInputs.add(onceModel);
                onceDisItem.itemValue = onceInputs;
                ((List) generalItem.itemValue).add(onceDisItem);

                TitleInputItem lowestDisItem = new TitleInputItem();
                lowestDisItem.title = "整单最低折扣";
                lowestDisItem.onOff = getBoolean(cashierDis.getLowestState());
                lowestDisItem.itemKey = "001008";
                List<InputModel> lowestInputs = new ArrayList<>();
                // The lowest-discount string is passed through as-is, with a % unit and no
                // parsing.
                InputModel lowestModel = new InputModel("整单最低折扣", cashierDis.getLowestDis(), "%", SettingConst.InputType.NUMBER);
                lowestModel.showable = true;
                lowestInputs.add(lowestModel);
                lowestDisItem.itemValue = lowestInputs;
                ((List) generalItem.itemValue).add(lowestDisItem);

                TitleInputItem onceDiscountItem = new TitleInputItem();
                onceDiscountItem.title = "单品折扣限额";
                onceDiscountItem.onOff = getBoolean(cashierDis.getSingleLimitState());
                onceDiscountItem.itemKey = "001009";
                List<InputModel> onceDiscountInputs = new ArrayList<>();
                // TextUtils.isEmpty is true for both null and "", so a missing limit is written
                // back into cashierDis as "0". This mutates the caller's object and stops
                // Integer.parseInt from failing on empty input. A non-numeric value still throws,
                // and the outer catch then drops this item and the ones after it.
                if (TextUtils.isEmpty(cashierDis.getSingleLimitDis())) {
                    cashierDis.setSingleLimitDis("0");
                }
                InputModel onceDiscountModel = new InputModel("单品折扣限额", ConfigStringHelper.formatMoneyFen(Integer.parseInt(cashierDis.getSingleLimitDis())), "元", SettingConst.InputType.NUMBER);
                onceDiscountModel.showable = true;
                onceDiscountInputs.add(onceDiscountModel);
                onceDiscountItem.itemValue = onceDiscountInputs;
                // The item is fully built but added only when the state string is non-empty. onOff
                // itself is false for both null and empty states.
                if (!TextUtils.isEmpty(cashierDis.getSingleLimitState()))
                    ((List) generalItem.itemValue).add(onceDiscountItem);

                TitleInputItem onceLowestDisItem = new TitleInputItem();
                onceLowestDisItem.title = "单品最低折扣";
                onceLowestDisItem.onOff = getBoolean(cashierDis.getSingleLowestState());
                onceLowestDisItem.itemKey = "001010";
                List<InputModel> onceLowestInputs = new ArrayList<>();
                // Same defaulting as the single-item limit. It writes "0" back into cashierDis so
                // the input always has a value.
                if (TextUtils.isEmpty(cashierDis.getSingleLowestDis())) {
                    cashierDis.setSingleLowestDis("0");
                }
                InputModel onceLowestModel = new InputModel("单品最低折扣", cashierDis.getSingleLowestDis(), "%", SettingConst.InputType.NUMBER);
                onceLowestModel.showable = true;
                onceLowestInputs.add(onceLowestModel);
                onceLowestDisItem.itemValue = onceLowestInputs;

                // As with the single-item limit, the item is dropped when its state string is null
                // or empty.
                if (!TextUtils.isEmpty(cashierDis.getSingleLowestState()))
                    ((List) generalItem.itemValue).add(onceLowestDisItem);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return generalItem;
    }

    /**
     * Returns null when the goods part is absent, so adapteConfigs leaves the product group out.
     */
    private TitleItem adaptProduct(GoodsSetInfo dataBean) {
        if (dataBean == null) return null;
        TitleItem prodItem = new TitleItem("商品设置", "002");
        TitleRadioItem mainShowItem = new TitleRadioItem();
        mainShowItem.title = "主界面商品展示";
        mainShowItem.itemKey = "002003";
        // An unmapped showImgType falls back to the first entry of getShowPicTypes.
        mainShowItem.radioModel = SettingConst.getNetToNativeShowPicType().get(dataBean.getShowImgType());
        if (mainShowItem.radioModel == null) {
            mainShowItem.radioModel = SettingConst.getShowPicTypes().get(0);
        }
        mainShowItem.radioType = "007";
        ((List) prodItem.itemValue).add(mainShowItem);
        // This value comes from local storage under the item's own key, not from the server model.
        TitleCheckItem numberItem = new TitleCheckItem("在类目上显示商品数量", "002007", SSConfigManager.getInstance().getLoaclInfo("002007"));
        ((List) prodItem.itemValue).add(numberItem);
        // The merge flag uses the two-digit codes, so only "01" turns it on.
        TitleCheckItem mergeItem = new TitleCheckItem("销售列表合并相同商品", "002004", getBoolean(dataBean.getMergeGoods()));
        ((List) prodItem.itemValue).add(mergeItem);
        return prodItem;
    }

    /**
     * Builds the receipt group from receipt settings. Three print-count inputs come first, then
     * the paper width radio and four check items.
     */
    private TitleItem adaptTicket(ReceiptSetInfo dataBean, long count) {
        if (dataBean == null) return null;
        TitleItem ticketItem = new TitleItem("小票信息设置", "003");
        TitleInputItem onceCountItem = new TitleInputItem();
        onceCountItem.title = "收银机订单打印张数";
        onceCountItem.itemKey = "003001";
        List<InputModel> onceCountInputs = new ArrayList<>();
        // Counts are converted to text by string concatenation and use the NUMBER_INTEGER input
        // type, unlike the NUMBER type used for label sizes.
        InputModel onceCountModel = new InputModel("收银机订单打印张数", dataBean.getReceiptPrintCount() + "", "张", SettingConst.InputType.NUMBER_INTEGER);
        onceCountModel.showable = true;
        onceCountInputs.add(onceCountModel);
        onceCountItem.itemValue = onceCountInputs;
        ((List) ticketItem.itemValue).add(onceCountItem);

        TitleInputItem weChatCountItem = new TitleInputItem();
        weChatCountItem.title = "小程序订单打印张数";
        weChatCountItem.itemKey = "003010";
        List<InputModel> weChatCountInputs = new ArrayList<>();
        InputModel weChatCountModel = new InputModel("小程序订单打印张数", dataBean.getMiniProgramPrintCount() + "", "张", SettingConst.InputType.NUMBER_INTEGER);
        weChatCountModel.showable = true;
        weChatCountInputs.add(weChatCountModel);
        weChatCountItem.itemValue = weChatCountInputs;
        ((List) ticketItem.itemValue).add(weChatCountItem);

        //外卖小票打印张数
        TitleInputItem waimaiwinItem = new TitleInputItem();
        waimaiwinItem.title = "外卖小票打印张数";
        waimaiwinItem.itemKey = "003009";
        List<InputModel> waimaiwinInputs = new ArrayList<>();
        InputModel waimaiwinModel = new InputModel("外卖小票打印张数", dataBean.getExpressReceiptPrintCount() + "", "张", SettingConst.InputType.NUMBER_INTEGER);
        waimaiwinModel.showable = true;
        waimaiwinInputs.add(waimaiwinModel);
        waimaiwinItem.itemValue = waimaiwinInputs;
        ((List) ticketItem.itemValue).add(waimaiwinItem);

        TitleRadioItem typeItem = new TitleRadioItem();
        typeItem.title = "打印纸张宽度";
        typeItem.itemKey = "003002";
        typeItem.radioType = "008";
        // The paper width always starts at the first entry of getPrintWidths. No field of the
        // receipt data is read for it.
        typeItem.radioModel = SettingConst.getPrintWidths().get(0);
        if (typeItem.radioModel == null) {
            typeItem.radioModel = SettingConst.getPrintWidths().get(0);
        }
        ((List) ticketItem.itemValue).add(typeItem);

        // The four check items below all read two-digit flags, so "01" means on and anything else
        // means off.
        TitleCheckItem barkItem = new TitleCheckItem("撤单打印退菜单", "003008", getBoolean(dataBean.getCancelPrintReceipt()));
        ((List) ticketItem.itemValue).add(barkItem);
        //客单、后厨单、蜂鸣器开关
        TitleCheckItem printcusItem = new TitleCheckItem("打印客单", "003011", getBoolean(dataBean.getPrintCustomerTicket()));
        ((List) ticketItem.itemValue).add(printcusItem);
        TitleCheckItem printbackItem = new TitleCheckItem("打印后厨单", "003012", getBoolean(dataBean.getPrintBackTicket()));
        ((List) ticketItem.itemValue).add(printbackItem);
        TitleCheckItem printbackI = new TitleCheckItem("蜂鸣器开关", "003013", getBoolean(dataBean.getBuzzerSwitch()));
        ((List) ticketItem.itemValue).add(printbackI);
        return ticketItem;
    }

    /**
     * Returns null when the label part is absent. Otherwise five millimetre inputs are followed by
     * one check item.
     */
    private TitleItem adaptLabel(MarkSetInfo dataBean) {
        if (dataBean == null) return null;
        TitleItem labelItem = new TitleItem("标签打印设置", "004");
        TitleInputItem startLeftItem = new TitleInputItem();
        startLeftItem.title = "左起始点";
        startLeftItem.itemKey = "004001";
        List<InputModel> startLeftInputs = new ArrayList<>();
        // Positions and sizes are turned into text by concatenation and shown in mm with the
        // NUMBER input type.
        InputModel startLeftModel = new InputModel("左起始点", dataBean.getMarkLeftPosition() + "", "mm", SettingConst.InputType.NUMBER);
        startLeftModel.showable = true;
        startLeftInputs.add(startLeftModel);
        startLeftItem.itemValue = startLeftInputs;
        ((List) labelItem.itemValue).add(startLeftItem);

        TitleInputItem startTopItem = new TitleInputItem();
        startTopItem.title = "上起始点";
        startTopItem.itemKey = "004002";
        List<InputModel> startTopInputs = new ArrayList<>();
        InputModel startTopModel = new InputModel("上起始点", dataBean.getMarkTopPosition() + "", "mm", SettingConst.InputType.NUMBER);
        startTopModel.showable = true;
        startTopInputs.add(startTopModel);
        startTopItem.itemValue = startTopInputs;
        ((List) labelItem.itemValue).add(startTopItem);

        TitleInputItem lineItem = new TitleInputItem();
        lineItem.title = "行间隔";
        lineItem.itemKey = "004003";
        List<InputModel> lineInputs = new ArrayList<>();
        InputModel lineModel = new InputModel("行间隔", dataBean.getRowledge() + "", "mm", SettingConst.InputType.NUMBER);
        lineModel.showable = true;
        lineInputs.add(lineModel);
        lineItem.itemValue = lineInputs;
        ((List) labelItem.itemValue).add(lineItem);

        TitleInputItem paperWidthItem = new TitleInputItem();
        paperWidthItem.title = "标签宽度";
        paperWidthItem.itemKey = "004004";
        List<InputModel> paperWidthInputs = new ArrayList<>();
        InputModel paperWidthModel = new InputModel("标签宽度", dataBean.getMarkWidth() + "", "mm", SettingConst.InputType.NUMBER);
        paperWidthModel.showable = true;
        paperWidthInputs.add(paperWidthModel);
        paperWidthItem.itemValue = paperWidthInputs;
        ((List) labelItem.itemValue).add(paperWidthItem);

        TitleInputItem paperHeightItem = new TitleInputItem();
        paperHeightItem.title = "标签高度";
        paperHeightItem.itemKey = "004005";
        List<InputModel> paperHeightInputs = new ArrayList<>();
        InputModel paperHeightModel = new InputModel("标签高度", dataBean.getMarkHeight() + "", "mm", SettingConst.InputType.NUMBER);
        paperHeightModel.showable = true;
        paperHeightInputs.add(paperHeightModel);
        paperHeightItem.itemValue = paperHeightInputs;
        ((List) labelItem.itemValue).add(paperHeightItem);

        // The backward-feed flag uses the two-digit codes.
        TitleCheckItem afterItem = new TitleCheckItem("向后出纸", "004006", getBoolean(dataBean.getBackwardValues()));
        ((List) labelItem.itemValue).add(afterItem);
        return labelItem;
    }

    /**
     * Returns null when the extra part is absent. Otherwise the group holds the advert switch and
     * the picture switch time.
     */
    private TitleItem adaptScreen(ExtraSetInfo dataBean) {
        if (dataBean == null) return null;
        TitleItem screenItem = new TitleItem("副屏设置", "006");
        TitleCheckItem switchItem = new TitleCheckItem("开启广告", "006001", getBoolean(dataBean.getPlayAd()));
        ((List) screenItem.itemValue).add(switchItem);

        TitleRadioItem switchTimeItem = new TitleRadioItem();
        switchTimeItem.title = "广告图片切换时间";
        switchTimeItem.itemKey = "006005";
        switchTimeItem.radioType = "010";
        // An unmapped picSwitchTime falls back to the first entry of getPlayPicPeriods.
        switchTimeItem.radioModel = SettingConst.getNetToNativePlayPicPeriod().get(dataBean.getPicSwitchTime());
        if (switchTimeItem.radioModel == null) {
            switchTimeItem.radioModel = SettingConst.getPlayPicPeriods().get(0);
        }
        ((List) screenItem.itemValue).add(switchTimeItem);
        return screenItem;
    }

    /**
     * Returns null when the shop part is absent. The group mixes server flags, local-storage
     * flags, meal code inputs and radio options, and it also persists one value locally.
     */
    private TitleItem adaptShop(ShopSetInfo dataBean) {
        if (dataBean == null) return null;
        TitleItem orderManageItem = new TitleItem("门店设置", "009");

        // When SettingConst.isHeavyBusi is true, both auto-complete items are left out. The
        // remaining items are added either way.
        if (!SettingConst.isHeavyBusi) {//收银机堂食订单自动完成
            // Shop flags use getBoolean1, which takes single-digit codes. A value of "01" here
            // would read as false.
            TitleCheckItem onceOrderItem = new TitleCheckItem("收银机堂食订单自动完成", "009009", getBoolean1(dataBean.isCashierAutoComplete()));
            ((List) orderManageItem.itemValue).add(onceOrderItem);
        }
        //小程序堂食订单自动完成
        if (!SettingConst.isHeavyBusi) {
            TitleCheckItem onceOrderItem = new TitleCheckItem("小程序堂食订单自动完成", "009001", getBoolean1(dataBean.isAutoComplete()));
            ((List) orderManageItem.itemValue).add(onceOrderItem);
        }
        //小程序自动接单
        TitleCheckItem autoOrderItem = new TitleCheckItem("小程序订单自动接单", "009007", getBoolean1(dataBean.getAutoOrder()));
        ((List) orderManageItem.itemValue).add(autoOrderItem);
        //美团自动接单
        TitleCheckItem mtautoOrderItem = new TitleCheckItem("美团外卖自动接单", "009010", getBoolean1(dataBean.getAutoOrderMT()));
        ((List) orderManageItem.itemValue).add(mtautoOrderItem);

        //饿了么自动接单
        TitleCheckItem eleAutOrder = new TitleCheckItem("饿了么外卖自动接单", "009011", getBoolean1(dataBean.getThirdEleAutoOrder()));
        ((List) orderManageItem.itemValue).add(eleAutOrder);

        TitleInputItem takeStartItem = new TitleInputItem();
        takeStartItem.title = "取餐码开始";
        takeStartItem.itemKey = "009002";
        List<InputModel> takeStartInputs = new ArrayList<>();
        // The meal code bounds are shown with an empty unit. No check is made that the start is
        // not after the end.
        InputModel takeStartModel = new InputModel("取餐码开始", dataBean.getMealCodeStart() + "", "", SettingConst.InputType.NUMBER);
        takeStartModel.showable = true;
        takeStartInputs.add(takeStartModel);
        takeStartItem.itemValue = takeStartInputs;
        ((List) orderManageItem.itemValue).add(takeStartItem);

        TitleInputItem takeEndItem = new TitleInputItem();
        takeEndItem.title = "取餐码结束";
        takeEndItem.itemKey = "009003";
        List<InputModel> takeEndInputs = new ArrayList<>();
        InputModel takeEndModel = new InputModel("取餐码结束", dataBean.getMealCodeEnd() + "", "", SettingConst.InputType.NUMBER);
        takeEndModel.showable = true;
        takeEndInputs.add(takeEndModel);
        takeEndItem.itemValue = takeEndInputs;
        ((List) orderManageItem.itemValue).add(takeEndItem);

        // Both voice broadcast switches come from local storage under their own keys, not from the
        // shop data.
        TitleCheckItem moneySpeechItem = new TitleCheckItem("收银机金额语音播报", "009004", SSConfigManager.getInstance().getLoaclInfo("009004"));
        ((List) orderManageItem.itemValue).add(moneySpeechItem);

        TitleCheckItem orderSpeechItem = new TitleCheckItem("小程序新订单语音播报", "009005", SSConfigManager.getInstance().getLoaclInfo("009005"));
        ((List) orderManageItem.itemValue).add(orderSpeechItem);

        // If a lookup here throws, the exception is printed. Any radio item not yet added is
        // dropped, but the group is still returned and the 009008 value below is still saved.
        try {
            TitleRadioItem callNumItem = new TitleRadioItem();
            callNumItem.title = "叫号次数";
            callNumItem.radioModel = SettingConst.getNetToNativeCallNum().get(dataBean.getAutoCallNum());
            if (callNumItem.radioModel == null) {
                callNumItem.radioModel = SettingConst.getCallNumTypes().get(0);
            }
            callNumItem.radioType = "012";
            // These two radio items carry keys with the 001 prefix even though they sit in the 009
            // group.
            callNumItem.itemKey = "001011";
            ((List) orderManageItem.itemValue).add(callNumItem);

            TitleRadioItem clearItem = new TitleRadioItem();
            clearItem.title = "抹零方式";
            clearItem.radioModel = SettingConst.getNetToNativeClearPoint().get(dataBean.getZeroWipingMethod());
            if (clearItem.radioModel == null) {
                clearItem.radioModel = SettingConst.getClearPointTypes().get(0);
            }
            clearItem.radioType = "011";
            clearItem.itemKey = "001010";
            ((List) orderManageItem.itemValue).add(clearItem);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The refund mark gets no item in the group. Each run with non-null shop data stores it in
        // local storage under 009008, with "01" stored as true and anything else as false.
        String isGuadan = dataBean.getOrderRefundMark();
        SSConfigManager.getInstance().saveLocalInfo("009008", getBoolean(isGuadan));

        return orderManageItem;
    }

    /**
     * Always returns a group, even when dataBean is null.
     */
    private TitleItem adaptDesk(TableSetInfo dataBean) {
        TitleItem deskItem = new TitleItem("桌台设置", "010");
        TitleRadioItem colunmItem = new TitleRadioItem();
        colunmItem.title = "单行显示桌台数量";
        colunmItem.itemKey = "010001";
        colunmItem.radioType = "006";
        // A showNum of 2 or more is mapped through getNetToNativeColunm with no fallback. A null
        // dataBean or a showNum below 2, for example 0, uses index 4 of getColunmNums instead.
        if (dataBean != null && dataBean.getShowNum() >= 2) {
            colunmItem.radioModel = SettingConst.getNetToNativeColunm().get(dataBean.getShowNum());
        } else {
            colunmItem.radioModel = SettingConst.getColunmNums().get(4);
        }
        ((List) deskItem.itemValue).add(colunmItem);
        return deskItem;
    }

    /**
     * Decodes two-digit flags: "01" gives true, while null, "00" and any other value, such as "1",
     * give false.
     */
    private boolean getBoolean(String config) {
        if (config == null) return false;
        if (config.equals("00")) return false;
        if (config.equals("01")) return true;
        return false;
    }

    /**
     * Decodes single-digit flags: "1" gives true, while null, "0" and any other value, such as
     * "01", give false.
     */
    private boolean getBoolean1(String config) {
        if (config == null) return false;
        if (config.equals("0")) return false;
        if (config.equals("1")) return true;
        return false;
    }
}
