package com.talvatia.pay.translate;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.text.TextUtils;

import com.talvatia.pay.baselibrary.util.AppGlobals;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * String resources in the app's current language. The app applies the chosen language to its
 * context at start (LanguageManager), so the application's resources already speak it; strings in
 * another language are read through a context configured for that locale.
 */
public class I18nUtils {

    private static Context appContext;
    /** Resources per locale for getString(id, locale), built on first use. */
    private static final Map<Locale, Resources> localeResources = new HashMap<>();

    /** Currency symbols and names that are not ISO 4217 codes. */
    private static final Map<String, String> CURRENCY_ALIASES = new HashMap<>();

    static {
        CURRENCY_ALIASES.put("RMB", "CNY");
        CURRENCY_ALIASES.put("￥", "CNY");
        CURRENCY_ALIASES.put("¥", "CNY");
        CURRENCY_ALIASES.put("元", "CNY");
        CURRENCY_ALIASES.put("人民币", "CNY");
        CURRENCY_ALIASES.put("円", "JPY");
        CURRENCY_ALIASES.put("JP¥", "JPY");
        CURRENCY_ALIASES.put("$", "USD");
        CURRENCY_ALIASES.put("US$", "USD");
        CURRENCY_ALIASES.put("HK$", "HKD");
        CURRENCY_ALIASES.put("NT$", "TWD");
        CURRENCY_ALIASES.put("S$", "SGD");
        CURRENCY_ALIASES.put("€", "EUR");
        CURRENCY_ALIASES.put("£", "GBP");
        CURRENCY_ALIASES.put("₩", "KRW");
        CURRENCY_ALIASES.put("฿", "THB");
        CURRENCY_ALIASES.put("RP", "IDR");
        CURRENCY_ALIASES.put("RM", "MYR");
        CURRENCY_ALIASES.put("₫", "VND");
        CURRENCY_ALIASES.put("₽", "RUB");
        CURRENCY_ALIASES.put("FT", "HUF");
        CURRENCY_ALIASES.put("RS", "LKR");
        CURRENCY_ALIASES.put("₹", "INR");
        CURRENCY_ALIASES.put("৳", "BDT");
        CURRENCY_ALIASES.put("៛", "KHR");
        CURRENCY_ALIASES.put("MOP$", "MOP");
    }

    /**
     * Keeps the application context. Calls before init fall back to the Application found by
     * AppGlobals.
     */
    public static void init(Context context) {
        if (context == null) return;
        Context app = context.getApplicationContext();
        appContext = app != null ? app : context;
        synchronized (localeResources) {
            localeResources.clear();
        }
    }

    private static Context context() {
        if (appContext != null) return appContext;
        return AppGlobals.INSTANCE.get();
    }

    /**
     * The string in the app's current language; "" when no context is known yet or the id is 0.
     */
    public static String getString(int id) {
        Context context = context();
        if (context == null || id == 0) return "";
        return context.getString(id);
    }

    /**
     * The string in the app's current language with its placeholders filled from formatArgs.
     */
    public static String getString(int id, Object... formatArgs) {
        Context context = context();
        if (context == null || id == 0) return "";
        return context.getString(id, formatArgs);
    }

    /**
     * The string in the given language; the current language when locale is null.
     */
    public static String getString(int id, Locale locale) {
        Resources resources = getResources(locale);
        if (resources == null || id == 0) return "";
        return resources.getString(id);
    }

    /**
     * The string in the given language with its placeholders filled from formatArgs, formatted
     * with that language's conventions.
     */
    public static String getUniString(int id, Locale locale, Object... formatArgs) {
        Resources resources = getResources(locale);
        if (resources == null || id == 0) return "";
        String format = resources.getString(id);
        if (formatArgs == null || formatArgs.length == 0) return format;
        return String.format(locale != null ? locale : getCurrentLocale(), format, formatArgs);
    }

    private static Resources getResources(Locale locale) {
        Context context = context();
        if (context == null) return null;
        if (locale == null || locale.equals(getCurrentLocale())) {
            return context.getResources();
        }
        synchronized (localeResources) {
            Resources resources = localeResources.get(locale);
            if (resources == null) {
                Configuration configuration = new Configuration(context.getResources().getConfiguration());
                configuration.setLocale(locale);
                resources = context.createConfigurationContext(configuration).getResources();
                localeResources.put(locale, resources);
            }
            return resources;
        }
    }

    /**
     * The locale the app's resources are currently configured for.
     */
    public static Locale getCurrentLocale() {
        Context context = context();
        Configuration configuration = context != null ? context.getResources().getConfiguration()
                : Resources.getSystem().getConfiguration();
        Locale locale;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            locale = configuration.getLocales().isEmpty() ? null : configuration.getLocales().get(0);
        } else {
            locale = configuration.locale;
        }
        return locale != null ? locale : Locale.getDefault();
    }

    /**
     * The current locale in Locale.toString form, for example "zh_CN" or "en_US".
     */
    public static String getLanguageStr() {
        return getCurrentLocale().toString();
    }

    /**
     * The locale for a code of the form language_country ("en_US"); a dash also separates
     * ("en-US"), and a bare language ("ja") gives a locale without country. Empty gives the
     * current locale.
     */
    public static Locale getLanguageByCode(String code) {
        if (TextUtils.isEmpty(code)) return getCurrentLocale();
        String[] parts = code.trim().split("[_-]");
        if (parts.length >= 2) return new Locale(parts[0], parts[1]);
        return new Locale(parts[0]);
    }

    public static boolean isChineseLocale() {
        return "zh".equals(getCurrentLocale().getLanguage());
    }

    public static boolean isEN() {
        return "en".equals(getCurrentLocale().getLanguage());
    }

    public static boolean isJP() {
        return "ja".equals(getCurrentLocale().getLanguage());
    }

    /**
     * The ISO 4217 code for a currency symbol or name that is not a code itself, for example "RMB"
     * or "￥" gives "CNY"; "" when unknown.
     */
    public static String getCurrency(String symbol) {
        if (TextUtils.isEmpty(symbol)) return "";
        String key = symbol.trim();
        String code = CURRENCY_ALIASES.get(key);
        if (code == null) code = CURRENCY_ALIASES.get(key.toUpperCase(Locale.US));
        return code == null ? "" : code;
    }
}
