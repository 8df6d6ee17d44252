/*
 * Static helpers for a payment app that format money, dates, distances and durations, validate and
 * classify user input and scanned codes, and build styled text spans. Most amount methods are thin
 * wrappers over AmtUtils, whose format settings updateData pushes from a UserModel and the
 * currency code, so amount output follows the last updateData call. Date and duration text comes
 * from I18nUtils string resources combined with DateFormatCacher or freshly built SimpleDateFormat
 * instances. The static NumberFormat fields are shared by every caller, and getFormatter switches
 * between them based on the local config's decimal setting.
 */
package com.talvatia.pay.saas.utils;

import android.os.Build;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.util.Base64;
import android.util.Patterns;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.baselibrary.util.AmtUtils;
import com.talvatia.pay.baselibrary.util.CommomUtil;
import com.talvatia.pay.baselibrary.util.CurrencyFormatUtils;
import com.talvatia.pay.saas.CustomApplicaiton;
import com.talvatia.pay.saas.LMAppConfig;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.config.SSAppConfig;
import com.talvatia.pay.saas.config.SettingConst;
import com.talvatia.pay.saas.data.DataManager;
import com.talvatia.pay.saas.login.LoginCtrl;
import com.talvatia.pay.saas.model.CurrencyModel;
import com.talvatia.pay.saas.model.UserModel;
import com.talvatia.pay.saas.permission.AppPermissionHelps;
import com.talvatia.pay.translate.I18nUtils;
import com.talvatia.pay.ui.TextView.IconTextSpan;

import java.io.File;
import java.io.FileInputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import com.talvatia.pay.saas.constants.MenuId;

public class StringHelp {
    /**
     * DecimalFormat patterns with '#' print at most that many fraction digits and drop trailing
     * zeros, so "#.#" turns 2.50 into "2.5" and 3.0 into "3"; "0.00" always prints two digits.
     */
    private static final NumberFormat oneFormatter = new DecimalFormat("#.#");
    private static final NumberFormat doubleFormatter = new DecimalFormat("0.00");
    private static final NumberFormat moneyFormatter = new DecimalFormat("#.##");

    /**
     * Used by threeFormatMoney and formatDoubleCountByEps; up to three fraction digits, e.g.
     * 1.2345 becomes "1.234" or "1.235" depending on DecimalFormat's default HALF_EVEN rounding of
     * the dropped digits.
     */
    private static final NumberFormat threeFormatter = new DecimalFormat("#.###");
    private static final NumberFormat fourFormatter = new DecimalFormat("#.####");

    /**
     * Grouped whole-number pattern: 1234.567 prints as "1,235"; getFormatter returns it instead of
     * the requested formatter when amount decimals are turned off.
     */
    private static final NumberFormat dotMoneyFormatter = new DecimalFormat("#,###");

    static java.text.DecimalFormat monyFormatter = new java.text.DecimalFormat("###,##0.00");
    /**
     * Radius in metres used by getDistance to scale the central angle into a ground distance.
     */
    private static final double EARTH_RADIUS = 6378137;

    /**
     * Treats null and "" the same; whitespace-only strings count as non-empty.
     */
    public static boolean isEmpty(String str) {
        return (str == null || str.length() < 1);
    }

    /**
     * Degrees to radians, e.g. 180 becomes PI.
     */
    private static double rad(double d) {
        return d * Math.PI / 180.0;
    }

    /**
     * 初始化App相关的金额装填
     *
     * @param data
     */
    public static void updateData(UserModel data) {
        // Any exception in the steps below falls through to the catch, which resets AmtUtils with
        // null settings so formatting still runs with whatever AmtUtils does by default.
        try {
            CurrencyModel punit = data.getCurrency();
            String fo = null;
            if (data != null) {
                fo = data.getAmtFormat();
            }
            String fo2 = null;
            // The currency position is only read when an amount format is present; with an empty
            // format fo2 stays null.
            if (data != null && !TextUtils.isEmpty(fo)) {
                fo2 = data.getCurrencyPosition();
            }

            String moneySymbol = "";

            if (data != null) {
                moneySymbol = data.getMoneySymbol();
            }

            // The money symbol is the fallback currency code; a non-empty code on the user's
            // CurrencyModel replaces it.
            String currencyCode = moneySymbol;

            if (punit != null && !TextUtils.isEmpty(punit.getCurrencyCode())) {
                currencyCode = punit.getCurrencyCode();
            }
            // CurrencyFormatUtils is initialised with the chosen code before AmtUtils receives the
            // format, symbol and position, so both libraries see the same currency.
            CurrencyFormatUtils.init(CustomApplicaiton.applicaiton, currencyCode, true);

            AmtUtils.updateData(new AmtUtils.AmtFormatParams(fo, fo2, moneySymbol));
            AmtUtils.setShowOffDiscount(SettingConst.showOffDiscount);
        } catch (Exception e) {
            XLog.e("StringHelp.updateData error", e);
            AmtUtils.updateData(null);
        }
    }

    /**
     * 返回貨幣位數
     *
     * @return
     */
    public static String getDecimalPoint() {
        return AmtUtils.getDecimalPoint();
    }

