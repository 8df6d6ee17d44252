/*
 * Singleton that sets up receipt printing. Local printers are kept by connection type and fed to a
 * TicketTask, and network printers are kept by id and fed to a NetTicketTask. getInstance() only
 * builds empty maps and the two queues, so init(context) must run before printing. init picks a
 * built-in printer by manufacturer, may add a BLE printer, and creates the network receipt
 * printer. loadNetTickets later rebuilds the network map from server printer models and keeps the
 * receipt printer under "_ticket". Print calls send each bean to one queue or the other by its
 * printId. The class also opens and closes the power bank port and lazily makes the USB label
 * printer.
 */
package com.talvatia.pay.device;

import android.content.Context;
import android.graphics.Bitmap;
import android.hardware.usb.UsbDevice;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.baselibrary.util.AppGlobals;
import com.talvatia.pay.device.bean.NetTicketBean;
import com.talvatia.pay.device.bean.TicketPrintBean;
import com.talvatia.pay.device.cardpay.AppUtils;
import com.talvatia.pay.device.constants.DeviceConnectType;
import com.talvatia.pay.device.label.AbstractLabelAction;
import com.talvatia.pay.device.label.company.USBGpLabelPrint;
import com.talvatia.pay.device.powerbank.PowerBankManager;
import com.talvatia.pay.device.task.NetTicketTask;
import com.talvatia.pay.device.task.TicketTask;
import com.talvatia.pay.device.ticket.AbstractTicketAction;
import com.talvatia.pay.device.ticket.company.BLETicketPrint;
import com.talvatia.pay.device.ticket.company.NetworkTicketPrint;
import com.talvatia.pay.device.ticket.company.OtherTicketPrint;
import com.talvatia.pay.device.ticket.company.QFTicketPrint;
import com.talvatia.pay.device.ticket.company.SunmiTicketPrint;
import com.talvatia.pay.device.usb.USBController;
import com.talvatia.pay.device.utils.DeviceSharePrefUtil;
import com.talvatia.pay.saas.config.SSAppConfig;
import com.talvatia.pay.saas.config.SettingConst;
import com.talvatia.pay.saas.model.PrintDeviceModel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * 设备管理类，小票打印
 */
public class SSDeviceManager implements SettingConst.SystemConfigType.DeviceConfigType {
    private static final String TAG = "SSDeviceManager";
    /**
     * The manufacturer is upper-cased once, at class load, so the switch in loadTicketPrint
     * matches whatever case the build reports.
     */
    public static final String DEVICE_COMPANY = Build.MANUFACTURER.toUpperCase();

    /**
     * Created lazily by getInstance.
     */
    private static SSDeviceManager manager;
    /**
     * Null until setDeviceModelList is called; this class only stores and returns it.
     */
    private List<PrintDeviceModel> deviceModelList;
    //要打印的任务队列
    private TicketTask ticketTask;
    //要打印的网络任务队列
    private NetTicketTask netTicketTask;

    /**
     * Set by init and cleared by exit; printer constructors and getLabelAction read it, so they
     * need init first.
     */
    private Context context;

    /**
     * 设备自带打印机
     */
    private LinkedHashMap<DeviceConnectType, AbstractTicketAction> ticketActions;

    //网络小票打印机
    private LinkedHashMap<String, NetworkTicketPrint> netTicketActions;

    //网络小票打印机
    private LinkedHashMap<String, NetworkTicketPrint> smallNetTicketActions;

    /**
     * Network receipt printer, created in loadTicketPrint, so it is null before init;
     * networkTicketPrintHost and setTicketCompany check for that.
     */
    private NetworkTicketPrint networkTicketPrint;

    private NetworkTicketPrint testNetworkTicketPrint;

    /**
     * Created only when no built-in printer was chosen; otherwise it stays null.
     */
    BLETicketPrint bleTicketPrint;

    //USB标签打印机
    private AbstractLabelAction labelAction;

    private Handler mainHandler;
    /**
     * Null until a caller supplies one through setBitmapRenderer.
     */
    public TicketBitmapRenderer bitmapRenderer;

    /**
     * Callback, supplied from outside, that draws a TicketPrintBean as a Bitmap.
     */
    public interface TicketBitmapRenderer {
        Bitmap getTicketBitmap(TicketPrintBean bean);
    }

