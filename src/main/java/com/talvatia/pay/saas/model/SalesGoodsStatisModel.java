/*
 * Turns a list of sold-goods rows (specDataList) into display lists with subtotal rows, grouped by
 * spec, by product group or by sales channel. Each aggregation walks specDataList and collects the
 * matching rows. It sums their totalGoodsPrice, combines goodsNumber through
 * StringHelp.getDoubleNum, and adds a new row flagged isStatis that carries the subtotal; isDetail
 * decides whether the matched rows are kept beside that row. Spec and group check models are built
 * lazily from the data and cached, and their checked state selects what the checked-list methods
 * report. groupList is shared state that every getGroupSpecDataList call rebuilds, and
 * getGroupList triggers that call on first use.
 */
package com.talvatia.pay.saas.model;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.utils.NullCheck;
import com.talvatia.pay.saas.utils.StringHelp;
import com.talvatia.pay.translate.I18nUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * <pre>
 *     desc   : List<SalesGoodsSpacModel> 统计工具
 *         1.getSpecList 商品规格明细
 *         2.getGroupList 商品所有分组
 * </pre>
 */
public class SalesGoodsStatisModel {
    /**
     * Channel names are looked up from string resources once, at class initialization. The channel
     * handlers match a row by checking whether its goodsName contains one of these texts.
     */
    private static final String CHANNEL_ELM = I18nUtils.getString(R.string.e_le_me_1);
    private static final String CHANNEL_MT = I18nUtils.getString(R.string.mei_tuan_wai_mai);
    public List<SalesGoodsModel> goodsDataList;
    /**
     * Input rows that every statistics method reads. getSpecList, getSpecCheckModels,
     * getGroupCheckModels and handleSYJChannel check for null, but the other loops iterate it
     * directly, so it must be set before they run.
     */
    public List<SalesGoodsSpacModel> specDataList;
    public String loginTimeStr;
    public String logoutTimeStr;
    /**
     * Candidate groups. getGroupSpecDataList tests each one against every row's own
     * productTypeModels by type id.
     */
    public List<ProductTypeModel> productTypeModels;
    /**
     * Groups that matched at least one row in the last getGroupSpecDataList run. It is null until
     * that first runs and is replaced by a new set on every run.
     */
    public Set<ProductTypeModel> groupList;

    public double totalNumber = 0;              // 商品销售总数量
    public long totalSaleAmt = 0;               // 商品销售金额
    public double totalFreeNum = 0;             // 商品赠送数量
    public long totalFreeAmt = 0;               // 商品赠送金额
    public double totalBackNum = 0;             // 商品退菜数量
    public long totalBackAmt = 0;               // 商品退菜金额
    /**
     * Selection models for specs and groups, filled on first demand by their getters and then
     * reused. A spec or group first seen in specDataList after that adds no entry.
     */
    private List<BaseSalesCheckModel> specCheckModels = new ArrayList<>();
    private List<BaseSalesCheckModel> groupCheckModels = new ArrayList<>();

    /**
     * 获取销售信息中的规格明细
     *
     * @return Set<String>
     */
    private Set<String> getSpecList() {
        // Union of spec names across all rows. The HashSet drops duplicates, so two rows listing
        // the same name give one entry, and iteration order is not defined.
        Set<String> spacList = new HashSet<>();
        if (specDataList != null) {
            for (SalesGoodsSpacModel specModel : specDataList) {
                for (String name : specModel.getSpacList()) {
                    spacList.add(name);
                }
            }
        }
        return spacList;
    }

    /**
     * 获取销售信息中的分组信息
     *
     * @return Set<ProductTypeModel>
     */
    public Set<ProductTypeModel> getGroupList() {
        // Lazy build: the summary call fills groupList as a side effect and its returned rows are
        // discarded. The ungrouped bucket never adds to groupList, so handleUn makes no difference
        // here.
        if (groupList == null) {
            getGroupSpecDataList(false, true,false);
        }
        return groupList;
    }


