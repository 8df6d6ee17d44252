/*
 * Keeps a product's selectable practice, taste and position groups in step with an
 * SfOrderGoodsPracticeParams. setPracticeParams pushes a params object into the groups by marking
 * matching details as checked. packageParams and practiceSelect go the other way, rebuilding the
 * params lists from the checked details and then recomputing the total price with the stored
 * product count. The params object is shared state: it is created on demand with a localized title
 * when null, and reset drops it so every selection is cleared. The three public lists must be
 * filled before params are set, since only groups present at that moment get marked.
 */
package com.talvatia.pay.saas.model;

import android.text.TextUtils;

import com.talvatia.pay.saas.db.R;
import com.talvatia.pay.saas.params.SfOrderGoodsPracticeParams;
import com.talvatia.pay.translate.I18nUtils;

import java.util.List;

public class ProductPracticeListModel {
    /**
     * These values are passed to practiceSelect to say which group list changed.
     */
    public final static int TYPE_COMMON = 0;
    public final static int TYPE_TASTE = 1;
    public final static int TYPE_POSITION = 2;

    /**
     * Holds one free-text practice entry. parseParams fills it from the params entry whose detail
     * id is 0, and packageCommon writes it back first when its name is non-empty.
     */
    public ProductPracticeModel.PracticeDetailModel commonCustomModel = new ProductPracticeModel.PracticeDetailModel();
    // 口味
    public List<ProductPracticeModel> tasteCustomPracticeInfos;
    // 做法
    public List<ProductPracticeModel> commonCustomPracticeInfos;
    // 位置
    public List<ProductPracticeModel> positionCustomPracticeInfos;

    private SfOrderGoodsPracticeParams practiceParams;
    /**
     * This is the multiplier handed to updateTotalPrice; it starts at 1 and changes only through
     * setProductCount.
     */
    private double productCount = 1;

    public ProductPracticeListModel() {

    }

    /**
     * True when any list is non-null, even if empty, so a model with three empty lists still
     * counts as valid.
     */
    public boolean isVaild() {
        return tasteCustomPracticeInfos != null || positionCustomPracticeInfos != null || commonCustomPracticeInfos != null;
    }

    public SfOrderGoodsPracticeParams getPracticeParams() {
        return practiceParams;
    }

    public void setPracticeParams(SfOrderGoodsPracticeParams practiceParams) {
        this.practiceParams = practiceParams;
        // Runs on every call, including with null, so the groups always mirror the params just
        // set.
        parseParams();
    }

    /**
     * Without isBlend the count is only stored, and it takes effect on the next updateNamePrice
     * call, for example from packageParams or practiceSelect.
     */
    public void setProductCount(double count, boolean isBlend) {
        this.productCount = count;
        if (isBlend) {
            updateNamePrice();
        }
    }

    public SfOrderGoodsPracticeParams packageParams() {
        if (practiceParams == null) {
            practiceParams = new SfOrderGoodsPracticeParams(I18nUtils.getString(R.string.product_add_make_way));
        }
        // The position, taste and common lists are rebuilt first, so the price computed by
        // updateNamePrice covers every current selection.
        packagePosition();
        packageTaste();
        packageCommon();
        updateNamePrice();
        return practiceParams;
    }

    private void packageCommon() {
        // A null or empty group list leaves practiceInfoList as it was, custom entry included.
        // Otherwise the list is cleared, so repeated calls do not duplicate entries.
        if (commonCustomPracticeInfos != null && commonCustomPracticeInfos.size() > 0) {
            practiceParams.practiceInfoList.clear();
            //组装自定义做法
            if (commonCustomModel != null && !TextUtils.isEmpty(commonCustomModel.getDetailName())) {
                SfOrderGoodsPracticeParams.SfOrderGoodsPracticeInfo customInfo = new SfOrderGoodsPracticeParams.SfOrderGoodsPracticeInfo(
                        commonCustomModel.getDetailId(), commonCustomModel.getDetailName(), commonCustomModel.getPrice());
                customInfo.markupType = commonCustomModel.getMarkupType();
                practiceParams.practiceInfoList.add(customInfo);
            }

            for (int index = 0; index < commonCustomPracticeInfos.size(); index++) {
                ProductPracticeModel practiseModel = commonCustomPracticeInfos.get(index);
                if (practiseModel.hasDetails()) {
                    for (ProductPracticeModel.PracticeDetailModel detailModel : practiseModel.getDetails()) {
                        // Every checked detail becomes its own entry, so a group with two checked
                        // details yields two entries with the same group id and name.
                        if (detailModel.checked) {
                            SfOrderGoodsPracticeParams.SfOrderGoodsPracticeInfo practiceInfo = new SfOrderGoodsPracticeParams.SfOrderGoodsPracticeInfo(
                                    detailModel.getDetailId(), detailModel.getDetailName(), detailModel.getPrice());
                            practiceInfo.groupId = practiseModel.getGroupId();
                            practiceInfo.groupName = practiseModel.getGroupName();
                            practiceInfo.markupType = detailModel.getMarkupType();
                            practiceParams.practiceInfoList.add(practiceInfo);
                        }
                    }
                }
            }
        }
    }