    /**
     * 获取最大的输入金额 符合各国的计价方式
     *
     * @param yuanFen
     * @return
     */
    public static String formatInputAmt(long yuanFen) {
        return AmtUtils.formatInputAmt(yuanFen);
    }

    /**
     * 按国外风控格式化
     *
     * @param yuanFen
     * @return
     */
    public static String formatMoneyFen(long yuanFen) {
        return AmtUtils.formatMoneyFen(yuanFen);
    }

    /**
     * 按国外风控格式简化化
     *
     * @param yuanFen
     * @return
     */
    public static String formatSimpleFen(long yuanFen) {
        return AmtUtils.formatSimpleFen(yuanFen);
    }

    /**
     * 按国外风控格式化
     *
     * @param yuanFen
     * @return
     */
    public static String formatSymbolMoneyFen(long yuanFen) {
        return AmtUtils.formatSymbolMoneyFen(yuanFen);
    }

    /**
     * 按国外风控格式简化化
     *
     * @param yuanFen
     * @return
     */
    public static String formatSimpleSymbolFen(long yuanFen) {
        return AmtUtils.formatSimpleSymbolFen(yuanFen);
    }

    /**
     * 按国外风控格式化
     *
     * @param yuanFen
     * @return
     */
    public static String formatMoneyFen(double yuanFen) {

        return AmtUtils.formatMoneyFen(yuanFen);
    }

    /**
     * 按国外风控格式简化化
     *
     * @param yuanFen
     * @return
     */
    public static String formatSimpleFen(double yuanFen) {
        return AmtUtils.formatSimpleFen(yuanFen);
    }

    /**
     * 按国外风控格式化
     *
     * @param yuanFen
     * @return
     */
    public static String formatSymbolMoneyFen(double yuanFen) {

        return AmtUtils.formatSymbolMoneyFen(yuanFen);
    }

    /**
     * 按国外风控格式简化化
     *
     * @param yuanFen
     * @return
     */
    public static String formatSimpleSymbolFen(double yuanFen) {
        return AmtUtils.formatSimpleSymbolFen(yuanFen);
    }

    /**
     * 按国外风控格式化
     *
     * @param yuanFen
     * @param issimpe 是否简单
     * @return
     */
    public static String formatMoneyFen(long yuanFen, boolean issimpe) {
        // issimpe picks the simplified AmtUtils output instead of the full one; both take the
        // amount in fen.
        return issimpe ? formatSimpleFen(yuanFen) : formatMoneyFen(yuanFen);
    }

    /**
     * 按国外风控格式化
     *
     * @param yuanFen
     * @param issimpe 是否简单
     * @return
     */
    public static String formatSymbolMoneyFen(long yuanFen, boolean issimpe) {
        return issimpe ? formatSimpleSymbolFen(yuanFen) : formatSymbolMoneyFen(yuanFen);
    }

    /**
     * Formats with the currency symbol and a leading "+" for a positive amount.
     *
     * @param yuanFen
     * @return
     */
    public static String formatSymbolMoneyFenWithAdd(long yuanFen) {
        // Only strictly positive amounts get a "+" prefix; zero and negative amounts are returned
        // exactly as formatSymbolMoneyFen gives them.
        return (yuanFen > 0 ? "+" : "") + formatSymbolMoneyFen(yuanFen);
    }

    /**
     * 匹配输入金额到元分格式
     *
     * @param ypsStr
     * @return
     */
    public static String yuanString(String ypsStr) {
        return AmtUtils.yuanString(ypsStr);
    }

    /**
     * Strips every "%" so a discount such as "8.5%" becomes "8.5"; null and "" are returned
     * unchanged.
     */
    public static String discountString(String moneyStr) {
        if (TextUtils.isEmpty(moneyStr)) {
            return moneyStr;
        }
        return moneyStr.replace("%", "");
    }

    /**
     * 匹配输入金额到元分格式
     *
     * @param ypsStr
     * @return
     */
    private static String applyAmtStr(String ypsStr) {
        return AmtUtils.applyAmtStr(ypsStr);
    }


    /**
     * 匹配元转为分
     *
     * @param ypsStr
     * @return
     */
    public static long yuanFormatFen(String ypsStr) {
        return AmtUtils.yuanFormatFen(ypsStr);
    }

    /**
     * 返回最小的折扣
     *
     * @param currency
     * @return
     */
    public static double getMinDiscount(String currency) {
        return AmtUtils.getMinDiscount(currency);
    }


    public static String formatDoubleCount(Double count) {
        return AmtUtils.formatDoubleCount(count);
    }

    public static double formatDoubleCount(String count) {
        return AmtUtils.formatDoubleCount(count);
    }

    public static String formatStringCount(String count) {
        return AmtUtils.formatStringCount(count);
    }

    public static String formatDiscountStr(double count) {
        return AmtUtils.formatDiscountStr(count);
    }


    public static String formatOneCount(double count) {
        return AmtUtils.formatOneCount(count);
    }

