/*
 * An ObjectBox entity for one print ticket: its ESC command text, print metadata, source device
 * and id, and a processing state. A new instance starts with id 0, a creation timestamp and the
 * device serial from Build.SERIAL. The generated cursor's put assigns the store key and writes it
 * back through setId. needPrint reads the state to decide whether the ticket still needs printing.
 */
package com.talvatia.pay.saas.model;

import android.os.Build;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

@Entity
public class DBTicketModel extends DBBaseModel {
    /**
     * An id of 0 marks an entity not yet stored; the cursor's put replaces it with the key the
     * store assigns.
     */
    @Id
    private long id = 0;

    private int dbType = 0;

    private String escCmd = "";
    private int deviceType = 2;
    private String ticketUuid = "";

    private String ticketType = "";
    private int printCount = 1;//打印份数
    /**
     * Set to the current epoch milliseconds when the object is constructed.
     */
    private long systemTime = System.currentTimeMillis();

    private String actionId = "";

    private String infoIds = "";
    private String fromAppSn = Build.SERIAL;
    private long fromId = 0;
    private int state = 0;
    private int rspState = 0;

    @Override
    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    /**
     * A null command is replaced by an empty string and stored back, so later reads and the
     * cursor's put see "" rather than null.
     */
    public String getEscCmd() {
        if (escCmd == null) {
            return escCmd = "";
        } else {
            return escCmd;
        }
    }

    public void setEscCmd(String escCmd) {
        this.escCmd = escCmd;
    }

    public int getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
    }

    public String getTicketUuid() {
        return ticketUuid;
    }

    public void setTicketUuid(String ticketUuid) {
        this.ticketUuid = ticketUuid;
    }

    public String getTicketType() {
        return ticketType;
    }

    public void setTicketType(String ticketType) {
        this.ticketType = ticketType;
    }

    public int getPrintCount() {
        return printCount;
    }

    public void setPrintCount(int printCount) {
        this.printCount = printCount;
    }

    public long getSystemTime() {
        return systemTime;
    }

    public void setSystemTime(long systemTime) {
        this.systemTime = systemTime;
    }

    public String getActionId() {
        return actionId;
    }

    public void setActionId(String actionId) {
        this.actionId = actionId;
    }

    public String getInfoIds() {
        return infoIds;
    }

    public void setInfoIds(String infoIds) {
        this.infoIds = infoIds;
    }

    public String getFromAppSn() {
        return fromAppSn;
    }

    public void setFromAppSn(String fromAppSn) {
        this.fromAppSn = fromAppSn;
    }

    public long getFromId() {
        return fromId;
    }

    public void setFromId(long fromId) {
        this.fromId = fromId;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }


    public int getRspState() {
        return rspState;
    }

    public void setRspState(int rspState) {
        this.rspState = rspState;
    }

    public int getDbType() {
        return dbType;
    }

    public void setDbType(int dbType) {
        this.dbType = dbType;
    }

    /**
     * Leaves out escCmd, printCount and rspState, so log lines stay short even when the command
     * text is large.
     */
    @Override
    public String toString() {
        return "DBTicketModel{" +
                "id=" + id +
                ", fromAppSn=" + fromAppSn +
                ", fromId=" + fromId +
                ", dbType=" + dbType +
                ", state=" + state +
                ", deviceType=" + deviceType +
                ", actionId=" + actionId +
                ", infoIds=" + infoIds +
                ", ticketUuid='" + ticketUuid + '\'' +
                ", ticketType='" + ticketType + '\'' +
                ", systemTime=" + systemTime +
                '}';
    }

    /**
     * True for states 0, 1 and 2 and for negative values; any state of 3 or above reads as not
     * needing a print.
     */
    public boolean needPrint() {
        return state < 3;
    }
}