    private void packageTaste() {
        if (tasteCustomPracticeInfos != null && tasteCustomPracticeInfos.size() > 0) {
            // Cleared before rebuilding so the list reflects only the current check marks.
            practiceParams.tasteList.clear();
            for (int index = 0; index < tasteCustomPracticeInfos.size(); index++) {
                ProductPracticeModel practiseModel = tasteCustomPracticeInfos.get(index);
                if (practiseModel.hasDetails()) {
                    for (ProductPracticeModel.PracticeDetailModel detailModel : practiseModel.getDetails()) {
                        if (detailModel.checked) {
                            SfOrderGoodsPracticeParams.SfOrderGoodsTaste tasteInfo = new SfOrderGoodsPracticeParams.SfOrderGoodsTaste(
                                    detailModel.getDetailId(), detailModel.getDetailName(), detailModel.getPrice());
                            tasteInfo.groupId = practiseModel.getGroupId();
                            tasteInfo.groupName = practiseModel.getGroupName();
                            tasteInfo.markupType = detailModel.getMarkupType();
                            practiceParams.tasteList.add(tasteInfo);
                        }
                    }
                }
            }
        }
    }

    private void packagePosition() {
        if (positionCustomPracticeInfos != null && positionCustomPracticeInfos.size() > 0) {
            practiceParams.positionList.clear();
            for (int index = 0; index < positionCustomPracticeInfos.size(); index++) {
                ProductPracticeModel practiseModel = positionCustomPracticeInfos.get(index);
                if (practiseModel.hasDetails()) {
                    for (ProductPracticeModel.PracticeDetailModel detailModel : practiseModel.getDetails()) {
                        if (detailModel.checked) {
                            // Position entries carry only detail id, name and markup type, with no
                            // price or group fields.
                            SfOrderGoodsPracticeParams.SfOrderGoodsPosition position = new SfOrderGoodsPracticeParams.SfOrderGoodsPosition(
                                    detailModel.getDetailId(), detailModel.getDetailName());
                            position.markupType = detailModel.getMarkupType();
                            practiceParams.positionList.add(position);
                        }
                    }
                }
            }
        }
    }

    public void updateNamePrice() {
        // Created when null because updateTotalPrice needs an instance; the title comes from the
        // localized product_add_make_way string.
        if (practiceParams == null) {
            practiceParams = new SfOrderGoodsPracticeParams(I18nUtils.getString(R.string.product_add_make_way));
        }
        practiceParams.updateTotalPrice(productCount);
    }

