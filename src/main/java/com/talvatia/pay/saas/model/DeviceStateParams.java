/*
 * Collects one snapshot of a terminal's status: app and device identity, center and controller
 * reachability, wired and Wi-Fi addresses, printer and label-printer presence, HTTP and MQTT
 * channel strings, and per-network-printer ping results. The constructor fills in the OS version
 * and device model, and callers set everything else through the setters. Strings stay null until
 * set, except the four that start empty. NetTicketStateParams holds one ping result per network
 * printer, identified by MAC and host.
 */
package com.talvatia.pay.saas.model;

import android.os.Build;

import com.talvatia.pay.saas.utils.AppInfoUtils;

import java.util.ArrayList;
import java.util.List;

public class DeviceStateParams {

    /**
     * appSn, appCode, appVersion and cashierId stay null until their setters are called.
     */
    private String appSn; //机具号
    private String appCode; //安装包标识
    private String appVersion; //app版本号
    private String cashierId;//开台收银员号
    private String systemVersion; //系统版本号
    private String deviceModel; //机具型号

    /**
     * Set separately from centerHost, so neither value implies the other.
     */
    private boolean isCenterConnect;//中心是否连通
    private String centerHost; //中心host

    private boolean isEthConnect;//是否连通有线
    private String ethIp; //有线ip

    private boolean isWifiConnect;//是否连通wifi
    private String wifiIp; //WIFIip

    private boolean hasInTicket;//是否有内置
    private boolean hasUsbTicket;//是否有打印机
    private boolean isTicketInternet; //是否是网络打印
    private boolean hasUsbLabel;//是否有标签机
    private int ticketType;// 打印机型号

    /**
     * Starts empty rather than null, as do mqttConnect, offlineType and controllerHost.
     */
    private String httpType = "";//HTTP通道

    private String mqttConnect = ""; //mqtt连接状态
    private String offlineType = "";//单机等级
    private boolean offlineConnect = false;//单机互联是否连接
    private String controllerHost = "";//单机通道

    /**
     * Stays 0 until setDeviceTime is called; no clock is read here.
     */
    private long deviceTime;

    /**
     * Starts as an empty list, and 12 is only its initial capacity. setNetTicketStateParams
     * replaces the list, so it becomes null if a caller passes null.
     */
    private List<NetTicketStateParams> netTicketStateParams = new ArrayList<>(12);

    /**
     * deviceModel joins DEVICE_COMPANY, DEVICE_MODEL and the SDK level with single spaces; for
     * example, values A, B and 30 give "A B 30". systemVersion is the release string from
     * Build.VERSION.RELEASE.
     */
    public DeviceStateParams() {
        this.systemVersion = Build.VERSION.RELEASE;
        this.deviceModel = AppInfoUtils.DEVICE_COMPANY + " " + AppInfoUtils.DEVICE_MODEL + " " + Build.VERSION.SDK_INT;
    }

    public String getAppSn() {
        return appSn;
    }

    public void setAppSn(String appSn) {
        this.appSn = appSn;
    }

    public String getCashierId() {
        return cashierId;
    }

    public void setCashierId(String cashierId) {
        this.cashierId = cashierId;
    }

    public long getDeviceTime() {
        return deviceTime;
    }

    public void setDeviceTime(long deviceTime) {
        this.deviceTime = deviceTime;
    }

    public boolean isTicketInternet() {
        return isTicketInternet;
    }

    public void setTicketInternet(boolean ticketInternet) {
        isTicketInternet = ticketInternet;
    }

    public int getTicketType() {
        return ticketType;
    }

    public void setTicketType(int ticketType) {
        this.ticketType = ticketType;
    }

    public boolean isEthConnect() {
        return isEthConnect;
    }

    public void setEthConnect(boolean ethConnect) {
        isEthConnect = ethConnect;
    }

    public String getEthIp() {
        return ethIp;
    }

    public void setEthIp(String ethIp) {
        this.ethIp = ethIp;
    }

