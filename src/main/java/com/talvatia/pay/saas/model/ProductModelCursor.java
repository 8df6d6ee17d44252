/*
 * Writes ProductModel entities into an ObjectBox store through a native cursor owned by a
 * transaction. put reads each persisted field of the entity and streams them to the native side in
 * thirteen collect calls: ten carry four string-like values each, and the last three carry numeric
 * and boolean values. The first call opens the record with PUT_FLAG_FIRST, and only the final
 * call, flagged PUT_FLAG_COMPLETE, stores it and returns its id, which is copied back into the
 * entity. Property ids come from the ProductModel_ metadata, and the nested Factory builds one
 * cursor per transaction and native cursor pointer.
 */
package com.talvatia.pay.saas.model;

import com.talvatia.pay.saas.db.converter.ListStringConverter;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

import java.util.List;

public final class ProductModelCursor extends Cursor<ProductModel> {
    /**
     * Property ids of the ProductModel_ metadata, cached once per class so put can pass them
     * without field lookups. Each id labels the value that follows it in a collect call, and the
     * id 0 marks a slot as unused.
     */
    private static final ProductModel_.ProductModelIdGetter ID_GETTER = ProductModel_.__ID_GETTER;
    private static final int __ID_parentGoodsId = ProductModel_.parentGoodsId.id;
    private static final int __ID_confSpecGoods = ProductModel_.confSpecGoods.id;
    private static final int __ID_relateGoodsId = ProductModel_.relateGoodsId.id;
    private static final int __ID_plateId = ProductModel_.plateId.id;
    private static final int __ID_barCode = ProductModel_.barCode.id;
    private static final int __ID_goodsPluCode = ProductModel_.goodsPluCode.id;
    private static final int __ID_goodsName = ProductModel_.goodsName.id;
    private static final int __ID_updateTime = ProductModel_.updateTime.id;
    private static final int __ID_takeOut = ProductModel_.takeOut.id;
    private static final int __ID_sellState = ProductModel_.sellState.id;
    private static final int __ID_appletSellState = ProductModel_.appletSellState.id;
    private static final int __ID_isSellOut = ProductModel_.isSellOut.id;
    private static final int __ID_requiredAttr = ProductModel_.requiredAttr.id;
    private static final int __ID_goodsDesc = ProductModel_.goodsDesc.id;
    private static final int __ID_purchasePrice = ProductModel_.purchasePrice.id;
    private static final int __ID_articleNumber = ProductModel_.articleNumber.id;
    private static final int __ID_avgPurchasePrice = ProductModel_.avgPurchasePrice.id;
    private static final int __ID_saleCopiesLimit = ProductModel_.saleCopiesLimit.id;
    private static final int __ID_formulaType = ProductModel_.formulaType.id;
    private static final int __ID_goodsLogo = ProductModel_.goodsLogo.id;
    private static final int __ID_suppliers = ProductModel_.suppliers.id;
    private static final int __ID_tempGoods = ProductModel_.tempGoods.id;
    private static final int __ID_goodsCount = ProductModel_.goodsCount.id;
    private static final int __ID_specRelateCount = ProductModel_.specRelateCount.id;
    private static final int __ID_hasSpecRelate = ProductModel_.hasSpecRelate.id;
    private static final int __ID_isfinancialGroup = ProductModel_.isfinancialGroup.id;
    private static final int __ID_eatInState = ProductModel_.eatInState.id;
    private static final int __ID_markPrint = ProductModel_.markPrint.id;
    private static final int __ID_goodsSn = ProductModel_.goodsSn.id;
    private static final int __ID_stockType = ProductModel_.stockType.id;
    private static final int __ID_stockUnit = ProductModel_.stockUnit.id;
    private static final int __ID_isSellGoods = ProductModel_.isSellGoods.id;
    private static final int __ID_monthSaleCnt = ProductModel_.monthSaleCnt.id;
    private static final int __ID_isFormulaGoods = ProductModel_.isFormulaGoods.id;
    private static final int __ID_goodsNameEn = ProductModel_.goodsNameEn.id;
    private static final int __ID_goodsNameFullEn = ProductModel_.goodsNameFullEn.id;
    private static final int __ID_isOwnPurchase = ProductModel_.isOwnPurchase.id;
    private static final int __ID_isPackageGoods = ProductModel_.isPackageGoods.id;
    private static final int __ID_isShelfLife = ProductModel_.isShelfLife.id;
    private static final int __ID_isChangePrice = ProductModel_.isChangePrice.id;
    private static final int __ID_hasSplitFormula = ProductModel_.hasSplitFormula.id;
    private static final int __ID_hasFormula = ProductModel_.hasFormula.id;
    private static final int __ID_specialGoodsType = ProductModel_.specialGoodsType.id;
    private static final int __ID_goodsType = ProductModel_.goodsType.id;
    private static final int __ID_fixedPriceGoods = ProductModel_.fixedPriceGoods.id;
    private static final int __ID_isFirstOrder = ProductModel_.isFirstOrder.id;
    private static final int __ID_instantInput = ProductModel_.instantInput.id;
    private static final int __ID_priceDuration = ProductModel_.priceDuration.id;
    private static final int __ID_stallsList = ProductModel_.stallsList.id;
    private static final int __ID_json = ProductModel_.json.id;
    private static final int __ID_typeId = ProductModel_.typeId.id;
    private static final int __ID_prePackageedAmt = ProductModel_.prePackageedAmt.id;
    private static final int __ID_isWeighGoods = ProductModel_.isWeighGoods.id;
    private static final int __ID_payRecordPayState = ProductModel_.payRecordPayState.id;
    private static final int __ID_barCodeList = ProductModel_.barCodeList.id;


