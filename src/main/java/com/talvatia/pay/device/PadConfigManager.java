/*
 * Rebuilds the cash-register settings held in SSConfigManager.configInfos so that each of five
 * sections (keys 002, 010, 003, 009, 005) carries the items this build should show. For each
 * section, a handler walks a fixed list of item keys. It keeps the stored item for a key when one
 * exists and creates a default when none does. It then replaces the section's itemValue with the
 * result. The static project and business flags decide which keys a section keeps.
 */
package com.talvatia.pay.device;

import android.text.TextUtils;
import android.util.Log;

import com.talvatia.pay.device.help.SystemConfigHelp;
import com.talvatia.pay.saas.config.SSAppConfig;
import com.talvatia.pay.saas.config.SSConfigManager;
import com.talvatia.pay.saas.config.SettingConst;
import com.talvatia.pay.saas.config.item.BaseItem;
import com.talvatia.pay.saas.config.item.TitleCheckItem;
import com.talvatia.pay.saas.config.item.TitleCustomItem;
import com.talvatia.pay.saas.config.item.TitleInputItem;
import com.talvatia.pay.saas.config.item.TitleItem;
import com.talvatia.pay.saas.config.item.TitleRadioItem;
import com.talvatia.pay.saas.config.item.childitem.InputModel;
import com.talvatia.pay.saas.config.item.childitem.RadioModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 商户配置项管理
 **/
public class PadConfigManager {

    private static final String TAG = "PadConfigManager";
    /**
     * Set to true whenever isLocalNotExist has to create a default item; nothing here resets it,
     * so once true it stays true for the singleton's life.
     */
    private boolean isConfigModify;

    public static String busiModel;
    /**
     * Static flags read by the handlers to choose which keys a section keeps; this class only
     * reads them, and every caller sees the same values.
     */
    public static boolean isDeskProject;
    public static boolean isPadProject;
    public static boolean isK12Project;
    public static boolean isStockProject;
    public static boolean isPhonePosProject;

    private PadConfigManager() {
    }

    private static PadConfigManager padConfigManager;

    /**
     * Lazily creates the single instance with double-checked locking; the lock is taken on
     * SSConfigManager.class, not on this class.
     */
    public static PadConfigManager getInstance() {
        if (padConfigManager == null) {
            synchronized (SSConfigManager.class) {
                if (padConfigManager == null) {
                    padConfigManager = new PadConfigManager();
                }
            }
        }
        return padConfigManager;
    }


    /**
     * 获取收银台配置项数据
     */
    public List<TitleItem> getPadConfigItems() {
        // Works on the shared list itself, so sections are changed in place and the returned list
        // is the same object. All five sections must be found: each handler reads or writes the
        // section's fields, so a missing key ends in a NullPointerException.
        List<TitleItem> titleItems=SSConfigManager.configInfos;
        TitleItem productItem = SystemConfigHelp.getConfigItem(titleItems, "002");//商品设置
        TitleItem deskItem = SystemConfigHelp.getConfigItem(titleItems, "010");//台位设置
        TitleItem ticketItem = SystemConfigHelp.getConfigItem(titleItems, "003");//打票设置
        TitleItem shopItem = SystemConfigHelp.getConfigItem(titleItems, "009");//收银机账户
        TitleItem deviceItem = SystemConfigHelp.getConfigItem(titleItems, "005");//设备管理

        //1.商品配置
        handleProductSet(productItem);
        //2.桌位配置
        handleDeskSet(deskItem);
        //3.打票配置
        handleTicketSet(ticketItem);
        //4.收银机账户
        handleShopSet(shopItem);
        //5.设备管理
        handleDeviceSet(deviceItem);
        return titleItems;
    }


    /**
     * 根据itemKey获取收银台配置
     */
    public TitleItem getConfigItem(String itemkey) {
        // Rebuilds all five sections on every call before the lookup, so the caller gets the item
        // as it stands after defaults are applied.
        return SystemConfigHelp.getConfigItem(getPadConfigItems(), itemkey);
    }


