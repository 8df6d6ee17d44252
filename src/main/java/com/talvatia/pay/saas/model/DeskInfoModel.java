/*
 * Holds one dining table's record: its fixed layout data (ids, name, area, seats, QR links,
 * service charges) and the live order state on it (order number, amount, guests, state codes, lock
 * and print flags). Layout data arrives through parseWithJSON, and order state arrives through
 * loadInfo, parseWithOrderModel or syncOrderModel, while reset returns the order side to a free
 * table. deskStatus, lightStatus and tableRemarks are packed into extJson by packageExtJson and
 * unpacked by parseExtJson. DeskInfoModelCursor.put stores extJson but has no separate column for
 * those three. Equality and hash use termId alone, and tableId serves as the storage id.
 */
package com.talvatia.pay.saas.model;

import android.text.TextUtils;

import com.talvatia.pay.baselibrary.TimeZoneUtils;
import com.talvatia.pay.saas.jarmodel.OrderModel;
import com.google.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONObject;

public class DeskInfoModel extends DBBaseModel {
    private String tableNm;
    private long tableSn; //排序sn
    private String termId = "";
    private long areaId = 0;
    private long seatNum = 0;
    /**
     * State code read by the status methods below: "00" free, "01" open, "02" ordered, "03" error,
     * "04" waiting to be cleared. reset writes "00", and both order-model methods write "02".
     */
    private String tableState = "";
    private long orderNo = 0;
    /**
     * Filled from "orderDisAmt" in loadInfo and from getCashierDisAmt in the two order-model
     * methods.
     */
    private long orderAmt = 0;
    /**
     * Guest count for the current order, taken from "guestsCount" in loadInfo, whereas seatNum is
     * the table's fixed capacity set by parseWithJSON.
     */
    private long curSeatNum = 0;
    private String tmUserCd;
    private String tmSerialNo;
    private long totalGoodsNum;
    public String openCashierId;
    private String openTm;
    private String recUpdTm;
    private String parentTermId = "";
    /**
     * Raw service charge array as text, set by parseWithJSON, and "" when the server object has no
     * such array.
     */
    private String serviceChargeListJson = "";
    /**
     * Built lazily from serviceChargeListJson by getServiceChargeList and then kept, so a later
     * change to the text does not rebuild it.
     */
    private List<ServiceChargeModel> serviceChargeList;
    /**
     * The value "02" makes isAllBefourPay return true.
     */
    private String eatingModel = "";
    public String hasNormalStandard; //是否进入流程判断用

    private String thirdOrderNo = "";
    /**
     * Text flag that loadInfo and reset default to "0".
     */
    private String isOrderLocked = "";
    /**
     * isPrePrintStatus needs this to be "1" while tableState is "02".
     */
    private String isPrintSettleList = "";
    @Expose(deserialize = false, serialize = false)
    private boolean goodsUpdate = false;
    @Expose(deserialize = false, serialize = false)
    private boolean isSelect = false;
    @Expose(deserialize = false, serialize = false)
    private String openTimeStr;
    @Expose(deserialize = false, serialize = false)
    public boolean isClearAndOpen=false;//是否是清台后开台的⚠️

    public boolean isFirstOpenDesk = false;
    private long reserveNo = 0;//桌台关联的预订单号
    /**
     * Joins termId and tableId with an underscore, e.g. termId "A8" and tableId 12 give "A8_12".
     */
    public String getCacheRuleModelKey() {
        return termId + "_" + tableId;
    }

    //并桌功能新增字段
    @Expose(deserialize = false, serialize = false)
    public LinkedList subTableList = new LinkedList();
    public boolean isFromReserve = false;//是否是从预订界面过来的
    public boolean isFromJoinTable = false;//是否是从并桌功能过来的

    private String seatingNo="";//桌台排号号码
    private String extJson="";//桌台扩展字段，json格式
    private String tableRemarks="";//桌台备注

    private long eatEndTime=0L;//记录最后一次下完菜后的时间
    /**
     * Default "00", which reset restores, and it reaches storage only inside extJson.
     */
    private String deskStatus="00";//默认状态 小程序桌台上报状态（00-空闲（默认），01-餐前下单 ，02-就餐中， 03-餐后结账，04-其他（备用））
   private String lightStatus="0";//0灭灯   1亮灯
    /**
     * 服务器id
     */
    private long tableId;