    /**
     * Uses double-checked locking; the first caller builds the instance, which still needs init.
     */
    public static SSDeviceManager getInstance() {
        if (manager == null) {
            synchronized (SSDeviceManager.class) {
                if (manager == null) {
                    manager = new SSDeviceManager();
                }
            }
        }
        return manager;
    }

    private SSDeviceManager() {
        ticketTask = new TicketTask(3);
        ticketActions = new LinkedHashMap<>();
        netTicketTask = new NetTicketTask(10);
        netTicketActions = new LinkedHashMap<>();
        smallNetTicketActions = new LinkedHashMap<>();
        // Bound to the main looper so runUI can hand work to the UI thread from any thread.
        mainHandler = new Handler(Looper.getMainLooper());
    }

    /**
     * Stores the context before loadTicketPrint, which passes it to the printer constructors. A
     * second call rebuilds the printers, and new entries replace old ones under the same keys.
     */
    public void init(Context context) {
        this.context = context;
        XLog.i("SSDeviceManager 初始化 ");
        DeviceSharePrefUtil.init(context);
        loadTicketPrint();
        PowerBankManager.getInstance().openPort();
    }


    /**
     * Always enqueues the runnable, even when called on the main thread, so it runs later rather
     * than inline.
     */
    public void runUI(Runnable runnable) {
        mainHandler.post(runnable);
    }

    /***
     * 搜索usb 设备
     */
    public List<UsbDevice> findUSBDeviceList(String filterName) {
        return USBController.getInstance().findAllUsbPrinter(filterName);
    }

    /**
     * 加载小票打印机
     */
    private void loadTicketPrint() {
        // The built-in printer is picked by the upper-cased manufacturer name; VELLEREL gets no
        // built-in printer.
        AbstractTicketAction inTicketAction = null;
        switch (DEVICE_COMPANY) {
            case "SUNMI":
                inTicketAction = new SunmiTicketPrint(context);
                break;
            case "DORVAFEN":
                inTicketAction = new QFTicketPrint(context);
                break;
            case "VELLEREL":
                break;
            default:
                // Any other manufacturer gets OtherTicketPrint only if that service package is
                // installed.
                if (AppUtils.isAppInstalled(context, "com.peldarex.deviceservice")) {
                    XLog.d("SSDeviceManagerother print ticket");
                    inTicketAction = new OtherTicketPrint(context);
                }
                break;
        }

        if (inTicketAction == null) {
            bleTicketPrint = new BLETicketPrint(context);
        }

        XLog.d("SSDeviceManager inTicketAction=" + inTicketAction);
        // For example, VELLEREL with useInnerBlePrint true makes BLE the built-in printer, which
        // is opened and registered below. With it false, BLE is opened and registered here and
        // inTicketAction stays null. On SUNMI bleTicketPrint is null, so neither branch runs.
        if (inTicketAction == null && AppGlobals.INSTANCE.useInnerBlePrint()) {//内置打印机为空并且支持 ble 打印
            inTicketAction = bleTicketPrint;
        } else if (bleTicketPrint != null) {
            bleTicketPrint.open();
            addTicketAction(bleTicketPrint);
        }

        this.changeTicketConfig();


        // Each printer is opened before it is registered; registering attaches the ticket config.
        if (inTicketAction != null) {
            inTicketAction.open();
            addTicketAction(inTicketAction);
        }

        //网络打印机
        networkTicketPrint = new NetworkTicketPrint();
        // The host comes from the saved device setting and may be empty.
        String ip = SSAppConfig.getDeviceConfig().getDevice("005001_net");
        networkTicketPrint.setHost(ip);
        networkTicketPrint.setTicket(true);
        // The network queue finds the receipt printer under MAIN_TICKET; a printer list loaded
        // before this (at login) registered null there.
        netTicketActions.put(NetworkTicketPrint.MAIN_TICKET, networkTicketPrint);
        netTicketTask.setNetworkTicketPrintMaps(netTicketActions);

        testNetworkTicketPrint = new NetworkTicketPrint();
        testNetworkTicketPrint.setHost("test");
        // The local queue receives the actions map only after every local printer has been
        // registered.
        ticketTask.setActions(ticketActions);
    }

