package com.talvatia.pay.saas.message;

import com.talvatia.pay.baselibrary.Messaage.BaseMessage;

/********
 * <pre>
 *     desc   : 登录微信code
 * </pre>
 */
public class WxLoginCodeMessage extends BaseMessage {
    public String code = "";
    /**
     * Fixed what code 55; passing null replaces the empty-string default.
     */
    public WxLoginCodeMessage(String code){
        what = 55;
        this.code = code;
    }
}
