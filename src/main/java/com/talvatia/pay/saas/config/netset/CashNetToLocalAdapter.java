/*
 * Converts the server-side NetConfigModel into the NativeConfigModel that the settings screen
 * displays. adapter copies the identifiers and gets its section list from adapteConfigs, which
 * calls one adapt method per section in a fixed order and drops any section that comes back null.
 * Each section is a TitleItem whose itemValue list is filled with radio, check or input rows keyed
 * by code strings. Server flags are read with getBoolean ("00"/"01") or getBoolean1 ("0"/"1")
 * depending on the section. Some rows take their value from SSConfigManager's local store rather
 * than the server model, and adaptShop also writes one value back to that store.
 */
package com.talvatia.pay.saas.config.netset;

import android.text.TextUtils;

import com.talvatia.pay.saas.config.SSConfigManager;
import com.talvatia.pay.saas.config.adapter.NativeConfigModel;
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
 * Has no fields, so one instance can convert any number of models.
 */
public class CashNetToLocalAdapter {

    /**
     * A null model returns null. Otherwise any exception not caught inside a section adapter
     * propagates to the caller.
     */
    public NativeConfigModel adapter(NetConfigModel netConfigModel) throws Exception {
        if(netConfigModel!=null) {
            NativeConfigModel newModel = new NativeConfigModel();
            newModel.appSn = netConfigModel.getAppSn();
            newModel.mchntCd = netConfigModel.getMchntCd();
            newModel.configVersion = netConfigModel.getConfigVersion();
            // The list order here is the order the sections are built in adapteConfigs, not sorted
            // by section code.
            newModel.configInfos = adapteConfigs(netConfigModel);
            return newModel;
        }
        return null;
    }

    private List<TitleItem> adapteConfigs(NetConfigModel netConfigModel) throws Exception {
        List<TitleItem> list = new ArrayList<>();

        // adaptGeneral always returns a TitleItem, even when both inputs are null, so this section
        // is always present, possibly with no rows. fromConfig yields null for a missing discount
        // config, which skips only the discount rows.
        TitleItem general = adaptGeneral(netConfigModel.getBaseSetInfo(), CashierDis.fromConfig(netConfigModel.getCashierDis()));
        if(general!=null)
            list.add(general);
        TitleItem shop = adaptShop(netConfigModel.getShopSetInfo());
        if(shop!=null)
            list.add(shop);
        // adaptDesk also never returns null: a missing table config still produces the default
        // column row.
        TitleItem desk = adaptDesk(netConfigModel.getTableSetInfo());
        if(desk!=null)
            list.add(desk);
        TitleItem pro = adaptProduct(netConfigModel.getGoodsSetInfo());
        if(pro!=null)
            list.add(pro);

        // The ternary guards against a missing shop config, passing 0 in that case so the call
        // cannot throw on a null shop object.
        TitleItem receipt = adaptTicket(netConfigModel.getReceiptSetInfo(),netConfigModel.getShopSetInfo()!=null?netConfigModel.getShopSetInfo().getLabelPrintCount():0);
        if(receipt!=null)
            list.add(receipt);
        TitleItem markSet = adaptLabel(netConfigModel.getMarkSetInfo());
        if(markSet!=null)
            list.add(markSet);
        TitleItem extra = adaptScreen(netConfigModel.getExtraSetInfo());
        if(extra!=null)
            list.add(extra);

        return list;
    }


