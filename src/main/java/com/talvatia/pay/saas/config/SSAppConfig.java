/*
 * Central access point for app-wide settings. Six config objects live in static fields built when
 * the class loads, and static getters hand out those same objects, so every caller reads and
 * changes one shared copy. General, product, shop and label-print settings are not held here: each
 * of those getters asks SSConfigManager on every call. The methods init, getConfigInfos and
 * clearData, and the static update and save calls, all forward to that manager.
 */
package com.talvatia.pay.saas.config;

import android.content.Context;

import java.util.List;

import com.talvatia.pay.saas.config.item.TitleItem;
import com.talvatia.pay.saas.config.model.CashierDisConfig;
import com.talvatia.pay.saas.config.model.DeviceConfig;
import com.talvatia.pay.saas.config.model.GeneralConfig;
import com.talvatia.pay.saas.config.model.LabelPrintConfig;
import com.talvatia.pay.saas.config.model.LocalConfig;
import com.talvatia.pay.saas.config.model.ProductConfig;
import com.talvatia.pay.saas.config.model.ShopConfig;
import com.talvatia.pay.saas.config.model.SpShopInfoConfig;
import com.talvatia.pay.saas.config.model.TermInfoConfig;
import com.talvatia.pay.saas.config.model.TicketPrintConfig;

/***保存一些全局的需要配置的参数***********/
public class SSAppConfig {

    /**
     * Created lazily by getInstance; it has no instance fields, so it serves only as the receiver
     * for init, getConfigInfos and clearData.
     */
    private static SSAppConfig mSSAppConfig;

    /**
     * Static and built eagerly, so these objects exist before init is called and are shared by
     * every caller.
     */
    private static TicketPrintConfig ticketConfig = new TicketPrintConfig();
    private static DeviceConfig deviceConfig = new DeviceConfig();
    private static LocalConfig localConfig = new LocalConfig();
    private static CashierDisConfig cashierDisConfig = new CashierDisConfig();
    private static SpShopInfoConfig spShopInfoConfig = new SpShopInfoConfig();
    private static TermInfoConfig termInfoConfig = new TermInfoConfig();

    private SSAppConfig() {
    }

    /**
     * The outer null test skips the lock once the instance exists; the inner test, under the class
     * lock, stops two threads that both saw null from each creating one.
     */
    public static SSAppConfig getInstance() {
        if (mSSAppConfig == null) {
            synchronized (SSAppConfig.class) {
                if (mSSAppConfig == null)
                    mSSAppConfig = new SSAppConfig();
            }
        }
        return mSSAppConfig;
    }

    /**
     * The config objects above are built when the class loads; the context is handed to
     * SSConfigManager, which keeps the system settings (general, product, label, shop).
     */
    public void init(Context context){
        SSConfigManager.getInstance().init(context);
    }

    /**
     * The setting tree of the system config screen (SSConfigManager's).
     */
    public List<TitleItem> getConfigInfos() {
        // Returns the manager's static list itself, so changes to it change the manager's tree.
        return SSConfigManager.configInfos;
    }

    public void clearData() {
        SSConfigManager.getInstance().clearData();
    }

    public static CashierDisConfig getCashierDisConfig() {
        return cashierDisConfig;
    }

    public static TicketPrintConfig getTicketConfig() {
        return ticketConfig;
    }

    public static DeviceConfig getDeviceConfig() {
        return deviceConfig;
    }

    public static LocalConfig getLocalConfig() {
        return localConfig;
    }

    public static SpShopInfoConfig getSpShopInfoConfig() {
        return spShopInfoConfig;
    }

    public static TermInfoConfig getTermInfoConfig() {
        return termInfoConfig;
    }

    // The system settings (config screen) live in SSConfigManager.
    public static GeneralConfig getGeneralConfig() {
        // Looked up on each call rather than cached here.
        return SSConfigManager.getInstance().getGeneralConfig();
    }

    public static ProductConfig getProductConfig() {
        return SSConfigManager.getInstance().getProductConfig();
    }

    public static ShopConfig getShopConfig() {
        return SSConfigManager.getInstance().getShopConfig();
    }

    public static LabelPrintConfig getLabelPrintCfg() {
        return SSConfigManager.getInstance().getLabelPrintConfig();
    }

    /** Rebuilds the typed system configs from the stored setting tree. */
    public static void updataAPPConfig() {
        SSConfigManager.getInstance().updataConfigs();
    }

    /** Stores the setting tree and rebuilds the typed configs. */
    public static void saveAppConfig() {
        SSConfigManager.getInstance().saveConfigs();
    }
}
