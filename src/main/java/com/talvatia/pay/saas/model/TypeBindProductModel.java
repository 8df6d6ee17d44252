/*
 * ObjectBox entity holding one pairing of a product id with a type id. The id is declared
 * assignable, so a caller can set it and ObjectBox stores it as given.
 */
package com.talvatia.pay.saas.model;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

@Entity
public class TypeBindProductModel extends DBBaseModel{
    @Id(assignable = true)
    private long id;
    //商品id
    private long productId;

    private long typeId;

    public TypeBindProductModel() {
    }

    /**
     * Unboxes productId, so passing null throws NullPointerException; id stays 0 until setId is
     * called.
     */
    public TypeBindProductModel(Long productId, long typeId) {
        this.productId = productId;
        this.typeId = typeId;
    }

    @Override
    public long getId() {
        return id;
    }

    /**
     * Takes a boxed Long but stores a primitive, so null throws here and in the other Long
     * setters.
     */
    public void setId(Long id) {
        this.id = id;
    }

    public long getProductId() {
        return productId;
    }

    public void setProductId(Long productId) {
        this.productId = productId;
    }

    public long getTypeId() {
        return typeId;
    }

    public void setTypeId(Long typeId) {
        this.typeId = typeId;
    }

}
