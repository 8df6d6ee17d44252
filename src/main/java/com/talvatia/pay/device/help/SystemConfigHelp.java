/*
 * Looks up and edits the settings tree, which is a list of top-level TitleItem groups whose
 * itemValue holds child items with keys. addNativeTitleItem merges the items from TicketPrintHelps
 * into group "005" and then calls refreshTicketPrintCanUseNum so the printer count matches. The
 * isDevice checks read a state label from an item and compare it with DeviceStateType.
 */
package com.talvatia.pay.device.help;

import com.talvatia.pay.device.constants.DeviceStateType;
import com.talvatia.pay.saas.config.item.BaseItem;
import com.talvatia.pay.saas.config.item.TitleCheckItem;
import com.talvatia.pay.saas.config.item.TitleCheckValItem;
import com.talvatia.pay.saas.config.item.TitleCustomItem;
import com.talvatia.pay.saas.config.item.TitleItem;

import java.util.ArrayList;
import java.util.List;

public class SystemConfigHelp {

    public static String SERIAL_DEVICE = "serail_port";

    /**
     * The top-level setting group with this key, or null.
     */
    public static TitleItem getConfigItem(List<TitleItem> titleItems, String itemKey) {
        if (titleItems == null || itemKey == null) {
            return null;
        }
        for (TitleItem item : titleItems) {
            if (item != null && itemKey.equals(item.itemKey)) {
                return item;
            }
        }
        return null;
    }

    /**
     * Adds the settings that belong to this device (its ticket printer) to the device group "005",
     * ahead of the server's items, and refreshes the usable printer count.
     */
    public static void addNativeTitleItem(List<TitleItem> titleItems) {
        TitleItem deviceItem = getConfigItem(titleItems, "005");
        if (deviceItem == null) {
            return;
        }
        if (deviceItem.itemValue == null) {
            deviceItem.itemValue = new ArrayList<>();
        }
        // Each missing local item goes in at index, which then advances. This puts local items
        // first in their own order: two new items land at positions 0 and 1, ahead of the server's
        // items.
        int index = 0;
        for (TitleCustomItem nativeItem : TicketPrintHelps.getTicketPrintDatas(false)) {
            boolean exists = false;
            // Matching by key means repeated calls add nothing that is already present, so the
            // group never holds the same printer setting twice.
            for (BaseItem baseItem : deviceItem.itemValue) {
                if (baseItem.itemKey != null && baseItem.itemKey.equals(nativeItem.itemKey)) {
                    exists = true;
                    break;
                }
            }
            if (!exists) {
                deviceItem.itemValue.add(index++, nativeItem);
            }
        }
        refreshTicketPrintCanUseNum(titleItems);
    }

    /**
     * Returns the first child of the group whose key matches, cast to TitleCheckItem, so the
     * caller must know that this key holds that item type. A null group, null key, or empty or
     * missing child list gives null.
     */
    public static TitleCheckItem getTitleCheckItem(TitleItem titleItem,String itemKey){
        if (titleItem==null||itemKey==null){
            return null;
        }
        if (titleItem.itemValue != null && titleItem.itemValue.size() > 0) {
            for (BaseItem baseItem : titleItem.itemValue) {
                if (baseItem.itemKey.equals(itemKey)){
                    return ((TitleCheckItem)baseItem);
                }
            }
        }
        return null;
    }

    /**
     * Works the same way as getTitleCheckItem, but casts the match to TitleCheckValItem.
     */
    public static TitleCheckValItem getTitleCheckValItem(TitleItem titleItem,String itemKey){
        if (titleItem==null||itemKey==null){
            return null;
        }
        if (titleItem.itemValue!=null&&titleItem.itemValue.size()>0){
            for (BaseItem baseItem : titleItem.itemValue) {
                if (baseItem.itemKey.equals(itemKey)){
                    return ((TitleCheckValItem)baseItem);
                }
            }
        }
        return null;
    }

    /**
     * For each group keyed "005", this writes the usable printer count as text into the child with
     * a fixed key. For example, two usable printers give "2".
     */
    public static void refreshTicketPrintCanUseNum(List<TitleItem>titleItems){
        for (TitleItem item:titleItems){
            if (item.itemKey.equals("005")){
                for (BaseItem baseItem:item.itemValue){
                    if (baseItem.itemKey.equals("")){
                        baseItem.itemValue = TicketPrintHelps.getTicketPrintCanUseNum()+"";
                    }
                }
            }
        }
    }

    /**
     * A null item or null value counts as off. Only DEVICE_USEABLE returns true.
     */
    public static boolean isDeviceOn(TitleCustomItem titleCheckValItem){
        if (titleCheckValItem==null||titleCheckValItem.itemValue==null){
            return false;
        }
        switch (titleCheckValItem.itemValue){
            case DeviceStateType.DEVICE_USEABLE:
                return true;
        }

        return false;
    }

    /**
     * Both the usable and the added-but-offline labels count as added. The item and its itemValue
     * must be non-null because there is no guard here.
     */
    public static boolean isDeviceAdded(TitleCustomItem titleCheckValItem){
        switch (titleCheckValItem.itemValue){
            case DeviceStateType.DEVICE_USEABLE:
                return true;
            case DeviceStateType.DEVICE_ADD_OFF:
                return true;
        }
        return false;
    }

}
