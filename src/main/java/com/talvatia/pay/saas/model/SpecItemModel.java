/*
 * Models one spec value under a product spec and, when filled from package JSON, one goods line
 * inside a package, carrying ids, prices, display text and a sell-out flag. parseWithJSON fills a
 * plain spec value. parseWithPckJSON fills a package line and merges the package's spec
 * configuration with the product's own specs from SqliteProductManager into pkgGoodsSpecList, then
 * derives isCanSelect. loadPkgProductModel turns that list into a configured ProductModel: it
 * narrows specs to the configured values, applies package pricing, records selections and copies
 * the product's name and price back onto this item. The language methods swap a translation into
 * detailDescMainLanguage while detailDesc keeps the source text.
 */
package com.talvatia.pay.saas.model;

import android.text.TextUtils;

import com.talvatia.pay.saas.amount.AmtHelps;
import com.talvatia.pay.saas.manager.SqliteProductManager;
import com.talvatia.pay.saas.utils.StringUtil;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

public class SpecItemModel extends BaseModel implements Comparable<SpecItemModel> {

    private long specId;
    /**
     * After parseWithPckJSON this holds the package goods id, and the product lookups in
     * parseWithPckJSON, copyNewItemModel and loadPkgProductModel are keyed by it.
     */
    private long specDetailId;
    /**
     * Current price. On a package line it is reset to 0 by parseWithPckJSON and later set to the
     * product price by loadPkgProductModel. On spec values chosen there it becomes the
     * package-scaled add price or 0.
     */
    private long price;
    private long basePrice;
    private String detailDesc = "";
    /**
     * Text shown to the user. It equals detailDesc until a language load swaps in a translation,
     * and setDetailDesc resets both.
     */
    private String detailDescMainLanguage = "";
    private String isDefRecommend = "";
    /**
     * Key for both the sell-out lookup at parse time and the language info lookup.
     */
    private long detailTempId = 0;
    private long relateDetailTempId = 0;
    private String isUpPackagePrice = "";//1加价 0不加价
    private long pkgGoodsExtraPrice = 0;
    private long rowId;
    private boolean isMust = false;//必须选择的
    private boolean isCanSelect = false;
    /**
     * After the merge this is null when the product has no specs, otherwise it holds one entry per
     * product spec in product order.
     */
    private List<PkgSpecValueModel> pkgGoodsSpecList = null;
    public boolean isOverSell = false;
    /**
     * Quantity from goodsNumber. It scales the add price of chosen spec values and, when above 0,
     * makes loadLanguageToField use the product's goods-name translations.
     */
    private double packageNumber;
    public ProductModel productModel;
    public String markupType = "";
    /**
     * Quantity shown as a '*' suffix by the count description methods once it is above 1.
     */
    public double count = 1;
    /**
     * When above 0 and the product has spec relations, loadPkgProductModel rebuilds
     * pkgGoodsSpecList from every spec of the product.
     */
    private long changedSpecDetailId;

    /**
     * Cached by loadLanguageInfo. It stays null, and is looked up again on the next call, when the
     * store returns nothing.
     */
    private LanguageInfoModel detailDescLanguageInfo;

    public void parseWithJSON(JSONObject itemObj) {
        this.specId = itemObj.optLong("specId");
        this.specDetailId = itemObj.optLong("specDetailId");
        this.detailTempId = itemObj.optLong("detailTempId");
        this.relateDetailTempId = itemObj.optLong("relateDetailTempId");
        // price and basePrice start equal, so basePrice keeps the JSON value when price is later
        // changed.
        this.basePrice = this.price = itemObj.optLong("price");
        this.detailDescMainLanguage = this.detailDesc = itemObj.optString("detailDesc");
        this.isDefRecommend = itemObj.optString("isDefRecommend");
        // Sell-out state is read once here from the store, keyed by detailTempId.
        this.isOverSell = SqliteProductManager.getInstance().isSpecItemSellOut(detailTempId);
    }

