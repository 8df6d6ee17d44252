/*
 * Stores one text item as a database entity with one column per language, and maps locale strings
 * such as zh_CN to the short language codes that pick a column. LanguageType lists each supported
 * language with a display label, the code used in uploads, and the locale keys that resolve to it.
 * A static map built from those keys answers the lookups. setLanguage and getLanguage switch on
 * the same codes to write or read a column. The Locale overload first turns the locale into a code
 * through that map, then falls back to a caller-supplied default when nothing matches or the
 * stored text is empty.
 */
package com.talvatia.pay.saas.model;

import android.text.TextUtils;

import com.talvatia.pay.saas.db.R;
import com.talvatia.pay.translate.I18nUtils;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

/**
 * 多语言表
 *
 */
@Entity
public class LanguageInfoModel extends DBBaseModel {

    /**
     * Each constant carries a display label, the short upload code, and zero or more locale keys.
     * Keys are matched exactly and case-sensitively, so a key must appear under only one constant
     * or the later constant would win in the lookup map.
     */
    public enum LanguageType {
        /**
         * The label comes from a string resource and is read once, when the enum class is first
         * initialised. It keeps whatever language was active at that moment. This constant passes
         * no locale keys, so no locale ever resolves to it.
         */
        DEFAULT(I18nUtils.getString(R.string.gen_sui_xi_tong), ""),
        LANGUAGE_ZH("简体中文(zh_CN)", "zh-cn", "zh_CN"),
        /**
         * Two locale keys map to the same code, so both zh_TW and zh_HK select the zh-ft column.
         */
        LANGUAGE_HK("繁體中文(zh_TW)", "zh-ft", "zh_TW", "zh_HK"),
        LANGUAGE_EN("English(en_US)", "en", "en_US"),
        LANGUAGE_TH("ไทย(th_TH)", "th", "th_TH"),
        LANGUAGE_JA("日本語(ja_JP)", "ja", "ja_JP"),
        LANGUAGE_IN("Bahasa Indonesia(id_ID)", "id", "id_ID"),
        LANGUAGE_KR("한국어(ko_KR)", "ko", "ko_KR"),
        LANGUAGE_HU("Magyar(hu_HU)", "hu", "hu_HU"),
        LANGUAGE_RU("Русский(ru_RU)", "ru", "ru_RU"),
        LANGUAGE_MS("Bahasa Melayu(ms_MY)", "ms", "ms_MY"),
        LANGUAGE_VI("Tiếng Việt(vi_VN)", "vi", "vi_VN"),
        LANGUAGE_SI("සිංහල(si_LK)", "si", "si_LK"),
        LANGUAGE_TA("தமிழ்(ta_LK)", "ta", "ta_LK"),
        LANGUAGE_UG("ئۇيغۇرچە(ug_CN)", "ug", "ug_CN"),
        LANGUAGE_FR("Français(fr_FR)", "fr", "fr_FR"),
        LANGUAGE_ES("Español(es_ES)", "es", "es_ES"),
        LANGUAGE_DE("Deutsch(de_DE)", "de", "de_DE"),
        LANGUAGE_UZ("O'zbek(uz_UZ)", "uz", "uz_UZ"),

        LANGUAGE_PT("Português(pt_PT)", "pt", "pt_PT", "pt_BR"),
        LANGUAGE_BN("বাংলা(bn_BD)", "bn", "bn_BD", "bn_IN"),//孟加拉语
        LANGUAGE_KM("\u1797\u17b6\u179f\u17b6\u1781\u17d2\u1798\u17c2\u179a(km_KH)", "km", "km_KH"),//高棉语
        ;

        public String languageName;
        /**
         * 接口上传的字段
         */
        public String language;
        /**
         * Varargs always yield a non-null array, empty for DEFAULT, so the static block can
         * iterate it directly.
         */
        public String[] languageKeys;

        // 快速查询，key -> km_KH 的包含关系
        private final static Map<String, String> BY_LANGUAGE_KEY;

        /**
         * The constructor must not touch BY_LANGUAGE_KEY. Enum constants are built before the
         * static block runs, so the map is still null at this point.
         */
        LanguageType(String languageName, String language, String... languageKeys) {
            this.languageName = languageName;
            this.language = language;
            this.languageKeys = languageKeys;
        }

        /**
         * Resolves a locale key to its upload code. For example, "pt_BR" returns "pt" and "bn_IN"
         * returns "bn". An unknown key such as "en_GB", or null, returns "" rather than null, so
         * callers can switch on the result without a null check.
         */
        public static String getLanguageByKey(String languageKey) {
            if (languageKey == null) {
                return "";
            }
            String result = BY_LANGUAGE_KEY.get(languageKey);
            if (result == null) {
                result = "";
            }
            return result;

        }

