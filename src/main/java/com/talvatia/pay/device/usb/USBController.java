/*
 * Singleton over the system UsbManager, taken from the AppGlobals context. findAllUsbPrinter
 * filters attached devices by interface class through matches. requestPermission stores the
 * callback under the device name, registers usbReceiver once on the application context, and
 * starts the system permission request with a broadcast limited to this package. The receiver
 * removes that device's callback and calls it. unbindUSBReceiver unregisters and drops the waiting
 * callbacks; UsbPrinter uses findBulkInterface to choose the interface it claims.
 */
package com.talvatia.pay.device.usb;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbManager;
import android.os.Build;
import android.util.Log;

import com.talvatia.pay.baselibrary.util.AppGlobals;
import com.talvatia.pay.device.Constants;
import com.talvatia.pay.device.listener.OnUsbPermissionCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * USB devices of the terminal: lists printers and scales, and asks the user for permission to use
 * one, answering through OnUsbPermissionCallback.
 */
public class USBController {

    private static final String TAG = "USBController";
    /**
     * The receiver's filter and the permission PendingIntent both use this action, so changing it
     * in one place breaks the answer path.
     */
    public static final String ACTION_USB_PERMISSION = "com.talvatia.pay.device.USB_PERMISSION";

    private static volatile USBController instance;

    /**
     * Keyed by device name, so a second request for the same device before an answer replaces the
     * first callback, which is then never called. It is locked on itself because put runs on the
     * requesting thread and remove runs in the receiver.
     */
    private final Map<String, OnUsbPermissionCallback> pendingCallbacks = new HashMap<>();
    /**
     * Non-null exactly while usbReceiver is registered; this stops a second registration and tells
     * unbind which context to unregister from.
     */
    private Context receiverContext;

