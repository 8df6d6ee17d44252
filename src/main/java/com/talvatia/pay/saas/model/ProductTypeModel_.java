/*
 * Describes the ProductTypeModel entity to ObjectBox: its name, entity id, each stored property
 * with its ordinal and property id, the typeId id property and the self-referencing subTypeList
 * relation. ProductTypeModelCursor takes the property ids from these fields when writing. The
 * cursor factory and id getter declared here are how the store creates cursors and reads entity
 * ids. Entity fields that are absent from __ALL_PROPERTIES are not stored.
 */
package com.talvatia.pay.saas.model;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;
import io.objectbox.internal.ToManyGetter;
import io.objectbox.relation.RelationInfo;

import java.util.List;

public final class ProductTypeModel_ implements EntityInfo<ProductTypeModel> {

    public static final String __DB_NAME = "ProductTypeModel";

    public static final int __ENTITY_ID = 2;

    public static final String __ENTITY_NAME = "ProductTypeModel";

    public static final Class<ProductTypeModel> __ENTITY_CLASS = ProductTypeModel.class;

    public static final CursorFactory<ProductTypeModel> __CURSOR_FACTORY = new ProductTypeModelCursor.Factory();

    static final ProductTypeModelIdGetter __ID_GETTER = new ProductTypeModelIdGetter();

    /**
     * Must be initialized before the Property fields below, because each Property constructor
     * receives it and static fields initialize in textual order.
     */
    public static final ProductTypeModel_ __INSTANCE = new ProductTypeModel_();

    /**
     * Arguments are entity, ordinal, property id, type and name. The true flag marks typeId as the
     * id property, stored under the name typeId.
     */
    public static final Property<ProductTypeModel> typeId = new Property<>(__INSTANCE, 0, 1, long.class, "typeId",
            true, "typeId");
    /**
     * Ordinals run 0 to 13 in declaration order, while property ids are independent. For example,
     * pid is ordinal 1 but property id 6, and the cursor writes it under 6.
     */
    public static final Property<ProductTypeModel> pid = new Property<>(__INSTANCE, 1, 6, long.class, "pid");
    public static final Property<ProductTypeModel> typeName = new Property<>(__INSTANCE, 2, 2, String.class, "typeName");
    public static final Property<ProductTypeModel> typeNameMainLanguage = new Property<>(__INSTANCE, 3, 19, String.class, "typeNameMainLanguage");
    public static final Property<ProductTypeModel> tState = new Property<>(__INSTANCE, 4, 3, String.class, "tState");
    public static final Property<ProductTypeModel> tAppletState = new Property<>(__INSTANCE, 5, 18, String.class, "tAppletState");
    public static final Property<ProductTypeModel> sort = new Property<>(__INSTANCE, 6, 4, long.class, "sort");
    public static final Property<ProductTypeModel> json = new Property<>(__INSTANCE, 7, 5, String.class, "json");
    public static final Property<ProductTypeModel> typePic = new Property<>(__INSTANCE, 8, 12, String.class, "typePic");
    public static final Property<ProductTypeModel> goodsSum = new Property<>(__INSTANCE, 9, 15, long.class, "goodsSum");
    public static final Property<ProductTypeModel> actonCode = new Property<>(__INSTANCE, 10, 13, String.class, "actonCode");
    public static final Property<ProductTypeModel> reserve1 = new Property<>(__INSTANCE, 11, 14, String.class, "reserve1");

    public static final Property<ProductTypeModel> hasSubTypesWithProducts = new Property<>(__INSTANCE, 12, 10, boolean.class, "hasSubTypesWithProducts");
    public static final Property<ProductTypeModel> strResId = new Property<>(__INSTANCE, 13, 20, int.class, "strResId");

    /**
     * Kept in ordinal order, so each Property's position matches its ordinal.
     */
    @SuppressWarnings("unchecked")
    public static final Property<ProductTypeModel>[] __ALL_PROPERTIES = new Property[]{
            typeId,
            pid,
            typeName,
            typeNameMainLanguage,
            tState,
            tAppletState,
            sort,
            json,
            typePic,
            goodsSum,
            actonCode,
            reserve1,
            hasSubTypesWithProducts,
            strResId
    };

    public static final Property<ProductTypeModel> __ID_PROPERTY = typeId;


    /**
     * Source and target are both ProductTypeModel. The getter lets ObjectBox reach each entity's
     * sub-type list, and 3 is the relation id.
     */
    public final static RelationInfo<ProductTypeModel, ProductTypeModel> subTypeList =
            new RelationInfo<>(__INSTANCE, __INSTANCE, new ToManyGetter<ProductTypeModel>() {
                @Override
                public List<ProductTypeModel> getToMany(ProductTypeModel productTypeModel) {
                    return productTypeModel.getSubTypeList();
                }
            }, 3);

    @SuppressWarnings("unchecked")
    @Override
    public Property<ProductTypeModel>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<ProductTypeModel> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public String getDbName() {
        return "ProductTypeModel";
    }

    @Override
    public Class<ProductTypeModel> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    @Override
    public IdGetter<ProductTypeModel> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<ProductTypeModel> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    /**
     * Used by the cursor's getId, so the entity id is always typeId.
     */
    static final class ProductTypeModelIdGetter implements IdGetter<ProductTypeModel> {
        @Override
        public long getId(ProductTypeModel object) {
            return object.getTypeId();
        }
    }
}
