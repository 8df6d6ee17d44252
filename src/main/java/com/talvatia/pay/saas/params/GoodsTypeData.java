/*
 * Model for a goods type: naming and code fields, id, picture, state, shelf state, a parent id and
 * a list of subtypes.
 */
package com.talvatia.pay.saas.params;

import com.talvatia.pay.saas.model.AddSubTypeModel;
import com.talvatia.pay.saas.model.BaseModel;

import java.util.ArrayList;
import java.util.List;

public class GoodsTypeData extends BaseModel {

    public String actonCode;
    public String reserve1;
    public String typeName;
    public Long typeId;

    public String typePic;
    public String tState;

    public Integer pid;

    /**
     * 上架状态
     */
    public String tAppletState;


    /**
     * Starts as an empty list rather than null, unless a caller replaces it.
     */
    public List<AddSubTypeModel> subGoodsTypeList = new ArrayList<AddSubTypeModel>();
}