    private final BroadcastReceiver usbReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (!ACTION_USB_PERMISSION.equals(intent.getAction())) {
                return;
            }
            UsbDevice device = intent.getParcelableExtra(UsbManager.EXTRA_DEVICE);
            boolean granted = intent.getBooleanExtra(UsbManager.EXTRA_PERMISSION_GRANTED, false);
            // An answer without a device is ignored, and any waiting callback stays stored.
            if (device == null) {
                return;
            }
            OnUsbPermissionCallback callback;
            synchronized (pendingCallbacks) {
                // Removing the callback means each request's callback runs at most once.
                callback = pendingCallbacks.remove(device.getDeviceName());
            }
            Log.d(TAG, "permission " + device.getDeviceName() + " granted=" + granted);
            if (callback != null) {
                callback.onUsbPermissionEvent(device, granted);
            }
        }
    };

    private USBController() {
    }

    /**
     * Double-checked locking: the volatile field makes other threads see a fully built instance,
     * and the lock is taken only on first use.
     */
    public static USBController getInstance() {
        if (instance == null) {
            synchronized (USBController.class) {
                if (instance == null) {
                    instance = new USBController();
                }
            }
        }
        return instance;
    }

    private Context getContext() {
        return AppGlobals.INSTANCE.get();
    }

    private UsbManager getUsbManager() {
        Context context = getContext();
        // Null when AppGlobals has no context; callers then return an empty list or false.
        return context == null ? null : (UsbManager) context.getSystemService(Context.USB_SERVICE);
    }

    /**
     * Attached USB devices of a kind: Constants.DeviceType.GP_LABEL ("01") for printers (printer
     * class or a vendor interface), Constants.DeviceType.WEIGHT ("02") for scales (USB serial
     * adapters: CDC or vendor interface); any other filter lists every device.
     */
    public List<UsbDevice> findAllUsbPrinter(String filterName) {
        List<UsbDevice> result = new ArrayList<>();
        UsbManager usbManager = getUsbManager();
        if (usbManager == null) {
            return result;
        }
        HashMap<String, UsbDevice> deviceList = usbManager.getDeviceList();
        if (deviceList == null) {
            return result;
        }
        for (UsbDevice device : deviceList.values()) {
            if (matches(device, filterName)) {
                result.add(device);
            }
        }
        return result;
    }

    private static boolean matches(UsbDevice device, String filterName) {
        // A null or unknown filter matches neither constant, so every device is listed. The
        // vendor-specific class counts for both kinds, so such a device appears in the printer
        // list and in the scale list.
        boolean printer = Constants.DeviceType.GP_LABEL.equals(filterName);
        boolean scale = Constants.DeviceType.WEIGHT.equals(filterName);
        if (!printer && !scale) {
            return true;
        }
        // One qualifying interface is enough; a device with no interfaces matches neither kind.
        for (int i = 0; i < device.getInterfaceCount(); i++) {
            int interfaceClass = device.getInterface(i).getInterfaceClass();
            if (printer && (interfaceClass == UsbConstants.USB_CLASS_PRINTER
                    || interfaceClass == UsbConstants.USB_CLASS_VENDOR_SPEC)) {
                return true;
            }
            if (scale && (interfaceClass == UsbConstants.USB_CLASS_CDC_DATA
                    || interfaceClass == UsbConstants.USB_CLASS_COMM
                    || interfaceClass == UsbConstants.USB_CLASS_VENDOR_SPEC)) {
                return true;
            }
        }
        return false;
    }

    /**
     * True when the app may already use the device. Otherwise asks the user and returns false;
     * the answer comes later to callback.
     */
    public boolean requestPermission(UsbDevice usbDevice, OnUsbPermissionCallback callback) {
        UsbManager usbManager = getUsbManager();
        Context context = getContext();
        if (usbManager == null || context == null || usbDevice == null) {
            return false;
        }
        // With permission already granted, the callback is neither stored nor called, and the
        // caller must continue on its own.
        if (usbManager.hasPermission(usbDevice)) {
            return true;
        }
        // Registering before the request ensures the answer broadcast cannot arrive while nothing
        // is listening.
        bindUSBReceiver(context);
        synchronized (pendingCallbacks) {
            pendingCallbacks.put(usbDevice.getDeviceName(), callback);
        }
        // From Android 12 a PendingIntent must declare its mutability; it has to be mutable
        // because the system adds EXTRA_DEVICE and EXTRA_PERMISSION_GRANTED to it.
        int flags = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PendingIntent.FLAG_MUTABLE : 0;
        Intent intent = new Intent(ACTION_USB_PERMISSION);
        // Limiting the broadcast to this package lets it reach the receiver that is registered as
        // not exported.
        intent.setPackage(context.getPackageName());
        PendingIntent permissionIntent = PendingIntent.getBroadcast(context, 0, intent, flags);
        usbManager.requestPermission(usbDevice, permissionIntent);
        return false;
    }

    private synchronized void bindUSBReceiver(Context context) {
        if (receiverContext != null) {
            return;
        }
        // Registering on the application context lets the receiver outlive any Activity context
        // that was passed in.
        Context appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        IntentFilter filter = new IntentFilter(ACTION_USB_PERMISSION);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // The flag form of registerReceiver exists from Android 13; RECEIVER_NOT_EXPORTED
            // keeps other apps from sending this action to the receiver.
            appContext.registerReceiver(usbReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            appContext.registerReceiver(usbReceiver, filter);
        }
        receiverContext = appContext;
    }

    /**
     * Stops listening for permission answers; pending requests are dropped.
     */
    public synchronized void unbindUSBReceiver() {
        if (receiverContext != null) {
            try {
                // A failure to unregister is printed, and the state is reset anyway.
                receiverContext.unregisterReceiver(usbReceiver);
            } catch (Exception e) {
                e.printStackTrace();
            }
            receiverContext = null;
        }
        synchronized (pendingCallbacks) {
            // Requests still waiting for an answer will never have their callbacks run, even if
            // the user answers later.
            pendingCallbacks.clear();
        }
    }

    /**
     * First interface of the device with a bulk OUT endpoint, or null.
     */
    static UsbInterface findBulkInterface(UsbDevice device) {
        // Interfaces are checked in order, and the first one with any bulk OUT endpoint wins
        // whatever its class.
        for (int i = 0; i < device.getInterfaceCount(); i++) {
            UsbInterface usbInterface = device.getInterface(i);
            for (int e = 0; e < usbInterface.getEndpointCount(); e++) {
                if (usbInterface.getEndpoint(e).getType() == UsbConstants.USB_ENDPOINT_XFER_BULK
                        && usbInterface.getEndpoint(e).getDirection() == UsbConstants.USB_DIR_OUT) {
                    return usbInterface;
                }
            }
        }
        return null;
    }
}