    public void parseWithPckJSON(JSONObject itemObj) {
        // In package mode the goods id is stored in specDetailId, which the product and product
        // spec lookups below use.
        this.specDetailId = itemObj.optLong("goodsId");
        this.packageNumber = itemObj.optDouble("goodsNumber");

        this.isDefRecommend = itemObj.optString("defSelected");

        this.rowId = itemObj.optLong("rowId");


        this.pkgGoodsExtraPrice = itemObj.optLong("pkgGoodsExtraPrice", 0);


        // Cleared first so the early return in mergePkgSpecWithProduct, taken for a product
        // without specs, leaves the line non-selectable.
        this.isCanSelect = false;

        JSONArray sArray = itemObj.optJSONArray("pkgGoodsSpecInfoList");
        // Starts empty so a missing or empty pkgGoodsSpecInfoList still reaches the merge as an
        // empty configuration. In that case every product spec falls back to its product defaults
        // with add price on.
        List<PkgSpecValueModel> pkgGoodsSpecList = new ArrayList<>();
        if (sArray != null && sArray.length() > 0) {
            pkgGoodsSpecList = new ArrayList<>(sArray.length());
            for (int index = 0; index < sArray.length(); index++) {
                JSONObject mObj = sArray.optJSONObject(index);
                PkgSpecValueModel sModel = new PkgSpecValueModel();
                sModel.parseWithPckJSON(mObj);
                pkgGoodsSpecList.add(sModel);
            }
        }

        // The product's own specs are the base. The parsed configuration only decides, per spec,
        // whether it is locked and whether it adds price.
        mergePkgSpecWithProduct(pkgGoodsSpecList,
                SqliteProductManager.getInstance().findProductSpecs(this.specDetailId));

        // Zeroed after the merge. A package line gets a real price only when loadPkgProductModel
        // copies in the product price.
        this.price = 0;
    }

    /**
     * 以商品规格为基准，套餐配置仅决定哪些规格可选及是否锁定
     *
     * @param pkgGoodsSpecList 套餐配置中的规格值列表
     * @param productSpecs     商品实际规格列表（基准）
     */
    private void mergePkgSpecWithProduct(List<PkgSpecValueModel> pkgGoodsSpecList,
                                         List<ProductSpecModel> productSpecs) {
        if (productSpecs == null || productSpecs.isEmpty()) {
            this.pkgGoodsSpecList = null;
            return;
        }

        // 以 specName 为 key 构建配置映射（规格名唯一，key 用 getName()）
        // 同时过滤 name 为 null/empty 的 PkgSpecValueModel，避免影响业务逻辑
        Map<String, PkgSpecValueModel> pkgSpecMap = new LinkedHashMap<>();
        if (pkgGoodsSpecList != null) {
            for (PkgSpecValueModel pkgSpec : pkgGoodsSpecList) {
                // 跳过无效的规格配置（name 为 null 或 empty）
                if (pkgSpec == null || TextUtils.isEmpty(pkgSpec.getName())) {
                    continue;
                }
                // 如果已包含相同的 name，跳过（处理重复数据被加入的情况）
                if (!pkgSpecMap.containsKey(pkgSpec.getName())) {
                    pkgSpecMap.put(pkgSpec.getName(), pkgSpec);
                }
            }
        }

        // Output is built only from productSpecs, so a configured name with no matching product
        // spec is dropped. Example: config [Size locked, Size choice, Color] against product specs
        // [Size, Temp] yields two entries. Size comes from the first config entry (if valid) and
        // Temp from product defaults; the second Size was skipped above and Color has no match.
        this.pkgGoodsSpecList = new ArrayList<>(productSpecs.size());

        // 以商品规格为基准遍历
        for (ProductSpecModel productSpec : productSpecs) {
            // Matching is an exact string match of the product spec name against the config
            // getName().
            PkgSpecValueModel pkgSpec = pkgSpecMap.get(productSpec.getSpecName());

            if (pkgSpec == null) {
                // 套餐未配置该规格，按商品规格处理（默认加价）
                this.pkgGoodsSpecList.add(PkgSpecValueModel.fromProductSpec(productSpec, true));

            } else if (!pkgSpec.isSetSpec()) {
                // 套餐为选规格：使用商品端数据，仅保留套餐配置的加价状态
                this.pkgGoodsSpecList.add(PkgSpecValueModel.fromProductSpec(productSpec, pkgSpec.isAddPrice()));

            } else {
                // 套餐为锁定规格：
                // 1. 先校验锁定的明细是否在商品端规格明细列表中
                // 2. 校验通过 → 使用套餐规格（加价有效）
                // 3. 校验不通过 → 转为选规格，加价状态以商品端默认为准
                if (isLockedPkgSpecValid(pkgSpec, productSpec)) {
                    // 校验通过：使用套餐锁定规格，加价有效
                    this.pkgGoodsSpecList.add(pkgSpec);
                } else {
                    // 校验不通过：转为选规格，加价状态以商品端默认为准（默认加价）
                    this.pkgGoodsSpecList.add(PkgSpecValueModel.fromProductSpec(productSpec, true));
                }
            }
        }

        // 重新计算 isCanSelect：遍历 pkgGoodsSpecList，只要有一个 isSetSpec 为 false，就设为 true
        refreshPkgSpecCanSelect();
    }

