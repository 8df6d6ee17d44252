/*
 * Persists one payment terminal configuration as an ObjectBox entity: how it pays, which
 * environment, the pay and third-party pay ids, network address and port, serial port settings,
 * credentials and extra parameters kept as a JSON string. PosSettingModelCursor writes these
 * fields and PosSettingModel_ describes them to the store. toString masks the key and password,
 * and getTestAmt reads the currency from the extra parameters to choose a test amount.
 */
package com.talvatia.pay.saas.model;

import org.json.JSONObject;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;
import io.objectbox.annotation.Transient;

/**
 * pos机配置列表
 */
@Entity
public class PosSettingModel extends DBBaseModel {

    /**
     * 设备信息
     */
    public @Id
    long id; //id
    /**
     * payMethod defaults to 1 and envType to 0, and both id strings default to "" rather than
     * null, so the cursor stores them even for a new entity that never set them.
     */
    public int payMethod = 1; //支付方式
    public int envType = 0;//环境类型
    public String payId = "";// 支付类型
    public String thirdPayId = "";//三方支付类型id
    public String apiKey;//key
    public String ip;//ip
    public int port;//端口
    public String otherParams;//其他原始参数(json字符串)
    public String account;//账号
    public String password;//密码
    public String serialPath;//串口路径
    public String baudRate;//波特率

    @Transient //跳过字段
    public boolean needSaveConfig;

    @Override
    public long getId() {
        return id;
    }

    public String getPayId() {
        return payId;
    }

    public void setPayId(String payId) {
        this.payId = payId;
    }

    public String getApiKey() {
        return apiKey;
    }

    public void setApiKey(String apiKey) {
        this.apiKey = apiKey;
    }

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public int getPort() {
        return port;
    }

    public void setPort(int port) {
        this.port = port;
    }

    public String getOtherParams() {
        return otherParams;
    }

    public void setOtherParams(String otherParams) {
        this.otherParams = otherParams;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getSerialPath() {
        return serialPath;
    }

    public void setSerialPath(String serialPath) {
        this.serialPath = serialPath;
    }

    public String getBaudRate() {
        return baudRate;
    }

    public void setBaudRate(String baudRate) {
        this.baudRate = baudRate;
    }

    public String getThirdPayId() {
        return thirdPayId;
    }

    public void setThirdPayId(String thirdPayId) {
        this.thirdPayId = thirdPayId;
    }

    public int getPayMethod() {
        return payMethod;
    }

    public void setPayMethod(int payMethod) {
        this.payMethod = payMethod;
    }

    public int getEnvType() {
        return envType;
    }

    public void setEnvType(int envType) {
        this.envType = envType;
    }

    @Override
    public String toString() {
        // apiKey and password are printed as fixed asterisks so logging this object does not show
        // them; the other fields appear as stored, a null showing as "null".
        return "PosSettingModel{" +
                "id=" + id +
                ", payId='" + payId + '\'' +
                ", thirdPayId='" + thirdPayId + '\'' +
                ", ip='" + ip + '\'' +
                ", port=" + port +
                ", otherParams='" + otherParams + '\'' +
                ", account='" + account + '\'' +
                ", serialPath='" + serialPath + '\'' +
                ", baudRate='" + baudRate + '\'' +
                ", apiKey='" + "******" + '\'' +
                ", password='" + "******" + '\'' +
                '}';
    }

    /**
     * Example: otherParams {"currency":"jpy"} gives 10000 because the match ignores case, any
     * other or missing currency gives 100, and null or malformed JSON is caught and also gives
     * 100.
     */
    public long getTestAmt(){
        long testAmount = 100L;
        try {
            JSONObject jsonObject = new JSONObject(otherParams);
            String currency = jsonObject.optString("currency");
            if("JPY".equalsIgnoreCase(currency)){//日元
                testAmount = 10000L;
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return testAmount;
    }
}