    /**
     * 打票设置
     */
    private void handleTicketSet(TitleItem item) {
        Log.i(TAG, "handleTicketSet()->" + item.itemValue.size());
        // Items land in the order of the checks below, and a stored item whose key is not checked
        // is dropped. For example, stored 003001 and 003008 give [stored 003001, new 003010, new
        // 003009, stored 003008].
        List<BaseItem> items = new ArrayList<>();
        // 收银机小票打印张数
        if (isLocalNotExist(items, item, "003001")) {
            TitleInputItem inputItem = new TitleInputItem();
            inputItem.title = "收银机订单打印张数";
            inputItem.itemKey = "003001";
            List<InputModel> inputModels = new ArrayList<>();
            InputModel inputModel = new InputModel("收银机订单打印张数", "1", "张",
                    SettingConst.InputType.NUMBER_INTEGER);
            inputModel.showable = true;
            inputModels.add(inputModel);
            inputItem.itemValue = inputModels;
            items.add(inputItem);
        }


        // 小程序小票打印张数
        if (isLocalNotExist(items, item, "003010")) {
            TitleInputItem inputItem = new TitleInputItem();
            inputItem.title = "小程序订单打印张数";
            inputItem.itemKey = "003010";
            List<InputModel> inputModels = new ArrayList<>();
            InputModel inputModel = new InputModel("小程序订单打印张数", "1", "张",
                    SettingConst.InputType.NUMBER_INTEGER);
            inputModel.showable = true;
            inputModels.add(inputModel);
            inputItem.itemValue = inputModels;
            items.add(inputItem);
        }


        // 外卖小票
        if (isLocalNotExist(items, item, "003009")) {
            TitleInputItem inputItem = new TitleInputItem();
            inputItem.title = "外卖小票打印张数";
            inputItem.itemKey = "003009";
            List<InputModel> inputModels = new ArrayList<>();
            InputModel inputModel = new InputModel("外卖小票打印张数", "1", "张",
                    SettingConst.InputType.NUMBER_INTEGER);
            inputModel.showable = true;
            inputModels.add(inputModel);
            inputItem.itemValue = inputModels;
            items.add(inputItem);
        }



        if (isLocalNotExist(items, item, "003008")) {
            items.add(new TitleCheckItem("撤单打印退菜单", "003008", false));
        }

        item.itemValue = items;
    }

    /**
     * 桌号设置
     */
    private void handleDeskSet(TitleItem item) {
        Log.i(TAG, "handleDeskSet()->" + item.itemValue.size());
        List<BaseItem> items = new ArrayList<>();
        if (isLocalNotExist(items, item, "010001")) {
            TitleRadioItem radioItem = new TitleRadioItem();
            radioItem.title = "单行显示桌台数量";
            radioItem.itemKey = "010001";
            radioItem.radioType = "006";
            // Default is the second entry (index 1) of SettingConst.getColunmNums().
            radioItem.radioModel = SettingConst.getColunmNums().get(1);
            items.add(radioItem);
        }
        if (isLocalNotExist(items, item, "010007")) {
            items.add(new TitleCheckItem("在区域上显示桌台数量", "010007", true));
        }
        item.itemValue = items;
    }

    /**
     * 商品设置
     */
    private void handleProductSet(TitleItem item) {
        Log.i(TAG, "handleProductSet()->" + item.itemValue.size());
        List<BaseItem> items = new ArrayList<>();
        if (isLocalNotExist(items, item, "002003")) {
            TitleRadioItem radioItem = new TitleRadioItem();
            radioItem.title = "主界面商品展示";
            radioItem.itemKey = "002003";
            radioItem.radioModel = SettingConst.getShowPicTypes().get(0);
            radioItem.radioType = "007";
            items.add(radioItem);
        }

        // When the flag test is false, isLocalNotExist is never reached, so a stored 002006 item
        // is not copied over and vanishes from the section; the same holds for 002004 and 002009
        // below.
        if ((isDeskProject || isPhonePosProject) && isLocalNotExist(items, item, "002006")) {
            items.add(new TitleCheckItem("显示商品库存", "002006", true));
        }

        if (isLocalNotExist(items, item, "002007")) {
            items.add(new TitleCheckItem("在类目上显示商品数量", "002007", true));
        }

        if (!isStockProject && isLocalNotExist(items, item, "002004")) {
            items.add(new TitleCheckItem("销售列表合并相同商品", "002004", true));
        }

        if (isPhonePosProject && SettingConst.isGasBusi && isLocalNotExist(items, item, "002009")) {
            TitleRadioItem radioItem = new TitleRadioItem<>();
            radioItem.title = "绑定油枪";
            radioItem.itemKey = "002009";
            // The default for this radio item comes from the current product config value, not a
            // constant.
            String circleTime = SSAppConfig.getProductConfig().getBindGasGun();
            radioItem.radioModel = new RadioModel<>(circleTime, "", 0);
            items.add(radioItem);
        }
        item.itemValue = items;
    }