    /**
     * 校验套餐锁定规格的明细是否都在商品端规格明细列表中
     * <p>
     * 校验逻辑：
     * 1. 获取套餐锁定规格的明细名称列表（detailNames）
     * 2. 获取商品端该规格的所有明细描述列表
     * 3. 检查 detailNames 中的每一个明细名称是否都存在于商品端明细列表中
     * 4. 如果有任意一个明细不存在于商品端列表中，则校验失败
     *
     * @param pkgSpec       套餐规格配置（锁定规格）
     * @param productSpec   商品端规格
     * @return true-校验通过（所有锁定明细都在商品端存在），false-校验不通过
     */
    private boolean isLockedPkgSpecValid(PkgSpecValueModel pkgSpec, ProductSpecModel productSpec) {
        // 1. 获取套餐锁定规格的明细名称列表
        List<String> detailNames = pkgSpec.getDetailNames();
        if (detailNames == null || detailNames.isEmpty()) {
            return false; // 锁定规格必须有明细值
        }

        // 2. 获取商品端该规格的所有明细描述，构建 HashSet 便于查找
        Set<String> productDetailDescs = new HashSet<>();
        // Example: locked names [Large, Hot] against product items [Large, Small] fail on Hot, so
        // the merge falls back to the product spec with add price on.
        for (SpecItemModel specItem : productSpec.getSpecItemList()) {
            productDetailDescs.add(specItem.getDetailDesc());
        }

        // 3. 检查 detailNames 中的每一个明细名称是否都存在于商品端明细列表中
        for (String detailName : detailNames) {
            // 4. 如果 detailName 为空或不在商品端明细列表中，校验失败
            if (TextUtils.isEmpty(detailName) || !productDetailDescs.contains(detailName)) {
                return false;
            }
        }

        // 5. 所有明细都存在，校验通过
        return true;
    }

    /**
     * 重新计算 isCanSelect 字段
     * 当 pkgGoodsSpecList 中的任何一个 isSetSpec 为 false 时，isCanSelect 为 true
     */
    private void refreshPkgSpecCanSelect() {
        // Reset first so a true from an earlier merge does not survive when every entry is locked.
        this.isCanSelect = false;
        if (this.pkgGoodsSpecList == null) {
            return;
        }

        for (PkgSpecValueModel pkgSpec : this.pkgGoodsSpecList) {
            // 在遍历中，只要有一个 isSetSpec 为 false，就设为 true
            if (!pkgSpec.isSetSpec()) {
                this.isCanSelect = true;
                break; // 找到一个满足条件的即可，无需继续遍历
            }
        }
    }


