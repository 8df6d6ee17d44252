/*
 * Holds one product category for the catalog. ProductTypeModelCursor persists it through ObjectBox
 * using the properties listed in ProductTypeModel_, while selection flags, shop source, menu ids
 * and language info stay in memory only. Sub-types hang off the self-referencing subTypeList
 * to-many relation, and a positive pid marks a type as a sub-type. A display name can come from
 * the stored typeName, from a lazily loaded LanguageInfoModel (loadLanguageInfo, then
 * loadLanguageToField) or from a string resource id. Status and action codes are two-character
 * strings compared against "01" or "02".
 */
package com.talvatia.pay.saas.model;

import android.text.TextUtils;

import com.talvatia.pay.saas.manager.SqliteProductManager;
import com.talvatia.pay.translate.I18nUtils;
import com.google.gson.annotations.Expose;

import io.objectbox.BoxStore;
import io.objectbox.relation.ToMany;

import java.util.List;
import java.util.Locale;
import java.util.Objects;

import org.json.JSONObject;

public class ProductTypeModel extends DBBaseModel implements Cloneable {
    private long typeId;
    private String typeName;
    private long pid;
    private String typeNameMainLanguage;

    private long sort;
    private String tState;
    private String tAppletState;
    @Expose(serialize = false, deserialize = false)
    private String menuIds;
    private String typePic;
    private String reserve1;
    private String actonCode;
    private String json;
    @Expose(serialize = false, deserialize = false)
    private String pTypeName;

    //相关属性
    public boolean isCheck;
    @Expose(serialize = false, deserialize = false)
    public boolean isShowCount = false;//数量遮罩
    @Expose(serialize = false, deserialize = false)
    private double selectProductCount = 0;//选中数量
    @Expose(serialize = false, deserialize = false)
    private long sourceShopId = 0;//tip:0为总店 >0为当前分店
    /**
     * A ToMany bound to this entity and the subTypeList relation. On put, ProductTypeModelCursor
     * applies the pending changes of whatever list this field holds, so replacing it through
     * setSubTypeList changes what gets saved.
     */
    private List<ProductTypeModel> subTypeList = new ToMany<>(this, ProductTypeModel_.subTypeList);

    private boolean hasSubTypesWithProducts = false;//是否分类是否有子标签或者商品

    // 根据此值自主选择各国语言的结果
    public int strResId = -1;

    // Type list of the product module (GetSpProductTypeListCallback): the large picture, the
    // parent type (0 for a top-level type) and the fallback icon resource set when there is no
    // large picture. None of them is stored in the box.
    private String typeBigPicUrl;
    private long parentId;
    @Expose(serialize = false, deserialize = false)
    private int icon;

    public String getTypeBigPicUrl() {
        return typeBigPicUrl;
    }

    public void setTypeBigPicUrl(String typeBigPicUrl) {
        this.typeBigPicUrl = typeBigPicUrl;
    }

    public long getParentId() {
        return parentId;
    }

    public void setParentId(long parentId) {
        this.parentId = parentId;
    }

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    /**
     * Set by ProductTypeModelCursor.attachEntity after each put. Being transient keeps it out of
     * Java serialization and Gson's default output.
     */
    transient BoxStore __boxStore;

    public ProductTypeModel() {

    }

    public ProductTypeModel(String typeName, String reserve1) {
        this.typeName = typeName;
        this.reserve1 = reserve1;
    }

    /**
     * Falls back to typeName while typeNameMainLanguage is null or empty. Because the cursor
     * stores this getter's result, typeName is written into that column until loadLanguageToField
     * fills the field.
     */
    public String getTypeNameMainLanguage() {
        if (TextUtils.isEmpty(typeNameMainLanguage)) {
            return getTypeName();
        }
        return typeNameMainLanguage;
    }

    /**
     * 根据传入的多语言获取对应语言
     *
     * @param locale
     * @return
     */
    public String getTypeName(Locale locale) {
        // Order of precedence: loaded language info when the locale is non-null, then strResId
        // when positive, then plain typeName. Once language info is loaded, strResId is not
        // consulted, and an empty translation falls back to typeName.
        if (locale != null && typeNameLanguageInfo != null) {
            String language = typeNameLanguageInfo.getLanguage(locale.getLanguage(), typeName);
            return TextUtils.isEmpty(language) ? typeName : language;
        }
        if (strResId > 0) {
            // 非常规多语言获取逻辑
            return I18nUtils.getString(strResId, locale);
        }
        return typeName;
    }

    /**
     * 判断商品来源-主店
     *
     * @return
     */
    public boolean isHeadShopSource() {
        // sourceShopId defaults to 0, so a type whose source was never set counts as coming from
        // the head shop.
        return 0 == sourceShopId;
    }

    /**
     * 判断商品来源-当前分店
     *
     * @param currentShopId
     * @return
     */
    public boolean isCurrentShopSource(long currentShopId) {
        return (currentShopId == sourceShopId);
    }


    public boolean isHasSubTypesWithProducts() {
        return hasSubTypesWithProducts;
    }

    public void setHasSubTypesWithProducts(boolean hasSubTypesWithProducts) {
        this.hasSubTypesWithProducts = hasSubTypesWithProducts;
    }

