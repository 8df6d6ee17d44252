/*
 * Answers ticket-printer questions for the settings screen and the device layer. It combines the
 * live printers held by SSDeviceManager, the saved device config under the "005001_*" keys, and
 * preferences stored through DeviceSharePrefUtil. getTicketPrintDatas builds the entries that
 * SystemConfigHelp merges into the device group. getTicketSummary and getTicketConnectType decide
 * between a network printer and a BLE printer. getTicketPrintCanUseNum supplies the count that
 * SystemConfigHelp writes back.
 */
package com.talvatia.pay.device.help;

import android.text.TextUtils;

import com.talvatia.pay.baselibrary.util.AppGlobals;
import com.talvatia.pay.device.R;
import com.talvatia.pay.device.SSDeviceManager;
import com.talvatia.pay.device.bean.SaveBleModel;
import com.talvatia.pay.device.ble.BleManager;
import com.talvatia.pay.device.constants.DeviceConnectType;
import com.talvatia.pay.device.ticket.AbstractTicketAction;
import com.talvatia.pay.device.ticket.company.BLETicketPrint;
import com.talvatia.pay.device.ticket.company.NetworkTicketPrint;
import com.talvatia.pay.device.utils.DeviceSharePrefUtil;
import com.talvatia.pay.saas.config.SSAppConfig;
import com.talvatia.pay.saas.config.item.TitleCustomItem;
import com.talvatia.pay.saas.constants.TmModelTypeHelper;
import com.talvatia.pay.translate.I18nUtils;

import java.util.ArrayList;
import java.util.List;

public class TicketPrintHelps {

    private static final String TAG = "TicketPrintHelps";

    /**
     * Preference key that stores whether the built-in printer is enabled. When nothing has been
     * saved it reads as true.
     */
    private static final String SP_KEY_TICKET_IN_CAN_USE = "SP_KEY_TICKET_IN_CAN_USE";

    /**
     * Returns one built-in printer entry when isDisAbleIn is true or the device uses an inner BLE
     * printer or is an MF device. Otherwise it returns one entry keyed "005001_set" carrying the
     * summary text, but only when AppGlobals says to show a ticket printer. In all other cases the
     * list is empty.
     */
    public static List<TitleCustomItem> getTicketPrintDatas(boolean isDisAbleIn) {
        List<TitleCustomItem> titleItems = new ArrayList<>();
        if (isDisAbleIn || (AppGlobals.INSTANCE.useInnerBlePrint() || AppGlobals.INSTANCE.isMFDevice())) {
            SSDeviceManager ssDeviceManager = SSDeviceManager.getInstance();
            TitleCustomItem buildInfo = new TitleCustomItem(I18nUtils.getString(R.string.nei_zhi_xiao_piao_da_yin_ji), "");
            AbstractTicketAction inPrint = ssDeviceManager.getTicketActions().get(DeviceConnectType.IN_DEVICE);
            // The entry's state depends first on whether the manager can print with the IN_DEVICE
            // action, and then on the stored enabled flag.
            buildInfo.itemValue = ssDeviceManager.ticketCanPrint(inPrint) ? (TicketPrintHelps.isTicketInCanUse() ? "" : "") : "";
            titleItems.add(buildInfo);
        } else if (AppGlobals.INSTANCE.isShowTicketPrinter()) {
            TitleCustomItem bleTicketPrintItem = new TitleCustomItem(I18nUtils.getString(R.string.xiao_piao_da_yin_ji), "005001_set");
            bleTicketPrintItem.itemValue = TicketPrintHelps.getTicketSummary();
            titleItems.add(bleTicketPrintItem);
        }
        return titleItems;
    }

    /**
     * A saved "005001_connect" value always wins. Without one, a known host gives "net" and a
     * saved BLE MAC gives "ble", and the host is checked first. For example, with no config, no
     * host and a saved MAC, the result is "ble". When neither a host nor a MAC exists, the result
     * defaults to "net".
     */
    public static String getTicketConnectType() {
        String connectType = SSAppConfig.getDeviceConfig().getDevice("005001_connect");
        if (!TextUtils.isEmpty(connectType)) {
            return connectType;
        }
        if (!TextUtils.isEmpty(TicketPrintHelps.getTicketHost())) {
            return "net";
        } else if (!TextUtils.isEmpty(TicketPrintHelps.getBlePrintMac())) {
            return "ble";
        }
        return "net";
    }

