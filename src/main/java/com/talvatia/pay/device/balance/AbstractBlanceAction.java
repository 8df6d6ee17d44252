/*
 * Base for scale drivers that keeps the config, the context and two listeners, and turns raw
 * reading text into weight callbacks. Subclasses implement startWeight and stopWeight, call
 * notifyOpen when a device opens or fails to open, and call notifyWeight with each text reply;
 * notifyWeight splits that text into a number and an optional unit.
 */
package com.talvatia.pay.device.balance;

import android.content.Context;
import android.util.Log;

import com.talvatia.pay.device.action.BaseAction;
import com.talvatia.pay.device.listener.OnActionCallback;
import com.talvatia.pay.device.listener.OnWeightCallback;
import com.talvatia.pay.saas.config.model.BalanceConfig;

public abstract class AbstractBlanceAction implements BaseAction<BalanceConfig, OnActionCallback> {
    public static final String TAG=AbstractBlanceAction.class.getSimpleName();
    /**
     * Receives open results only, through notifyOpen; while null those results are just logged.
     */
    private OnActionCallback callback;
    protected BalanceConfig config;
    protected Context        context;
    /**
     * Receives parsed readings from notifyWeight; while null, readings are only logged.
     */
    private OnWeightCallback onWeightCallback;

    /**
     * 初始化context或在set函数中初始化context
     *
     * @param context
     */
    public AbstractBlanceAction(Context context) {
        this.context = context;

    }

    /**
     * Leaves context null, so subclasses that build devices from it need the other constructor.
     */
    public AbstractBlanceAction() {
        super();
    }

    @Override
    public void setConfig(BalanceConfig config) {
        this.config = config;
    }

    @Override
    public BalanceConfig getConfig() {
        return this.config;
    }


    @Override
    public void setActionCallback(OnActionCallback callback) {
        this.callback = callback;
    }


    /**
     * 设置回调方法
     *
     * @param onWeightCallback
     */
    public void setOnWeightCallback(OnWeightCallback onWeightCallback) {
        this.onWeightCallback = onWeightCallback;
    }

    /**
     * 通知状态
     *
     * @param res
     * @param cmd
     * @param data
     */
    protected void notifyWeight(boolean res, String cmd, String data) {
        Log.d(TAG,"notifyWeight:"+res+" "+cmd+"  "+data);
        if(onWeightCallback!=null){
            // Stays 0 when data is null or its first token is not a number.
            double weight=0;
            String unit=null;
            if(data!=null){
                // Trimmed text is split on single spaces: " 1.250 kg " gives tokens "1.250" and
                // "kg", so weight 1.25 and unit "kg"; "abc" fails to parse, so weight stays 0 and
                // unit stays null because the unit is read only after a successful parse.
                String[] splitData=data.trim().split(" ");
                try{
                    weight=Double.parseDouble(splitData[0]);
                    if(splitData.length>1){
                        unit=splitData[1];
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
            onWeightCallback.onWeightNotify(false,cmd,weight,unit,true);
        }
    }

    /**
     * 获取数据
     *
     * @throws Exception
     */
    public abstract void startWeight() throws Exception;

    /**
     * 停止获取
     *
     * @throws Exception
     */
    public abstract void stopWeight() throws Exception;

    /***
     * 通知打开结果
     *
     * @param b
     * @param msg
     */
    protected void notifyOpen(boolean b, String msg) {
        Log.d(TAG,"notifyOpen "+b+" "+msg);
        if (callback != null) {
            callback.onOpenResult(b, msg);
        }
    }

}
