/*
 * Converts the locally edited settings tree, a NativeConfigModel whose configInfos hold TitleItem
 * groups, into a NetConfigModel. adapte finds each group by its itemKey through getConfigItem and
 * passes it to one adaptX method per group. Each adaptX method then looks up child items by key
 * with the typed getters and writes converted values into one of seven set-info objects held in
 * fields. Those objects are created once per adapter instance, so a second adapte call on the same
 * instance updates them in place, and any setting not present keeps its earlier value. A few check
 * items go to SSConfigManager's local store instead, and on pad the result starts from the
 * settings read from shared preferences.
 */
package com.talvatia.pay.saas.config.adapter;

import android.content.Context;
import android.util.Log;

import com.talvatia.pay.saas.config.SSConfigManager;
import com.talvatia.pay.saas.config.SettingConst;
import com.talvatia.pay.saas.config.item.BaseItem;
import com.talvatia.pay.saas.config.item.TitleCheckItem;
import com.talvatia.pay.saas.config.item.TitleCheckValItem;
import com.talvatia.pay.saas.config.item.TitleCustomItem;
import com.talvatia.pay.saas.config.item.TitleInputItem;
import com.talvatia.pay.saas.config.item.TitleItem;
import com.talvatia.pay.saas.config.item.TitleRadioItem;
import com.talvatia.pay.saas.config.item.childitem.InputModel;
import com.talvatia.pay.saas.config.netmodel.BaseSetInfo;
import com.talvatia.pay.saas.config.netmodel.ExtraSetInfo;
import com.talvatia.pay.saas.config.netmodel.GoodsSetInfo;
import com.talvatia.pay.saas.config.netmodel.MarkSetInfo;
import com.talvatia.pay.saas.config.netmodel.NetConfigModel;
import com.talvatia.pay.saas.config.netmodel.ReceiptSetInfo;
import com.talvatia.pay.saas.config.netmodel.ShopSetInfo;
import com.talvatia.pay.saas.config.netmodel.TableSetInfo;
import com.talvatia.pay.saas.config.utils.SettingSharedPrefenceUtil;

import java.util.List;