    private TitleItem adaptGeneral(BaseSetInfo baseSetInfo, CashierDis cashierDis) throws Exception {
        TitleItem titleItem = new TitleItem("通用设置", "001");
        titleItem.selector = true;
        // Everything below runs inside this try. A failure, such as a NumberFormatException from
        // Integer.parseInt, is printed, and the section is returned with whatever rows were added
        // before it.
        try {
            List items = (List) titleItem.itemValue;
            if (null != baseSetInfo) {
                TitleRadioItem radioItem = new TitleRadioItem();
                radioItem.radioType = "001";
                radioItem.itemKey = "001001";
                // The currency code is looked up in a fixed map. Unlike the decimal row below,
                // there is no fallback, so an unmapped code leaves radioModel null.
                radioItem.radioModel = NetSettingConst.getNetToNativeCurr().get(baseSetInfo.getCurrType());
                radioItem.title = "货币符号";
                items.add(radioItem);

                TitleRadioItem radioItem1 = new TitleRadioItem();
                radioItem1.title = "小数点位数";
                radioItem1.radioModel = NetSettingConst.getNetToNativeDecimal().get(baseSetInfo.getPointCount());

                // An unmapped point count falls back to the first entry of the decimal list, for
                // example a server value missing from the map shows as that first choice.
                if (radioItem1.radioModel == null) {
                    radioItem1.radioModel = NetSettingConst.getDecimalAfterCounts().get(0);//默认0
                }
                radioItem1.radioType = "004";
                radioItem1.itemKey = "001004";
                items.add(radioItem1);
            }

            if (null != cashierDis) {
                TitleInputItem item = new TitleInputItem();
                item.title= "整单折扣限额";
                // The switch state comes from the "01" flag, while the amount below is shown
                // whether or not the limit is enabled.
                item.onOff = getBoolean(cashierDis.getLimitState());
                item.itemKey = "001007";

                List<InputModel> list = new ArrayList<>();
                // The limit is stored in fen and formatted through
                // ConfigStringHelper.formatMoneyFen for a field labelled in yuan.
                InputModel model = new InputModel("整单折扣限额", ConfigStringHelper.formatMoneyFen(cashierDis.getLimitDis()), "元", NetSettingConst.InputType.NUMBER);
                model.showable=true;
                list.add(model);
                item.itemValue = list;
                items.add(item);

                TitleInputItem item1 = new TitleInputItem();
                item1.title = "整单最低折扣";
                item1.onOff = getBoolean(cashierDis.getLowestState());
                item1.itemKey = "001008";

                List<InputModel> list1 = new ArrayList<>();
                // The lowest discount text goes straight into the field, with no formatting, under
                // a "%" unit.
                InputModel model1 = new InputModel("整单最低折扣", cashierDis.getLowestDis(), "%", NetSettingConst.InputType.NUMBER);
                model1.showable=true;
                list1.add(model1);
                item1.itemValue = list1;
                items.add(item1);

                //单品折扣限额和单品最低折扣
                TitleInputItem item2 = new TitleInputItem();
                item2.title = "单品折扣限额";
                item2.onOff = getBoolean(cashierDis.getSingleLimitState());
                item2.itemKey = "001009";

                List<InputModel> list2 = new ArrayList<>();
                // Empty text is replaced with "0" before parsing, so "" becomes "0", parses to 0
                // and displays the formatted zero amount. The replacement is written back into
                // cashierDis itself.
                if(TextUtils.isEmpty(cashierDis.getSingleLimitDis()))
                    cashierDis.setSingleLimitDis("0");
                // Text such as "12.5" makes parseInt throw. The outer catch then skips both
                // per-item rows, leaving the two whole-order rows already added.
                InputModel model2 = new InputModel("单品折扣限额",ConfigStringHelper.formatMoneyFen(Integer.parseInt(cashierDis.getSingleLimitDis())),"元",NetSettingConst.InputType.NUMBER);
                model2.showable = true;
                list2.add(model2);
                item2.itemValue = list2;
                // The row is added only when the state text is non-empty. A null state from the
                // server hides the per-item limit entirely instead of showing it switched off.
                if(!TextUtils.isEmpty(cashierDis.getSingleLimitState()))
                    items.add(item2);


                TitleInputItem item3 = new TitleInputItem();
                item3.title = "单品最低折扣";
                item3.onOff = getBoolean(cashierDis.getSingleLowestState());
                item3.itemKey = "001010";
                List<InputModel> list3 = new ArrayList<>();
                // Same empty-to-"0" rule as the per-item limit, but this value is shown as text
                // and never parsed, so a decimal is accepted.
                if(TextUtils.isEmpty(cashierDis.getSingleLowestDis()))
                    cashierDis.setSingleLowestDis("0");
                InputModel model3 = new InputModel("单品最低折扣",cashierDis.getSingleLowestDis(),"%",NetSettingConst.InputType.NUMBER);
                model3.showable = true;
                list3.add(model3);
                item3.itemValue = list3;
                if(!TextUtils.isEmpty(cashierDis.getSingleLowestState()))
                    items.add(item3);
            }
        } catch (Exception e) {
            // Exceptions are swallowed here, so callers of adaptGeneral see a partial section
            // rather than an error.
            e.printStackTrace();
        }
        return titleItem;
    }

