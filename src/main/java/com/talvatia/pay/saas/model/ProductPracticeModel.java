/*
 * Describes one cooking option (做法) attached to a product, with code-string flags for choice mode,
 * type coverage and auto-popup, plus a list of nested detail entries that each carry a price in
 * cents, discount and markup settings and a service charge. Both levels keep a public checked flag
 * for selection state, and listChecked pushes one value down to every detail. isMultiChoice and
 * isOnePrice turn the "01"/"02" codes into booleans with equals, so null or unexpected codes read
 * as the false case.
 */
package com.talvatia.pay.saas.model;

import java.util.Iterator;
import java.util.List;

/**
 * 做法
 */
public class ProductPracticeModel {
    /**
     * Selection state of this practice itself; listChecked changes only the details' flags, never
     * this one.
     */
    public boolean checked = false;
    //做法ID
    private long practiceId;
    //做法名称
    private String practiceName;
    //商品类型ID
    private long goodsTypeId;
    //商品id
    private long goodsId;
    //目前做法类型-“01”商品做法 “02”商品做法
    private String practiceType;
    //做法分类编号
    private String practiceSn;
    //多选标志“01” 多选 “02”单选
    private String multiChoice;
    //包含全部类型“01”所有的类型 “02” 不是所有类型
    private String containGeneral;
    //如果是一级分类，是否全选所有二级菜单 “01”默认全选 “02” 默认不选
    private String containMainType;
    //如果是二级分类，是否全选所有二级菜单 “01”默认全选 “02” 默认不选
    private String containSubType;
    //检索中返回多选做法列表 -做法组id
    private long groupId;
    //检索中返回多选做法列表-做法组名称
    private String groupName;
    //一级自动弹出 “01”自动 “02”不自动
    private String autoEject;
    //商品做法明细信息
    private List<ProductPracticeModel.PracticeDetailModel> details;

    public ProductPracticeModel() {

    }

    public long getPracticeId() {
        return practiceId;
    }

    public void setPracticeId(long practiceId) {
        this.practiceId = practiceId;
    }

    public String getPracticeName() {
        return practiceName;
    }

    public void setPracticeName(String practiceName) {
        this.practiceName = practiceName;
    }

    public long getGoodsTypeId() {
        return goodsTypeId;
    }

    public void setGoodsTypeId(long goodsTypeId) {
        this.goodsTypeId = goodsTypeId;
    }

    public long getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(long goodsId) {
        this.goodsId = goodsId;
    }

    public String getPracticeType() {
        return practiceType;
    }

    public void setPracticeType(String practiceType) {
        this.practiceType = practiceType;
    }

    public String getPracticeSn() {
        return practiceSn;
    }

    public void setPracticeSn(String practiceSn) {
        this.practiceSn = practiceSn;
    }

    public String getMultiChoice() {
        return multiChoice;
    }

    public void setMultiChoice(String multiChoice) {
        this.multiChoice = multiChoice;
    }

    public String getContainGeneral() {
        return containGeneral;
    }

    public void setContainGeneral(String containGeneral) {
        this.containGeneral = containGeneral;
    }

    public String getContainMainType() {
        return containMainType;
    }

    public void setContainMainType(String containMainType) {
        this.containMainType = containMainType;
    }

    public String getContainSubType() {
        return containSubType;
    }

    public void setContainSubType(String containSubType) {
        this.containSubType = containSubType;
    }

    public long getGroupId() {
        return groupId;
    }

    public void setGroupId(long groupId) {
        this.groupId = groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getAutoEject() {
        return autoEject;
    }

    public void setAutoEject(String autoEject) {
        this.autoEject = autoEject;
    }

    public List<PracticeDetailModel> getDetails() {
        return details;
    }

    /**
     * Stores the caller's list reference as is; null is allowed and makes hasDetails return false.
     */
    public void setDetails(List<PracticeDetailModel> details) {
        this.details = details;
    }

    /**
     * Only the exact code "01" counts as multi-choice; null, "02" or any other value yields false,
     * so a missing flag means single choice.
     */
    public boolean isMultiChoice() {
        return "01".equals(multiChoice);
    }

    /**
     * Treats a null list and an empty list alike, so callers can test this instead of checking for
     * null separately.
     */
    public boolean hasDetails() {
        return details != null && details.size() > 0;
    }

    /**
     * Sets every detail's checked flag to the given value, e.g. listChecked(false) clears all
     * marks before a new pick; with no details it returns without doing anything.
     */
    public void listChecked(boolean checked) {
        if (!hasDetails()) {
            return;
        }

        // The loop only writes a field on each element and never adds or removes, so the list's
        // size and order stay the same.
        Iterator<PracticeDetailModel> iterator = details.iterator();
        while (iterator.hasNext()) {
            iterator.next().checked = checked;
        }
    }

    /**
     * 商品做法详情
     */
    public static class PracticeDetailModel {
        /**
         * Per-detail selection mark, written in bulk by the outer listChecked and otherwise left
         * to callers.
         */
        public boolean checked = false;
        //做法明细Id
        private long detailId;
        //商品做法ID
        private long practiceId;
        //做法明细名称
        private String detailName;
        //价格（分）
        private long price;
        //做法分类编号
        private String detailSn;
        //参与折扣（01参与折扣 02不参与折扣）
        private String partakeDiscount;
        //做法加价类型 “01” 按原价加价 “02” 按照一个价格
        private String markupType;
        //服务费
        private long serviceCharge;

        public PracticeDetailModel() {

        }

        public long getDetailId() {
            return detailId;
        }

        public void setDetailId(long detailId) {
            this.detailId = detailId;
        }

        public long getPracticeId() {
            return practiceId;
        }

        public void setPracticeId(long practiceId) {
            this.practiceId = practiceId;
        }

        public String getDetailName() {
            return detailName;
        }

        public void setDetailName(String detailName) {
            this.detailName = detailName;
        }

        public long getPrice() {
            return price;
        }

        public void setPrice(long price) {
            this.price = price;
        }

        public String getDetailSn() {
            return detailSn;
        }

        public void setDetailSn(String detailSn) {
            this.detailSn = detailSn;
        }

        public String getPartakeDiscount() {
            return partakeDiscount;
        }

        public void setPartakeDiscount(String partakeDiscount) {
            this.partakeDiscount = partakeDiscount;
        }

        public String getMarkupType() {
            return markupType;
        }

        public void setMarkupType(String markupType) {
            this.markupType = markupType;
        }

        public long getServiceCharge() {
            return serviceCharge;
        }

        public void setServiceCharge(long serviceCharge) {
            this.serviceCharge = serviceCharge;
        }

        /**
         * True only for markup code "02" (one fixed price); "01", null or other codes all return
         * false.
         */
        public boolean isOnePrice() {
            return "02".equals(markupType);
        }

        /**
         * Resets the detail to an empty one-price entry: afterwards isOnePrice is true, price is 0
         * and the name is an empty string. Ids, detail code, discount flag and service charge keep
         * their values.
         */
        public void clear() {
            this.markupType = "02";
            this.price = 0L;
            this.detailName = "";
        }
    }
}
