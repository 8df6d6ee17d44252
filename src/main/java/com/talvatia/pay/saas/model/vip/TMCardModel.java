/*
 * Holds one member's times card or stored-value card as shown and sold at the till, with its
 * display fields, type code, usage limits, expiry and the linked goods items in cardRelateList.
 * Text helpers turn the coded fields overLimit, disLimitCycle, weekLimit, expDays and stats into
 * localized strings. getCardType supplies the "00" default that the type checks and the pay-code
 * mapping depend on. The count and amount helpers walk cardRelateList, and getSelectProductAmt
 * also marks every item selected for non-times cards. Identity for equals, hashCode and equal is
 * the pair timesCardId and userCardId, and getTmCardPrintContent keeps its first result in
 * printModel.
 */
package com.talvatia.pay.saas.model.vip;

import android.text.TextUtils;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.jarmodel.member.TMRelateCardModel;
import com.talvatia.pay.saas.model.BaseModel;
import com.talvatia.pay.saas.utils.StringHelp;
import com.talvatia.pay.translate.I18nUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class TMCardModel extends BaseModel
{
    protected String shopName;
    protected String cardName;
    protected String stats;
    protected String overLimit = "0";//是否限制使用 0 否 1 是
    protected String disLimitCycle;//显示限制使用周期 00 无限制 01每日 02 每周  03每月
    protected int usedTimesByCycle = 0;//周期内已使用次数
    protected int limitTimes = 0;//限制使用次数
    protected long totalUsableTimes = 0L;//总可使用次数
    protected String crtTimeStr;
    protected String weekLimit;
    protected String cardType = "00";//卡类型 00 次卡

    /**
     * 付款金额
     */
    protected long price;
    /**
     * 划线金额
     */
    protected long oldPrice;
    /**
     * 是否允许修改金额
     */
    public String editPriceFlag;
    protected String expType;//有效期类型
    /**
     * 购卡起第几天内有效
     */
    protected int expDays = -1;
    protected String goodsName;


    /**
     * Returns an empty string unless overLimit is "1" and disLimitCycle is set. Otherwise a
     * leading newline comes first so the text can sit under other card text: overLimit "1", cycle
     * "02" and limitTimes 3 give a newline, the weekly phrase, "3" and the times suffix. Cycle
     * codes outside 00-03 leave only the newline.
     */
    public String getShowLimitContent()
    {
        StringBuilder sb = new StringBuilder();
        if ("1".equals(overLimit) && !TextUtils.isEmpty(disLimitCycle))
        {
            sb.append("\n");
            switch (disLimitCycle)
            {
                case "00"://无限制
                    sb.append(I18nUtils.getString(R.string.vip_vip_unlimited));
                    break;
                case "01":
                    sb.append(I18nUtils.getString(R.string.mei_ri_jin_ke_shi_yong) + limitTimes + I18nUtils.getString(R.string.ci));
                    break;
                case "02":
                    sb.append(I18nUtils.getString(R.string.mei_zhou_jin_ke_shi_yong) + limitTimes + I18nUtils.getString(R.string.ci));
                    break;
                case "03":
                    sb.append(I18nUtils.getString(R.string.mei_yue_jin_ke_shi_yong) + limitTimes + I18nUtils.getString(R.string.ci));
                    break;
                default:
                    break;
            }
        }
        return sb.toString();
    }

    /**
     * 是否限制使用
     *
     * @return
     */
    public boolean isNoUse()
    {
        return "1".equals(overLimit);
    }

    protected String expTimeStr;

    public int getUsedTimesByCycle()
    {
        return usedTimesByCycle;
    }

    public String getShopName()
    {
        return shopName;
    }

    public void setShopName(String shopName)
    {
        this.shopName = shopName;
    }

    public String getStats()
    {
        return stats;
    }

    public void setStats(String stats)
    {
        this.stats = stats;
    }

    public String getCrtTimeStr()
    {
        return crtTimeStr;
    }

    public void setCrtTimeStr(String crtTimeStr)
    {
        this.crtTimeStr = crtTimeStr;
    }

    protected int timesCardId;
    protected int userCardId;
    public boolean isCheck = false;
    protected List<TMRelateCardModel> cardRelateList = new ArrayList<>();
    protected int timesLimitFlag = 0;//使用次数

    public void setCardType(String cardType)
    {
        this.cardType = cardType;
    }

    public int getTimesLimitFlag()
    {
        return timesLimitFlag;
    }

    public void setTimesLimitFlag(int timesLimitFlag)
    {
        this.timesLimitFlag = timesLimitFlag;
    }

    /**
     * Reads the raw field, not getCardType, and is true only when cardType is not a suffix of
     * "00": "01" gives true, while "00", "0" and an empty string give false; a null cardType
     * throws.
     */
    public boolean isGasCard()
    {
        return !"00".endsWith(cardType);
    }

    public boolean isTimesCard()
    {
        // Goes through getCardType, so an empty or null type counts as a times card.
        return "00".equals(getCardType());
    }

    /**
     * Maps 00 to TC, 01 to GC, 02 to DC and 03 to NC; any other code falls back to TC, the same as
     * a times card.
     */
    public String getCardPayType()
    {
        String cardType = getCardType();
        String cardPayType = "";
        switch (cardType)
        {
            case "00":
                cardPayType = "TC";
                break;
            case "01":
                cardPayType = "GC";
                break;
            case "02":
                cardPayType = "DC";
                break;
            case "03":
                cardPayType = "NC";
                break;
            default:
                cardPayType = "TC";
                break;
        }
        return cardPayType;
    }

    /**
     * Gives exactly the same mapping as getCardPayType, including the TC fallback.
     */
    public String getCardPayString()
    {
        String cardType = getCardType();
        String cardPayType = "";
        switch (cardType)
        {
            case "00":
                cardPayType = "TC";
                break;
            case "01":
                cardPayType = "GC";
                break;
            case "02":
                cardPayType = "DC";
                break;
            case "03":
                cardPayType = "NC";
                break;
            default:
                cardPayType = "TC";
                break;
        }
        return cardPayType;
    }

    /**
     * 是否有周期
     * 一周七天全选时长度为13
     */

    protected boolean hasUseDays()
    {
        // A null or empty weekLimit means no weekday restriction; any length other than the
        // full-week list, such as "1,3" with length 3, counts as restricted.
        if (!TextUtils.isEmpty(weekLimit))
        {
            if (weekLimit.length() != 13)
            {
                return true;
            }
        }
        return false;
    }

    /**
     * 展示有效期时间跟着可使用的时候
     *
     * @return
     */
    public String showUseUntilTime()
    {
        StringBuilder sb = new StringBuilder();
        // The permanent-validity text is shown as it is; any other expTimeStr gets the valid-until
        // prefix.
        if (I18nUtils.getString(R.string.yong_jiu_you_xiao).equals(expTimeStr))
        {
            sb.append(expTimeStr);
        }
        else
        {
            sb.append(I18nUtils.getString(R.string.you_xiao_qi_zhi));
            sb.append(expTimeStr);
        }
        // The weekday line is added only when hasUseDays holds, which also makes sure
        // showLimitDayTxt gets a non-empty weekLimit.
        if (hasUseDays())
        {
            sb.append("\n");
            sb.append(I18nUtils.getString(R.string.jin_xian_1));
            sb.append(showLimitDayTxt());
            sb.append(I18nUtils.getString(R.string.shi_yong));
        }
        return sb.toString();
    }

    public String getCanUseTxt()
    {
        // expDays takes priority over expTimeStr; with the default -1 or with 0 the stored expiry
        // text is used, and when that is empty too the unlimited text is returned.
        if (expDays > 0)
        {
            //代金券显示：购卡起第N天内有效
            return I18nUtils.getString(R.string.gou_ka_qi) + expDays + I18nUtils.getString(R.string.tian_nei_you_xiao);
        }
        if (!TextUtils.isEmpty(expTimeStr))
        {
            return expTimeStr;
        }
        return I18nUtils.getString(R.string.vip_vip_unlimited);

    }

    /**
     * Index i is the label for weekday code i in weekLimit, 0 through 6; the strings are resolved
     * when each instance is created, so they follow the language active at that moment.
     */
    String[] days = {I18nUtils.getString(R.string.label_print_activity_date_split_day),
            I18nUtils.getString(R.string.yi),
            I18nUtils.getString(R.string.er),
            I18nUtils.getString(R.string.san),
            I18nUtils.getString(R.string.si),
            I18nUtils.getString(R.string.wu_1),
            I18nUtils.getString(R.string.liu)};

    public String showLimitDayTxt()
    {
        StringBuilder sb = new StringBuilder();

        sb.append(I18nUtils.getString(R.string.week));
        String[] split = weekLimit.split(",");
        // Seven entries means every day is allowed, so the empty-text resource is returned without
        // the week prefix.
        if (split.length == 7)
        {
            return I18nUtils.getString(R.string.empty);
        }
        String txt = weekLimit;
        // Each code is replaced inside the original string and the commas are kept: "1,3" becomes
        // the label for 1, a comma and the label for 3, then a space. A code that is not a number
        // or lies outside 0-6 throws.
        for (String pos : split)
        {
            txt = txt.replace(pos, days[Integer.parseInt(pos)]);
        }
        sb.append(txt);
        sb.append(" ");
        return sb.toString();
    }

    public TMCardModel()
    {
    }

    public String getCardName()
    {
        return cardName;
    }

    /**
     * Adds selectNum for selected items only; unselected items add nothing, and an empty list
     * gives 0.
     */
    public long getProductUseTimes()
    {
        long totalTimes = 0L;

        for (TMRelateCardModel card : cardRelateList)
        {
            totalTimes += card.select ? card.selectNum : 0L;
        }

        return totalTimes;
    }

    /**
     * Sums every item's default times whether or not it is selected.
     */
    public long getTotalTimes()
    {
        long totalTimes = 0L;

        for (TMRelateCardModel card : cardRelateList)
        {
            totalTimes += card.getDefaultTimes();
        }

        return totalTimes;
    }

    /**
     * For any card other than a times card, this first forces each item selected with selectNum
     * set to its default times, so calling it changes the list. The total then adds getTotalAmt
     * for the card type over selected items only.
     */
    public long getSelectProductAmt()
    {
        long total = 0L;
        for (TMRelateCardModel card : cardRelateList)
        {

            if (!isTimesCard())// 如果是代金券全要选择上
            {
                card.select = true;
                card.selectNum = card.getDefaultTimes();
            }
            if (card.select)
            {
                XLog.i("  次卡名称 ：  " + cardName + " 商品名称  ：  " + card.getGoodsName() + "  defaultTimes： " + card.getDefaultTimes() + "  realPrice " + card.getRealPrice() + " 是否使用 ： " + card.select);
            }
            total += card.select ? card.getTotalAmt(getCardType()) : 0L;
        }
        return total;
    }

    public String getCardType()
    {
        // Writes the "00" default back into the field, so later direct reads such as isGasCard see
        // it too.
        if (TextUtils.isEmpty(cardType))
            cardType = "00";
        return cardType;
    }

    public void setCardName(String cardName)
    {
        this.cardName = cardName;
    }

    public String getExpTimeStr()
    {
        return expTimeStr;
    }

    public void setExpTimeStr(String expTimeStr)
    {
        this.expTimeStr = expTimeStr;
    }

    public int getTimesCardId()
    {
        return timesCardId;
    }

    public void setTimesCardId(int timesCardId)
    {
        this.timesCardId = timesCardId;
    }

    public long getTotalUsableTimes()
    {
        return totalUsableTimes;
    }

    public void setTotalUsableTimes(long totalUsableTimes)
    {
        this.totalUsableTimes = totalUsableTimes;
    }

    public int getUserCardId()
    {
        return userCardId;
    }

    public void setUserCardId(int userCardId)
    {
        this.userCardId = userCardId;
    }

    public String getWeekLimit()
    {
        return weekLimit;
    }

    public void setWeekLimit(String weekLimit)
    {
        this.weekLimit = weekLimit;
    }

    public List<TMRelateCardModel> getCardRelateList()
    {
        return cardRelateList;
    }

    public void setCardRelateList(List<TMRelateCardModel> cardRelateList)
    {
        this.cardRelateList = cardRelateList;
    }

    public long getNotUseCount()
    {
        // Remaining count is total usable minus timesLimitFlag, so 10 and 3 give 7; the result can
        // be negative.
        return totalUsableTimes - timesLimitFlag;
    }

    public String getGoodsName()
    {
        return goodsName;
    }

    public void setGoodsName(String goodsName)
    {
        this.goodsName = goodsName;
    }

    public static class timeSelectedModel extends BaseModel
    {
        /**
         * 总数量
         */
        public int totalCount = 0;
        /**
         * 还可以选数量
         */
        public int canUseCount = 0;
    }

    /**
     * Cache for getTmCardPrintContent; once set, it is returned on every later call.
     */
    PrintTmCardModel printModel;

    /**
     * The argument is used only on the first call; later calls return the cached object even when
     * given a different amount.
     */
    public PrintTmCardModel getTmCardPrintContent(long tmCardAmt)
    {
        if (printModel != null)
            return printModel;

        printModel = new PrintTmCardModel();
        StringBuilder sb = new StringBuilder();
        if (isTimesCard())
        {
            printModel.cardNm = I18nUtils.getString(R.string.ci_ka_2) + cardName;
            //判断是否无线次
            sb.append(getTotalUsableTimes() <= 0L ? I18nUtils.getString(R.string.bu_xian) : (getTotalUsableTimes() - tmCardAmt));
            sb.append(I18nUtils.getString(R.string.ci));
            printModel.content = sb.toString();
        }
        else
        {
            // For stored-value cards the remainder is clamped at zero and formatted as money in
            // fen, so a total of 5000 with 6000 used prints the formatted value of 0.
            tmCardAmt = getTotalUsableTimes() - tmCardAmt;
            tmCardAmt = tmCardAmt >= 0 ? tmCardAmt : 0;
            printModel.cardNm = I18nUtils.getString(R.string.you_ka_2) + cardName;
            sb.append(StringHelp.formatSymbolMoneyFen(tmCardAmt));
            printModel.content = sb.toString();
        }
        return printModel;
    }

    /**
     * Compares the same id pair as equals but accepts any TMCardModel, subclasses included, and
     * returns false for null.
     */
    public boolean equal(TMCardModel tmCardModel)
    {
        if (tmCardModel == null)
        {
            return false;
        }
        return tmCardModel.getTimesCardId() == timesCardId && tmCardModel.getUserCardId() == userCardId;
    }

    public void allSelect(boolean select)
    {
        for (TMRelateCardModel model : getCardRelateList())
        {
            // Items with no default times keep their current select flag.
            if (model.getDefaultTimes() <= 0)
            {
                continue;
            }
            model.select = select;
        }
    }

    @Override
    public boolean equals(Object o)
    {
        if (this == o)
        {
            return true;
        }
        // Requires exactly the same runtime class, unlike equal.
        if (o == null || getClass() != o.getClass())
        {
            return false;
        }
        TMCardModel tmCardModel = (TMCardModel) o;
        return timesCardId == tmCardModel.timesCardId && userCardId == tmCardModel.userCardId;
    }

    @Override
    public int hashCode()
    {
        // Hashes the same two ids that equals compares, which keeps the two consistent.
        return Objects.hash(timesCardId, userCardId);
    }

    public static class PrintTmCardModel extends BaseModel
    {
        public String cardNm = "";
        public String content = "";
    }

    public String getStatsTxt()
    {
        // 0无效、1正常、2过期
        String txt = "";
        // Codes other than 0, 1 and 2 yield an empty string; a null stats throws, as switching on
        // a null String does.
        switch (stats)
        {
            case "0":
                txt = I18nUtils.getString(R.string.wu_xiao);
                break;
            case "1":
                txt = I18nUtils.getString(R.string.normal);
                break;
            case "2":
                txt = I18nUtils.getString(R.string.wine_out_time);
                break;
        }
        return txt;
    }

    public boolean isEditPrice()
    {
        // Only "1" allows editing; null or any other value does not.
        return "1".equals(editPriceFlag);
    }

    public long getPrice()
    {
        return price;
    }

    public void setPrice(long price)
    {
        this.price = price;
    }

    public long getOldPrice()
    {
        return oldPrice;
    }

    public void setOldPrice(long oldPrice)
    {
        this.oldPrice = oldPrice;
    }

    public String getExpType()
    {
        return expType;
    }

    public void setExpType(String expType)
    {
        this.expType = expType;
    }

    public boolean isSelect = false;
    public int getExpDays()
    {
        return expDays;
    }

    public void setExpDays(int expDays)
    {
        this.expDays = expDays;
    }

    public long tmpPrice = 0L;
}
