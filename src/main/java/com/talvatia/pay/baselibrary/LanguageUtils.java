/*
 * Keeps the app's chosen Locale and the Resources used for every string lookup in one eagerly
 * created singleton. init reads the saved language tag from SharedPreferences, falls back to the
 * system locale, and then falls back to the first supported locale, before filling BaseLanguage.
 * init does not push the locale into the Configuration or recompute languageType. That happens in
 * updateLangeageUI, which runs from setCurrentLocal after the new tag is saved. The static
 * getString helpers read through the singleton's resources and return "" before init.
 */
package com.talvatia.pay.baselibrary;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.text.TextUtils;

import com.elvishew.xlog.XLog;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public class LanguageUtils {

  public static final Locale LANGUAGE_ID = new Locale("id", "ID");
  private static final String TAG = "LanguageUtils";
  /**
   * SharedPreferences file used to store the language.
   */
  private static final String SP_NAME = "LANGUAGE_SP";
  private static final String LOCALE_LANGUAGE = "app_language";
  /**
   * Stays true until changeLangeageType runs, so before any locale switch the app is treated as
   * Chinese.
   */
  public static boolean isZH = true;
  public static String languageType;
  /**
   * The order matters: index 0 (zh-CN) is the fallback in loadLanguage. Matching uses the
   * language-country string, so "en" and "en-US" count as different entries.
   */
  private static List<Locale> languagesList = Arrays.asList(Locale.SIMPLIFIED_CHINESE, Locale.US, Locale.UK, Locale.CANADA, Locale.ENGLISH, LANGUAGE_ID);
  private static LanguageUtils instance = new LanguageUtils();
  private Context mContext;
  private Locale currentLocal;
  private Resources resources;

  private LanguageUtils() {


  }

  public static LanguageUtils getInstance() {

    return instance;
  }

  /**
   * Only the first call takes effect, because later contexts are ignored once mContext is set.
   */
  public void init(final Context context) {

    if (mContext != null) {
      return;
    }
    this.mContext = context;
    resources = context.getResources();
    currentLocal = loadLanguage();
    XLog.d(TAG + " 读取到语言设置信息：" + currentLocal + " 系统当前语言：" + getSystemLocale());
    BaseLanguage.loadData();
  }

  private Locale loadLanguage() {

    String languageStr = mContext
        .getSharedPreferences(SP_NAME, Context.MODE_PRIVATE)
        .getString(LOCALE_LANGUAGE, null);
    Locale locale = localeWithString(languageStr);
    if (null == locale) {
      locale = getSystemLocale();

    }
    // Example: nothing is saved and the system locale is en-AU. getLanguageString gives "en-AU",
    // which matches no list entry, so zh-CN is used.
    if (null == locale || !isSupportLocale(locale)) locale = languagesList.get(0);
    return locale;
  }

  public Locale getCurrentLocal() {

    return currentLocal;
  }

  /**
   * The order matters: languageType and isZH are recomputed first, then the configuration and the
   * default Locale are updated, and only then does BaseLanguage reload so it reads the new
   * resources.
   */
  private void updateLangeageUI() {
    changeLangeageType();
    if (currentLocal == null) return;
    Resources resources = mContext.getResources();
    Configuration config = resources.getConfiguration();
    config.setLocale(currentLocal);
    resources.updateConfiguration(config, resources.getDisplayMetrics());
    Locale.setDefault(currentLocal);
    this.resources = resources;
        /*语种改变这里重新调用一次获取全局数据，为其他地方调用初始化全局数据*/
    BaseLanguage.loadData();
  }

  public void changeLangeageType() {
    languageType = null;
    if (currentLocal != null) {
      if (Locale.ENGLISH.getLanguage().equals(currentLocal.getLanguage())) {
        languageType = "ENG";
      } else if (LANGUAGE_ID.getLanguage().equals(currentLocal.getLanguage())) {
        languageType = "IND";
      }
    }
    // isZH is true for every locale that is neither English nor Indonesian. For example, zh-CN
    // leaves languageType null, so isZH becomes true.
    isZH = TextUtils.isEmpty(languageType);
    XLog.d("LanguageUtils changeLangeageType languageType=" + languageType + " isZH=" + isZH);
  }


  public void setCurrentLocal(Locale currentLocal) {

    // If the locale is unchanged, this returns before anything is saved, so nothing is written and
    // BaseLanguage is not reloaded.
    if (isSameLocale(this.currentLocal, currentLocal)) return;
    this.currentLocal = currentLocal;
    XLog.d(TAG + " 切换新的语言：" + this.currentLocal);
    saveAppLocaleLanguage();
    updateLangeageUI();
  }

  public void saveAppLocaleLanguage() {

    SharedPreferences.Editor pref = mContext.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).edit();
    pref.putString(LOCALE_LANGUAGE, getCurrentLanguageStr());
    pref.apply();
  }


  public String getCurrentLanguageStr() {

    return getLanguageString(currentLocal);
  }

  /**
   * Builds "language-country" or just "language". For example, Locale.US gives "en-US",
   * Locale.ENGLISH gives "en", and a locale with neither part gives "".
   */
  private static String getLanguageString(Locale locale) {

    String language = locale.getLanguage();
    String country = locale.getCountry();
    StringBuilder sb = new StringBuilder();

    if (!TextUtils.isEmpty(language)) {
      sb.append(language);
    }
    if (!TextUtils.isEmpty(country)) {
      sb.append("-");
      sb.append(country);
    }

    return sb.toString();
  }

  private Locale localeWithString(String language) {

    if (TextUtils.isEmpty(language)) {
      return null;
    }

    // "en-US" splits into two parts and becomes new Locale("en","US"). "en" goes through
    // forLanguageTag. A tag with three or more parts returns null, so loadLanguage falls back to
    // the system locale.
    String[] langArr = language.split("-");
    Locale locale = null;
    if (langArr.length == 1) {
      locale = Locale.forLanguageTag(language);
    } else if (langArr.length == 2) {
      locale = new Locale(langArr[0], langArr[1]);
    }

    return locale;
  }

  public static boolean isSameLocale(final Locale localeA, final Locale localeB) {

    // A null on either side always counts as different, even when both sides are null.
    if (localeA == null || localeB == null) {
      return false;
    }

    String languageA = getLanguageString(localeA);
    String languageB = getLanguageString(localeB);

    return languageA.equals(languageB);
  }

  public static boolean isSupportLocale(final Locale locale) {

    for (Locale temp : languagesList) {
      if (isSameLocale(temp, locale)) {
        return true;
      }
    }

    return false;
  }

  public static Locale getSystemLocale() {

    return Resources.getSystem().getConfiguration().locale;
  }

  public static List<Locale> supportLanguages() {

    return languagesList;
  }

  public static String getString(int resId) {

    // Before init, or for a non-positive id, the lookup is skipped and "" is returned instead of
    // throwing.
    if (instance.resources != null && resId > 0) {
      return instance.resources.getString(resId);
    }
    return "";
  }

  public static String getString(int id, Object... arg) {

    if (instance.resources != null && id > 0) {
      return instance.resources.getString(id, arg);
    }
    return "";
  }

  public static String[] getStringArray(int id) {

    if (instance.resources != null && id > 0) {
      return instance.resources.getStringArray(id);
    }
    // Unlike the string helpers, this returns null rather than an empty value, so callers must
    // check for null.
    return null;
  }

  public static int getColor(int id) {
    return instance.resources.getColor(id);
  }

}