    /**
     * 获取销售信息中被选中的分组信息
     *
     * @return Set<ProductTypeModel>
     */
    public Set<ProductTypeModel> getCheckedGroupList() {
        Set<ProductTypeModel> checkedGroupList = new HashSet<>();
        if (groupList == null) {
            getGroupList();
        }
        if (groupCheckModels == null) {
            getGroupCheckModels();
        }
        // A group counts as checked when some checked model has the same name as the group's type
        // name. The break stops at the first match, so duplicate check models add the group only
        // once. With no check models the result is empty.
        for (ProductTypeModel productTypeModel : groupList) {
            for (BaseSalesCheckModel checkModel : groupCheckModels) {
                if (checkModel.isCheck() && productTypeModel.getTypeName().equals(checkModel.getSpecName())) {
                    checkedGroupList.add(productTypeModel);
                    break;
                }
            }
        }
        return checkedGroupList;
    }

    /**
     * 获取销售信息规格类 checkModels
     *
     * @return List<BaseSalesCheckModel>
     */
    public List<BaseSalesCheckModel> getSpecCheckModels() {
        // Built only while the cache is empty and there are rows, with one SpecCheckModel per
        // distinct spec name. Otherwise the existing list is returned unchanged, which may be
        // empty.
        if (specDataList != null && specDataList.size() > 0 && specCheckModels.size() == 0) {
            Set<String> spacList = getSpecList();
            for (String name : spacList) {
                SpecCheckModel specCheckModel = new SpecCheckModel();
                specCheckModel.setSpecName(name);
                specCheckModels.add(specCheckModel);
            }
        }
        return specCheckModels;
    }

    /**
     * 获取销售信息item分组类 checkModels
     *
     * @return List<BaseSalesCheckModel>
     */
    public List<BaseSalesCheckModel> getGroupCheckModels() {
        // Same caching as getSpecCheckModels, with one GroupCheckModel per group in getGroupList.
        // Each is named by the group's type name, the value getCheckedGroupList matches on.
        if (specDataList != null && specDataList.size() > 0 && groupCheckModels.size() == 0) {
            Set<ProductTypeModel> spacList = getGroupList();
            for (ProductTypeModel name : spacList) {
                GroupCheckModel groupCheckModel = new GroupCheckModel();
                groupCheckModel.setSpecName(name.getTypeName());
                groupCheckModels.add(groupCheckModel);
            }
        }
        return groupCheckModels;
    }

    /**
     * 清空选择记录
     */
    public void empty(boolean isGroup) {
        // The getters build the models if needed, so clearing works even before they were first
        // requested. The model also receives this owner, and its gray flag is cleared together
        // with its check.
        if (isGroup) {
            for (BaseSalesCheckModel model : getGroupCheckModels()) {
                model.setCheck(this, false);
                model.setGray(false);
            }
        } else {
            for (BaseSalesCheckModel model : getSpecCheckModels()) {
                model.setCheck(this, false);
                model.setGray(false);
            }
        }
    }

    /**
     * 获取被选中的spec，并进行统计
     * <p>
     * 若没有选择，则正常显示
     *
     * @param isDetail true则增加明细
     * @return List<SalesGoodsSpacModel>
     */
    public List<SalesGoodsSpacModel> getCheckedSpecDataList(boolean isDetail) {
        List<SalesGoodsSpacModel> specTemp = new ArrayList<>();
        // Each checked spec yields one block, in check-model order.
        for (BaseSalesCheckModel checkModel : getSpecCheckModels()) {
            if (checkModel.isCheck()) {
                List<SalesGoodsSpacModel> temp = new ArrayList<>();
                double goodsNumber = 0;
                long totalGoodsPrice = 0;
                for (SalesGoodsSpacModel spacModel : specDataList) {
                    // A row matches when its spec list holds the checked name. A row listing
                    // several checked specs lands in several blocks, and its totals count in each.
                    if (spacModel.getSpacList().contains(checkModel.getSpecName())) {
                        totalGoodsPrice += spacModel.totalGoodsPrice;
                        goodsNumber = StringHelp.getDoubleNum(goodsNumber, spacModel.goodsNumber);
                        // This writes into the shared row, so a row matching several checked specs
                        // keeps the name of the last one processed.
                        spacModel.specGroup = checkModel.getSpecName();
                        temp.add(spacModel);
                    }
                }
                // Subtotal row. Example: rows priced 300 and 500 that both list the checked spec
                // give totalGoodsPrice 800. A checked spec that matches no rows still yields a
                // zero subtotal.
                SalesGoodsSpacModel spacModel = new SalesGoodsSpacModel();
                spacModel.totalGoodsPrice = totalGoodsPrice;
                spacModel.goodsNumber = goodsNumber;
                spacModel.specDescList = checkModel.getSpecName();
                spacModel.goodsName = I18nUtils.getString(R.string.gui_ge_xiao_ji) + checkModel.getSpecName() + ")";
                spacModel.isStatis = true;
                // Summary mode keeps only the subtotal, while detail mode keeps the matched rows
                // followed by the subtotal.
                if (!isDetail) {
                    temp.clear();
                }
                temp.add(spacModel);
                specTemp.addAll(temp);
            }
        }
        // When nothing is checked, all rows are returned unchanged instead of an empty list.
        if (specTemp.size() == 0) {
            specTemp.addAll(specDataList);
        }
        return specTemp;
    }

