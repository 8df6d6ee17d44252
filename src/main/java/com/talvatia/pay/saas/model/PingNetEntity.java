/*
 * Carries both the request and the result of one ping. The caller sets the address and the count,
 * interval and timeout. The result fields start empty or false until written: the output buffer is
 * empty, the average time is null and the connect flag is false. One object is filled per address.
 */
package com.talvatia.pay.saas.model;

/**
 * One ping of an address: what to ping and how (count, interval, timeout) and the result that
 * PingNetUtil.ping fills in.
 */
public class PingNetEntity {

    /**
     * 被 ping 的地址
     */
    private String ip;

    /**
     * ping 次数
     */
    private int pingCount = 1;

    /**
     * 两次 ping 之间的间隔（秒）
     */
    private double pingWtime = 0.2;

    /**
     * 超时（秒）
     */
    private int timeOut = 1;

    /**
     * ping 输出
     */
    private StringBuffer resultBuffer = new StringBuffer();

    /**
     * 平均耗时（ms），不通时为 null
     */
    private String pingTime;

    /**
     * 是否连通
     */
    private boolean connect;

    /**
     * Keeps the field defaults: one ping, 0.2 seconds between pings, a 1 second timeout and a
     * fresh empty output buffer.
     */
    public PingNetEntity() {
    }

    public PingNetEntity(String ip, int pingCount, double pingWtime, int timeOut, StringBuffer resultBuffer) {
        this.ip = ip;
        this.pingCount = pingCount;
        this.pingWtime = pingWtime;
        this.timeOut = timeOut;
        // A null buffer is replaced by a new one, so output can be appended straight after this
        // constructor; setResultBuffer stores whatever it is given.
        this.resultBuffer = resultBuffer == null ? new StringBuffer() : resultBuffer;
    }

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public int getPingCount() {
        return pingCount;
    }

    public void setPingCount(int pingCount) {
        this.pingCount = pingCount;
    }

    public double getPingWtime() {
        return pingWtime;
    }

    public void setPingWtime(double pingWtime) {
        this.pingWtime = pingWtime;
    }

    public int getTimeOut() {
        return timeOut;
    }

    public void setTimeOut(int timeOut) {
        this.timeOut = timeOut;
    }

    public StringBuffer getResultBuffer() {
        return resultBuffer;
    }

    public void setResultBuffer(StringBuffer resultBuffer) {
        this.resultBuffer = resultBuffer;
    }

    public String getPingTime() {
        return pingTime;
    }

    public void setPingTime(String pingTime) {
        this.pingTime = pingTime;
    }

    /**
     * False until setConnect is called, so an entity that was never pinged reads as not connected.
     */
    public boolean isConnect() {
        return connect;
    }

    public void setConnect(boolean connect) {
        this.connect = connect;
    }
}