    public String getOpenId() {
        return openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    private String openId = "";

    public long getTableId() {
        return tableId;
    }

    /**
     * Boxed overload, where unboxing a null argument throws NullPointerException.
     * DeskInfoModelCursor.put calls the long overload further down.
     */
    public void setTableId(Long tableId) {
        this.tableId = tableId;
    }

    public String getTableNm() {
        return tableNm;
    }

    public void setTableNm(String tableNm) {
        this.tableNm = tableNm;
    }

    public String getTmUserCd() {
        return tmUserCd;
    }

    public void setTmUserCd(String tmUserCd) {
        this.tmUserCd = tmUserCd;
    }

    public String getTmSerialNo() {
        return tmSerialNo;
    }

    public void setTmSerialNo(String tmSerialNo) {
        this.tmSerialNo = tmSerialNo;
    }

    public String getTermId() {
        return termId;
    }

    public void setTermId(String termId) {
        this.termId = termId;
    }

    public long getAreaId() {
        return areaId;
    }

    public void setAreaId(Long areaId) {
        this.areaId = areaId;
    }

    public long getSeatNum() {
        return seatNum;
    }

    public void setSeatNum(long seatNum) {
        this.seatNum = seatNum;
    }

    public String getTableState() {
        return tableState;
    }

    public void setTableState(String tableState) {
        this.tableState = tableState;
    }

    public long getOrderAmt() {
        return orderAmt;
    }

    public void setOrderAmt(long orderAmt) {
        this.orderAmt = orderAmt;
    }

    public long getCurSeatNum() {
        return curSeatNum;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public void setCurSeatNum(long curSeatNum) {
        this.curSeatNum = curSeatNum;
    }

    public long getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(long orderNo) {
        this.orderNo = orderNo;
    }

    public String getRecUpdTm() {
        return recUpdTm;
    }

    public void setRecUpdTm(String recUpdTm) {
        this.recUpdTm = recUpdTm;
    }

    public long getTotalGoodsNum() {
        return totalGoodsNum;
    }

    public void setTotalGoodsNum(Long totalGoodsNum) {
        this.totalGoodsNum = totalGoodsNum;
    }

    public String getOpenCashierId() {
        return openCashierId;
    }

    public void setOpenCashierId(String openCashierId) {
        this.openCashierId = openCashierId;
    }

    /**
     * Replaces null with "" on read, so after the first call neither callers nor
     * DeskInfoModelCursor.put, which reads through this getter, see null.
     */
    public String getOpenTm() {
        if (openTm == null) {
            openTm = "";
        }
        return openTm;
    }

    public void setOpenTm(String openTm) {
        this.openTm = openTm;
    }

    public String getOpenTimeStr() {
        if (openTimeStr == null) {
            openTimeStr = "";
        }
        return openTimeStr;
    }

    public void setOpenTimeStr(String openTimeStr) {
        this.openTimeStr = openTimeStr;
    }

    public boolean isGoodsUpdate() {
        return goodsUpdate;
    }

    public void setGoodsUpdate(boolean goodsUpdate) {
        this.goodsUpdate = goodsUpdate;
    }

    public String getIsOrderLocked() {
        return isOrderLocked;
    }

    public void setIsOrderLocked(String isOrderLocked) {
        this.isOrderLocked = isOrderLocked;
    }

    public String getIsPrintSettleList() {
        return isPrintSettleList;
    }

    public void setIsPrintSettleList(String isPrintSettleList) {
        this.isPrintSettleList = isPrintSettleList;
    }

    public long getTableSn() {
        return tableSn;
    }

    public void setTableSn(long tableSn) {
        this.tableSn = tableSn;
    }

    public String getThirdOrderNo() {
        return thirdOrderNo;
    }

    public void setThirdOrderNo(String thirdOrderNo) {
        this.thirdOrderNo = thirdOrderNo;
    }

    /**
     * Returns tableId, the same value DeskInfoModelCursor.put passes as the key and then
     * overwrites with the id the store returns.
     */
    @Override
    public long getId() {
        return tableId;
    }

    public String getParentTermId() {
        return parentTermId;
    }

    public void setParentTermId(String parentTermId) {
        this.parentTermId = parentTermId;
    }

    public String getServiceChargeListJson() {
        return serviceChargeListJson;
    }

    public void setServiceChargeListJson(String serviceChargeListJson) {
        this.serviceChargeListJson = serviceChargeListJson;
    }

    public String getEatingModel() {
        return eatingModel;
    }

    public void setEatingModel(String eatingModel) {
        this.eatingModel = eatingModel;
    }

    /**
     * True only when tableState is "02" and isPrintSettleList is "1". Any other value, including
     * "", gives false.
     */
    public boolean isPrePrintStatus() {
        return isOrderStatus() && "1".equals(isPrintSettleList);
    }

    /**
     * Copies order state from a server payload. The org.json opt getters give 0 for a missing
     * number and "" for a missing string, so absent keys clear old values instead of keeping them,
     * and deskStatus and lightStatus can end up "" this way.
     */
    public void loadInfo(JSONObject data) {
        orderNo = data.optLong("orderNo");
        eatingModel = data.optString("eatingModel");
        orderAmt = data.optLong("orderDisAmt");
        curSeatNum = data.optLong("guestsCount");
        tableState = data.optString("tableState");
        totalGoodsNum = data.optLong("totalGoodsNum");
        openTm = data.optString("openTm");
        recUpdTm = data.optString("recUpdTm");
        isOrderLocked = data.optString("isOrderLocked");
        thirdOrderNo = data.optString("thirdOrderNo");
        seatingNo = data.optString("seatingNo");
        deskStatus=data.optString("deskStatus");
        lightStatus=data.optString("lightStatus");
        tableRemarks=data.optString("tableRemarks");

        // Only these two flags fall back to "0" when missing or empty, and no other field gets a
        // fallback.
        if (TextUtils.isEmpty(isOrderLocked)) {
            isOrderLocked = "0";
        }
        isPrintSettleList = data.optString("isPrintSettleList");
        if (TextUtils.isEmpty(isPrintSettleList)) {
            isPrintSettleList = "0";
        }

    }

    /**
     * Writes deskStatus, lightStatus and tableRemarks into extJson and returns it, so it must run
     * before a put for those values to be stored. If building the JSON fails, the previous extJson
     * is returned unchanged.
     */
    public String packageExtJson(){
        JSONObject obj=new JSONObject();
        try {
            obj.put("deskStatus",deskStatus);
            obj.put("lightStatus",lightStatus);
            obj.put("tableRemarks",tableRemarks);
            extJson=obj.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return extJson;
    }

    /**
     * Reverse of packageExtJson. An empty or malformed extJson leaves the three fields as they
     * are, while a valid object that lacks a key sets that field to "".
     */
    public void parseExtJson(){
        if(TextUtils.isEmpty(extJson)){
            return;
        }
        try {
            JSONObject obj=new JSONObject(extJson);
            deskStatus=obj.optString("deskStatus");
            lightStatus=obj.optString("lightStatus");
            tableRemarks=obj.optString("tableRemarks");
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    //检测时间未超过两分钟
    public boolean checkOpenTimeSame(String tm) {
        // Identical strings, including both null, match without any parsing.
        if (TextUtils.equals(tm, openTm)) {
            return true;
        }
        try {
            // Otherwise both are parsed with the local default format and must lie within 120000
            // ms of each other, so times 90 seconds apart match and times 121 seconds apart do
            // not. A parse failure or a null value returns false.
            long oldTm = TimeZoneUtils.DEFAULT_DATE_FORMAT_LOCAL.parse(tm).getTime();
            long curTm = TimeZoneUtils.DEFAULT_DATE_FORMAT_LOCAL.parse(openTm).getTime();
            return Math.abs(oldTm - curTm) <= 2 * 60 * 1000;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Returns the order side to a free table with state "00". openTm, totalGoodsNum, eatingModel,
     * lightStatus and the layout fields are left as they were.
     */
    public void reset() {
        hasNormalStandard = null;
        tableState = "00";
        orderNo = 0;
        orderAmt = 0;
        curSeatNum = 0;
        thirdOrderNo = "";
        seatingNo="";
        tableRemarks="";
        isOrderLocked = "0";
        isPrintSettleList = "0";
        deskStatus="00";
    }

    /**
     * True when eatingModel is "02".
     */
    public boolean isAllBefourPay() {
        return "02".equals(eatingModel);
    }

    public boolean isFreeStatus() {
        return "00".equals(tableState);
    }

    public boolean isOpenStatus() {
        return "01".equals(tableState);
    }

    public boolean isWaitClear() {
        return "04".equals(tableState);
    }

    public boolean isErrorStatus() {
        return "03".equals(tableState);
    }

    public boolean isOrderStatus() {
        return "02".equals(tableState);
    }

    /**
     * Copies order state and timing from another record. Identity (termId, tableId),
     * totalGoodsNum, the lock and print flags, and lightStatus are not copied.
     */
    public void copyDeskInfoModel(DeskInfoModel deskInfoModel) {
        this.orderNo = deskInfoModel.orderNo;
        this.thirdOrderNo = deskInfoModel.thirdOrderNo;
        this.eatingModel = deskInfoModel.eatingModel;
        this.tableState = deskInfoModel.tableState;
        this.curSeatNum = deskInfoModel.curSeatNum;
        this.orderAmt = deskInfoModel.orderAmt;
        this.seatingNo=deskInfoModel.seatingNo;



        this.openTimeStr = deskInfoModel.openTimeStr;// 自主开台的上一个人或者第一次开台信息
        this.recUpdTm = deskInfoModel.recUpdTm;
        this.openTm = deskInfoModel.openTm;
        this.deskStatus=deskInfoModel.deskStatus;
        this.tableRemarks=deskInfoModel.tableRemarks;

    }

    /**
     * Returns orderNo as text, so 0 becomes "0".
     */
    public String getActionId() {
        return orderNo + "";
    }

    /**
     * Any orderNo below 100 counts as no order, which covers the default 0 left by reset.
     */
    public boolean isEmptyOrder() {
        return orderNo < 100;
    }

    /**
     * A child record needs a parentTermId longer than three characters, so the "" that
     * parseWithJSON stores for a missing key gives false.
     */
    public boolean isChildDeskModel() {
        return !TextUtils.isEmpty(parentTermId) && parentTermId.length() > 3;
    }

    /**
     * Loads the table's fixed layout from a server object and leaves order state alone, except
     * seatingNo and tableRemarks, which it also overwrites.
     */
    public void parseWithJSON(JSONObject obj) {
        tableId = obj.optLong("tableId");
        areaId = obj.optLong("areaId");
        termId = obj.optString("termId");
        tableNm = obj.optString("tableNm");
        parentTermId = obj.optString("parentTermId");
        tableSn = obj.optLong("tableSn");
        seatNum = obj.optLong("seatNum");
        tmSerialNo = obj.optString("tmSerialNo");
        qrCodeUrl = obj.optString("qrCodeUrl");
        tableQrCodeUrl=obj.optString("tableQrCodeUrl");
        redirectQrCodeUrl=obj.optString("redirectQrCodeUrl");
        seatingNo=obj.optString("seatingNo");
        tableRemarks=obj.optString("tableRemarks");

        try {
            // optJSONArray returns null for a missing or non-array key, so toString throws here
            // and the catch stores "".
            serviceChargeListJson = obj.optJSONArray("serviceChargeList").toString();
        } catch (Exception e) {
            e.printStackTrace();
            serviceChargeListJson = "";
        }

    }

    /**
     * Applies an order to the table and forces state "02". Unlike syncOrderModel, it also sets the
     * guest count and the goods count.
     */
    public void parseWithOrderModel(OrderModel orderModel) {
        this.setOrderNo(orderModel.getOrderNo());
        this.setThirdOrderNo(orderModel.getThirdOrderNo());
        this.setEatingModel(orderModel.getOrderModel());
        this.setCurSeatNum(orderModel.getGuestsCount());
        this.setOrderAmt(orderModel.getCashierDisAmt());
        this.setTotalGoodsNum((long) orderModel.getProductCount());
        this.setTableState("02");
        this.setIsOrderLocked(orderModel.getIsOrderLocked());
        this.setIsPrintSettleList(orderModel.getIsPrintSettleList());


    }

    /**
     * The first call parses serviceChargeListJson into ServiceChargeModel objects, and empty text
     * gives an empty list. Later calls return the same list. If the text is not a JSON array, the
     * error is logged and null is returned, and the next call parses again.
     */
    public List<ServiceChargeModel> getServiceChargeList() {
        if (serviceChargeList == null) {
            if (TextUtils.isEmpty(serviceChargeListJson)) {
                serviceChargeList = new ArrayList<>(1);
            } else {
                try {
                    JSONArray array = new JSONArray(serviceChargeListJson);
                    serviceChargeList = new ArrayList<>(array.length());
                    JSONObject objJson;
                    for (int i = 0; i < array.length(); i++) {
                        objJson = array.optJSONObject(i);
                        ServiceChargeModel model = new ServiceChargeModel();
                        model.parseWithJSON(objJson);
                        serviceChargeList.add(model);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return serviceChargeList;
    }

    /**
     * Two records are equal when their termId values are equal, whatever their tableId or order
     * state. hashCode uses the same field, so sets and maps treat records that share a termId as
     * one.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        DeskInfoModel that = (DeskInfoModel) o;
        return Objects.equals(termId, that.termId);
    }

    /**
     * Refreshes the order fields from an order and forces state "02", leaving the guest count and
     * goods count untouched.
     */
    public void syncOrderModel(OrderModel orderModel) {
        this.setOrderNo(orderModel.getOrderNo());
        this.setThirdOrderNo(orderModel.getThirdOrderNo());
        this.setTableState("02");
        this.setOrderAmt(orderModel.getCashierDisAmt());
        this.setEatingModel(orderModel.getOrderModel());
        this.setIsOrderLocked(orderModel.getIsOrderLocked());
        this.setIsPrintSettleList(orderModel.getIsPrintSettleList());
    }

    public long getReserveNo() {
        return reserveNo;
    }

    public void setReserveNo(long reserveNo) {
        this.reserveNo = reserveNo;
    }

    /**
     * Reservation linked to the table, which DeskInfoModelCursor.put does not write.
     */
    private DeskReserveModel deskReserveModel;

    public DeskReserveModel getDeskReserveModel() {
        return deskReserveModel;
    }

    public void setDeskReserveModel(DeskReserveModel deskReserveModel) {
        this.deskReserveModel = deskReserveModel;
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(termId);
    }

    public String getTableRemarks() {
        return tableRemarks;
    }

    public void setTableRemarks(String tableRemarks) {
        this.tableRemarks = tableRemarks;
    }

    public long getEatEndTime() {
        return eatEndTime;
    }

    public void setEatEndTime(long eatEndTime) {
        this.eatEndTime = eatEndTime;
    }

    public String getDeskStatus() {
        return deskStatus;
    }

    public void setDeskStatus(String deskStatus) {
        this.deskStatus = deskStatus;
    }

    /**
     * Primitive overload, the one DeskInfoModelCursor.put calls to store the assigned id.
     */
    public void setTableId(long tableId) {
        this.tableId = tableId;
    }

    public String getSeatingNo() {
        return seatingNo;
    }

    public void setSeatingNo(String seatingNo) {
        this.seatingNo = seatingNo;
    }

    public String getTableQrCodeUrl() {
        return tableQrCodeUrl;
    }

    public void setTableQrCodeUrl(String tableQrCodeUrl) {
        this.tableQrCodeUrl = tableQrCodeUrl;
    }

    public String getQrCodeUrl() {
        return qrCodeUrl;
    }

    public void setQrCodeUrl(String qrCodeUrl) {
        this.qrCodeUrl = qrCodeUrl;
    }

    public String getRedirectQrCodeUrl() {
        return redirectQrCodeUrl;
    }

    public void setRedirectQrCodeUrl(String redirectQrCodeUrl) {
        this.redirectQrCodeUrl = redirectQrCodeUrl;
    }

    /**
     * The three QR link fields are filled by parseWithJSON and written by DeskInfoModelCursor.put.
     */
    private String qrCodeUrl;//除了扫码点餐的二维码可能还有其他的

    private String tableQrCodeUrl;//整台点餐的二维码

    private String redirectQrCodeUrl;//跳转二维码下单链接

    public String getExtJson() {
        return extJson;
    }

    public void setExtJson(String extJson) {
        this.extJson = extJson;
    }

    public String getLightStatus() {
        return lightStatus;
    }

    public void setLightStatus(String lightStatus) {
        this.lightStatus = lightStatus;
    }

    /**
     * Prints only the name, both ids, both open flags and tableState.
     */
    @Override
    public String toString() {
        return "DeskInfoModel{" +
                "tableNm='" + tableNm + '\'' +
                ", termId='" + termId + '\'' +
                ", tableId=" + tableId +
                ", isFirstOpenDesk=" + isFirstOpenDesk +
                ", isClearAndOpen=" + isClearAndOpen +
                ", tableState='" + tableState + '\'' +
                '}';
    }
}