    /***
     * 按分组统计
     * @param isDetail 是否细分
     * @return 统计后数据
     */
    public List<SalesGoodsSpacModel> getCheckedGroupDataList(boolean isDetail) {
        List<SalesGoodsSpacModel> groupTemp = new ArrayList<>();
        // Copied from a HashSet, so the order of the group blocks is not defined.
        List<ProductTypeModel>  checkGroupList = new ArrayList<ProductTypeModel>(getCheckedGroupList()) ;
        if (groupCheckModels==null|| groupCheckModels.isEmpty()) {
            getGroupCheckModels();
        }
        if (NullCheck.listNotEmpty(checkGroupList)) {
            for (ProductTypeModel checkModel : checkGroupList) {
                List<SalesGoodsSpacModel> temp = new ArrayList<>();
                double goodsNumber = 0;
                long totalGoodsPrice = 0;
                for (SalesGoodsSpacModel spacModel : specDataList) {
                    // Membership is by type id through isTypeContain, although checked groups were
                    // chosen by name. Rows with null group data are skipped. A group that matches
                    // no rows adds nothing, unlike in the spec version.
                    if (spacModel != null && spacModel.productTypeModels != null
                            && isTypeContain(spacModel.productTypeModels, checkModel)) {
                        totalGoodsPrice += spacModel.totalGoodsPrice;
                        goodsNumber = StringHelp.getDoubleNum(goodsNumber, spacModel.goodsNumber);
                        temp.add(spacModel);
                    }
                }
                if (temp.size() > 0) {
                    SalesGoodsSpacModel spacModel = new SalesGoodsSpacModel();
                    // Detail mode labels the subtotal with the resource prefix, the group name and
                    // ")", while summary mode uses the bare group name.
                    if (isDetail) {
                        spacModel.goodsName = I18nUtils.getString(R.string.fen_zu_xiao_ji) + checkModel.getTypeName() + ")";
                    } else {
                        spacModel.goodsName = "" + checkModel.getTypeName();
                    }
                    spacModel.isStatis = true;
                    spacModel.goodsNumber = goodsNumber;
                    spacModel.totalGoodsPrice = totalGoodsPrice;
                    // Detail blocks list the matched rows first and the subtotal last.
                    if (!isDetail) {
                        temp.clear();
                    }
                    temp.add(spacModel);
                    groupTemp.addAll(temp);
                }
            }
        }
        // If no group is checked or nothing matched, all rows are returned.
        if (groupTemp.size() == 0) {
            groupTemp.addAll(specDataList);
        }
        return groupTemp;
    }

