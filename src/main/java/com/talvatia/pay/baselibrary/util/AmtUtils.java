/*
 * Converts amounts held as whole minor units (divided by pointValue, which is 100) into display
 * text and input-box text, and parses typed text back into minor units, using formatters kept in
 * static fields. updateData must run first to fill those fields. A non-empty amtFormat is parsed
 * by buildDecimalFormat into the display formatter, and a no-trailing-zero copy and an ungrouped
 * input formatter are derived from it. Otherwise initFormat builds all three from
 * CurrencyFormatUtils. Each format method falls back to the fixed patterns when these fields are
 * null. applyAmtStr places moneySymbol before or after the number by shopCurrencyPosition, and
 * yuanString with yuanFormatFen undoes the display format.
 */
package com.talvatia.pay.baselibrary.util;

import android.text.TextUtils;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.translate.I18nUtils;
import com.talvatia.translateLib.R;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;

public class AmtUtils {

    private static final String TAG = "AmtUtils";

    /**
     * 精确到2位小数  价格带小数
     */
    final static NumberFormat doubleFormatter = new DecimalFormat("0.00");

    /**
     * 默认货币格式，去掉无意义的0
     */
    final static NumberFormat moneyFormatter = new DecimalFormat("#.##");

    /**
     * 日本默认货币格式，千位分割，不带小数
     */
    final static NumberFormat dotMoneyFormatter = new DecimalFormat("#,###");

    /**
     * <br>注意不能因为formatter导致页面错误
     */
    private static DecimalFormat shopMoneyFormatter = null;
    /**
     * Display formatter with the minimum fraction digits set to zero, so 100.00 prints as "100"
     * and 1.50 as "1.5"; it stays null until updateData runs and is reset to null if initFormat
     * fails.
     */
    private static DecimalFormat simpleMoneyFormatter = null;
    /**
     * "1" puts moneySymbol after the amount in applyAmtStr; any other value, null included, puts
     * it before.
     */
    private static String shopCurrencyPosition = null;

    /**
     * 用来格式化用于输入框的ｆｏｒｍａｔｔｅｒ
     */
    private static DecimalFormat inputMoneyFormatter = null;

    /**
     * 小数点符号，用来替换
     */
    private static String inputDecimalSeparator = ".";

    /**
     * 货币符号
     */
    private static String moneySymbol = "";

    /**
     * Read by every formatPriceDiscount call, and when true it takes precedence over the isDecimal
     * argument.
     */
    private static boolean showOffDiscount = false;//是否显示折扣或者off

    /**
     * 显示折扣价格
     */
    public static void setShowOffDiscount(boolean showOffDiscount) {
        AmtUtils.showOffDiscount = showOffDiscount;
    }

    /**
     * 描述：更新金额格式、货币符号位置及货币符号等数据
     */
    public static void updateData(AmtFormatParams amtFormatParams) {
        //代表角，圆等比例
        pointValue = BASE_POINT_VALUE;

        // A null params object is treated like an empty one: no format, no position and an empty
        // symbol, which sends control to initFormat.
        String amtFormat = amtFormatParams != null ? amtFormatParams.amtFormat : null;
        String currencyPosition = amtFormatParams != null ? amtFormatParams.currencyPosition : null;
        // The symbol is assigned outside the try, so it keeps the new value even when building the
        // formatters fails.
        moneySymbol = amtFormatParams != null && amtFormatParams.symbol != null ? amtFormatParams.symbol : "";

        try {
            //有amtFormat时根据amtFormat初始化金额格式
            if (!TextUtils.isEmpty(amtFormat)) {

                // The three formatters are derived in this order from the display one, and the
                // separator is read back from the input formatter so that getDecimalPoint and
                // buildInputCountFormatter match what formatInputAmt prints.
                shopMoneyFormatter = buildDecimalFormat(amtFormat);
                simpleMoneyFormatter = buildSimpleDecimalFormat(shopMoneyFormatter);
                inputMoneyFormatter = buildInputDecimalFormat(shopMoneyFormatter);
                inputDecimalSeparator = String.valueOf(inputMoneyFormatter.getDecimalFormatSymbols().getDecimalSeparator());
                // The position from params is stored as given; only initFormat derives a "0" or
                // "1" value itself.
                shopCurrencyPosition = currencyPosition;
                DecimalFormatSymbols fs = shopMoneyFormatter.getDecimalFormatSymbols();
                XLog.d("AmtUtils 金额格式初始化 → amtFormat=" + amtFormat
                        + ", pattern=" + shopMoneyFormatter.toPattern()
                        + ", groupingSep=" + (fs.getGroupingSeparator() == '\u00A0' ? "NBSP" : fs.getGroupingSeparator())
                        + ", decimalSep=" + fs.getDecimalSeparator()
                        + ", inputDecimalSeparator=" + inputDecimalSeparator
                        + ", shopCurrencyPosition=" + shopCurrencyPosition);
            } else {
                //初始化本地化格式
                initFormat();
            }
        } catch (Exception e) {
            // A malformed pattern from buildDecimalFormat lands here, and initFormat then
            // overwrites whatever formatters were already assigned above.
            XLog.e("AmtUtils updateData error", e);
            //初始化本地化格式
            initFormat();
        }
    }

