package com.talvatia.pay.saas.model;

/**
 * Member link to an outside channel; a member can have several of these.
 */
public class FMACustomerChannel extends BaseModel{
  //(String)沃尔玛返回的会员channel_id，唯一主键
  public String channelId;
  //(String)商户号，只有富有的是唯一，其他渠道可能重复
  public String partnerId;
  //(String)自增id
  public String memberId;
  //(String)渠道编码（01沃尔玛，02mpos）
  public String thirdPartyCode;
  //(String)首次注册类型（01沃尔玛，02mpos）
  public String registerType;
  //(String)沃尔玛返回的会员ID 唯一
  public String cardId;
  //(String)沃尔玛返回的会员，普通是mobile这里没使用
  public String cardCode;
  //(String)对应付款用户的编号
  public String unionId;
  //(String)创建时间
  public String createTime;
  //(long)更新时间
  public long updateTime;
  //(String)渠道类型（1-沃尔玛, 2-mpos, 3-fm）
  public String channelCode;
}
