/*
 * Describes a product unit by English id, display name and a weigh flag held as text, with
 * isWeight turning that flag into a boolean. The two-argument constructor keeps the default "0",
 * so those units report false from isWeight. The id stays null until setId is called.
 */
package com.talvatia.pay.saas.model;

public class UnitModel extends BaseModel{
    //商品单位每端默认0，服务器 0按件 1 按重
    private String weigh = "0";
    //商品单位对应英文表示
    private String unitEngId;
    //商品单位
    private String unitName;
    private Long id;
    public UnitModel(String unitEngId, String unitName){
        this.unitEngId = unitEngId;
        this.unitName = unitName;
    }
    /**
     *
     * @param unitEngId 单位英文名称
     * @param unitName 单位中文名称
     * @param weigh  商品单位每端默认0，按件
     */
    public UnitModel(String unitEngId, String unitName, String weigh){
        this.unitEngId = unitEngId;
        this.unitName = unitName;
        //weigh 0 按件 1 按重
        this.weigh = weigh;
    }



    /**
     * Only the exact string "1" counts; "0", null or any other text gives false.
     */
    public boolean isWeight() {
        return "1".equals(this.weigh);
    }

    public String getWeigh() {
        return weigh;
    }

    public void setWeigh(String weigh) {
        this.weigh = weigh;
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getUnitEngId() {
        return this.unitEngId;
    }

    public void setUnitEngId(String unitEngId) {
        this.unitEngId = unitEngId;
    }

    public String getUnitName() {
        return this.unitName;
    }

    public void setUnitName(String unitName) {
        this.unitName = unitName;
    }
}
