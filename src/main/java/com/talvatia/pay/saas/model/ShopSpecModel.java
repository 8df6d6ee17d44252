/*
 * Describes one spec group: its name, selection rules, markup mode, sort value and the list of
 * ShopSpecItemModel options. The options come either from Gson through the aliased detailList
 * field or from the raw json string. setJson stores the text and parses it at once, and
 * getDetailList parses lazily while the list is still null. Parsing rebuilds the list and stamps
 * each item with this spec's specTempId. It also overwrites sort and multiChoice from the same
 * text, so specTempId must be set before the json. Rule flags are code strings read through
 * boolean helpers, and identity is specTempId together with specName.
 */
package com.talvatia.pay.saas.model;

import android.text.TextUtils;

import com.talvatia.pay.saas.db.R;
import com.talvatia.pay.saas.utils.IgnoreAnnotation;
import com.talvatia.pay.translate.I18nUtils;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 规格选择数据
 */

public class ShopSpecModel extends DBBaseModel implements Cloneable {

    //描述
    @Expose
    private String detailDesc;
    @Expose
    public long tmSortSn = 0;

    @Expose
    public int tmRequiredCopies = 0; // 最低选择
    @Expose
    public int tmMaxChoiceCopies = 0; // 最多选择
    @Expose()
    public boolean tmDefinePracticeType = true; // 判断是否定义做法 不定义做法就是普通定义规格小码

    @IgnoreAnnotation
    @Expose
    private String json;//规格json 只备份不解析

    /**
     * 明码标价
     */
    public boolean moreToOnPrice() {
        // markupType defaults to "", so this stays false until "02" is set.
        return "02".equals(markupType);
    }

    /**
     * 是否必选
     * @return
     */
    public boolean isBiDian() {
        // Only "1" means required. Null, "0" or any other value reads as optional.
        return "1".equals(isRequired);
    }

    /**
     * 否可以重复选择一个商品
     */
    public boolean isRepeatSelectSmallSpec() {
        return "1".equals(isRepeatSelect);
    }

    public boolean isHQSource() {

        // Concatenating with "" turns shopId into text, so a shopId of 0 matches "0", while a null
        // shopId becomes "null" and does not. A non-zero relateSpecTempId also counts. Example:
        // shopId 12 with relateSpecTempId 0 gives false.
        return  "0".equals(""+shopId) || this.relateSpecTempId != 0;
    }

    public Long getShopId() {
        return shopId;
    }

    public void setShopId(Long shopId) {
        this.shopId = shopId;
    }

    /**
     * 门店id
     */
    private Long shopId = 0l;


    @IgnoreAnnotation
    private boolean isClick = true;


    /**
     * 规格名稱
     */
    private String specName;
    /**
     * 預留欄位
     */
    @Expose(deserialize = false, serialize = false)
    private String reserve1;

    /**
     * 规格数据
     */
    @SerializedName(value = "detailList", alternate = {"specDetailEditInfoList", "specDetailTemps"})
    private List<ShopSpecItemModel> detailList = null;

    public boolean isSupportMulChoice() {
        return isSupportMulChoice;
    }

    public void setSupportMulChoice(boolean supportMulChoice) {
        isSupportMulChoice = supportMulChoice;
    }

    /**
     * Left out of Gson exposure in both directions; each run of parseWithJSON recomputes it from
     * multiChoice.
     */
    @Expose(deserialize = false, serialize = false)
    private boolean isSupportMulChoice; // 是否支持多选


    // 规格时加价方式 02 明码标价
    private String markupType = "";

    /**
     * A non-zero value links this spec to another template and makes isHQSource true.
     */
    private long relateSpecTempId = 0;

    private int requiredCopies; // 最低选择
    private int maxChoiceCopies; // 最多选择

    // 排序sort 字段 来源是reserve1
    @SerializedName(value = "sort", alternate = {"specSn"})
    private long sort = 0;

    /**
     * This is also the value getId returns, and parseWithJSON stamps it onto every parsed item.
     */
    private long specTempId;

    private String multiChoice; // 是否可以多选 "01"多选

    //是否必选1：是，非必选0:否(被忽略)
    private String isRequired;

    //是否重复选择同一个小码：1可以 0不可以
    private String isRepeatSelect;

    //规格类型 02：做法规格
    private String specType;

    public int getRequiredCopies() {
        return requiredCopies;
    }