    /**
     * 构建显示用金额格式。根据后端传来的格式字符串（如 #,##0.00、#,##0、#.###,00）
     * 推断每个分隔符的真实角色，兼容欧洲/阿拉伯等不同区域的格式习惯。
     */
    private static DecimalFormat buildDecimalFormat(String format) {
        // Starts from the default-locale symbols and then sets the decimal and grouping characters
        // explicitly. A DecimalFormat pattern always uses ',' for grouping and '.' for the decimal
        // point, and the characters the user actually sees come only from these symbols.
        DecimalFormatSymbols symbols = new DecimalFormatSymbols();
        String pattern;
        // A space can only be a grouping mark, so it is shown as a no-break space and written as
        // ',' in the pattern; e.g. "# ##0,00" becomes pattern "#,##0.00" with ',' as the decimal
        // character.
        if (format.contains(" ")) {
            // 有空格 → 空格是分组分隔符 → \u00A0（GROUPING_SEPARATOR，Java会渲染空格）
            symbols.setGroupingSeparator('\u00A0');
            boolean hasComma = format.contains(",");
            if (hasComma) {
                // 有空格 + 有逗号 → 逗号必是小数点
                symbols.setDecimalSeparator(',');
                // 格式: 1 234,56 → 将 , 换回 . 作为 pattern 中的小数点
                pattern = format.replace(',', '.').replace(' ', ',');
            } else {
                // 有空格但没有逗号 → 小数点必须是 .
                symbols.setDecimalSeparator('.');
                // 格式: 1 234.56 → 空格变逗号（用作 GROUPING_SEPARATOR）
                pattern = format.replace(' ', ',');
            }
        } else if (format.contains(",") && format.contains(".")) {
            // 同时有逗号和点：判断谁是千位分隔符、谁是小数点
            if (format.indexOf(',') < format.indexOf('.')) {
                // 逗号在前 → 欧美格式: . = 小数点, , = 千位分隔符
                symbols.setGroupingSeparator(',');
                symbols.setDecimalSeparator('.');
                pattern = format;  // 直接使用原格式
            } else {
                // 点在前 → 欧洲/阿拉伯格式: , = 小数点, . = 千位分隔符
                symbols.setGroupingSeparator('.');
                // '\0' is a temporary placeholder that lets the two characters swap: "#.###,00" →
                // "#\0###,00" → "#\0###.00" → "#,###.00", which then prints 1234.5 as "1.234,50".
                symbols.setDecimalSeparator(',');
                // 将 . 改为 , 用作 GROUPING_SEPARATOR，将 , 改为 . 用作 DECIMAL_SEPARATOR
                pattern = format.replace('.', '\0').replace(',', '.').replace('\0', ',');
            }
        } else if (format.contains(",") && !format.contains(".")) {
            // 只有逗号 → 需判断逗号是千位分隔符还是小数点
            int lastComma = format.lastIndexOf(',');
            // Counts the characters after the last comma. "#,###" gives 3 and the comma is read as
            // grouping, while "#0,00" gives 2 and it is read as a decimal comma.
            int decimalLen = format.length() - lastComma - 1;
            if (decimalLen == 3) {
                // 小数部分正好3位 → 千位分隔符（如 1,234,567）
                symbols.setGroupingSeparator(',');
                symbols.setDecimalSeparator('.');
                pattern = format;
            } else {
                // 否则 → 小数点（如 10001,00）
                symbols.setDecimalSeparator(',');
                symbols.setGroupingSeparator('\uFFFF');
                pattern = format.replace(',', '.');
            }
        } else {
            // 只有点或都没有 → 默认欧美格式
            symbols.setDecimalSeparator('.');
            symbols.setGroupingSeparator('\uFFFF');
            pattern = format;
        }
        // The DecimalFormat constructor throws IllegalArgumentException for a malformed pattern,
        // and updateData catches it.
        DecimalFormat df = new DecimalFormat(pattern, symbols);
        int maxFraction = df.getMaximumFractionDigits();
        // Keeps the pattern's maximum fraction digits and chooses only the minimum. It is zero
        // when CurrencyFormatUtils asks for simplified decimals; otherwise it equals the maximum,
        // so "#,##0.00" always prints two decimals. Patterns without decimals are left as they
        // are.
        if (maxFraction > 0) {
            if (CurrencyFormatUtils.isSimplifyDecimal()) {
                df.setMinimumFractionDigits(0);
            } else {
                df.setMinimumFractionDigits(maxFraction);
            }
        }
        return df;
    }