    public boolean isSubType() {
        // Top-level types have pid 0; any positive parent id makes this a sub-type.
        return pid > 0;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public String getMenuIds() {
        return menuIds;
    }

    public void setMenuIds(String menuIds) {
        this.menuIds = menuIds;
    }

    public String getTypePic() {
        return typePic;
    }

    public void setTypePic(String typePic) {
        this.typePic = typePic;
    }

    public long getTypeId() {
        return typeId;
    }


    /**
     * Takes a boxed Long, so passing null throws NullPointerException on unboxing. The cursor
     * calls it with the id assigned on put.
     */
    public void setTypeId(Long typeId) {
        this.typeId = typeId;
    }

    public String getTState() {
        return tState;
    }


    public void setTState(String tState) {
        this.tState = tState;
    }

    @Override
    public long getId() {
        // The base-model id and the ObjectBox id are the same value, typeId.
        return typeId;
    }

    public double getProductCount() {
        return selectProductCount;
    }

    public void setProductCount(double selectProductCount) {
        this.selectProductCount = selectProductCount;
    }

    public long getSort() {
        return sort;
    }


    public void setSort(Long sort) {
        this.sort = sort;
    }

    public String getActonCode() {
        return actonCode;
    }


    public void setActonCode(String actonCode) {
        this.actonCode = actonCode;
    }

    public String getTAppletState() {
        return tAppletState;
    }


    public void setTAppletState(String tAppletState) {
        this.tAppletState = tAppletState;
    }

    /**
     * 正常状态
     *
     * @return
     */
    public boolean isNormalState() {
        // Each state check compares a two-character code, so null or any other value gives false.
        return "01".equals(tState);
    }

    public boolean isSmallAppState() {
        return "01".equals(tAppletState);
    }

    /**
     * 强制必选
     *
     * @return
     */
    public boolean isMustSelected() {
        // actonCode "01" means must-select and "02" means a finance type. Both test the same
        // field, so at most one can be true.
        return "01".equals(actonCode);
    }

    public boolean isFinanceType() {
        return "02".equals(actonCode);
    }

    public void setJson(String json) {
        this.json = json;

        // Setting json reparses it right away, which can overwrite sort.
        parseWithJSON();
    }

    @Override
    public void parseWithJSON() {
        try {
            JSONObject jsonObject = new JSONObject(json);

            // The sort order is carried in the JSON key reserve1. optString returns "" when the
            // key is absent, which leaves sort unchanged. Example: {"reserve1":"12"} sets sort to
            // 12, while a non-numeric value throws inside the try and is only printed.
            String sort = jsonObject.optString("reserve1");
            if (sort != null && sort.length() > 0) {
                this.sort = Long.parseLong(sort);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public String getReserve1() {
        return reserve1;
    }

    public void setReserve1(String reserve1) {
        this.reserve1 = reserve1;
    }

    @Override
    public Object clone() {
        ProductTypeModel member = null;
        try {
            // super.clone copies fields shallowly, so the clone shares subTypeList, the language
            // info and every other reference with the original.
            member = (ProductTypeModel) super.clone();//浅复制
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }

        return member;
    }

    public List<ProductTypeModel> getSubTypeList() {
        return subTypeList;
    }

    public void setSubTypeList(List<ProductTypeModel> subTypeList) {
        this.subTypeList = subTypeList;
    }

    public String getJson() {
        return json;
    }

    public long getPid() {
        return pid;
    }

    public void setPid(long pid) {
        this.pid = pid;
    }

    private long goodsSum;

    public long getGoodsSum() {
        return goodsSum;
    }

    public void setGoodsSum(long goodsSum) {
        this.goodsSum = goodsSum;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        ProductTypeModel that = (ProductTypeModel) o;
        // Equality and hashCode use only typeId. Two types with the same id compare equal whatever
        // their names, and unsaved types with typeId 0 all collapse together in sets or maps.
        return typeId == that.typeId;
    }

    @Override
    public int hashCode() {
        return Objects.hash(typeId);
    }

    private LanguageInfoModel typeNameLanguageInfo;

    public void loadLanguageInfo() {
        // 加载多语言信息
        if (typeNameLanguageInfo == null) {
            // Loaded once and cached. If the query returns null, the field stays null and the next
            // call queries again.
            typeNameLanguageInfo = SqliteProductManager.getInstance().getLanguageInfo(1, typeId);
        }
    }

    /**
     * 阻塞方式显示多语言内容
     *
     * @param subLanguage
     */
    public void loadLanguageToField(String subLanguage) {
        // 按需去加载多语言信息，加载好了再切换语言
        loadLanguageInfo();
        // 切换语言
        if (typeNameLanguageInfo != null) {
            // Copies the translation for subLanguage into typeNameMainLanguage, with typeName
            // passed as the fallback. The first call waits on the database query in
            // loadLanguageInfo.
            typeNameMainLanguage = typeNameLanguageInfo.getLanguage(subLanguage, typeName);
        }
    }

    public LanguageInfoModel getTypeNameLanguageInfo() {
        return typeNameLanguageInfo;
    }

    private List<ProductTypeLangInfo> goodsTypeLangList;

    public List<ProductTypeLangInfo> getGoodsTypeLangList() {
        return goodsTypeLangList;
    }

    public String getTypeNameBySubLanguage() {
        return null;
    }
}
