/*
 * Models one selected specification value on an order item with its extra price, parsed from JSON
 * and optionally enriched with translations. Translations are loaded lazily from
 * SqliteProductManager into two LanguageInfoModel fields, keyed by detailTempId. The locale
 * getters use those records when present and otherwise fall back to the raw name and description.
 * loadLanguageToMainField must run before the main-language getters can return translated text.
 * The public count field drives the "*n" suffix that the count-aware description getters add,
 * while equality and hashing use only the spec id, detail id, extra price and description.
 */
package com.talvatia.pay.saas.model;

import android.text.TextUtils;

import com.talvatia.pay.saas.manager.SqliteProductManager;
import com.talvatia.pay.saas.utils.StringUtil;

import java.util.Locale;
import java.util.Objects;

import org.json.JSONObject;

public class OrderSpecModel extends BaseModel {

    private long specId;//规格类SPECID
    private String specName;//规格类SPECNAME
    private long specDetailId;//明细值SPECDETAILID
    private long detailNo;//明细SPECDETAILID 英文支持
    private String specDetailDesc;//价格规格明细
    private String specNameMainLanguage;
    private String specDetailDescMainLanguage;
    private LanguageInfoModel specNameLanguageInfo;
    private LanguageInfoModel specDetailDescLanguageInfo;

    /**
     * Read with optLong, so an absent price becomes 0.
     */
    private long detailExtraPrice;//明细额外金额
    /**
     * Starts as "" rather than null so isSpecNormal and isSpecBehavior can be called before
     * parsing; an empty value makes both return false.
     */
    private String specType = "";//00是普通(默认) 02是行为
    private long detailTempId;
    private String markupType = "";
    private String isUpPackagePrice = "";//0非重置1重置2重置——自定义包装费


    /**
     * Public and mutable with a default of 1; any value of 1 or less, including 0 or a negative
     * number, makes the count getters return the description with no suffix.
     */
    public double count = 1;

    public long getSpecId() {
        return specId;
    }

    public void setSpecId(long specId) {
        this.specId = specId;
    }

    public String getSpecName() {
        return specName;
    }

    public void setSpecName(String specName) {
        this.specName = specName;
    }

    public String getSpecNameMainLanguage() {
        return specNameMainLanguage;
    }

    /**
     * A null locale or an unloaded translation record returns specName unchanged; otherwise
     * specName is passed to the lookup as its fallback.
     */
    public String getSpecName(Locale locale) {
        if (locale != null && specNameLanguageInfo != null) {
            return specNameLanguageInfo.getLanguage(locale, specName);
        }
        return specName;
    }

    public long getSpecDetailId() {
        return specDetailId;
    }

    public void setSpecDetailId(long specDetailId) {
        this.specDetailId = specDetailId;
    }

    public long getDetailNo() {
        return detailNo;
    }

    public void setDetailNo(long detailNo) {
        this.detailNo = detailNo;
    }

    public String getSpecDetailDesc() {
        return specDetailDesc;
    }

    public void setSpecDetailDesc(String specDetailDesc) {
        this.specDetailDesc = specDetailDesc;
    }

    public String getSpecDetailDesc(Locale locale) {
        if (locale != null && specDetailDescLanguageInfo != null) {
            return specDetailDescLanguageInfo.getLanguage(locale, specDetailDesc);
        }
        return getSpecDetailDesc();
    }

    public String getSpecDetailDescMainLanguage() {
        // Falls back to specDetailDesc both when loadLanguageToMainField has not run and when it
        // stored an empty string.
        return TextUtils.isEmpty(specDetailDescMainLanguage) ? specDetailDesc : specDetailDescMainLanguage;
    }


    public long getDetailExtraPrice() {
        return detailExtraPrice;
    }

    public void setDetailExtraPrice(long detailExtraPrice) {
        this.detailExtraPrice = detailExtraPrice;
    }

    public String getSpecType() {
        return specType;
    }

    public void setSpecType(String specType) {
        this.specType = specType;
    }

    public long getDetailTempId() {
        return detailTempId;
    }

    public void setDetailTempId(long detailTempId) {
        this.detailTempId = detailTempId;
    }

    public String getMarkupType() {
        return markupType;
    }

    public void setMarkupType(String markupType) {
        this.markupType = markupType;
    }

    public String getIsUpPackagePrice() {
        return isUpPackagePrice;
    }

