/*
 * Holds the terminal's settings in memory, decoded from a list of titled setting groups that comes
 * either from the caller or from local storage. A caller runs init once to supply a context, then
 * calls updataConfigs with a list. That call stores the list, falls back to the stored copy when
 * the list is null or empty, and then runs one decoder per group in a fixed order. Each decoder
 * finds its group by key, looks up child items by key with the typed finder methods, converts
 * their values and writes them into a long-lived config object. The getters hand out those same
 * objects, so callers see every later update.
 */
package com.talvatia.pay.saas.config.netset;

import android.content.Context;
import android.text.TextUtils;

import com.elvishew.xlog.XLog;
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

import java.util.ArrayList;
import java.util.List;
import com.talvatia.pay.saas.config.SettingConst;

/**
 * 网络设置统一管理类
 **/

public class NetSSConfigManager implements NetSettingConst.SystemConfigType, NetSettingConst.SystemConfigType.GeneralConfigType,
        NetSettingConst.SystemConfigType.ProductConfigType, NetSettingConst.SystemConfigType.TicketConfigType,
        NetSettingConst.SystemConfigType.LabelPrintConfigType, NetSettingConst.SystemConfigType.ShopConfigType {
    private final static String TAG = "NetSSConfigManager";

    /**
     * Lazily created single instance shared by the whole process; getInstance creates it and
     * nothing here resets it.
     */
    private static NetSSConfigManager manager;
    /**
     * Application context set by init; loadNativeData and clearData pass it to
     * SettingSharedPrefenceUtil, so init must run before either of them.
     */
    private Context context;
    /**
     * Each config object is created once along with the manager and is never replaced. Decoders
     * only call setters on it, so a setting missing from a later list keeps the value it got
     * earlier, or its constructor default.
     */
    private GeneralConfig generalConfig = new GeneralConfig();
    private ProductConfig productConfig = new ProductConfig();
    private TicketPrintConfig ticketConfig = new TicketPrintConfig();
    private LabelPrintConfig labelPrintConfig = new LabelPrintConfig();
    private ExtraSetConfig extraSetConfig = new ExtraSetConfig();
    private DeviceConfig deviceConfig = new DeviceConfig();
    private ShopConfig shopConfig = new ShopConfig();
    private TableConfig tableConfig = new TableConfig();

    /**
     * Group list that every decoder searches. It starts empty and is replaced by reference, not
     * copied, on each updataConfigs call and again by loadNativeData.
     */
    private List<TitleItem> configInfos = new ArrayList<>();


    /**
     * Private so that getInstance is the only way to obtain the manager.
     */
    private NetSSConfigManager() {
    }


    public static NetSSConfigManager getInstance() {
        XLog.i("NetSSConfigManager getInstance()");
        // Checked once without the lock as a fast path and again inside it, so two threads racing
        // on first use still build a single manager.
        if (manager == null) {
            synchronized (NetSSConfigManager.class) {
                if (manager == null) {
                    manager = new NetSSConfigManager();
                }
            }
        }
        return manager;
    }

    /**
     * 初始化
     */
    public void init(Context context) {
        XLog.i("NetSSConfigManager init()");
        // Keeps the application context rather than the one passed in, so an activity handed in
        // here is not held by the singleton.
        this.context = context.getApplicationContext();
    }

    /**
     * 更新数据
     */
    public void updataConfigs(List<TitleItem> configInfos) throws Exception {
        // The list is stored even when it is null or empty; loadNativeData then overwrites it with
        // the locally stored groups.
        this.configInfos = configInfos;

        // Null and empty lists are treated alike: both switch to local data.
        if (configInfos == null || configInfos.isEmpty()) {
            XLog.i("NetSSConfigManager ---------------------------------> updataConfigs()-数据来源于本地");

            loadNativeData();//加载本地数据
        } else {
            XLog.i("NetSSConfigManager ---------------------------------> updataConfigs()-数据来源于网络");
        }

        // The decoders run in this order and all read configInfos. setGeneralConfigData and
        // setTicketConfig do lookups or parses outside any try, so an exception from them leaves
        // this method early and the later groups keep their old values. For example, non-numeric
        // text in ticket item 003005 stops label, extra, shop and table decoding for this call.
        setGeneralConfigData();
        setProductConfig();
        setTicketConfig();
        setLabelPrintConfig();
        setExtraSetConfig();
        setShopConfig();
        setTableConfig();
    }


    public void loadNativeData() {
        XLog.i("NetSSConfigManager loadNativeData()");
        // If nothing is stored yet, the default JSON from NetSettingConst.getConfigJson is first
        // saved with state UPLOADED, so the read below returns groups on first run.
        if (SettingSharedPrefenceUtil.getInstance(context).getSettingDatas() == null)
            SettingSharedPrefenceUtil.getInstance(context).saveSettingConfig(SettingConst.UploadState.UPLOADED, NetSettingConst.getConfigJson());
        // If this read still yields null, the loop in getConfigItem throws NullPointerException as
        // soon as the first decoder runs.
        configInfos = SettingSharedPrefenceUtil.getInstance(context).getSettingDatas();
    }


    /**
     * These getters return the live shared objects held in the fields, so values seen through them
     * change in place whenever updataConfigs runs again.
     */
    public TicketPrintConfig getTicketConfig() {
        XLog.i("NetSSConfigManager getTicketConfig()");
        return ticketConfig;
    }

    public LabelPrintConfig getLabelPrintConfig() {
        XLog.i("NetSSConfigManager getLabelPrintConfig()");
        return labelPrintConfig;
    }

    public ExtraSetConfig getExtraSetConfig() {
        XLog.i("NetSSConfigManager getExtraSetConfig()");
        return extraSetConfig;
    }

    public GeneralConfig getGeneralConfig() {
        XLog.i("NetSSConfigManager getGeneralConfig()");
        return generalConfig;
    }

    public ProductConfig getProductConfig() {
        XLog.i("NetSSConfigManager getProductConfig()");
        return productConfig;
    }


    public TableConfig getTableConfig() {
        XLog.i("NetSSConfigManager getTableConfig()");
        return tableConfig;
    }

    public DeviceConfig getDeviceConfig() {
        XLog.i("NetSSConfigManager getDeviceConfig()");
        return deviceConfig;
    }

    public ShopConfig getShopConfig() {
        XLog.i("NetSSConfigManager getShopConfig()");
        return shopConfig;
    }

    /**
     * 获取通用数据
     */
    private void setGeneralConfigData() throws Exception {
        XLog.i("NetSSConfigManager setGeneralConfigData()");
        // There is no null check on the group here. The finder methods return null for a null
        // group, so a missing group 001 simply sets nothing.
        TitleItem configItem = getConfigItem("001");
        try {
            //小数点保留位数
            TitleRadioItem radioItem = getRadioItem(configItem, "001004");
            if (radioItem != null) {
                // radioModel is unboxed to int without a null check. A null model or a non-Integer
                // value throws, and the outer catch then skips every remaining general setting
                // below.
                int intValue = (int) radioItem.radioModel.value;
                generalConfig.setDecimalAfterCount(intValue);
            }
            //货币符号
            radioItem = getRadioItem(configItem, "001001");
            if (radioItem != null && radioItem.radioModel != null) {
                generalConfig.setMoneySymbol((String) radioItem.radioModel.value);
            }
            // Only set when item 001005 exists. The finder runs twice, once to test and once to
            // read, and the value is unboxed as an Integer.
            if (getRadioItem(configItem, "001005") != null)
                generalConfig.setNotifySpaceSecond((Integer) getRadioItem(configItem, "001005").radioModel.value);
            //整单折扣限制
            TitleInputItem titleInputItem = getTitleInputItem(configItem, "001007");
            if (titleInputItem != null) {
                try {
                    // Only the first input model is read. An empty itemValue list throws
                    // IndexOutOfBoundsException, which is caught here and leaves both limit fields
                    // unchanged.
                    InputModel dis = titleInputItem.itemValue.get(0);
                    generalConfig.setLimitDis(ConfigStringHelper.yuanToFen(dis.value));
                    // The on/off flag is written after the amount, so if
                    // ConfigStringHelper.yuanToFen throws, the flag also keeps its previous value.
                    generalConfig.setLimitState(titleInputItem.onOff);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            //账单折扣限制
            titleInputItem = getTitleInputItem(configItem, "001008");
            if (titleInputItem != null) {
                try {
                    InputModel dis = titleInputItem.itemValue.get(0);
                    // Empty text sets the field to 0 instead of being parsed. For example, "8.5"
                    // gives 8.5 and "" gives 0.0, while "abc" fails the parse and is reset to 0.0
                    // by the catch, with the on/off flag left as it was.
                    if (!TextUtils.isEmpty(dis.value)) {
                        generalConfig.setLowestDis(Double.parseDouble(dis.value));
                    } else {
                        generalConfig.setLowestDis(0d);
                    }
                    generalConfig.setLowestState(titleInputItem.onOff);
                } catch (Exception e) {
                    e.printStackTrace();
                    generalConfig.setLowestDis(0d);
                }
            }
            //单品折扣限制
            titleInputItem = getTitleInputItem(configItem, "001009");
            if (titleInputItem != null) {
                try {
                    InputModel dis = titleInputItem.itemValue.get(0);
                    if (!TextUtils.isEmpty(dis.value)) {
                        // The value goes through ConfigStringHelper.yuanToFen and the result is
                        // narrowed to int by the cast. Empty text sets 0, and a failure in the
                        // conversion also resets the value to 0.
                        generalConfig.setSingleLimitDis((int) ConfigStringHelper.yuanToFen("" + dis.value));
                    } else {
                        generalConfig.setSingleLimitDis(0);
                    }
                    generalConfig.setSingleLimitState(titleInputItem.onOff);
                } catch (Exception e) {
                    e.printStackTrace();
                    generalConfig.setSingleLimitDis(0);
                }
            }
            //单品单价折扣限制
            titleInputItem = getTitleInputItem(configItem, "001010");
            if (titleInputItem != null) {
                try {
                    InputModel dis = titleInputItem.itemValue.get(0);
                    if (!TextUtils.isEmpty(dis.value)) {
                        // Follows the same empty-means-zero rule as item 001008; a failed parse
                        // resets the value to 0.0 and keeps the old on/off flag.
                        generalConfig.setSingleLowestDis(Double.parseDouble(dis.value));
                    } else {
                        generalConfig.setSingleLowestDis(0d);
                    }
                    generalConfig.setSingleLowestState(titleInputItem.onOff);
                } catch (Exception e) {
                    e.printStackTrace();
                    generalConfig.setSingleLowestDis(0d);
                }
            }

            //商品过期设置
            TitleCheckValItem titleCheckItem = getTitleCheckValItem(configItem, "001006");
            if (titleCheckItem != null) {
                try {
                    // The check flag is written before the day count is parsed. Radio text "7"
                    // sets 7 days, while non-numeric text leaves the flag updated but the day
                    // count at its old value.
                    generalConfig.setProductInvailNotify(titleCheckItem.itemValue);
                    generalConfig.setProductInvailNotifyDay(Integer.parseInt(titleCheckItem.radioModel.text));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            // Failures not caught by an inner try end up here, and every general setting after the
            // failing step keeps its earlier value.
            e.printStackTrace();
        }
    }


    /**
     * 获取数据
     */
    public void setTableConfig() throws Exception {
        XLog.i("NetSSConfigManager setTableConfig()");
        // Group 010; returning early keeps all table settings at their previous values.
        TitleItem configItem = getConfigItem("010");

        if (configItem == null) {
            return;
        }

        try {

            TitleRadioItem radioItem = getRadioItem(configItem, "010001");
            if (radioItem != null) {
                // Unboxed from the radio model's value, so that value must hold an Integer.
                tableConfig.setShowNum((int) radioItem.radioModel.value);
            }

            TitleInputItem inputItem = getTitleInputItem(configItem, "010002");
            if (inputItem != null) {
                // Guards against a null or empty list and a null value. An empty string still
                // reaches parseInt, throws, and the catch then skips the 010007 check below. For
                // example, "120" sets a left width of 120.
                if (inputItem.itemValue != null && inputItem.itemValue.size() > 0) {
                    InputModel inputModel = inputItem.itemValue.get(0);
                    if (inputModel.value != null) {
                        tableConfig.setLeftWidth(Integer.parseInt(inputModel.value));
                    }
                }
            }

            TitleCheckItem checkItem = getTitleCheckItem(configItem, "010007");
            if (checkItem != null) {
                tableConfig.setShowState(checkItem.itemValue);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 商品设置
     */
    private void setProductConfig() throws Exception {
        XLog.i("NetSSConfigManager setProductConfig()");
        // Group 002; returning early leaves all product settings at their previous values.
        TitleItem configItem = getConfigItem("002");
        if (configItem == null) {
            return;
        }

        try {
            // All steps share one try, so a failed parse here, such as radio text "four", also
            // skips the shop cart width and every check item after it.
            TitleRadioItem radioItem = getRadioItem(configItem, "002001");
            if (radioItem != null) {
                // The row count is parsed from the radio model's text, not its value.
                productConfig.setProductRowCount(Integer.parseInt(radioItem.radioModel.text));
            }

            TitleInputItem titleInputItem = getTitleInputItem(configItem, "002002");
            if (titleInputItem != null) {
                // An empty itemValue list or a non-numeric value throws and ends the rest of
                // product decoding through the outer catch.
                InputModel inputModel = titleInputItem.itemValue.get(0);
                productConfig.setShopCartWidth(Integer.parseInt(inputModel.value));
            }

            radioItem = getRadioItem(configItem, "002003");
            if (radioItem != null) {
                // The value goes through String.valueOf and then parseInt. An Integer 2 becomes
                // "2" and then 2, while a Double 2.0 becomes "2.0" and fails the parse.
                productConfig.setShowPicType(Integer.parseInt(String.valueOf(radioItem.radioModel.value)));
            }

            TitleCheckItem check = getTitleCheckItem(configItem, "002004");
            if (check != null) {
                productConfig.setProductSameOne(check.itemValue);
            }

            check = getTitleCheckItem(configItem, "002005");
            if (check != null) {
                productConfig.setScanShowInfo(check.itemValue);
            }

            check = getTitleCheckItem(configItem, "002006");
            if (check != null) {
                productConfig.setShowCount(check.itemValue);
            }

            check = getTitleCheckItem(configItem, "002007");
            if (check != null) {
                // Only this setter has its own try, so a failure here does not stop the scale
                // switch below.
                try {
                    productConfig.setTypeProductCount(check.itemValue);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            check = getTitleCheckItem(configItem, "002008");
            if (check != null) {
                productConfig.setScaleSwitch(check.itemValue);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 票据打印配置
     */
    private void setTicketConfig() throws Exception {
        XLog.i("NetSSConfigManager setTicketConfig()");
        // Group 003. Unlike the other decoders, this one has no outer try.
        TitleItem configItem = getConfigItem("003");
        if (configItem == null) {
            return;
        }
        // The finder casts and the 003005 parse sit outside any try, so a mismatched item type or
        // bad depth text escapes this method and ends updataConfigs.
        TitleInputItem titleInputItem = getTitleInputItem(configItem, "003001");
        if (titleInputItem != null) {
            try {
                InputModel inputModel = titleInputItem.itemValue.get(0);
                // The value is parsed as a double and then truncated, so "2" and "2.0" both give 2
                // and "2.9" also gives 2.
                ticketConfig.setPrintCount((int) Double.parseDouble(inputModel.value));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        TitleRadioItem radioItem = getRadioItem(configItem, "003002");
        if (radioItem != null) {
            try {
                // String.valueOf lets an Integer value parse. A Double such as 58.0 becomes
                // "58.0", fails, and the catch sets the width to 0 rather than keeping the old
                // one.
                ticketConfig.setWidth(Integer.parseInt(String.valueOf(radioItem.radioModel.value)));
            } catch (Exception e) {
                e.printStackTrace();
                ticketConfig.setWidth(0);
            }
        }

        TitleCheckItem checkItem = getTitleCheckItem(configItem, "003003");
        if (checkItem != null) {
            ticketConfig.setPrintLogo(checkItem.itemValue);
        }

        checkItem = getTitleCheckItem(configItem, "003004");
        if (checkItem != null) {
            ticketConfig.setBeep(checkItem.itemValue);
        }

        radioItem = getRadioItem(configItem, "003005");
        if (radioItem != null) {
            // Depth is read from the radio text with no try. For example, "3" gives 3, while ""
            // throws out of this method.
            ticketConfig.setDepth(Integer.parseInt(radioItem.radioModel.text));
        }

        titleInputItem = getTitleInputItem(configItem, "003010");
        if (titleInputItem != null) {
            try {
                InputModel inputModel = titleInputItem.itemValue.get(0);
                // Parsed as a plain integer, unlike item 003001, so "2.0" fails here and the
                // previous count stays. The same holds for item 003009 below.
                ticketConfig.setMiniAppPrintCount(Integer.parseInt(inputModel.value));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        titleInputItem = getTitleInputItem(configItem, "003009");
        if (titleInputItem != null) {
            try {
                InputModel inputModel = titleInputItem.itemValue.get(0);
                ticketConfig.setExpressReceiptPrintCount(Integer.parseInt(inputModel.value));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        checkItem = getTitleCheckItem(configItem, "003008");
        if (checkItem != null) {
            // Stored as the string "1" when the flag equals TRUE and as "0" otherwise, which
            // includes a null itemValue.
            ticketConfig.setCancelPrintReceipt(Boolean.TRUE.equals(checkItem.itemValue) ? "1" : "0");
        }

        checkItem = getTitleCheckItem(configItem, "003011");
        if (checkItem != null) {
            ticketConfig.setPrintCustomerTicket(checkItem.itemValue);
        }

        checkItem = getTitleCheckItem(configItem, "003012");
        if (checkItem != null) {
            ticketConfig.setPrintBackTicket(checkItem.itemValue);
        }

        checkItem = getTitleCheckItem(configItem, "003013");
        if (checkItem != null) {
            ticketConfig.setBuzzerSwitch(checkItem.itemValue);
        }
    }


    /**
     * 标签打印配置
     */
    private void setLabelPrintConfig() throws Exception {
        XLog.i("NetSSConfigManager setLabelPrintConfig()");
        // Group 004; returning early leaves all label settings at their previous values.
        TitleItem configItem = getConfigItem("004");
        if (configItem == null) {
            return;
        }

        try {
            // Each coordinate and size sits in its own try, so one bad entry leaves only that
            // field unchanged and the rest still decode.
            TitleInputItem titleInputItem = getTitleInputItem(configItem, "004001");
            if (titleInputItem != null) {
                try {
                    InputModel inputModel = titleInputItem.itemValue.get(0);
                    labelPrintConfig.setPointX(Double.parseDouble(inputModel.value));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            titleInputItem = getTitleInputItem(configItem, "004002");
            if (titleInputItem != null) {
                try {
                    InputModel inputModel = titleInputItem.itemValue.get(0);
                    labelPrintConfig.setPointY(Double.parseDouble(inputModel.value));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            titleInputItem = getTitleInputItem(configItem, "004003");
            if (titleInputItem != null) {
                try {
                    InputModel inputModel = titleInputItem.itemValue.get(0);
                    labelPrintConfig.setGap(Double.parseDouble(inputModel.value));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            titleInputItem = getTitleInputItem(configItem, "004004");
            if (titleInputItem != null) {
                try {
                    InputModel inputModel = titleInputItem.itemValue.get(0);
                    // Width and height are parsed as doubles and truncated, so "40.5" gives 40.
                    labelPrintConfig.setWidth((int) Double.parseDouble(inputModel.value));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            titleInputItem = getTitleInputItem(configItem, "004005");
            if (titleInputItem != null) {
                try {
                    InputModel inputModel = titleInputItem.itemValue.get(0);
                    labelPrintConfig.setHeight((int) Double.parseDouble(inputModel.value));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // This lookup is protected only by the outer try; a matching item of another type is
            // caught there.
            TitleCheckItem checkItem = getTitleCheckItem(configItem, "004006");
            if (checkItem != null) {
                labelPrintConfig.setBackPrint(checkItem.itemValue);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 其他配置
     */
    private void setExtraSetConfig() throws Exception {
        XLog.i("NetSSConfigManager setExtraSetConfig()");
        // Group 006; returning early leaves the extra settings at their previous values.
        TitleItem configItem = getConfigItem("006");
        if (configItem == null) {
            return;
        }
        try {
            TitleCheckItem checkItem = getTitleCheckItem(configItem, "006001");
            if (checkItem != null) {
                extraSetConfig.setEnableAd(checkItem.itemValue);
            }
            TitleRadioItem titleRadioItem = getRadioItem(configItem, "006005");
            if (titleRadioItem != null) {
                // The switch time is unboxed from the radio value. A non-Integer value is caught
                // below and leaves the time unchanged.
                int switchtime = (int) titleRadioItem.radioModel.value;
                extraSetConfig.setAdSwitchTime(switchtime);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 餐厅设置
     */
    private void setShopConfig() throws Exception {
        XLog.i("NetSSConfigManager setShopConfig()");
        // Group 009; returning early leaves all shop settings at their previous values.
        TitleItem configItem = getConfigItem("009");
        if (configItem == null) {
            return;
        }
        try {

            TitleCheckItem checkItem = getTitleCheckItem(configItem, "009015");
            if (checkItem != null) {
                shopConfig.setFetchGoodsNeedSms(checkItem.itemValue);
            }

            TitleInputItem titleInputItem = getTitleInputItem(configItem, "009002");
            if (titleInputItem != null) {
                try {
                    InputModel inputModel = titleInputItem.itemValue.get(0);
                    // The start and end codes are each parsed in their own try and decoded
                    // independently, so a non-numeric entry leaves only that bound unchanged.
                    shopConfig.setMealCodeStart(Integer.valueOf(inputModel.value));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            titleInputItem = getTitleInputItem(configItem, "009003");
            if (titleInputItem != null) {
                try {
                    InputModel inputModel = titleInputItem.itemValue.get(0);
                    shopConfig.setMealCodeEnd(Integer.valueOf(inputModel.value));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            checkItem = getTitleCheckItem(configItem, "009001");
            if (checkItem != null) {
                shopConfig.setAutoComplete(checkItem.itemValue);
            }

            checkItem = getTitleCheckItem(configItem, "009009");
            if (checkItem != null) {
                shopConfig.setCashierAutoComplete(checkItem.itemValue);
            }

            checkItem = getTitleCheckItem(configItem, "009007");
            if (checkItem != null) {
                shopConfig.setAutoOrderWXMiNi(checkItem.itemValue);
            }

            checkItem = getTitleCheckItem(configItem, "009010");
            if (checkItem != null) {
                shopConfig.setAutoOrderMT(checkItem.itemValue);
            }

            checkItem = getTitleCheckItem(configItem, "009011");
            if (checkItem != null) {
                shopConfig.setAutoOrderELM(checkItem.itemValue);
            }

            TitleRadioItem radioItem = getRadioItem(configItem, "009008");
            if (radioItem != null) {
                // The radio value must be a String. extraValue is turned into text by string
                // concatenation, so a null extraValue is stored as the text "null".
                String orderRefundMark = (String) radioItem.radioModel.value;
                shopConfig.setOrderRefundMark(orderRefundMark);
                shopConfig.setRefundableTimeValues(radioItem.radioModel.extraValue + "");
            }

            checkItem = getTitleCheckItem(configItem, "009004");
            if (checkItem != null) {
                shopConfig.setMoneyVoicePlay(checkItem.itemValue);
            }
            checkItem = getTitleCheckItem(configItem, "009005");
            if (checkItem != null) {
                shopConfig.setNewOrderVoicePlay(checkItem.itemValue);
            }

            // Keys 001011 and 001012 are searched among group 009's items, not group 001's, so
            // they take effect only when they are listed under 009.
            radioItem = getRadioItem(configItem, "001011");
            if (radioItem != null) {
                String zeroWipingMethod = (String) radioItem.radioModel.value;
                shopConfig.setZeroWipingMethod(zeroWipingMethod);
            }

            radioItem = getRadioItem(configItem, "001012");
            if (radioItem != null) {
                // Unboxed to int, so the radio value must be an Integer.
                int callPagerNum = (int) radioItem.radioModel.value;
                shopConfig.setAutoCallNum(callPagerNum);
            }

            checkItem = getTitleCheckItem(configItem, "009014");
            if (checkItem != null) {
                shopConfig.setChooseCashier(checkItem.itemValue);
            }

        } catch (Exception e) {
            // A failure not caught above stops the remaining shop settings, which keep their
            // earlier values.
            e.printStackTrace();
        }
    }

    private TitleItem getConfigItem(String configType) {
        // A linear scan that returns the first group whose key matches. A null list or a group
        // with a null key throws NullPointerException.
        for (TitleItem item : configInfos) {
            if (item.itemKey.equals(configType)) {
                return item;
            }
        }
        return null;
    }


    public TitleRadioItem getRadioItem(TitleItem configItem, String radioType) {
        // Returns the first child whose key matches, or null when the group, the key or the child
        // list is null or empty. The cast is unchecked, so a match of another item type throws
        // ClassCastException.
        if (configItem != null && radioType != null && configItem.itemValue != null && configItem.itemValue.size() > 0) {
            for (BaseItem item : configItem.itemValue) {
                if (item.itemKey.equals(radioType)) {
                    return (TitleRadioItem) item;
                }
            }
        }
        return null;
    }

    /**
     * Uses the same first-match lookup and unchecked cast as getRadioItem, typed for input items.
     */
    public TitleInputItem getTitleInputItem(TitleItem configItem, String inputType) {
        if (configItem != null && inputType != null && configItem.itemValue != null && configItem.itemValue.size() > 0) {
            for (BaseItem item : configItem.itemValue) {
                if (item.itemKey.equals(inputType)) {
                    return (TitleInputItem) item;
                }
            }
        }
        return null;
    }

    /**
     * Uses the same first-match lookup and unchecked cast, typed for custom items.
     */
    public TitleCustomItem getCustomItem(TitleItem configItem, String customType) {
        if (configItem != null && customType != null && configItem.itemValue != null && configItem.itemValue.size() > 0) {
            for (BaseItem item : configItem.itemValue) {
                if (item.itemKey.equals(customType)) {
                    return (TitleCustomItem) item;
                }
            }
        }
        return null;
    }

    /**
     * Uses the same first-match lookup and unchecked cast, typed for check items.
     */
    public TitleCheckItem getTitleCheckItem(TitleItem configItem, String checkType) {
        if (configItem != null && checkType != null && configItem.itemValue != null && configItem.itemValue.size() > 0) {
            for (BaseItem item : configItem.itemValue) {
                if (item.itemKey.equals(checkType)) {
                    return (TitleCheckItem) item;
                }
            }
        }
        return null;
    }

    /**
     * Uses the same first-match lookup and unchecked cast, typed for check items that also carry a
     * radio model.
     */
    public TitleCheckValItem getTitleCheckValItem(TitleItem configItem, String checkType) {
        if (configItem != null && checkType != null && configItem.itemValue != null && configItem.itemValue.size() > 0) {
            for (BaseItem item : configItem.itemValue) {
                if (item.itemKey.equals(checkType)) {
                    return (TitleCheckValItem) item;
                }
            }
        }
        return null;
    }

    public void clearData() {
        XLog.i("NetSSConfigManager clearData()");
        // Clears only the stored settings; the in-memory config objects and configInfos keep their
        // current values until the next updataConfigs.
        SettingSharedPrefenceUtil.getInstance(context).clearData();
    }

    private String booleanToString(boolean isOn) {
        // Maps true to "01" and false to "00".
        if (isOn) {
            return "01";
        } else {
            return "00";
        }
    }

}
