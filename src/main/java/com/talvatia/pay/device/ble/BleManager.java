package com.talvatia.pay.device.ble;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.baselibrary.Messaage.BaseMessage;
import com.talvatia.pay.baselibrary.Messaage.BleInfoMessage;
import com.talvatia.pay.baselibrary.Messaage.MessageType;
import com.talvatia.pay.baselibrary.util.AppGlobals;
import com.talvatia.pay.device.bean.SaveBleModel;
import com.talvatia.pay.device.cardpay.BluetoothUtil;
import com.talvatia.pay.device.utils.DeviceSharePrefUtil;

import org.greenrobot.eventbus.EventBus;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The Bluetooth ticket printer link, one printer at a time, over the classic serial port profile
 * (BluetoothUtil).
 * <p>
 * A successful connect stores the printer under KEY_BLE_PRINT_MAC (a SaveBleModel) and posts a
 * BleInfoMessage (BLE_CONNECT); dropping a link posts BLE_DISCONNECT.
 */
public class BleManager {

    private static final String TAG = "BleManager";

    /**
     * Preference key of the bound printer (DeviceSharePrefUtil.getObject gives a SaveBleModel).
     */
    public static final String KEY_BLE_PRINT_MAC = "KEY_BLE_PRINT_MAC";

    private static volatile BleManager instance;

    private Context context;
    private final BluetoothUtil link = new BluetoothUtil();
    private final ExecutorService connectExecutor = Executors.newSingleThreadExecutor();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Result of an asynchronous connect, delivered on the main thread.
     */
    public interface ConnectListener {
        void connect(boolean isConnected);
    }

    private BleManager() {
    }

    public static BleManager getInstance() {
        if (instance == null) {
            synchronized (BleManager.class) {
                if (instance == null) {
                    instance = new BleManager();
                }
            }
        }
        return instance;
    }

    /**
     * Keeps the application context and makes sure the preference store is ready.
     */
    public static void init(Context context) {
        if (context == null) {
            return;
        }
        BleManager manager = getInstance();
        manager.context = context.getApplicationContext();
        if (!DeviceSharePrefUtil.isInit()) {
            DeviceSharePrefUtil.init(manager.context);
        }
    }

    private BluetoothAdapter getAdapter() {
        try {
            return BluetoothAdapter.getDefaultAdapter();
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Whether the device has Bluetooth and it is switched on.
     */
    public boolean isBleEnable() {
        BluetoothAdapter adapter = getAdapter();
        return adapter != null && adapter.isEnabled();
    }

    /**
     * Paired devices; empty when Bluetooth is missing, off, or not permitted.
     */
    public Set<BluetoothDevice> getBondedDevices() {
        BluetoothAdapter adapter = getAdapter();
        if (adapter == null) {
            return Collections.emptySet();
        }
        try {
            Set<BluetoothDevice> devices = adapter.getBondedDevices();
            return devices == null ? Collections.<BluetoothDevice>emptySet() : new HashSet<>(devices);
        } catch (SecurityException e) {
            XLog.w(TAG + " getBondedDevices not permitted: " + e.getMessage());
            return Collections.emptySet();
        }
    }

    public boolean isConnected() {
        return link.isConnected();
    }

    /**
     * MAC address of the connected printer, or null.
     */
    public String getConnectedAddress() {
        return link.isConnected() ? link.getAddress() : null;
    }

    /**
     * Connects to the printer. Off the main thread this blocks and returns the result; on the main
     * thread the connect runs in the background and the current state is returned.
     */
    public boolean connectDevice(String macAddress) {
        if (TextUtils.isEmpty(macAddress)) {
            return false;
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            if (link.isConnected() && macAddress.equalsIgnoreCase(link.getAddress())) {
                return true;
            }
            connectDevice(macAddress, null);
            return false;
        }
        return connectNow(macAddress);
    }

    /**
     * Connects in the background and reports the result to listener (may be null) on the main
     * thread.
     */
    public void connectDevice(final String macAddress, final ConnectListener listener) {
        connectExecutor.execute(new Runnable() {
            @Override
            public void run() {
                final boolean connected = !TextUtils.isEmpty(macAddress) && connectNow(macAddress);
                if (listener != null) {
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.connect(connected);
                        }
                    });
                }
            }
        });
    }

    private boolean connectNow(String macAddress) {
        boolean wasConnectedTo = link.isConnected() && macAddress.equalsIgnoreCase(link.getAddress());
        boolean connected = link.connect(macAddress);
        XLog.i(TAG + " connect " + macAddress + " : " + connected);
        if (connected && !wasConnectedTo) {
            onConnected(macAddress);
        }
        return connected;
    }

    private void onConnected(String macAddress) {
        String name = "";
        BluetoothAdapter adapter = getAdapter();
        if (adapter != null) {
            try {
                BluetoothDevice device = adapter.getRemoteDevice(macAddress);
                if (device != null && device.getName() != null) {
                    name = device.getName();
                }
            } catch (Exception e) {
                // the name is only for display
            }
        }
        DeviceSharePrefUtil.saveObject(KEY_BLE_PRINT_MAC, new SaveBleModel(name, macAddress));
        BleInfoMessage message = new BleInfoMessage();
        message.deviceName = name;
        message.mac = macAddress;
        EventBus.getDefault().post(message);
    }

    /**
     * Sends the bytes to the connected printer; false when none is connected or the write failed.
     */
    public boolean sendDataImmediately(byte[] data) {
        boolean sent = link.send(data);
        if (!sent) {
            XLog.w(TAG + " send failed, connected=" + link.isConnected());
        }
        return sent;
    }

    /**
     * Sends the text (GBK encoded) to the connected printer.
     */
    public boolean sendDataImmediately(String text) {
        boolean sent = link.send(text);
        if (!sent) {
            XLog.w(TAG + " send text failed, connected=" + link.isConnected());
        }
        return sent;
    }

    /**
     * Closes the printer link; posts BLE_DISCONNECT when one was open. The bound printer stays
     * stored.
     */
    public void disconnectAllDevice() {
        boolean wasConnected = link.isConnected();
        link.disConnect();
        if (wasConnected) {
            EventBus.getDefault().post(new BaseMessage(MessageType.BLE_DISCONNECT));
        }
    }

    /**
     * Terminals whose built-in printer hangs off Bluetooth need it switched on: turns the adapter on
     * for them when it is off.
     */
    @SuppressWarnings("deprecation")
    public void specialDeviceNeedOpenBLE() {
        if (!AppGlobals.INSTANCE.useInnerBlePrint()) {
            return;
        }
        BluetoothAdapter adapter = getAdapter();
        if (adapter == null || adapter.isEnabled()) {
            return;
        }
        try {
            adapter.enable();
        } catch (SecurityException e) {
            XLog.w(TAG + " enable bluetooth not permitted: " + e.getMessage());
        }
    }
}