        static {
            // This runs after every constant exists, so values() is complete. The map is filled
            // once and only read afterwards.
            BY_LANGUAGE_KEY = new HashMap<>();
            LanguageType[] languageTypes = values();
            for (LanguageType languageType : languageTypes) {
                if (languageType.languageKeys != null) {
                    int size = languageType.languageKeys.length;
                    for (int i = 0; i < size; i++) {
                        BY_LANGUAGE_KEY.put(languageType.languageKeys[i], languageType.language);
                    }
                }
            }
        }


    }


    public static String getLanguageTypeByName(String type) {
        return LanguageType.getLanguageByKey(type);
    }

    /**
     * Returns the upload code for the app's current language string, or "" when that string is not
     * one of the listed locale keys.
     */
    public static String getSystemLanguageType() {
        return getLanguageTypeByName(I18nUtils.getLanguageStr());
    }


    /**
     * The id is assignable, so the app sets it through setId instead of leaving it to the store.
     */
    @Id(assignable = true)
    private long id;

    /**
     * 本地字段
     * {@link LanguageInfoType}
     */
    private int type;

    private long relateId;
    private long relateParentId;

    /**
     * There is one column per language except DEFAULT. Some names differ from their codes: hk
     * holds "zh-ft", in holds "id", and kr holds "ko".
     */
    private String zh;
    private String hk;
    private String en;
    private String th;
    private String ja;
    private String in;
    private String kr;
    private String hu;
    private String ru;
    private String ms;
    private String vi;
    private String si;
    private String ta;
    private String ug;
    private String fr;
    private String es;
    private String de;
    private String uz;
    private String pt;

    private String bn;
    private String km;

    /**
     * The key must be an upload code such as "zh-cn" or "ko", not a locale key like "zh_CN", which
     * falls to default and changes nothing. A null value clears that language's text.
     */
    public void setLanguage(String key, String value) {
        if (key == null) {
            return;
        }
        switch (key) {
            case "zh-cn":
                this.zh = value;
                break;
            case "zh-ft":
                this.hk = value;
                break;
            case "en":
                this.en = value;
                break;
            case "th":
                this.th = value;
                break;
            case "ja":
                this.ja = value;
                break;
            case "id":
                this.in = value;
                break;
            case "ko":
                this.kr = value;
                break;
            case "hu":
                this.hu = value;
                break;
            case "ru":
                this.ru = value;
                break;
            case "ms":
                this.ms = value;
                break;
            case "vi":
                this.vi = value;
                break;
            case "si":
                this.si = value;
                break;
            case "ta":
                this.ta = value;
                break;
            case "ug":
                this.ug = value;
                break;
            case "fr":
                this.fr = value;
                break;
            case "es":
                this.es = value;
                break;
            case "de":
                this.de = value;
                break;
            case "uz":
                this.uz = value;
                break;
            case "pt":
                this.pt = value;
                break;
            case "bn":
                this.bn = value;
                break;
            case "km":
                this.km = value;
                break;
            default:
                break;
        }
    }

    /**
     * Reads the column for an upload code and returns dev when the code is null or unmatched, or
     * when the stored text is null or empty. For example, with en set to "Tea" and th unset,
     * getLanguage("en", "x") gives "Tea" and getLanguage("th", "x") gives "x".
     */
    public String getLanguage(String type, String dev) {
        if (type == null) {
            return dev;
        }
        String value;
        switch (type) {
            case "zh-cn":
                value = this.zh;
                break;
            case "zh-ft":
                value = this.hk;
                break;
            case "en":
                value = this.en;
                break;
            case "th":
                value = this.th;
                break;
            case "ja":
                value = this.ja;
                break;
            case "id":
                value = this.in;
                break;
            case "ko":
                value = this.kr;
                break;
            case "hu":
                value = this.hu;
                break;
            case "ru":
                value = this.ru;
                break;
            case "ms":
                value = this.ms;
                break;
            case "vi":
                value = this.vi;
                break;
            case "si":
                value = this.si;
                break;
            case "ta":
                value = this.ta;
                break;
            case "ug":
                value = this.ug;
                break;
            case "fr":
                value = this.fr;
                break;
            case "es":
                value = this.es;
                break;
            case "de":
                value = this.de;
                break;
            case "uz":
                value = this.uz;
                break;
            case "pt":
                value = this.pt;
                break;
            case "bn":
                value = this.bn;
                break;
            case "km":
                value = this.km;
                break;
            default:
                value = null;
                break;
        }
        return !TextUtils.isEmpty(value) ? value : dev;
    }