    private TitleItem adaptProduct(GoodsSetInfo goodsSetInfo) throws Exception {
        if(goodsSetInfo==null) return null;
        TitleItem titleItem = new TitleItem("商品设置", "002");
        List items = (List) titleItem.itemValue;
        TitleRadioItem picType = new TitleRadioItem();
        picType.title = "主界面商品展示";
        picType.itemKey = "002003";
        // The image type is mapped through the server-to-native table. An unknown value falls back
        // to the first show-picture option.
        picType.radioModel = NetSettingConst.getNetToNativeShowPicType().get(goodsSetInfo.getShowImgType());

        if (picType.radioModel == null) {
            picType.radioModel = NetSettingConst.getShowPicTypes().get(0);//默认 0
        }
        picType.radioType = "007";
        items.add(picType);

        // This flag is read from SSConfigManager's local store under its own key, not from
        // goodsSetInfo, so it survives server updates.
        items.add(new TitleCheckItem("在类目上显示商品数量", "002007", SSConfigManager.getInstance().getLoaclInfo("002007")));

        // Merging uses the "00"/"01" scheme, so a server value of "1" reads as off.
        items.add(new TitleCheckItem("销售列表合并相同商品", "002004", getBoolean(goodsSetInfo.getMergeGoods())));
        return titleItem;
    }

    private TitleItem adaptTicket(ReceiptSetInfo receiptSetInfo,long pageCountLabel) throws Exception {
        if(receiptSetInfo==null) return null;
        TitleItem titleItem = new TitleItem("小票信息设置", "003");
        List items = (List) titleItem.itemValue;

        TitleInputItem item = new TitleInputItem();
        item.title = "收银机订单打印张数";
        item.itemKey = "003001";
        List<InputModel> list = new ArrayList<>();
        // The counts are turned into text by string concatenation and entered as integer-only
        // fields.
        InputModel model = new InputModel("收银机订单打印张数",receiptSetInfo.getReceiptPrintCount()+"", "张", NetSettingConst.InputType.NUMBER_INTEGER);
        model.showable = true;
        list.add(model);
        item.itemValue = list;
        items.add(item);

        TitleInputItem item1 = new TitleInputItem();
        item1.title = "小程序订单打印张数";
        item1.itemKey = "003010";
        List<InputModel> list1 = new ArrayList<>();
        InputModel model1 = new InputModel("小程序订单打印张数",receiptSetInfo.getMiniProgramPrintCount()+"", "张", NetSettingConst.InputType.NUMBER_INTEGER);
        model1.showable = true;
        list1.add(model1);
        item1.itemValue = list1;
        items.add(item1);

        TitleInputItem item2 = new TitleInputItem();
        item2.title = "外卖小票打印张数";
        item2.itemKey = "003009";
        List<InputModel> list2 = new ArrayList<>();
        InputModel model2 = new InputModel("外卖小票打印张数",receiptSetInfo.getExpressReceiptPrintCount()+"",
                "张", NetSettingConst.InputType.NUMBER_INTEGER);
        model2.showable = true;
        list2.add(model2);
        item2.itemValue = list2;
        items.add(item2);

        TitleRadioItem pageWidth = new TitleRadioItem();
        pageWidth.title = "打印纸张宽度";
        pageWidth.itemKey = "003002";
        pageWidth.radioType = "008";
        pageWidth.radioModel = NetSettingConst.getPrintWidths().get(0);
        if (pageWidth.radioModel == null) {
            pageWidth.radioModel = NetSettingConst.getPrintWidths().get(0);
        }
        items.add(pageWidth);

        // These four receipt switches all use the "00"/"01" scheme through getBoolean.
        items.add(new TitleCheckItem("撤单打印退菜单","003008",getBoolean(receiptSetInfo.getCancelPrintReceipt())));
        items.add(new TitleCheckItem("打印客单","003011",getBoolean(receiptSetInfo.getPrintCustomerTicket())));
        items.add(new TitleCheckItem("打印后厨单","003012",getBoolean(receiptSetInfo.getPrintBackTicket())));
        items.add(new TitleCheckItem("蜂鸣器开关","003013",getBoolean(receiptSetInfo.getBuzzerSwitch())));
        return titleItem;
    }