public class LocalToNetAdapter implements SettingConst.SystemConfigType,
        SettingConst.SystemConfigType.GeneralConfigType, SettingConst.SystemConfigType.ProductConfigType,
        SettingConst.SystemConfigType.TicketConfigType, SettingConst.SystemConfigType.LabelPrintConfigType,
        SettingConst.SystemConfigType.ScreenConfigType, SettingConst.SystemConfigType.ShopConfigType {

    /**
     * Each set-info object below is filled by exactly one adaptX method and attached to the result
     * in adapte; all seven live as long as the adapter instance and are shared across calls.
     */
    private BaseSetInfo baseSetInfo;
    private GoodsSetInfo goodsSetInfo;
    private ReceiptSetInfo receiptSetInfo;
    private MarkSetInfo markSetInfo;
    private ExtraSetInfo extraSetInfo;
    private ShopSetInfo shopSetInfo;
    private TableSetInfo tableSetInfo;

    public LocalToNetAdapter() {
        baseSetInfo = new BaseSetInfo();
        goodsSetInfo = new GoodsSetInfo();
        receiptSetInfo = new ReceiptSetInfo();
        markSetInfo = new MarkSetInfo();
        extraSetInfo = new ExtraSetInfo();
        shopSetInfo = new ShopSetInfo();
        tableSetInfo=new TableSetInfo();
    }

    /**
     * Returns null for a null model. Otherwise the result is stamped with the current time in
     * milliseconds, as a decimal string, for its version. When configInfos is null or empty, no
     * group is converted and the result carries only that version, the merchant code and appSn.
     */
    public NetConfigModel adapte(NativeConfigModel nativeModel, Context context) {
        if (nativeModel == null) {
            return null;
        }
        NetConfigModel netConfigModel = new NetConfigModel();
        netConfigModel.setConfigVersion(System.currentTimeMillis()+"");
        netConfigModel.setMchntCd(nativeModel.mchntCd);
        netConfigModel.setAppSn(nativeModel.appSn);

        List<TitleItem> infoList = nativeModel.configInfos;
        if (infoList != null && infoList.size() > 0) {
            // A lookup returns null when its group key is absent, and every adaptX method returns
            // at once on null, so a missing group leaves its set-info object as it was.
            TitleItem baseTitleItem = getConfigItem(infoList, "001");
            adaptBaseSetInfo(baseTitleItem);
            TitleItem goodTitleItem = getConfigItem(infoList, "002");
            adaptGoodsSetInfo(goodTitleItem);
            TitleItem shopTitleItem = getConfigItem(infoList, "009");
            adaptShopSetInfo(shopTitleItem);
            TitleItem receiptTitleItem = getConfigItem(infoList, "003");
            adaptReceiptSetInfo(receiptTitleItem);
            TitleItem markTitleItem = getConfigItem(infoList, "004");
            adaptMarkSetInfo(markTitleItem);
            TitleItem extraTitleItem = getConfigItem(infoList, "006");
            adaptExtraSetInfo(extraTitleItem);
            TitleItem tableTitleItem = getConfigItem(infoList, "010");
            adaptTableSetInfo(tableTitleItem);

            // On pad, the model built above is replaced by the one read from shared preferences,
            // so the version, merchant code and appSn set above are not applied to it. Only the
            // shop and table groups are set on it; base, goods, receipt, mark and extra are still
            // converted into the fields but not attached.
            if (SettingConst.isPad) {
                netConfigModel=SettingSharedPrefenceUtil.getInstance(context).getNetSettingDatas();
                netConfigModel.setShopSetInfo(shopSetInfo);
                netConfigModel.setTableSetInfo(tableSetInfo);
            }else {
                // Off pad, all seven set-info objects are attached to the freshly built model.
                netConfigModel.setBaseSetInfo(baseSetInfo);
                netConfigModel.setGoodsSetInfo(goodsSetInfo);
                netConfigModel.setReceiptSetInfo(receiptSetInfo);
                netConfigModel.setMarkSetInfo(markSetInfo);
                netConfigModel.setExtraSetInfo(extraSetInfo);
                netConfigModel.setShopSetInfo(shopSetInfo);
                netConfigModel.setTableSetInfo(tableSetInfo);
            }


        }
        return netConfigModel;
    }

    /**
     * 基础设置转换
     *
     * @param titleItem
     */
    private void adaptBaseSetInfo(TitleItem titleItem) {
        if (titleItem == null) {
            return;
        }
        // The try covers the whole group. The first exception stops the rest of this group after
        // the catch logs it, while setters that already ran keep their values. Such an exception
        // can come from a wrong item subtype in a getter cast or from an unusable value.
        try {
            TitleRadioItem pointCountItem = getRadioItem(titleItem, "001004");
            if (pointCountItem != null) {
                // The radio's own numeric value is cast straight to int and stored as the point
                // count. The currency and notice items below instead translate the selected radio
                // key through a SettingConst table.
                int mCount = (int) pointCountItem.radioModel.value;
                baseSetInfo.setPointCount(mCount);
            }
            TitleRadioItem currItem = getRadioItem(titleItem, "001001");
            if (currItem != null && currItem.radioModel != null) {
                String currValue = SettingConst.getNativeToNetCurr().get(currItem.radioModel.key);
                baseSetInfo.setCurrType(currValue);
            }
            TitleRadioItem noticeItem = getRadioItem(titleItem, "001005");
            if (noticeItem != null) {
                int count = SettingConst.getNativeToNetNotice().get(noticeItem.radioModel.key);
                baseSetInfo.setNoticeTime(count);
            }
            TitleCheckValItem titleCheckValItem=getTitleCheckValItem(titleItem,"001006");
            if (titleCheckValItem != null) {
                // Warranty warning: when the check is off, 0 is sent; when it is on, the value the
                // table maps the selected radio key to is sent.
                if (!titleCheckValItem.itemValue){
                    baseSetInfo.setWarrantyWarn(0);
                }else {
                    int count=SettingConst.getNativeToNetProductInvail().get(titleCheckValItem.radioModel.key);
                    baseSetInfo.setWarrantyWarn(count);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
            Log.d(LocalToNetAdapter.class.getName(), e.getMessage());
        }
    }

    /**
     * 产品设置转换
     *
     * @param titleItem
     */
    private void adaptGoodsSetInfo(TitleItem titleItem) {
        if (titleItem == null) {
            return;
        }
        try {
            TitleRadioItem goodsCountItem = getRadioItem(titleItem, "002001");
            if (goodsCountItem != null) {
                // Goods count is taken directly from the radio value, like the point count in the
                // base group.
                int mCount = (int) goodsCountItem.radioModel.value;
                goodsSetInfo.setGoodsCount(mCount);
            }
            TitleInputItem leftWidthItem = getTitleInputItem(titleItem, "002002");
            if (leftWidthItem != null) {
                // Only the first input is read. Unlike the shop, table and receipt inputs, there
                // is no null or size check here, so an empty list throws; the catch then skips
                // every later goods setting.
                InputModel inputModel = leftWidthItem.itemValue.get(0);
                goodsSetInfo.setLeftWidth(Integer.parseInt(inputModel.value));
            }
            TitleRadioItem showImgItem = getRadioItem(titleItem, "002003");
            if (showImgItem != null) {
                String itemValue = SettingConst.getNativeToNetShowPicType().get(showImgItem.radioModel.key);
                goodsSetInfo.setShowImgType(itemValue);
            }
            TitleCheckItem mergeGoodsItem = getTitleCheckItem(titleItem, "002004");
            if (mergeGoodsItem != null) {
                // Goods check items are encoded with booleanToString, so checked becomes "01" and
                // unchecked "00".
                goodsSetInfo.setMergeGoods(booleanToString(mergeGoodsItem.itemValue));
            }
            TitleCheckItem queryStateItem = getTitleCheckItem(titleItem, "002005");
            if (queryStateItem != null) {
                goodsSetInfo.setQueryState(booleanToString(queryStateItem.itemValue));
            }
            TitleCheckItem saveLocal002006Item = getTitleCheckItem(titleItem, "002006");
            if (saveLocal002006Item != null) {
                // 002006 and 002007 are saved to SSConfigManager's local store under their own
                // keys and are not written to goodsSetInfo.
                SSConfigManager.getInstance().saveLocalInfo("002006",saveLocal002006Item.itemValue);
            }
            TitleCheckItem saveLocal002007Item = getTitleCheckItem(titleItem, "002007");
            if (saveLocal002007Item != null) {
                SSConfigManager.getInstance().saveLocalInfo("002007",saveLocal002007Item.itemValue);
            }
            TitleCheckItem scaleSwitchItem=getTitleCheckItem(titleItem,"002008");
            if (scaleSwitchItem != null) {
                goodsSetInfo.setScaleSwitch(booleanToString(scaleSwitchItem.itemValue));
            }

        } catch (Exception e) {
            e.printStackTrace();
            Log.d(LocalToNetAdapter.class.getName(), e.getMessage());
        }
    }

    /**
     * 商户设置转换
     *
     * @param titleItem
     */
    private void adaptShopSetInfo(TitleItem titleItem) {
        if (titleItem == null) {
            return;
        }
        try {
            TitleInputItem mealCodeStartItem = getTitleInputItem(titleItem, "009002");
            // Meal code start and end are parsed from the first input only when the list is
            // non-empty and the text is non-null. For example, "100" sets 100, while "abc" makes
            // parseInt throw, and the catch then skips every later shop setting.
            if (mealCodeStartItem != null && mealCodeStartItem.itemValue != null&& mealCodeStartItem.itemValue.size()>0) {
                InputModel input=mealCodeStartItem.itemValue.get(0);
                if (input.value != null) {
                    shopSetInfo.setMealCodeStart(Integer.parseInt(input.value));
                }
            }
            TitleInputItem mealCodeEndItem = getTitleInputItem(titleItem, "009003");
            if (mealCodeEndItem != null && mealCodeEndItem.itemValue != null&&mealCodeEndItem.itemValue.size()>0) {
                InputModel input=mealCodeEndItem.itemValue.get(0);
                if (input.value != null) {
                    shopSetInfo.setMealCodeEnd(Integer.parseInt(input.value));
                }
            }
            TitleCheckItem autoCompleteItem = getTitleCheckItem(titleItem, "009001");
            if (autoCompleteItem != null) {
                // Shop switches use the one-digit form from booleanToString1, "1" or "0", not the
                // two-digit form the other groups use.
                shopSetInfo.setAutoComplete(booleanToString1(autoCompleteItem.itemValue));
            }
            TitleCheckItem autoOrderItem = getTitleCheckItem(titleItem, "009007");
            if (autoOrderItem != null) {
                shopSetInfo.setAutoOrder(booleanToString1(autoOrderItem.itemValue));
            }
            TitleCheckItem autoOrderMtItem = getTitleCheckItem(titleItem, "009010");
            if (autoOrderMtItem != null) {
                shopSetInfo.setAutoOrderMT(booleanToString1(autoOrderMtItem.itemValue));
            }
            TitleCheckItem thirdEleAutoOrderItem = getTitleCheckItem(titleItem, "009011");
            if (thirdEleAutoOrderItem != null) {
                shopSetInfo.setThirdEleAutoOrder(booleanToString1(thirdEleAutoOrderItem.itemValue));
            }
            TitleCheckItem cashierAutoCompleteItem = getTitleCheckItem(titleItem, "009009");
            if (cashierAutoCompleteItem != null) {
                shopSetInfo.setCashierAutoComplete(booleanToString1(cashierAutoCompleteItem.itemValue));
            }

            // The refund mark is read from the local store under 009008, not from this group, and
            // is set on every call where the shop group exists. It uses the two-digit form.
            shopSetInfo.setOrderRefundMark(booleanToString(SSConfigManager.getInstance().getLoaclInfo("009008")));


            // Zero wiping and auto call number are looked up with 001-prefixed keys, but among
            // this shop group's children, not the base group's. Each selected radio key is
            // translated through its SettingConst table.
            TitleRadioItem zeroWipingItem=getRadioItem(titleItem, "001010");
            if (zeroWipingItem!=null) {
                String itemValue=SettingConst.getNativeToNetClearPoint().get(zeroWipingItem.radioModel.key);
                shopSetInfo.setZeroWipingMethod(itemValue);
            }
            TitleRadioItem autoCallNumItem = getRadioItem(titleItem, "001011");
            if (autoCallNumItem != null) {
                int value=SettingConst.getNativeToNetCallNum().get(autoCallNumItem.radioModel.key);
                shopSetInfo.setAutoCallNum(value);
            }

            //本地设置信息
            TitleCheckItem localItem9004 = getTitleCheckItem(titleItem, "009004");
            // 009004 and 009005 are saved to the local store only, in the same way as 002006 and
            // 002007 in the goods group.
            if (localItem9004 != null) {
                SSConfigManager.getInstance().saveLocalInfo("009004",localItem9004.itemValue);
            }
            TitleCheckItem localItem9005 = getTitleCheckItem(titleItem, "009005");
            if (localItem9005 != null) {
                SSConfigManager.getInstance().saveLocalInfo("009005",localItem9005.itemValue);
            }

        } catch (Exception e) {
            e.printStackTrace();
            Log.d(LocalToNetAdapter.class.getName(), e.getMessage());
        }
    }

    /**
     * Table group, same pattern as the others. The show count is the raw radio value, the left
     * width is parsed from the first input with null and size guards, and the show state uses the
     * two-digit form.
     */
    private void adaptTableSetInfo(TitleItem item){
        if (item == null) {
            return;
        }
        try {
            TitleRadioItem showNumItem=getRadioItem(item,"010001");
            if (showNumItem!= null) {
                int value=(int)showNumItem.radioModel.value;
                tableSetInfo.setShowNum(value);
            }
            TitleInputItem leftWidthItem=getTitleInputItem(item,"010002");
            if (leftWidthItem!= null&&leftWidthItem.itemValue!=null&&leftWidthItem.itemValue.size()>0) {
                InputModel model=leftWidthItem.itemValue.get(0);
                if (model.value != null) {
                    tableSetInfo.setLeftWidth(Integer.parseInt(model.value));
                }
            }
            TitleCheckItem showStateItem=getTitleCheckItem(item,"010007");
            if (showStateItem != null) {
                tableSetInfo.setShowState(booleanToString(showStateItem.itemValue));
            }

        }catch (Exception e){
            e.printStackTrace();
            Log.d(LocalToNetAdapter.class.getName(), e.getMessage());
        }

    }

    /**
     * 小票设置转换
     *
     * @param titleItem
     */
    private void adaptReceiptSetInfo(TitleItem titleItem) {
        if (titleItem == null) {
            return;
        }
        try {
            TitleInputItem copiesItem = getTitleInputItem(titleItem, "003001");
            // The copy counts for 003001, 003010 and 003009 are each parsed from the first input,
            // with the same guards as the shop meal codes.
            if (copiesItem != null && copiesItem.itemValue != null &&copiesItem.itemValue.size()>0) {
                InputModel inputModel=copiesItem.itemValue.get(0);
                if (inputModel.value != null) {
                    receiptSetInfo.setReceiptPrintCount(Integer.parseInt(inputModel.value));
                }
            }
            TitleRadioItem widthItem = getRadioItem(titleItem, "003002");
            if (widthItem != null&&widthItem.radioModel != null) {
                // Print width is translated through a table keyed by the selected radio key. This
                // item checks radioModel for null first; the depth item below does not.
                int value = SettingConst.getNativeToNetPrintWidth().get(widthItem.radioModel.key);
                receiptSetInfo.setPrintWidth(value);
            }
            TitleCheckItem logoItem = getTitleCheckItem(titleItem, "003003");
            if (logoItem != null) {
                // Receipt check items use the two-digit "01"/"00" form.
                receiptSetInfo.setPrintLogo(booleanToString(logoItem.itemValue));
            }
            TitleCheckItem cancelReceiptItem = getTitleCheckItem(titleItem, "003008");
            if (cancelReceiptItem != null) {
                receiptSetInfo.setCancelPrintReceipt(booleanToString(cancelReceiptItem.itemValue));
            }
            TitleCheckItem warnInfoItem = getTitleCheckItem(titleItem, "003004");
            if (warnInfoItem != null) {
                receiptSetInfo.setPrintWarnInfo(booleanToString(warnInfoItem.itemValue));
            }
            TitleRadioItem depthItem = getRadioItem(titleItem, "003005");
            if (depthItem != null) {
                // Depth maps the selected radio key to a string value, not an int.
                String value = SettingConst.getNativeToNetDepth().get(depthItem.radioModel.key);
                receiptSetInfo.setSimheiDepth(value);
            }
            TitleInputItem miniCountItem = getTitleInputItem(titleItem, "003010");
            if (miniCountItem != null && miniCountItem.itemValue != null &&miniCountItem.itemValue.size()>0) {
                InputModel inputModel=miniCountItem.itemValue.get(0);
                if (inputModel.value != null) {
                    receiptSetInfo.setMiniProgramPrintCount(Integer.parseInt(inputModel.value));
                }
            }
            TitleInputItem expressCountItem = getTitleInputItem(titleItem, "003009");
            if (expressCountItem != null && expressCountItem.itemValue != null &&expressCountItem.itemValue.size()>0) {
                InputModel inputModel=expressCountItem.itemValue.get(0);
                if (inputModel.value != null) {
                    receiptSetInfo.setExpressReceiptPrintCount(Integer.parseInt(inputModel.value));
                }
            }

            TitleCheckItem customerTicketItem = getTitleCheckItem(titleItem, "003011");
            if (customerTicketItem != null) {
                receiptSetInfo.setPrintCustomerTicket(booleanToString(customerTicketItem.itemValue));
            }

            TitleCheckItem backTicketItem = getTitleCheckItem(titleItem, "003012");
            if (backTicketItem != null) {
                receiptSetInfo.setPrintBackTicket(booleanToString(backTicketItem.itemValue));
            }
            TitleCheckItem buzzerItem=getTitleCheckItem(titleItem,"003013");
            if (buzzerItem != null) {
                receiptSetInfo.setBuzzerSwitch(booleanToString(buzzerItem.itemValue));
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.d(LocalToNetAdapter.class.getName(), e.getMessage());
        }
    }

    /**
     * 标签打印设置
     *
     * @param titleItem
     */
    private void adaptMarkSetInfo(TitleItem titleItem) {
        if (titleItem == null) {
            return;
        }
        try {
            TitleInputItem leftPositionItem = getTitleInputItem(titleItem, "004001");
            if (leftPositionItem != null) {
                // Mark positions and sizes are passed on as the raw strings of the first input,
                // with no parsing. Any text therefore reaches markSetInfo unchanged, and only a
                // null or empty input list stops the group through the catch.
                InputModel inputModel=leftPositionItem.itemValue.get(0);
                markSetInfo.setMarkLeftPosition(inputModel.value);
            }
            TitleInputItem topPositionItem = getTitleInputItem(titleItem, "004002");
            if (topPositionItem != null) {
                InputModel inputModel=topPositionItem.itemValue.get(0);
                markSetInfo.setMarkTopPosition(inputModel.value);
            }
            TitleInputItem rowledgeItem = getTitleInputItem(titleItem, "004003");
            if (rowledgeItem != null) {
                InputModel inputModel=rowledgeItem.itemValue.get(0);
                markSetInfo.setRowledge(inputModel.value);
            }
            TitleInputItem markWidthItem = getTitleInputItem(titleItem, "004004");
            if (markWidthItem != null) {
                InputModel inputModel=markWidthItem.itemValue.get(0);
                markSetInfo.setMarkWidth(inputModel.value);
            }
            TitleInputItem markHeightItem = getTitleInputItem(titleItem, "004005");
            if (markHeightItem != null) {
                InputModel inputModel=markHeightItem.itemValue.get(0);
                markSetInfo.setMarkHeight(inputModel.value);
            }

            TitleCheckItem backwardItem = getTitleCheckItem(titleItem, "004006");
            if (backwardItem != null) {
                // The backward flag is the only mark setting taken from a check item.
                markSetInfo.setBackwardValues(booleanToString(backwardItem.itemValue));
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.d(LocalToNetAdapter.class.getName(), e.getMessage());
        }
    }


    private void adaptExtraSetInfo(TitleItem titleItem) {
        if (titleItem == null) {
            return;
        }
        try {
            TitleCheckItem playAdItem = getTitleCheckItem(titleItem, "006001");
            if (playAdItem != null) {
                // Extra screen switches use the two-digit form.
                extraSetInfo.setPlayAd(booleanToString(playAdItem.itemValue));
            }
            TitleCheckItem playVideoItem = getTitleCheckItem(titleItem, "006002");
            if (playVideoItem != null) {
                extraSetInfo.setPlayVideo(booleanToString(playVideoItem.itemValue));
            }
            TitleCheckItem playPicItem = getTitleCheckItem(titleItem, "006003");
            if (playPicItem != null) {
                extraSetInfo.setPlayPic(booleanToString(playPicItem.itemValue));
            }
            TitleCheckItem playAudioItem = getTitleCheckItem(titleItem, "006004");
            if (playAudioItem != null) {
                extraSetInfo.setPlayAudio(booleanToString(playAudioItem.itemValue));
            }
            TitleRadioItem picPeriodItem = getRadioItem(titleItem, "006005");
            // The picture period is looked up only when the radio model and its key are non-null.
            // The key is then translated through the period table into an int number of switch
            // time.
            if (picPeriodItem != null && picPeriodItem.radioModel != null&&picPeriodItem.radioModel.key!=null) {
                int value = SettingConst.getNativeToNetPlayPicPeriod().get(picPeriodItem.radioModel.key);
                extraSetInfo.setPicSwitchTime(value);
            }
            TitleCheckItem viceScreenAdItem = getTitleCheckItem(titleItem, "006006");
            if (viceScreenAdItem != null) {
                extraSetInfo.setViceScreenAd(booleanToString(viceScreenAdItem.itemValue));
            }
            TitleCheckItem fixationItem = getTitleCheckItem(titleItem, "006007");
            if (fixationItem != null) {
                extraSetInfo.setFixationPosition(booleanToString(fixationItem.itemValue));
            }


        } catch (Exception e) {
            e.printStackTrace();
            Log.d(LocalToNetAdapter.class.getName(), e.getMessage());
        }
    }

    /**
     * 获取类型item对象
     *
     * @param list
     * @param key
     * @return
     */
    private TitleItem getConfigItem(List<TitleItem> list, String key) {
        // Linear scan that returns the first group whose itemKey equals key, or null. Entries and
        // their itemKey must be non-null, because this runs outside any try, so a null would
        // propagate out of adapte.
        for (TitleItem item : list) {
            if (item.itemKey.equals(key)) {
                return item;
            }
        }
        return null;
    }

    /**
     * 获取RadioItem对象
     *
     * @param item
     * @param key
     * @return
     */
    public TitleRadioItem getRadioItem(TitleItem item, String key) {
        // Each typed getter scans the group's direct children in order and returns the first whose
        // itemKey matches, cast to the requested subtype. A null item, a null key, or a null or
        // empty child list gives null. A matching child of another subtype throws
        // ClassCastException, which the adaptX callers catch.
        if(item!=null&&key!=null&&item.itemValue!=null&&item.itemValue.size()>0){
            for (BaseItem baseItem : item.itemValue) {
                if (baseItem.itemKey.equals(key)) {
                    return (TitleRadioItem) baseItem;
                }
            }
        }

        return null;
    }

    /**
     * Same search as getRadioItem, cast to TitleInputItem.
     */
    public TitleInputItem getTitleInputItem(TitleItem item, String key) {
        if(item!=null&&key!=null&&item.itemValue!=null&&item.itemValue.size()>0){
            for (BaseItem baseItem : item.itemValue) {
                if (baseItem.itemKey.equals(key)) {
                    return (TitleInputItem) baseItem;
                }
            }
        }

        return null;
    }

    /**
     * Same search, cast to TitleCustomItem.
     */
    public TitleCustomItem getCustomItem(TitleItem item, String key) {
        if(item!=null&&key!=null&&item.itemValue!=null&&item.itemValue.size()>0){
            for (BaseItem baseItem : item.itemValue) {
                if (baseItem.itemKey.equals(key)) {
                    return (TitleCustomItem) baseItem;
                }
            }
        }

        return null;
    }

    /**
     * Same search, cast to TitleCheckItem.
     */
    public TitleCheckItem getTitleCheckItem(TitleItem item, String key) {
        if(item!=null&&key!=null&&item.itemValue!=null&&item.itemValue.size()>0){
            for (BaseItem baseItem : item.itemValue) {
                if (baseItem.itemKey.equals(key)) {
                    return (TitleCheckItem) baseItem;
                }
            }
        }
        return null;
    }

    /**
     * Same search, cast to TitleCheckValItem, which carries both a check value and a radio model.
     */
    public TitleCheckValItem getTitleCheckValItem(TitleItem item, String key) {
        if(item!=null&&key!=null&&item.itemValue!=null&&item.itemValue.size()>0){
            for (BaseItem baseItem : item.itemValue) {
                if (baseItem.itemKey.equals(key)) {
                    return (TitleCheckValItem) baseItem;
                }
            }
        }
        return null;
    }

    // Two-digit switch value: "01" on, "00" off
    private String booleanToString(boolean b) {
        if (b) {
            return "01";
        } else {
            return "00";
        }
    }

    // One-digit switch value: "1" on, "0" off
    private String booleanToString1(boolean b) {
        if (b) {
            return "1";
        } else {
            return "0";
        }
    }
}
