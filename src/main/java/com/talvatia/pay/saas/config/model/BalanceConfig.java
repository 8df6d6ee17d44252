package com.talvatia.pay.saas.config.model;

/**
 * Settings of an electronic scale: how it is reached (serial port and baud rate, or network
 * address) and the weight unit it reports.
 */
public class BalanceConfig extends BaseConfig {

    /**
     * 串口路径
     */
    private String serialPort = "/dev/ttyS1";

    /**
     * 波特率
     */
    private int baudRate = 9600;

    /**
     * 网络秤地址
     */
    private String host;

    private int port;

    /**
     * 重量单位 kg / g
     */
    private String unit = "kg";

    public String getSerialPort() {
        return serialPort;
    }

    public void setSerialPort(String serialPort) {
        this.serialPort = serialPort;
    }

    public int getBaudRate() {
        return baudRate;
    }

    public void setBaudRate(int baudRate) {
        this.baudRate = baudRate;
    }

    public String getHost() {
        return host;
    }

    public void setHost(String host) {
        this.host = host;
    }

    public int getPort() {
        return port;
    }

    public void setPort(int port) {
        this.port = port;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }
}