    /**
     * Turns a past timestamp in milliseconds into relative text; diff is in whole seconds.
     * Example: 3725 s ago goes to the hour branch with 3725/3600 = 1 hour and 3725%3600/60 = 2
     * minutes fed into the localized pattern.
     */
    public static String formatDate(long time) {
        long diff = (System.currentTimeMillis() - time) / 1000;
        String str = "";
        // A future time gives a negative diff, which also lands here and shows the "just now"
        // text.
        if (diff < 1) {
            str = I18nUtils.getString(R.string.just);
        } else if (diff < 60) {
            str = I18nUtils.getString(R.string.date_one_min_ago);
        } else if (diff >= 60 && diff < 60 * 60) {
            String dFen = I18nUtils.getString(R.string.dfen_dmiao);
            str = String.format(dFen, diff / 60, diff % 60);
        } else if (diff >= 60 * 60 && diff < 60 * 60 * 24) {
            String dxsdfen = I18nUtils.getString(R.string.dxiao_shi_dfen);
            str = String.format(dxsdfen, diff / 3600, diff % 3600 / 60);
        } else if (diff >= 60 * 60 * 24 && diff < 60 * 60 * 24 * 2) {
            str = I18nUtils.getString(R.string.date_yesterday);
        } else if (diff >= 60 * 60 * 24 * 2 && diff < 60 * 60 * 24 * 3) {
            str = I18nUtils.getString(R.string.qian_tian);
        } else {
            str = DateFormatCacher.getSDF10().format(new Date(time));
        }
        return str;
    }

    /**
     * 格式化时间转为yyyy-MM-dd HH:mm:ss
     *
     * @return
     */
    public static String formatDateSDF10() {
        return formatDateSDF10(System.currentTimeMillis());
    }

    /**
     * 格式化时间转为yyyy-MM-dd HH:mm:ss
     *
     * @return
     */
    public static String formatDateSDF10(long time) {
        return DateFormatCacher.getYYYY_MM_dd_HHmmss().format(new Date(time));
    }

    public static String formatDateYMD(long time) {
        return DateFormatCacher.getSDF10().format(new Date(time));
    }