    /**
     * 从显示用格式创建简化版格式（去掉小数末尾无意义的0）。
     * 如 #,##0.00 → 100显示"100"，1.5显示"1.5"
     */
    private static DecimalFormat buildSimpleDecimalFormat(DecimalFormat displayFormat) {
        // Cloned so that lowering the minimum fraction digits does not change the display
        // formatter it comes from.
        DecimalFormat simpleFormat = (DecimalFormat) displayFormat.clone();
        simpleFormat.setMinimumFractionDigits(0);
        return simpleFormat;
    }

    /**
     * 初始化金额格式化用的格式化工具
     * 所有 Currency 相关数据从 CurrencyFormatUtils 获取。
     */
    private static void initFormat() {
        try {
            // 从 CurrencyFormatUtils 获取格式化器
            DecimalFormat displayFormat = CurrencyFormatUtils.getDefaultFormatter();
            // The result of getDefaultFormatter is cloned below, so the fields set here never
            // modify the instance it returns.
            int fractionDigits = CurrencyFormatUtils.getFractionDigits();

            // 1. 显示用金额格式化工具
            shopMoneyFormatter = (DecimalFormat) displayFormat.clone();
            // 2. 简化版显示格式（整数不显示小数）
            simpleMoneyFormatter = buildSimpleDecimalFormat(shopMoneyFormatter);
            // 3. 输入用格式化工具（无分组分隔符，供EditText使用）
            DecimalFormatSymbols inputSymbols = (DecimalFormatSymbols) shopMoneyFormatter.getDecimalFormatSymbols().clone();
            // The symbols are cloned before the grouping character changes, so the display
            // formatter keeps its grouping.
            inputSymbols.setGroupingSeparator('\uFFFF');
            // 构建输入用 fallback pattern: 整数部分 + 小数分隔符 + fractionDigits个0
            StringBuilder inputPattern = new StringBuilder("0");
            // Builds the pattern from the currency's fraction digits: 2 gives "0.00", and 0 gives
            // "0" with no decimal point.
            if (fractionDigits > 0) {
                inputPattern.append(".");
                for (int i = 0; i < fractionDigits; i++) {
                    inputPattern.append("0");
                }
            }
            inputMoneyFormatter = new DecimalFormat(inputPattern.toString(), inputSymbols);
            inputDecimalSeparator = String.valueOf(inputMoneyFormatter.getDecimalFormatSymbols().getDecimalSeparator());

            // 4. 货币符号位置：前置为"0"，后置为"1"
            shopCurrencyPosition = CurrencyFormatUtils.isCurrencySymbolPrefix() ? "0" : "1";

            XLog.d("AmtUtils 金额格式初始化(本地化默认) → locale=" + CurrencyFormatUtils.getLocale()
                    + ", fractionDigits=" + fractionDigits
                    + ", pattern=" + shopMoneyFormatter.toPattern()
                    + ", inputDecimalSeparator=" + inputDecimalSeparator
                    + ", shopCurrencyPosition=" + shopCurrencyPosition);
        } catch (Exception e) {
            // On any failure all three formatters become null, so the format methods use the fixed
            // fallback patterns and getDecimalPoint returns ".".
            XLog.e("AmtUtils initFormat error", e);
            shopMoneyFormatter = null;
            simpleMoneyFormatter = null;
            inputMoneyFormatter = null;
            inputDecimalSeparator = ".";
        }
    }