    /**
     * After exit the context is null, so a label printer first created later gets a null context.
     */
    public void exit() {
        USBController.getInstance().unbindUSBReceiver();
        PowerBankManager.getInstance().closePort();
        context = null;
    }

    /**
     * Entries are keyed by connection type, so a second action of the same type replaces the
     * first. The config is applied when the action is registered.
     */
    private void addTicketAction(AbstractTicketAction action) {
        ticketActions.put(action.getDeviceConnectType(), action);
        action.setConfig(SSAppConfig.getTicketConfig());
    }


    /**
     * Despite its name, this sends the bean to the local ticket queue, not the network one.
     */
    public void printNetTicket(TicketPrintBean ticketPrintBean) {
        ticketTask.execute(ticketPrintBean);
    }

    public LinkedHashMap<DeviceConnectType, AbstractTicketAction> getTicketActions() {
        return ticketActions;
    }

    /**
     * Returns null when nothing is registered under IN_DEVICE.
     */
    public AbstractTicketAction getInTicketAction() {
        return getInstance().getTicketActions().get(DeviceConnectType.IN_DEVICE);
    }

    public NetworkTicketPrint getNetworkTicketPrint() {
        return networkTicketPrint;
    }

    public BLETicketPrint getBleTicketPrint() {
        return bleTicketPrint;
    }

    /**
     * The USB label printer; it can print once a device is set on it and opened.
     */
    public AbstractLabelAction getLabelAction() {
        // Built on first use with the stored context, so call init first.
        if (labelAction == null) {
            labelAction = new USBGpLabelPrint(context);
        }
        return labelAction;
    }


    /**
     * Does nothing before init. It saves the host, switches the connect mode to "net" only for a
     * non-empty host, then makes the network queue reload its hosts.
     */
    public void networkTicketPrintHost(String h) {
        if (networkTicketPrint == null) return;
        networkTicketPrint.setHost(h);
        SSAppConfig.getDeviceConfig().setDevice("005001_net", h);
        if (!TextUtils.isEmpty(h)) {
            SSAppConfig.getDeviceConfig().setDevice("005001_connect", "net");
        }
        netTicketTask.reloadHostList();
    }

    /**
     * The company is saved to config first; the receipt printer is then refreshed only if it
     * exists.
     */
    public void setTicketCompany(String company) {
        SSAppConfig.getDeviceConfig().setDevice("005001_company", company);
        if (networkTicketPrint != null) {
            networkTicketPrint.refreshTmModel();
        }
    }


    public boolean ticketCanPrint(AbstractTicketAction action) {
        if (action == null) return false;
        return action.isCanTask();
    }

    public TicketTask getTicketTask() {
        return ticketTask;
    }

    public void clearTicketTask() {
        ticketTask.clearTasks();
    }

    /**
     * Returns null for an unknown id, and also for "_ticket" when null was stored there.
     */
    public NetworkTicketPrint getNetworkTicketById(String printId) {
        return this.netTicketActions.get(printId);
    }


    public LinkedHashMap<String, NetworkTicketPrint> getSmallNetTicketActions() {
        return smallNetTicketActions;
    }

    public LinkedHashMap<String, NetworkTicketPrint> getNetTicketActions() {
        return netTicketActions;
    }


    /**
     * @param type 全部：0，收1，后厨2，废单后厨3，
     */
    public Collection<NetworkTicketPrint> getNetTicketActions(int type) {
        if (netTicketActions == null) return new ArrayList<>();
        if (type == 0) return netTicketActions.values();

        List<NetworkTicketPrint> list = new ArrayList<>(netTicketActions.size());
        for (NetworkTicketPrint item : netTicketActions.values()) {
            if (item != null && item.getPrintDeviceModel() != null) {
                switch (type) {
                    case 1:
                        list.add(item);
                        break;
                    case 2:
                        if (item.getPrintDeviceModel().isBindDesk()) list.add(item);
                        break;
                    case 3:
                        if (item.isBackPirnt()) list.add(item);
                        break;
                }
            }
        }
        return list;
    }


