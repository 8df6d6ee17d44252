/*
 * Represents one stock document (in, return, shift or booking order) with its header fields and
 * its goods lines in detailList. Type and state are two-character code strings; the is...
 * predicates and the two text getters turn them into checks and localized labels. Several checks
 * also read the logged-in user from LoginCtrl or the current shop id from LMAppConfig, so their
 * result depends on who is signed in. isHasChangeCount walks detailList to tell whether any line's
 * edited count differs from its baseline.
 */
package com.talvatia.pay.saas.model;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import com.talvatia.pay.saas.LMAppConfig;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.login.LoginCtrl;
import com.talvatia.pay.saas.utils.StringHelp;
import com.talvatia.pay.translate.I18nUtils;

import java.util.List;

/**
 * 進貨單
 *
 */
public class LogisticsManageOrderModel extends BaseModel {

    /**
     * 訂單單號
     */
    public long orderNo;

    /**
     * 商品操作人
     */
    public String loginId;

    /**
     * 商戶門店id
     */
    public long shopId;

    /**
     * 會員號
     */
    public String mchntCd;

    /**
     * 單類別
     * 01-進貨單
     * 02 退貨單
     * 03 調貨單
     * 05 訂貨單
     */
    public String orderType;

    /**
     * 單貨物總金額
     */
    public double orderAmt = 0.0;

    /**
     * 貨物總數
     */
    public double orderCount;

    /**
     * 創建時間
     */
    public String crtTm;

    /**
     * 退貨單專屬字段
     * 完成時間
     */
    public String finshTm;

    /**
     * 完成日期
     */
    public String finshDate;

    /**
     * 退貨單
     * 單據狀態
     * 01 待審批
     * 02 審批通過
     * 03 拒絕入庫
     * 04 完成入庫-01
     * 05 完成入庫
     * 06 完成退貨
     */
    public String orderState;

    /**
     * 取消原因
     */
    public String orderCancelReason;

    /**
     * 到貨地址
     */
    public String orderAddr;

    /**
     * 到貨電話
     */
    public String orderPhone;

    /**
     * 更新時間
     */
    public String updateTime;

    /**
     * 備注1
     */
    public String reserve1;

    /**
     * 備注2
     */
    public String reserve2;

    /**
     * 備注3
     */
    public String reserve3;

    /**
     * 生產商code
     * 用於訂貨單
     */
    public long mftId;

    /**
     * Goods lines of this document. isHasChangeCount iterates this list directly, so it must be
     * set before that call; an empty list is fine.
     */
    public List<LogistiscManageGoodsModel> detailList;

    public String  isManualConfirm;

    /**
     * 審批人id
     */
    public String approveId;

    /**
     *
     * 到账
     * 01 微信
     * 02 支付宝
     * 03 刷卡
     * 04 现金
     * 05 垫付
     *
     */
    public long advancePayment;

    /**
     * 申請人id
     */
    public String applyId;

    /**
     * 生产商名
     */
    public String mftName = "";

    /**
     * 接收訂單的電話
     */
    public String receivePhone;

    /**
     * 接收訂單的商戶ID
     */
    public long transShopId;

    /**
     * 接收訂單的商戶Name
     */
    public String transShopName;

    /**
     * 進貨訂單名字
     */
    public String shopName;

    /**
     * 接收訂單的地址
     */
    public String receiveAddress;


    public double cfmOrderCount;

    /**
     * 是否部分采購
     */
    public boolean partPurchase = false;

    /**
     * Picks the baseline that the no-argument isHasChangeCount compares against; it is changed
     * through setScanInStock.
     */
    public boolean isScanInStock = false;

    private String remarks;

    /**
     * Never returns null; a missing remark comes back as an empty string.
     */
    public String getRemarks() {
        return remarks == null ? "" : remarks;
    }

    private String paidPic = "";

    public boolean hasPaidPic() {
        return !TextUtils.isEmpty(paidPic);
    }

    /**
     * Returns null rather than an empty array when there is no picture string, so callers must
     * check for null. Otherwise it splits on commas, so "a.jpg,b.jpg" gives two entries.
     * String.split drops trailing empty pieces, so "a.jpg," gives one entry.
     */
    public String[] getPaidPicList() {
        if (!hasPaidPic()) return null;
        return paidPic.split(",");
    }

