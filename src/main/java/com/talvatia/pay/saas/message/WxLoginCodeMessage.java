/*
 * Carries the code string for MessageType.AUTH_WX_LOGIN; a null argument replaces the empty
 * default with null.
 */
package com.talvatia.pay.saas.message;

import com.talvatia.pay.baselibrary.Messaage.BaseMessage;
import com.talvatia.pay.baselibrary.Messaage.MessageType;

/********
 * <pre>
 *     desc   : 登录微信code
 * </pre>
 */
public class WxLoginCodeMessage extends BaseMessage {
    public String code = "";
    public WxLoginCodeMessage(String code){
        what = MessageType.AUTH_WX_LOGIN;
        this.code = code;
    }
}