    /**
     * Rebuilds both network maps from the models. Every id already in the map starts as a removal
     * candidate, each model's printer is reused or created, and leftover ids are dropped at the
     * end.
     */
    public void loadNetTickets(List<PrintDeviceModel> printModelList, boolean isForce) {
        smallNetTicketActions.clear();
        String hostKey, host;
        List<String> keys = new ArrayList<>();
        if (!netTicketActions.isEmpty()) keys.addAll(netTicketActions.keySet());
        for (PrintDeviceModel model : printModelList) {
            hostKey = model.getUUID();
            host = "";
            // host is always reset to empty just above, so it always becomes the model's printIp,
            // saved in prefs under the model UUID.
            if (TextUtils.isEmpty(host)) {
                host = model.getPrintIp();
                DeviceSharePrefUtil.put(hostKey, host);
            }
            NetworkTicketPrint networkTicketPrint = netTicketActions.get(hostKey);
            if (networkTicketPrint != null) {
                // A printer that appears again is taken off the removal list, so it keeps its
                // object and any state it holds.
                keys.remove(hostKey);
            } else {
                networkTicketPrint = new NetworkTicketPrint();
                netTicketActions.put(model.getUUID(), networkTicketPrint);
            }
            networkTicketPrint.setHost(host);
            networkTicketPrint.setPrintDeviceModel(model);

            // Receipt-type printers are also listed in the small map, which was cleared at the
            // start.
            if (networkTicketPrint.isTicket()) {
                smallNetTicketActions.put(hostKey, networkTicketPrint);
            }
        }
        // Assigns the static MAIN_TICKET and registers "_ticket" to the receipt printer (the field;
        // null before init). This happens only if the key was not already present.
        hostKey = NetworkTicketPrint.MAIN_TICKET = "_ticket";
        if (keys.contains(hostKey)) keys.remove(hostKey);
        else netTicketActions.put(hostKey, networkTicketPrint);
        // For example, old keys {A, B, _ticket} and models [A, C] leave [B] here, so the map ends
        // as A, _ticket, C. An empty model list removes every id except "_ticket".
        if (!keys.isEmpty()) {
            for (String key : keys) {
                netTicketActions.remove(key);
            }
        }
        netTicketTask.setNetworkTicketPrintMaps(netTicketActions);
    }

    /**
     * Ignored for an id not in the map. Otherwise the host is saved under the id, applied to the
     * printer, and the queue reloads its hosts.
     */
    public void setNetTicketHost(String key, String host) {
        NetworkTicketPrint networkTicketPrint = this.getNetworkTicketById(key);
        if (networkTicketPrint == null) return;
        DeviceSharePrefUtil.put(key, host);

        networkTicketPrint.setHost(host);
        netTicketTask.reloadHostList();
    }


    public void printTicket(NetTicketBean netTicketBean) {
        // printId must be non-null. While MAIN_TICKET is still null (before loadNetTickets), no id
        // matches it, so every bean goes to the network queue.
        if (netTicketBean.printId.equals(NetworkTicketPrint.MAIN_TICKET)) {
            for (TicketPrintBean beans : netTicketBean.beans.values()) {
                // A bean for the main receipt printer is split, and each of its TicketPrintBeans
                // is queued separately on the local task.
                ticketTask.execute(beans);
            }
        } else {
            netTicketTask.execute(netTicketBean);
        }
    }

    public List<PrintDeviceModel> getAllPrintDeviceList() {
        return deviceModelList;
    }

    public void setDeviceModelList(List<PrintDeviceModel> deviceModelList) {
        this.deviceModelList = deviceModelList;
    }

    public void printNetTicket(NetTicketBean netTicketBean) {
        netTicketTask.execute(netTicketBean);
    }

    public void printNetTickets(Collection<NetTicketBean> netTicketBean) {
        netTicketTask.execute(netTicketBean);
    }

    /**
     * The BLE variants use the same network queue as printNetTicket and printNetTickets.
     */
    public void printBleTicket(NetTicketBean netTicketBean) {
        netTicketTask.execute(netTicketBean);
    }

    public void printBleTickets(Collection<NetTicketBean> netTicketBean) {
        netTicketTask.execute(netTicketBean);
    }

    public TicketBitmapRenderer getBitmapRenderer() {
        return bitmapRenderer;
    }

    public void setBitmapRenderer(TicketBitmapRenderer renderer) {
        XLog.d("SSDeviceManager setBitmapRenderer ");
        bitmapRenderer = renderer;
    }

    public void changeTicketConfig() {
    }
}
