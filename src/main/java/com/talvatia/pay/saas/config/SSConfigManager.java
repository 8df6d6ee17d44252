/*
 * Keeps the app's settings as a list of titled groups persisted through SettingSharedPrefenceUtil,
 * and copies them onto typed config objects that the rest of the app reads through getters. The
 * expected order is getInstance, then init with a context, then loadNativeData to fill the list
 * (seeding storage from SettingConst.getConfigJson when nothing is cached), then updataConfigs to
 * map it. Each mapping method finds one group by its three-digit key and its entries by longer
 * keys. It casts each entry to its item kind and copies a switch, radio value or parsed input into
 * the matching config object. saveConfigs writes the list back with Gson and reruns the same
 * mapping, so edits to configInfos reach the getters only after it or updataConfigs runs.
 */
package com.talvatia.pay.saas.config;

import android.content.Context;
import android.text.TextUtils;

import com.talvatia.pay.saas.config.item.BaseItem;
import com.talvatia.pay.saas.config.item.TitleCheckItem;
import com.talvatia.pay.saas.config.item.TitleCheckValItem;
import com.talvatia.pay.saas.config.item.TitleCustomItem;
import com.talvatia.pay.saas.config.item.TitleInputItem;
import com.talvatia.pay.saas.config.item.TitleItem;
import com.talvatia.pay.saas.config.item.TitleRadioItem;
import com.talvatia.pay.saas.config.item.childitem.InputModel;
import com.talvatia.pay.saas.config.model.DeviceConfig;
import com.talvatia.pay.saas.config.model.ExtraSetConfig;
import com.talvatia.pay.saas.config.model.GeneralConfig;
import com.talvatia.pay.saas.config.model.LabelPrintConfig;
import com.talvatia.pay.saas.config.model.ProductConfig;
import com.talvatia.pay.saas.config.model.ShopConfig;
import com.talvatia.pay.saas.config.model.TableConfig;
import com.talvatia.pay.saas.config.model.TicketPrintConfig;
import com.talvatia.pay.saas.config.utils.ConfigStringHelper;
import com.talvatia.pay.saas.config.utils.SettingSharedPrefenceUtil;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class SSConfigManager implements
        SettingConst.SystemConfigType,
        SettingConst.SystemConfigType.GeneralConfigType,
        SettingConst.SystemConfigType.ProductConfigType,
        SettingConst.SystemConfigType.TicketConfigType,
        SettingConst.SystemConfigType.LabelPrintConfigType,
        SettingConst.SystemConfigType.ShopConfigType {

    /**
     * Holds the lazily created singleton; only getInstance assigns it.
     */
    private static SSConfigManager manager;
    private static final String TAG = SSConfigManager.class.getSimpleName();
    /**
     * The shared list of setting groups that every mapping method and lookup helper reads.
     * loadNativeData replaces the whole list, so a caller that kept the previous list object keeps
     * reading the old data. In-place edits to the items of the current list are what saveConfigs
     * persists.
     */
    public static List<TitleItem> configInfos = new ArrayList<>();
    private Context context;
    /**
     * The config objects below are created once and never reassigned here, and the mapping methods
     * mutate them in place. A reference obtained from a getter therefore reflects each later
     * refresh. Seven of them are refreshed by updataConfigs, while deviceConfig is only handed out
     * by its getter.
     */
    private GeneralConfig generalConfig = new GeneralConfig();//通用设置
    private ProductConfig productConfig = new ProductConfig();//商品设置
    private TicketPrintConfig ticketConfig = new TicketPrintConfig();//小票打印设置
    private LabelPrintConfig labelPrintConfig = new LabelPrintConfig();//标签打印设置
    private ExtraSetConfig extraSetConfig = new ExtraSetConfig();//额外设置
    private DeviceConfig deviceConfig = new DeviceConfig();//绑定的外设
    private ShopConfig shopConfig = new ShopConfig();//门店设置
    private TableConfig tableConfig = new TableConfig();//桌台设置

    /**
     * Private so that instances come only from getInstance.
     */
    private SSConfigManager() {
    }

    /**
     * Creates the single instance on first use. The second null check inside the lock stops two
     * threads that both passed the first check from each creating an instance.
     */
    public static SSConfigManager getInstance() {
        if (manager == null) {
            synchronized (SSConfigManager.class) {
                if (manager == null) {
                    manager = new SSConfigManager();
                }
            }
        }
        return manager;
    }

    /**
     * Keeps the application context rather than the given one, so this long-lived singleton does
     * not hold on to an activity. It must run before any method that passes context to
     * SettingSharedPrefenceUtil.
     */
    public void init(Context context) {
        this.context = context.getApplicationContext();
    }

    /**
     * Fills configInfos from storage but does not copy it onto the config objects; call
     * updataConfigs afterwards for the getters to see the stored values.
     */
    public void loadNativeData() {
        // no cached settings yet: store the default config first
        if (SettingSharedPrefenceUtil.getInstance(context).getSettingDatas() == null) {
            // The seeded data is marked UPLOADED, unlike the NOT_UPLOAD state that saveConfigs
            // writes after edits.
            SettingSharedPrefenceUtil.getInstance(context).saveSettingConfig(SettingConst.UploadState.UPLOADED, SettingConst.getConfigJson());
        }
        // The list is read back after the possible seeding, so configInfos comes from the stored
        // form in both the first-run and the cached case.
        configInfos = SettingSharedPrefenceUtil.getInstance(context).getSettingDatas();
    }

    /**
     * This and the other config getters return the live objects, not snapshots.
     */
    public TicketPrintConfig getTicketConfig() {
        return this.ticketConfig;
    }

    public LabelPrintConfig getLabelPrintConfig() {
        return this.labelPrintConfig;
    }

    public ExtraSetConfig getExtraSetConfig() {
        return this.extraSetConfig;
    }

    public GeneralConfig getGeneralConfig() {
        return this.generalConfig;
    }

    public ProductConfig getProductConfig() {
        return this.productConfig;
    }

    public TableConfig getTableConfig() {
        return this.tableConfig;
    }

    public DeviceConfig getDeviceConfig() {
        return this.deviceConfig;
    }

    public ShopConfig getShopConfig() {
        return shopConfig;
    }

    /**
     * The device and local-flag methods below bypass configInfos and go straight to
     * SettingSharedPrefenceUtil by key, so they need no load or refresh and are not touched by
     * updataConfigs.
     */
    public String getDeviceValue(String key) {
        return SettingSharedPrefenceUtil.getInstance(context).getDeviceInfo(key);
    }

    public void setDevice(String key, String val) {
        SettingSharedPrefenceUtil.getInstance(context).saveDeviceInfo(key, val);
    }

    public void saveLocalInfo(String key, boolean isOpen) {
        SettingSharedPrefenceUtil.getInstance(context).saveLocalInfo(key, isOpen);
    }

    public boolean getLoaclInfo(String key) {
        return SettingSharedPrefenceUtil.getInstance(context).getLocalInfo(key);
    }

    public void deleteDevice(String key) {
        SettingSharedPrefenceUtil.getInstance(context).deleteDeviceInfo(key);
    }

    /**
     * Runs the mappings in a fixed order, and each one reads configInfos on its own. An exception
     * that escapes one of them ends this call before the later ones run. setTicketConfig has parts
     * with no catch, so a failure there leaves the label, extra, shop and table groups
     * unrefreshed.
     */
    public void updataConfigs() {
        setGeneralConfigData();
        setProductConfig();
        setTicketConfig();
        setLabelPrintConfig();
        setExtraSetConfig();
        setShopConfig();
        setTableConfig();
    }

    /**
     * Persists the current configInfos, including in-place edits to its items, as Gson JSON marked
     * NOT_UPLOAD. It then refreshes the config objects so the getters match what was saved.
     */
    public void saveConfigs() {
        SettingSharedPrefenceUtil.getInstance(context).saveSettingConfig(SettingConst.UploadState.NOT_UPLOAD, new Gson().toJson(configInfos));
        updataConfigs();
    }

    /**
     * Fills generalConfig from group 001. One outer try wraps every step, so an exception outside
     * the inner tries (for example from a cast of radioModel.value) skips every later entry. The
     * inner tries limit a bad input entry to itself.
     */
    private void setGeneralConfigData() {

        // No null check is needed here, because each lookup helper returns null for a null group
        // and every step below tests its item first.
        TitleItem titleItem = getConfigItem("001");

        try {
            TitleRadioItem numItem = getRadioItem(titleItem, "001004");
            if (numItem != null) {
                // An exception from this cast reaches the outer catch and skips the money symbol
                // and every entry after it.
                int byteNum = (int) numItem.radioModel.value;
                generalConfig.setDecimalAfterCount(byteNum);
            }

            TitleRadioItem unitItem = getRadioItem(titleItem, "001001");
            // Unlike the entries around it, this one also checks radioModel, so a missing model
            // leaves the symbol unchanged instead of ending the method.
            if (unitItem != null && unitItem.radioModel != null) {
                generalConfig.setMoneySymbol((String) unitItem.radioModel.value);
            }

            if (getRadioItem(titleItem, "001005") != null) {
                // The lookup is repeated to read the value. A null radioModel or a failed cast
                // here ends the method through the outer catch.
                generalConfig.setNotifySpaceSecond((int) getRadioItem(titleItem, "001005").radioModel.value);
            }

            TitleInputItem lowestConsumeItem = getTitleInputItem(titleItem, "001007");
            // Only the first input of the entry is used, and yuanToFen runs here without an empty
            // check. Any exception from get(0) or the conversion also skips setLimitState, so both
            // the amount and the state keep their previous values.
            if (lowestConsumeItem != null) {
                try {
                    InputModel model = lowestConsumeItem.itemValue.get(0);
                    generalConfig.setLimitDis(ConfigStringHelper.yuanToFen(model.value));
                    generalConfig.setLimitState(lowestConsumeItem.onOff);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            TitleInputItem activeConsumeItem = getTitleInputItem(titleItem, "001008");
            if (activeConsumeItem != null) {
                try {
                    InputModel model = activeConsumeItem.itemValue.get(0);
                    // An empty input maps to 0. Non-numeric input also ends at 0 through the
                    // catch, but then setLowestState is skipped. Example: "abc" sets lowestDis to
                    // 0 and leaves lowestState unchanged.
                    if (!TextUtils.isEmpty(model.value)) {
                        generalConfig.setLowestDis(Double.parseDouble(model.value));
                    } else {
                        generalConfig.setLowestDis(0);
                    }
                    generalConfig.setLowestState(activeConsumeItem.onOff);

                } catch (Exception e) {
                    e.printStackTrace();
                    generalConfig.setLowestDis(0);
                }
            }

            TitleInputItem singleLowestConsumeItem = getTitleInputItem(titleItem, "001009");
            if (singleLowestConsumeItem != null) {
                try {
                    InputModel model = singleLowestConsumeItem.itemValue.get(0);
                    if (!TextUtils.isEmpty(model.value)) {
                        // Here the converted amount is cast to int, while entry 001007 passes the
                        // result of yuanToFen on without a cast.
                        generalConfig.setSingleLimitDis((int)
                                ConfigStringHelper.yuanToFen("" + model.value));
                    } else {
                        generalConfig.setSingleLimitDis(0);
                    }
                    generalConfig.setSingleLimitState(singleLowestConsumeItem.onOff);
                } catch (Exception e) {
                    e.printStackTrace();
                    generalConfig.setSingleLimitDis(0);
                }
            }

            // Follows the pattern of 001008 for the single-order values: empty input gives 0 and
            // still updates the state flag. Unparsable input gives 0 and leaves the flag as it
            // was.
            TitleInputItem singleActiveConsumeItem = getTitleInputItem(titleItem, "001010");
            if (singleActiveConsumeItem != null) {
                try {
                    InputModel model = singleActiveConsumeItem.itemValue.get(0);
                    if (!TextUtils.isEmpty(model.value)) {
                        generalConfig.setSingleLowestDis(Double.parseDouble(model.value));
                    } else {
                        generalConfig.setSingleLowestDis(0);
                    }
                    generalConfig.setSingleLowestState(singleActiveConsumeItem.onOff);
                } catch (Exception e) {
                    e.printStackTrace();
                    generalConfig.setSingleLowestDis(0);
                }
            }

            TitleCheckValItem vailNotify = getTitleCheckValItem(titleItem, "001006");
            if (vailNotify != null) {
                try {
                    // The flag is stored before the day count is parsed from radioModel.text. A
                    // non-numeric text therefore still updates the flag but keeps the previous day
                    // count.
                    generalConfig.setProductInvailNotify(vailNotify.itemValue);
                    generalConfig.setProductInvailNotifyDay(Integer.parseInt(vailNotify.radioModel.text));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fills tableConfig from group 010. Unlike the other mapping methods it is public, so callers
     * can rerun it on its own.
     */
    public void setTableConfig() {
        TitleItem titleItem = getConfigItem("010");
        if (titleItem == null) return;
        try {

            TitleRadioItem horDisItem = getRadioItem(titleItem, "010001");
            if (horDisItem != null) {
                tableConfig.setShowNum((int) horDisItem.radioModel.value);
            }

            TitleInputItem showLeftItem = getTitleInputItem(titleItem, "010002");
            if (showLeftItem != null) {
                // Here the input list and its first value are checked before parsing. A
                // non-numeric value still throws from parseInt, and the catch then skips entry
                // 010007.
                if (showLeftItem.itemValue != null && showLeftItem.itemValue.size() > 0) {
                    InputModel model = showLeftItem.itemValue.get(0);
                    if (model.value != null)
                        tableConfig.setLeftWidth(Integer.parseInt(model.value));
                }
            }

            TitleCheckItem showOrNotItem = getTitleCheckItem(titleItem, "010007");
            if (showOrNotItem != null) {
                tableConfig.setShowState(showOrNotItem.itemValue);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fills productConfig from group 002 under one try, so a failure in any entry skips all
     * entries after it. Only 002007 has its own catch.
     */
    private void setProductConfig() {

        TitleItem titleItem = getConfigItem("002");
        if (titleItem == null) return;

        try {
            TitleRadioItem horDisItem = getRadioItem(titleItem, "002001");
            if (horDisItem != null) {
                // The row count is parsed from the radio's display text, not its value, so that
                // text must be a plain integer such as "4".
                productConfig.setProductRowCount(Integer.parseInt(horDisItem.radioModel.text));
            }

            TitleInputItem showLeftItem = getTitleInputItem(titleItem, "002002");
            if (showLeftItem != null) {
                InputModel model = showLeftItem.itemValue.get(0);
                productConfig.setShopCartWidth(Integer.parseInt(model.value));
            }

            TitleRadioItem showPicItem = getRadioItem(titleItem, "002003");
            if (showPicItem != null) {
                // Going through String.valueOf accepts the value whether it is held as an Integer
                // or as numeric text. A value held as a Double such as 2.0 becomes "2.0", which
                // parseInt rejects, and the outer catch then skips the remaining entries.
                productConfig.setShowPicType(Integer.parseInt(String.valueOf(showPicItem.radioModel.value)));
            }

            TitleCheckItem hideIdenticalItem = getTitleCheckItem(titleItem, "002004");
            if (hideIdenticalItem != null) {
                productConfig.setProductSameOne(hideIdenticalItem.itemValue);
            }

            TitleCheckItem timingShowItem = getTitleCheckItem(titleItem, "002005");
            if (timingShowItem != null) {
                productConfig.setScanShowInfo(timingShowItem.itemValue);
            }
            TitleCheckItem showCountItem = getTitleCheckItem(titleItem, "002006");
            if (showCountItem != null) {
                productConfig.setShowCount(showCountItem.itemValue);
            }

            TitleCheckItem descItem = getTitleCheckItem(titleItem, "002007");
            if (descItem != null) {
                try {
                    productConfig.setTypeProductCount(descItem.itemValue);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            TitleCheckItem tang_switch = getTitleCheckItem(titleItem, "002008");
            if (tang_switch != null) {
                productConfig.setScaleSwitch(tang_switch.itemValue);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fills ticketConfig from group 003 with no outer try. The input entries and the width have
     * their own catches, but a failed cast in a lookup or in the depth parse propagates to the
     * caller.
     */
    private void setTicketConfig() {

        TitleItem titleItem = getConfigItem("003");
        if (titleItem == null) return;

        TitleInputItem printCount = getTitleInputItem(titleItem, "003001");
        if (printCount != null) {
            try {
                InputModel model = printCount.itemValue.get(0);
                // Parsing as a double and then truncating accepts decimal text: "2" and "2.9" both
                // give a print count of 2.
                ticketConfig.setPrintCount((int) Double.parseDouble(model.value));

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        TitleRadioItem ticketType = getRadioItem(titleItem, "003002");
        if (ticketType != null) {
            try {
                ticketConfig.setWidth(Integer.parseInt(
                        String.valueOf(ticketType.radioModel.value)));
            } catch (Exception e) {
                e.printStackTrace();
                // An unreadable width is reset to 0 rather than left at its previous value.
                ticketConfig.setWidth(0);
            }

        }

        TitleCheckItem ticketLogo = getTitleCheckItem(titleItem, "003003");
        if (ticketLogo != null) {
            ticketConfig.setPrintLogo(ticketLogo.itemValue);
        }

        TitleCheckItem ticketBeepType = getTitleCheckItem(titleItem, "003004");
        if (ticketBeepType != null) {
            ticketConfig.setBeep(ticketBeepType.itemValue);
        }

        TitleRadioItem ticketDepth = getRadioItem(titleItem, "003005");
        if (ticketDepth != null) {
            // Depth is parsed from the radio's text without a catch. A non-numeric text throws out
            // of this method, skipping the ticket entries after it and, through updataConfigs, the
            // label, extra, shop and table groups.
            ticketConfig.setDepth(Integer.parseInt(ticketDepth.radioModel.text));
        }

        TitleInputItem jsPrintCount = getTitleInputItem(titleItem, "003010");
        if (jsPrintCount != null) {
            try {
                InputModel model = jsPrintCount.itemValue.get(0);
                // Integer.parseInt here, unlike the print count above, rejects decimal text such
                // as "1.0"; the catch then keeps the previous value.
                ticketConfig.setMiniAppPrintCount(Integer.parseInt(model.value));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        TitleInputItem expPrintCount = getTitleInputItem(titleItem, "003009");
        if (expPrintCount != null) {
            try {
                InputModel model = expPrintCount.itemValue.get(0);
                ticketConfig.setExpressReceiptPrintCount(Integer.parseInt(model.value));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        TitleCheckItem drawBack = getTitleCheckItem(titleItem, "003008");
        if (drawBack != null) {
            // Boolean.TRUE.equals maps only a true flag to "1". False, or a null flag if one is
            // stored, gives "0".
            ticketConfig.setCancelPrintReceipt(Boolean.TRUE.equals(drawBack.itemValue) ? "1" : "0");
        }

        TitleCheckItem guestPrint = getTitleCheckItem(titleItem, "003011");
        if (guestPrint != null) {
            ticketConfig.setPrintCustomerTicket(guestPrint.itemValue);
        }

        TitleCheckItem expressNum = getTitleCheckItem(titleItem, "003012");
        if (expressNum != null) {
            ticketConfig.setPrintBackTicket(expressNum.itemValue);
        }

        TitleCheckItem kitchenPrint = getTitleCheckItem(titleItem, "003019");
        if (kitchenPrint != null) {
            ticketConfig.setPrintBackOrderFullName(kitchenPrint.itemValue);
        }
        TitleCheckItem buzzerSwitch = getTitleCheckItem(titleItem, "003013");
        if (buzzerSwitch != null) {
            ticketConfig.setBuzzerSwitch(buzzerSwitch.itemValue);
        }
    }

    /**
     * Fills labelPrintConfig from group 004. Each input entry has its own catch, so one bad value
     * leaves only that setting at its previous value.
     */
    private void setLabelPrintConfig() {

        TitleItem titleItem = getConfigItem("004");
        if (titleItem == null) return;
        try {

            TitleInputItem pointX = getTitleInputItem(titleItem, "004001");
            if (pointX != null) {
                try {
                    InputModel model = pointX.itemValue.get(0);
                    // The offsets and the gap keep their fractional part as doubles, while width
                    // and height below are truncated to int: "40.8" gives 40.
                    labelPrintConfig.setPointX(Double.parseDouble(model.value));

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            TitleInputItem pointY = getTitleInputItem(titleItem, "004002");
            if (pointY != null) {
                try {
                    InputModel model = pointY.itemValue.get(0);
                    labelPrintConfig.setPointY(Double.parseDouble(model.value));

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            TitleInputItem gapItem = getTitleInputItem(titleItem, "004003");
            if (gapItem != null) {
                try {
                    InputModel model = gapItem.itemValue.get(0);
                    labelPrintConfig.setGap(Double.parseDouble(model.value));

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            TitleInputItem widthItem = getTitleInputItem(titleItem, "004004");
            if (widthItem != null) {
                try {
                    InputModel model = widthItem.itemValue.get(0);
                    labelPrintConfig.setWidth((int) Double.parseDouble(model.value));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            TitleInputItem heightItem = getTitleInputItem(titleItem, "004005");
            if (heightItem != null) {
                try {
                    InputModel model = heightItem.itemValue.get(0);
                    labelPrintConfig.setHeight((int) Double.parseDouble(model.value));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            TitleCheckItem backPrint = getTitleCheckItem(titleItem, "004006");
            if (backPrint != null) {
                labelPrintConfig.setBackPrint(backPrint.itemValue);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fills extraSetConfig from group 006. If unboxing the ad switch time fails, the catch leaves
     * that value unchanged.
     */
    private void setExtraSetConfig() {

        TitleItem titleItem = getConfigItem("006");
        if (titleItem == null) return;
        try {

            TitleCheckItem enableAd = getTitleCheckItem(titleItem, "006001");
            if (enableAd != null) {
                extraSetConfig.setEnableAd(enableAd.itemValue);
            }

            TitleRadioItem adSwitchTime = getRadioItem(titleItem, "006005");
            if (adSwitchTime != null) {
                extraSetConfig.setAdSwitchTime((int) adSwitchTime.radioModel.value);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Fills shopConfig from group 009 under one try. The meal code bounds have their own catches,
     * but a failed cast or a null radioModel in a radio entry ends the method and skips every
     * entry after it.
     */
    private void setShopConfig() {

        TitleItem titleItem = getConfigItem("009");
        if (titleItem == null) return;

        try {
            TitleCheckItem mealSms = getTitleCheckItem(titleItem, "009015");
            if (mealSms != null) {
                shopConfig.setFetchGoodsNeedSms(mealSms.itemValue);
            }
            TitleInputItem mealStart = getTitleInputItem(titleItem, "009002");
            if (mealStart != null) {
                try {
                    InputModel model = mealStart.itemValue.get(0);
                    // Integer.valueOf accepts only whole-number text, so "12.5" or an empty input
                    // keeps the previous start.
                    shopConfig.setMealCodeStart((Integer.valueOf(model.value)));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            TitleInputItem mealEnd = getTitleInputItem(titleItem, "009003");
            if (mealEnd != null) {
                try {
                    InputModel model = mealEnd.itemValue.get(0);
                    shopConfig.setMealCodeEnd((Integer.valueOf(model.value)));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            TitleCheckItem autoComple = getTitleCheckItem(titleItem, "009001");
            if (autoComple != null) {
                shopConfig.setAutoComplete(autoComple.itemValue);
            }

            TitleCheckItem cashierAutoComplete = getTitleCheckItem(titleItem, "009009");
            if (cashierAutoComplete != null) {
                shopConfig.setCashierAutoComplete(cashierAutoComplete.itemValue);
            }

            TitleCheckItem wxOrder = getTitleCheckItem(titleItem, "009007");
            if (wxOrder != null) {
                shopConfig.setAutoOrderWXMiNi(wxOrder.itemValue);
            }

            TitleCheckItem mtOrder = getTitleCheckItem(titleItem, "009010");
            if (mtOrder != null) {
                shopConfig.setAutoOrderMT(mtOrder.itemValue);
            }

            TitleCheckItem elmOrder = getTitleCheckItem(titleItem, "009011");
            if (elmOrder != null) {
                shopConfig.setAutoOrderELM(elmOrder.itemValue);
            }

            TitleRadioItem orderRefundMark = getRadioItem(titleItem, "009008");
            if (orderRefundMark != null) {
                String orderRefundMarkVal = (String) orderRefundMark.radioModel.value;
                shopConfig.setOrderRefundMark(orderRefundMarkVal);
                // The empty-string prefix turns extraValue into text, and a null extraValue
                // becomes the string "null".
                shopConfig.setRefundableTimeValues(""+orderRefundMark.radioModel.extraValue);
            }

            TitleCheckItem moneyVoice = getTitleCheckItem(titleItem, "009004");
            if (moneyVoice != null) {
                shopConfig.setMoneyVoicePlay(moneyVoice.itemValue);
            }

            TitleCheckItem newOrderVoice = getTitleCheckItem(titleItem, "009005");
            if (newOrderVoice != null) {
                shopConfig.setNewOrderVoicePlay(newOrderVoice.itemValue);
            }

            TitleRadioItem zeroWipingMethod = getRadioItem(titleItem, "001010");
            if (zeroWipingMethod != null) {
                String zeroWipingMethodMark = (String) zeroWipingMethod.radioModel.value;
                shopConfig.setZeroWipingMethod(zeroWipingMethodMark);
            }

            TitleRadioItem autoCallNum = getRadioItem(titleItem, "001011");
            if (autoCallNum != null) {
                // The cast unboxes the stored value; if it fails, entries 009014 and 009016 below
                // are skipped.
                int autoCallNumVal = (int) autoCallNum.radioModel.value;
                shopConfig.setAutoCallNum(autoCallNumVal);
            }

            TitleCheckItem chooseCashier = getTitleCheckItem(titleItem, "009014");
            if (chooseCashier != null) {
                shopConfig.setChooseCashier(chooseCashier.itemValue);
            }

            TitleCheckItem searchProductCanContine = getTitleCheckItem(titleItem, "009016");
            if (searchProductCanContine != null) {
                shopConfig.setSearchProductCanContine(searchProductCanContine.itemValue);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A linear search that returns the first group whose itemKey equals the given key, or null
     * when none does. Each entry in configInfos needs a non-null itemKey, since equals is called
     * on it.
     */
    private TitleItem getConfigItem(String NO0xx) {
        for (TitleItem item : configInfos) {
            if (item.itemKey.equals(NO0xx)) {
                return item;
            }
        }
        return null;
    }

    /**
     * Returns the table group and then the product group, leaving out any that are missing, so the
     * result has zero to two entries. The items are the same objects held in configInfos, so edits
     * to them change what saveConfigs writes.
     */
    public List<TitleItem> getPadConfigItem() {
        List<TitleItem> items = new ArrayList<>();
        TitleItem order = getConfigItem("010");
        TitleItem show = getConfigItem("002");
        if (order != null) {
            items.add(order);
        }
        if (show != null) {
            items.add(show);
        }

        return items;
    }

    /**
     * All five lookup helpers follow one rule. Each returns the first entry of the group whose
     * itemKey matches, cast to the requested kind. It returns null when the group, its entry list
     * or the key is null, the list is empty, or nothing matches. A key that matches an entry of
     * another kind makes the cast throw ClassCastException, which the caller must catch.
     */
    public TitleRadioItem getRadioItem(TitleItem titleItem, String NO0xxxx) {
        if (titleItem != null && NO0xxxx != null && titleItem.itemValue != null && titleItem.itemValue.size() > 0) {
            for (BaseItem item : titleItem.itemValue) {
                if (item.itemKey.equals(NO0xxxx)) {
                    return (TitleRadioItem) item;
                }
            }
        }
        return null;
    }

    public TitleInputItem getTitleInputItem(TitleItem titleItem, String NO0xxxx) {

        if (titleItem != null && NO0xxxx != null && titleItem.itemValue != null && titleItem.itemValue.size() > 0) {
            for (BaseItem item : titleItem.itemValue) {
                if (item.itemKey.equals(NO0xxxx)) {
                    return (TitleInputItem) item;
                }
            }
        }
        return null;
    }

    public TitleCustomItem getCustomItem(TitleItem titleItem, String NO0xxxx) {

        if (titleItem != null && NO0xxxx != null && titleItem.itemValue != null && titleItem.itemValue.size() > 0) {
            for (BaseItem item : titleItem.itemValue) {
                if (item.itemKey.equals(NO0xxxx)) {
                    return (TitleCustomItem) item;
                }
            }
        }
        return null;
    }

    public TitleCheckItem getTitleCheckItem(TitleItem titleItem, String NO0xxxx) {

        if (titleItem != null && NO0xxxx != null && titleItem.itemValue != null && titleItem.itemValue.size() > 0) {

            for (BaseItem item : titleItem.itemValue) {
                if (item.itemKey.equals(NO0xxxx)) {
                    return (TitleCheckItem) item;
                }
            }
        }
        return null;
    }

    public TitleCheckValItem getTitleCheckValItem(TitleItem titleItem, String NO0xxxx) {

        if (titleItem != null && NO0xxxx != null && titleItem.itemValue != null && titleItem.itemValue.size() > 0) {

            for (BaseItem item : titleItem.itemValue) {
                if (item.itemKey.equals(NO0xxxx)) {
                    return (TitleCheckValItem) item;
                }
            }
        }
        return null;
    }

    /**
     * Only delegates to SettingSharedPrefenceUtil. configInfos and the config objects keep their
     * current contents until the next load and refresh.
     */
    public void clearData() {
        SettingSharedPrefenceUtil.getInstance(context).clearData();
    }

    private String booleanToString(boolean flag) {
        if (flag) {
            return "01";
        } else {
            return "00";
        }
    }
}