    /**
     * One converter per list field, each kept by this cursor instance. Each converter turns a
     * List<String> into a single stored value so the list can travel in a string slot.
     */
    private final ListStringConverter stallsListConverter = new ListStringConverter();

    private final ListStringConverter barCodeListConverter = new ListStringConverter();


    /**
     * Binds to a native cursor handle inside the given transaction. Instances are normally made
     * through Factory rather than directly.
     */
    public ProductModelCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, ProductModel_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(ProductModel entity) {
        // Reads the entity's key through the shared id getter of the metadata. put uses the same
        // key, taken from getGoodsId, when it completes the record.
        return ID_GETTER.getId(entity);
    }

    /**
     * Puts an object into its box.
     *
     * @return The ID of the object within its box.
     */
    @Override
    public final long put(ProductModel entity) {
        // A null string gets property id 0 instead of its real id, so the native side skips that
        // slot and no value is stored. For example, a null plateId sends the pair (0, null).
        String confSpecGoods = entity.getConfSpecGoods();
        int __id1 = confSpecGoods != null ? __ID_confSpecGoods : 0;
        String plateId = entity.getPlateId();
        int __id2 = plateId != null ? __ID_plateId : 0;
        String barCode = entity.getBarCode();
        int __id3 = barCode != null ? __ID_barCode : 0;
        String goodsPluCode = entity.getGoodsPluCode();
        int __id4 = goodsPluCode != null ? __ID_goodsPluCode : 0;

        // PUT_FLAG_FIRST must be on this first batch because it starts a new record. The key
        // argument stays 0 here, since only the completing call uses the key.
        collect400000(cursor, 0, PUT_FLAG_FIRST,
                __id1, confSpecGoods, __id2, plateId, __id3, barCode, __id4, goodsPluCode);

        String goodsName = entity.getGoodsName();
        int __id5 = goodsName != null ? __ID_goodsName : 0;
        String updateTime = entity.getUpdateTime();
        int __id6 = updateTime != null ? __ID_updateTime : 0;
        String takeOut = entity.getTakeOut();
        int __id7 = takeOut != null ? __ID_takeOut : 0;
        String sellState = entity.getSellState();
        int __id8 = sellState != null ? __ID_sellState : 0;

        // Middle batches pass flags 0, which appends values to the record that the first call
        // opened. Their order among themselves does not matter, but they must come between the
        // first and the completing call.
        collect400000(cursor, 0, 0,
                __id5, goodsName, __id6, updateTime, __id7, takeOut, __id8, sellState);

        String appletSellState = entity.getAppletSellState();
        int __id9 = appletSellState != null ? __ID_appletSellState : 0;
        String isSellOut = entity.getIsSellOut();
        int __id10 = isSellOut != null ? __ID_isSellOut : 0;
        String requiredAttr = entity.getRequiredAttr();
        int __id11 = requiredAttr != null ? __ID_requiredAttr : 0;
        String goodsDesc = entity.getGoodsDesc();
        int __id12 = goodsDesc != null ? __ID_goodsDesc : 0;

        collect400000(cursor, 0, 0,
                __id9, appletSellState, __id10, isSellOut, __id11, requiredAttr, __id12, goodsDesc);

        String articleNumber = entity.getArticleNumber();
        int __id13 = articleNumber != null ? __ID_articleNumber : 0;
        String formulaType = entity.getFormulaType();
        int __id14 = formulaType != null ? __ID_formulaType : 0;
        String goodsLogo = entity.getGoodsLogo();
        int __id15 = goodsLogo != null ? __ID_goodsLogo : 0;
        String suppliers = entity.getSuppliers();
        int __id16 = suppliers != null ? __ID_suppliers : 0;

        collect400000(cursor, 0, 0,
                __id13, articleNumber, __id14, formulaType, __id15, goodsLogo, __id16, suppliers);

        String tempGoods = entity.getTempGoods();
        int __id17 = tempGoods != null ? __ID_tempGoods : 0;
        String eatInState = entity.getEatInState();
        int __id18 = eatInState != null ? __ID_eatInState : 0;
        String markPrint = entity.getMarkPrint();
        int __id19 = markPrint != null ? __ID_markPrint : 0;
        String stockType = entity.getStockType();
        int __id20 = stockType != null ? __ID_stockType : 0;

        collect400000(cursor, 0, 0,
                __id17, tempGoods, __id18, eatInState, __id19, markPrint, __id20, stockType);

        String stockUnit = entity.getStockUnit();
        int __id21 = stockUnit != null ? __ID_stockUnit : 0;
        String isSellGoods = entity.getIsSellGoods();
        int __id22 = isSellGoods != null ? __ID_isSellGoods : 0;
        String isFormulaGoods = entity.getIsFormulaGoods();
        int __id23 = isFormulaGoods != null ? __ID_isFormulaGoods : 0;
        String goodsNameEn = entity.getGoodsNameEn();
        int __id24 = goodsNameEn != null ? __ID_goodsNameEn : 0;

        collect400000(cursor, 0, 0,
                __id21, stockUnit, __id22, isSellGoods, __id23, isFormulaGoods, __id24, goodsNameEn);

        String goodsNameFullEn = entity.getGoodsNameFullEn();
        int __id25 = goodsNameFullEn != null ? __ID_goodsNameFullEn : 0;
        String isOwnPurchase = entity.getIsOwnPurchase();
        int __id26 = isOwnPurchase != null ? __ID_isOwnPurchase : 0;
        String isPackageGoods = entity.getIsPackageGoods();
        int __id27 = isPackageGoods != null ? __ID_isPackageGoods : 0;
        String isShelfLife = entity.getIsShelfLife();
        int __id28 = isShelfLife != null ? __ID_isShelfLife : 0;

        collect400000(cursor, 0, 0,
                __id25, goodsNameFullEn, __id26, isOwnPurchase, __id27, isPackageGoods, __id28, isShelfLife);

        String isChangePrice = entity.getIsChangePrice();
        int __id29 = isChangePrice != null ? __ID_isChangePrice : 0;
        String hasSplitFormula = entity.getHasSplitFormula();
        int __id30 = hasSplitFormula != null ? __ID_hasSplitFormula : 0;
        String hasFormula = entity.getHasFormula();
        int __id31 = hasFormula != null ? __ID_hasFormula : 0;
        String specialGoodsType = entity.getSpecialGoodsType();
        int __id32 = specialGoodsType != null ? __ID_specialGoodsType : 0;

        collect400000(cursor, 0, 0,
                __id29, isChangePrice, __id30, hasSplitFormula, __id31, hasFormula, __id32, specialGoodsType);

        String goodsType = entity.getGoodsType();
        int __id33 = goodsType != null ? __ID_goodsType : 0;
        String fixedPriceGoods = entity.getFixedPriceGoods();
        int __id34 = fixedPriceGoods != null ? __ID_fixedPriceGoods : 0;
        String isFirstOrder = entity.getIsFirstOrder();
        int __id35 = isFirstOrder != null ? __ID_isFirstOrder : 0;
        String instantInput = entity.getInstantInput();
        int __id36 = instantInput != null ? __ID_instantInput : 0;

        collect400000(cursor, 0, 0,
                __id33, goodsType, __id34, fixedPriceGoods, __id35, isFirstOrder, __id36, instantInput);

        // stallsList is a List<String>, so its slot receives the converter output rather than the
        // list itself.
        List<String> stallsList = entity.getStallsList();
        int __id37 = stallsList != null ? __ID_stallsList : 0;
        String json = entity.getJson();
        int __id38 = json != null ? __ID_json : 0;
        String typeId = entity.getTypeId();
        int __id39 = typeId != null ? __ID_typeId : 0;
        // Unlike the other values, payRecordPayState is read straight from the field instead of
        // through a getter.
        String payRecordPayState = entity.payRecordPayState;
        int __id40 = payRecordPayState != null ? __ID_payRecordPayState : 0;

        // The converter runs only when the list is non-null, so a null list produces the pair (0,
        // null) and nothing is stored for it.
        collect400000(cursor, 0, 0,
                __id37, __id37 != 0 ? stallsListConverter.convertToDatabaseValue(stallsList) : null, __id38, json,
                __id39, typeId, __id40, payRecordPayState);


        // barCodeList takes the first string slot of this mixed batch, and the other three string
        // slots are filled with (0, null) pairs.
        List<String> barCodeList = entity.getBarCodeList();
        int __id41 = barCodeList != null ? __ID_barCodeList : 0;
        // Booleans are stored as the integers 1 and 0, so isWeighGoods true becomes
        // (__ID_isWeighGoods, 1). Primitive values are always sent with their real ids. Unlike
        // strings, they are written even when they are zero. The (0, 0) pair is an unused slot.
        collect313311(cursor, 0, 0,
                __id41, __id41 != 0 ? barCodeListConverter.convertToDatabaseValue(barCodeList) : null, 0, null, 0, null, 0, null,
                __ID_parentGoodsId, entity.getParentGoodsId(),
                __ID_relateGoodsId, entity.getRelateGoodsId(),
                __ID_specRelateCount, entity.getSpecRelateCount(),
                __ID_hasSpecRelate, entity.isHasSpecRelate() ? 1 : 0,
                __ID_isfinancialGroup, entity.isIsfinancialGroup() ? 1 : 0,
                __ID_isWeighGoods, entity.isWeighGoods() ? 1 : 0,
                0, 0, __ID_purchasePrice, entity.getPurchasePrice());
        // Carries five numeric properties, and the three (0, 0) pairs in the middle are unused
        // slots. Like the earlier batches, it passes flags 0 and key 0.
        collect002033(cursor, 0, 0,
                __ID_goodsSn, entity.getGoodsSn(), __ID_priceDuration, entity.getPriceDuration(), 0, 0, 0, 0, 0, 0,
                __ID_avgPurchasePrice, entity.getAvgPurchasePrice(), __ID_saleCopiesLimit, entity.getSaleCopiesLimit(), __ID_goodsCount, entity.getGoodsCount());
        // This last call passes the entity's goodsId as the key together with PUT_FLAG_COMPLETE,
        // which stores the collected record and returns its id. Under ObjectBox's rule, a key of 0
        // asks the store to assign a new id. A new product with goodsId 0 might therefore come
        // back as 42, while a product that already has goodsId 42 overwrites its stored record.
        long __assignedId = collect313311(cursor, entity.getGoodsId(), PUT_FLAG_COMPLETE,
                0, null, 0, null, 0, null, 0, null,
                __ID_prePackageedAmt, entity.getPrePackageedAmt(),
                0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
                0, 0, __ID_monthSaleCnt, entity.monthSaleCnt);
        // The returned id is written back so that a later put of the same object updates its
        // record instead of inserting another one.
        entity.setGoodsId(__assignedId);

        return __assignedId;
    }


    /**
     * ObjectBox calls this factory to get a ProductModel cursor for a transaction. The native
     * cursor pointer it receives is handed unchanged to the constructor.
     */
    static final class Factory implements CursorFactory<ProductModel> {
        @Override
        public Cursor<ProductModel> createCursor(Transaction tx, long cursorPtr, BoxStore boxStore) {
            return new ProductModelCursor(tx, cursorPtr, boxStore);
        }
    }
}