    /**
     * 传入日期格式为yyyy-MM-dd HH:mm:ss
     *
     * @param time
     * @return
     */
    public static String formatDate(String time) {
        // Parses "yyyy-MM-dd HH:mm:ss" text via the cached formatter and reuses formatDate(long);
        // empty input or any parse failure returns "".
        try {
            if (TextUtils.isEmpty(time)) {
                return "";
            }
            long lc = DateFormatCacher.getYYYY_MM_dd_HHmmss().parse(time).getTime();
            return formatDate(lc);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Negative distances show the unknown-status text; under 1000 m the metre pattern is used,
     * otherwise the value is divided by 1000 for the kilometre pattern, e.g. 2500 becomes 2.5.
     */
    public static String formatDistance(double meters) {
        if (meters < 0) {
            return I18nUtils.getString(R.string.const_order_status_unknow);
        } else if (meters < 1000) {
            String fmi = I18nUtils.getString(R.string.lingfmi);
            return String.format(fmi, meters);
        } else {
            String li = I18nUtils.getString(R.string.erfgong_li);
            return String.format(li, meters / 1000);
        }
    }

    /**
     * Accepts an optional sign followed by any run of digits and dots, so the check is on
     * characters only; "", "." and "1.2.3" also match.
     */
    public static boolean isDoubleOrFloat(String str) {
        Pattern pattern = Pattern.compile("^[-\\+]?[.\\d]*$");
        return pattern.matcher(str).matches();
    }

    /**
     * True only for one or more ASCII digits; a null argument throws because matches is called on
     * it.
     */
    public static boolean isDigit(String str) {
        return str.matches("[0-9]{1,}");
    }

    public static boolean isLetter(String str) {
        return str.matches("[a-zA-Z]{1,}");
    }

    /**
     * 判断字符串是否为数字与字母组合
     *
     * @param str
     * @return 判断是否是字母数字组合
     */
    public static boolean isLetterDigit(String str) {
        // Character.isDigit and isLetter accept any Unicode digit or letter, but the final regex
        // limits the result to ASCII, so the string must contain both an ASCII letter and an ASCII
        // digit and nothing else.
        boolean isDigit = false;// 定义一个boolean值，用来表示是否包含数字
        boolean isLetter = false;// 定义一个boolean值，用来表示是否包含字母
        for (int i = 0; i < str.length(); i++) {// 用循环遍历字符串

            if (Character.isDigit(str.charAt(i))) {// 用char包装类中的判断数字的方法判断每一个字符
                isDigit = true;
            } else if (Character.isLetter(str.charAt(i))) {// 用char包装类中的判断字母的方法判断每一个字符
                isLetter = true;
            }
        }
        String regex = "^[a-zA-Z0-9]+$";
        boolean isRight = isDigit && isLetter && str.matches(regex);
        return isRight;
    }

    /**
     * 判断字符串是否包含字母
     *
     * @param str
     * @return bool
     */
    public static boolean hasLetter(String str) {
        // Stops at the first Unicode letter found; an empty string returns false.
        boolean isLetter = false;// 定义一个boolean值，用来表示是否包含字母
        for (int i = 0; i < str.length(); i++) {// 用循环遍历字符串
            if (Character.isLetter(str.charAt(i))) {// 用char包装类中的判断字母的方法判断每一个字符
                isLetter = true;
                break;
            }
        }

        return isLetter;
    }

    /**
     * 判断字符是否为数字
     *
     * @param str
     * @return
     */
    public static boolean isInt(String str) {
        // True when Integer.parseInt succeeds, so signed values such as "-12" pass, while null,
        // decimals and numbers beyond int range fail.
        boolean isInt = false;
        try {
            int i = Integer.parseInt(str);
            isInt = true;
        } catch (Exception e) {
        }
        return isInt;
    }

    /**
     * 计算两点之间的距离
     *
     * @param lon1
     * @param lat1
     * @param lon2
     * @param lat2
     * @return 单位米
     */
    public static double getDistance(double lon1, double lat1, double lon2, double lat2) {
        // Haversine formula: a and b are the latitude and longitude differences in radians, s is
        // the central angle between the points, then multiplied by EARTH_RADIUS to get metres.
        double radLat1 = rad(lat1);
        double radLat2 = rad(lat2);
        double a = radLat1 - radLat2;
        double b = rad(lon1) - rad(lon2);
        double s = 2 * Math
                .asin(Math.sqrt(Math.pow(Math.sin(a / 2), 2) + Math.cos(radLat1) * Math.cos(radLat2) * Math.pow(Math.sin(b / 2), 2)));
        s = s * EARTH_RADIUS;
        // Math.round returns a long, and dividing it by the int 10000 is integer division, so the
        // returned value is a whole number of metres.
        s = Math.round(s * 10000) / 10000;
        return s;
    }


    public static String getDistanceShop(String gitu, String titu) {
        try {
            // The logged-in user's two coordinate strings form the first point and the arguments
            // the second; a null model or unparsable number throws, and the catch sends it to the
            // unknown-status text.
            UserModel model = LoginCtrl.getInstance().getUserModel();
            double l = getDistance(Double.parseDouble(model.getGitu()), Double.parseDouble(model.getTitu()), Double.parseDouble(gitu),
                    Double.parseDouble(titu));
            return formatDistance(l);
        } catch (Exception e) {

        }
        return I18nUtils.getString(R.string.const_order_status_unknow);
    }

    /**
     * 内容中是否包含中文
     *
     * @param detail
     * @return
     */
    public static boolean isContainChinese(String detail) {
        // Matches any character in the common CJK ideograph range; the loop returns on the first
        // hit.
        Pattern pat = Pattern.compile("[\u4E00-\u9FA5]");
        Matcher mat = pat.matcher(detail);
        while (mat.find()) {// 目前来看有中文汉子返回true
            return true;
        }
        return false;
    }

    /**
     * 判断是否是VIP卡号
     *
     * @param stuNumber
     * @return
     */
    public static boolean isVipCard(String stuNumber) {
        // Accepts an uppercase ASCII letter followed by exactly 11 or exactly 22 digits; the
        // length check rejects other sizes before the regexes run.
        if (TextUtils.isEmpty(stuNumber)) {
            return false;
        } else if (stuNumber.length() != 12 && stuNumber.length() != 23) {
            return false;
        }
        String miniRetex = "^[A-Z]\\d{11}$";
        String grentRetex = "^[A-Z]\\d{22}$";
        Pattern ppMini = Pattern.compile(miniRetex);
        Pattern ppGrent = Pattern.compile(grentRetex);
        return (ppMini.matcher(stuNumber).matches()) || (ppGrent.matcher(stuNumber).matches());
    }


    /**
     * Takes an amount in fen, converts to yuan with three decimals and passes the text through
     * AmtUtils.applyAmtStr.
     */
    public static String threeFormatMoneyFen(double yuanFen) {
        return applyAmtStr(threeFormatMoneyFen(BigDecimal.valueOf(yuanFen)));
    }

    public static String threeFormatMoneyFen(BigDecimal yuanFen) {
        return threeFormatMoneyFen(yuanFen, RoundingMode.FLOOR);
    }

    /**
     * Divides by 100 keeping three decimals under the given rounding; with FLOOR, 12345.67 fen
     * gives 123.456 rather than 123.457, which threeFormatter then prints without trailing zeros.
     */
    public static String threeFormatMoneyFen(BigDecimal yuanFen, RoundingMode rd) {
        return threeFormatMoney(yuanFen.divide(BigDecimal.valueOf(100), 3, rd).doubleValue());
    }

    public static String threeFormatMoney(double yuan) {
        return threeFormatter.format(yuan);
    }


    public static String fourFormatMoneyFen(double yuan) {
        return fourFormatMoneyFen(BigDecimal.valueOf(yuan));
    }

    public static String fourFormatMoneyFen(BigDecimal yuan) {
        return fourFormatMoneyFen(yuan, RoundingMode.FLOOR);
    }

    /**
     * Same as the three-digit version but keeping four decimals, e.g. 12345.678 fen floors to
     * 123.4567.
     */
    public static String fourFormatMoneyFen(BigDecimal yuan, RoundingMode rd) {
        return fourFormatMoney(yuan.divide(BigDecimal.valueOf(100), 4, rd).doubleValue());
    }

    public static String fourFormatMoney(double yuan) {
        return fourFormatter.format(yuan);
    }

    /**
     * 验证是否是CP开头的会员券
     *
     * @return
     */
    public static boolean isVipCouponCode(String code) {
        // Case-sensitive prefix test; null and "" give false.
        if (!TextUtils.isEmpty(code)) {
            return code.startsWith("CP");
        }
        return false;
    }

    /**
     * 验证是否是DMF开头的订单
     *
     * @param orderNo
     * @return
     */
    public static boolean isDmfOrder(String orderNo) {

        if (!TextUtils.isEmpty(orderNo)) {
            return orderNo.startsWith("DMF");
        }
        return false;
    }

    /**
     * Reads the local config on every call, so a settings change takes effect on the next format.
     */
    private static NumberFormat getFormatter(NumberFormat formatter) {
        return SSAppConfig.getLocalConfig().isShowAmountDecimal() ? formatter : dotMoneyFormatter;
    }

    /**
     * Values whose fractional part is under 1e-10 print as a plain long, e.g. 3.0 gives "3";
     * others go through the three-decimal or grouped integer formatter, so 1234.567 prints
     * "1234.567" or "1,235". Null gives "0".
     */
    public static String formatDoubleCountByEps(Double count) {
        if (count == null) {
            return "0";
        }
        boolean isInt = ((count - Math.floor(count)) < 1e-10);
        return isInt ? (count.longValue() + "") : getFormatter(threeFormatter).format(count);
    }

    /**
     * 文件转字节数组
     *
     * @throws Exception
     */
    public static byte[] fileToBytes(String fileName) throws Exception
    {
        // The buffer is sized from File.length cast to int and filled by a single read call; the
        // stream closes through try-with-resources.
        File file = new File(fileName);
        byte[] bytes = new byte[(int) file.length()];
        try (FileInputStream ins = new FileInputStream(file);) {
            ins.read(bytes);
        }
        return bytes;
    }

    public static String base64Encode(byte[] bstr) {
        // NO_WRAP keeps the Base64 output on one line with no line breaks.
        return Base64.encodeToString(bstr, Base64.NO_WRAP);
    }

    /**
     * 解码
     *
     * @param str
     * @return string
     */
    public static byte[] base64Decode(String str) {
        return Base64.decode(str, Base64.NO_WRAP);
    }

    /**
     * 格式化日期输出 2012-12-12 12:12:12
     *
     * @return
     */
    public static String formatDateAndTime(String time) {
        if (TextUtils.isEmpty(time)) {
            return "";
        }
        SimpleDateFormat fmt = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // Parses the text with the Date(String) constructor and reprints it as yyyy-MM-dd
        // HH:mm:ss; empty input returns "".
        return fmt.format(new Date(time));
    }

    /**
     * 获取当前时间 2012-12-12 12:12:12
     *
     * @return
     */
    public static String currentDateAndTime() {
        // A new SimpleDateFormat is built on each call, so these current-time helpers share no
        // formatter state.
        SimpleDateFormat fmt = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return fmt.format(System.currentTimeMillis());
    }

    public static String currentShortDateAndTime() {
        SimpleDateFormat fmt = new SimpleDateFormat("MM-dd HH:mm");
        return fmt.format(System.currentTimeMillis());
    }

    public static String currentShortDate() {
        SimpleDateFormat fmt = new SimpleDateFormat("MM-dd");
        return fmt.format(System.currentTimeMillis());
    }

    public static String currentShortDateYear() {
        SimpleDateFormat fmt = new SimpleDateFormat("yyyy-MM-dd");
        return fmt.format(System.currentTimeMillis());
    }


    public static String getCurrentDate_yyyyMMddHHmmss() {
        return getCurrentDate("yyyyMMddHHmmss");
    }

    /**
     * 获取当前日期
     *
     * @param formatPattern 格式化样式
     * @return
     */
    public static String getCurrentDate(String formatPattern) {
        // An invalid pattern makes the SimpleDateFormat constructor throw, which is caught and
        // leaves the result as "".
        String result = "";
        try {
            Date date = new Date();
            SimpleDateFormat format = new SimpleDateFormat(formatPattern);
            result = format.format(date);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    public static String getUnitName(String currency){
        return DataManager.getInstance().getUnitName(currency);
    }


    public static String getPadRealSerialNo() {

        //取设备序列号，超长时保留末尾部分
        String snum = Build.SERIAL;
        if (TextUtils.isEmpty(snum)){
            snum = "";
            return snum;
        }else {
            if(snum.length()<=SERAIL_NUMBER_MAX_COUNT){
                return snum;
            }
            else{
                snum=snum.substring(snum.length()-SERAIL_NUMBER_MAX_COUNT,snum.length());
            }
            return snum;
        }

    }


    /**
     * Maximum length returned by getPadRealSerialNo; as a static final int constant it is usable
     * above its declaration.
     */
    private static final int SERAIL_NUMBER_MAX_COUNT = 20;

    /**
     * 验证手机号码是否合法
     *
     * @param phone
     * @return
     */
    public static boolean validateMobilePhone(String phone) {
        // Only 11-character strings go on to the regex checks, which accept a 1 followed by a
        // digit 3-9 and nine more digits, or 853 or 852 followed by eight digits.
        if (TextUtils.isEmpty(phone)) {
            return false;
        } else if (phone.length() != 11) {
            return false;
        }
        String miniRetex = "^1[3-9]\\d{9}$";
        String macaoRetex = "^853\\d{8}$";
        String hkPatternPhone = "^852\\d{8}$";
        String twRetex = "^886\\d{8}$";
        Pattern ppMini = Pattern.compile(miniRetex);
        Pattern ppMacao = Pattern.compile(macaoRetex);
        Pattern ppHKPhone = Pattern.compile(hkPatternPhone);
        Pattern ppTWPhone = Pattern.compile(twRetex);
        return (ppMini.matcher(phone).matches()) || (ppMacao.matcher(phone).matches()) || (ppHKPhone.matcher(phone).matches());
    }

    /**
     * 验证邮箱格式
     *
     * @param inputEmail
     * @return
     */
    public static boolean emailFormat(String inputEmail) {
        // Strings shorter than three characters are rejected before Android's
        // Patterns.EMAIL_ADDRESS regex is applied.
        if (TextUtils.isEmpty(inputEmail) || inputEmail.length() < 3) {
            return false;
        }
        return Patterns.EMAIL_ADDRESS.matcher(inputEmail).matches(); // 如果验证失败 返回false;如果验证通过 返回 true
    }

    /**
     * 对手机号进行打码
     *
     * @return
     */

    public static String keepPhoneScreat(String phoneStr, boolean isPointAddSerat) {
        // Empty input shows "--" and any length other than 11 is returned unmasked.
        if (TextUtils.isEmpty(phoneStr)) {
            return "--";
        } else if (phoneStr.length() != 11) {
            return phoneStr;
        }
        //isPointAddSerat为false或权限校验通过时打码
        boolean needSerat = true;
        if (isPointAddSerat) {
            // The permission id depends on the project type: a MenuId constant as a Long for phone
            // POS builds, otherwise the string id; without that permission the number is shown in
            // full.
            boolean isAdminVip = AppPermissionHelps.actionCheckPermission(
                    LMAppConfig.isPhonePosProject() ? Long.valueOf(MenuId.CASHIER_VIP_HIDE_PHONE_ID) : "501305");
            if (!isAdminVip) {
                needSerat = false;
            }
        }

        if (needSerat) {
            // Keeps the first three and last four characters and stars the rest: 11 - 7 = 4 stars,
            // so "13800001111" becomes "138****1111".
            StringBuilder phoneBuf = new StringBuilder();
            phoneBuf.append(phoneStr.substring(0, 3));
            for (int i = 0; i < (phoneStr.length() - 7); i++) {
                phoneBuf.append("*");
            }
            phoneBuf.append(phoneStr.substring(phoneStr.length() - 4));
            phoneStr = phoneBuf.toString();
        }
        return phoneStr;
    }

    /**
     * 对手机号进行打码
     *
     * @return
     */

    public static String keepPhoneScreat(String phoneStr) {
        // Always masks 11-character numbers, since the permission check only runs when the flag is
        // true.
        return keepPhoneScreat(phoneStr, false);
    }

    public static void copyString(final String text) {
        CommomUtil.copyString(text);
    }

    /**
     * Inserts a space after every fourth character: "123456789" becomes "1234 5678 9", and a
     * length that is a multiple of four ends with a trailing space. Up to four characters are
     * returned as is, empty gives "--".
     */
    public static String formatCardNo(String cardNo) {
        if (TextUtils.isEmpty(cardNo)) {
            return "--";
        }
        if (cardNo.length() <= 4) {
            return cardNo;
        } else {
            StringBuilder sb = new StringBuilder();
            char[] chars = cardNo.toCharArray();
            int count = 0;
            for (int i = 0; i < chars.length; i++) {
                count++;
                sb.append(chars[i]);
                if (count == 4) {
                    sb.append(" ");
                    count = 0;
                }
            }
            return sb.toString();
        }
    }

    /**
     * 处理扫码问题
     * 返回原字符串,或者排重后的字符串(如果符合条件的话)
     *
     * @param text
     * @return
     */
    public static String handleScanResult(String text) {
        if (TextUtils.isEmpty(text)) return text;

        // Spaces, line feeds and carriage returns are removed everywhere, not only at the ends,
        // before any length checks.
        text = text.trim().replace(" ", "").replace("\n", "").replace("\r", "");

        int length = text.length();
        // Only even lengths of at least 10 can be doubled-character scans; anything else is
        // returned stripped but otherwise unchanged.
        if (length < 10 || length % 2 != 0) {
            return text;
        }

        String[] arr = new String[length];
        for (int i = 0; i < arr.length; i++) {
            arr[i] = text.substring(i, i + 1);
        }

        //11 22 33 44
        boolean isRepeatLegal = arr[0].equals(arr[1]) && arr[2].equals(arr[3]) && arr[arr.length - 2].equals(arr[arr.length - 1]);
        if (!isRepeatLegal) {
            return text;
        }

        StringBuffer sb = new StringBuffer("");
        // Walks pairs by advancing i twice per pass; even length guarantees i + 1 is in range.
        // "1122334455" collapses to "12345", but one unequal pair sets sb to null and the stripped
        // text is returned.
        for (int i = 0; i < arr.length; i++) {
            if (arr[i].equals(arr[i + 1])) {
                sb.append(arr[i]);
            } else {
                sb = null;
                break;
            }
            i++;
        }
        if (sb != null) text = sb.toString();

        return text;
    }

    /**
     * 是否是YFK码
     *
     * @param code
     * @return
     */
    public static boolean isYfkCode(String code) {
        // Requires 17 characters whose first two parse to 0 through 5, e.g. "03" plus 15 more; a
        // non-numeric prefix throws and leaves false.
        if (TextUtils.isEmpty(code) || code.length() != 17) {
            return false;
        }
        boolean isYfkCode = false;
        try {
            int codePre = Integer.parseInt(code.substring(0, 2));
            if (codePre >= 0 && codePre <= 5) {
                isYfkCode = true;
            }
        } catch (Exception e) {
        }
        return isYfkCode;
    }


    /**
     * Classifies a scanned code by length and its first two characters parsed as a number; under
     * 10 characters or empty gives null. Branch order matters: the first matching branch wins.
     */
    public static String getPayCodeType(String code) {
        XLog.d(code + " 扫的码 ");
        if (TextUtils.isEmpty(code)) return null;

        int len = code.length();
        if (len < 10) return null;
        String type = null;

        long prefix = -1;
        try {
            // A non-numeric prefix leaves -1, so neither the prefix branches nor the YFK check can
            // match, and only the 8-prefixed fallback remains.
            prefix = Integer.parseInt(code.substring(0, 2));
        } catch (Exception e) {
        }
        if (prefix > 0) {
            if ((62 == prefix && len == 19) || (18 == prefix && len == 18)) {
                type = "UNIONPAY";
            } else if (91 == prefix && len == 18) {
                type = "QQ";
            } else if (prefix >= 25 && prefix <= 30 && (len >= 16 && len <= 24)) {
                //微信\支付宝付款码
                type = "ALIPAY";
            } else if (len == 18 && (prefix >= 10 && prefix <= 15)) {
                type = "LETPAY";
            } else if (len == 18 && (prefix == 51)) {
                type = "BESTPAY";
            } else if (len == 19 && code.startsWith("01")) {
                type = "DIGICCY";
            } else if (prefix == 35 && (len == 18 || len == 19)) {
                //云闪付
                type = "UNIONPAY";
            }
        }

        // Checked after the prefix branches and overrides them; prefix 0 ("00") skips the prefix
        // branches entirely and can only be YFK here.
        if (prefix >= 0 && prefix <= 5 && len == 17) {
            type = "YFK";
        }
        //npp 支付 8开头 18位
        if (type == null && len == 18 && code.startsWith("8")) {
            type = "NPPPAY";
        }

        XLog.d(code + " code type is " + type);
        return type;
    }

    /**
     * True only when getPayCodeType classifies the code as YFK.
     */
    public static boolean isFyPayQrCode(String code) {
        String type = getPayCodeType(code);
        return "YFK".equals(type);
    }

    /**
     * True for any code getPayCodeType recognises; null type means unrecognised.
     */
    public static boolean isPayCode(String code) {
        String type = getPayCodeType(code);
        if (type != null) {
            return true;
        }
        return false;
    }


    /**
     * 解决精度问题
     *
     * @param arg1
     * @param arg2
     * @return
     */
    public static double getDoubleNum(double arg1, double arg2) {
        try {
            // Going through Double.toString keeps the shortest decimal text of each double, so 0.1
            // + 0.2 sums to exactly 0.3 instead of 0.30000000000000004.
            BigDecimal b1 = new BigDecimal(Double.toString(arg1));
            BigDecimal b2 = new BigDecimal(Double.toString(arg2));
            return b1.add(b2).doubleValue();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }


    /**
     * Expects "yyyy-MM-dd HH:mm:ss"; a date equal to today's date becomes the today label plus
     * HH:mm, other dates become "date time". Parse failures return the input unchanged.
     */
    public static String getSimpleDate(String dateStr) {
        try {

            String today = DateFormatCacher.getYYYY_MM_dd().format(new Date());
            Date date = DateFormatCacher.getYYYY_MM_dd_HHmmss().parse(dateStr);
            String dataStr = DateFormatCacher.getYYYY_MM_dd().format(date);
            String timeStr = DateFormatCacher.getHHmm().format(date);
            if (today.equals(dataStr)) {
                return I18nUtils.getString(R.string.jin_tian_7) + timeStr;
            } else {
                return dataStr + " " + timeStr;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return dateStr;
    }


    //String 转  long
    public static long stringToLong(String str) {
        // Trims before parsing; null, empty or non-numeric input is caught and gives 0.
        long l = 0;
        try {
            l = Long.parseLong(str.trim());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return l;
    }

    public static void hignStr(SpannableStringBuilder sp, String detail, int color) {
        hignStr(sp, detail, color, null);
    }


    /**
     * Appends the text and colours only the new range; SPAN_EXCLUSIVE_EXCLUSIVE keeps text
     * appended later from inheriting the spans. Null or empty text adds nothing.
     */
    public static void hignStr(SpannableStringBuilder sp, String detail, int color, ClickableSpan span) {
        if (detail == null || detail.length() == 0) return;
        int start = sp.length();
        sp.append(detail);
        sp.setSpan(new ForegroundColorSpan(color), start, sp.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        if (span != null) {
            sp.setSpan(span, start, sp.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

    }

    public static void hignStr(SpannableStringBuilder sp, String detail, int color, int size) {
        hignStr(sp, detail, color, size, false);
    }

    /**
     * Each style is optional: colour 0 skips the colour span, a size of 0 or less skips sizing,
     * and sizes are in dp because AbsoluteSizeSpan gets dip = true.
     */
    public static void hignStr(SpannableStringBuilder sp, String detail, int color, int size, boolean underline) {
        if (detail == null || detail.length() == 0) return;
        int start = sp.length();
        sp.append(detail);
        if (color != 0) {
            sp.setSpan(new ForegroundColorSpan(color), start, sp.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        if (size > 0) {
            sp.setSpan(new AbsoluteSizeSpan(size, true), start, sp.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        if (underline) {
            sp.setSpan(new UnderlineSpan(), start, sp.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

    }


    /**
     * Sizes the appended text when size is positive and draws it through an IconTextSpan built
     * from iconRes, with 3 dp margins on each side.
     */
    public static void hignStr(SpannableStringBuilder sp, String detail, int color, int size, int iconRes) {
        if (detail == null || detail.length() == 0) return;
        int start = sp.length();
        sp.append(detail);

        if (size > 0) {
            sp.setSpan(new AbsoluteSizeSpan(size, true), start, sp.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        IconTextSpan span = new IconTextSpan(CustomApplicaiton.applicaiton, iconRes, detail);
        span.setRightMarginDpValue(3);
        span.setLeftMarginDpValue(3);
        sp.setSpan(span, start, sp.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

    }

    /**
     * Appends the text sized in dp; null or empty text adds nothing.
     */
    public static void textSize(SpannableStringBuilder sp, String detail, int size) {
        if (detail == null || detail.length() == 0) return;
        int start = sp.length();
        sp.append(detail);
        sp.setSpan(new AbsoluteSizeSpan(size, true), start, sp.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    public static String formatPriceDiscount(double discountPrice) {
        return AmtUtils.formatPriceDiscount(discountPrice);
    }

    public static String formatPriceDiscount(double discountPrice, boolean hasFu) {
        return AmtUtils.formatPriceDiscount(discountPrice, hasFu);
    }

    private static String formatPrintMoneyVal(double val) {
        return AmtUtils.formatPrintMoneyVal(val);
    }


    /**
     * Sign shown before a discount amount: positive amounts get "-", negative ones "+", zero gets
     * no sign.
     */
    public static CharSequence getDisAmtPre(long disAmt) {
        if (disAmt == 0) {
            return "";
        } else if (disAmt >= 0) {
            return "-";
        } else {
            return "+";
        }
    }

    /**
     * 把分钟数格式化为时长文字
     *
     * @param minutes
     * @return
     */
    public static String formatMinutes(long minutes) {
        // Zero or negative minutes show the zero-minute text; otherwise minutes split into hours
        // and remainder, e.g. 90 gives 1 hour 30 and the hour-and-half text, 135 gives 2 hours
        // then 15 minutes.
        if (minutes <= 0) {
            return I18nUtils.getString(R.string.lingfen_zhong);
        } else {

            long hour = minutes / 60;
            long min = minutes % 60;
            StringBuilder timeBuf = new StringBuilder();
            if (hour == 0) {
                if (min == 30) {
                    //半小时
                    return I18nUtils.getString(R.string.ban_xiao_shi);
                } else {
                    //(min)分钟
                    timeBuf.append(min);
                    timeBuf.append(I18nUtils.getString(R.string.time_minus));
                    return timeBuf.toString();
                }
            } else {
                if (min == 0) {
                    //(hour)小时
                    timeBuf.append(hour);
                    timeBuf.append(I18nUtils.getString(R.string.time_hour));
                    return timeBuf.toString();
                } else if (min == 30) {
                    //(hour)小时半
                    timeBuf.append(hour);
                    timeBuf.append(I18nUtils.getString(R.string.wuxiao_shi_2));
                    return timeBuf.toString();
                } else {
                    //(hour)小时(min)分钟
                    timeBuf.append(hour);
                    timeBuf.append(I18nUtils.getString(R.string.time_hour));
                    timeBuf.append(min);
                    timeBuf.append(I18nUtils.getString(R.string.time_minus));
                    return timeBuf.toString();
                }
            }

        }
    }

}
