/*
 * Builds the identifiers a payment client needs: third-party order and item numbers,
 * repeat-payment numbers, daily meal pickup codes and seating numbers. Each one joins a formatted
 * current time with a counter kept in DBSharedUtil under the keys declared here. Every method that
 * reads and writes a counter is static synchronized, so concurrent callers cannot issue the same
 * index. addMealCode exists so that a caller can advance the meal counter after a code has already
 * been used elsewhere.
 */
package com.talvatia.pay.saas.utils;

import android.text.TextUtils;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.http.utils.Convert;
import com.talvatia.pay.saas.LMAppConfig;
import com.talvatia.pay.saas.config.SSAppConfig;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Random;

public class ServerUtils {

    /**
     * Gives a 12-digit stamp, from a two-digit year through the seconds, for use as the time part
     * of third-party order and detail numbers.
     */
    public static final SimpleDateFormat orderDf = new SimpleDateFormat("yyMMddHHmmss");
    //需要同步下单索引
    public static final String KEY_NEXT_ORDER_INDEX = "KEY_NEXT_INDEX";
    //需要同步子订单索引
    public static final String KEY_NEXT_DETAIL_INDEX = "KEY_DETAIL_INDEX";
    //商品取餐号 索引
    public static final String KEY_MEAL_CODE_INDEX = "KEY_MEAL_CODE_INDEX";

    /**
     * 商品取餐号时间
     */
    public static final String KEY_MEAL_CODE_TIME = "KEY_MEAL_CODE_TIME";
    /**
     * 脱机标识
     */
    public static final String KEY_OFFLINE_ENABEL = "KEY_OFFLINE_ENABEL";

    public static final String KEY_NEXT_SEATING_NO = "KEY_NEXT_SEATING_NO";

    public static String getTime(){
        Date date = new Date(System.currentTimeMillis());
        return orderDf.format(date);
    }

    //生成secondOrderNo
    public static String nextSecondOrderNo(String phoneOrderNo){
        Date date = new Date(System.currentTimeMillis());
        // nextInt(99) returns 0 to 98, and this pads it to two digits.
        String nextNo = String.format("%02d",new Random().nextInt(99));
        nextNo = DateFormatCacher.getDDHHmmss().format(date) + nextNo;

        String nextOrderNo = "";
        // Parsing to long and back removes any leading zero from the date prefix, so the result
        // can be one character shorter than the concatenated string.
        nextOrderNo = nextOrderNo+Long.parseLong(nextNo);

        Logger.i("【 多次支付】 " + phoneOrderNo + " 生成 secondOrderNo = "+nextOrderNo);
        return nextOrderNo;
    }

    public synchronized static String nextThirdOrderNo(String tag,String key){
        String time = getTime();
        String code = ServerUtils.getNextCode(KEY_NEXT_ORDER_INDEX);
        // The result is the key prefix, then 12 time digits, then a 3-digit index from
        // getNextCode.
        String nextOrderNo = key + time + code;
        XLog.d((TextUtils.isEmpty(tag) ? "" : tag) + " 创建第三方订单号="+nextOrderNo + " (" + key + " "+ time +" "+ code +")");
        return nextOrderNo;
    }

    public static String nextThirdDetailNo(String tag,String key){
        return nextThirdDetailNo(tag,key, 0);
    }

    public synchronized static String nextThirdDetailNo(String tag,String key,long num){
        String nextDetailNo = "";
        // A caller-supplied num above 100 is used directly as "P"+num. The default of 0 and
        // anything up to 100 produce "P" + key + time + the next detail index.
        if(num > 100){
            nextDetailNo = "P"+num;
        }else {
            nextDetailNo = getTime();
            String code = ServerUtils.getNextCode(KEY_NEXT_DETAIL_INDEX);
            nextDetailNo = "P" + key + nextDetailNo + code;
        }
        XLog.d((TextUtils.isEmpty(tag) ? "" : tag) + " 创建商品第三方单号="+nextDetailNo) ;
        return nextDetailNo;
    }


    public synchronized static String getNextMealCode(){
        return getNextMealCode(true);
    }

