/*
 * Carries an order number and its notification ids, plus flags that tell a handler where the
 * notice came from, whether to store it, whether to skip the status check, and whether table cart
 * data is being refreshed. Every constructor sets the same flag defaults, so constructors differ
 * only in orderNo, fromType and the id list.
 */
package com.talvatia.pay.saas.model;

import android.text.TextUtils;

import com.talvatia.pay.saas.jarmodel.OrderModel;

import java.util.ArrayList;
import java.util.List;

/**
 * MQTT通知订单管理
 */

public class MqttOrderModel extends BaseModel {
    public String orderNo;
    public String orderStatus = "";
    public String isMealOrder = "";
    public String channelType = "01";
    public String termId = "";
    /**
     * Owned by this object; constructors copy ids into it rather than keep a caller's list.
     */
    public List<String> mqttIdList=new ArrayList<>(5);
    public OrderModel queryOrderModel=null;
    //1：mqtt 2:websocket
    public int fromType=2;
    //是否保存数据，默认为true
    public boolean saveData=true;

    //只保存订单 不做状态判断
    public boolean saveNoCheck=false;


    /**
     * 是否更新餐台购物车数据中
     * 服务时间变化：象征更改
     */
    public boolean updateTableCartList=false;

    public MqttOrderModel(){
        fromType=2;
        saveData=true;
        saveNoCheck=false;
        updateTableCartList=false;
    }

    public MqttOrderModel(String orderNo, String mqttId) {
        this.orderNo = orderNo;
        fromType=2;
        saveData=true;
        saveNoCheck=false;
        updateTableCartList=false;
        // A null or empty id is skipped, so this constructor adds only non-empty ids.
        if(!TextUtils.isEmpty(mqttId)){
            mqttIdList.add(mqttId);
        }
    }

    public MqttOrderModel(String orderNo, List<String> mqttIdList) {
        this.orderNo=orderNo;
        fromType=2;
        saveData=true;
        saveNoCheck=false;
        updateTableCartList=false;
        // Elements are copied, so later changes to the caller's list do not reach this one; a null
        // list leaves it empty.
        if(mqttIdList!=null){
            this.mqttIdList.addAll(mqttIdList);
        }
    }

    public MqttOrderModel(String orderNo){
        this.orderNo=orderNo;
        fromType=2;
        saveData=true;
        saveNoCheck=false;
        updateTableCartList=false;
    }


    public void setSaveNoCheck(boolean saveNoCheck) {
        this.saveNoCheck = saveNoCheck;
    }

    /**
     * Leaves orderNo null and the id list empty; only the source type is chosen.
     */
    public MqttOrderModel(int fromType) {
        this.fromType = fromType;
        saveData=true;
        saveNoCheck=false;
        updateTableCartList=false;
    }

    @Override
    public String toString() {
        // Omits the flags and queryOrderModel, so logs show only identity and status fields.
        return "MqttOrderModel{" +
                "orderNo='" + orderNo + '\'' +
                ", orderStatus='" + orderStatus + '\'' +
                ", isMealOrder='" + isMealOrder + '\'' +
                ", channelType='" + channelType + '\'' +
                ", termId='" + termId + '\'' +
                ", mqttIdList=" + mqttIdList +
                '}';
    }
}