    /***
     * 商品按分组统计
     * @param isDetail 是否细分
     * @param isAllGoodsOnFail 是否在无统计结果时全部返回
     * @param handleUn 是否处理未分组商品
     * @return 按分组统计
     */
    public List<SalesGoodsSpacModel> getGroupSpecDataList(boolean isDetail, boolean isAllGoodsOnFail,boolean handleUn) {
        List<SalesGoodsSpacModel> groupTemp = new ArrayList<>();
        try {
            // groupList is replaced before any other work, so getGroupList reflects only this run.
            // If an exception interrupts the loop, the set stays partly filled.
            groupList = new HashSet<>();
            if (NullCheck.listNotEmpty(productTypeModels)
            ) {
                // Walks every candidate group, not only the checked ones, so a row belonging to
                // two groups is counted under both.
                for (ProductTypeModel checkModel : productTypeModels) {
                    List<SalesGoodsSpacModel> temp = new ArrayList<>();
                    List<SalesGoodsSpacModel> tempGroup = new ArrayList<>();
                    double goodsNumber = 0;
                    long totalOriginalPrice = 0;
                    long totalGoodsPrice = 0;
                    for (SalesGoodsSpacModel spacModel : specDataList) {
                        if (spacModel != null && spacModel.productTypeModels != null
                                && isTypeContain(spacModel.productTypeModels, checkModel)) {
                            // Unlike the checked-list methods, totalOriginalPrice is also summed
                            // and copied to the subtotal.
                            totalGoodsPrice += spacModel.totalGoodsPrice;
                            goodsNumber = StringHelp.getDoubleNum(goodsNumber, spacModel.goodsNumber);
                            totalOriginalPrice += spacModel.totalOriginalPrice;
                            temp.add(spacModel);
                        }
                    }
                    if (temp.size() > 0) {
                        groupList.add(checkModel);
                        SalesGoodsSpacModel spacModel = new SalesGoodsSpacModel();
                        if (isDetail) {
                            spacModel.goodsName = I18nUtils.getString(R.string.fen_zu_xiao_ji) + checkModel.getTypeName() + ")";
                        } else {
                            spacModel.goodsName = "" + checkModel.getTypeName();
                        }
                        spacModel.isStatis = true;
                        spacModel.goodsNumber = goodsNumber;
                        spacModel.totalGoodsPrice = totalGoodsPrice;
                        spacModel.totalOriginalPrice = totalOriginalPrice;
                        if (!isDetail) {
                            tempGroup.clear();
                        }
                        // Here the subtotal comes first and the detail rows follow it, the reverse
                        // of getCheckedGroupDataList.
                        tempGroup.add(spacModel);
                        if (isDetail) {
                            tempGroup.addAll(temp);
                        }
                        temp.clear();
                        groupTemp.addAll(tempGroup);
                    }
                }
            }
            // Ungrouped rows are those with a non-null but empty productTypeModels list. Rows
            // whose list is null fall into neither a group nor this bucket.
            if (handleUn) {
                List<SalesGoodsSpacModel> tempMap = new ArrayList<>();
                double goodsNumber = 0;
                long totalOriginalPrice = 0;
                long totalGoodsPrice = 0;
                boolean isUn = false;
                for (SalesGoodsSpacModel spacModel : specDataList) {
                    if (spacModel != null && spacModel.productTypeModels != null
                            && spacModel.productTypeModels.isEmpty()) {
                        totalGoodsPrice += spacModel.totalGoodsPrice;
                        goodsNumber = StringHelp.getDoubleNum(goodsNumber, spacModel.goodsNumber);
                        totalOriginalPrice += spacModel.totalOriginalPrice;
                        tempMap.add(spacModel);
                        isUn = true;
                    }
                }
                // The bucket row takes one of two resource labels, is followed by its rows only in
                // detail mode, and comes after all group blocks.
                if (isUn) {
                    List<SalesGoodsSpacModel> temp = new ArrayList<>();
                    SalesGoodsSpacModel spacModel = new SalesGoodsSpacModel();
                    if (isDetail) {
                        spacModel.goodsName =  I18nUtils.getString(R.string.wei_fen_zu_xiao_ji);
                    } else {
                        spacModel.goodsName = I18nUtils.getString(R.string.print_ungrouped_product);
                    }
                    spacModel.isStatis = true;
                    spacModel.goodsNumber = goodsNumber;
                    spacModel.totalGoodsPrice = totalGoodsPrice;
                    spacModel.totalOriginalPrice = totalOriginalPrice;
                    temp.add(spacModel);
                    if (isDetail) {
                        temp.addAll(tempMap);
                    }
                    tempMap.clear();
                    groupTemp.addAll(temp);
                }
            }

            // With isAllGoodsOnFail an empty result becomes all rows; otherwise the empty list is
            // returned.
            if (groupTemp.size() == 0 && isAllGoodsOnFail) {
                groupTemp.addAll(specDataList);
            }
        } catch (Exception ex) {
            // Any exception is printed rather than propagated, and the rows built up to that point
            // are returned.
            ex.printStackTrace();
        }
        return groupTemp;
    }

