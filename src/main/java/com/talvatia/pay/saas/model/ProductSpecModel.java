/*
 * Models one product spec group and its list of spec items, built either from a stored JSON string
 * (parseWithJSON) or from a package-combo JSON object (parseWithPckJSON). Parsing fills derived
 * state: multi-choice, min and max copies, repeat permission, sort order and each item's markup
 * type, then loads language texts through SqliteProductManager. getSpecItemList parses lazily when
 * the item list is null, while setJson reparses at once. getMaxCount and getMinCount give the
 * selection limits, and getBestSelectSpecItems picks default or required items and tops up to the
 * minimum, updating currentCount.
 */
package com.talvatia.pay.saas.model;

import android.text.TextUtils;

import com.talvatia.pay.saas.config.SSAppConfig;
import com.talvatia.pay.saas.db.R;
import com.talvatia.pay.saas.manager.SqliteProductManager;
import com.talvatia.pay.translate.I18nUtils;
import com.google.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 商品规格
 * <p>
 * 与规格明细一对多的关系
 */
public class ProductSpecModel extends DBBaseModel {
    private long specId;
    private long goodsId = 0L;
    private String specName;//规格明文
    private String json;//规格的原始json

    @Expose(deserialize = false, serialize = false)
    private boolean multiChoice;//规格是多选，区别于getMaxCount（自由选多个），这个包括了repeat与maxCouont的结果，是页面展示的真相
    @Expose(deserialize = false, serialize = false)
    private long sort = 0L;//用于排序字段

    /**
     * Null means not yet parsed, and getSpecItemList then runs parseWithJSON. Both parse methods
     * reuse and clear this list rather than replacing it.
     */
    private List<SpecItemModel> specItemList = null;

    /**
     * Set equal to requiredCopies at the end of each parse.
     */
    @Expose(deserialize = false, serialize = false)
    private int selectCount = 1;//需选数量
    /**
     * Rewritten by getBestSelectSpecItems to the number of copies it picked, which can exceed the
     * size of the returned list when repeat picks raise an item's count.
     */
    @Expose(deserialize = false, serialize = false)
    public int currentCount = 1;//当前已选数量
    @Expose(deserialize = false, serialize = false)
    private boolean isMust = false; //是否必选

    @Expose(deserialize = false, serialize = false)
    private boolean isNewMust = false; // 新 必选套餐类型

    @Expose(deserialize = false, serialize = false)
    private String realPackageType = "";

    private String isRequired; //是否必选 1 必选 0非必选 2子商品 必选

    private String specType = "";
    private String markupType = "";//加价方式 01 阶梯加价方式  02 不加价方式
    public boolean pckVerityCount = true; // 预校验 总数量是否满足约束
    public boolean isPackageSpec = false;//是否是套餐
    private boolean isRepeatSelect = false;//用来判断规格内的明细能否重复选择,不能重复选择=0=false
    private int requiredCopies = 0;//最小份数
    /**
     * Default 1; -1 means unlimited (see isSuperMax), and in package parsing a value of 0 or less
     * falls back to requiredCopies.
     */
    private int maxChoiceCopies = 1;//最大份数
    private boolean isChildGoods = false; // 普通选项类型，是否是子商品类型
    private boolean hasCanSelectSpec = false;//判断是否子商品 规格里面的明细中  是否有明细是可选状态

    private LanguageInfoModel specNameLanguageInfo;
    //主语言的规格名
    private String specNameMainLanguage;

    public ProductSpecModel() {
    }

    public long getSpecId() {
        return specId;
    }

    public void setSpecId(Long specId) {
        this.specId = specId;
    }

    public long getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(Long goodsId) {
        this.goodsId = goodsId;
    }

    public String getSpecName() {
        return specName;
    }

    /**
     * Falls back to the raw name until language loading or setSpecName fills the main-language
     * name.
     */
    public String getSpecNameMainLanguage() {
        return specNameMainLanguage == null ? specName : specNameMainLanguage;
    }

