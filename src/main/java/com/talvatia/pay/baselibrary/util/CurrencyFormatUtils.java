package com.talvatia.pay.baselibrary.util;

import android.content.Context;
import android.text.TextUtils;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.translate.I18nUtils;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.Currency;
import java.util.Locale;

/**
 * 货币金额格式化工具类。
 *
 * <p>本工具类在初始化时根据货币代码（如 USD、CNY）动态确定小数位数：</p>
 * <ul>
 *   <li>USD（美元）：2 位小数</li>
 *   <li>JPY（日元）：0 位小数</li>
 * </ul>
 *
 * <p>小数位数取自 {@link Currency#getDefaultFractionDigits()}，
 * 再通过 DecimalFormat 的最小/最大小数位数控制显示。</p>
 *
 * <p>【格式化策略（简化模式，默认 simplifyDecimal=true）】</p>
 * <ul>
 *   <li>整数部分使用千位分隔符（如 1,234）</li>
 *   <li>小数部分：最小小数位数为 0（整数时不显示小数），最大小数位数为 fractionDigits</li>
 *   <li>效果示例：智利比索(CLP 0位小数) 1234 → "1,234"；美元(USD 2位小数) 1234.50 → "1,234.5"；美元 1234.56 → "1,234.56"</li>
 * </ul>
 *
 * <p>【使用方式】</p>
 * <ol>
 *   <li>调用 {@code init(context, currencyCode)} 初始化</li>
 *   <li>使用 {@code getDefaultFormatter().format(yuan)} 获取指定格式化器</li>
 * </ol>
 *
 * <p>【注意】DecimalFormat 非线程安全，如果在多线程中使用，请每次 new 一个新实例。</p>
 *
 * @see CurrencyFormatUtils#init(Context, String)
 */
public class CurrencyFormatUtils {

    /** 语言环境（用于区分千位分隔符和小数分隔符，如中文用 ","，德文用 "."） */
    private static Locale locale;
    /** 小数位数（由货币代码决定） */
    private static int fractionDigits = 2;
    /** 默认格式化器（复用实例） */
    private static DecimalFormat defaultFormatter;
    /** 简化模式开关 */
    private static boolean simplifyDecimal = true;
    /** 是否已初始化 */
    private static boolean initialized = false;
    /** 当前货币代码 */
    private static String currencyCode = "";
    /** 当前语言环境下的小数分隔符（如 . 或 ,） */
    private static String decimalSeparator = ".";

    /**
     * 使用默认开启简化模式初始化。
     *
     * @param context      应用上下文，用于获取当前语言环境
     * @param currencyCode 货币代码（如 "USD"、"CNY"、"JPY"）
     */
    public static void init(Context context, String currencyCode) {
        init(context, currencyCode, true);
    }

    /**
     * 初始化货币格式化工具。
     *
     * <p>初始化时会做三件事：
     * <ol>
     *   <li>根据货币代码解析 fractionDigits（小数位数）</li>
     *   <li>根据当前语言环境和简化模式构建默认格式化器</li>
     *   <li>缓存小数分隔符</li>
     * </ol>
     * </p>
     *
     * @param context        应用上下文
     * @param currencyCode   货币代码
     * @param isSimplifyDecimal 是否启用简化模式（true 时最小小数位为 0，整数不显示小数部分）
     */
    public static void init(Context context, String currencyCode, boolean isSimplifyDecimal) {
        if (context != null) {
            locale = context.getResources().getConfiguration().locale;
        } else {
            locale = Locale.getDefault();
        }
        simplifyDecimal = isSimplifyDecimal;
        // 解析货币小数位数（日元=0, 美元=2, 欧元=2 等）
        fractionDigits = getFractionDigits(resolveCurrencyCode(currencyCode));
        CurrencyFormatUtils.currencyCode = currencyCode != null ? currencyCode : "";
        buildDefaultFormatter();
        initialized = true;
        XLog.i("CurrencyFormatUtils init locale=" + locale
                + " currencyCode=" + currencyCode
                + " fractionDigits=" + fractionDigits
                + " decimalSeparator=" + decimalSeparator
                + " simplifyDecimal=" + simplifyDecimal
                + " defaultFormatter=" + defaultFormatter.toPattern());
    }

    /**
     * 根据当前货币小数位数和模式，动态构建默认的 DecimalFormat 格式化器。
     *
     * <p>【构建规则】</p>
     * <ul>
     *   <li>整数部分：始终使用千位分隔符，如 "#,##0"</li>
     *   <li>小数部分：
     *       <ul>
     *         <li>简化模式（simplifyDecimal=true）：
     *             使用 '#' 占位，配合 MinimumFractionDigits=0，
     *             即整数不显示小数部分（如 1234），有小数才显示（如 1234.5）</li>
     *         <li>标准模式（simplifyDecimal=false）：
     *             使用 '0' 占位，MinimumFractionDigits=fractionDigits，
     *             即始终显示完整小数位数（如 1234.00）</li>
     *       </ul>
     *   </li>
     * </ul>
     * </p>
     *
     * <p>示例：</p>
     * <ul>
     *   <li>USD（2位小数）+ 简化模式：1234 → "1,234"，1234.5 → "1,234.5"，1234.56 → "1,234.56"</li>
     *   <li>JPY（0位小数）：1234 → "1,234"</li>
     *   <li>USD（2位小数）+ 标准模式：1234 → "1,234.00"，1234.5 → "1,234.50"</li>
     * </ul>
     */
    private static void buildDefaultFormatter() {
        StringBuilder pattern = new StringBuilder("#,##0");
        if (fractionDigits > 0) {
            pattern.append(".");
            char decimalPlaceholder = simplifyDecimal ? '#' : '0';
            for (int i = 0; i < fractionDigits; i++) {
                pattern.append(decimalPlaceholder);
            }
        }
        DecimalFormatSymbols symbols = DecimalFormatSymbols.getInstance(locale);
        defaultFormatter = new DecimalFormat(pattern.toString(), symbols);
        defaultFormatter.setMinimumFractionDigits(simplifyDecimal ? 0 : fractionDigits);
        defaultFormatter.setMaximumFractionDigits(fractionDigits);
        decimalSeparator = String.valueOf(symbols.getDecimalSeparator());
    }