    public void setScanInStock(boolean scanInStock) {
        isScanInStock = scanInStock;
    }

    /**
     * 是否為調貨單據
     * @return
     */
    public boolean isShiftProductsBill() {
        // Calls equals on orderType, so orderType must be non-null here and in the two checks
        // below, unlike the state checks, which put the literal first.
        return orderType.equals("03");
    }

    /**
     * 是否為退貨單
     * @return
     */
    public boolean isReturnProductOrder() {
        return orderType.equals("02");
    }

    /**
     * 是否為訂貨單
     *
     * @return
     */
    public boolean isBookProduct() {
        return orderType.equals("05");
    }

    //is 庫房 && is 訂貨單 && ('19','12')
    public boolean isStoreHouseBookStatusIs_19_Or_12() {
        // Requires a logged-in user, since getUserModel() is dereferenced without a null check.
        // That user check is the first && term, so it runs before the type and state tests.
        return LoginCtrl.getInstance().getUserModel().isStoreHouse() && isBookProduct() && ("19".equals(orderState) || "12".equals(orderState));
    }

    /**
     * Builds the prefix text, the amount and the currency unit, and paints the amount red. The
     * span starts at a fixed index 3, so it lines up with the amount only when the prefix string
     * is three characters long. For a five-character amount text, the span runs from index 3 to
     * index 8.
     */
    public SpannableString getTotalAmtTxt() {
        StringBuffer sb = new StringBuffer(I18nUtils.getString(R.string.zong_jia_b_4)) ;
        String amt = StringHelp.formatMoneyFen(orderAmt) ;
        sb .append(amt)
                .append(LoginCtrl.getInstance().getUserModel().getMoneyUint());
        SpannableString ss = new SpannableString(sb.toString());
        ForegroundColorSpan span = new ForegroundColorSpan(Color.RED);
        ss.setSpan(span, 3, amt.length() + 3, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        return ss;
    }

    /**
     * 是否在接收單位待確認調貨
     *
     * @return
     */
    public boolean isTransShopCheckShift() {
        // True only when the document is in state 07 and the current shop is the receiving one;
        // isSelfShopCheckShift is the mirror case, for state 11 and a shop that is not the
        // receiver.
        return "07".equals(orderState) && isTransShopId();
    }

    /**
     * 當前單據為需要本店進行確認
     * @return
     */
    public boolean isSelfShopCheckShift() {
        return "11".equals(orderState) && !isTransShopId();
    }

    //判斷當前門店是不是接收單位
    public boolean isTransShopId() {
        // Compares as strings, so a transShopId of 1024 matches only a configured shop id of
        // exactly "1024"; a leading zero or a space would not match.
        return LMAppConfig.shopId.equals(String.valueOf(transShopId));
    }

    public boolean isHasChangeCount() {
        // Uses this object's isScanInStock flag to choose the mode.
        return isHasChangeCount(isScanInStock);
    }

    /**
     * 是否修改過配貨數量
     * true有変更，false沒有変更
     */
    public boolean isHasChangeCount(boolean isScanInStock) {
        // The parameter shadows the field, so the passed value, not this object's flag, picks the
        // mode. In scan mode, any line with a nonzero edited count counts as a change. Otherwise,
        // state 15 compares the edited count with issueGoodsCount and other states compare it with
        // cfmOrderGoodsCount; in state 15, a line with issue 10 and edited 8 returns true.
        // Comparisons use exact double equality, the loop stops at the first differing line, and
        // an empty list returns false.
        boolean isHad = false;
        for (LogistiscManageGoodsModel dm : detailList) {
            if (isScanInStock) {
                if (dm.tmpCfmOrderGoodsCount != 0) {
                    isHad = true;
                    break;
                }
            } else {
                if ("15".equals(orderState)) {
                    if (dm.tmpCfmOrderGoodsCount != dm.issueGoodsCount) {
                        isHad = true;
                        break;
                    }
                } else {
                    if (dm.tmpCfmOrderGoodsCount != dm.cfmOrderGoodsCount) {
                        isHad = true;
                        break;
                    }
                }

            }
        }
        return isHad;
    }

    public String getOrderName() {
        String orderName = "";
        // Switching on a null orderType throws NullPointerException; any code other than 01, 02,
        // 03 or 05 yields an empty name.
        switch (orderType) {
            case "01":
                orderName = I18nUtils.getString(R.string.stock_in_stock);
                break;
            case "02":
                orderName = I18nUtils.getString(R.string.stock_return_stock);
                break;
            case "03":
                orderName = I18nUtils.getString(R.string.stock_shift_stock);
                break;
            case "05":
                orderName = I18nUtils.getString(R.string.stock_book_stock);
                break;

        }
        return orderName;
    }

    public String getOrderStateTxt() {
        String statusTxt = "";
        // Same null rule as getOrderName. Codes 16, 21 and any other unlisted code give an empty
        // string, and 17 and 19 share one label.
        switch (orderState) {
            case "01":
                statusTxt = I18nUtils.getString(R.string.stock_logistics_in_status_one);
                break;
            case "02":
                statusTxt = I18nUtils.getString(R.string.stock_logistics_in_status_two);
                break;
            case "03":
                statusTxt = I18nUtils.getString(R.string.stock_logistics_reject_three);
                break;
            case "04":
                statusTxt = I18nUtils.getString(R.string.stock_logistics_in_complete);
                break;
            case "05":
                statusTxt = I18nUtils.getString(R.string.stock_logistics_in_five);
                break;
            case "06":
                statusTxt = I18nUtils.getString(R.string.stock_logistics_return_complete);
                break;
            case "07":
                statusTxt = I18nUtils.getString(R.string.stock_wait_shift);
                break;
            case "08":
                statusTxt = I18nUtils.getString(R.string.stock_complete_shift);
                break;
            case "09":
                statusTxt = I18nUtils.getString(R.string.stock_reject_out_to_shop);
                break;
            case "10":
                statusTxt = I18nUtils.getString(R.string.day_order_type_cancel);
                break;
            case "11":
                statusTxt = I18nUtils.getString(R.string.dai_men_dian_que_ren_diao_huo);
                break;
            case "12":
                statusTxt = I18nUtils.getString(R.string.stock_wait_check_book_product);
                break;
            case "13":
                statusTxt = I18nUtils.getString(R.string.stock_complete_book_product);
                break;
            case "14":
                statusTxt = I18nUtils.getString(R.string.stock_reject_book_product);
                break;
            case "15":
                statusTxt = I18nUtils.getString(R.string.stock_wait_shop_check_book_product);
                break;
            case "17":
                statusTxt = I18nUtils.getString(R.string.stock_wait_stock_check_return_product);
                break;
            case "18":
                statusTxt = I18nUtils.getString(R.string.stock_reject_return_product);
                break;
            case "19":
                statusTxt = I18nUtils.getString(R.string.stock_wait_stock_check_return_product);
                break;
            case "20":
                statusTxt = I18nUtils.getString(R.string.stock_return_wait_check);
                break;
            case "22":
                statusTxt = I18nUtils.getString(R.string.stock_book_wait_review);
                break;
        }
        return statusTxt;
    }

    @Override
    public String toString() {
        // Leaves out several fields, such as the manufacturer name, the remarks and the payment
        // fields.
        return "LogisticsManageOrderModel{" +
                "orderNo=" + orderNo +
                ", loginId='" + loginId + '\'' +
                ", shopId=" + shopId +
                ", mchntCd='" + mchntCd + '\'' +
                ", orderType='" + orderType + '\'' +
                ", orderAmt=" + orderAmt +
                ", orderCount=" + orderCount +
                ", crtTm='" + crtTm + '\'' +
                ", finshTm='" + finshTm + '\'' +
                ", finshDate='" + finshDate + '\'' +
                ", orderState='" + orderState + '\'' +
                ", orderCancelReason='" + orderCancelReason + '\'' +
                ", orderAddr='" + orderAddr + '\'' +
                ", orderPhone='" + orderPhone + '\'' +
                ", updateTime='" + updateTime + '\'' +
                ", reserve1='" + reserve1 + '\'' +
                ", reserve2='" + reserve2 + '\'' +
                ", reserve3='" + reserve3 + '\'' +
                ", mftId=" + mftId +
                ", detailList=" + detailList +
                ", transShopId" + transShopId +
                '}';
    }
}