    /**
     * 返回主语言的规格名字
     */
    public String getSpecNameAndSubName(boolean doLoad) {
        return getSpecNameMainLanguage();
    }

    /**
     * Also resets the main-language name, so a translated name loaded earlier is replaced until
     * loadLanguageToField runs again.
     */
    public void setSpecName(String specName) {
        this.specName = specName;
        this.specNameMainLanguage = specName;
    }

    /**
     * The first call on an entity whose list is null builds it from json; later calls return the
     * same list.
     */
    public List<SpecItemModel> getSpecItemList() {
        if (specItemList == null) {
            parseWithJSON();
        }
        return specItemList;
    }

    public void setSpecItemList(List<SpecItemModel> specItemList) {
        this.specItemList = specItemList;
    }

    public String getJson() {
        return json;
    }

    /**
     * Parses right away, so isRequired must be set before json for a required spec to get its
     * minimum raised to 1.
     */
    public void setJson(String json) {
        this.json = json;
        parseWithJSON();
    }

    public boolean isMultiChoice() {
        return multiChoice;
    }

    public void setMultiChoice(boolean multiChoice) {
        this.multiChoice = multiChoice;
    }

    public long getSort() {
        return sort;
    }

    public void setSort(Long sort) {
        this.sort = sort;
    }

    /**
     * Only the string "1" counts; "0", "2" and null do not.
     */
    public boolean isSpecMust() {
        // 必选主标志
        return "1".equals(isRequired);
    }

    /**
     * 是否是套餐
     */
    public boolean isPackageSpec() {
        return isPackageSpec;
    }