    private TitleItem adaptLabel(MarkSetInfo markSetInfo) throws Exception {

        if(markSetInfo==null) return null;
        TitleItem titleItem = new TitleItem("标签打印设置", "004");
        List items = (List) titleItem.itemValue;

        TitleInputItem item = new TitleInputItem();
        item.title = "左起始点";
        item.itemKey = "004001";
        List<InputModel> list = new ArrayList<>();
        // Label geometry values are shown as raw text in millimetres, one input row per value, in
        // a fixed order.
        InputModel model = new InputModel("左起始点", markSetInfo.getMarkLeftPosition()+"", "mm", NetSettingConst.InputType.NUMBER);
        model.showable = true;
        list.add(model);
        item.itemValue = list;
        items.add(item);

        TitleInputItem item1 = new TitleInputItem();
        item1.title = "上起始点";
        item1.itemKey = "004002";
        List<InputModel> list1 = new ArrayList<>();
        InputModel model1 = new InputModel("上起始点", markSetInfo.getMarkTopPosition()+"", "mm", NetSettingConst.InputType.NUMBER);
        model1.showable = true;
        list1.add(model1);
        item1.itemValue = list1;
        items.add(item1);

        TitleInputItem item2 = new TitleInputItem();
        item2.title = "行间隔";
        item2.itemKey = "004003";
        List<InputModel> list2 = new ArrayList<>();
        InputModel model2 = new InputModel("行间隔", markSetInfo.getRowledge()+"", "mm", NetSettingConst.InputType.NUMBER);
        model2.showable = true;
        list2.add(model2);
        item2.itemValue = list2;
        items.add(item2);

        TitleInputItem item3 = new TitleInputItem();
        item3.title = "标签宽度";
        item3.itemKey = "004004";
        List<InputModel> list3 = new ArrayList<>();
        InputModel model3 = new InputModel("标签宽度", markSetInfo.getMarkWidth()+"", "mm", NetSettingConst.InputType.NUMBER);
        model3.showable = true;
        list3.add(model3);
        item3.itemValue = list3;
        items.add(item3);

        TitleInputItem item4 = new TitleInputItem();
        item4.title = "标签高度";
        item4.itemKey = "004005";
        List<InputModel> list4 = new ArrayList<>();
        InputModel model4 = new InputModel("标签高度", markSetInfo.getMarkHeight()+"", "mm", NetSettingConst.InputType.NUMBER);
        model4.showable = true;
        list4.add(model4);
        item4.itemValue = list4;
        items.add(item4);

        // The backward paper-feed switch uses the "00"/"01" scheme.
        items.add(new TitleCheckItem("向后出纸","004006",getBoolean(markSetInfo.getBackwardValues())));

        return titleItem;
    }

    private TitleItem adaptScreen(ExtraSetInfo extraSetInfo) throws Exception {
        TitleItem titleItem;
        // A missing second-screen config drops the whole section before any TitleItem is created.
        if(extraSetInfo==null) return null;
        titleItem = new TitleItem("副屏设置", "006");
        List items = (List) titleItem.itemValue;

        items.add(new TitleCheckItem("开启广告","006001",getBoolean(extraSetInfo.getPlayAd())));
        TitleRadioItem playPeriod = new TitleRadioItem();
        playPeriod.title = "广告图片切换时间";
        playPeriod.itemKey = "006005";
        playPeriod.radioType = "010";
        //默认 0
        playPeriod.radioModel = NetSettingConst.getNetToNativePlayPicPeriod().get(extraSetInfo.getPicSwitchTime());
        if (playPeriod.radioModel == null) {
            playPeriod.radioModel = NetSettingConst.getPlayPicPeriods().get(0);
        }
        items.add(playPeriod);


        return titleItem;
    }