    /**
     * Returns a fixed false, independent of any instance or locale state.
     */
    public static boolean isProductShowMultiLanguage() {
        return false;
    }

    /**
     * Locale.toString() must produce an exact key such as "ja_JP". A locale with only a language
     * ("ja"), or with a script or variant appended, maps to "" and so returns dev. A null locale
     * throws NullPointerException.
     */
    public String getLanguage(Locale locale, String dev) {
        return getLanguage(getLanguageTypeByName(locale.toString()), dev);
    }

    /**
     * 增加商品语言更改项
     */
    public interface LanguageInfoType {

        /**
         * These are the values stored in the type field, one per goods attribute that can carry
         * translations.
         */
        int GOODS_TYPE = 1;
        int GOODS_NAME = 2;
        int GOODS_SPEC_NAME = 3;
        int GOODS_DESC = 4;
        int GOODS_UNIT = 5;
        int SPEC_NAME = 6;
        int SPEC_DETAIL_NAME = 7;

    }

    /**
     * True only for rows of type GOODS_NAME (2) or GOODS_DESC (4). All other types, including the
     * spec and unit types, return false.
     */
    public boolean isGoodsSearchType() {
        return type == LanguageInfoType.GOODS_DESC || type == LanguageInfoType.GOODS_NAME;
    }

    public void setId(long id) {
        this.id = id;
    }

    /**
     * Overrides the base model's accessor, so shared code sees the assignable id set through
     * setId.
     */
    @Override
    public long getId() {
        return this.id;
    }

    public int getType() {
        return this.type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public long getRelateId() {
        return this.relateId;
    }

    public void setRelateId(long relateId) {
        this.relateId = relateId;
    }

    public long getRelateParentId() {
        return this.relateParentId;
    }

    public void setRelateParentId(long relateParentId) {
        this.relateParentId = relateParentId;
    }

    public String getZh() {
        return zh;
    }

    public void setZh(String zh) {
        this.zh = zh;
    }

    /**
     * The hk column holds the text for code "zh-ft", which covers both zh_TW and zh_HK.
     */
    public String getHk() {
        return hk;
    }

    public void setHk(String hk) {
        this.hk = hk;
    }

    public String getEn() {
        return en;
    }

    public void setEn(String en) {
        this.en = en;
    }

    public String getTh() {
        return th;
    }

    public void setTh(String th) {
        this.th = th;
    }

    public String getJa() {
        return ja;
    }

    public void setJa(String ja) {
        this.ja = ja;
    }

    /**
     * The in column holds the text for code "id".
     */
    public String getIn() {
        return in;
    }

    public void setIn(String in) {
        this.in = in;
    }

    /**
     * The kr column holds the text for code "ko".
     */
    public String getKr() {
        return kr;
    }

    public void setKr(String kr) {
        this.kr = kr;
    }

    public String getHu() {
        return hu;
    }

    public void setHu(String hu) {
        this.hu = hu;
    }

    public String getRu() {
        return ru;
    }

    public void setRu(String ru) {
        this.ru = ru;
    }

    public String getMs() {
        return ms;
    }

    public void setMs(String ms) {
        this.ms = ms;
    }

    public String getVi() {
        return vi;
    }

    public void setVi(String vi) {
        this.vi = vi;
    }

    public String getSi() {
        return si;
    }

    public void setSi(String si) {
        this.si = si;
    }

    public String getTa() {
        return ta;
    }

    public void setTa(String ta) {
        this.ta = ta;
    }

    public String getUg() {
        return ug;
    }

    public void setUg(String ug) {
        this.ug = ug;
    }

    public String getFr() {
        return fr;
    }

    public void setFr(String fr) {
        this.fr = fr;
    }

    public String getEs() {
        return es;
    }

    public void setEs(String es) {
        this.es = es;
    }

    public String getDe() {
        return de;
    }

    public void setDe(String de) {
        this.de = de;
    }

    public String getUz() {
        return uz;
    }

    public void setUz(String uz) {
        this.uz = uz;
    }

    public String getPt() {
        return pt;
    }

    public void setPt(String pt) {
        this.pt = pt;
    }

    public String getBn() {
        return bn;
    }

    public void setBn(String bn) {
        this.bn = bn;
    }

    /**
     * The km column holds the text for code "km", selected by locale key km_KH.
     */
    public String getKm() {
        return km;
    }

    public void setKm(String km) {
        this.km = km;
    }

}
