/*
 * Groups one product type with the order products under it. The one-argument constructor leaves
 * list null, so readers must check it before iterating.
 */
package com.talvatia.pay.saas.model;

import com.talvatia.pay.saas.jarmodel.OrderProductModel;

import java.util.List;

/**
 * 某一类菜品分类及类型下的所有菜品
 */
public class TypeProductListModel {

    public TypeProductListModel(ProductTypeModel typeModel){
        this.typeModel = typeModel;
    }

    public TypeProductListModel(ProductTypeModel typeModel,List<OrderProductModel> list){
        this.typeModel = typeModel;
        this.list = list;
    }

    //商品类型实体类
    public ProductTypeModel typeModel;
    //该分类下的菜品集合
   public List<OrderProductModel> list;

}