    /**
     * 收银机账户
     */
    private void handleShopSet(TitleItem item) {
        List<BaseItem> datas = new ArrayList<>();
        // The three auto-accept switches are kept or created only on phone POS builds; elsewhere
        // any stored ones are dropped.
        if (isPhonePosProject) {
            if (isLocalNotExist(datas, item, "009007")) {
                datas.add(new TitleCheckItem("小程序订单自动接单", "009007", true));
            }

            if (isLocalNotExist(datas, item, "009010")) {
                datas.add(new TitleCheckItem("美团外卖自动接单", "009010", true));
            }

            if (isLocalNotExist(datas, item, "009011")) {
                datas.add(new TitleCheckItem("饿了么外卖自动接单", "009011", true));
            }
        }

        // Key 009014 ends up present only for heavy or bar business. If it is missing and one of
        // those flags is set, a default unchecked item is added. If it is present, isLocalNotExist
        // has already added it to datas, and removeItem takes it back out when neither flag is
        // set.
        if (isLocalNotExist(datas, item, "009014")) {
            if (SettingConst.isHeavyBusi || SettingConst.isBarBusi) {
                // 餐饮多，酒吧 显示
                datas.add(new TitleCheckItem("切换工号需要密码", "009014", false));
            }
        } else {
            // 除此之外的需要移除
            if (!SettingConst.isHeavyBusi && !SettingConst.isBarBusi) {
                removeItem(datas, item, "009014");
            }
        }

        if (isLocalNotExist(datas, item, "009016")) {
            datas.add(new TitleCheckItem("搜索商品支持重复选择", "009016", false));
        }

        if (isPhonePosProject) {
            if (isLocalNotExist(datas, item, "009015")) {
                datas.add(new TitleCheckItem("取酒/取物需要验证码", "009015", true));
            }
        }
        item.itemValue = datas;
    }


    /**
     * 设备管理
     */
    private void handleDeviceSet(TitleItem item) {
        if (TextUtils.isEmpty(item.title)) {
            item.title = "设备管理";
        }
        Log.i(TAG, "handleDeviceSet()->" + item.itemValue.size());
        // Stored items of this section are never consulted. The section is always replaced by one
        // custom item whose value is the count of net ticket actions of type 3, as text; for
        // example, 2 actions give "2".
        List<BaseItem> items = new ArrayList<>();
        TitleCustomItem netPrinter = new TitleCustomItem("后厨打印机",
                "005003_net");
        netPrinter.itemValue = "" + SSDeviceManager.getInstance().getNetTicketActions(3).size();
        items.add(netPrinter);
        item.itemValue = items;
    }

    /**
     * 判断是否修改
     */
    private boolean isLocalNotExist(List<BaseItem> comingItems, TitleItem titleItem, String stringConst) {
        // Has a side effect either way: a found item is appended to comingItems, which is why
        // callers add a new item only when this returns true. A missing item marks the
        // configuration as modified.
        BaseItem baseItem = getItem(titleItem, stringConst);
        if (baseItem == null) {
            Log.i(TAG, "新建配置项->" + stringConst);
            isConfigModify = true;
            return true;
        }
        comingItems.add(baseItem);
        return false;
    }


    private void removeItem(List<BaseItem> comingItems, TitleItem titleItem, String stringConst) {
        try {
            // Looks up the same stored object that isLocalNotExist put into comingItems and
            // removes it by equals; any exception is printed and swallowed.
            BaseItem baseItem = getItem(titleItem, stringConst);
            if (baseItem != null) {
                comingItems.remove(baseItem);
            }
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
    }

    public BaseItem getItem(TitleItem titleItem, String key) {
        if (titleItem == null || key == null) {
            return null;
        }
        if (titleItem.itemValue != null && titleItem.itemValue.size() > 0) {
            // The double cast lets the loop treat itemValue as a list of BaseItem. It returns the
            // first match, or null for a null section, null key or empty list. Every stored item
            // needs a non-null itemKey, since equals is called on it.
            for (BaseItem baseItem : (List<BaseItem>) (List) titleItem.itemValue) {
                if (baseItem.itemKey.equals(key)) {
                    return baseItem;
                }
            }
        }
        return null;
    }
}