    /**
     * 用来格式化用于输入框的ｆｏｒｍａｔｔｅｒ
     */
    private static DecimalFormat buildInputDecimalFormat(DecimalFormat formatter) {
        // Only the decimal character is kept from the display symbols, and the pattern is fixed at
        // two decimals whatever amtFormat allows.
        DecimalFormatSymbols inputSymbols = (DecimalFormatSymbols) formatter.getDecimalFormatSymbols().clone();
        inputSymbols.setGroupingSeparator('\uFFFF');
        DecimalFormat decimalFormat = new DecimalFormat("0.00", inputSymbols);
        return decimalFormat;
    }

    /**
     * 防止decimalPoint为空!
     */
    public static String getDecimalPoint() {
        return TextUtils.isEmpty(inputDecimalSeparator) ? "." : inputDecimalSeparator;
    }

    /**
     * 是否是日本货币格式
     */
    public static boolean isJapanMoneyFormat() {
        return I18nUtils.isJP();
    }

    /**
     * Description：以元为单位显示分格式的数值
     */
    public static String formatMoneyFen(long moneyFen) {
        String result;
        double moneyYuan;
        // Formats the absolute value and prepends the minus itself, so the sign is always a
        // leading "-"; e.g. -12345 → 123.45 → "-123.45" with the two-decimal fallback.
        moneyYuan = Math.abs(moneyFen) / pointValue;//取绝对值,显示统一前置负号方式
        if (shopMoneyFormatter != null) {
            result = shopMoneyFormatter.format(moneyYuan);
        } else {
            // These fallbacks run only when no formatter was built, and they use default-locale
            // symbols. When isJapanMoneyFormat is true, amounts are grouped whole numbers, so
            // 1234500 → 12345.0 → "12,345".
            if (isJapanMoneyFormat()) {
                result = dotMoneyFormatter.format(moneyYuan);
            } else {
                result = doubleFormatter.format(moneyYuan);
            }
        }
        return (moneyFen < 0 ? "-" : "") + result;
    }

    /**
     * Description：此方法用于显示时，分转元时有可能出现小数,显示的时候去掉无意义的0
     */
    public static String formatSimpleFen(long moneyFen) {
        String result;
        double moneyYuan;
        moneyYuan = Math.abs(moneyFen) / pointValue;//取绝对值,显示统一前置负号方式
        // Trailing zeros are dropped here: 150 → 1.5 → "1.5", and 100 → "1".
        if (simpleMoneyFormatter != null) {
            result = simpleMoneyFormatter.format(moneyYuan);
        } else {
            if (isJapanMoneyFormat()) {
                result = dotMoneyFormatter.format(moneyYuan);
            } else {
                result = moneyFormatter.format(moneyYuan);
            }
        }
        return (moneyFen < 0 ? "-" : "") + result;
    }