    public void setRequiredCopies(int requiredCopies) {
        this.requiredCopies = requiredCopies;
    }

    public int getMaxChoiceCopies() {
        return maxChoiceCopies;
    }

    public void setMaxChoiceCopies(int maxChoiceCopies) {
        this.maxChoiceCopies = maxChoiceCopies;
    }

    public long getSpecTempId() {
        return specTempId;
    }

    public void setSpecTempId(long specTempId) {
        this.specTempId = specTempId;
    }

    public String getIsRequired() {
        return isRequired;
    }

    public void setIsRequired(String isRequired) {
        this.isRequired = isRequired;
    }

    public long getSort() {
        return sort;
    }

    public void setSort(Long newSort) {
        this.sort = newSort;
    }

    public String getReserve1() {
        return reserve1;
    }

    public void setReserve1(String reserve1) {
        this.reserve1 = reserve1;
    }

    public boolean isClick() {
        return isClick;
    }

    public void setClick(boolean click) {
        isClick = click;
    }

    public String getSpecName() {
        return specName;
    }

    public void setSpecName(String specName) {
        this.specName = specName;
    }

    /**
     * Parses only while the list is null. Once a parse has run, an empty list is returned as it is
     * and is not parsed again here.
     */
    public List<ShopSpecItemModel> getDetailList() {
        if (detailList == null) {
            parseWithJSON();
        }
        return detailList;
    }


    public void setDetailList(List<ShopSpecItemModel> detailList) {
        this.detailList = detailList;
    }

    public String getJson() {
        return json;
    }

    /**
     * Parsing runs on every call and replaces detailList, sort and multiChoice from the new text,
     * so specTempId should be set before this call for the items to carry it.
     */
    public void setJson(String json) {
        this.json = json;
        this.parseWithJSON();// 通知去解析
    }

    public void setMultiChoice(String multiChoice) {
        this.multiChoice = multiChoice;
    }

    public String getMultiChoice() {
        return multiChoice;
    }

    public String getSpecType() {
        return specType;
    }

    public void setSpecType(String specType) {
        this.specType = specType;
    }

    public String getDetailDesc() {
        return detailDesc;
    }

    public void setDetailDesc(String detailDesc) {
        this.detailDesc = detailDesc;
    }

    public void setSort(long sort) {
        this.sort = sort;
    }

    public boolean isPracticeSpec() {
        return "02".equals(this.specType);
    }