    public synchronized static String getNextMealCode(boolean isGen){
        // A value of -1 in either read means nothing has been stored yet.
        int code = DBSharedUtil.get(KEY_MEAL_CODE_INDEX, -1);
        long curTime = DBSharedUtil.get(KEY_MEAL_CODE_TIME, -1L);
        if(curTime>=1){
            try {
                Date codeDate = new Date(curTime);
                SimpleDateFormat sdf10 = DateFormatCacher.getSDF10();
                String codeDateStr = sdf10.format(codeDate);
                // Both instants are formatted with SDF10 and parsed back, so the comparison only
                // sees what that pattern keeps. Any difference resets the code.
                Date time = sdf10.parse(sdf10.format(new Date(System.currentTimeMillis())));
                Date codeTime = sdf10.parse(codeDateStr);
                int result = Math.abs(time.compareTo(codeTime));
                if(result>0){
                    //codeTime与time不是同一天，清0标识需要重新获取取餐号
                    code = -1;
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }else {
            //没有取餐号时间记录，重新获取取餐号
            code = -1;
        }
        // A code below the start or above the end restarts at the start. With start 1 and end 200,
        // a stored 201 returns "001".
        if(code < SSAppConfig.getSpShopInfoConfig().getMealCodeStart()){
            code = SSAppConfig.getSpShopInfoConfig().getMealCodeStart();
        }else if(code > SSAppConfig.getSpShopInfoConfig().getMealCodeEnd()){
            code = SSAppConfig.getSpShopInfoConfig().getMealCodeStart();
        }
        String mealCode = String.format("%03d", code);
        // With isGen false the next code is only previewed; it is not consumed.
        if(isGen){
            DBSharedUtil.put(KEY_MEAL_CODE_INDEX, code+1);
            DBSharedUtil.put(KEY_MEAL_CODE_TIME,System.currentTimeMillis());
        }
        return mealCode;
    }
    /**
     *@描述: 如果云端返回的orderStatus=1，就生成取餐号入库
     * 主要是处理：客户端生成了新的取餐号，但是通信超时，云端实际已经下单成功
     * 于是，本地越号，下次又生成相同的取餐号
    */

    public static synchronized void addMealCode(String mealCode) {
        int code = DBSharedUtil.get(KEY_MEAL_CODE_INDEX, -1);
        if(code < SSAppConfig.getSpShopInfoConfig().getMealCodeStart()){
            code = SSAppConfig.getSpShopInfoConfig().getMealCodeStart();
        }
        if(code > SSAppConfig.getSpShopInfoConfig().getMealCodeEnd()){
            code = SSAppConfig.getSpShopInfoConfig().getMealCodeStart();
        }
        String result = String.format("%03d", code);
        // The counter moves only when mealCode matches the code that would be issued next. Any
        // other value leaves the counter unchanged.
        if(result.equals(mealCode)){
            DBSharedUtil.put(KEY_MEAL_CODE_INDEX,code+1);
            DBSharedUtil.put(KEY_MEAL_CODE_TIME,System.currentTimeMillis());
        }
    }

    /**
     * 获取下单号
     * @return
     */
    public static synchronized String getNextCode(String key){
        // The stored value is the last index that was issued. A missing or non-positive value
        // gives 1, and 999 wraps to 1, so codes run "001" to "999".
        int curIndex = DBSharedUtil.get(key, -1);
        int nextIndex = 1;
        if(curIndex>=1){
            nextIndex = curIndex + 1;
            if(nextIndex>999){
                nextIndex = 1;
            }
        }
        DBSharedUtil.put(key, nextIndex);
        String code = String.format("%03d",nextIndex);
        return code;
    }


    /**
     * 業務上下单时间
     * @return
     */
    public static String getDateTime(){
        Date date = new Date(System.currentTimeMillis());
        return DateFormatCacher.getYYYY_MM_dd_HHmmss().format(date);
    }

    /**
     * 获得取号单号
     * 每秒10次循环
     */
    public static synchronized String getNextSeatingNo(){
        String nextDetailNo = DateFormatCacher.getDDHHmmss().format(new Date(System.currentTimeMillis()));
        // A separate counter key is stored for each ddHHmmss second.
        String nextKey = KEY_NEXT_SEATING_NO + "_" + nextDetailNo;
        int curIndex = DBSharedUtil.get(nextKey, 0);
        curIndex++;
        // Within one second the calls yield 1, 2, up to 9, then 0. An eleventh call in the same
        // second repeats 1.
        if(curIndex > 9){
            curIndex = 0;
        }
        DBSharedUtil.put(nextKey,curIndex);
        //长数字
        String longNum = LMAppConfig.shopId+nextDetailNo + curIndex;
        //长字母62进制
        nextKey = Convert.encodeCustomRadix(Long.parseLong(longNum) , "0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ", 62);
        Logger.i("【重新生成seatingNo】 seatingNo="+nextKey+" (raw="+longNum+")");
        return nextKey;
    }

}