    private boolean isTypeContain(List<ProductTypeModel> source, ProductTypeModel target) {
        // True at the first source entry whose type id equals the target's under ==; an empty
        // source gives false.
        boolean isSame = false;
        for (ProductTypeModel model : source) {
            if (model.getTypeId() == target.getTypeId()) {
                isSame = true;
                break;
            }
        }
        return isSame;
    }

    /**
     * 获取销售信息中的渠道信息
     *
     * @return List<SalesGoodsSpacModel>
     */
    public List<SalesGoodsSpacModel> getChannelSpecDataList(boolean isMerge, boolean isDetail) {
        // The own-channel block is built first. Then come either one merged third-party block or
        // separate CHANNEL_ELM and CHANNEL_MT blocks, in that order.
        List<SalesGoodsSpacModel> channelList = new ArrayList<>();
        handleSYJChannel(channelList, isDetail);
        if (isMerge) {
            handleMergeChannel(channelList, isDetail);
        } else {
            handleELMChannel(channelList, isDetail);
            handleMTChannel(channelList, isDetail);
        }
        // If no channel block was produced, all rows are returned.
        if (channelList.size() == 0) {
            channelList.addAll(specDataList);
        }
        return channelList;
    }

    /**
     * 处理美团渠道销售数据
     *
     * @param channelList 渠道销售的数据
     * @param isDetail    是否显示具体商品多项数据
     */
    private void handleMTChannel(List<SalesGoodsSpacModel> channelList, boolean isDetail) {
        List<SalesGoodsSpacModel> temp = new ArrayList<>();
        long totalGoodsPrice = 0;
        double goodsNumber = 0;
        for (SalesGoodsSpacModel specModel : specDataList) {
            // A row is taken only if it is not already in channelList (the model keeps Object's
            // equals, so by identity); an empty channelList excludes nothing.
            // Third-party rows are never in channelList (own-channel excludes them), so this
            // effectively tests the name only.
            if (!channelList.contains(specModel)
                    && specModel.goodsName != null
                    && specModel.goodsName.contains(CHANNEL_MT)) {
                totalGoodsPrice += specModel.totalGoodsPrice;
                goodsNumber = StringHelp.getDoubleNum(goodsNumber, specModel.goodsNumber);
                temp.add(specModel);
            }
        }
        // The subtotal takes this channel's resource label. Summary mode keeps only that row,
        // detail mode keeps the rows followed by it, and no matching rows adds nothing.
        if (temp.size() > 0) {
            SalesGoodsSpacModel spacModel = new SalesGoodsSpacModel();
            spacModel.goodsName = I18nUtils.getString(R.string.qu_dao_xiao_ji_mei_tuan_wai_mai);
            spacModel.isStatis = true;
            spacModel.goodsNumber = goodsNumber;
            spacModel.totalGoodsPrice = totalGoodsPrice;
            if (!isDetail) {
                temp.clear();
            }
            temp.add(spacModel);
        }
        channelList.addAll(temp);
    }