    private void parseParams() {
        // With null params every loop below still runs, which unchecks all groups and details
        // without marking any.
        boolean practiceIsHave = practiceParams != null;
        //----------定制-----------
        //判断是不是有定制列表
        commonCustomModel.clear();
        if (practiceIsHave && practiceParams.practiceInfoList.size() > 0) {
            for (SfOrderGoodsPracticeParams.SfOrderGoodsPracticeInfo detailId : practiceParams.practiceInfoList) {
                // A detail id of 0 marks the custom entry, and only the first such entry is
                // copied. With two such entries priced 2 and 3, only the one priced 2 is kept.
                if (detailId.practiceDetailId == 0) {
                    commonCustomModel.setMarkupType(detailId.markupType);
                    commonCustomModel.setPrice(detailId.addPrice);
                    commonCustomModel.setDetailName(detailId.practiceName);
                    break;
                }
            }
        }
        //----------做法-----------
        if (commonCustomPracticeInfos != null && commonCustomPracticeInfos.size() > 0) {
            for (int index = 0; index < commonCustomPracticeInfos.size(); index++) {
                ProductPracticeModel practiseModel = commonCustomPracticeInfos.get(index);
                // Each group is unchecked first, so selections left over from previous params are
                // wiped before the new ones are applied.
                practiseModel.checked = false;
                practiseModel.listChecked(false);
                if (practiceIsHave && practiceParams.practiceInfoList.size() != 0 && practiseModel.hasDetails()) {//判断是否有选择规则
                    for (SfOrderGoodsPracticeParams.SfOrderGoodsPracticeInfo practiceInfo : practiceParams.practiceInfoList) {
                        // A detail is checked only when both group id and detail id match. A
                        // params entry (group 5, detail 12) checks detail 12 of group 5 but not a
                        // detail 12 in group 6.
                        if (practiseModel.getGroupId() == practiceInfo.groupId) {//分组ID相同，才开始查找规则
                            //根据detailID找到对应的规则，并且选中
                            for (ProductPracticeModel.PracticeDetailModel detailModel : practiseModel.getDetails()) {
                                if (practiceInfo.practiceDetailId == detailModel.getDetailId()) {
                                    detailModel.checked = true;
                                }
                            }
                        }
                    }
                }
            }
        }
        //----------口味-----------
        if (tasteCustomPracticeInfos != null && tasteCustomPracticeInfos.size() > 0) {
            for (int index = 0; index < tasteCustomPracticeInfos.size(); index++) {
                ProductPracticeModel practiseModel = tasteCustomPracticeInfos.get(index);
                practiseModel.checked = false;
                practiseModel.listChecked(false);
                if (practiceIsHave && practiceParams.tasteList.size() != 0 && practiseModel.hasDetails()) {//判断是否有选择规则
                    for (SfOrderGoodsPracticeParams.SfOrderGoodsTaste taste : practiceParams.tasteList) {
                        // Taste entries follow the same rule, matching the group id before the
                        // detail id.
                        if (practiseModel.getGroupId() == taste.groupId) {//分组ID相同，才开始查找规则
                            //根据detailID找到对应的规则，并且选中
                            for (ProductPracticeModel.PracticeDetailModel detailModel : practiseModel.getDetails()) {
                                if (taste.tasteDetailId == detailModel.getDetailId()) {
                                    detailModel.checked = true;
                                }
                            }
                        }
                    }
                }
            }
        }
        //----------位置-----------
        if (positionCustomPracticeInfos != null && positionCustomPracticeInfos.size() > 0) {
            for (int index = 0; index < positionCustomPracticeInfos.size(); index++) {
                ProductPracticeModel practiseModel = positionCustomPracticeInfos.get(index);
                practiseModel.checked = false;
                practiseModel.listChecked(false);
                if (practiceIsHave && practiceParams.positionList.size() != 0 && practiseModel.hasDetails()) {//判断是否有选择规则
                    // Positions match on detail id alone, with no group check, so an entry with
                    // detail id 12 checks detail 12 in every position group that has one.
                    for (SfOrderGoodsPracticeParams.SfOrderGoodsPosition position : practiceParams.positionList) {
                        //根据detailID找到对应的规则，并且选中
                        for (ProductPracticeModel.PracticeDetailModel detailModel : practiseModel.getDetails()) {
                            if (position.positionDetailId == detailModel.getDetailId()) {
                                detailModel.checked = true;
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * 当用户在界面上操作之后回调这里重新设置params
     *
     * @param type
     */
    public void practiceSelect(int type) {
        // practiceParams is created here when null, because the package methods use it
        // directly. Unknown types skip repackaging but still recompute the price.
        if (practiceParams == null) {
            practiceParams = new SfOrderGoodsPracticeParams(I18nUtils.getString(R.string.product_add_make_way));
        }
        // Only the list for the changed type is rebuilt; the other two lists in practiceParams
        // keep their previous contents.
        switch (type) {
            case TYPE_COMMON:
                packageCommon();
                break;
            case TYPE_TASTE:
                packageTaste();
                break;
            case TYPE_POSITION:
                packagePosition();
                break;
        }
        updateNamePrice();
    }

    public void reset() {
        // Passing null clears commonCustomModel and unchecks all groups. practiceParams stays null
        // until the next packageParams, practiceSelect or updateNamePrice call creates a new one.
        setPracticeParams(null);
    }

}