    /**
     * 获取带数量的详细描述
     * count <= 1: 返回 "detailDescMainLanguage"
     * count > 1: 返回 "detailDescMainLanguage*数量"
     *
     * @return 带数量的详细描述
     */
    public String getCountDetailDesc() {

        // Called only for its side effect: it turns a null detailDesc into an empty string, which
        // getDetailDescMainLanguage falls back to when the main-language text is null.
        this.getDetailDesc();

        // Counts of 1 or less, including fractions and 0, get no suffix. For example, count 2
        // gives the main-language text, then '*', then StringUtil.formatCount(2).
        if (count <= 1) {
            return getDetailDescMainLanguage();
        }

        return getDetailDescMainLanguage() + "*" + StringUtil.formatCount(count);
    }


    public long getSpecId() {
        return specId;
    }

    public void setSpecId(long specId) {
        this.specId = specId;
    }

    public long getSpecDetailId() {
        return specDetailId;
    }

    public void setSpecDetailId(long specDetailId) {
        this.specDetailId = specDetailId;
    }

    public long getPrice() {
        return price;
    }

    public void setPrice(long price) {
        this.price = price;
    }

    public String getDetailDesc() {
        // Normalizes a null description on read, so this getter never returns null.
        if (null == this.detailDesc) {
            this.detailDesc = "";
        }
        return this.detailDesc;
    }


    public String getDetailDescMainLanguage() {
        // Falls back to detailDesc, which can itself still be null if getDetailDesc has not yet
        // normalized it.
        if (null == detailDescMainLanguage) {
            return this.detailDesc;
        }
        return this.detailDescMainLanguage;
    }

    /**
     * Same suffix rule as getCountDetailDesc, applied to the sub-language text. Null means there
     * is no sub-language text to show.
     */
    public String getSubLanguageCountDetailDesc() {
        String subLanguage = getDetailDescBySubLanguage();
        if (TextUtils.isEmpty(subLanguage)) {
            return null;
        }
        if (count <= 1) {
            return subLanguage;
        }

        return subLanguage + "*" + StringUtil.formatCount(count);
    }


    public void setDetailDesc(String detailDesc) {
        // Both fields are overwritten, so any translation already loaded into the main-language
        // text is lost until loadLanguageToField runs again.
        this.detailDesc = detailDesc;
        this.detailDescMainLanguage = detailDesc;
    }

    public boolean isMust() {
        return isMust;
    }

    public void setMust(boolean must) {
        isMust = must;
    }

    public long getRowId() {
        return this.rowId;
    }

    public void setRowId(long rowId) {
        this.rowId = rowId;
    }

    public List<PkgSpecValueModel> getPkgGoodsSpecList() {
        return pkgGoodsSpecList;
    }

    public double getPackageNumber() {
        return packageNumber;
    }

    public void setPackageNumber(double packageNumber) {
        this.packageNumber = packageNumber;
    }

    public boolean isCanSelect() {
        // The stored flag alone is not enough: the line counts as selectable only once a product
        // with a spec list is attached, which loadPkgProductModel does.
        if (!isCanSelect) {
            return false;
        }
        if (productModel == null) {
            return false;
        }
        if (productModel.getSpecList() == null) {
            return false;
        }
        return true;
    }

    public void setCanSelect(boolean canSelect) {
        isCanSelect = canSelect;
    }

    public long getBasePrice() {
        return basePrice;
    }

    public void setBasePrice(long basePrice) {
        this.basePrice = basePrice;
    }

    public String getIsUpPackagePrice() {
        return isUpPackagePrice;
    }

    public void setIsUpPackagePrice(String isUpPackagePrice) {
        this.isUpPackagePrice = isUpPackagePrice;
    }

    public long getDetailTempId() {
        return detailTempId;
    }

    public long getRelateDetailTempId() {
        return relateDetailTempId;
    }

    public void setDetailTempId(long detailTempId) {
        this.detailTempId = detailTempId;
    }

    public long getPkgGoodsExtraPrice() {
        return pkgGoodsExtraPrice;
    }

    public void setPkgGoodsExtraPrice(long pkgGoodsExtraPrice) {
        this.pkgGoodsExtraPrice = pkgGoodsExtraPrice;
    }

    public boolean addUpPackagePrice() {
        return "1".equals(isUpPackagePrice);
    }

