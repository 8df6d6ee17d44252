/*
 * Member information shown after a short phone lookup. fromMemberInfo copies a MemberInfoModel
 * into display fields and keeps the source object and its balance. getShowVipName picks the real
 * name when there is one and falls back to the user name.
 */
package com.talvatia.pay.saas.model.vip;

import android.text.TextUtils;

import com.talvatia.pay.saas.jarmodel.member.MemberInfoModel;
import com.talvatia.pay.saas.model.BaseModel;

public class QueryShortPhoneVipInfoModel extends BaseModel {

    public String imgUrl="";//持卡者图片路径
    public String mchntCd="";//持卡者所在商户号
    public String openId="";//持卡者openId,
    public String phone="";//持卡者电话
    public MemberInfoModel memberInfoModel;
    public Long balance;

    private String realName="";// 持卡者真实姓名
    private String userName="--";// 持卡者用户名

    public String levelName="--";//等级名称
    public String levelValue="";//等级值
    public String trdBalance="";//实时余额,
    public String freeBalance="";//赠送金额,
    public String pwdFlag="";//是否设置过支付密码，1是，0否
    public String shopId="";
    public String firstName="";
    public String hasBalCard="";//是否有产权卡 1是 0否

    /**
     * openId, phone and imgUrl turn null into an empty string. The real name, user name and level
     * name are copied as they are. A null from the source therefore replaces the "--" defaults
     * with null.
     */
    public static QueryShortPhoneVipInfoModel fromMemberInfo(MemberInfoModel infoModel){
        QueryShortPhoneVipInfoModel model = new QueryShortPhoneVipInfoModel();
        model.openId = infoModel.getOpenId()!=null?infoModel.getOpenId():"";
        model.phone = infoModel.getPhone()!=null?infoModel.getPhone():"";
        model.imgUrl = infoModel.getImgUrl()!=null?infoModel.getImgUrl():"";
        model.setRealName(infoModel.getRealName());
        model.setUserName(infoModel.getUserName());
        model.levelName = infoModel.getLevelName();
        model.memberInfoModel = infoModel;
        model.balance =infoModel.getBalance();
        return model;
    }

    public String getShowVipName(){
        // TextUtils.isEmpty treats both null and "" as missing. In either case the user name is
        // returned, and that user name can itself be null after fromMemberInfo.
        if(!TextUtils.isEmpty(realName)){
            return realName;
        }
        return userName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