    @Override
    public void parseWithJSON() {
        // Creates the list on first use, so detailList is non-null after any parse, even when json
        // is empty or invalid.
        if (detailList == null) {
            detailList = new ArrayList<>();
        }

        // Clearing comes before the early return, so an empty json leaves an empty list rather
        // than the previous items.
        detailList.clear();

        try {
            if (TextUtils.isEmpty(json)) return;

            JSONObject jsonObject = new JSONObject(json);

            JSONArray jsonArray = null;
            // The three keys are tried in the same order as the aliases on the detailList field,
            // and the first key present wins. A value that is not an array yields null and adds no
            // items.
            if (jsonObject.has("detailList")) { // 规格列表
                jsonArray = jsonObject.optJSONArray("detailList");
            } else {
                if (jsonObject.has("specDetailEditInfoList")) {
                    jsonArray = jsonObject.optJSONArray("specDetailEditInfoList");
                } else {
                    if (jsonObject.has("specDetailTemps")) {
                        jsonArray = jsonObject.optJSONArray("specDetailTemps");
                    }
                }
            }
            if (jsonArray != null) {

                // 转换商品规格
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject itemObj = jsonArray.optJSONObject(i);

                    ShopSpecItemModel shopSpecItemModel = new ShopSpecItemModel();
                    shopSpecItemModel.parseWithJSON(itemObj);
                    // Each item gets the specTempId held at this moment, which is why it must be
                    // set before parsing.
                    shopSpecItemModel.setSpecTempId(specTempId);
                    detailList.add(shopSpecItemModel);
                }
            }

            // reserve1 作为排序值
            String sortsn = jsonObject.optString("reserve1");
            // Example: reserve1 "5" sets sort to 5, and an empty or missing reserve1 keeps the
            // current sort. A non-numeric value throws NumberFormatException, which is caught
            // below and also skips the multiChoice read.
            if (sortsn.length() > 0) {
                sort = Long.parseLong(sortsn);
            }

            // optString gives "" for a missing key, which overwrites any earlier multiChoice and
            // makes isSupportMulChoice false.
            multiChoice = jsonObject.optString("multiChoice");
            if (this.isMoreSelect()) {
                isSupportMulChoice = true;
            } else {
                isSupportMulChoice = false;
            }


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public boolean isMoreSelect() {
        return "01".equals(this.multiChoice);
    }


    /**
     * 是否可以选择一种同小码
     *
     * @return
     */
    public String getIsRepeatSelect() {
        return isRepeatSelect;
    }

    public void setIsRepeatSelect(String isRepeatSelect) {
        this.isRepeatSelect = isRepeatSelect;
    }

    /**
     * 获取加价方式
     *
     * @return
     */
    public String getMarkupType() {
        return markupType;
    }

    public void setMarkupType(String markupType) {
        this.markupType = markupType;
    }

    // 明码标价时的加价起点 单位分
    private long markupPrice;

    public long getMarkupPrice() {
        return markupPrice;
    }

    public void setMarkupPrice(long markupPrice) {
        this.markupPrice = markupPrice;
    }

    /**
     * 备份的最低选择份数（tmRequiredCopies）
     */
    public int getMinNum() {
        return tmRequiredCopies;
    }

    /**
     * 最低选择份数，同 ProductSpecModel.getMinCount
     */
    public int getMinCount() {
        return requiredCopies;
    }

    /**
     * 默认推荐的规格明细个数
     */
    public int getRecommendCount() {
        int count = 0;
        // Goes through getDetailList, so it may parse json first. It counts the items whose
        // isDefRecommend is "1".
        for (ShopSpecItemModel item : getDetailList()) {
            if (item.isRecommend()) {
                count++;
            }
        }
        return count;
    }

    @Override
    public long getId() {
        // Uses specTempId as the model's id.
        return this.specTempId;
    }

    public long getRelateSpecTempId() {
        return relateSpecTempId;
    }

    public void setRelateSpecTempId(long relateSpecTempId) {
        this.relateSpecTempId = relateSpecTempId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        ShopSpecModel that = (ShopSpecModel) o;
        // Equality needs both specTempId and specName, and hashCode uses the same pair, so
        // renaming a spec changes its hash while it sits in a hash-based collection.
        return specTempId == that.specTempId &&
                Objects.equals(specName, that.specName);
    }

    @Override
    public int hashCode() {
        return Objects.hash(specTempId, specName);
    }

    @Override
    public ShopSpecModel clone() {
        // Builds a fresh instance instead of calling super.clone and copies only the fields set
        // below. Every other field declared here, including json, markup settings, copy limits,
        // shopId, relateSpecTempId and the tm fields, keeps a new instance's default.
        ShopSpecModel newModel = new ShopSpecModel();
        // newModel其他属性自行赋值
        newModel.setSupportMulChoice(this.isSupportMulChoice);
        newModel.setIsRequired(this.isRequired);
        newModel.setMultiChoice(this.getMultiChoice());
        // Because the copy gets an empty non-null list, its getDetailList returns no items and
        // does not parse.
        newModel.setDetailList(new ArrayList<>());
        newModel.setSpecTempId(this.getSpecTempId());
        newModel.setSpecName(this.getSpecName());
        newModel.setSpecType(this.getSpecType());
        newModel.setSort(this.getSort());
        return newModel;
    }

    @Override
    public String toString() {
        // Reads detailList directly rather than through getDetailList, so printing never triggers
        // a parse and may show null. The multi-choice and required labels come from I18nUtils
        // string resources.
        return "ShopSpecModel{" +
                "specName='" + specName + '\'' +
                ", reserve1='" + reserve1 + '\'' +
                ", detailList=" + detailList +
                ", markupType='" + markupType + '\'' +
                ", relateSpecTempId=" + relateSpecTempId +
                I18nUtils.getString(R.string.d_ke_duo_xuan) + multiChoice + '\'' +
                I18nUtils.getString(R.string.d_bi_xuan) + isRequired + '\'' +
                ", detailDesc='" + detailDesc + '\'' +
                ", sort=" + sort +
                ", requiredCopies=" + requiredCopies +
                ", maxChoiceCopies=" + maxChoiceCopies +
                ", specType='" + specType + '\'' +
                '}';
    }
}