    public SpecItemModel copyNewItemModel() {
        // Copies the scalar fields, then builds the copy's product afresh from the store instead
        // of reusing this item's productModel.
        SpecItemModel itemModel = new SpecItemModel();
        itemModel.specId = this.specId;
        itemModel.specDetailId = this.specDetailId;
        itemModel.rowId = this.rowId;
        itemModel.price = this.price;
        itemModel.basePrice = this.basePrice;
        itemModel.detailDesc = this.detailDesc;
        itemModel.detailDescMainLanguage = this.detailDescMainLanguage;
        itemModel.detailTempId = this.detailTempId;
        itemModel.isUpPackagePrice = this.isUpPackagePrice;
        itemModel.pkgGoodsExtraPrice = this.pkgGoodsExtraPrice;
        itemModel.isMust = this.isMust;
        itemModel.isCanSelect = this.isCanSelect;
        itemModel.packageNumber = this.packageNumber;
        itemModel.isOverSell = this.isOverSell;

        itemModel.isDefRecommend = this.isDefRecommend;

        itemModel.count = this.count;

        // A new list holding the same PkgSpecValueModel objects. Edits to an entry show in both
        // items, while adding or removing entries affects only one.
        if (this.pkgGoodsSpecList != null && this.pkgGoodsSpecList.size() > 0) {
            itemModel.pkgGoodsSpecList = new ArrayList<>(this.pkgGoodsSpecList.size());
            itemModel.pkgGoodsSpecList.addAll(this.pkgGoodsSpecList);
        }

        ProductModel productModel = SqliteProductManager.getInstance().findProductSimple(this.specDetailId);

        // changedSpecDetailId is still 0 on the copy at this point, so loadPkgProductModel skips
        // the spec-relate rebuild and uses the copied list.
        itemModel.loadPkgProductModel(productModel);

        if (this.productModel != null) {
            // loadPkgProductModel assigns itemModel.productModel only when findProductSimple
            // returned non-null.
            if (itemModel.productModel != null) {
                // The original product's dish memo is carried over onto the reloaded product.
                itemModel.productModel.setPackageDishMemo(this.productModel.getPackageDishMemo());
            }

            // Copied only when this item has a product. Because it is set after loading, it
            // affects later loads of the copy, not this one.
            itemModel.changedSpecDetailId = this.changedSpecDetailId;
        }

        return itemModel;
    }