    public void setIsUpPackagePrice(String isUpPackagePrice) {
        this.isUpPackagePrice = isUpPackagePrice;
    }

    public boolean isSpecNormal() {
        return "00".equals(specType);
    }

    public boolean isSpecBehavior() {
        return "02".equals(specType);
    }


    /**
     * Reads only the listed keys; the translation records, the main-language fields and count keep
     * their previous values, so a reused instance keeps its loaded translations even if
     * detailTempId changes.
     */
    public void parseWithJSON(JSONObject json) {
        specId = json.optLong("specId");
        specDetailId = json.optLong("specDetailId");
        detailNo = json.optLong("detailNo");
        specName = json.optString("specName");
        specDetailDesc = json.optString("specDetailDesc");
        detailExtraPrice = json.optLong("detailExtraPrice");
        detailTempId = json.optLong("detailTempId");
        specType = json.optString("specType");
        markupType = json.optString("markupType");
        isUpPackagePrice = json.optString("isUpPackagePrice");
    }

    /**
     * Compares only the four fields that identify a selected value and ignores name, count, spec
     * type and translations, so two selections of the same value with different counts are equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        OrderSpecModel that = (OrderSpecModel) o;
        return specId == that.specId
                && specDetailId == that.specDetailId
                && detailExtraPrice == that.detailExtraPrice
                && specDetailDesc.equals(that.specDetailDesc);
    }

    /**
     * Hashes exactly the fields that equals compares, which keeps equal objects in the same
     * bucket; a field added to one method must be added to the other.
     */
    @Override
    public int hashCode() {
        return Objects.hash(specId, specDetailDesc, specDetailId, detailExtraPrice);
    }

    /**
     * Only markupType "02" counts; the "" default gives false.
     */
    public boolean isOneSpecPrice() {
        return "02".equals(markupType);
    }

    /**
     * Example: description "Large" with count 2 gives "Large*" followed by
     * StringUtil.formatCount(2), while count 1 gives just "Large".
     */
    public String getCountSpecDetailDesc() {
        if (count <= 1) return specDetailDesc;
        return specDetailDesc + "*" + StringUtil.formatCount(count);
    }

    /**
     * Applies the same suffix rule as getCountSpecDetailDesc, but starts from the main-language
     * text, which itself falls back to specDetailDesc.
     */
    public String getCountSpecDetailDescMainLanguage() {
        if (count <= 1) return getSpecDetailDescMainLanguage();
        return getSpecDetailDescMainLanguage() + "*" + StringUtil.formatCount(count);
    }

    public String getSubLanguageCountDetailDesc() {
        final String subLanguageDetailDesc = getDetailDescBySubLanguage();
        // An empty or null sub-language text returns null rather than a bare count suffix.
        if (TextUtils.isEmpty(subLanguageDetailDesc)) {
            return null;
        }
        if (count <= 1) return subLanguageDetailDesc;
        return subLanguageDetailDesc + "*" + StringUtil.formatCount(count);
    }

    /**
     * Each record is fetched only while its field is still null, so a lookup that returned null is
     * retried on the next call. Both lookups use detailTempId and differ only in the first
     * argument, one filling the description record and one filling the name record.
     */
    public void loadLanguageInfo() {
        if (specDetailDescLanguageInfo == null) {
            specDetailDescLanguageInfo = SqliteProductManager.getInstance().getLanguageInfo(7, detailTempId, 0);
        }
        if (specNameLanguageInfo == null) {
            specNameLanguageInfo = SqliteProductManager.getInstance().getLanguageInfo(6, detailTempId, 0);
        }
    }


    /**
     * Stores translations for the given language code into the main-language fields, passing the
     * raw values as fallbacks; if a record could not be loaded, the matching main field keeps its
     * previous value.
     */
    public void loadLanguageToMainField(String langType) {
        loadLanguageInfo();
        if (specDetailDescLanguageInfo != null) {
            this.specDetailDescMainLanguage = specDetailDescLanguageInfo.getLanguage(langType, this.specDetailDesc);
        }
        if (specNameLanguageInfo != null) {
            this.specNameMainLanguage = specNameLanguageInfo.getLanguage(langType, this.specName);
        }
    }

    public String getDetailDescBySubLanguage() {
        loadLanguageInfo();
        LanguageInfoModel.isProductShowMultiLanguage();
        return null;
    }
}
