/*
 * Writes a ProductTypeModel into ObjectBox. put sends the entity in three chained collect calls:
 * the first opens the record with PUT_FLAG_FIRST, the second adds four more strings, and the last
 * carries the id and scalar values with PUT_FLAG_COMPLETE and returns the id the store assigned.
 * That id is written back to the entity, then the box store is attached and the subTypeList
 * relation is applied.
 */
package com.talvatia.pay.saas.model;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

public final class ProductTypeModelCursor extends Cursor<ProductTypeModel> {
    /**
     * Reads typeId through ProductTypeModel_, so getId and the entity metadata agree on which
     * property is the id.
     */
    private final static ProductTypeModel_.ProductTypeModelIdGetter ID_GETTER = ProductTypeModel_.__ID_GETTER;

    /**
     * Property ids copied from ProductTypeModel_; put tags each value it sends with one of these.
     */
    private final static int __ID_pid = ProductTypeModel_.pid.id;
    private final static int __ID_typeName = ProductTypeModel_.typeName.id;
    private final static int __ID_typeNameMainLanguage = ProductTypeModel_.typeNameMainLanguage.id;
    private final static int __ID_tState = ProductTypeModel_.tState.id;
    private final static int __ID_tAppletState = ProductTypeModel_.tAppletState.id;
    private final static int __ID_sort = ProductTypeModel_.sort.id;
    private final static int __ID_json = ProductTypeModel_.json.id;
    private final static int __ID_typePic = ProductTypeModel_.typePic.id;
    private final static int __ID_goodsSum = ProductTypeModel_.goodsSum.id;
    private final static int __ID_actonCode = ProductTypeModel_.actonCode.id;
    private final static int __ID_reserve1 = ProductTypeModel_.reserve1.id;
    private final static int __ID_hasSubTypesWithProducts = ProductTypeModel_.hasSubTypesWithProducts.id;
    private final static int __ID_strResId = ProductTypeModel_.strResId.id;

    public ProductTypeModelCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, ProductTypeModel_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(ProductTypeModel entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public final long put(ProductTypeModel entity) {
        String typeName = entity.getTypeName();
        // A null string is sent with property id 0, which marks the slot as unused, so nothing is
        // written for that property.
        int __id7 = typeName != null ? __ID_typeName : 0;
        String typeNameMainLanguage = entity.getTypeNameMainLanguage();
        int __id8 = typeNameMainLanguage != null ? __ID_typeNameMainLanguage : 0;
        String tState = entity.getTState();
        int __id9 = tState != null ? __ID_tState : 0;
        String tAppletState = entity.getTAppletState();
        int __id10 = tAppletState != null ? __ID_tAppletState : 0;
        collect400000(cursor, 0, PUT_FLAG_FIRST,
                __id7, typeName, __id8, typeNameMainLanguage,
                __id9, tState,
                __id10, tAppletState
                );

        String json = entity.getJson();
        int __id5 = json != null ? __ID_json : 0;
        String typePic = entity.getTypePic();
        int __id6 = typePic != null ? __ID_typePic : 0;
        String actonCode = entity.getActonCode();
        int __id11 = actonCode != null ? __ID_actonCode : 0;
        String reserve1 = entity.getReserve1();
        int __id14 = reserve1 != null ? __ID_reserve1 : 0;

        collect400000(cursor, 0, 0,
                __id5, json,
                __id6, typePic,
                __id11, actonCode,
                __id14, reserve1
        );


        // A typeId of 0 asks the store for a new id, while a non-zero typeId overwrites that
        // record. The boolean is stored as 1 or 0, and zero ids fill the slots this entity does
        // not use.
        long __assignedId = collect313311(cursor, entity.getTypeId(), PUT_FLAG_COMPLETE,
                0, null, 0, null, 0, null, 0, null,
                __ID_pid, entity.getPid(),
                __ID_sort, entity.getSort(),
                __ID_goodsSum, entity.getGoodsSum(),

                __ID_strResId, entity.strResId,

                __ID_hasSubTypesWithProducts, entity.isHasSubTypesWithProducts() ? 1 : 0,
                0, 0, 0, 0.0F, 0, 0.0);

        // Written back before the relation step, so a newly inserted type already holds its id
        // when its sub-types are applied.
        entity.setTypeId(__assignedId);

        attachEntity(entity);
        // Applies pending changes of the subTypeList ToMany within the same transaction as the
        // entity write.
        checkApplyToManyToDb(entity.getSubTypeList(), ProductTypeModel.class);
        return __assignedId;
    }

    private void attachEntity(ProductTypeModel entity) {
        entity.__boxStore = boxStoreForEntities;
    }

    /**
     * Handed to ObjectBox through ProductTypeModel_.__CURSOR_FACTORY to create a cursor for each
     * transaction.
     */
    static final class Factory implements CursorFactory<ProductTypeModel> {
        @Override
        public Cursor<ProductTypeModel> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
            return new ProductTypeModelCursor(tx, cursorHandle, boxStoreForEntities);
        }
    }
}