    private TitleItem adaptShop(ShopSetInfo shopSetInfo) throws Exception {
        if(shopSetInfo==null) return null;
        TitleItem titleItem = new TitleItem("门店设置", "009");
        List items = (List) titleItem.itemValue;
        // When the static NetSettingConst.isHeavyBusi flag is set, the two auto-complete rows are
        // left out, and the section starts with the auto-accept rows.
        if(!NetSettingConst.isHeavyBusi) {
            // Shop flags use the "0"/"1" scheme of getBoolean1, so a value of "01" here reads as
            // off.
            items.add(new TitleCheckItem("收银机堂食订单自动完成", "009009", getBoolean1(shopSetInfo.isCashierAutoComplete())));
            items.add(new TitleCheckItem("小程序堂食订单自动完成", "009001", getBoolean1(shopSetInfo.isAutoComplete())));
        }
        items.add(new TitleCheckItem("小程序订单自动接单", "009007", getBoolean1(shopSetInfo.getAutoOrder())));
        items.add(new TitleCheckItem("美团外卖自动接单","009010",getBoolean1(shopSetInfo.getAutoOrderMT())));
        items.add(new TitleCheckItem("饿了么外卖自动接单","009011",getBoolean1(shopSetInfo.getThirdEleAutoOrder())));
        TitleInputItem inputItem = new TitleInputItem();

        inputItem.title = "取餐码开始";
        inputItem.itemKey = "009002";
        List<InputModel> list = new ArrayList<>();
        // Start and end codes are shown as separate free inputs. Nothing here checks that the
        // start is not above the end.
        InputModel model = new InputModel("取餐码开始", shopSetInfo.getMealCodeStart()+"", "", NetSettingConst.InputType.NUMBER);
        model.showable = true;
        list.add(model);
        inputItem.itemValue = list;
        items.add(inputItem);

        TitleInputItem inputItem1 = new TitleInputItem();

        inputItem1.title = "取餐码结束";
        inputItem1.itemKey = "009003";
        List<InputModel> list1 = new ArrayList<>();
        InputModel model1 = new InputModel("取餐码结束", shopSetInfo.getMealCodeEnd()+"", "", NetSettingConst.InputType.NUMBER);
        model1.showable = true;
        list1.add(model1);
        inputItem1.itemValue = list1;
        items.add(inputItem1);

        // Both voice-broadcast switches come from the local store rather than shopSetInfo.
        items.add(new TitleCheckItem("收银机金额语音播报", "009004", SSConfigManager.getInstance().getLoaclInfo("009004")));

        items.add(new TitleCheckItem("小程序新订单语音播报","009005",SSConfigManager.getInstance().getLoaclInfo("009005")));
          // Failures while building the two radio rows are printed and skip only the remaining
          // radio rows. The section and the refund-mark save below still go ahead.
          try {
              TitleRadioItem item1 = new TitleRadioItem();
              item1.title = "叫号次数";
              // An unmapped call count falls back to the first call-number option.
              item1.radioModel = NetSettingConst.getNetToNativeCallNum().get(shopSetInfo.getAutoCallNum());
              if (item1.radioModel == null) {
                  item1.radioModel = NetSettingConst.getCallNumTypes().get(0);//默认 0
              }
              item1.radioType = "012";
              item1.itemKey = "001012";
              items.add(item1);

              TitleRadioItem item = new TitleRadioItem();
              item.title  = "抹零方式";
              // An unmapped zero-wiping method falls back to the first clearing option.
              item.radioModel = NetSettingConst.getNetToNativeClearPoint().get(shopSetInfo.getZeroWipingMethod());
              if (item.radioModel == null) {
                  item.radioModel = NetSettingConst.getClearPointTypes().get(0);//默认0
              }
              item.radioType = "011";
              item.itemKey = "001011";
              items.add(item);
          }catch (Exception e){
              e.printStackTrace();
          }

        // Every conversion writes the refund mark straight to the local store under key "009008",
        // using the "00"/"01" scheme. No visible row is created for it.
        SSConfigManager.getInstance().saveLocalInfo("009008",getBoolean(shopSetInfo.getOrderRefundMark()));

        return titleItem;
    }

    private TitleItem adaptDesk(TableSetInfo tableSetInfo) throws Exception {
        TitleItem titleItem = new TitleItem("桌台设置", "010");
        List items = (List) titleItem.itemValue;

        TitleRadioItem item2 = new TitleRadioItem();
        item2.title ="单行显示桌台数量";
        item2.itemKey = "010001";
        item2.radioType = "006";
        // Only a show count of 2 or more is looked up in the column map. A null config or a count
        // of 0 or 1 takes the fifth column entry, at index 4. A count of 2 or more that is missing
        // from the map leaves radioModel null.
        if(tableSetInfo!=null&&tableSetInfo.getShowNum()>=2) {
            item2.radioModel = NetSettingConst.getNetToNativeColunm().get(tableSetInfo.getShowNum());
        }else{
            item2.radioModel = NetSettingConst.getColunmNums().get(4);//默认取第5项
        }
        items.add(item2);

        return titleItem;
    }

    //网络配置到本地配置
    private boolean getBoolean(String a){
        // Only the exact text "01" gives true. For example "00", "1", "true" and null all give
        // false.
        if(a==null)
            return false;
        else {
            if (a.equals("00"))
                return false;
            else if (a.equals("01"))
                return true;
            else
                return false;
        }
    }

    //网络配置到本地配置0/1
    private boolean getBoolean1(String a){
        // Only the exact text "1" gives true, so "01" gives false here. Passing a flag to the
        // wrong helper silently turns it off.
        if(a==null)
            return false;
        else {
            if (a.equals("0"))
                return false;
            else if (a.equals("1"))
                return true;
            else
                return false;
        }
    }
}
