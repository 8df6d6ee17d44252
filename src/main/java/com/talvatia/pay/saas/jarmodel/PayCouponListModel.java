/*
 * Summarizes a queried group of coupons. parseWithJSON reads the header fields and the coupons
 * array and tags each coupon with the group's third-party type. parseCoupon then rebuilds the
 * summary from the list: title, face value, minimum spend, and the summed count, times count and
 * times used. setList runs the same summary, so the list and its totals match however the list is
 * set. An optional maitonConsumeInfo object becomes a MaitonInfoModel.
 */
package com.talvatia.pay.saas.jarmodel;

import android.text.TextUtils;

import com.talvatia.pay.baselibrary.util.ObjectJsonMapper;
import com.talvatia.pay.saas.db.R;
import com.talvatia.pay.saas.model.BaseModel;
import com.talvatia.pay.translate.I18nUtils;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import org.json.JSONObject;

// 查询到的所有券列表
public class PayCouponListModel extends BaseModel {

    // 验证token
    private String verifyToken = "";

    public String getVerifyToken() {
        return verifyToken;
    }

    public void setVerifyToken(String verifyToken) {
        this.verifyToken = verifyToken;
    }

    private String thirdProductId;

    public String getThirdProductId() {
        return thirdProductId;
    }

    public void setThirdProductId(String thirdProductId) {
        this.thirdProductId = thirdProductId;
    }

    private List<PayCouponModel> list;

    public List<PayCouponModel> getList() {
        return list;
    }

    public String getDealTitle() {
        return dealTitle;
    }

    public long getDealValue() {
        return dealValue;
    }

    public long getCouponBuyPrice() {
        return couponBuyPrice;
    }

    public int getCount() {
        return count;
    }

    //次卡
    public int getTimesCount() {
        return timesCount;
    }

    //使用次数
    public int getTimesUsed() {
        return timesUsed;
    }

    /**
     * Replacing the list without this call would leave dealTitle, count and the times totals
     * describing the old list.
     */
    public void setList(List<PayCouponModel> list) {//设置并重新汇总
        this.list = list;
        parseCoupon();
    }

    private String payType;

    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public void parseWithJSON(JSONObject json) {
        verifyToken = json.optString("verifyToken");
        payType = json.optString("payType");
        receiptChannel = json.optString("receiptChannel");
        couponTypeTitle = json.optString("couponTypeTitle");
        dealTitle = json.optString("dealTitle");
        couponExtraInfo = json.optString("couponExtraInfo");

        // 第三方券类型
        String thirdCouponType = json.optString("thirdCouponType");

        // The coupons field is read as a string and mapped into PayCouponModel objects through a
        // Gson TypeToken; the null check below covers a null result.
        List<PayCouponModel> smpCoupons = ObjectJsonMapper.parseJsonList(
                json.optString("coupons"), new TypeToken<List<PayCouponModel>>() {
                });

        if (null != smpCoupons) {
            if (smpCoupons.size() > 0) {
                for (PayCouponModel coupon : smpCoupons) {
                    // parseData runs on each coupon before parseCoupon reads its fields, and every
                    // coupon gets the same thirdCouponType from the group.
                    coupon.parseData();
                    coupon.setThirdCouponType(thirdCouponType);//第三方券类型
                }
            }
        }
        // Assigned even when null, in which case parseCoupon resets the summary to an empty title
        // and zero counts.
        list = smpCoupons;
        parseCoupon();

        JSONObject maitonConsumeInfo = json.optJSONObject("maitonConsumeInfo");
        // Replaced on every parse: absent info sets the field back to null, so callers must
        // null-check getMaitonInfoModel.
        if (maitonConsumeInfo != null) {
            maitonInfoModel = new MaitonInfoModel();
            maitonInfoModel.parseWithJSON(maitonConsumeInfo);
        } else {
            maitonInfoModel = null;
        }
    }

    /******************************************************************************/
    private String dealTitle;
    private long dealValue;//券面额
    private long couponBuyPrice;
    private String couponType;//券类型 3次卡
    private long minConsume = 1;//最小消费金额
    private int count = 1;//多张券数量 默认1
    private int timesCount;//开卡次数
    private int timesUsed;//已用次数

    private MaitonInfoModel maitonInfoModel;

    // 取第一张有dealTitle的券信息, 累加开卡次数、使用次数和数量
    private void parseCoupon() {
        // These fields are reset so a new list does not inherit an earlier summary. dealValue,
        // couponBuyPrice and thirdProductId are not reset.
        minConsume = 1;
        couponType = "";
        dealTitle = "";
        count = 0;
        timesCount = 0;
        timesUsed = 0;

        if (null != list && !list.isEmpty()) {
            for (PayCouponModel model : list) {
                // Only the first coupon with a non-empty dealTitle supplies the title, minimum
                // spend, face value, buy price, type and product id; later coupons still add to
                // the totals.
                if (TextUtils.isEmpty(dealTitle)) {
                    if (!TextUtils.isEmpty(model.getDealTitle())) {

                        // Time-card coupons get the localized time-card prefix before their title.
                        dealTitle = (model.isTimeCard() ? I18nUtils.getString(R.string.ci_ka_2) : "") + model.getDealTitle();
                        minConsume = model.getMinConsume();
                        dealValue = model.getDealValue();
                        couponBuyPrice = model.getCouponBuyPrice();
                        couponType = model.getCouponType();
                        thirdProductId = model.getThirdProductId();

                        // A non-positive face value falls back to the coupon's deal price.
                        if (dealValue <= 0) {
                            dealValue = model.getDealPrice();
                        }
                    }
                }
                timesCount += model.getTimesCount();
                timesUsed += model.getTimesUsed();
                // Example: counts 1 and 2 with timesCount 5 and 0 give count 3 and timesCount 5.
                // An empty or null list leaves count at 0, not the field's initial 1.
                count = count + model.getCount();//多张券 叠加
            }
        }
    }

    public long getMinConsume() {
        // Clamps a zero or negative minimum, which can come from the chosen coupon, up to 1 and
        // stores it back.
        if (minConsume <= 0) {
            minConsume = 1;
        }

        return minConsume;
    }

    public boolean isTimeCard() {
        return "3".equals(couponType);
    }

    private String receiptChannel;

    /**
     * True only for receipt channel 1004; any other value, including an empty or null one, gives
     * false.
     */
    public boolean isOneOrderPay() {
        return "1004".equals(receiptChannel);
    }

    private String couponTypeTitle;

    public String getCouponTypeTitle() {
        return couponTypeTitle;
    }

    public MaitonInfoModel getMaitonInfoModel() {
        return maitonInfoModel;
    }

    public String getReceiptChannel() {
        return receiptChannel;
    }

    private String couponExtraInfo;

    public String getCouponExtraInfo() {
        return couponExtraInfo;
    }
}
