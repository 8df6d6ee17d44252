/*
 * Holds one card: a template ID and a user card ID that together give its identity, a type code,
 * validity and weekday limits, and a list of related product entries. Display helpers turn stored
 * codes into Chinese text for screens and receipts. The sum methods walk cardRelateList to count
 * selected uses, total default times or the amount of the selected entries. getCardType normalises
 * an empty type to "00", and that type decides the pay code, the receipt layout and whether
 * getSelectProductAmt forces every entry to be selected. getTmCardPrintContent keeps its last
 * result in shared fields, keyed by the select count.
 */
package com.talvatia.pay.saas.jarmodel.member;

import android.text.TextUtils;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.saas.model.BaseModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class TimesCardInfo extends BaseModel {
    protected int timesCardId;// 模板id
    protected String cardName;
    protected String goodsName;

    protected String expTimeStr;// 有效期
    protected String expType;
    protected String shopName;
    protected String stats;
    protected String crtTimeStr;
    protected String weekLimit;
    protected int userCardId;// 用户次卡id
    /**
     * Compared with "1" by isNoUse and getShowLimitContent; any other value, including this
     * default, means the card is not over its limit.
     */
    protected String overLimit = "0";
    protected int usedTimesByCycle = 0;
    protected int limitTimes = 0;
    protected long totalUsableTimes = 0;// 总可用次数
    public boolean isCheck = false;
    protected String cardType = "00"; // 默认是次卡 加油卡:"01",打折卡:"02",N次卡:"03"
    protected List<TMRelateCardModel> cardRelateList = new ArrayList<>();// 次卡关联列表
    protected String disLimitCycle;//限制类型
    protected int timesLimitFlag = 0;//是否参与限次 1 是
    protected long price;  //价格
    protected long oldPrice;  //原价
    /**
     * -1 means no day count is set; getCanUseTxt uses the count only when it is above zero.
     */
    protected int expDays = -1;  // 有效期天数

    public boolean isNoUse() {
        return "1".equals(overLimit);
    }


    public boolean isSelect = false;


    public long tmpPrice = 0;

    public String editPriceFlag;


    /**
     * Returns an empty string unless overLimit is "1" and a cycle code is set. Otherwise it gives
     * a newline followed by the rule text; for example, code "02" with limitTimes 3 gives a
     * newline and the per-week text containing 3. An unknown code leaves just the newline.
     */
    public String getShowLimitContent() {
        StringBuilder s = new StringBuilder();
        if ("1".equals(overLimit) && !TextUtils.isEmpty(disLimitCycle)) {
            s.append("\n");
            switch (disLimitCycle) {
                case "00":
                    s.append("无限制");
                    break;
                case "01":
                    s.append("每日仅可使用" + limitTimes + "次");
                    break;
                case "02":
                    s.append("每周仅可使用" + limitTimes + "次");
                    break;
                case "03":
                    s.append("每月仅可使用" + limitTimes + "次");
                    break;
                default:
                    break;
            }
        }
        return s.toString();
    }


    public int getUsedTimesByCycle() {
        return usedTimesByCycle;
    }


    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getStats() {
        return stats;
    }

    public void setStats(String stats) {
        this.stats = stats;
    }

    public String getCrtTimeStr() {
        return crtTimeStr;
    }

    public void setCrtTimeStr(String crtTimeStr) {
        this.crtTimeStr = crtTimeStr;
    }


    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public int getTimesLimitFlag() {
        return timesLimitFlag;
    }

    public void setTimesLimitFlag(int timesLimitFlag) {
        this.timesLimitFlag = timesLimitFlag;
    }


    public boolean isGasCard() {
        return !"00".endsWith(cardType);
    }

    public boolean isTimesCard() {
        return "00".equals(getCardType());
    }

    /**
     * Maps the normalised type code to a two-letter pay code: "01" to GC, "02" to DC, "03" to NC,
     * and "00" or any unknown code to TC.
     */
    public String getCardPayType() {
        String s = getCardType();
        switch (s) {
            case "01":
                s = "GC";
                break;
            case "02":
                s = "DC";
                break;
            case "03":
                s = "NC";
                break;
            default:
                s = "TC";
        }
        return s;
    }


    /**
     * Produces the same mapping as getCardPayType, so the two methods must be kept in step.
     */
    public String getCardPayString() {
        String s = getCardType();
        switch (s) {
            case "01":
                s = "GC";
                break;
            case "02":
                s = "DC";
                break;
            case "03":
                s = "NC";
                break;
            default:
                s = "TC";
        }

        return s;
    }

    /**
     * Weekday characters indexed by day number with 0 first. showLimitDayTxt indexes this with
     * each number from weekLimit, so a number outside 0 to 6 throws
     * ArrayIndexOutOfBoundsException.
     */
    String[] days = {"日", "一", "二", "三", "四", "五", "六"};


    protected boolean hasUseDays() {
        // A full week written as seven single-digit numbers with six commas is 13 characters, e.g.
        // "0,1,2,3,4,5,6", so that length counts as having no day restriction.
        return (!TextUtils.isEmpty(weekLimit)) && (weekLimit.length() != 13);
    }

    public String showUseUntilTime() {

        StringBuilder s = new StringBuilder();
        // The permanent-validity text is shown on its own; any other value gets the valid-until
        // prefix.
        if ("永久有效".equals(expTimeStr)) {
            s.append(expTimeStr);
        } else {
            s.append("有效期至");
            s.append(expTimeStr);
        }

        // The weekday line is added only when hasUseDays holds, which also keeps showLimitDayTxt
        // from being reached with a null or empty weekLimit.
        if (hasUseDays()) {
            s.append("\n");
            s.append("(仅限");
            s.append(showLimitDayTxt());
            s.append("使用）");
        }
        return s.toString();
    }

    public String getCanUseTxt() {
        // Checks in a fixed order: a positive day count first, then the expiry text, then the
        // no-limit text. For example, expDays 30 gives the text naming 30 days from purchase.
        if (expDays > 0) {
            return "购卡起" + expDays + "天内有效";
        }
        if (!TextUtils.isEmpty(expTimeStr)) {
            return expTimeStr;
        }
        return "无限制";
    }

    public String showLimitDayTxt() {
        StringBuilder s = new StringBuilder();
        s.append("周");

        // weekLimit must be non-null here, and every comma-separated part must parse as an
        // integer.
        String[] weeks = weekLimit.split(",");
        // Seven parts mean every day, which is reported as the "none" text instead of a list.
        if (weeks.length == 7) {
            return "无";
        }
        String month = weekLimit;
        for (String week : weeks) {
            // Each number is replaced in a copy of the original string, keeping the commas. For
            // example, "1,3" becomes the Monday and Wednesday characters joined by a comma, then
            // gets the week prefix and a trailing space.
            month = month.replace(week, days[Integer.parseInt(week)]);
        }
        s.append(month);
        s.append(" ");
        return s.toString();
    }


    public String getCardName() {
        return cardName;
    }




    /**
     * Sums selectNum over selected entries only. For example, entries selected with 2 and 3 plus
     * an unselected one with 5 give 5.
     */
    public long getProductUseTimes() {
        long count = 0;
        for (TMRelateCardModel tmRelateCardModel : cardRelateList) {
            count += tmRelateCardModel.select ? tmRelateCardModel.selectNum : 0;
        }
        return count;
    }

    /**
     * 获取总次数
     *
     */
    public long getTotalTimes() {
        // Counts every entry's default times, whether or not the entry is selected.
        long count = 0;
        for (TMRelateCardModel tmRelateCardModel : cardRelateList) {
            count += tmRelateCardModel.getDefaultTimes();
        }
        return count;
    }


    /**
     * For any card type other than "00", this first marks every entry selected with selectNum set
     * to its default times, so it changes the entries it reads. For "00" it only sums the
     * getTotalAmt of entries already selected, each given the card type.
     */
    public long getSelectProductAmt() {
        long count = 0;
        for (TMRelateCardModel tmRelateCardModel : cardRelateList) {
            if (!isTimesCard()) {
                tmRelateCardModel.select = true;
                tmRelateCardModel.selectNum = tmRelateCardModel.getDefaultTimes();
            }
            if (tmRelateCardModel.select) {
                // Logs the card name, product name, default times, real price and selection for
                // each entry that is counted.
                XLog.i("  次卡名称 ：  " + cardName + " 商品名称  ：  " + tmRelateCardModel.getGoodsName() + "  defaultTimes： " +
                        tmRelateCardModel.getDefaultTimes() + "  realPrice " + tmRelateCardModel.getRealPrice() +
                        " 是否使用 ： " + tmRelateCardModel.select);
            }
            count += tmRelateCardModel.select ? tmRelateCardModel.getTotalAmt(getCardType()) : 0;
        }
        return count;
    }

    public String getCardType() {
        // Writes "00" back into the field, so an empty type is stored as a times card from its
        // first read onward.
        if (TextUtils.isEmpty(cardType)) {
            cardType = "00";
        }
        return cardType;
    }


    public void setCardName(String cardName) {
        this.cardName = cardName;
    }


    public String getExpTimeStr() {
        return expTimeStr;
    }

    public void setExpTimeStr(String expTimeStr) {
        this.expTimeStr = expTimeStr;
    }

    public int getTimesCardId() {
        return timesCardId;
    }

    public void setTimesCardId(int timesCardId) {
        this.timesCardId = timesCardId;
    }

    public long getTotalUsableTimes() {
        return totalUsableTimes;
    }

    public void setTotalUsableTimes(long totalUsableTimes) {
        this.totalUsableTimes = totalUsableTimes;
    }

    public int getUserCardId() {
        return userCardId;
    }

    public void setUserCardId(int userCardId) {
        this.userCardId = userCardId;
    }

    public String getWeekLimit() {
        return weekLimit;
    }

    public void setWeekLimit(String weekLimit) {
        this.weekLimit = weekLimit;
    }

    public List<TMRelateCardModel> getCardRelateList() {
        return cardRelateList;
    }

    public void setCardRelateList(List<TMRelateCardModel> cardRelateList) {
        this.cardRelateList = cardRelateList;
    }

    public long getNotUseCount() {
        return totalUsableTimes - timesLimitFlag;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    /**
     * Cached print result and the select count it was built for; only getTmCardPrintContent reads
     * or writes these.
     */
    PrintTmCardModel printModel;
    private long printSelectCount;

    /**
     * Receipt text pair built by getTmCardPrintContent: a bracketed type tag plus the card name,
     * and the remaining-count text.
     */
    public static class PrintTmCardModel extends BaseModel {
        public String cardNm = "";
        public String content = "";
    }


    /**
     * Built on the first call and cached; later calls with the same selectCount return the same
     * object, and a different selectCount builds it again.
     */
    public PrintTmCardModel getTmCardPrintContent(long selectCount) {
        // Only selectCount is checked here; card fields read further down take no part in the
        // cache check.
        if (printModel != null && printSelectCount == selectCount) {
            return printModel;
        }
        printModel = new PrintTmCardModel();
        printSelectCount = selectCount;

        StringBuilder s = new StringBuilder();

        if (isTimesCard()) {
            printModel.cardNm = "[次卡]" + cardName;
            // For times cards the remaining count is usable times minus selectCount; for example,
            // 10 and 3 give "7" followed by the times character. A usable total of zero or less
            // prints the unlimited text instead.
            s.append(getTotalUsableTimes() <= 0 ? "不限" : getTotalUsableTimes() - selectCount);
            s.append("次");
            printModel.content = s.toString();
            return printModel;
        }
        // Other card types clamp at zero, so 2 usable and 5 selected print "0", and this content
        // carries no unit.
        long tmpSelectCount = getTotalUsableTimes() - selectCount;
        if (tmpSelectCount < 0) {
            tmpSelectCount = 0L;
        }
        printModel.cardNm = "[油卡]" + cardName;
        s.append(tmpSelectCount);
        printModel.content = s.toString();
        return printModel;
    }

    /**
     * Uses the same identity rule as equals, but accepts any TimesCardInfo, including subclasses,
     * and returns false for null.
     */
    public boolean equal(TimesCardInfo timesCardMode) {

        if (timesCardMode == null) {
            return false;
        }

        if (timesCardMode.getTimesCardId() == this.timesCardId && timesCardMode.getUserCardId() == this.userCardId) {
            return true;
        }

        return false;
    }


    public void allSelect(boolean checked) {
        for (TMRelateCardModel it : getCardRelateList()) {
            // 选择时如果次数为0,则不要勾选
            if (it.getDefaultTimes()<=0) {
                // Entries skipped here keep whatever select value they already had, even when
                // checked is false.
                continue;
            }
            it.select = checked;
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        TimesCardInfo TimesCardInfo = (TimesCardInfo) o;
        // Identity is the pair of template ID and user card ID; selection, price and other fields
        // are ignored, and hashCode hashes the same pair.
        return timesCardId == TimesCardInfo.timesCardId && userCardId == TimesCardInfo.userCardId;
    }

    @Override
    public int hashCode() {
        return Objects.hash(timesCardId, userCardId);
    }

    public String getStatsTxt() {
        String s = "";
        // stats must not be null, because switching on a null String throws NullPointerException.
        // Codes other than "0", "1" and "2" give an empty string.
        switch (stats) {
            case "0":
                s = "无效";
                break;
            case "1":
                s = "正常";
                break;
            case "2":
                s = "已过期";
                break;

        }
        return s;
    }

    /**
     * Only a flag of exactly "1" counts as editable; an empty or null flag does not.
     */
    public boolean isEditPrice() {
        return "1".equals(editPriceFlag);
    }



    public long getPrice() {
        return price;
    }

    public void setPrice(long price) {
        this.price = price;
    }

    public long getOldPrice() {
        return oldPrice;
    }

    public void setOldPrice(long oldPrice) {
        this.oldPrice = oldPrice;
    }

    public String getExpType() {
        return expType;
    }

    public void setExpType(String expType) {
        this.expType = expType;
    }

    public int getExpDays() {
        return expDays;
    }

    public void setExpDays(int expDays) {
        this.expDays = expDays;
    }

    public static class timeSelectedModel extends BaseModel {
        public int totalCount = 0;
        public int canUseCount = 0;
    }
}
