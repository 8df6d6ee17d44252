/*
 * Acts as the app-wide entry point for configuration. It is a lazily created singleton that keeps
 * the application context and passes init, native loading and clearing on to NetSSConfigManager.
 * Its static getters read each config section straight from that manager. Network config arrives
 * through updateAPPConfig, which converts it with CashNetToLocalAdapter into the shared title-item
 * list and gives that list to the manager.
 */
package com.talvatia.pay.saas.config.netset;

import android.content.Context;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.saas.config.item.TitleItem;
import com.talvatia.pay.saas.config.model.DeviceConfig;
import com.talvatia.pay.saas.config.model.ExtraSetConfig;
import com.talvatia.pay.saas.config.model.GeneralConfig;
import com.talvatia.pay.saas.config.model.LabelPrintConfig;
import com.talvatia.pay.saas.config.model.ProductConfig;
import com.talvatia.pay.saas.config.model.ShopConfig;
import com.talvatia.pay.saas.config.model.TableConfig;
import com.talvatia.pay.saas.config.model.TicketPrintConfig;
import com.talvatia.pay.saas.config.netmodel.NetConfigModel;

import java.util.ArrayList;
import java.util.List;

/**
 * @Descrip: 配置管理类
 */
public class NetSSAppConfig {
    private static final String TAG = "SSConfigManager";
    private static NetSSAppConfig mNetSSAppConfig;
    /**
     * This list is public and static, and each update replaces it rather than changing it, so
     * callers holding an earlier reference keep the previous list.
     */
    public static List<TitleItem> configInfos = new ArrayList<>();
    private Context mContext;

    private NetSSAppConfig() {
    }

    /**
     * Synchronized so that concurrent first calls create only one instance; every call also writes
     * a log line.
     */
    public static synchronized NetSSAppConfig getInstance() {
        XLog.i(TAG + " getInstance()");
        if (mNetSSAppConfig == null) {
            mNetSSAppConfig = new NetSSAppConfig();
        }
        return mNetSSAppConfig;
    }

    public void init(Context context) {
        XLog.i(TAG + " init()");
        // Keeps the application context rather than the caller's, so an Activity passed in is not
        // retained; a null context throws here.
        mContext = context.getApplicationContext();
        NetSSConfigManager.getInstance().init(mContext);
    }

    /**
     * ~ 初始化本地配置数据
     */
    public void updateAPPConfig(NetConfigModel netConfigModel) throws Exception {
        XLog.i(TAG + " updateAPPConfig()");
        // Reassigned before the manager is updated; if the adapter throws, neither configInfos nor
        // the manager changes.
        configInfos = new CashNetToLocalAdapter().adapter(netConfigModel).configInfos;
        NetSSConfigManager.getInstance().updataConfigs(configInfos);
    }

    public static LabelPrintConfig getLabelPrintCfg() {
        return NetSSConfigManager.getInstance().getLabelPrintConfig();
    }

    public static ExtraSetConfig getExtraSetConfig() {
        return NetSSConfigManager.getInstance().getExtraSetConfig();
    }


    public static TicketPrintConfig getTicketPrintCfg() {
        return NetSSConfigManager.getInstance().getTicketConfig();
    }


    public static GeneralConfig getGeneralConfig() {
        return NetSSConfigManager.getInstance().getGeneralConfig();
    }


    public static ProductConfig getProductConfig() {
        return NetSSConfigManager.getInstance().getProductConfig();
    }


    public static DeviceConfig getDeviceConfig() {
        return NetSSConfigManager.getInstance().getDeviceConfig();
    }


    public static ShopConfig getShopConfig() {
        return NetSSConfigManager.getInstance().getShopConfig();
    }


    public static TableConfig getTableConfig() {
        return NetSSConfigManager.getInstance().getTableConfig();
    }


    public void loadNativeData() {
        XLog.i(TAG + " loadNativeData()");
        NetSSConfigManager.getInstance().loadNativeData();
    }

    public void clearData() {
        XLog.i(TAG + " clearData()");
        NetSSConfigManager.getInstance().clearData();
    }

}