    @Override
    public void parseWithJSON() {
        // The list object is cleared so a reparse replaces old items instead of appending to them.
        if (specItemList == null) specItemList = new ArrayList<>();
        specItemList.clear();

        try {
            // Any exception, such as unparsable json or a missing goodsSpecList array, is caught
            // and printed; fields already read keep their new values and the rest stay as they
            // were.
            JSONObject o = new JSONObject(json);
            //01 多选 02 单选
            multiChoice = "01".equals(o.optString("multiChoice"));
            //01单选 02多选
            specType = o.optString("specType");
            //01  阶梯加价方式（按个数加价） 02  不加价方式（规则为一个价格）
            markupType = o.optString("markupType");
            JSONArray list = o.optJSONArray("goodsSpecList");
            for (int i = 0; i < list.length(); i++) {
                JSONObject itemObject = list.optJSONObject(i);
                SpecItemModel specItemModel = new SpecItemModel();
                specItemModel.parseWithJSON(itemObject);
                //传递下标志
                specItemModel.markupType = this.markupType;
                specItemList.add(specItemModel);
            }
            //排序字段
            String reserve1 = o.optString("reserve1");
            // reserve1 holds the sort key as a numeric string; an empty value leaves sort
            // unchanged.
            if (reserve1 != null && reserve1.length() > 0) {
                this.sort = Long.parseLong(reserve1);
            }
            // 是否可重复点击 0 代表不可 1 代表可
            isRepeatSelect = "1".equals(o.optString("isRepeatSelect"));

            //最小/必选份数
            requiredCopies = o.optInt("requiredCopies", 0);

            // A required spec gets at least one copy here: e.g. isRequired "1" with requiredCopies
            // absent reads 0, raised to 1.
            if (isSpecMust() && requiredCopies <= 0) {
                requiredCopies = 1;
            }
            selectCount = requiredCopies;

            //最大份数 如果没有这个字段则认为不可再点击
            maxChoiceCopies = o.optInt("maxChoiceCopies", 1);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        // Runs even when parsing failed, so the main-language name is refreshed from whatever
        // specName and items exist.
        loadLanguageToField(LanguageInfoModel.getSystemLanguageType());
    }

    /**
     * 商品列表与中的组合信息解析
     */
    public void parseWithPckJSON(JSONObject packageSpec) {
        if (specItemList == null) specItemList = new ArrayList<>();
        specItemList.clear();
        // Package groups always count as package specs and default to allowing repeats; a present
        // isRepeatSelect value overrides that below.
        this.isPackageSpec = true;
        this.isRepeatSelect = true;
        try {
            this.specId = packageSpec.optLong("optionIndex");
            // 套餐状态 必选/非必选 1必选
            this.isMust = "1".equals(packageSpec.optString("packageType"));
            // 新 必选套餐类型
            this.realPackageType = packageSpec.optString("realPackageType");
            this.isNewMust = "1".equals(this.realPackageType);
            this.specName = packageSpec.optString("combineDesc");
            //是否可以重复选择 0为不可 1为可以
            if (packageSpec.has("isRepeatSelect")) {
                this.isRepeatSelect = "1".equals(packageSpec.optString("isRepeatSelect"));
            }
            //如果是免费组合
            if ("3".equals(realPackageType)) {
                //最小份数
                this.requiredCopies = packageSpec.optInt("minNumber");
                //最大份数
                this.maxChoiceCopies = packageSpec.optInt("optionNumber");
            } else {
                // Non-free combos use optionNumber for both limits, e.g. optionNumber 2 gives min
                // 2 and max 2, and later multiChoice true.
                this.requiredCopies = this.maxChoiceCopies = packageSpec.optInt("optionNumber");
            }
            // A required combo with no description gets a localized default title.
            if (isMust && TextUtils.isEmpty(specName)) {
                this.specName = I18nUtils.getString(R.string.tao_can_bi_xuan_shang_pin_lie_biao);
            }
            JSONArray list = packageSpec.optJSONArray("packageGoodsDetailList");

            //优先判断是否由必选商品组成
            if (isMust || isNewMust) {//是必选组合，里面的物品都不能重复选，保持原样
                // Required combos take every listed product once: no repeats, and the minimum
                // becomes the raw list length before any item is dropped below.
                this.isRepeatSelect = false;
                this.requiredCopies = list.length();
            }
            for (int i = 0; i < list.length(); i++) {
                JSONObject json = list.optJSONObject(i);
                SpecItemModel itemModel = new SpecItemModel();
                itemModel.parseWithPckJSON(json);
                // 套餐"单品规格"设置
                itemModel.setMust(isMust);
                //简单数据
                ProductModel productModel = SqliteProductManager.getInstance().findProductSimple(itemModel.getSpecDetailId());
                itemModel.loadPkgProductModel(productModel);
                // Details whose product is not found locally are left out, yet they can still set
                // hasCanSelectSpec below.
                if (itemModel.productModel != null) {
                    specItemList.add(itemModel);
                }
                //判断是否有组合品规格列表里 是否有可选状态
                if (itemModel.isCanSelect()) {
                    hasCanSelectSpec = true;
                }
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }

        //必选的 没传必选份数的取当前实际必选份数，可重复选择的，没传最大可选份数的当成可选份数
        if (isNewMust && requiredCopies == 0 || !isRepeatSelect && requiredCopies > specItemList.size()) {
            requiredCopies = specItemList.size();
        }
        selectCount = requiredCopies;
        // A missing or zero maximum falls back to the minimum, e.g. a free combo with minNumber 2
        // and no optionNumber gives max 2.
        if (maxChoiceCopies <= 0) {
            maxChoiceCopies = requiredCopies;
        }

        this.multiChoice = !(maxChoiceCopies <= 1);
    }

    /**
     * 根据ItemId 找到对应的规格明细
     *
     * @param itemId detailId
     */
    public SpecItemModel findItemWithItemId(long itemId) {
        // Goes through getSpecItemList, so it may trigger parsing; returns null when no item has
        // that detail id, and the first match when ids repeat.
        for (SpecItemModel itemModel : getSpecItemList()) {
            if (itemModel.getSpecDetailId() == itemId) {
                return itemModel;
            }
        }
        return null;
    }

    @Override
    public long getId() {
        return specId;
    }

    public boolean getMultiChoice() {
        return multiChoice;
    }

    public int getSelectCount() {
        return selectCount;
    }

    public boolean isMust() {
        return isMust;
    }

    public void setMust(boolean must) {
        // Sets isRequired to "1" when must is true; otherwise the spec's own value stays.
        isMust = must;
        if (must) {
            this.isRequired = "1";
        }
    }

    public String getSpecType() {
        return specType;
    }

    public String getMarkupType() {
        return markupType;
    }

    /**
     * 本地完全适配了 01 单选 02 多选
     *
     * @param specType "01","02"
     */
    public void setSpecType(String specType) {
        this.specType = specType;
    }

    /**
     * 获取规格所允许最大可选份数，注：与max有差别，max用来展宽判断的
     */
    public int getMaxCount() {
        //是超级备注，直接搞出超大数量
        if (isSuperMax()) {
            // Unlimited groups (max -1) report 999 as the cap.
            return 999;
        }
        if (!isPackageSpec && !isMultiChoice()) {
            // A non-package single-choice group that allows repeats is also opened to 999, so one
            // item can be picked many times.
            if (isRepeatSelect()) {//是可重复点击的，也需要放开
                return 999;
            }
        }
        return maxChoiceCopies;
    }

    public int getMinCount() {
        return requiredCopies;
    }

    public void setMinCount(int min) {
        this.requiredCopies = min;
    }

    public boolean isRepeatSelect() {
        return isRepeatSelect;
    }

    public boolean isSuperMax() {
        return maxChoiceCopies == -1;
    }

    /**
     * 默认选中且未沽清的规格明细
     */
    public List<SpecItemModel> getDefItemList() {
        // Reads the field directly, not through getSpecItemList, so the list must already be
        // parsed; getBestSelectSpecItems does that first.
        List<SpecItemModel> defList = new ArrayList<>(specItemList.size());
        for (SpecItemModel itemModel : specItemList) {
            if (itemModel.isDefSelect() && !itemModel.isNotSell()) {
                defList.add(itemModel);
            }
        }
        return defList;
    }

    /**
     * 给出最佳最优方案
     */
    public List<SpecItemModel> getBestSelectSpecItems() {
        List<SpecItemModel> specItemList = getSpecItemList();
        int size = specItemList.size();
        List<SpecItemModel> rstList = new ArrayList<>(size);
        if (size == 0) {//至少有一个规格明细才行
            return rstList;
        }

        int minCopy = getMinCount();

        //默认必选原则1：有默认项，一定使用默认项
        List<SpecItemModel> defItemList = getDefItemList();
        if (!defItemList.isEmpty()) {//有默认选项，全部选上
            rstList.addAll(defItemList);
        }
        //默认必选原则2，有isMust呢，必须有一个
        else if (isMust() || isNewMust) {//必选是最重要的
            //不考虑规格实际份数呢，只考虑有没有沽清，也允许超出
            for (SpecItemModel specItemModel : specItemList) {
                //沽清不自动选
                if (specItemModel.isNotSell()) {
                    continue;
                }
                rstList.add(specItemModel);
            }
        }
        //再判断下，当前数量是不是大于实际最小值（没结果也得进来补一遍），也允许超出
        int nowSelect = rstList.size();
        // Top-up runs only when below the minimum and the local auto-select setting is on;
        // otherwise currentCount is just the number already picked.
        if (nowSelect < minCopy && SSAppConfig.getLocalConfig().isEnableSpecAutoSelected()) {//存在不足，且本地设置开启了自动补齐，进入规格补齐逻辑
            while (nowSelect < minCopy) {//一直补，可重复就重复，不能重复，就new
                int itemCount = 0;
                // When nothing has been chosen yet or repeats are off, the top-up draws from all
                // items; otherwise it only raises the count of chosen items.
                List<SpecItemModel> use = rstList.isEmpty() || !isRepeatSelect ? specItemList : rstList;
                for (SpecItemModel specItemModel : use) {
                    //沽清不自动选
                    if (specItemModel.isNotSell()) {
                        continue;
                    }
                    // An item already chosen counts toward the minimum only when repeats are on
                    // and its count goes up.
                    if (rstList.contains(specItemModel)) {//已经选过了
                        if (isRepeatSelect) {
                            //类似规则：虽然有默认项，但有的时候默认项次数不够
                            specItemModel.count++;
                        } else {
                            continue;
                        }
                        //不允许重复选，不动他
                    } else {//没选过，直接加进来
                        rstList.add(specItemModel);
                    }
                    itemCount++;
                    // Stops as soon as picks reach the minimum. E.g. min 3, repeats on, one
                    // default item A: each pass raises A's count by one, giving 2 then 3, so the
                    // list holds only A while currentCount ends at 3.
                    if (nowSelect + itemCount >= minCopy) {//刚好补齐
                        break;
                    }
                }
                // A pass that picks nothing means every candidate is sold out or already chosen
                // with repeats off, so the loop ends below the minimum instead of spinning.
                if (itemCount > 0) {
                    nowSelect += itemCount;
                } else {//一个都没选，只有个可能的沽清，没是别的
                    break;
                }
            }
            currentCount = nowSelect;
        } else {
            //直接把已选中的结果填上
            currentCount = nowSelect;
        }
        // Items picked by repeat keep one list entry each; their extra copies show only in their
        // count.
        return rstList;
    }

    //是否能更改份数
    public boolean isCanMoreCount() {
        //什么是特殊的呢？按份数 阶梯加价 能按份数算，
        return multiChoice && "01".equals(markupType) && "02".equals(specType);
    }

    /**
     * 必选分为必选、必选多选
     */
    public String getIsRequired() {
        return isRequired;
    }

    public void setIsRequired(String isRequired) {
        this.isRequired = isRequired;
    }

    public boolean isChildGoods() {
        return isChildGoods;
    }

    public void setChildGoods(boolean childGoods) {
        isChildGoods = childGoods;
    }

    public boolean isHasCanSelectSpec() {
        return hasCanSelectSpec;
    }

    public boolean isFreePackageType() {
        return "3".equals(realPackageType);
    }

    /**
     * 加载当前规格的多语言信息
     */
    public void loadLanguageInfo() {
        // Without items there is no detail id to key the lookup, so nothing is loaded for the name
        // either.
        if (specItemList == null || specItemList.isEmpty()) {
            return;
        }


        // The group name's language info is fetched once, keyed on the first item's temporary ids,
        // while each item's loadLanguageInfo is still called every time.
        if (specNameLanguageInfo == null) {
            SpecItemModel firstSpecItemModel = specItemList.get(0);
            this.specNameLanguageInfo = SqliteProductManager.getInstance().getLanguageInfo(6,
                    firstSpecItemModel.getDetailTempId(), firstSpecItemModel.getRelateDetailTempId());
        }
        for (SpecItemModel itemModel : specItemList) {
            itemModel.loadLanguageInfo();
        }
    }


    /**
     * 加载多语言到字段上
     *
     * @param language
     */
    public void loadLanguageToField(String language) {
        loadLanguageInfo();
        if (specNameLanguageInfo != null) {
            specNameMainLanguage = specNameLanguageInfo.getLanguage(language, specName);
        } else {
            specNameMainLanguage = specName;
        }
        if (specItemList == null || specItemList.isEmpty()) {
            return;
        }

        for (SpecItemModel specItemModel : specItemList) {
            specItemModel.loadLanguageToField(language);
        }
    }

    public String getSpecNameBySubLanguage() {
        return getSpecNameBySubLanguage(false);
    }

    public String getSpecNameBySubLanguage(boolean showLine) {
        loadLanguageInfo();

        if (!LanguageInfoModel.isProductShowMultiLanguage()) {
            return null;
        }
        if (specNameLanguageInfo == null) {
            return null;
        }
        String subLanguage = null;

        if (showLine && !TextUtils.isEmpty(subLanguage)) {
            return "（" + subLanguage + "）";
        }
        return subLanguage;
    }
}