    public void loadPkgProductModel(ProductModel productModel) {

        // The rebuild runs before the configured list is read below, so on this path every spec
        // value of the product replaces the merged configuration.
        if (changedSpecDetailId > 0 && productModel != null && productModel.isHasSpecRelate()) {
            loadProductSpecToPkgSpecList(productModel);
        }

        boolean hasPkgSpecValueModel = this.pkgGoodsSpecList != null && this.pkgGoodsSpecList.size() > 0;

        if (productModel != null) {
            productModel.setPkgItemProduct(true);
            // tmpPrice keeps the product's previous discount price before the package extra price
            // takes its place, and the cashier discount is cleared.
            productModel.setTmpPrice(productModel.getDiscountPrice());
            productModel.setDiscountPrice(this.pkgGoodsExtraPrice);

            productModel.setCashierDisAmt(0);

            //如果套餐商品下部署过多规格商品，肯定要赛规格关联模型
            if (hasPkgSpecValueModel) {
                for (PkgSpecValueModel specModel : this.pkgGoodsSpecList) {
                    if (productModel.getSpecList() == null) {
                        productModel.setSpecList(new ArrayList<ProductSpecModel>());
                    }

                    // Looks up the product spec by this line's goods id and the configured spec
                    // name, then parses it before its item list is read.
                    ProductSpecModel specModel2 = SqliteProductManager.getInstance()
                            .findProductSpec(specDetailId, specModel.getName());

                    if (specModel2 != null) {
                        specModel2.parseWithJSON();
                    }
                    if (specModel2 == null || specModel2.getSpecItemList() == null) {
                        continue;
                    }

                    List<String> detailNames = specModel.getDetailNames();

                    if (detailNames == null || detailNames.isEmpty()) {
                        continue;
                    }

                    List<SpecItemModel> selectItemList = new ArrayList<>(detailNames.size());

                    // Keeps only items whose description is configured. Each kept item is marked
                    // add-price or not. With add price it gets price goodsTotalAmt(basePrice,
                    // packageNumber); otherwise its price and basePrice become 0.
                    for (SpecItemModel itemModel : specModel2.getSpecItemList()) {
                        // 检查该项是否在选中列表中
                        if (detailNames.contains(itemModel.getDetailDesc())) {

                            itemModel.setIsUpPackagePrice(specModel.isAddPrice() ? "1" : "0");

                            long addPrice = AmtHelps.goodsTotalAmt(itemModel.getBasePrice(), this.packageNumber);
                            if (!specModel.isAddPrice()) {
                                itemModel.setPrice(0);
                                itemModel.setBasePrice(0);
                            } else {
                                itemModel.setPrice(addPrice);
                            }

                            selectItemList.add(itemModel);
                        }
                    }

                    // The spec now offers only the configured values.
                    specModel2.setSpecItemList(selectItemList);

                    if (productModel.getSelectSpecItems() == null) {
                        productModel.setSelectSpecItems(new LinkedHashMap<Long, List<SpecItemModel>>());
                    }

                    // Selections are keyed by spec id. An existing list is cleared and refilled,
                    // so a repeated spec id does not stack selections.
                    List<SpecItemModel> selectSpecItems = productModel.getSelectSpecItems().get(specModel2.getSpecId());
                    if (selectSpecItems == null) {
                        selectSpecItems = new ArrayList<>(selectItemList.size());
                        productModel.getSelectSpecItems().put(specModel2.getSpecId(), selectSpecItems);
                    } else {
                        selectSpecItems.clear(); // 如果已存在，先清空
                    }

                    // A locked spec selects every configured value and becomes required. A choice
                    // spec selects the spec's best default items and stays optional.
                    if (specModel.isSetSpec()) {
                        selectSpecItems.addAll(selectItemList);
                        specModel2.setMust(true);
                    } else {
                        selectSpecItems.addAll(specModel2.getBestSelectSpecItems());
                        specModel2.setMust(false);
                    }

                    productModel.getSpecList().add(specModel2);
                }
            }

            productModel.refreshUUID(0);

            // setDetailDesc overwrites both description fields with the product's goods name, and
            // the line's price becomes the product price.
            this.setDetailDesc(productModel.getGoodsNameMainLanguage());
            this.setPrice(productModel.getProductPrice());

            // Assigned last. With a null product the method changes nothing.
            this.productModel = productModel;
        }
    }