    /**
     * 处理饿了么渠道销售数据
     *
     * @param channelList 渠道销售的数据
     * @param isDetail    是否显示具体商品多项数据
     */
    private void handleELMChannel(List<SalesGoodsSpacModel> channelList, boolean isDetail) {
        List<SalesGoodsSpacModel> temp = new ArrayList<>();
        long totalGoodsPrice = 0;
        double goodsNumber = 0;
        for (SalesGoodsSpacModel specModel : specDataList) {
            // In detail mode the rows taken here go into channelList, so the CHANNEL_MT pass that
            // follows skips a row whose name holds both channel texts. In summary mode only the
            // subtotal is added, so such a row counts in both blocks.
            if (!channelList.contains(specModel)
                    && specModel.goodsName != null
                    && specModel.goodsName.contains(CHANNEL_ELM)) {
                totalGoodsPrice += specModel.totalGoodsPrice;
                goodsNumber = StringHelp.getDoubleNum(goodsNumber, specModel.goodsNumber);
                temp.add(specModel);
            }
        }
        if (temp.size() > 0) {
            SalesGoodsSpacModel spacModel = new SalesGoodsSpacModel();
            spacModel.goodsName = I18nUtils.getString(R.string.qu_dao_xiao_ji_e_le_me);
            spacModel.isStatis = true;
            spacModel.goodsNumber = goodsNumber;
            spacModel.totalGoodsPrice = totalGoodsPrice;
            if (!isDetail) {
                temp.clear();
            }
            temp.add(spacModel);
        }
        channelList.addAll(temp);
    }

    /**
     * 处理三方外卖（饿了么、美团合并）渠道销售数据
     *
     * @param channelList 渠道销售的数据
     * @param isDetail    是否显示具体商品多项数据
     */
    private void handleMergeChannel(List<SalesGoodsSpacModel> channelList, boolean isDetail) {
        List<SalesGoodsSpacModel> temp = new ArrayList<>();
        long totalGoodsPrice = 0;
        double goodsNumber = 0;
        for (SalesGoodsSpacModel specModel : specDataList) {
            // A row matching either name is taken once, so a row naming both channels is not
            // counted twice here.
            if (!channelList.contains(specModel)
                    && specModel.goodsName != null
                    && (specModel.goodsName.contains(CHANNEL_ELM)
                    || specModel.goodsName.contains(CHANNEL_MT))) {
                totalGoodsPrice += specModel.totalGoodsPrice;
                goodsNumber = StringHelp.getDoubleNum(goodsNumber, specModel.goodsNumber);
                temp.add(specModel);
            }
        }
        if (temp.size() > 0) {
            SalesGoodsSpacModel spacModel = new SalesGoodsSpacModel();
            spacModel.goodsName = I18nUtils.getString(R.string.qu_dao_xiao_ji_san_fang_wai_mai);
            spacModel.isStatis = true;
            spacModel.goodsNumber = goodsNumber;
            spacModel.totalGoodsPrice = totalGoodsPrice;
            if (!isDetail) {
                temp.clear();
            }
            temp.add(spacModel);
        }
        channelList.addAll(temp);
    }

    /**
     * 处理自营渠道销售数据
     *
     * @param channelList 渠道销售的数据
     * @param isDetail    是否显示具体商品多项数据
     */
    private void handleSYJChannel(List<SalesGoodsSpacModel> channelList, boolean isDetail) {
        // An empty row list returns at once and adds nothing.
        if (!NullCheck.listNotEmpty(specDataList)) {
            return;
        }
        List<SalesGoodsSpacModel> temp = new ArrayList<>();
        double goodsNumber = 0;
        long totalGoodsPrice = 0;
        for (SalesGoodsSpacModel model : specDataList) {
            // Own-channel rows are those whose name contains neither third-party text. Null rows
            // and rows without a name are left out of every channel block.
            if (model != null
                    && model.goodsName != null
                    && !model.goodsName.contains(CHANNEL_ELM)
                    && !model.goodsName.contains(CHANNEL_MT)
            ) {
                totalGoodsPrice += model.totalGoodsPrice;
                goodsNumber = StringHelp.getDoubleNum(goodsNumber, model.goodsNumber);
                temp.add(model);
            }
        }

        // Same subtotal layout as the third-party handlers, under the own-channel label.
        if (temp.size() > 0) {
            SalesGoodsSpacModel spacModel = new SalesGoodsSpacModel();
            spacModel.goodsName = I18nUtils.getString(R.string.qu_dao_xiao_ji_zi_ying);
            spacModel.isStatis = true;
            spacModel.goodsNumber = goodsNumber;
            spacModel.totalGoodsPrice = totalGoodsPrice;
            if (!isDetail) {
                temp.clear();
            }
            temp.add(spacModel);
        }
        channelList.addAll(temp);
    }

}