    /**
     * Description： 只是带符号而已
     */
    public static String formatSymbolMoneyFen(long moneyFen) {
        // The absolute value gets its symbol first, and the minus goes in front of the symbol, so
        // -500 with a prefix "$" gives "-$5.00".
        String s = formatMoneyFen(Math.abs(moneyFen));//显示符号后取绝对值
        s = applyAmtStr(s);

        return (moneyFen < 0 ? "-" : "") + s;
    }

    /**
     * 以元为单位显示分格式的数值,double类型
     */
    public static String formatMoneyFen(double moneyFen) {
        // No absolute value is taken, so a negative amount keeps the formatter's own minus sign,
        // which ends up after a prefix symbol in formatSymbolMoneyFen(double).
        double moneyYuan = moneyFen / pointValue;
        if (shopMoneyFormatter != null) {
            return shopMoneyFormatter.format(moneyYuan);
        } else {
            if (isJapanMoneyFormat()) {
                return dotMoneyFormatter.format(moneyYuan);
            } else {
                return doubleFormatter.format(moneyYuan);
            }
        }
    }

    /**
     * 调用formatSymbolMoneyFen,只是内部为double类型
     */
    public static String formatSymbolMoneyFen(double moneyFen) {
        String s = formatMoneyFen(moneyFen);
        s = applyAmtStr(s);

        return s;
    }


    /**
     * 此方法用于显示时，分转元时有可能出现小数,显示的时候去掉无意义的0
     */
    public static String formatSimpleFen(double moneyFen) {
        double moneyYuan = moneyFen / pointValue;
        if (simpleMoneyFormatter != null) {
            return simpleMoneyFormatter.format(moneyYuan);
        } else {
            if (isJapanMoneyFormat()) {
                return dotMoneyFormatter.format(moneyYuan);
            } else {
                return moneyFormatter.format(moneyYuan);
            }
        }
    }


    /**
     * 只是多一个带符号而已,所以用FormatSymbol
     */
    public static String formatSimpleSymbolFen(double moneyFen) {
        String s = formatSimpleFen(moneyFen);
        s = applyAmtStr(s);

        return s;
    }

    public static String formatSimpleSymbolFen(long moneyFen) {
        // Math.abs of a long is a long, so this calls the long overload of formatSimpleFen, and
        // the sign is added back after the symbol.
        String s = formatSimpleFen(Math.abs(moneyFen));
        s = applyAmtStr(s);

        return (moneyFen < 0 ? "-" : "") + s;
    }

    /**
     * 描述：给字符串加上货币符号
     *
     * @param s s 是处理过格式的金额字符串
     */
    public static String applyAmtStr(String s) {

        // An empty symbol returns the text unchanged. A suffix gets a space and a prefix does not:
        // "5.00" with "$" gives "5.00 $" for position "1", and "$5.00" otherwise.
        String result = moneySymbol;
        if (TextUtils.isEmpty(result)) {
            return s;
        }

        //位置为"1"时符号在后,否则在前
        if (!TextUtils.isEmpty(shopCurrencyPosition) && "1".equals(shopCurrencyPosition)) {
            result = s + " " + result;
        } else {
            result = result + s;
        }

        return result;
    }

    /**
     * 根据区域格式去除 separator/ 分组分隔符，转换成标准数字字符串用于后端传递。
     * 支持欧洲/阿拉伯等不同区域格式的转换（如 "1.234,56" → "1234.56"，"1 234,56" → "1234.56"）。
     *
     * @param str 本地化格式（正/负数）
     * @return 标准数字字符串（如 "1234.56" 或 "-1234.56"）
     */
    public static String yuanString(String str) {
        if (TextUtils.isEmpty(str)) {
            return str;
        }
        //金额符号替换掉
        str = str.replace((moneySymbol == null ? "" : moneySymbol), "").trim();
        //千分位替换（使用 shopMoneyFormatter 获取真实的 separator 字符）
        if (shopMoneyFormatter != null) {
            // The symbol has already been removed and the ends trimmed; the separators below come
            // from the display formatter, so that its output can be undone exactly.
            DecimalFormatSymbols symbols = shopMoneyFormatter.getDecimalFormatSymbols();
            char groupingSep = symbols.getGroupingSeparator();
            char decimalSep = symbols.getDecimalSeparator();

            if (groupingSep != '\uFFFF') {
                // 移除真实的 groupingSeparator 字符
                str = str.replace(String.valueOf(groupingSep), "");
                // 额外移除普通空格（防止 NBSP 和普通空格混合场景）
                str = str.replace("\u00A0", "").replace(" ", "");
            }
            // 小数点为逗号时转换成点
            if (decimalSep == ',') {
                str = str.replace(',', '.');
            }
        } else {
            // 无 formatter 时，移除所有逗号和空格
            str = str.replace(",", "").replace(" ", "");
        }
        return str;
    }


