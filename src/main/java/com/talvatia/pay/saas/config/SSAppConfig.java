package com.talvatia.pay.saas.config;

import android.content.Context;

import com.talvatia.pay.saas.config.model.CashierDisConfig;
import com.talvatia.pay.saas.config.model.DeviceConfig;
import com.talvatia.pay.saas.config.model.LocalConfig;
import com.talvatia.pay.saas.config.model.SpShopInfoConfig;
import com.talvatia.pay.saas.config.model.TermInfoConfig;
import com.talvatia.pay.saas.config.model.TicketPrintConfig;

/***保存一些全局的需要配置的参数***********/
public class SSAppConfig {

    /**
     * The singleton holds no state of its own; the six config objects below are static, so every
     * caller shares the same instances whether or not getInstance was ever called.
     */
    private static SSAppConfig mSSAppConfig;

    private static TicketPrintConfig ticketConfig = new TicketPrintConfig();
    private static DeviceConfig deviceConfig = new DeviceConfig();
    private static LocalConfig localConfig = new LocalConfig();
    private static CashierDisConfig cashierDisConfig = new CashierDisConfig();
    private static SpShopInfoConfig spShopInfoConfig = new SpShopInfoConfig();
    private static TermInfoConfig termInfoConfig = new TermInfoConfig();

    private SSAppConfig() {
    }

    public static SSAppConfig getInstance() {
        if (mSSAppConfig == null) {
            synchronized (SSAppConfig.class) {
                // Second null check inside the lock keeps two threads that both passed the outer
                // check from each creating an instance. The field is not volatile.
                if (mSSAppConfig == null)
                    mSSAppConfig = new SSAppConfig();
            }
        }
        return mSSAppConfig;
    }

    /**
     * Does nothing; the config objects are already built when the class loads.
     */
    public void init(Context context){
    }

    /**
     * Returns the shared instance itself, so a change made through it is seen by every other
     * caller.
     */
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
}
