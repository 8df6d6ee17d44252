/*
 * Asks MessageType.VIP_UPDATE receivers to refresh member data for a query text and an openId.
 */
package com.talvatia.pay.saas.message;

import com.talvatia.pay.baselibrary.Messaage.BaseMessage;
import com.talvatia.pay.baselibrary.Messaage.MessageType;

/********
 * <pre>
 *     desc   :通知跟新会员相关信息
 * </pre>
 */
public class VipUpdateMessage extends BaseMessage {
    public String queryVipTxt ="";//更新会员信息的数据参数。是纯数字的时候查询手机号，
    // 不是纯数字的时候查询姓名。
    // 特殊情况：姓名为纯数字的时候写手机号，因为手机号姓名空格并返不查询全拼
    public boolean isCharge = false;//如果此参数有值函数会直接充值
    public VipUpdateMessage(String param, String openId){
        what = MessageType.VIP_UPDATE;
        this.queryVipTxt = param;
        this.openId = openId;
    }

    /**
     * Its initializer runs before the constructor body, so the constructor's openId wins even
     * though this field is declared below it.
     */
    public String openId = "";
}