    /**
     * 打印时特殊处理，根据地区显示金额
     */
    public static String formatPrintMoneyVal(double val) {
        // val is already in major units and is not divided by pointValue.
        if (isJapanMoneyFormat()) {

            //日本格式不带小数
            return dotMoneyFormatter.format(val);
        }
        return doubleFormatter.format(val);
    }


    /**
     * 返回输入框，编辑时的格式。无分隔符+小数点格式
     */
    public static String formatInputAmt(long moneyVal) {
        String result;
        double moneyYuan;
        moneyYuan = Math.abs(moneyVal) / pointValue;//取绝对值

        // isJapanMoneyFormat is checked before inputMoneyFormatter, so in that case the input text
        // is a grouped whole number. The sign is dropped and never restored; e.g. 123456 →
        // "1234.56", or "1234,56" when the input separator is ','.
        if (isJapanMoneyFormat()) {
            result = dotMoneyFormatter.format(moneyYuan);
        } else if (inputMoneyFormatter != null) {
            result = inputMoneyFormatter.format(moneyYuan);
        } else {
            result = doubleFormatter.format(moneyYuan);
        }
        return result;
    }

    private static DecimalFormat buildInputCountFormatter(String formatInputCount) {

        DecimalFormatSymbols inputSymbols = new DecimalFormatSymbols();
        // The decimal character follows the current input separator and there is no grouping, so
        // counts printed here parse back with formatDoubleCount(String).
        inputSymbols.setDecimalSeparator(inputDecimalSeparator.charAt(0));
        inputSymbols.setGroupingSeparator('\uFFFF');
        DecimalFormat countFormatter = new DecimalFormat(formatInputCount, inputSymbols);
        return countFormatter;
    }

    /**
     * 根据输入的元转分,单位是分
     */
    public static long yuanFormatFen(String s) {
        long l = 0;
        if (TextUtils.isEmpty(s)) {
            return l;
        }
        try {
            // yuanString already turns a decimal comma into '.', and the next replace handles any
            // other separator. BigDecimal.valueOf goes through the double's decimal string, so
            // "12.34" gives exactly 1234, while longValue truncates: "12.345" → 1234.5 → 1234. Any
            // parse failure returns 0.
            String numberString = yuanString(s);
            numberString = numberString.replace(getDecimalPoint(), ".");
            Double d = Double.valueOf(numberString);
            l = (BigDecimal.valueOf(d)).multiply(BigDecimal.valueOf(pointValue)).longValue();

        } catch (Exception e) {
            e.printStackTrace();
        }
        return l;
    }

    /**
     * 保留两位小数
     *
     * @param s 100 -> 100.00
     */
    public static double getMinDiscount(String s) {
        if (s == null || s.length() < 1)
            return 0;

        // Unparseable text yields 0 from formatDoubleCount and, like negatives, returns 0;
        // otherwise the value rounds half up to two places: "3.456" → 3.46.
        BigDecimal b = BigDecimal.valueOf(formatDoubleCount(s));
        if (b.doubleValue() <= 0)
            return 0;

        b = b.setScale(2, RoundingMode.HALF_UP);
        return b.doubleValue();
    }