    private void loadProductSpecToPkgSpecList(ProductModel specItemProductModel) {
        // Each product spec becomes a configuration entry listing all its value descriptions. An
        // empty store result leaves the current list as it is.
        List<ProductSpecModel> productSpecList = SqliteProductManager.getInstance()
                .findProductSpecs(specItemProductModel.getGoodsId());
        if (productSpecList == null || productSpecList.isEmpty()) {
            return;
        }

        this.pkgGoodsSpecList = new ArrayList<>();
        for (ProductSpecModel productSpec : productSpecList) {
            PkgSpecValueModel pkgSpecValueModel = new PkgSpecValueModel();
            pkgSpecValueModel.setName(productSpec.getSpecName());
            List<String> itemDescs = new ArrayList<>();
            for (SpecItemModel itemModel : productSpec.getSpecItemList()) {
                itemDescs.add(itemModel.getDetailDesc());
            }
            pkgSpecValueModel.setDetailNames(itemDescs);
            pkgGoodsSpecList.add(pkgSpecValueModel);
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        SpecItemModel that = (SpecItemModel) o;

        boolean isSameSpecName = true;
        // When this item has a product, the other must also have one, and the spec names must be
        // non-empty and equal. When this item has no product, spec names are not compared.
        if (this.productModel != null) {
            if (that.productModel != null && !TextUtils.isEmpty(this.productModel.getProductSpecName())) {
                isSameSpecName = this.productModel.getProductSpecName().equals(that.productModel.getProductSpecName());
            } else {
                isSameSpecName = false;
            }
        }
        return this.specId == that.specId &&
                this.specDetailId == that.specDetailId &&
                this.price == that.price &&
                this.basePrice == that.basePrice &&
                this.detailTempId == that.detailTempId &&
                this.pkgGoodsExtraPrice == that.pkgGoodsExtraPrice &&
                isSameSpecName;
    }

    @Override
    public int hashCode() {
        return Objects.hash(specId, specDetailId, price, basePrice, detailDesc, detailTempId, isUpPackagePrice, pkgGoodsExtraPrice);
    }

    @Override
    public int compareTo(SpecItemModel o) {
        // Orders by specDetailId ascending.
        return this.specDetailId > o.specDetailId ? 1 : -1;
    }

    public boolean isOneSpecPrice() {
        return "02".equals(markupType);
    }

    public boolean isDefSelect() {
        return "1".equals(this.isDefRecommend);
    }

    public long getChangedSpecDetailId() {
        return changedSpecDetailId;
    }

    public void setChangedSpecDetailId(long changedSpecDetailId) {
        this.changedSpecDetailId = changedSpecDetailId;
    }

    public boolean isNotSell() {
        // Checks run in order: the sell-out flag from parsing, product not on sale, product marked
        // not-sell, and then a store show count of 0 or less. That last check runs only when the
        // product is not flagged oversold.
        if (this.isOverSell) {
            return true;
        }
        if (this.productModel != null) {
            if (!this.productModel.isSell()) {
                return true;
            }

            if (this.productModel.isNotSell()) {
                return true;
            }

            if (!this.productModel.isOverSold()) {
                if (SqliteProductManager.getInstance().getProductOrderSceneShowCount(this.productModel).getShowCount() <= 0) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public String toString() {
        return "SpecItemModel{" +
                "specId=" + specId +
                ", specDetailId=" + specDetailId +
                ", basePrice=" + basePrice +
                ", detailDesc='" + detailDesc + '\'' +
                ", isMust=" + isMust +
                ", isCanSelect=" + isCanSelect +
                ", packageNumber=" + packageNumber +
                ", count=" + count +
                '}';
    }

    /**
     * 按语言键刷新主语言描述
     */
    public void loadLanguageToField(String languageKey) {
        // Language info is cached before branching, although only the product-less branch reads
        // it.
        loadLanguageInfo();

        if (productModel != null) {

            productModel.loadLanguageToField(languageKey);

            // A line with packageNumber above 0 takes the product's goods-name translation,
            // otherwise the spec-name translation. detailDesc is the fallback text passed to
            // getLanguage.
            if (this.packageNumber > 0) {
                LanguageInfoModel languageInfoModel = this.productModel.getGoodsNameLanguageInfo();
                if (languageInfoModel != null) {
                    this.detailDescMainLanguage = languageInfoModel.getLanguage(languageKey, this.detailDesc);
                }
            } else {

                LanguageInfoModel languageInfoModel = this.productModel.getSpecNameLanguageInfo();
                if (languageInfoModel != null) {
                    this.detailDescMainLanguage = languageInfoModel.getLanguage(languageKey, this.detailDesc);
                }
            }
        } else {
            // Without a product the cached per-value language info is used. With neither source,
            // the main-language text stays unchanged.
            if (detailDescLanguageInfo != null) {
                this.detailDescMainLanguage = detailDescLanguageInfo.getLanguage(languageKey, this.detailDesc);
            }
        }
    }

    public String getDetailDescBySubLanguage() {

        loadLanguageInfo();

        if (!LanguageInfoModel.isProductShowMultiLanguage()) {
            return null;
        }

        return null;
    }

    public void loadLanguageInfo() {

        if (detailDescLanguageInfo == null) {
            detailDescLanguageInfo = SqliteProductManager.getInstance().getLanguageInfo(7, this.detailTempId, this.relateDetailTempId);
        }

    }
}