    public static boolean isBleTicketConnect() {
        return TextUtils.equals("ble", TicketPrintHelps.getTicketConnectType());
    }

    /**
     * Prefers the host of the live network printer and falls back to the saved "005001_net" value.
     * A missing config gives "" rather than null.
     */
    public static String getTicketHost() {
        NetworkTicketPrint net = SSDeviceManager.getInstance().getNetworkTicketPrint();
        if (net != null && !TextUtils.isEmpty(net.getHost())) return net.getHost();
        String host = SSAppConfig.getDeviceConfig().getDevice("005001_net");
        if (host == null) return "";
        return host;
    }

    /**
     * Returns "" when no SaveBleModel is stored under the BLE print key.
     */
    public static String getBlePrintMac() {
        SaveBleModel blePrint = getBlePrintModel();
        return blePrint == null ? "" : blePrint.getMacAddress();
    }

    public static String getBlePrintName() {
        SaveBleModel blePrint = getBlePrintModel();
        if (blePrint == null) return "";
        if (TextUtils.isEmpty(blePrint.getName())) return "";
        return blePrint.getName();
    }

    /**
     * Any stored object that is not a SaveBleModel is treated as absent, so callers only have to
     * handle null.
     */
    private static SaveBleModel getBlePrintModel() {
        Object object = DeviceSharePrefUtil.getObject(BleManager.KEY_BLE_PRINT_MAC);
        return object instanceof SaveBleModel ? (SaveBleModel) object : null;
    }

    /**
     * Maps the configured company code to a display name through TmModelTypeHelper. Codes without
     * a mapping are returned as they are, and a missing code gives "".
     */
    public static String getTicketCompanyName() {
        String name = SSAppConfig.getDeviceConfig().getDevice("005001_company");
        if (TextUtils.isEmpty(name)) return "";
        String deviceName = TmModelTypeHelper.deviceTypeMap().get(name);
        if (!TextUtils.isEmpty(deviceName)) return deviceName;
        return name;
    }

    /**
     * The BLE branch shows a prompt when no printer name is stored, and the network branch shows a
     * prompt when there is no host. When a printer is known, the brand text is appended after its
     * name or host.
     */
    public static String getTicketSummary() {
        String temp = "";
        String brand = getTicketCompanyName();
        if (!TextUtils.isEmpty(brand)) {
            temp = "" + brand + "";
        }
        if (isBleTicketConnect()) {
            //蓝牙打印机
            String name = getBlePrintName();
            if (TextUtils.isEmpty(name)) return I18nUtils.getString(R.string.qing_xuan_ze_lan_ya_da_yin_ji);
            return I18nUtils.getString(R.string.lan_ya_da_yin_ji) + "" + name + temp;
        } else {
            String host = getTicketHost();
            if (TextUtils.isEmpty(host)) return I18nUtils.getString(R.string.qing_tian_jia_wang_luo_da_yin_ji);
            return host + temp;
        }
    }

    /**
     * Counts between 0 and 2 printers. One is counted when the live network printer has a host,
     * and one when the BLE printer exists, can accept tasks and has a saved MAC. For example, with
     * a host set and a BLE printer that cannot take tasks, the count is 1. Unlike getTicketHost,
     * this ignores the host saved in config.
     */
    public static int getTicketPrintCanUseNum() {
        int res = 0;
        NetworkTicketPrint networkTicketPrint = SSDeviceManager.getInstance().getNetworkTicketPrint();
        String host = networkTicketPrint != null ? networkTicketPrint.getHost() : "";
        if (!TextUtils.isEmpty(host)) {
            res++;
        }
        BLETicketPrint blePrint = SSDeviceManager.getInstance().getBleTicketPrint();
        Object blePrintObject = DeviceSharePrefUtil.getObject(BleManager.KEY_BLE_PRINT_MAC);
        if (blePrintObject != null && blePrint != null && blePrint.isCanTask() && !TextUtils.isEmpty(((SaveBleModel) blePrintObject).getMacAddress())) {
            res++;
        }
        return res;
    }

    /**
     * Defaults to true when the flag was never saved. Any exception while reading it gives false.
     */
    public static boolean isTicketInCanUse() {
        try {
            return DeviceSharePrefUtil.get(SP_KEY_TICKET_IN_CAN_USE, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public static void setTicketInCanUse(boolean canUse) {
        DeviceSharePrefUtil.put(SP_KEY_TICKET_IN_CAN_USE,canUse);
    }

}
