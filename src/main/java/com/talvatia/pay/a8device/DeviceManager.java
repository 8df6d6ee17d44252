/*
 * Binds to an external Android device service and hands out wrapper helpers for its PIN pad, card
 * readers, scanners, printer, PBOC, beeper and device info. A single shared instance holds the
 * binder proxy in serviceProvider, which the connection callbacks set on connect and clear on
 * disconnect. When the service connects, the stored ConnectCallback receives a PBOCHelper built
 * from the new proxy. init must run and the connection must complete before any getter, because
 * every getter returns null while serviceProvider is null and also when the remote call throws
 * RemoteException. rebind and unBindService drop the binding; only rebind also clears the proxy.
 */
package com.talvatia.pay.a8device;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Pair;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.a8device.Security.Base64;
import com.talvatia.pay.a8device.beeper.BeeperHelper;
import com.talvatia.pay.a8device.deviceinfo.DeviceInfoHelper;
import com.talvatia.pay.a8device.insertreader.InsertReaderHelper;
import com.talvatia.pay.a8device.magreader.MAGReaderHelper;
import com.talvatia.pay.a8device.pboc.PBOCHelper;
import com.talvatia.pay.a8device.pinpad.PinpadHelper;
import com.talvatia.pay.a8device.printer.PrinterHelper;
import com.talvatia.pay.a8device.rfreader.RFReaderHelper;
import com.talvatia.pay.a8device.scanner.ExternalScannerHelper;
import com.talvatia.pay.a8device.scanner.ScannerHelper;
import com.peldarex.deviceservice.aidl.IDeviceService;
import com.peldarex.deviceservice.aidl.beeper.IBeeper;
import com.peldarex.deviceservice.aidl.deviceinfo.IDeviceInfo;
import com.peldarex.deviceservice.aidl.deviceinfo.TusnData;
import com.peldarex.deviceservice.aidl.insertreader.IInsertCardReader;
import com.peldarex.deviceservice.aidl.magreader.IMagCardReader;
import com.peldarex.deviceservice.aidl.pboc.IPBOC;
import com.peldarex.deviceservice.aidl.pinpad.IPinpad;
import com.peldarex.deviceservice.aidl.printer.IPrinter;
import com.peldarex.deviceservice.aidl.rfreader.IRFCardReader;
import com.peldarex.deviceservice.aidl.scanner.IExternalScanner;
import com.peldarex.deviceservice.aidl.scanner.IScanner;

public class DeviceManager {
    /**
     * Volatile so that a thread reading a non-null instance in the unlocked check sees it fully
     * constructed.
     */
    private  static volatile  DeviceManager manager;
    private DeviceManager(){}
    public static  DeviceManager getInstance(){
        if (manager == null){
            synchronized (DeviceManager.class){
                // Second check inside the lock stops two threads that both passed the first check
                // from creating two instances.
                if (manager == null){
                    manager = new DeviceManager();
                }
            }
        }
        return manager;
    }
    /**
     * Non-null only between onServiceConnected and either onServiceDisconnected or rebind; every
     * getter tests it first.
     */
    private IDeviceService serviceProvider;
    ConnectCallback connectCallback;
    public void init(Context context, ConnectCallback connectCallback){
        // Stored before binding because onServiceConnected calls it as soon as the service
        // connects.
        this.connectCallback = connectCallback;
        bind(context);
    }
    private void bind(Context context) {
        Intent intent = new Intent("com.peldarex.device_service");
        // Setting the package makes the intent explicit, which Android requires for bindService.
        intent.setPackage("com.peldarex.deviceservice");
        // Connection is null after unBindService, so a new one is built before binding again.
        if (connection == null){
            connection = newConnection();
        }
        // BIND_AUTO_CREATE starts the service if it is not already running.
        context.bindService(intent, connection, Context.BIND_AUTO_CREATE);
    }