    /**
     * At most three decimals with trailing zeros dropped, using the input decimal separator and
     * DecimalFormat's default half-even rounding: 1.23456 → "1.235", 2.0 → "2"; null gives "0".
     */
    public static String formatDoubleCount(Double numberYuan) {
        // 最多保留三位小数
        if (numberYuan == null) {
            return "0";
        }
        return buildInputCountFormatter("#.###")
                .format(numberYuan);
    }

    /**
     * Parses text typed with the input decimal separator by turning that separator into '.'; null
     * or unparseable text gives 0.
     */
    public static double formatDoubleCount(String numberYuan) {
        double accounts = 0;
        if (numberYuan == null) {
            return accounts;
        }

        try {
            String numberString = numberYuan.replace(getDecimalPoint(), ".");
            accounts = Double.parseDouble(numberString);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return accounts;
    }

    /**
     * 描述：根据输入字符串而变化的数值
     */
    public static String formatStringCount(String s) {
        // Normalises typed text, e.g. "1.50000" → 1.5 → "1.5" when the separator is '.'.
        double v = formatDoubleCount(s);
        return formatDoubleCount(v);
    }

    /**
     * E.g. 12.34 → "12.3%".
     */
    public static String formatOneCount(double doubleCount) {
        // 最多保留一位小数
        return buildInputCountFormatter("#.#")
                .format(doubleCount) + "%";
    }

    public static String formatDiscountStr(double discountValue) {
        // The value is shown divided by ten: 85 → "8.5" followed by the R.string.zhe text; zero or
        // negative values give R.string.lingzhe instead.
        if (discountValue <= 0) {
            return I18nUtils.getString(R.string.lingzhe);
        }
        String str = buildInputCountFormatter("#.###")
                .format(discountValue / 10.0);
        str += I18nUtils.getString(R.string.zhe);
        return str;
    }

    /**
     * 描述：格式化商品折扣，最多保留小数点后三位
     */
    public static String formatPriceDiscount(double discountValue) {
        return formatPriceDiscount(discountValue, false);
    }

    /**
     * 描述：格式化列表折扣信息
     *
     * @param isDecimal true 时按折显示，保留一位小数
     */
    public static String formatPriceDiscount(double discountValue, boolean isDecimal) {

        // The three branches are tried in this order. Off-mode shows the remainder from 100: 85 →
        // "15% OFF". isDecimal gives 85 → "8.5" plus R.string.zhe, and the default gives "85%".
        if (showOffDiscount) {
            //显示off折
            return buildInputCountFormatter("#.###")
                    .format(BASE_DISCOUNT_VALUE - discountValue) + "% OFF"
                    ;
        } else if (isDecimal) {
            String str = buildInputCountFormatter("#.#")
                    .format(discountValue / 10.0);
            str += I18nUtils.getString(R.string.zhe);
            return str;
        } else {
            return buildInputCountFormatter("#.###")
                    .format(discountValue) + "%";
        }


    }

    //代表角，圆等比例
    private static double pointValue = 100;//对于美国而言，1美元（1做1个单位），为100美分，

    /**
     * updateData resets pointValue to this value, so minor-unit amounts are divided by 100 for
     * display and multiplied by 100 in yuanFormatFen.
     */
    private final static double BASE_POINT_VALUE = 100;//对于美国而言，1美元（1做1个单位），为100美分，
    /**
     * formatPriceDiscount subtracts the percentage from this value to get its "OFF" complement.
     */
    private final static int BASE_DISCOUNT_VALUE = 100;

    /**
     * Input to updateData. Any field may be null, and a null or empty amtFormat leads to the
     * CurrencyFormatUtils defaults.
     */
    public static class AmtFormatParams {
        /**
         * 金额格式
         */
        public String amtFormat;
        /**
         * 货币符号位置
         */
        public String currencyPosition;
        /**
         * 货币符号
         */
        public String symbol;

        public AmtFormatParams(String amtFormat, String currencyPosition, String symbol) {
            this.amtFormat = amtFormat;
            this.currencyPosition = currencyPosition;
            this.symbol = symbol;
        }
    }
}