    public static Locale getLocale() { return locale; }
    public static int getFractionDigits() { return fractionDigits; }
    public static String getCurrencyCode() { return currencyCode; }

    /**
     * 获取默认的数字格式化器（使用当前语言环境和货币小数位数）。
     *
     * <p>【注意】如果需要设置 RoundingMode，可以通过下面这段代码：
     * <pre>{@code
     * DecimalFormat df = CurrencyFormatUtils.getDefaultFormatter();
     * df.setRoundingMode(RoundingMode.HALF_UP);
     * }</pre>
     * </p>
     *
     * @return 默认格式化器的复用实例
     */
    public static DecimalFormat getDefaultFormatter() {
        ensureInitialized();
        return defaultFormatter;
    }

    public static String getDecimalSeparator() {
        ensureInitialized();
        return decimalSeparator;
    }

    public static boolean isInitialized() {
        return initialized;
    }

    /**
     * 获取当前是否为简化模式。
     *
     * <p>简化模式下，整数不显示小数部分（如 "1,234" 而非 "1,234.00"）。</p>
     */
    public static boolean isSimplifyDecimal() {
        return simplifyDecimal;
    }

    /**
     * 使用默认格式化器格式化金额（快捷方法）。
     *
     * @param yuan 金额
     * @return 格式化后的数字字符串（如 "1,234.56"），不含货币符号
     */
    public static String format(double yuan) {
        ensureInitialized();
        return defaultFormatter.format(yuan);
    }

    /**
     * 判断当前语言环境下，货币符号是否位于金额数字前面（如 ¥1,234.56）。
     *
     * <p>通过 {@link NumberFormat#getCurrencyInstance(Locale)} 返回的 DecimalFormat，
     * 比较模式串中货币符号 ¤ 与第一个数字占位符（# 或 0）的位置：
     * 符号在数字之前返回 true（如 ￥999）；符号在数字之后返回 false（如 999€）。</p>
     */
    public static boolean isCurrencySymbolPrefix() {
        ensureInitialized();
        return isCurrencySymbolPrefix(locale);
    }

    public static boolean isCurrencySymbolPrefix(Locale locale) {
        try {
            NumberFormat currencyInstance = NumberFormat.getCurrencyInstance(locale);
            if (currencyInstance instanceof DecimalFormat) {
                String pattern = ((DecimalFormat) currencyInstance).toPattern();
                int currencyIndex = pattern.indexOf('¤');
                int numberIndex = pattern.indexOf('#');
                if (numberIndex == -1) {
                    numberIndex = pattern.indexOf('0');
                }
                return !(currencyIndex == -1 || numberIndex == -1) && currencyIndex < numberIndex;
            }
        } catch (Exception e) {
            XLog.e("CurrencyFormatUtils.isCurrencySymbolPrefix error", e);
        }
        // 默认前缀
        return true;
    }

    private static void ensureInitialized() {
        if (!initialized) {
            locale = Locale.getDefault();
            fractionDigits = 2;
            currencyCode = "";
            buildDefaultFormatter();
            initialized = true;
        }
    }

    /**
     * 根据货币代码获取该货币的默认小数位数。
     *
     * <p>来源是 Java 标准库 {@link Currency#getDefaultFractionDigits()}，
     * 返回值：0=日元、2=美元/人民币/欧元/港币等、3=巴林第纳尔等。</p>
     *
     * <p>当输入为空或货币代码非法时，返回 2。</p>
     */
    public static int getFractionDigits(String code) {
        if (TextUtils.isEmpty(code)) return 2;
        try {
            Currency currency = Currency.getInstance(resolveCurrencyCode(code).toUpperCase(Locale.US));
            return Math.max(0, currency.getDefaultFractionDigits());
        } catch (IllegalArgumentException e) {
            // 非法货币代码，返回 2
            return 2;
        }
    }

    public static String resolveCurrencyCode(String code) {
        if (TextUtils.isEmpty(code)) return "";

        String raw = code.trim();
        try {
            Currency currency = Currency.getInstance(raw.toUpperCase(Locale.US));
            if (currency != null) return currency.getCurrencyCode();
        } catch (IllegalArgumentException ignored) {
            // 不是有效的货币代码，改用 I18nUtils 映射
        }

        String mapped = I18nUtils.getCurrency(raw);
        return TextUtils.isEmpty(mapped) ? raw : mapped;
    }

}