    /**
     * Drops the current binding, if any, and binds the device service again; connectCallback is
     * called when the new binding connects.
     */
    public void rebind(Context context, ConnectCallback connectCallback){
        if (connection != null){
            try {
                context.unbindService(connection);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Cleared at once so getters return null until the new binding connects.
        serviceProvider = null;
        connection = newConnection();
        init(context, connectCallback);
    }

    public boolean checkConnection(){
        // A true result means only that a proxy was received and no disconnect has cleared it
        // since.
        return serviceProvider != null;
    }


    public void unBindService(Context context){
        // Connection is nulled after unbinding, so a second call does nothing; init afterwards
        // creates a new connection before binding.
        if (connection != null){
            context.unbindService(connection);
            connection = null;
        }
        // The next init must supply a new callback before binding again.
        connectCallback = null;
    }

    /**
     * 获取设备TUSN及其MAC（MAC以Base64编码返回）
     */
    public static Pair<String, String> getScan259(String message){
        // Both values stay empty when the service is not connected, the TUSN is empty, or any
        // exception occurs, including a null message.
        String tusn= "";
        String tusnMac= "";
        try {
            TusnData result = null;
            DeviceInfoHelper deviceInfoHelper = DeviceManager.getInstance().getDeviceInfoHelper(new Bundle());
            if (deviceInfoHelper != null){
                // The message is converted to bytes with the platform default charset.
                result = deviceInfoHelper.getTUSN(0, message.getBytes());
            }
            if (result!=null&&!TextUtils.isEmpty(result.getTusn())) {
                tusn = result.getTusn();
                XLog.i("tusnMac:" + result.getMac());
                // The MAC is reported only when a non-empty TUSN was returned; its string is
                // turned into default-charset bytes before Base64 encoding.
                if (!TextUtils.isEmpty(result.getMac())) {
                    tusnMac = Base64.encode(result.getMac().getBytes());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            XLog.e(e.getMessage());
        }
        return new Pair<>(tusn,tusnMac);
    }


    /**
     * Created with the instance, so the first bind reuses this object and later ones come from
     * bind or rebind.
     */
    ServiceConnection connection = newConnection();

    private ServiceConnection newConnection() {
        return new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            serviceProvider = IDeviceService.Stub.asInterface(service);
            // The helper passed on is null if the PBOC service call throws RemoteException.
            connectCallback.onConnect(getPbocHelper());
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // The callback is not told about a disconnect; callers find out through
            // checkConnection or null helpers.
            serviceProvider = null;
        }
    };
    }

    /**
     * Each call fetches a new binder and wraps it in a new helper; nothing is cached, so helpers
     * from before a reconnect keep the old proxy.
     */
    public PinpadHelper getPinpadHelper(Bundle bundle){
        if (serviceProvider == null){
            return null;
        }
        try {
            return new PinpadHelper(IPinpad.Stub.asInterface(serviceProvider.getPinpad(bundle)));
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }

    public DeviceInfoHelper getDeviceInfoHelper(Bundle bundle){
        if (serviceProvider == null){
            return null;
        }
        try {
            return new DeviceInfoHelper(IDeviceInfo.Stub.asInterface(serviceProvider.getDeviceInfo(bundle)));
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }


    public ExternalScannerHelper getExternalScannerHelper(){
        if (serviceProvider == null){
            return null;
        }
        try {
            Bundle bundle = new Bundle();
            // The external scanner is always opened with device name COM1, whatever the caller
            // needs.
            bundle.putString("deviceName","COM1");
            return new ExternalScannerHelper(IExternalScanner.Stub.asInterface(serviceProvider.getExternalScanner(bundle)));
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }
    public MAGReaderHelper getMAGReaderHelper(Bundle bundle){
        if (serviceProvider == null){
            return null;
        }
        try {
            return new MAGReaderHelper(IMagCardReader.Stub.asInterface(serviceProvider.getMagCardReader(bundle)));
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }

    public RFReaderHelper getRFReaderHelper(Bundle bundle){
        if (serviceProvider == null){
            return null;
        }
        try {
            return new RFReaderHelper(IRFCardReader.Stub.asInterface(serviceProvider.getRFCardReader(bundle)));
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }

    public InsertReaderHelper getInsertReaderHelper(Bundle bundle){
        if (serviceProvider == null){
            return null;
        }
        try {
            return new InsertReaderHelper(IInsertCardReader.Stub.asInterface(serviceProvider.getInsertCardReader(bundle)));
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }


    /**
     *
     * @param cameraId 摄像头：1 前，2 后，3 扫码结果以广播返回
     * @return scanner
     */
    public ScannerHelper getScannerHelper(int cameraId){
        if (serviceProvider == null){
            return null;
        }

        // On this device model every requested camera, 3 included, becomes the front camera; for
        // example 3 becomes 1 and the broadcast flag below is not set.
        if(Build.MODEL.equalsIgnoreCase("APOS A9")) {
            cameraId = DeviceConstant.ScannerConstant.CAMERA_ID_FRONT;
        }
        try {
            Bundle bundle = new Bundle();
            bundle.putInt("cameraId",cameraId);
            //cameraId 为 3 时需要传入此变量true
            if(cameraId == 3){
                bundle.putBoolean("notifyScanResultByBroadCast", true);
            }
            return new ScannerHelper(IScanner.Stub.asInterface(serviceProvider.getScanner(bundle)));
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }

    public PrinterHelper getPrinterHelper(){
        if (serviceProvider == null){
            return null;
        }
        try {
            // The printer, PBOC and beeper requests pass a null bundle, unlike the other getters.
            return new PrinterHelper(IPrinter.Stub.asInterface(serviceProvider.getPrinter(null)));
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }

    public PBOCHelper getPbocHelper(){
        if (serviceProvider == null){
            return null;
        }
        try {
            return new PBOCHelper(IPBOC.Stub.asInterface(serviceProvider.getPBOC(null)));
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }

    public BeeperHelper getBeeperHelper(){
        if (serviceProvider == null){
            return null;
        }
        try {
            return new BeeperHelper(IBeeper.Stub.asInterface(serviceProvider.getBeeper(null)));
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }

    public void lockDevice() {
        // Does nothing when not connected, and any exception from the call is only printed, so
        // callers cannot tell whether the lock happened.
        if (serviceProvider == null) {
            return;
        }
        try {
            serviceProvider.lockDevice(new Bundle());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void unLockDevice() {
        // Same behavior as lockDevice: a silent no-op when not connected, with exceptions only
        // printed.
        if (serviceProvider == null) {
            return;
        }
        try {
            serviceProvider.unlockDevice(new Bundle());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