    public boolean isWifiConnect() {
        return isWifiConnect;
    }

    public void setWifiConnect(boolean wifiConnect) {
        isWifiConnect = wifiConnect;
    }

    public String getWifiIp() {
        return wifiIp;
    }

    public void setWifiIp(String wifiIp) {
        this.wifiIp = wifiIp;
    }

    public boolean isHasUsbTicket() {
        return hasUsbTicket;
    }

    public void setHasUsbTicket(boolean hasUsbTicket) {
        this.hasUsbTicket = hasUsbTicket;
    }

    public boolean isHasUsbLabel() {
        return hasUsbLabel;
    }

    public void setHasUsbLabel(boolean hasUsbLabel) {
        this.hasUsbLabel = hasUsbLabel;
    }

    public boolean isHasInTicket() {
        return hasInTicket;
    }

    public void setHasInTicket(boolean hasInTicket) {
        this.hasInTicket = hasInTicket;
    }

    /**
     * Returns the held list, not a copy, so entries can be added through it.
     */
    public List<NetTicketStateParams> getNetTicketStateParams() {
        return netTicketStateParams;
    }

    public void setNetTicketStateParams(List<NetTicketStateParams> netTicketStateParams) {
        this.netTicketStateParams = netTicketStateParams;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public boolean isCenterConnect() {
        return isCenterConnect;
    }

    public void setCenterConnect(boolean centerConnect) {
        isCenterConnect = centerConnect;
    }

    public String getCenterHost() {
        return centerHost;
    }

    public void setCenterHost(String centerHost) {
        this.centerHost = centerHost;
    }

    public String getDeviceModel() {
        return deviceModel;
    }

    public void setDeviceModel(String deviceModel) {
        this.deviceModel = deviceModel;
    }

    public String getAppCode() {
        return appCode;
    }

    public void setAppCode(String appCode) {
        this.appCode = appCode;
    }

    public String getSystemVersion() {
        return systemVersion;
    }

    public void setSystemVersion(String systemVersion) {
        this.systemVersion = systemVersion;
    }

    /**
     * One ping result for a network printer: its MAC, its host, the measured ping time and whether
     * the ping succeeded.
     */
    public static class NetTicketStateParams {
        private String mac;
        private String host;
        private long pingTime;
        private boolean pingOk;

        /**
         * The isConnect argument is stored as pingOk.
         */
        public NetTicketStateParams(String mac, String host, long pingTime, boolean isConnect) {
            this.mac = mac;
            this.host = host;
            this.pingTime = pingTime;
            this.pingOk = isConnect;
        }

        public String getMac() {
            return mac;
        }

        public void setMac(String mac) {
            this.mac = mac;
        }

        public long getPingTime() {
            return pingTime;
        }

        public void setPingTime(long pingTime) {
            this.pingTime = pingTime;
        }

        public boolean isPingOk() {
            return pingOk;
        }

        public void setPingOk(boolean pingOk) {
            this.pingOk = pingOk;
        }

        public String getHost() {
            return host;
        }

        public void setHost(String host) {
            this.host = host;
        }
    }

    public String getHttpType() {
        return httpType;
    }

    public void setHttpType(String httpType) {
        this.httpType = httpType;
    }

    /**
     * Returns the stored MQTT state string, which is empty until set.
     */
    public String isMqttConnect() {
        return mqttConnect;
    }

    public void setMqttConnect(String mqttConnect) {
        this.mqttConnect = mqttConnect;
    }

    public String getOfflineType() {
        return offlineType;
    }

    public void setOfflineType(String offlineType) {
        this.offlineType = offlineType;
    }

    public boolean isOfflineConnect() {
        return offlineConnect;
    }

    public void setOfflineConnect(boolean offlineConnect) {
        this.offlineConnect = offlineConnect;
    }

    public String getControllerHost() {
        return controllerHost;
    }

    public void setControllerHost(String controllerHost) {
        this.controllerHost = controllerHost;
    }
}
